package com.meltara.quickpush.ui.hardware.model.bean

import com.meltara.quickpush.ui.open.model.bean.Protocol

/**
 * The bank-card binding protocols to show as links, in display order.
 */
class BindProtocolBean(val protocolList: List<Protocol>)
