/*
 * Shows a business assistant list under a bar of three filter dropdowns: status, person and store.
 * The presenter fills the popups through setPopupData, which also copies the first entry of each
 * list into the presenter's request as the default filter. Picking an entry in a popup writes its
 * code into that request, resets the page to 1 and reloads the list. screenStatusChange keeps at
 * most one filter header highlighted at a time and clears it when a popup is dismissed.
 */
package com.meltara.quickpush.ui.businessAssistant.view

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityBusinessAssistantBinding
import com.meltara.quickpush.ui.businessAssistant.contact.BusinessAssistantContact
import com.meltara.quickpush.ui.businessAssistant.presenter.BusinessAssistantPresenter
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean
import com.meltara.quickpush.utils.PreferenceMangerUtil
import com.meltara.quickpush.widge.pop.TeamMemberPopWindow
import kotlinx.android.synthetic.main.activity_business_assistant.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class BusinessAssistantActivity : BaseActivity<ActivityBusinessAssistantBinding>(),
        BusinessAssistantContact.BusinessView {

    /**
     * These fields hold the header text and arrow that are highlighted now, so the next change can
     * set them back to their default look.
     */
    private var screenTextView: TextView? = null
    private var screenImageView: ImageView? = null

    /**
     * The presenter is first used in initView, so it reads the synthetic views srl_bdm_merchant
     * and rv_store only after the layout is set.
     */
    private val presenter by lazy {
        BusinessAssistantPresenter(this, this,
                srl_bdm_merchant,
                true
        )
    }

    // 状态
    private val statusPopup by lazy {
        // The three popups are the same type; setPopupData picks one by its type argument: 1 for
        // status, 2 for person, 3 for store.
        TeamMemberPopWindow(mContext)
    }

    // 人员
    private val personPopup by lazy {
        TeamMemberPopWindow(mContext)
    }

    // 门店
    private val storePopup by lazy {
        TeamMemberPopWindow(mContext)
    }

    companion object {
        fun run(context: Activity) {
            val intent = Intent(context, BusinessAssistantActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_business_assistant
    }

    override fun initView() {
        setToolbarTitle(R.string.digital_business_assistant)
        presenter.initRecyclerViewAdapter(rv_store)
        // All four views send their clicks to this activity's onClick.
        listOf(ll_status, ll_person_type, ll_store, rl_search).forEach { it.setOnClickListener(this) }
        showHideSearchImage()
        mBinding.viewModel = presenter.mViewModel
    }

    /**
     * 根据用户类型显示或隐藏搜索按钮
     */
    fun showHideSearchImage() {
        // Only user type 1 keeps the search icon; throttleFirst drops taps within one second of
        // the last accepted tap, and addDispose registers the subscription.
        if (PreferenceMangerUtil.getUserType() == 1) {
            addDispose(RxView.clicks(iv_toolbar_search)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe({
                        SearchAssistantActivity.run(mContext as Activity)
                    }))
        } else {
            iv_toolbar_search.visibility = View.GONE
        }
    }


    override fun loadData() {

        // 设置门店数据
        val data = arrayListOf<TeamMemberBean>()
        // Store options are built here and not requested, with ids "1" and "2"; type 3 sends them
        // to storePopup.
        data.add(TeamMemberBean("1", getString(R.string.business_ass_self_store), true))
        data.add(TeamMemberBean("2", getString(R.string.business_ass_other_store), false))
        setPopupData(data, 3)

        // 拉取数据
        presenter.getListData()
        presenter.requestPersonList()
        presenter.requestStatusList()
    }

    /**
     * 刷新/初始Popup窗口数据
     */
    override fun setPopupData(result: ArrayList<TeamMemberBean>, type: Int) {

        val currentPopup: TeamMemberPopWindow?
        when (type) {
            // 状态
            1 -> {
                statusPopup.setData(result)
                currentPopup = statusPopup
                // The first entry is the default, so an empty result throws here, and a
                // non-numeric ownerId throws outside any try block.
                presenter.getAssistantListRequest().status = result[0].ownerId.toInt()
                tv_status.text = result[0].ownerName
            }
            // 人员
            2 -> {
                personPopup.setData(result)
                currentPopup = personPopup
                presenter.getAssistantListRequest().subid = result[0].ownerId
                tv_person_type.text = result[0].ownerName
            }
            // 门店
            3 -> {
                storePopup.setData(result)
                currentPopup = storePopup
                presenter.getAssistantListRequest().other = result[0].ownerId.toInt()
                tv_store.text = result[0].ownerName
            }
            else -> {
                // For an unknown type currentPopup stays null, so the safe calls below attach no
                // listeners.
                currentPopup = null
            }
        }

        // Dismissing the popup passes nulls, which only takes the highlight off the current
        // header.
        currentPopup?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                screenStatusChange(null, null)
            }
        })

        currentPopup?.setTeamInfoListener(object : TeamMemberPopWindow.TeamInfoListener {
            override fun getTeamInfo(typeName: String, code: String) {
                currentPopup.dismiss()
                // A failed toInt is caught, but by then the label has changed while the request
                // keeps its old value, and the list still reloads.
                try {
                    when (type) {
                        1 -> {
                            tv_status.text = typeName
                            presenter.getAssistantListRequest().status = code.toInt()

                        }
                        2 -> {
                            tv_person_type.text = typeName
                            presenter.getAssistantListRequest().subid = code

                        }
                        3 -> {
                            tv_store.text = typeName
                            presenter.getAssistantListRequest().other = code.toInt()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Going back to page 1 makes the new filter load from the first page.
                presenter.getAssistantListRequest().page = 1
                presenter.getListData()
            }
        })
    }

    override fun onClick(v: View?) {
        val temp: TeamMemberPopWindow
        val anchorView: View
        var currentTextView: TextView? = null
        var currentImageView: ImageView? = null

        when (v?.id) {
        // 状态
            R.id.ll_status -> {
                // If the status or person data has not arrived yet, it is requested again, but the
                // popup still opens at once with whatever data it has.
                if (statusPopup.getData().isEmpty()) {
                    presenter.requestStatusList()
                }
                temp = statusPopup
                anchorView = ll_status
                currentTextView = tv_status
                currentImageView = iv_status
            }
        // 人员
            R.id.ll_person_type -> {
                if (personPopup.getData().isEmpty()) {
                    presenter.requestPersonList()
                }
                temp = personPopup
                anchorView = ll_person_type
                currentTextView = tv_person_type
                currentImageView = iv_person_type
            }
        // 门店
            R.id.ll_store -> {
                // Store data comes from loadData, so it is never requested again.
                temp = storePopup
                anchorView = ll_store
                currentTextView = tv_store
                currentImageView = iv_store
            }
        // 搜索
            R.id.rl_search -> {
                SearchAssistantActivity.run(mContext as Activity)
                return
            }
            else -> return
        }
        // 状态改变
        screenStatusChange(currentTextView, currentImageView)
        // The header is highlighted before the popup opens; its dismiss listener takes the
        // highlight off again.
        showScreenPopup(temp, anchorView)
    }

    /**
     * 筛选状态改变
     */
    fun screenStatusChange(textView: TextView?, imageView: ImageView?) {
        // The previous header goes back to the default color and down arrow before the new one is
        // stored and marked with the accent color and up arrow.
        screenTextView?.setTextColor(ContextCompat.getColor(mContext, R.color.common_color_333))
        screenImageView?.setImageResource(R.mipmap.ic_category_down)

        screenTextView = textView
        screenImageView = imageView

        screenTextView?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        screenImageView?.setImageResource(R.mipmap.ic_category_up)
    }

    /**
     * 在筛选栏下方显示popup
     */
    fun showScreenPopup(popup: TeamMemberPopWindow, view: View) {
        // The popup is made focusable before it is sized and shown below the anchor view.
        popup.isFocusable = true
        popup.setHeight2(view)
        popup.showAsDropDown(view)
        popup.setShowAnimator()
    }

    override fun updateScrollView(index: Int) {
        // The presenter calls this with the index to show as the current item number.
        tv_curr_item.text = index.toString()
    }
}
