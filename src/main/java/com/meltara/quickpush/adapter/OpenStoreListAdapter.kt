/*
 * Binds each WaitListBean.X row to its item layout: a status label is set from storeStatus, and
 * enterRefuseType decides whether a second label shows and how the row is laid out. Layout changes
 * go through a ConstraintHelper built on the row's constraintRoot. Each private method clears the
 * target view's constraints, sets its size, connections and margins, then calls the helper's
 * apply(). Two of them also set the contentLayout padding. Because rows are reused, every bind
 * sets tvAuthBindStatus visibility and re-lays out tv_wait_business_state on both paths.
 */
package com.meltara.quickpush.adapter

import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View

import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseAdapter
import com.meltara.quickpush.databinding.ItemFeedAdaperBinding
import com.meltara.quickpush.ui.work.model.bean.WaitListBean
import com.meltara.quickpush.utils.ConstraintHelper

/**
 * The item list and layout id go to BaseAdapter; the fragment is kept as the source of strings,
 * colours, drawables and dimension sizes.
 */
class OpenStoreListAdapter(items: MutableList<WaitListBean.X>, private val fragment: Fragment) : BaseAdapter<WaitListBean.X, ItemFeedAdaperBinding>(items, R.layout.item_feed_adaper) {

    /**
     * binding.item is set first, then two independent when blocks run. For example, storeStatus 2
     * with enterRefuseType 3 gives the tab_status_success text and shows the second label, with
     * both views moved.
     */
    override fun bindItem(binding: ItemFeedAdaperBinding, item: WaitListBean.X) {
        binding.item = item
        // Only storeStatus 1 to 4 set tvOpenStatus. Any other value clears its text and background,
        // so a reused row does not keep the label it showed last.
        when(item.storeStatus) {
            1 -> {
                binding.tvOpenStatus.text = fragment.getString(R.string.tab_status_ing)
                binding.tvOpenStatus.background= ContextCompat.getDrawable(fragment.context!!,R.drawable.bg_work_status_ing)
                binding.tvOpenStatus.setTextColor(ContextCompat.getColor(fragment.context!!,R.color.open_ing_text))

            }

            2 -> {
                binding.tvOpenStatus.text = fragment.getString(R.string.tab_status_success)
                binding.tvOpenStatus.background= ContextCompat.getDrawable(fragment.context!!,R.drawable.bg_work_status_success)
                binding.tvOpenStatus.setTextColor(ContextCompat.getColor(fragment.context!!,R.color.open_success_text))
            }
            3 -> {
                binding.tvOpenStatus.text = fragment.getString(R.string.tab_status_store_return)
                binding.tvOpenStatus.background= ContextCompat.getDrawable(fragment.context!!,R.drawable.bg_work_status_return)
                binding.tvOpenStatus.setTextColor(ContextCompat.getColor(fragment.context!!,R.color.open_fail_text))
            }
            4 -> {
                binding.tvOpenStatus.text = fragment.getString(R.string.tab_status_close_store)
                // Status 4 reuses the background and text colour of status 3; only the text
                // differs.
                binding.tvOpenStatus.background= ContextCompat.getDrawable(fragment.context!!,R.drawable.bg_work_status_return)
                binding.tvOpenStatus.setTextColor(ContextCompat.getColor(fragment.context!!,R.color.open_fail_text))
            }
            else -> {
                binding.tvOpenStatus.text = ""
                binding.tvOpenStatus.background = null
            }
        }
        // Types 2 and 3 differ only in the label text. Both move tv_wait_business_state under
        // tv_open_status and fit the store-name view up to tvAuthBindStatus. Any other value hides
        // the label and puts tv_wait_business_state back beside tv_open_status.
        when(item.enterRefuseType){
            2->{
                with(binding){
                    tvAuthBindStatus.visibility = View.VISIBLE
                    tvAuthBindStatus.text="实名绑卡驳回"
                    // Each of these two calls builds its own helper and applies it before the next
                    // one starts.
                    setWaitBusinessStateConstraint(binding)
                    setStoreNameConstraint(binding)
                }
            }
            3->{
                with(binding){
                    tvAuthBindStatus.visibility = View.VISIBLE
                    tvAuthBindStatus.text="绑卡驳回"
                    setWaitBusinessStateConstraint(binding)
                    setStoreNameConstraint(binding)
                }
            }
            else->{
                with(binding){
                    tvAuthBindStatus.visibility=View.GONE
                    initWaitBusinessStateConstraint(binding)
                }
            }
        }
    }

