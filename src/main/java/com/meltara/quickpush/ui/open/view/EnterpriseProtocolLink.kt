/*
 * Opens one protocol's page in Html5Activity when its enterprise link is clicked, starting it from
 * the observing activity's context.
 */
package com.meltara.quickpush.ui.open.view

import android.content.Intent

import com.meltara.quickpush.ui.h5.Html5Activity
import com.meltara.quickpush.ui.open.model.bean.Protocol

class EnterpriseProtocolLink(private val protocol: Protocol, private val observer: ProtocolListObserver) : () -> Unit {

    /**
     * Being a () -> Unit lets ClickableTextBuilder.onClick take this object directly as the click
     * action.
     */
    override fun invoke() {
        openProtocolPage()
    }

    fun openProtocolPage() {
        val intent = Intent()
        // Both setClass and startActivity use the context of the activity held by the observer.
        intent.setClass(observer.activity.context, Html5Activity::class.java)
        // The extras pass the URL, showTitle set to true, and the protocol title.
        intent.putExtra("web_url", protocol.protocolUrl)
        intent.putExtra("showTitle", true)
        intent.putExtra("title", protocol.protocolTitle)
        observer.activity.context.startActivity(intent)
    }

}
