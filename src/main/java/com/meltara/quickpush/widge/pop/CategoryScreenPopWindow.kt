/*
 * Shows a two-level category picker in a popup: parent categories in a left list and the children
 * of the highlighted parent in a right list. Both lists are observable lists bound to adapters
 * that report clicks back to this window. setCategoryBean must run before the window is shown or
 * clicked, because it fills the bean, the type and both lists. Tapping a parent only moves the
 * highlight. Tapping a child commits the parent and child positions and reports them through the
 * listener. setShowAnimator restores the committed parent and slides the top layout in.
 */
package com.meltara.quickpush.widge.pop

import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.databinding.ObservableArrayList
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout

import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.CategoryRecycleAdapter
import com.meltara.quickpush.adapter.SubCategoryRecycleAdapter
import com.meltara.quickpush.ui.presenter.ItemClickPresenter
import com.meltara.quickpush.ui.store.model.bean.CategoryBean
import com.meltara.quickpush.ui.store.model.bean.CategoryRepository
import com.meltara.quickpush.ui.store.viewmodel.CategoryItemViewModel
import com.meltara.quickpush.utils.ScreenUtil

class CategoryScreenPopWindow(context: Context) : PopupWindow(), ItemClickPresenter<CategoryItemViewModel> {
    /**
     * Code of the parent of the last committed child; it is set only when a child is tapped.
     */
    private var selectParentCode = 0

    /**
     * Runs from setupWindow during construction and creates the lateinit lists and views that
     * setData and setSubDataChange depend on.
     */
    fun initView(view: View, context: Context) {
        itemListLeft = view.findViewById(R.id.item_list_left)
        itemSublistRight = view.findViewById(R.id.item_sublist_right)
        popBg = view.findViewById(R.id.pop_bg)
        categoryList = ObservableArrayList()
        subCategoryList = ObservableArrayList()

        itemListLeft.layoutManager = SmoothScrollLayoutManager(context)
        val adapterLeft = CategoryRecycleAdapter<CategoryItemViewModel>(context, R.layout.item_category_list, categoryList)
        adapterLeft.itemPresenter = this
        itemListLeft.adapter = adapterLeft

        itemSublistRight.layoutManager = SmoothScrollLayoutManager(context)
        val adapterSub = SubCategoryRecycleAdapter<CategoryItemViewModel>(context, R.layout.item_category_sublist, subCategoryList)
        adapterSub.itemPresenter = this
        itemSublistRight.adapter = adapterSub


        // Tapping the dimmed area outside the lists closes the popup.
        popBg.setOnClickListener { dismiss() }

        animator = ValueAnimator.ofFloat(0F, 1F)
        if (animator != null) {
            animator!!.duration = 500
            // Scrolls the top layout from one full height above into place
            animator!!.addUpdateListener {
                val value = it.animatedFraction
                val topLayout = findTopLayout()
                // Both ends are 0, so the horizontal scroll stays 0 for every frame.
                val translateX = intEvaluator.evaluate(value, 0, 0)
                // For a top layout 300px tall, fraction 0 gives scrollY 300, fraction 0.5 gives
                // 150, and fraction 1 gives 0.
                val translateY = intEvaluator.evaluate(value, topLayout.measuredHeight, 0)
                topLayout.scrollTo(translateX, translateY)
            }
        }
    }

    lateinit var type: String
    /**
     * selectParentPosition is the parent highlighted on the left. expandedParentPosition is the
     * parent whose child was last committed. selectSubPosition is that child's index.
     */
    private var selectParentPosition = 0
    private var expandedParentPosition = 0
    private var selectSubPosition = 0
    private var categoryInfoListener: GetCategoryInfoListener? = null

    /**
     * Rebuilds the left list so that only index i is selected and sets type to that parent's name.
     * With 10 parents, i = 3 scrolls to the top, while i = 5 scrolls toward the end.
     */
    private fun setData(bean: CategoryBean, i: Int) {
        type = bean.list[i].name
        categoryList.clear()
        for (c in bean.list.indices) {
            if (c == i) {
                categoryList.add(CategoryItemViewModel(CategoryRepository(bean.list[c].name, c, true)))
            } else {
                categoryList.add(CategoryItemViewModel(CategoryRepository(bean.list[c].name, c, false)))
            }
        }
        val adapter = itemListLeft.adapter
        if (i < categoryList.size / 2) {
            itemListLeft.smoothScrollToPosition(0)
        } else {
            itemListLeft.smoothScrollToPosition(categoryList.size)
        }
        adapter!!.notifyDataSetChanged()
    }

    private lateinit var subType: String
    lateinit var bean: CategoryBean
    private var selectSubCode = 0
    lateinit private var categoryList: ObservableArrayList<CategoryItemViewModel>
    lateinit private var subCategoryList: ObservableArrayList<CategoryItemViewModel>
    lateinit private var itemListLeft: RecyclerView
    lateinit private var itemSublistRight: RecyclerView
    lateinit private var popBg: View
    private lateinit var contentView: View
    var animator: ValueAnimator? = null
    /**
     * i is the parent index and i1 the child index. Setting both parent positions to i means
     * setSubDataChange marks child i1 as selected.
     */
    fun setCategoryBean(data: CategoryBean, i: Int, i1: Int) {
        this.bean = data
        selectParentPosition = i
        expandedParentPosition = i
        selectSubPosition = i1
        setData(data, i)
        setSubDataChange(bean, i, i1)
    }

