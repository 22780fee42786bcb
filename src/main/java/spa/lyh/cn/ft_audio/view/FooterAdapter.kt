/*
 * Drives the trailing load-more footer of a paged list from the load state that the base adapter
 * supplies. onCreateViewHolder inflates the footer layout once per holder. It also wires the
 * footer's taps back into the base adapter's load-more and retry calls. On each bind,
 * onBindViewHolder shows at most one of the four footer views and hides the rest. The one view
 * left visible tells the user whether another page can be requested, is loading, has failed, or
 * that the list has ended.
 */
package spa.lyh.cn.ft_audio.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import spa.lyh.cn.ft_audio.databinding.PtrViewFooterBinding

class FooterAdapter: TrailingLoadStateAdapter<FooterAdapter.FooterVH>() {
override fun onBindViewHolder(holder: FooterVH, loadState: LoadState) {
            // Every branch sets all four views, not only the one to show, because a reused holder
            // may still display the view of its previous state. For example, binding NotLoading
            // with endOfPaginationReached true after an Error must hide the fail view as well as
            // reveal the end view.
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
             // None hides every view, so the footer stays blank.
             holder.viewBinding.loadMoreLoadCompleteView.setVisibility(View.GONE);
            holder.viewBinding.loadMoreLoadingView.setVisibility(View.GONE);
            holder.viewBinding.loadMoreLoadFailView.setVisibility(View.GONE);
           holder.viewBinding.loadMoreLoadEndView.setVisibility(View.GONE);
        }
            }
    }
    /**
     * Listeners are attached here once per holder rather than on each bind. A view set to GONE
     * takes no taps, so the bind step alone decides whether retry or load-more can fire.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterVH {
        val viewBinding = PtrViewFooterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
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
     * Keeps the binding so that bind can reach the four footer views directly.
     */
    class FooterVH(val viewBinding: PtrViewFooterBinding):RecyclerView.ViewHolder(viewBinding.root)



}
