/*
 * Binds a guide entry screen that has a title image and two tip texts, and routes taps on its
 * container to the current click handler. The constructor maps five slots, casts them into the
 * parent's fields, builds one click callback with id 1, then schedules the first pass. That pass
 * sets the callback on the container. Later handler changes only set flag 0 and request a rebind,
 * while onItemClick looks up the handler at each tap.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.ItemClickCallback;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class ActivityGuideEnterBindingImpl extends ActivityGuideEnterBinding implements ItemClickCallback.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four ids take slots 1 to 4 and the root container takes slot 0, which is why the
        // mapped array has five entries.
        sViewsWithIds.put(R.id.fl_item_layout, 1);
        sViewsWithIds.put(R.id.iv_guide_enter_title, 2);
        sViewsWithIds.put(R.id.tv_tip1, 3);
        sViewsWithIds.put(R.id.tv_tip2, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityGuideEnterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGuideEnterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the title image from
        // slot 2 comes first, ahead of the container in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the first-pass bit is set here. It is the one bit executeBindings checks,
                // so each full invalidation reattaches the same callback.
                mDirtyFlags = 0x2L;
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
        // Id 16 alone is routed to setHandler, and the true result tells the caller the variable
        // exists in this layout. Other ids leave the handler unchanged and return false.
        if (16 == variableId) {
            setHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler handler = this.handler;
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mCallback1);
        }
    }
    // listener callback impls
    @Override
    public final void onItemClick(int id, android.view.View view) {
        ClickHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        // A null handler makes the tap do nothing rather than fail.
        if (handlerJavaLangObjectNull) {
            handler.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
