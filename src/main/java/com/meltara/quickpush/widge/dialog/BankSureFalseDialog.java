/*
 * Shows the dialog_bank_sure_false layout in the title-less, transparent-backed window that
 * BaseDialog2 prepares; show only delegates to the base dialog.
 */
package com.meltara.quickpush.widge.dialog;

import android.content.Context;

import com.meltara.quickpush.R;

public class BankSureFalseDialog extends BaseDialog2 {
    public BankSureFalseDialog(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        setContentView(R.layout.dialog_bank_sure_false);
    }

    @Override
    public void show() {
        super.show();
    }
}
