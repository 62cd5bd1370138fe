/*
 * Concrete binding for a personal card authentication layout: it resolves 18 views from the root
 * and hands them to the CardAuthBinding constructor. The presenter variable is only stored, and
 * executeBindings writes nothing into the views, so the views keep what the layout itself defines.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.ImageUploadView;

public class CardAuthPersonBindingImpl extends CardAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 17 are filled by looking up these view ids, some written as numbers; slots 0
        // and 1, the scroll view and root layout, are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296610, 2);
        sViewsWithIds.put(R.id.tv_card_upload_person, 3);
        sViewsWithIds.put(R.id.tv_card_upload_tip_person, 4);
        sViewsWithIds.put(2131298170, 5);
        sViewsWithIds.put(R.id.cl_name_info_person, 6);
        sViewsWithIds.put(R.id.tv_card_authentication_person, 7);
        sViewsWithIds.put(2131297104, 8);
        sViewsWithIds.put(2131297060, 9);
        sViewsWithIds.put(2131297080, 10);
        sViewsWithIds.put(2131297077, 11);
        sViewsWithIds.put(R.id.tv_card_tip_person, 12);
        sViewsWithIds.put(2131296412, 13);
        sViewsWithIds.put(2131297803, 14);
        sViewsWithIds.put(2131296352, 15);
        sViewsWithIds.put(R.id.view_person, 16);
        sViewsWithIds.put(2131297806, 17);
    }

    public CardAuthPersonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CardAuthPersonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out of numeric order to match the base constructor's parameters, for example
        // slot 15 becomes submitButton, 9 formLineOne, 11 formLineTwo, 10 formLineThree and 8
        // formLineFour; a layout change must keep this list and sViewsWithIds in step.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (CheckBox) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (View) bindings[2]
            , (FormLineView) bindings[9]
            , (FormLineView) bindings[11]
            , (FormLineView) bindings[10]
            , (FormLineView) bindings[8]
            , (ScrollView) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageUploadView) bindings[5]
            , (View) bindings[16]
            );
        // Only the two views absent from sViewsWithIds, the root layout from slot 1 and the scroll
        // view from slot 0, have their tags cleared.
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind is pending; hasPendingBindings stays true until
                // executeBindings zeroes the flags.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setPresenter((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler Presenter) {
        // Only stores the value; executeBindings reads no variable, so no dirty bit or rebind is
        // needed for it.
        this.presenter = Presenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags turns hasPendingBindings false; nothing reads them after this.
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
