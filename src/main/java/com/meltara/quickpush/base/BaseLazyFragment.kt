/*
 * Defers the subclass's data load until the fragment is both set up and visible to the user.
 * onCreateView inflates the layout once and reuses that root view. onActivityCreated sets
 * mContext, runs initView on the first pass and loads data if the fragment is already visible.
 * setUserVisibleHint loads data later, when visibility arrives after setup. The isInitView and
 * isFirstVisible flags link these paths, and subscriptions passed to addDispose are cleared in
 * onStop.
 */
package com.meltara.quickpush.base

import android.content.Context
import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltara.quickpush.util.DefaultSpec
import com.meltara.quickpush.util.GenericSpec
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.widge.dialog.CommonLoadingDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * FragmentLazy基类
 *
 */
abstract class BaseLazyFragment : Fragment() {
    /**
     * Kept after the view is destroyed, so a later onCreateView returns the same tree instead of
     * inflating again.
     */
    private var mRootView: View? = null

    protected lateinit var mContext: Context

    /**
     * 是否初始化
     */
    protected var isInitView = false

    /**
     * 是否首次可见
     */
    private var isFirstVisible = true


    /**
     * 加载布局
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 获取数据
     */
    abstract fun getData()


    /** 显示等待框  */
    val showLoading by lazy {
        // Created on first read, which needs mContext, so it must happen after onActivityCreated
        // or the lateinit read throws.
        CommonLoadingDialog(mContext)
    }

    /**
     * 内存管理类
     */
    private val disposes = CompositeDisposable()

    override fun onStop() {
        // clear() disposes every added subscription but keeps the container usable for later
        // addDispose calls.
        disposes.clear()
        super.onStop()
    }

    /**
     * 添加内存管理
     */
    protected fun addDispose(disposable: Disposable) {
        disposes.add(disposable)
    }

    /**
     * 设置显示不显示
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        ToastUtils.log(this, "@@@setUserVisibleHint@@@===>" + this::class.java.simpleName + " = $isVisibleToUser")
        // A hint that arrives before setup is skipped here and handled in onActivityCreated; after
        // the first load, later hints do nothing.
        if (isVisibleToUser && isInitView && isFirstVisible) {
            getData()
            isFirstVisible = false
            GenericSpec(Unit)
        } else {
            DefaultSpec
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ToastUtils.log(this, "@@@onCreateView@@@")
        // Inflates only on the first call; later calls return the cached root.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false)
        }
        return mRootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ToastUtils.log(this, "@@@onActivityCreated@@@")
        // Throws when no activity is attached.
        activity?.let { mContext = it } ?: throw Exception("activity 为null")
        if (isInitView) {
            DefaultSpec
        } else {
            initView()
            //加载布局完毕
            isInitView = true
            GenericSpec(Unit)
        }
        //加载数据
        if (userVisibleHint) {
            getData()
            isFirstVisible = false
            GenericSpec(Unit)
        } else {
            DefaultSpec
        }
    }

    fun isContextInit(): Boolean {
        return this::mContext.isInitialized
    }

    fun showLoading() {
        if (isContextInit() && !showLoading.isShowing)
            showLoading.show()
    }

    fun hideLoading() {
        // Reading showLoading creates the dialog if needed, so this also needs mContext to be set.
        if (showLoading.isShowing)
            showLoading.cancel()
    }

    override fun onDestroyView() {
        ToastUtils.log(this, "@@@onDestroyView@@@")
        (mRootView!!.parent as ViewGroup).removeView(mRootView)
        super.onDestroyView()
    }
}
