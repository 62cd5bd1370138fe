/*
 * Starts Html5Activity for one protocol when its personal-user link is clicked; invoke simply
 * forwards to openProtocolPage.
 */
package com.meltara.quickpush.ui.open.view

import android.content.Intent

import com.meltara.quickpush.ui.h5.Html5Activity
import com.meltara.quickpush.ui.open.model.bean.Protocol

class PersonProtocolLink(private val protocol: Protocol, private val observer: ProtocolListObserver) : () -> Unit {

    override fun invoke() {
        openProtocolPage()
    }

    fun openProtocolPage() {
        val intent = Intent()
        intent.setClass(observer.activity.context, Html5Activity::class.java)
        // The extras hold the protocol URL, showTitle true and the title.
        intent.putExtra("web_url", protocol.protocolUrl)
        intent.putExtra("showTitle", true)
        intent.putExtra("title", protocol.protocolTitle)
        observer.activity.context.startActivity(intent)
    }

}
