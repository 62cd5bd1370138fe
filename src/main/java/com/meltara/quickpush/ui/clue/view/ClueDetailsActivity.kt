/*
 * Shows the details of one clue, identified by the "clue_id" extra, and routes taps on its parts
 * to other screens. loadData asks the view model for the details. The view model's LiveData
 * observer then binds the result and rebuilds the image path list, the image rect list and the
 * contact phone, which the click handlers read later. The activity registers with EventBus in
 * initView and unregisters in onDestroy. While registered, it reloads or closes when other screens
 * post refresh or close events.
 */
package com.meltara.quickpush.ui.clue.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Rect
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityClueDetailsBinding
import com.meltara.quickpush.event.ClueRefreshEvent
import com.meltara.quickpush.event.CloseClueDetailEvent
import com.meltara.quickpush.event.RefreshClueDetailsEvent
import com.meltara.quickpush.ui.clue.model.bean.ClueDetailsBean
import com.meltara.quickpush.ui.clue.viewmodel.ClueDetailsActivityModel
import com.meltara.quickpush.ui.open.view.OpenAccountActivity
import com.meltara.quickpush.utils.MapAddressHelper
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.utils.TelephoneUtil
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity
import com.meltara.quickpush.widge.browseimage.util.ImageRectUtil
import kotlinx.android.synthetic.main.activity_clue_details.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 线索详情页
 * */
