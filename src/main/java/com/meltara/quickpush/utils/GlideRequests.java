/*
 * RequestManager subclass that hands out GlideRequestBuilder instead of the plain builder and
 * keeps its default options as GlideRequestOptions. Overriding as(Class) to call createBuilder is
 * what lets the base asBitmap, asDrawable and load methods return a builder that the typed methods
 * here can cast.
 */
package com.meltara.quickpush.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * description：返回GlideRequestBuilder的请求管理类
 *
 */

public class GlideRequests extends RequestManager {
    @Override
    @SuppressWarnings("unchecked")
    public RequestBuilder as(Class resourceClass) {
        // Every builder made through the base class passes through here, so all of them are
        // GlideRequestBuilder.
        return createBuilder(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable Integer value) {
        // loadResource calls super.load, so this override does not call itself.
        return loadResource(value);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable String string) {
        return loadUrl(string);
    }

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                         Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public <ResourceType> GlideRequestBuilder<ResourceType> createBuilder(
            Class<ResourceType> resourceClass) {
        // glide and context are fields inherited from RequestManager; this manager becomes the
        // builder's owner.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The cast holds only if the base method creates its builder through as(Class), which is
        // overridden above to call createBuilder.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadUrl(@Nullable String string) {
        // Goes through super.load, which builds through as(Class) and so yields a
        // GlideRequestBuilder.
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadResource(@Nullable Integer value) {
        return (GlideRequestBuilder<Drawable>) super.load(value);
    }

    // 统一使用GlideRequestOptions
    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options that are already of this class are stored as given. Any other kind is copied
        // into a new GlideRequestOptions through apply, so the stored options always have the
        // typed methods.
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }
}
