/*
 * Wires the card-upload layout to CardUploadBinding without variables or bound expressions. The
 * constructor maps 19 slots, hands 18 of them to the base class and keeps the root. Slot 1 has no
 * id entry, so it comes from a binding tag, and its tag is cleared along with the root's.
 * invalidateAll sets the single dirty bit and executeBindings only clears it, so a pass leaves
 * every view unchanged.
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

public class CardUploadBindingImpl extends CardUploadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids fill slots 2 to 18. Slot 0 is the root, and slot 1 is left for the tagged layout
        // that becomes cardContentLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.demo_card, 2);
        viewsWithIds.put(R.id.step_bind_root, 3);
        viewsWithIds.put(R.id.tv_card_upload, 4);
        viewsWithIds.put(R.id.tv_card_upload_tip, 5);
        viewsWithIds.put(R.id.upload_card, 6);
        viewsWithIds.put(R.id.cl_name_info, 7);
        viewsWithIds.put(R.id.tv_card_authentication, 8);
        viewsWithIds.put(R.id.line_name, 9);
        viewsWithIds.put(R.id.line_backup_phone, 10);
        viewsWithIds.put(R.id.line_card_id, 11);
        viewsWithIds.put(R.id.line_card_bank, 12);
        viewsWithIds.put(R.id.tv_card_tip, 13);
        viewsWithIds.put(R.id.check_protocol, 14);
        viewsWithIds.put(R.id.tv_card_protocol, 15);
        viewsWithIds.put(R.id.button, 16);
        viewsWithIds.put(R.id.view, 17);
        viewsWithIds.put(R.id.tv_card_skip, 18);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until invalidateAll sets it to 1 and a pass clears it.
     */
    private long dirtyFlags = -1;

    public CardUploadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, the tagged slot 1 and the 17 id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }

    private CardUploadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match CardUploadBinding's constructor. demo_card at slot 2 is passed
        // as a plain View, and upload_card at slot 6 as an ImageUploadView.
        super(bindingComponent, root, 0
                , (Button) bindings[16]
                , (CheckBox) bindings[14]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (View) bindings[2]
                , (FormLineView) bindings[10]
                , (FormLineView) bindings[12]
                , (FormLineView) bindings[11]
                , (FormLineView) bindings[9]
                , (ScrollView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[15]
                , (TextView) bindings[18]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageUploadView) bindings[6]
                , (View) bindings[17]
        );

        // Clears the tag that mapBindings read on the slot 1 layout.
        this.cardContentLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variables, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is the whole pass, and no view is touched.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
