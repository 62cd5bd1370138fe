/*
 * Runs a camera QR-code scan screen and decides, from the launch extras "comeType" and
 * "come_from", what to do with each decoded code. A decoded text either goes straight back to the
 * caller or is sent to ScanActivityModel, whose first answer (mGetScanInfoBean) picks a follow-up
 * lookup: store-code bind info or hardware detail. The LiveData observer for that second answer
 * then returns a result, opens another screen or shows a bottom dialog. The shared qrCodeStr
 * carries the code text from the first answer into the follow-up request and into every result.
 * The camera, preview surface and flash-light views are owned by ScanBaseActivity and are filled
 * in by initView before scanning starts.
 */
package com.meltara.quickpush.ui.scan.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatDelegate
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.Result
import com.meltara.quickpush.R
import com.meltara.quickpush.util.toast
import com.meltara.quickpush.ui.scan.model.bean.ScanHardwareInfoBean
import com.meltara.quickpush.ui.scan.model.bean.StoreCodeBindInfoBean
import com.meltara.quickpush.ui.scan.model.request.GetScanInfoRequest
import com.meltara.quickpush.ui.scan.model.request.GetScanRequest
import com.meltara.quickpush.ui.scan.model.request.QueryHardwareDetailRequest
import com.meltara.quickpush.ui.scan.viewmodel.ScanActivityModel
import com.meltara.quickpush.ui.store.view.StoreCodeConfigureActivity
import com.meltara.quickpush.utils.DebugLog
import com.meltara.quickpush.utils.UserTypeUtil
import com.meltara.quickpush.widge.dialog.BottomDialogBuilder
import com.meltara.quickpush.widge.dialog.CommonBottomDialogFragment
import com.meltara.quickpush.widge.view.SingleClickButton
import com.yzq.zxinglibrary.android.CaptureActivityHandler
import com.yzq.zxinglibrary.camera.CameraManager
import com.yzq.zxinglibrary.common.Constant
import com.yzq.zxinglibrary.view.ViewfinderView

class NewScanActivity : ScanBaseActivity() {

