/*
 * Shows a store's basic merchant details in a data-bound layout. The details are loaded through
 * the view model using the store id from the hosting MerchantDetailsActivity. Observers keep the
 * latest bean and push it into the binding, and a successful college change flips hasOpenCollege
 * locally instead of reloading. Clicks copy a row's value, dial a phone row, open related screens
 * for the same store id, or request a college status change. An EventBus subscription lives from
 * initView to onDestroyView and patches authorization fields on the kept bean.
 */
package com.meltara.quickpush.ui.merchant.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.View

import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.FragmentMerchantDetailInfoBinding
import com.meltara.quickpush.base.BaseFragment
import com.meltara.quickpush.event.CommonRefreshEvent
import com.meltara.quickpush.ui.merchant.model.bean.MerchantDetailBean
import com.meltara.quickpush.ui.merchant.viewmodel.MerchantDetailInfoModel
import com.meltara.quickpush.util.ToastUtils
import com.meltara.quickpush.utils.KeyboardUtils
import com.meltara.quickpush.utils.TelephoneUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @ClassName:     MerchantDetailInfoFragment
 * @PackageName:   com.meltara.quickpush.ui.merchant.view
 * @Description:     商户详情 - 基本信息
 */
class MerchantDetailInfoFragment : BaseFragment<FragmentMerchantDetailInfoBinding>() {

    /**
     * Created on first access, with no lazy synchronization, so it is meant to be read only on the
     * main thread.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(MerchantDetailInfoModel::class.java) }

    /**
     * The cast requires the host to be MerchantDetailsActivity, and every store id used below
     * comes from its getStoreId().
     */
    private val mActivity by lazy(LazyThreadSafetyMode.NONE) { activity as MerchantDetailsActivity }

    /**
     * The college observer and the event handler both mutate this same object, so a detail load
     * must have arrived before either runs.
     */
    private lateinit var mMerchantDetailBean: MerchantDetailBean

    override fun initView() {
        // viewModel 基类实例化
        initBaseView(mViewModel, null)

        // 注册EventBus
        EventBus.getDefault().register(this)

        // 商户信息返回结果
        mViewModel.mMerchantDetailBean.observe(this, Observer {
            // A null emission is ignored, so the previous bean and binding stay in place.
            it?.run {
                mMerchantDetailBean = this
                mBinding.merchantDetail = this
            }
        })

        // 开通大学成功
        mViewModel.mCollegeAuth.observe(this, Observer {
            // Only a true result changes state, and it mirrors the request sent in onClick: 2
            // becomes 1, and any other value becomes 2.
            if (it == true) {
                if (mMerchantDetailBean.hasOpenCollege == 2) { // 已开通
                    mMerchantDetailBean.hasOpenCollege = 1 // 未开通
                } else { // 未开通
                    mMerchantDetailBean.hasOpenCollege = 2 // 开通
                }
                // Reassigning the mutated bean makes the layout redraw the new college status.
                mBinding.merchantDetail = mMerchantDetailBean
            }
        })
    }

    override fun getLayoutId() = R.layout.fragment_merchant_detail_info

    override fun loadData(isRefresh: Boolean) {
        // isRefresh is not used, so every call refetches the whole detail for the store.
        mViewModel.getMerchantDetailInfo(mActivity.getStoreId())
    }


    override fun onResume() {
        super.onResume()
        // Refetches on every resume, but only once isPrepared is true.
        if (isPrepared) {
            loadData(true)
        }
    }

