package com.meltara.quickpush.binding

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

/**
 * A list row that keeps the data binding of its item view.
 */
class BindingViewHolder<out B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
