/*
 * Renders an AlertDialogBuilder as a dialog with a title, text or custom content, and cancel and
 * confirm buttons. onCreateDialog takes the theme and cancel flags from the builder, creating a
 * default builder if none was set. onCreateView inflates the layout once and fills it from the
 * builder. Both buttons call the same listener with the clicked view, and this class never
 * dismisses the dialog itself.
 */
package com.meltara.quickpush.widge.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltara.quickpush.R;

/**
 * 功能描述: 普通提示框
 */

public class CommonDialogFragment extends DialogFragment implements View.OnClickListener {
    protected AlertDialogBuilder builder;
    public AlertDialogBuilder getBuilder() {
        return builder;
    }
    public void setBuilder(AlertDialogBuilder builder) {
        this.builder = builder;
    }

    protected View rootView;
    private TextView titleView;
    private TextView contentView;
    private View bottomLine;
    private TextView cancelView;
    private TextView confirmView;
    public ConstraintLayout contentLayout;


    /**
     * @param inflater  LayoutInflater
     * @param container ViewGroup
     * @return View
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is reused if the fragment's view is rebuilt, so initViews and the custom
        // view's addView run only once. A reused root is detached from its old parent first.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.common_dialog_fragment, container, false);
            initViews();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    private void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.dialog_fragment_title);
        contentView = (TextView) rootView.findViewById(R.id.dialog_fragment_content);
        bottomLine = rootView.findViewById(R.id.dialog_fragment_bottom_line);
        cancelView = (TextView) rootView.findViewById(R.id.dialog_fragment_cancel);
        confirmView = (TextView) rootView.findViewById(R.id.dialog_fragment_confirm);
        contentLayout = (ConstraintLayout) rootView.findViewById(R.id.dialog_fragment_content_layout);
        if (builder.isShowTitle()) {
            titleView.setVisibility(View.VISIBLE);
            // An empty title is replaced by the dialog_title_hint string.
            titleView.setText(TextUtils.isEmpty(builder.getTitle()) ? getString(R.string.dialog_title_hint) : builder.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }

        // A custom view takes priority over both text sources, and customContent takes priority
        // over message. If neither text is set, the text view keeps whatever the layout gave it.
        if (builder.getCustomView() == null) {
            if (null != builder.getCustomContent()) {
                contentView.setText(builder.getCustomContent());
            } else if (!TextUtils.isEmpty(builder.getMessage())) {
                contentView.setText(builder.getMessage());
            }
            contentView.setGravity(builder.getContentGravity());
            // In the text case the area is positioned by contentGravity; in the custom view case
            // it is positioned by messageGravity.
            setContentGravity(builder.getContentGravity());
        } else {
            contentView.setVisibility(View.GONE);
            if (builder.getCustomView() != null) {
                contentLayout.addView(builder.getCustomView());
            }
            setContentGravity(builder.getMessageGravity());
        }

        if (builder.isShowCancelButton()) {
            bottomLine.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.VISIBLE);
            // The cancel text comes straight from the builder with no default, so an unset text
            // leaves the button without a label.
            cancelView.setText(builder.getCancelText());
        } else {
            bottomLine.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        }
        confirmView.setText(builder.getConfirmText());
        // Listeners are set on both buttons even when cancel is hidden; a view that is gone
        // receives no clicks.
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    /**
     * Only exact CENTER, START and END change the constraints. Any other value, including
     * Gravity.LEFT or combined flags, leaves the layout params as they were. CENTER pins both
     * sides to layout_root, START pins only the left and END only the right. Each call adds
     * constraints without clearing existing ones.
     */
    private void setContentGravity(int gravity) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
        switch (gravity) {
            case Gravity.CENTER:
                layoutParams.leftToLeft = R.id.layout_root;
                layoutParams.rightToRight = R.id.layout_root;
                break;
            case Gravity.START:
                layoutParams.leftToLeft = R.id.layout_root;
                break;
            case Gravity.END:
                layoutParams.rightToRight = R.id.layout_root;
                break;
            default:
                break;
        }
        contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * @param savedInstanceState Bundle
     * @return Dialog
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (builder == null) {
            builder = AlertDialogBuilder.create(getContext());
        }
        Dialog dialog = new Dialog(getActivity(), builder.getTheme());
        dialog.setCancelable(builder.isCancelable());
        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // The same listener receives either button's view, so it must tell the buttons apart
        // itself, for example by id.
        AlertDialogBuilder.OnButtonClickListener listener = builder.getListener();
        if (listener != null) {
            listener.onClickButton(v);
        }
    }
}
