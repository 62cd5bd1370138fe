package com.meltara.quickpush.widge.viewGroup.tabLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip over a pager: the design library's TabLayout, declared here so layouts and
 * bindings name it under the app's package.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
