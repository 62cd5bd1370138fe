/*
 * Exposes the views of a three-line form as public final fields: a submit button and two password
 * rows, plus a ClickHandler slot that the concrete binding fills through its setter. The subclass
 * maps the views from the layout and passes them up in this constructor's parameter order.
 * Argument order must therefore match the field each view belongs to.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.meltara.quickpush.ui.presenter.ClickHandler;

public abstract class FormBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.meltara.quickpush.widge.view.SingleClickButton btnSubmit;
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView formFirst;
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView formSecond;
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView formThird;
    @NonNull
    public final android.widget.RelativeLayout rlConfirmPwd;
    @NonNull
    public final android.widget.RelativeLayout rlOriginalPwd;
    // variables
    protected ClickHandler callback;

    protected FormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.meltara.quickpush.widge.view.SingleClickButton btnSubmit
            , com.meltara.quickpush.widge.view.FormLineView formFirst
            , com.meltara.quickpush.widge.view.FormLineView formSecond
            , com.meltara.quickpush.widge.view.FormLineView formThird
            , android.widget.RelativeLayout rlConfirmPwd
            , android.widget.RelativeLayout rlOriginalPwd
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.formFirst = formFirst;
        this.formSecond = formSecond;
        this.formThird = formThird;
        this.rlConfirmPwd = rlConfirmPwd;
        this.rlOriginalPwd = rlOriginalPwd;
    }
}
