/*
 * Converts an opacity, clamped to 0 through 1, into a black ARGB colour string: 0.5 gives 127, hex
 * 7f, so "#7f000000"; a single hex digit gets a leading zero.
 */
package com.meltara.quickpush.widge.browseimage.util;

public class ColorUtil {

    public static String toAlphaColor(float alpha) {
        float ratio;
        if (alpha >= 1) {
            ratio = 1;
        } else {
            if (alpha <= 0) {
                ratio = 0;
            } else {
                ratio = alpha;
            }
        }

        String hexString = Integer.toHexString((int) (255 * ratio));
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        if (hexString.length() == 0) {
            hexString = "00";
        }

        return "#" + hexString + "000000";
    }
}
