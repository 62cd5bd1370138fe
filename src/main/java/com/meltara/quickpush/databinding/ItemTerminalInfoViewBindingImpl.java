/*
 * Binds a terminal info item layout to a TerminalInfoListBean.X and a chooseUserVisible flag using
 * Android data binding. Each setter stores its value, sets a dirty bit under the instance lock and
 * requests a rebind. executeBindings later takes and clears the bits, then updates only the views
 * whose bits are set, so several setter calls made before one pass are applied together. The
 * constructor locates every view once through mapBindings and ends with invalidateAll, which
 * forces the first pass to bind all views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.ui.store.model.bean.TerminalInfoListBean;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

/**
 * Bit 1 drives the chooseUserGroup visibility, bit 2 drives the six bean-backed views, and bit 4
 * drives both.
 */
public class ItemTerminalInfoViewBindingImpl extends ItemTerminalInfoViewBinding {
    /**
     * Null because the layout includes no other layouts; it is passed as-is to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    // view ids mapped to their index in the bindings array
    static {
        // Indexes 8 to 16 continue after the tagged views 1 to 7, and each must match the cast at
        // the same index in the private constructor; for example, 14 is the first TextView handed
        // to the superclass.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.tv_device_name_hint, 8);
        sparseIntArray.put(R.id.tv_device_type_hint, 9);
        sparseIntArray.put(R.id.view_line_top_id, 10);
        sparseIntArray.put(R.id.layout_choose_user_id, 11);
        sparseIntArray.put(R.id.view_line_bottom_id, 12);
        sparseIntArray.put(R.id.btn_device_unbind, 13);
        sparseIntArray.put(R.id.btn_bind_alipay, 14);
        sparseIntArray.put(R.id.content_layout, 15);
        sparseIntArray.put(R.id.terminal_info, 16);
        VIEWS_WITH_IDS = sparseIntArray;
    }

    /**
     * Holds bindings[0]; the superclass has no field for the root, so it is kept here to clear its
     * tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 1 = chooseUserVisible, 2 = bean, 4 = full invalidation. Bits 8 to 64 are
     * set only on the local copy in executeBindings and are never tested.
     */
    private long dirtyFlags = -1L;


