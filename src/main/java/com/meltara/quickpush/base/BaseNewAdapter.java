/*
 * Drives a RecyclerView from a list of items, each row inflated from one data-bound layout into a
 * BindingViewHolder. On each bind, onBindViewHolder first attaches whatever click handlers exist,
 * then sets the item as variable 14. Next it lets the subclass's bindItem set anything further,
 * and finally it executes the bindings. setNewData and addData change the shared items list in
 * place and redraw every row.
 */
package com.meltara.quickpush.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltara.quickpush.binding.BindingViewHolder;
import com.meltara.quickpush.ui.presenter.ItemClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A list adapter that inflates one data-bound layout per item, binds the item as variable 14 and
 * hands the binding, item and position to bindItem; rows report clicks to itemClick or an
 * ItemClickListener and long clicks to itemLongClick.
 */
public abstract class BaseNewAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<B>> {

    /**
     * setNewData and addData change this list in place, so it must be mutable, and any change its
     * owner makes to it shows in the rows.
     */
    public final List<T> items;

    private final int layoutId;

    private Function2<? super T, ? super B, Unit> itemClick;

    private Function3<? super T, ? super B, ? super Integer, Boolean> itemLongClick;

    protected ItemClickListener<? super T> itemClickListener;

    public BaseNewAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    protected abstract void bindItem(B binding, T item, int position);

    public List<T> getItems() {
        return items;
    }

    /** Shows data in place of the current items. */
    public void setNewData(List<T> data) {
        // Passing the adapter's own list skips clear-then-add, which would empty that list before
        // copying from it. Passing null just empties the rows.
        if (data != items) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /** Appends data to the current items. */
    public void addData(List<T> data) {
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public Function2<? super T, ? super B, Unit> getItemClick() {
        return itemClick;
    }

    public void setItemClick(Function2<? super T, ? super B, Unit> itemClick) {
        this.itemClick = itemClick;
    }

    public Function3<? super T, ? super B, ? super Integer, Boolean> getItemLongClick() {
        return itemLongClick;
    }

    public void setItemLongClick(Function3<? super T, ? super B, ? super Integer, Boolean> itemLongClick) {
        this.itemLongClick = itemLongClick;
    }

    public void setItemClickListener(ItemClickListener<? super T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final BindingViewHolder<B> holder, final int position) {
        final B binding = holder.getBinding();
        final T item = items.get(position);
        // Listeners are attached only when a handler exists at bind time. A handler set later
        // reaches a row only once that row rebinds, and a recycled row keeps whatever listener it
        // had before.
        if (itemClick != null || itemClickListener != null) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When both handlers are set, both fire: itemClick first with the bound item,
                    // then the listener with the row's current position.
                    if (itemClick != null) {
                        itemClick.invoke(item, binding);
                    }
                    if (itemClickListener != null) {
                        // The position is read at click time, and it is RecyclerView.NO_POSITION
                        // (-1) while the row is being removed or the data is being redrawn.
                        itemClickListener.onItemClick(v, item, holder.getAdapterPosition());
                    }
                }
            });
        }
        if (itemLongClick != null) {
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The Boolean returned tells the view whether the long click was consumed.
                    return itemLongClick.invoke(item, binding, holder.getAdapterPosition());
                }
            });
        }
        // data binding variable id of the item
        binding.setVariable(14, item);
        // bindItem runs after variable 14 is set, so a subclass can replace it or add other
        // variables before the bindings execute.
        bindItem(binding, item, position);
        // Executing now applies the values in this bind pass rather than the next frame, so the
        // row is measured with its data.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
