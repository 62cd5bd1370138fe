/*
 * Base for a binding that exposes no views or variables beyond the root that ViewDataBinding
 * keeps.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public abstract class PlainBinding extends android.databinding.ViewDataBinding {
  protected PlainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
    super(bindingComponent, root, localFieldCount);
  }
}
