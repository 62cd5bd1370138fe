/*
 * Wires click handling for a store-edit form view tree that has no data variables, only a
 * ClickHandler kept in the inherited viewModel field. setListener marks bit 0x1 and schedules a
 * rebind. The constructor's invalidateAll marks 0x2, and that bit is what attaches five reusable
 * click listeners in executeBindings. Each listener carries a distinct id, and onItemClick uses it
 * to forward clicks to the ClickHandler that is current at click time.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class ClueStoreEditBinding extends FormActivityBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Views with an id but no binding expression get slots 6 to 17 of the bindings array. The
        // views tagged for binding fill slots 0 to 5.
        sViewsWithIds.put(R.id.formLineCompanyType, 6);
        sViewsWithIds.put(R.id.formLineArrange, 7);
        sViewsWithIds.put(R.id.formLineSmsFlag, 8);
        sViewsWithIds.put(R.id.formLinePos, 9);
        sViewsWithIds.put(R.id.rl_title_pic, 10);
        sViewsWithIds.put(R.id.storeName, 11);
        sViewsWithIds.put(R.id.formLineCategory, 12);
        sViewsWithIds.put(R.id.formLinePhone, 13);
        sViewsWithIds.put(R.id.radioGroup, 14);
        sViewsWithIds.put(R.id.formLineAddress, 15);
        sViewsWithIds.put(R.id.titleText, 16);
        sViewsWithIds.put(R.id.inputText, 17);
    }

    /**
     * Bit 0x1 marks a listener change and bit 0x2 marks a full invalidate. The start value of -1
     * is replaced by 0x2 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The ids given to these listeners are 1 for uploadView, 2 for avatarImage, 3 for noRadio, 4
     * for yesRadio and 5 for submitButton. That mapping is set in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ClueStoreEditBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 18 sizes the bindings array for slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
                sIncludes, sViewsWithIds));
    }

    private ClueStoreEditBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.meltara.quickpush.widge.view.SingleClickButton) bindings[5]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.EditText) bindings[17]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[15]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[11]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[12]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[13]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[6]
                , (com.meltara.quickpush.widge.view.RoundCornerImageView) bindings[2]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[7]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[8]
                , (com.meltara.quickpush.widge.view.FormLineView) bindings[9]
                , (android.widget.RadioGroup) bindings[14]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (com.meltara.quickpush.widge.view.ImageUploadView) bindings[1]
        );
        // The tags are cleared only on the views that carried binding markers. The views found by
        // id in slots 6 to 17 have none.
        this.submitButton.setTag(null);
        this.yesRadio.setTag(null);
        this.noRadio.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uploadView.setTag(null);
        setRootTag(root);
        this.mCallback5 = new PositionClickListener(this, 5);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 causes any view work in executeBindings, so this is what attaches the
            // click listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted. The form binds no other variable, so every other id returns
        // false.
        if (16 == variableId) {
            setListener((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed up is 0), so there is nothing to
        // react to here.
        return false;
    }

    public void setListener(@Nullable ClickHandler viewModel) {
        // A listener change sets only bit 0x1. It needs no rebinding of views, because the
        // attached callbacks read viewModel again on each click.
        super.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping and clearing the bits under the lock means a setListener call made during this
        // pass schedules a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler viewModel = super.viewModel;
        // Without bit 0x2 this pass does nothing. A listener-only rebind leaves the existing click
        // listeners in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback5);
            this.yesRadio.setOnClickListener(mCallback4);
            this.noRadio.setOnClickListener(mCallback3);
            this.avatarImage.setOnClickListener(mCallback2);
            this.uploadView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // All five ids forward the clicked view to the current viewModel and do nothing when it is
        // null. The handler has to tell the views apart by the view it receives.
        switch(callbackArg_0) {
            case 5: {
                com.meltara.quickpush.ui.presenter.ClickHandler viewModel = super.viewModel;
                boolean viewModelviewModelBoolean = (viewModel != null);
                if (viewModelviewModelBoolean) {
                    viewModel.onClick(callbackArg_1);
                }
                break;
            }
            case 3: {
                com.meltara.quickpush.ui.presenter.ClickHandler viewModel1 = super.viewModel;
                boolean viewModel1viewModel1Boolean = (viewModel1 != null);
                if (viewModel1viewModel1Boolean) {
                    viewModel1.onClick(callbackArg_1);
                }
                break;
            }
            case 4: {
                com.meltara.quickpush.ui.presenter.ClickHandler viewModel2 = super.viewModel;
                boolean viewModel2viewModel2Boolean = (viewModel2 != null);
                if (viewModel2viewModel2Boolean) {
                    viewModel2.onClick(callbackArg_1);
                }
                break;
            }
            case 1: {
                com.meltara.quickpush.ui.presenter.ClickHandler viewModel3 = super.viewModel;
                boolean viewModel3viewModel3Boolean = (viewModel3 != null);
                if (viewModel3viewModel3Boolean) {
                    viewModel3.onClick(callbackArg_1);
                }
                break;
            }
            case 2: {
                com.meltara.quickpush.ui.presenter.ClickHandler viewModel4 = super.viewModel;
                boolean viewModel4viewModel4Boolean = (viewModel4 != null);
                if (viewModel4viewModel4Boolean) {
                    viewModel4.onClick(callbackArg_1);
                }
                break;
            }
        }
    }

}
