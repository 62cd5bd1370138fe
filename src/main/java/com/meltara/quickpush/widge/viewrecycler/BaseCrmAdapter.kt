/*
 * Backs a RecyclerView with a mutable item list and lays rows out in a fixed order: an optional
 * header at position 0, then either the data rows or a single empty-state row, then an optional
 * trailing load-more row. Each row kind has its own view type, and positions are turned back into
 * list indexes by subtracting the header count. Data rows are inflated from one data-binding
 * layout when layoutRes is positive; otherwise BaseItemViewManager creates and binds them. Paging
 * goes through notifyListData: page 1 replaces the list, and later pages are appended after a 50
 * ms delay, with the page size deciding whether the load-more row offers another page or reports
 * the end.
 */
package com.meltara.quickpush.widge.viewrecycler

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltara.quickpush.App
import com.meltara.quickpush.utils.DebugLog
import java.util.concurrent.locks.ReentrantLock

/**
 * T is the item type, and B is the binding class that layoutRes inflates to; the list passed in is
 * edited in place by every refresh and append.
 */
abstract class BaseCrmAdapter<T, B : ViewDataBinding>(
        private val items: MutableList<T>,
        private var layoutRes: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemClickListener: ((item: T, binding: B) -> Unit)? = null
    private var itemLongClickListener: ((item: T, binding: B, position: Int) -> Boolean)? = null
    /**
     * The empty and load-more types are both above the header type, so onCreateViewHolder checks
     * them before its header test, which uses >=.
     */
    private val VIEWHEADER: Int = 1001
    private val VIEWEMPTY: Int = 1111
    private val VIEWLOADMORE: Int = 1110
    /**
     * Holds the first position reported as the empty row; after that, only that position gets
     * VIEWEMPTY.
     */
    private var emptyViewPosition: Int = -1
    private var loadMoreListener: LoadMoreListener? = null
    /**
     * Held while the load-more view's state is changed, so an append and a state change do not
     * interleave.
     */
    private val loadMoreLock = ReentrantLock()
    private val itemViewManager: BaseItemViewManager<T> = BaseItemViewManager()
    fun getItems(): MutableList<T> {
        return items
    }

    private var loadMoreLayout: BaseLoadMoreView? = null
    private var loadMoreEnabled: Boolean = false
    fun getListData(): List<T> {
        return items
    }

    private var pageSize: Int = 10

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEWEMPTY) {
            if (emptyView != null) {
                return CrmHolder.get(emptyView!!)
            }
            // The view from this first inflation is kept in emptyView, so later empty rows reuse
            // it through the branch above.
            emptyView = CrmHolder.get(parent, emptyViewId).itemView
            return CrmHolder.get(parent, emptyViewId)
        } else if (viewType == VIEWLOADMORE && isLoadMoreEnable()) {
            return CrmHolder.get(loadMoreLayout!!)
        } else if (viewType >= VIEWHEADER && null != headView) {
            return CrmHolder.get(headView!!)
        } else if (layoutRes > 0) {
            val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layoutRes, parent, false)
            return BindViewHolder(binding)
        }
        return itemViewManager.getDataViewHolder(viewType, parent)
    }

    private fun useItemViewManager(): Boolean {
        // Multiple layouts are used only when item views are registered and there is data to pick
        // a type from.
        return itemViewManager.itemViewCount > 0 && getListData().isNotEmpty()
    }

    open fun singleTypebindItem(binding: B, entity: T, pos: Int) {

    }

    fun addItemView(itemView: BaseItemView<T>) {
        itemViewManager.addItemView(itemView)
    }

    override fun getItemCount(): Int {
        // Example: 5 items with a header and load-more enabled gives 5 + 0 + 1 + 1 = 7 rows.
        return getListData().size + getEmptyViewCounts() + getHeadCounts() + getLoadMoreCounts()
    }

    private fun getEmptyViewCounts(): Int {
        return if (isInEmptyStatus()) 1 else 0
    }

    private fun getHeadCounts(): Int {
        return if (null != headView) 1 else 0
    }

    private fun getLoadMoreCounts(): Int {
        return if (isLoadMoreEnable()) 1 else 0
    }

    private fun isLoadMoreEnable(): Boolean {
        return loadMoreEnabled && loadMoreLayout != null
    }

    inner class BindViewHolder(private val binding: B) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listeners are set before the variable, and executePendingBindings runs first so that
         * bindAfterExecute sees views already filled from the entity.
         */
        fun bind(entity: T, pos: Int) {
            singleTypebindItem(binding, entity, pos)
            val click = itemClickListener
            if (null != click) {
                binding.root.setOnClickListener({ click.invoke(entity, binding) })
            }
            val longClick = itemLongClickListener
            if (null != longClick) {
                // layoutPosition is read when the long click happens, so the position is current
                // even if rows moved after binding.
                binding.root.setOnLongClickListener({ longClick.invoke(entity, binding, layoutPosition) })
            }
            // data binding variable id of the item
            binding.setVariable(14, entity)
            binding.executePendingBindings()
            bindAfterExecute(binding, entity)
        }
    }

    open fun bindAfterExecute(binding: B, entity: T) {

    }


    /**
     * The header and empty rows need no data. Binding the load-more row means it has scrolled into
     * view, and that is what starts the next page request.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isInHeadViewPos(position) || isInEmptyStatus())
            return
        if (isInLoadMorePos(position)) {
            this@BaseCrmAdapter.loadMoreLayout!!.handleLoadMoreRequest()
            return
        }
        val entity: T? = queryDataInPosition(position)
        if (entity == null)
            return
        if (layoutRes <= 0) {
            doBindView(holder, entity, position)
        } else {
            (holder as BaseCrmAdapter<T, B>.BindViewHolder).bind(entity, position)
        }
    }

    private fun doBindView(holder: RecyclerView.ViewHolder, entity: T, position: Int) {
        itemViewManager.bindViewDataBinding(holder, entity, position)
    }

    private fun queryDataInPosition(position: Int): T? {
        // Example: with a header, position 3 maps to index 2. Positions past the data, such as the
        // load-more row, return null.
        val p: Int = position - getHeadCounts()
        return if (p < getListData().size) getListData()[p] else null
    }



    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager: RecyclerView.LayoutManager? = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            // In a grid, the header, the load-more row and every row in the empty state span the
            // full width; data rows take one span.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (isInHeadViewPos(position) || isInLoadMorePos(position) || isInEmptyStatus()) manager.spanCount else 1
                }
            }
            manager.spanCount = manager.spanCount
        }
    }

    /**
     * A null or empty list just clears the items, which can bring up the empty-state row.
     */
    fun refreshDatas(list: List<T>?) {
        items.clear()
        if (list != null && list.isNotEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setNewData(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    private var headView: View? = null

    private fun isInHeadViewPos(pos: Int): Boolean {
        // The header can occupy only position 0.
        return headView != null && pos < 1
    }

    private var emptyView: View? = null

    private fun isInEmptyStatus(): Boolean {
        // The empty state needs either a cached empty view or a layout id set through
        // setEmptyViewRId.
        return (emptyView != null || emptyViewId > 0) && getListData().isEmpty()
    }

    private fun isInLoadMorePos(p: Int): Boolean {
        if (getListData().isEmpty()) {
            return false
        }
        // Example: 10 items and a header put the load-more row at position 11. The empty count is
        // 0 here because the list is not empty.
        return isLoadMoreEnable() && p == getListData().size + getHeadCounts() + getEmptyViewCounts()
    }

    fun setLoadMoreLayout(view: BaseLoadMoreView) {
        this.loadMoreLayout = view
    }

    private var emptyViewId: Int = 0
    public fun setEmptyViewRId(id: Int) {
        emptyViewId = id
    }

    fun disableLoadMore() {
        if (isLoadMoreEnable()) {
            loadMoreLayout!!.handleLoadInit()
            loadMoreLayout!!.setOnLoadMoreListener(null)
            loadMoreEnabled = false
            notifyDataSetChanged()
        }
    }

    /**
     * If no layout has been set, a default one is created. The listener is also stored so that
     * notifyRefreshData can attach it again after load-more is turned off.
     */
    fun enableLoadMore(listener: LoadMoreListener) {
        if (isLoadMoreEnable()) {
            return
        }
        if (loadMoreLayout == null)
            setLoadMoreLayout(DefaultLoadMoreView(App.context))

        loadMoreLayout!!.handleLoadInit()
        loadMoreLayout!!.setOnLoadMoreListener(listener)
        loadMoreListener = listener
        loadMoreEnabled = true
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        if (isInHeadViewPos(position)) { // 头
            return VIEWHEADER
        } else if (isInEmptyStatus() && (emptyViewPosition == -1 || position == emptyViewPosition)) { // 空
            emptyViewPosition = position
            return VIEWEMPTY
        } else if (isInLoadMorePos(position)) {//更多
            return VIEWLOADMORE
        } else {
            if (useItemViewManager()) {//多布局
                val entity: T? = queryDataInPosition(position)
                return itemViewManager.getItemViewType(entity, position)
            }
            return super.getItemViewType(position)
        }
    }

    /**
     * The append is posted on the load-more view. The lock is taken before the 50 ms delay and
     * released inside the posted block.
     */
    private fun notifyLoadMoreSuccess(list: List<T>?) {
        if (isLoadMoreEnable()) {
            loadMoreLock.lock()
            loadMoreLayout!!.postDelayed({
                var isFullPage = false
                if (list != null && list.isNotEmpty()) {
                    // Example: with pageSize 10, a batch of 10 resets the view for another
                    // request, and a batch of 4 reports no more data.
                    if (list.size >= pageSize) {
                        isFullPage = true
                    }
                    // New rows go straight after the existing data, behind the header and any
                    // empty row.
                    val insertPosition = getEmptyViewCounts() + getHeadCounts() + getListData().size
                    getItems().addAll(list)
                    notifyItemRangeInserted(insertPosition, list.size)
                }
                loadMoreLock.unlock()
                if (loadMoreLayout != null) {
                    if (isFullPage) {
                        loadMoreLayout!!.handleLoadInit()
                    } else {
                        notifyLoadMoreHasNoMoreData()
                    }
                }
            }, 50L)
        } else {
            DebugLog.error("moreSuccess没有设置启动更多加载")
        }
    }

    /**
     * A failure on page 1 turns load-more off only when nothing is shown yet; if data already
     * exists, page 1 does nothing. Any other page, including a null page, marks the load-more row
     * as failed.
     */
    fun notifyListFail(curPage: Int?) {
        if (curPage == 1) {
            if (getListData().isEmpty()) {
                disableLoadMore()
            }
            return
        }
        notifyLoadMoreFail()
    }

    fun notifyLoadMoreFail() {
        if (this.isLoadMoreEnable()) {
            loadMoreLock.lock()
            loadMoreLayout!!.handleLoadFail()
            loadMoreLock.unlock()
        } else {
            DebugLog.error("moreFail没有设置启动更多加载")
        }
    }

    private fun notifyLoadMoreHasNoMoreData() {
        if (isLoadMoreEnable()) {
            loadMoreLock.lock()
            loadMoreLayout!!.handleNoMoreData()
            loadMoreLock.unlock()
        } else {
            DebugLog.error("moreNoData没有设置启动更多加载")
        }
    }

    /**
     * Page 1 is treated as a full refresh; every other page number appends.
     */
    fun notifyListData(curpage: Int, list: List<T>?) {
        if (curpage == 1) {
            notifyRefreshData(list)
        } else {
            notifyLoadMoreSuccess(list)
        }
    }

    private fun notifyRefreshData(list: List<T>?) {
        this.refreshDatas(list)
        // Example: with pageSize 10, a null list or fewer than 10 / 2 = 5 items turns load-more
        // off.
        if (list == null || list.isEmpty() || list.size < pageSize / 2) {
            disableLoadMore()
            return
        }
        if (this.loadMoreLayout != null) {
            // Load-more is switched back on directly, with the listener stored by enableLoadMore
            // attached again, because an earlier short page may have turned it off.
            loadMoreEnabled = true
            loadMoreLayout!!.setOnLoadMoreListener(loadMoreListener)
        }
        if (isLoadMoreEnable()) {
            loadMoreLock.lock()
            // From 5 to 9 items, the row reports no more data; 10 or more leaves it ready for the
            // next page.
            if (list.size >= pageSize) {
                loadMoreLayout!!.handleLoadInit()
            } else {
                loadMoreLayout!!.handleNoMoreData()
            }
            loadMoreLock.unlock()
        }
    }

    /**
     * The listener is attached during bind, so it applies to rows bound after this call.
     */
    fun setItemClick(click: ((item: T, binding: B) -> Unit)) {
        itemClickListener = click
    }

}
