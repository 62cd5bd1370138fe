/*
 * Fills item_visit_record rows from VisitRecordBean items and forwards taps on the photo, snapshot
 * and thumbnail views to an OnImageClickListener. Each tap sends a fixed index of 0, 1 or 2, the
 * item, and the image views whose picture field is non-null.
 */
package com.meltara.quickpush.adapter

import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseNewAdapter
import com.meltara.quickpush.databinding.ItemVisitRecordBinding
import com.meltara.quickpush.ui.clue.model.bean.VisitRecordBean
import com.meltara.quickpush.widge.view.RoundCornerImageView

class VisitRecordAdapter(items: MutableList<VisitRecordBean>) : BaseNewAdapter<VisitRecordBean, ItemVisitRecordBinding>(items, R.layout.item_visit_record) {
    private var onImageClickListener: OnImageClickListener? = null

    fun setImgOnClickListener(listener: OnImageClickListener) {
        onImageClickListener = listener
    }


    override fun bindItem(binding: ItemVisitRecordBinding, item: VisitRecordBean, position: Int) {
        // The list is rebuilt on every bind, keeping first, two, three order and skipping missing
        // pictures. With only visitPicTwo and visitPicThree set, it holds two views and element 0
        // is iv_two_img.
        val viewList = ArrayList<RoundCornerImageView>()
        if (item.visitPicOne != null) viewList.add(binding.root.findViewById(R.id.iv_first_img))
        if (item.visitPicTwo != null) viewList.add(binding.root.findViewById(R.id.iv_two_img))
        if (item.visitPicThree != null) viewList.add(binding.root.findViewById(R.id.iv_three_img))

        // The index is fixed per tapped view and does not depend on which pictures exist.
        binding.photo.setOnClickListener {
            onImageClickListener?.imgOnClick(0, item, viewList)
        }
        binding.snapshot.setOnClickListener {
            onImageClickListener?.imgOnClick(1, item, viewList)
        }
        binding.thumbnail.setOnClickListener {
            onImageClickListener?.imgOnClick(2, item, viewList)
        }
    }

    /**
     * Registered through setImgOnClickListener; while none is set, taps are ignored.
     */
    interface OnImageClickListener {
        fun imgOnClick(position: Int, item: VisitRecordBean, view: ArrayList<RoundCornerImageView>)
    }
}
