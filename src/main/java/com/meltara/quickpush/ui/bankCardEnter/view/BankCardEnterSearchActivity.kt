/*
 * Lets the user search merchants by typed text, page through the results, and send a tapped
 * merchant to its next step based on its status. Text changes, pull-to-refresh, load-more and a
 * flagged activity result all set the page and call searchData, which asks the view model for that
 * page. The view model answers through LiveData observed in initRegisterObserver. mPage is shared
 * state: the list observer reads it to decide whether to replace or append, so it must be set
 * before each request. Merchant taps call queryEnterData, and its answer arrives as a request
 * object that opens a screen or a dialog.
 */
package com.meltara.quickpush.ui.bankCardEnter.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.OpenBankCardEnterAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityBankCardEnterBinding
import com.meltara.quickpush.ui.bankCardEnter.model.bean.EnterMerchantListInfo
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.QueryEnterDataRequest
import com.meltara.quickpush.ui.bankCardEnter.viewmodel.OpenBankCardEnterModel
import com.meltara.quickpush.ui.presenter.ItemClickListener
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.meltara.quickpush.widge.view.ClearEditText
import com.meltara.quickpush.widge.view.ClickableTextBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import org.apache.commons.lang3.StringUtils
import java.util.concurrent.TimeUnit

/**
 * Search screen for bank card entry merchants.
 */

class BankCardEnterSearchActivity : BaseActivity<ActivityBankCardEnterBinding>(), ItemClickListener<EnterMerchantListInfo> {
    /**
     * Wrapper around mAdapter that LuRecyclerView is given; it is set in initView and is null
     * before then.
     */
    private var luRecyclerViewAdapter: LuRecyclerViewAdapter? = null
    /**
     * Page of the latest request, starting at 1. Every fresh query resets it to 1 and load-more
     * raises it; the list observer compares it with 1 to choose replace or append.
     */
    private var mPage = 1
    /**
     * Passed to setPageSize and refreshComplete on the list; it is not sent with the search
     * request.
     */
    private var mPageSize = 10
    /**
     * Last request delivered for a tapped merchant; the resign observer reads its settleStatus to
     * decide whether to reload.
     */
    private var mBankCardEnterRequest: BankCardEnterRequest? = null

    /**
     * Obtained through ViewModelProviders for this activity, so the same instance outlives
     * configuration changes.
     */
    private val mOpenBankCardEnterModel: OpenBankCardEnterModel by lazy {
        ViewModelProviders.of(this)[OpenBankCardEnterModel::class.java]
    }
    /**
     * Built on first use with no locking, since it is only touched on the main thread; it starts
     * with an empty list.
     */
    private val mAdapter: OpenBankCardEnterAdapter by lazy(LazyThreadSafetyMode.NONE) {
        OpenBankCardEnterAdapter(ArrayList(), mContext)
    }

