/*
 * Holds the options for a bottom sheet of text items shown by CommonBottomDialogFragment, which
 * reads every value through the getters and builds one clickable row per item. Setters return the
 * builder for chaining. The colour and size fields hold resource IDs, not final values; the
 * fragment resolves them with ContextCompat.getColor and getDimensionPixelSize against the stored
 * context.
 */
package com.meltara.quickpush.widge.dialog;

import android.content.Context;
import android.view.View;

import com.meltara.quickpush.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述: 底部弹出框Builder
 */

public class BottomDialogBuilder {
    /**
     * Item rows report positions starting at 1, and the cancel row reports position 0.
     */
    public interface OnBottomItemClickListener {
        /**
         * Item点击事件
         *
         * @param v        View
         * @param position 下标
         * @param text     文本内容
         */
        void onItemClick(View v, int position, String text);
    }

    private Context context;
    private int theme = R.style.CommonBottomDialogTheme;
    private boolean cancelable = false;
    private boolean canceledOnTouchOutside = false;
    private OnBottomItemClickListener listener;
    /**
     * When this is null or empty, the sheet shows no item rows and only the cancel row if that is
     * enabled.
     */
    private List<String> items;
    private boolean showCancelButton = true;
    /**
     * Starts null; while it is empty, the fragment shows its dialog_cancel string instead.
     */
    private String cancelText;
    private int itemTextColor = R.color.common_color_333;
    private int itemTextSize = R.dimen.common_size_18;
    private int cancelTextColor = R.color.common_color_333;
    private int cancelTextSize = R.dimen.common_size_18;

    private BottomDialogBuilder(Context context) {
        this.context = context;
    }

    public static BottomDialogBuilder create(Context context) {
        return new BottomDialogBuilder(context);
    }

    public Context getContext() {
        return context;
    }

    public int getTheme() {
        return theme;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public boolean isShowCancelButton() {
        return showCancelButton;
    }

    public List<String> getItems() {
        return items;
    }

    public BottomDialogBuilder setItems(ArrayList<String> items) {
        this.items = items;
        return this;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the resource array, so items cannot be added
     * or removed through getItems afterwards.
     */
    public BottomDialogBuilder setItemsRes(int itemsRes) {
        this.items = Arrays.asList(context.getResources().getStringArray(itemsRes));
        return this;
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    /**
     * Takes a colour resource ID, which the fragment resolves with ContextCompat.getColor.
     */
    public BottomDialogBuilder setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
        return this;
    }

    public int getItemTextSize() {
        return itemTextSize;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public BottomDialogBuilder setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public String getCancelText() {
        return cancelText;
    }

    public OnBottomItemClickListener getListener() {
        return listener;
    }

    public BottomDialogBuilder setListener(OnBottomItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
