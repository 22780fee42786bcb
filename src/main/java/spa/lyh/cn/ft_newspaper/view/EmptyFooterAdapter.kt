/*
 * Draws the trailing load-more footer of a paged list from one inflated layout with four state
 * views. Each load state shows exactly one of those views, or none of them. Taps on the fail view
 * or the complete view call back into the base adapter to retry or to load the next page.
 */
package spa.lyh.cn.ft_newspaper.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

import spa.lyh.cn.ft_newspaper.databinding.PtrViewFooterEmptyBinding

class EmptyFooterAdapter: TrailingLoadStateAdapter<EmptyFooterAdapter.FooterVH>() {
    /**
     * Every branch sets all four views, so a holder reused from an earlier state keeps no stale
     * visibility. For example, binding Error after Loading hides the loading view and shows the
     * fail view.
     */
    override fun onBindViewHolder(holder: FooterVH, loadState: LoadState) {
        when (loadState) {
            is LoadState.NotLoading -> if (loadState.endOfPaginationReached) {
                // NotLoading with endOfPaginationReached set to true means there are no more
                // pages, so only the end view is shown.
                holder.viewBinding.let {
                    it.loadMoreLoadCompleteView.visibility = View.GONE
                    it.loadMoreLoadingView.visibility = View.GONE
                    it.loadMoreLoadFailView.visibility = View.GONE
                    it.loadMoreLoadEndView.visibility = View.VISIBLE
                }
            } else {
                // More pages remain, so the complete view is shown. It works as a tap-to-load-more
                // button through its click listener.
                holder.viewBinding.let {
                    it.loadMoreLoadCompleteView.visibility = View.VISIBLE
                    it.loadMoreLoadingView.visibility = View.GONE
                    it.loadMoreLoadFailView.visibility = View.GONE
                    it.loadMoreLoadEndView.visibility = View.GONE
                }
            }

            is LoadState.Loading -> {
                holder.viewBinding.let {
                    it.loadMoreLoadCompleteView.visibility = View.GONE
                    it.loadMoreLoadingView.visibility = View.VISIBLE
                    it.loadMoreLoadFailView.visibility = View.GONE
                    it.loadMoreLoadEndView.visibility = View.GONE
                }
            }

            is LoadState.Error -> {
                holder.viewBinding.let {
                    it.loadMoreLoadCompleteView.visibility = View.GONE
                    it.loadMoreLoadingView.visibility = View.GONE
                    it.loadMoreLoadFailView.visibility = View.VISIBLE
                    it.loadMoreLoadEndView.visibility = View.GONE
                }
            }

            is LoadState.None -> {
                // None hides all four views and leaves the footer blank.
                holder.viewBinding.let {
                    it.loadMoreLoadCompleteView.visibility = View.GONE
                    it.loadMoreLoadingView.visibility = View.GONE
                    it.loadMoreLoadFailView.visibility = View.GONE
                    it.loadMoreLoadEndView.visibility = View.GONE
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterVH {
        val binding = PtrViewFooterEmptyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The listeners are attached once, when the holder is created. They keep working whatever
        // state the holder is bound to later.
        return FooterVH(binding).also {
            binding.loadMoreLoadFailView.setOnClickListener {
                invokeFailRetry()
            }
            binding.loadMoreLoadCompleteView.setOnClickListener {
                invokeLoadMore()
            }
        }
    }

    /**
     * The holder keeps the binding so that onBindViewHolder can reach the four state views
     * directly.
     */
    class FooterVH(val viewBinding: PtrViewFooterEmptyBinding) : RecyclerView.ViewHolder(
        viewBinding.root,
    )
}
