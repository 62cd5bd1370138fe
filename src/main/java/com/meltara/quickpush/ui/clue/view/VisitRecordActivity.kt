/*
 * Shows a clue's visit records as a paged list with pull-to-refresh and load-more, fetched through
 * VisitRecordActivityModel using the "clue_id" extra. initView wires everything: each non-null
 * record list from the view model advances page and goes to adapter.setNewData, while isNoMoreData
 * toggles the list's no-more state. fetchData always sends the current page, so every refresh path
 * resets page to 1 first. When "private_Sea" is 1, a toolbar add action opens AddVisitActivity for
 * a result, and a returned "isLoadData" flag triggers an event and a reload.
 */
package com.meltara.quickpush.ui.clue.view

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Rect
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.meltara.quickpush.R
import com.meltara.quickpush.adapter.VisitRecordAdapter
import com.meltara.quickpush.base.BaseActivity
import com.meltara.quickpush.databinding.ActivityVisitRecordBinding
import com.meltara.quickpush.event.RefreshClueDetailsEvent
import com.meltara.quickpush.ui.clue.model.bean.VisitRecordBean
import com.meltara.quickpush.ui.clue.viewmodel.VisitRecordActivityModel
import com.meltara.quickpush.utils.StatisticsUtil
import com.meltara.quickpush.widge.browseimage.JBrowseImgActivity
import com.meltara.quickpush.widge.browseimage.util.ImageRectUtil
import com.meltara.quickpush.widge.recyclerview.LuRecyclerView
import com.meltara.quickpush.widge.recyclerview.LuRecyclerViewAdapter
import com.meltara.quickpush.widge.view.RoundCornerImageView

import org.greenrobot.eventbus.EventBus

/**
 *
 * 访问记录
 */
class VisitRecordActivity : BaseActivity<ActivityVisitRecordBinding>() {


    private lateinit var recyclerAdapter: LuRecyclerViewAdapter
    /**
     * Next page to request; it starts at 1 and is advanced after each delivered result.
     */
    private var page = 1
    private val pageSize = 10
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        val list: MutableList<VisitRecordBean> = mutableListOf()
        VisitRecordAdapter(list)
    }
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(VisitRecordActivityModel::class.java)
    }
    private val clueId by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("clue_id")
    }
    private val seaType by lazy(LazyThreadSafetyMode.NONE) {
        // Defaults to 0 when the extra is absent, which hides the add action.
        intent.getIntExtra("private_Sea", 0)
    }

    override fun initView() {
        setToolbarTitle(R.string.visit_record_title)
        initBaseView(viewModel, findViewById<SwipeRefreshLayout>(R.id.srl_visit_record))
        findViewById<TextView>(R.id.tv_empty_tip).text = getString(R.string.net_error_pull_refresh_tip)
        if (seaType == 1) {
            setToolbarRight(R.string.add)
            setToolbarRightOnClick(View.OnClickListener {
                startActivityForResult(Intent(mContext, AddVisitActivity::class.java).apply {
                    putExtra("clue_id", clueId)
                }, 49)
                StatisticsUtil.onEvent("Leads_Personal_Detail_Record_More_Add_Click")
            })
        }

        viewModel.isNoMoreData.observe(this, Observer {
            if (it == true) {
                findViewById<LuRecyclerView>(R.id.rv_visit_record).setNoMore(true)
            } else {
                findViewById<LuRecyclerView>(R.id.rv_visit_record).setNoMore(false)
            }
        })

        viewModel.mVisitRecordBean.observe(this, Observer { resultBody ->
            resultBody?.let {
                // Advancing here makes the next load-more ask for the following page: the first
                // load sends page 1, its result sets page to 2, and scrolling then requests 2.
                page++
                adapter.setNewData(it)
            }
        })
        findViewById<SwipeRefreshLayout>(R.id.srl_visit_record).setColorSchemeResources(R.color.colorPrimary)
        findViewById<SwipeRefreshLayout>(R.id.srl_visit_record).setOnRefreshListener {
            // Reset is required because fetchData sends whatever page currently holds.
            page = 1
            fetchData(true)
        }
        findViewById<LuRecyclerView>(R.id.rv_visit_record).layoutManager = LinearLayoutManager(this)

        recyclerAdapter = LuRecyclerViewAdapter(adapter)
        findViewById<LuRecyclerView>(R.id.rv_visit_record).adapter = recyclerAdapter


        //点击图片预览
        adapter.setImgOnClickListener(object : VisitRecordAdapter.OnImageClickListener {
            override fun imgOnClick(pos: Int, item: VisitRecordBean, imgViews: ArrayList<RoundCornerImageView>) {
                // Both lists are reused across taps and cleared so an earlier record's pictures
                // don't linger; null pictures are skipped, so the list keeps the order one, two,
                // three with gaps removed, and pos is passed to the viewer as its starting index.
                imagePaths.clear()
                if (null != item.visitPicOne) imagePaths.add(item.visitPicOne)
                if (null != item.visitPicTwo) imagePaths.add(item.visitPicTwo)
                if (null != item.visitPicThree) imagePaths.add(item.visitPicThree)

                rectList.clear()
                for (image in imgViews) {
                    // One rect per entry in imgViews, in the same order, is measured at tap time
                    // and handed to the viewer.
                    rectList.add(ImageRectUtil.getImageRect(image))
                }
                JBrowseImgActivity.start(mContext, imagePaths, pos, rectList)
            }

        })

        findViewById<LuRecyclerView>(R.id.rv_visit_record).setOnLoadMoreListener {
            // Load-more passes false and relies on page having already been advanced by the last
            // result.
            fetchData(false)
        }


    }

    private val imagePaths by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<String>()
    }
    private val rectList by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Rect>()
    }

    override fun loadData() {
        // Used for the initial load and for the reload after an add, both as a refresh.
        fetchData(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_visit_record
    }

    private fun fetchData(isRefresh: Boolean) {
        viewModel.getRecordList(isRefresh, page, pageSize, clueId)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 49 matches the request code used by the add action; results with no Intent are ignored.
        if (requestCode == 49 && data != null) {
            if (data.getBooleanExtra("isLoadData", false)) {// 返回刷新列表

                // Posted on the default EventBus before this list reloads, so
                // RefreshClueDetailsEvent subscribers are notified as well.
                EventBus.getDefault().post(RefreshClueDetailsEvent(true))

                page = 1
                loadData()

            }
        }

    }

}
