/*
 * Connects the three equipment entries to a ClickHandler through ItemClickCallback. The
 * constructor maps seven view slots, builds one callback per entry with ids 1 to 3 and this object
 * as listener, and requests a full rebind. On that first pass, executeBindings attaches callbacks
 * 1, 2 and 3 to accept, distribute and recycle. Later clicks come back through onItemClick, which
 * forwards the clicked view to whatever handler is set at that moment, so changing the handler
 * needs no view update.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.ItemClickCallback;
import com.meltara.quickpush.ui.presenter.ClickHandler;

/**
 * Implementing ItemClickCallback.Listener lets each callback report back here with its own id.
 */
public class ActivityEquipmentManageBindingImpl extends ActivityEquipmentManageBinding implements ItemClickCallback.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three icons come from the id table as slots 4 to 6. Slots 1 to 3, the entries, are
        // found by binding tag.
        sViewsWithIds.put(R.id.ic_equipment_accept, 4);
        sViewsWithIds.put(R.id.ic_equipment_distribute, 5);
        sViewsWithIds.put(R.id.ic_equipment_recycle, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityEquipmentManageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root layout, 1 to 3 for the entries, and 4 to 6 for the icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEquipmentManageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the binding tags mapBindings used to find these views.
        this.acceptItem.setTag(null);
        this.distributeItem.setTag(null);
        this.recycleItem.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ItemClickCallback(this, 3);
        mCallback1 = new ItemClickCallback(this, 1);
        mCallback2 = new ItemClickCallback(this, 2);
        // Instance initializers, including the all-bits-set mDirtyFlags declared at the end, run
        // before this constructor body. The 0x2 written here is therefore what remains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which executeBindings() treats as the first pass that attaches the
                // click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, that is, until executeBindings() has cleared them.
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
        // Any other id returns false, so callers can tell the variable doesn't belong to this
        // layout.
        if (16 == variableId) {
            setHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies id 16. executeBindings() updates no view for that bit, because the handler is
     * read at click time.
     */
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
        // The flags are copied and cleared under the monitor, so a bit set by setHandler mid-pass
        // is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler handler = this.handler;
        // A pass triggered by setHandler alone, with flags 0x1, skips this block and leaves the
        // listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.acceptItem.setOnClickListener(mCallback1);
            this.distributeItem.setOnClickListener(mCallback2);
            this.recycleItem.setOnClickListener(mCallback3);
        }
    }
    // listener callback impls
    @Override
    public final void onItemClick(int id, android.view.View view) {

        // The id comes from the ItemClickCallback that fired. An id outside 1 to 3 matches no
        // case, and the click is ignored.
        switch(id) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // With a null handler the click does nothing instead of throwing.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(view);
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(view);
                }
                break;
            }
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
