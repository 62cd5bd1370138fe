/*
 * Keeps two variables, a count bean and a click presenter, and turns changes into view updates
 * through dirty bits. setHardwareManagerCount marks bit 0x1 and requests a rebind, while
 * invalidateAll marks 0x2. executeBindings then takes and clears the bits under the lock, writes
 * the count text, and on a full rebind attaches three position-tagged listeners. Clicks reach
 * onItemClick, which forwards the view to whatever presenter is set at that moment. setPresenter
 * marks no bit, so it works whether called before or after the first rebind.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;

/**
 * Binds activity_hardware_manager: the waiting, sold and leased counts from hardwareManagerCount,
 * and the three entry cards to the presenter.
 */
public class ActivityHardwareManagerBindingImpl extends ActivityHardwareManagerBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The map gives the twelve child views slots 1 to 12. Slot 0 is the untagged root.
        sViewsWithIds.put(R.id.stats_row, 1);
        sViewsWithIds.put(R.id.left_card, 2);
        sViewsWithIds.put(R.id.right_card, 3);
        sViewsWithIds.put(R.id.icon_one, 4);
        sViewsWithIds.put(R.id.icon_two, 5);
        sViewsWithIds.put(R.id.icon_three, 6);
        sViewsWithIds.put(R.id.icon_four, 7);
        sViewsWithIds.put(R.id.icon_five, 8);
        sViewsWithIds.put(R.id.icon_six, 9);
        sViewsWithIds.put(R.id.count_one, 10);
        sViewsWithIds.put(R.id.count_two, 11);
        sViewsWithIds.put(R.id.count_three, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityHardwareManagerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers root slot 0 plus the twelve mapped slots. A smaller count would leave mapped
        // slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHardwareManagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the super parameter order: layouts 1 to 3, icons 4 to 9,
        // counts 10 to 12.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then replaces it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Each listener carries this binding and a fixed position: 1 for the stats row, 2 for the
        // left card, 3 for the right card, as attached in executeBindings. onItemClick ignores the
        // position.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        // Overwrites the all-ones initial flags with 0x2, so the first pass runs both blocks of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, which makes executeBindings rewrite the counts and
                // reattach all three listeners.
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
        // Id 16 routes to the presenter and 14 to the count bean. Any other id returns false and
        // changes nothing.
        if (16 == variableId) {
            setPresenter((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else if (14 == variableId) {
            setHardwareManagerCount((com.meltara.quickpush.ui.hardware.model.bean.HardwareManagerCountBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the presenter: the card listeners read it at click time.
     */
    public void setPresenter(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setHardwareManagerCount(@Nullable com.meltara.quickpush.ui.hardware.model.bean.HardwareManagerCountBean hardwareManagerCount) {
        this.hardwareManagerCount = hardwareManagerCount;
        synchronized(this) {
            // Example: with flags at 0 this leaves 0x1. In executeBindings, 0x1 & 0x3 is nonzero,
            // so the counts are rewritten, while 0x1 & 0x2 is 0, so the listeners are left alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that variable 14 changed,
        // before the rebind is requested.
        notifyPropertyChanged(14);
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
            // Copying then clearing under the lock means a bit set by a setter after this point
            // survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.hardware.model.bean.HardwareManagerCountBean hardwareManagerCount = this.hardwareManagerCount;
        java.lang.String waitReceiveNumString = null;
        java.lang.String saleNumString = null;
        java.lang.String leaseNumString = null;

        // 0x3 is hardwareManagerCount (0x1) or a full rebind (0x2). A null bean clears the three counts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (hardwareManagerCount != null) {
                // read hardwareManagerCount.waitReceiveNum
                waitReceiveNumString = String.valueOf(hardwareManagerCount.getWaitReceiveNum());
                // read hardwareManagerCount.saleNum
                saleNumString = String.valueOf(hardwareManagerCount.getSaleNum());
                // read hardwareManagerCount.leaseNum
                leaseNumString = String.valueOf(hardwareManagerCount.getLeaseNum());
            }
            // Waiting count goes to countOne, sold to countTwo and leased to countThree. setText
            // is called even when the strings are null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countOne, waitReceiveNumString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countTwo, saleNumString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countThree, leaseNumString);
        }
        // The listeners never change, so they are attached on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            this.statsRow.setOnClickListener(mCallback1);
            this.leftCard.setOnClickListener(mCallback2);
            this.rightCard.setOnClickListener(mCallback3);
        }
    }

    /**
     * Every click target goes to the same handler, which tells them apart by the view. With no
     * handler set the click is dropped.
     */
    @Override
    public final void onItemClick(int position, View v) {
        // Reading the field into a local once means the null check and the call use the same
        // reference, even if setPresenter runs in between.
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;
        if (presenter != null) {
            presenter.onClick(v);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hardwareManagerCount
        flag 1 (0x2L): null
    flag mapping end*/
}
