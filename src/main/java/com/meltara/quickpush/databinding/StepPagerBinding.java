/*
 * Declares the binding for a layout with five StepSelectView steps, a divider and a
 * NoScrollViewPager, keeping each as a final field set once in the constructor.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.StepSelectView;
import com.meltara.quickpush.widge.viewGroup.NoScrollViewPager;

public abstract class StepPagerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final StepSelectView stepFirst;
    @NonNull
    public final StepSelectView stepSecond;
    @NonNull
    public final View divider;
    @NonNull
    public final StepSelectView stepThird;
    @NonNull
    public final StepSelectView stepFourth;
    @NonNull
    public final StepSelectView stepFifth;
    @NonNull
    public final NoScrollViewPager pager;
    /**
     * Protected so subclasses can set and read it; stays null until one does.
     */
    protected ClickHandler clickHandler;

    /**
     * Receives the views a subclass has already found, and passes the root and the count of
     * observable slots on to ViewDataBinding.
     */
    protected StepPagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout
            , StepSelectView stepFirst, StepSelectView stepSecond, View divider, StepSelectView stepThird
            , StepSelectView stepFourth, StepSelectView stepFifth, NoScrollViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.stepFirst = stepFirst;
        this.stepSecond = stepSecond;
        this.divider = divider;
        this.stepThird = stepThird;
        this.stepFourth = stepFourth;
        this.stepFifth = stepFifth;
        this.pager = pager;
    }
}
