/*
 * Declares the Retrofit contract for the app's backend. Each abstract method ties one request
 * class to a dotted method name, used as a relative URL, and Retrofit builds the implementation at
 * runtime. Every method except two is a POST: its @Body object is serialized by the Retrofit
 * instance's converter, and the reply is parsed into BaseResult wrapping a screen-specific bean.
 * The two exceptions are a PUT of a raw RequestBody to an absolute URL supplied by the caller, and
 * a plain GET of the relative path "ip". Calls return RxJava types, so with the RxJava call
 * adapter nothing is sent until a subscriber attaches, and each new subscription sends the request
 * again.
 */
package com.meltara.quickpush.http

import com.meltara.quickpush.base.BaseResult
import com.meltara.quickpush.base.Default
import com.meltara.quickpush.ui.auth.model.bean.ForgetPasswordResult
import com.meltara.quickpush.ui.auth.model.bean.LoginBean
import com.meltara.quickpush.ui.auth.model.bean.QuickPushLoginBean
import com.meltara.quickpush.ui.auth.model.bean.SendMessageResult
import com.meltara.quickpush.ui.auth.model.bean.UpdateInfoBean
import com.meltara.quickpush.ui.auth.model.bean.UserBean
import com.meltara.quickpush.ui.auth.model.request.BindRequest
import com.meltara.quickpush.ui.auth.model.request.ChangePwdRequest
import com.meltara.quickpush.ui.auth.model.request.ForgetPwdRequest
import com.meltara.quickpush.ui.auth.model.request.ForgetSmsCodeRequest
import com.meltara.quickpush.ui.auth.model.request.LoginRequest
import com.meltara.quickpush.ui.auth.model.request.PublicSmsCodeRequest
import com.meltara.quickpush.ui.auth.model.request.UpdateDefaultPwdRequest
import com.meltara.quickpush.ui.auth.model.request.UpdateInfoRequest
import com.meltara.quickpush.ui.bankCardEnter.model.bean.BankCardProtocolBean
import com.meltara.quickpush.ui.bankCardEnter.model.bean.CapitalDataBean
import com.meltara.quickpush.ui.bankCardEnter.model.bean.CommunicationsBankCodeBean
import com.meltara.quickpush.ui.bankCardEnter.model.bean.EnterFeeBean
import com.meltara.quickpush.ui.bankCardEnter.model.bean.EnterMerchantListBean
import com.meltara.quickpush.ui.bankCardEnter.model.bean.StoreActivationListBean
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardCheckSmsRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardProtocolRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardSendSmsRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.CommunicationsBankCodeRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.EnterMerchantListRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.QueryEnterDataRequest
import com.meltara.quickpush.ui.bankCardEnter.model.request.StoreActivationListRequest
import com.meltara.quickpush.ui.businessAssistant.model.requst.AssistantListRequest
import com.meltara.quickpush.ui.businessAssistant.model.requst.OpenAssistantRequst
import com.meltara.quickpush.ui.businessAssistant.model.requst.SuccessPayQueryRequest
import com.meltara.quickpush.ui.businessAssistant.model.response.AssistantAuthorityResponse
import com.meltara.quickpush.ui.businessAssistant.model.response.AssistantStatusResponse
import com.meltara.quickpush.ui.businessAssistant.model.response.BusinessAssResponse
import com.meltara.quickpush.ui.businessAssistant.model.response.OpenAssistantResponse
import com.meltara.quickpush.ui.clue.model.bean.ClueDetailsBean
import com.meltara.quickpush.ui.clue.model.bean.CluePostBean
import com.meltara.quickpush.ui.clue.model.bean.ClueStoreDetailBean
import com.meltara.quickpush.ui.clue.model.bean.MyTeamDetailBean
import com.meltara.quickpush.ui.clue.model.bean.OneSelfClueListBean
import com.meltara.quickpush.ui.clue.model.bean.ProductListBean
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberListBean
import com.meltara.quickpush.ui.clue.model.bean.TroopsClueListBean
import com.meltara.quickpush.ui.clue.model.bean.VisitRecordListBean
import com.meltara.quickpush.ui.clue.model.bean.VisitTypeBean
import com.meltara.quickpush.ui.clue.model.request.AddClueRequest
import com.meltara.quickpush.ui.clue.model.request.AddVisitRequest
import com.meltara.quickpush.ui.clue.model.request.ClueDetailsRequest
import com.meltara.quickpush.ui.clue.model.request.ClueStoreDetailRequest
import com.meltara.quickpush.ui.clue.model.request.OneSelfClueListRequest
import com.meltara.quickpush.ui.clue.model.request.TroopsClueRequest
import com.meltara.quickpush.ui.clue.model.request.UpdateClueStoreRequest
import com.meltara.quickpush.ui.clue.model.request.VisitRecordListRequest
import com.meltara.quickpush.ui.datacenter.model.bean.DataCenterBean
import com.meltara.quickpush.ui.datacenter.model.bean.TradeDataBean
import com.meltara.quickpush.ui.datacenter.model.bean.TradeDataDetailBean
import com.meltara.quickpush.ui.datacenter.model.request.HomeDataCountRequest
import com.meltara.quickpush.ui.datacenter.model.request.StoreDataRequest
import com.meltara.quickpush.ui.equipmentManage.model.bean.OrderDetailListInfos
import com.meltara.quickpush.ui.equipmentManage.model.bean.OrderListInfos
import com.meltara.quickpush.ui.equipmentManage.model.bean.RecycleCommitBean
import com.meltara.quickpush.ui.equipmentManage.model.bean.RecycleTypeInfos
import com.meltara.quickpush.ui.equipmentManage.model.bean.ScanEquipmentBean
import com.meltara.quickpush.ui.equipmentManage.model.bean.SelectPersonInfos
import com.meltara.quickpush.ui.equipmentManage.model.request.AcceptEquipmentRequest
import com.meltara.quickpush.ui.equipmentManage.model.request.DistributeCommitRequest
import com.meltara.quickpush.ui.equipmentManage.model.request.EquipmentCodeRequest
import com.meltara.quickpush.ui.equipmentManage.model.request.EquipmentOrderRequest
import com.meltara.quickpush.ui.equipmentManage.model.request.RecycleCommitRequest
import com.meltara.quickpush.ui.hardware.model.bean.BindProtocolBean
import com.meltara.quickpush.ui.hardware.model.bean.ChangeHardwareBean
import com.meltara.quickpush.ui.hardware.model.bean.HardwareListBean
import com.meltara.quickpush.ui.hardware.model.bean.HardwareManagerCountBean
import com.meltara.quickpush.ui.hardware.model.bean.MerchantMobileBean
import com.meltara.quickpush.ui.hardware.model.bean.QrBindBean
import com.meltara.quickpush.ui.hardware.model.request.ChangeHardwareRequest
import com.meltara.quickpush.ui.hardware.model.request.GetMerchantMobileRequest
import com.meltara.quickpush.ui.hardware.model.request.HardwareAcceptRequest
import com.meltara.quickpush.ui.hardware.model.request.HardwareListRequest
import com.meltara.quickpush.ui.hardware.model.request.QrBindRequest
import com.meltara.quickpush.ui.hardware.model.request.UnBindHardwareRequest
import com.meltara.quickpush.ui.main.model.bean.MerchantInfos
import com.meltara.quickpush.ui.main.model.bean.MerchantMemberBean
import com.meltara.quickpush.ui.main.model.bean.MerchantStatesBean
import com.meltara.quickpush.ui.main.model.request.LoginLogRequest
import com.meltara.quickpush.ui.main.model.request.MerchantListRequest
import com.meltara.quickpush.ui.merchant.model.bean.AlipayOperationAuthBean
import com.meltara.quickpush.ui.merchant.model.bean.AntShopSmidListBean
import com.meltara.quickpush.ui.merchant.model.bean.AuthorizationConfirmBean
import com.meltara.quickpush.ui.merchant.model.bean.BizStatusBean
import com.meltara.quickpush.ui.merchant.model.bean.CheckBusinessBean
import com.meltara.quickpush.ui.merchant.model.bean.CommissionDetailBean
import com.meltara.quickpush.ui.merchant.model.bean.CommissionListBean
import com.meltara.quickpush.ui.merchant.model.bean.FeeCodeListBean
import com.meltara.quickpush.ui.merchant.model.bean.MerchantDetailBean
import com.meltara.quickpush.ui.merchant.model.bean.MerchantDetailStoreInfo
import com.meltara.quickpush.ui.merchant.model.bean.StoreDetailBean
import com.meltara.quickpush.ui.merchant.model.bean.WithdrawDetailBean
import com.meltara.quickpush.ui.merchant.model.bean.WithdrawRecordInfos
import com.meltara.quickpush.ui.merchant.model.request.AntShopSmidListRequest
import com.meltara.quickpush.ui.merchant.model.request.AuthorizationConfirmRequest
import com.meltara.quickpush.ui.merchant.model.request.CheckBusinessRequest
import com.meltara.quickpush.ui.merchant.model.request.CollegeAuthRequest
import com.meltara.quickpush.ui.merchant.model.request.CommissionDetailRequest
import com.meltara.quickpush.ui.merchant.model.request.DragonflyBountyRequest
import com.meltara.quickpush.ui.merchant.model.request.MerchantDetailInfoRequest
import com.meltara.quickpush.ui.merchant.model.request.MerchantStoreInfoRequest
import com.meltara.quickpush.ui.merchant.model.request.WithdrawDetailRequest
import com.meltara.quickpush.ui.merchant.model.request.WithdrawRecordRequest
import com.meltara.quickpush.ui.open.model.bean.AddressBean
import com.meltara.quickpush.ui.open.model.bean.BankInfo
import com.meltara.quickpush.ui.open.model.bean.BankInfoBean
import com.meltara.quickpush.ui.open.model.bean.BindCardVerifyBean
import com.meltara.quickpush.ui.open.model.bean.FeeBean
import com.meltara.quickpush.ui.open.model.bean.FourStartBean
import com.meltara.quickpush.ui.open.model.bean.IdentityCommitStatusBean
import com.meltara.quickpush.ui.open.model.bean.IdentityQueryStatusBean
import com.meltara.quickpush.ui.open.model.bean.MerchantCreateBean
import com.meltara.quickpush.ui.open.model.bean.OcrBankInfoBean
import com.meltara.quickpush.ui.open.model.bean.OcrLicenseBean
import com.meltara.quickpush.ui.open.model.bean.OcrSfzBean
import com.meltara.quickpush.ui.open.model.bean.OpenStepBean
import com.meltara.quickpush.ui.open.model.bean.OssUrlBean
import com.meltara.quickpush.ui.open.model.bean.SendMsgResultBean
import com.meltara.quickpush.ui.open.model.bean.SmallMountVerifyBean
import com.meltara.quickpush.ui.open.model.bean.SmallVerifyBean
import com.meltara.quickpush.ui.open.model.bean.StoreStatusBean
import com.meltara.quickpush.ui.open.model.bean.UnionBankInfoBean
import com.meltara.quickpush.ui.open.model.request.BankInfoRequest
import com.meltara.quickpush.ui.open.model.request.BankSearchRequest
import com.meltara.quickpush.ui.open.model.request.BindCardAgreementRequest
import com.meltara.quickpush.ui.open.model.request.BindCardVerifyRequest
import com.meltara.quickpush.ui.open.model.request.CreateRequest
import com.meltara.quickpush.ui.open.model.request.FeeRequest
import com.meltara.quickpush.ui.open.model.request.FourVerifyRequest
import com.meltara.quickpush.ui.open.model.request.IdentityStatusRequest
import com.meltara.quickpush.ui.open.model.request.OcrBankRequest
import com.meltara.quickpush.ui.open.model.request.OcrIdRequest
import com.meltara.quickpush.ui.open.model.request.OcrLicenseRequest
import com.meltara.quickpush.ui.open.model.request.OpenQueryRequest
import com.meltara.quickpush.ui.open.model.request.OssRequest
import com.meltara.quickpush.ui.open.model.request.PrecreateRequest
import com.meltara.quickpush.ui.open.model.request.SaveBindCardRequest
import com.meltara.quickpush.ui.open.model.request.SaveIdentifyRequest
import com.meltara.quickpush.ui.open.model.request.SmallVerifyRequest
import com.meltara.quickpush.ui.open.model.request.SmallaMountVerifyRequest
import com.meltara.quickpush.ui.open.model.request.SmallaVerifyQyRequest
import com.meltara.quickpush.ui.open.model.request.SmsCodeRequest
import com.meltara.quickpush.ui.open.model.request.SmsVerifyRequest
import com.meltara.quickpush.ui.open.model.request.TallBankRequest
import com.meltara.quickpush.ui.open.model.request.UpdatePermitpicRequest
import com.meltara.quickpush.ui.open.model.request.WeChatBillRequest
import com.meltara.quickpush.ui.scan.model.bean.GetScanInfoBean
import com.meltara.quickpush.ui.scan.model.bean.HardwareBindBean
import com.meltara.quickpush.ui.scan.model.bean.HardwareDetailBean
import com.meltara.quickpush.ui.scan.model.bean.SelectStoreListBean
import com.meltara.quickpush.ui.scan.model.bean.StoreCodeBindInfoBean
import com.meltara.quickpush.ui.scan.model.bean.StoreCodeConfigureBean
import com.meltara.quickpush.ui.scan.model.request.BindShopCodeRequest
import com.meltara.quickpush.ui.scan.model.request.GetScanInfoRequest
import com.meltara.quickpush.ui.scan.model.request.GetScanRequest
import com.meltara.quickpush.ui.scan.model.request.HardwareBindRequest
import com.meltara.quickpush.ui.scan.model.request.QueryHardwareDetailRequest
import com.meltara.quickpush.ui.scan.model.request.SelectStoreListRequest
import com.meltara.quickpush.ui.scan.model.request.StoreCodeConfigureRequest
import com.meltara.quickpush.ui.schoolHardware.model.bean.PayQrCodeBean
import com.meltara.quickpush.ui.schoolHardware.model.bean.StoreHardwareList
import com.meltara.quickpush.ui.schoolHardware.model.bean.WifiQrBean
import com.meltara.quickpush.ui.schoolHardware.model.request.BindCashierCollegeHardwareRequest
import com.meltara.quickpush.ui.schoolHardware.model.request.HardwareUnbindRequest
import com.meltara.quickpush.ui.schoolHardware.model.request.PayQrCodeRequest
import com.meltara.quickpush.ui.schoolHardware.model.request.RelevanceHardwareRequest
import com.meltara.quickpush.ui.schoolHardware.model.request.StoreHardwareDetailRequest
import com.meltara.quickpush.ui.schoolHardware.model.request.WifiQrRequest
import com.meltara.quickpush.ui.store.model.bean.CategoryBean
import com.meltara.quickpush.ui.store.model.bean.DeviceInfoListBean
import com.meltara.quickpush.ui.store.model.bean.IotBindChooseStoreListBean
import com.meltara.quickpush.ui.store.model.bean.IotBindDeviceBean
import com.meltara.quickpush.ui.store.model.bean.MerchantInfoBean
import com.meltara.quickpush.ui.store.model.bean.MerchantUrlBean
import com.meltara.quickpush.ui.store.model.bean.StoreCashierListBean
import com.meltara.quickpush.ui.store.model.bean.StoreInfoBean
import com.meltara.quickpush.ui.store.model.bean.TerminalInfoListBean
import com.meltara.quickpush.ui.store.model.request.BindCashierRequest
import com.meltara.quickpush.ui.store.model.request.BindCashoerStoreCodeRequest
import com.meltara.quickpush.ui.store.model.request.BindIotDeviceRequest
import com.meltara.quickpush.ui.store.model.request.DeviceInfoRequest
import com.meltara.quickpush.ui.store.model.request.DragflyShopListRequest
import com.meltara.quickpush.ui.store.model.request.EscapeBillRequest
import com.meltara.quickpush.ui.store.model.request.MerchantInfoRequest
import com.meltara.quickpush.ui.store.model.request.MerchantUrlRequest
import com.meltara.quickpush.ui.store.model.request.SaveStoreInfoRequest
import com.meltara.quickpush.ui.store.model.request.ScanBindStoreRequest
import com.meltara.quickpush.ui.store.model.request.StoreCashierListRequest
import com.meltara.quickpush.ui.store.model.request.StoreInfoRequest
import com.meltara.quickpush.ui.store.model.request.StoreListRequest
import com.meltara.quickpush.ui.store.model.request.TerminalInfoRequest
import com.meltara.quickpush.ui.store.model.request.UnBindStoreCodeRequest
import com.meltara.quickpush.ui.store.model.request.UnBindTerminalRequest
import com.meltara.quickpush.ui.store.model.request.UploadStoreInfoRequest
import com.meltara.quickpush.ui.work.model.bean.ActivityPermissionBean
import com.meltara.quickpush.ui.work.model.bean.SearchMerchantBean
import com.meltara.quickpush.ui.work.model.bean.SearchStoreBean
import com.meltara.quickpush.ui.work.model.bean.StoreListBean
import com.meltara.quickpush.ui.work.model.bean.WaitListBean
import com.meltara.quickpush.ui.work.model.request.PageRequest
import com.meltara.quickpush.ui.work.model.request.SearchStoreRequest
import com.meltara.quickpush.ui.work.model.request.WaitPageRequest
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ApiService {
    //地址相关
    //获取地址省市区
    @POST("com.fshows.market.api.wechatecommerce.enlists.area.list")
    fun getStoreAddressList(@Body request: Default) : Observable<BaseResult<AddressBean>>
    //获取微信银行支行地区列表
    @POST("com.fshows.market.api.wechatecommerce.bank.area.list")
    fun getBankAddressList(@Body request: Default) : Observable<BaseResult<AddressBean>>
    //获取支付宝行业列表ID
    @POST("fshows.lifecircle.alipay.ant.shop.category.query")
    fun getAlipayShopCategories(@Body request: Default) : Observable<BaseResult<AddressBean>>
    //获取行业列表
    @POST("fshows.market.api.get.storecategorys")
    fun getStoreCategorys(@Body request: Default) : Observable<BaseResult<CategoryBean>>

    //用户相关接口
    //获取用户详情
    @POST("fshows.market.api.user.detail")
    fun userDetail(@Body request: Default) : Observable<BaseResult<UserBean>>
    //oss提交图片
    @PUT
    fun putOssImg(@Url url: String, @Body file: RequestBody): Completable
    //ip
    @GET("ip")
    fun getNetIp(): Observable<ResponseBody>

    //登录退出相关接口
    @POST("fshows.market.api.user.bind.quickpush")
    fun bindQuickPush(@Body request: BindRequest) : Observable<BaseResult<QuickPushLoginBean>>
    //修改密码
    @POST("fshows.market.api.user.password.update")
    fun updatePassword(@Body request: ChangePwdRequest) : Observable<BaseResult<QuickPushLoginBean>>
    //发送忘记密码时短信验证码
    @POST("fshows.market.api.smscode.send")
    fun sendForgetSmsCode(@Body request: ForgetSmsCodeRequest) : Observable<BaseResult<SendMessageResult>>
    //忘记密码
    @POST("fshows.market.api.user.password.forget")
    fun forgetPassword(@Body request: ForgetPwdRequest) : Observable<BaseResult<ForgetPasswordResult>>
    //登录
    @POST("fshows.market.api.user.login")
    fun login(@Body request: LoginRequest) : Observable<BaseResult<LoginBean>>
    //登出
    @POST("fshows.market.api.user.logout")
    fun logout(@Body request: Default) : Observable<BaseResult<QuickPushLoginBean>>
    //发送公共的短信验证码
    @POST("fshows.market.api.app.captcha.mobile.send")
    fun unBindDeviceSmsSend(@Body request: PublicSmsCodeRequest) : Observable<BaseResult<Default>>
    //修改默认密码
    @POST("fshows.market.api.user.defaultpwd.update")
    fun updateDefaultPassword(@Body request: UpdateDefaultPwdRequest) : Observable<BaseResult<QuickPushLoginBean>>
    //应用更新信息
    @POST("fshows.market.api.user.appUpdateInfo")
    fun updateInfo(@Body request: UpdateInfoRequest) : Observable<BaseResult<UpdateInfoBean>>

    //企业进件相关接口
    //企业进件-短信验证
    @POST("com.fshows.api.bankcard.settle.sms.code.verify")
    fun checkBankCardSms(@Body request: BankCardCheckSmsRequest) : Observable<BaseResult<Default>>
    //企业进件-进件数据保存
    @POST("com.fshows.api.bankcard.settle.data.save")
    fun saveBankCardEnterData(@Body request: BankCardEnterRequest) : Observable<BaseResult<Default>>
    //企业进件-提交进件数据
    @POST("com.fshows.api.bankcard.settle.data.commit")
    fun commitBankCardEnterData(@Body request: BankCardEnterRequest) : Observable<BaseResult<Default>>
    //企业进件-获取-通道签名协议链接
    @POST("com.fshows.api.bankcard.settle.protocol.url")
    fun getSignProtocolUrl(@Body request: BankCardProtocolRequest) : Observable<BaseResult<BankCardProtocolBean>>
    //企业进件-短信验证码
    @POST("com.fshows.api.bankcard.settle.sms.code.send")
    fun sendBankCardSms(@Body request: BankCardSendSmsRequest) : Observable<BaseResult<Default>>
    //企业进件-验证银行联行号有效性
    @POST("com.fshows.api.bankcard.settle.allinpay.bankcode.verify")
    fun checkCommunicationsBankCode(@Body request: CommunicationsBankCodeRequest) : Observable<BaseResult<CommunicationsBankCodeBean>>
    //企业进件-获取进件商户号列表
    @POST("com.fshows.api.bankcard.settle.merchant.list")
    fun getEnterMerchantList(@Body request: EnterMerchantListRequest) : Observable<BaseResult<EnterMerchantListBean>>
    //企业进件-进件数据查询
    @POST("com.fshows.api.bankcard.settle.data.query")
    fun queryEnterData(@Body request: QueryEnterDataRequest) : Observable<BaseResult<BankCardEnterRequest>>
    //企业进件-重签协议
    @POST("com.fshows.api.bankcard.settle.protocol.resign")
    fun resignProtocol(@Body request: QueryEnterDataRequest) : Observable<BaseResult<Default>>
    //企业进件-商户报备门店列表
    @POST("com.fshows.api.bankcard.settle.merchant.store.list")
    fun getStoreActivationList(@Body request: StoreActivationListRequest) : Observable<BaseResult<StoreActivationListBean>>
    //企业进件-商户门店激活
    @POST("com.fshows.api.bankcard.settle.merchant.store.active")
    fun activateBankCardStore(@Body request: MerchantStoreInfoRequest) : Observable<BaseResult<Default>>

    //商家助手接口
    //获取商家助手列表
    @POST("fshows.market.api.assistant.query.list")
    fun getBusinessAssList(@Body request: AssistantListRequest) : Observable<BaseResult<BusinessAssResponse>>
    //支付开通助手
    @POST("fshows.market.api.assistant.grant.open")
    fun openAssistant(@Body request: OpenAssistantRequst) : Observable<BaseResult<OpenAssistantResponse>>
    //支付成功查询
    @POST("fshows.market.api.assistant.grant.query.status")
    fun querySuccessPayStatus(@Body request: SuccessPayQueryRequest) : Observable<BaseResult<Default>>
    //商家助手权限判断
    @POST("fshows.market.api.assistant.authority")
    fun getAssistantAuthority(@Body request: Default) : Observable<BaseResult<AssistantAuthorityResponse>>
    //商家助手支付获取参数
    @POST("fshows.market.api.assistant.query.param")
    fun getAssistantQueryParam(@Body request: Default) : Observable<BaseResult<AssistantStatusResponse>>

    //线索相关接口
    //添加线索
    @POST("fshows.market.api.clue.add")
    fun addClue(@Body request: AddClueRequest) : Observable<BaseResult<Default>>
    //新增线索时间轴
    @POST("fshows.market.api.clue.visit.record.add")
    fun addVisit(@Body request: AddVisitRequest) : Observable<BaseResult<Default>>
    //线索详情
    @POST("fshows.market.api.clue.detail")
    fun getClueDetails(@Body request: ClueDetailsRequest) : Observable<BaseResult<ClueDetailsBean>>
    //线索门店信息详情
    @POST("fshows.market.api.clue.store.detail")
    fun getClueStoreDetail(@Body request: ClueStoreDetailRequest) : Observable<BaseResult<ClueStoreDetailBean>>
    //个人线索列表
    @POST("fshows.market.api.clue.private.sea.list")
    fun getBdClueList(@Body request: OneSelfClueListRequest) : Observable<BaseResult<OneSelfClueListBean>>
    //团队线索列表
    @POST("fshows.market.api.clue.team.private.sea.list")
    fun getTeamClueList(@Body request: TroopsClueRequest) : Observable<BaseResult<TroopsClueListBean>>
    //更新线索门店信息
    @POST("fshows.market.api.clue.store.update")
    fun updateClueStoreDetail(@Body request: UpdateClueStoreRequest) : Observable<BaseResult<Default>>
    //线索-时间抽列表
    @POST("fshows.market.api.clue.visit.record.list")
    fun getRecordList(@Body request: VisitRecordListRequest) : Observable<BaseResult<VisitRecordListBean>>
    //线索添加-所属产品相关
    @POST("fshows.market.api.clue.compete.category")
    fun getCompeteCategory(@Body request: Default) : Observable<BaseResult<ProductListBean>>
    //获取所属岗位信息
    @POST("fshows.market.api.clue.position")
    fun getCluePosition(@Body request: Default) : Observable<BaseResult<CluePostBean>>
    //获取行业列表搜索相关
    @POST("fshows.market.api.get.searchCategoryList")
    fun getSearchCategoryList(@Body request: Default) : Observable<BaseResult<CategoryBean>>
    //团队详情-团队成员
    @POST("fshows.market.api.clue.team.crem")
    fun getTeamCrew(@Body request: Default) : Observable<BaseResult<TeamMemberListBean>>
    //我的团队
    @POST("fshows.market.api.clue.team.board")
    fun getTeamBoard(@Body request: Default) : Observable<BaseResult<MyTeamDetailBean>>
    //新增记录-类型
    @POST("fshows.market.api.clue.visit.type")
    fun getVisitTypes(@Body request: Default) : Observable<BaseResult<VisitTypeBean>>

    //首页数据统计接口
    //每日交易详情
    @POST("fshows.market.api.home.data.day.detail")
    fun getHomeDataDayDetail(@Body request: Default) : Observable<BaseResult<TradeDataDetailBean>>
    //交易统计
    @POST("fshows.market.api.home.data.count")
    fun homeDataCount(@Body request: HomeDataCountRequest) : Observable<BaseResult<TradeDataBean>>
    //首页数据中心
    @POST("fshows.market.api.kpi.home.data")
    fun homeDataCenter(@Body request: StoreDataRequest) : Observable<BaseResult<DataCenterBean>>

    //硬件接单
    @POST("fshows.hardware.api.equipment.manage.stock.commit")
    fun acceptEquipment(@Body request: AcceptEquipmentRequest) : Observable<BaseResult<Default>>
    //硬件分配
    @POST("fshows.hardware.api.equipment.manage.distribute.commit")
    fun distributeCommit(@Body request: DistributeCommitRequest) : Observable<BaseResult<Default>>
    //获取扫码硬件的信息
    @POST("fshows.hardware.api.equipment.manage.sn.detail")
    fun getEquipmentCode(@Body request: EquipmentCodeRequest) : Observable<BaseResult<ScanEquipmentBean>>

    //获取订单列表信息
    @POST("fshows.hardware.api.equipment.manage.stock.order.list")
    fun getStockOrderList(@Body request: Default) : Observable<BaseResult<OrderListInfos>>
    //获取设备订单详情列表
    @POST("fshows.hardware.api.equipment.manage.stock.order.detail.list")
    fun getEquipmentOrder(@Body request: EquipmentOrderRequest) : Observable<BaseResult<OrderDetailListInfos>>
    //查询直接授权人员列表
    @POST("fshows.hardware.api.direct.grant.list")
    fun getDirectGrantList(@Body request: Default) : Observable<BaseResult<SelectPersonInfos>>
    //回收终端获取回收终端类型
    @POST("fshows.hardware.api.equipment.manage.back.stock.type.list")
    fun getRecycleTypeList(@Body request: Default) : Observable<BaseResult<RecycleTypeInfos>>
    //回收终端提交
    @POST("fshows.hardware.api.equipment.manage.back.stock.commit")
    fun recycleCommit(@Body request: RecycleCommitRequest) : Observable<BaseResult<RecycleCommitBean>>

    //硬件更换相关操作
    //更换相关操作
    @POST("com.fshows.hardware.api.equipment.replace")
    fun changeHardware(@Body request: ChangeHardwareRequest) : Observable<BaseResult<ChangeHardwareBean>>
    //根据绑定终端获取商家手机号
    @POST("com.fshows.hardware.api.store.merchant.mobile")
    fun getMerchantMobilePhoneNumber(@Body request: GetMerchantMobileRequest) : Observable<BaseResult<MerchantMobileBean>>
    //硬件接单
    @POST("com.fshows.hardware.api.equipment.receive")
    fun acceptHardware(@Body request: HardwareAcceptRequest) : Observable<BaseResult<Default>>
    //硬件拒单
    @POST("com.fshows.hardware.api.equipment.reject")
    fun refuseHardware(@Body request: HardwareAcceptRequest) : Observable<BaseResult<Default>>
    //硬件列表
    @POST("com.fshows.hardware.api.equipment.list")
    fun getHardwareList(@Body request: HardwareListRequest) : Observable<BaseResult<HardwareListBean>>
    //查询二维码绑定开放平台状态
    @POST("com.fshows.hardware.api.equipment.bind.open.platform.status")
    fun queryQrBindResult(@Body request: QrBindRequest) : Observable<BaseResult<QrBindBean>>
    //硬件解绑
    @POST("com.fshows.hardware.api.equipment.unbind")
    fun unbindHardware(@Body request: UnBindHardwareRequest) : Observable<BaseResult<Default>>
    //获取硬管助手未处理数量
    @POST("com.fshows.hardware.api.equipment.unhandled.count")
    fun getHardwareUnhandledCount(@Body request: Default) : Observable<BaseResult<HardwareManagerCountBean>>

    //主页获取相关接口
    //上传登录日志
    @POST("fshows.market.api.user.login.log")
    fun uploadLoginLog(@Body request: LoginLogRequest) : Observable<BaseResult<Default>>
    //商家信息列表
    @POST("fshows.market.api.merchant.manager.merchant.list")
    fun getMerchantList(@Body request: MerchantListRequest) : Observable<BaseResult<MerchantInfos>>
    //商户状态选项列表
    @POST("fshows.market.api.merchant.manager.merchant.status.option.list")
    fun getMerchantStatesInfos(@Body request: Default) : Observable<BaseResult<List<MerchantStatesBean>>>
    //成员选项列表
    @POST("fshows.market.api.merchant.manager.member.option.list")
    fun getMerchantMemberInfos(@Body request: Default) : Observable<BaseResult<List<MerchantMemberBean>>>
    //获取支付宝运营服务账号列表
    @POST("fshows.market.api.merchant.manager.merchant.alipay.operation.smid.list")
    fun getAntShopSmidList(@Body request: AntShopSmidListRequest) : Observable<BaseResult<AntShopSmidListBean>>
    //业务授权二次确认
    @POST("fshows.market.api.merchant.manager.merchant.authorization.confirm")
    fun checkAuthorizationConfirm(@Body request: AuthorizationConfirmRequest) : Observable<BaseResult<AuthorizationConfirmBean>>
    //短信验证并获取链接
    @POST("fshows.market.api.merchant.manager.merchant.authorization.create.qr.code")
    fun checkSmsAndCreateQr(@Body request: CheckBusinessRequest) : Observable<BaseResult<CheckBusinessBean>>
    //校园授权
    @POST("fshows.market.api.college.auth")
    fun collegeAuth(@Body request: CollegeAuthRequest) : Observable<BaseResult<Default>>
    //佣金详情
    @POST("fshows.market.api.agent.commission.detail")
    fun getCommissionDetail(@Body request: CommissionDetailRequest) : Observable<BaseResult<CommissionDetailBean>>
    //佣金费用类型列表
    @POST("fshows.market.api.agent.commission.fee.code")
    fun getCommissionFeeCodes(@Body request: Default) : Observable<BaseResult<FeeCodeListBean>>
    //佣金列表
    @POST("fshows.market.api.agent.commission.list.page")
    fun getCommissionList(@Body request: DragonflyBountyRequest) : Observable<BaseResult<CommissionListBean>>
    //商家详情基本信息(没有门店)
    @POST("fshows.market.api.merchant.manager.merchant.detail")
    fun getMerchantDetailInfo(@Body request: MerchantDetailInfoRequest) : Observable<BaseResult<MerchantDetailBean>>
    //商家门店分页详情
    @POST("fshows.market.api.merchant.manager.store.page.detail")
    fun getMerchantStoreDetailPage(@Body request: MerchantDetailInfoRequest) : Observable<BaseResult<MerchantDetailStoreInfo>>
    //商家门店信息详情
    @POST("fshows.market.api.merchant.manager.store.detail")
    fun getMerchantStore(@Body request: MerchantStoreInfoRequest) : Observable<BaseResult<StoreDetailBean>>
    //提现详情
    @POST("fshows.market.api.merchant.manager.withdraw.detail")
    fun getWithdrawDetail(@Body request: WithdrawDetailRequest) : Observable<BaseResult<WithdrawDetailBean>>
    //提现记录
    @POST("fshows.market.api.merchant.manager.withdraw.list")
    fun getWithdrawRecordList(@Body request: WithdrawRecordRequest) : Observable<BaseResult<WithdrawRecordInfos>>
    //查询支付宝经营授权结果
    @POST("fshows.market.api.merchant.manager.merchant.alipay.operation.resultquery")
    fun queryAlipayOperationResult(@Body request: MerchantDetailInfoRequest) : Observable<BaseResult<BizStatusBean>>
    //查询支付宝应用名和图片
    @POST("fshows.market.api.merchant.manager.merchant.alipay.operation.qrcodequery")
    fun queryAlipayOperationQrCode(@Body request: MerchantDetailInfoRequest) : Observable<BaseResult<AlipayOperationAuthBean>>
    //开户获取相关接口
    @POST("fshows.market.api.bind.card.query")
    fun bindCardQuery(@Body request: BankInfoRequest) : Observable<BaseResult<BankInfoBean>>
    //获取所有的银行信息
    @POST("fshows.market.api.getall.bank")
    fun getBankList(@Body request: BankSearchRequest) : Observable<BaseResult<BankInfo>>
    //绑定银行卡协议接囗
    @POST("fshows.market.api.protocols.bindcardprotocol")
    fun bindCardAgreement(@Body request: BindCardAgreementRequest) : Observable<BaseResult<BindProtocolBean>>
    //绑卡验证查询接囗
    @POST("fshows.market.api.openaccount.bindcard.verify.query")
    fun bindCardVerifyQuery(@Body request: BindCardVerifyRequest) : Observable<BaseResult<BindCardVerifyBean>>
    //创建商户
    @POST("fshows.market.api.openaccount.merchant.create")
    fun createMerchant(@Body request: CreateRequest) : Observable<BaseResult<MerchantCreateBean>>
    //商户进件
    @POST("fshows.market.api.openaccount.merchant.enter")
    fun enterMerchant(@Body request: FeeRequest) : Observable<BaseResult<StoreStatusBean>>
    //四元素验证
    @POST("fshows.market.api.openaccount.bindcard.verify.fourelements")
    fun verifyFourElements(@Body request: FourVerifyRequest) : Observable<BaseResult<FourStartBean>>
    //查询身份信息状态
    @POST("fshows.market.api.identity.query")
    fun getIdentityStates(@Body request: IdentityStatusRequest) : Observable<BaseResult<IdentityQueryStatusBean>>
    //查询ocr银行卡信息
    @POST("fshows.market.api.aliyunocr.bankcard")
    fun ocrBank(@Body request: OcrBankRequest) : Observable<BaseResult<OcrBankInfoBean>>
    //查询身份证信息
    @POST("fshows.market.api.aliyunocr.idcard")
    fun ocrId(@Body request: OcrIdRequest) : Observable<BaseResult<OcrSfzBean>>
    //查询营业信息
    @POST("fshows.market.api.aliyunocr.license")
    fun ocrLicense(@Body request: OcrLicenseRequest) : Observable<BaseResult<OcrLicenseBean>>
    //查询商家开户状态
    @POST("fshows.market.api.openaccount.status.query")
    fun queryOpenStatus(@Body request: OpenQueryRequest) : Observable<BaseResult<OpenStepBean>>
    //获取oss 上传url
    @POST("fshows.market.api.aliyunoss.upload.url")
    fun getOssUrl(@Body request: OssRequest) : Observable<BaseResult<OssUrlBean>>
    //商户预创建
    @POST("fshows.market.api.openaccount.merchant.precreate")
    fun precreate(@Body request: PrecreateRequest) : Observable<BaseResult<SendMsgResultBean>>
    //保存绑定银行卡信息
    @POST("fshows.market.api.openaccount.bindcard.save")
    fun saveBindCard(@Body request: SaveBindCardRequest) : Observable<BaseResult<Default>>
    //提交身份证信息
    @POST("fshows.market.api.openaccount.identity.commit")
    fun commitIdentity(@Body request: SaveIdentifyRequest) : Observable<BaseResult<IdentityCommitStatusBean>>
    //小额绑卡验证接囗
    @POST("fshows.market.api.openaccount.bindcard.verify.smallamount")
    fun verifySmallAmount(@Body request: SmallVerifyRequest) : Observable<BaseResult<SmallVerifyBean>>
    //小额打款预验证
    @POST("fshows.market.api.openaccount.bindcard.preverify.smallamount")
    fun smallAmountVerify(@Body request: SmallaMountVerifyRequest) : Observable<BaseResult<SmallMountVerifyBean>>
    /**
     * This call posts to exactly the same path as the smallAmountVerify above and parses the same
     * SmallMountVerifyBean reply. Only the request class differs, so anything that tells the two
     * calls apart is in the body fields of SmallaVerifyQyRequest. Keep the two paths identical
     * unless both are meant to move. Both replies go through one bean, so a field change in
     * SmallMountVerifyBean affects both pre-verification flows.
     */
    @POST("fshows.market.api.openaccount.bindcard.preverify.smallamount")
    fun smallAmountVerify(@Body request: SmallaVerifyQyRequest) : Observable<BaseResult<SmallMountVerifyBean>>
    //发送开户短信验证码
    @POST("fshows.market.api.openaccount.smscode.send")
    fun sendOpenSmsCode(@Body request: SmsCodeRequest) : Observable<BaseResult<SendMsgResultBean>>
    //校验短信验证码正确性
    @POST("fshows.market.api.openaccount.smscode.verify")
    fun verifyOpenSmsCode(@Body request: SmsVerifyRequest) : Observable<BaseResult<Default>>
    //获取银联行信息
    @POST("fshows.market.api.search.bankunionpay")
    fun getUnionBankList(@Body request: TallBankRequest) : Observable<BaseResult<UnionBankInfoBean>>
    //更新营业执照图片或者法人身份证图片
    @POST("fshows.market.api.bind.card.update.permitpic")
    fun updatePermitpic(@Body request: UpdatePermitpicRequest) : Observable<BaseResult<Default>>
    //获取微信的分行信息
    @POST("com.fshows.market.api.wechatecommerce.branchbank.list")
    fun getBankListForWechatBill(@Body request: WeChatBillRequest) : Observable<BaseResult<UnionBankInfoBean>>

    //收银机获取相关
    //绑定门店二维码
    @POST("com.fshows.hardware.api.store.qrcode.bind")
    fun bindShopCode(@Body request: BindShopCodeRequest) : Observable<BaseResult<Default>>
    //扫码获取硬件信息
    @POST("com.fshows.hardware.api.qrcode.scan")
    fun scanInfo(@Body request: GetScanInfoRequest) : Observable<BaseResult<GetScanInfoBean>>
    //查询二维码信息
    @POST("com.fshows.hardware.api.store.qrcode.bind.info")
    fun storeCodeBindInfo(@Body request: GetScanRequest) : Observable<BaseResult<StoreCodeBindInfoBean>>
    //绑定信息
    @POST("com.fshows.hardware.api.equipment.bind")
    fun hardwareBind(@Body request: HardwareBindRequest) : Observable<BaseResult<HardwareBindBean>>
    //查询终端详情
    @POST("com.fshows.hardware.api.equipment.detail")
    fun queryHardwareDetail(@Body request: QueryHardwareDetailRequest) : Observable<BaseResult<HardwareDetailBean>>
    //获取选择门店列表
    @POST("com.fshows.hardware.api.store.list")
    fun hardwareBindStore(@Body request: SelectStoreListRequest) : Observable<BaseResult<SelectStoreListBean>>
    //获取门店二维码信息
    @POST("com.fshows.hardware.api.store.qrcode.config.info")
    fun getStoreCodeConfigureInfo(@Body request: StoreCodeConfigureRequest) : Observable<BaseResult<StoreCodeConfigureBean>>

    //校园获取相关设备信息接口
    //终端绑定员工
    @POST("com.fshows.college.hardware.api.change.employee")
    fun bindCashierCollegeHardware(@Body request: BindCashierCollegeHardwareRequest) : Observable<BaseResult<Default>>
    //硬件解绑
    @POST("com.fshows.college.hardware.api.equipment.unbind")
    fun hardwareUnbind(@Body request: HardwareUnbindRequest) : Observable<BaseResult<Default>>
    //获取支付二维码
    @POST("com.fshows.lifecircle.college.hardware.payparameters")
    fun getPayQrCode(@Body request: PayQrCodeRequest) : Observable<BaseResult<PayQrCodeBean>>
    //硬件绑定
    @POST("com.fshows.college.hardware.api.equipment.bind")
    fun relevanceHardware(@Body request: RelevanceHardwareRequest) : Observable<BaseResult<Default>>
    //门店硬件详情
    @POST("com.fshows.college.hardware.api.store.equipment.detail.list")
    fun getHardwareDetail(@Body request: StoreHardwareDetailRequest) : Observable<BaseResult<StoreHardwareList>>
    //获取wifi二维码
    @POST("com.fshows.lifecircle.college.hardware.wifiqrcode")
    fun getWifiQrCode(@Body request: WifiQrRequest) : Observable<BaseResult<WifiQrBean>>
    //终端绑定收银员
    @POST("com.fshows.hardware.api.equipment.bind.cashier")
    fun terminalBindCashier(@Body request: BindCashierRequest) : Observable<BaseResult<Default>>
    //绑定或者解绑员工
    @POST("com.fshows.hardware.api.store.qrcode.config.cashier.bind")
    fun bindCashierStoreQrcodeConfig(@Body request: BindCashoerStoreCodeRequest) : Observable<BaseResult<Default>>

    //物联网相关接口
    @POST("fshows.market.api.dragonfly.iot.bind")
    fun bindIotDevice(@Body request: BindIotDeviceRequest) : Observable<BaseResult<IotBindDeviceBean>>
    @POST("com.fshows.hardware.api.store.equipment.list")
    fun deviceInfoList(@Body request: DeviceInfoRequest) : Observable<BaseResult<DeviceInfoListBean>>
    /**
     * The request is a DragflyShopListRequest and the reply is parsed as
     * IotBindChooseStoreListBean. Both types are specific to this call, so a field change in
     * either affects only this endpoint. For a body-typed Observable from Retrofit, one HTTP
     * exchange gives at most one emission and then completion. Disposing the subscription before
     * the reply arrives cancels the underlying call. Which thread the request runs on depends on
     * how the call adapter is set up and on any subscribeOn at the call site, not on this
     * declaration.
     */
    @POST("fshows.market.api.dragonfly.shop.list")
    fun getDragonflyShopList(@Body request: DragflyShopListRequest) : Observable<BaseResult<IotBindChooseStoreListBean>>
    /**
     * The reply type parameter is Default, so the only information the caller gets back is what
     * BaseResult itself carries. Because the Observable is cold, every resubscription, including
     * one made by retry or repeat operators, sends this POST again. For a call that changes server
     * state, a retry after a timeout can therefore submit the same EscapeBillRequest twice. Any
     * such retry should be decided at the call site with that in mind.
     */
    @POST("fshows.market.api.store.escape.bill")
    fun escapeBill(@Body request: EscapeBillRequest) : Observable<BaseResult<Default>>
    //删除未提交商户
    @POST("fshows.market.api.unsubmit.merchant.del")
    fun delMerchant(@Body request: MerchantInfoRequest) : Observable<BaseResult<Default>>
    //获取跳转链接
    @POST("fshows.market.api.merchant.url")
    fun getMerchantQrUrl(@Body request: MerchantUrlRequest) : Observable<BaseResult<MerchantUrlBean>>
    //保存门店基本信息
    @POST("fshows.market.api.openaccount.store.save")
    fun saveStoreInfo(@Body request: SaveStoreInfoRequest) : Observable<BaseResult<Default>>
    //门店绑定二维码
    @POST("fshows.market.api.store.qrcode.bind")
    fun scanBindStore(@Body request: ScanBindStoreRequest) : Observable<BaseResult<Default>>
    //门店二维码收银员列表
    @POST("com.fshows.hardware.api.store.qrcode.config.cashier.list")
    fun getStoreCashierList(@Body request: StoreCashierListRequest) : Observable<BaseResult<StoreCashierListBean>>
    //获取门店信息
    @POST("fshows.market.api.store.query")
    fun getStoreInfo(@Body request: StoreInfoRequest) : Observable<BaseResult<StoreInfoBean>>
    //获取门店列表
    @POST("fshows.market.api.store.list")
    fun getStoreList(@Body request: StoreListRequest) : Observable<BaseResult<WaitListBean>>
    //获取绑定终端信息
    @POST("com.fshows.hardware.api.terminal.list")
    fun terminalInfoList(@Body request: TerminalInfoRequest) : Observable<BaseResult<TerminalInfoListBean>>
    //解除二维码和门店的绑定
    @POST("com.fshows.hardware.api.store.qrcode.unbind")
    fun unBindingStoreQrCode(@Body request: UnBindStoreCodeRequest) : Observable<BaseResult<Default>>
    //硬件解绑
    @POST("com.fshows.hardware.api.equipment.unbind")
    fun unBindingTerminalInfo(@Body request: UnBindTerminalRequest) : Observable<BaseResult<Default>>
    //提交门店基本信息
    @POST("fshows.market.api.openaccount.store.commit")
    fun uploadStoreInfo(@Body request: UploadStoreInfoRequest) : Observable<BaseResult<Default>>

    //工作台接口
    //获取门店列表
    @POST("fshows.market.api.store.list")
    fun getPagedStoreList(@Body request: PageRequest) : Observable<BaseResult<WaitListBean>>
    //工作台商户搜索
    @POST("fshows.market.api.workbench.merchant.search")
    fun searchMerchant(@Body request: SearchStoreRequest) : Observable<BaseResult<SearchMerchantBean>>
    //工作台门店搜索
    @POST("fshows.market.api.workbench.store.search")
    fun searchStoreWorkbench(@Body request: SearchStoreRequest) : Observable<BaseResult<SearchStoreBean>>
    //未提交商户列表
    @POST("fshows.market.api.unsubmit.merchant.list")
    fun unsubmitMerchantList(@Body request: WaitPageRequest) : Observable<BaseResult<StoreListBean>>

    //其他接口
    //获取地址二级列表
    @POST("fshows.market.api.getall.paaddress")
    fun getPaAddress(@Body request: Default) : Observable<BaseResult<AddressBean>>
    //获取微信银行列表
    @POST("com.fshows.market.api.wechatecommerce.bank.list")
    fun getWechatBankList(@Body request: BankSearchRequest) : Observable<BaseResult<BankInfo>>
    //保存身份证信息
    @POST("fshows.market.api.openaccount.identity.save")
    fun saveIdentity(@Body request: SaveIdentifyRequest) : Observable<BaseResult<Default>>
    //查询商户信息
    @POST("fshows.market.api.merchant.query")
    fun queryMerchant(@Body request: MerchantInfoRequest) : Observable<BaseResult<MerchantInfoBean>>
    //获取高德编码
    @POST("fshows.market.api.get.gaodecode")
    fun getGaodeCode(@Body request: Default) : Observable<BaseResult<AddressBean>>
    //获取微信编码
    @POST("fshows.market.api.get.wechatcode")
    fun getWechatCode(@Body request: Default) : Observable<BaseResult<AddressBean>>

    //活动获取相关接口
    //活动入口权限
    @POST("fshows.market.api.entry.permission")
    fun getEntryPermission(@Body request: Default) : Observable<BaseResult<ActivityPermissionBean>>

    //四元素预验证
    @POST("fshows.market.api.openaccount.bindcard.preverify.fourelements")
    fun fourelementsStart(@Body request: SmallaMountVerifyRequest) : Observable<BaseResult<FourStartBean>>
    //获取上传oss路径
    @POST("fshows.market.api.aliyunoss.newoasis.blue.upload.url")
    fun getNewOssUploadUrl(@Body request: OssRequest) : Observable<BaseResult<OssUrlBean>>
    //提交身份证信息(直连)
    @POST("fshows.market.api.openaccount.identity.commit.direct")
    fun commitIdentityDirect(@Body request: SaveIdentifyRequest) : Observable<BaseResult<IdentityCommitStatusBean>>
    //查询身份信息状态(直连)
    @POST("fshows.market.api.identity.query.direct")
    fun getIdentityDirectStates(@Body request: IdentityStatusRequest) : Observable<BaseResult<IdentityQueryStatusBean>>
    //查询绑卡信息(直连)
    @POST("fshows.market.api.bind.card.query.direct")
    fun queryBindCardDirect(@Body request: BankInfoRequest) : Observable<BaseResult<BankInfoBean>>
    //获取商户费率接口
    @POST("fshows.market.api.openaccount.merchantfee.query")
    fun getMerchantFeeInfo(@Body request: MerchantInfoRequest) : Observable<BaseResult<FeeBean>>
    //保存商户费率接口
    @POST("fshows.market.api.openaccount.merchantfee.save")
    fun saveMerchantFee(@Body request: FeeRequest) : Observable<BaseResult<Default>>
    //企业进件-银行列表
    @POST("com.fshows.api.bankcard.settle.bank.list")
    fun getBankListForSettle(@Body request: BankSearchRequest) : Observable<BaseResult<BankInfo>>
    //企业进件-支行地区列表
    @POST("com.fshows.api.bankcard.settle.branch.bank.area.list")
    fun getBranchBankAreaList(@Body request: Default) : Observable<BaseResult<AddressBean>>
    //企业进件-支行列表
    @POST("com.fshows.api.bankcard.settle.branch.bank.list")
    fun getBranchBankList(@Body request: TallBankRequest) : Observable<BaseResult<UnionBankInfoBean>>
    //企业进件-行业类目列表
    @POST("com.fshows.api.bankcard.settle.category.list")
    fun getSettleCategoryList(@Body request: Default) : Observable<BaseResult<CategoryBean>>
    //企业进件-资金数据列表
    @POST("com.fshows.api.bankcard.settle.capital.list")
    fun getCapitalList(@Body request: Default) : Observable<BaseResult<CapitalDataBean>>
    //企业进件-地区列表
    @POST("com.fshows.api.bankcard.settle.area.list")
    fun getSettleAreaList(@Body request: Default) : Observable<BaseResult<AddressBean>>
    //更新银行卡图片
    @POST("fshows.market.api.bind.card.update.cardpic")
    fun updateCardPic(@Body request: UpdatePermitpicRequest) : Observable<BaseResult<Default>>

    //发送登录验证码
    @POST("fshows.market.api.sms.login.send")
    fun sendLoginSmsCode(@Body request: SmsCodeRequest) : Observable<BaseResult<SendMsgResultBean>>
    //校验登录验证码
    @POST("fshows.market.api.sms.login.verify")
    fun verifyLoginSmsCode(@Body request: SmsVerifyRequest) : Observable<BaseResult<Default>>
    //企业进件-费率范围
    @POST("com.fshows.api.bankcard.settle.rate.fee.range")
    fun getRateFeeRange(@Body request: Default) : Observable<BaseResult<EnterFeeBean>>
}
