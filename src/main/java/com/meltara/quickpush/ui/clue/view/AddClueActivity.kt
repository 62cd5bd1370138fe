/*
 * Collects a new sales clue and sends it as an AddClueRequest. The category and competitor
 * products come back from picker screens through onActivityResult. The contact position comes from
 * a wheel dialog whose list is fetched the first time it is needed. The door photo goes through
 * TakePhotoManager and the upload view model. The location comes from an AMap fix, which fills the
 * coordinates and region fields. Submit needs only a store name; every other field is sent as it
 * stands, empty when the user has not filled it.
 */
package com.meltara.quickpush.ui.clue.view

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.FormActivityBinding
import com.meltara.quickpush.event.ClueRefreshEvent
import com.meltara.quickpush.ui.clue.model.bean.CluePostBean
import com.meltara.quickpush.ui.clue.model.bean.ContactBean
import com.meltara.quickpush.ui.clue.model.request.AddClueRequest
import com.meltara.quickpush.ui.clue.viewmodel.AddClueViewModel
import com.meltara.quickpush.ui.open.viewmodel.UploadImgModel
import com.meltara.quickpush.ui.store.view.CategoryActivity
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.MapAddressHelper
import com.meltara.quickpush.utils.photo.OnTakePhotoListener
import com.meltara.quickpush.utils.photo.TakePhotoManager
import com.meltara.quickpush.widge.dialog.BottomDialogView
import com.meltara.quickpush.widge.dialog.CommonBottomDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_add_clue.*
import org.greenrobot.eventbus.EventBus

/**
 * 新增线索: the store, its category (the settlement categories) and door picture, its contact
 * (name, phone, position), the address where the agent stands (AMap fix, the text editable),
 * whether it uses a competitor's product and which, and a remark.
 */
