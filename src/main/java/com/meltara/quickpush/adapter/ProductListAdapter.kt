/*
 * Renders one list of CurProductBean as a mix of title rows and product rows, choosing each row's
 * type from the bean's isTitle flag and inflating a matching data-bound layout. Product rows get
 * margins chosen from the bean's index and can be tapped to toggle selection. Selection is kept in
 * three places at once: the view's selected state, the bean's selected flag, and the optional code
 * list. That list is changed in place, so whoever holds it sees the changes.
 */
package com.meltara.quickpush.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ItemProductContentBinding
import com.meltara.quickpush.databinding.ItemProductTitleBinding
import com.meltara.quickpush.ui.clue.model.bean.CurProductBean

/**
 * describe: 商品列表
 */
class ProductListAdapter(var items: MutableList<CurProductBean>,
                         val mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //商品code列表
    var mSelectedCodeList: ArrayList<String>? = null

    /**
     * Relies on getItemViewType returning only TITLE or CONTENT; any other value falls through to
     * the product layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        if (viewType == TITLE) {
            val binding1: ItemProductTitleBinding = DataBindingUtil.inflate<ItemProductTitleBinding>(inflater, R.layout.item_product_title, parent, false)
            holder = TitleViewHolder(binding1)
        } else {
            val binding2: ItemProductContentBinding = DataBindingUtil.inflate<ItemProductContentBinding>(inflater, R.layout.item_product_content, parent, false)
            holder =  ProductListViewHolder(binding2)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so each holder is bound by
     * the bindData that matches what onCreateViewHolder built.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        if(holder is TitleViewHolder) holder.bindData(bean, position)
        if(holder is ProductListViewHolder)  holder.bindData(bean, position)
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isTitle) TITLE else CONTENT
    }

    /**
     * Inner because it reads mContext and mSelectedCodeList from the adapter.
     */
    inner class ProductListViewHolder(val binding: ItemProductContentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(productBean: CurProductBean, position: Int) {
            // 14 is the generated BR id of the layout's bean variable
            binding.setVariable(14, productBean)
            binding.executePendingBindings()
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Index 0 gets a right margin of common_margin_30, index 1 gets common_margin_15 on
            // both sides, and any other index gets a left margin of common_margin_30. Every row
            // also gets a top margin of common_margin_30. New LayoutParams are built on each bind,
            // so a recycled view keeps no margins from its previous item.
            if(productBean.index == 0) {
                lp.rightMargin = mContext.resources.getDimensionPixelSize(R.dimen.common_margin_30)
            } else if(productBean.index == 1) {
                lp.rightMargin = mContext.resources.getDimensionPixelSize(R.dimen.common_margin_15)
                lp.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.common_margin_15)
            }else {
                lp.leftMargin = mContext.resources.getDimensionPixelSize(R.dimen.common_margin_30)
            }
            lp.topMargin = mContext.resources.getDimensionPixelSize(R.dimen.common_margin_30)
            binding.tvProductName.layoutParams = lp

            //传了已选的商品code列表，需要把从新进来后选择的商品初始化
            mSelectedCodeList?.let {
                // With no list set, this step is skipped and neither the view nor the bean
                // selection is reset here.
                binding.tvProductName.isSelected = it.contains(productBean.productCode)
                productBean.selected = it.contains(productBean.productCode)
            }
            //选择商品
            binding.tvProductName.setOnClickListener {
                // The list is toggled by membership, while the view and the bean are toggled from
                // the view's current state. The two agree as long as the bind above synced the
                // view to the list. A null productCode is never added, so tapping such a row flips
                // only its view and bean.
                mSelectedCodeList?.let {
                    if(it.contains(productBean.productCode)) {
                        it.remove(productBean.productCode)
                    }else {
                        productBean.productCode?.let { code ->
                            it.add(code)
                        }
                    }
                }
                binding.tvProductName.isSelected = !binding.tvProductName.isSelected
                productBean.selected = binding.tvProductName.isSelected
            }
        }
    }

    /**
     * Nested rather than inner, since it needs nothing from the adapter.
     */
    class TitleViewHolder(val binding: ItemProductTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(productBean: CurProductBean, position:Int) {
            // 14 is the generated BR id of the layout's bean variable
            binding.setVariable(14, productBean)
            binding.executePendingBindings()
            // Beans routed here by getItemViewType always have isTitle set, so the position alone
            // decides. A title at position 0 hides the top spacer; a title at position 5 shows it.
            if(productBean.isTitle && position == 0) {
                binding.viewTop.visibility = View.GONE
            }else{
                binding.viewTop.visibility = View.VISIBLE

            }
        }
    }

    /**
     * Refills the existing list instead of swapping the reference, so the list passed to the
     * constructor changes too; a full redraw follows.
     */
    fun setData(it: List<CurProductBean>) {
        items.clear()
        items.addAll(it)
        notifyDataSetChanged()
    }

    //把之前选择的商品全部清除
    fun cleanData() {
        // Empties the shared list in place, so the caller's reference sees it cleared. When a list
        // is set, the redraw makes bindData deselect each row's view as well.
        mSelectedCodeList?.let {
            it.clear()
        }
        items.forEach {
            it.selected = false
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Distinct view type ids shared by getItemViewType and onCreateViewHolder.
         */
        const val TITLE = 1001
        const val CONTENT = 1002
    }

    interface OnClickListener {
        fun onClick(v: View, bean: CurProductBean)
    }

    var mListener: OnClickListener? = null
}
