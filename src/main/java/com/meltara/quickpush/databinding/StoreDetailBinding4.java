/*
 * Abstract base binding for a store detail screen. It holds public final references to the
 * layout's form rows, rounded images, dividers, containers, scroll view and text views, plus two
 * protected variables, a click handler and a StoreDetailBean. A concrete subclass locates the
 * views, passes them to the constructor in a fixed order and implements the two abstract setters
 * through which the variables are set.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.ui.merchant.model.bean.StoreDetailBean;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;
import com.meltara.quickpush.widge.view.ShowRightDivisionView;

public abstract class StoreDetailBinding4 extends ViewDataBinding {
    /**
     * Each view field is assigned once from the constructor argument of the same name and never
     * changes, so callers can keep the reference for the life of the binding.
     */
    @NonNull
    public final FormLineView formLineOne;
    @NonNull
    public final FormLineView formLineTwo;
    @NonNull
    public final FormLineView formLineThree;
    @NonNull
    public final FormLineView formLineFour;
    @NonNull
    public final FormLineView formLineFive;
    @NonNull
    public final FormLineView formLineSix;
    @NonNull
    public final FormLineView formLineSeven;
    @NonNull
    public final FormLineView formLineEight;
    @NonNull
    public final FormLineView formLineNine;
    @NonNull
    public final FormLineView formLineTen;
    @NonNull
    public final FormLineView formLineEleven;
    @NonNull
    public final FormLineView formLineTwelve;
    @NonNull
    public final FormLineView formLineThirteen;
    /**
     * imageOne to imageTen follow the thirteen form rows both here and in the constructor's
     * parameters.
     */
    @NonNull
    public final RoundCornerImageView imageOne;
    @NonNull
    public final RoundCornerImageView imageTwo;
    @NonNull
    public final RoundCornerImageView imageThree;
    @NonNull
    public final RoundCornerImageView imageFour;
    @NonNull
    public final RoundCornerImageView imageFive;
    @NonNull
    public final RoundCornerImageView imageSix;
    @NonNull
    public final RoundCornerImageView imageSeven;
    @NonNull
    public final RoundCornerImageView imageEight;
    @NonNull
    public final RoundCornerImageView imageNine;
    @NonNull
    public final RoundCornerImageView imageTen;
    @NonNull
    public final View viewOne;
    @NonNull
    public final View viewTwo;
    /**
     * formLineFourteen is declared between viewTwo and viewThree, not after formLineThirteen, and
     * the constructor expects it in that same position.
     */
    @NonNull
    public final FormLineView formLineFourteen;
    @NonNull
    public final View viewThree;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final RelativeLayout relativeLayoutOne;
    @NonNull
    public final RelativeLayout relativeLayoutTwo;
    @NonNull
    public final RelativeLayout relativeLayoutThree;
    @NonNull
    public final RelativeLayout relativeLayoutFour;
    @NonNull
    public final RelativeLayout relativeLayoutFive;
    @NonNull
    public final ShowRightDivisionView divisionOne;
    @NonNull
    public final ShowRightDivisionView divisionTwo;
    /**
     * formLineFifteen likewise sits between divisionTwo and divisionThree in both the field list
     * and the parameter list.
     */
    @NonNull
    public final FormLineView formLineFifteen;
    @NonNull
    public final ShowRightDivisionView divisionThree;
    @NonNull
    public final ShowRightDivisionView divisionFour;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    /**
     * Protected so the subclass's setters and bindings can read them; both start null until a
     * setter runs.
     */
    protected com.meltara.quickpush.ui.presenter.ClickHandler presenter;
    protected StoreDetailBean storeDetail;

    /**
     * Parameter order equals the declaration order above. Runs of one type, such as thirteen
     * FormLineView or ten RoundCornerImageView in a row, mean a misplaced argument compiles and
     * binds the wrong view, so a subclass must pass its cast slots in exactly this sequence.
     */
    protected StoreDetailBinding4(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FormLineView formLineOne
        , FormLineView formLineTwo
        , FormLineView formLineThree
        , FormLineView formLineFour
        , FormLineView formLineFive
        , FormLineView formLineSix
        , FormLineView formLineSeven
        , FormLineView formLineEight
        , FormLineView formLineNine
        , FormLineView formLineTen
        , FormLineView formLineEleven
        , FormLineView formLineTwelve
        , FormLineView formLineThirteen
        , RoundCornerImageView imageOne
        , RoundCornerImageView imageTwo
        , RoundCornerImageView imageThree
        , RoundCornerImageView imageFour
        , RoundCornerImageView imageFive
        , RoundCornerImageView imageSix
        , RoundCornerImageView imageSeven
        , RoundCornerImageView imageEight
        , RoundCornerImageView imageNine
        , RoundCornerImageView imageTen
        , View viewOne
        , View viewTwo
        , FormLineView formLineFourteen
        , View viewThree
        , LinearLayout layoutOne
        , LinearLayout layoutTwo
        , LinearLayout layoutThree
        , RelativeLayout relativeLayoutOne
        , RelativeLayout relativeLayoutTwo
        , RelativeLayout relativeLayoutThree
        , RelativeLayout relativeLayoutFour
        , RelativeLayout relativeLayoutFive
        , ShowRightDivisionView divisionOne
        , ShowRightDivisionView divisionTwo
        , FormLineView formLineFifteen
        , ShowRightDivisionView divisionThree
        , ShowRightDivisionView divisionFour
        , ScrollView scrollView
        , TextView textOne
        , TextView textTwo
    ) {
        // super must run before the final fields are assigned, as Java requires; _localFieldCount
        // goes through unchanged to size the parent's observed-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.formLineOne = formLineOne;
        this.formLineTwo = formLineTwo;
        this.formLineThree = formLineThree;
        this.formLineFour = formLineFour;
        this.formLineFive = formLineFive;
        this.formLineSix = formLineSix;
        this.formLineSeven = formLineSeven;
        this.formLineEight = formLineEight;
        this.formLineNine = formLineNine;
        this.formLineTen = formLineTen;
        this.formLineEleven = formLineEleven;
        this.formLineTwelve = formLineTwelve;
        this.formLineThirteen = formLineThirteen;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.imageTen = imageTen;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.formLineFourteen = formLineFourteen;
        this.viewThree = viewThree;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.relativeLayoutOne = relativeLayoutOne;
        this.relativeLayoutTwo = relativeLayoutTwo;
        this.relativeLayoutThree = relativeLayoutThree;
        this.relativeLayoutFour = relativeLayoutFour;
        this.relativeLayoutFive = relativeLayoutFive;
        this.divisionOne = divisionOne;
        this.divisionTwo = divisionTwo;
        this.formLineFifteen = formLineFifteen;
        this.divisionThree = divisionThree;
        this.divisionFour = divisionFour;
        this.scrollView = scrollView;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }
    /**
     * In AuthorizationBindingImpl the matching setter stores the value, sets a dirty bit and
     * requests a rebind, while CardAuthPersonBindingImpl only stores it, so the implementation
     * decides whether a new presenter causes a rebind.
     */
    public abstract void setPresenter(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler presenter);
    public abstract void setStoreDetail(@Nullable StoreDetailBean storeDetail);
}
