/*
 * Robolectric checks of the form input helpers: watchers that regroup card and phone digits and
 * clamp a fee rate, regex rules for phone numbers and passwords, and strict date parsing. Watcher
 * tests set text on an EditText and read back what the watcher left.
 */
package com.meltara.quickpush.utils

import android.widget.EditText
import com.meltara.quickpush.ui.bankCardEnter.view.FeeLimitTextWatcher
import com.meltara.quickpush.widge.view.ClearEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The input rules the forms rest on: card and phone grouping, fee limits, phone and password rules, dates. */
@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    /**
     * Returns the text as the watcher left it; type 2 groups card digits and type 1 phone digits.
     */
    private fun formatted(type: Int, typed: String): String {
        val editText = EditText(RuntimeEnvironment.getApplication())
        CardNumberFormatWatcher(editText, 28).setInputType(type)
        editText.setText(typed)
        return editText.text.toString()
    }

    @Test
    fun cardAndPhoneNumbersAreGroupedAsTyped() {
        assertEquals("6222 0212 3456 7890", formatted(2, "6222021234567890"))
        assertEquals("138 0000 0001", formatted(1, "13800000001"))
    }

    @Test
    fun feeRateKeepsTwoDecimalsAndItsCeiling() {
        val fee = ClearEditText(RuntimeEnvironment.getApplication())
        fee.addTextChangedListener(FeeLimitTextWatcher(fee, 0.6, "0.60"))
        // Extra decimals are cut, not rounded: 0.385 keeps 0.38 rather than 0.39.
        fee.setText("0.385")
        assertEquals("0.38", fee.text.toString())
        fee.setText(".")
        assertEquals("0.", fee.text.toString())
        // A leading zero takes no second digit, so 05 falls back to 0.
        fee.setText("05")
        assertEquals("0", fee.text.toString())
        // 0.7 is above the 0.6 ceiling and is replaced by the given text 0.60.
        fee.setText("0.7")
        assertEquals("0.60", fee.text.toString())
    }

    @Test
    fun phoneAndPasswordRules() {
        assertTrue(RegexUtils.checkPhoneNumber("13800000001"))
        assertFalse(RegexUtils.checkPhoneNumber("1380000000"))
        assertTrue(RegexUtils.checkNumberRule("123456"))
        assertTrue(RegexUtils.checkAccountRule("abc123"))
        assertFalse(RegexUtils.checkAccountRule("abcdef"))
        assertFalse(RegexUtils.checkNumberRule("12345"))
    }

    @Test
    fun datesAreCheckedStrictly() {
        assertTrue(DateUtil.isValidDate("2024-02-29"))
        // Feb 29 passes only in a leap year, so no day rolls over into March.
        assertFalse(DateUtil.isValidDate("2023-02-29"))
        assertEquals("2024-03-05", DateUtil.formatMillis(DateUtil.parseToMillis("yyyy-MM-dd", "2024-03-05"), "yyyy-MM-dd"))
    }
}
