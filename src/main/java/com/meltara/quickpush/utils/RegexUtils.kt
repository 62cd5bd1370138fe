/*
 * Checks user input strings against regular expressions with Kotlin's Regex.matches, which must
 * match the whole string, and cuts the query part off a URL; patterns held in private vals are
 * built once, the others on each call.
 */
package com.meltara.quickpush.utils

import java.util.regex.Pattern

/**
 * 正则表达式工具类
 */
object RegexUtils {

    /**
     * 验证 6-20数字 规则
     */
    fun checkNumberRule(param: String): Boolean = "^\\d{6,20}\$".toRegex().matches(param)

    /**
     * 检查长度为1-18的数字或字母组合
     */
    fun checkAlphanumericLength(param: String): Boolean = "^[A-Za-z0-9]{1,18}".toRegex().matches(param)

    /**
     * 验证手机号码规则
     */
    fun checkPhoneNumber(param: String): Boolean = "^(1[0-9])\\d{9}$".toRegex().matches(param)

    /**
     * 截取url中最后一个?之前的部分, 没有?时原样返回
     */
    fun stripQueryString(url: String): String {
        // (.*) is greedy, so the group ends at the last '?': "a?b?c" gives "a?b".
        val compile = Pattern.compile("(.*)\\?")
        val matcher = compile.matcher(url)
        while (matcher.find()) {
            return matcher.group(1)
        }
        return url
    }

    /**
     * 验证 数字或字母
     */
    fun checkNumberAndLetter(str: String): Boolean = regexCombinationOfLettersAndNumbers.matches(str)

    /**
     * 验证 日期YYYY-MM-DD
     */
    fun checkDateYmdRule(param: String): Boolean = dateRule.matches(param)

    /**
     * Month and day are checked separately, each with an optional leading zero, so "2023-2-31"
     * also matches.
     */
    private val dateRule = "^(\\d{4})-(0?[1-9]|1[0-2])-(0?[1-9]|[12]\\d{1}|3[01])\$".toRegex()

    /**
     * The two lookaheads reject strings made only of digits or only of letters: "abc123" passes,
     * while "123456" and "abcdef" fail.
     */
    private val passwordRule = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z_]{6,16}\$".toRegex()

    private val accountRule = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z_]{6,20}\$".toRegex()

    /**
     * 卡号规则
     */
    private val cardNoRule = "^\\d{16}\$|^\\d{8}\$".toRegex()
    /**
     * 数字字母组合的正则
     */
    private val regexCombinationOfLettersAndNumbers = "^[A-Za-z0-9]+\$".toRegex()

    fun checkPasswordRule(param: String): Boolean = passwordRule.matches(param)

    fun checkAccountRule(param: String): Boolean = accountRule.matches(param)

}
