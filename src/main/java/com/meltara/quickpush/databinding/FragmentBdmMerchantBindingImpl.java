/*
 * Binds the merchant list header. It shows current and total counts from an ItemCountBean, shows
 * or hides a filter area by the user's role type, and routes clicks on three areas to a
 * ClickHandler. Each setter records a dirty bit and requests a rebind. executeBindings reads and
 * clears the bits, refreshes the count views when the bean has changed, and wires the listeners
 * only on the pass after invalidateAll. The presenter is read only when a click happens, so
 * replacing it needs no view update.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.main.model.bean.ItemCountBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.utils.UserTypeUtil;
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView;

public class FragmentBdmMerchantBindingImpl extends FragmentBdmMerchantBinding implements PositionClickListener.ItemClickCallback {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Each entry puts a view without a binding expression into a fixed slot of the bindings
		// array; these slots start at 8, after the root and the seven expression-bound views.
		sViewsWithIds.put(2131297699, 8);
		sViewsWithIds.put(R.id.tv_merchant_title, 9);
		sViewsWithIds.put(R.id.cl_bdm_merchant_screen, 10);
		sViewsWithIds.put(2131297775, 11);
		sViewsWithIds.put(2131296891, 12);
		sViewsWithIds.put(R.id.line1, 13);
		sViewsWithIds.put(2131297776, 14);
		sViewsWithIds.put(2131296893, 15);
		sViewsWithIds.put(R.id.line2, 16);
		sViewsWithIds.put(R.id.iv_bdm_merchant_search, 17);
		sViewsWithIds.put(R.id.tv_one_self_clue_search, 18);
		sViewsWithIds.put(2131297592, 19);
		sViewsWithIds.put(2131297476, 20);
	}

	// views
	@NonNull
	private final LinearLayout totalLayout;
	@NonNull
	private final ConstraintLayout titleLayout;
	@NonNull
	private final TextView curCountText;
	@NonNull
	private final TextView totalCountText;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener merchantClickListener;
	@Nullable
	private final android.view.View.OnClickListener searchClickListener;
	@Nullable
	private final android.view.View.OnClickListener countClickListener;
	// runtime flags
	private long dirtyFlags = 0xffffffffffffffffL;

	public FragmentBdmMerchantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 21 slots cover index 0 (the root) up to 20, the highest slot listed above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
	}

	private FragmentBdmMerchantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
			Object[] bindings) {
		// The local field count is 0 because neither variable is observed, so a change inside an
		// ItemCountBean shows only after setItemCount is called again.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[10], (ImageView) bindings[12],
				(ImageView) bindings[17], (ImageView) bindings[15], (View) bindings[13], (View) bindings[16],
				(LinearLayout) bindings[5], (LinearLayout) bindings[2], (LinearLayout) bindings[3],
				(RelativeLayout) bindings[4], (LuRecyclerView) bindings[20], (SwipeRefreshLayout) bindings[19],
				(View) bindings[8], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[9],
				(TextView) bindings[18]);
		this.countLayout.setTag(null);
		this.firstFilterLayout.setTag(null);
		this.secondFilterLayout.setTag(null);
		this.totalLayout = (LinearLayout) bindings[0];
		this.totalLayout.setTag(null);
		this.titleLayout = (ConstraintLayout) bindings[1];
		this.titleLayout.setTag(null);
		this.curCountText = (TextView) bindings[6];
		this.curCountText.setTag(null);
		this.totalCountText = (TextView) bindings[7];
		this.totalCountText.setTag(null);
		this.searchLayout.setTag(null);
		setRootTag(root);
		// listeners
		this.merchantClickListener = new PositionClickListener(this, 2);
		// Ids 2, 3 and 1 reach onItemClick; they only select a switch case, and every case ends in
		// presenter.onClick.
		this.searchClickListener = new PositionClickListener(this, 3);
		this.countClickListener = new PositionClickListener(this, 1);
		// Called last so that the first executeBindings sees 0x4 and attaches the listeners
		// created above.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 4 is the setup bit and also falls inside the 0x6 mask, so the first pass writes the
			// counts too, using 0 for both when no bean is set.
			dirtyFlags = 4;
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
		// These ids must agree with the ones the setters pass to notifyPropertyChanged; unknown
		// ids return false.
		if (16 == variableId) {
			setPresenter((ClickHandler) variable);
		} else if (14 == variableId) {
			setItemCount((ItemCountBean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setPresenter(@Nullable ClickHandler presenter) {
		this.presenter = presenter;
		synchronized (this) {
			// executeBindings never tests 0x1; a new presenter takes effect at the next click.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	public void setItemCount(@Nullable ItemCountBean itemCount) {
		this.itemCount = itemCount;
		synchronized (this) {
			dirtyFlags |= 0x2L;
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
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ClickHandler presenter = this.presenter;
		ItemCountBean itemCount = this.itemCount;
		if ((dirtyFlags & 0x4L) != 0) {
			dirtyFlags |= UserTypeUtil.getRoleType() == 1
					? 0x10L
					: 0x8L;
		}
		String itemCountCur = null;
		String itemCountTotalCount = null;
		int iCountVisibility = 0;

		// 0x6 covers a new bean (0x2) or the setup pass (0x4); for example, a bean with curCount 5
		// and totalCount 40 becomes the strings "5" and "40".
		if ((dirtyFlags & 0x6L) != 0) {
			int curCount = 0;
			int totalCount = 0;
			// With no bean, visibility stays 0 (View.VISIBLE) and both counts stay 0, so the count
			// layout is shown reading "0" and "0".
			if (itemCount != null) {
				// read itemCount.countViewVisibility()
				iCountVisibility = itemCount.countViewVisibility();
				// read itemCount.curCount
				curCount = itemCount.getCurCount();
				// read itemCount.totalCount
				totalCount = itemCount.getTotalCount();
			}

			itemCountCur = String.valueOf(curCount);
			itemCountTotalCount = String.valueOf(totalCount);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.countLayout.setVisibility(iCountVisibility);
			TextViewBindingAdapter.setText(this.curCountText, itemCountCur);
			TextViewBindingAdapter.setText(this.totalCountText, itemCountTotalCount);
		}
		// Listeners and role-based visibility are set only on the setup pass, so a change of role
		// type after binding is not picked up until invalidateAll runs again.
		if ((dirtyFlags & 0x4L) != 0) {
			this.firstFilterLayout.setOnClickListener(this.countClickListener);
			// only shown for role type 1
			this.firstFilterLayout.setVisibility(UserTypeUtil.getRoleType() == 1
					? View.VISIBLE
					: View.GONE);
			this.secondFilterLayout.setOnClickListener(this.merchantClickListener);
			this.searchLayout.setOnClickListener(this.searchClickListener);
		}
	}

	@Override
	public final void onItemClick(int viewId, android.view.View v) {
		ClickHandler presenter;
		// A click is ignored while no presenter is set.
		switch (viewId) {
			case 1:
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
