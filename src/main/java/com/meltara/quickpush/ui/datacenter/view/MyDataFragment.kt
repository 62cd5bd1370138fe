/*
 * Shows the user's data-center figures by observing DataCenterViewModel's LiveData, binding the
 * bean and its store records into the layout, and rendering the day-over-day change of the
 * new-store amount. Each update also caches the per-card H5 URLs and explanation texts in fields.
 * Card clicks, throttled through RxView, read those cached URLs and open Html5Activity with a
 * card-specific data type. Question-mark icons open a SureDialog with highlighted labels.
 * Pull-to-refresh and loadData request fresh data and adapt the order card to the user type.
 */
package com.meltara.quickpush.ui.datacenter.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.App
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentMyDataBinding
import com.meltara.quickpush.ui.datacenter.viewmodel.DataCenterViewModel
import com.meltara.quickpush.ui.h5.Html5Activity
import com.meltara.quickpush.ui.viewmodel.Presenter
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.utils.UserTypeUtil
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.dialog.SureDialog
import com.meltara.quickpush.widge.view.MySpannableString
import com.meltara.quickpush.widge.view.siderbar.RxDataTool
import kotlinx.android.synthetic.main.fragment_my_data.*
import java.util.concurrent.TimeUnit

/**
 * 个人数据展示Fragment
 */
class MyDataFragment : BaseFragment<FragmentMyDataBinding>(), Presenter {
    override fun getLayoutId(): Int = R.layout.fragment_my_data

    /**
     * Created lazily without locking and scoped to this fragment; its uses here all run from
     * lifecycle, refresh or observer callbacks.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(DataCenterViewModel::class.java)
    }

    /**
     * Cached targets filled by observeData; an empty value means no data has arrived yet, and the
     * click handlers skip empty URLs, so taps before the first load do nothing.
     */
    private var newStoreDataUrl: String = ""
    private var stockStoreDataUrl: String = ""
    private var activityStoreDataUrl: String = ""
    /**
     * Nullable because sweepOrderData is read with a safe call, so a missing order record leaves
     * these null rather than empty.
     */
    private var sweepOrderDataUrl: String? = ""
    private var lossStoreDataUrl: String = ""
    private var activityWords: String? = ""
    private var sweepOrderMessage: String? = ""
    override fun initView() {
        initBaseView(mViewModel, layout_refresh)
        observeData()
        // Each card gets its own throttled subscription, but all share one handler that dispatches
        // on view.id; cl_turnovers and cl_data_center_title both open the new-store page.
        initClickListeners(cl_turnovers)
        initClickListeners(cl_data_center_title)
        initClickListeners(item_data_center_historic)
        initClickListeners(item_data_center_order)
        initClickListeners(item_data_center_activity)
        initClickListeners(item_data_center_loss)
        layout_refresh.setColorSchemeResources(R.color.colorPrimary)
        layout_refresh.setOnRefreshListener {
            loadData(true)
        }
        // The paid check runs only here, so the title variant is fixed for the fragment's view
        // lifetime and is not re-evaluated on refresh.
        if (UserTypeUtil.isPaidUser()) {
            view_title.visibility = View.GONE
            center_title_view.visibility = View.VISIBLE
        } else {
            view_title.visibility = View.VISIBLE
            center_title_view.visibility = View.GONE
        }
    }

