/*
 * Runs a keyword search screen: each edit in et_search goes to BusinessAssistantPresenter, which
 * loads the matching results into rv_search. The presenter's adapter is attached in initView
 * before the text listener is added. A non-empty edit resets the request to page 1, sets the
 * keyword and reloads. Clearing the field shows an empty first page without sending a request.
 */
package com.meltara.quickpush.ui.businessAssistant.view

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivitySearchBusinessAssisBinding
import com.meltara.quickpush.ui.businessAssistant.contact.BusinessAssistantContact
import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssResponse
import com.meltara.quickpush.ui.businessAssistant.presenter.BusinessAssistantPresenter
import com.meltara.quickpush.utils.UserTypeUtil
import kotlinx.android.synthetic.main.activity_search_business_assis.*
import org.apache.commons.lang3.StringUtils

class SearchAssistantActivity : BaseActivity<ActivitySearchBusinessAssisBinding>(), TextWatcher,
    BusinessAssistantContact.SearchView {

    /**
     * The presenter is lazy so that this activity and srl_store_refresh are passed on first use in
     * initView, not while the activity is being constructed.
     */
    private val mPresenter by lazy {
        BusinessAssistantPresenter(
            this,
            this,
            srl_store_refresh,
            false
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_search_business_assis

    override fun initView() {

        // This runs before initSearch adds the text listener, so the adapter exists before any
        // query result arrives.
        mPresenter.initRecyclerViewAdapter(rv_search)
        initSearch()
    }

    /**
     * 初始化搜索
     */
    private fun initSearch() {
        et_search.setClearDrawable(R.mipmap.ic_delete_search)
        // The hint follows the user level: level 1 asks for a store name, level 2 for a merchant
        // name, and any other value for either.
        when {
            UserTypeUtil.getUserLevel() == 1 -> {
                et_search.hint = getString(R.string.input_store_name)
            }
            UserTypeUtil.getUserLevel() == 2 -> {
                et_search.hint = getString(R.string.input_merchant_name)
            }
            else -> {
                et_search.hint = getString(R.string.please_input_merchant_store_name)
            }
        }
        et_search.addTextChangedListener(this)
        // No search button is used here, because queries are sent from afterTextChanged on each
        // edit.
        tv_search.visibility = View.GONE
        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (StringUtils.isNotEmpty(s)) {
            // Each new keyword starts again at the first page, so a page number left over from
            // earlier paging is not reused.
            mPresenter.getAssistantListRequest().page = 1
            mPresenter.getAssistantListRequest().keyword = s.toString()
            mPresenter.getListData()
        } else {
            // When StringUtils.isNotEmpty(s) is false, no request is sent: the list is emptied as
            // an empty first page empties it, which also shows the empty layout.
            mPresenter.getAssistantListRequest().page = 1
            mPresenter.showDataList(BusinessAssResponse(0, "", "", listOf()))
        }
    }

    companion object {
        /**
         * 启动方法
         * @param context
         */
        fun run(context: Activity) {
            context.startActivity(Intent(context, SearchAssistantActivity::class.java))
        }
    }
}
