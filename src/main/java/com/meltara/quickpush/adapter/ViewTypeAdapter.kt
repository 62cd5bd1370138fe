/*
 * Backs a RecyclerView list of SearchMerchantBean items, drawing each one as either a merchant row
 * or a store row depending on its submitStatus. getItemViewType and onBindViewHolder both test
 * that same field, so the holder made in onCreateViewHolder always matches the cast done at bind
 * time. Binding fills views from the item's unsubmitMerchantResult or storeInfoResult, shows the
 * search title only on position 0, and sets a click that opens a screen chosen by the store's
 * refuse type and status. For store rows, the refuse type also moves views through
 * ConstraintHelper before the online state decides whether the wait-business label shows.
 * setNewData and addData change the held list and then notify the adapter.
 */
package com.meltara.quickpush.adapter

import android.content.Context
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.util.getCompactColor
import com.meltara.quickpush.binding.TextBindingAdapter
import com.meltara.quickpush.ui.open.view.BindCardRejectActivity
import com.meltara.quickpush.ui.open.view.CertificationRejectActivity
import com.meltara.quickpush.ui.open.view.OpenStepActivity
import com.meltara.quickpush.ui.store.view.StoreAddActivity
import com.meltara.quickpush.ui.store.view.StoreAuditActivity
import com.meltara.quickpush.ui.store.view.StoreDetailsActivity
import com.meltara.quickpush.ui.work.model.bean.SearchMerchantBean
import com.meltara.quickpush.utils.ConstraintHelper
import com.meltara.quickpush.widge.view.StepSmallView

/**
 *  描述：资料审核状态列表
 **/


