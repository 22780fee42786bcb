/*
 * Base fragment for a pull-to-refresh list. It inflates a layout chosen by the subclass, wires a
 * PtrClassicFrameLayout header for pull-down refresh and a trailing footer adapter for pull-up
 * loading, and sends both gestures to abstract data hooks. Subclasses report results through the
 * pullDown and pullUp methods, which end the header animation and set the footer's load state.
 * setBaseHelper must be called with the list adapter before footer states take effect. Until then
 * helper is null, and the state setters do nothing.
 */
package spa.lyh.cn.ft_newspaper.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.lyh.spa.ptr.PtrClassicFrameLayout
import cn.lyh.spa.ptr.PtrDefaultHandler
import cn.lyh.spa.ptr.PtrFrameLayout

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

import spa.lyh.cn.ft_newspaper.R
import spa.lyh.cn.ft_newspaper.databinding.ItemErrorBinding
import spa.lyh.cn.ft_newspaper.view.EmptyFooterAdapter
import spa.lyh.cn.ft_newspaper.view.HeaderView

abstract class PtrFragment : BaseFragment() {
    lateinit var ptrView:View
    lateinit var item_recy:RecyclerView
    lateinit var mPtrFrame: PtrClassicFrameLayout
    lateinit var header:HeaderView
    lateinit var handler: Handler
    open lateinit var loadingView: View
    lateinit var footerAdapter:EmptyFooterAdapter
    lateinit var manager: QuickGridLayoutManager
    var helper: QuickAdapterHelper? = null
    open lateinit var emptyView: View
    open lateinit var errorBinding: ItemErrorBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // initView runs before loadData because loadData uses the frame, header and footer that
        // initView creates.
        this.ptrView = inflater.inflate(LayoutResId(), container, false)
        initView()
        loadData()
        return ptrView
    }

    private fun initView() {
        item_recy = ptrView.findViewById(R.id.item_recy)
        mPtrFrame = ptrView.findViewById(R.id.rotate_header_list_view_frame)
        header = HeaderView(activity)
        handler = Handler(Looper.getMainLooper())
        footerAdapter = EmptyFooterAdapter()
        // Makes the footer start loading when the list is within 3 items of its end.
        footerAdapter.preloadSize = 3
    }

    private fun loadData(){
        manager = QuickGridLayoutManager(requireActivity(),1, RecyclerView.VERTICAL,false)
        item_recy.layoutManager = manager
        mPtrFrame.headerView = header
        mPtrFrame.addPtrUIHandler(header)
        mPtrFrame.ptrHandler = object :PtrDefaultHandler(){
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                getPulldownData()
            }

            override fun checkCanDoRefresh(
                frame: PtrFrameLayout,
                content: View,
                header: View,
            ): Boolean {
                // The subclass can refuse first; otherwise the default check decides.
                return if(CanDoRefresh()) super.checkCanDoRefresh(frame,content,header) else false
            }

        }
        // The automatic refresh on opening goes through DoRefresh and its delay.
        if(CanDoAutoRefresh())
            DoRefresh()
        footerAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener{
            override fun onFailRetry() {
                getPullupData()
            }

            override fun onLoad() {
                getPullupData()
            }

            override fun isAllowLoading(): Boolean {
               // Blocks pull-up loading while a pull-down refresh is running, so a load-more does
               // not start during a refresh.
               return !mPtrFrame.isRefreshing
            }

        })

    }
    open fun  setBaseHelper(adapter: BaseQuickAdapter<*,*>){
        helper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(footerAdapter) // 默认
            .build()
        // Keeps the footer hidden until a pull-down result decides whether more pages can be
        // loaded.
        helper?.trailingLoadState = LoadState.None
    }

    open fun setSpanCount(spanCount:Int){
        // Changes the span count only when it differs from the current one.
        if (spanCount != manager.getSpanCount()) {
            manager.setSpanCount(spanCount)
        }
    }

    abstract fun getPulldownData() //下拉刷新时执行的代码
    abstract fun getPullupData()  ///上拉加载时执行的代码
     abstract fun CanDoRefresh():Boolean //是否允许下拉刷新
     abstract fun CanDoLoadMore():Boolean //是否能继续加载更多
     abstract fun CanDoAutoRefresh():Boolean //进页面是否执行下拉刷新
     abstract fun LayoutResId():Int //布局文件

    private fun checkLoadMore(){
        if(CanDoLoadMore())
            // NotLoading(false) shows the footer ready to load more; None hides it.
            helper?.trailingLoadState = LoadState.NotLoading(false)
        else
            helper?.trailingLoadState = LoadState.None

    }

    /**
     * 执行刷新的方法
     */
    fun DoRefresh(){
        // Posted to the main thread 100 ms later; this starts the header animation and also
        // requests the data directly.
        handler.postDelayed({
            mPtrFrame.autoRefresh();
            getPulldownData()
        },100)
    }

    /***
     * 下拉成功
     */
    fun pullDownComplete() {
        header.getresult(true)
        // The header result is set at once, and the header collapses 50 ms later; the load-more
        // state is updated immediately.
        handler.postDelayed({ mPtrFrame.refreshComplete() }, 50)
        checkLoadMore()
    }
    /***
     * 下拉失败
     */
    fun pullDownFailure() {
        header.getresult(false)
        handler.postDelayed({ mPtrFrame.refreshComplete() }, 50)
        checkLoadMore()
    }

    /***
     * 上拉成功
     */
    fun pullUpComplete() {
        helper?.trailingLoadState = LoadState.NotLoading(false)
    }

    /**
     * 上拉失败
     */
    fun pullUpFailure() {
        // The Error state makes the footer offer a retry, and the retry calls getPullupData
        // through onFailRetry.
        helper?.trailingLoadState = LoadState.Error(Exception())
    }

    /**
     * 上拉已无更多
     */
    fun pullUpEnd() {
        // NotLoading(true) marks the end of the data, so the footer stops asking for more.
        helper?.trailingLoadState = LoadState.NotLoading(true)
    }
}
