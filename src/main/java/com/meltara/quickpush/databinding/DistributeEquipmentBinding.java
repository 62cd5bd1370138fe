/*
 * Binds the equipment distribution layout to a click presenter, a type and a count. Construction
 * maps twelve views into an array, hands eleven of them to the base fields, creates three
 * PositionClickListener instances that call back into this object, and marks everything dirty.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views tied to them. Clicks arrive in
 * onItemClick with the listener's position and go to whatever presenter is set at that moment.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.TextBindingAdapter;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;
import com.meltara.quickpush.widge.view.SelectedFormView;

public class DistributeEquipmentBinding extends DistributeEquipmentBaseBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indexes 6 to 11 of the bindings array are found by these view ids. Indexes 0 to 5 are
        // the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.distribute_equipment_sn, 6);
        sViewsWithIds.put(R.id.iv_distribute_equipment, 7);
        sViewsWithIds.put(R.id.rv_distribute_equipment_list, 8);
        sViewsWithIds.put(R.id.cl_distribute_equipment_btn, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.distribute_equipment_count, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener staffClickListener;
    @Nullable
    private final View.OnClickListener recycleClickListener;
    @Nullable
    private final View.OnClickListener distributeClickListener;

    /**
     * Bits are 0x1 presenter, 0x2 type, 0x4 count and 0x8 full rebind. Starting at -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x8. Every read and write goes
     * through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public DistributeEquipmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 12 is the size of the bindings array, one slot for each index from 0 to 11 used below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private DistributeEquipmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No observed fields are registered, which matches onFieldChange always returning false.
        super(bindingComponent, view, 0
                , (Button) bindings[5]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (View) bindings[10]
                , (LuRecyclerView) bindings[8]
                , (SelectedFormView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // The mapped views are left untagged; only the root gets a tag, holding this binding,
        // through setRootTag.
        this.confirmButton.setTag(null);
        this.recycleContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.staffForm.setTag(null);
        this.countView.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(view);
        // The number given to each listener comes back as the position in onItemClick: 1 for
        // staffForm, 2 for recycleContainer and 3 for confirmButton, as attached in
        // executeBindings.
        this.staffClickListener = new PositionClickListener(this, 1);
        this.recycleClickListener = new PositionClickListener(this, 2);
        this.distributeClickListener = new PositionClickListener(this, 3);
        // The first executeBindings therefore attaches the listeners and fills the texts from the
        // defaults, type 0 and count 0. That gives the recycle strings, "0" in countView and
        // emptyView GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone passes every mask tested in executeBindings (0xa,
            // 0xc and 0x8), so all bound views are refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 16, 5 and 19 are the same ids the setters pass to notifyPropertyChanged. For type
        // and count the value must be an Integer: the cast unboxes it, so null throws
        // NullPointerException and any other type throws ClassCastException. Any other id returns
        // false and changes nothing.
        if (16 == variableId) {
            setPresenter((ClickHandler) variable);
        } else if (5 == variableId) {
            setType((int) variable);
        } else if (19 == variableId) {
            setCount((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable ClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // This bit matches none of the masks in executeBindings, so setting a presenter
            // updates no view; onItemClick reads the field when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setType(int type) {
        this.type = type;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs while views are updated
            // sets a fresh bit and requests a new rebind, instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler presenter = this.presenter;
        int type = this.type;
        int count = this.count;

        String staffFormDeputyAtt = null;
        String staffFormHintAtt = null;
        // Worked example: setType(1) sets bit 0x2. 0x2 & 0xa is nonzero, so the button reads
        // sure_distribute and staffForm gets accept_staff and please_select_personnel. 0x2 & 0xc
        // is zero, so the count views are left alone. Any other type, such as 0 or 2, picks the
        // recycle strings instead.
        boolean typeisdis1 = (type) == (1);
        int countViewVISIBLEGONE = 0;
        String confirmButtonTextAtt = null;
        String countViewJavaLangStringCount = null;
        boolean countViewCountGreaterThan0 = false;
        // Mask 0xa is the type bit or the full-rebind bit.
        if ((dirtyFlags & 0xaL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                if (typeisdis1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            // Strings are looked up through each view's own Resources on every type change or full
            // rebind; they are not cached.
            confirmButtonTextAtt = (typeisdis1) ? (confirmButton.getResources().getString(R.string.sure_distribute)) : (confirmButton.getResources().getString(R.string.sure_recycle));

            staffFormDeputyAtt = (typeisdis1) ? (staffForm.getResources().getString(R.string.accept_staff)) : (staffForm.getResources().getString(R.string.recycle_type));

            staffFormHintAtt = (typeisdis1) ? (staffForm.getResources().getString(R.string.please_select_personnel)) : (staffForm.getResources().getString(R.string.please_select_recycle_type));
        }
        // Mask 0xc is the count bit or the full-rebind bit. Example: setCount(3) gives the text
        // "3" and emptyView VISIBLE, while setCount(0) gives "0" and GONE; a negative count is
        // shown as is, also with GONE.
        if ((dirtyFlags & 0xcL) != 0) {

            countViewJavaLangStringCount = String.valueOf(count);

            countViewCountGreaterThan0 = count > 0;
            if ((dirtyFlags & 0xcL) != 0) {
                if (countViewCountGreaterThan0) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            countViewVISIBLEGONE = countViewCountGreaterThan0 ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full rebind, since the three listener objects are fixed
        // at construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmButton.setOnClickListener(distributeClickListener);
            this.recycleContainer.setOnClickListener(recycleClickListener);
            this.staffForm.setOnClickListener(staffClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.confirmButton, confirmButtonTextAtt);
            TextBindingAdapter.setDeputyText(this.staffForm, staffFormDeputyAtt);
            TextBindingAdapter.setHintText(this.staffForm, staffFormHintAtt);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.countView, countViewJavaLangStringCount);
            this.emptyView.setVisibility(countViewVISIBLEGONE);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // All three positions pass the clicked view to the same presenter.onClick, so the
        // presenter can tell the sources apart only by that view. With no presenter set, a click
        // does nothing, and unknown positions are ignored.
        switch (position) {
            // presenter != null
            case 1: {
                // localize variables for thread safety
                ClickHandler presenter = this.presenter;
                boolean presenterNotNull = (presenter) != (null);

                if (presenterNotNull) {
                    presenter.onClick(view);
                }
                break;
            }
            // presenter != null
            case 2: {
                // localize variables for thread safety
                ClickHandler presenter1 = this.presenter;
                boolean presenterNotNull = (presenter1) != (null);

                if (presenterNotNull) {
                    presenter1.onClick(view);
                }
                break;
            }
            // presenter != null
            case 3: {
                // localize variables for thread safety
                ClickHandler presenter2 = this.presenter;
                boolean presenterNotNull = (presenter2) != (null);

                if (presenterNotNull) {
                    presenter2.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observed fields were registered in the constructor.
        return false;
    }

}
