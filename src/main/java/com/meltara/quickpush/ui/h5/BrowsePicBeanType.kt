/*
 * Gives Gson the full BrowsePicBean type via an anonymous-style TypeToken subclass for
 * deserialization.
 */
package com.meltara.quickpush.ui.h5

import com.google.gson.reflect.TypeToken
import com.meltara.quickpush.ui.h5.model.BrowsePicBean

class BrowsePicBeanType : TypeToken<BrowsePicBean>()
