/*
 * Wires the LuRecyclerView clue layout into FragmentOnselfClueBinding using thirteen view slots,
 * keeping the root ConstraintLayout and a FrameLayout in private fields. Taps on the two
 * containers reach onItemClick through numbered PositionClickListener callbacks. Each tap is
 * passed to whatever clickHandler holds at that moment. Changes set bits in mDirtyFlags under
 * synchronized(this) and call requestRebind. executeBindings snapshots and clears the bits, and it
 * attaches the listeners only when bit 0x2 is present.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;

/**
 * Binds the self clue page built on LuRecyclerView. filterContainer and searchContainer forward
 * clicks to the ClickHandler variable. Compared with FragmentOneselfClueNewBindingImpl, containerFrame takes slot
 * 3 and pushes every id-mapped slot up by one.
 */
public class FragmentOnselfClueBindingImpl extends FragmentOnselfClueBinding implements PositionClickListener.ItemClickCallback{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes
            ;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 12 are looked up by id; slots 0 to 3 (root, filterContainer, searchContainer,
        // containerFrame) are found by binding tag.
        sViewsWithIds.put(R.id.cl_one_self_clue_screen, 4);
        sViewsWithIds.put(2131296568, 5);
        sViewsWithIds.put(2131296567, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.one_self_clue_search, 8);
        sViewsWithIds.put(R.id.tv_one_self_clue_search, 9);
        sViewsWithIds.put(2131297133, 10);
        sViewsWithIds.put(2131297600, 11);
        sViewsWithIds.put(2131297488, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Kept only so its binding tag can be cleared; nothing else in this binding reads it.
     */
    @NonNull
    private final FrameLayout containerFrame;
    /**
     * mCallback1 reports position 1 for filterContainer, and mCallback2 reports position 2 for
     * searchContainer.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentOnselfClueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12, one more than FragmentOneselfClueNewBindingImpl because of
        // containerFrame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOnselfClueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Apart from slots 1 and 2, each index is one higher than in
        // FragmentOneselfClueNewBindingImpl; for example, recyclerView is slot 12 rather than 11.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.meltara.quickpush.widge.recyclerview.LuRecyclerView) bindings[12]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        this.filterContainer.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is read here, after super(), because the base class has no field for it.
        this.containerFrame = (android.widget.FrameLayout) bindings[3];
        this.containerFrame.setTag(null);
        this.searchContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Marks the first dirty state and requests a rebind, so the listeners are attached on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just 0x2, the only bit executeBindings
                // acts on.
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
        // Only id 16 is accepted; the value is cast to ClickHandler, so an object of another type
        // throws ClassCastException.
        if (16 == variableId) {
            setClickHandler((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 is not tested by executeBindings, but the listeners read this.clickHandler
            // on each tap, so a new handler applies at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickHandler
        com.meltara.quickpush.ui.presenter.ClickHandler clickHandler = this.clickHandler;


        // Listeners are attached once per full invalidation; later handler changes leave them in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.filterContainer.setOnClickListener(mCallback1);
            this.searchContainer.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Both cases copy clickHandler into a local once and call onClick only if it is non-null;
        // other positions do nothing.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.meltara.quickpush.ui.presenter.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;


                // event binding
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(v);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.meltara.quickpush.ui.presenter.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;


                // event binding
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(v);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 there are no observed fields, so no change is ever handled.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
