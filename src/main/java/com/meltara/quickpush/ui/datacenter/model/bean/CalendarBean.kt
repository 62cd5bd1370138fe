package com.meltara.quickpush.ui.datacenter.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Limits handed to the calendar screen (Parcelable intent extra "calendarInfo"): how many months back, and the range limit.
 */
class CalendarBean(val maxMonth: Int = 12, val maxRange: Int = -1) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxMonth)
        dest.writeInt(maxRange)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CalendarBean> {
        override fun createFromParcel(parcel: Parcel): CalendarBean = CalendarBean(parcel)

        override fun newArray(size: Int): Array<CalendarBean?> = arrayOfNulls(size)
    }
}
