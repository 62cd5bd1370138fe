/*
 * Wraps a layout resource id. wrap maps an integer type code to one of two hardware item layouts.
 */
package com.meltara.quickpush.ui.hardware.model.bean;

import com.meltara.quickpush.R;

public class LayoutId {
    private int layoutId;

    public LayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public static LayoutId wrap(int layoutId) {
        // Only 3 selects the lease layout. The value 2 and every other value, zero or negative
        // included, get the sale layout.
        if (layoutId == 2) {
            return new LayoutId(R.layout.item_sale_hardware);
        } else if (layoutId == 3) {
            return new LayoutId(R.layout.item_lease_hardware);
        } else {
            return new LayoutId(R.layout.item_sale_hardware);
        }
    }
}
