/*
 * Keeps a BankCardEnterRequest and three inputs in sync in both directions, and forwards clicks to
 * a ClickHandler. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings then clears the bits under a lock and applies only the work they cover. Bit 0x1
 * marks a request change, 0x2 the presenter, and 0x4 the one-time setup from invalidateAll, which
 * wires the click and input listeners. User edits flow back into the request through the inverse
 * listeners, while change notices raised by the request itself arrive through onFieldChange.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.ValueConverter;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.bankCardEnter.model.request.BankCardEnterRequest;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.ClearEditText;
import com.meltara.quickpush.widge.view.FormLineView;
import com.meltara.quickpush.widge.view.SingleClickButton;

public class FragmentBankCardEnterOtherSettingBindingImpl extends FragmentBankCardEnterOtherSettingBinding implements PositionClickListener.ItemClickCallback {
	/**
	 * Copies the edit text back into the request as a string; if no request is set, the edit is
	 * dropped instead of failing.
	 */
	private InverseBindingListener feeRateListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String feeRate = TextViewBindingAdapter.getTextString(feeRateEdit);
			BankCardEnterRequest request = FragmentBankCardEnterOtherSettingBindingImpl.this.request;
			if (request != null) {
				request.setFeeRate(feeRate);
			}
		}
	};

	/**
	 * Converts the typed text to an Integer before storing it, for example "3" becomes printNum 3;
	 * how empty or invalid text converts is left to ValueConverter.
	 */
	private InverseBindingListener printNumListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String printNum = FormLineView.getLineViewInputString2(printNumView);
			BankCardEnterRequest request = FragmentBankCardEnterOtherSettingBindingImpl.this.request;
			if (request != null) {
				ValueConverter.stringToInteger(printNum);
				request.setPrintNum(ValueConverter.stringToInteger(printNum));
			}
		}
	};

	/**
	 * Follows the same path as printNumListener, but reads termNumView and writes termNum.
	 */
	private InverseBindingListener termNumListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String termNum = FormLineView.getLineViewInputString2(termNumView);
			BankCardEnterRequest request = FragmentBankCardEnterOtherSettingBindingImpl.this.request;
			if (request != null) {
				ValueConverter.stringToInteger(termNum);
				request.setTermNum(ValueConverter.stringToInteger(termNum));
			}
		}
	};
	// views
	@NonNull
	private final ScrollView scrollView;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener saveClickListener;
	@Nullable
	private final android.view.View.OnClickListener cancelClickListener;
	@Nullable
	private final android.view.View.OnClickListener queryClickListener;
	// runtime flags
	private long dirtyFlags = 0xffffffffffffffffL;

	private FragmentBankCardEnterOtherSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
			Object[] bindings) {
		// Slots 1 to 6 hold views tagged by the layout itself, slots 7 to 10 come from
		// sViewsWithIds, and slot 0 is the scroll view root; a local field count of 1 reserves the
		// observable slot that the request registers in.
		super(bindingComponent, root, 1, (SingleClickButton) bindings[6], (TextView) bindings[4],
				(TextView) bindings[5], (ConstraintLayout) bindings[7], (ClearEditText) bindings[3],
				(FormLineView) bindings[1], (FormLineView) bindings[2], (TextView) bindings[8],
				(TextView) bindings[9], (TextView) bindings[10]);
		this.submitButton.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.feeRateEdit.setTag(null);
		this.printNumView.setTag(null);
		this.termNumView.setTag(null);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		setRootTag(root);
		// listeners
		this.saveClickListener = new PositionClickListener(this, 2);
		// Each PositionClickListener calls onItemClick with its fixed id (2, 3 or 1); every case
		// there forwards to the presenter, so the id does not change the outcome.
		this.cancelClickListener = new PositionClickListener(this, 3);
		this.queryClickListener = new PositionClickListener(this, 1);
		// Must run after the listeners are built, because the first executeBindings installs them
		// under the 0x4 bit.
		invalidateAll();
	}

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// These entries cover views without binding expressions; their slots continue from 6, the
		// last expression-bound view.
		sViewsWithIds.put(R.id.cl_other_setting, 7);
		sViewsWithIds.put(R.id.line_title, 8);
		sViewsWithIds.put(R.id.tv_bank_fee, 9);
		sViewsWithIds.put(R.id.tv_bank_fee_tip, 10);
	}

	public FragmentBankCardEnterOtherSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Eleven slots, because index 10 is the highest one in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags instead of adding to them; 4 alone still passes both the 0x4
			// setup check and the 0x5 mask in executeBindings, so a full rebind also reads the
			// request.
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
		// These ids must match the ones the setters pass to notifyPropertyChanged; any other id
		// returns false, which tells the caller the variable is not part of this layout.
		if (16 == variableId) {
			setPresenter((ClickHandler) variable);
		} else if (1 == variableId) {
			setRequest((BankCardEnterRequest) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setPresenter(@Nullable ClickHandler presenter) {
		this.presenter = presenter;
		synchronized (this) {
			// executeBindings never tests 0x2, because clicks read the presenter field at the
			// moment they happen.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}

	@Override
	public void setRequest(@Nullable BankCardEnterRequest request) {
		// Moves observation from the old request to the new one in local slot 0, so the request's
		// own change notices reach onFieldChange.
		updateRegistration(0, request);
		this.request = request;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onRequestChanged((BankCardEnterRequest) object, fieldId);
		}
		return false;
	}

	private boolean onRequestChanged(BankCardEnterRequest request, int fieldId) {
		// Only field id 0 marks the request dirty; any other field id returns false and causes no
		// rebind.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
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
		BankCardEnterRequest request = this.request;
		Integer requestTermNum = null;
		Integer requestPrintNum = null;
		String requestFeeRate = null;
		String converterTermNumRequestTermNum = null;
		String converterPrintNumRequestPrintNum = null;

		// 0x5 means a request change (0x1) or the setup pass (0x4); for example, after setRequest
		// the flags are 0x1, so values are read but the listeners are not wired again.
		if ((dirtyFlags & 0x5L) != 0) {
			if (request != null) {
				// read request.termNum
				requestTermNum = request.getTermNum();
				// read request.printNum
				requestPrintNum = request.getPrintNum();
				// read request.feeRate
				requestFeeRate = request.getFeeRate();
			}

			// Runs even when request is null, in which case null numbers go to the converter.
			converterTermNumRequestTermNum = ValueConverter.numberToString(requestTermNum);
			converterPrintNumRequestPrintNum = ValueConverter.numberToString(requestPrintNum);
		}
		// Runs only after invalidateAll, so the watchers and input listeners are attached once
		// rather than on every request change.
		if ((dirtyFlags & 0x4L) != 0) {
			this.submitButton.setOnClickListener(this.cancelClickListener);
			this.titleText.setOnClickListener(this.queryClickListener);
			this.subtitleText.setOnClickListener(this.saveClickListener);
			TextViewBindingAdapter.setTextWatcher(this.feeRateEdit, null, null, null, this.feeRateListener);
			FormLineView.setOnLineViewInputChangedListener2(this.printNumView, this.printNumListener);
			FormLineView.setOnLineViewInputChangedListener2(this.termNumView, this.termNumListener);
		}

		if ((dirtyFlags & 0x5L) != 0) {
			// When both bits are set in one pass, the listeners are attached just above, before
			// these values are written.
			TextViewBindingAdapter.setText(this.feeRateEdit, requestFeeRate);
			FormLineView.setLineViewInputString2(this.printNumView, converterPrintNumRequestPrintNum);
			FormLineView.setLineViewInputString2(this.termNumView, converterTermNumRequestTermNum);
		}
	}

	@Override
	public final void onItemClick(int viewId, android.view.View v) {
		ClickHandler presenter;
		// Each case forwards the view to the presenter only when one is set, so a click before
		// setPresenter is ignored.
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
