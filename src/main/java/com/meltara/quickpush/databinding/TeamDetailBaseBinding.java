/*
 * Holds the views of the team detail screen: four ConstraintLayouts, a RecyclerView, a
 * SwipeRefreshLayout, three plain Views and eight TextViews, all final and set once by the
 * constructor. Unlike LeaseHardwareBinding, it keeps no field for the bound MyTeamDetailBean and
 * has no getter for it. setTeamDetail is abstract, so both keeping the value and writing it into
 * the views fall to a subclass.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.clue.model.bean.MyTeamDetailBean;

/**
 * Base class for the generated binding class of activity_my_team_detail.
 */
public abstract class TeamDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final View addClueLineView;

    @NonNull
    public final ConstraintLayout clDayAddClue;

    @NonNull
    public final ConstraintLayout clDayVisitCustomer;

    @NonNull
    public final ConstraintLayout clTeamList;

    @NonNull
    public final ConstraintLayout clTitleData;

    @NonNull
    public final View bottomMenuLine;

    /**
     * Nothing here attaches an adapter or a layout manager, and without both the RecyclerView
     * shows no rows.
     */
    @NonNull
    public final RecyclerView rvTeamList;

    /**
     * Unlike the other fields with line in their names, this one is a SwipeRefreshLayout, so it
     * can take a refresh listener and show the refresh spinner.
     */
    @NonNull
    public final SwipeRefreshLayout centerMenuLine;

    @NonNull
    public final View clickTeamList;

    @NonNull
    public final TextView tvBdName;

    @NonNull
    public final TextView tvDayAddClue;

    @NonNull
    public final TextView tvDayAddClueCount;

    @NonNull
    public final TextView tvDayAddClueTitle;

    @NonNull
    public final TextView tvDayVisitCustomer;

    @NonNull
    public final TextView tvDayVisitCustomerCount;

    @NonNull
    public final TextView tvDayVisitCustomerTitle;

    @NonNull
    public final TextView tvTeamDetail;

    /**
     * Seventeen views are assigned by position; the three plain Views and the eight TextViews each
     * share a type, so swapping two of the same type compiles and binds the wrong view.
     */
    protected TeamDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View addClueLineView, ConstraintLayout clDayAddClue, ConstraintLayout clDayVisitCustomer,
            ConstraintLayout clTeamList, ConstraintLayout clTitleData, View bottomMenuLine,
            RecyclerView rvTeamList, SwipeRefreshLayout centerMenuLine, View clickTeamList, TextView tvBdName,
            TextView tvDayAddClue, TextView tvDayAddClueCount, TextView tvDayAddClueTitle,
            TextView tvDayVisitCustomer, TextView tvDayVisitCustomerCount, TextView tvDayVisitCustomerTitle,
            TextView tvTeamDetail) {
        super(bindingComponent, root, localFieldCount);
        this.addClueLineView = addClueLineView;
        this.clDayAddClue = clDayAddClue;
        this.clDayVisitCustomer = clDayVisitCustomer;
        this.clTeamList = clTeamList;
        this.clTitleData = clTitleData;
        this.bottomMenuLine = bottomMenuLine;
        this.rvTeamList = rvTeamList;
        this.centerMenuLine = centerMenuLine;
        this.clickTeamList = clickTeamList;
        this.tvBdName = tvBdName;
        this.tvDayAddClue = tvDayAddClue;
        this.tvDayAddClueCount = tvDayAddClueCount;
        this.tvDayAddClueTitle = tvDayAddClueTitle;
        this.tvDayVisitCustomer = tvDayVisitCustomer;
        this.tvDayVisitCustomerCount = tvDayVisitCustomerCount;
        this.tvDayVisitCustomerTitle = tvDayVisitCustomerTitle;
        this.tvTeamDetail = tvTeamDetail;
    }

    /**
     * This is the only bound value, and with no stored field or getter here, a subclass that needs
     * the bean later must keep it itself.
     */
    public abstract void setTeamDetail(@Nullable MyTeamDetailBean teamDetail);
}
