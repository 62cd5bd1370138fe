/*
 * Declares the views and variables for the merchant screen binding, while a subclass does the
 * binding work. The subclass finds each view and passes it to the constructor, which stores it
 * once in a final public field. The presenter and item count sit in protected fields. The subclass
 * setters fill them, and the getters here read them back.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.main.model.bean.ItemCountBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

/**
 * Base class for the generated binding class of fragment_bdm_merchant.
 */
public abstract class FragmentBdmMerchantBinding extends ViewDataBinding {

    /**
     * Each view field is set once in the constructor and never changes afterwards, so the NonNull
     * marks hold only if the caller passes a view for every argument.
     */
    @NonNull
    public final ConstraintLayout clBdmMerchantScreen;

    @NonNull
    public final ImageView ivBdmMerchantMember;

    @NonNull
    public final ImageView ivBdmMerchantSearch;

    @NonNull
    public final ImageView ivBdmMerchantStates;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout countLayout;

    @NonNull
    public final LinearLayout firstFilterLayout;

    @NonNull
    public final LinearLayout secondFilterLayout;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final LuRecyclerView rvBdmMerchant;

    @NonNull
    public final SwipeRefreshLayout srlBdmMerchant;

    /**
     * This field is a plain View, not a TextView, so any text or other widget behaviour has to be
     * reached by a cast.
     */
    @NonNull
    public final View titleView;

    @NonNull
    public final TextView tvBdmMerchantMember;

    @NonNull
    public final TextView tvBdmMerchantStates;

    @NonNull
    public final TextView tvMerchantTitle;

    @NonNull
    public final TextView tvOneSelfClueSearch;

    /**
     * This stays null until setPresenter runs, and click handling in the subclass skips the call
     * while it is null.
     */
    protected ClickHandler presenter;

    /**
     * The subclass reads this during a binding pass to fill the two count texts and the count
     * area's visibility. When it is null, both counts show "0".
     */
    protected ItemCountBean itemCount;

    /**
     * The arguments include four TextViews, three ImageViews, three LinearLayouts and three plain
     * Views, so a swapped argument still compiles and binds the wrong view. The order must match
     * the casts in the subclass.
     */
    protected FragmentBdmMerchantBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout clBdmMerchantScreen, ImageView ivBdmMerchantMember, ImageView ivBdmMerchantSearch,
            ImageView ivBdmMerchantStates, View line1, View line2, LinearLayout countLayout,
            LinearLayout firstFilterLayout, LinearLayout secondFilterLayout, RelativeLayout searchLayout,
            LuRecyclerView rvBdmMerchant, SwipeRefreshLayout srlBdmMerchant, View titleView,
            TextView tvBdmMerchantMember, TextView tvBdmMerchantStates, TextView tvMerchantTitle,
            TextView tvOneSelfClueSearch) {
        super(bindingComponent, root, localFieldCount);
        this.clBdmMerchantScreen = clBdmMerchantScreen;
        this.ivBdmMerchantMember = ivBdmMerchantMember;
        this.ivBdmMerchantSearch = ivBdmMerchantSearch;
        this.ivBdmMerchantStates = ivBdmMerchantStates;
        this.line1 = line1;
        this.line2 = line2;
        this.countLayout = countLayout;
        this.firstFilterLayout = firstFilterLayout;
        this.secondFilterLayout = secondFilterLayout;
        this.searchLayout = searchLayout;
        this.rvBdmMerchant = rvBdmMerchant;
        this.srlBdmMerchant = srlBdmMerchant;
        this.titleView = titleView;
        this.tvBdmMerchantMember = tvBdmMerchantMember;
        this.tvBdmMerchantStates = tvBdmMerchantStates;
        this.tvMerchantTitle = tvMerchantTitle;
        this.tvOneSelfClueSearch = tvOneSelfClueSearch;
    }

    /**
     * Assigning the field directly would skip the dirty bit and the rebind request that the
     * subclass setter makes.
     */
    public abstract void setPresenter(@Nullable ClickHandler presenter);

    @Nullable
    public ClickHandler getPresenter() {
        return presenter;
    }

    /**
     * A bean changed in place is not redrawn until this setter is called again.
     */
    public abstract void setItemCount(@Nullable ItemCountBean itemCount);

    @Nullable
    public ItemCountBean getItemCount() {
        return itemCount;
    }
}
