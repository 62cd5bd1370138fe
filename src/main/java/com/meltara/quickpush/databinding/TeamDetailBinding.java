/*
 * Binds the team detail screen, handing eighteen view slots to the base class and keeping its own
 * references to the root and two count labels. setTeamDetail stores the bean, sets bit 0x1 in
 * mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2 instead. When executeBindings
 * later runs, it takes and clears the flags under the lock. If either bit was set, it writes the
 * bean's clue and visit totals as text into the two labels.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.clue.model.bean.MyTeamDetailBean;

public class TeamDetailBinding extends TeamDetailBaseBinding {

    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Slots 1 and 2 have no sViewsWithIds entry; mapBindings fills them from the views' binding
     * tags, and both also go to the base constructor.
     */
    @NonNull
    private final android.widget.TextView clueCountText;
    @NonNull
    private final android.widget.TextView visitCountText;

    @Nullable
    private MyTeamDetailBean teamDetail;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_team_list, 3);
        sViewsWithIds.put(R.id.center_menu_line, 4);
        sViewsWithIds.put(R.id.cl_title_data, 5);
        sViewsWithIds.put(R.id.cl_day_add_clue, 6);
        sViewsWithIds.put(R.id.tv_day_add_clue, 7);
        sViewsWithIds.put(R.id.add_clue_line_view, 8);
        sViewsWithIds.put(R.id.cl_day_visit_customer, 9);
        sViewsWithIds.put(R.id.tv_day_visit_customer, 10);
        sViewsWithIds.put(R.id.cl_team_list, 11);
        sViewsWithIds.put(R.id.tv_team_detail, 12);
        sViewsWithIds.put(R.id.tv_bd_name, 13);
        sViewsWithIds.put(R.id.tv_day_add_clue_title, 14);
        sViewsWithIds.put(R.id.tv_day_visit_customer_title, 15);
        sViewsWithIds.put(R.id.bottom_menu_line, 16);
        sViewsWithIds.put(R.id.rv_team_list, 17);
    }

    public TeamDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: root at 0, the two bound labels at 1 and 2, and the id-mapped views at 3 to
        // 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TeamDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must line up with the base constructor's parameters; a mismatch only shows as
        // a ClassCastException or a wrong view at runtime.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[8]
                , (android.support.constraint.ConstraintLayout) bindings[6]
                , (android.support.constraint.ConstraintLayout) bindings[9]
                , (android.support.constraint.ConstraintLayout) bindings[11]
                , (android.support.constraint.ConstraintLayout) bindings[5]
                , (android.view.View) bindings[16]
                , (android.support.v7.widget.RecyclerView) bindings[17]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.clueCountText = (android.widget.TextView) bindings[1];
        this.clueCountText.setTag(null);
        this.visitCountText = (android.widget.TextView) bindings[2];
        this.visitCountText.setTag(null);

        setRootTag(root);
        // Makes the first executeBindings write the labels even before a bean is set, so they
        // start showing "0".
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the teamDetail variable id, the same id setTeamDetail passes to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setTeamDetail((MyTeamDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeamDetail(@Nullable MyTeamDetailBean teamDetail) {
        this.teamDetail = teamDetail;
        // The bit is set under the lock executeBindings uses to read and clear the flags; a bean
        // set after that read keeps its bit for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for property 2, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.meltara.quickpush.ui.clue.model.bean.MyTeamDetailBean teamDetail = this.teamDetail;
        java.lang.String bdNameInt1 = null;
        java.lang.String bdNameInt = null;

        int bdNameInt2 = 0;
        int bdNameInt3 = 0;

        // 0x3 covers the bean bit and the full-refresh bit. Example: after setTeamDetail with 12
        // clues and 5 visits, flags are 0x1, 0x1 & 0x3 is nonzero, and the labels get "12" and
        // "5".
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                    // With a null bean both totals stay 0, so each label shows "0" rather than
                    // being emptied.
                    if(teamDetail != null) {
                        bdNameInt2 = teamDetail.getVisitRecordTotalCount();
                        bdNameInt3 = teamDetail.getClueTotalCount();
                    }
                    // The visit total goes into bdNameInt1 and the clue total into bdNameInt; the
                    // setText calls below rely on that pairing.
                    bdNameInt1 = String.valueOf(bdNameInt2);
                    bdNameInt = String.valueOf(bdNameInt3);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.clueCountText, bdNameInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitCountText, bdNameInt1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
