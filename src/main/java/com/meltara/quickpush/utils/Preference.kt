/*
 * Lets a property be declared with `by Preference(key, default)` so that it reads and writes one
 * value in a shared SharedPreferences file. The runtime type of the default (when reading) or of
 * the new value (when writing) picks the matching getter or putter. Long, String, Int, Boolean and
 * Float are handled, and any other type throws IllegalArgumentException. The companion holds the
 * lazily opened file and a `clear()` that keeps three keys.
 */
package com.meltara.quickpush.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.meltara.quickpush.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Preference 工具类
 */
class Preference <T> (private val key: String, private val defaultValue: T) : ReadWriteProperty<Any?, T> {
    /**
     * There is no cache, so every read queries SharedPreferences.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = readPreference(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = writePreference(key, value)

    // 根据默认值的类型读取配置
    @Suppress("UNCHECKED_CAST")
    private fun readPreference(key: String, default: T): T {
        // The branch follows the default's type, so a null default throws;
        // `Preference("loginName", "")` reads through getString.
        val res: Any = when (default) {
            is Long -> preference.getLong(key, default)
            is String -> preference.getString(key, default)!!
            is Int -> preference.getInt(key, default)
            is Boolean -> preference.getBoolean(key, default)
            is Float -> preference.getFloat(key, default)
            else -> throw IllegalArgumentException("This type of data can not be saved! ")
        }
        return res as T
    }

    @SuppressLint("CommitPrefEdits")
    private fun writePreference(key: String, value: T) = preference.edit().also {
        when (value) {
            is Long -> it.putLong(key, value)
            is String -> it.putString(key, value)
            is Int -> it.putInt(key, value)
            is Boolean -> it.putBoolean(key, value)
            is Float -> it.putFloat(key, value)
            else -> throw IllegalArgumentException("This type of data can not be saved! ")
        }
    }.apply()

    companion object {
        // Opened on first access, which requires `App.instance` to be set by then.
        val preference: SharedPreferences by lazy {
            App.instance.getSharedPreferences("default_sp", Context.MODE_PRIVATE)
        }

        lateinit var name: String
        private var showEnterGuide = false
        private var showClueGuide = false

        // 清空配置，但保留登录名和引导标记
        fun clear() {
            // These must be read before the clear below wipes them, then written back through the
            // delegates.
            name = preference.getString("loginName", "")!!
            showEnterGuide = preference.getBoolean("show_enter_guide", false)
            showClueGuide = preference.getBoolean("show_clue_guide", false)
            preference.edit().clear().apply()
            loginNameSetting = name
            showEnterGuideSetting = showEnterGuide
            showClueGuideSetting = showClueGuide
        }

        private val loginNamePref = Preference("loginName", "")

        private var loginNameSetting: String by loginNamePref

        private val showEnterGuidePref = Preference("show_enter_guide", false)

        private var showEnterGuideSetting: Boolean by showEnterGuidePref

        private val showClueGuidePref = Preference("show_clue_guide", false)

        private var showClueGuideSetting: Boolean by showClueGuidePref

    }
}