    private fun observeData() {
        // The observer follows the fragment's lifecycle; null emissions are ignored and leave the
        // previous bindings and cached URLs in place.
        mViewModel.dataCenterLiveData.observe(this, Observer { data ->

            data?.let {
                mBinding.dataCenterBean = it
                mBinding.itemDataCenterHistoric.stockStoreData = data.stockStoreData
                mBinding.itemDataCenterActivity.activityStoreData = data.activityStoreData
                mBinding.itemDataCenterLoss.lossStoreData = data.lossStoreData
                mBinding.itemDataCenterOrder.sweepOrderData = data.sweepOrderData

                // The amount's text is split on the decimal point and the sign is judged on the
                // integer part only, e.g. 1234.5 gives "1234" (positive branch) while -0.5 gives
                // "-0", which parses to 0 and falls into the unchanged branch.
                val moneyWithChange = data.newStoreData.differenceAmount.toString().split(".")
                // getAmountValue's result is split again, and only the text before its first '.'
                // is displayed.
                val temp = RxDataTool.getAmountValue(moneyWithChange[0])
                val moneyWithChange1 = temp.split(".")
                if (moneyWithChange[0].toInt() > 0) {
                    tv_money_change.text = String.format(getString(R.string.compare_with_yesterday_add) + moneyWithChange1[0])
                    tv_money_change.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                    iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_data_center_up))
                    iv_status.visibility = View.VISIBLE
                } else if (moneyWithChange[0].toInt() < 0) {
                    tv_money_change.text = MySpannableString(mContext, getString(R.string.compare_with_yesterday_reduce) + moneyWithChange1[0])
                            .append("较昨日")
                            .color(R.color.colorAccent)
                    tv_money_change.setTextColor(ContextCompat.getColor(mContext, R.color.color_money_down))
                    iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_data_center_down))
                    iv_status.visibility = View.VISIBLE
                } else {
                    tv_money_change.text = String.format(getString(R.string.compare_with_yesterday))
                    tv_money_change.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                    iv_status.visibility = View.GONE
                }
                //刷新h5跳转网页
                try {
                    newStoreDataUrl = data.newStoreData.h5Url
                    stockStoreDataUrl = data.stockStoreData.h5Url
                    activityStoreDataUrl = data.activityStoreData.h5Url
                    sweepOrderDataUrl = data.sweepOrderData?.h5Url
                    lossStoreDataUrl = data.lossStoreData.h5Url
                    activityWords = data.activityStoreData.words
                    sweepOrderMessage = data.sweepOrderData?.sweepOrderMessage

                } catch (e: Exception) {
                    ToastUtils.showToast(this@MyDataFragment, "返回数据报错")
                }

            }
        })
    }


    /**
     * 卡片点击事件的处理
     * 使用Rx封装过的
     */
    private fun initClickListeners(view: View) {
        // throttleFirst passes the first click in each two-second window and drops the rest, so a
        // double tap opens the page once; the subscription is handed to addDispose.
        RxView.clicks(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe({
                    when (view.id) {
                            R.id.cl_data_center_title -> {
                                //跳转新增门店的页面
                                newStoreDataUrl.apply {
                                    if (newStoreDataUrl.isNotEmpty()) {
                                        jumpHtml(newStoreDataUrl, 0)
                                        StatisticsUtil.onEvent("MyScorePage_Click_NewStoreDetail")
                                    }
                                }

                            }
                            R.id.cl_turnovers -> {
                                //跳转新增门店的页面
                                newStoreDataUrl.apply {
                                    if (newStoreDataUrl.isNotEmpty()) {
                                        jumpHtml(newStoreDataUrl, 0)
                                        StatisticsUtil.onEvent("MyScorePage_Click_NewStoreDetail")
                                    }
                                }

                            }
                            // Data types passed to jumpHtml are 0 for new stores, 1 for stock, 2
                            // for activity, 3 for loss and 4 for scan orders.
                            R.id.item_data_center_activity -> {
                                //跳转活动门店的页面
                                activityStoreDataUrl.apply {
                                    if (activityStoreDataUrl.isNotEmpty()) {
                                        jumpHtml(activityStoreDataUrl, 2)
                                        StatisticsUtil.onEvent("MyScorePage_Click_ActivityStoreDetail")
                                    }
                                }
                            }
                            R.id.item_data_center_historic -> {
                                //跳转存量门店
                                stockStoreDataUrl.apply {
                                    if (stockStoreDataUrl.isNotEmpty()) {
                                        jumpHtml(stockStoreDataUrl, 1)
                                        StatisticsUtil.onEvent("MyScorePage_Click_StockStoreDetail")
                                    }
                                }
                            }
                            R.id.item_data_center_loss -> {
                                //跳转流失门店
                                lossStoreDataUrl.apply {
                                    if (lossStoreDataUrl.isNotEmpty()) {
                                        jumpHtml(lossStoreDataUrl, 3)
                                        StatisticsUtil.onEvent("MyScorePage_Click_LossStoreDetail")
                                    }
                                }
                            }
                            R.id.item_data_center_order -> {
                                //跳转扫码下单
                                sweepOrderDataUrl?.apply {
                                    if (this.isNotEmpty()) {
                                        jumpHtml(this, 4)
                                        StatisticsUtil.onEvent("Date_ScanOrder")
                                    }
                                }
                            }
                    }
                })
                .apply {
                    addDispose(this)
                }
        //存量门店问号点击解释
        iv_historic_data_question.setOnClickListener {
            StatisticsUtil.onEvent("MyScorePage_Click_StockStoreExplain")
            // Static text from resources, with the two label prefixes highlighted in
            // common_color_333.
            showDialog(MySpannableString(App.context, getString(R.string.historic_words))
                    .append("存量门店：").color(R.color.common_color_333)
                    .append("本月交易额：").color(R.color.common_color_333))

        }
        //扫码下单
        iv_order_data_question.setOnClickListener {
            StatisticsUtil.onEvent("Date_ScanOrder_Explanation")
            // The server message is split into lines, and for each line containing a full-width
            // colon the text before it plus the colon is highlighted; lines without that colon get
            // no highlight.
            sweepOrderMessage?.apply {
                val mText = MySpannableString(mContext, this)
                if (!TextUtils.isEmpty(sweepOrderMessage)) {
                    val strings = this.toString().split("\n")
                    for(i in strings.indices){
                        val s_group = strings[i].split("：")
                        if(s_group.size>1){
                            for(j in s_group.indices){
                                mText.append(s_group[0]+"：").color(R.color.common_color_333)
                            }
                        }
                    }
                }

                // The dialog opens only for a non-empty message; a null message skips the whole
                // block.
                if (this.isNotEmpty()) {
                    showDialog(mText)
                }
            }
        }
        //活动门店问号点击解释
        iv_activity_data_question.setOnClickListener {
            StatisticsUtil.onEvent("MyScorePage_Click_ActivityStoreExplain")
            // Same line and colon parsing as the scan-order message, applied to the activity
            // explanation text.
            activityWords?.apply {
                val mText = MySpannableString(mContext, this)
                val strings = this.toString().split("\n")
                for(i in strings.indices){
                    val s_group = strings[i].split("：")
                    for(j in s_group.indices){
                        if(s_group.size>1){
                            mText.append(s_group[0]+"：").color(R.color.common_color_333)
                        }
                    }
                }


                if (this.isNotEmpty()) {
                    showDialog(mText)
                }
            }
        }
        //流失门店问号点击解释
        iv_loss_data_question.setOnClickListener {
            StatisticsUtil.onEvent("MyScorePage_Click_LossStoreExplain")
            // Static loss explanation from resources with its two labels highlighted.
            showDialog(MySpannableString(App.context, getString(R.string.loss_words))
                    .append("流失门店：").color(R.color.common_color_333)
                    .append("上月交易额：").color(R.color.common_color_333))
        }

        // Opens whatever text is in text_ip_address1 as the URL, without the dataType and time
        // parameters that jumpHtml adds.
        bt_switch.setOnClickListener {
            val intent = Intent()
            intent.setClass(mContext, Html5Activity::class.java)
            intent.putExtra("web_url", text_ip_address1.text.toString())
            mContext.startActivity(intent)
        }

    }

    private fun jumpHtml(s: String, typeData: Int) {
        val intent = Intent()
        intent.setClass(mContext, Html5Activity::class.java)
        // Parameters are joined with '&', so s is expected to already carry a query, e.g. "x?a=1"
        // with type 2 becomes "x?a=1&dataType=2&time=<millis>"; the timestamp makes every opened
        // URL distinct.
        intent.putExtra("web_url", s + "&dataType=" + typeData + "&time=" + System.currentTimeMillis())
        mContext.startActivity(intent)
    }

    private fun showDialog(mText: MySpannableString) {
        // The dialog shows the spannable text left-aligned, and its single confirm button,
        // labelled with R.string.know, dismisses it.
        SureDialog(context).apply {
            this.contentEdit.gravity = Gravity.START
            this.contentEdit.text = mText
            this.setSureText(getString(R.string.know))
            this.setSureListener(View.OnClickListener { this.dismiss() })
            this.show()
        }
    }

    /**
     * 刷新调用点
     */
    override fun loadData(isRefresh: Boolean) {
        // Every branch calls requestData; the user type only chooses the order card's label (2 and
        // 1 get different strings) or hides the card for any other type.
        layout_refresh.isRefreshing = true
        if (PreferenceMangerUtil.getUserType() == 2) {
            mViewModel.requestData()
            item_data_center_order.findViewById<TextView>(R.id.tv_historic_money).text = getString(R.string.month_add_order_bd)
        } else if(PreferenceMangerUtil.getUserType() == 1) {
            mViewModel.requestData()
            item_data_center_order.findViewById<TextView>(R.id.tv_historic_money).text = getString(R.string.month_add_order_bdm)
        }else{
            mViewModel.requestData()
            // Nothing here sets the order card back to visible, so once hidden it stays hidden for
            // this view.
            item_data_center_order.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Handles clicks routed through the Presenter interface: iv_question explains the new-store
     * figures, and iv_bubble_delete hides the bubble for this view.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            //新增门店问号点击解释
            R.id.iv_question -> {
                StatisticsUtil.onEvent("MyScorePage_Click_NewStoreExplain")
                showDialog(MySpannableString(App.context, getString(R.string.add_store_words))
                        .append("本月新增门店：").color(R.color.common_color_333)
                        .append("今日交易额：").color(R.color.common_color_333)
                        .append("本月交易额：").color(R.color.common_color_333))
            }
            R.id.iv_bubble_delete -> {
                cl_bubble_root.visibility = View.GONE
            }

        }
    }

}
