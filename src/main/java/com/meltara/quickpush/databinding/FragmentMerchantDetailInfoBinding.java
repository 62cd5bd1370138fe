/*
 * Abstract binding base for a merchant detail layout. It holds the layout's sections, form lines,
 * logo, texts, dividers and division views as public final fields, plus two protected variables, a
 * ClickHandler and a MerchantDetailBean. A subclass finds the views and passes them through the
 * constructor, which stores each one in the field of the same name. The subclass also implements
 * setMerchantDetail, the one abstract method declared here, and getMerchantDetail returns whatever
 * is in the field.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.merchant.model.bean.MerchantDetailBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ShowRightDivisionView;

public abstract class FragmentMerchantDetailInfoBinding extends ViewDataBinding {

    // variables
    protected ClickHandler handler;
    /**
     * Java's field default is null, so getMerchantDetail returns null until something assigns this
     * field.
     */
    protected MerchantDetailBean merchantDetail;

    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout accountLayout;
    @NonNull
    public final FormLineView addressLine;
    @NonNull
    public final FormLineView areaLine;
    @NonNull
    public final ConstraintLayout bankInfoLayout;
    @NonNull
    public final FormLineView bankLine;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ConstraintLayout basicInfoLayout;
    @NonNull
    public final FormLineView cardLine;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final FormLineView contactLine;
    @NonNull
    public final ConstraintLayout contactLayout;
    @NonNull
    public final FormLineView emailLine;
    @NonNull
    public final FormLineView extraLine;
    /**
     * The seven ShowRightDivisionView fields arrive in the constructor in order from first to
     * seventh, not in the order they are declared here.
     */
    @NonNull
    public final ShowRightDivisionView fifthDivision;
    @NonNull
    public final ShowRightDivisionView firstDivision;
    @NonNull
    public final ShowRightDivisionView fourthDivision;
    @NonNull
    public final FormLineView idLine;
    @NonNull
    public final FormLineView levelLine;
    @NonNull
    public final FormLineView licenseLine;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final FormLineView nameLine;
    @NonNull
    public final ShowRightDivisionView secondDivision;
    @NonNull
    public final ConstraintLayout shopInfoLayout;
    @NonNull
    public final ShowRightDivisionView sixthDivision;
    @NonNull
    public final FormLineView phoneLine;
    @NonNull
    public final ShowRightDivisionView seventhDivision;
    @NonNull
    public final FormLineView remarkLine;
    @NonNull
    public final FormLineView scopeLine;
    @NonNull
    public final FormLineView statusLine;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final FormLineView taxLine;
    @NonNull
    public final ShowRightDivisionView thirdDivision;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final FormLineView typeLine;

    /**
     * Parameters come grouped by type: five layouts, seventeen form lines, the logo, seven
     * divisions, four texts and two dividers. Many share a type, so two same-typed views passed in
     * swapped order still compile but land in the wrong fields. A subclass must follow this
     * parameter order, not the field order above.
     */
    protected FragmentMerchantDetailInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout basicInfoLayout
            , ConstraintLayout shopInfoLayout
            , ConstraintLayout bankInfoLayout
            , ConstraintLayout accountLayout
            , ConstraintLayout contactLayout
            , FormLineView nameLine
            , FormLineView phoneLine
            , FormLineView addressLine
            , FormLineView emailLine
            , FormLineView bankLine
            , FormLineView cardLine
            , FormLineView idLine
            , FormLineView licenseLine
            , FormLineView taxLine
            , FormLineView contactLine
            , FormLineView remarkLine
            , FormLineView statusLine
            , FormLineView typeLine
            , FormLineView levelLine
            , FormLineView areaLine
            , FormLineView scopeLine
            , FormLineView extraLine
            , ImageView logoImage
            , ShowRightDivisionView firstDivision
            , ShowRightDivisionView secondDivision
            , ShowRightDivisionView thirdDivision
            , ShowRightDivisionView fourthDivision
            , ShowRightDivisionView fifthDivision
            , ShowRightDivisionView sixthDivision
            , ShowRightDivisionView seventhDivision
            , TextView titleText
            , TextView nameText
            , TextView codeText
            , TextView statusText
            , View topDivider
            , View bottomDivider
    ) {
        // localFieldCount goes straight to ViewDataBinding, which uses it as the number of
        // observable fields this binding watches.
        super(bindingComponent, root, localFieldCount);
        // Each field is final and is set only here, taking the passed reference as it is.
        this.basicInfoLayout = basicInfoLayout;
        this.shopInfoLayout = shopInfoLayout;
        this.bankInfoLayout = bankInfoLayout;
        this.accountLayout = accountLayout;
        this.contactLayout = contactLayout;
        this.nameLine = nameLine;
        this.phoneLine = phoneLine;
        this.addressLine = addressLine;
        this.emailLine = emailLine;
        this.bankLine = bankLine;
        this.cardLine = cardLine;
        this.idLine = idLine;
        this.licenseLine = licenseLine;
        this.taxLine = taxLine;
        this.contactLine = contactLine;
        this.remarkLine = remarkLine;
        this.statusLine = statusLine;
        this.typeLine = typeLine;
        this.levelLine = levelLine;
        this.areaLine = areaLine;
        this.scopeLine = scopeLine;
        this.extraLine = extraLine;
        this.logoImage = logoImage;
        this.firstDivision = firstDivision;
        this.secondDivision = secondDivision;
        this.thirdDivision = thirdDivision;
        this.fourthDivision = fourthDivision;
        this.fifthDivision = fifthDivision;
        this.sixthDivision = sixthDivision;
        this.seventhDivision = seventhDivision;
        this.titleText = titleText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.statusText = statusText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Accepts null; how the bean is stored and applied to the views is left to the subclass.
     */
    public abstract void setMerchantDetail(@Nullable MerchantDetailBean merchantDetail);

    @Nullable
    public MerchantDetailBean getMerchantDetail() {
        return this.merchantDetail;
    }

}
