package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Base class for the generated binding class.
 */
public abstract class ItemTextsBaseBinding extends ViewDataBinding {

    /**
     * The three views are assigned once from a subclass's bindings array. This class declares no
     * variable.
     */
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    protected ItemTextsBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView firstText, TextView secondText, TextView thirdText
) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
