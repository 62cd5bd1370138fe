/*
 * Holds the text, theme, cancel flags and click listener for a simple prompt dialog; each setter
 * returns the builder so calls chain after create. The defaults give a dialog that back presses
 * and outside touches cannot cancel, with the cancel button shown and the
 * AlertDialogFragmentStyleTheme theme.
 */
package com.meltara.quickpush.widge.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.meltara.quickpush.R;

/**
 * 功能描述: 简单提示框Builder
 */

public class SimpleDialogBuilder {
    public interface OnDialogClickListener {
        void onDialogClick(View view);
    }

    /**
     * Used only by setConfirmTextRes to resolve the string resource, so it must be non-null there.
     */
    private Context context;
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;

    private int theme = R.style.AlertDialogFragmentStyleTheme;
    private OnDialogClickListener listener;
    private int gravity = Gravity.CENTER;
    private boolean cancelable = false;
    private boolean canceledOnTouchOutside = false;
    /**
     * Only setCancelText can change this, and only from true to false.
     */
    private boolean showCancelButton = true;

    private SimpleDialogBuilder(Context context) {
        this.context = context;
    }

    public static SimpleDialogBuilder create(Context context) {
        return new SimpleDialogBuilder(context);
    }

    public String getTitle() {
        return title;
    }

    public SimpleDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public SimpleDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public SimpleDialogBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public SimpleDialogBuilder setConfirmTextRes(int confirmTextRes) {
        setConfirmText(context.getString(confirmTextRes));
        return this;
    }

    public String getCancelText() {
        return cancelText;
    }

    /**
     * A null or empty text hides the cancel button and keeps the previous text. A non-empty text
     * is stored but does not show the button again, and this class has no setter that would.
     */
    public SimpleDialogBuilder setCancelText(String cancelText) {
        if (TextUtils.isEmpty(cancelText)) {
            showCancelButton = false;
        } else {
            this.cancelText = cancelText;
        }
        return this;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isShowCancelButton() {
        return showCancelButton;
    }

    public int getTheme() {
        return theme;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    /**
     * Replaces any earlier listener; null is stored as given.
     */
    public SimpleDialogBuilder setListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

}
