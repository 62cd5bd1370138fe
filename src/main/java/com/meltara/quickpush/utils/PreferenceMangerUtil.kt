/*
 * Each setting is a property delegated to Preference under a fixed key with a default. Private
 * settings are reached only through their get, is and set functions, while token and userId are
 * public properties.
 */
package com.meltara.quickpush.utils

/**
 * The signed-in user's stored settings (token, user, login state, guide flags), kept through
 * Preference in the app's shared preferences.
 */
object PreferenceMangerUtil {

    /**
     * Lets Java code reach the object as PreferenceMangerUtil.instance.
     */
    @JvmField
    val instance = this

    /**
     * The string keys are the stored names, so renaming one makes earlier saved values
     * unreachable.
     */
    var token: String by Preference("token", "")

    var userId: String by Preference("userId", "")

    private var userNameSetting: String by Preference("userName", "")

    private var avatarSetting: String by Preference("avatar", "")

    /**
     * Reads 0 until setUserType stores a type.
     */
    private var userTypeSetting: Int by Preference("userType", 0)

    /** Same key as BindQuickActivity's isLogin. */
    private var loginSetting: Boolean by Preference("isLogin", false)

    private var openFlagSetting: Boolean by Preference("openFlag", false)

    private var remainingCountSetting: Int by Preference("remainingCount", 0)

    private var showEnterGuideSetting: Boolean by Preference("show_enter_guide", false)

    private var showClueGuideSetting: Boolean by Preference("show_clue_guide", false)

    /**
     * Reads false until setLogin(true) has been called.
     */
    fun isLogin() = loginSetting

    fun setLogin(isLogin: Boolean) {
        loginSetting = isLogin
    }

    fun getUserName() = userNameSetting

    fun setUserName(name: String) {
        userNameSetting = name
    }

    fun getAvatar() = avatarSetting

    fun setAvatar(url: String) {
        avatarSetting = url
    }

    fun getUserType() = userTypeSetting

    fun setUserType(type: Int) {
        userTypeSetting = type
    }

    fun setOpenFlag(flag: Boolean) {
        openFlagSetting = flag
    }

    fun setRemainingCount(count: Int) {
        remainingCountSetting = count
    }

    /**
     * Both guide flags read false until they are set.
     */
    fun isShowEnterGuide() = showEnterGuideSetting

    fun setShowEnterGuide(show: Boolean) {
        showEnterGuideSetting = show
    }

    fun isShowClueGuide() = showClueGuideSetting

    fun setShowClueGuide(show: Boolean) {
        showClueGuideSetting = show
    }
}
