/*
 * Wires the camera screen's layout to its binding and routes clicks to a single ClickHandler. The
 * constructor maps the view tree into twelve slots, keeps the root, and creates three
 * PositionClickListener instances: id 1 for the preview, 2 for the back icon and 3 for the capture
 * icon. The first binding pass, triggered by invalidateAll, attaches those listeners. Each click
 * then reaches onItemClick, which forwards the clicked view to whatever handler is current. No
 * field is observed, so a pass runs only after invalidateAll or setClickHandler.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.camera.CameraPreview;

/**
 * Implementing ItemClickCallback lets every PositionClickListener call back into this one binding
 * with its own id.
 */
public class ActivityCameraBindingImpl extends ActivityCameraBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fills slots 4 to 11. Slots 0 to 3 are tagged views.
        sViewsWithIds.put(2131297699, 4);
        sViewsWithIds.put(R.id.camera_back_layout, 5);
        sViewsWithIds.put(R.id.view_camera_crop_top, 6);
        sViewsWithIds.put(2131297157, 7);
        sViewsWithIds.put(R.id.view_camera_crop_left, 8);
        sViewsWithIds.put(2131296904, 9);
        sViewsWithIds.put(R.id.view_camera_crop_right, 10);
        sViewsWithIds.put(R.id.view_camera_crop_bottom, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener captureClickCallback;
    @Nullable
    private final View.OnClickListener previewClickCallback;
    @Nullable
    private final View.OnClickListener backClickCallback;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are twelve slots: 0 is the root, 1 the preview, 2 the back icon, 3 the capture
        // icon, and 4 to 11 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is bound. The slot index decides which
        // view lands in each field; for example, slot 9 becomes albumIcon and slot 7 becomes
        // hintLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[5]
            , (CameraPreview) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (View) bindings[4]
            , (View) bindings[11]
            , (View) bindings[8]
            , (View) bindings[10]
            , (View) bindings[6]
            );
        // Clears the lookup tag on the four tagged views. The id-mapped views are left as they
        // are.
        this.backIcon.setTag(null);
        this.cameraPreview.setTag(null);
        this.captureIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.captureClickCallback = new PositionClickListener(this, 3);
        // The second argument is the id that onItemClick switches on, so each listener needs its
        // own value.
        this.previewClickCallback = new PositionClickListener(this, 1);
        this.backClickCallback = new PositionClickListener(this, 2);
        // Called after the listeners exist, so the first pass finds them set when it attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks clickHandler and 0x2 marks a full rebind.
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
        // 16 is the clickHandler variable id, the same id setClickHandler reports through
        // notifyPropertyChanged.
        if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            // Any other id is left unapplied and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // executeBindings never tests 0x1. The listeners fetch clickHandler on each click, so
            // replacing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Reading and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickHandler = this.clickHandler;
        // The listeners are attached only on a full rebind. They never change because they look up
        // the handler on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view gets its own listener, so onItemClick receives a distinct id for the back
            // icon, the preview and the capture icon.
            this.backIcon.setOnClickListener(backClickCallback);
            this.cameraPreview.setOnClickListener(previewClickCallback);
            this.captureIcon.setOnClickListener(captureClickCallback);
        }
    }

    @Override
    public final void onItemClick(int id, View callbackArg_0) {
        // All three ids call the same clickHandler.onClick and pass the clicked view along.
        // Unknown ids are ignored.
        switch(id) {
            case 1: {
                // localize variables for thread safety
                ClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                ClickHandler clickHandler = this.clickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Always false: with zero local fields, no observable is registered that could report a
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
