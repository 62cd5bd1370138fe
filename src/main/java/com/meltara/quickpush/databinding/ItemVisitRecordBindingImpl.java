/*
 * Binds a VisitRecordBean to a visit record item layout using Android data binding. setVisitRecord
 * stores the bean, sets dirty bit 1 under the instance lock and requests a rebind, while
 * invalidateAll sets bit 2. When either bit is set, executeBindings takes and clears the flags,
 * reads every bean property, and sets four images, five texts and one visibility derived from the
 * address.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.clue.model.bean.VisitRecordBean;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public class ItemVisitRecordBindingImpl extends ItemVisitRecordBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 11 and 12 come after the tagged slots 0 to 10 and must match the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_visit_record_top_layout, 11);
        sViewsWithIds.put(R.id.cl_visit_record_middle_layout, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Held here from bindings[4] because the base class has no field for this text view.
     */
    @NonNull
    private final TextView visitType;

    /**
     * Thirteen slots: root 0, tagged views 1 to 10, and id-mapped layouts 11 and 12.
     */
    public ItemVisitRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemVisitRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, and the view order follows the base
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[9]
            , (RoundCornerImageView) bindings[6]
            , (ImageView) bindings[1]
            , (RoundCornerImageView) bindings[8]
            , (RoundCornerImageView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the views.
        this.avatar.setTag(null);
        this.photo.setTag(null);
        this.statusIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.snapshot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.visitType = (TextView) bindings[4];
        this.visitType.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 2 is the invalidation bit; it falls inside the 3 mask, so the next pass binds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only id 14 is taken; its value must be a VisitRecordBean or null, or the cast throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setVisitRecord((VisitRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Several calls before a pass coalesce into one bind of the last bean.
     */
    public void setVisitRecord(@Nullable VisitRecordBean VisitRecord) {
        this.visitRecord = VisitRecord;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This local shadows the dirtyFlags field, which is reached only through this.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String visitAddress = null;
        java.lang.String visitor = null;
        com.meltara.quickpush.ui.clue.model.bean.VisitRecordBean visitRecord = this.visitRecord;
        java.lang.String visitPicThree = null;
        java.lang.String visitContent = null;
        java.lang.String avatar = null;
        java.lang.String visitPicTwo = null;
        java.lang.String visitTime = null;
        int visibilityAddress = 0;
        java.lang.String visitType = null;
        java.lang.String photo = null;

        // Mask 3 is bean bit 1 plus invalidation bit 2; both lead to the same full rebind.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves every value null; TextUtils.isEmpty(null) is true, so the
                // address-driven views become GONE.
                if (visitRecord != null) {
                    // read visitRecord.visitAddress
                    visitAddress = visitRecord.getVisitAddress();
                    // read visitRecord.visitor
                    visitor = visitRecord.getVisitor();
                    // read visitRecord.visitPicThree
                    visitPicThree = visitRecord.getVisitPicThree();
                    // read visitRecord.visitContent
                    visitContent = visitRecord.getVisitContent();
                    // read visitRecord.avatar
                    avatar = visitRecord.getAvatar();
                    // read visitRecord.visitPicTwo
                    visitPicTwo = visitRecord.getVisitPicTwo();
                    // read visitRecord.visitTime
                    visitTime = visitRecord.getVisitTime();
                    // read visitRecord.visitType
                    visitType = visitRecord.getVisitType();
                    // read visitRecord.visitPicOne
                    photo = visitRecord.getVisitPicOne();
                }


                // read android.text.TextUtils.isEmpty(visitRecord.visitAddress)
                boolean androidTextTextUtilsIsEmptyVisitRecordVisitAddress = android.text.TextUtils.isEmpty(visitAddress);
            // Bits 4 and 8 go only into the local copy and are not read afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptyVisitRecordVisitAddress) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read android.text.TextUtils.isEmpty(visitRecord.visitAddress) ? View.GONE : View.VISIBLE
                visibilityAddress = androidTextTextUtilsIsEmptyVisitRecordVisitAddress ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The same address visibility is applied to the avatar view here and to nameText
            // below, and nameText also shows the address.
            this.avatar.setVisibility(visibilityAddress);
            // photo shows visitPicOne, statusIcon the avatar URL, thumbnail visitPicThree and
            // snapshot visitPicTwo, each through setClueVisitImageUrl.
            com.meltara.quickpush.binding.ImageBindings.setClueVisitImageUrl(this.photo, photo);
            com.meltara.quickpush.binding.ImageBindings.setClueVisitImageUrl(this.statusIcon, avatar);
            com.meltara.quickpush.binding.ImageBindings.setClueVisitImageUrl(this.thumbnail, visitPicThree);
            com.meltara.quickpush.binding.ImageBindings.setClueVisitImageUrl(this.snapshot, visitPicTwo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitType, visitType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, visitAddress);
            this.nameText.setVisibility(visibilityAddress);
            // timeText shows visitContent, statusText visitTime and detailText visitor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, visitContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, visitTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, visitor);
        }
    }

    /**
     * No fields are registered, so change events are never acted on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visitRecord
        flag 1 (0x2L): null
        flag 2 (0x4L): android.text.TextUtils.isEmpty(visitRecord.visitAddress) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): android.text.TextUtils.isEmpty(visitRecord.visitAddress) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
