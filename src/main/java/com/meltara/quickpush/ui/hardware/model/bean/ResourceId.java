/*
 * Holds an Android resource id for the binding helpers. The String wrap maps four known names to
 * mipmap, drawable or color ids. The int wrap takes any id as given, and the private constructor
 * forces creation through the wrap methods.
 */
package com.meltara.quickpush.ui.hardware.model.bean;

import com.meltara.quickpush.R;

public class ResourceId {
    private int backgroundResourceId;

    public int getUnboxed() {
        return backgroundResourceId;
    }

    private ResourceId(int resourceId) {
        this.backgroundResourceId = resourceId;
    }

    public static ResourceId wrap(String resourceId) {
        int resId;
        // Switching on a String throws NullPointerException for null. Any unknown name falls back
        // to the cardview light background colour rather than failing.
        switch (resourceId) {
            case "ic_two_dot":
                resId = R.mipmap.ic_two_dot;
                break;
            case "ic_one_red_dot":
                resId = R.mipmap.ic_one_red_dot;
                break;
            case "item_accept_equipment_foot":
                resId = R.drawable.item_accept_equipment_foot;
                break;
            case "white":
                resId = R.color.white;
                break;
            default:
                resId = R.color.cardview_light_background;
                break;
        }
        return new ResourceId(resId);
    }

    public static ResourceId wrap(int resourceId) {
        return new ResourceId(resourceId);
    }

    /**
     * True when the text has more characters than the given size, and false for null. For example,
     * "abcdef" with size 5 gives true, and with size 6 gives false.
     */
    public static boolean textSize(String text, int stardardSize) {
        if (text == null) {
            return false;
        } else {
            return text.length() > stardardSize;
        }
    }
}
