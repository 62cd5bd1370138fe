/*
 * Gives Gson the full HtmlStoreInfoBean type via a TypeToken subclass for deserialization.
 */
package com.meltara.quickpush.ui.h5

import com.google.gson.reflect.TypeToken
import com.meltara.quickpush.ui.h5.model.HtmlStoreInfoBean

class HtmlStoreInfoBeanType : TypeToken<HtmlStoreInfoBean>()
