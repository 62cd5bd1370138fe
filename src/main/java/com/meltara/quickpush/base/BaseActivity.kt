/*
 * Base screen for the app's activities: it inflates a data-binding layout, registers the screen in
 * ActivityStackUtil, styles the status bar and then hands control to subclass hooks in a fixed
 * order. It also owns the shared screen states that BaseView asks for: a loading dialog, an OCR
 * loading dialog, and in-layout loading, empty and network-error views. All of these are found
 * lazily by id in the bound layout. Toolbar helpers fill optional title and right-side views. The
 * activity collects Rx subscriptions and clears them on destroy, and it reports resume and pause
 * to MobclickAgent.
 */
package com.meltara.quickpush.base

import android.arch.lifecycle.Observer
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.dalletia.basemodule.component.lifecycle.RxViewModel
import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.InclueWindManageLayoutBinding
import com.meltara.quickpush.http.BaseView
import com.meltara.quickpush.ui.presenter.ClickHandler
import com.meltara.quickpush.utils.ActivityStackUtil
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.QiYuUtils
import com.meltara.quickpush.utils.ScreenUtil
import com.meltara.quickpush.utils.setDarkStatusIcon
import com.meltara.quickpush.widge.dialog.AlertDialogBuilder
import com.meltara.quickpush.widge.dialog.CommonDialogFragment
import com.meltara.quickpush.widge.dialog.CommonLoadingDialog
import com.meltara.quickpush.widge.dialog.OcrLoadingDialog
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * VB is the binding class generated for the layout that getLayoutId returns; subclasses implement
 * only the layout id, initView and loadData.
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity(), BaseView, ClickHandler {

    /**
     * Assigned first thing in onCreate; touching it earlier, including through the lazy view
     * fields, throws UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: VB

    /**
     * Set in onCreate to the activity itself; mOcrLoading and the dialog helpers read it, so they
     * must not be used before onCreate.
     */
    protected lateinit var mContext: Context
    /**
     * 统一管理订阅，页面销毁时清理
     */
    private val disposes = CompositeDisposable()

    /** OCR 识别 loading  */
    private val mOcrLoading: OcrLoadingDialog by lazy(LazyThreadSafetyMode.NONE) { OcrLoadingDialog(mContext) }

    /** 通用loading  */
    val loading: CommonLoadingDialog by lazy { CommonLoadingDialog(this) }
    /** 待请求数据布局loading 图  */
    val dataViewGit: ImageView by lazy { mBinding.root.findViewById<ImageView>(R.id.loading_gif) }
    /** 待请求数据布局loading 布局  */
    private val loadingViewRoot: ConstraintLayout by lazy { mBinding.root.findViewById<ConstraintLayout>(R.id.loading_view_root) }
    /** 当数据为空的布局 */
    private val emptyViewRoot: LinearLayout by lazy { mBinding.root.findViewById<LinearLayout>(R.id.empty_layout) }
    /** 当联网失败的布局  */
    private val netErrorViewRoot: LinearLayout by lazy { mBinding.root.findViewById<LinearLayout>(R.id.ll_net_error_layout) }

    /**
     * Must name a data-binding layout (root <layout> tag), or DataBindingUtil.setContentView
     * cannot produce VB.
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化 view
     */
    abstract fun initView()

    /**
     *   加载数据
     */
    abstract fun loadData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // 将布局中编号为 16 的绑定变量设为当前 Activity
        mBinding.setVariable(16, this)
        // Lets LiveData bound in the layout update the views and stop when the activity's
        // lifecycle ends.
        mBinding.setLifecycleOwner(this)
        mContext = this
        //把Activity按照启动顺序保存管理起来
        ActivityStackUtil.pushActivity(this)
        setDarkStatusIcon(true)  //设置状态栏文字颜色及图标为深色
        ScreenUtil.adaptNotch(this)
        // The back button is optional: on a layout without toolbar_back, findViewById returns null
        // and no listener is set.
        findViewById<ImageView>(R.id.toolbar_back)?.setOnClickListener {
            finish()
        }
        setStatusBar()
        // initView runs before initRegisterObserver and loadData, so observers and data loading
        // can assume the views are already set up.
        initView()
        initRegisterObserver()
        loadData()
    }

    /**
     * Subclasses may override this to change or skip the default white status bar; keyboardEnable
     * with ADJUST_RESIZE keeps focused inputs above the soft keyboard.
     */
    open fun setStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init()
    }

    /**
     * Empty default for ClickHandler, so subclasses override only if their layout routes clicks
     * here.
     */
    override fun onClick(v: View?) {

    }

    /**
     * Empty hook between initView and loadData, meant for subclasses to observe ViewModel data.
     */
    open fun initRegisterObserver() {

    }

    /**
     *  loading 的Loading
     */
    override fun showLoading() {
        loading.show()
    }

    override fun hideLoading() {
        // Reading isShowing creates the lazy dialog on first use; the check makes repeated hide
        // calls do nothing.
        if (loading.isShowing) {
            loading.cancel()
        }
    }

    /**
     *  数据请求时的Loading
     */
    override fun showLoadingLayout() {

        // Each call makes the loading layout visible and starts the loading image again in
        // dataViewGit through Glide.
        loadingViewRoot?.let {
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
            Glide.with(mContext).load(R.mipmap.loading_pic).into(dataViewGit)
        }

    }

    override fun hideLoadingLayout() {
        loadingViewRoot?.let {
            if (it.visibility != View.GONE) {
                it.visibility = View.GONE
            }
        }
    }

    /**
     *  当数据为空时
     */
    override fun showEmptyLayout(isShow: Boolean) {
        // With true the empty layout becomes VISIBLE, with false GONE; the visibility check skips
        // redundant writes.
        emptyViewRoot?.let {
            if (isShow) {
                if (emptyViewRoot.visibility != View.VISIBLE) emptyViewRoot.visibility = View.VISIBLE
            } else {
                if (emptyViewRoot.visibility != View.GONE) emptyViewRoot.visibility = View.GONE
            }
        }
    }

    /**
     * 显示 OCR 识别 loading
     */
    fun showOcrLoading() {
        // The check keeps a second call from showing the same dialog again while it is already up.
        if (!mOcrLoading.isShowing) {
            mOcrLoading.show()
        }
    }

    fun hideOcrLoading() {
        if (mOcrLoading.isShowing) {
            mOcrLoading.cancel()
        }
    }

    /**
     *  初始化基础功数的观察者
     */
    fun initBaseView(viewModel: RxViewModel, layout: SwipeRefreshLayout?) {
        viewModel.refreshing.observe(this, Observer { if (it == true) this@BaseActivity.showLoadingLayout() else this@BaseActivity.hideLoadingLayout() })
        viewModel.showLoadingLayout.observe(this, Observer { if (it == true) this@BaseActivity.showLoading() else this@BaseActivity.hideLoading() })
        viewModel.showLoading.observe(this, Observer { if (it == true) this@BaseActivity.showEmptyLayout(true) else this@BaseActivity.showEmptyLayout(false) })
        viewModel.showNetErrorLayout.observe(this, Observer { it?.let { layout?.isRefreshing = it } })
        viewModel.showEmptyLayout.observe(this, Observer { if (it == true) this@BaseActivity.showNetErrorLayout(true) else this@BaseActivity.showNetErrorLayout(false) })
    }

    /**
     * Open so subclasses can swap in their own error display; it works the same way as
     * showEmptyLayout, but on ll_net_error_layout.
     */
    open fun showNetErrorLayout(isShow: Boolean) {
        netErrorViewRoot?.let {
            if (isShow) {
                if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
            } else {
                if (it.visibility != View.GONE) it.visibility = View.GONE
            }
        }
    }

    /**
     *  设置标题栏右边的文字
     */
    protected fun setToolbarRight(@StringRes resId: Int) {

        // Resource ids are positive, so 0 or less means no text: setToolbarRight(0) returns
        // without changing the toolbar.
        if (resId <= 0) {
            return
        }

        setToolbarRight(getString(resId))
    }

    /**
     *  设置标题栏右边点击事件
     */
    protected fun setToolbarRightOnClick(onClick: View.OnClickListener) {
        // No-op on layouts without tv_toolbar_right.
        findViewById<TextView>(R.id.tv_toolbar_right)?.let {
            it.setOnClickListener(onClick)
        }
    }

    /**
     *  设置右边文字的颜色
     */
    protected fun setToolbarRightColor(color: Int) {
        // color is a color resource id resolved through ContextCompat.getColor, not an ARGB value.
        findViewById<TextView>(R.id.tv_toolbar_right)?.let {
            it.setTextColor(ContextCompat.getColor(this, color))
        }
    }

    protected fun setToolbarRight(resId: String) {

        // An empty string leaves the text and visibility unchanged; non-empty text is set and the
        // view is shown. Only setToolbarRightVisibility(false) hides it again.
        if (!TextUtils.isEmpty(resId)) {
            findViewById<TextView>(R.id.tv_toolbar_right)?.let {
                it.text = resId
            }
            setToolbarRightVisibility(true)
        }
    }

    /**
     *  设置标题栏文字的内容
     */
    protected fun setToolbarTitle(@StringRes resId: Int) {

        if (resId <= 0) {
            return
        }

        setToolbarTitle(getString(resId))
    }

    protected fun setToolbarTitle(resId: String) {
        // Unlike the right-side text, the title's visibility is never changed here; an empty
        // string is ignored.
        if (!TextUtils.isEmpty(resId)) {
            findViewById<TextView>(R.id.toolbar_title)?.let {
                it.text = resId
            }
        }
    }

    protected fun setToolbarRightVisibility(isShow: Boolean) {
        if (isShow) {
            findViewById<TextView>(R.id.tv_toolbar_right)?.let {
                it.visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tv_toolbar_right)?.let {
                it.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with MobclickAgent.onPause below, so every resume has a matching pause for the
        // analytics SDK.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        KeyboardUtils.removeListener(this)
    }

    /**
     * Subscriptions added here live until onDestroy clears them.
     */
    protected fun addDispose(disposable: Disposable) {
        disposes.add(disposable)
    }

    override fun onDestroy() {
        // clear() disposes every added subscription but leaves the container usable; it runs
        // before super.onDestroy so no subscriber reaches the activity after teardown.
        disposes.clear()
        super.onDestroy()
        // Undoes the pushActivity from onCreate, so the stack holds only activities that have not
        // been destroyed.
        ActivityStackUtil.removeActivity(this)
        QiYuUtils.onCleared()
    }

    /**
     *  显示联系客服的提示弹窗
     */
    fun showWindManageDialog() {
        // Inflated with no parent; its root becomes the dialog's custom view.
        val mChildBinding = DataBindingUtil.inflate<InclueWindManageLayoutBinding>(layoutInflater, R.layout.inclue_wind_manage_layout, null, false)
        // Fragment.instantiate builds the dialog by class name through its no-argument
        // constructor.
        val dialogFragment = CommonDialogFragment.instantiate(mContext, CommonDialogFragment::class.java.name) as CommonDialogFragment
        dialogFragment.setBuilder(AlertDialogBuilder.create(mContext).setTitleRes(R.string.dialog_title_hint)
                .setCustomView(mChildBinding.root)
                .setConfirmTextRes(R.string.contact_customer_service)
                .setCancelTextRes(R.string.alter_info)
                .setContentGravity(Gravity.START)
                .setListener(object : AlertDialogBuilder.OnButtonClickListener {
                    override fun onClickButton(view: View) {
                        // Either button dismisses the dialog; only the confirm button then opens
                        // customer service through QiYuUtils.
                        dialogFragment.dismiss()
                        if (view.id == R.id.dialog_fragment_confirm) {
                            QiYuUtils.openQiYu(this@BaseActivity)
                        }
                    }
                }))
        supportFragmentManager.beginTransaction().let {
            it.add(dialogFragment, "CommonDialogFragment")
            // commitAllowingStateLoss lets the dialog be added after onSaveInstanceState without
            // an IllegalStateException, at the cost of the dialog not being restored if the state
            // is later recreated.
            it.commitAllowingStateLoss()
        }
    }
}
