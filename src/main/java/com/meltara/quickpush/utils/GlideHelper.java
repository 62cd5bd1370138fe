/*
 * Returns Glide's request manager for a context cast to GlideRequests, which holds only if Glide
 * is set up to create GlideRequests.
 */
package com.meltara.quickpush.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * description：获取Context对应的GlideRequests
 */

public final class GlideHelper {
  @NonNull
  public static GlideRequests getRequests(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
