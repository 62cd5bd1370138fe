/*
 * Shows a short Toast centered on screen. Its view is inflated from a layout, and the message goes
 * into the TextView with id tv_toast_msg, which that layout must contain. The one-argument form
 * uses the application context and the default center-toast layout.
 */
package com.meltara.quickpush.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meltara.quickpush.App;
import com.meltara.quickpush.R;

public class CenterToast {

    private Toast toast;

    private TextView messageView;

    public CenterToast(String message) {
        this(App.context, R.layout.layout_center_toast, message);
    }

    public CenterToast(Context context, int layoutId, String message) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater, the constructor returns without building a view and leaves toast
        // unset.
        if (inflater == null) {
            return;
        }

        View layout = inflater.inflate(layoutId, null);
        messageView = (TextView) layout.findViewById(R.id.tv_toast_msg);
        messageView.setText(message);
        if (toast == null) {
            toast = new Toast(context);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
    }

    public void show() {
        toast.show();
    }

    /**
     * Overrides the LENGTH_SHORT set in the constructor. Toast accepts Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG here.
     */
    public void showWithDuration(int duration) {
        toast.setDuration(duration);
        toast.show();
    }
}
