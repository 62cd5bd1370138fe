package com.meltara.quickpush.utils;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.e_2;

/**
 * description：请求构建器，各方法返回本类类型以便链式调用
 *
 */

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.k<TranscodeType> implements Cloneable {
    /**
     * Same forwarding pattern as GlideRequestOptions: each override passes to a typed method that
     * calls super and casts back, so chains keep GlideRequestBuilder<TranscodeType>.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.k a(@Nullable com.bumptech.glide.e.d listener) {
        return listener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.k a(@NonNull com.bumptech.glide.e.e options) {
        return apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.k a(@Nullable com.bumptech.glide.k thumbnailRequest) {
        return thumbnail(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.k a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResource(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.k a(@Nullable Object model) {
        return load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.k a(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @CheckResult
    public com.bumptech.glide.k b() {
        return cloneBuilder();
    }

    /**
     * Delegates to cloneBuilder so that copying through Cloneable yields the same typed builder.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
    }

    /**
     * Package-private, so builders are created inside this package, as GlideRequests.createBuilder
     * does.
     */
    GlideRequestBuilder(e_2 glide, com.bumptech.glide.l requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setDiskCacheStrategy(@NonNull com.bumptech.glide.load.b.i strategy) {
        // When a() already yields GlideRequestOptions, its typed method is used directly.
        // Otherwise a new GlideRequestOptions is built from b through apply, so what b held
        // carries over, and the result replaces b.
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions)a()).diskCacheStrategy(strategy);
        } else {
            b = new GlideRequestOptions().apply(b).diskCacheStrategy(strategy);
        }
        // Returns this same builder, so the @CheckResult value and the receiver are one object.
        return this;
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setPlaceholder(@DrawableRes int resourceId) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions)a()).placeholder(resourceId);
        } else {
            b = new GlideRequestOptions().apply(b).placeholder(resourceId);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setSkipMemoryCache(boolean onlyFromCache) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions)a()).onlyRetrieveFromCache(onlyFromCache);
        } else {
            b = new GlideRequestOptions().apply(b).onlyRetrieveFromCache(onlyFromCache);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions)a()).cloneWithCenterCrop();
        } else {
            b = new GlideRequestOptions().apply(b).cloneWithCenterCrop();
        }
        return this;
    }

    // Typed wrappers so that calls can be chained on GlideRequestBuilder.

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(
            @NonNull com.bumptech.glide.e.e apply) {
        return (GlideRequestBuilder<TranscodeType>) super.a(apply);
    }

    /**
     * Each cast relies on the base method returning this builder or a copy of the same class. Each
     * wrapper must call super, because the unqualified short name reaches the override above and
     * recurses.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> listener(
            @Nullable com.bumptech.glide.e.d<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.a(listener);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> thumbnail(
            @Nullable com.bumptech.glide.k<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.a(thumbnailRequest);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.a(model);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.a(string);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadResource(@DrawableRes @Nullable @RawRes
                                                                   Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> cloneBuilder() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }
}
