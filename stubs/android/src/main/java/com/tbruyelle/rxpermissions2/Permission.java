// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served by any registry: the result for one permission.
package com.tbruyelle.rxpermissions2;

/** One permission's answer: granted, or denied with or without "ask again" still possible. */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
