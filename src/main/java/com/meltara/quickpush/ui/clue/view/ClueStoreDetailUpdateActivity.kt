/*
 * Lets the user edit an own clue's contact, position, competitor use and remark, and sends the
 * changes through AddClueViewModel. initView fills the form from the store detail passed in by
 * intent and wires the observers. The position line loads its post list on first use, and the
 * product line round-trips through ProductListActivity. submit builds the whole update request
 * from the unchanged detail plus the edited fields. Any non-null update reply shows a toast, sets
 * the result and finishes the screen.
 */
package com.meltara.quickpush.ui.clue.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ClueStoreBaseBinding
import com.meltara.quickpush.ui.clue.model.bean.CluePostBean
import com.meltara.quickpush.ui.clue.model.bean.ClueStoreDetailBean
import com.meltara.quickpush.ui.clue.model.bean.ContactBean
import com.meltara.quickpush.ui.clue.model.request.UpdateClueStoreRequest
import com.meltara.quickpush.ui.clue.viewmodel.AddClueViewModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.dialog.CommonBottomDialog

/**
 * 修改门店信息 of an own clue (opened from ClueStoreDetailActivity with clue_id and
 * clue_store_detail): the contact, the position, whether the store uses a competitor's product
 * and which, and the remark. Saving returns isLoadData = true.
 */
class ClueStoreDetailUpdateActivity : BaseActivity<ClueStoreBaseBinding>() {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(AddClueViewModel::class.java) }
    private val mClueId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("clue_id") }
    /**
     * May be null; then the form is not prefilled and submit sends nothing.
     */
    private val mDetail by lazy(LazyThreadSafetyMode.NONE) { intent.getSerializableExtra("clue_store_detail") as ClueStoreDetailBean? }
    private val mPostDialog by lazy(LazyThreadSafetyMode.NONE) { CommonBottomDialog(mContext, R.style.CommonBottomDialogTheme) }

    /**
     * Null until the post list first arrives; showPostDialog uses that null to choose between
     * fetching and showing.
     */
    private var mPostBean: CluePostBean? = null
    /**
     * Starts as the first contact's position, so an untouched form sends it back unchanged.
     */
    private var mPositionName = ""
    /**
     * Holds only 1 or 2: any value other than 1 in the detail becomes 2.
     */
    private var mUseCompFlag = 2
    /**
     * Product codes sent on submit; seeded from the detail and replaced whole by each picker
     * result.
     */
    private var mProductCodes = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.activity_clue_store_detail_update

    override fun initView() {
        setToolbarTitle(R.string.alter_info)
        initBaseView(mViewModel, null)
        mDetail?.let { detail ->
            mBinding.setVariable(2, detail)
            // Applies the bindings now rather than at the next frame, so the values set by hand
            // below come after them.
            mBinding.executePendingBindings()
            // Only the first contact is shown and edited, and submit sends back just this one
            // contact.
            val contact = detail.contactInfoList?.firstOrNull()
            // Name and phone stay editable.
            mBinding.formLinePhone.setEditText(contact?.contactName ?: "")
            // formLinePhone gets the name and formLineAddress the phone; submit reads them back in
            // that order into ContactBean.
            mBinding.formLineAddress.setEditText(contact?.contactTel ?: "")
            mPositionName = contact?.positionName ?: ""
            mUseCompFlag = if (detail.useCompFlag == 1) 1 else 2
            // Entries without a productCode add no code, while the next line joins every entry's
            // name, so the codes and the shown names can differ.
            detail.competeInfoList?.forEach { p -> p.productCode?.let { mProductCodes.add(it) } }
            mBinding.formLineName.setRightText(detail.competeInfoList?.joinToString("、") { it.productName })
        }
        mBinding.formLineType.setOnClick { showPostDialog() }
        mBinding.formLineName.setOnClick {
            // Hands over the current codes so the picker opens with them already chosen.
            startActivityForResult(Intent(this, ProductListActivity::class.java)
                    .putStringArrayListExtra(ProductListActivity.EXTRA_CODES, mProductCodes), REQUEST_PRODUCT)
        }
        // Answers the fetch started in showPostDialog; calling it again here finishes the tap that
        // started the fetch.
        mViewModel.mGetCluePost.observe(this, Observer {
            it?.let { bean ->
                mPostBean = bean
                showPostDialog()
            }
        })
        mViewModel.mUpdateClueStore.observe(this, Observer {
            it?.let {
                ToastUtils.show(this, getString(R.string.update_success))
                setResult(Activity.RESULT_OK, Intent().putExtra("isLoadData", true))
                finish()
            }
        })
    }

    override fun loadData() {
    }

    private fun showPostDialog() {
        val posts = mPostBean?.list
        // First tap: there is no list yet, so it is fetched, and the observer calls back in here
        // when it arrives.
        if (posts == null) {
            mViewModel.getCluePost()
            return
        }
        // An empty list opens nothing, and since it is not null, later taps don't fetch it again.
        if (posts.isEmpty()) return
        mPostDialog.show()
        mPostDialog.setTitleText(getString(R.string.clue_select_position))
                .setItems(posts.map { it.name })
                .setSelection(0)
                .setOnClickListener(CommonBottomDialog.OnWheelSelectListener { position, name ->
                    // The wheel reports positions from 1.
                    mPositionName = posts[position - 1].name
                    // For example, picking the second row gives position 2, so mPositionName comes
                    // from posts[1].
                    mBinding.formLineType.setRightText(name)
                })
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.yesRadio -> setUseCompFlag(1)
            mBinding.noRadio -> setUseCompFlag(2)
            mBinding.submitButton -> submit()
        }
    }

    /** 1: the store uses no competitor's product, so none is picked; 2: pick them. */
    private fun setUseCompFlag(flag: Int) {
        mUseCompFlag = flag
        mBinding.yesRadio.isChecked = flag == 1
        mBinding.noRadio.isChecked = flag == 2
        // Flag 1 hides the product line, and submit then sends an empty code list; flag 2 shows it
        // and sends mProductCodes.
        mBinding.formLineName.visibility = if (flag == 1) View.GONE else View.VISIBLE
    }

    private fun submit() {
        // Without a detail there is nothing to copy the store fields from, so no request is made.
        val detail = mDetail ?: return
        // Only the competitor flag, the trimmed remark, the one contact and the codes come from
        // the form; the rest is copied from the detail, with a missing latitude or longitude sent
        // as "".
        mViewModel.updataClueStoreDetail(UpdateClueStoreRequest(
                mClueId, detail.name, 0, 0, detail.storeAddress,
                "", detail.provinceName, "", detail.cityName, "", detail.areaName,
                detail.latitude ?: "", detail.longitude ?: "",
                mUseCompFlag,
                detail.doorHeaderPic,
                mBinding.inputText.text.toString().trim(),
                listOf(ContactBean(mBinding.formLinePhone.getValue(), mBinding.formLineAddress.getValue(), mPositionName)),
                if (mUseCompFlag == 1) emptyList() else mProductCodes))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PRODUCT && resultCode == Activity.RESULT_OK && data != null) {
            // A result without the codes extra clears the selection.
            mProductCodes = data.getStringArrayListExtra(ProductListActivity.EXTRA_CODES) ?: ArrayList()
            mBinding.formLineName.setRightText(data.getStringArrayListExtra(ProductListActivity.EXTRA_NAMES)?.joinToString("、"))
        }
    }

    companion object {
        /**
         * Request code checked in onActivityResult to recognise the product picker's answer.
         */
        private const val REQUEST_PRODUCT = 54
    }
}
