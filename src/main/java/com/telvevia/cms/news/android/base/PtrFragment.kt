/*
 * Fragment version of the pull-to-refresh list: a pull-down header refreshes the list and a
 * trailing footer pages in more rows. onCreateView inflates the subclass layout without attaching
 * it, finds the views inside it, wires both listeners and returns that view. Data loading stays in
 * the subclass's getPulldownData and getPullupData. Their outcomes must come back through
 * pullDownComplete/Failure and pullUpComplete/Failure/End. The footer only reacts once
 * setBaseHelper has built the helper around the subclass adapter.
 */
package com.telvevia.cms.news.android.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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

abstract class PtrFragment : BaseFragment() {

    // 加载布局的id
    abstract fun LayoutResId(): Int

    abstract fun CanDoAutoRefresh(): Boolean

    abstract fun CanDoLoadMore(): Boolean

    abstract fun CanDoRefresh(): Boolean

    abstract fun getPulldownData() //下拉刷新添加数据

    abstract fun getPullupData()  // 上啦加载添加数据

    /**
     * Root of the inflated layout; every view lookup goes through it because the fragment's own
     * view is not yet set during onCreateView.
     */
    lateinit var ptrView: View
    /**
     * Stays null until the subclass calls setBaseHelper; until then the footer state setters are
     * no-ops.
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


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ptrView = inflater.inflate(LayoutResId(), container, false)
        initView()
        // Runs after initView because it uses the handler, header and footer created there.
        loadData()


        return ptrView
    }

    private fun initView() {
        item_recy = ptrView.findViewById(R.id.item_recy)
        mPtrFrame = ptrView.findViewById(R.id.rotate_header_list_view_frame)
        header = HeaderView(activity)
        handler = Handler(Looper.getMainLooper())
        // A preload size of 3 lets the footer trigger a load a few rows before the end of the
        // list.
        footerAdapter = FooterAdapter().apply {
            preloadSize = 3
        }
    }

    private fun loadData() {
        manager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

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
                // Returning false here disables the pull gesture completely whenever CanDoRefresh
                // is false.
                return if (CanDoRefresh()) {
                    super.checkCanDoRefresh(frame, content, header)
                } else false
            }
        })
        // Auto refresh is deferred by 100 ms through the main-thread handler, so it fires after
        // onCreateView has returned.
        if (CanDoAutoRefresh()) DoRefresh()

        footerAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onFailRetry() {
                getPullupData()
            }

            override fun onLoad() {
                getPullupData()

            }

            override fun isAllowLoading(): Boolean {
                // While the header is refreshing, the footer may not start a load, which keeps
                // refresh and paging from running together.
                return !mPtrFrame.isRefreshing
            }
        })

    }

    open fun setBaseHelper(adapter: BaseQuickAdapter<*, *>) {
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(
                footerAdapter
            ).build()
        // None keeps the footer hidden until a pull-down completes and checkLoadMore decides
        // whether paging is allowed.
        helper?.trailingLoadState = LoadState.None
    }

    private fun checkLoadMore() {
        // Called after every pull-down, success or failure, so a footer left at end-of-list or
        // error is reset to loadable, or hidden if paging is off.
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
        // The header gets its result first; closing the frame is delayed 50 ms, while
        // checkLoadMore on the next line runs immediately.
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
        // Error makes the footer show a retry, and tapping it calls onFailRetry, which requests
        // the same page through getPullupData.
        helper?.trailingLoadState = LoadState.Error(Exception())
    }

    // 没有更多数据
    fun pullUpEnd() {
        // NotLoading(true) tells the footer the list has ended; only a later pull-down resets it
        // via checkLoadMore.
        helper?.trailingLoadState = LoadState.NotLoading(true)

    }


}
