package com.meltara.quickpush.ui.datacenter.model.bean

/**
 * Daily amounts of last month (oldMonth) and this month (newMonth) for the line chart.
 */
class TradeDataDetailBean(val oldMonth: MonthData?, val newMonth: MonthData?) {

    /**
     * One month: its number, the day labels and the amounts (same order), and the amount unit.
     */
    class MonthData(
            val dataMonth: Int,
            val dayList: List<String>?,
            val amountList: List<String>?,
            val amountUnit: String?
    )
}
