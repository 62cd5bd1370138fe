/*
 * RequestBuilder subclass whose setters and load methods return GlideRequestBuilder, so chains
 * started from GlideRequests keep the typed helpers such as setPlaceholder and loadString. Each
 * typed method calls the matching super method and casts the result back. The overrides of
 * load(Integer), load(String) and clone route through loadResource, loadString and cloneBuilder,
 * which in turn call super directly.
 */
package com.meltara.quickpush.utils;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * description：请求构建器，各方法返回本类类型以便链式调用
 *
 */

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Returns a GlideRequestBuilder at runtime even though the declared return type is
        // RequestBuilder.
        return loadResource(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable String string) {
        // loadString calls super.load rather than this.load, which keeps this override from
        // calling itself.
        return loadString(string);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // cloneBuilder uses super.clone, so this pair of methods does not recurse.
        return cloneBuilder();
    }

    /**
     * Package-private: instances come from GlideRequests.createBuilder, which passes in its own
     * Glide, manager and context.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // In Glide 4.9 the builder holds its own options, so the strategy is set on it directly.
        // Returns this same builder, so the @CheckResult value and the receiver are one object.
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setPlaceholder(@DrawableRes int resourceId) {
        // Sets the drawable shown while loading, under a distinct name so the typed return is
        // kept.
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> setSkipMemoryCache(boolean skip) {
        // true makes the request bypass Glide's memory cache.
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        // Overrides the base centerCrop only to narrow the return type for chaining.
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    // Typed wrappers so that calls can be chained on GlideRequestBuilder.

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(
            @NonNull RequestOptions apply) {
        // Merges the given options into this builder's own options.
        return (GlideRequestBuilder<TranscodeType>) super.apply(apply);
    }

    /**
     * Each cast relies on the base method returning this builder or a copy of the same class.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Typed form of the base load for any model, such as a Uri, File or URL.
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        // Calls super.load directly because load(String) above forwards here.
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadResource(@DrawableRes @Nullable @RawRes
                                                                   Integer resourceId) {
        // Calls super.load directly because load(Integer) above forwards here.
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    public GlideRequestBuilder<TranscodeType> cloneBuilder() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
