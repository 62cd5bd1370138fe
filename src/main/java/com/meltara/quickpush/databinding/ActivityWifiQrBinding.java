/*
 * Keeps the views of the equipment type and QR code screen as final fields, along with two
 * variables: a click presenter and the QR code text. A subclass fills every view field through one
 * long constructor and implements setQrCode. getQrCode returns the stored text without touching
 * the view.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;

/**
 * Abstract holder for the equipment type and QR code layout's views. Fields are set once in the
 * constructor. Many parameters share a type, so the argument order a subclass passes decides which
 * view each name holds.
 */
public abstract class ActivityWifiQrBinding extends ViewDataBinding {


    @NonNull
    public final Button saveButton;


    @NonNull
    public final ConstraintLayout qrSaveLayout;


    @NonNull
    public final ConstraintLayout equipTypeLayout;


    @NonNull
    public final ConstraintLayout qrCodeLayout;


    @NonNull
    public final TextView equipQrCodeLabel;


    @NonNull
    public final ImageView qrImage;


    @NonNull
    public final RadioButton ssdRadio;


    @NonNull
    public final RadioButton xokRadio;


    @NonNull
    public final RadioButton ytwlRadio;


    @NonNull
    public final RadioGroup equipTypeGroup;


    @NonNull
    public final TextView qrCodeText;

    /**
     * No abstract setter or getter is declared here for the presenter; the subclass reads this
     * field directly when handling clicks.
     */
    protected ClickHandler mPresenter;
    /**
     * Text shown in qrCodeText; null is allowed.
     */
    protected String mQrCode;

    /**
     * In the shown subclass, slot 11 goes to qrSaveLayout, slot 3 to equipTypeLayout and slot 9 to
     * qrCodeLayout. Swapping two of those arguments would still compile but hand each name the
     * wrong layout.
     */
    protected ActivityWifiQrBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button saveButton
            , ConstraintLayout qrSaveLayout
            , ConstraintLayout equipTypeLayout
            , ConstraintLayout qrCodeLayout
            , TextView equipQrCodeLabel
            , ImageView qrImage
            , RadioButton ssdRadio
            , RadioButton xokRadio
            , RadioButton ytwlRadio
            , RadioGroup equipTypeGroup
            , TextView qrCodeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.qrSaveLayout = qrSaveLayout;
        this.equipTypeLayout = equipTypeLayout;
        this.qrCodeLayout = qrCodeLayout;
        this.equipQrCodeLabel = equipQrCodeLabel;
        this.qrImage = qrImage;
        this.ssdRadio = ssdRadio;
        this.xokRadio = xokRadio;
        this.ytwlRadio = ytwlRadio;
        this.equipTypeGroup = equipTypeGroup;
        this.qrCodeText = qrCodeText;
    }

    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setQrCode(@Nullable String QrCode);

    /**
     * Returns the last value passed to setQrCode, which can differ from the text on screen until
     * the next binding pass.
     */
    @Nullable
    public String getQrCode() {
        return mQrCode;
    }
}
