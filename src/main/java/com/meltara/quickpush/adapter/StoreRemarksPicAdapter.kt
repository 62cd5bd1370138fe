/*
 * Binds remark pictures into rows and, on each bind, updates an upload view in the fragment's
 * layout, so the fragment's view must exist whenever rows bind or clicks fire. The upload view's
 * label and visibility follow the size of the items list, out of three slots. Tapping a picture
 * opens the image browser over all URLs at its position, and delete removes the item, relabels the
 * upload view and refreshes the list.
 */
package com.meltara.quickpush.adapter

import android.graphics.Rect
import android.support.v4.app.Fragment
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.base.BaseAdapter
import com.meltara.quickpush.databinding.ItemRemarksPicBinding
import com.meltara.quickpush.ui.store.model.bean.StoreRemarksPic
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity
import com.meltara.quickpush.widge.browseimage.util.ImageRectUtil
import com.meltara.quickpush.widge.view.ImageUploadView

class StoreRemarksPicAdapter(items: MutableList<StoreRemarksPic>, private val fragment: Fragment) : BaseAdapter<StoreRemarksPic, ItemRemarksPicBinding>(items, R.layout.item_remarks_pic) {
    override fun bindItem(binding: ItemRemarksPicBinding, item: StoreRemarksPic) {
        var picBinding = binding
        binding.storeRemarksPic = item
        // The upload view shows how many of the 3 pictures can still be added
        fragment.view!!.findViewById<ImageUploadView>(R.id.upload_remarks).setText("${3-items.size}/3")

        // Example: 3 pictures hide the upload view, 0 shows the add label, and 1 shows "2/3".
        if (items.size == 3) {
            fragment.view!!.findViewById<ImageUploadView>(R.id.upload_remarks).visibility = View.GONE
        } else if (items.size == 0) {
            fragment.view!!.findViewById<ImageUploadView>(R.id.upload_remarks).setText("添加")
            fragment.view!!.findViewById<ImageUploadView>(R.id.upload_remarks).visibility = View.VISIBLE
        } else {
            fragment.view!!.findViewById<ImageUploadView>(R.id.upload_remarks).visibility = View.VISIBLE
        }

        binding.picView.setOnClickListener {
            var reallyUrls = arrayListOf<String>()
            // Throws if any item's url is null.
            for (i in 0 until items.size) {
                val picwithurl = items[i]
                reallyUrls.add(picwithurl.url!!)
            }

            showStoreImg(reallyUrls, items.indexOf(item), picBinding)
        }

        binding.deleteImage.setOnClickListener {
            val index = items.indexOf(item)
            // Ignores a click for an item that is already removed, which would otherwise call
            // removeAt(-1).
            if (index < 0) return@setOnClickListener
            items.removeAt(index)
            // The label is set here because an empty list binds no rows, so bindItem cannot update
            // it.
            if (items.size == 0){
                fragment.view!!.findViewById<ImageUploadView>(R.id.upload_remarks).setText("添加")
            }else
                fragment.view!!.findViewById<ImageUploadView>(R.id.upload_remarks).setText("${3-items.size}/3")

            // Rebinding reruns the visibility branch above, so dropping from 3 to 2 pictures shows
            // the upload view again.
            notifyDataSetChanged()
        }
    }

    private fun showStoreImg(list: ArrayList<String>, i: Int, binding: ItemRemarksPicBinding) {
        var imgRects: ArrayList<Rect> = ArrayList()
        imgRects.add(ImageRectUtil.getImageRect(binding.picView))
        imgRects.add(ImageRectUtil.getImageRect(binding.picView))
        imgRects.add(ImageRectUtil.getImageRect(binding.picView))
        JBrowseImgActivity.start(fragment.context, ArrayList(list), i,imgRects)
    }
}
