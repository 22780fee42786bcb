/*
 * Renders the trailing load-more footer of a RecyclerView list by turning the paging library's
 * LoadState into exactly one visible footer view out of four, or none. onCreateViewHolder inflates
 * the footer layout once per holder and wires taps: the fail view calls the library's retry hook,
 * and the complete view calls its load-more hook. onBindViewHolder runs on every state change and
 * rewrites all four visibilities, so each state fully replaces the previous one.
 */
package com.telvevia.cms.news.android.xigua.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvevia.cms.news.android.databinding.PtrVideoViewFooterBinding
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class VideoCommentFooterAdapter : TrailingLoadStateAdapter<VideoCommentFooterAdapter.FooterVH>() {
    /**
     * Keeps the generated binding so bind can switch the four footer views directly, without
     * looking them up on each state change.
     */
    class FooterVH(val viewBinding: PtrVideoViewFooterBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: FooterVH, loadState: LoadState) {
        /**
         * Every branch sets all four views, because the holder is reused across states; a view
         * left untouched would stay visible from the previous state, such as the spinner after an
         * error.
         */
        when (loadState) {
            is LoadState.NotLoading -> {
                if (loadState.endOfPaginationReached) { // 已经加载完，完全没有更多数据了
                    // Only the end view shows, so once paging has reached its end the footer
                    // offers no tap target.
                    holder.viewBinding.loadMoreLoadCompleteView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadingView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadFailView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadEndView.visibility = View.VISIBLE

                } else { // 可能上一页加载完成了
                    // More pages remain, so the complete view shows; tapping it calls
                    // invokeLoadMore, wired in onCreateViewHolder.
                    holder.viewBinding.loadMoreLoadCompleteView.visibility = View.VISIBLE
                    holder.viewBinding.loadMoreLoadingView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadFailView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadEndView.visibility = View.GONE
                }
            }
            is LoadState.Loading -> {
                holder.viewBinding.loadMoreLoadCompleteView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadingView.visibility = View.VISIBLE
                holder.viewBinding.loadMoreLoadFailView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadEndView.visibility = View.GONE
            }
            is LoadState.Error -> {
                holder.viewBinding.loadMoreLoadCompleteView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadingView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadFailView.visibility = View.VISIBLE
                holder.viewBinding.loadMoreLoadEndView.visibility = View.GONE

            }
            is LoadState.None -> {
                // For None the footer shows none of its four views.
                holder.viewBinding.loadMoreLoadCompleteView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadingView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadFailView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadEndView.visibility = View.GONE

            }
        }
    }

    /**
     * Listeners are attached once here rather than on bind, because the action of each view does
     * not depend on the state; a view set to GONE cannot be tapped, so each action can only fire
     * while its state is shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterVH {
        val binding = PtrVideoViewFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val vh = FooterVH(binding)
        // Only reachable while the Error state makes this view visible.
        vh.viewBinding.loadMoreLoadFailView.setOnClickListener {
            invokeFailRetry()
        }

        vh.viewBinding.loadMoreLoadCompleteView.setOnClickListener {
            invokeLoadMore()
        }

        return vh
    }
}
