/*
 * Holds seven views of a front-and-back photo layout as public final fields, plus a protected
 * StoreInfoBean that nothing in this class reads or writes. A subclass constructor supplies the
 * views and decides how the bean is bound to them.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.meltara.quickpush.ui.store.model.bean.StoreInfoBean;

public abstract class StorePhotoBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.meltara.quickpush.widge.view.RoundCornerImageView frontPhotoView;
    @NonNull
    public final com.meltara.quickpush.widge.view.RoundCornerImageView backPhotoView;
    @NonNull
    public final android.widget.RelativeLayout frontLayout;
    @NonNull
    public final android.widget.RelativeLayout backLayout;
    @NonNull
    public final com.meltara.quickpush.widge.view.ImageUploadView frontUpload;
    @NonNull
    public final com.meltara.quickpush.widge.view.ImageUploadView backUpload;
    // variables
    protected  StoreInfoBean storeInfo;

    /**
     * The arguments are positional. The two RoundCornerImageViews, the two RelativeLayouts and the
     * two ImageUploadViews each share a type, so swapping either member of a pair still compiles
     * and puts the wrong view in a field.
     */
    protected StorePhotoBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout rootLayout
        , com.meltara.quickpush.widge.view.RoundCornerImageView frontPhotoView
        , com.meltara.quickpush.widge.view.RoundCornerImageView backPhotoView
        , android.widget.RelativeLayout frontLayout
        , android.widget.RelativeLayout backLayout
        , com.meltara.quickpush.widge.view.ImageUploadView frontUpload
        , com.meltara.quickpush.widge.view.ImageUploadView backUpload
        ) {
        // localFieldCount must reach ViewDataBinding first, since the superclass constructor runs
        // before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frontPhotoView = frontPhotoView;
        this.backPhotoView = backPhotoView;
        this.frontLayout = frontLayout;
        this.backLayout = backLayout;
        this.frontUpload = frontUpload;
        this.backUpload = backUpload;
    }

}
