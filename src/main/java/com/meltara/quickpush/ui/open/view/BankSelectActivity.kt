/*
 * Lets the user pick a bank from a searchable list that is grouped under section headers, and
 * hands the choice back as an activity result. The companion's run functions start it for result
 * with a select type. loadData uses that type and the search text to choose which view model
 * request to send. Each list that the view model's mBankInfo LiveData publishes is turned into
 * headers and bank rows on a worker thread, then bound to the RecyclerView on the UI thread.
 * Tapping a bank row returns it under "bankInfo" with RESULT_OK and finishes.
 */
package com.meltara.quickpush.ui.open.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.jakewharton.rxbinding2.widget.RxTextView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.BankListAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityBankSelectBinding
import com.meltara.quickpush.ui.open.model.bean.BankInfo
import com.meltara.quickpush.ui.open.model.bean.ModelContactBankBean
import com.meltara.quickpush.ui.open.model.request.BankSearchRequest
import com.meltara.quickpush.ui.open.viewmodel.BankSelectActivityModel
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.widge.view.siderbar.BankNameComparator
import com.meltara.quickpush.widge.view.siderbar.PinnedHeaderDecoration
import com.meltara.quickpush.widge.view.siderbar.RxDataTool
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_bank_select.*
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit

class BankSelectActivity : BaseActivity<ActivityBankSelectBinding>() {

    /**
     * 获取viewModel
     */
    val mViewModel: BankSelectActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(BankSelectActivityModel::class.java)
    }


    /**
     * This is null only when there is no intent. A missing extra gives 0, which loadData sends to
     * its else branch.
     */
    private val mBankSelectType: Int? by lazy {
        intent?.getIntExtra("bank_select_type", 0)
    }
    private var mBankListAdapter: BankListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_bank_select
    }

    override fun initView() {
        initBaseView(mViewModel, null)
        et_search.hint = getString(R.string.please_input_keyword)
        tv_search.visibility = View.GONE
        iv_back.setOnClickListener {
            KeyboardUtils.removeListener(this)
            finish()
        }

        recycler_view.layoutManager = LinearLayoutManager(this)

        val headerDecoration = PinnedHeaderDecoration()
        headerDecoration.setHeaderPinCallback(1) { _, _ -> true }
        recycler_view.addItemDecoration(headerDecoration)
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                KeyboardUtils.removeListener(this@BankSelectActivity)
            }
        })

        // If no adapter has been bound yet, or no row matches the letter, the position stays -1
        // and the list does not scroll.
        side_view.setOnTouchLetterChangeListener { letter ->
            val position = mBankListAdapter?.findPositionByLetter(letter) ?: -1
            if (position != -1) {

                // scrollToPosition(position) 无法置顶，再用 scrollToPositionWithOffset(position, 0) 重置偏移量置顶
                recycler_view.scrollToPosition(position)
                val layoutManager = recycler_view.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
            KeyboardUtils.removeListener(this@BankSelectActivity)
        }
        et_search.apply {
            // RxTextView.textChanges emits the current text as soon as it is subscribed, so the
            // first load also runs here, 500 ms after initView. After that, each pause of 500 ms
            // in typing triggers one reload on the main thread.
            val subscribe = RxTextView.textChanges(this).debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    loadData()
                }
            addDispose(subscribe)
        }


        // Each emission starts its own thread and replaces the adapter. A null list is ignored.
        mViewModel.mBankInfo.observe(this, Observer<List<BankInfo.X>> {
            it?.let {
                Thread(Runnable {

                    // The set keeps one header per section key. For example, banks keyed "G", "J"
                    // and "G" produce two headers, G and J.
                    val sectionList = mutableSetOf<String>()
                    val datas = ArrayList<ModelContactBankBean>()

                    for (bank in it) {
                        val section = RxDataTool.getPYFirstLetter(bank.shortName)
                        sectionList.add(section)
                        datas.add(ModelContactBankBean(bank.shortName, bank.bankNo, bank.bankCode))
                    }
                    for (section in sectionList) {
                        // Headers are put at the front before sorting. Collections.sort is stable,
                        // so if BankNameComparator ranks a header and a bank as equal, the header
                        // stays first.
                        datas.add(0, ModelContactBankBean(section))
                    }
                    Collections.sort(datas, BankNameComparator())

                    runOnUiThread {

                        mBankListAdapter = BankListAdapter(mContext, datas)
                        recycler_view.adapter = mBankListAdapter
                        // position indexes the same datas list that the adapter shows. The
                        // BankHolder check makes taps on header rows do nothing.
                        mBankListAdapter?.addOnItemClickListener { holder, position ->
                            if (holder is BankListAdapter.BankHolder) {

                                val intent = Intent()
                                intent.putExtra("bankInfo", datas[position])
                                setResult(Activity.RESULT_OK, intent)
                                KeyboardUtils.removeListener(this@BankSelectActivity)
                                finish()
                            }
                        }

                    }
                }).start()
            }

        })

    }

    override fun loadData() {
        var keywords = et_search.getText().toString()

        // Type 1 requests the WeChat pay bill list, type 2 requests the enter bank list, and any
        // other value, including the default 0, requests the plain bank list. The text is sent
        // even when it is empty.
        when (mBankSelectType) {
            1 -> {
                mViewModel.getWechatPayBill(BankSearchRequest(keywords))
            }
            2 -> {
                mViewModel.getEnterBankList(BankSearchRequest(keywords))
            }
            else -> {
                mViewModel.getBankList(BankSearchRequest(keywords))
            }
        }


    }

    companion object {

        /**
         * The result comes back to the fragment's onActivityResult with request code 35.
         */
        fun run(context: Context, fragment: Fragment, bankSelectType: Int) {
            val intent = Intent(context, BankSelectActivity().javaClass)
            intent.putExtra("bank_select_type", bankSelectType)

            fragment.startActivityForResult(intent, 35)
        }

        /**
         * The result comes back to this activity's onActivityResult with the same request code 35
         * as the fragment version.
         */
        fun run(context: Activity, bankSelectType: Int) {
            val intent = Intent(context, BankSelectActivity().javaClass)
            intent.putExtra("bank_select_type", bankSelectType)
            context.startActivityForResult(intent, 35)
        }
    }


}
