/*
 * Drives the main screen under Robolectric through the AppTest helpers. Each test signs in a
 * seeded account with signedIn, launches MainActivity and switches bottom-navigation tabs with
 * tab, which idles the main looper so the fragment work lands before the fragment is looked up.
 * Mine-tab entries are checked with open, which pops the next started intent off the activity's
 * shadow; intents queue in start order, so each tap needs exactly one read before the next tap.
 * Server-backed data such as the name, rights and agent detail arrives asynchronously, so it is
 * polled with waitUntil. The launch walk goes from splash to login, through an SMS dialog, and
 * then into every tab in pager order.
 */
package com.meltara.quickpush.ui.main

import android.content.DialogInterface
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.meltara.quickpush.AppTest
import com.meltara.quickpush.R
import com.meltara.quickpush.ui.auth.view.LoginActivity
import com.meltara.quickpush.ui.auth.view.MineDataActivity
import com.meltara.quickpush.ui.bankCardEnter.view.OpenBankCardEnterActivity
import com.meltara.quickpush.ui.businessAssistant.view.BusinessAssistantActivity
import com.meltara.quickpush.ui.clue.view.ClueActivity
import com.meltara.quickpush.ui.datacenter.view.DataCenterFragment
import com.meltara.quickpush.ui.equipmentManage.view.EquipmentManageActivity
import com.meltara.quickpush.ui.h5.Html5Activity
import com.meltara.quickpush.ui.h5.ThreeHtml5Activity
import com.meltara.quickpush.ui.hardware.view.HardwareManageActivity
import com.meltara.quickpush.ui.main.view.DownLoadAppActivity
import com.meltara.quickpush.ui.main.view.MainActivity
import com.meltara.quickpush.ui.main.view.MerchantFragment
import com.meltara.quickpush.ui.main.view.MineFragment
import com.meltara.quickpush.ui.schoolHardware.view.SchoolHardwareSettingActivity
import com.meltara.quickpush.ui.splash.SplashActivity
import com.meltara.quickpush.ui.work.view.WorkFragment
import com.meltara.quickpush.widge.viewGroup.NoScrollViewPager
import com.qiyukf.unicorn.api.Unicorn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main screen's tabs, the Mine tab's header and entries (A12-A15), and the walk from launch into each tab. */
class MainTest : AppTest() {

    /** Selects the bottom-navigation item and returns the tab fragment it shows. */
    private fun <T : android.support.v4.app.Fragment> tab(main: MainActivity, item: Int, type: Class<T>): T {
        // Setting selectedItemId fires the navigation listener as a user tap would; the idle that
        // follows runs the fragment and pager work it posts.
        main.findViewById<android.support.design.widget.BottomNavigationView>(R.id.bnv_main).selectedItemId = item
        shadowOf(Looper.getMainLooper()).idle()
        // first throws if no fragment of that type is attached, which fails the test here;
        // type.cast keeps the generic return typed.
        val shown = main.supportFragmentManager.fragments.first { type.isInstance(it) }
        return type.cast(shown)!!
    }

    /**
     * Matches whole text only, depth-first through ViewGroups; any other view counts as no match.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    /** Taps the entry in the Mine tab and returns the class of the screen it opens. */
    private fun open(main: MainActivity, mine: MineFragment, id: Int): String? {
        // mine.view is non-null only once the Mine tab has been shown through tab.
        click(mine.view!!.findViewById(id))
        // Null when the tap started nothing, so the caller's assertEquals then fails against null
        // instead of throwing.
        return shadowOf(main).nextStartedActivity?.component?.className
    }

