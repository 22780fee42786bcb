/*
 * Maps the base adapter's trailing load state onto a horizontally laid-out footer made of four
 * views: load-more, loading, failed and end. Each holder is created with tap handlers that hand
 * control back to the base adapter: the fail view retries and the complete view requests the next
 * page. Each bind then picks which single view, if any, is visible. Because a GONE view receives
 * no taps, the load state also decides which of those two actions the user can trigger.
 */
package spa.lyh.cn.ft_audio.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import spa.lyh.cn.ft_audio.databinding.PtrViewFooterHorizontalBinding

class HorizontalFooterAdapter : TrailingLoadStateAdapter<HorizontalFooterAdapter.FooterVH>() {
    override fun onBindViewHolder(holder: FooterVH, loadState: LoadState) {
        // Each arm writes all four visibilities, so nothing from a reused holder's earlier state
        // survives. For example, Loading arriving after NotLoading hides the complete view and
        // shows the loading view.
        when (loadState) {
            is LoadState.NotLoading -> if (loadState.endOfPaginationReached) {
                // 没有更多数据，只显示结束视图
                holder.viewBinding.loadMoreLoadCompleteView.setVisibility(View.GONE);
                holder.viewBinding.loadMoreLoadingView.setVisibility(View.GONE);
                holder.viewBinding.loadMoreLoadFailView.setVisibility(View.GONE);
                holder.viewBinding.loadMoreLoadEndView.setVisibility(View.VISIBLE);
            } else {
                // 还有数据，显示可点击加载更多的视图
                holder.viewBinding.loadMoreLoadCompleteView.setVisibility(View.VISIBLE);
                holder.viewBinding.loadMoreLoadingView.setVisibility(View.GONE);
                holder.viewBinding.loadMoreLoadFailView.setVisibility(View.GONE);
                holder.viewBinding.loadMoreLoadEndView.setVisibility(View.GONE);
            }
            is LoadState.Loading -> {
                holder.viewBinding.loadMoreLoadCompleteView.setVisibility(View.GONE);
                holder.viewBinding.loadMoreLoadingView.setVisibility(View.VISIBLE);
                holder.viewBinding.loadMoreLoadFailView.setVisibility(View.GONE);
                holder.viewBinding.loadMoreLoadEndView.setVisibility(View.GONE);
            }
            is LoadState.Error -> {
                holder.viewBinding.loadMoreLoadCompleteView.setVisibility(View.GONE);
                holder.viewBinding.loadMoreLoadingView.setVisibility(View.GONE);
                holder.viewBinding.loadMoreLoadFailView.setVisibility(View.VISIBLE);
                holder.viewBinding.loadMoreLoadEndView.setVisibility(View.GONE);
            }
            is LoadState.None -> {
                // None clears the footer entirely.
                holder.viewBinding.loadMoreLoadCompleteView.setVisibility(View.GONE);
                holder.viewBinding.loadMoreLoadingView.setVisibility(View.GONE);
                holder.viewBinding.loadMoreLoadFailView.setVisibility(View.GONE);
                holder.viewBinding.loadMoreLoadEndView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the holder's
     * root itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterVH {
        val viewBinding =
            PtrViewFooterHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val footerVH = FooterVH(viewBinding)

        //点击失败视图触发重试，点击完成视图加载更多

        viewBinding.loadMoreLoadFailView.setOnClickListener {
            invokeFailRetry()
        }
        viewBinding.loadMoreLoadCompleteView.setOnClickListener {
            invokeLoadMore()
        }
        return footerVH
    }


    /**
     * Keeps the horizontal binding for bind to use.
     */
    class FooterVH(val viewBinding: PtrViewFooterHorizontalBinding) : RecyclerView.ViewHolder(viewBinding.root)

}
