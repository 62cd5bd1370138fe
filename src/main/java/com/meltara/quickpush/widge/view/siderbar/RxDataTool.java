package com.meltara.quickpush.widge.view.siderbar;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

/**
 * Text helpers for lists and amounts: the pinyin first letter of a name (for the letter index)
 * and an amount with thousands separators.
 */
public final class RxDataTool {

    /** GB2312 codes (area * 100 + position) at which the level-1 characters of each initial start. */
    private static final int[] LETTER_STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};

    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    private RxDataTool() {
    }

    /**
     * The upper-case initial of the first character (the pinyin initial for a Chinese one), or "#"
     * when it has none.
     */
    public static String getPYFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        char first = text.charAt(0);
        if (first < 128) {
            char upper = Character.toUpperCase(first);
            return upper >= 'A' && upper <= 'Z' ? String.valueOf(upper) : "#";
        }
        try {
            byte[] bytes = String.valueOf(first).getBytes("GB2312");
            if (bytes.length == 2) {
                int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
                for (int i = 0; i < LETTERS.length; i++) {
                    if (code >= LETTER_STARTS[i] && code < LETTER_STARTS[i + 1]) {
                        return String.valueOf(LETTERS[i]);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // no GB2312 on this system: no initial
        }
        return "#";
    }

    /** An amount such as "1234.5" as "1,234.50"; empty text as "0". */
    public static String getAmountValue(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "0";
        }
        return getAmountValue(Double.parseDouble(value));
    }

    public static String getAmountValue(double value) {
        return new DecimalFormat("#,##0.00").format(value);
    }
}
