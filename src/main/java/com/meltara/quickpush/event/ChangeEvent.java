/*
 * Event object carrying an on/off flag and an integer code. The four static fields hold the codes
 * 1 through 4.
 */
package com.meltara.quickpush.event;

public class ChangeEvent {
    public static int typeOne = 1;
    public static int typeTwo = 2;
    public static int typeThree = 3;
    public static int typeFour = 4;

    public boolean enabled;
    public int code;

    public ChangeEvent(boolean enabled, int code){
        this.enabled = enabled;
        this.code = code;
    }
}
