/*
 * Holds fixed references to a statistics screen: a row container, two cards, six icons and three
 * count texts. It also holds two variables, a count bean and a click handler. The views arrive
 * through one constructor and never change. The count bean is set through an abstract setter that
 * each concrete subclass must supply, while the click handler field has no setter in this class.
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

import com.meltara.quickpush.ui.hardware.model.bean.HardwareManagerCountBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class ActivityHardwareManagerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout statsRow;
    @NonNull
    public final ConstraintLayout leftCard;
    @NonNull
    public final ConstraintLayout rightCard;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final ImageView iconSix;
    @NonNull
    public final TextView countOne;
    @NonNull
    public final TextView countTwo;
    @NonNull
    public final TextView countThree;
    /**
     * Data object set by the subclass through setHardwareManagerCount; it may be null.
     */
    protected HardwareManagerCountBean hardwareManagerCount;
    protected ClickHandler presenter;

    protected ActivityHardwareManagerBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            ConstraintLayout statsRow, ConstraintLayout leftCard, ConstraintLayout rightCard,
            ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
            ImageView iconFive, ImageView iconSix, TextView countOne, TextView countTwo,
            TextView countThree) {
        super(bindingComponent, view, localFieldCount);
        this.statsRow = statsRow;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.countOne = countOne;
        this.countTwo = countTwo;
        this.countThree = countThree;
    }

    /**
     * Abstract so that each concrete binding decides how the bean is stored and applied. The
     * parameter is nullable.
     */
    public abstract void setHardwareManagerCount(@Nullable HardwareManagerCountBean hardwareManagerCount);
}
