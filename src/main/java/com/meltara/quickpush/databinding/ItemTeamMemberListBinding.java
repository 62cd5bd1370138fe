/*
 * Base type for a team-member row, holding its three view references plus the member and click
 * handler, which the subclass's setters fill.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean;
import com.meltara.quickpush.ui.presenter.ItemClickPresenter;

public abstract class ItemTeamMemberListBinding extends ViewDataBinding {
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ImageView checkIv;
    @NonNull
    public final TextView ownerName;

    /**
     * Set through setTeamMember in the subclass; it may be null.
     */
    protected TeamMemberBean teamMember;

    /**
     * Read by the subclass at click time, not during binding.
     */
    protected ItemClickPresenter handler;

    /**
     * localFieldCount goes to ViewDataBinding; the subclass passes 0.
     */
    protected ItemTeamMemberListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View bottomLine, ImageView checkIv, TextView ownerName) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLine = bottomLine;
        this.checkIv = checkIv;
        this.ownerName = ownerName;
    }
}
