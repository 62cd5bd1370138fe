/*
 * Fixes the integer ids that data binding uses for layout variables and observable properties;
 * setVariable and notifyPropertyChanged match on these numbers. Adapters that pass raw numbers
 * depend on them: 4 is showFoot, 14 is bean, 15 is item and 25 is position. Renumbering a name
 * silently breaks any call that hard-codes its number.
 */
package com.meltara.quickpush;

/**
 * Data-binding variable and property ids: the numbers the bindings and screens pass to setVariable
 * and notifyPropertyChanged.
 */
public class BR {
    /**
     * Id 0 stands for every property, so notifying it re-evaluates all bound expressions.
     */
    public static final int _all = 0;
    public static final int request = 1;
    public static final int teamDetail = 2;
    public static final int statusData = 3;
    public static final int showFoot = 4;
    public static final int type = 5;
    public static final int text = 6;
    public static final int dateSelected = 7;
    public static final int contentView = 8;
    public static final int qrCode = 9;
    public static final int editable = 10;
    public static final int title = 11;
    public static final int detailTitle = 12;
    public static final int merchantType = 13;
    public static final int bean = 14;
    public static final int item = 15;
    public static final int presenter = 16;
    public static final int loading = 17;
    public static final int assistantAuthority = 18;
    public static final int count = 19;
    public static final int threeDocIntoOne = 20;
    public static final int isLegalSettlement = 21;
    public static final int password = 22;
    public static final int viewModel = 23;
    public static final int assistantViewModel = 24;
    public static final int position = 25;
    public static final int storeName = 26;
}
