/*
 * Robolectric tests for the data-center screens. Each test signs a user in, attaches a fragment to
 * a bare host activity through host, and reads the fragment's private data binding by reflection
 * in bindingOf. It then waits for the server-backed figures before asserting on texts, chart
 * entries, tab URLs or the intent of the next screen. Date-range tests go through
 * chooseFirstTwoDays, which answers the calendar's result with the first two days of the current
 * month. Expected labels and URLs are therefore built from monthStart at run time rather than
 * fixed.
 */
package com.meltara.quickpush.ui.datacenter

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.databinding.FragmentTradeDataBinding
import com.meltara.quickpush.ui.datacenter.view.CalendarActivity
import com.meltara.quickpush.ui.datacenter.view.DataCenterFragment
import com.meltara.quickpush.ui.datacenter.view.HtmlListFragment
import com.meltara.quickpush.ui.datacenter.view.MyDataFragment
import com.meltara.quickpush.ui.datacenter.view.TradeDataFragment
import com.meltara.quickpush.ui.h5.Html5Activity
import com.meltara.quickpush.utils.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The data center: trade data for a range with its charts and detail page, the ranking lists, my KPI data (K1-K4). */
class DataCenterTest : AppTest() {

    /** Shows the fragment in a plain host activity, as a tab of the main screen would. */
    private fun host(fragment: Fragment): AppCompatActivity {
        // setup() takes the activity through create, start and resume, so the fragment added next
        // joins a resumed activity.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow applies the transaction synchronously, so the fragment's view exists when host
        // returns and callers can use fragment.view!! at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * The field is looked up on BaseFragment because getDeclaredField only sees fields declared on
     * that exact class, not those of subclasses. The cast to T is unchecked, so a wrong type
     * argument only fails where the caller first uses the result as that type.
     */
    private fun <T> bindingOf(fragment: Fragment): T {
        val field = BaseFragment::class.java.getDeclaredField("mBinding")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return field.get(fragment) as T
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order. Other leaf
     * views add nothing, so a row's labels and values come back as one flat list for contains
     * checks.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Every range in these tests is built from this value, so the expected label, chart and URL
     * follow whatever month the test runs in.
     */
    private val monthStart = LocalDate.now().withDayOfMonth(1)

    /** Picks the 1st and 2nd of this month in the calendar the fragment opens. */
    private fun chooseFirstTwoDays(host: Activity, fragment: TradeDataFragment) {
        val binding: FragmentTradeDataBinding = bindingOf(fragment)
        // today's figures come first
        waitUntil("today's sums") { binding.transactionAmountDetailText.text.isNotEmpty() }
        // The calendar is started for a result, so the shadow records the intent instead of
        // running the calendar screen.
        click(fragment.view!!.findViewById(R.id.ll_time_frame))
        val calendar = shadowOf(host).nextStartedActivityForResult
        // Checking the class guards against answering some other screen's request with the date
        // extras.
        assertEquals(CalendarActivity::class.java.name, calendar.intent.component!!.className)
        // LocalDate.toString gives yyyy-MM-dd, so both extras carry ISO dates for the first and
        // second day of the month.
        val result = Intent().putExtra("start_time", monthStart.toString()).putExtra("end_time", monthStart.plusDays(1).toString())
        // Delivers the answer as if the calendar had finished with RESULT_OK, which makes the
        // fragment query the new range.
        shadowOf(host).receiveResult(calendar.intent, Activity.RESULT_OK, result)
    }

    @Test
    fun tradeDataSumsTheChosenRangeIntoTextsAndCharts() {
        signedIn("zhangwei")
        val fragment = TradeDataFragment()
        val host = host(fragment)
        val binding: FragmentTradeDataBinding = bindingOf(fragment)
        chooseFirstTwoDays(host, fragment)
        // the agent's store 3001 traded 120.00 Alipay + 80.50 WeChat on the 1st and 50.00 UnionPay on the 2nd
        waitUntil("the range's sums") { binding.transactionAmountDetailText.text.toString() == "250.50" }
        // The label shows both ends as MM-dd joined by " ~ ".
        val mmdd = DateTimeFormatter.ofPattern("MM-dd")
        assertEquals("${monthStart.format(mmdd)} ~ ${monthStart.plusDays(1).format(mmdd)}",
                shownText(fragment.view!!.findViewById(R.id.tv_time_frame)))
        assertEquals("250.50", shownText(binding.transactionAmountDetailText))
        // Three trades, two on the 1st and one on the 2nd, all from one store, give a trade count
        // of 3 and a store count of 1.
        assertEquals("3", shownText(binding.tradeNumberText))
        assertEquals("1", shownText(binding.tradeStoreNumText))
        // For the account signed in here the commission block is visible; the next test checks the
        // opposite case.
        assertEquals(View.VISIBLE, binding.clTransactionCommissionFee.visibility)

        val pie = fragment.view!!.findViewById<PieChart>(R.id.pie_chart).data.dataSet
        // Each pie entry holds its method's share of the total rather than the amount, e.g. 120 /
        // 250.5 ≈ 0.479, in the order the trades are seeded.
        assertEquals(120f / 250.5f, pie.getEntryForIndex(0).value, 1e-4f)
        assertEquals(80.5f / 250.5f, pie.getEntryForIndex(1).value, 1e-4f)
        assertEquals(50f / 250.5f, pie.getEntryForIndex(2).value, 1e-4f)

        val line = fragment.view!!.findViewById<LineChart>(R.id.line_chart)
        // The line chart loads apart from the sums, so it needs its own wait.
        waitUntil("the month lines") { line.data != null }
        // Data set 1 is the current month's line, with one entry per day of the month so far.
        val newMonth = line.data.getDataSetByIndex(1)
        assertEquals(LocalDate.now().dayOfMonth, newMonth.entryCount)
        // The first entry is the 1st's total: 120.00 + 80.50 = 200.5. The 2nd's 50.00 falls on the
        // next entry.
        assertEquals(200.5f, newMonth.getEntryForIndex(0).y, 1e-3f)
        // The label is the month number followed by the month character.
        assertEquals("${LocalDate.now().monthValue}月", shownText(fragment.view!!.findViewById(R.id.tv_new_month)))
    }

    @Test
    fun commissionIsHiddenFromAgentsNotShownIt() {
        signedIn("lina")
        val fragment = TradeDataFragment()
        host(fragment)
        val binding: FragmentTradeDataBinding = bindingOf(fragment)
        // Waiting for today's sums first means the visibility is read after the server's answer,
        // not on the initial layout.
        waitUntil("today's sums") { binding.transactionAmountDetailText.text.isNotEmpty() }
        assertEquals(View.GONE, binding.clTransactionCommissionFee.visibility)
    }

    @Test
    fun calendarCannotConfirmWithoutAStartDate() {
        signedIn("zhangwei")
        val fragment = TradeDataFragment()
        val host = host(fragment)
        // performClick starts the calendar, but no result is sent back; the recorded intent is
        // then launched as a real screen.
        fragment.view!!.findViewById<View>(R.id.ll_time_frame).performClick()
        val calendar = launch(CalendarActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
        // With no start date chosen yet, the confirm button starts disabled.
        assertFalse(calendar.findViewById<View>(R.id.btn_calendar).isEnabled)
    }

    @Test
    fun tradeDetailOpensForTheChosenRange() {
        signedIn("zhangwei")
        val fragment = TradeDataFragment()
        val host = host(fragment)
        val binding: FragmentTradeDataBinding = bindingOf(fragment)
        chooseFirstTwoDays(host, fragment)
        waitUntil("the range's sums") { binding.transactionAmountDetailText.text.toString() == "250.50" }
        click(fragment.view!!.findViewById(R.id.btn_commit))
        val page = shadowOf(host).nextStartedActivity
        assertEquals(Html5Activity::class.java.name, page.component!!.className)
        // The detail URL carries the chosen range as ISO dates and the signed-in account's user
        // type.
        assertEquals(server.baseUrl() + "h5/tradeDetail?startDate=$monthStart&endDate=${monthStart.plusDays(1)}&userType=3",
                page.getStringExtra("web_url"))
        // Fetching the URL from the mock server checks that the page it points to exists.
        assertTrue(URL(page.getStringExtra("web_url")).readText().contains("交易明细"))
    }

    private fun tab(fragment: DataCenterFragment, index: Int) =
            fragment.view!!.findViewById<ViewGroup>(R.id.ll_title_view).getChildAt(index) as TextView

    private fun shownList(fragment: DataCenterFragment): String {
        // Applies the tab switch queued by the click before the child fragments are read.
        fragment.childFragmentManager.executePendingTransactions()
        // single fails unless exactly one HtmlListFragment is visible. Switching tabs must
        // therefore hide the previous list, not leave two shown.
        val list = fragment.childFragmentManager.fragments.filterIsInstance<HtmlListFragment>().single { !it.isHidden }
        // The URL is the shadow WebView's record of the last load call; no page is rendered.
        return shadowOf(list.view!!.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
    }

    @Test
    fun rankingTabsShowTheListsOfTheUserType() {
        signedIn("lina")
        val fragment = DataCenterFragment()
        host(fragment)
        // Tab 0 is the trade data tab. Tabs 1 and 2 map to type=2 and type=3 in the ranking URL,
        // both with this account's userType=1.
        assertEquals(listOf("交易数据", "战队榜", "BD榜"), (0..2).map { shownText(tab(fragment, it)) })
        click(tab(fragment, 1))
        assertEquals(AppConfig.getH5Host() + "/rankList?type=2&userType=1", shownList(fragment))
        click(tab(fragment, 2))
        assertEquals(AppConfig.getH5Host() + "/rankList?type=3&userType=1", shownList(fragment))
        // The ranking page is fetched over HTTP to check that the H5 host serves it.
        assertTrue(URL(shownList(fragment)).readText().contains("排行榜"))
    }

    @Test
    fun paidUsersSeeNoRankingTabs() {
        signedIn("zhangwei")
        val fragment = DataCenterFragment()
        host(fragment)
        // For this account the whole title bar is gone, and the trade data fragment is the only
        // child, so no list fragments are created.
        assertEquals(View.GONE, fragment.view!!.findViewById<View>(R.id.cl_title_view).visibility)
        assertTrue(fragment.childFragmentManager.fragments.single() is TradeDataFragment)
    }

    @Test
    fun myDataShowsStoreKpisAndOpensTheirDetail() {
        signedIn("zhangwei")
        val fragment = MyDataFragment()
        val host = host(fragment)
        val loss = fragment.view!!.findViewById<View>(R.id.item_data_center_loss)
        // store 3002 traded 300.00 last month and nothing this month
        waitUntil("the KPIs") { texts(loss).contains("300.00") }
        // The loss count is 1: only store 3002 traded last month and not this month.
        assertTrue(texts(loss).contains("1"))
        // store 3001 (opened before this month) traded 250.50 this month
        assertTrue(texts(fragment.view!!.findViewById(R.id.item_data_center_activity)).contains("250.50"))
        assertTrue(texts(fragment.view!!.findViewById(R.id.item_data_center_historic)).contains("250.50"))

        // A direct click on the item opens the H5 detail page for that KPI.
        loss.performClick()
        val page = shadowOf(host).nextStartedActivity
        assertEquals(Html5Activity::class.java.name, page.component!!.className)
        // Only the prefix is compared, because the time parameter at the end depends on when the
        // test runs.
        assertTrue(page.getStringExtra("web_url")!!.startsWith(server.baseUrl() + "h5/kpi/lossStore?userId=10001&dataType=3&time="))
        assertTrue(URL(page.getStringExtra("web_url")).readText().contains("流失门店"))
    }
}
