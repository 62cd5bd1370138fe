/*
 * Gives Gson the full HtmlUploadImageBean type via a TypeToken subclass for deserialization.
 */
package com.meltara.quickpush.ui.h5

import com.google.gson.reflect.TypeToken
import com.meltara.quickpush.ui.h5.model.HtmlUploadImageBean

class HtmlUploadImageBeanType : TypeToken<HtmlUploadImageBean>()
