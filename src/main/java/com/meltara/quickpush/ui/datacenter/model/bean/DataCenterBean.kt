package com.meltara.quickpush.ui.datacenter.model.bean

/**
 * KPI cards of the data center; each card carries its own h5Url detail page, sweepOrderData may be absent.
 */
class DataCenterBean(
        val newStoreData: NewStoreData,
        val stockStoreData: StockStoreData,
        val activityStoreData: ActivityStoreData,
        val lossStoreData: LossStoreData,
        val sweepOrderData: SweepOrderData?
) {

    /**
     * New stores today / this month and their amounts; differenceAmount is the change, shown when showDifferenceFlag is 2.
     */
    class NewStoreData(
            val currentDayStoreTotal: Int,
            val currentDayAmount: Double,
            val currentMonthStoreTotal: Int,
            val currentMonthAmount: Double,
            val differenceAmount: Double,
            val showDifferenceFlag: Int,
            val h5Url: String
    )

    /**
     * Stores opened before this month and their amount this month.
     */
    class StockStoreData(val storeTotal: Int, val currentMonthAmount: Double, val h5Url: String)

    /**
     * Stores that traded this month, their amount and the explanation text (words).
     */
    class ActivityStoreData(val storeTotal: Int, val currentMonthAmount: Double, val words: String?, val h5Url: String)

    /**
     * Stores that traded last month but not this month, with last month's amount.
     */
    class LossStoreData(val storeTotal: Int, val lastMonthAmount: Double, val h5Url: String)

    /**
     * Sweep-order (scan) stores; the counts are texts shown as sent ("0" when empty).
     */
    class SweepOrderData(
            val storeTotal: String?,
            val thisMonthTradeNumber: String?,
            val sweepOrderMessage: String?,
            val h5Url: String?
    )
}
