/*
 * Concrete binding for the bank card entry layout, which has no variables or expressions.
 * mapBindings fills a four-slot array: slots 2 and 3 come from the id table, and slots 0 and 1 are
 * the root and the content frame. The constructor passes the refresh layout and recycler view to
 * the base class and keeps the other two. executeBindings consumes only the dirty flag that
 * invalidateAll sets.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.meltara.quickpush.R;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class ActivityBankCardEnterBindingImpl extends ActivityBankCardEnterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // refresh_layout lands in slot 2 and recyclerView in slot 3; the casts in the super call use
    // these numbers, so both must change together.
    sViewsWithIds.put(R.id.refresh_layout, 2);

    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  @NonNull
  private final FrameLayout contentFrame;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ActivityBankCardEnterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
        sViewsWithIds));
  }

  private ActivityBankCardEnterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base-class parameter order is recycler first, then refresh, which is the reverse of
    // their slot order.
    super(bindingComponent, root, 0, (LuRecyclerView)bindings[3], (SwipeRefreshLayout)bindings[2]);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentFrame = (android.widget.FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This layout uses only bit 0, which keeps hasPendingBindings true until the next
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads under the same lock as the writers, so a concurrent reset is never seen halfway.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
