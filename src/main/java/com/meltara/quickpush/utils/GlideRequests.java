package com.meltara.quickpush.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e_2;

/**
 * description：返回GlideRequestBuilder的请求管理类
 *
 */

public class GlideRequests extends com.bumptech.glide.l {
    /**
     * Every override forwards to a typed method, so builders made by this manager come from
     * createBuilder.
     */
    @Override
    @SuppressWarnings("unchecked")
    public com.bumptech.glide.k a(Class resourceClass) {
        return createBuilder(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.k a(@Nullable Integer value) {
        return loadResource(value);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.k a(@Nullable String string) {
        return loadUrl(string);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.k f() {
        return asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.k g() {
        return asDrawable();
    }

    public GlideRequests(e_2 glide, com.bumptech.glide.manager.h lifecycle, com.bumptech.glide.manager.m treeNode,
                         Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public <ResourceType> GlideRequestBuilder<ResourceType> createBuilder(
            Class<ResourceType> resourceClass) {
        // Passes this manager itself as the request manager of the new builder.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The cast holds only if the base method creates its builder through a(Class), which is
        // overridden above to call createBuilder.
        return (GlideRequestBuilder<Bitmap>) super.f();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.g();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadUrl(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.a(string);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> loadResource(@Nullable Integer value) {
        return (GlideRequestBuilder<Drawable>) super.a(value);
    }

    // 统一使用GlideRequestOptions
    @Override
    protected void a(com.bumptech.glide.e.e requestOptions) {
        // Keeps stored options of type GlideRequestOptions: a plain instance is copied into a new
        // GlideRequestOptions through apply, keeping its settings.
        if (requestOptions instanceof GlideRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new GlideRequestOptions().apply(requestOptions));
        }
    }
}
