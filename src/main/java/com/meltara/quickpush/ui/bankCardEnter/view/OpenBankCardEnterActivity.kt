/*
 * Shows a paged list of merchant entries with pull-to-refresh and load-more, filtered by a status
 * chosen from a dropdown popup. Every reload follows the same order: set mPage to 1, clear the
 * list's no-more flag, then call loadData, which asks the view model for the page. Results come
 * back through LiveData observers in initRegisterObserver. A list result replaces or appends rows,
 * and a fetched entry request is stored in mBankCardEnterRequest and routed by its settleStatus to
 * another screen or a dialog. Later dialogs read the merchantId from that stored request.
 */
package com.meltara.quickpush.ui.bankCardEnter.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.ObservableArrayList
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.support.v4.view.GravityCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.OpenBankCardEnterAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityOpenBankCardEnterBinding
import com.meltara.quickpush.ui.bankCardEnter.model.bean.BankCardProtocolBean
import com.meltara.quickpush.ui.bankCardEnter.model.bean.EnterMerchantListInfo
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.QueryEnterDataRequest
import com.meltara.quickpush.ui.bankCardEnter.viewmodel.OpenBankCardEnterModel
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.util.showToast
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder.OnButtonClickListener
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.pop.TeamMemberPopWindow
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.meltara.quickpush.widge.view.ClickableTextBuilder
import kotlinx.android.synthetic.main.activity_open_bank_card_enter.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the popup's dismiss listener and selection callback, and as the adapter's item-button
 * listener, so popup, list and dialogs all report back here.
 */
