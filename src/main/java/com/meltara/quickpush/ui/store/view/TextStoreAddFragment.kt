/*
 * Runs the final submit step of the store-adding flow, on top of BaseAddStoreFragment's shared
 * form state and view models. Loading fetches store info by store and merchant id; the bean
 * observer then sets the license type and form layout. The submit click validates the form,
 * gathers every field into an UploadStoreInfoRequest and hands it to storeInfoViewModel, whose
 * LiveData then drives success handling or hint dialogs. Picked image paths come back through
 * onTakePath, which routes each to its ImageUploadView for compression and upload. storeState and
 * the hosting StoreAddActivity are read lazily and steer which store id is sent and which status
 * banner shows.
 */
package com.meltara.quickpush.ui.store.view

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.event.AddStoreEvent
import com.meltara.quickpush.ui.store.model.bean.StoreRemarksPic
import com.meltara.quickpush.ui.store.model.request.UploadStoreInfoRequest
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.view.ClearEditText
import com.meltara.quickpush.widge.view.FormLineView
import com.meltara.quickpush.widge.view.ImageUploadView
import com.meltara.quickpush.widge.view.SingleClickButton
import com.meltara.quickpush.widge.view.TimeSelectView
import org.greenrobot.eventbus.EventBus

class TextStoreAddFragment : BaseAddStoreFragment() {
    /**
     * The isRefresh flag is ignored; every load refetches by the ids read from the fragment
     * arguments.
     */
    override fun loadData(isRefresh: Boolean) {
        storeInfoViewModel.getStoreInfo(getStoreId(), getMerchantId())
    }