class ViewTypeAdapter(context: Context, items: MutableList<SearchMerchantBean.SearchMerchantItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes. getItemViewType returns MERCHAN_ITEM only for submitStatus 1.
     * onCreateViewHolder inflates the store layout only for STORE_ITEM, so any other code gets a
     * merchant holder.
     */
    private val MERCHAN_ITEM = 1
    private val STORE_ITEM = 2

    var mContext: Context = context
    /**
     * The list object passed in is kept by reference, so setNewData and addData also change the
     * caller's list. Edits made to it from outside must be followed by a notify call.
     */
    private var mItemList: MutableList<SearchMerchantBean.SearchMerchantItem> = items


    /**
     * 设置列表更新
     * @param items
     */
    fun setNewData(items: List<SearchMerchantBean.SearchMerchantItem>) {
        // Clears and refills the same list object rather than replacing the reference.
        // notifyDataSetChanged then rebinds every row, which also places the search title again.
        mItemList.clear()
        mItemList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The inserted range starts at the old size. With 5 items and 3 added, the size becomes 8 and
     * notifyItemRangeInserted(5, 3) is sent. An empty list notifies a range of length zero.
     */
    fun addData(data: List<SearchMerchantBean.SearchMerchantItem>) {
        mItemList.addAll(data)
        notifyItemRangeInserted(mItemList.size - data.size, data.size)
    }

    /**
     * The result depends only on the submitStatus of the item at position. It must agree with the
     * test in onBindViewHolder, which casts the holder to the matching type.
     */
    override fun getItemViewType(position: Int): Int {
        var item = mItemList[position]
        for (i in 0 until mItemList.size) {
            item = mItemList[position]
        }
        if (item.submitStatus == 1) return MERCHAN_ITEM
        else
            return STORE_ITEM

    }

    /**
     * Inflates with parent for layout params but without attaching, because RecyclerView attaches
     * the view itself. The inflater comes from mContext.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View
        var holder: RecyclerView.ViewHolder
        val layoutInflater = LayoutInflater.from(mContext)
        if (STORE_ITEM == viewType) {
            view = layoutInflater.inflate(R.layout.item_store_adaper, parent, false)
            holder = StoreViewHolder(view)
        } else {
            view = layoutInflater.inflate(R.layout.item_merchant_adapter, parent, false)
            holder = MerchantViewHolder(view)
        }
        return holder
    }

    /**
     * Holds the last non-empty count. It is not reset when the list is empty, because that path
     * returns 0 directly.
     */
    var mListSize : Int = 0
    override fun getItemCount(): Int {
        if (mItemList.isNotEmpty()){
            for (i in 0 until mItemList.size){
                if (i == 0 || i == 2){
                    mListSize = mItemList.size
                }else{
                    mListSize = mItemList.size
                }
            }
            return mListSize
        }else{
            return 0
        }

    }

    /**
     * The views are looked up once per holder, so each bind only writes to these cached
     * references. waitBusiness and authBindStatus are the views whose visibility and placement
     * change with the store's state.
     */
    inner class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //搜索的title
        var searchTitle: LinearLayout = itemView.findViewById(R.id.rl_search_title)
        //门店名称
        var storeName: TextView = itemView.findViewById(R.id.tv_store_name)
        //门店状态
        var openStatus: TextView = itemView.findViewById(R.id.tv_open_status)

        /**
         * onBindViewHolder fills these four views from storeInfoResult's createTime, userName, tel
         * and storeAddress.
         */
        var updateTime: TextView = itemView.findViewById(R.id.tv_update_time)
        var userName: TextView = itemView.findViewById(R.id.tv_account)
        var phone: TextView = itemView.findViewById(R.id.tv_phone)
        var address: TextView = itemView.findViewById(R.id.tv_address)
        /**
         * The ConstraintLayout passed to the constraint helpers. It is also the view that takes
         * the row's click listener.
         */
        var root: ConstraintLayout = itemView.findViewById(R.id.cl_merchant_root)
        //等待推送营业状态
        var waitBusiness: TextView = itemView.findViewById(R.id.tv_wait_business_state)
        // 实名绑卡状态
        var authBindStatus: TextView = itemView.findViewById(R.id.tv_auth_bind_status)
    }


    /**
     * Holds the four StepSmallView steps and the texts for an unsubmitted merchant row. Binding
     * reads all of them from unsubmitMerchantResult.
     */
    inner class MerchantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //搜索的title
        var searchTitle: LinearLayout = itemView.findViewById(R.id.rl_search_title)
        //门店名称
        var storeName: TextView = itemView.findViewById(R.id.tv_store_name)
        //商家实名状态
        var nameStatus: StepSmallView = itemView.findViewById(R.id.iv_name_status)
        //绑定结算卡状态
        var bindStatus: StepSmallView = itemView.findViewById(R.id.iv_bind_status)
        //门店状态
        var storeStatus: StepSmallView = itemView.findViewById(R.id.iv_store_status)
        //更新时间
        var upDateTime: TextView = itemView.findViewById(R.id.tv_update_time)
        //提交入驻申请状态
        var authStatus: StepSmallView = itemView.findViewById(R.id.iv_auth_status)

        var root: ConstraintLayout = itemView.findViewById(R.id.cl_merchant_root)
    }

    /**
     * Branches on submitStatus exactly as getItemViewType does, so each cast matches the created
     * holder. Each bind sets a new click listener that captures this position's item, which
     * replaces the listener from the holder's earlier row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItemList[position]
        if (item.submitStatus == 1) {
            val merchantViewHolder = holder as MerchantViewHolder
            merchantViewHolder.storeName.text = item.unsubmitMerchantResult.userName

            // The GONE branch is needed because a recycled holder may last have shown position 0.
            if (position == 0) {
                merchantViewHolder.searchTitle.visibility = View.VISIBLE
            } else {
                merchantViewHolder.searchTitle.visibility = View.GONE
            }

            merchantViewHolder.upDateTime.text = item.unsubmitMerchantResult.createTime
            val authMerchant = merchantViewHolder.authStatus
            // The auth step always gets style 33 whatever the item holds. The other two steps are
            // mapped from status codes below.
            authMerchant.setStepStyle(33)
            val merchantName = merchantViewHolder.nameStatus
            // identityStatus 1, 2 and 3 map to 11, 33 and 22, so for example 3 gives 22. Any other
            // value passes -1 to setStepStyle.
            val getMerchantStyle = when(item.unsubmitMerchantResult.identityStatus){
                1 -> 11
                2 -> 33
                3 -> 22
                else -> -1
            }
            merchantName.setStepStyle(getMerchantStyle)

            val bindStatus = merchantViewHolder.bindStatus
            // Here 1 maps to 33 and 2 maps to 11, the reverse of the identityStatus mapping for
            // those codes. Both 3 and 4 give 22, and any other value gives -1.
            val getBindStyle = when(item.unsubmitMerchantResult.bindCardStatus){
                1 -> 33
                2 -> 11
                3, 4 -> 22
                else -> -1
            }
            bindStatus.setStepStyle(getBindStyle)

            merchantViewHolder.root.setOnClickListener{
                // Opens OpenStepActivity through startByEdit with the item's merchantId and true
                // as the third argument.
                OpenStepActivity.OpenStepLauncher.startByEdit(mContext,item.unsubmitMerchantResult.merchantId,true)
            }

        } else {

            val viewHolder = holder as StoreViewHolder
            viewHolder.storeName.text = item.storeInfoResult.storeName
            if (position == 0) {
                viewHolder.searchTitle.visibility = View.VISIBLE
            } else {
                viewHolder.searchTitle.visibility = View.GONE
            }

            viewHolder.updateTime.text = item.storeInfoResult.createTime
            viewHolder.userName.text = item.storeInfoResult.userName
            viewHolder.phone.text = item.storeInfoResult.tel
            viewHolder.address.text = item.storeInfoResult.storeAddress
            // A storeStatus outside 1 to 4 clears the text and background of openStatus, so a
            // recycled holder does not keep the label of the row it showed last.
            when(item.storeInfoResult.storeStatus){
                // Each case sets text, background and text color together. Cases 3 and 4 share the
                // return drawable and fail color and differ only in their string.
                1 -> {
                    viewHolder.openStatus.text = mContext.getString(R.string.tab_status_ing)
                    viewHolder.openStatus.background = ContextCompat.getDrawable(mContext, R.drawable.bg_work_status_ing)
                    viewHolder.openStatus.setTextColor(mContext.getCompactColor(R.color.open_ing_text))
                }
                2 -> {
                    viewHolder.openStatus.text = mContext.getString(R.string.tab_status_success)
                    viewHolder.openStatus.background = ContextCompat.getDrawable(mContext, R.drawable.bg_work_status_success)
                    viewHolder.openStatus.setTextColor(mContext.getCompactColor(R.color.open_success_text))
                }
                3 ->{
                    viewHolder.openStatus.text = mContext.getString(R.string.tab_status_store_return)
                    viewHolder.openStatus.background = ContextCompat.getDrawable(mContext, R.drawable.bg_work_status_return)
                    viewHolder.openStatus.setTextColor(mContext.getCompactColor(R.color.open_fail_text))
                }
                4 ->{
                    viewHolder.openStatus.text = mContext.getString(R.string.tab_status_close_store)
                    viewHolder.openStatus.background = ContextCompat.getDrawable(mContext, R.drawable.bg_work_status_return)
                    viewHolder.openStatus.setTextColor(mContext.getCompactColor(R.color.open_fail_text))
                }
                else ->{
                    viewHolder.openStatus.text = ""
                    viewHolder.openStatus.background = null
                }
            }

           // Refuse types 2 and 3 show authBindStatus with different labels. Both then move the
           // wait label below openStatus and make the store name end before authBindStatus. Any
           // other type hides authBindStatus and puts the wait label back to the left of
           // openStatus.
           when(item.storeInfoResult.enterRefuseType){
                2 ->{
                   viewHolder.authBindStatus.visibility = View.VISIBLE
                   viewHolder.authBindStatus.text = "实名绑卡驳回"
                   setWaitBusinessStateConstraint(viewHolder.root,viewHolder.waitBusiness)
                   setStoreNameConstraint(viewHolder.root)
                }
               3 ->{
                   viewHolder.authBindStatus.visibility = View.VISIBLE
                   viewHolder.authBindStatus.text = "绑卡驳回"
                   setWaitBusinessStateConstraint(viewHolder.root,viewHolder.waitBusiness)
                   setStoreNameConstraint(viewHolder.root)
               }
               else ->{
                   viewHolder.authBindStatus.visibility = View.GONE
                   initWaitBusinessStateConstraint(viewHolder.root,viewHolder.waitBusiness)
               }
           }
            // Set after the placement above, which shows the label again. A null or 1 online state
            // hides it. Any other value shows it with text from TextBindingAdapter. The !! relies
            // on the null check just above.
            if (item.storeInfoResult.isOnline != null){
                if (item.storeInfoResult.isOnline != null && item.storeInfoResult.isOnline == 1){
                    viewHolder.waitBusiness.visibility = View.GONE
                }else{
                    TextBindingAdapter.setOnlineStatus(viewHolder.waitBusiness, item.storeInfoResult.isOnline!!)
                    viewHolder.waitBusiness.visibility = View.VISIBLE
                }
            }else{
                viewHolder.waitBusiness.visibility = View.GONE
            }

            // enterRefuseType is checked before storeStatus. Type 2 opens the certification reject
            // screen and type 3 the bind-card reject screen, each given merchantId, accountType,
            // storeId and storeStatus.
            viewHolder.root.setOnClickListener{
               when(item.storeInfoResult.enterRefuseType){
                   2 -> CertificationRejectActivity.CertificationRejectLauncher
                           .startByReject(mContext,item.storeInfoResult.merchantId,item.storeInfoResult.accountType,item.storeInfoResult.storeId,item.storeInfoResult.storeStatus)
                   3 ->{
                       BindCardRejectActivity.BindCardRejectLauncher
                               .startByReject(mContext,item.storeInfoResult.merchantId,item.storeInfoResult.accountType,item.storeInfoResult.storeId,item.storeInfoResult.storeStatus)
                   }
                   else -> {
                       // An Intent is built only for storeStatus 1 and 2. Status 2 also passes
                       // accountType as storeType. Statuses 3 and 4 launch through
                       // StoreAddLauncher and return, and any other status returns, so
                       // startActivity is reached only for 1 and 2.
                       val intent = Intent()
                       when(item.storeInfoResult.storeStatus){
                           1 -> {
                               intent.setClass(mContext, StoreAuditActivity::class.java)
                               intent.putExtra("storeId", item.storeInfoResult.storeId)
                               intent.putExtra("merchantId", item.storeInfoResult.merchantId)
                           }
                           2 -> {

                               intent.setClass(mContext, StoreDetailsActivity::class.java)
                               intent.putExtra("storeId", item.storeInfoResult.storeId)
                               intent.putExtra("merchantId", item.storeInfoResult.merchantId)
                               intent.putExtra("storeType",item.storeInfoResult.accountType)
                           }
                           3 -> {
                              // This launcher takes storeId before merchantId, which is the
                              // opposite of the order used by the two reject launchers above.
                              StoreAddActivity.StoreAddLauncher
                                   .startByReject(mContext,item.storeInfoResult.storeId,item.storeInfoResult.merchantId,item.storeInfoResult.accountType,item.storeInfoResult.storeStatus)
                               return@setOnClickListener
                           }
                           4 -> {
                               StoreAddActivity.StoreAddLauncher
                                       .startByReject(mContext,item.storeInfoResult.storeId,item.storeInfoResult.merchantId,item.storeInfoResult.accountType,item.storeInfoResult.storeStatus)
                               return@setOnClickListener
                           }
                           else ->{
                               return@setOnClickListener
                           }
                       }
                       mContext.startActivity(intent)
                   }
               }

            }

        }
    }


    /**
     * Clears every constraint on the wait label, then pins its top under openStatus, 10 margin
     * below, with right edges aligned. Height is fixed to the common_margin_40 dimension and width
     * wraps. Padding is set on the view itself after apply, on the left and right only.
     */
    private fun setWaitBusinessStateConstraint(root: ConstraintLayout, waitBusiness: TextView){
        var constraintUtil = ConstraintHelper(root)
        var builder = constraintUtil.beginWithAnim()
        builder.clearConstraints(R.id.tv_wait_business_state)
        builder.setWidth(R.id.tv_wait_business_state,ViewGroup.LayoutParams.WRAP_CONTENT)
        builder.setHeight(R.id.tv_wait_business_state,mContext.resources.getDimensionPixelSize(R.dimen.common_margin_40))
        builder.connectTopToBottom(R.id.tv_wait_business_state,R.id.tv_open_status)
        builder.connectRightToRight(R.id.tv_wait_business_state,R.id.tv_open_status)
        val margin10 = mContext.resources.getDimensionPixelSize(R.dimen.common_margin_10)
        builder.setTopMargin(R.id.tv_wait_business_state,margin10)
        builder.apply()
        waitBusiness.setPadding(margin10, 0, margin10, 0)
    }




    /**
     * Undoes setWaitBusinessStateConstraint. The label is anchored to the top of the root with the
     * common_margin_28 margin, and its right edge sits against openStatus's left with a gap of 10
     * margin, so the two share a row.
     */
    private fun initWaitBusinessStateConstraint(root: ConstraintLayout, waitBusiness: TextView){
        var constraintUtil = ConstraintHelper(root)
        var builder = constraintUtil.beginWithAnim()
        builder.clearConstraints(R.id.tv_wait_business_state)
        builder.setWidth(R.id.tv_wait_business_state,ViewGroup.LayoutParams.WRAP_CONTENT)
        builder.setHeight(R.id.tv_wait_business_state,mContext.resources.getDimensionPixelSize(R.dimen.common_margin_40))
        builder.connectTopToTop(R.id.tv_wait_business_state,R.id.cl_merchant_root)
        builder.connectRightToLeft(R.id.tv_wait_business_state,R.id.tv_open_status)
        builder.setTopMargin(R.id.tv_wait_business_state,mContext.resources.getDimensionPixelSize(R.dimen.common_margin_28))
        val margin10 = mContext.resources.getDimensionPixelSize(R.dimen.common_margin_10)
        builder.setRightMargin(R.id.tv_wait_business_state,margin10)
        builder.apply()
        waitBusiness.setPadding(margin10, 0, margin10, 0)
    }

    /**
     * Width 0 with both side anchors makes the name stretch between iv_bd's right edge and
     * authBindStatus's left edge. It keeps the common_margin_20 and common_margin_45 margins and
     * is top-aligned with iv_bd.
     */
    private fun setStoreNameConstraint(root: ConstraintLayout){
        var constraintUtil = ConstraintHelper(root)
        var builder = constraintUtil.beginWithAnim()
        builder.clearConstraints(R.id.tv_store_name)
        builder.setWidth(R.id.tv_store_name,0)
        builder.setHeight(R.id.tv_store_name,ViewGroup.LayoutParams.WRAP_CONTENT)
        builder.connectLeftToRight(R.id.tv_store_name,R.id.iv_bd)
        builder.connectTopToTop(R.id.tv_store_name,R.id.iv_bd)
        builder.connectRightToLeft(R.id.tv_store_name,R.id.tv_auth_bind_status)
        builder.setLeftMargin(R.id.tv_store_name,mContext.resources.getDimensionPixelSize(R.dimen.common_margin_20))
        builder.setRightMargin(R.id.tv_store_name,mContext.resources.getDimensionPixelSize(R.dimen.common_margin_45))
        builder.apply()
    }
}
