package com.meltara.quickpush.widge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meltara.quickpush.R;

/**
 * Bottom sheet offering to take a photo (bottom_dialog_camera) or pick one from the album
 * (bottom_dialog_album); callers wire those two and keep here the id of the view the picture is
 * for.
 */
public class BottomDialogView extends Dialog {

    private int selectedId;

    public BottomDialogView(Context context) {
        super(context, R.style.CommonBottomDialogTheme);
        setContentView(R.layout.dialog_bottom_photo);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        findViewById(R.id.bottom_dialog_cancel).setOnClickListener(v -> dismiss());
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /** The selected id under the name some screens use. */
    public int getClickedId() {
        return selectedId;
    }

    public void setClickedId(int clickedId) {
        this.selectedId = clickedId;
    }
}
