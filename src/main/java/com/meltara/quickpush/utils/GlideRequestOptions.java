package com.meltara.quickpush.utils;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

/**
 * description：
 * 自定义的请求参数，各方法返回本类类型以便链式调用
 */

public final class GlideRequestOptions extends com.bumptech.glide.e.e implements Cloneable {
    /**
     * Each override below only forwards to the typed method of the same meaning. That way, callers
     * holding the base type still reach code that returns GlideRequestOptions.
     */
    @Override
    @CheckResult
    public com.bumptech.glide.e.e a() {
        return cloneOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e a(@FloatRange(from = 0.0, to = 1.0) float f) {
        return sizeMultiplier(f);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e a(@DrawableRes int resourceId) {
        return placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e a(int width, int height) {
        return override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e a(@NonNull com.bumptech.glide.e.e options) {
        return apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e a(@NonNull com.bumptech.glide.i priority) {
        return priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e a(@NonNull com.bumptech.glide.load.d.a.k strategy) {
        return downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e a(@NonNull com.bumptech.glide.load.h option, @NonNull Object value) {
        return set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e a(boolean flag) {
        return skipMemoryCache(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e b(@NonNull com.bumptech.glide.load.b.i strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e b(@NonNull com.bumptech.glide.load.g key) {
        return signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e b(@NonNull com.bumptech.glide.load.l transformation) {
        return transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e b(@NonNull Class resourceClass) {
        return decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e b(boolean flag) {
        return onlyRetrieveFromCache(flag);
    }

    /**
     * Delegates to cloneOptions so that a clone is a GlideRequestOptions, like every other chained
     * result.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return cloneOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e d() {
        return dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e e() {
        return fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e f() {
        return centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e g() {
        return cloneWithCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.e.e h() {
        return circleCrop();
    }

    @Override
    @NonNull
    public com.bumptech.glide.e.e i() {
        return lock();
    }

    @Override
    @NonNull
    public com.bumptech.glide.e.e j() {
        return autoClone();
    }

    /**
     * Typed methods must call super explicitly: the unqualified short name lands on the override
     * above and recurses until the stack overflows. The cast holds only while the base method
     * returns this instance or a copy of the same class.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float f) {
        return (GlideRequestOptions) super.a(f);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.b.i strategy) {
        return (GlideRequestOptions) super.b(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions priority(@NonNull com.bumptech.glide.i priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideRequestOptions) super.b(flag);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions signature(@NonNull com.bumptech.glide.load.g key) {
        return (GlideRequestOptions) super.b(key);
    }

    @CheckResult
    public final GlideRequestOptions cloneOptions() {
        return (GlideRequestOptions) super.a();
    }

    /**
     * T ties value to the option's type; the raw override above passes any Object through
     * unchecked.
     */
    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions set(@NonNull com.bumptech.glide.load.h<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions downsample(@NonNull com.bumptech.glide.load.d.a.k strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.d();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.e();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.f();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions cloneWithCenterCrop() {
        return (GlideRequestOptions) super.g();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.h();
    }

    /**
     * Only Bitmap transformations are accepted here, but the raw override above forwards any
     * transformation unchecked.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions transform(@NonNull com.bumptech.glide.load.l<Bitmap> transformation) {
        return (GlideRequestOptions) super.b(transformation);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions apply(@NonNull com.bumptech.glide.e.e options) {
        return (GlideRequestOptions) super.a(options);
    }

    @NonNull
    public final GlideRequestOptions lock() {
        return (GlideRequestOptions) super.i();
    }

    @NonNull
    public final GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.j();
    }
}
