/*
 * Declares the abstract data-binding base for a store information layout. It keeps typed, final
 * references to the layout's views: form rows, rounded image slots, section containers, dividers,
 * labels, spacers, and a RecyclerView inside a ScrollView. It also holds the protected variables a
 * concrete binding reads. A subclass passes the root view and every child view, already found,
 * into the single constructor. That constructor hands the root and the field count to
 * ViewDataBinding before it stores the children. Data enters through the two abstract setters for
 * the store bean and the edit flag.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.ui.store.model.bean.StoreInfoBean;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;
import com.meltara.quickpush.widge.view.ShowRightDivisionView;

/**
 * Abstract, so a concrete binding supplies the layout-specific work. ViewDataBinding handles the
 * root view, and this class adds only the view handles and the variable fields.
 */
public abstract class StoreInfoBinding2 extends ViewDataBinding {

    protected Boolean editable;

    /**
     * Field for the click handler variable. It is protected so a concrete binding can read or
     * assign it.
     */
    protected ClickHandler presenter;

    protected StoreInfoBean storeInfo;

    @NonNull
    public final TextView titleText;

    /**
     * These are form rows: nine FormLineView fields here, plus ownerLine and contactLine further
     * down, eleven in all.
     */
    @NonNull
    public final FormLineView nameLine;

    @NonNull
    public final FormLineView addressLine;

    @NonNull
    public final FormLineView phoneLine;

    @NonNull
    public final FormLineView emailLine;

    @NonNull
    public final FormLineView categoryLine;

    @NonNull
    public final FormLineView hoursLine;

    @NonNull
    public final FormLineView rateLine;

    @NonNull
    public final FormLineView typeLine;

    @NonNull
    public final FormLineView remarkLine;

    //图片部分
    @NonNull
    public final RoundCornerImageView logoImage;

    @NonNull
    public final RoundCornerImageView coverImage;

    /**
     * Six numbered photo slots run from photoOneImage to photoSixImage. With logo, cover, license,
     * both ID sides, door and interior, there are thirteen RoundCornerImageView handles.
     */
    @NonNull
    public final RoundCornerImageView photoOneImage;

    @NonNull
    public final RoundCornerImageView photoTwoImage;

    @NonNull
    public final RoundCornerImageView photoThreeImage;

    @NonNull
    public final RoundCornerImageView photoFourImage;

    @NonNull
    public final RoundCornerImageView photoFiveImage;

    @NonNull
    public final RoundCornerImageView photoSixImage;

    @NonNull
    public final RoundCornerImageView licenseImage;

    @NonNull
    public final RoundCornerImageView idFrontImage;

    @NonNull
    public final RoundCornerImageView idBackImage;

    @NonNull
    public final RoundCornerImageView doorImage;

    @NonNull
    public final RoundCornerImageView interiorImage;

    /**
     * This RelativeLayout handle follows the image group. The constructor receives it at the same
     * position, between interiorImage and topDivider.
     */
    @NonNull
    public final RelativeLayout imageSection;


    //分隔线部分
    @NonNull
    public final View topDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * These two form rows are declared after the dividers. Their names match the
     * ShowRightDivisionView fields ownerDivision and contactDivision below.
     */
    @NonNull
    public final FormLineView ownerLine;

    @NonNull
    public final FormLineView contactLine;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final LinearLayout photoRow;

    @NonNull
    public final LinearLayout detailRow;

    @NonNull
    public final RelativeLayout nameSection;

    @NonNull
    public final RelativeLayout addressSection;

    @NonNull
    public final RelativeLayout phoneSection;

    @NonNull
    public final RelativeLayout emailSection;

    @NonNull
    public final RelativeLayout categorySection;

    @NonNull
    public final RelativeLayout hoursSection;

    /**
     * This is the only ConstraintLayout handle, so callers get ConstraintLayout methods on it
     * without a cast.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout infoSection;

    @NonNull
    public final RelativeLayout bottomSection;

    /**
     * This class sets no adapter or layout manager on this RecyclerView; whoever holds the binding
     * must supply them.
     */
    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final ShowRightDivisionView ownerDivision;

    @NonNull
    public final ShowRightDivisionView contactDivision;

    /**
     * Six TextView labels whose names match the six ...Section RelativeLayouts above.
     */
    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextView categoryLabel;

    @NonNull
    public final TextView hoursLabel;

    /**
     * Three spacers typed as plain View, so only View methods are reachable on them without a
     * cast.
     */
    @NonNull
    public final View firstSpacer;

    @NonNull
    public final View secondSpacer;

    @NonNull
    public final View thirdSpacer;

