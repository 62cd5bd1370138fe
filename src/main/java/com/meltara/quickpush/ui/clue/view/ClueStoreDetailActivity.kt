/*
 * Shows the detail of one store clue, identified by the "clue_id" intent extra. loadData asks the
 * view model for the detail, and the observer in initView binds the result to the layout, keeps
 * the bean and coordinates, and feeds the grouped competitor products to the list adapter. Clicks
 * open the modify screen, the map dialog, the phone dialer, an image preview, or retry the load.
 * When the modify screen returns with "isLoadData" true, a refresh event is posted and the detail
 * is loaded again.
 */
package com.meltara.quickpush.ui.clue.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.ClueStoreDetailAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityClueStoreDetailBinding
import com.meltara.quickpush.event.RefreshClueDetailsEvent
import com.meltara.quickpush.ui.clue.model.bean.ClueStoreDetailBean
import com.meltara.quickpush.ui.clue.model.bean.ProductsBean
import com.meltara.quickpush.ui.clue.model.bean.ProductsDetailBean
import com.meltara.quickpush.ui.clue.viewmodel.ClueStoreDetailActivityModel
import com.meltara.quickpush.utils.MapAddressHelper
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.utils.TelephoneUtil
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity
import com.meltara.quickpush.widge.browseimage.util.ImageRectUtil
import com.meltara.quickpush.widge.view.RoundCornerImageView
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import java.util.Arrays

class ClueStoreDetailActivity : BaseActivity<ActivityClueStoreDetailBinding>(){

    /**
     * Defaults to 0 when the extra is missing, and then neither branch in initView changes the
     * toolbar's right button.
     */
    private val mSeaType by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra("private_Sea", 0) }

    /**
     * Both coordinates stay 0 until a loaded detail supplies them, and the map dialog uses
     * whatever is stored at click time.
     */
    var mLatitude = 0f
    var mLongitude = 0f
    /**
     * Starts empty and is only filled through setNewData in initProductData.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val list = ArrayList<ProductsBean>()
        ClueStoreDetailAdapter(list, this)
    }

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(ClueStoreDetailActivityModel::class.java) }

    /**
     * The same list and map instances are reused on every load and cleared first, so a reload
     * replaces the rows rather than appending.
     */
    private val mProductList by lazy(LazyThreadSafetyMode.NONE) { ArrayList<ProductsBean>() }

    private val mClueId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("clue_id") }
    private var mClueStoreDetailBean: ClueStoreDetailBean? = null

    /**
     * LinkedHashMap keeps brands in the order they first appear in the response.
     */
    private val mProductMap by lazy(LazyThreadSafetyMode.NONE) { LinkedHashMap<String, String>() }

    override fun initView() {
        setToolbarTitle(getString(R.string.store_detail))
        initBaseView(mViewModel, null)

        when(mSeaType) {
            1 -> {
                setToolbarRight(R.string.modify)
                setToolbarRightVisibility(true)
                setToolbarRightOnClick(this)
            }
            2 -> {
                setToolbarRightVisibility(false)
            }
        }

        val competeList = findViewById<RecyclerView>(R.id.compete_type_list)
        competeList.layoutManager = LinearLayoutManager(mContext)
        competeList.adapter = mAdapter

        // Null values are skipped, so the previous binding stays. Coordinates are only overwritten
        // when present, so a reload without them keeps the earlier values.
        mViewModel.mClueStoreDetailBean.observe(this, Observer { clueStoreDetailDetail ->
            clueStoreDetailDetail?.let {
                mBinding.run {
                    storeDetail = it
                    mClueStoreDetailBean = it
                }
                clueStoreDetailDetail.competeInfoList?.let { initProductData(it) }
                clueStoreDetailDetail.latitude?.let { mLatitude = it.toFloat() }
                clueStoreDetailDetail.longitude?.let { mLongitude = it.toFloat() }
            }
        })

        findViewById<TextView>(R.id.btn_load_again).setOnClickListener(this)

    }

    private fun initProductData(competeInfoList: List<ProductsDetailBean>) {

        mProductList.clear()
        mProductMap.clear()

        // Products of the same brand are joined into one entry
        competeInfoList.forEach {
            if (mProductMap.containsKey(it.brandName)) {
                // Example: (A, x), (B, y), (A, z) gives rows A → "x、z" and B → "y".
                mProductMap[it.brandName] = mProductMap[it.brandName] + "、" + it.productName
            } else {
                mProductMap[it.brandName] = it.productName
            }
        }

        mProductMap.forEach {
            mProductList.add(ProductsBean(it.key, it.value))
        }

        mAdapter.setNewData(mProductList)
    }

    override fun loadData() {
        mViewModel.getClueStoreDetail(mClueId)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_toolbar_right -> {
                // 更多
                val intent = Intent(this, ClueStoreDetailUpdateActivity::class.java)
                intent.putExtra("clue_id", mClueId)
                // A null bean passes through the cast as null.
                intent.putExtra("clue_store_detail", mClueStoreDetailBean as Serializable?)
                intent.putExtra("private_Sea", mSeaType)
                // Request code 51 is the one checked in onActivityResult.
                startActivityForResult(intent, 51)
                StatisticsUtil.onEvent("Leads_Personal_Detail_BasicInfo_More_Modify_Click")
            }
            R.id.iv_clue_address -> {
                val mapAddressHelper = MapAddressHelper(mContext = mContext, latitude = mLatitude, longitude = mLongitude)
                mapAddressHelper.showDialog(findViewById<TextView>(R.id.tv_clue_address).text.toString(), supportFragmentManager)
            }
            R.id.btn_load_again -> {
                // Hides the error view and shows loading before the request, so the observer or
                // the base class decides what appears next.
                showNetErrorLayout(false)
                showLoadingLayout()
                loadData()
            }
            R.id.iv_clue_phone -> {
                // Only the first contact's number is dialed. Nothing happens when the bean, the
                // list or the number is missing.
                mClueStoreDetailBean?.contactInfoList?.firstOrNull()?.contactTel?.let { TelephoneUtil.callTelephone(it, this) }
            }
            R.id.iv_clue_store_title -> {
                showImg(0)
            }
        }
    }

    /**
     * pos indexes into a one-element list, so only 0 is valid, as passed by the store-title click.
     */
    private fun showImg(pos: Int) {
        //图片预览的数据
        val urls = arrayOf(mClueStoreDetailBean?.doorHeaderPic)
        val aniRect = ArrayList<Rect>()
        // One start rectangle is given for the single image, taken from the on-screen view so the
        // preview can animate from it.
        aniRect.add(ImageRectUtil.getImageRect(findViewById<RoundCornerImageView>(R.id.iv_clue_store_title)!!))
        JBrowseImgActivity.start(mContext,
                ArrayList(Arrays.asList(*urls)),
                pos,
                aniRect)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. A null data intent, or a missing or false flag, leaves the
        // screen as it is.
        if (requestCode == 51 && data != null) {
            if (data.getBooleanExtra("isLoadData", false)) {
                // The event is posted before reloading, so other subscribers refresh alongside
                // this screen.
                EventBus.getDefault().post(RefreshClueDetailsEvent(true))
                loadData()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_clue_store_detail
    }

}
