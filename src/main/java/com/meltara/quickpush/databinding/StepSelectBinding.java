/*
 * Binds a five-step selector layout to a click handler. On a full pass each StepSelectView gets
 * its own listener, and every listener routes back to onItemClick, which passes the clicked view
 * to clickHandler. The step views, the line, the step layout and the pager come from the array
 * mapBindings fills. They are handed to the StepPagerBinding constructor, which declares the
 * fields this class reads. Setters mark bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears those bits under the lock.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.StepSelectView;
import com.meltara.quickpush.widge.viewGroup.NoScrollViewPager;

public class StepSelectBinding extends StepPagerBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 8 are found by view ID; the constructor reads slot 0 as the root and slots 1 to 5
     * as the step views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_step, 6);
        sViewsWithIds.put(R.id.line_step, 7);
        sViewsWithIds.put(R.id.view_pager_step, 8);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 2. Bit 1 marks a handler change
     * and bit 2 a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout layoutRoot;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener fifthClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener fourthClickListener;

    public StepSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, cover the highest index the constructor reads, which is the
        // pager at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StepSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (StepSelectView) bindings[1], (StepSelectView) bindings[3], (View) bindings[7], (StepSelectView) bindings[5], (StepSelectView) bindings[2], (StepSelectView) bindings[4], (NoScrollViewPager) bindings[8]);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.stepFirst.setTag(null);
        this.stepSecond.setTag(null);
        this.stepThird.setTag(null);
        this.stepFourth.setTag(null);
        this.stepFifth.setTag(null);
        setRootTag(root);
        // Each listener carries an id from 1 to 5, and onItemClick has a case for each.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.fifthClickListener = new PositionClickListener(this, 5);
        this.secondClickListener = new PositionClickListener(this, 2);
        this.thirdClickListener = new PositionClickListener(this, 3);
        this.fourthClickListener = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone makes executeBindings attach all five listeners.
            this.mDirtyFlags = 2L;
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
        // ID 16 is the only variable this layout takes; any other ID returns false so the caller
        // can tell.
        if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // With only bit 1 set, 1 & 2 = 0 and no listener is reattached. None needs to be,
            // since onItemClick reads clickHandler on every click.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClickHandler clickHandler = this.clickHandler;
        // Listeners are attached only on a full rebind
        if ((dirtyFlags & 2L) != 0L) {
            this.stepFirst.setOnClickListener(firstClickListener);
            this.stepSecond.setOnClickListener(thirdClickListener);
            this.stepThird.setOnClickListener(fifthClickListener);
            this.stepFourth.setOnClickListener(secondClickListener);
            this.stepFifth.setOnClickListener(fourthClickListener);
        }
    }

    @Override
    public final void onItemClick(int viewId, View v) {
        // All five cases forward v to clickHandler when it is non-null, so the id does not change
        // the outcome and the handler sees only which View was clicked. Cases 1 to 3 return and
        // cases 4 and 5 break, which ends the method the same way.
        switch (viewId) {
            case 1:
                if (this.clickHandler != null) {
                    this.clickHandler.onClick(v);
                }
                return;
            case 2:

                if (this.clickHandler != null) {
                    this.clickHandler.onClick(v);
                }
                return;
            case 3:
                if (this.clickHandler != null) {
                    this.clickHandler.onClick(v);
                }
                return;
            case 4:
                if (this.clickHandler != null) {
                    this.clickHandler.onClick(v);
                }
                break;
            case 5:
                if (this.clickHandler != null) {
                    this.clickHandler.onClick(v);
                }
                break;
            // Ids outside 1 to 5 are ignored.
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
