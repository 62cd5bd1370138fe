/*
 * Defines a plain ViewHolder whose companion get operators let CrmHolder[view] wrap an existing
 * view and CrmHolder[parent, layoutId] inflate a new row.
 */
package com.meltara.quickpush.widge.viewrecycler

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class CrmHolder : RecyclerView.ViewHolder {

    constructor(convertView: View) : super(convertView)

    companion object {

        operator fun get(itemView: View): CrmHolder {
            return CrmHolder(itemView)
        }

        operator fun get(parent: ViewGroup, layoutId: Int): CrmHolder {
            // Passing parent with false gives the row its layout params but leaves attaching it to
            // the RecyclerView.
            val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return CrmHolder(itemView)
        }
    }


}
