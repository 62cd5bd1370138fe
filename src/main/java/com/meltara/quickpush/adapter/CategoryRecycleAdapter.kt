/*
 * Shows a list of CategoryItemViewModel rows through data binding. Each row is styled as selected
 * or unselected from its repository's isSelect(), then receives the view model and itemPresenter
 * as layout variables. The list is fixed at construction, every row is inflated from the one
 * layoutRes, and T only types the presenter.
 */
package com.meltara.quickpush.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meltara.quickpush.R
import com.meltara.quickpush.binding.BindingViewHolder
import com.meltara.quickpush.databinding.ItemCategoryListBinding
import com.meltara.quickpush.ui.store.viewmodel.CategoryItemViewModel
import com.meltara.quickpush.ui.presenter.ItemClickPresenter

/**
 * 分类列表的Adapter
 */
class CategoryRecycleAdapter<T>(val context: Context, private val layoutRes: Int, list: List<CategoryItemViewModel>) : RecyclerView.Adapter<BindingViewHolder<ItemCategoryListBinding>>() {
    private val list: List<CategoryItemViewModel>

    var itemPresenter: ItemClickPresenter<in T>? = null


    init {
        this.list = list
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView recycles a holder
     * only for the same position; onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemCategoryListBinding> {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<ItemCategoryListBinding>(LayoutInflater.from(context), layoutRes, parent, false)
        return BindingViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: BindingViewHolder<ItemCategoryListBinding>, position: Int) {
        val itemViewModel = list[position]
        val select = itemViewModel.repository.isSelect()
        // 选中状态未知时不改变样式
        if (select != null) {
            // Selected rows get 16sp accent-colored text on a gray background with the vertical
            // line shown; unselected rows get 15sp 666 text on white, with the line hidden but
            // still taking its space.
            if (select) {
                holder.binding.tvType.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                holder.binding.tvType.setBackgroundColor(ContextCompat.getColor(context, R.color.color_gray_F6F6F6))
                holder.binding.tvType.setTextSize(16f)
                holder.binding.lineVerView.visibility = View.VISIBLE
            } else {
                holder.binding.tvType.findViewById<TextView>(R.id.tv_type).setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                holder.binding.tvType.setTextColor(ContextCompat.getColor(context, R.color.common_color_666))
                holder.binding.tvType.setTextSize(15f)
                holder.binding.lineVerView.visibility = View.INVISIBLE

            }
        }
        // 15、16为布局变量的BR id
        holder.binding.setVariable(15, itemViewModel)
        // itemPresenter is read at bind time, so assigning it later only reaches rows bound
        // afterwards; a null presenter is passed to the layout as is.
        holder.binding.setVariable(16, itemPresenter)

    }



}