    override fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bank_card_enter
    }

    override fun initView() {
        initBaseView(mOpenBankCardEnterModel, findViewById(R.id.srl_search_bank_card_enter))
        findViewById<ClearEditText>(R.id.et_search).hint = getString(R.string.bank_card_user_name)
        findViewById<ClearEditText>(R.id.et_search).setClearDrawable(R.mipmap.ic_delete_search)
        findViewById<TextView>(R.id.tv_search).visibility = View.GONE
        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            finish()
        }
        // Debounce waits for a 500 ms pause in typing, so a quickly typed word sends one request
        // rather than one per key. It delivers on a background scheduler, so observeOn returns to
        // the main thread before views are touched. RxTextView emits the current text on
        // subscribe, so this also runs once when the screen opens; with the box empty, that run
        // only clears the list.
        val addDisposable = RxTextView
                .textChanges(findViewById<ClearEditText>(R.id.et_search))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A new query starts at page 1 with no-more cleared, as a pull does.
                    mPage = 1
                    findViewById<LuRecyclerView>(R.id.rv_search_bank_card_enter).setNoMore(false)
                    searchData()
                }
        addDispose(addDisposable)

        findViewById<SwipeRefreshLayout>(R.id.srl_search_bank_card_enter).setColorSchemeResources(R.color.colorPrimary)
        findViewById<LuRecyclerView>(R.id.rv_search_bank_card_enter).layoutManager = LinearLayoutManager(mContext)
        luRecyclerViewAdapter = LuRecyclerViewAdapter(mAdapter)
        findViewById<LuRecyclerView>(R.id.rv_search_bank_card_enter).adapter = luRecyclerViewAdapter
        // A pull restarts at page 1 and clears the no-more state, so load-more works again after
        // the end was reached.
        findViewById<SwipeRefreshLayout>(R.id.srl_search_bank_card_enter).setOnRefreshListener {
            mPage = 1
            findViewById<LuRecyclerView>(R.id.rv_search_bank_card_enter).setNoMore(false)
            searchData()
        }

        // The page is raised before searching, so when the result arrives the observer sees mPage
        // above 1 and appends.
        findViewById<LuRecyclerView>(R.id.rv_search_bank_card_enter).setOnLoadMoreListener {
            mPage++
            searchData()
        }

        // Item and button taps come back to onItemClick.
        mAdapter.setItemBtnClickListener(this)
    }

    override fun initRegisterObserver() {
        // Page 1 replaces the list, while a later page appends. An empty later page marks the end
        // instead of appending. For example, if mPage is 3 and an empty list returns, no-more is
        // set and the list is left unchanged.
        mOpenBankCardEnterModel.mEnterMerchantListBean.observe(this, Observer {
            it?.let {
                findViewById<LuRecyclerView>(R.id.rv_search_bank_card_enter).setPageSize(mPageSize)
                if (mPage == 1) {
                    mAdapter.setNewData(it)
                } else {
                    if (it.isEmpty()) {
                        findViewById<LuRecyclerView>(R.id.rv_search_bank_card_enter).setNoMore(true)
                    } else {
                        mAdapter.addData(it)
                    }
                }
            }
        })
        // Stores the request first, so a later resign result can check its status, then routes by
        // settleStatus. Values 1, 4, 6 and 7 open OpenBankCardDataActivity, 5 shows the resign
        // dialog and 3 opens the info input screen. Value 2 shows a notice. Value 0 chooses by
        // chargePersonPhoneVerify: 1 opens phone binding, 2 opens info input, and other values do
        // nothing. Any other status does nothing.
        mOpenBankCardEnterModel.mBankCardEnterRequest.observe(this, Observer {
            it?.let {
                mBankCardEnterRequest = it
                when (it.settleStatus) {
                    1, 4, 6, 7 -> OpenBankCardDataActivity.run(this, it)
                    5 -> {
                        signingErrorDialog(it.chargePersonPhone.orEmpty(), it.merchantId)
                    }
                    0 -> {
                        when (it.chargePersonPhoneVerify) {
                            1 -> BankCardPhoneBindActivity.run(mContext, it, 0)
                            2 -> BankCardEnterInputInfoActivity.run(this, this, it)
                        }
                    }
                    3 -> BankCardEnterInputInfoActivity.run(this, this, it)
                    2 -> signingNoticeDialog(it.chargePersonPhone.orEmpty())
                }

            }
        })
        // The view model can also mark the end of the list directly.
        mOpenBankCardEnterModel.isNoMoreData.observe(this, Observer {
            it?.let {
                findViewById<LuRecyclerView>(R.id.rv_search_bank_card_enter).setNoMore(it)
            }
        })
        mOpenBankCardEnterModel.isResignProtocol.observe(this, Observer {
            it?.let {
                if (it) {
                    mBankCardEnterRequest?.let {
                        // Reacts only to a resign that followed the status 5 dialog. The reload
                        // starts again from page 1 with no-more cleared, as a pull does.
                        if (it.settleStatus == 5) {
                            ToastUtils.show(this, getString(R.string.send_success))
                            mPage = 1
                            findViewById<LuRecyclerView>(R.id.rv_search_bank_card_enter).setNoMore(false)
                            searchData()
                        }
                    }
                }
            }
        })
    }

    /**
     * Searches with the current text and page only when the text passes the check. Otherwise no
     * request goes out, so the refresh indicator and the load-more footer are ended here and the
     * list is emptied, or a pull would leave it spinning.
     */
    private fun searchData() {
        if (StringUtils.isNotEmpty(findViewById<ClearEditText>(R.id.et_search).text.toString())) {
            mOpenBankCardEnterModel.getEnterMerchantList(findViewById<ClearEditText>(R.id.et_search).text.toString(),
                    -1, mPage)
        } else {
            findViewById<SwipeRefreshLayout>(R.id.srl_search_bank_card_enter).isRefreshing = false
            findViewById<LuRecyclerView>(R.id.rv_search_bank_card_enter).refreshComplete(mPageSize)
            mAdapter.setNewData(ArrayList())
        }
    }

    /**
     * Taps on the submit text or its container query the merchant's entry data, skipped when
     * merchantId is null; the answer arrives through mBankCardEnterRequest. The activation view
     * opens StoreActivationActivity, and other views are ignored.
     */
    override fun onItemClick(view: View?, item: EnterMerchantListInfo, position: Int) {
        when (view?.id) {
            R.id.tv_submit_info, R.id.cl_submit_info -> item.merchantId?.let {
                mOpenBankCardEnterModel.queryEnterData(QueryEnterDataRequest(it))

            }
            R.id.tv_activation -> StoreActivationActivity.run(this, item.merchantId)
        }
    }

    /**
     * Shows the status 5 dialog with the phone highlighted in its message. Confirm sends
     * resignProtocol for the merchant; isResignProtocol then reports back and, when true, reloads
     * page 1. The dialog is dismissed before the view id is checked, so cancel only closes it.
     */
    private fun signingErrorDialog(phone: String, merchantId: Int) {
        val dialog = CommonDialogFragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment

        val builder = ClickableTextBuilder(mContext,
                String.format(getString(R.string.signing_error_tips), phone))
                .setPhone(phone)
                .setColor(R.color.colorAccent)
        if (builder == null) return
        dialog.builder = AlertDialogBuilder.create(mContext)
                .setCustomContent(builder)
                .setConfirmTextRes(R.string.confirm_send)
                .setCancelTextRes(R.string.common_cancel)
                .setMessageGravity(Gravity.START)
                .setShowCancelButton(true)
                .setListener(object : AlertDialogBuilder.OnButtonClickListener {
                    override fun onClickButton(view: View?) {
                        dialog.dismiss()
                        when (view?.id) {
                            R.id.dialog_fragment_confirm -> {
                                mOpenBankCardEnterModel.resignProtocol(QueryEnterDataRequest(merchantId))
                            }
                        }
                    }

                })
        // commitAllowingStateLoss lets the dialog be added even after the activity state is saved,
        // where commit would throw; the dialog may then be lost on restore.
        val ft = supportFragmentManager?.beginTransaction()
        ft?.add(dialog, "OpenBankCardEnterActivity")
        ft?.commitAllowingStateLoss()
    }

    /**
     * Shows the status 2 notice with a single acknowledge button. It sends no request.
     */
    private fun signingNoticeDialog(phone: String) {
        val dialog = CommonDialogFragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
        val builder = ClickableTextBuilder(mContext,
                String.format(getString(R.string.signing_error_tips_ed), phone))
                .setPhone(phone)
                .setColor(R.color.colorAccent)
        if (builder == null) return
        dialog.builder = AlertDialogBuilder.create(mContext)
                .setCustomContent(builder)
                .setConfirmTextRes(R.string.common_btn_know)
                .setMessageGravity(Gravity.START)
                .setShowCancelButton(false)
                .setListener(object : AlertDialogBuilder.OnButtonClickListener {
                    override fun onClickButton(view: View?) {
                        dialog.dismiss()
                    }

                })
        val ft = supportFragmentManager?.beginTransaction()
        ft?.add(dialog, "OpenBankCardEnterActivity")
        ft?.commitAllowingStateLoss()
    }

    /**
     * Reloads from page 1 only when the result is for request code 66 and carries
     * bank_card_enter_refresh set to true. A missing intent or extra leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 66) {
            if (data?.getBooleanExtra("bank_card_enter_refresh", false) == true) {
                //刷新数据
                mPage = 1
                findViewById<LuRecyclerView>(R.id.rv_search_bank_card_enter).setNoMore(false)
                searchData()
            }
        }
    }
}
