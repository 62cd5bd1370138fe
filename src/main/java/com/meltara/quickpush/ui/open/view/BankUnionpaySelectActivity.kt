/*
 * Lets the user search for a bank or branch, shows the matches grouped under letter headers, and
 * returns the one tapped to the caller. initView connects the search box to loadData, which sends
 * one of three view model requests depending on the "branch_bank_select_type" extra. Results
 * arrive through the view model's LiveData in BanksLoadedObserver. It builds the headers and sorts
 * the list on a new thread, then installs a fresh adapter on the UI thread. Tapping a bank row
 * puts that entry under "bankInfo" and finishes with RESULT_OK.
 */
package com.meltara.quickpush.ui.open.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.solart.turbo.OnItemClickListener
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.BankListAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityBankSelectBinding
import com.meltara.quickpush.ui.open.model.bean.ModelContactBankBean
import com.meltara.quickpush.ui.open.model.bean.UnionBankInfoBean
import com.meltara.quickpush.ui.open.model.request.TallBankRequest
import com.meltara.quickpush.ui.open.model.request.WeChatBillRequest
import com.meltara.quickpush.ui.open.viewmodel.BankSelectActivityModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.widge.view.ClearEditText
import com.meltara.quickpush.widge.view.siderbar.BankNameComparator
import com.meltara.quickpush.widge.view.siderbar.PinnedHeaderDecoration
import com.meltara.quickpush.widge.view.siderbar.RxDataTool
import com.meltara.quickpush.widge.view.siderbar.WaveSideBarView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class BankUnionpaySelectActivity : BaseActivity<ActivityBankSelectBinding>() {

    private var bankListAdapter: BankListAdapter? = null
    /**
     * The extra is read once, on first access, and then cached. NONE mode skips locking, which is
     * fine as long as only one thread reads it.
     */
    private val bankCodeLazy = lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("bankCode") }
    private fun getBankCode2() = bankCodeLazy.value

    private val cityCodeLazy = lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("cityCode") }
    private fun getCityCode2() = cityCodeLazy.value

    /**
     * When the extra is missing, 0 is used, and loadData then takes its else branch, getallBank.
     */
    private val branchTypeLazy = lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("branch_bank_select_type", 0) }
    private fun getBranchBankSelectType() = branchTypeLazy.value

    override fun getLayoutId(): Int {
        return R.layout.activity_bank_select
    }

    /**
     * ViewModelProviders scopes the model to this activity, so it survives configuration changes
     * and the LiveData observed below keeps its last list.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(BankSelectActivityModel::class.java) }
    fun getViewModel() = viewModelLazy.value

    override fun initView() {
        findViewById<ClearEditText>(R.id.et_search).hint = getString(R.string.please_input_keyword)

        findViewById<TextView>(R.id.tv_search).visibility = View.GONE

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            KeyboardUtils.removeListener(this)
            finish()
        }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        val pinnedHeaderDecoration = PinnedHeaderDecoration()
        // every header of view type 1 stays pinned
        pinnedHeaderDecoration.setHeaderPinCallback(
                1,
                PinnedHeaderDecoration.HeaderPinCallback { parent, position -> true })
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(pinnedHeaderDecoration)
        // Every scroll state change, whether dragging, settling or idle, calls
        // KeyboardUtils.removeListener.
        findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                KeyboardUtils.removeListener(this@BankUnionpaySelectActivity)
            }
        })

        findViewById<WaveSideBarView>(R.id.side_view).setOnTouchLetterChangeListener(object : WaveSideBarView.TouchLetterListener {
            override fun onTouchLetterChange(letter: String) {
                // This is -1 both when no result has built an adapter yet and when the letter has
                // no header. In either case only the keyboard call runs.
                val positionForSection = bankListAdapter?.findPositionByLetter(letter) ?: -1
                if (positionForSection != -1) {
                    findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(positionForSection)
                    val mLayoutManager = findViewById<RecyclerView>(R.id.recycler_view).layoutManager as LinearLayoutManager
                    // An offset of 0 puts the header row at the top edge. scrollToPosition alone
                    // only brings the row into view somewhere on screen.
                    mLayoutManager.scrollToPositionWithOffset(positionForSection, 0)
                }
                KeyboardUtils.removeListener(this@BankUnionpaySelectActivity)
            }
        })


        val rxjavaEditText = findViewById<ClearEditText>(R.id.et_search)
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the first
        // load runs about 500 ms after initView. Typing "abc" quickly causes one loadData, 500 ms
        // after the last key.
        val disposable = RxTextView.textChanges(rxjavaEditText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadData() }
        addDispose(disposable)

        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            loadData()
        }

        // The observer is tied to this activity's lifecycle and only receives updates while it is
        // started.
        getViewModel().mUnionBankInfoBean.observe(this, BanksLoadedObserver())
    }

    override fun loadData() {
        // Type 1 filters entered banks by bank code, city code and keyword. Type 2 sends only the
        // keyword for the WeChat bill list. Every other value lists all banks with the same three
        // filters.
        when (getBranchBankSelectType()) {
            1 -> getViewModel().getallEnterBank(TallBankRequest(getBankCode2(), getCityCode2(), findViewById<ClearEditText>(R.id.et_search).text.toString()))
            2 -> getViewModel().getBankListForWechatBill(WeChatBillRequest(findViewById<ClearEditText>(R.id.et_search).text.toString()))
            else -> getViewModel().getallBank(TallBankRequest(getBankCode2(), getCityCode2(), findViewById<ClearEditText>(R.id.et_search).text.toString()))
        }
    }

    private inner class BanksLoadedObserver : Observer<List<UnionBankInfoBean.X>> {
        override fun onChanged(t: List<UnionBankInfoBean.X>?) {
            updateBanks(t)
        }

        private fun updateBanks(list: List<UnionBankInfoBean.X>?) {
            // A null list is ignored, so the adapter from the previous result stays on screen.
            if (list != null) {
                val runnable = BanksParseTask(list)
                // The pinyin conversion and sorting run on a separate thread for each emission,
                // keeping that work off the main thread.
                val thread = Thread(runnable)
                thread.start()
            }
        }

        /**
         * put bankinfolist to sorted list
         */
        private inner class BanksParseTask(private val list: List<UnionBankInfoBean.X>) : Runnable {
            override fun run() {
                // The LinkedHashSet removes duplicates, so three branches whose names start with B
                // produce a single "B" header.
                val letterssrts = LinkedHashSet<String>()
                val banks = ArrayList<ModelContactBankBean>()
                for (allBranchesBean in list) {
                    val letter = RxDataTool.getPYFirstLetter(allBranchesBean.branchName)
                    letterssrts.add(letter)
                    banks.add(ModelContactBankBean(allBranchesBean.branchName, allBranchesBean.unionpayCode, allBranchesBean.unionpayCode))
                }
                //add letter to banks
                for (letter in letterssrts) {
                    // The insertion order here does not matter because the list is sorted right
                    // after. BankNameComparator decides where each header lands relative to its
                    // entries.
                    banks.add(0, ModelContactBankBean(letter))
                }
                Collections.sort(banks, BankNameComparator())
                // The sorted list, including the header entries, is saved as JSON through
                // ToastUtils.saveJson.
                ToastUtils.saveJson(this@BankUnionpaySelectActivity, Gson().toJson(banks))
                // The adapter and the RecyclerView can only be touched on the UI thread. Assigning
                // bankListAdapter here also makes it available to the side bar's letter lookup.
                runOnUiThread {
                    bankListAdapter = BankListAdapter(mContext, banks)
                    findViewById<RecyclerView>(R.id.recycler_view).setAdapter(bankListAdapter)
                    bankListAdapter?.addOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
                            // Header rows are not BankHolder, so tapping them does nothing.
                            // Position indexes banks, the same list the adapter was given, so
                            // header rows count toward it.
                            if (holder is BankListAdapter.BankHolder) {
                                val intent = Intent()
                                // The chosen entry is returned to the caller under the key
                                // "bankInfo".
                                intent.putExtra("bankInfo", banks[position])
                                setResult(Activity.RESULT_OK, intent)
                                KeyboardUtils.removeListener(this@BankUnionpaySelectActivity)
                                finish()
                            }
                        }
                    })
                }
            }
        }
    }
}
