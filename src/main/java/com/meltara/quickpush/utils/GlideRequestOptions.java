/*
 * RequestOptions subclass whose option methods return GlideRequestOptions, so chains keep the
 * narrowed type; GlideRequests converts any other RequestOptions into this class before storing
 * it. Most methods call the same-named super method and cast the result. clone and centerCrop
 * instead forward to cloneOptions and cloneWithCenterCrop, which call super, so those overrides
 * never call themselves.
 */
package com.meltara.quickpush.utils;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * description：
 * 自定义的请求参数，各方法返回本类类型以便链式调用
 */

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        // Goes through cloneOptions, whose super.clone call keeps this override from recursing.
        return cloneOptions();
    }

    /**
     * Forwards to cloneWithCenterCrop, so callers holding the base type still get a
     * GlideRequestOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerCrop() {
        return cloneWithCenterCrop();
    }

    /**
     * Typed methods call super and cast back. The cast holds only while the base method returns
     * this instance or a copy of the same class.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float f) {
        // Scales the loaded size by a factor from 0 to 1; for example, 0.5 requests half the width
        // and half the height.
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses which data Glide writes to and reads from its disk cache for requests that use
        // these options.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        // true makes a load fail if the resource is not already cached, instead of fetching it.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions override(int width, int height) {
        // Fixes the requested width and height in pixels instead of taking them from the target.
        return (GlideRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions signature(@NonNull Key key) {
        // Adds a key that becomes part of the cache key, so changing it forces a fresh load.
        return (GlideRequestOptions) super.signature(key);
    }

    @CheckResult
    public final GlideRequestOptions cloneOptions() {
        // Returns a copy; later changes to the copy leave this instance untouched.
        return (GlideRequestOptions) super.clone();
    }

    /**
     * T ties value to the option's type.
     */
    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        // Restricts decoding to the given resource class.
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions cloneWithCenterCrop() {
        // Named apart from centerCrop because that override already forwards here; calling super
        // keeps the two methods from looping.
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    /**
     * Only Bitmap transformations are accepted here.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions apply(@NonNull RequestOptions options) {
        // Copies the options set in the argument onto this one; GlideRequests uses this to convert
        // a plain RequestOptions.
        return (GlideRequestOptions) super.apply(options);
    }

    @NonNull
    public final GlideRequestOptions lock() {
        // Marks the options as locked; Glide rejects later changes to locked options unless
        // autoClone is set.
        return (GlideRequestOptions) super.lock();
    }

    @NonNull
    public final GlideRequestOptions autoClone() {
        // From now on, each change applies to a clone and returns it, which the typed casts still
        // accept since clone keeps the class.
        return (GlideRequestOptions) super.autoClone();
    }
}