    /**
     * Stays null until initView finds it, so every use goes through a safe call.
     */
    private var viewfinderView: ViewfinderView? = null
    /**
     * Read lazily because the activity's intent does not exist yet when instance fields are built.
     * A missing extra gives -1, which matches no branch in initView or in the scan-info observer.
     * NONE mode is used because only main-thread callbacks read it.
     */
    private val scanTypeDelegate = lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra("comeType", -1)
    }

    /**
     * Read once, on first use. A missing extra gives -1, which falls through every come_from
     * check, so only the default paths run.
     */
    private val comeFromDelegate = lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra("come_from", -1)
    }

    /**
     * Scoped to this activity through ViewModelProviders. It is created on first access, in
     * initObserver.
     */
    val mViewModel: ScanActivityModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(ScanActivityModel::class.java)
    }

    /**
     * Filled from the server's answer in the mGetScanInfoBean observer, not from the raw decoded
     * text. Later requests and results read it from here.
     */
    var qrCodeStr = ""

    /**
     * Compared with the qrCodeType returned by the first lookup.
     */
    private val hardwareCodeType = 1

    private val storeCodeType = 2

    override fun getViewfinderView(): ViewfinderView? = viewfinderView

    /**
     * The CaptureActivityHandler is created on the first call and then reused. Later calls return
     * the same instance held in the base class's captureHandler.
     */
    override fun getHandler(): Handler {
        if (null == captureHandler) {
            captureHandler = CaptureActivityHandler(this, cameraManager)
        }
        return captureHandler!!
    }

    override fun getCameraManager(): CameraManager = cameraManager

    override fun drawViewfinder() {
        viewfinderView?.drawViewfinder()
    }

    /**
     * Runs when the instance is constructed, before onCreate. It sets the process-wide AppCompat
     * flag that lets vector resources load inside drawables.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        initView()
    }

    /**
     * The base-class view fields must be assigned before the decode pipeline or the light toggle
     * use them. Observers are registered last, after the views are ready.
     */
    private fun initView() {
        surfaceView = findViewById(R.id.preview_view)
        viewfinderView = findViewById(R.id.viewfinder_view)
        viewfinderView?.setZxingConfig(captureConfig)
        lightIcon = findViewById(R.id.iv_flashLight)
        containerLayout = findViewById(R.id.cl_open_light)
        lightText = findViewById(R.id.tv_tip_light)
        findViewById<ImageView>(R.id.backIv).setOnClickListener(this)
        findViewById<SingleClickButton>(R.id.btn_sn_code).setOnClickListener(this)
        containerLayout.setOnClickListener(this)
        // Only the tip text and the manual-entry button change per scan type. Any other type keeps
        // the layout defaults.
        when (getScanType()) {
            1 -> {
                findViewById<TextView>(R.id.tv_sn_code_tips).text =
                        getString(R.string.scan_hardware_code_tip)
                // With come_from 5 this screen hands back a "systemSn" result directly, so the
                // manual-code button is hidden.
                if (getComeFrom() == 5) {
                    findViewById<SingleClickButton>(R.id.btn_sn_code).visibility = View.GONE
                }
            }
            2 -> {
                findViewById<TextView>(R.id.tv_sn_code_tips).text =
                        getString(R.string.scan_store_code_tip)
                findViewById<SingleClickButton>(R.id.btn_sn_code).visibility = View.GONE
            }
            3 -> {
                findViewById<TextView>(R.id.tv_sn_code_tips).text =
                        getString(R.string.scan_store_hardware_code_tip)
            }
            4 -> {
                findViewById<SingleClickButton>(R.id.btn_sn_code).visibility = View.GONE
                findViewById<TextView>(R.id.tv_sn_code_tips).text =
                        getString(R.string.scan_alipay_store_code_tip)
            }

        }
        initObserver()
    }

    private fun requestGetScan() {
        mViewModel.storeCodeBindInfo(GetScanRequest(qrCodeStr))
    }

    private fun requestHardwareDetail() {
        mViewModel.queryHardwareDetail(QueryHardwareDetailRequest(qrCodeStr))
    }

    private fun initObserver() {
        // The first server answer. A null bean is ignored here, and failures reach the screen only
        // through mError. Scan type 4, and any value not listed, has no branch, so nothing follows
        // the answer.
        mViewModel.mGetScanInfoBean.observe(this, Observer { bean ->
            if (bean != null) {
                qrCodeStr = bean.qrCodeStr
                when (getScanType()) {
                    1 -> {
                        // A code whose qrCodeType equals hardwareCodeType (1) ends the screen with
                        // an error toast. For any other type, come_from 5 and 6 return the code at
                        // once and other values go on to the hardware detail lookup.
                        if (bean.qrCodeType == hardwareCodeType) {
                            toast(getString(R.string.hardware_code_error))
                            finish()
                        } else {
                            when {
                                getComeFrom() == 5 -> {
                                    // putExtra changes the activity's own launch intent and
                                    // returns it. The caller therefore gets back the original
                                    // launch extras together with "systemSn".
                                    setResult(
                                        Activity.RESULT_OK,
                                        intent.putExtra("systemSn", bean.qrCodeStr)
                                    )
                                    finish()
                                }
                                getComeFrom() == 6 -> {
                                    setResult(
                                        Activity.RESULT_OK,
                                        intent.putExtra("codedContent", bean.qrCodeStr)
                                    )
                                    finish()
                                }
                                else -> {
                                    showLoading()
                                    requestHardwareDetail()
                                }
                            }
                        }

                    }
                    2 -> {
                        // A code whose qrCodeType equals storeCodeType (2) ends the screen with an
                        // error toast. Any other type goes on to the bind-info lookup.
                        if (bean.qrCodeType == storeCodeType) {
                            toast(getString(R.string.store_code_error))
                            finish()
                        } else {
                            showLoading()
                            requestGetScan()
                        }
                    }
                    // Here qrCodeType 1 leads to the bind-info lookup and any other value to the
                    // hardware detail lookup. Loading is shown first in both cases.
                    3 -> {
                        showLoading()
                        if (bean.qrCodeType == hardwareCodeType) {
                            requestGetScan()
                        } else {
                            requestHardwareDetail()
                        }
                    }

                }
            }
        })

        // Handles the bind-info answer. A null bean closes the screen. A come_from not listed
        // below leaves the screen open with nothing else done.
        mViewModel.mStoreCodeBindInfoBean.observe(this, Observer { bean ->
            if (bean == null) {
                finish()
                return@Observer
            }
            when (getComeFrom()) {
                // Every branch here ends at the finish below, including the toast branch. With
                // isBind 1 the caller gets both the code and the bean; otherwise the bean is
                // returned only when ownRun is 2 or the user level is 2.
                2, 4 -> {
                    if (bean.isBind == 1) {
                        setResult(
                            Activity.RESULT_OK,
                            intent.apply {
                                putExtra("codedContent", qrCodeStr)
                                putExtra("requestCodeScan", bean)
                            }
                        )
                    } else {
                        // A null ownRun makes the safe call yield null, which never equals 2, so
                        // only the user level decides in that case.
                        if (bean.ownRun?.toInt() == 2 || UserTypeUtil.getUserLevel() == 2) {
                            setResult(
                                Activity.RESULT_OK,
                                intent.putExtra("requestCodeScan", bean)
                            )
                            finish()
                        } else {
                            toast(getString(R.string.store_code_is_bind))
                        }

                    }
                    finish()
                }
                // With isBind 1 the store code opens ShopCodeActivity. Otherwise isOwn 1 returns
                // the bean to the caller. Any other isOwn value keeps this screen open and shows
                // the choice dialog.
                3 -> {
                    if (bean.isBind == 1) {
                        // This local intent shadows the activity's intent until the end of this
                        // branch.
                        val intent = Intent(this@NewScanActivity, ShopCodeActivity::class.java)
                        intent.putExtra("storeCode", qrCodeStr)
                        startActivity(intent)
                        finish()
                    } else {
                        if (bean.isOwn == 1) {
                            setResult(
                                Activity.RESULT_OK, intent.putExtra("requestCodeScan", bean)
                            )
                            finish()
                        } else {
                            showDialogSeeOrChangeStore(bean, qrCodeStr)
                        }
                    }
                }

            }
        })

        // Handles the hardware detail answer. The come_from cases share the same isBind/isOwn
        // checks and differ only in where a usable result goes. A come_from not listed here leaves
        // the screen open.
        mViewModel.mHardwareDetailBean.observe(this, Observer { bean ->
            if (bean == null) {
                finish()
                return@Observer
            }
            when (getComeFrom()) {
                1 -> {
                    // With isBind 1 and isOwn 1 the screen toasts missing permissions. With isBind
                    // 1 and another isOwn value the caller gets the code and equipment name. With
                    // any other isBind the screen toasts the bind message.
                    if (bean.isBind == 1) {
                        if (bean.isOwn == 1) {
                            toast(getString(R.string.no_hardware_premissions))
                            finish()
                        } else {
                            setResult(
                                Activity.RESULT_OK,
                                intent.apply {
                                    putExtra("codedContent", qrCodeStr)
                                    putExtra("hardwareName", bean.equipmentName)
                                }
                            )
                            finish()
                        }
                    } else {
                        toast(getString(R.string.hardware_is_bind))
                        finish()
                    }
                }
                2, 4 -> {
                    if (bean.isBind == 1) {
                        if (bean.isOwn == 1) {
                            toast(getString(R.string.no_hardware_premissions))
                            finish()
                        } else {
                            // The local intent shadows the activity's intent, which is why
                            // getIntent() is called explicitly below. A missing storeId is passed
                            // on as 0.
                            val intent = Intent(this@NewScanActivity, HardwareBindActivity::class.java)
                            intent.putExtra(
                                "scanHardwareInfo", ScanHardwareInfoBean(
                                    qrCodeStr,
                                    bean.equipmentName,
                                    bean.equipmentModel,
                                    bean.equipmentPic
                                )
                            )
                            intent.putExtra("storeId", getIntent().getIntExtra("storeId", 0))
                            intent.putExtra("storeName", getIntent().getStringExtra("storeName"))
                            intent.putExtra("come_from", getComeFrom())
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        toast(getString(R.string.hardware_is_bind))
                        finish()
                    }
                }
                3 -> {
                    if (bean.isBind == 1) {
                        if (bean.isOwn == 1) {
                            toast(getString(R.string.no_hardware_premissions))
                            finish()
                        } else {
                            // Same hand-off as the 2/4 branch except that come_from is not
                            // forwarded.
                            val intent = Intent(this@NewScanActivity, HardwareBindActivity::class.java)
                            intent.putExtra(
                                "scanHardwareInfo", ScanHardwareInfoBean(
                                    qrCodeStr,
                                    bean.equipmentName,
                                    bean.equipmentModel,
                                    bean.equipmentPic
                                )
                            )
                            intent.putExtra("storeId", getIntent().getIntExtra("storeId", 0))
                            intent.putExtra("storeName", getIntent().getStringExtra("storeName"))
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        // A code whose isBind is not 1 opens the info screen for that serial
                        // instead of toasting.
                        val intent = Intent(this@NewScanActivity, HardwareInfoActivity::class.java)
                        intent.putExtra("systemSn", qrCodeStr)
                        startActivity(intent)
                        finish()
                    }
                }

            }
        })
        // Any error from the view model closes the screen, whatever request was in flight.
        mViewModel.mError.observe(this, Observer {
            finish()
        })
        mViewModel.mHideLoading.observe(this, Observer {
            hideLoading()
        })

    }

    /**
     * The fragment is created before the builder so the click listener can capture it and dismiss
     * it. Item 0 closes the whole screen. Item 1 hands the bean to handleStoreStatus. Item 2 opens
     * store-code configuration.
     */
    private fun showDialogSeeOrChangeStore(bean: StoreCodeBindInfoBean, qrCode: String) {
        val expenseChooseBottomDialogFragment = Fragment.instantiate(
            this,
            CommonBottomDialogFragment::class.java.name
        ) as CommonBottomDialogFragment
        val builder = BottomDialogBuilder
            .create(this)
            .setItemsRes(R.array.newScanActivityDialog)
            .setListener(object : BottomDialogBuilder.OnBottomItemClickListener {
                override fun onItemClick(view: View, i: Int, s: String) {
                    when (i) {
                        0 -> finish()
                        1 -> {
                            handleStoreStatus(bean)
                            expenseChooseBottomDialogFragment.dismiss()
                        }
                        2 -> {
                            intentToStoreCodeConfigure(bean.storeId, qrCode)
                            expenseChooseBottomDialogFragment.dismiss()
                        }
                    }
                }
            }
            )
        expenseChooseBottomDialogFragment.setBuilder(
            builder
        )
        // commitAllowingStateLoss lets the dialog be added even if the activity state has already
        // been saved, at the cost of losing it on restore.
        val ft = supportFragmentManager.beginTransaction()
        ft.add(expenseChooseBottomDialogFragment, "CommonBottomDialogFragment")
        ft.commitAllowingStateLoss()
        // Preview stops while the dialog is up, so no further codes decode. Only the invalid-input
        // path of intentToStoreCodeConfigure starts it again.
        cameraManager.stopPreview()
    }

    private fun intentToStoreCodeConfigure(storeId: Int?, storeQrCode: String) {
        // For a null or 0 store id or an empty code, scanning resumes. The dialog is still
        // dismissed and the scan screen stays open.
        if (storeId == null  || storeId == 0 || TextUtils.isEmpty(storeQrCode)) {
            // Restarting preview alone is not enough: the RESTART_PREVIEW message makes the
            // capture handler resume decoding. getHandler() creates the handler if it does not
            // exist yet.
            cameraManager.startPreview()
            getHandler().sendEmptyMessage(Constant.RESTART_PREVIEW)
            return
        } else {
            val intent =
                Intent(this, StoreCodeConfigureActivity::class.java)
            intent.putExtra("storeId", storeId)
            intent.putExtra("storeQrCode", storeQrCode)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Called by the capture pipeline for each decoded frame. The flash light is switched off first
     * so it does not stay on while results are handled.
     */
    override fun handleDecode(rawResult: Result) {
        CameraManager.offLight()
        DebugLog.error("======== 扫描到的信息  " + rawResult.text)
        // An empty or null decode closes the screen without any request.
        if (rawResult.text.isNullOrEmpty()) {
            finish()
            return
        }
        // With come_from 7 the raw decoded text goes straight back under "codedContent", with no
        // server lookup and without setting qrCodeStr.
        if (getComeFrom() == 7) {
            setResult(
                Activity.RESULT_OK,
                intent.apply {
                    putExtra("codedContent", rawResult.text)
                }
            )
            finish()
        } else {
            showLoading()
            // The answer arrives in the mGetScanInfoBean observer. The loading indicator is hidden
            // only when the view model posts mHideLoading.
            mViewModel.scanInfo(GetScanInfoRequest(rawResult.text))
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cl_open_light -> {
                // captureHandler is passed as it stands, so it may be null if getHandler has not
                // run yet.
                cameraManager.switchFlashLight(captureHandler)
            }
            R.id.btn_sn_code -> {
                // Opens manual code entry under request code 25, which onActivityResult matches.
                // The store id and name are forwarded, with 0 as the store id when it is missing.
                val intent = Intent(this, HardwareCodeActivity::class.java)
                intent.putExtra("come_from", getComeFrom())
                intent.putExtra("storeId", getIntent().getIntExtra("storeId", 0))
                intent.putExtra("storeName", getIntent().getStringExtra("storeName"))
                startActivityForResult(intent, 25)
                // For come_from 2 and 3 this screen finishes right away, so no result for request
                // 25 comes back here.
                if (getComeFrom() == 3 || getComeFrom() == 2) {
                    finish()
                }
            }
            R.id.backIv -> {
                finish()
            }
        }
    }


    /**
     * The parameter named intent shadows the activity's own intent. Results built here use fresh
     * Intents, so launch extras are not echoed back, unlike the observer paths. A null result
     * data, such as a plain back press, closes the screen with no result set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            25 -> {
                if (intent == null) {
                    finish()
                } else {
                    // come_from 6 returns only the code. Every other value also forwards
                    // "hardwareName", which is null if the entry screen did not set it.
                    if (getComeFrom() == 6) {
                        setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra("codedContent", intent.getStringExtra("codedContent"))
                            }
                        )
                        finish()
                    } else {
                        setResult(
                            Activity.RESULT_OK,
                            Intent()
                                .apply {
                                    putExtra(
                                        "codedContent",
                                        intent.getStringExtra("codedContent")
                                    )
                                    putExtra("hardwareName", intent.getStringExtra("hardwareName"))
                                }
                        )
                        finish()
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the viewfinder is given the camera manager each time the screen
        // comes back.
        viewfinderView?.setCameraManager(cameraManager)
    }

    private fun getScanType(): Int {
        return scanTypeDelegate.value
    }

    private fun getComeFrom(): Int {
        return comeFromDelegate.value
    }

}
