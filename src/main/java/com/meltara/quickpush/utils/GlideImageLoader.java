/*
 * Implements the UnicornImageLoader callbacks with Glide. loadImage fetches the uri as a Bitmap
 * through GlideRequests and reports success or failure to the listener, while loadImageSync
 * returns null.
 */
package com.meltara.quickpush.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * description：[用Glide实现UnicornImageLoader加载图片]
 */

public class GlideImageLoader implements UnicornImageLoader{

    /**
     * Passed to Glide.with on every load, which ties each request to this context.
     */
    private Context context;

    public GlideImageLoader(Context context){
        this.context = context;
    }

    @Override
    public void loadImage(final String uri, final int width, final int height, final  ImageLoaderListener listener) {
        int w = width;
        int h = height;
        // 宽或高无效时按原始尺寸加载
        if (width <= 0 || height <= 0) {
            // Integer.MIN_VALUE is the value Glide uses for Target.SIZE_ORIGINAL, so the target
            // asks for the image's own width and height.
            w = Integer.MIN_VALUE;
            h = Integer.MIN_VALUE;
        }
        GlideHelper.getRequests(context)
                .asBitmap()
                .loadString(uri)
                .into(new SimpleTarget<Bitmap>(w,h) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The listener may be null. Glide passes only an optional error drawable
                        // here, so the failure is reported to the listener as a new Throwable.
                        if(listener != null){
                            listener.onLoadFailed(new Throwable("加载失败"));
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                        // With a null listener, the loaded Bitmap is simply dropped.
                        if(listener != null){
                            listener.onLoadComplete(resource);
                        }
                    }

                });
    }

    // 不支持同步加载，返回null
    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }


}
