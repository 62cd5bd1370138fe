/*
 * Declares the view references of a visit record item layout and the VisitRecordBean it shows, on
 * top of ViewDataBinding from Android data binding. ItemVisitRecordBindingImpl passes the views
 * from its mapped slot array into the constructor, where each is assigned once. The same subclass
 * writes visitRecord in its setter before reading it in executeBindings.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.clue.model.bean.VisitRecordBean;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

public abstract class ItemVisitRecordBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final RoundCornerImageView photo;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final RoundCornerImageView thumbnail;
    @NonNull
    public final RoundCornerImageView snapshot;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView detailText;

    /**
     * Written by the subclass setter and read in executeBindings; null is allowed and binds null
     * values.
     */
    protected VisitRecordBean visitRecord;

    /**
     * localFieldCount goes straight to ViewDataBinding; the view parameters are positional, so the
     * subclass casts must list them in this order.
     */
    protected ItemVisitRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageView avatar, RoundCornerImageView photo, ImageView statusIcon, RoundCornerImageView thumbnail, RoundCornerImageView snapshot, TextView nameText, TextView timeText, TextView statusText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.avatar = avatar;
        this.photo = photo;
        this.statusIcon = statusIcon;
        this.thumbnail = thumbnail;
        this.snapshot = snapshot;
        this.nameText = nameText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.detailText = detailText;
    }

}
