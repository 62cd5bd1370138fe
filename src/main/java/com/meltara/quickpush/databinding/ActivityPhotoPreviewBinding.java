/*
 * Abstract binding for a photo preview screen that exposes a product image, name, price and count
 * texts, and a bottom RelativeLayout as public final fields. It declares no variables. A concrete
 * subclass finds the views and passes them to the constructor, which forwards the rest to
 * ViewDataBinding.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ActivityPhotoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView countText;

    protected ActivityPhotoPreviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     TextView nameText, ImageView productImage, TextView priceText,
                                     RelativeLayout bottomLayout, TextView countText) {
        // localFieldCount is the number of observed fields; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.productImage = productImage;
        this.priceText = priceText;
        this.bottomLayout = bottomLayout;
        this.countText = countText;
    }
}
