/*
 * Base fragment that wires a SwipeRefreshLayout for pull-down refresh and a trailing footer for
 * pull-up paging around a vertical RecyclerView, and leaves the actual requests to subclasses.
 * onCreateView inflates the subclass layout, then initView looks up the views and creates the
 * footer before loadData attaches listeners to them, so that order must hold. A subclass must pass
 * its adapter to setBaseHelper to link the footer; until then helper is null and each footer state
 * change is skipped. Request code reports back through the pullDown and pullUp methods, which stop
 * the spinner or move the footer between its states.
 */
package spa.lyh.cn.ft_audio.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import spa.lyh.cn.ft_audio.R
import spa.lyh.cn.ft_audio.databinding.ListErrorBinding
import spa.lyh.cn.ft_audio.view.FooterAdapter

/**
 * 公共的Fragment封装了下拉刷新、上拉加载更多
 */
abstract class PtrFragment : BaseFragment() {
    lateinit var ptrView: View
    lateinit var item_recy: RecyclerView
    lateinit var swipeFrame: SwipeRefreshLayout
    lateinit var handler: Handler
    lateinit var manager: LinearLayoutManager
    /**
     * Null until setBaseHelper runs; every footer state update goes through it with a safe call.
     */
    var helper: QuickAdapterHelper? = null
    lateinit var footerAdapter: FooterAdapter

    //加载、空数据、错误视图需要在子类中根据情况重写和赋值
    open lateinit var loadingView: View
    open lateinit var emptyView: View
    open lateinit var errorBinding: ListErrorBinding

    //是否允许刷新
    abstract fun CanDoRefresh(): Boolean

    //是否允许自动调用一次刷新
    abstract fun CanDoAutoRefresh(): Boolean

    //是否允许加载更多
    abstract fun CanDoLoadMore(): Boolean

    //Fragment的布局资源ID，由子类提供
    abstract fun LayoutResId(): Int

    //下拉刷新具体的数据请求
    abstract fun getPulldownData()

    //上拉加载具体的数据请求
    abstract fun getPullupData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ptrView = inflater.inflate(LayoutResId(), container, false)
        initView()
        loadData()
        return ptrView
    }

    /**
     * 初始化View
     */
    private fun initView() {
        item_recy = ptrView.findViewById(R.id.item_recy)
        swipeFrame = ptrView.findViewById(R.id.swipe_layout)
        // The handler is on the main looper, so the delayed spinner changes below run on the UI
        // thread.
        handler = Handler(Looper.getMainLooper())
        footerAdapter = FooterAdapter()
        footerAdapter.preloadSize = 3
    }

    /**
     * 设置RecyclerView的加载器，刷新事件，加载更多事件
     */
    private fun loadData() {
        manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        item_recy!!.layoutManager = manager
        //切换控件的颜色
        swipeFrame.setColorSchemeColors(
            resources.getColor(android.R.color.holo_blue_bright),
            resources.getColor(android.R.color.holo_green_light),
            resources.getColor(android.R.color.holo_orange_light),
            resources.getColor(android.R.color.holo_red_light)
        )
        //下拉刷新具体操作
        swipeFrame.setOnRefreshListener { this.getPulldownData() }
        // Subclasses that return false get no swipe gesture; the automatic first refresh is
        // decided separately just below.
        swipeFrame.isEnabled = CanDoRefresh()
        if (CanDoAutoRefresh()) {
            DoRefresh()
        }
        //Footer的上拉加载监听
        footerAdapter!!.setOnLoadMoreListener(object :
            TrailingLoadStateAdapter.OnTrailingListener {
            override fun onFailRetry() {
                getPullupData()
            }

            override fun onLoad() {
                getPullupData()
            }

            override fun isAllowLoading(): Boolean {
                // Blocks a pull-up load while a pull-down refresh is showing, so the two requests
                // do not overlap.
                return !swipeFrame.isRefreshing
            }
        })
    }

    fun setBaseHelper(adapter: BaseQuickAdapter<*, *>) {
        helper = (
                QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(footerAdapter)
                    .build()
                )
        // Starts hidden; the footer only becomes loadable after the first pull-down finishes and
        // checkLoadMore runs.
        helper?.trailingLoadState = LoadState.None
    }

    /**
     * 检查是否允许加载跟多
     */
    private fun checkLoadMore() {
        if (CanDoLoadMore()) {
            // NotLoading(false) means more pages may follow, so the footer can fire onLoad; None
            // removes the footer.
            helper?.trailingLoadState = LoadState.NotLoading(false)
        } else {
            helper?.trailingLoadState = LoadState.None
        }
    }

    /**
     * 开启刷新
     */
    fun DoRefresh() {
        // Setting isRefreshing from code does not fire the refresh listener, so the request is
        // started here directly, after a 100 ms delay.
        handler!!.postDelayed({
            swipeFrame!!.isRefreshing = true
            getPulldownData()
        }, 100)
    }

    /**
     * 下拉刷新完成
     */
    fun pullDownComplete() {
        handler!!.postDelayed({ swipeFrame!!.isRefreshing = false }, 50)
        // Resets the footer after each refresh; for example, a list that hit pullUpEnd becomes
        // loadable again once refreshed.
        checkLoadMore()
    }

    /**
     * 下拉刷新失败
     */
    fun pullDownFailure() {
        // Failure takes the same path as success: the spinner stops and the footer is reset.
        handler!!.postDelayed({ swipeFrame!!.isRefreshing = false }, 50)
        checkLoadMore()
    }

    /**
     * 上拉加载完成
     */
    fun pullUpComplete() {
        helper?.trailingLoadState = LoadState.NotLoading(false)
    }

    /**
     * 上拉加载失败
     */
    fun pullUpFailure() {
        // The Error state lets the footer offer a retry, which goes back to getPullupData through
        // onFailRetry.
        helper?.trailingLoadState = LoadState.Error(Exception())
    }

    /**
     * 上拉加载结束，没有更多数据
     */
    fun pullUpEnd() {
        // NotLoading(true) marks the end, so no further onLoad comes until a refresh resets it
        // through checkLoadMore.
        helper?.trailingLoadState = LoadState.NotLoading(true)
    }
}
