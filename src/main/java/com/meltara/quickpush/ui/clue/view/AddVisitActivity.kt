/*
 * Lets the user record a visit against a clue: they write a remark of up to 300 characters, pick a
 * visit type from a wheel dialog and attach photos, while the device location is captured in the
 * background. initView wires LiveData observers and asks MapAddressHelper for location permission,
 * and loadData then fetches the visit types. A photo path from TakePhotoManager or CameraActivity
 * reaches onTakePath and goes to UploadImgModel.compressImage. The stripped uploadUrl that
 * UploadImgModel later posts on mOCRUrl is appended to the picture adapter. saveData validates the
 * form and sends an AddVisitRequest built from the first three picture URLs and the location
 * fields that onLocationChanged filled in; on success it returns RESULT_OK with isLoadData and
 * finishes.
 */
package com.meltara.quickpush.ui.clue.view

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.AptitudeAuditPicAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityAddVisitBinding
import com.meltara.quickpush.ui.clue.model.bean.VisitTypeBean
import com.meltara.quickpush.ui.clue.model.request.AddVisitRequest
import com.meltara.quickpush.ui.clue.viewmodel.AddVisitViewModel
import com.meltara.quickpush.ui.open.view.CameraActivity
import com.meltara.quickpush.ui.open.view.PhotoPreviewActivity
import com.meltara.quickpush.ui.open.viewmodel.UploadImgModel
import com.meltara.quickpush.ui.store.model.bean.StoreRemarksPic
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.utils.MapAddressHelper
import com.meltara.quickpush.utils.RegexUtils
import com.meltara.quickpush.utils.photo.OnTakePhotoListener
import com.meltara.quickpush.utils.photo.TakePhotoManager
import com.meltara.quickpush.widge.dialog.BottomDialogView
import com.meltara.quickpush.widge.dialog.CommonBottomDialog
import com.meltara.quickpush.widge.dialog.SureFalseDialog
import com.meltara.quickpush.widge.view.ImageUploadView
import com.meltara.quickpush.widge.view.ScrollableEditTouchListener
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_add_visit.*

