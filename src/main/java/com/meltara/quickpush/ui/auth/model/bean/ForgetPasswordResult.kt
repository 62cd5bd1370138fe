package com.meltara.quickpush.ui.auth.model.bean

/**
 * The answer to a password reset; it carries nothing beyond success.
 */
class ForgetPasswordResult
