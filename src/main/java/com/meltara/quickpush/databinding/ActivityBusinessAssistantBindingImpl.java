/*
 * Binds the business assistant screen, filling text and visibility from a
 * BusinessAssistantViewModel and from the user type. It pulls 27 view slots from the layout, hands
 * 22 to the base class and keeps the root plus four text views. setViewModel raises dirty bit 0x2,
 * a change to the observed assistant-list LiveData raises bit 0x1 through onFieldChange, and
 * invalidateAll sets bit 0x4; each then requests a rebind. executeBindings takes and clears the
 * bits. Any of the three rewrites the count texts, and only bit 0x4 reapplies the user-type
 * visibility and title.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.ViewBindings;
import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssResponse;
import com.meltara.quickpush.ui.businessAssistant.viewmodel.BusinessAssistantViewModel;
import com.meltara.quickpush.utils.UserTypeUtil;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class ActivityBusinessAssistantBindingImpl extends ActivityBusinessAssistantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 9 to 26 are looked up by id; slots 0 to 8 have no entry in this table.
        sViewsWithIds.put(R.id.cl_assistant_screen, 9);
        sViewsWithIds.put(2131297183, 10);
        sViewsWithIds.put(2131298074, 11);
        sViewsWithIds.put(2131297012, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(2131298022, 14);
        sViewsWithIds.put(2131296990, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(2131298078, 17);
        sViewsWithIds.put(2131297017, 18);
        sViewsWithIds.put(R.id.line3, 19);
        sViewsWithIds.put(R.id.iv_bdm_merchant_search, 20);
        sViewsWithIds.put(R.id.tv_one_self_clue_search, 21);
        sViewsWithIds.put(R.id.ll_store_root, 22);
        sViewsWithIds.put(2131297592, 23);
        sViewsWithIds.put(2131297499, 24);
        sViewsWithIds.put(R.id.ll_bottom_page, 25);
        sViewsWithIds.put(2131297845, 26);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView surplusTitle;
    @NonNull
    private final TextView firstCountText;
    @NonNull
    private final TextView manyCountLabel;
    @NonNull
    private final TextView manyCountText;

    private long mDirtyFlags = -1L;
    public ActivityBusinessAssistantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-seven slots, 0 to 26, so the highest id-mapped slot, 26, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the assistant-list LiveData
        // registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[20]
            , (ImageView) bindings[15]
            , (ImageView) bindings[12]
            , (ImageView) bindings[18]
            , (View) bindings[13]
            , (View) bindings[16]
            , (View) bindings[19]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[22]
            , (RelativeLayout) bindings[3]
            , (LuRecyclerView) bindings[24]
            , (SwipeRefreshLayout) bindings[23]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[21]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            );
        this.caLayout.setTag(null);
        this.bdmLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.surplusTitle = (TextView) bindings[4];
        this.surplusTitle.setTag(null);
        this.firstCountText = (TextView) bindings[5];
        this.firstCountText.setTag(null);
        this.manyCountLabel = (TextView) bindings[6];
        this.manyCountLabel.setTag(null);
        this.manyCountText = (TextView) bindings[7];
        this.manyCountText.setTag(null);
        this.paidDealerLayout.setTag(null);
        this.totalCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 triggers the full pass: it alone reapplies the user-type views, and it
                // also satisfies the 0x7 mask that refreshes the counts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((BusinessAssistantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessAssistantViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR-ing keeps bits already pending, so a model change merged with an earlier LiveData
            // change still redraws for both.
            mDirtyFlags |= 0x2L;
        }
        // 24 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the slot used in updateLiveDataRegistration(0, ...), so the object
                // here is that LiveData.
                return onChangeAssistantListInfo((android.arch.lifecycle.MutableLiveData<BusinessAssResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssistantListInfo(android.arch.lifecycle.MutableLiveData<BusinessAssResponse> AssistantListInfo, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelAssistantListInfoManyCount = null;
        String viewModelAssistantListInfoFirstCount = null;
        android.arch.lifecycle.MutableLiveData<BusinessAssResponse> viewModelAssistantListInfo = null;
        int viewModelAssistantListInfoTotalCount = 0;
        String viewModelAssistantListInfoTotalCountText = null;
        BusinessAssResponse viewModelAssistantListInfoGetValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessAssistantViewModel viewModel = this.viewModel;
        // Bits 0x10 and 0x8 record the paid-user branch in the local copy only; they are never
        // written back to mDirtyFlags.
        if ((dirtyFlags & 0x4L) != 0) {
            if (UserTypeUtil.isPaidUser()) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        // Mask 0x7 covers the LiveData bit, the view-model bit and the full-invalidate bit, so any
        // of them re-reads the counts.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.assistantListInfo
                    viewModelAssistantListInfo = viewModel.getMAssistantListInfo();
                }
                // Registering on every pass moves the observation to the current model's LiveData,
                // or drops it when the model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelAssistantListInfo);

                if (viewModelAssistantListInfo != null) {
                    // read viewModel.assistantListInfo.value
                    viewModelAssistantListInfoGetValue = viewModelAssistantListInfo.getValue();
                }

                if (viewModelAssistantListInfoGetValue != null) {
                    viewModelAssistantListInfoManyCount = viewModelAssistantListInfoGetValue.getManyCount();
                    viewModelAssistantListInfoFirstCount = viewModelAssistantListInfoGetValue.getFirstCount();
                    viewModelAssistantListInfoTotalCount = viewModelAssistantListInfoGetValue.getTotalCount();
                }

                // With no value the total stays 0 and shows "0", while the first and many count
                // texts become null; a total of 12 becomes "12".
                viewModelAssistantListInfoTotalCountText = ("" + viewModelAssistantListInfoTotalCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // These depend only on UserTypeUtil and not on the view model, so they refresh on
            // invalidateAll but not when the model or its data changes.
            ViewBindings.setViewVisibilityByState(this.caLayout, UserTypeUtil.canManageStores());
            ViewBindings.setViewVisibilityByState(this.bdmLayout, !UserTypeUtil.isPaidUser());
            // Paid users get business_ass_surplus_store as the title, and everyone else gets
            // business_ass_first_surplus_store.
            TextViewBindingAdapter.setText(this.surplusTitle, ((UserTypeUtil.isPaidUser())
                    ? (surplusTitle.getResources().getString(R.string.business_ass_surplus_store))
                    : (surplusTitle.getResources().getString(R.string.business_ass_first_surplus_store))));
            // The label and its value share one condition, so for non-paid users they appear and
            // disappear together.
            ViewBindings.setViewVisibilityByState(this.manyCountLabel, !UserTypeUtil.isPaidUser());
            ViewBindings.setViewVisibilityByState(this.manyCountText, !UserTypeUtil.isPaidUser());
            ViewBindings.setViewVisibilityByState(this.paidDealerLayout, !UserTypeUtil.isFirstCountVisible());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs after the visibility block, so on a full pass the texts are set on views that
            // are already shown or hidden.
            TextViewBindingAdapter.setText(this.firstCountText, viewModelAssistantListInfoFirstCount);
            TextViewBindingAdapter.setText(this.manyCountText, viewModelAssistantListInfoManyCount);
            TextViewBindingAdapter.setText(this.totalCountText, viewModelAssistantListInfoTotalCountText);
        }
    }
}
