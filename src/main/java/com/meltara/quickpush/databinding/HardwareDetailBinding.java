/*
 * Shows a hardware detail bean, a title and two buttons, and routes clicks on both buttons to one
 * shared click presenter. Each setter for presenter, title or detail stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings later takes a snapshot of the bits and
 * refreshes only the views those bits cover. The detail bean is also observed through local field
 * 0, so a whole-object change notification on it sets the detail bit again. Clicks travel through
 * two numbered OnClickListener wrappers back to onItemClick, which reads the presenter at the
 * moment of the click.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meltara.quickpush.BR;
import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.generated.callback.OnClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.ui.scan.model.bean.HardwareDetailBean;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public class HardwareDetailBinding extends BaseHardwareDetailBinding implements OnClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that get no bound value to slots 12 to 21 of the array
     * mapBindings fills. The slots below 12 hold the root and the views this binding writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Click wrapper for the secondary button. Its id 2 is the position that onItemClick receives.
     */
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    /**
     * Click wrapper for the primary button. Its id 1 is the position that onItemClick receives.
     */
    @Nullable
    private final View.OnClickListener primaryClickListener;
    /**
     * Bits are 0x1 detail, 0x2 presenter, 0x4 title and 0x8 full invalidate. The field starts at
     * -1 so everything reads dirty until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_hardware_info_top_layout, 12);
        sViewsWithIds.put(R.id.tv_hardware_name_hint, 13);
        sViewsWithIds.put(R.id.tv_hardware_unit_type_hint, 14);
        sViewsWithIds.put(R.id.tv_hardware_username_hint, 15);
        sViewsWithIds.put(R.id.tv_hardware_store_name_hint, 16);
        sViewsWithIds.put(R.id.hardware_info_middle_hint, 17);
        sViewsWithIds.put(R.id.cl_hardware_bottom_layout, 18);
        sViewsWithIds.put(R.id.tv_hardware_bind_time_hint, 19);
        sViewsWithIds.put(R.id.tv_hardware_bdm_hint, 20);
        sViewsWithIds.put(R.id.tv_hardware_bd_hint, 21);
    }

    public HardwareDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 22 is the total slot count: the root, the eleven written views and the ten id-only views
        // listed above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private HardwareDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the detail bean; see setDetail
        // and onFieldChange.
        super(bindingComponent, view, 1
                , (Button) bindings[11]
                , (Button) bindings[10]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[17]
                , (RoundCornerImageView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[21]
                , (TextView) bindings[8]
                , (TextView) bindings[20]
                , (TextView) bindings[7]
                , (TextView) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[16]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
                , (TextView) bindings[15]);
        // Clears the tags that mapBindings used to find each view this binding writes to.
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        this.photo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bdText.setTag(null);
        this.bdmText.setTag(null);
        this.bindTimeText.setTag(null);
        this.titleText.setTag(null);
        this.equipmentNameText.setTag(null);
        this.storeNameText.setTag(null);
        this.equipmentModelText.setTag(null);
        this.usernameText.setTag(null);
        setRootTag(view);
        // The listeners are built once here. They are attached to the buttons only during a
        // full-invalidate pass.
        this.secondaryClickListener = new OnClickListener(this, 2);
        this.primaryClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own makes executeBindings refresh every group, because it falls inside
            // the 0x9, 0x8 and 0xc masks.
            mDirtyFlags = 0x8L;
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
        // Each branch casts without a type check. A value of the wrong type for its id throws
        // ClassCastException; an unknown id returns false.
        if (16 == variableId) {
            setPresenter((ClickHandler) variable);
        } else if (12 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (14 == variableId) {
            setDetail((HardwareDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable ClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No mask in executeBindings includes 0x2, so a new presenter changes no view.
            // onItemClick reads this field when a click happens, so the next click uses the new
            // presenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setDetail(@Nullable HardwareDetailBean detail) {
        // Moves the slot 0 observation to the new bean, so change notifications from the previous
        // bean no longer reach this binding.
        updateRegistration(0, detail);
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDetailChanged((HardwareDetailBean) object, fieldId);
        }
        return false;
    }

    private boolean onDetailChanged(HardwareDetailBean Detail, int fieldId) {
        // Only a whole-object notification marks detail dirty. A notification for a single
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and the field reset under the lock, so a setter called during
            // this pass sets fresh bits for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        ClickHandler presenter = this.presenter;
        java.lang.String title = this.title;
        HardwareDetailBean detail = this.detail;
        // With a null detail these defaults stand: both buttons get GONE and every detail text
        // view is set to null.
        int detailIsOwn = 0;
        boolean detailGetUnbindBtnGoneOrVisible = false;
        boolean detailIsOwnInt2 = false;
        boolean detailGetBdIsEmpty = false;
        int secondaryButtonVisibility = 0;
        int primaryButtonVisibility = 0;
        java.lang.String detailGetStoreName = null;
        java.lang.String detailGetBd = null;
        java.lang.String detailGetBdm = null;
        java.lang.String detailGetEquipmentPic = null;
        java.lang.String detailGetUsername = null;
        java.lang.String detailGetEquipmentName = null;
        java.lang.String detailGetBindTime = null;
        java.lang.String detailGetEquipmentModel = null;
        java.lang.String detailBdOrDash = null;

        // 0x9 means the detail changed or a full invalidate was requested. Every value read from
        // detail is computed only in that case.
        if ((dirtyFlags & 0x9L) != 0) {

            if (detail != null) {
                // read detail.isOwn
                detailIsOwn = detail.isOwn();
                // read detail.unbindBtnGoneOrVisible
                detailGetUnbindBtnGoneOrVisible = detail.getUnbindBtnGoneOrVisible();
                // read detail.storeName
                detailGetStoreName = detail.getStoreName();
                // read detail.bd
                detailGetBd = detail.getBd();
                // read detail.bdm
                detailGetBdm = detail.getBdm();
                // read detail.equipmentPic
                detailGetEquipmentPic = detail.getEquipmentPic();
                // read detail.username
                detailGetUsername = detail.getUsername();
                // read detail.equipmentName
                detailGetEquipmentName = detail.getEquipmentName();
                // read detail.bindTime
                detailGetBindTime = detail.getBindTime();
                // read detail.equipmentModel
                detailGetEquipmentModel = detail.getEquipmentModel();
            }
            // The higher bits set here and in the two blocks below go only into the local
            // snapshot; mDirtyFlags is left unchanged.
            if((dirtyFlags & 0x9L) != 0) {
                if(detailGetUnbindBtnGoneOrVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read detail.isOwn == 2
            detailIsOwnInt2 = detailIsOwn == 2;
            // read detail.unbindBtnGoneOrVisible ? View.VISIBLE : View.GONE
            primaryButtonVisibility = ((detailGetUnbindBtnGoneOrVisible) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x9L) != 0) {
                if(detailIsOwnInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // A null bd leaves the empty flag false, so bdText later receives null instead of the
            // dash placeholder.
            if(detailGetBd!=null) {
                // read detail.bd.isEmpty()
                detailGetBdIsEmpty = detailGetBd.isEmpty();
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(detailGetBdIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read detail.isOwn == 2 ? View.VISIBLE : View.GONE
            secondaryButtonVisibility = ((detailIsOwnInt2) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // read detail.bd.isEmpty() ? "——" : detail.bd
                detailBdOrDash = ((detailGetBdIsEmpty) ? ("\u2014\u2014") : (detailGetBd));
        }
        // The constructor triggers a full invalidate, so the listeners are attached by the end of
        // the first pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
            this.primaryButton.setOnClickListener(this.primaryClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.secondaryButton.setVisibility(secondaryButtonVisibility);
            this.primaryButton.setVisibility(primaryButtonVisibility);
            // The image is loaded through the app's ImageBindings helper using the bean's picture
            // value, which may be null.
            ImageBindings.loadRoundImage(this.photo, detailGetEquipmentPic);
            TextViewBindingAdapter.setText(this.bdText, detailBdOrDash);
            TextViewBindingAdapter.setText(this.bdmText, detailGetBdm);
            TextViewBindingAdapter.setText(this.bindTimeText, detailGetBindTime);
            TextViewBindingAdapter.setText(this.equipmentNameText, detailGetEquipmentName);
            TextViewBindingAdapter.setText(this.storeNameText, detailGetStoreName);
            TextViewBindingAdapter.setText(this.equipmentModelText, detailGetEquipmentModel);
            TextViewBindingAdapter.setText(this.usernameText, detailGetUsername);
        }
        // 0xc means the title changed or a full invalidate was requested. Only the title view
        // depends on it.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Position 1 is the primary button and position 2 the secondary, matching the ids given to
        // the listeners in the constructor. Both cases pass the clicked view to the same
        // presenter, so the presenter tells the buttons apart by the view. When the presenter is
        // null, the click does nothing.
        switch(position) {
            case 1: {
                ClickHandler presenter = this.presenter;
                boolean presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.onClick(v);
                }
                break;
            }
            case 2: {
                ClickHandler presenter = this.presenter;
                boolean presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.onClick(v);
                }
                break;
            }
        }
    }
}
