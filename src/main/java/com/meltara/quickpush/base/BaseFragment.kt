/*
 * Provides a generic base for data-bound fragments. It inflates the layout through data binding,
 * then in onActivityCreated runs initView, marks the view prepared, registers observers, and
 * finally calls either lazyLoad or loadData(true) depending on a flag set beforehand. Subclasses
 * supply getLayoutId, initView and loadData, while initArgs runs earlier in onCreate. The loading,
 * empty and net-error panels and the dialogs are built lazily from mContext or mBinding, so they
 * may only be touched after attach or view creation. Subscriptions kept in two
 * CompositeDisposables are cleared in onDestroyView, and page analytics bracket onResume and
 * onPause.
 */
package com.meltara.quickpush.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.ImmersionOwner
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.InclueWindManageLayoutBinding
import com.meltara.quickpush.http.BaseView
import com.meltara.quickpush.ui.open.view.CameraActivity
import com.meltara.quickpush.ui.open.view.PhotoPreviewActivity
import com.meltara.quickpush.ui.viewmodel.Presenter
import com.meltara.quickpush.utils.AppConfig
import com.meltara.quickpush.utils.DebugLog
import com.meltara.quickpush.utils.QiYuUtils
import com.meltara.quickpush.utils.photo.TakePhotoManager
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.BottomDialogView
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.dialog.CommonLoadingDialog
import com.meltara.quickpush.widge.dialog.OcrLoadingDialog
import com.meltara.quickpush.widge.view.ImageUploadView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.greenrobot.eventbus.EventBus

/**
 * Fragment基类
 *
 */

abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), BaseView, Presenter, ImmersionOwner {


    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and every lazy panel lookup below reads its root.
     */
    protected lateinit var mBinding: VB

    /**
     * 在最顶部留出状态栏位置
     */
    protected var statusBarView: View? = null

    /** 需要再加载数据 **/
    private var lazyLoad = false

    /**
     * Must be called before onActivityCreated, because the flag is read only there to choose
     * between lazyLoad() and loadData(true).
     */
    fun setLazyLoad(lazyLoad: Boolean) {
        this.lazyLoad = lazyLoad
    }

    /** 视图是否已初始化 **/
    protected var isPrepared = false

    /** 是否显示给用户 **/
    protected var visible = false

    protected var hasLoadOnce: Boolean = false

    /**
     * Holds the host activity, not the context passed to onAttach; isContextInit reports whether
     * it has been set yet.
     */
    protected lateinit var mContext: Context

    /**
     * Returning true opts this fragment into initImmersionBar through the ImmersionOwner contract.
     */
    override fun immersionBarEnabled(): Boolean {
        return true
    }

    /**
     * 做懒加载的时候实现该方法
     */
    override fun onLazyBeforeView() {

    }

    override fun onLazyAfterView() {

    }

    override fun onInvisible() {

    }

    abstract fun loadData(isRefresh: Boolean)
    /**
     * 检测该页面是否已创建
     */
    fun isContextInit(): Boolean {
        // False until onAttach runs, so callers can avoid building mContext-based dialogs too
        // early.
        return ::mContext.isInitialized
    }

    override fun onAttach(context: Context) {
        // Set before super.onAttach so it is ready for anything the superclass triggers; throws
        // when no activity is attached.
        mContext = activity ?: throw Exception("activity 为null")
        super.onAttach(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs after super.onCreate and therefore before onCreateView and initView, so subclasses
        // can read arguments into fields the view setup needs.
        initArgs(bundle)
    }


    /**
     *
     * 处理传入参数，在onCreate中调用(早于initView执行)
     */
    open fun initArgs(bundle: Bundle?) {

    }

    open fun initRegisterObserver() {}

    override fun onActivityCreated(bundle: Bundle?) {
        // Taken again from the current activity before initView, so views and dialogs created from
        // here on use the present host.
        mContext = activity ?: throw Exception("activity 为null")
        super.onActivityCreated(bundle)
        initView()
        // Set only after initView completes, so lazyLoad overrides can test isPrepared to know the
        // views exist.
        isPrepared = true
        // Observers are registered before the first load call, so state pushed by that load
        // already has listeners.
        initRegisterObserver()
        if (lazyLoad) {
            lazyLoad()
        } else {
            loadData(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        // Inflated with no parent and attachToParent false; the fragment manager attaches the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        // 把当前Fragment绑定到布局变量(BR id 16)
        mBinding.setVariable(16, this)
        mBinding.executePendingBindings()
        // Lets LiveData used inside binding expressions update only while this fragment's
        // lifecycle is active.
        mBinding.setLifecycleOwner(this)

        return mBinding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        statusBarView = view.findViewById(R.id.view_status_bar)
        // Immersive status bar setup runs only for layouts that contain view_status_bar;
        // title_view, looked up from the same view, becomes the status bar view.
        if (statusBarView != null) {
            ImmersionBar.with(this)
                    .statusBarView(this.view?.findViewById<View>(R.id.title_view))
                    .statusBarDarkFont(true)
                    .init()
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        DebugLog.error("setUserVisibleHint")
        // Reads userVisibleHint, which super has just set, so visible mirrors it; this hint can
        // arrive before the view exists, so onVisible's lazyLoad may run before isPrepared is
        // true.
        if (userVisibleHint) {
            visible = true
            onVisible()
        } else {
            visible = false
            onInvisible()
        }

    }

    open fun lazyLoad() {
    }

    /**
     * 显示加载中
     */
    override fun showLoading() {
        // The guard matters because the first access to showLoading builds the dialog from
        // mContext; hideLoading has no guard, so its first call also builds the dialog.
        if (isContextInit() && !showLoading.isShowing) {
            showLoading.show()
        }
    }

    /**
     * 隐藏加载中
     */
    override fun hideLoading() {
        if (showLoading.isShowing) {
            showLoading.cancel()
        }
    }

    fun showOcrLoading() {
        if (isContextInit() && !mOcrLoading.isShowing) {
            mOcrLoading.show()
        }
    }

    fun hideOcrLoading() {
        if (mOcrLoading.isShowing) {
            mOcrLoading.cancel()
        }
    }

    /**
     * NONE skips synchronisation, so this must only be touched on the main thread; showLoading
     * below uses the default synchronised lazy.
     */
    private val mOcrLoading: OcrLoadingDialog by lazy(LazyThreadSafetyMode.NONE) {
        OcrLoadingDialog(mContext)
    }

    val showLoading: CommonLoadingDialog by lazy {
        CommonLoadingDialog(mContext)
    }

    /**
     * Looked up once on first use and cached for the fragment's lifetime.
     */
    val dataViewGit: ImageView by lazy {
        mBinding.root.findViewById<ImageView>(R.id.loading_gif)
    }

    private val loadingViewRoot: ConstraintLayout by lazy {
        mBinding.root.findViewById<ConstraintLayout>(R.id.loading_view_root)
    }

    private val emptyViewRoot by lazy {
        mBinding.root.findViewById<LinearLayout>(R.id.empty_layout)
    }

    private val netErrorViewRoot by lazy {
        mBinding.root.findViewById<LinearLayout>(R.id.ll_net_error_layout)
    }

    override fun showLoadingLayout() {
        if (loadingViewRoot != null) {
            if (loadingViewRoot.visibility != View.VISIBLE) {
                loadingViewRoot.visibility = View.VISIBLE
            }
            // The loading_pic resource is loaded into dataViewGit on every call, even when the
            // panel is already visible.
            Glide.with(mContext)
                    .load(R.mipmap.loading_pic)
                    .into(dataViewGit)
        }
    }

    override fun hideLoadingLayout() {
        if (loadingViewRoot != null && loadingViewRoot.visibility != View.GONE) {
            loadingViewRoot.visibility = View.GONE
        }
    }

    /**
     * Visibility is written only when it differs, e.g. showEmptyLayout(true) on an already visible
     * panel does nothing.
     */
    override fun showEmptyLayout(isShow: Boolean) {
        if (emptyViewRoot != null) {
            if (isShow) {
                if (emptyViewRoot.visibility != View.VISIBLE) {
                    emptyViewRoot.visibility = View.VISIBLE
                }
            } else {
                if (emptyViewRoot.visibility != View.GONE) {
                    emptyViewRoot.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 展示网络错误
     */
    open fun showNetErrorLayout(isShow: Boolean) {
        if (netErrorViewRoot != null) {
            if (isShow) {
                if (netErrorViewRoot.visibility != View.VISIBLE) {
                    netErrorViewRoot.visibility = View.VISIBLE
                }
            } else {
                if (netErrorViewRoot.visibility != View.GONE) {
                    netErrorViewRoot.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Mapping as coded: refreshing drives the loading panel, showLoadingLayout the loading dialog,
     * showLoading the empty panel, and showNetErrorLayout the swipe layout's spinner; null counts
     * as false for the first three. Observers use the fragment lifecycle, so each call adds
     * another set.
     */
    fun initBaseView(viewModel: RxViewModel, layout: SwipeRefreshLayout?) {
        viewModel.refreshing.observe(this) { isFlush ->
            if (isFlush == true) {
                showLoadingLayout()
            } else {
                hideLoadingLayout()
            }
        }
        viewModel.showLoadingLayout.observe(this) { isLoadBar ->
            if (isLoadBar == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.showLoading.observe(this) { isShowEmpty ->
            if (isShowEmpty == true) {
                showEmptyLayout(true)
            } else {
                showEmptyLayout(false)
            }
        }
        viewModel.showNetErrorLayout.observe(this) {
            if (layout != null) {
                layout.isRefreshing = it!!
            }
        }
    }

    /**
     * 弹出提示框，确认后打开在线客服
     */
    fun showWindManageDialog() {
        var inclueBinding: InclueWindManageLayoutBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.inclue_wind_manage_layout, null, false)
        // Created by class name through Fragment.instantiate, then configured with the builder
        // rather than with arguments.
        val dialog = CommonDialogFragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
        val alertDialogBuilder = AlertDialogBuilder.create(mContext)
                .setTitleRes(R.string.dialog_title_hint)
        dialog.setBuilder(alertDialogBuilder
                .setCustomView(inclueBinding.root)
                .setConfirmTextRes(R.string.contact_customer_service)
                .setCancelTextRes(R.string.alter_info)
                .setContentGravity(Gravity.START)
                .setListener(object : AlertDialogBuilder.OnButtonClickListener {
                    // Either button dismisses the dialog; only the confirm button goes on to
                    // QiYuUtils.openQiYu.
                    override fun onClickButton(view: View) {
                        dialog.dismiss()
                        if (view.id == R.id.dialog_fragment_confirm) {
                            QiYuUtils.openQiYu(this@BaseFragment)
                        }
                    }

                })
        )
        val ft = childFragmentManager.beginTransaction()
        ft.add(dialog, "CommonDialogFragment")
        // Allowing state loss keeps this from throwing when called after onSaveInstanceState, at
        // the cost that the dialog is not restored.
        ft.commitAllowingStateLoss()
    }

    private val mImgDialog: BottomDialogView by lazy(LazyThreadSafetyMode.NONE) {
        BottomDialogView(mContext)
    }
    /**
     * Holds only the current image dialog's click subscriptions; clearing it on each showImgDialog
     * keeps repeated opens from stacking handlers on the same buttons.
     */
    private val mDialogDisposables = CompositeDisposable()

    /**
     * Subclass subscriptions added through addDispose; cleared together in onDestroyView.
     */
    private val disposes = CompositeDisposable()

    protected fun addDispose(disposable: Disposable) {
        disposes.add(disposable)
    }

    private val rxPermissions: RxPermissions by lazy {
        // The cast holds because mContext is always assigned from activity.
        RxPermissions(mContext as Activity)
    }

    /**
     * The clicked view's id is stored in selectedId so a camera result can be matched to it. An
     * ImageUploadView with a non-empty imgUrl opens the preview with request code 33 and returns
     * without showing the dialog.
     */
    fun showImgDialog(it: View, mTakePhotoManager: TakePhotoManager, type: Int) {
        it.requestFocus()
        mImgDialog.selectedId = it.id
        if (it is ImageUploadView) { //如果是可点击预览大图的imageView的话
            val imgUrl = it.imgUrl
            if (imgUrl.isNotEmpty()) {
                startActivityForResult(Intent(context, PhotoPreviewActivity().javaClass).apply {
                    putExtra("url", imgUrl)
                    putExtra("img_type", type)
                }, 33)
                return
            }
        }
        mImgDialog.show()
        mDialogDisposables.clear()
        // ensure emits a single true only if both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
        // Type 0 uses mTakePhotoManager directly; any other type opens CameraActivity with the
        // type and view id under request code 64. The dialog closes only on success.
        mDialogDisposables.add(RxView.clicks(mImgDialog.findViewById<TextView>(R.id.bottom_dialog_camera))
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy { isSuccess ->
                    if (isSuccess == true) {
                        if (type == 0) { //直接打开相机
                            mTakePhotoManager.takePhoto()
                        } else { //打开自定义相机
                            startActivityForResult(Intent(mContext, CameraActivity::class.java).apply {
                                putExtra(AppConfig.ExtraKeys.extraTakeImageType, type)
                                putExtra(AppConfig.ExtraKeys.extraTakeImageViewId, mImgDialog.selectedId)
                            }, 64)
                        }
                        mImgDialog.dismiss()
                    } else {
                        ToastUtils.show(this, getString(R.string.please_open_camera_or_write_permissions))
                    }

                })
        // ensureEach emits one Permission result, checked in three branches: granted, denied but
        // askable again, or denied permanently.
        mDialogDisposables.add(RxView.clicks(mImgDialog.findViewById<TextView>(R.id.bottom_dialog_album))
                .compose(rxPermissions.ensureEach(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribeBy {
                    if (it.granted) {
                        mTakePhotoManager.pickFromGallery()
                        mImgDialog.dismiss()
                    } else if (it.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        ToastUtils.show(this, getString(R.string.get_photo_permission_fail))

                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        ToastUtils.show(this, getString(R.string.please_get_write_permission))

                    }
                })
    }

    /**
     * Calls lazyLoad whenever the fragment becomes visible, whatever the lazyLoad flag says.
     */
    override fun onVisible() {
        lazyLoad()
    }

    override fun onClick(v: View?) {
    }

    /**
     * Returns null when the fragment has no arguments, ignoring default. For example,
     * autoWired("id", "x") gives "x" when arguments lack "id", but null when arguments are absent.
     */
    protected fun <T> autoWired(key: String, default: T? = null): T? {
        var result: T? = null
        arguments?.let {
            result = findWired(it, key, default)
        }
        return result
    }

    private fun <T> findWired(bundle: Bundle, key: String, default: T? = null): T? {
        var result = default
        if (bundle.get(key) != null) {
            try {
                // Because T is erased, this cast is not checked here; a value of another type is
                // returned as-is and fails only where the caller uses it.
                result = bundle.get(key) as? T
            } catch (e: ClassCastException) {
                e.printStackTrace()
                result = null
            }
        }
        return result
    }

    override fun onDetach() {
        ToastUtils.log(this, "${javaClass.name}销毁")
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause under the same class name, so the analytics tool
        // records each visit per fragment class.
        MobclickAgent.onPageStart(javaClass.name)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.name)
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps both composites usable if the view is created again.
        disposes.clear()
        mDialogDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered from the default EventBus on destroy; QiYuUtils.onCleared runs for every
        // fragment that is destroyed.
        EventBus.getDefault().unregister(this)
        QiYuUtils.onCleared()
    }

    override fun initImmersionBar() {
        // keyboardEnable with SOFT_INPUT_ADJUST_RESIZE makes the layout resize above the soft
        // keyboard under the immersive bar.
        ImmersionBar.with(this).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init()
    }

}
