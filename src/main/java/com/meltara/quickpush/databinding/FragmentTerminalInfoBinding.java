/*
 * Declares the view references and the loading flag for the terminal-info layout, and leaves the
 * rebind logic to a subclass. The subclass builds the four views and passes them up through the
 * constructor. setLoading is abstract, so each implementation decides how a change is scheduled,
 * while getLoading just returns the stored field.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentTerminalInfoBinding extends android.databinding.ViewDataBinding {

    // variables
    protected boolean loading;
    // views
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;

    protected FragmentTerminalInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  android.widget.Button actionButton,
                                  android.widget.RelativeLayout contentLayout,
                                  android.support.v7.widget.RecyclerView recyclerView,
                                  android.support.v4.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * getLoading returns only the loading field, so an implementation that does not assign loading
     * here leaves getLoading reporting the old value.
     */
    public abstract void setLoading(boolean Loading);

    public boolean getLoading() {
        return loading;
    }

}
