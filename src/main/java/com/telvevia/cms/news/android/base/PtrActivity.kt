/*
 * Base screen that pairs a pull-down refresh frame with a vertical RecyclerView whose footer loads
 * more rows on pull-up. onCreate sets the subclass layout, builds the header, handler and footer,
 * then wires the refresh and load-more listeners that call the subclass's getPulldownData and
 * getPullupData. The subclass must call setBaseHelper with its adapter before the footer can show
 * any state. It must also report each request's result through the pullDown and pullUp methods,
 * which close the refresh header and move the footer's LoadState.
 */
package com.telvevia.cms.news.android.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.lyh.spa.ptr.PtrClassicFrameLayout
import cn.lyh.spa.ptr.PtrDefaultHandler
import cn.lyh.spa.ptr.PtrFrameLayout

import com.telvevia.cms.news.android.R
import com.telvevia.cms.news.android.databinding.ItemErrorBinding
import com.telvevia.cms.news.android.view.ptrview.FooterAdapter
import com.telvevia.cms.news.android.view.ptrview.HeaderView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

abstract class PtrActivity : BlackFontActivity() {




    abstract fun LayoutResId(): Int

    abstract fun CanDoAutoRefresh(): Boolean
    abstract fun CanDoLoadMore(): Boolean
    abstract fun CanDoRefresh(): Boolean

    abstract fun getPulldownData() //下拉刷新添加数据

    abstract fun getPullupData()  // 上啦加载添加数据

    /**
     * Null until setBaseHelper runs, so every pull-up state call made before then does nothing.
     */
    var helper: QuickAdapterHelper? = null
    lateinit var manager: LinearLayoutManager
    lateinit var item_recy: RecyclerView
    lateinit var mPtrFrame: PtrClassicFrameLayout
    lateinit var header: HeaderView
    lateinit var handler: Handler

    open lateinit var loadingView: View

    open lateinit var emptyView: View

    open lateinit var errorBinding: ItemErrorBinding

    lateinit var footerAdapter: FooterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, which looks up item_recy and
        // rotate_header_list_view_frame in it; loadData in turn needs the handler and footer that
        // initView builds.
        setContentView(LayoutResId())
        initView()
        loadData()
    }

    private fun initView() {
        item_recy = findViewById(R.id.item_recy)
        mPtrFrame = findViewById(R.id.rotate_header_list_view_frame)
        header = HeaderView(this)
        handler = Handler(Looper.getMainLooper())
        // With a preload size of 3, the footer may ask for more rows before the very last one is
        // on screen.
        footerAdapter = FooterAdapter().apply {
            preloadSize = 3
        }

     }

    private fun loadData() {
        manager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        item_recy.layoutManager = manager
        mPtrFrame.headerView = header
        mPtrFrame.addPtrUIHandler(header)
        mPtrFrame.setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                getPulldownData()
            }

            override fun checkCanDoRefresh(
                frame: PtrFrameLayout,
                content: View, header: View
            ): Boolean {
                // When the subclass disallows refresh, the gesture is refused outright; otherwise
                // the library's default check decides.
                return if (CanDoRefresh()) {
                    super.checkCanDoRefresh(frame, content, header)
                } else false
            }
        })
        // DoRefresh posts its work, so the first load starts 100 ms later on the main thread
        // rather than inside onCreate.
        if (CanDoAutoRefresh()) DoRefresh()

        footerAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onFailRetry() {
                getPullupData()
            }

            override fun onLoad() {
                getPullupData()

            }

            override fun isAllowLoading(): Boolean {
                // Blocks load-more while a pull-down refresh is running, so the two requests do
                // not overlap.
                return !mPtrFrame.isRefreshing
            }
        })

    }

    open fun setBaseHelper(adapter: BaseQuickAdapter<*, *>) {
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(footerAdapter
            ).build()
        // The footer starts hidden and only becomes loadable once the first pull-down finishes and
        // checkLoadMore runs.
        helper?.trailingLoadState = LoadState.None
    }

    private fun checkLoadMore() {
        // NotLoading(false) means more pages may be requested; None hides the footer entirely.
        if (CanDoLoadMore()) {
            helper?.trailingLoadState = LoadState.NotLoading(false)
        } else {
            helper?.trailingLoadState = LoadState.None
        }

    }



    fun DoRefresh() {
        handler.postDelayed({
            mPtrFrame.autoRefresh()
            getPulldownData()
        }, 100)
    }


    // 下拉刷新完成后
    fun pullDownComplete() {
        header.getresult(true)
        // refreshComplete waits 50 ms, but checkLoadMore below runs at once, so the footer state
        // changes before the header closes.
        handler.postDelayed({
            mPtrFrame.refreshComplete()
        }, 50)
        checkLoadMore()
    }


    // 下拉刷新失败
    fun pullDownFailure() {
        header.getresult(false)
        handler.postDelayed({
            mPtrFrame.refreshComplete()
        }, 50)
        checkLoadMore()

    }

    // 上拉加载完成
    fun pullUpComplete() {
        helper?.trailingLoadState = LoadState.NotLoading(false)
    }

    // 上拉加载失败
    fun pullUpFailure() {
        // In the Error state the footer offers a retry, which reaches onFailRetry and calls
        // getPullupData again.
        helper?.trailingLoadState = LoadState.Error(Exception())
    }

    // 没有更多数据
    fun pullUpEnd() {
        // NotLoading(true) marks that no pages remain; the next finished pull-down resets it
        // through checkLoadMore.
        helper?.trailingLoadState = LoadState.NotLoading(true)

    }





}
