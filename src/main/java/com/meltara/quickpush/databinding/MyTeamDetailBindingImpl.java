/*
 * Binds a team entry to the owner name, clue count and visit record count text views. The public
 * constructor maps the layout into a five-slot array, passes the views to the base class, and
 * marks everything dirty. setTeam or setVariable then set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits and writes the three texts. A bitmask guarded by
 * this object's lock is the only state that the setters and the binding pass share.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.clue.model.bean.MyTeamDetailBean;

public class MyTeamDetailBindingImpl extends MyTeamDetailBinding  {

    // include
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    // sparseViews
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has only an id, so it is mapped here into slot 4; slots 1 to 3 are the text
        // views found by tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.my_board_line_view, 4);
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public MyTeamDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyTeamDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // binding数据
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // These views were located through their tags, so the tags are cleared once mapped;
        // setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.ownerName.setTag(null);
        this.clueCount.setTag(null);
        this.visitRecordCount.setTag(null);
        setRootTag(root);

        // invalidateAll
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for no variable; it only makes the next pass, whose mask 0x3
                // matches it, write all three texts even if no team was ever set.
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
        // Only id 15 is accepted, and the cast throws if the object is not a team entry; any other
        // id leaves the team unchanged and returns false.
        if (15 == variableId) {
            setTeam((MyTeamDetailBean.X) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTeam(@Nullable MyTeamDetailBean.X team) {
        this.team = team;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings reads from, so the next pass
            // sees the new team; listeners are notified before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setTeam made during this pass
        // raises a fresh bit and a later pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teamOwnerName = null;
        com.meltara.quickpush.ui.clue.model.bean.MyTeamDetailBean.X team = this.team;
        int teamClueCount = 0;
        int teamVisitRecordCount = 0;
        java.lang.String clueCountInt = null;
        java.lang.String visitRecordCountInt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null team the owner text is null and both counts stay 0, so the count
                // views show "0"; a team with 7 clues shows "7".
                if (team != null) {
                    // read team.ownerName
                    teamOwnerName = team.getOwnerName();
                    // read team.clueCount
                    teamClueCount = team.getClueCount();
                    // read team.visitRecordCount
                    teamVisitRecordCount = team.getVisitRecordCount();
                }


                // read String.valueOf(team.clueCount)
                clueCountInt = String.valueOf(teamClueCount);
                // read String.valueOf(team.visitRecordCount)
                visitRecordCountInt = String.valueOf(teamVisitRecordCount);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ownerName, teamOwnerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.clueCount, clueCountInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.visitRecordCount, visitRecordCountInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): team
        flag 1 (0x2L): null
    flag mapping end*/
}
