/*
 * Runs the four-step merchant opening flow. loadData asks the view model for the opening state,
 * and the bean it posts fills the status fields, styles the step tabs, builds the pager and moves
 * to the step the server reports. The step fragments read and change that state through the public
 * getters and setters, and call moveToStep, markStepCompleted and setHintStatus to drive the tabs.
 * Back saves the current step first: onBackPressed sets leaving, the current fragment saves, and a
 * StatusEvent delivered through EventBus closes the screen. The EventBus registration lasts from
 * initView to onDestroy.
 */
package com.meltara.quickpush.ui.open.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import android.widget.ImageView
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.StepPagerBinding
import com.meltara.quickpush.event.AccountRefreshEvent
import com.meltara.quickpush.event.StatusEvent
import com.meltara.quickpush.ui.open.model.request.OpenQueryRequest
import com.meltara.quickpush.ui.open.viewmodel.OpenStepActivityModel
import com.meltara.quickpush.widge.view.StepSelectView
import kotlinx.android.synthetic.main.activity_open_step.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商户开户：实名(1)、绑卡(2)、门店(3)、费率并提交入驻(4) 四步。先查询开户状态，再按状态进入当前步骤。
 * stepStatus 是当前步骤的状态(实名步为实名状态，绑卡步为绑卡状态，4 为重新编辑)，bindStep 为绑卡所需的实名状态。
 */
class OpenStepActivity : BaseActivity<StepPagerBinding>() {