    @Test
    fun mineTabShowsTheAgentAndOpensEachArea() {
        signedIn("zhangwei")
        val main = launch(MainActivity::class.java)
        val mine = tab(main, R.id.mine, MineFragment::class.java)
        // The name is the first sign the tab has bound the saved user, so the staff entry's
        // visibility is only checked after it.
        waitUntil("the name") { hasText(mine.view!!, "张伟") }
        assertEquals(View.VISIBLE, mine.view!!.findViewById<View>(R.id.rl_staff_management).visibility)
        // The assistant and flagship entries show once the agent's rights have arrived.
        waitUntil("the agent's rights on the tab") { mine.view!!.findViewById<View>(R.id.rl_business_assistant).isShown }

        // Each open consumes one started intent, so every entry here must start a screen or the
        // next check reads null.
        assertEquals(MineDataActivity::class.java.name, open(main, mine, R.id.tv_mine_setting))
        assertEquals(OpenBankCardEnterActivity::class.java.name, open(main, mine, R.id.rl_mine_bank_card))
        assertEquals(ClueActivity::class.java.name, open(main, mine, R.id.rl_mine_merchant_clue))
        assertEquals(SchoolHardwareSettingActivity::class.java.name, open(main, mine, R.id.rl_school_hardware))
        assertEquals(BusinessAssistantActivity::class.java.name, open(main, mine, R.id.rl_business_assistant))
        assertEquals(DownLoadAppActivity::class.java.name, open(main, mine, R.id.rl_mine_down_load_fubei))
        assertEquals(ThreeHtml5Activity::class.java.name, open(main, mine, R.id.rl_mine_agency))

        // The name shows from the saved user at once; the flags come with the agent's detail, so tap until they have.
        lateinit var staff: android.content.Intent
        // Each pass taps again because an earlier tap may have run before the detail arrived and
        // built the URL without the commission flag; the block is true only once the URL carries
        // it.
        waitUntil("the agent's detail on the tab") {
            click(mine.view!!.findViewById(R.id.rl_staff_management))
            staff = shadowOf(main).nextStartedActivity
            staff.getStringExtra("web_url")!!.contains("hasShowCommission=2")
        }
        assertEquals(Html5Activity::class.java.name, staff.component!!.className)
        // The whole query is pinned, so the order in which the entry joins its parameters is part
        // of what is checked.
        assertTrue(staff.getStringExtra("web_url")!!.endsWith("/staffList?hasShowCommission=2&hasSuperSalesman=1&userType=3"))

        // No wait is needed here, since the loop above already proved the agent's detail has
        // arrived.
        click(mine.view!!.findViewById(R.id.rl_youdian))
        val flagship = shadowOf(main).nextStartedActivity
        assertTrue(flagship.getStringExtra("web_url")!!.contains("/oasisBlue/youdianFlagship/list?remainingCount="))

        // The equipment and hardware entries are the personal, unpaid account's
        signedIn("lina")
        val own = launch(MainActivity::class.java)
        val ownMine = tab(own, R.id.mine, MineFragment::class.java)
        assertEquals(EquipmentManageActivity::class.java.name, open(own, ownMine, R.id.rl_equipment_manage))
        assertEquals(HardwareManageActivity::class.java.name, open(own, ownMine, R.id.rl_mine_my_hardware))
    }

    @Test
    fun staffEntryIsOnlyForTypesThreeAndFive() {
        signedIn("lina")
        val main = launch(MainActivity::class.java)
        val mine = tab(main, R.id.mine, MineFragment::class.java)
        assertEquals(View.GONE, mine.view!!.findViewById<View>(R.id.rl_staff_management).visibility)
    }

    @Test
    fun customerServiceOpensWithTheAgentsDetail() {
        signedIn("zhangwei")
        val main = launch(MainActivity::class.java)
        val mine = tab(main, R.id.mine, MineFragment::class.java)
        click(mine.view!!.findViewById(R.id.rl_mine_service))
        // The chat is only checked after it reports an opened title; the user id handed to it must
        // be the agent's.
        waitUntil("the service chat") { Unicorn.openedTitle() != null }
        assertEquals("10001", Unicorn.userInfo().userId)
    }

    @Test
    fun launchLeadsThroughLoginIntoEveryTab() {
        val splash = launch(SplashActivity::class.java)
        // Each pass moves the clock 200 ms so the splash's delayed navigation can fire, which a
        // plain idle would not run.
        waitUntil("the splash to move on") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            started(splash) != null
        }
        // Robolectric does not start the intended screen itself, so LoginActivity is launched
        // separately after the check.
        assertEquals(LoginActivity::class.java.name, nextScreen(splash))
        val login = launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_login_name).setText("zhangwei")
        login.findViewById<EditText>(R.id.et_login_pwd).setText("Zw123456")
        click(login.findViewById(R.id.btn_login))
        // The fake server records the code it sent to the number, so the test types in that same
        // code.
        waitUntil("the SMS code") { server.smsCode("13800000001") != null }
        // The cast fails if the latest dialog is not the AlertDialog holding the code field.
        val sms = ShadowDialog.getLatestDialog() as AlertDialog
        sms.findViewById<EditText>(R.id.et_sms_code)!!.setText(server.smsCode("13800000001"))
        sms.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(login))

        val main = launch(MainActivity::class.java)
        val pager = main.findViewById<NoScrollViewPager>(R.id.vp_main)
        // The pairs are in pager order, so forEachIndexed's index is the page each item must bring
        // up.
        listOf(R.id.work to WorkFragment::class.java, R.id.merchant to MerchantFragment::class.java,
                R.id.data to DataCenterFragment::class.java, R.id.mine to MineFragment::class.java).forEachIndexed { index, (item, type) ->
            assertNotNull(tab(main, item, type).view)
            assertEquals(index, pager.currentItem)
        }
    }
}
