/*
 * Built on BaseDialog, centred, and not closed by an outside tap. The setters return the dialog so
 * they can be chained, and the text setters write straight into the layout's views. Each button
 * only forwards its tap to the listener, and neither button dismisses the dialog.
 */
package com.meltara.quickpush.widge.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.base.BaseDialog;

/**
 * Asks to confirm changing a hardware device: shows the device's name and code and reports the
 * confirm or cancel tap to its listener.
 */
public class ChangeHardwareDialog extends BaseDialog {

    public interface ChangeHardwareDialogListener {
        void onClickConfirm(View view);

        void onClickCancel(View view);
    }

    private ChangeHardwareDialogListener listener;

    public ChangeHardwareDialog(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_change_hardware);
        setCanceledOnTouchOutside(false);
        // The listener field is read at tap time, so it can be set after the dialog is shown;
        // until then taps do nothing.
        findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickConfirm(v);
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickCancel(v);
            }
        });
    }

    public ChangeHardwareDialog setHardwareName(String hardwareName) {
        ((TextView) findViewById(R.id.tv_hardware_name)).setText(hardwareName);
        return this;
    }

    public ChangeHardwareDialog setSnCode(String snCode) {
        ((TextView) findViewById(R.id.tv_hardware_code)).setText(snCode);
        return this;
    }

    /**
     * Replaces any earlier listener; null makes both buttons inert.
     */
    public ChangeHardwareDialog setListener(ChangeHardwareDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
