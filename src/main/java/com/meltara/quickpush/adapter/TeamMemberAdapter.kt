/*
 * Lists team members in a RecyclerView through data binding, showing the check icon only for
 * members whose isSelect is true and passing each member and the shared click presenter to the row
 * layout.
 */
package com.meltara.quickpush.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltara.quickpush.binding.BindingViewHolder
import com.meltara.quickpush.databinding.ItemTeamMemberListBinding
import com.meltara.quickpush.ui.clue.model.bean.TeamMemberBean
import com.meltara.quickpush.ui.presenter.ItemClickPresenter

class TeamMemberAdapter<T> internal constructor(val context: Context, private val layoutRes: Int, private val list: MutableList<TeamMemberBean>) : RecyclerView.Adapter<BindingViewHolder<ItemTeamMemberListBinding>>() {
    /**
     * This must be set before binding to reach the rows, and T only constrains the presenter's
     * item type.
     */
    var itemPresenter: ItemClickPresenter<in T>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemTeamMemberListBinding> {
        val binding = DataBindingUtil.inflate<ItemTeamMemberListBinding>(LayoutInflater.from(context), layoutRes, parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemTeamMemberListBinding>, position: Int) {
        val item = list[position]
        if (item.isSelect) {
            holder.binding.checkIv.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so unselected rows give up the icon's space.
            holder.binding.checkIv.visibility = View.GONE
        }

        // Data binding variable ids for the member item and the click presenter
        holder.binding.setVariable(15, item)
        holder.binding.setVariable(16, itemPresenter)
    }

    /**
     * Each position is its own view type, so a holder is never shared between different positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
