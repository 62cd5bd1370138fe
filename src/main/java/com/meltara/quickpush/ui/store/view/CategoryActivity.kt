/*
 * Shows a two-pane category picker and returns the chosen child category to the fragment that
 * launched it. The view model loads one of two category sets, picked by the "category_type" extra,
 * and publishes a CategoryBean through mCategoryBean. The observer in initView fills the left pane
 * with top-level categories and the right pane with the first category's children. Tapping a left
 * row marks it selected, refills the right pane from that row's children and stores its name as
 * type. Tapping a right row returns "type-subType" plus the child's code and closes the screen.
 */
package com.meltara.quickpush.ui.store.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.ObservableArrayList
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.CategoryRecycleAdapter
import com.meltara.quickpush.adapter.SubCategoryRecycleAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityCategoryBinding
import com.meltara.quickpush.ui.presenter.ItemClickPresenter
import com.meltara.quickpush.ui.store.model.bean.CategoryBean
import com.meltara.quickpush.ui.store.model.bean.CategoryRepository
import com.meltara.quickpush.ui.store.viewmodel.CategoryActivityModel
import com.meltara.quickpush.ui.store.viewmodel.CategoryItemViewModel
import kotlinx.android.synthetic.main.activity_category.*
import java.io.Serializable

class CategoryActivity : BaseActivity<ActivityCategoryBinding>(), ItemClickPresenter<CategoryItemViewModel> {
    /**
     * Top-level rows for the left pane. The adapter renders this same list, so every change must
     * be followed by a notify call.
     */
    private val list = ObservableArrayList<CategoryItemViewModel>()
    /**
     * Children of the currently selected top-level category, shown in the right pane.
     */
    private val subList = ObservableArrayList<CategoryItemViewModel>()
    /**
     * Assigned only by the mCategoryBean observer and read when a left row is clicked to find that
     * row's children.
     */
    lateinit var bean: CategoryBean
    /**
     * Starts as the first category's name in setData and changes on each left-row click.
     */
    var type = ""
    var subType = ""

    private val mViewModel: CategoryActivityModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(this).get(CategoryActivityModel::class.java) }
    private val mAdapter by lazy { CategoryRecycleAdapter<CategoryItemViewModel>(mContext, R.layout.item_category_list, list).also { it.itemPresenter = this } }
    private val mSubAdapter by lazy { SubCategoryRecycleAdapter<CategoryItemViewModel>(mContext, R.layout.item_category_sublist, subList).also { it.itemPresenter = this } }
    private val mCategoryType by lazy {
        // If the extra is missing this is 0, so loadData calls getCategory for any value except 1.
        intent?.getIntExtra("category_type", 0)
    }

    override fun onItemClick(view: View?, item: CategoryItemViewModel) {
        when (view?.id) {
            R.id.tv_type -> {
                // The position was stored as the row's index in setData, so it indexes both list
                // and bean.list.
                val selectedPosition = item.repository.position
                if (selectedPosition != null) {
                    val targetPosition: Int = selectedPosition
                    val count = list.size
                    // Every flag is cleared first so only one row stays selected. For example,
                    // clicking row 2 of 4 leaves only list[2] marked.
                    for (i in 0 until count) list[i].repository.select = false
                    list[targetPosition].repository.select = true
                    item_list_left.adapter.notifyDataSetChanged()
                }


                val it = item.repository.position
                if (it != null) {
                    val position: Int = it
                    setSubDataAt(bean, position)
                }

                val tmp = item.repository.type
                if (tmp != null) {
                    type = tmp
                }

            }
            R.id.tv_subtype -> {
                val intent = Intent()
                item.repository.type?.also {
                    subType = it
                }
                // With type "Food" and subType "Fruit" the extra becomes "Food-Fruit".
                intent.putExtra("type", "$type-$subType")
                intent.putExtra("categoryCode", item.repository.code as Serializable)
                // -1 is the value of Activity.RESULT_OK.
                setResult(-1, intent)
                finish()
            }
        }
    }

    override fun loadData() {
        if (mCategoryType == 1) {
            mViewModel.getCategoryList()
        } else {
            mViewModel.getCategory()
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_category

    override fun initView() {
        setToolbarTitle(R.string.store_type)
        initBaseView(mViewModel, null)

        item_list_left.layoutManager = LinearLayoutManager(mContext)
        item_list_left.adapter = mAdapter
        item_sublist_right.layoutManager = LinearLayoutManager(mContext)
        item_sublist_right.adapter = mSubAdapter

        // Each emission stores the bean and then fills both panes from it.
        mViewModel.mCategoryBean.observe(this, Observer {
            it?.apply {
                bean = this
                setData(this)
                initSubData(this)
            }
        })
    }


    fun setData(bean: CategoryBean) {
        // This reads bean.list[0], so it expects at least one category. Row 0 starts selected and
        // supplies the default type.
        this.type = bean.list[0].name

        for (i in 0 until bean.list.size) {

            when (i) {
                0 -> list.add(CategoryItemViewModel(CategoryRepository(bean.list[i].name, i, true)))
                else -> list.add(CategoryItemViewModel(CategoryRepository(bean.list[i].name, i, false)))
            }
        }
        item_list_left.adapter.notifyDataSetChanged()
    }

    private fun initSubData(bean: CategoryBean) {
        // The right pane starts with the first category's children, matching the preselected left
        // row.
        for (i in 0 until bean.list[0].children.size) {
            subList.add(CategoryItemViewModel(CategoryRepository(bean.list[0].children[i].name, 0, code = bean.list[0].children[i].code)))
        }

        item_sublist_right.adapter.notifyDataSetChanged()
    }

    private fun setSubDataAt(bean: CategoryBean, position: Int) {
        // The list is cleared first so the pane shows only the newly chosen category's children.
        subList.clear()
        for (i in 0 until bean.list[position].children.size) {
            subList.add(CategoryItemViewModel(CategoryRepository(bean.list[position].children[i].name, i, code = bean.list[position].children[i].code)))
        }

        item_sublist_right.adapter.notifyDataSetChanged()
    }


    companion object {
        fun run(context: Context, fragment: Fragment, categoryType: Int) {
            val intent = Intent(context, CategoryActivity().javaClass)
            intent.putExtra("category_type", categoryType)
            // The fragment receives the picked values in onActivityResult under request code 65.
            fragment.startActivityForResult(intent, 65)
        }
    }


}
