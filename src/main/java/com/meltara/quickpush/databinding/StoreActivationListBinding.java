package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.bankCardEnter.model.bean.StoreActivationListInfo;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

/**
 * Base for a store activation list row. The view fields are final and set once from the inflated
 * layout, so the info bean and the position are the only state that changes.
 */
public abstract class StoreActivationListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RoundCornerImageView logoImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView detailText;
    protected StoreActivationListInfo storeActivationListInfo;
    /**
     * A plain int with no null state; the subclass decides how the position is used in binding.
     */
    protected int position;

    protected StoreActivationListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleText
        , RoundCornerImageView logoImage
        , LinearLayout contentLayout
        , TextView nameText
        , TextView statusText
        , TextView timeText
        , TextView detailText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.detailText = detailText;
    }
    /**
     * Null is allowed, and the row then has no info to bind.
     */
    public abstract void setStoreActivationListInfo(@Nullable StoreActivationListInfo storeActivationListInfo);
    public abstract void setPosition(int position);

}
