/*
 * Thin wrappers around Glide that load into an ImageView through App.instance's context at normal
 * priority. An empty URL or a resource id of 0 returns at once and leaves the ImageView untouched.
 * The overloads with a thumbnail URL show that image while the main one loads and pass the
 * listener the main request's success or failure.
 */
package com.meltara.quickpush.widge.browseimage.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.meltara.quickpush.App;

public class GlideLoader {

    /**
     * 加载普通图片
     */
    public static void loadImage(String url, ImageView img, boolean anim) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        RequestOptions options = new RequestOptions().priority(Priority.NORMAL);
        // Without animation the image is fitted inside the view with fitCenter; with it, the
        // options keep Glide's defaults.
        if (!anim) {
            options.fitCenter();
        }

        Glide.with(App.instance.getContext()).load(url).apply(options).into(img);

    }

    public static void loadImage(String url, String thumbnailUrl, ImageView img, RequestListener<Drawable> listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions options = new RequestOptions().priority(Priority.NORMAL);
        RequestBuilder<Drawable> thumbnailRequestBuilder = Glide.with(App.instance.getContext()).load(thumbnailUrl);
        Glide.with(App.instance.getContext())
                .load(url)
                .apply(options)
                .thumbnail(thumbnailRequestBuilder)
                .listener(listener)
                .into(img);
    }

    public static void loadImage(int rid, String thumbnailUrl, ImageView img, RequestListener<Drawable> listener) {
        if ( 0 == rid) {
            return;
        }
        RequestOptions options = new RequestOptions().priority(Priority.NORMAL);
        RequestBuilder<Drawable> thumbnailRequestBuilder = Glide.with(App.instance.getContext()).load(thumbnailUrl);
        Glide.with(App.instance.getContext())
                .load(Integer.valueOf(rid))
                .apply(options)
                .thumbnail(thumbnailRequestBuilder)
                .listener(listener)
                .into(img);
    }
}
