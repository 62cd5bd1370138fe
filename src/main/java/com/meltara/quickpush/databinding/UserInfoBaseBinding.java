/*
 * Declares the view references and variables of a user-info layout. It holds five FormLineView
 * rows, four RelativeLayout items, an arrow icon, a divider and a value TextView, all assigned
 * once in the constructor from arguments a subclass supplies. The presenter, user and text
 * variables are protected fields for the subclass to store and bind. Subclasses must implement
 * setText and setUser; this class assigns none of the three variables itself.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.ui.auth.model.bean.UserBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.FormLineView;

public abstract class UserInfoBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FormLineView firstLine;
    @NonNull
    public final FormLineView secondLine;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout itemOne;
    @NonNull
    public final RelativeLayout itemTwo;
    @NonNull
    public final RelativeLayout itemThree;
    @NonNull
    public final RelativeLayout itemFour;
    @NonNull
    public final FormLineView thirdLine;
    @NonNull
    public final FormLineView fourthLine;
    @NonNull
    public final FormLineView fifthLine;
    @NonNull
    public final TextView valueText;
    // variables
    protected ClickHandler mPresenter;
    protected UserBean mUser;
    protected String mText;

    // 构造函数
    protected UserInfoBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  FormLineView firstLine, FormLineView secondLine, ImageView arrowIcon, View divider, RelativeLayout itemOne, RelativeLayout itemTwo, RelativeLayout itemThree, RelativeLayout itemFour, FormLineView thirdLine, FormLineView fourthLine, FormLineView fifthLine, TextView valueText) {
        // Parameter order is not field declaration order, since thirdLine to fifthLine come after
        // the four items, so a subclass must pass its views in exactly this sequence.
        super(bindingComponent, root, localFieldCount);
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.arrowIcon = arrowIcon;
        this.divider = divider;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.thirdLine = thirdLine;
        this.fourthLine = fourthLine;
        this.fifthLine = fifthLine;
        this.valueText = valueText;
    }

    public abstract void setText(@Nullable String text);
    public abstract void setUser(@Nullable UserBean user);
}
