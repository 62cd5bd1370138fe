/*
 * Declares the views of an address screen along with its presenter variable: a clearable text
 * field, two images, a map view, two containers and two texts. A subclass passes the views in once
 * through the constructor and wires the presenter to a click.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.ClearEditText;

public abstract class ActivityStoreAddressBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final ClearEditText editAddress;
    @NonNull
    public final android.widget.ImageView imageViewLeft;
    /**
     * imageViewRight is the one view the subclass gives a click listener, and that listener
     * forwards to mPresenter.
     */
    @NonNull
    public final android.widget.ImageView imageViewRight;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RelativeLayout relativeAddressInput;
    @NonNull
    public final RelativeLayout relativeMapExample;
    @NonNull
    public final TextView textViewTop;
    @NonNull
    public final TextView textViewAddress;
    // variables
    protected ClickHandler mPresenter;

    /**
     * Each view argument lands in the field of the same name, so callers must keep this order; two
     * ImageViews or two RelativeLayouts passed in swapped order would still compile.
     */
    protected ActivityStoreAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ClearEditText editAddress
        , android.widget.ImageView imageViewLeft
        , android.widget.ImageView imageViewRight
        , MapView mapView
        , RelativeLayout relativeAddressInput
        , RelativeLayout relativeMapExample
        , TextView textViewTop
        , TextView textViewAddress
        ) {
        super(bindingComponent, root, localFieldCount);
        this.editAddress = editAddress;
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.mapView = mapView;
        this.relativeAddressInput = relativeAddressInput;
        this.relativeMapExample = relativeMapExample;
        this.textViewTop = textViewTop;
        this.textViewAddress = textViewAddress;
    }
}
