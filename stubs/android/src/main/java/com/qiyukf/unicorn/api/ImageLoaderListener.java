// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn): told when an image the SDK asked for has loaded or failed.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
