/*
 * Visibility checks on two codes: wrap is true only for resourceId 2 with pushMethod 1, and
 * receiveTime only for 2 with pushMethod 2.
 */
package com.meltara.quickpush.ui.hardware.model.bean;

public class ViewVisible {

    public static boolean wrap(int resourceId, int pushMethod) {
        if (resourceId == 2 && pushMethod == 1) {
            return true;
        }
        return false;
    }

    public static boolean receiveTime(int resourceId, int pushMethod) {
        if (resourceId == 2 && pushMethod == 2) {
            return true;
        }
        return false;
    }
}
