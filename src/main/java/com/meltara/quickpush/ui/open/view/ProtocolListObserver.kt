/*
 * Turns each BindProtocolBean change into clickable protocol links: onChanged calls showProtocols,
 * which joins all titles into one string, adds a colored clickable span per title, and puts the
 * text into the personal or enterprise TextView picked by the activity's protocolType.
 */
package com.meltara.quickpush.ui.open.view

import android.arch.lifecycle.Observer
import android.widget.TextView

import com.meltara.quickpush.R
import com.meltara.quickpush.ui.hardware.model.bean.BindProtocolBean
import com.meltara.quickpush.widge.view.ClickableTextBuilder

class ProtocolListObserver(val activity: BindCardRejectActivity) : Observer<BindProtocolBean?> {

    override fun onChanged(t: BindProtocolBean?) {
        showProtocols(t)
    }

    fun showProtocols(bean: BindProtocolBean?) {
        // A null bean leaves both TextViews untouched.
        if (bean != null) {
            val protocolList = bean.protocolList
            var allProtocol = ""
            for (p in protocolList) {
                // Titles A and B give the text 《A》《B》; an empty list gives an empty string and no
                // spans.
                allProtocol = "$allProtocol《${p.protocolTitle}》"
            }
            val builder = ClickableTextBuilder(activity.context, allProtocol)
            // type 1 shows the personal protocol line, anything else the enterprise one
            if (activity.protocolType != 1) {
                for (p in protocolList) {
                    // Each title becomes a colorAccent span whose click runs an
                    // EnterpriseProtocolLink for that protocol.
                    builder.add(p.protocolTitle)
                            .onClick(activity.findViewById<TextView>(R.id.tv_card_protocol_enterprise),
                                    EnterpriseProtocolLink(p, this))
                            .color(R.color.colorAccent)
                            .build()
                }
                // The text is assigned only after every span has been added.
                activity.findViewById<TextView>(R.id.tv_card_protocol_enterprise).text = builder
            } else {
                for (p in protocolList) {
                    builder.add(p.protocolTitle)
                            .onClick(activity.findViewById<TextView>(R.id.tv_card_protocol_person),
                                    PersonProtocolLink(p, this))
                            .color(R.color.colorAccent)
                            .build()
                }
                activity.findViewById<TextView>(R.id.tv_card_protocol_person).text = builder
            }
        }
    }

}
