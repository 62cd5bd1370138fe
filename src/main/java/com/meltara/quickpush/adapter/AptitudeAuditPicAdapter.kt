/*
 * Lists remark pictures and keeps the host activity's upload_remarks ImageUploadView in step with
 * how many slots of three remain. Binding any item refreshes that view's counter and visibility.
 * Tapping a picture opens JBrowseImgActivity over all URLs, starting at the tapped one. The delete
 * button removes the picture from the shared items list and rebinds every row.
 */
package com.meltara.quickpush.adapter

import android.app.Activity
import android.graphics.Rect
import android.view.View

import com.meltara.quickpush.R
import com.meltara.quickpush.databinding.ItemRemarksPicBinding
import com.meltara.quickpush.base.BaseAdapter
import com.meltara.quickpush.ui.store.model.bean.StoreRemarksPic
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity
import com.meltara.quickpush.widge.browseimage.util.ImageRectUtil
import com.meltara.quickpush.widge.view.ImageUploadView

class AptitudeAuditPicAdapter(items: MutableList<StoreRemarksPic>, private val activity: Activity) : BaseAdapter<StoreRemarksPic, ItemRemarksPicBinding>(items, R.layout.item_remarks_pic) {

    /**
     * Runs for every row on each bind, so the counter is recomputed from the current list size;
     * with 2 items it reads "1/3".
     */
    override fun bindItem(binding: ItemRemarksPicBinding, item: StoreRemarksPic) {
        binding.storeRemarksPic = item

        (activity.findViewById(R.id.upload_remarks) as ImageUploadView).setText((3 - items.size).toString() + "/3")

        // Three is the cap, so the upload view hides then and stays visible below it.
        if (items.size == 3) {
            (activity.findViewById(R.id.upload_remarks) as ImageUploadView).visibility = View.GONE
        } else if (items.size == 0) {
            (activity.findViewById(R.id.upload_remarks) as ImageUploadView).setText("添加")
            (activity.findViewById(R.id.upload_remarks) as ImageUploadView).visibility = View.VISIBLE
        } else {
            (activity.findViewById(R.id.upload_remarks) as ImageUploadView).visibility = View.VISIBLE
        }
        binding.picView.setOnClickListener {
            val paths = ArrayList<String>()
            for (i in 0 until items.size) {
                // Every url must be non-null, or the !! throws when any picture is tapped.
                val string = items[i].url!!
                paths.add(string)
            }
            showStoreImg(paths, items.indexOf(item), binding)
        }
        binding.deleteImage.setOnClickListener {
            val index = items.indexOf(item)
            // A negative index means the item has already left the list, so the tap does nothing.
            if (index < 0) return@setOnClickListener
            items.removeAt(index)
            // The counter then reads "添加" (add) when empty, otherwise the free slots, so 1 picture
            // left gives "2/3".
            if (items.size == 0) {
                (activity.findViewById(R.id.upload_remarks) as ImageUploadView).setText("添加")
            } else {
                (activity.findViewById(R.id.upload_remarks) as ImageUploadView).setText((3 - items.size).toString() + "/3")
            }
            // Rebinding every row is what makes the upload view visible again after dropping from
            // three pictures to two.
            notifyDataSetChanged()
        }
    }

    private fun showStoreImg(paths: ArrayList<String>, position: Int, picBinding: ItemRemarksPicBinding) {
        val rects = ArrayList<Rect>()
        // Three copies of the tapped picture's on-screen rect are passed, however many pictures
        // there are.
        rects.add(ImageRectUtil.getImageRect(picBinding.picView))
        rects.add(ImageRectUtil.getImageRect(picBinding.picView))
        rects.add(ImageRectUtil.getImageRect(picBinding.picView))
        JBrowseImgActivity.start(activity, java.util.ArrayList(paths), position, rects)
    }
}