class ClueDetailsActivity : BaseActivity<ActivityClueDetailsBinding>() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these lazies must be first read on the main
     * thread only.
     */
    private val mClueId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("clue_id") }
    /**
     * Falls back to 0 when the extra is missing, and is forwarded to the child screens and to
     * ClueRefreshEvent.
     */
    private val mSeaType by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("private_Sea", 0) }
    /**
     * ViewModelProviders.of(this) scopes the model to this activity, so it survives configuration
     * changes.
     */
    private val mViewModel: ClueDetailsActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(ClueDetailsActivityModel::class.java)
    }

    /**
     * Stays null until the first non-null emission, and each handler that reads it does nothing
     * until then.
     */
    private var clueDetails: ClueDetailsBean? = null
    private var contactPhone: String? = null
    /**
     * mImagePaths and mImageRect are kept parallel: entry i of one belongs to entry i of the
     * other, and only non-null pictures are added.
     */
    private val mImagePaths = ArrayList<String?>()
    private val mImageRect = ArrayList<Rect>()


    override fun getLayoutId(): Int {
        return R.layout.activity_clue_details
    }

    override fun initView() {

        //事件订阅者注册订阅
        EventBus.getDefault().register(this)

        //设置标题
        setToolbarTitle(R.string.clue_details_title)

        //设置返回按钮点击事件
        toolbar_back.setOnClickListener {
            // The sea type is sent with the refresh event before finishing.
            EventBus.getDefault().post(ClueRefreshEvent(true, mSeaType))
            finish()
        }

        //初始化loading布局
        initBaseView(mViewModel, null)

        //绑定seaType
        mBinding.seaType = mSeaType

        // Null emissions are ignored, so the last loaded details stay on screen.
        mViewModel.mClueDetailsBean.observe(this, Observer {
            if (it != null) {
                mBinding.clueDetails = it
                clueDetails = it
                // Both lists are cleared first so that each reload replaces the pictures instead
                // of appending duplicates.
                mImagePaths.clear()
                mImageRect.clear()
                clueDetails?.visitRecordInfo?.visitPicOne?.let {
                    mImagePaths.add(it)
                    mImageRect.add(ImageRectUtil.getImageRect(iv_clue_details_img_one))
                }
                clueDetails?.visitRecordInfo?.visitPicTwo?.let {
                    mImagePaths.add(it)
                    mImageRect.add(ImageRectUtil.getImageRect(iv_clue_details_img_two))
                }
                clueDetails?.visitRecordInfo?.visitPicThree?.let {
                    mImagePaths.add(it)
                    mImageRect.add(ImageRectUtil.getImageRect(iv_clue_details_img_three))
                }
                // Only the first contact is used; this is null when the list is absent or empty.
                contactPhone = clueDetails?.storeInfo?.contactInfoList?.firstOrNull()?.contactTel
            }
        })

        // The retry button is wired here, and taps on it reach onClick below.
        btn_load_again.setOnClickListener(this)
    }

    override fun loadData() {
        mViewModel.getClueDetails(mClueId)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clue_shop_details,
            R.id.tv_clue_shop_details -> {
                val intent = Intent(mContext, ClueStoreDetailActivity::class.java)
                intent.putExtra("clue_id", mClueId)
                intent.putExtra("private_Sea", mSeaType)
                startActivity(intent)
                StatisticsUtil.onEvent("Leads_Personal_Detail_BasicInfo_More_Click")
            }
            R.id.iv_clue_visit_record_more,
            R.id.tv_clue_visit_record_more -> {
                val intent = Intent(mContext, VisitRecordActivity::class.java)
                intent.putExtra("clue_id", mClueId)
                intent.putExtra("private_Sea", mSeaType)
                startActivity(intent)
                StatisticsUtil.onEvent("Leads_Personal_Detail_Record_More_Click")
            }
            R.id.iv_clue_location -> startLocation()
            R.id.iv_clue_call_phone -> callPhone()
            R.id.rl_clue_write_visit_record -> {
                val intent = Intent(mContext, AddVisitActivity::class.java)
                intent.putExtra("clue_id", mClueId)
                // Request code 52 is matched in onActivityResult to decide whether to reload.
                startActivityForResult(intent, 52)
                StatisticsUtil.onEvent("Leads_Personal_Detail_WriteRecord_Click")
            }
            R.id.rl_clue_open_merchant -> {
                val intent = Intent(mContext, OpenAccountActivity::class.java)
                intent.putExtra("clue_id", mClueId)
                intent.putExtra("phone", contactPhone)
                startActivity(intent)
                StatisticsUtil.onEvent("Leads_Personal_Detail_OpenAccounts_Click")
            }
            R.id.btn_load_again -> {
                // Hides the error view and shows loading before fetching again.
                showNetErrorLayout(false)
                showLoadingLayout()
                loadData()
            }
            R.id.iv_clue_jurisdiction_img_one->{
                showStoreImg(0)
            }
            R.id.iv_clue_jurisdiction_img_three->{
                showStoreImg(2)
            }
            R.id.iv_clue_jurisdiction_img_two->{
                showStoreImg(1)
            }
        }
    }

    private fun startLocation() {
        // Does nothing until details have loaded.
        clueDetails?.let {
            MapAddressHelper(
                    mContext, it.storeInfo.latitude.toFloat(), it.storeInfo.longitude.toFloat()).showDialog(it.storeInfo.storeAddress,supportFragmentManager)
        }
    }

    /**
     * pos is the thumbnail's slot. Missing pictures before it are not in the built list, so they
     * are taken off. The rects are passed so the viewer can animate from each thumbnail.
     */
    private fun showStoreImg(pos:Int){
        // If visitPicOne is null and the other two are present, then tapping slot 2 gives 2 - 1 =
        // 1, the second entry in mImagePaths.
        val pics = clueDetails?.visitRecordInfo?.run { listOf(visitPicOne, visitPicTwo, visitPicThree) }.orEmpty()
        JBrowseImgActivity.start(this,mImagePaths, pos - pics.take(pos).count { it == null }, mImageRect)
    }

    private fun callPhone() {
        // Does nothing when the details are not loaded or no contact exists.
        clueDetails?.storeInfo?.contactInfoList?.firstOrNull()?.let { TelephoneUtil.callTelephone(it.contactTel, mContext) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the returned intent carries isLoadData = true; the result code itself
        // is not checked.
        if (requestCode == 52 && data != null) {
            if (data.getBooleanExtra("isLoadData", false)) {
                loadData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView, so a destroyed activity no longer
        // receives events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so loadData and the lazies it touches
     * run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDetails(event: RefreshClueDetailsEvent) {
        if (event.isRefresh) {
            loadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeActivity(event: CloseClueDetailEvent) {
        // Lets another screen close this one by posting a CloseClueDetailEvent with isClose set.
        if (event.isClose) {
            finish()
        }
    }

}
