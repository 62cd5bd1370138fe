/*
 * Abstract base for the phone-bind layout binding: it keeps public references to the layout's six
 * views and the click-handler variable that the concrete subclass sets and reads. The subclass
 * passes the views, already resolved and cast, through the constructor together with its observed
 * field count.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class PhoneBindBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.support.constraint.ConstraintLayout clPhoneBind;
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView lineFirst;
    @NonNull
    public final com.meltara.quickpush.widge.view.FormLineView lineSecond;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    protected com.meltara.quickpush.ui.presenter.ClickHandler mClickHandler;

    /**
     * Only stores what it receives; localFieldCount tells ViewDataBinding how many observed fields
     * to track.
     */
    protected PhoneBindBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView tvTitle
        , android.widget.Button btnSubmit
        , android.support.constraint.ConstraintLayout clPhoneBind
        , com.meltara.quickpush.widge.view.FormLineView lineFirst
        , com.meltara.quickpush.widge.view.FormLineView lineSecond
        , android.widget.TextView tvHint
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.btnSubmit = btnSubmit;
        this.clPhoneBind = clPhoneBind;
        this.lineFirst = lineFirst;
        this.lineSecond = lineSecond;
        this.tvHint = tvHint;
    }
}
