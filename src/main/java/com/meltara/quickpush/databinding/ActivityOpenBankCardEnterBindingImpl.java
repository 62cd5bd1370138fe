/*
 * Binds the enter-type list layout. mapBindings fills a 12-slot array, and the private constructor
 * casts those slots into the base class's view fields, clears the binding tags, then calls
 * invalidateAll to schedule a first pass. That pass attaches two PositionClickListener instances,
 * with ids 1 and 2, to linearContent and relativeContent, and every click returns through
 * onItemClick, which reads clickHandler at that moment. setHandler, called directly or through
 * setVariable with id 16, stores the handler and requests a rebind, so it may run before or after
 * the first pass. mDirtyFlags is the shared state, guarded by synchronized(this).
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

/**
 * 进件类型
 *
 */
public class ActivityOpenBankCardEnterBindingImpl extends ActivityOpenBankCardEnterBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Passed to mapBindings as null, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots 4 to 11 of the 12-entry bindings array. Slots 0 to 3 are filled
        // from binding tags on the root, linear content, relative content and the frame layout.
        sViewsWithIds.put(R.id.cl_enter_type, 4);
        sViewsWithIds.put(R.id.tv_back, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.iv_enter_type_search, 8);
        sViewsWithIds.put(R.id.tv_enter_type_search, 9);
        sViewsWithIds.put(R.id.swipe_refresh, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    /**
     * All bits stay set until invalidateAll() in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1;
    /**
     * The layout's actual root from slot 0; the inherited rootLayout field holds slot 4 instead.
     */
    @NonNull
    private final ConstraintLayout rootLayout5;
    /**
     * Slot 3 is a tagged view with no base-class field, so it is held here so that its tag can be
     * cleared.
     */
    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Attached to linearContent and reports position 1 to onItemClick.
     */
    @Nullable
    private final View.OnClickListener clickListener1;
    /**
     * Attached to relativeContent and reports position 2.
     */
    @Nullable
    private final View.OnClickListener clickListener2;

    /**
     * The size 12 must be one more than the highest slot, 11, used by sViewsWithIds.
     */
    public ActivityOpenBankCardEnterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Base parameters do not follow slot order: imageLeft is slot 6 and titleText slot 5, while
     * imageRight is slot 8 and emptyText slot 9.
     */
    private ActivityOpenBankCardEnterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (View) bindings[7]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (LuRecyclerView) bindings[11]
                , (SwipeRefreshLayout) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[9]

        );
        // The four tagged views, slots 0 to 3, are cleared after mapping, and setRootTag then
        // links the root view to this binding.
        this.linearContent.setTag(null);
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.frameLayout = (FrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        this.relativeContent.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new PositionClickListener(this, 1);
        this.clickListener2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so listeners are attached only on a full
            // invalidate.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setHandler.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not handled. A non-null value that
        // is not a ClickHandler throws ClassCastException.
        if (16 == variableId) {
            setHandler((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ClickHandler Handler) {
        this.clickHandler = Handler;
        synchronized (this) {
            // Bit 0x1 triggers no view work. The handler is read from clickHandler at click time
            // instead.
            mDirtyFlags |= 0x1L;
        }
        // The rebind this requests finds only bit 0x1, clears it and changes no view.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setHandler during a pass sets them again
        // for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler handler = clickHandler;

        // After construction the flags are 0x2, so the listeners attach. After setHandler alone
        // they are 0x1, and 0x1 & 0x2 is 0, so nothing changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.linearContent.setOnClickListener(clickListener1);
            this.relativeContent.setOnClickListener(clickListener2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both positions forward to the same handler. A click is ignored while clickHandler is
        // null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ClickHandler presenter = clickHandler;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 2: {
                ClickHandler presenter = clickHandler;
                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            // Only ids 1 and 2 are created in the constructor.
            default:
                break;
        }
    }
}
