/*
 * Holds the views and bound variables that ClueContactBinding fills in. The public final view
 * fields are fixed when the object is built. The protected listener and bean are written by the
 * subclass's setters and read during its bindings.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;

import com.meltara.quickpush.ui.clue.model.bean.ClueStoreDetailBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.SingleClickButton;

public abstract class ClueStoreBaseBinding extends android.databinding.ViewDataBinding  {

    /**
     * The constructor assigns every view field from the bindings array. They are declared
     * non-null, so each slot the subclass casts must hold a view of the matching type.
     */
    @NonNull
    public final SingleClickButton submitButton;
    @NonNull
    public final RadioButton yesRadio;
    @NonNull
    public final android.widget.RadioButton noRadio;
    @NonNull
    public final android.widget.EditText inputText;
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView formLineName;
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView formLinePhone;
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView formLineAddress;
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView formLineType;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    protected ClickHandler listener;
    /**
     * Both variables start as null and are changed only through the subclass setters. Writing them
     * directly would skip the dirty flags, so the views would not refresh.
     */
    protected ClueStoreDetailBean bean;
    // setter stubs
    public abstract void setBean(@Nullable ClueStoreDetailBean bean);
    /**
     * localFieldCount is the number of observable fields the superclass tracks; ClueContactBinding
     * passes 0.
     */
    protected ClueStoreBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root
    , int localFieldCount, com.meltara.quickpush.widge.view.SingleClickButton submitButton
    , android.widget.RadioButton yesRadio, android.widget.RadioButton noRadio
    , android.widget.EditText inputText, com.meltara.quickpush.widge.view.FormLineView formLineName
    , com.meltara.quickpush.widge.view.FormLineView formLinePhone, com.meltara.quickpush.widge.view.FormLineView formLineAddress
    , com.meltara.quickpush.widge.view.FormLineView formLineType, android.widget.RadioGroup radioGroup
    , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.yesRadio = yesRadio;
        this.noRadio = noRadio;
        this.inputText = inputText;
        this.formLineName = formLineName;
        this.formLinePhone = formLinePhone;
        this.formLineAddress = formLineAddress;
        this.formLineType = formLineType;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
    }

}
