/*
 * Declares the views of the business assistant layout as public final fields, plus a protected
 * view model field, and leaves all binding logic to a subclass. The constructor stores the views
 * it is given in parameter order and passes localFieldCount on to ViewDataBinding.
 * ActivityBusinessAssistantBindingImpl supplies the views from its bindings array and implements
 * setViewModel, which also schedules a rebind. getViewModel reads the field back.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.businessAssistant.viewmodel.BusinessAssistantViewModel;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

/**
 * Base class for the generated binding class of activity_business_assistant.
 */
public abstract class ActivityBusinessAssistantBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout clAssistantScreen;

    @NonNull
    public final ImageView ivBdmMerchantSearch;

    @NonNull
    public final ImageView ivPersonType;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ImageView ivStore;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final LinearLayout llBottomPage;

    @NonNull
    public final LinearLayout caLayout;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final LinearLayout bdmLayout;

    @NonNull
    public final LinearLayout llStoreRoot;

    @NonNull
    public final RelativeLayout paidDealerLayout;

    @NonNull
    public final LuRecyclerView rvStore;

    @NonNull
    public final SwipeRefreshLayout srlBdmMerchant;

    @NonNull
    public final TextView tvCurrItem;

    @NonNull
    public final TextView totalCountText;

    @NonNull
    public final TextView tvOneSelfClueSearch;

    @NonNull
    public final TextView tvPersonType;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStore;

    /**
     * Null until setViewModel runs. Only a subclass assigns it, since this class declares the
     * setter without a body.
     */
    protected BusinessAssistantViewModel viewModel;

    /**
     * localFieldCount sizes ViewDataBinding's table of observed fields. The implementation passes
     * 1, for assistantListInfo at local id 0. Each view argument is assigned directly to the field
     * of the same name.
     */
    protected ActivityBusinessAssistantBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout clAssistantScreen, ImageView ivBdmMerchantSearch, ImageView ivPersonType,
            ImageView ivStatus, ImageView ivStore, View line1, View line2, View line3, LinearLayout llBottomPage,
            LinearLayout caLayout, LinearLayout llStatus, LinearLayout bdmLayout, LinearLayout llStoreRoot,
            RelativeLayout paidDealerLayout, LuRecyclerView rvStore, SwipeRefreshLayout srlBdmMerchant,
            TextView tvCurrItem, TextView totalCountText, TextView tvOneSelfClueSearch, TextView tvPersonType,
            TextView tvStatus, TextView tvStore) {
        // Java requires the superclass call to come first, so the view fields are still unset
        // while ViewDataBinding initialises.
        super(bindingComponent, root, localFieldCount);
        this.clAssistantScreen = clAssistantScreen;
        this.ivBdmMerchantSearch = ivBdmMerchantSearch;
        this.ivPersonType = ivPersonType;
        this.ivStatus = ivStatus;
        this.ivStore = ivStore;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.llBottomPage = llBottomPage;
        this.caLayout = caLayout;
        this.llStatus = llStatus;
        this.bdmLayout = bdmLayout;
        this.llStoreRoot = llStoreRoot;
        this.paidDealerLayout = paidDealerLayout;
        this.rvStore = rvStore;
        this.srlBdmMerchant = srlBdmMerchant;
        this.tvCurrItem = tvCurrItem;
        this.totalCountText = totalCountText;
        this.tvOneSelfClueSearch = tvOneSelfClueSearch;
        this.tvPersonType = tvPersonType;
        this.tvStatus = tvStatus;
        this.tvStore = tvStore;
    }

    /**
     * An implementation must do more than assign the field. The shown one also marks the binding
     * dirty and requests a rebind, so writing viewModel directly would not refresh the views.
     */
    public abstract void setViewModel(@Nullable BusinessAssistantViewModel viewModel);

    /**
     * Returns the field as last set, which may be null.
     */
    @Nullable
    public BusinessAssistantViewModel getViewModel() {
        return viewModel;
    }
}