    /**
     * Maps the inflated view tree into the slot array once, then hands the array to the private
     * constructor.
     */
    public ItemTerminalInfoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 17 slots: 0 is the root, 1 to 7 are found by binding tag, and 8 to 16 by id through
        // VIEWS_WITH_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * The superclass arguments follow its constructor's parameter order, so slot indexes and casts
     * must stay in step with VIEWS_WITH_IDS and the layout tags; the 0 tells the base class that
     * no observable local fields are registered.
     */
    private ItemTerminalInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[14],
                (TextView) bindings[13],
                (Group) bindings[5],
                (RoundCornerImageView) bindings[1],
                (TextView) bindings[2],
                (LinearLayout) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (View) bindings[12],
                (View) bindings[10],
                (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[16]);
        // Clears the tags that mapBindings used to find the bound views.
        this.chooseUserGroup.setTag(null);
        this.equipmentPicView.setTag(null);
        this.systemSnText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAlipayBindStatus.setTag(null);
        this.equipmentNameText.setTag(null);
        this.equipmentModelText.setTag(null);
        this.cashierNameText.setTag(null);
        // Links this binding to its root view; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Replaces the flags rather than ORing into them: 4 alone matches both the 5 mask for
     * visibility and the 6 mask for the texts, so any bits set earlier are already covered.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }


    /**
     * True from any setter or invalidateAll call until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    /**
     * Id 17 maps to chooseUserVisible and id 14 to bean; any other id returns false so the caller
     * knows it was not taken. A null value for id 17 throws NullPointerException when unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 17:
                setChooseUserVisible(((Boolean) variable).booleanValue());
                break;
            case 14:
                setBean((TerminalInfoListBean.X) variable);
                break;
            default:
                return false;
        }
        return true;
    }


    /**
     * The rebind runs later, so calling this and setBean back to back yields flags 3 and one pass
     * that refreshes both the group and the texts.
     */
    @Override
    public void setChooseUserVisible(boolean chooseUserVisible) {
        this.chooseUserVisible = chooseUserVisible;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    /**
     * A null bean is accepted and binds null to every bean-backed view.
     */
    @Override
    public void setBean(@Nullable TerminalInfoListBean.X bean) {
        this.bean = bean;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    /**
     * Nothing observable is registered, so field change events never mark bits.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // Copying and zeroing under the lock means a setter that runs during the pass sets bits
        // for the next pass instead of having them wiped.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean chooseUserVisible = this.chooseUserVisible;
        TerminalInfoListBean.X terminalInfo = this.bean;
        // Mask 5 is chooseUserVisible bit 1 plus invalidation bit 4.
        long flag = localDirtyFlags & 5L;
        boolean cashierNameNull = false;
        int chooseUserVisibility;
        if ((flag != 0)) {
            if ((flag != 0)) {
                if (chooseUserVisible) {
                    localDirtyFlags |= 64L;
                } else {
                    localDirtyFlags |= 32L;
                }
            }
            // Inverted: true gives GONE and false gives VISIBLE.
            chooseUserVisibility = (chooseUserVisible) ? View.GONE : View.VISIBLE;
        } else {
            chooseUserVisibility = 0;
        }
        // 6 = terminalInfo bit 2 plus invalidation bit 4. After setBean alone the flags
        // are 2: 2 & 6 = 2 rebinds the texts, while 2 & 5 = 0 skips the visibility.
        long terminalInfoFlag = localDirtyFlags & 6L;
        String syncStatusString;
        String cashierName;
        String systemSn;
        String equipmentPic;
        String equipmentName;
        String equipmentModel;
        if ((terminalInfoFlag != 0)) {
            // A null bean yields all nulls, which sets every text to null and passes a null URL to
            // the image loader.
            if (terminalInfo != null) {
                syncStatusString = terminalInfo.getSyncStatusString();
                cashierName = terminalInfo.getCashierName();
                equipmentPic = terminalInfo.getEquipmentPic();
                equipmentName = terminalInfo.getEquipmentName();
                equipmentModel = terminalInfo.getEquipmentModel();
                systemSn = terminalInfo.getSystemSn();
            } else {
                systemSn = null;
                syncStatusString = null;
                cashierName = null;
                equipmentPic = null;
                equipmentName = null;
                equipmentModel = null;
            }
            // Computed only under mask 6, the same condition under which it is read below.
            cashierNameNull = (cashierName == null);
            if ((terminalInfoFlag != 0)) {
                if (cashierNameNull) {
                    localDirtyFlags |= 16L;
                } else {
                    localDirtyFlags |= 8L;
                }
            }
        } else {
            equipmentPic = null;
            systemSn = null;
            equipmentName = null;
            equipmentModel = null;
            syncStatusString = null;
            cashierName = null;
        }
        long bindFlag = 6L & localDirtyFlags;
        // a missing cashier name is shown as empty text
        String cashierNameValue = bindFlag != 0 ? cashierNameNull ? "" : cashierName : null;

        // Recomputed the same way as flag, because localDirtyFlags has since gained bits 32 or 64,
        // which mask 5 ignores.
        if ((localDirtyFlags & 5L) != 0) {
            this.chooseUserGroup.setVisibility(chooseUserVisibility);
        }

        // Updates all six bean-backed views together; loadRoundImage receives the picture URL,
        // which may be null.
        if (bindFlag != 0) {
            ImageBindings.loadRoundImage(this.equipmentPicView, equipmentPic);
            TextViewBindingAdapter.setText(this.systemSnText, systemSn);
            TextViewBindingAdapter.setText(this.tvAlipayBindStatus, syncStatusString);
            TextViewBindingAdapter.setText(this.equipmentNameText, equipmentName);
            TextViewBindingAdapter.setText(this.equipmentModelText, equipmentModel);
            TextViewBindingAdapter.setText(this.cashierNameText, cashierNameValue);
        }
    }

}