class AddClueActivity : BaseActivity<FormActivityBinding>(), AMapLocationListener, OnTakePhotoListener {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(AddClueViewModel::class.java) }
    private val map by lazy(LazyThreadSafetyMode.NONE) { MapAddressHelper(mContext) }
    private val rxPermissions by lazy(LazyThreadSafetyMode.NONE) { RxPermissions(this) }
    private val mPostDialog by lazy(LazyThreadSafetyMode.NONE) { CommonBottomDialog(mContext, R.style.CommonBottomDialogTheme) }
    private val mImgDialog by lazy(LazyThreadSafetyMode.NONE) { BottomDialogView(this) }
    private val mTakePhotoManager by lazy(LazyThreadSafetyMode.NONE) { TakePhotoManager(this, this) }
    private val uploadViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(UploadImgModel::class.java) }

    /**
     * Null means the positions have not been fetched yet; showPostDialog uses that to decide
     * whether to fetch.
     */
    private var mPostBean: CluePostBean? = null
    private var mPositionName = ""
    /**
     * The default 2 keeps the product line visible, and the picked codes are sent.
     */
    private var mUseCompFlag = 2
    /**
     * The codes are replaced as a whole by each product pick result.
     */
    private var mProductCodes = ArrayList<String>()
    /**
     * Stays 0 until a category is picked, and is then sent as code with pcode 0.
     */
    private var mCategoryCode = 0

    /**
     * These location fields stay empty strings until the first successful fix, so a submit made
     * before that sends them empty.
     */
    private var mLatitude = ""
    private var mLongitude = ""
    private var mProvinceName = ""
    private var mCityName = ""
    private var mAreaCode = ""
    private var mAreaName = ""

    override fun getLayoutId(): Int = R.layout.activity_add_clue

    override fun initView() {
        setToolbarTitle(R.string.add_clue)
        initBaseView(mViewModel, null)
        initBaseView(uploadViewModel, null)
        // The first tap may only start the fetch; the mGetCluePost observer then opens the dialog.
        formLinePos.setOnClick { showPostDialog() }
        formLineCategory.setOnClick {
            // The result returns under REQUEST_CATEGORY, with the code in "categoryCode" and the
            // display text in "type".
            startActivityForResult(Intent(this, CategoryActivity::class.java).putExtra("category_type", 1), REQUEST_CATEGORY)
        }
        // the door picture is taken or picked, then uploaded as the other photo slots are
        addDispose(RxView.clicks(mImgDialog.findViewById<TextView>(R.id.bottom_dialog_camera))
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy(onNext = { granted ->
                    if (granted) {
                        mImgDialog.dismiss()
                        mTakePhotoManager.takePhoto()
                    } else {
                        // ensure emits true only when every listed permission is granted, so
                        // refusing either camera or storage ends here.
                        ToastUtils.show(this, getString(R.string.please_open_camera_or_write_permissions))
                    }
                }))
        // Picking from the album needs only the storage permission.
        addDispose(RxView.clicks(mImgDialog.findViewById<TextView>(R.id.bottom_dialog_album))
                .compose(rxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy(onNext = { granted ->
                    if (granted) {
                        mImgDialog.dismiss()
                        mTakePhotoManager.pickFromGallery()
                    } else {
                        ToastUtils.show(this, getString(R.string.please_get_write_permission))
                    }
                }))
        // The current codes are sent along; the result replaces them in onActivityResult.
        formLineProduct.setOnClick {
            startActivityForResult(Intent(this, ProductListActivity::class.java)
                    .putStringArrayListExtra(ProductListActivity.EXTRA_CODES, mProductCodes), REQUEST_PRODUCT)
        }
        // Once the positions arrive, the dialog opens right away, completing the tap that started
        // the fetch.
        mViewModel.mGetCluePost.observe(this, Observer {
            it?.let { bean ->
                mPostBean = bean
                showPostDialog()
            }
        })
        // Any non-null result counts as success. The clue lists are told to refresh through
        // EventBus, and the screen closes.
        mViewModel.mAddClueBean.observe(this, Observer {
            it?.let {
                ToastUtils.show(this, getString(R.string.add_success))
                EventBus.getDefault().post(ClueRefreshEvent(true, 1))
                finish()
            }
        })
        // This activity is passed as both host and location listener, so fixes arrive in
        // onLocationChanged.
        map.requestPermissions(this, this, rxPermissions)
    }

    override fun loadData() {
    }

    private fun showPostDialog() {
        val posts = mPostBean?.list
        // When the list is not loaded, this fetches it and returns; an empty list opens no dialog
        // at all.
        if (posts == null) {
            mViewModel.getCluePost()
            return
        }
        if (posts.isEmpty()) return
        mPostDialog.show()
        // The listener maps the wheel position back to the list: picking the second entry reports
        // 2, which reads posts[1].
        mPostDialog.setTitleText(getString(R.string.clue_select_position))
                .setItems(posts.map { it.name })
                .setSelection(0)
                .setOnClickListener(CommonBottomDialog.OnWheelSelectListener { position, name ->
                    // The wheel reports positions from 1.
                    mPositionName = posts[position - 1].name
                    formLinePos.setRightText(name)
                })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_clue_compete_yes -> setUseCompFlag(1)
            R.id.rb_clue_compete_no -> setUseCompFlag(2)
            R.id.btn_clue_submit -> submit()
            // The photo dialog's two buttons were wired up in initView.
            R.id.upload_title_pic -> mImgDialog.show()
        }
    }

    /** 1: the store uses no competitor's product, so none is picked; 2: pick them. */
    private fun setUseCompFlag(flag: Int) {
        mUseCompFlag = flag
        rb_clue_compete_yes.isChecked = flag == 1
        rb_clue_compete_no.isChecked = flag == 2
        // When the flag is 1, the product line is hidden; any codes picked earlier are kept but
        // not sent.
        formLineProduct.visibility = if (flag == 1) View.GONE else View.VISIBLE
    }

    private fun submit() {
        val storeName = this.storeName.getValue()
        // This is the only required field; name, phone, address and remark may all be sent empty.
        if (storeName.isEmpty()) {
            ToastUtils.show(this, getString(R.string.input_store_name))
            return
        }
        // The province and city codes are sent as empty strings, because only the area code is
        // kept from the fix.
        mViewModel.addClue(AddClueRequest(
                storeName, 0, mCategoryCode,
                formLineAddress.getValue(),
                "", mProvinceName, "", mCityName, mAreaCode, mAreaName,
                mLatitude, mLongitude,
                mUseCompFlag,
                doorHeaderPic = upload_title_pic.upLoadUrl,
                remark = inputText.text.toString().trim(),
                contactInfoList = listOf(ContactBean(formLineContactName.getValue(), formLinePhone.getValue(), mPositionName)),
                productCodeList = if (mUseCompFlag == 1) emptyList() else mProductCodes))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result not matched here or in the next branch goes to the photo manager, including a
        // cancelled product or category pick.
        if (requestCode == REQUEST_PRODUCT && resultCode == Activity.RESULT_OK && data != null) {
            // A missing list clears the codes.
            mProductCodes = data.getStringArrayListExtra(ProductListActivity.EXTRA_CODES) ?: ArrayList()
            // The names are joined for display; for example, A and B give "A、B".
            formLineProduct.setRightText(data.getStringArrayListExtra(ProductListActivity.EXTRA_NAMES)?.joinToString("、"))
        } else if (requestCode == REQUEST_CATEGORY && resultCode == Activity.RESULT_OK && data != null) {
            // the sub category's code; the server files the clue under its parent
            mCategoryCode = data.getSerializableExtra("categoryCode")?.toString()?.toIntOrNull() ?: 0
            formLineCategory.setRightText(data.getStringExtra("type"))
        } else {
            mTakePhotoManager.handleActivityResult(this, requestCode, resultCode, data)
        }
    }

    override fun onTakePath(path: String?) {
        if (path != null) {
            // The path goes to the upload view model with slot 0 and the picture view. Submit
            // later reads that view's upLoadUrl.
            uploadViewModel.compressImage(this, path, upload_title_pic, 0)
        }
    }

    override fun onLocationChanged(loc: AMapLocation?) {
        // Only fixes with error code 0 are used; a failed fix leaves the earlier values in place.
        if (loc != null && loc.errorCode == 0) {
            mLatitude = loc.latitude.toString()
            mLongitude = loc.longitude.toString()
            mProvinceName = loc.province
            mCityName = loc.city
            mAreaName = loc.district
            mAreaCode = loc.adCode
            // The address is filled only while the field is empty, so later fixes never overwrite
            // text the agent typed.
            if (formLineAddress.getValue().isEmpty()) {
                formLineAddress.setEditText(loc.address)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map helper is released when the screen is destroyed.
        map.onCleared()
    }

    companion object {
        /**
         * The two request codes differ, so onActivityResult can tell the product pick from the
         * category pick.
         */
        private const val REQUEST_PRODUCT = 53
        private const val REQUEST_CATEGORY = 54
    }
}
