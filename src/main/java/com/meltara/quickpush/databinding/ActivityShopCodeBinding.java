/*
 * Declares the abstract binding for the shop-code screen. It exposes a Button, a FormLineView and
 * a SelectedFormView as public final fields, each set once by the constructor. The protected
 * ClickHandler field holds the handler that the subclass's click callbacks forward to. No getter
 * or abstract setter is declared here.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.SelectedFormView;

public abstract class ActivityShopCodeBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final FormLineView formLine;
    @NonNull
    public final SelectedFormView selectedForm;

    protected ActivityShopCodeBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount
            , Button button
            , FormLineView formLine
            , SelectedFormView selectedForm) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.formLine = formLine;
        this.selectedForm = selectedForm;
    }

    protected ClickHandler viewModel;
}
