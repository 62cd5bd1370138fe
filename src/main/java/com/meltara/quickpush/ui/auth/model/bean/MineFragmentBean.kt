package com.meltara.quickpush.ui.auth.model.bean

/**
 * Header of the "mine" page: the stored user name, avatar URL (read as iconUrl) and the app version.
 */
class MineFragmentBean(val userName: String?, val iconUrl: String?, val versionName: String?)
