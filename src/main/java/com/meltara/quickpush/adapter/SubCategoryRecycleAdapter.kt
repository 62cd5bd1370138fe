/*
 * Shows category sub-items in a RecyclerView, inflating the given layout through data binding for
 * each holder. Each bind colors the name by the item's selection state and passes the item and the
 * shared click presenter to the layout, while T only constrains the presenter type.
 */
package com.meltara.quickpush.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltara.quickpush.R
import com.meltara.quickpush.binding.BindingViewHolder
import com.meltara.quickpush.databinding.ItemCategorySublistBinding
import com.meltara.quickpush.ui.store.viewmodel.CategoryItemViewModel
import com.meltara.quickpush.ui.presenter.ItemClickPresenter

class SubCategoryRecycleAdapter<T> internal constructor(val context: Context, private val layoutRes: Int, private val list: MutableList<CategoryItemViewModel>) : RecyclerView.Adapter<BindingViewHolder<ItemCategorySublistBinding>>() {
    /**
     * This is read at bind time, so it should be set before rows bind, and rows already bound keep
     * the old value until they are bound again.
     */
    var itemPresenter: ItemClickPresenter<in T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemCategorySublistBinding> {
        val binding = DataBindingUtil.inflate<ItemCategorySublistBinding>(LayoutInflater.from(context), layoutRes, parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemCategorySublistBinding>, position: Int) {
        val item = list[position]
        val select = item.repository.isSelect()

        // A null selection state leaves the holder's current text color unchanged.
        if (select != null) {
            if (select) {
                holder.binding.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            } else {
                holder.binding.nameView.setTextColor(ContextCompat.getColor(context, R.color.common_color_333))
            }
        }

        // Data binding variable ids for the item view model and the click presenter
        holder.binding.setVariable(15, item)
        holder.binding.setVariable(16, itemPresenter)
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView creates holders per
     * position instead of reusing one across different positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