class AddVisitActivity : BaseActivity<ActivityAddVisitBinding>(), TextWatcher, AMapLocationListener, OnTakePhotoListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_add_visit
    }

    // Receives this activity as its location listener in requestPermissions, so fixes arrive in
    // onLocationChanged; it is released with onCleared in onDestroy.
    val map: MapAddressHelper by lazy {
        MapAddressHelper(mContext)
    }

    private val rxPermissions: RxPermissions by lazy {
        RxPermissions(this@AddVisitActivity)
    }
    // One dialog instance is reused, and its button subscriptions are rebuilt on every
    // showImgDialog call.
    private val mImgDialog: BottomDialogView by lazy(LazyThreadSafetyMode.NONE) {
        BottomDialogView(this@AddVisitActivity)
    }
    // Holds only the two click subscriptions of the current picture dialog; it is cleared before
    // they are re-added and again in onDestroy.
    private val mDialogDisposables = CompositeDisposable()
    private val uploadViewModel: UploadImgModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this@AddVisitActivity).get(UploadImgModel::class.java)
    }
    private val mViewModel: AddVisitViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this@AddVisitActivity).get(AddVisitViewModel::class.java)
    }

    // Gets this activity as its OnTakePhotoListener, so camera and gallery results come back
    // through onTakePath.
    private val mTakePhotoManager by lazy(LazyThreadSafetyMode.NONE) { TakePhotoManager(this@AddVisitActivity, this) }
    // The adapter's items are the only source of remark picture URLs; saveData reads no more than
    // the first three.
    private val mPicAdapter: AptitudeAuditPicAdapter by lazy {
        AptitudeAuditPicAdapter(ArrayList<StoreRemarksPic>(),
                this@AddVisitActivity)
    }
    // Each slot stays "" unless the adapter held at least that many pictures when saveData ran.
    private var mRemarkUrl1 : String? = ""
    private var mRemarkUrl2 : String? = ""
    private var mRemarkUrl3 : String? = ""

    // Result code for CameraActivity; onActivityResult passes every other request code to
    // TakePhotoManager.
    private val REQUEST_CODE_TAKE_PHONE_STORE = 0x19
    // Read from the "clue_id" extra on first use; it is null if the launching intent lacks that
    // extra.
    private val mClueId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("clue_id") }

    private val mShowVisitDialog: CommonBottomDialog by lazy { CommonBottomDialog(mContext, R.style.CommonBottomDialogTheme) }

    // Location fields start empty and are sent as they are, so a submit made before any successful
    // fix carries empty strings.
    private var mLatitude: String = ""
    private var mLongitude: String = ""
    private var mAddress: String = ""
    private var mProvinceCode: String = ""
    private var mCityCode: String = ""
    private var mDistrictCode: String = ""
    private var mProvinceName: String = ""
    private var mCityName: String = ""
    private var mDistrictName: String = ""   //行政区域名称


    // Set when the user taps the visit-type row, so that a later visit-type response does not
    // overwrite their choice with the first entry.
    private var isOnClick = false
    // Suppresses the "located again" toast on the first successful fix.
    private var isFirst = true
    private var visitTypeBean : VisitTypeBean? = null
    // Zero means no type chosen, and saveData refuses to submit then; visitIndex is the zero-based
    // list index shown as the wheel's selection.
    private var visitCode :Int = 0
    private var visitIndex : Int = 0
    // Names are copied from visitTypeBean once, on the first showVisitTypeDialog call.
    private val mVisitTypeData = ArrayList<String>()


    override fun initView() {
        initBaseView(uploadViewModel, null)
        initBaseView(mViewModel, null)
        map.requestPermissions(this@AddVisitActivity, this@AddVisitActivity, rxPermissions)
        et_remarks_clue.setOnTouchListener(ScrollableEditTouchListener(et_remarks_clue))
        // Keeps a picture only if its URL is non-empty after the query string is stripped, then
        // resets upload_remarks so it can take another picture.
        uploadViewModel.mOCRUrl.observe(this@AddVisitActivity, Observer {
            it?.let { d ->
                d.uploadUrl?.let { url ->
                    val s = RegexUtils.stripQueryString(url)
                    if (s.isNotEmpty()) {
                        mPicAdapter.items.add(StoreRemarksPic(url = s))
                        rcv_clue_remarks_pic.adapter.notifyDataSetChanged()
                        upload_remarks.setImage("")
                        upload_remarks.upLoadUrl = ""
                    }
                }
            }
        })
        // Unless the user has already opened the picker, the first type in the list becomes the
        // default label and code.
        mViewModel.mVisitTypeBean.observe(this@AddVisitActivity, Observer {
            it?.let {
                visitTypeBean = it
                if (!isOnClick && visitTypeBean!!.list.isNotEmpty()){
                    tv_clue_address_type.text = visitTypeBean!!.list[0].name
                    visitCode = visitTypeBean!!.list[0].code
                }
            }
        })

        // Any non-null result counts as success.
        mViewModel.mAddVisitBean.observe(this@AddVisitActivity, Observer {
            it?.let {
                ToastUtils.show(this@AddVisitActivity, getString(R.string.add_success))
                val intent = Intent()
                intent.putExtra("isLoadData", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        rcv_clue_remarks_pic.layoutManager = LinearLayoutManager(this@AddVisitActivity, LinearLayoutManager.HORIZONTAL, false)
        rcv_clue_remarks_pic.adapter = mPicAdapter
        et_remarks_clue.addTextChangedListener(this)
    }

    // "Save" runs saveData, which can fail validation and leave the screen open with a toast;
    // "don't save" finishes without submitting.
    private fun showBackDialog(){
        val sureFalseDialog = SureFalseDialog(this@AddVisitActivity)
        sureFalseDialog.findViewById<TextView>(R.id.tv_content).text = getString(R.string.dialog_input_content)
        sureFalseDialog.findViewById<TextView>(R.id.tv_sure).text = getString(R.string.dialog_btn_save)
        sureFalseDialog.findViewById<TextView>(R.id.tv_cancel).text=getString(R.string.dialog_btn_no_save)
        sureFalseDialog.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            sureFalseDialog.dismiss()
            saveData()
        }
        sureFalseDialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            sureFalseDialog.dismiss()
           finish()
        }
        sureFalseDialog.show()
    }

    override fun loadData() {
        mViewModel.getVisitType()
    }

    // The first call fills the names and sets up the dialog and its listener; later calls only
    // show it and restore visitIndex. The listener's position is treated as one-based: position 3
    // gives visitIndex 2 and list[2].code.
    private fun showVisitTypeDialog() {
        if (visitTypeBean == null) return
        if (mVisitTypeData.isNotEmpty()) {
            mShowVisitDialog.show()
            mShowVisitDialog.setSelection(visitIndex)
        } else {
            for (i in 0 until visitTypeBean!!.list.size) {
                mVisitTypeData.add(visitTypeBean!!.list[i].name)
            }
            mShowVisitDialog.show()
            mShowVisitDialog.setTitleText(getString(R.string.please_select_visit_type))
                    .setItems(mVisitTypeData)
                    .setSelection(visitIndex)
                    .setOnClickListener(CommonBottomDialog.OnWheelSelectListener { position, s ->
                        visitIndex = position-1
                        visitCode = visitTypeBean!!.list[visitIndex].code
                        tv_clue_address_type.text = s
                        mShowVisitDialog.dismiss()
                    })
        }

    }

    // Picture URLs are copied into the slots before validation, so they are set even when the
    // method returns early.
    private fun saveData(){
        if (mPicAdapter.items.size > 0){
            mRemarkUrl1 = mPicAdapter.items[0].url
        }
        if (mPicAdapter.items.size > 1){
            mRemarkUrl2 = mPicAdapter.items[1].url
        }
        if (mPicAdapter.items.size > 2 ){
            mRemarkUrl3 = mPicAdapter.items[2].url
        }

        // The text is trimmed, so a remark of only spaces is rejected.
        val visitText = et_remarks_clue.text.toString().trim()
        if (visitText.isEmpty()){
            ToastUtils.show(this@AddVisitActivity,getString(R.string.please_input_visit))
            return
        }
        if (visitCode == 0) {
            ToastUtils.show(this@AddVisitActivity, getString(R.string.please_select_visit_type))
            return
        }
        mViewModel.addVisit(AddVisitRequest(
                mClueId,
                visitText,
                visitCode,
                mRemarkUrl1,
                mRemarkUrl2,
                mRemarkUrl3,
                mLongitude,
                mLatitude,
                mAddress,
                mProvinceCode,
                mProvinceName,
                mCityCode,
                mCityName,
                mDistrictCode,
                mDistrictName
        ))
    }



    // Routes clicks on the back arrow, submit, picture slot, visit-type row and relocate button.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.visit_back -> {
                // This checks the untrimmed text, so whitespace alone still triggers the save
                // prompt.
                if (!TextUtils.isEmpty(et_remarks_clue.text.toString())){
                    showBackDialog()
                }else{
                    finish()
                }
            }
            R.id.tv_submit_right -> {saveData()}
            R.id.upload_remarks -> {
                showImgDialog(upload_remarks, 0)
            }
            R.id.ll_visit_type -> {
                // If the types have not loaded, the flag is cleared and the types are fetched
                // again, so the observer can fill in the default.
                isOnClick = true
                if (visitTypeBean != null && visitTypeBean!!.list.isNotEmpty()){
                    showVisitTypeDialog()
                }else{
                    isOnClick = false
                    mViewModel.getVisitType()
                }
            }
            R.id.tv_get_location_again -> {
                map.requestPermissions(this@AddVisitActivity, this, rxPermissions)
            }
        }
    }


    // An ImageUploadView that already has an image opens the preview under request code 33, which
    // onActivityResult passes on to TakePhotoManager; otherwise the picker dialog opens.
    private fun showImgDialog(view: View, imgType: Int){
        view.requestFocus()
        if (view is ImageUploadView){
            val picUrl = view.imgUrl
            if (!picUrl.isEmpty()){
                val intent = Intent(this@AddVisitActivity, PhotoPreviewActivity().javaClass)
                intent.putExtra("url", view.imgUrl)
                intent.putExtra("img_type", imgType)
                startActivityForResult(intent, 33)
                return
            }
        }
        mImgDialog.show()
        // Drops the previous handlers so that reopening the dialog does not stack click
        // subscriptions.
        mDialogDisposables.clear()
        // ensure emits one boolean that is true only if both CAMERA and WRITE_EXTERNAL_STORAGE are
        // granted. imgType 0, the only value used here, goes to TakePhotoManager; other values go
        // to CameraActivity.
        mDialogDisposables.add(RxView.clicks(mImgDialog.findViewById<TextView>(R.id.bottom_dialog_camera)).compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)).subscribeBy(onNext = { granted ->
            if (granted) {
                mImgDialog.dismiss()
                if (imgType == 0) {
                    mTakePhotoManager.takePhoto()
                } else {
                    val intent = Intent(this@AddVisitActivity, CameraActivity::class.java)
                    intent.putExtra(AppConfig.ExtraKeys.extraTakeImageType, imgType)
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PHONE_STORE)
                }

            } else {
                ToastUtils.show(this@AddVisitActivity, getString(R.string.please_open_camera_or_write_permissions))
            }
        }))

        // ensureEach emits a result for each permission, which lets the handler tell a plain
        // denial from a "never ask again" denial.
        mDialogDisposables.add(RxView.clicks(mImgDialog.findViewById<TextView>(R.id.bottom_dialog_album))
                .compose(rxPermissions.ensureEach(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy(onNext = { permission ->
                    if (permission.granted) {
                        // 用户已经同意该权限
                        mTakePhotoManager.pickFromGallery()
                        mImgDialog.dismiss()
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        ToastUtils.show(this@AddVisitActivity, getString(R.string.get_photo_permission_fail))
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        ToastUtils.show(this@AddVisitActivity, getString(R.string.please_get_write_permission))
                    }
                }))
    }

    // A null path is ignored; every picture goes to upload_remarks with image type 0.
    override fun onTakePath(path: String?) {
        if (path != null) {
            uploadViewModel.compressImage(this@AddVisitActivity, path, upload_remarks, 0)
        }
    }



    // Only REQUEST_CODE_TAKE_PHONE_STORE with non-null data is read here, as a path extra.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_TAKE_PHONE_STORE){
            if (data != null){
                onTakePath(data.getStringExtra(AppConfig.ExtraKeys.extraImagePath))
            }
        }else{
            mTakePhotoManager.handleActivityResult(this, requestCode, resultCode, data)
        }
    }



    override fun afterTextChanged(s: Editable) {


    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    // Submit is enabled while the field is non-empty. Pasting 305 characters shows the toast and
    // cuts the text to 300; setText then calls this method again with length 300, and that second
    // call updates the counter.
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        tv_submit_right.isEnabled = (s.isNotEmpty())  //不为空可点
        when {
            s.length > 300 -> {
                ToastUtils.show(this@AddVisitActivity, getString(R.string.edit_is_exceed))
                tv_limit_number_left.setTextColor(ContextCompat.getColor(this@AddVisitActivity, R.color.colorAccent))
                val cutText = s.subSequence(0, 300)
                et_remarks_clue.setText(cutText.toString())
                et_remarks_clue.setSelection(300)
            }
            s.length == 300 -> {
                tv_limit_number_left.text = s.length.toString()
                tv_limit_number_left.setTextColor(ContextCompat.getColor(this@AddVisitActivity, R.color.colorAccent))
            }
            s.length < 300 -> {
                tv_limit_number_left.text = s.length.toString()
                tv_limit_number_left.setTextColor(ContextCompat.getColor(this@AddVisitActivity, R.color.color_tip))
            }
        }
    }

    // Only errorCode 0 counts as a fix; the location's adCode is stored as the district code, and
    // any other code shows the failure toast.
    override fun onLocationChanged(loc: AMapLocation?) {
        loc?.let {
            if (loc.errorCode == 0) {
                mLatitude = loc.latitude.toString()
                mLongitude = loc.longitude.toString()
                mProvinceName = loc.province
                mCityName = loc.city
                mDistrictName = loc.district
                mDistrictCode = loc.adCode
                mAddress = loc.address
                if (!isFirst) {
                    ToastUtils.show(this@AddVisitActivity, getString(R.string.again_location_success))
                }
                isFirst = false
                tv_clue_address.setText(mAddress)
            } else {
                ToastUtils.show(this@AddVisitActivity, getString(R.string.get_location_permissions_fail))
            }
        }

    }

    // Releases the location helper and the dialog subscriptions.
    override fun onDestroy() {
        super.onDestroy()
        map.onCleared()
        mDialogDisposables.clear()
    }

}