    /**
     * Puts tv_wait_business_state at the top of cl_store_item, to the left of tv_open_status. It
     * gets wrap width, common_margin_40 height, a common_margin_28 top margin and a
     * common_margin_10 right margin.
     */
    private fun initWaitBusinessStateConstraint(bind: ItemFeedAdaperBinding){
        val contraintBuilder = ConstraintHelper(bind.constraintRoot).beginWithAnim()
        val rightMargin = fragment.resources.getDimensionPixelSize(R.dimen.common_margin_10)
       // This is Kotlin's scope function, which only runs the block on the helper; the helper's
       // own no-argument apply() is a separate call after it.
       contraintBuilder.apply {
           // Clearing first keeps connections from the other layout, such as top-to-bottom on
           // tv_open_status, from staying beside the new ones.
           clearConstraints(R.id.tv_wait_business_state)
           setWidth(R.id.tv_wait_business_state,ConstraintLayout.LayoutParams.WRAP_CONTENT)
           setHeight(R.id.tv_wait_business_state,fragment.resources.getDimensionPixelSize(R.dimen.common_margin_40))
           connectTopToTop(R.id.tv_wait_business_state,R.id.cl_store_item)
           connectRightToLeft(R.id.tv_wait_business_state,R.id.tv_open_status)
           setTopMargin(R.id.tv_wait_business_state,fragment.resources.getDimensionPixelSize(R.dimen.common_margin_28))
           setRightMargin(R.id.tv_wait_business_state,rightMargin)
       }
        contraintBuilder.apply()
        // The common_margin_10 value doubles as horizontal padding, the same as in
        // setWaitBusinessStateConstraint.
        bind.contentLayout.setPadding(rightMargin,0,rightMargin,0)
    }

    /**
     * Ties both side edges of tv_wait_business_state to tv_open_status, so with wrap width it sits
     * centred under that view, common_margin_10 below it.
     */
    private fun setWaitBusinessStateConstraint(bind: ItemFeedAdaperBinding){
        val contraintBuilder = ConstraintHelper(bind.constraintRoot).beginWithAnim()
        val topMargin = fragment.resources.getDimensionPixelSize(R.dimen.common_margin_10)
        contraintBuilder.apply {
            clearConstraints(R.id.tv_wait_business_state)
            setWidth(R.id.tv_wait_business_state,ConstraintLayout.LayoutParams.WRAP_CONTENT)
            setHeight(R.id.tv_wait_business_state,fragment.resources.getDimensionPixelSize(R.dimen.common_margin_40))
            connectLeftToLeft(R.id.tv_wait_business_state,R.id.tv_open_status)
            connectRightToRight(R.id.tv_wait_business_state,R.id.tv_open_status)
            connectTopToBottom(R.id.tv_wait_business_state,R.id.tv_open_status)
            setTopMargin(R.id.tv_wait_business_state,topMargin)
        }
        contraintBuilder.apply()
        bind.contentLayout.setPadding(topMargin,0,topMargin,0)
    }
    /**
     * Width 0 between the right of iv_bd and the left of tv_auth_bind_status makes this view fill
     * the span between them. It loses common_margin_20 on the left and common_margin_45 on the
     * right, and is top-aligned with iv_bd.
     */
    private fun setStoreNameConstraint(bind: ItemFeedAdaperBinding){
        val contraintBuilder = ConstraintHelper(bind.constraintRoot).beginWithAnim()
        contraintBuilder.apply {
            clearConstraints(2131298082)
            setWidth(2131298082,0)
            setHeight(2131298082,ConstraintLayout.LayoutParams.WRAP_CONTENT)
            connectLeftToRight(2131298082,R.id.iv_bd)
            connectTopToTop(2131298082,R.id.iv_bd)
            connectRightToLeft(2131298082,R.id.tv_auth_bind_status)
            val leftMargin = fragment.resources.getDimensionPixelSize(R.dimen.common_margin_20)
            setLeftMargin(2131298082,leftMargin)
            val rightMargin = fragment.resources.getDimensionPixelSize(R.dimen.common_margin_45)
            setRightMargin(2131298082,rightMargin)
        }
        // Unlike the other two layout methods, this one leaves contentLayout padding unchanged.
        contraintBuilder.apply()
    }

}
