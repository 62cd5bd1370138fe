package com.meltara.quickpush.databinding

/*
 * The standard binding names of layouts whose binding base class serves several layouts; each name stands for
 * that shared base.
 */

/** fragment_device_info (FragmentDeviceInfoBindingImpl). */
typealias FragmentDeviceInfoBinding = BaseRecyclerRefreshBinding

/** activity_lease_hardware (ActivityLeaseHardwareBindingImpl). */
typealias ActivityLeaseHardwareBinding = BaseRecyclerRefreshBinding

/** activity_html5 (WebViewBinding). */
typealias ActivityHtml5Binding = BaseWebViewBinding

/** activity_three_html5 (ActivityThreeHtml5BindingImpl). */
typealias ActivityThreeHtml5Binding = BaseWebViewBinding

/** fragment_html_list (FragmentHtmlListBindingImpl). */
typealias FragmentHtmlListBinding = BaseWebViewBinding
