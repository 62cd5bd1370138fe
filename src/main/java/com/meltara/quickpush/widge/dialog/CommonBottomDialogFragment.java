/*
 * Shows the items of a BottomDialogBuilder as a full-width sheet at the bottom of the screen, with
 * one centred TextView row per item and an optional cancel row. onCreateDialog takes the theme and
 * cancel flags from the builder, onCreateView builds the rows, and onStart stretches the window
 * and anchors it to the bottom. Each row is tagged with its position, so onClick can report it to
 * the builder's listener.
 */
package com.meltara.quickpush.widge.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;

import java.util.List;

/**
 * 功能描述: 底部选项弹框
 */

public class CommonBottomDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView cancelView;
    /**
     * Set this before the fragment is shown. Otherwise onCreateDialog substitutes a default
     * builder, and initViews throws if no builder is present.
     */
    public void setBuilder(BottomDialogBuilder builder) {
        this.builder = builder;
    }
    private BottomDialogBuilder builder;

    private View rootView;
    private LinearLayout contentLayout;


    /**
     * @param inflater  LayoutInflater
     * @param container ViewGroup
     * @return View
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept when the view is re-created, so rows are added only once. On
        // reuse it is first detached from its old parent, because a view cannot be added to a
        // second parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.common_bottom_dialog, container, false);
            initViews();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    private void initViews() {
        if (builder == null) {
            throw new NullPointerException("mBuilder is null");
        }
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom_dialog_content);
        cancelView = (TextView) rootView.findViewById(R.id.tv_bottom_dialog_cancel);
        // The cancel row gets tag 0, so onClick reports it as position 0; when the builder has no
        // cancel text, the row shows the dialog_cancel string.
        if (builder.isShowCancelButton()) {
            cancelView.setVisibility(View.VISIBLE);
            cancelView.setText(TextUtils.isEmpty(builder.getCancelText()) ? getString(R.string.dialog_cancel) : builder.getCancelText());
            cancelView.setTextColor(ContextCompat.getColor(builder.getContext(), builder.getCancelTextColor()));
            cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getContext().getResources()
                    .getDimensionPixelSize(builder.getCancelTextSize()));
            cancelView.setOnClickListener(this);
            cancelView.setTag(0);
        } else {
            cancelView.setVisibility(View.GONE);
        }
        addItemViews();
    }

    /**
     * 添加选项View
     */
    private void addItemViews() {
        // Nothing is added for a null or empty list, which leaves only the cancel row.
        if (builder.getItems() == null || builder.getItems().isEmpty()) {
            return;
        }
        List<String> items = builder.getItems();
        for (int i = 0; i < items.size(); i++) {
            TextView itemView = createItemView(i, items.get(i));
            contentLayout.addView(itemView);
        }

    }

    /**
     * 创建一个点击选项
     *
     * @param position 选项下标
     * @param text     选项文字
     * @return TextView
     */
    private TextView createItemView(int position, String text) {
        TextView itemView = new TextView(builder.getContext());
        // If styling throws, the error is printed and the row is still tagged and clickable, just
        // unstyled.
        try {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Every row spans the full width at the fixed height of the common_margin_100
            // dimension.
            layoutParams.height = builder.getContext().getResources().getDimensionPixelOffset(R.dimen.common_margin_100);
            itemView.setLayoutParams(layoutParams);
            itemView.setTextColor(ContextCompat.getColor(builder.getContext(), builder.getItemTextColor()));
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.getContext().getResources()
                    .getDimensionPixelSize(builder.getItemTextSize()));
            itemView.setText(text);
            itemView.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tags count from 1, so the row at index 2 is tagged 3 and onClick maps it back with get(3
        // - 1).
        itemView.setTag(position + 1);
        itemView.setOnClickListener(this);
        return itemView;
    }

    /**
     * @param savedInstanceState Bundle
     * @return Dialog
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (builder == null) {
            builder = BottomDialogBuilder.create(getContext());
        }
        Dialog dialog = new Dialog(getActivity(), builder.getTheme());
        dialog.setCancelable(builder.isCancelable());
        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart, once the dialog's window exists, to make the window span the width
        // and sit at the bottom over a transparent background.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener, every click is ignored, cancel included. The cancel row dismisses the
        // dialog before calling the listener with its displayed text. Item rows do not dismiss, so
        // the listener decides whether to close.
        BottomDialogBuilder.OnBottomItemClickListener listener = builder.getListener();
        if (listener != null) {
            Integer tag = (Integer) v.getTag();
            if (v.getId() == R.id.tv_bottom_dialog_cancel) {
                dismiss();
                listener.onItemClick(v, tag, cancelView.getText().toString());
            } else {
                listener.onItemClick(v, tag, builder.getItems().get(tag - 1));
            }
        }
    }
}