    override fun initView() {
        // super.initView() runs first so the base layout exists before observers and button text
        // are applied here.
        super.initView()
        registerObserver()
        (requireView().findViewById(R.id.btn_next) as SingleClickButton).let {
            it.text = getString(R.string.submit_btn)
            // Only states 3 and 4 reveal the error-reason row, each with its own title; 5 and any
            // other value hide it, so the two branches act the same.
            when(storeState) {
                3 -> {//开通失败
                    requireView().findViewById<RelativeLayout>(R.id.rl_error_reason).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.error_reason_title).text = getString(R.string.tab_status_fail)
                }
                4 -> {
                   requireView().findViewById<RelativeLayout>(R.id.rl_error_reason).visibility = View.VISIBLE
                   requireView().findViewById<TextView>(R.id.error_reason_title).text = getString(R.string.tab_status_close_store)
                }
                5 -> {
                    requireView().findViewById<RelativeLayout>(R.id.rl_error_reason).visibility = View.GONE
                }
                else -> {
                    requireView().findViewById<RelativeLayout>(R.id.rl_error_reason).visibility = View.GONE
                }
            }
        }
        val scrollView = requireView().findViewById<ScrollView>(R.id.step_store_root)
        // Any touch on the scroll area detaches the activity's keyboard listener.
        scrollView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                storeAddActivity?.let {
                    KeyboardUtils.removeListener(it)
                }
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls.
                return false
            }
        })
    }

    override fun registerObserver() {
        // The base observers are registered first; these add the submit-specific ones on the same
        // view model.
        super.registerObserver()
        // The emitted value is not inspected: any update finishes the activity and posts
        // AddStoreEvent(true) for other screens.
        storeInfoViewModel.isCommitSuccess.observe(this, Observer {
            ToastUtils.showToast(this@TextStoreAddFragment, getString(R.string.store_submit_success))
            activity?.finish()
            EventBus.getDefault().post(AddStoreEvent(true))
        })
        storeInfoViewModel.isShowWindManageDialog.observe(this, Observer {
            // The LiveData holds a nullable Boolean, so null counts as false.
            if (it!=null && it) {
                showWindManageDialog()
            }
        })
        storeInfoViewModel.isShowRegionalExcessDialog.observe(this, Observer {
            // A null or empty message shows no dialog; the message text itself becomes the dialog
            // body.
            if (!it.isNullOrEmpty()) {
                it?.let {
                    showRegionalExcessDialog(it)
                }
            }

        })
        storeInfoViewModel.beanLiveData.observe(this, Observer {
             it?.let {
                 // licenseType is kept in the base field so the submit request later sends the
                 // same value that chose the layout.
                 licenseType = it.licenseType
                 if (licenseType == 1) {
                     requireView().findViewById<ConstraintLayout>(R.id.rl_select_settlement_type).visibility =
                         View.VISIBLE
                 }else {
                     requireView().findViewById<ConstraintLayout>(R.id.rl_select_settlement_type).visibility =
                         View.GONE
                 }
             }
            // Sits outside the let, so the form type is refreshed on every emission, a null bean
            // included.
            updateFormType(getFormType())
        })
    }
    private fun showRegionalExcessDialog(regionalExcessMessage: String) {
        val fragmentTag = "CommonDialogFragment"
        val dialogFragment: CommonDialogFragment =
            Fragment.instantiate(mContext, CommonDialogFragment::class.java.name)
                    as CommonDialogFragment
        // A single confirm button with no cancel; the listener is handed the same dialog instance
        // it belongs to.
        val builder = AlertDialogBuilder.create(mContext)
            .setTitleRes(R.string.dialog_title_hint)
            .setMessage(regionalExcessMessage)
            .setConfirmTextRes(R.string.common_btn_know)
            .setShowCancelButton(false)
            .setContentGravity(Gravity.CENTER)
            .setListener(CommonDialogListener(dialogFragment))
        dialogFragment.setBuilder(builder)
        var tran = childFragmentManager.beginTransaction();
        tran.add(dialogFragment, fragmentTag)
        // commitAllowingStateLoss lets the dialog be added even after the fragment's state is
        // saved, where commit() would throw.
        tran.commitAllowingStateLoss()
    }
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.btn_next ->
                if (validateForm()) {
                    // Up to three remark pictures are taken in adapter order; with two items,
                    // remarkPic1 and remarkPic2 are set and remarkPic3 keeps whatever it held
                    // before.
                    if (remarksAdapter.getItems().size > 0) {
                        remarkPic1 = (remarksAdapter.getItems()[0] as StoreRemarksPic).url
                    }
                    if (remarksAdapter.getItems().size > 1) {
                        remarkPic2 = (remarksAdapter.getItems()[1] as StoreRemarksPic).url
                    }
                    if (remarksAdapter.getItems().size > 2) {
                        remarkPic3 = (remarksAdapter.getItems()[2] as StoreRemarksPic).url
                    }

                    val licenseCodeLine = requireView().findViewById<FormLineView>(R.id.fv_license_code)
                    // An empty license code skips the check; a non-empty one that fails
                    // RegexUtils.checkNumberAndLetter stops submission with a toast.
                    if (licenseCodeLine.getValue().isNotEmpty()) {
                        val isMatch = RegexUtils.checkNumberAndLetter(licenseCodeLine.getValue())
                        if (!isMatch) {
                            ToastUtils.showToast(this, R.string.license_number_illegal)
                            return
                        }
                    }
                     var storeId = 0
                    // For storeState 5 the request carries store id 0; every other state sends
                    // getStoreId().
                    if (storeState != 5) {
                        storeId = getStoreId()
                    }
                    // A null or empty district is replaced by the city, so with district "" and
                    // city "A" both fields send "A".
                    if (district.isNullOrEmpty()) {
                        district = city
                    }
                var sfzPermanent = 0
                // The ID-card picker's permanent flag is mapped: value 2 becomes 1, anything else
                // becomes 0.
                if (requireView().findViewById<TimeSelectView>(R.id.tsv_select_sfz_time).mLicensePermanent == 2) {
                    sfzPermanent = 1
                }
                    // Arguments are positional and must stay in the request constructor's order;
                    // storeType!! throws if the base field is still null.
                    val uploadStoreInfoRequest = UploadStoreInfoRequest(
                        getMerchantId(),
                        storeId,
                        requireView().findViewById<FormLineView>(R.id.line_store_name).findViewById<ClearEditText>(R.id.right_et).text.toString(),
                        requireView().findViewById<FormLineView>(R.id.line_store_address).getValue(),
                        longitude,
                        latitude,
                        province,
                        city,
                        district,
                        requireView().findViewById<FormLineView>(R.id.line_store_phone).findViewById<ClearEditText>(R.id.right_et).text.toString(),
                        storeType!!,
                        requireView().findViewById<ImageUploadView>(R.id.upload_title_pic).upLoadUrl,
                        requireView().findViewById<ImageUploadView>(R.id.upload_counter_pic).upLoadUrl,
                        requireView().findViewById<ImageUploadView>(R.id.upload_ambient_pic).upLoadUrl,
                        requireView().findViewById<FormLineView>(R.id.line_company_name).findViewById<ClearEditText>(R.id.right_et).text.toString(),
                        licenseType,
                        requireView().findViewById<ImageUploadView>(R.id.upload_license).upLoadUrl,
                        licenseCodeLine.findViewById<ClearEditText>(R.id.right_et).text.toString(),
                        requireView().findViewById<TimeSelectView>(R.id.tsv_select_time).mLicensePermanent,
                        requireView().findViewById<TimeSelectView>(R.id.tsv_select_time).findViewById<TextView>(R.id.tv_start_time).text.toString(),
                        requireView().findViewById<TimeSelectView>(R.id.tsv_select_time).findViewById<TextView>(R.id.tv_stop_time).text.toString(),
                        requireView().findViewById<ImageUploadView>(R.id.upload_prove_book).upLoadUrl,
                        requireView().findViewById<ImageUploadView>(R.id.upload_hold_id).upLoadUrl,
                        requireView().findViewById<ImageUploadView>(R.id.upload_business_license).upLoadUrl,
                        remarkPic1,
                        remarkPic2,
                        remarkPic3,
                        requireView().findViewById<EditText>(R.id.et_remarks).text.toString(),
                        ocrLicenseBean,
                        requireView().findViewById<FormLineView>(R.id.fv_license_user_name).findViewById<ClearEditText>(R.id.right_et).text.toString(),
                     requireView().findViewById<ImageUploadView>(R.id.upload_legal_person_pic).upLoadUrl,
                     requireView().findViewById<ImageUploadView>(R.id.iv_legal_person_pic).upLoadUrl,
                     requireView().findViewById<ImageUploadView>(R.id.upload_authorization_pic).upLoadUrl,
                     requireView().findViewById<FormLineView>(R.id.fv_legal_person_name).findViewById<ClearEditText>(R.id.right_et).text.toString(),
                     requireView().findViewById<FormLineView>(R.id.fv_legal_person_sfz).findViewById<ClearEditText>(R.id.right_et).text.toString(),
                     requireView().findViewById<TimeSelectView>(R.id.tsv_select_sfz_time).findViewById<TextView>(R.id.tv_start_time).text.toString(),
                     requireView().findViewById<TimeSelectView>(R.id.tsv_select_sfz_time).findViewById<TextView>(R.id.tv_stop_time).text.toString(),
                        sfzPermanent,
                        accountType
                    )
                    // The !! throws when the host activity is not a StoreAddActivity, since
                    // storeAddActivity is then null.
                    storeInfoViewModel.uploadData(uploadStoreInfoRequest, storeAddActivity!!)
                }
        }
    }

    override fun onTakePath(path: String?) {
        // A null path does nothing; otherwise uploading is reset and only the remarks picker sets
        // it back to true.
        path?.let {
            uploading = false
            var type = 0
            var imageView: ImageUploadView? = null
            // pendingUpload.viewId picks the target view; types 1, 2 and 3 mark the two
            // legal-person pictures and the license, others stay 0.
            when (pendingUpload.viewId) {
                R.id.upload_ambient_pic -> imageView = requireView().findViewById(R.id.upload_ambient_pic)
                R.id.upload_authorization_pic -> imageView = requireView().findViewById<ImageUploadView>(R.id.upload_authorization_pic)
                R.id.upload_business_license -> imageView = requireView().findViewById<ImageUploadView>(R.id.upload_business_license) //营业执照
                R.id.upload_counter_pic -> imageView = requireView().findViewById<ImageUploadView>(R.id.upload_counter_pic)
                R.id.upload_hold_id -> imageView = requireView().findViewById<ImageUploadView>(R.id.upload_hold_id)
                R.id.upload_legal_person_pic -> {
                    imageView = requireView().findViewById<ImageUploadView>(R.id.upload_legal_person_pic)
                    type = 1
                }
                R.id.iv_legal_person_pic -> {
                    imageView = requireView().findViewById<ImageUploadView>(R.id.iv_legal_person_pic)
                    type = 2
                }
                R.id.upload_remarks -> {
                    imageView = requireView().findViewById<ImageUploadView>(R.id.upload_remarks)
                    uploading = true
                }
                R.id.upload_prove_book -> imageView = requireView().findViewById<ImageUploadView>(R.id.upload_prove_book)
                R.id.upload_title_pic -> imageView = requireView().findViewById<ImageUploadView>(R.id.upload_title_pic)
                R.id.upload_license -> {
                    imageView = requireView().findViewById<ImageUploadView>(R.id.upload_license)
                    type = 3
                }
            }
            // Compression runs only when both the host activity and a matching view exist; an
            // unknown view id leaves imageView null and the path is dropped.
            storeAddActivity?.let {  activity ->
                imageView?.let {
                    uploadImgModel.compressImage(activity, path, it, type, idCardBackNeedOcr = true)
                }

            }
        }
    }
    private val storeAddActivity: StoreAddActivity? by lazy {
        // Evaluated once on first access and cached, so a null result stays null for this
        // fragment's lifetime.
        if (activity is StoreAddActivity) {
            return@lazy activity as StoreAddActivity
        }
        return@lazy null
    }
    private val storeState by lazy {
        // Falls back to 0 when arguments are absent; getInt also yields 0 for a missing key.
        arguments?.getInt("storeState") ?: 0
    }
    companion object {
        fun newInstance(
            storeId: Int,
            merchantId: Int,
            storeState: Int,
            accountType: Int
        ): TextStoreAddFragment {
            val fragment = TextStoreAddFragment()
            val b = Bundle()
            b.putInt("merchantId", merchantId)
            b.putInt("storeId", storeId)
            b.putInt("storeState", storeState)
            // accountType is stored under the "storeType" key.
            b.putInt("storeType", accountType)
            fragment.arguments = b

            return fragment
        }
    }
}
