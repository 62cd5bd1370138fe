/*
 * Binds a layout that has a tab layout and a view pager but no variables. The constructor maps
 * three slots, passes slots 1 and 2 to the base class, clears the root's tag and requests a
 * rebind. Because nothing is bound, executeBindings only clears the dirty flag, after which
 * hasPendingBindings returns false.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.meltara.quickpush.widge.viewGroup.tabLayout.TabLayout;

public class FragmentClueBdBindingImpl extends FragmentClueBdBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slots 1 and 2 match the TabLayout and ViewPager casts in the constructor; slot 0 is the
		// root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131297701, 1);
		sViewsWithIds.put(2131298225, 2);
	}

	// views
	@NonNull
	private final LinearLayout rootLayout;
	// runtime flags
	private long dirtyFlags = 0xffffffffffffffffL;

	public FragmentClueBdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots cover indexes 0 to 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, FragmentClueBdBindingImpl.sIncludes, sViewsWithIds));
	}

	private FragmentClueBdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The flag is only ever compared with zero, so any nonzero value marks a pass as
			// pending.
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
		// Returns true for any id and stores nothing.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