    private val intEvaluator: IntEvaluator = IntEvaluator()

    /**
     * The empty background drawable lets the popup react to the outside touches enabled just
     * above. The popup is not focusable, so it does not take input focus away from the window
     * underneath.
     */
    private fun setupWindow(context: Context, width: Int, height: Int) {
        setWidth(width)
        setHeight(height)
        setFocusable(false)
        setTouchable(true)
        isOutsideTouchable = true
        this.setBackgroundDrawable(BitmapDrawable())
        contentView = LayoutInflater.from(context).inflate(R.layout.popwin_category_screen, null)
        setContentView(contentView)
        initView(contentView, context)
    }

    /**
     * On API 24 and above, stretches the popup from the bottom of the view's visible rect to the
     * screen bottom. For example, a bottom of 400 on a 1920px screen gives 1520. When the keyboard
     * is shown, the display-metrics height is used instead. On older versions the height is left
     * unchanged.
     */
    fun setHeight(view: View) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            val rect = android.graphics.Rect()
            view.getGlobalVisibleRect(rect)

            val screenHeight = view.context.resources.displayMetrics.heightPixels
            height = if (ScreenUtil.isKeyboardShown(view.context))
                screenHeight - rect.bottom
            else
                ScreenUtil.getScreenHeight() - rect.bottom
        }
    }

    /**
     * Lists the children of parent i. Child i1 is marked only when i is the committed parent. For
     * example, if parent 2 child 1 is committed, browsing parent 4 shows no selection, and
     * returning to parent 2 marks child 1 again.
     */
    private fun setSubDataChange(bean: CategoryBean, i: Int, i1: Int) {

        subCategoryList.clear()
        for (s in 0 until bean.list[i].children.size) {
            if (i == expandedParentPosition) {
                if (s == i1) {
                    subCategoryList.add(CategoryItemViewModel(CategoryRepository(bean.list[i].children[s].name, s, true, bean.list[i].children[s].code)))
                } else {
                    subCategoryList.add(CategoryItemViewModel(CategoryRepository(bean.list[i].children[s].name, s, false, bean.list[i].children[s].code)))
                }
            } else {
                subCategoryList.add(CategoryItemViewModel(CategoryRepository(bean.list[i].children[s].name, s, false, bean.list[i].children[s].code)))

            }
        }
        val adapterSub = itemSublistRight.adapter
        adapterSub!!.notifyDataSetChanged()

    }

    fun setShowAnimator() {
        // If the user highlighted another parent without picking a child, both lists revert to the
        // committed parent before the window animates in.
        if (selectParentPosition != expandedParentPosition) {
            selectParentPosition = expandedParentPosition
            setData(bean, selectParentPosition)
            setSubDataChange(bean, selectParentPosition, selectSubPosition)
        }
        animator?.start()

    }

    private fun findTopLayout(): RelativeLayout {
        return contentView.findViewById(R.id.category_top_ll)
    }

    override fun onItemClick(view: View?, item: CategoryItemViewModel) {
        // A tv_type click only browses: it moves the highlight, rebuilds the right list from its
        // top, and sets type to the tapped name.
        when (view?.id) {
            R.id.tv_type -> {
                itemSublistRight.smoothScrollToPosition(0)
                val index = item.repository.position
                if (index != null) {
                    for (c in categoryList.indices) {
                        categoryList[c].repository.select = false
                    }
                    categoryList[index].repository.select = true
                    itemListLeft.adapter!!.notifyDataSetChanged()
                    selectParentPosition = index
                    setSubDataChange(bean, index, selectSubPosition)
                    if (index < categoryList.size / 2)
                        itemListLeft.smoothScrollToPosition(0)
                    else itemListLeft.smoothScrollToPosition(categoryList.size)
                }
                type = item.repository.type!!
            }
            // A tv_subtype click commits the choice. The listener is called only when the child
            // carries a non-null code.
            R.id.tv_subtype -> {
                subType = item.repository.type!!
                val positionSub = item.repository.position
                if (positionSub != null) {
                    selectSubPosition = positionSub
                    // Makes the highlighted parent the committed one, so setShowAnimator keeps it
                    // on the next show.
                    expandedParentPosition = selectParentPosition
                    for (c in subCategoryList.indices) {
                        subCategoryList[c].repository.select = false
                    }
                    subCategoryList[positionSub].repository.select = true
                    itemSublistRight.adapter!!.notifyDataSetChanged()
                    selectParentCode = bean.list[selectParentPosition].code
                    val code = item.repository.code
                    if (code != null) {
                        selectSubCode = code
                        categoryInfoListener?.getCategoryInfo(subType, selectParentCode, selectSubCode, selectParentPosition, selectSubPosition)
                    }
                }
            }
        }
    }

    /**
     * Receives the child's name, the parent and child codes, and the parent and child indices.
     */
    interface GetCategoryInfoListener {
        fun getCategoryInfo(typeName: String, parentCode: Int, subCode: Int, position: Int, subPosition: Int)
    }

    /**
     * Returns this so that construction and listener setup can be chained.
     */
    fun setCategoryInfoListener(listener: GetCategoryInfoListener): CategoryScreenPopWindow {
        this.categoryInfoListener = listener
        return this
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. Because this block
     * comes last, the animator is created after its `= null` initializer has run, so the
     * initializer does not overwrite it, and intEvaluator already exists.
     */
    init {
        setupWindow(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
