/*
 * Binds a TeamMemberBean to a row by writing its owner name into ownerName. A click listener on
 * ownerName sends clicks to the current handler along with the current member. Dirty bits are 1
 * for teamMember, 2 for handler and 4 for invalidate-all. Only a full pass attaches the listener.
 * A handler change updates no view, because onItemClick reads the handler field when the click
 * happens.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean;
import com.meltara.quickpush.ui.presenter.ItemClickPresenter;

/**
 * Row binding. Clicks on the owner name are routed through onItemClick.
 */
public class ItemTeamMemberListBindingImpl extends ItemTeamMemberListBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * One listener is built in the constructor with this row as its callback and 1 as its id; it
     * is reused for every pass.
     */
    @Nullable
    private final View.OnClickListener callback;
    /**
     * Starts at -1 but is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        // Slot 1, ownerName, is reached through its tag, and slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.check_iv, 2);
        VIEWS_WITH_IDS.put(R.id.bottom_line, 3);
    }


    public ItemTeamMemberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 slots cover indices 0 through 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemTeamMemberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3],
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ownerName.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists when the first full pass attaches
        // it.
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 4 makes both the text branch and the listener branch run.
            dirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 15 and 16 map to the two setters; any other id returns false.
        switch (variableId) {
            case 15:
                setTeamMember((TeamMemberBean) variable);
                break;
            case 16:
                setHandler((ItemClickPresenter) variable);
                break;
            default:
                return false;
        }
        return true;
    }


    public void setTeamMember(@Nullable TeamMemberBean teamMember) {
        this.teamMember = teamMember;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }


    public void setHandler(@Nullable ItemClickPresenter handler) {
        this.handler = handler;
        synchronized (this) {
            // No branch tests bit 2 on its own, so flags of 2 lead to a pass that writes nothing;
            // the new handler is simply picked up on the next click.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String saleName = null;
        TeamMemberBean saleTeamMember = this.teamMember;
        ItemClickPresenter presenter = this.handler;
        // 5 is the teamMember bit 1 or the catch-all bit 4.
        long flag = localDirtyFlags & 5;
        if (((flag != 0) && (saleTeamMember != null))) {
            saleName = saleTeamMember.getOwnerName();
        }
        if ((localDirtyFlags & 4) != 0) {
            // Attached only on a full pass; the constructor's invalidateAll makes sure this
            // happens once.
            this.ownerName.setOnClickListener(callback);
        }
        if (flag != 0) {
            // A null member leaves saleName null and clears the text.
            TextViewBindingAdapter.setText(this.ownerName, saleName);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        ItemClickPresenter handler = this.handler;
        TeamMemberBean teamMember = this.teamMember;
        boolean set = (handler != null);
        if (set) {
            handler.onItemClick(view, teamMember);
        }
    }

}
