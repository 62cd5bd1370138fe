/*
 * Turns an Android layout resource id plus its inflated root view into a new ViewDataBinding for
 * that layout. A static SparseIntArray maps each R.layout id to a code from 1 to 183.
 * getDataBinder looks up the code, requires the view to carry a tag, and uses (code - 1) / 50 to
 * pick one of four private methods. That method checks the tag against the one string allowed for
 * the code, then builds the matching binding class or throws IllegalArgumentException. Unknown ids
 * give null, the View[] overload never builds a binding, and collectDependencies names one further
 * mapper.
 */
package com.meltara.quickpush;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.databinding.ActivityBindStoreListBindingImpl;
import com.meltara.quickpush.databinding.ActivityBusinessAssistantBindingImpl;
import com.meltara.quickpush.databinding.ActivityCalendarBindingImpl;
import com.meltara.quickpush.databinding.ActivityCameraBindingImpl;
import com.meltara.quickpush.databinding.PasswordInputBinding;
import com.meltara.quickpush.databinding.ActivityCategoryBindingImpl;
import com.meltara.quickpush.databinding.DualViewStubBinding;
import com.meltara.quickpush.databinding.ModifyPasswordBinding;
import com.meltara.quickpush.databinding.SmsCodeBinding;
import com.meltara.quickpush.databinding.FrameBinding;
import com.meltara.quickpush.databinding.ActivityClueDetailsBindingImpl;
import com.meltara.quickpush.databinding.ActivityClueStoreDetailBindingImpl;
import com.meltara.quickpush.databinding.ClueContactBinding;
import com.meltara.quickpush.databinding.ClueStoreEditBinding;
import com.meltara.quickpush.databinding.AddHardwareBinding;
import com.meltara.quickpush.databinding.ActivityClueStoreSearchBindingImpl;
import com.meltara.quickpush.databinding.DistributeEquipmentBinding;
import com.meltara.quickpush.databinding.DownloadAppBinding;
import com.meltara.quickpush.databinding.ActivityDragonflyBountyBindingImpl;
import com.meltara.quickpush.databinding.ActivityDragonflyBountyDeatilBindingImpl;
import com.meltara.quickpush.databinding.RecyclerRefreshBindingImpl;
import com.meltara.quickpush.databinding.ActivityEquipmentManageBindingImpl;
import com.meltara.quickpush.databinding.OrderCountBindingImpl;
import com.meltara.quickpush.databinding.ActivityForgetPwdBindingImpl;
import com.meltara.quickpush.databinding.TabPagerBindingImpl;
import com.meltara.quickpush.databinding.ActivityGuideClueBindingImpl;
import com.meltara.quickpush.databinding.ActivityGuideEnterBindingImpl;
import com.meltara.quickpush.databinding.ConstraintLayoutBinding;
import com.meltara.quickpush.databinding.ScanHardwareInfoBinding;
import com.meltara.quickpush.databinding.ActivityHardwareCodeBindingImpl;
import com.meltara.quickpush.databinding.HardwareDetailBinding;
import com.meltara.quickpush.databinding.ActivityHardwareManagerBindingImpl;
import com.meltara.quickpush.databinding.ActivityHardwarePayBindingImpl;
import com.meltara.quickpush.databinding.WebViewBinding;
import com.meltara.quickpush.databinding.ActivityIotBindChooseStoreListBindingImpl;
import com.meltara.quickpush.databinding.ActivityLeaseHardwareBindingImpl;
import com.meltara.quickpush.databinding.ActivityLoginBindingImpl;
import com.meltara.quickpush.databinding.ActivityBindQuickBindingImpl;
import com.meltara.quickpush.databinding.ActivityMainBindingImpl;
import com.meltara.quickpush.databinding.TabPagerBinding2;
import com.meltara.quickpush.databinding.ActivityMerchantDeviceBindingImpl;
import com.meltara.quickpush.databinding.ActivityMerchantSearchBindingImpl;
import com.meltara.quickpush.databinding.ActivityMerchantStoreInfoBindingImpl;
import com.meltara.quickpush.databinding.UserInfoBinding;
import com.meltara.quickpush.databinding.TeamDetailBinding;
import com.meltara.quickpush.databinding.ActivityOpenAccountBindingImpl;
import com.meltara.quickpush.databinding.ButtonsBinding;
import com.meltara.quickpush.databinding.BankCardEnterBinding2;
import com.meltara.quickpush.databinding.ActivityOpenBankCardEnterBindingImpl;
import com.meltara.quickpush.databinding.StepSelectBinding;
import com.meltara.quickpush.databinding.OrderStatusBinding;
import com.meltara.quickpush.databinding.PayTypeBinding;
import com.meltara.quickpush.databinding.ActivityPhotoPreviewBindingImpl;
import com.meltara.quickpush.databinding.ActivityPhotoSimpleBindingImpl;
import com.meltara.quickpush.databinding.ProductListBinding;
import com.meltara.quickpush.databinding.ScanQrCodeBindingImpl;
import com.meltara.quickpush.databinding.ActivitySaleHardwareBindingImpl;
import com.meltara.quickpush.databinding.SchoolHardwareBindingImpl;
import com.meltara.quickpush.databinding.SearchBindingImpl;
import com.meltara.quickpush.databinding.ActivitySearchBindStoreBindingImpl;
import com.meltara.quickpush.databinding.ActivitySearchBusinessAssisBindingImpl;
import com.meltara.quickpush.databinding.ActivitySearchMoreBindingImpl;
import com.meltara.quickpush.databinding.ConstraintRecyclerRefreshBinding;
import com.meltara.quickpush.databinding.ConstraintRecyclerBinding;
import com.meltara.quickpush.databinding.ActivitySelectedStoreBindingImpl;
import com.meltara.quickpush.databinding.ShopDetailClickBinding;
import com.meltara.quickpush.databinding.ActivityShopCodeBindingImpl;
import com.meltara.quickpush.databinding.ActivitySplashBindingImpl;
import com.meltara.quickpush.databinding.ActivityAddVisitBindingImpl;
import com.meltara.quickpush.databinding.ActivityStoreActivationBindingImpl;
import com.meltara.quickpush.databinding.ActivityStoreActivationSearchBindingImpl;
import com.meltara.quickpush.databinding.ViewPagerLayoutBinding;
import com.meltara.quickpush.databinding.ActivityStoreAddressBindingImpl;
import com.meltara.quickpush.databinding.ActivityStoreAuditBindingImpl;
import com.meltara.quickpush.databinding.ActivityStoreChooseCashierBindingImpl;
import com.meltara.quickpush.databinding.ActivityStoreCodeConfigureBindingImpl;
import com.meltara.quickpush.databinding.ActivityStoreDetailsBindingImpl;
import com.meltara.quickpush.databinding.ActivityStoreHardwareDetailBindingImpl;
import com.meltara.quickpush.databinding.ActivityThreeHtml5BindingImpl;
import com.meltara.quickpush.databinding.ActivityUnbindHardwareBindingImpl;
import com.meltara.quickpush.databinding.ActivityUpdateInitialPasswordBindingImpl;
import com.meltara.quickpush.databinding.ActivityVisitRecordBindingImpl;
import com.meltara.quickpush.databinding.WifiConfigBindingImpl;
import com.meltara.quickpush.databinding.ActivityWifiQrBindingImpl;
import com.meltara.quickpush.databinding.WithdrawDetailBindingImpl;
import com.meltara.quickpush.databinding.ActivityWithdrawRecordBindingImpl;
import com.meltara.quickpush.databinding.BuyAssistantBindingImpl;
import com.meltara.quickpush.databinding.BusinessAssistantDetailBinding;
import com.meltara.quickpush.databinding.BankCardEnterBinding4;
import com.meltara.quickpush.databinding.BankCardEnterPartImplBinding;
import com.meltara.quickpush.databinding.FragmentBankCardEnterOtherSettingBindingImpl;
import com.meltara.quickpush.databinding.FragmentBdmMerchantBindingImpl;
import com.meltara.quickpush.databinding.FragmentBdmTroopsClueBindingImpl;
import com.meltara.quickpush.databinding.FragmentClueBdBindingImpl;
import com.meltara.quickpush.databinding.FragmentClueBdmBindingImpl;
import com.meltara.quickpush.databinding.AgentOperationAuthBinding;
import com.meltara.quickpush.databinding.FragmentDataCenterBindingImpl;
import com.meltara.quickpush.databinding.FragmentDeviceInfoBindingImpl;
import com.meltara.quickpush.databinding.AuditListBinding;
import com.meltara.quickpush.databinding.AuditPassListBinding;
import com.meltara.quickpush.databinding.FragmentHtmlListBindingImpl;
import com.meltara.quickpush.databinding.FragmentMerchantDetailInfoBindingImpl;
import com.meltara.quickpush.databinding.FragmentMerchantInfoBindingImpl;
import com.meltara.quickpush.databinding.FragmentMineBindingImpl;
import com.meltara.quickpush.databinding.FragmentMyDataBindingImpl;
import com.meltara.quickpush.databinding.FragmentOneselfClueNewBindingImpl;
import com.meltara.quickpush.databinding.FragmentOnselfClueBindingImpl;
import com.meltara.quickpush.databinding.AuthTypeBindingImpl;
import com.meltara.quickpush.databinding.ViewStubsBindingImpl;
import com.meltara.quickpush.databinding.CardBindBindingImpl;
import com.meltara.quickpush.databinding.CardUploadBindingImpl;
import com.meltara.quickpush.databinding.FeeSettingBindingImpl;
import com.meltara.quickpush.databinding.FragmentStepNameBindingImpl;
import com.meltara.quickpush.databinding.StoreInfoBinding;
import com.meltara.quickpush.databinding.StoreDetailBinding3;
import com.meltara.quickpush.databinding.StoreInfoBindingImpl2;
import com.meltara.quickpush.databinding.FragmentTerminalInfoBindingImpl;
import com.meltara.quickpush.databinding.FragmentTradeDataBindingImpl;
import com.meltara.quickpush.databinding.LicenseInfoBinding;
import com.meltara.quickpush.databinding.StoreInfoBinding3;
import com.meltara.quickpush.databinding.InclueOtherStoreCodeBindingImpl;
import com.meltara.quickpush.databinding.InclueWindManageLayoutBindingImpl;
import com.meltara.quickpush.databinding.ActivityAlipayOperationAuthorizationBindingImpl;
import com.meltara.quickpush.databinding.ItemAcceptContentBindingImpl;
import com.meltara.quickpush.databinding.ItemAcceptFootBindingImpl;
import com.meltara.quickpush.databinding.ItemAcceptHeadBindingImpl;
import com.meltara.quickpush.databinding.ItemAlipayOperationAuthorizationListBindingImpl;
import com.meltara.quickpush.databinding.ItemAssistantStoreOpenBindingImpl;
import com.meltara.quickpush.databinding.ItemBankCardEnterBindingImpl;
import com.meltara.quickpush.databinding.ClueItemBinding;
import com.meltara.quickpush.databinding.MerchantListItemBindingImpl;
import com.meltara.quickpush.databinding.ItemBindStoreAdaperBindingImpl;
import com.meltara.quickpush.databinding.SimpleLayoutBindingImpl;
import com.meltara.quickpush.databinding.HardwareItemBindingImpl;
import com.meltara.quickpush.databinding.CalendarItemBindingImpl;
import com.meltara.quickpush.databinding.ItemCategoryListBindingImpl;
import com.meltara.quickpush.databinding.ItemCategorySublistBindingImpl;
import com.meltara.quickpush.databinding.ProductBinding;
import com.meltara.quickpush.databinding.ActivityStoreBinding;
import com.meltara.quickpush.databinding.StockStoreBinding;
import com.meltara.quickpush.databinding.LossStoreBinding;
import com.meltara.quickpush.databinding.DataCenterSweepOrderBinding;
import com.meltara.quickpush.databinding.ItemDeviceInfoBindingImpl;
import com.meltara.quickpush.databinding.ScanEquipmentItemBinding;
import com.meltara.quickpush.databinding.DragonflyBountyItemBinding;
import com.meltara.quickpush.databinding.EquipmentDetailBinding2;
import com.meltara.quickpush.databinding.AcceptEquipmentItemBinding;
import com.meltara.quickpush.databinding.ItemFeedAdaperBindingImpl;
import com.meltara.quickpush.databinding.SearchStoreItemBinding;
import com.meltara.quickpush.databinding.AmountBankItemBinding;
import com.meltara.quickpush.databinding.IotBindChooseStoreItemBinding;
import com.meltara.quickpush.databinding.LeaseHardwareItemBinding;
import com.meltara.quickpush.databinding.ItemMerchantAdapterBindingImpl;
import com.meltara.quickpush.databinding.MyTeamDetailBindingImpl;
import com.meltara.quickpush.databinding.StoreItemBindingImpl2;
import com.meltara.quickpush.databinding.ItemOpenWaitAdapterHomeBindingImpl;
import com.meltara.quickpush.databinding.ProductBindingImpl;
import com.meltara.quickpush.databinding.ItemProductContentBindingImpl;
import com.meltara.quickpush.databinding.ProductCategoryBindingImpl;
import com.meltara.quickpush.databinding.ItemProductTitleBindingImpl;
import com.meltara.quickpush.databinding.ItemRemarksPicBindingImpl;
import com.meltara.quickpush.databinding.HardwareSaleBindingImpl;
import com.meltara.quickpush.databinding.SelectPersonBindingImpl;
import com.meltara.quickpush.databinding.ItemStoreActivationBindingImpl;
import com.meltara.quickpush.databinding.SearchStoreItemBinding2;
import com.meltara.quickpush.databinding.CashierItemBinding;
import com.meltara.quickpush.databinding.ItemStoreDetailInfoBindingImpl;
import com.meltara.quickpush.databinding.ItemStoreHardwareDetailBindingImpl;
import com.meltara.quickpush.databinding.SimpleLayoutBinding2;
import com.meltara.quickpush.databinding.ItemTeamMemberListBindingImpl;
import com.meltara.quickpush.databinding.ItemTerminalEscapingOrderViewBindingImpl;
import com.meltara.quickpush.databinding.ItemTerminalInfoViewBindingImpl;
import com.meltara.quickpush.databinding.ItemUnbindHardwareBindingImpl;
import com.meltara.quickpush.databinding.ItemVisitRecordBindingImpl;
import com.meltara.quickpush.databinding.WithdrawRecordBindingImpl;
import com.meltara.quickpush.databinding.CardAuthPersonBindingImpl;
import com.meltara.quickpush.databinding.AuthorizationBindingImpl;
import com.meltara.quickpush.databinding.StoreDetailBinding5;
import com.meltara.quickpush.databinding.ActivityBankCardEnterBindingImpl;
import com.meltara.quickpush.databinding.BankCardEnterBinding7;
import com.meltara.quickpush.databinding.PhoneBindBinding;
import com.meltara.quickpush.databinding.ActivityBankSelectBindingImpl;
import com.meltara.quickpush.databinding.ViewStubBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has no instance fields, so its only state is the static code table. The static block
 * fills that table once when the class is initialized, and every instance reads it afterwards.
 * Adding a layout takes three matching edits: a put in the static block, a case in the group
 * method chosen by (code - 1) / 50, and the exact tag string inside that case. If any one of them
 * is missing, the lookup returns null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to internal layout codes (1..183)
    private static final SparseIntArray layoutCodes = new SparseIntArray(183);

    /**
     * Serves codes 1 to 50, the block where (code - 1) / 50 is 0. The parameter i is the code read
     * from the table, not the resource id. For each code in range it compares the tag with one
     * fixed string and returns a new binding built from component and view, or throws. Example:
     * code 16 with tag "layout/activity_calendar_0" returns a new ActivityCalendarBindingImpl.
     */
    private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int i, Object tag) {
        // The switch dispatches on the code alone, and the tag plays no part in choosing the case.
        // A view tagged for a different layout still reaches the case for the layout id the caller
        // passed, and the string test inside that case rejects it.
        switch (i) {
            // Code 1 is the value the static block stores for R.layout.activity_add_clue. This
            // case runs only when getDataBinder received that layout id.
            case 1:
                // The literal sits on the left of equals, so the test works for any tag object. A
                // tag that is not a String, such as an Integer, compares unequal instead of
                // failing, and the case then throws with that object's string form.
                if ("layout/activity_add_clue_0".equals(tag)) {
                    // The constructor runs only after the tag has matched. A rejected view never
                    // has a binding object created for it, so nothing is built before the
                    // exception.
                    return new ClueStoreEditBinding(component, view);
                }
                // The message gives the layout name without the "layout/" prefix and the "_0"
                // suffix, then adds the received tag by string concatenation. Example: a view
                // tagged "layout/activity_login_0" that arrives under code 1 reports "The tag for
                // activity_add_clue is invalid. Received: layout/activity_login_0".
                throw new IllegalArgumentException("The tag for activity_add_clue is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_add_relation_hardware_0".equals(tag)) {
                    return new AddHardwareBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_add_relation_hardware is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_add_visit_0".equals(tag)) {
                    return new ActivityAddVisitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_visit is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_agent_operation_auth_0".equals(tag)) {
                    return new AgentOperationAuthBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_agent_operation_auth is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_alipay_operation_authorization_0".equals(tag)) {
                    return new ActivityAlipayOperationAuthorizationBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_alipay_operation_authorization is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_amount_verify_0".equals(tag)) {
                    return new AmountBankItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_amount_verify is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_authorizat_confirm_0".equals(tag)) {
                    return new AuthorizationBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_authorizat_confirm is invalid. Received: " + tag);
            case 8:
                // The tags "layout/activity_bank_card_enter_0" and
                // "layout/activity_bank_card_enter_input_info_0" share a long prefix. equals
                // compares whole strings, so the longer tag arriving at code 8 does not match and
                // this case throws.
                if ("layout/activity_bank_card_enter_0".equals(tag)) {
                    return new ActivityBankCardEnterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bank_card_enter is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_bank_card_enter_input_info_0".equals(tag)) {
                    // The similarly named fragment layout has its own code, 99, and its own tag,
                    // "layout/fragment_bank_card_enter_input_info_0", handled in bindSecondGroup.
                    // Neither tag passes the other's test, because the "activity_" and "fragment_"
                    // parts differ.
                    return new BankCardEnterBinding7(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_bank_card_enter_input_info is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_bank_card_phone_bind_0".equals(tag)) {
                    return new PhoneBindBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_bank_card_phone_bind is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_bank_select_0".equals(tag)) {
                    return new ActivityBankSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bank_select is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_bind_card_reject_0".equals(tag)) {
                    // The class built for a code is fixed by the case, and nothing in the tag can
                    // choose a different one. Here code 12 builds ViewStubBinding, while code 20
                    // builds the separate class DualViewStubBinding.
                    return new ViewStubBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_bind_card_reject is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_bind_quick_0".equals(tag)) {
                    // Code 13 and code 14 (activity_bind_store_list) both begin
                    // "layout/activity_bind_". Because the test needs an exact match, a tag
                    // accepted by one of these cases is always rejected by the other.
                    return new ActivityBindQuickBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bind_quick is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_bind_store_list_0".equals(tag)) {
                    return new ActivityBindStoreListBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_bind_store_list is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_business_assistant_0".equals(tag)) {
                    return new ActivityBusinessAssistantBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_business_assistant is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_calendar_0".equals(tag)) {
                    return new ActivityCalendarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_camera_0".equals(tag)) {
                    return new ActivityCameraBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_card_sms_0".equals(tag)) {
                    return new PasswordInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_card_sms is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_category_0".equals(tag)) {
                    return new ActivityCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_certification_reject_0".equals(tag)) {
                    return new DualViewStubBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_certification_reject is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new ModifyPasswordBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_change_password is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_check_business_0".equals(tag)) {
                    return new SmsCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_check_business is invalid. Received: " + tag);
            case 23:
                // This is the shortest of the clue tags. Layouts with longer names, such as
                // activity_clue_details at code 24 and activity_clue_store_detail at code 25, have
                // separate codes. The table lookup therefore separates them before any string is
                // compared.
                if ("layout/activity_clue_0".equals(tag)) {
                    return new FrameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_clue is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_clue_details_0".equals(tag)) {
                    return new ActivityClueDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_clue_details is invalid. Received: " + tag);
            case 25:
                if ("layout/activity_clue_store_detail_0".equals(tag)) {
                    return new ActivityClueStoreDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_clue_store_detail is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_clue_store_detail_update_0".equals(tag)) {
                    return new ClueContactBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_clue_store_detail_update is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_clue_store_search_0".equals(tag)) {
                    return new ActivityClueStoreSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_clue_store_search is invalid. Received: " + tag);
            case 28:
                // The layout name contains a double underscore, and the tag must repeat it
                // exactly. "layout/activity_distribute_and_recycle_equipment_0", with a single
                // underscore, fails here. The single-underscore spelling belongs to the item
                // layout at code 151, whose tag starts "layout/item_".
                if ("layout/activity_distribute_and_recycle__equipment_0".equals(tag)) {
                    return new DistributeEquipmentBinding(component, view);
                }
                // The message is built from two literals plus the tag. The two literals join into
                // one string with the same wording as the other cases, so only the layout name
                // differs in what is reported.
                throw new IllegalArgumentException(
                        "The tag for activity_distribute_and_recycle__equipment is invalid. "
                        + "Received: " + tag);
            case 29:
                if ("layout/activity_down_load_app_0".equals(tag)) {
                    return new DownloadAppBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_down_load_app is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_dragonfly_bounty_0".equals(tag)) {
                    return new ActivityDragonflyBountyBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_dragonfly_bounty is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_dragonfly_bounty_deatil_0".equals(tag)) {
                    return new ActivityDragonflyBountyDeatilBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_dragonfly_bounty_deatil is invalid. Received: " + tag);
            case 32:
                if ("layout/activity_equipment_accept_0".equals(tag)) {
                    return new RecyclerRefreshBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_equipment_accept is invalid. Received: " + tag);
            case 33:
                if ("layout/activity_equipment_manage_0".equals(tag)) {
                    return new ActivityEquipmentManageBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_equipment_manage is invalid. Received: " + tag);
            case 34:
                if ("layout/activity_equipment_order_0".equals(tag)) {
                    // Code 34 (activity_equipment_order) and codes 153 and 154
                    // (item_equipment_order_content and _head) share a stem. They sit in different
                    // groups, so a mismatched tag among them is caught by the string test after
                    // routing, not by the routing itself.
                    return new OrderCountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_equipment_order is invalid. Received: " + tag);
            case 35:
                if ("layout/activity_forget_pwd_0".equals(tag)) {
                    return new ActivityForgetPwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
            case 36:
                if ("layout/activity_free_hardware_0".equals(tag)) {
                    // Codes 36 and 50 build different classes: TabPagerBindingImpl here and
                    // TabPagerBinding2 at code 50. Renaming or swapping either class means editing
                    // its case, because the table holds only codes, not classes.
                    return new TabPagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_free_hardware is invalid. Received: " + tag);
            case 37:
                if ("layout/activity_guide_clue_0".equals(tag)) {
                    return new ActivityGuideClueBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guide_clue is invalid. Received: " + tag);
            case 38:
                if ("layout/activity_guide_enter_0".equals(tag)) {
                    return new ActivityGuideEnterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guide_enter is invalid. Received: " + tag);
            case 39:
                if ("layout/activity_handle_record_0".equals(tag)) {
                    return new ConstraintLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_handle_record is invalid. Received: " + tag);
            case 40:
                if ("layout/activity_hardware_bind_0".equals(tag)) {
                    return new ScanHardwareInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_hardware_bind is invalid. Received: " + tag);
            case 41:
                if ("layout/activity_hardware_code_0".equals(tag)) {
                    return new ActivityHardwareCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_hardware_code is invalid. Received: " + tag);
            case 42:
                if ("layout/activity_hardware_info_0".equals(tag)) {
                    return new HardwareDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_hardware_info is invalid. Received: " + tag);
            case 43:
                if ("layout/activity_hardware_manager_0".equals(tag)) {
                    return new ActivityHardwareManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_hardware_manager is invalid. Received: " + tag);
            case 44:
                if ("layout/activity_hardware_pay_0".equals(tag)) {
                    return new ActivityHardwarePayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_hardware_pay is invalid. Received: " + tag);
            case 45:
                // "layout/activity_html5_0" and "layout/activity_three_html5_0" (code 88) both end
                // in "html5_0", but they differ before that. Each is accepted only in its own
                // case.
                if ("layout/activity_html5_0".equals(tag)) {
                    return new WebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_html5 is invalid. Received: " + tag);
            case 46:
                if ("layout/activity_iot_bind_choose_store_list_0".equals(tag)) {
                    return new ActivityIotBindChooseStoreListBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_iot_bind_choose_store_list is invalid. Received: " + tag);
            case 47:
                if ("layout/activity_lease_hardware_0".equals(tag)) {
                    return new ActivityLeaseHardwareBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_lease_hardware is invalid. Received: " + tag);
            case 48:
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 49:
                // Code 49 is next to the block edge: (49 - 1) / 50 = 0, so it still routes to this
                // method. Codes up to 50 stay here.
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            // Code 50 is the top of the first block because (50 - 1) / 50 = 0. Code 51 gives 50 /
            // 50 = 1 and goes to bindSecondGroup, which is why a case added for 51 in this method
            // would never run.
            case 50:
                if ("layout/activity_merchant_detail_0".equals(tag)) {
                    return new TabPagerBinding2(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_merchant_detail is invalid. Received: " + tag);
        }
        // This line is reached only when i is outside 1..50. getDataBinder calls this method only
        // when (i - 1) / 50 is 0, so this does not happen through that path. A direct call with,
        // say, code 60 would get null rather than an exception.
        return null;
    }

    /**
     * Serves codes 51 to 100 with the same match-or-throw rule as bindFirstGroup. Example trace:
     * R.layout.activity_splash maps to 78, (78 - 1) / 50 = 1 selects this method, and a view
     * tagged "layout/activity_splash_0" yields a new ActivitySplashBindingImpl.
     */
    private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int i, Object tag) {
        switch (i) {
            // Code 51 is the lowest code in this block: (51 - 1) / 50 is exactly 1, the point
            // where routing leaves bindFirstGroup.
            case 51:
                if ("layout/activity_merchant_device_0".equals(tag)) {
                    return new ActivityMerchantDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_merchant_device is invalid. Received: " + tag);
            case 52:
                if ("layout/activity_merchant_search_0".equals(tag)) {
                    return new ActivityMerchantSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_merchant_search is invalid. Received: " + tag);
            case 53:
                if ("layout/activity_merchant_store_info_0".equals(tag)) {
                    return new ActivityMerchantStoreInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_merchant_store_info is invalid. Received: " + tag);
            case 54:
                // The tag "layout/activity_mine_data_0" differs from the tags of fragment_mine
                // (112) and fragment_my_data (113). A view tagged for either fragment that reaches
                // code 54 throws here.
                if ("layout/activity_mine_data_0".equals(tag)) {
                    return new UserInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mine_data is invalid. Received: " + tag);
            case 55:
                if ("layout/activity_my_team_detail_0".equals(tag)) {
                    return new TeamDetailBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_my_team_detail is invalid. Received: " + tag);
            case 56:
                if ("layout/activity_open_account_0".equals(tag)) {
                    return new ActivityOpenAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_open_account is invalid. Received: " + tag);
            case 57:
                if ("layout/activity_open_account_name_0".equals(tag)) {
                    return new ButtonsBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_open_account_name is invalid. Received: " + tag);
            case 58:
                if ("layout/activity_open_bank_card_data_0".equals(tag)) {
                    return new BankCardEnterBinding2(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_open_bank_card_data is invalid. Received: " + tag);
            case 59:
                if ("layout/activity_open_bank_card_enter_0".equals(tag)) {
                    return new ActivityOpenBankCardEnterBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_open_bank_card_enter is invalid. Received: " + tag);
            case 60:
                if ("layout/activity_open_step_0".equals(tag)) {
                    return new StepSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_open_step is invalid. Received: " + tag);
            case 61:
                if ("layout/activity_order_status_0".equals(tag)) {
                    return new OrderStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_order_status is invalid. Received: " + tag);
            case 62:
                // Three layouts contain "qr": activity_pay_qr (62), activity_qr_code (66) and
                // activity_wifi_qr (93). Each has a distinct full tag, so only the exact string
                // for the code passes.
                if ("layout/activity_pay_qr_0".equals(tag)) {
                    return new PayTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pay_qr is invalid. Received: " + tag);
            case 63:
                if ("layout/activity_photo_preview_0".equals(tag)) {
                    return new ActivityPhotoPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
            case 64:
                if ("layout/activity_photo_simple_0".equals(tag)) {
                    return new ActivityPhotoSimpleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo_simple is invalid. Received: " + tag);
            case 65:
                if ("layout/activity_product_list_0".equals(tag)) {
                    return new ProductListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
            case 66:
                if ("layout/activity_qr_code_0".equals(tag)) {
                    return new ScanQrCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
            case 67:
                if ("layout/activity_sale_hardware_0".equals(tag)) {
                    return new ActivitySaleHardwareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_sale_hardware is invalid. Received: " + tag);
            case 68:
                if ("layout/activity_school_hardware_setting_0".equals(tag)) {
                    return new SchoolHardwareBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_school_hardware_setting is invalid. Received: " + tag);
            case 69:
                // "layout/activity_search_" opens the tags for codes 70 to 73, but the "_0" ending
                // and the exact-match test keep them apart. "layout/activity_search_more_0" does
                // not satisfy this case and is accepted only under code 72.
                if ("layout/activity_search_0".equals(tag)) {
                    return new SearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            case 70:
                if ("layout/activity_search_bind_store_0".equals(tag)) {
                    return new ActivitySearchBindStoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_search_bind_store is invalid. Received: " + tag);
            case 71:
                if ("layout/activity_search_business_assis_0".equals(tag)) {
                    return new ActivitySearchBusinessAssisBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_search_business_assis is invalid. Received: " + tag);
            case 72:
                if ("layout/activity_search_more_0".equals(tag)) {
                    return new ActivitySearchMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_more is invalid. Received: " + tag);
            case 73:
                // Code 73 builds ConstraintRecyclerRefreshBinding and code 74 builds
                // ConstraintRecyclerBinding. These are two distinct classes on neighbouring codes,
                // and each is fixed by its case.
                if ("layout/activity_search_store_0".equals(tag)) {
                    return new ConstraintRecyclerRefreshBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_store is invalid. Received: " + tag);
            case 74:
                if ("layout/activity_select_person_0".equals(tag)) {
                    return new ConstraintRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_select_person is invalid. Received: " + tag);
            case 75:
                if ("layout/activity_selected_store_0".equals(tag)) {
                    return new ActivitySelectedStoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_selected_store is invalid. Received: " + tag);
            case 76:
                if ("layout/activity_shop_code_0".equals(tag)) {
                    return new ActivityShopCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_shop_code is invalid. Received: " + tag);
            case 77:
                if ("layout/activity_shop_code_bind_success_0".equals(tag)) {
                    return new ShopDetailClickBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_shop_code_bind_success is invalid. Received: " + tag);
            case 78:
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            case 79:
                if ("layout/activity_store_activation_0".equals(tag)) {
                    return new ActivityStoreActivationBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_store_activation is invalid. Received: " + tag);
            case 80:
                if ("layout/activity_store_activation_search_0".equals(tag)) {
                    return new ActivityStoreActivationSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_store_activation_search is invalid. Received: " + tag);
            case 81:
                // activity_store_add (81) and fragment_store_add (122) share the "store_add" tail
                // but have separate codes, tags and classes. Here the class is
                // ViewPagerLayoutBinding, while code 122 builds StoreInfoBinding.
                if ("layout/activity_store_add_0".equals(tag)) {
                    return new ViewPagerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_store_add is invalid. Received: " + tag);
            case 82:
                if ("layout/activity_store_address_0".equals(tag)) {
                    return new ActivityStoreAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_store_address is invalid. Received: " + tag);
            case 83:
                if ("layout/activity_store_audit_0".equals(tag)) {
                    return new ActivityStoreAuditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_store_audit is invalid. Received: " + tag);
            case 84:
                if ("layout/activity_store_choose_cashier_0".equals(tag)) {
                    return new ActivityStoreChooseCashierBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_store_choose_cashier is invalid. Received: " + tag);
            case 85:
                if ("layout/activity_store_code_configure_0".equals(tag)) {
                    return new ActivityStoreCodeConfigureBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_store_code_configure is invalid. Received: " + tag);
            case 86:
                if ("layout/activity_store_details_0".equals(tag)) {
                    return new ActivityStoreDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_store_details is invalid. Received: " + tag);
            case 87:
                if ("layout/activity_store_hardware_detail_0".equals(tag)) {
                    return new ActivityStoreHardwareDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_store_hardware_detail is invalid. Received: " + tag);
            case 88:
                if ("layout/activity_three_html5_0".equals(tag)) {
                    return new ActivityThreeHtml5BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_three_html5 is invalid. Received: " + tag);
            case 89:
                if ("layout/activity_unbind_hardware_0".equals(tag)) {
                    return new ActivityUnbindHardwareBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_unbind_hardware is invalid. Received: " + tag);
            case 90:
                if ("layout/activity_update_initial_password_0".equals(tag)) {
                    return new ActivityUpdateInitialPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_update_initial_password is invalid. Received: " + tag);
            case 91:
                if ("layout/activity_visit_record_0".equals(tag)) {
                    return new ActivityVisitRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_visit_record is invalid. Received: " + tag);
            case 92:
                if ("layout/activity_wifi_input_0".equals(tag)) {
                    return new WifiConfigBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wifi_input is invalid. Received: " + tag);
            case 93:
                if ("layout/activity_wifi_qr_0".equals(tag)) {
                    return new ActivityWifiQrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_wifi_qr is invalid. Received: " + tag);
            case 94:
                if ("layout/activity_withdraw_detail_0".equals(tag)) {
                    // Code 94 (activity_withdraw_detail), code 95 (activity_withdraw_record) and
                    // code 181 (item_withdraw_record) each demand their own tag. A record tag
                    // reaching code 94 throws even though the names are close.
                    return new WithdrawDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_withdraw_detail is invalid. Received: " + tag);
            case 95:
                if ("layout/activity_withdraw_record_0".equals(tag)) {
                    return new ActivityWithdrawRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_withdraw_record is invalid. Received: " + tag);
            case 96:
                // Dialog layouts go through the same table and tag rule as activity layouts:
                // "layout/", then the file name, then "_0". The dialog_ prefix itself is part of
                // the string being compared.
                if ("layout/dialog_buy_business_assistant_0".equals(tag)) {
                    return new BuyAssistantBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for dialog_buy_business_assistant is invalid. Received: " + tag);
            case 97:
                if ("layout/dialog_open_business_assistant_0".equals(tag)) {
                    return new BusinessAssistantDetailBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for dialog_open_business_assistant is invalid. Received: " + tag);
            case 98:
                if ("layout/fragment_bank_card_enter_business_0".equals(tag)) {
                    return new BankCardEnterBinding4(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_bank_card_enter_business is invalid. Received: " + tag);
            case 99:
                if ("layout/fragment_bank_card_enter_input_info_0".equals(tag)) {
                    return new BankCardEnterPartImplBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_bank_card_enter_input_info is invalid. Received: " + tag);
            // Code 100 is the top of this block because (100 - 1) / 50 = 1. Code 101 gives 100 /
            // 50 = 2, so it belongs to bindThirdGroup.
            case 100:
                if ("layout/fragment_bank_card_enter_other_setting_0".equals(tag)) {
                    return new FragmentBankCardEnterOtherSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_bank_card_enter_other_setting is invalid. Received: " + tag);
        }
        // This is the same fall-through as in the first block. A code outside 51..100 that is
        // passed directly reaches this line and produces null instead of an exception.
        return null;
    }

    /**
     * Serves codes 101 to 150, covering fragment, include and early item layouts, with the usual
     * match-or-throw rule. Example: R.layout.fragment_mine maps to 112, (112 - 1) / 50 = 2 picks
     * this method, and the tag "layout/fragment_mine_0" yields a new FragmentMineBindingImpl. Any
     * other tag throws.
     */
    private final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view, int i, Object tag) {
        switch (i) {
            // Code 101 is the first code routed here: (101 - 1) / 50 = 2.
            case 101:
                if ("layout/fragment_bdm_merchant_0".equals(tag)) {
                    return new FragmentBdmMerchantBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_bdm_merchant is invalid. Received: " + tag);
            case 102:
                if ("layout/fragment_bdm_troops_clue_0".equals(tag)) {
                    return new FragmentBdmTroopsClueBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_bdm_troops_clue is invalid. Received: " + tag);
            case 103:
                // Because of the "_0" suffix, "layout/fragment_clue_bd_0" is not a prefix of
                // "layout/fragment_clue_bdm_0" (code 104). In any case equals compares whole
                // strings, so each tag passes only its own case.
                if ("layout/fragment_clue_bd_0".equals(tag)) {
                    return new FragmentClueBdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_clue_bd is invalid. Received: " + tag);
            case 104:
                if ("layout/fragment_clue_bdm_0".equals(tag)) {
                    return new FragmentClueBdmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_clue_bdm is invalid. Received: " + tag);
            case 105:
                if ("layout/fragment_data_center_0".equals(tag)) {
                    return new FragmentDataCenterBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_data_center is invalid. Received: " + tag);
            case 106:
                if ("layout/fragment_device_info_0".equals(tag)) {
                    return new FragmentDeviceInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_device_info is invalid. Received: " + tag);
            case 107:
                if ("layout/fragment_hardware_audit_0".equals(tag)) {
                    // fragment_hardware_audit (107) and fragment_hardware_audit_pass (108) build
                    // AuditListBinding and AuditPassListBinding. A "_pass" tag reaching code 107
                    // throws, because the strings differ before the "_0".
                    return new AuditListBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_hardware_audit is invalid. Received: " + tag);
            case 108:
                if ("layout/fragment_hardware_audit_pass_0".equals(tag)) {
                    return new AuditPassListBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_hardware_audit_pass is invalid. Received: " + tag);
            case 109:
                if ("layout/fragment_html_list_0".equals(tag)) {
                    return new FragmentHtmlListBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_html_list is invalid. Received: " + tag);
            case 110:
                if ("layout/fragment_merchant_detail_info_0".equals(tag)) {
                    return new FragmentMerchantDetailInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_merchant_detail_info is invalid. Received: " + tag);
            case 111:
                if ("layout/fragment_merchant_info_0".equals(tag)) {
                    return new FragmentMerchantInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_merchant_info is invalid. Received: " + tag);
            case 112:
                if ("layout/fragment_mine_0".equals(tag)) {
                    return new FragmentMineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
            case 113:
                if ("layout/fragment_my_data_0".equals(tag)) {
                    return new FragmentMyDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_data is invalid. Received: " + tag);
            case 114:
                // The file names are used exactly as spelled: fragment_oneself_clue_new here and
                // fragment_onself_clue at code 115. The tags differ in more than the "_new" part,
                // so a tag must copy the name letter for letter to pass either test.
                if ("layout/fragment_oneself_clue_new_0".equals(tag)) {
                    return new FragmentOneselfClueNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_oneself_clue_new is invalid. Received: " + tag);
            case 115:
                if ("layout/fragment_onself_clue_0".equals(tag)) {
                    return new FragmentOnselfClueBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_onself_clue is invalid. Received: " + tag);
            case 116:
                if ("layout/fragment_step_auth_0".equals(tag)) {
                    return new AuthTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_step_auth is invalid. Received: " + tag);
            case 117:
                // Codes 116 to 121 all share the "layout/fragment_step_" prefix. The tag here is
                // "layout/fragment_step_bind_0", and the longer fragment_step_bind_enterprise and
                // fragment_step_bind_person tags are turned away from this case.
                if ("layout/fragment_step_bind_0".equals(tag)) {
                    return new ViewStubsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_step_bind is invalid. Received: " + tag);
            case 118:
                if ("layout/fragment_step_bind_enterprise_0".equals(tag)) {
                    return new CardBindBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_step_bind_enterprise is invalid. Received: " + tag);
            case 119:
                // fragment_step_bind_person (119) and layout_step_bind_person (182) share the same
                // tail. They have different codes, groups and classes: CardUploadBindingImpl here
                // and CardAuthPersonBindingImpl at code 182.
                if ("layout/fragment_step_bind_person_0".equals(tag)) {
                    return new CardUploadBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_step_bind_person is invalid. Received: " + tag);
            case 120:
                if ("layout/fragment_step_fee_0".equals(tag)) {
                    return new FeeSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_step_fee is invalid. Received: " + tag);
            case 121:
                if ("layout/fragment_step_name_0".equals(tag)) {
                    return new FragmentStepNameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_step_name is invalid. Received: " + tag);
            case 122:
                if ("layout/fragment_store_add_0".equals(tag)) {
                    return new StoreInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_store_add is invalid. Received: " + tag);
            case 123:
                if ("layout/fragment_store_detail_info_0".equals(tag)) {
                    return new StoreDetailBinding3(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_store_detail_info is invalid. Received: " + tag);
            case 124:
                if ("layout/fragment_store_info_0".equals(tag)) {
                    return new StoreInfoBindingImpl2(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_store_info is invalid. Received: " + tag);
            case 125:
                if ("layout/fragment_terminal_info_0".equals(tag)) {
                    return new FragmentTerminalInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_terminal_info is invalid. Received: " + tag);
            case 126:
                if ("layout/fragment_trade_data_0".equals(tag)) {
                    return new FragmentTradeDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_trade_data is invalid. Received: " + tag);
            case 127:
                // An include layout is resolved like any other layout. Its id maps to 127, and the
                // view passed in must carry "layout/include_license_layout_0".
                if ("layout/include_license_layout_0".equals(tag)) {
                    return new LicenseInfoBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for include_license_layout is invalid. Received: " + tag);
            case 128:
                if ("layout/include_prove_letter_layout_0".equals(tag)) {
                    return new StoreInfoBinding3(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for include_prove_letter_layout is invalid. Received: " + tag);
            case 129:
                // The name is spelled "inclue", and the tag literal keeps that spelling.
                // "layout/include_other_store_code_0" would not match and would throw here.
                if ("layout/inclue_other_store_code_0".equals(tag)) {
                    return new InclueOtherStoreCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for inclue_other_store_code is invalid. Received: " + tag);
            case 130:
                if ("layout/inclue_wind_manage_layout_0".equals(tag)) {
                    return new InclueWindManageLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for inclue_wind_manage_layout is invalid. Received: " + tag);
            case 131:
                // Codes 131 to 133 (item_accept_content, _foot, _head) are neighbouring item
                // layouts, each with its own binding class and tag. No case accepts a tag
                // belonging to a sibling.
                if ("layout/item_accept_content_0".equals(tag)) {
                    return new ItemAcceptContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_accept_content is invalid. Received: " + tag);
            case 132:
                if ("layout/item_accept_foot_0".equals(tag)) {
                    return new ItemAcceptFootBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_accept_foot is invalid. Received: " + tag);
            case 133:
                if ("layout/item_accept_head_0".equals(tag)) {
                    return new ItemAcceptHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_accept_head is invalid. Received: " + tag);
            case 134:
                if ("layout/item_alipay_operation_authorization_list_0".equals(tag)) {
                    return new ItemAlipayOperationAuthorizationListBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_alipay_operation_authorization_list is invalid. Received: " + tag);
            case 135:
                if ("layout/item_assistant_store_open_0".equals(tag)) {
                    return new ItemAssistantStoreOpenBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_assistant_store_open is invalid. Received: " + tag);
            case 136:
                if ("layout/item_bank_card_enter_0".equals(tag)) {
                    return new ItemBankCardEnterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bank_card_enter is invalid. Received: " + tag);
            case 137:
                if ("layout/item_bd_clue_0".equals(tag)) {
                    return new ClueItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bd_clue is invalid. Received: " + tag);
            case 138:
                if ("layout/item_bdm_merchat_0".equals(tag)) {
                    return new MerchantListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bdm_merchat is invalid. Received: " + tag);
            case 139:
                if ("layout/item_bind_store_adaper_0".equals(tag)) {
                    return new ItemBindStoreAdaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bind_store_adaper is invalid. Received: " + tag);
            case 140:
                // Codes 140 to 142 are three calendar item layouts. Blank builds
                // SimpleLayoutBindingImpl, date builds HardwareItemBindingImpl and title builds
                // CalendarItemBindingImpl, with the class fixed by the case regardless of its
                // name.
                if ("layout/item_calendar_blank_0".equals(tag)) {
                    return new SimpleLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_calendar_blank is invalid. Received: " + tag);
            case 141:
                if ("layout/item_calendar_date_0".equals(tag)) {
                    return new HardwareItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_calendar_date is invalid. Received: " + tag);
            case 142:
                if ("layout/item_calendar_title_0".equals(tag)) {
                    return new CalendarItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_calendar_title is invalid. Received: " + tag);
            case 143:
                if ("layout/item_category_list_0".equals(tag)) {
                    return new ItemCategoryListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category_list is invalid. Received: " + tag);
            case 144:
                // "layout/item_category_sublist_0" and "layout/item_category_list_0" (code 143)
                // differ in the word before "list", so the exact-match test keeps them apart.
                if ("layout/item_category_sublist_0".equals(tag)) {
                    return new ItemCategorySublistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category_sublist is invalid. Received: " + tag);
            case 145:
                if ("layout/item_clue_store_detail_0".equals(tag)) {
                    // Code 145 builds ProductBinding, which is a separate class from
                    // ProductBindingImpl built at code 163. Their constructors are called with the
                    // same two arguments.
                    return new ProductBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_clue_store_detail is invalid. Received: " + tag);
            case 146:
                // Codes 146 to 149 are the item_data_center_ layouts, separate from
                // fragment_data_center at code 105. Each demands its full tag, for example
                // "layout/item_data_center_loss_0" at code 148.
                if ("layout/item_data_center_activity_0".equals(tag)) {
                    return new ActivityStoreBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_data_center_activity is invalid. Received: " + tag);
            case 147:
                if ("layout/item_data_center_historic_0".equals(tag)) {
                    return new StockStoreBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_data_center_historic is invalid. Received: " + tag);
            case 148:
                if ("layout/item_data_center_loss_0".equals(tag)) {
                    return new LossStoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_data_center_loss is invalid. Received: " + tag);
            case 149:
                if ("layout/item_data_center_order_0".equals(tag)) {
                    return new DataCenterSweepOrderBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_data_center_order is invalid. Received: " + tag);
            // Code 150 is the top of this block because (150 - 1) / 50 = 2. Code 151 gives 150 /
            // 50 = 3 and routes to bindFourthGroup.
            case 150:
                if ("layout/item_device_info_0".equals(tag)) {
                    return new ItemDeviceInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_info is invalid. Received: " + tag);
        }
        // A code outside 101..150 passed directly ends here with null. getDataBinder does not send
        // such codes to this method.
        return null;
    }

    /**
     * Serves codes 151 to 183. This last block is 33 codes wide because the table stops at 183.
     * Example: R.layout.item_product maps to 163, (163 - 1) / 50 = 3 selects this method, and a
     * view tagged "layout/item_product_0" yields a new ProductBindingImpl.
     */
    private final ViewDataBinding bindFourthGroup(DataBindingComponent component, View view, int i, Object tag) {
        switch (i) {
            // Code 151 is the first code routed here: (151 - 1) / 50 = 3.
            case 151:
                // This name uses a single underscore between "recycle" and "equipment", unlike
                // activity_distribute_and_recycle__equipment at code 28. A tag copied from that
                // activity layout would fail here.
                if ("layout/item_distribute_and_recycle_equipment_0".equals(tag)) {
                    return new ScanEquipmentItemBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_distribute_and_recycle_equipment is invalid. "
                        + "Received: " + tag);
            case 152:
                if ("layout/item_dragonfly_bounty_0".equals(tag)) {
                    return new DragonflyBountyItemBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_dragonfly_bounty is invalid. Received: " + tag);
            case 153:
                if ("layout/item_equipment_order_content_0".equals(tag)) {
                    return new EquipmentDetailBinding2(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_equipment_order_content is invalid. Received: " + tag);
            case 154:
                if ("layout/item_equipment_order_head_0".equals(tag)) {
                    return new AcceptEquipmentItemBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_equipment_order_head is invalid. Received: " + tag);
            case 155:
                if ("layout/item_feed_adaper_0".equals(tag)) {
                    return new ItemFeedAdaperBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feed_adaper is invalid. Received: " + tag);
            case 156:
                if ("layout/item_hardware_activity_list_0".equals(tag)) {
                    return new SearchStoreItemBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_hardware_activity_list is invalid. Received: " + tag);
            case 157:
                if ("layout/item_iot_bind_choose_store_list_0".equals(tag)) {
                    return new IotBindChooseStoreItemBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_iot_bind_choose_store_list is invalid. Received: " + tag);
            case 158:
                if ("layout/item_lease_hardware_0".equals(tag)) {
                    return new LeaseHardwareItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_lease_hardware is invalid. Received: " + tag);
            case 159:
                if ("layout/item_merchant_adapter_0".equals(tag)) {
                    return new ItemMerchantAdapterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_merchant_adapter is invalid. Received: " + tag);
            case 160:
                if ("layout/item_my_team_detail_0".equals(tag)) {
                    return new MyTeamDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_team_detail is invalid. Received: " + tag);
            case 161:
                // "layout/item_open_wait_adapter_" opens both this tag and the tag for code 162.
                // equals requires the whole string, so "layout/item_open_wait_adapter_home_0"
                // arriving at code 161 throws instead of matching.
                if ("layout/item_open_wait_adapter_0".equals(tag)) {
                    return new StoreItemBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_open_wait_adapter is invalid. Received: " + tag);
            case 162:
                if ("layout/item_open_wait_adapter_home_0".equals(tag)) {
                    return new ItemOpenWaitAdapterHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_open_wait_adapter_home is invalid. Received: " + tag);
            case 163:
                if ("layout/item_product_0".equals(tag)) {
                    return new ProductBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
            case 164:
                if ("layout/item_product_content_0".equals(tag)) {
                    return new ItemProductContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_content is invalid. Received: " + tag);
            case 165:
                if ("layout/item_product_list_0".equals(tag)) {
                    return new ProductCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
            case 166:
                if ("layout/item_product_title_0".equals(tag)) {
                    return new ItemProductTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_product_title is invalid. Received: " + tag);
            case 167:
                if ("layout/item_remarks_pic_0".equals(tag)) {
                    return new ItemRemarksPicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_remarks_pic is invalid. Received: " + tag);
            case 168:
                if ("layout/item_sale_hardware_0".equals(tag)) {
                    return new HardwareSaleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sale_hardware is invalid. Received: " + tag);
            case 169:
                if ("layout/item_select_person_0".equals(tag)) {
                    return new SelectPersonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_select_person is invalid. Received: " + tag);
            case 170:
                if ("layout/item_store_activation_0".equals(tag)) {
                    return new ItemStoreActivationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_store_activation is invalid. Received: " + tag);
            case 171:
                if ("layout/item_store_adaper_0".equals(tag)) {
                    // item_store_adaper (171) and item_bind_store_adaper (139) both end in
                    // "store_adaper_0". They still differ earlier in the string, and they sit in
                    // different groups.
                    return new SearchStoreItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_store_adaper is invalid. Received: " + tag);
            case 172:
                if ("layout/item_store_choose_people_0".equals(tag)) {
                    return new CashierItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_store_choose_people is invalid. Received: " + tag);
            case 173:
                if ("layout/item_store_detail_info_0".equals(tag)) {
                    return new ItemStoreDetailInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_store_detail_info is invalid. Received: " + tag);
            case 174:
                if ("layout/item_store_hardware_detail_0".equals(tag)) {
                    return new ItemStoreHardwareDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_store_hardware_detail is invalid. Received: " + tag);
            case 175:
                if ("layout/item_team_detail_0".equals(tag)) {
                    // item_team_detail (175) and item_my_team_detail (160) are distinct layouts.
                    // The tag here must be "layout/item_team_detail_0" exactly, and the case
                    // builds SimpleLayoutBinding2.
                    return new SimpleLayoutBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_team_detail is invalid. Received: " + tag);
            case 176:
                if ("layout/item_team_member_list_0".equals(tag)) {
                    return new ItemTeamMemberListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_team_member_list is invalid. Received: " + tag);
            case 177:
                if ("layout/item_terminal_escaping_order_view_0".equals(tag)) {
                    return new ItemTerminalEscapingOrderViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_terminal_escaping_order_view is invalid. Received: " + tag);
            case 178:
                // item_terminal_info_view (178) and fragment_terminal_info (125) share
                // "terminal_info" but differ in both prefix and suffix, so each passes only under
                // its own code.
                if ("layout/item_terminal_info_view_0".equals(tag)) {
                    return new ItemTerminalInfoViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for item_terminal_info_view is invalid. Received: " + tag);
            case 179:
                if ("layout/item_unbind_hardware_0".equals(tag)) {
                    return new ItemUnbindHardwareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_unbind_hardware is invalid. Received: " + tag);
            case 180:
                if ("layout/item_visit_record_0".equals(tag)) {
                    return new ItemVisitRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_visit_record is invalid. Received: " + tag);
            case 181:
                if ("layout/item_withdraw_record_0".equals(tag)) {
                    return new WithdrawRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_withdraw_record is invalid. Received: " + tag);
            case 182:
                if ("layout/layout_step_bind_person_0".equals(tag)) {
                    return new CardAuthPersonBindingImpl(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_step_bind_person is invalid. Received: " + tag);
            // Code 183 is the highest in the table: (183 - 1) / 50 = 3, still inside this block.
            // Codes up to 200 would also give 3. Code 201 would give 4, which has no case in
            // getDataBinder.
            case 183:
                // "layout/merchant_store_info_0" lacks the "activity_" prefix carried by
                // activity_merchant_store_info (code 53). A view tagged for that activity is
                // rejected here.
                if ("layout/merchant_store_info_0".equals(tag)) {
                    return new StoreDetailBinding5(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for merchant_store_info is invalid. Received: " + tag);
        }
        // This is the fall-through for codes outside 151..183, which getDataBinder never sends to
        // this method. Null results instead of an exception.
        return null;
    }

    static {
        // Each put maps an R.layout resource id (the key) to the code that selects a switch case
        // (the value). Java runs the field initializer first and then this block, in textual
        // order, so the array exists and is complete before any lookup. Codes must stay above
        // zero, because get returns 0 for a missing key.
        layoutCodes.put(R.layout.activity_add_clue, 1);
        layoutCodes.put(R.layout.activity_add_relation_hardware, 2);
        layoutCodes.put(R.layout.activity_add_visit, 3);
        layoutCodes.put(R.layout.activity_agent_operation_auth, 4);
        layoutCodes.put(R.layout.activity_alipay_operation_authorization, 5);
        layoutCodes.put(R.layout.activity_amount_verify, 6);
        layoutCodes.put(R.layout.activity_authorizat_confirm, 7);
        layoutCodes.put(R.layout.activity_bank_card_enter, 8);
        layoutCodes.put(R.layout.activity_bank_card_enter_input_info, 9);
        layoutCodes.put(R.layout.activity_bank_card_phone_bind, 10);
        layoutCodes.put(R.layout.activity_bank_select, 11);
        layoutCodes.put(R.layout.activity_bind_card_reject, 12);
        layoutCodes.put(R.layout.activity_bind_quick, 13);
        layoutCodes.put(R.layout.activity_bind_store_list, 14);
        layoutCodes.put(R.layout.activity_business_assistant, 15);
        layoutCodes.put(R.layout.activity_calendar, 16);
        layoutCodes.put(R.layout.activity_camera, 17);
        layoutCodes.put(R.layout.activity_card_sms, 18);
        layoutCodes.put(R.layout.activity_category, 19);
        layoutCodes.put(R.layout.activity_certification_reject, 20);
        layoutCodes.put(R.layout.activity_change_password, 21);
        layoutCodes.put(R.layout.activity_check_business, 22);
        layoutCodes.put(R.layout.activity_clue, 23);
        layoutCodes.put(R.layout.activity_clue_details, 24);
        layoutCodes.put(R.layout.activity_clue_store_detail, 25);
        layoutCodes.put(R.layout.activity_clue_store_detail_update, 26);
        layoutCodes.put(R.layout.activity_clue_store_search, 27);
        // The key is the R field for the double-underscore name, which pairs with the tag literal
        // at code 28. A resource renamed to a single underscore would change this field name, and
        // the code would no longer line up with that tag.
        layoutCodes.put(R.layout.activity_distribute_and_recycle__equipment, 28);
        layoutCodes.put(R.layout.activity_down_load_app, 29);
        layoutCodes.put(R.layout.activity_dragonfly_bounty, 30);
        layoutCodes.put(R.layout.activity_dragonfly_bounty_deatil, 31);
        layoutCodes.put(R.layout.activity_equipment_accept, 32);
        layoutCodes.put(R.layout.activity_equipment_manage, 33);
        layoutCodes.put(R.layout.activity_equipment_order, 34);
        layoutCodes.put(R.layout.activity_forget_pwd, 35);
        layoutCodes.put(R.layout.activity_free_hardware, 36);
        layoutCodes.put(R.layout.activity_guide_clue, 37);
        layoutCodes.put(R.layout.activity_guide_enter, 38);
        layoutCodes.put(R.layout.activity_handle_record, 39);
        layoutCodes.put(R.layout.activity_hardware_bind, 40);
        layoutCodes.put(R.layout.activity_hardware_code, 41);
        layoutCodes.put(R.layout.activity_hardware_info, 42);
        layoutCodes.put(R.layout.activity_hardware_manager, 43);
        layoutCodes.put(R.layout.activity_hardware_pay, 44);
        layoutCodes.put(R.layout.activity_html5, 45);
        layoutCodes.put(R.layout.activity_iot_bind_choose_store_list, 46);
        layoutCodes.put(R.layout.activity_lease_hardware, 47);
        layoutCodes.put(R.layout.activity_login, 48);
        layoutCodes.put(R.layout.activity_main, 49);
        // Code 50 is the last value routed to bindFirstGroup. A layout inserted here would shift
        // every later code and force the matching case edits. A new code appended after 183 avoids
        // that.
        layoutCodes.put(R.layout.activity_merchant_detail, 50);
        // Code 51 is the first value routed to bindSecondGroup, because (51 - 1) / 50 = 1.
        layoutCodes.put(R.layout.activity_merchant_device, 51);
        layoutCodes.put(R.layout.activity_merchant_search, 52);
        layoutCodes.put(R.layout.activity_merchant_store_info, 53);
        layoutCodes.put(R.layout.activity_mine_data, 54);
        layoutCodes.put(R.layout.activity_my_team_detail, 55);
        layoutCodes.put(R.layout.activity_open_account, 56);
        layoutCodes.put(R.layout.activity_open_account_name, 57);
        layoutCodes.put(R.layout.activity_open_bank_card_data, 58);
        layoutCodes.put(R.layout.activity_open_bank_card_enter, 59);
        layoutCodes.put(R.layout.activity_open_step, 60);
        layoutCodes.put(R.layout.activity_order_status, 61);
        layoutCodes.put(R.layout.activity_pay_qr, 62);
        layoutCodes.put(R.layout.activity_photo_preview, 63);
        layoutCodes.put(R.layout.activity_photo_simple, 64);
        layoutCodes.put(R.layout.activity_product_list, 65);
        layoutCodes.put(R.layout.activity_qr_code, 66);
        layoutCodes.put(R.layout.activity_sale_hardware, 67);
        layoutCodes.put(R.layout.activity_school_hardware_setting, 68);
        layoutCodes.put(R.layout.activity_search, 69);
        layoutCodes.put(R.layout.activity_search_bind_store, 70);
        layoutCodes.put(R.layout.activity_search_business_assis, 71);
        layoutCodes.put(R.layout.activity_search_more, 72);
        layoutCodes.put(R.layout.activity_search_store, 73);
        layoutCodes.put(R.layout.activity_select_person, 74);
        layoutCodes.put(R.layout.activity_selected_store, 75);
        layoutCodes.put(R.layout.activity_shop_code, 76);
        layoutCodes.put(R.layout.activity_shop_code_bind_success, 77);
        layoutCodes.put(R.layout.activity_splash, 78);
        layoutCodes.put(R.layout.activity_store_activation, 79);
        layoutCodes.put(R.layout.activity_store_activation_search, 80);
        layoutCodes.put(R.layout.activity_store_add, 81);
        layoutCodes.put(R.layout.activity_store_address, 82);
        layoutCodes.put(R.layout.activity_store_audit, 83);
        layoutCodes.put(R.layout.activity_store_choose_cashier, 84);
        layoutCodes.put(R.layout.activity_store_code_configure, 85);
        layoutCodes.put(R.layout.activity_store_details, 86);
        layoutCodes.put(R.layout.activity_store_hardware_detail, 87);
        layoutCodes.put(R.layout.activity_three_html5, 88);
        layoutCodes.put(R.layout.activity_unbind_hardware, 89);
        layoutCodes.put(R.layout.activity_update_initial_password, 90);
        layoutCodes.put(R.layout.activity_visit_record, 91);
        layoutCodes.put(R.layout.activity_wifi_input, 92);
        layoutCodes.put(R.layout.activity_wifi_qr, 93);
        layoutCodes.put(R.layout.activity_withdraw_detail, 94);
        layoutCodes.put(R.layout.activity_withdraw_record, 95);
        layoutCodes.put(R.layout.dialog_buy_business_assistant, 96);
        layoutCodes.put(R.layout.dialog_open_business_assistant, 97);
        layoutCodes.put(R.layout.fragment_bank_card_enter_business, 98);
        layoutCodes.put(R.layout.fragment_bank_card_enter_input_info, 99);
        // Code 100 is the last value handled by bindSecondGroup.
        layoutCodes.put(R.layout.fragment_bank_card_enter_other_setting, 100);
        // Code 101 is the first value handled by bindThirdGroup, because (101 - 1) / 50 = 2.
        layoutCodes.put(R.layout.fragment_bdm_merchant, 101);
        layoutCodes.put(R.layout.fragment_bdm_troops_clue, 102);
        layoutCodes.put(R.layout.fragment_clue_bd, 103);
        layoutCodes.put(R.layout.fragment_clue_bdm, 104);
        layoutCodes.put(R.layout.fragment_data_center, 105);
        layoutCodes.put(R.layout.fragment_device_info, 106);
        layoutCodes.put(R.layout.fragment_hardware_audit, 107);
        layoutCodes.put(R.layout.fragment_hardware_audit_pass, 108);
        layoutCodes.put(R.layout.fragment_html_list, 109);
        layoutCodes.put(R.layout.fragment_merchant_detail_info, 110);
        layoutCodes.put(R.layout.fragment_merchant_info, 111);
        layoutCodes.put(R.layout.fragment_mine, 112);
        layoutCodes.put(R.layout.fragment_my_data, 113);
        layoutCodes.put(R.layout.fragment_oneself_clue_new, 114);
        layoutCodes.put(R.layout.fragment_onself_clue, 115);
        layoutCodes.put(R.layout.fragment_step_auth, 116);
        layoutCodes.put(R.layout.fragment_step_bind, 117);
        layoutCodes.put(R.layout.fragment_step_bind_enterprise, 118);
        layoutCodes.put(R.layout.fragment_step_bind_person, 119);
        layoutCodes.put(R.layout.fragment_step_fee, 120);
        layoutCodes.put(R.layout.fragment_step_name, 121);
        layoutCodes.put(R.layout.fragment_store_add, 122);
        layoutCodes.put(R.layout.fragment_store_detail_info, 123);
        layoutCodes.put(R.layout.fragment_store_info, 124);
        layoutCodes.put(R.layout.fragment_terminal_info, 125);
        layoutCodes.put(R.layout.fragment_trade_data, 126);
        layoutCodes.put(R.layout.include_license_layout, 127);
        layoutCodes.put(R.layout.include_prove_letter_layout, 128);
        layoutCodes.put(R.layout.inclue_other_store_code, 129);
        layoutCodes.put(R.layout.inclue_wind_manage_layout, 130);
        layoutCodes.put(R.layout.item_accept_content, 131);
        layoutCodes.put(R.layout.item_accept_foot, 132);
        layoutCodes.put(R.layout.item_accept_head, 133);
        layoutCodes.put(R.layout.item_alipay_operation_authorization_list, 134);
        layoutCodes.put(R.layout.item_assistant_store_open, 135);
        layoutCodes.put(R.layout.item_bank_card_enter, 136);
        layoutCodes.put(R.layout.item_bd_clue, 137);
        layoutCodes.put(R.layout.item_bdm_merchat, 138);
        layoutCodes.put(R.layout.item_bind_store_adaper, 139);
        layoutCodes.put(R.layout.item_calendar_blank, 140);
        layoutCodes.put(R.layout.item_calendar_date, 141);
        layoutCodes.put(R.layout.item_calendar_title, 142);
        layoutCodes.put(R.layout.item_category_list, 143);
        layoutCodes.put(R.layout.item_category_sublist, 144);
        layoutCodes.put(R.layout.item_clue_store_detail, 145);
        layoutCodes.put(R.layout.item_data_center_activity, 146);
        layoutCodes.put(R.layout.item_data_center_historic, 147);
        layoutCodes.put(R.layout.item_data_center_loss, 148);
        layoutCodes.put(R.layout.item_data_center_order, 149);
        // Code 150 is the last value handled by bindThirdGroup.
        layoutCodes.put(R.layout.item_device_info, 150);
        // Code 151 is the first value handled by bindFourthGroup, because (151 - 1) / 50 = 3.
        layoutCodes.put(R.layout.item_distribute_and_recycle_equipment, 151);
        layoutCodes.put(R.layout.item_dragonfly_bounty, 152);
        layoutCodes.put(R.layout.item_equipment_order_content, 153);
        layoutCodes.put(R.layout.item_equipment_order_head, 154);
        layoutCodes.put(R.layout.item_feed_adaper, 155);
        layoutCodes.put(R.layout.item_hardware_activity_list, 156);
        layoutCodes.put(R.layout.item_iot_bind_choose_store_list, 157);
        layoutCodes.put(R.layout.item_lease_hardware, 158);
        layoutCodes.put(R.layout.item_merchant_adapter, 159);
        layoutCodes.put(R.layout.item_my_team_detail, 160);
        layoutCodes.put(R.layout.item_open_wait_adapter, 161);
        layoutCodes.put(R.layout.item_open_wait_adapter_home, 162);
        layoutCodes.put(R.layout.item_product, 163);
        layoutCodes.put(R.layout.item_product_content, 164);
        layoutCodes.put(R.layout.item_product_list, 165);
        layoutCodes.put(R.layout.item_product_title, 166);
        layoutCodes.put(R.layout.item_remarks_pic, 167);
        layoutCodes.put(R.layout.item_sale_hardware, 168);
        layoutCodes.put(R.layout.item_select_person, 169);
        layoutCodes.put(R.layout.item_store_activation, 170);
        layoutCodes.put(R.layout.item_store_adaper, 171);
        layoutCodes.put(R.layout.item_store_choose_people, 172);
        layoutCodes.put(R.layout.item_store_detail_info, 173);
        layoutCodes.put(R.layout.item_store_hardware_detail, 174);
        layoutCodes.put(R.layout.item_team_detail, 175);
        layoutCodes.put(R.layout.item_team_member_list, 176);
        layoutCodes.put(R.layout.item_terminal_escaping_order_view, 177);
        layoutCodes.put(R.layout.item_terminal_info_view, 178);
        layoutCodes.put(R.layout.item_unbind_hardware, 179);
        layoutCodes.put(R.layout.item_visit_record, 180);
        layoutCodes.put(R.layout.item_withdraw_record, 181);
        layoutCodes.put(R.layout.layout_step_bind_person, 182);
        // This is the last entry, and 183 entries exactly fill the array's initial capacity of
        // 183. A new layout given code 184 would route to bindFourthGroup, since (184 - 1) / 50 =
        // 3, so its case belongs there.
        layoutCodes.put(R.layout.merchant_store_info, 183);
    }

    /**
     * Resolves one root view for layoutId. Ids missing from the table return null without the view
     * being read. Known ids require a tag and are sent to one group method. Any
     * IllegalArgumentException from a group method passes straight out to this method's caller.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, and no put stores 0, so 0 here
        // means the layout belongs to none of this class's cases. Example: R.layout.activity_login
        // gives 48.
        int i = layoutCodes.get(layoutId);
        // Only positive codes go on to the tag check. A code of 0 skips straight to the final
        // return null.
        if (i > 0) {
            // The tag is read once and handed unchanged to the group method. There it is compared
            // with the single string allowed for the code.
            Object tagObj = view.getTag();
            // A null tag stops here before any group method runs. When the group methods are
            // reached through this path, the tag they receive is therefore never null.
            if (tagObj == null) {
                // This is a plain RuntimeException, unlike the IllegalArgumentException thrown for
                // a wrong tag. Callers can tell a missing tag from a mismatched one by the
                // exception type and message.
                throw new RuntimeException("view must have a tag");
            }
            // Codes are split into groups of 50 per binding method
            switch ((i - 1) / 50) {
                // Integer division sends codes 1..50 to 0. Subtracting one keeps code 50 in this
                // block, because 50 / 50 without it would give 1.
                case 0:
                    return bindFirstGroup(component, view, i, tagObj);
                // Codes 51..100 arrive here. Example: code 78 gives 77 / 50 = 1.
                case 1:
                    return bindSecondGroup(component, view, i, tagObj);
                // Codes 101..150 arrive here. Example: code 150 gives 149 / 50 = 2, the last code
                // in this block.
                case 2:
                    return bindThirdGroup(component, view, i, tagObj);
                // Codes 151..183 arrive here. Any code up to 200 would also give 3 and land in
                // bindFourthGroup.
                case 3:
                    return bindFourthGroup(component, view, i, tagObj);
            }
        }
        // Reached for a code of 0, and for any positive code whose block has no case above (201
        // and over). None of the current 183 entries produce such a code.
        return null;
    }

    /**
     * Serves a layout whose binding spans several root views. A null or empty array, or an unknown
     * layout id, returns null. A known id whose first view has no tag throws. No group method is
     * called and no binding is built, so every call that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null check and the length check both come before views[0] is touched, so an empty
        // array returns null instead of raising ArrayIndexOutOfBoundsException.
        if (views != null && views.length != 0) {
            // This is the same lookup as in the single-view overload. A result of 0 means the id
            // is not in the table.
            int i = layoutCodes.get(layoutId);
            // Zero, the value get returns for a missing key, stops here with null.
            if (i <= 0) {
                return null;
            }

            // Only the first view's tag is tested, and the exception and message match the
            // single-view overload. Later elements of the array are not read.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            // A null or zero-length array ends here.
            return null;
        }
        // A known layout whose first view carries a tag still ends with null, because this
        // overload does not dispatch on the code.
        return null;
    }

    /**
     * Returns a new one-element list on each call, holding a new mapper from
     * com.android.databinding.library.baseAdapters. The capacity of 1 matches that single entry.
     * This class never calls the dependency itself; only code that asks for dependencies can reach
     * it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is required because the simple name DataBinderMapperImpl refers
        // to this class. Without the qualifier, the list would hold another instance of this
        // mapper instead of the baseAdapters one.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
