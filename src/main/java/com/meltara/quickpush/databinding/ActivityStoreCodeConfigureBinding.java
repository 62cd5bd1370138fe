/*
 * Abstract data binding for a store code configuration screen. It keeps final references to the
 * submit and cancel buttons, the root layout, an image view, six text views and a form line view,
 * all passed in by a generated subclass. It also holds a click handler and a configuration bean as
 * protected fields, and leaves setting the bean to the subclass through an abstract setter.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.ui.scan.model.bean.StoreCodeConfigureBean;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;
import com.meltara.quickpush.widge.view.SingleClickButton;

public abstract class ActivityStoreCodeConfigureBinding extends ViewDataBinding {
    @NonNull
    public final SingleClickButton btnSubmit;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final RoundCornerImageView ivCode;
    @NonNull
    public final TextView tvCodeTitle;
    @NonNull
    public final TextView tvCodeValue;
    @NonNull
    public final TextView tvCodeTip;
    @NonNull
    public final TextView tvCodeName;
    @NonNull
    public final TextView tvCodeNum;
    @NonNull
    public final TextView tvCodeDesc;
    @NonNull
    public final FormLineView lineCodeInfo;
    /**
     * Handler for the screen's clicks; this class gives it no setter, so it stays null unless a
     * subclass assigns it.
     */
    protected ClickHandler mListener;
    protected StoreCodeConfigureBean mStoreCodeConfigure;
    protected ActivityStoreCodeConfigureBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , SingleClickButton btnSubmit
        , Button btnCancel
        , ConstraintLayout layoutRoot
        , RoundCornerImageView ivCode
        , TextView tvCodeTitle
        , TextView tvCodeValue
        , TextView tvCodeTip
        , TextView tvCodeName
        , TextView tvCodeNum
        , TextView tvCodeDesc
        , FormLineView lineCodeInfo
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.btnCancel = btnCancel;
        this.layoutRoot = layoutRoot;
        this.ivCode = ivCode;
        this.tvCodeTitle = tvCodeTitle;
        this.tvCodeValue = tvCodeValue;
        this.tvCodeTip = tvCodeTip;
        this.tvCodeName = tvCodeName;
        this.tvCodeNum = tvCodeNum;
        this.tvCodeDesc = tvCodeDesc;
        this.lineCodeInfo = lineCodeInfo;
    }
    /**
     * Each concrete binding decides how the bean is stored and when the views refresh; the
     * annotation allows null.
     */
    public abstract void setStoreCodeConfigure(@Nullable StoreCodeConfigureBean StoreCodeConfigure);

}
