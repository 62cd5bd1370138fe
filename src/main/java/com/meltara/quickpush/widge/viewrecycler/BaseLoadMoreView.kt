/*
 * Provides a load-more footer that moves through init, loading, fail and no-more-data states and
 * leaves each state's look to subclass hooks. The constructor inflates the subclass layout, calls
 * initUI and then enters the init state. Entering loading calls the listener's loadMorePage. After
 * a failure, a tap on the content retries the load.
 */
package com.meltara.quickpush.widge.viewrecycler

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

abstract class BaseLoadMoreView : RelativeLayout{
    private val STATUS_INIT = 1
    private val STATUS_LOADING = 2
    private val STATUS_SUCCESS = 3
    private val STATUS_FAIL = 4
    private val STATUS_NOMOREDATA = 5

    /**
     * This stays at 0, which matches no state, until the constructor enters init.
     */
    private var currentStatus:Int = 0
    private lateinit var layoutContent:View
    private var loadMoreListener:LoadMoreListener? = null

    constructor(context: Context) : super(context){
        setWillNotDraw(false)
        val contentViewId = setContentViewId()
        if(contentViewId == 0)
            throw IllegalArgumentException("LoadMoreBaseView: Must set content layout!")
        // Inflating with this view as root attaches the layout and returns this view, so the retry
        // click listener sits on the whole footer.
        layoutContent = View.inflate(context, contentViewId, this)
        initUI()
        changeStatus(STATUS_INIT)
    }

    fun handleLoadInit(){
        changeStatus(STATUS_INIT)
    }

    fun handleLoadMoreRequest(){
        changeStatus(STATUS_LOADING)
    }

    fun handleLoadFail(){
        changeStatus(STATUS_FAIL)
    }

    fun handleNoMoreData(){
        changeStatus(STATUS_NOMOREDATA)
    }


    private fun changeStatus(status: Int){
        when(status){
            STATUS_INIT -> {
                setBeforeLoadingUI()
            }

            STATUS_LOADING -> {

                // Ignore the request while already loading or when there is nothing more to load
                if(currentStatus == STATUS_NOMOREDATA || currentStatus == STATUS_LOADING)
                    return

                setLoadingUI()

                // This drops the retry listener set by the fail state, so taps while loading do
                // nothing.
                layoutContent.setOnClickListener(null)
                // The status is set before the listener runs, so a handleLoadMoreRequest made
                // inside loadMorePage is ignored as already loading.
                currentStatus = status
                if(loadMoreListener!=null)
                    loadMoreListener!!.loadMorePage()
                return
            }

            STATUS_SUCCESS -> {
                setLoadSuccessUI()
            }

            STATUS_FAIL -> {
                setLoadFailUI()
                // Tapping after a failure goes back through the loading guard and calls
                // loadMorePage again.
                layoutContent.setOnClickListener({
                    changeStatus(STATUS_LOADING)
                })
            }

            STATUS_NOMOREDATA -> {
                setNoMoreDataUI()
            }
        }
        currentStatus = status
    }

    protected abstract fun setContentViewId():Int
    protected abstract fun initUI()

    protected abstract fun setBeforeLoadingUI()

    protected abstract fun setLoadingUI()

    protected abstract fun setLoadSuccessUI()

    protected abstract fun setLoadFailUI()

    protected abstract fun setNoMoreDataUI()

    fun setOnLoadMoreListener(loadMoreListener: LoadMoreListener?){
        this.loadMoreListener = loadMoreListener
    }

}
