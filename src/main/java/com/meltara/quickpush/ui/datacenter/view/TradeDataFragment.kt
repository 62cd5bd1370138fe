/*
 * Shows trade statistics for a chosen date range: a pie chart of the split between three payment
 * channels, and a line chart comparing daily amounts for an older and a newer month. initView sets
 * the range to today and loadData asks DataCenterViewModel for both counts. The two LiveData
 * observers bind the results, build the charts and keep the detail bean, which the marker callback
 * reads later. Tapping the time frame opens CalendarActivity with request code 67;
 * onActivityResult stores the returned range, updates the label and reloads.
 */
package com.meltara.quickpush.ui.datacenter.view

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.View

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentTradeDataBinding
import com.meltara.quickpush.ui.datacenter.model.bean.TradeDataBean
import com.meltara.quickpush.ui.datacenter.model.bean.TradeDataDetailBean
import com.meltara.quickpush.ui.datacenter.model.request.HomeDataCountRequest
import com.meltara.quickpush.ui.datacenter.viewmodel.DataCenterViewModel
import com.meltara.quickpush.ui.h5.Html5Activity
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.utils.DateUtil
import com.meltara.quickpush.utils.UserTypeUtil
import com.meltara.quickpush.utils.annotation.MarkerViewInterface
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.view.MyMarkerView

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_trade_data.*

import org.apache.commons.lang3.StringUtils

/**
 * Implements MarkerViewInterface so that markerView can call back into setXPosition when a point
 * on the line chart is highlighted.
 */
