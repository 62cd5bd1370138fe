/*
 * Holds typed references to the clue details screen's views and the three values that screen
 * shows: a sea type, the clue details and a click handler. A subclass maps the layout's views into
 * an array and passes them to the constructor in parameter order, so each argument position must
 * match the cast at that position. The setters are abstract; the subclass stores the value in the
 * protected field, marks it dirty and requests a rebind, and the getters read those fields back.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.clue.model.bean.ClueDetailsBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

/**
 * Base class for the generated binding class of activity_clue_details.
 */
public abstract class ActivityClueDetailsBinding extends ViewDataBinding {

    /**
     * Each public view field is assigned exactly once in the constructor; some have no bound value
     * and exist only so callers can reach the view by name.
     */
    @NonNull
    public final ConstraintLayout clClueBottom;

    @NonNull
    public final ConstraintLayout clClueDetailsClueOperation;

    @NonNull
    public final ConstraintLayout clClueDetailsShop;

    @NonNull
    public final ConstraintLayout clClueDetailsVisitRecord;

    @NonNull
    public final ConstraintLayout clClueRecord;

    @NonNull
    public final TextView clueAddressHint;

    /**
     * Hidden together with tvClueVisitAddress only when the visit address is an empty string; a
     * null address leaves both visible.
     */
    @NonNull
    public final ImageView ivClueVisitAddress;

    @NonNull
    public final View clueBottomMiddleLine;

    @NonNull
    public final TextView tvClueVisitContent;

    @NonNull
    public final TextView clueOperationHint;

    @NonNull
    public final ImageView ivClueAddressLocation;

    /**
     * The three picture views load their images from the visit record's picture values through
     * ImageBindings.loadImage, and their clicks go to actionListener.
     */
    @NonNull
    public final RoundCornerImageView ivClueVisitPicOne;

    @NonNull
    public final RoundCornerImageView ivClueVisitPicThree;

    @NonNull
    public final RoundCornerImageView ivClueVisitPicTwo;

    @NonNull
    public final ImageView ivClueShopAction;

    @NonNull
    public final ImageView ivClueOpenMerchant;

    @NonNull
    public final ImageView ivClueShopEdit;

    @NonNull
    public final ImageView ivClueVisitRecordMore;

    @NonNull
    public final ImageView ivClueWriteVisitRecord;

    /**
     * Shares clClueBottom's visibility: both are visible only when seaType is 1.
     */
    @NonNull
    public final View lineClueBottom;

    @NonNull
    public final RelativeLayout rlClueOpenMerchant;

    @NonNull
    public final RelativeLayout rlClueWriteVisitRecord;

    @NonNull
    public final TextView tvClueShopAddress;

    @NonNull
    public final TextView tvClueVisitAddress;

    @NonNull
    public final TextView tvClueShopName;

    @NonNull
    public final TextView tvClueLinkman;

    @NonNull
    public final TextView tvClueOperator;

    @NonNull
    public final TextView tvClueOperateTime;

    @NonNull
    public final TextView tvClueShopAction;

    @NonNull
    public final TextView tvClueVisitRecordMore;

    @NonNull
    public final TextView tvClueVisitor;

    @NonNull
    public final TextView tvClueVisitTime;

    @NonNull
    public final TextView tvOpenMerchant;

    /**
     * Shows text built from the position_name string resource and the first contact's position
     * name, or an empty string when the contact list is null or empty.
     */
    @NonNull
    public final TextView tvCluePositionName;

    @NonNull
    public final TextView tvWriteVisitRecord;

    @NonNull
    public final TextView visitRecordHint;

    /**
     * Only the value 1 shows the bottom bar; any other value, including the default 0, hides it.
     */
    protected int seaType;

    /**
     * A null value makes the subclass clear every detail text to null and treat the visit record
     * count as zero.
     */
    protected ClueDetailsBean details;

    /**
     * Read when a click happens rather than at bind time; while it is null, clicks on the wired
     * views do nothing.
     */
    protected ClickHandler actionListener;

