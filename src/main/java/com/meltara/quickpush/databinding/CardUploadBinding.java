/*
 * Gives callers typed, final access to the views of a card upload form, including four form lines,
 * a protocol check box, an upload view and a scroll view. It declares no binding variables, so the
 * subclass only maps the views and passes them up once through the constructor. Data goes in and
 * out through the view fields themselves.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ImageUploadView;

/**
 * Base class for the generated binding class of fragment_step_bind_person.
 */
public abstract class CardUploadBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final CheckBox checkProtocol;

    @NonNull
    public final ConstraintLayout cardContentLayout;

    @NonNull
    public final ConstraintLayout clNameInfo;

    /**
     * This field is typed only as View, so code that needs a narrower type must cast it. The same
     * applies to the view field below.
     */
    @NonNull
    public final View demoCard;

    @NonNull
    public final FormLineView lineBackupPhone;

    @NonNull
    public final FormLineView lineCardBank;

    @NonNull
    public final FormLineView lineCardId;

    @NonNull
    public final FormLineView lineName;

    @NonNull
    public final ScrollView stepBindRoot;

    @NonNull
    public final TextView tvCardAuthentication;

    @NonNull
    public final TextView tvCardProtocol;

    @NonNull
    public final TextView tvCardSkip;

    @NonNull
    public final TextView tvCardTip;

    @NonNull
    public final TextView tvCardUpload;

    @NonNull
    public final TextView tvCardUploadTip;

    @NonNull
    public final ImageUploadView uploadCard;

    @NonNull
    public final View view;

    /**
     * Four FormLineView and six TextView parameters sit side by side, so a swap compiles but
     * assigns the wrong view. Keep this order in step with the casts in the subclass.
     */
    protected CardUploadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button button, CheckBox checkProtocol, ConstraintLayout cardContentLayout, ConstraintLayout clNameInfo,
            View demoCard, FormLineView lineBackupPhone, FormLineView lineCardBank, FormLineView lineCardId,
            FormLineView lineName, ScrollView stepBindRoot, TextView tvCardAuthentication, TextView tvCardProtocol,
            TextView tvCardSkip, TextView tvCardTip, TextView tvCardUpload, TextView tvCardUploadTip,
            ImageUploadView uploadCard, View view) {
        // localFieldCount is passed on unchanged and sizes ViewDataBinding's table of observed
        // objects.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.checkProtocol = checkProtocol;
        this.cardContentLayout = cardContentLayout;
        this.clNameInfo = clNameInfo;
        this.demoCard = demoCard;
        this.lineBackupPhone = lineBackupPhone;
        this.lineCardBank = lineCardBank;
        this.lineCardId = lineCardId;
        this.lineName = lineName;
        this.stepBindRoot = stepBindRoot;
        this.tvCardAuthentication = tvCardAuthentication;
        this.tvCardProtocol = tvCardProtocol;
        this.tvCardSkip = tvCardSkip;
        this.tvCardTip = tvCardTip;
        this.tvCardUpload = tvCardUpload;
        this.tvCardUploadTip = tvCardUploadTip;
        this.uploadCard = uploadCard;
        this.view = view;
    }
}
