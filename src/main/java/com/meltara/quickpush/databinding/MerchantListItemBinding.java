/*
 * Abstract binding for a merchant list row that exposes eight views as public final fields and
 * keeps the current BdmMerchant. A subclass locates the views and passes them in.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.ui.main.model.bean.BdmMerchant;

public abstract class MerchantListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView contactPerson;
    @NonNull
    public final TextView people;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final View lineMerchant;
    @NonNull
    public final TextView ownerName;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView permissionHint;
    protected BdmMerchant merchant;

    /**
     * The parameter order differs from the field declaration order. A subclass must pass
     * contactPerson, permissionHint, logo, lineMerchant, people, createTime, ownerName, then
     * userName, or views land in the wrong fields.
     */
    protected MerchantListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView contactPerson
        , TextView permissionHint
        , ImageView logo
        , View lineMerchant
        , TextView people
        , TextView createTime
        , TextView ownerName
        , TextView userName) {
        super(bindingComponent, root, localFieldCount);
        this.contactPerson = contactPerson;
        this.permissionHint = permissionHint;
        this.logo = logo;
        this.lineMerchant = lineMerchant;
        this.people = people;
        this.createTime = createTime;
        this.ownerName = ownerName;
        this.userName = userName;
    }

    /**
     * Implementations store the merchant, which may be null, for the row to display.
     */
    public abstract void setMerchant(@Nullable BdmMerchant merchant);
}
