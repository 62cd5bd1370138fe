/*
 * Maps the layout's views into slots, passes them to the parent's fields, and sends taps on five
 * views through PositionClickListener stubs back into onItemClick, which calls the current
 * clickHandler's onClick with the tapped view. The shared state is mDirtyFlags, guarded by this
 * object's lock: setPresenter and invalidateAll raise bits and request a rebind, and
 * executeBindings takes and clears them, attaching the listeners when bit 0x2 is set. Nothing from
 * the presenter is drawn into the views.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.widge.view.ImageUploadView;

/**
 * Binds the clue detail layout onto the view fields of ActivityAddVisitBinding and forwards clicks on
 * five of those views to the presenter.
 */
public class ActivityAddVisitBindingImpl extends ActivityAddVisitBinding implements com.meltara.quickpush.listener.PositionClickListener.ItemClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the array mapBindings fills; slots 0 to 5 are absent here
     * and are found by their binding tags instead, which is why those views have setTag(null)
     * below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297704, 6);
        sViewsWithIds.put(R.id.visit_title, 7);
        sViewsWithIds.put(R.id.scroll_root, 8);
        sViewsWithIds.put(2131296679, 9);
        sViewsWithIds.put(R.id.cl_clue_remarks, 10);
        sViewsWithIds.put(2131297352, 11);
        sViewsWithIds.put(R.id.tv_limit_number_right, 12);
        sViewsWithIds.put(2131297962, 13);
        sViewsWithIds.put(2131297819, 14);
        sViewsWithIds.put(2131297821, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityAddVisitBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, covering indexes 0 to 15 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddVisitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, e.g. clRoot comes from slot 10, editTitle from
        // 9 and textSixth from 7; a wrong index would cast the wrong view and throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[10]
            , (EditText) bindings[9]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[11]
            , (ScrollView) bindings[8]
            , (RelativeLayout) bindings[6]
            , (EditText) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (ImageUploadView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            );
        // The tags that located slots 0 to 5 are cleared once found; setRootTag then marks the
        // root with this binding so it can be looked up from the view.
        this.llContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSecond.setTag(null);
        this.textFifth.setTag(null);
        this.imageUpload.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.meltara.quickpush.listener.PositionClickListener(this, 1);
        mCallback5 = new com.meltara.quickpush.listener.PositionClickListener(this, 5);
        mCallback4 = new com.meltara.quickpush.listener.PositionClickListener(this, 4);
        mCallback3 = new com.meltara.quickpush.listener.PositionClickListener(this, 3);
        mCallback2 = new com.meltara.quickpush.listener.PositionClickListener(this, 2);
        // Run last, after the callbacks exist, so the first executeBindings attaches non-null
        // listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x2 is set, and it drives listener attachment. The presenter flag 0x1
                // is not needed because clicks read clickHandler when they happen.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, including the all-ones starting value, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is known; any other id returns false, and a value that is not a
        // ClickHandler throws ClassCastException.
        if (16 == variableId) {
            setPresenter((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler Presenter) {
        // The field is stored before the flag is raised, so the rebind and every later tap see the
        // new handler.
        this.clickHandler = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter running meanwhile raises a fresh
        // bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = clickHandler;

        // Listeners attach only when 0x2 is set, which invalidateAll does; a presenter change
        // alone raises 0x1 and leaves them as they are, since the stubs never change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llContainer.setOnClickListener(mCallback5);
            this.textSecond.setOnClickListener(mCallback4);
            this.textFifth.setOnClickListener(mCallback2);
            this.imageUpload.setOnClickListener(mCallback3);
            this.imageView.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same: copy clickHandler into a local once, then call onClick with
        // the tapped view if it is not null, so a tap before setPresenter is dropped.
        switch(sourceId) {
            case 1: {
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = clickHandler;
                boolean presenterBooleanFalse = ((presenter) != (null));
                if (presenterBooleanFalse) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = clickHandler;
                boolean presenterBooleanFalse = ((presenter) != (null));
                if (presenterBooleanFalse) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = clickHandler;
                boolean presenterBooleanFalse = ((presenter) != (null));
                if (presenterBooleanFalse) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = clickHandler;
                boolean presenterBooleanFalse = ((presenter) != (null));
                if (presenterBooleanFalse) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.meltara.quickpush.ui.presenter.ClickHandler presenter = clickHandler;
                boolean presenterBooleanFalse = ((presenter) != (null));
                if (presenterBooleanFalse) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
