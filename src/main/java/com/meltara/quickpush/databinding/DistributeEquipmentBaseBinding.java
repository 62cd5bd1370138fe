/*
 * Holds the views of the equipment distribution layout as final public fields, set once by the
 * constructor from views that are already located, so screens can use them directly. The
 * presenter, type and count variables are stored here as protected fields. A subclass supplies the
 * setters that store each value, mark it dirty and schedule a rebind that pushes it into the
 * views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;
import com.meltara.quickpush.widge.view.SelectedFormView;

public abstract class DistributeEquipmentBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout distributeButtonContainer;
    @NonNull
    public final ConstraintLayout recycleContainer;
    @NonNull
    public final TextView distributeCountView;
    @NonNull
    public final TextView distributeSnView;
    @NonNull
    public final ImageView distributeIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final LuRecyclerView listView;
    @NonNull
    public final SelectedFormView staffForm;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView emptyView;

    // variables
    protected ClickHandler presenter;
    /**
     * Read by the subclass when binding: 1 selects the distribute texts and any other value
     * selects the recycle texts; as an int field it starts at 0.
     */
    protected int type;
    /**
     * Shown as text in countView; emptyView is visible only while this is above 0.
     */
    protected int count;

    /**
     * localFieldCount is forwarded unchanged to ViewDataBinding as the number of observed fields.
     * Every view argument must already be resolved from the inflated layout, because the fields
     * are final and assigned only here.
     */
    protected DistributeEquipmentBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button confirmButton
            , ConstraintLayout distributeButtonContainer
            , ConstraintLayout recycleContainer
            , TextView distributeCountView
            , TextView distributeSnView
            , ImageView distributeIcon
            , View divider
            , LuRecyclerView listView
            , SelectedFormView staffForm
            , TextView countView
            , TextView emptyView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.distributeButtonContainer = distributeButtonContainer;
        this.recycleContainer = recycleContainer;
        this.distributeCountView = distributeCountView;
        this.distributeSnView = distributeSnView;
        this.distributeIcon = distributeIcon;
        this.divider = divider;
        this.listView = listView;
        this.staffForm = staffForm;
        this.countView = countView;
        this.emptyView = emptyView;
    }

    /**
     * Implementations store the value and request a rebind rather than touching the views
     * themselves.
     */
    public abstract void setCount(int count);

    public abstract void setType(int type);
}
