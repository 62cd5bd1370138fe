/*
 * Binds a SelectPersonBean and an int mode onto a person row. The mode decides whether the check
 * view shows, and the bean supplies the avatar URL, the grant name and whether the grant avatar
 * image is visible. Setters record bit 0x1 for mode or 0x2 for person and request a rebind;
 * executeBindings takes those bits and rewrites only the matching views, with 0x4 from
 * invalidateAll covering both. Nothing is observed, so changes inside the bean need
 * setSelectPerson to be called again.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.ui.equipmentManage.model.bean.SelectPersonBean;

public class SelectPersonBindingImpl extends SelectPersonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all five array slots hold the root (slot 0) and the four
        // bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView grantNameText;
    @NonNull
    private final ImageView grantAvatarImage;

    public SelectPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange returns false for every input.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags are cleared on each bound view, root is linked to this binding, and invalidateAll
        // schedules a first bind of every view.
        this.checkView.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.grantNameText = (TextView) bindings[3];
        this.grantNameText.setTag(null);
        this.grantAvatarImage = (ImageView) bindings[4];
        this.grantAvatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 25 sets mode and id 14 sets the person, and other ids report false. Unboxing means
        // null for id 25 throws NullPointerException.
        if (25 == variableId) {
            setMode((int) variable);
        }
        else if (14 == variableId) {
            setSelectPerson((SelectPersonBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMode(int mode) {
        this.mode = mode;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass updates checkView alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setSelectPerson(@Nullable SelectPersonBean person) {
        this.person = person;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the avatar, the name and the grant-avatar
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setter's bit from being lost if the setter
        // runs during this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mode = this.mode;
        SelectPersonBean person = this.person;
        int checkViewVisibilityInt0gone = 0;
        String personGrantName = null;
        boolean personIsSelect = false;
        int grantAvatarImageVisibility = 0;
        String personGrantAvatar = null;
        boolean modelInt0 = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 matches a mode change or invalidateAll; for mode 0 the check view gets 0
            // (View.VISIBLE), and for any other mode it gets 8 (View.GONE).
            if ((dirtyFlags & 0x5L) != 0) {

                    // read mode == 0
                    modelInt0 = (mode == 0);
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read (mode == 0) ? 0 : 8
                    checkViewVisibilityInt0gone = ((modelInt0) ? (0) : (8));
            }

            if ((dirtyFlags & 0x6L) != 0) {



                    // A null person leaves name and avatar null and isSelect false, so the grant
                    // avatar image ends up GONE.
                    if (person != null) {
                        // read person.isSelect()
                        personIsSelect = person.isSelect();
                        // read person.grantName
                        personGrantName = person.getGrantName();
                        // read person.grantAvatar
                        personGrantAvatar = person.getGrantAvatar();
                    }


                if((dirtyFlags & 0x6L) != 0) {
                    if(personIsSelect) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read person.isSelect() ? 0 : 8
                    grantAvatarImageVisibility = ((personIsSelect) ? (0) : (8));
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.checkView.setVisibility(checkViewVisibilityInt0gone);
        }
        // For example, setSelectPerson alone leaves dirtyFlags at 0x2: the 0x5 block is skipped
        // and checkView keeps its old visibility, while this block rewrites the three person
        // views.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindings.setClueVisitImageUrl(this.avatarImage, personGrantAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.grantNameText, personGrantName);
            this.grantAvatarImage.setVisibility(grantAvatarImageVisibility);
        }
    }
    // dirty flags: 0x1L mode changed, 0x2L person changed, 0x4L rebind everything; starts fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
