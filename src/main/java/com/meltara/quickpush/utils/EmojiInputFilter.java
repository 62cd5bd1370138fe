/*
 * Android input filter with two checks, applied in this order. First, it drops inserted text that
 * exactly matches one entry of a static set of emoji code points and sequences. Otherwise, it
 * trims the inserted text so the field never exceeds maxLength chars. The set is filled once in
 * the static block through addRange and addCode.
 */
package com.meltara.quickpush.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.HashSet;
import java.util.Set;

/**
 * 过滤emoji，并限制最大输入长度
 */

public class EmojiInputFilter implements InputFilter {

    /**
     * Holds each listed code point as a one-code-point string, plus a few emoji presentation
     * sequences of characters that are ordinary text on their own. Overlapping ranges only re-add
     * equal strings, so the order of the calls below does not matter.
     */
    private static Set<String> emojiCodes = new HashSet<>();

    static {
        //  添加各种emoji
        addRange(emojiCodes, 0x1F601, 0x1F64F);
        addRange(emojiCodes, 0x2702, 0x27B0);
        addRange(emojiCodes, 0x1F680, 0x1F6C0);
        addCode(emojiCodes, 0x24C2);
        addRange(emojiCodes, 0x1F170, 0x1F251);
        addRange(emojiCodes, 0x1F600, 0x1F636);
        addRange(emojiCodes, 0x1F681, 0x1F6C5);
        addRange(emojiCodes, 0x1F30D, 0x1F567);
        addCode(emojiCodes, 0x1F004);
        addCode(emojiCodes, 0x1F0CF);
        addRange(emojiCodes, 0x1F300, 0x1F30D);
        addRange(emojiCodes, 0x1F5FB, 0x1F5FF);
        emojiCodes.add("\u00A9\uFE0F");
        emojiCodes.add("\u00AE\uFE0F");
        emojiCodes.add("#\uFE0F\u20E3");
        addCode(emojiCodes, 0x203C);
        addCode(emojiCodes, 0x2049);
        addCode(emojiCodes, 0x20E3);
        addCode(emojiCodes, 0x2122);
        addCode(emojiCodes, 0x2139);
        addRange(emojiCodes, 0x2194, 0x2199);
        addRange(emojiCodes, 0x21A9, 0x21AA);
        addRange(emojiCodes, 0x231A, 0x231B);
        addRange(emojiCodes, 0x23E9, 0x23EC);
        addCode(emojiCodes, 0x23F0);
        addCode(emojiCodes, 0x23F3);
        addRange(emojiCodes, 0x25AA, 0x25AB);
        addRange(emojiCodes, 0x25FB, 0x25FE);
        addRange(emojiCodes, 0x2600, 0x26FE);
        addRange(emojiCodes, 0x2934, 0x2935);
        addRange(emojiCodes, 0x2B05, 0x2B07);
        addRange(emojiCodes, 0x2B1B, 0x2B1C);
        addCode(emojiCodes, 0x2B50);
        addCode(emojiCodes, 0x2B55);
        addCode(emojiCodes, 0x3030);
        addCode(emojiCodes, 0x303D);
        addCode(emojiCodes, 0x3297);
        addCode(emojiCodes, 0x3299);
    }

    /**
     * Adds one string for each code point from from to to inclusive; an inverted range adds
     * nothing. Code points above 0xFFFF become two-char surrogate-pair strings, since new
     * String(int[], ...) encodes them as UTF-16.
     */
    private static void addRange(Set<String> set, int from, int to) {
        if (set == null) {
            return;
        }
        if (from > to) {
            return;
        }
        for (int i = from; i <= to; i++) {
            emojiCodes.add(new String(new int[] { i }, 0, 1));
        }
    }

    private static void addCode(Set<String> set, int code) {
        if (set == null) {
            return;
        }
        emojiCodes.add(new String(new int[] { code }, 0, 1));
    }

    /**
     * The limit is counted in UTF-16 chars of the field's whole text, not in code points.
     */
    private final int maxLength;

    public EmojiInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left after the edit: the limit minus the text that stays outside the replaced span
        // dstart..dend. Example: maxLength 10, dest length 9 and 2 chars being replaced give 10 -
        // (9 - 2) = 3.
        int keep = maxLength - (dest.length() - (dend - dstart));
        // Matches only when the whole source string is one set entry, such as a single typed
        // emoji; longer text that contains an emoji goes on to the length check.
        if (emojiCodes.contains(source.toString())) {
            return "";
        }
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            // Turns the allowed count into an end index in source. Example: start 0 and keep 3
            // while inserting "abcdef" returns "abc".
            keep += start;
            // If the last kept char opens a surrogate pair, cutting there would split one code
            // point, so the cut moves back by one char; when that leaves nothing, nothing is
            // inserted.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
