/*
 * Declares the base binding for a selectable-person item: it exposes a check view and an avatar
 * image, and holds the mode and person variables that the concrete subclass reads when it binds
 * them.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.meltara.quickpush.ui.equipmentManage.model.bean.SelectPersonBean;

public abstract class SelectPersonBinding extends ViewDataBinding {
    @NonNull
    public final View checkView;
    @NonNull
    public final ImageView avatarImage;
    /**
     * Set by the subclass's setters and read in its executeBindings.
     */
    protected int mode;
    protected SelectPersonBean person;

    protected SelectPersonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View checkView
        , ImageView avatarImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.checkView = checkView;
        this.avatarImage = avatarImage;
    }

}
