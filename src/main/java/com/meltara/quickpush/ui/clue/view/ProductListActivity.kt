/*
 * Lets the user pick competitor products from a catalogue loaded by ProductListActivityModel, then
 * returns their codes and names to the caller. The adapter holds both the mixed list of titles and
 * products and the selected codes. The selection starts from the codes the caller passed in, and
 * confirm reads it back out.
 */
package com.meltara.quickpush.ui.clue.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.ProductListAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ProductListBaseBinding
import com.meltara.quickpush.ui.clue.viewmodel.ProductListActivityModel

/**
 * 竞品选择: the compete catalogue by brand; products are ticked and unticked, "reset" clears them
 * and "confirm" hands the chosen product codes and names back (extras product_codes, product_names).
 */
class ProductListActivity : BaseActivity<ProductListBaseBinding>() {

    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(ProductListActivityModel::class.java) }
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { ProductListAdapter(ArrayList(), this) }

    override fun getLayoutId(): Int = R.layout.activity_product_list

    override fun initView() {
        setToolbarTitle(R.string.clue_product_title)
        initBaseView(mViewModel, null)
        // A missing extra starts with nothing picked.
        mAdapter.mSelectedCodeList = intent.getStringArrayListExtra(EXTRA_CODES) ?: ArrayList()
        // Titles span the row, products sit three to a row.
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // For example, the items [title, p1, p2, p3, p4, title] lay out as the rows: title; p1
            // p2 p3; p4; title.
            override fun getSpanSize(position: Int) = if (mAdapter.items[position].isTitle) 3 else 1
        }
        mBinding.productRecyclerView.layoutManager = layoutManager
        mBinding.productRecyclerView.adapter = mAdapter
        mViewModel.mProductCategoryBean.observe(this, Observer { it?.let { list -> mAdapter.setData(list) } })
    }

    override fun loadData() {
        mViewModel.getProductList()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_product_reset -> mAdapter.cleanData()
            R.id.tv_product_sure -> {
                val codes = mAdapter.mSelectedCodeList ?: ArrayList()
                // Names follow catalogue order, not the order of the codes: codes [B, A] with
                // items A "a" and B "b" give the names [a, b]. Codes not among the loaded items
                // get no name, so the two lists can differ in length, and a null name becomes "".
                val names = ArrayList(mAdapter.items.filter { !it.isTitle && codes.contains(it.productCode) }.map { it.name ?: "" })
                // The codes handed back are the adapter's own list.
                setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(EXTRA_CODES, codes).putStringArrayListExtra(EXTRA_NAMES, names))
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_CODES = "product_codes"
        const val EXTRA_NAMES = "product_names"
    }
}
