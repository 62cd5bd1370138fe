/*
 * Gives dialogs no title bar and a transparent window background, and exposes the window's gravity
 * for placing them on screen.
 */
package com.meltara.quickpush.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.meltara.quickpush.R;

/**
 * A title-less dialog on a transparent window, placed by its gravity.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // A window feature must be requested before content is set, which is why this runs in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
    }

    public int getGravity() {
        return getWindow().getAttributes().gravity;
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }
}
