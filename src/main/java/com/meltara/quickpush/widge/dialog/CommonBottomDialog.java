/*
 * A bottom-anchored picker that shows a list of strings on a WheelView and reports the confirmed
 * choice through OnWheelSelectListener. Views are looked up in onCreate, so setTitleText, setItems
 * and setSelection work only once the dialog has been created, and setSelection also needs
 * setItems first because it reads items. Scrolling updates only the temporary position and text.
 * Cancel rolls them back to the confirmed pair, while confirm promotes them and reports them.
 */
package com.meltara.quickpush.widge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.widge.view.WheelView;

import java.util.List;

public class CommonBottomDialog extends Dialog {

    private List<String> items;
    private OnWheelSelectListener listener;
    /**
     * The confirmed and temporary positions count from 1, matching setSelection, which stores
     * index + 1; -1 means nothing has been confirmed yet.
     */
    private int confirmedPosition = -1;
    /**
     * 正在操作的位置
     */
    private int tempPosition = 1;
    private String confirmedText;
    private String tempText;
    private WheelView wheelView;
    private TextView cancelView;
    private TextView finishView;
    private TextView titleView;
    private Context context;

    public CommonBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setOnClickListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_bottom_selected);
        wheelView = (WheelView) findViewById(R.id.wv_dialog_content);
        cancelView = (TextView) findViewById(R.id.dialog_cancel);
        finishView = (TextView) findViewById(R.id.dialog_finish);
        titleView = (TextView) findViewById(R.id.dialog_title);
        initViews();
    }

    private void initViews() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        //点击屏幕以外的地方是否可以取消（背景）
        setCancelable(false);
        wheelView.setOffset(2);
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener((selectedIndex, item) -> onWheelSelect(selectedIndex,item));
        cancelView.setOnClickListener(v -> onCancelClick(v));
        finishView.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onWheelSelect(int position, String s) {
        // Stores one less than the index the wheel reports, and keeps the text exactly as the
        // wheel gives it.
        tempPosition = position - 1;
        this.tempText = s;
    }

    private void onCancelClick(View v) {
        tempPosition = confirmedPosition;
        tempText = confirmedText;
        dismiss();
    }

    /**
     * Without a listener the click does nothing, not even dismiss. If the wheel never moved and no
     * selection was set, tempText is null and tempPosition is 1, so the text is filled from
     * items.get(0) and confirmedPosition becomes 1 before it is reported.
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            if (tempText == null && items != null && tempPosition > 0 && tempPosition <= items.size()) {
                tempText = items.get(tempPosition - 1);
            }
            if (confirmedPosition != tempPosition) {
                confirmedPosition = tempPosition;
                confirmedText = tempText;
            }
            listener.onWheelSelect(confirmedPosition, confirmedText);
            dismiss();
        }
    }

    public CommonBottomDialog setTitleText(String text) {
        // An empty title falls back to the dialog_title_hint string.
        if (TextUtils.isEmpty(text)) {
            text = context.getString(R.string.dialog_title_hint);
        }
        titleView.setText(text);
        return this;
    }

    public CommonBottomDialog setItems(List<String> items) {
        this.items = items;
        wheelView.setItems(items);
        return this;
    }

    public CommonBottomDialog setSelection(int position) {
        wheelView.setSeletion(position);
        // Example: setSelection(2) scrolls the wheel to index 2, stores position 3 and text
        // items.get(2), and copies both into the temporary pair so that an immediate confirm
        // reports them unchanged.
        confirmedPosition = position + 1;
        confirmedText = items.get(position);
        tempPosition = confirmedPosition;
        tempText = confirmedText;
        return this;
    }

    public interface OnWheelSelectListener {
        void onWheelSelect(int position, String text);
    }
}
