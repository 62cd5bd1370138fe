/*
 * Binds a fragment layout through the Android data binding library and sends clicks on three views
 * to a ClickHandler presenter. The constructor takes the views from a slot array, clears their
 * tags and makes three PositionClickListener objects numbered 1 to 3. executeBindings attaches
 * those listeners only when bit 0x2 is set, which invalidateAll does; setPresenter sets bit 0x1
 * instead. A click comes back through onItemClick, which reads the presenter at click time.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class FragmentBdmTroopsClueBindingImpl extends FragmentBdmTroopsClueBinding implements PositionClickListener.ItemClickCallback {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each view id to its slot in the bindings array, filling slots 5 to 16; slots 0 to 4
		// have no entry here, and the constructor reads slot 0 as the root and slot 4 as the
		// content frame.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cl_bdm_troops_clue_screen, 5);
		sViewsWithIds.put(2131296574, 6);
		sViewsWithIds.put(2131296573, 7);
		sViewsWithIds.put(R.id.line1, 8);
		sViewsWithIds.put(2131296571, 9);
		sViewsWithIds.put(2131296570, 10);
		sViewsWithIds.put(R.id.line2, 11);
		sViewsWithIds.put(R.id.one_self_clue_search, 12);
		sViewsWithIds.put(R.id.tv_one_self_clue_search, 13);
		sViewsWithIds.put(2131297133, 14);
		sViewsWithIds.put(2131297593, 15);
		sViewsWithIds.put(2131297477, 16);
	}

	// views
	@NonNull
	private final ConstraintLayout rootLayout6;
	@NonNull
	private final FrameLayout contentLayout;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener searchClickListener;
	@Nullable
	private final android.view.View.OnClickListener ownClickListener;
	@Nullable
	private final android.view.View.OnClickListener troopsClickListener;
	// runtime flags
	private long dirtyFlags = 0xffffffffffffffffL;

	public FragmentBdmTroopsClueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 17 is one past the highest slot, 16, in sViewsWithIds; a view added at a higher slot
		// needs this count raised.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	private FragmentBdmTroopsClueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (LinearLayout) bindings[2],
				(ImageView) bindings[10], (TextView) bindings[9], (LinearLayout) bindings[1],
				(ImageView) bindings[7], (TextView) bindings[6], (View) bindings[8], (View) bindings[11],
				(View) bindings[14], (ImageView) bindings[12], (RelativeLayout) bindings[3],
				(LuRecyclerView) bindings[16], (SwipeRefreshLayout) bindings[15], (TextView) bindings[13]);
		this.troopsLayout.setTag(null);
		this.ownLayout.setTag(null);
		this.rootLayout6 = (ConstraintLayout) bindings[0];
		this.rootLayout6.setTag(null);
		this.contentLayout = (FrameLayout) bindings[4];
		this.contentLayout.setTag(null);
		this.searchLayout.setTag(null);
		setRootTag(root);
		// listeners
		this.searchClickListener = new PositionClickListener(this, 3);
		this.ownClickListener = new PositionClickListener(this, 1);
		this.troopsClickListener = new PositionClickListener(this, 2);
		// Must run after the listeners exist, because it sets bit 0x2, which makes the next
		// executeBindings attach them.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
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
		boolean variableSet = true;
		// Id 16 is the only accepted variable, and any other id returns false; a value that isn't
		// a ClickHandler throws ClassCastException.
		if (16 == variableId) {
			setPresenter((ClickHandler) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setPresenter(@Nullable ClickHandler presenter) {
		this.presenter = presenter;
		synchronized (this) {
			// executeBindings never tests bit 0x1, so no listener is reattached; the new presenter
			// still applies at the next click because onItemClick reads the field then.
			dirtyFlags |= 0x1L;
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
		synchronized (this) {
			// Copying and clearing under the lock means a bit set after this point starts a new
			// pending pass instead of being wiped.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ClickHandler presenter = this.presenter;
		// After construction the flags are 2, and 2 & 2 is nonzero, so the listeners are attached;
		// after only setPresenter they are 1, and 1 & 2 is 0.
		if ((dirtyFlags & 0x2L) != 0) {
			this.troopsLayout.setOnClickListener(this.troopsClickListener);
			this.ownLayout.setOnClickListener(this.ownClickListener);
			this.searchLayout.setOnClickListener(this.searchClickListener);
		}
	}

	@Override
	public final void onItemClick(int viewId, android.view.View v) {
		ClickHandler presenter;
		// All three cases pass the clicked view to presenter.onClick, which must tell the views
		// apart itself; any other viewId does nothing.
		switch (viewId) {
			case 1:
				// Reading the field once lets the null check and the call use the same value even
				// if setPresenter runs in between.
				presenter = this.presenter;
				// presenter != null
				boolean presenterJavaLangObjectNull = (presenter) != (null);
				if (presenterJavaLangObjectNull) {

					presenter.onClick(v);
				}
				break;
			case 2:
				presenter = this.presenter;
				// presenter != null
				boolean presenterJavaLangObjectNull1 = (presenter) != (null);
				if (presenterJavaLangObjectNull1) {

					presenter.onClick(v);
				}
				break;
			case 3:
				presenter = this.presenter;
				// presenter != null
				boolean presenterJavaLangObjectNull2 = (presenter) != (null);
				if (presenterJavaLangObjectNull2) {

					presenter.onClick(v);
				}
				break;
		}
	}
}