class TradeDataFragment : BaseFragment<FragmentTradeDataBinding>(), MarkerViewInterface {
    /**
     * Created on first access without locking, so it is meant to be used only from the main
     * thread; initView's call to initBaseView is the first use.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(DataCenterViewModel::class.java) }
    /**
     * Both line data sets are rebuilt on every setLineChartData call, so reading them before the
     * first detail result arrives throws.
     */
    lateinit var oldLineDataSet: LineDataSet
    lateinit var newLineDataSet: LineDataSet
    /**
     * Reused buffers that setLineChartData clears before refilling; each entry's x is a zero-based
     * day index, not a day number.
     */
    private val oldEntries: ArrayList<Entry> = arrayListOf()
    private val newEntries: ArrayList<Entry> = arrayListOf()
    private val dataSets: ArrayList<ILineDataSet> = arrayListOf()
    private val markerView by lazy { MyMarkerView(mContext, R.layout.layout_marker_bg) }
    /**
     * Range bounds in "yyyy-MM-dd" form, shared by the count request, the detail-page URL and the
     * time label.
     */
    private var currentTimeStart = ""
    private var currentTimeStop = ""
    private lateinit var lineData: LineData
    /**
     * Set from the last count result; the commit button does nothing while this is null or empty.
     */
    private var detailUrl: String? = ""
    /**
     * Kept after drawing because setXPosition and the left-axis formatter read it later, whenever
     * the chart redraws or a point is selected.
     */
    private var tradeDataDetailBean: TradeDataDetailBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_trade_data
    }

    override fun initView() {
        initBaseView(mViewModel, layout_refresh)

        layout_refresh.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // loadData does not read the flag, so a pull-to-refresh re-sends the same two requests
            // for the current range.
            setOnRefreshListener { loadData(true) }
        }

        pie_chart.setNoDataText(getString(R.string.no_data_text_tip))
        line_chart.setNoDataText(getString(R.string.no_data_text_tip))

        // Non-paid users see the center title; paid users do not.
        if (UserTypeUtil.isPaidUser()) {
            center_title_view.visibility = View.GONE
        } else {
            center_title_view.visibility = View.VISIBLE
        }


        //请求数据接口时的统计范围，默认为当天
        currentTimeStart = DateUtil.formatCurrentMillis("yyyy-MM-dd")
        // Start and stop are the same day, so the first request covers a single day.
        currentTimeStop = DateUtil.formatCurrentMillis("yyyy-MM-dd")

        //顶部统计数据时间
        val time1 = DateUtil.formatCurrentMillis("MM-dd")
        // The label shows only month and day; the year lives only in the range fields.
        tv_time_frame.text = time1
    }


    override fun loadData(isRefresh: Boolean) {
        // Only the count request takes the selected range; the trade detail request takes no
        // arguments, so it does not change when the range changes.
        mViewModel.getDataCenterCount(HomeDataCountRequest(currentTimeStart, currentTimeStop))
        mViewModel.getDataTradeCount()
    }

    override fun initRegisterObserver() {
        // Null values are skipped by let, leaving the previous binding and charts in place.
        mViewModel.getDataCenterCountLiveData().observe(
            this,
            Observer<TradeDataBean> { tradeDataBean ->
                tradeDataBean?.let {
                    mBinding.mData = it
                    this.detailUrl = it.detailUrl

                    // Only the value 2 shows the commission row; a null value or any other number
                    // hides it.
                    if (it.hasShowCommission?.toInt() == 2) {
                        mBinding.clTransactionCommissionFee.visibility = View.VISIBLE
                    } else {
                        mBinding.clTransactionCommissionFee.visibility = View.GONE
                    }

                    //饼状图
                    val aliPayTradeAmount = it.aliPayTradeAmount?.toFloat()
                    val weChatTradeAmount = it.weChatTradeAmount?.toFloat()
                    val unionPayTradeAmount = it.unionPayTradeAmount?.toFloat()

                    if (aliPayTradeAmount != null && weChatTradeAmount != null && unionPayTradeAmount != null) {
                        //三者相加得到交易总额
                        val amount = aliPayTradeAmount + weChatTradeAmount + unionPayTradeAmount
                        // Shares are fractions of the total: amounts 30, 50 and 20 give a total of
                        // 100 and shares 0.3, 0.5 and 0.2. A zero total makes these NaN, but
                        // setPieChartData then ignores them and draws a placeholder.
                        val weChatPercent = weChatTradeAmount / amount
                        val aliPayPercent = aliPayTradeAmount / amount
                        val unionPayPercent = unionPayTradeAmount / amount

                        // Argument order is Alipay, WeChat, UnionPay, which fixes the slice and
                        // color order in setPieChartData.
                        setPieChartData(
                            aliPayPercent,
                            weChatPercent,
                            unionPayPercent,
                            amount
                        )
                    }
                }
            })

        mViewModel.getDataTradeCountLiveData().observe(
            this,
            Observer<TradeDataDetailBean> { TradeDataDetailBean ->
                TradeDataDetailBean?.let {
                    // Stored before setLineChartData runs, because that method and its formatters
                    // read the field rather than a parameter.
                    this.tradeDataDetailBean = it
                    //折线图
                    setLineChartData()

                    tv_old_month.text = "${it.oldMonth?.dataMonth}月"
                    tv_new_month.text = "${it.newMonth?.dataMonth}月"
                }
            })
    }


    /**
     * Ids not matched below fall into the empty else branch and do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_commit -> {
                if (StringUtils.isNotEmpty(detailUrl)) {
                    val intent = Intent()
                    intent.setClass(mContext, Html5Activity::class.java)
                    // The H5 page receives the current range and the stored user type as query
                    // parameters appended to detailUrl.
                    intent.putExtra(
                        "web_url",
                        "$detailUrl?startDate=${currentTimeStart}&endDate=${currentTimeStop}&userType=${PreferenceMangerUtil.getUserType()
                        }"
                    )
                    mContext.startActivity(intent)
                }
            }

            //选择时间
            R.id.ll_time_frame -> {
                // Request code 67 must match the branch in onActivityResult, or the picked range
                // is never applied.
                CalendarActivity.startFragment(mContext, this, 67)
            }

            //交易明细提示
            R.id.iv_daily_transaction_details -> {
                val tips = getString(R.string.daily_transaction_details_tips)
                showTipsDialog(tips, Gravity.CENTER)
            }

            R.id.iv_question -> {
                // User type 3 gets one hint, types 4 to 6 share another, and any other type gets
                // no dialog.
                when (PreferenceMangerUtil.getUserType()) {
                    3 -> {
                        val hint =
                            "1.预计佣金仅供参考，最终结算佣金以次月初代理商后台的“佣金结算（新）”为准\n" +
                                    "2.预计佣金已经计算了“扬帆计划”的结算百分比，结算百分比预估方法：\n" +
                                    "当前日均流水 x 当月总天数=当月预估流水\n" +
                                    "每天根据该流水得到对应的结算百分比\n" +
                                    "3.预计佣金只统计普通的交易佣金，活动佣金和直连佣金不计算在内"
                        // Start gravity keeps the numbered multi-line hint left-aligned.
                        showTipsDialog(hint, Gravity.START)
                    }

                    4,
                    5,
                    6 -> {
                        val hint =
                            "1.预计佣金仅供参考\n" +
                                    "2.预计佣金只计算普通佣金，活动佣金和直连佣金不计算在内\n" +
                                    "3.实际结算以上级结算为准，如有疑问请咨询您的上级合作伙伴"
                        showTipsDialog(hint, Gravity.START)
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Builds a one-button hint dialog and adds it without a back-stack entry.
     * commitAllowingStateLoss avoids the exception a plain commit throws after state is saved. If
     * fragmentManager is null, nothing is shown.
     */
    fun showTipsDialog(contentText: String, gravity: Int) {
        val newFragment = (CommonDialogFragment.instantiate(
            mContext,
            CommonDialogFragment::class.java.name
        ) as CommonDialogFragment).apply {
            builder = AlertDialogBuilder.create(mContext)
                .setTitleRes(R.string.dialog_title_hint)
                .setMessage(contentText)
                .setConfirmTextRes(R.string.common_btn_know)
                .setShowCancelButton(false)
                .setContentGravity(gravity)
                .setListener(CommonDialogCallback(this))
        }
        val ft = fragmentManager?.beginTransaction()
        ft?.add(newFragment, "CommonDialogFragment")
        ft?.commitAllowingStateLoss()
    }

    //饼状图
    private val pieEntries: MutableList<PieEntry> = mutableListOf()
    private val colors: MutableList<Int> = mutableListOf()
    /**
     * Takes fractions rather than raw amounts. Each entry's second argument is attached data
     * tagging the channel as 0, 1 or 2.
     */
    private fun setPieChartData(
        alPayPercent: Float,
        weChatPercent: Float,
        unionPayPercent: Float,
        amount: Float
    ) {
        pieEntries.clear()
        colors.clear()

        // A zero total draws one full gray slice, so the ring still shows instead of the no-data
        // text.
        if (amount == 0F) {
            pieEntries.add(PieEntry(100F, 0F))
            colors.add(ContextCompat.getColor(mContext, R.color.color_gray_EDEDED))
        } else {
            pieEntries.add(PieEntry(alPayPercent, 0F))
            pieEntries.add(PieEntry(weChatPercent, 1F))
            pieEntries.add(PieEntry(unionPayPercent, 2F))

            // Colors are added in the same order as the entries, so blue is Alipay, green is
            // WeChat and red is UnionPay.
            colors.add(ContextCompat.getColor(mContext, R.color.color_blue_00acf4))
            colors.add(ContextCompat.getColor(mContext, R.color.color_green_85DB48))
            colors.add(ContextCompat.getColor(mContext, R.color.color_red_DA352E))
        }

        val pieDataSet = PieDataSet(pieEntries, "").apply {
            setColors(colors)
            setDrawValues(false)
            sliceSpace = 1F
        }
        // A minimum slice angle keeps a very small share visible as a sliver.
        pie_chart.setMinAngleForSlices(0.5f)

        val pieData = PieData(pieDataSet)
        pie_chart.data = pieData

        pie_chart.description.isEnabled = false//描述
        pie_chart.legend.isEnabled = false//图例
        // Rotating by 270 degrees starts the first slice at the top.
        pie_chart.rotationAngle = 270f
        pie_chart.setCenterTextRadiusPercent(100f)
        pie_chart.holeRadius = 55f//里面圆的半径
        pie_chart.setTransparentCircleAlpha(255)
        pie_chart.setTouchEnabled(false)
        pie_chart.isRotationEnabled = false

        pie_chart.invalidate()//刷新
    }


    //折线图
    private fun setLineChartData() {
        oldEntries.clear()
        newEntries.clear()
        dataSets.clear()

        //旧月份
        if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(tradeDataDetailBean?.oldMonth?.dayList)) {
            if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(tradeDataDetailBean?.oldMonth?.amountList)) {
                tradeDataDetailBean?.oldMonth?.dayList?.forEachIndexed { index, it ->
                    tradeDataDetailBean?.oldMonth?.amountList?.forEachIndexed { amountIndex, it ->
                        if (index == amountIndex) {
                            oldEntries.add(Entry(index.toFloat(), it.toFloat()))
                        }
                    }
                }
            }
        }

        //新月份
        if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(tradeDataDetailBean?.newMonth?.dayList)) {
            if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(tradeDataDetailBean?.newMonth?.amountList)) {
                tradeDataDetailBean?.newMonth?.dayList?.forEachIndexed { index, it ->
                    tradeDataDetailBean?.newMonth?.amountList?.forEachIndexed { amountIndex, it ->
                        if (index == amountIndex) {
                            newEntries.add(Entry(index.toFloat(), it.toFloat()))
                        }
                    }
                }
            }
        }

        //折线
        oldLineDataSet = LineDataSet(oldEntries, null).apply {
            color = ContextCompat.getColor(mContext, R.color.color_blue_6E85E2)

            setDrawCircles(true)
            setCircleColor(ContextCompat.getColor(mContext, R.color.color_blue_E5EAFD))
            setDrawCircleHole(false)
            cubicIntensity = 0.2f

            lineWidth = 2.5f//线宽
            // cubicIntensity has effect only in a cubic mode, so under horizontal bezier it
            // changes nothing.
            setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)//平滑曲线
            setDrawFilled(false)
        }

        newLineDataSet = LineDataSet(newEntries, null).apply {
            color = ContextCompat.getColor(mContext, R.color.color_red_E86E58)

            setDrawCircles(true)
            setCircleColor(ContextCompat.getColor(mContext, R.color.color_red_FFE4D4))
            setDrawCircleHole(false)
            cubicIntensity = 0.2f

            lineWidth = 2.5f//线宽
            setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)//平滑曲线
            setDrawFilled(false)
        }

        // The old line is added first, making the new month data-set index 1, which highlightValue
        // relies on.
        dataSets.add(oldLineDataSet)
        dataSets.add(newLineDataSet)
        lineData = LineData(dataSets)
        lineData.setDrawValues(false)

        line_chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM//设置x轴的位置
            setDrawGridLines(false)

            //x轴最多展示得坐标
            val count = if (newEntries.size > oldEntries.size)
                newEntries.size
            else
                oldEntries.size

            if (count > 9) {
                setLabelCount(9, true)
            } else {
                setLabelCount(count, true)
            }

            textColor = ContextCompat.getColor(mContext, R.color.common_color_666)

            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Maps the zero-based index back to a day number: x = 0 shows "1日".
                    return (value + 1).toInt().toString() + "日"
                }
            }
        }

        line_chart.axisLeft.apply {
            // Four labels without forcing, so the chart may round them to neat steps.
            setLabelCount(4, false)
            setDrawAxisLine(true)
            setDrawGridLines(true)

            enableGridDashedLine(20f, 7f, 0f)
            setDrawZeroLine(false)
            textColor = ContextCompat.getColor(mContext, R.color.common_color_999)

            spaceTop = 0f

            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The newer month's unit labels both lines, and values are truncated to whole
                    // numbers: 1234.9 shows as "1234" plus the unit.
                    return value.toInt().toString() + " " + tradeDataDetailBean?.newMonth?.amountUnit
                }
            }
        }

        // The marker needs the chart reference to position itself, and the interface to send
        // selections back to setXPosition.
        markerView.chartView = line_chart
        markerView.setMarkerViewInterface(this)
        line_chart.marker = markerView

        line_chart.data = lineData
        line_chart.description.isEnabled = false
        line_chart.isScaleXEnabled = false
        line_chart.isScaleYEnabled = false
        line_chart.axisRight.isEnabled = false
        //默认选中新月份折线的最后一个点
        line_chart.highlightValue((newEntries.size - 1).toFloat(), 1)
        line_chart.legend.isEnabled = false
        line_chart.invalidate()
    }


    //选中数据的回调
    override fun setXPosition(highlight: Highlight) {
        var oldTime = ""
        var oldDay = ""
        var oldNumber = ""
        var newTime = ""
        var newDay = ""
        var newNumber = ""

        tradeDataDetailBean?.oldMonth?.apply {
            oldTime = dataMonth.toString()

            //数据中得索引从0开始
            oldDay = (highlight.x.toInt() + 1).toString()

            // Bounds check so an index past this month's last amount leaves the value empty
            // instead of throwing.
            if (amountList != null && amountList!!.size > highlight.x.toInt()) {
                oldNumber = amountList!![highlight.x.toInt()]
            }
        }

        tradeDataDetailBean?.newMonth?.apply {
            newTime = dataMonth.toString()

            //数据中得索引从0开始
            newDay = (highlight.x.toInt() + 1).toString()

            if (amountList != null && amountList!!.size > highlight.x.toInt()) {
                newNumber = amountList!![highlight.x.toInt()]
            }
        }

        markerView.updateAmounts(
            oldTime,
            oldDay,
            oldNumber,
            newTime,
            newDay,
            newNumber,
            tradeDataDetailBean?.newMonth?.amountUnit
        )
    }


    /**
     * Only request code 67 is handled; a null result Intent, as when the picker is cancelled,
     * leaves the range unchanged.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            67 -> {
                data?.let {
                    currentTimeStart = it.getStringExtra("start_time")
                    currentTimeStop = it.getStringExtra("end_time")

                    // Dates are parsed and re-formatted so the label shows only month and day.
                    val month_day_start = DateUtil.formatMillis(
                        DateUtil.parseToMillis("yyyy-MM-dd", currentTimeStart),
                        "MM-dd"
                    )
                    val month_day_stop = DateUtil.formatMillis(
                        DateUtil.parseToMillis("yyyy-MM-dd", currentTimeStop),
                        "MM-dd"
                    )
                    // A single-day range shows one date; otherwise the label shows "start ~ stop".
                    if (month_day_start == month_day_stop) {
                        tv_time_frame.text = month_day_start
                    } else {
                        tv_time_frame.text = "$month_day_start ~ $month_day_stop"
                    }

                    // Reloads right away so both charts match the new range.
                    loadData(true)
                }
            }
        }
    }


    /**
     * Adds nothing to the inherited teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
