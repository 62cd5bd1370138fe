package com.meltara.quickpush.adapter

import android.databinding.ViewDataBinding
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.ui.store.model.bean.TerminalInfoListBean.X
import com.meltara.quickpush.widge.viewrecycler.BaseCrmAdapter

/**
 * 终端列表: the escaping-order row (showItemEscape true) and terminal rows, whose buttons report to
 * the listener given to addOnItemClickListener.
 */
class TerminalInfoMutilAdapter(items: MutableList<X>, isHtml: Boolean) : BaseCrmAdapter<X, ViewDataBinding>(items, 0) {

    private val escapeView = TerminalInfoEscapeView()
    private val contentView = TerminalInfoContentView(isHtml)

    init {
        addItemView(escapeView)
        addItemView(contentView)
    }

    /** The rows shown. */
    val data: MutableList<X> get() = getItems()

    fun addOnItemClickListener(listener: ItemClickListener<X>) {
        escapeView.itemBtnClickListener = listener
        contentView.itemBtnClickListener = listener
    }

    /** Shows a loading row until the first rows arrive. */
    fun showLoading() {
        setEmptyViewRId(R.layout.view_default_load_more)
        notifyDataSetChanged()
    }
}
