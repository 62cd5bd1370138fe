/*
 * Collects the settings for a two-button alert shown by CommonDialogFragment, which reads them
 * back through the getters in initViews and onCreateDialog. Each setter stores a value and returns
 * the same builder, so calls can be chained after create. The defaults make a dialog that back
 * presses and outside touches cannot cancel, that shows its title and cancel button, and that
 * centres its content. The resource setters resolve strings through the stored context, so the
 * context passed to create must be non-null before any of them is called.
 */
package com.meltara.quickpush.widge.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.widge.view.ClickableTextBuilder;

/**
 * 功能描述:  提示框构造类
 */

public class AlertDialogBuilder {
    /**
     * Used only to resolve string resources in the Res setters.
     */
    private Context context;
    private String title;
    private String message;
    /**
     * When set and no custom view is given, the dialog shows this text in place of message.
     */
    private ClickableTextBuilder customContent;
    private String confirmText;
    private String cancelText;
    private OnButtonClickListener listener;
    /**
     * When non-null, the dialog hides its text view and adds this view to its content area,
     * ignoring message and customContent.
     */
    private View customView;
    private boolean cancelable = false;
    private boolean canceledOnTouchOutside = false;
    /**
     * Starts true, so the dialog shows the title, or a default hint string when the title is
     * empty.
     */
    private boolean showTitle = true;
    private boolean showCancelButton = true;
    private int theme = R.style.AlertDialogFragmentStyleTheme;
    /**
     * Positions the text content area; the dialog acts only on exact CENTER, START and END values.
     */
    private int contentGravity = Gravity.CENTER;
    /**
     * The dialog uses this to position the content area only when a custom view is set.
     */
    private int messageGravity = Gravity.CENTER;


    private AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public static AlertDialogBuilder create(Context context) {
        return new AlertDialogBuilder(context);
    }

    /**
     * 点击事件监听器
     */
    public interface OnButtonClickListener {
        /**
         * 点击事件
         *
         * @param v view
         */
        void onClickButton(View v);
    }

    public String getTitle() {
        return title;
    }

    /**
     * 标题
     *
     * @param title 标题文本
     * @return AlertDialogBuilder
     */
    public AlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 标题，资源文件Id
     *
     * @param titleRes 资源Id
     * @return AlertDialogBuilder
     */
    public AlertDialogBuilder setTitleRes(int titleRes) {
        setTitle(context.getString(titleRes));
        return this;
    }

    /**
     * 内容
     *
     * @return 内容文本
     */
    public String getMessage() {
        return message;
    }

    public AlertDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public AlertDialogBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /** The confirm button text, from a string resource. */
    public AlertDialogBuilder setConfirmTextRes(int confirmTextRes) {
        setConfirmText(context.getString(confirmTextRes));
        return this;
    }

    public String getCancelText() {
        return cancelText;
    }

    /**
     * An empty or null text hides the cancel button and leaves any earlier cancel text in place. A
     * non-empty text is stored but does not turn the button back on: setCancelText("") then
     * setCancelText("No") keeps the button hidden until setShowCancelButton(true) is called.
     */
    public AlertDialogBuilder setCancelText(String cancelText) {
        if (TextUtils.isEmpty(cancelText)) {
            showCancelButton = false;
        } else {
            this.cancelText = cancelText;
        }
        return this;
    }

    public AlertDialogBuilder setCancelTextRes(int cancelTextRes) {
        setCancelText(context.getString(cancelTextRes));
        return this;
    }

    public boolean isCancelable() {
        return cancelable;
    }


    public boolean isShowTitle() {
        return showTitle;
    }

    public boolean isShowCancelButton() {
        return showCancelButton;
    }

    /**
     * Overrides whatever setCancelText decided; showing the button with no text set leaves its
     * label empty in the dialog.
     */
    public AlertDialogBuilder setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
        return this;
    }

    public int getTheme() {
        return theme;
    }


    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public AlertDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public AlertDialogBuilder setListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public OnButtonClickListener getListener() {
        return listener;
    }

    public View getCustomView() {
        return customView;
    }

    public AlertDialogBuilder setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    public int getContentGravity() {
        return contentGravity;
    }

    public AlertDialogBuilder setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public int getMessageGravity() {
        return messageGravity;
    }

    public AlertDialogBuilder setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;
        return this;
    }

    public ClickableTextBuilder getCustomContent() {
        return customContent;
    }

    public AlertDialogBuilder setCustomContent(ClickableTextBuilder customContent) {
        this.customContent = customContent;
        return this;
    }
}
