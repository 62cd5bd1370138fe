/*
 * Holds the views of a scanned-hardware info screen and the bean they display, and leaves the work
 * of copying bean values into views to a concrete subclass. The constructor receives each view
 * already resolved from the inflated layout and keeps it in a final public field, so these
 * references stay fixed for the life of the binding. Callers reach the views through those fields
 * and supply data through setHardwareInfo. The subclass stores the bean in hardwareInfo and
 * refreshes the views on its next binding pass.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.scan.model.bean.ScanHardwareInfoBean;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.RoundCornerImageView;
import com.meltara.quickpush.widge.view.SingleClickButton;

public abstract class BaseScanHardwareInfoBinding extends ViewDataBinding {

    @NonNull
    public final SingleClickButton submitButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundCornerImageView photo;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView modelText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView storeText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final TextView bindTimeText;
    @NonNull
    public final FormLineView formLine;
    @NonNull
    public final TextView statusText;
    /**
     * The last bean given to setHardwareInfo. It may be null, and then the subclass has no values
     * to show.
     */
    protected ScanHardwareInfoBean hardwareInfo;

    protected BaseScanHardwareInfoBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            SingleClickButton submitButton, ConstraintLayout rootLayout, RoundCornerImageView photo,
            TextView nameText, TextView modelText, TextView codeText, TextView storeText,
            TextView usernameText, TextView bindTimeText, FormLineView formLine, TextView statusText) {
        // localFieldCount sets how many observable local fields the base binding keeps slots for.
        // ScanHardwareInfoBinding passes 0.
        super(bindingComponent, view, localFieldCount);
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.photo = photo;
        this.nameText = nameText;
        this.modelText = modelText;
        this.codeText = codeText;
        this.storeText = storeText;
        this.usernameText = usernameText;
        this.bindTimeText = bindTimeText;
        this.formLine = formLine;
        this.statusText = statusText;
    }

    /**
     * ScanHardwareInfoBinding stores the bean, marks it dirty and requests a rebind. A null bean
     * is accepted.
     */
    public abstract void setHardwareInfo(@Nullable ScanHardwareInfoBean hardwareInfo);
}