class OpenBankCardEnterActivity : BaseActivity<ActivityOpenBankCardEnterBinding>(), PopupWindow.OnDismissListener,
        ItemClickListener<EnterMerchantListInfo>, TeamMemberPopWindow.TeamInfoListener {
    /**
     * One popup instance, created on first use and reused for every opening of the status filter.
     */
    private val mEnterTypeWin: TeamMemberPopWindow by lazy { TeamMemberPopWindow(mContext) }
    /**
     * The filter options, filled once by setWindowBean and handed to the popup each time it opens.
     */
    private val mBankCardEnterStatesBean by lazy(LazyThreadSafetyMode.NONE) { ObservableArrayList<TeamMemberBean>() }
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { OpenBankCardEnterAdapter(ArrayList(), mContext) }
    /**
     * The last request routed by the request observer. The status-5 branch of the resign observer
     * and showSigningDialog both read it after the user answers a dialog.
     */
    var mBankCardEnterRequest: BankCardEnterRequest? = null
    private var luRecyclerViewAdapter: LuRecyclerViewAdapter? = null
    /**
     * A 1-based page number. The list observer replaces rows on page 1 and appends on any later
     * page, so every full reload must reset it first.
     */
    private var mPage = 1
    /**
     * Only passed to the list view's setPageSize; the request in loadData carries no size.
     */
    private var mPageSize = 10
    //进件状态 全部
    private var mSettleStatus: Int = -1
    /**
     * ViewModelProviders scopes the view model to this activity, so it survives configuration
     * changes.
     */
    private val mOpenBankCardEnterModel by lazy { ViewModelProviders.of(this).get(OpenBankCardEnterModel::class.java) }

    override fun getLayoutId() = R.layout.activity_open_bank_card_enter
    /**
     * Binds the base view to the view model and refresh layout, fills the filter options, and
     * wires the popup, refresh and load-more listeners.
     */
    override fun initView() {
        setToolbarTitle(R.string.open_bank_card)
        // The entry guide overlay shows on the first visit only; it sets the flag itself.
        if (!PreferenceMangerUtil.isShowEnterGuide()) startActivity(Intent(mContext, GuideEnterActivity::class.java))
        initBaseView(mOpenBankCardEnterModel, srl_bank_card_enter)
        setWindowBean()
        mEnterTypeWin.setTeamInfoListener(this)
        mEnterTypeWin.setOnDismissListener(this)
        srl_bank_card_enter.setColorSchemeResources(R.color.colorPrimary)
        with(mBinding) {
            rv_bank_card_enter.layoutManager = LinearLayoutManager(mContext)
            // The wrapper is what the RecyclerView shows, but rows are still set and added through
            // mAdapter.
            luRecyclerViewAdapter = LuRecyclerViewAdapter(mAdapter)
            rv_bank_card_enter.adapter = luRecyclerViewAdapter
            srl_bank_card_enter.run {
                // A pull-to-refresh restarts from page 1 and re-enables load-more before fetching.
                setOnRefreshListener {
                    mPage = 1
                    rv_bank_card_enter.setNoMore(false)
                    loadData()
                }
            }
            rv_bank_card_enter.run {
                // Load-more bumps the page first, so the fetch asks for the next page. For
                // example, page 2 becomes 3 and then loads.
                setOnLoadMoreListener {
                    mPage++
                    loadData()
                }
            }
            mAdapter.run {
                setItemBtnClickListener(this@OpenBankCardEnterActivity)
            }
        }
    }

    override fun loadData() {
        // Sends the current filter status, which is -1 until one is picked, and the current page.
        mOpenBankCardEnterModel.getEnterMerchantList("", mSettleStatus, mPage)
    }

    /**
     * Builds nine options whose codes are the status numbers as strings, from "-1" to "7". Only
     * "-1" starts checked, which matches mSettleStatus's initial value.
     */
    private fun setWindowBean() {
        mBankCardEnterStatesBean.add(TeamMemberBean((-1).toString(), getString(R.string.bank_card_enter_type_all), true))
        mBankCardEnterStatesBean.add(TeamMemberBean((0).toString(), getString(R.string.bank_card_enter_type_no_open), false))
        mBankCardEnterStatesBean.add(TeamMemberBean((1).toString(), getString(R.string.bank_card_enter_type_auditing), false))
        mBankCardEnterStatesBean.add(TeamMemberBean((2).toString(), getString(R.string.bank_card_enter_type_wait_singning), false))
        mBankCardEnterStatesBean.add(TeamMemberBean((3).toString(), getString(R.string.bank_card_enter_type_error_audit), false))
        mBankCardEnterStatesBean.add(TeamMemberBean((4).toString(), getString(R.string.bank_card_enter_type_is_open), false))
        mBankCardEnterStatesBean.add(TeamMemberBean((5).toString(), getString(R.string.bank_card_enter_type_error_singning), false))
        mBankCardEnterStatesBean.add(TeamMemberBean((6).toString(), getString(R.string.bank_card_enter_type_frozen), false))
        mBankCardEnterStatesBean.add(TeamMemberBean((7).toString(), getString(R.string.bank_card_enter_type_close), false))
    }

    override fun initRegisterObserver() {
        with(mOpenBankCardEnterModel) {
            // On page 1 the rows are replaced even when the list is empty. On a later page, an
            // empty result turns load-more off and a non-empty one is appended.
            mEnterMerchantListBean.observe(this@OpenBankCardEnterActivity, Observer { list: List<EnterMerchantListInfo>? ->
                list?.let {
                    rv_bank_card_enter.setPageSize(mPageSize)
                    if (mPage == 1) {
                        mAdapter.setNewData(it)
                    } else {
                        if (it.isEmpty()) {
                            rv_bank_card_enter.setNoMore(true)
                        } else {
                            mAdapter.addData(it)
                        }
                    }
                }
            })
            // Routes a fetched entry request by settleStatus. Statuses 1, 4, 6 and 7 open the data
            // screen, and 3 opens the input screen. Status 0 opens the phone-bind screen when
            // chargePersonPhoneVerify is 1 and the input screen when it is 2. Status 2 shows the
            // notice dialog and 5 shows the error dialog. Any other value does nothing.
            mBankCardEnterRequest.observe(this@OpenBankCardEnterActivity, Observer { request: BankCardEnterRequest? ->
                request?.let {
                    // Stored before routing, so the dialogs opened below can later read its
                    // merchantId.
                    this@OpenBankCardEnterActivity.mBankCardEnterRequest = it
                    when (it.settleStatus) {
                        1, 4, 6, 7 -> {
                            OpenBankCardDataActivity.run(this@OpenBankCardEnterActivity, it)
                        }
                        0 -> {
                            when (it.chargePersonPhoneVerify) {
                                1 -> {
                                    BankCardPhoneBindActivity.run(mContext, it, 0)
                                }
                                2 -> {
                                    BankCardEnterInputInfoActivity.run(this@OpenBankCardEnterActivity, this@OpenBankCardEnterActivity, it)
                                }
                            }
                        }
                        2 -> {
                            // orEmpty gives String.format a real string when the phone is null.
                            signingNoticeDialog(it.chargePersonPhone.orEmpty())
                        }
                        3 -> {
                            BankCardEnterInputInfoActivity.run(this@OpenBankCardEnterActivity, this@OpenBankCardEnterActivity, it)
                        }
                        5 -> {
                            signingErrorDialog(it.chargePersonPhone.orEmpty(), it.merchantId)
                        }
                    }
                }
            })
            // Lets the view model switch load-more off or on directly.
            isNoMoreData.observe(this@OpenBankCardEnterActivity, Observer { b: Boolean? ->
                b?.let {
                    rv_bank_card_enter.setNoMore(it)
                }
            })
            isResignProtocol.observe(this@OpenBankCardEnterActivity, Observer { b: Boolean? ->
                b?.let {
                    if (it)
                        // Reacts only when the last routed request had status 5, the case whose
                        // dialog calls resignProtocol. It then reloads from page 1 with no-more
                        // cleared, as a refresh does.
                        when (this@OpenBankCardEnterActivity.mBankCardEnterRequest?.settleStatus) {
                            5 -> {
                                showToast(this@OpenBankCardEnterActivity, getString(R.string.send_success))
                                mPage = 1
                                rv_bank_card_enter.setNoMore(false)
                                loadData()
                            }
                        }
                }
            })

            // Opens the returned protocol URL with an ACTION_VIEW intent, so whatever app handles
            // the link shows it.
            mBankCardProtocolBean.observe(this@OpenBankCardEnterActivity, Observer { bean: BankCardProtocolBean? ->
                bean?.let {
                    val uri = Uri.parse(it.protocolUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            })
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The options are set again on each opening so the popup reflects the current list.
            R.id.ll_enter_type -> {
                mEnterTypeWin.setData(mBankCardEnterStatesBean)
                showPopWindow(ll_enter_type, iv_enter_type, tv_enter_type)
            }
            R.id.rl_enter_type_search -> {
                startActivity(Intent(mContext, BankCardEnterSearchActivity::class.java))
            }
        }

    }

    /**
     * Detaches the anchor's click listener while the popup shows, so tapping the anchor cannot
     * trigger another opening. It also flips the arrow up and tints the label. onDismiss undoes
     * all three.
     */
    private fun showPopWindow(view: LinearLayout, iv: ImageView, tv: TextView) {
        if (mEnterTypeWin.isShowing) mEnterTypeWin.dismiss()
        view.setOnClickListener(null)
        iv.setImageResource(R.mipmap.ic_category_up)
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        mEnterTypeWin.setHeight2(view)
        mEnterTypeWin.showAsDropDown(view)
        mEnterTypeWin.setShowAnimator()
    }

    /**
     * Called by the popup with the chosen label and code. The codes come from setWindowBean, so
     * toInt always parses them. For example, picking code "3" sets mSettleStatus to 3, resets to
     * page 1 and reloads.
     */
    override fun getTeamInfo(typeName: String, code: String) {
        tv_enter_type.text = typeName
        mSettleStatus = code.toInt()
        this.mPage = 1
        rv_bank_card_enter.setNoMore(false)
        mEnterTypeWin.dismiss()
        loadData()
    }

    /**
     * The arrow and text color are restored at once, but the anchor's listener is reattached only
     * after a 300 ms delay on the main thread. The safe call skips reattaching if the view is gone
     * by then.
     */
    override fun onDismiss() {
        iv_enter_type.setImageResource(R.mipmap.ic_category_down)
        tv_enter_type.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
        GlobalScope.launch(Dispatchers.Main) {
            delay(300)
            ll_enter_type?.setOnClickListener(this@OpenBankCardEnterActivity)
        }
    }


    /**
     * The activation button opens the activation screen. The submit-info views query the entry
     * data only when merchantId is non-null, and the answer arrives in the request observer, which
     * routes it.
     */
    override fun onItemClick(view: View?, item: EnterMerchantListInfo, position: Int) {
        when (view?.id) {
            R.id.tv_activation -> {
                StoreActivationActivity.run(this@OpenBankCardEnterActivity, item.merchantId)
            }
            R.id.tv_submit_info, R.id.cl_submit_info -> {
                item.merchantId?.let { mOpenBankCardEnterModel.queryEnterData(QueryEnterDataRequest(it)) }
            }
        }
    }


    /**
     * Highlights the phone number in the message. Every button closes the dialog first; confirm
     * then asks the view model to resign. The reply reaches the isResignProtocol observer, which
     * acts only because the stored request has status 5.
     */
    private fun signingErrorDialog(phone: String, merchantId: Int) {
        val dialog = CommonDialogFragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
        ClickableTextBuilder(mContext, String.format(getString(R.string.signing_error_tips), phone)).setClickText(phone).setTextColor(R.color.colorAccent)?.run {
            dialog.setBuilder(AlertDialogBuilder.create(mContext).setCustomContent(this).setConfirmTextRes(R.string.confirm_send)
                    .setCancelTextRes(R.string.common_cancel).setMessageGravity(GravityCompat.START).setShowCancelButton(true).setListener(OnButtonClickListener { view ->
                        dialog.dismiss()
                        when (view?.id) {
                            R.id.dialog_fragment_confirm -> {
                                mOpenBankCardEnterModel.resignProtocol(QueryEnterDataRequest(merchantId))
                            }
                        }
                    }))
            // commitAllowingStateLoss lets the dialog be added even after the activity's state is
            // saved, at the cost of it not being restored.
            supportFragmentManager?.beginTransaction()?.run {
                add(dialog, "OpenBankCardEnterActivity")
                commitAllowingStateLoss()
            }
        }

    }

    /**
     * Confirm only closes this notice. The button in the cancel slot, labelled by the signing
     * string, opens showSigningDialog.
     */
    private fun signingNoticeDialog(phone: String) {
        val dialog = CommonDialogFragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
        ClickableTextBuilder(mContext, String.format(getString(R.string.signing_error_tips_ed), phone)).setClickText(phone).setTextColor(R.color.colorAccent)?.run {
            dialog.setBuilder(AlertDialogBuilder.create(mContext).setCustomContent(this).setConfirmTextRes(R.string.common_btn_know)
                    .setCancelTextRes(R.string.bink_card_signing_btn).setMessageGravity(GravityCompat.START).setShowCancelButton(true).setListener(OnButtonClickListener { view ->
                        dialog.dismiss()
                        when (view?.id) {
                            R.id.dialog_fragment_cancel -> {
                                showSigningDialog()
                            }
                        }
                    }))
            supportFragmentManager?.beginTransaction()?.run {
                add(dialog, "OpenBankCardEnterActivity")
                commitAllowingStateLoss()
            }
        }

    }

    /**
     * Confirm asks for the signing protocol URL for the stored request's merchantId, which is null
     * if no request has been routed yet. The URL comes back through mBankCardProtocolBean and is
     * opened by that observer.
     */
    private fun showSigningDialog() {
        val dialog = CommonDialogFragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
        dialog.setBuilder(AlertDialogBuilder.create(mContext)
                .setMessage(getString(R.string.bank_card_sign_hint))
                .setConfirmTextRes(R.string.dialog_btn_go_signing)
                .setCancelTextRes(R.string.common_btn_cancel).setShowCancelButton(true)
                .setContentGravity(Gravity.CENTER).setListener(OnButtonClickListener { view ->
                    dialog.dismiss()
                    when (view?.id) {
                        R.id.dialog_fragment_confirm -> {
                            mOpenBankCardEnterModel.getSignProtocolUrl(mBankCardEnterRequest?.merchantId)
                        }
                    }
                }))
        supportFragmentManager?.beginTransaction()?.run {
            add(dialog, "OpenBankCardEnterActivity")
            commitAllowingStateLoss()
        }
    }

    /**
     * Only request code 66 is handled. It reloads from page 1 when the result carries
     * bank_card_enter_refresh set to true. Missing data, a false or absent extra, and any other
     * request code leave the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            66 -> {
                data?.let {
                    when (it.getBooleanExtra("bank_card_enter_refresh", false)) {
                        true -> {
                            mPage = 1
                            rv_bank_card_enter.setNoMore(false)
                            loadData()
                        }
                        false -> {}
                    }
                }

            }
        }
    }
}