    /**
     * 复制
     */
    override fun onViewClick(view: View?, parentId: Int, value: String?) {
        // parentId tells which row was clicked; each copy row puts value on the clipboard, then
        // shows its own confirmation toast.
        when (parentId) {
            R.id.srv_college_address -> {
                KeyboardUtils.copyTextToClipboard(mContext,value)
                ToastUtils.showToast(this,"已复制")
            }
            R.id.srv_merchant_account_name -> {
                KeyboardUtils.copyTextToClipboard(mContext,value)
                ToastUtils.showToast(this, getString(R.string.account_has_copy))
            }
            R.id.srv_merchant_account_id -> {
                KeyboardUtils.copyTextToClipboard(mContext,value)
                ToastUtils.showToast(this, getString(R.string.account_id_has_copy))
            }
            R.id.srv_smid -> {
                KeyboardUtils.copyTextToClipboard(mContext,value)
                ToastUtils.showToast(this,"SMID已复制")
            }
            R.id.srv_merchant_no -> {
                KeyboardUtils.copyTextToClipboard(mContext,value)
                ToastUtils.showToast(this,"机构商编已复制")
            }

            // Both phone rows dial the clicked value, and a null value does nothing.
            R.id.srv_merchant_owner_mobile, R.id.srv_merchant_phone -> {
                value?.let { TelephoneUtil.callTelephone(it, mContext) }
            }
            else -> {
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_go_auth -> { // 授权
                mBinding.merchantDetail?.let {
                    // A settlement type of 2 opens Alipay authorization, and any other value opens
                    // agent authorization.
                    if (it.alipayOperationSettType == 2) { // 跳转-支付宝官方授权
                        AlipayOperationAuthorizationActivity.run(mContext, mActivity.getStoreId())
                    } else { // 跳转-代理商授权
                        AgentOperationAuthActivity.run(mContext, mActivity.getStoreId())
                    }
                }
            }

            R.id.fv_merchant_withdraw_record -> { // 跳转入账记录
                mBinding.merchantDetail?.let {
                    // A record count of zero makes the tap do nothing.
                    if (it.withdrawNum > 0) {
                        WithdrawRecordActivity.startActivity(mContext, mActivity.getStoreId())
                    }
                }
            }
            // 跳转奖励记录页面
            R.id.fv_merchant_dragonfly_bounty -> {
                mBinding.merchantDetail?.let {
                    if (it.totalPayableAmount > 0) {
                        DragonflyBountyActivity.startActivity(mContext, mActivity.getStoreId())
                    }
                }
            }

            R.id.iv_open_college -> {
                mBinding.merchantDetail?.let {

                    // Sends the opposite of the current status; the local bean changes only after
                    // mCollegeAuth reports true.
                    if (it.hasOpenCollege == 2) { // 已开通
                        mViewModel.hasOpenCollege(mActivity.getStoreId(), 1) // 关闭
                    } else { // 未开通
                        mViewModel.hasOpenCollege(mActivity.getStoreId(), 2) // 开通
                    }
                }
            }

            R.id.fv_merchant_alipay_school -> {
                // A missing detail or an empty mobile both show the toast, so the else branch
                // always has a non-empty bindCardMobile.
                if (mBinding.merchantDetail?.bindCardMobile.isNullOrEmpty()) {
                    ToastUtils.showToast(this, getString(R.string.bind_card_phone_empty))
                } else {
                    CheckBusinessActivity.startActivity(mContext, mBinding.merchantDetail?.bindCardMobile!!, mActivity.getStoreId())
                }
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in initView, so a recreated view registers again without a
        // duplicate subscriber.
        super.onDestroyView()
        // 解注册EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * 修改各模块授权状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAuthorizationState(event: CommonRefreshEvent) {
        // Events with isRefreshInfo false are ignored; type 1 sets authorized to 2, type 2 sets
        // alipayOperationBizStatus to 3, and other types rebind the bean unchanged.
        if (event.isRefreshInfo()) {
            when (event.getType()) {
                1 -> { // 经营入驻
                    mMerchantDetailBean.authorized = 2
                }

                2 -> { // 支付宝授权
                    mMerchantDetailBean.alipayOperationBizStatus = 3
                }
            }
            mBinding.merchantDetail = mMerchantDetailBean
            // Applies the rebinding during this call instead of waiting for the next frame.
            mBinding.executePendingBindings()
        }
    }
}