    private val viewModel: OpenStepActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(OpenStepActivityModel::class.java)
    }

    /**
     * Read from the intent in initView, and 0 when the extra is missing; it keys the opening query
     * and every fragment request that asks for it.
     */
    private var merchantId: Int = 0
    /**
     * storeId and userId come only from the query bean, so they stay 0 until it arrives.
     */
    private var storeId: Int = 0
    private var userId: Int = 0
    /**
     * Starts as the intent's value, is replaced by the bean's value, and is then flipped by the
     * toolbar switch or set through setAccountType.
     */
    private var accountType: Int = 1
    private var identityStatus: Int = 0
    private var bindStatus: Int = 0
    private var stepStatus: Int = 0
    private var bindStep: Int = 0
    private var bankInfo: Boolean = false
    /**
     * Turns true only when the query bean arrives. Until then moveToStep ignores calls and back
     * closes the screen without saving.
     */
    private var loaded: Boolean = false
    /** 由返回发起的保存：其完成事件才关闭页面(下一步的保存也会发完成事件) */
    private var leaving: Boolean = false

    /**
     * The tab order matches fragments, so a tab's index in this list is also its pager position.
     */
    private val stepViews: List<StepSelectView> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(step_name, step_bind, step_store, step_merchant)
    }

    private val fragments: List<Fragment> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(StepNameFragment(), StepBindFragment(), StepStoreFragment(), StepFeeFragment())
    }

    override fun getLayoutId(): Int = R.layout.activity_open_step

    override fun initView() {
        setToolbarTitle(R.string.open_account)
        merchantId = intent.getIntExtra(EXTRA_MERCHANT_ID, 0)
        accountType = intent.getIntExtra(EXTRA_ACCOUNT_TYPE, 1)
        // The toolbar arrow goes through onBackPressed, so it saves the draft just as the system
        // back key does.
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener { onBackPressed() }
        EventBus.getDefault().register(this)
        initBaseView(viewModel, null)
    }

    override fun initRegisterObserver() {
        viewModel.mOpenStepBean.observe(this, Observer {
            it?.let { bean ->
                userId = bean.userId
                storeId = bean.storeId
                accountType = bean.accountType
                identityStatus = bean.identityStatus
                bindStatus = bean.bindCardStatus
                bindStep = bean.identityStatus
                bankInfo = bean.hasBankInfo
                // This must be set before moveToStep on the line below, or that call would return
                // early and no tab would be activated.
                loaded = true
                step_name.setStepStyle(styleOf(bean.identityStatus))
                step_bind.setStepStyle(styleOf(bean.bindCardStatus))
                // The store tab has no review states here: any positive storeStatus gets the
                // completed style 33, and anything else gets -1, the same default that styleOf
                // gives.
                step_store.setStepStyle(if (bean.storeStatus > 0) 33 else -1)
                // bean.stepStatus counts from 1, so subtracting 1 and clamping gives a pager
                // index. For example 3 gives 2, the store step, while 0 or less opens the name
                // step and 5 or more the fee step.
                val start = (bean.stepStatus - 1).coerceIn(0, stepViews.size - 1)
                // The pager may create the steps as soon as it has the adapter; they read the start step's status.
                stepStatus = statusOf(start)
                // A limit equal to the page count keeps all four step pages created once the
                // adapter is set.
                view_pager_step.offscreenPageLimit = fragments.size
                view_pager_step.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                    override fun getItem(position: Int): Fragment = fragments[position]
                    override fun getCount(): Int = fragments.size
                }
                moveToStep(stepViews[start])
                showAccountSwitch()
            }
        })
    }

    /**
     * 实名未提交审核时，标题栏右侧可切换个人/企业开户：发 AccountRefreshEvent，实名与绑卡两步随之换表单；提交后隐藏
     */
    private fun showAccountSwitch() {
        // Statuses 1 and 2 are under review and passed, per styleOf's comment, so once the
        // identity step is submitted the switch is hidden.
        if (identityStatus == 1 || identityStatus == 2) {
            setToolbarRightVisibility(false)
            return
        }
        setToolbarRight(if (accountType == 1) R.string.open_as_enterprise else R.string.open_as_person)
        setToolbarRightOnClick(View.OnClickListener {
            // The flip sends 1 to 2 and anything else to 1. For example, with accountType 1 the
            // label is open_as_enterprise, and a tap stores 2, posts AccountRefreshEvent(2), and
            // the re-call relabels the button to open_as_person.
            val type = if (accountType == 1) 2 else 1
            accountType = type
            EventBus.getDefault().post(AccountRefreshEvent(type))
            showAccountSwitch()
        })
    }

    override fun loadData() {
        viewModel.openQuery(OpenQueryRequest(merchantId))
    }

    /**
     * 切到该步骤：页签高亮，当前步骤状态取该步骤自己的状态
     */
    fun moveToStep(view: StepSelectView) {
        // A view that is not one of the four tabs gives -1 and is ignored.
        val index = stepViews.indexOf(view)
        if (index < 0 || !loaded) {
            return
        }
        // The store and fee steps have no status of their own, so statusOf gives 0 for them.
        stepStatus = statusOf(index)
        stepViews.forEachIndexed { i, step -> if (i == index) step.setActive() else step.cleanActive() }
        // Passing false jumps straight to the page with no scroll animation.
        view_pager_step.setCurrentItem(index, false)
    }

    /** 步骤自己的状态：实名步为实名状态，绑卡步为绑卡状态 */
    private fun statusOf(index: Int): Int = when (index) {
        0 -> identityStatus
        1 -> bindStatus
        else -> 0
    }

    /** 当前步骤已完成(审核中或已通过) */
    fun markStepCompleted() {
        // Only the tab of the page now shown is restyled, and it gets the same style 33 that
        // styleOf gives for status 2.
        stepViews[view_pager_step.currentItem].setStepStyle(33)
    }

    /**
     * It returns true once the query bean has arrived.
     */
    fun hasPendingLoad(): Boolean = loaded

    /** 当前步骤的状态 */
    val currState: Int
        get() = stepStatus

    /** 按状态刷新当前步骤的状态图标 */
    fun setHintStatus(status: Int) {
        // For example, setHintStatus(3) gives style 22 on the current tab, and an unknown status
        // gives -1.
        stepViews[view_pager_step.currentItem].setStepStyle(styleOf(status))
    }

    fun getMerchantId(): Int = merchantId

    fun getStoreId(): Int = storeId

    /** 商户的用户 id(实名查询用)；getUserId 为系统 Context 的方法，故另名 */
    fun getMerchantUserId(): Int = userId

    fun getAccountType(): Int = accountType

    /**
     * This does not relabel the toolbar switch; only showAccountSwitch does that.
     */
    fun setAccountType(accountType: Int) {
        this.accountType = accountType
    }

    fun getStepStatus(): Int = stepStatus

    /**
     * Whatever is set here lasts only until the next moveToStep, which resets it from statusOf.
     */
    fun setStepStatus(stepStatus: Int) {
        this.stepStatus = stepStatus
    }

    /**
     * Besides restyling the name tab, the new status is copied into bindStep, and the toolbar
     * switch is re-checked, so status 1 or 2 hides it at once.
     */
    fun setIdentityStatus(identityStatus: Int) {
        this.identityStatus = identityStatus
        this.bindStep = identityStatus
        step_name.setStepStyle(styleOf(identityStatus))
        showAccountSwitch()
    }

    fun setBindStatus(bindStatus: Int) {
        this.bindStatus = bindStatus
        step_bind.setStepStyle(styleOf(bindStatus))
    }

    fun getBindStep(): Int = bindStep

    fun setBindStep(bindStep: Int) {
        this.bindStep = bindStep
    }

    fun hasBankInfo(): Boolean = bankInfo

    override fun onClick(v: View?) {
        // Disabled tabs ignore clicks, so a step can be locked by disabling its view.
        if (v is StepSelectView && v.isEnabled) {
            moveToStep(v)
        }
    }

    /**
     * 返回时先保存当前步骤的草稿，保存完成(StatusEvent)后关闭
     */
    override fun onBackPressed() {
        // Before the bean arrives there is no pager adapter and no current step to save, so back
        // behaves normally.
        if (!loaded) {
            super.onBackPressed()
            return
        }
        leaving = true
        // Each step saves through its own method, chosen by the fragment at the pager's current
        // position.
        when (val fragment = fragments[view_pager_step.currentItem]) {
            is StepNameFragment -> fragment.identitySave(true)
            is StepBindFragment -> fragment.saveBindCard(true)
            is StepStoreFragment -> fragment.saveStoreInfoOnly()
            is StepFeeFragment -> fragment.saveFee()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStepSaved(event: StatusEvent) {
        // Saves that the step fragments start themselves (for example before going to the next
        // step) also post this event. leaving keeps those from closing the screen, and an event
        // with enabled false never closes it.
        if (event.enabled && leaving) {
            finish()
        }
    }

    /** A touch or key after a back-save that failed (and so posted nothing) means the user stays. */
    override fun onUserInteraction() {
        leaving = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /** 审核状态对应的步骤图标：1 审核中 2 通过 3 驳回 */
    private fun styleOf(status: Int): Int = when (status) {
        // For example, status 2 gives 33, 3 gives 22, and 0 or any other value gives -1.
        1 -> 11
        2 -> 33
        3 -> 22
        else -> -1
    }

    companion object OpenStepLauncher {
        private const val EXTRA_MERCHANT_ID = "merchantId"
        private const val EXTRA_PHONE = "phone"
        private const val EXTRA_EDIT = "isEdit"
        private const val EXTRA_ACCOUNT_TYPE = "accountType"

        /** 新建商户后开始开户 */
        fun startByAdd(context: Context, merchantId: Int, phone: String) {
            // No account type is passed here, so initView starts with 1 until the query bean
            // supplies the real one.
            context.startActivity(Intent(context, OpenStepActivity::class.java)
                    .putExtra(EXTRA_MERCHANT_ID, merchantId)
                    .putExtra(EXTRA_PHONE, phone))
        }

        /** 继续未完成的开户；requestCode 大于 0 且从 Activity 打开时等待结果 */
        fun startByEdit(context: Context, merchantId: Int, isEdit: Boolean = true, accountType: Int = 1, requestCode: Int = 0) {
            val intent = Intent(context, OpenStepActivity::class.java)
                    .putExtra(EXTRA_MERCHANT_ID, merchantId)
                    .putExtra(EXTRA_EDIT, isEdit)
                    .putExtra(EXTRA_ACCOUNT_TYPE, accountType)
            // With the default requestCode 0, or a context that is not an Activity, the screen
            // opens with no result expected.
            if (requestCode > 0 && context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