    /**
     * The subclass passes 0 for localFieldCount because it observes no fields, and passes the
     * views in the order of its casts.
     */
    protected ActivityClueDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout clClueBottom, ConstraintLayout clClueDetailsClueOperation,
            ConstraintLayout clClueDetailsShop, ConstraintLayout clClueDetailsVisitRecord,
            ConstraintLayout clClueRecord, TextView clueAddressHint, ImageView ivClueVisitAddress,
            View clueBottomMiddleLine, TextView tvClueVisitContent, TextView clueOperationHint,
            ImageView ivClueAddressLocation, RoundCornerImageView ivClueVisitPicOne,
            RoundCornerImageView ivClueVisitPicThree, RoundCornerImageView ivClueVisitPicTwo,
            ImageView ivClueShopAction, ImageView ivClueOpenMerchant, ImageView ivClueShopEdit,
            ImageView ivClueVisitRecordMore, ImageView ivClueWriteVisitRecord, View lineClueBottom,
            RelativeLayout rlClueOpenMerchant, RelativeLayout rlClueWriteVisitRecord, TextView tvClueShopAddress,
            TextView tvClueVisitAddress, TextView tvClueShopName, TextView tvClueLinkman, TextView tvClueOperator,
            TextView tvClueOperateTime, TextView tvClueShopAction, TextView tvClueVisitRecordMore,
            TextView tvClueVisitor, TextView tvClueVisitTime, TextView tvOpenMerchant, TextView tvCluePositionName,
            TextView tvWriteVisitRecord, TextView visitRecordHint) {
        super(bindingComponent, root, localFieldCount);
        this.clClueBottom = clClueBottom;
        this.clClueDetailsClueOperation = clClueDetailsClueOperation;
        this.clClueDetailsShop = clClueDetailsShop;
        this.clClueDetailsVisitRecord = clClueDetailsVisitRecord;
        this.clClueRecord = clClueRecord;
        this.clueAddressHint = clueAddressHint;
        this.ivClueVisitAddress = ivClueVisitAddress;
        this.clueBottomMiddleLine = clueBottomMiddleLine;
        this.tvClueVisitContent = tvClueVisitContent;
        this.clueOperationHint = clueOperationHint;
        this.ivClueAddressLocation = ivClueAddressLocation;
        this.ivClueVisitPicOne = ivClueVisitPicOne;
        this.ivClueVisitPicThree = ivClueVisitPicThree;
        this.ivClueVisitPicTwo = ivClueVisitPicTwo;
        this.ivClueShopAction = ivClueShopAction;
        this.ivClueOpenMerchant = ivClueOpenMerchant;
        this.ivClueShopEdit = ivClueShopEdit;
        this.ivClueVisitRecordMore = ivClueVisitRecordMore;
        this.ivClueWriteVisitRecord = ivClueWriteVisitRecord;
        this.lineClueBottom = lineClueBottom;
        this.rlClueOpenMerchant = rlClueOpenMerchant;
        this.rlClueWriteVisitRecord = rlClueWriteVisitRecord;
        this.tvClueShopAddress = tvClueShopAddress;
        this.tvClueVisitAddress = tvClueVisitAddress;
        this.tvClueShopName = tvClueShopName;
        this.tvClueLinkman = tvClueLinkman;
        this.tvClueOperator = tvClueOperator;
        this.tvClueOperateTime = tvClueOperateTime;
        this.tvClueShopAction = tvClueShopAction;
        this.tvClueVisitRecordMore = tvClueVisitRecordMore;
        this.tvClueVisitor = tvClueVisitor;
        this.tvClueVisitTime = tvClueVisitTime;
        this.tvOpenMerchant = tvOpenMerchant;
        this.tvCluePositionName = tvCluePositionName;
        this.tvWriteVisitRecord = tvWriteVisitRecord;
        this.visitRecordHint = visitRecordHint;
    }

    /**
     * Implemented by storing the value, setting dirty bit 0x1 and notifying property 5 before a
     * rebind is requested.
     */
    public abstract void setSeaType(int seaType);

    /**
     * Returns the stored value at once, even before the views reflect it.
     */
    public int getSeaType() {
        return seaType;
    }

    /**
     * The subclass sets dirty bit 0x2 and notifies property 14, which makes the next pass refresh
     * every detail view together.
     */
    public abstract void setClueDetails(@Nullable ClueDetailsBean details);

    @Nullable
    public ClueDetailsBean getClueDetails() {
        return details;
    }

    /**
     * The subclass sets bit 0x4 and notifies property 16; no views are rewired, since the
     * callbacks read the field at click time.
     */
    public abstract void setActionListener(@Nullable ClickHandler actionListener);

    @Nullable
    public ClickHandler getActionListener() {
        return actionListener;
    }
}
