/*
 * Saves a Bitmap to a file and loads images into ImageViews through GlideRequests. The save path
 * checks the bitmap and the target file, compresses at quality 100 through a buffered stream, and
 * reports success as a boolean. The load helpers chain loadUrl or loadResource, a placeholder and
 * centerCrop before into.
 */
package com.meltara.quickpush.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import com.meltara.quickpush.utils.file.FileHelper;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * description：图片保存与加载
 */

public class ImageUtils {

    /**
     * Resolves the path with FileHelper and never recycles the bitmap.
     */
    public static boolean saveBitmap(Bitmap bitmap,String file, Bitmap.CompressFormat format){
        File toFile = FileHelper.getFileByPath(file);
        return saveBitmapToFile(bitmap,toFile,format,false);
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, File file,Bitmap.CompressFormat format,boolean recycle){
        // A null bitmap, or one with zero width or height, is refused before any file is touched.
        if(isBitmapEmpty(bitmap)){
            return false;
        }
        // A false result from ensureFileExists ends the save with false, so no stream is opened.
        boolean haspermiss = FileHelper.ensureFileExists(file);
        if(!haspermiss){
            return false;
        }
        boolean result = false;
        OutputStream out = null;
        try {
            System.out.println(bitmap.getWidth() +", "+bitmap.getHeight());
            out = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the maximum; lossless formats such as PNG ignore it. result is
            // compress's own success flag.
            result = bitmap.compress(format,100,out);
            // Recycling happens only after compress has finished, and only when the caller asked
            // for it, so the pixels stay available while they are written.
            if(recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            // A FileNotFoundException from opening the stream lands here and leaves result false.
            e.printStackTrace();
        }finally {
            if(out != null){
                try {
                    // Closing flushes the buffered bytes. The result comes from compress; an
                    // exception here is logged and makes the result false.
                    out.close();
                }catch (IOException e){
                    result = false;
                    e.printStackTrace();
                    Log.e("ImageUtils",""+e.getMessage());
                }
            }
        }
        return result;
    }

    private static boolean isBitmapEmpty(Bitmap b){
        return b == null || b.getWidth() == 0 || b.getHeight() == 0;
    }

    /**
     * errorid is set as the placeholder drawable. Unlike the other loaders, this one also applies
     * options that carry a CircleCrop transform.
     */
    public static void loadImage(Context mContext, ImageView imageView, String url, int errorid) {
        GlideHelper.getRequests(mContext)
                .loadUrl(url)
                .setPlaceholder(errorid)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    public static void loadImageRes(Context mContext, ImageView imageView, int resid,
                                    int errorid) {
        GlideHelper.getRequests(mContext)
                .loadResource(resid)
                .setPlaceholder(errorid)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Same chain as loadImage, without the circle transform.
     */
    public static void loadImageCached(Context mContext, ImageView imageView, String url,
                                       int errorid) {
        GlideHelper.getRequests(mContext)
                .loadUrl(url)
                .setPlaceholder(errorid)
                .centerCrop()
                .into(imageView);
    }


    /**
     * The request itself adds no corner transform, only a placeholder and centerCrop.
     */
    public static void loadRoundImage(Context context, RoundCornerImageView imageView, String url,int placeHolder){
        GlideHelper.getRequests(context)
                .loadUrl(url)
                .setPlaceholder(placeHolder)
                .centerCrop()
                .into(imageView);
    }
}