    /**
     * Arguments are positional and many share a type. Swapping two FormLineView or
     * RoundCornerImageView arguments still compiles but wires the wrong view to a field, so
     * callers must keep this exact order.
     */
    protected StoreInfoBinding2(DataBindingComponent bindComponent, View view, int localFieldCount,
                                TextView titleText,
                                FormLineView nameLine, FormLineView addressLine, FormLineView phoneLine,
                                FormLineView emailLine, FormLineView categoryLine, FormLineView hoursLine,
                                FormLineView rateLine, FormLineView typeLine, FormLineView remarkLine,
                                RoundCornerImageView logoImage, RoundCornerImageView coverImage, RoundCornerImageView photoOneImage, RoundCornerImageView photoTwoImage, RoundCornerImageView photoThreeImage, RoundCornerImageView photoFourImage, RoundCornerImageView photoFiveImage, RoundCornerImageView photoSixImage, RoundCornerImageView licenseImage, RoundCornerImageView idFrontImage, RoundCornerImageView idBackImage, RoundCornerImageView doorImage, RoundCornerImageView interiorImage,
                                RelativeLayout imageSection,
                                View topDivider, View middleDivider, View bottomDivider,
                                FormLineView ownerLine, FormLineView contactLine, View footerDivider,
                                LinearLayout headerRow, LinearLayout photoRow, LinearLayout detailRow, RelativeLayout nameSection, RelativeLayout addressSection, RelativeLayout phoneSection, RelativeLayout emailSection, RelativeLayout categorySection, RelativeLayout hoursSection, ConstraintLayout rootLayout, RelativeLayout infoSection, RelativeLayout bottomSection, RecyclerView photoList, ScrollView scrollContainer, ShowRightDivisionView ownerDivision, ShowRightDivisionView contactDivision,
                                TextView nameLabel, TextView addressLabel, TextView phoneLabel, TextView emailLabel, TextView categoryLabel, TextView hoursLabel,
                                View firstSpacer, View secondSpacer, View thirdSpacer) {
        // This call must come first, as Java requires. ViewDataBinding keeps the root view and
        // uses localFieldCount to size its table of watched observable values.
        super(bindComponent, view, localFieldCount);
        // Each argument is stored as given. A null argument would be stored as null despite the
        // field's @NonNull annotation.
        this.titleText = titleText;
        this.nameLine = nameLine;
        this.addressLine = addressLine;
        this.phoneLine = phoneLine;
        this.emailLine = emailLine;
        this.categoryLine = categoryLine;
        this.hoursLine = hoursLine;
        this.rateLine = rateLine;
        this.typeLine = typeLine;
        this.remarkLine = remarkLine;
        this.logoImage = logoImage;
        this.coverImage = coverImage;
        this.photoOneImage = photoOneImage;
        this.photoTwoImage = photoTwoImage;
        this.photoThreeImage = photoThreeImage;
        this.photoFourImage = photoFourImage;
        this.photoFiveImage = photoFiveImage;
        this.photoSixImage = photoSixImage;
        this.licenseImage = licenseImage;
        this.idFrontImage = idFrontImage;
        this.idBackImage = idBackImage;
        this.doorImage = doorImage;
        this.interiorImage = interiorImage;
        this.imageSection = imageSection;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.ownerLine = ownerLine;
        this.contactLine = contactLine;
        this.footerDivider = footerDivider;
        this.headerRow = headerRow;
        this.photoRow = photoRow;
        this.detailRow = detailRow;
        this.nameSection = nameSection;
        this.addressSection = addressSection;
        this.phoneSection = phoneSection;
        this.emailSection = emailSection;
        this.categorySection = categorySection;
        this.hoursSection = hoursSection;
        this.rootLayout = rootLayout;
        this.infoSection = infoSection;
        this.bottomSection = bottomSection;
        this.photoList = photoList;
        this.scrollContainer = scrollContainer;
        this.ownerDivision = ownerDivision;
        this.contactDivision = contactDivision;
        this.nameLabel = nameLabel;
        this.addressLabel = addressLabel;
        this.phoneLabel = phoneLabel;
        this.emailLabel = emailLabel;
        this.categoryLabel = categoryLabel;
        this.hoursLabel = hoursLabel;
        this.firstSpacer = firstSpacer;
        this.secondSpacer = secondSpacer;
        this.thirdSpacer = thirdSpacer;
    }

    /**
     * Implementations receive the store bean here, and null is a legal value they must accept.
     */
    public abstract void setStoreInfo(@Nullable StoreInfoBean storeInfo);

    /**
     * The flag arrives boxed, so callers may pass null as well as true or false.
     */
    public abstract void setEditable(@Nullable Boolean editable);
}
