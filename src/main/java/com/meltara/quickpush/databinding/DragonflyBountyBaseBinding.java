/*
 * Abstract binding base for a bounty item layout. Subclasses pass the fee-project TextView to the
 * constructor and implement setDragonflyBounty, which stores the bean in the protected
 * dragonflyBounty field that their executeBindings reads.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.ui.merchant.model.bean.DragonflyBountyBean;

public abstract class DragonflyBountyBaseBinding extends ViewDataBinding {

	@NonNull
	public final TextView feeProjectName;

	protected DragonflyBountyBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
			TextView feeProjectName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.feeProjectName = feeProjectName;
	}

	public abstract void setDragonflyBounty(@Nullable DragonflyBountyBean dragonflyBounty);

	protected DragonflyBountyBean dragonflyBounty;

}
