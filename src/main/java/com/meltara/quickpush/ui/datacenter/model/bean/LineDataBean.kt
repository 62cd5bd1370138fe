/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.meltara.quickpush.ui.datacenter.model.bean

class LineDataBean
