/*
 * Declares direct handles to a divider view and three text views of a team detail layout, plus the
 * team entry they display. Pushing a team into those views is left to a concrete subclass through
 * setTeam.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.clue.model.bean.MyTeamDetailBean;

public abstract class MyTeamDetailBinding extends ViewDataBinding {

    // 变量
    protected MyTeamDetailBean.X team;

    // view
    @NonNull
    public final View boardLineView;
    @NonNull
    public final TextView ownerName;
    @NonNull
    public final TextView clueCount;
    @NonNull
    public final TextView visitRecordCount;

    protected MyTeamDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View boardLineView, TextView ownerName, TextView clueCount, TextView visitRecordCount) {
        super(bindingComponent, root, localFieldCount);
        this.boardLineView = boardLineView;
        this.ownerName = ownerName;
        this.clueCount = clueCount;
        this.visitRecordCount = visitRecordCount;
    }

    /**
     * Null is accepted; the shown implementation then shows no owner name and a count of "0" in
     * both count views.
     */
    public abstract void setTeam(@Nullable MyTeamDetailBean.X team);

}
