/*
 * Base window for the fixed-layout dialogs. The constructor strips the title bar, gives the window
 * a transparent background drawable, keeps the context and window attributes in protected fields,
 * and marks those attributes with full height and centre gravity. Subclasses set their content
 * view after this constructor returns, as the title-feature request requires.
 */
package com.meltara.quickpush.widge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.meltara.quickpush.R;

public class BaseDialog2 extends Dialog {
    protected Context context;
    protected WindowManager.LayoutParams attributes;

    public BaseDialog2(Context context) {
        super(context);
        initWindow(context);
    }

    private void initWindow(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        this.context = context;
        Window dialogWindow = getWindow();
        attributes = dialogWindow.getAttributes();
        attributes.alpha = 1.0f;
        dialogWindow.setAttributes(attributes);
        if (attributes != null) {
            attributes.height = LinearLayout.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
        }
    }
}
