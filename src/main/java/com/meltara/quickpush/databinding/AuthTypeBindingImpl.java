/*
 * Binds the auth-type form page: it maps the layout's views into a fixed 15-slot array, hands them
 * to FormPageBinding, and routes clicks on three tagged views to a ClickHandler view model. The
 * constructor clears the tags of the root and the three tagged views, builds one
 * PositionClickListener per view with ids 1 to 3, and calls invalidateAll. The next
 * executeBindings pass sees bit 0x2 and attaches the listeners. After that, each click lands in
 * onItemClick, which reads clickHandler at the moment of the click. dirtyFlags is shared between
 * setters and the binding pass and is touched only under the object's lock.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.FormLineView;

public class AuthTypeBindingImpl extends FormPageBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings resolves every slot from this view tree alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 1 to 3 have no entry, so mapBindings
     * fills them from the layout's binding tags, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.auth_mode_option, 4);
        viewsWithIds.put(R.id.rl_pay_wx, 5);
        viewsWithIds.put(R.id.bt_auth_mode, 6);
        viewsWithIds.put(R.id.iv_auth_person, 7);
        viewsWithIds.put(R.id.tv_auth_person, 8);
        viewsWithIds.put(R.id.bt_auth_enterprise, 9);
        viewsWithIds.put(R.id.auth_pay_mode, 10);
        viewsWithIds.put(R.id.iv_auth_enterprise, 11);
        viewsWithIds.put(R.id.tv_auth_enterprise, 12);
        viewsWithIds.put(R.id.bt_pay_wx, 13);
        viewsWithIds.put(R.id.checkbox_auth, 14);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings reports true before the first pass. The
     * constructor's invalidateAll then replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    public AuthTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: root at 0, tagged views at 1 to 3, and id views at 4 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    private AuthTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match FormPageBinding's constructor. Slots 3, 2 and 1 supply the
        // tagged Button and ConstraintLayouts, which are the views whose tags are cleared below.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (FormLineView) bindings[4]
                , (ImageView) bindings[14]
                , (ImageView) bindings[11]
                , (ImageView) bindings[13]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (ImageView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
        );
        // Clearing the tags drops the binding markers that mapBindings read, so these views keep
        // no stale tag.
        this.confirmButton.setTag(null);
        this.infoRowOne.setTag(null);
        this.infoRowTwo.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Each listener carries the source id that onItemClick switches on, so these ids must stay
        // in step with cases 1 to 3 there.
        firstClickListener = new PositionClickListener(this, 1);
        thirdClickListener = new PositionClickListener(this, 3);
        secondClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, the one executeBindings tests. Bit 0x1 from setViewModel needs
            // no pass because clicks read clickHandler when they happen.
            dirtyFlags = 1 << 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the only variable id handled here. Any other id returns false, which tells the
        // caller this layout has no such variable.
        if (16 == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.clickHandler = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies listeners of variable 16, then schedules a rebind. That pass attaches listeners
        // only if bit 0x2 is also still set.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running meanwhile raises its bit for the
            // next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickHandler viewModel = clickHandler;

        if ((dirtyFlags & 0x2) != 0) {

            // confirmButton gets source id 3, infoRowOne 2 and infoRowTwo 1.
            this.confirmButton.setOnClickListener(thirdClickListener);
            this.infoRowOne.setOnClickListener(secondClickListener);
            this.infoRowTwo.setOnClickListener(firstClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ClickHandler viewModel = clickHandler;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(v);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ClickHandler viewModel = clickHandler;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(v);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ClickHandler viewModel = clickHandler;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(v);
                }
                break;
            }
        }
    }
}
