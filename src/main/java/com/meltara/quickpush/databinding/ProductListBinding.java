/*
 * Binds the product-list layout, attaching one listener to each of the two bottom text buttons on
 * the first pass. Both listeners lead back to onItemClick, which forwards the click to the current
 * handler. Because the handler is read at click time, changing it only sets a dirty bit.
 * mapBindings supplies six slots: the root at 0, the buttons at 1 and 2, and the ID-mapped views
 * at 3 to 5.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class ProductListBinding extends ProductListBaseBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.categories_recycler_view, 3);
        sViewsWithIds.put(R.id.line_product_list, 4);
        sViewsWithIds.put(R.id.ll_product_bottom_btn, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    public ProductListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes firstButton and slot 1 secondButton, so the base-class argument order
        // differs from the slot order.
        super(bindingComponent, root, 0, (View) bindings[4], (LinearLayout) bindings[5], (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        // firstButton's listener carries id 2 and secondButton's carries id 1, matching the two
        // cases onItemClick handles.
        this.firstClickListener = new PositionClickListener(this, 2);
        this.secondClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings checks, so this makes the next pass attach
            // both button listeners.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ID 16 is the only variable here; any other ID returns false.
        boolean variableSet = true;
        if (16 == variableId) {
            setClickHandler((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.handler = ClickHandler;
        synchronized (this) {
            // Bit 1 leads to no view update, since 1 & 2 = 0; the new handler takes effect on the
            // next click.
            this.mDirtyFlags |= 1L;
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
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter running during the pass
        // leaves its bit for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClickHandler clickHandler = this.handler;

        if ((dirtyFlags & 2L) != 0L) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }

    }

    @Override
    public final void onItemClick(int viewId, View v) {
        boolean clickHandlerNoNull = false;
        // Both ids forward v to handler when it is non-null, and any other id is ignored. Between
        // the two buttons, only the View passed on differs.
        switch (viewId) {
            case 1:
                clickHandlerNoNull = this.handler != null;
                if (clickHandlerNoNull) {
                    this.handler.onClick(v);
                }
                break;
            case 2:
                clickHandlerNoNull = this.handler != null;
                if (clickHandlerNoNull) {
                    this.handler.onClick(v);
                }
                break;
        }
    }
}
