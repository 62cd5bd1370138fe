/*
 * Shows the dialog_sure_false layout in the title-less, transparent-backed window that BaseDialog2
 * prepares; both constructors do the same work.
 */
package com.meltara.quickpush.widge.dialog;

import android.app.Activity;
import android.content.Context;

import com.meltara.quickpush.R;

public class SureFalseDialog extends BaseDialog2 {


    public SureFalseDialog(Context context) {
        super(context);
        initLayout();
    }

    public SureFalseDialog(Activity context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        setContentView(R.layout.dialog_sure_false);
    }

}
