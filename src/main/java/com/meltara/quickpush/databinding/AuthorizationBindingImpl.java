/*
 * Binds a layout holding a QR image and an action button to two variables, a click handler and an
 * image URL bean. Each setter stores its value, ORs one bit into dirtyFlags under the object lock
 * and asks for a rebind; executeBindings later takes and clears those bits and pushes only the
 * affected values into the views. Clicks on the action button reach onItemClick through a
 * PositionClickListener built with source id 1, and onItemClick forwards them to whatever
 * presenter is stored at that moment.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.merchant.model.bean.ImageUrlBean;

public class AuthorizationBindingImpl extends ImageUrlBinding  implements com.meltara.quickpush.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings puts the view with each of these ids into the given slot of its result
        // array, where the private constructor picks up slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_authorization_qr, 3);
        sViewsWithIds.put(R.id.authorization_top_hint, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout11;
    @NonNull
    private final ImageView qrCode;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public AuthorizationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 the root layout, 1 the QR image, 2 the action button, and 3 and
        // 4 the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AuthorizationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[3]
            );
        this.actionButton.setTag(null);
        this.rootLayout11 = (ConstraintLayout) bindings[0];
        this.rootLayout11.setTag(null);
        this.qrCode = (ImageView) bindings[1];
        this.qrCode.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.meltara.quickpush.listener.PositionClickListener(this, 1);
        // The click listener already exists at this point, so the first pass can attach it;
        // invalidateAll sets only bit 0x4, which passes both the 0x4 and the 0x6 checks, so that
        // pass also loads the image, with a null URL and placeholder 0 if no bean was set yet.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        // Any other id changes nothing and returns false, so a caller can tell the variable does
        // not belong to this layout.
        if (16 == variableId) {
            setPresenter((com.meltara.quickpush.ui.presenter.ClickHandler) variable);
        }
        else if (14 == variableId) {
            setImageUrl((ImageUrlBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.meltara.quickpush.ui.presenter.ClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 appears in no mask of executeBindings, so a new presenter updates no view;
            // onItemClick reads the field itself at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable com.meltara.quickpush.ui.merchant.model.bean.ImageUrlBean ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass raises
            // fresh bits for the next pass instead of being wiped unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;
        java.lang.String imageUrlUrl = null;
        int imageUrlPlaceHolder = 0;
        com.meltara.quickpush.ui.merchant.model.bean.ImageUrlBean imageUrl = this.imageUrl;

        // Mask 0x6 is bit 0x2 from setImageUrl or bit 0x4 from invalidateAll; a null bean keeps
        // the defaults null and 0, which are still passed on below.
        if ((dirtyFlags & 0x6L) != 0) {





                if (imageUrl != null) {
                    // read imageUrl.url
                    imageUrlUrl = imageUrl.getUrl();
                    // read imageUrl.placeHolder
                    imageUrlPlaceHolder = imageUrl.getPlaceHolder();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only bit 0x4 leads here, so the listener is attached on the first pass and after
            // each invalidateAll, never because a variable changed.
            this.actionButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.meltara.quickpush.binding.ImageBindings.setImageUrlWithPlaceholder(this.qrCode, imageUrlUrl, imageUrlPlaceHolder);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.meltara.quickpush.ui.presenter.ClickHandler presenter = this.presenter;



        // With no presenter stored the click is dropped; sourceId is not checked because this
        // binding creates a single callback.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observed field by field, so a field change never marks the binding
        // dirty.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
