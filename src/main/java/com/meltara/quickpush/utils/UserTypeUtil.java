/*
 * Maps the stored user type from PreferenceMangerUtil to the flags the screens need, reading the
 * preference afresh on each call. Types 1 to 6 are valid. Types 1 and 2 are level 1 and unpaid,
 * while types 3 to 6 are level 2, paid and enterprise. Odd types have role 1 and even types role
 * 2. Any other value gives 0 or false.
 */
package com.meltara.quickpush.utils;

public class UserTypeUtil {

    /**
     * Gives the same answer as isEnterpriseUser for every type.
     */
    public static boolean isPaidUser() {
        switch (PreferenceMangerUtil.instance.getUserType()) {
            case 1:
            case 2:
                return false;
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    /**
     * For example, type 5 gives role 1, type 4 gives role 2, and an unknown type gives 0.
     */
    public static int getRoleType() {
        switch (PreferenceMangerUtil.instance.getUserType()) {
            case 1:
            case 3:
            case 5:
                return 1;
            case 2:
            case 4:
            case 6:
                return 2;
            default:
                return 0;
        }
    }

    public static boolean isValidUserType() {
        switch (PreferenceMangerUtil.instance.getUserType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    public static boolean isEnterpriseUser() {
        switch (PreferenceMangerUtil.instance.getUserType()) {
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    public static int getUserLevel() {
        switch (PreferenceMangerUtil.instance.getUserType()) {
            case 1:
            case 2:
                return 1;
            case 3:
            case 4:
            case 5:
            case 6:
                return 2;
            default:
                return 0;
        }
    }

    public static boolean isPersonalAccount() {
        return PreferenceMangerUtil.instance.getUserType() == 1;
    }

    /**
     * True for types 1, 3 and 5, which are exactly the types whose role is 1.
     */
    public static boolean canManageStores() {
        return isPersonalAccount() || (PreferenceMangerUtil.instance.getUserType() == 5) || (PreferenceMangerUtil.instance.getUserType() == 3);
    }

    /**
     * The first-time store counter is for unpaid types; paid types see their dealer summary instead.
     */
    public static boolean isFirstCountVisible() {
        // True for types 1 and 2 and for any unknown type.
        return !isPaidUser();
    }

    /**
     * Each store's salesperson is named for every type but the personal account, which sees only
     * its own stores.
     */
    public static boolean isUserNameVisible() {
        // True for every value except 1, including unknown types.
        return !isPersonalAccount();
    }

    /**
     * Role 2 types list stores under their merchant's name.
     */
    public static boolean isMerchant() {
        // True for types 2, 4 and 6.
        return getRoleType() == 2;
    }
}
