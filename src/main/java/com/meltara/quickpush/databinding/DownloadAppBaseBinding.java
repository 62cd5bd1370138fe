/*
 * Holds the layout's two image views, downloadAppBottom and qrCodeImage, as final public fields
 * assigned once by the constructor; no binding variables are declared.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

public abstract class DownloadAppBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView downloadAppBottom;
    @NonNull
    public final ImageView qrCodeImage;

    /**
     * localFieldCount is forwarded to ViewDataBinding unchanged, and both views must already be
     * located.
     */
    protected DownloadAppBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView downloadAppBottom
            , ImageView qrCodeImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.downloadAppBottom = downloadAppBottom;
        this.qrCodeImage = qrCodeImage;
    }
}
