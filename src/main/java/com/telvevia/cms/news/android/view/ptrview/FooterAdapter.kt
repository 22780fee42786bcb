/*
 * Drives the trailing load-more footer of a paged list. It inflates one footer layout that holds
 * four state views. On each bind it shows the single view that matches the current LoadState and
 * hides the rest. The base TrailingLoadStateAdapter supplies the state and the invokeFailRetry and
 * invokeLoadMore hooks. This class maps state to visibility and wires taps on the failure and idle
 * views back to those hooks.
 */
package com.telvevia.cms.news.android.view.ptrview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvevia.cms.news.android.databinding.PtrViewFooterBinding
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

class FooterAdapter : TrailingLoadStateAdapter<FooterAdapter.FooterVH>() {

    override fun onBindViewHolder(holder: FooterVH, loadState: LoadState) {
        // Each branch sets all four views explicitly, because a recycled holder keeps whatever
        // visibility its previous state left behind.
        when (loadState) {
            is LoadState.NotLoading -> {
                // NotLoading splits in two: endOfPaginationReached shows only the end marker,
                // otherwise the complete view stays visible as a tappable prompt for the next
                // page.
                if (loadState.endOfPaginationReached) {
                    //没有更多数据了
                    holder.viewBinding.loadMoreLoadCompleteView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadingView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadFailView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadEndView.visibility = View.VISIBLE
                } else {
                    holder.viewBinding.loadMoreLoadCompleteView.visibility = View.VISIBLE
                    holder.viewBinding.loadMoreLoadingView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadFailView.visibility = View.GONE
                    holder.viewBinding.loadMoreLoadEndView.visibility = View.GONE
                }
            }

            is LoadState.Loading -> {
                //正在加载的时候
                holder.viewBinding.loadMoreLoadCompleteView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadingView.visibility = View.VISIBLE
                holder.viewBinding.loadMoreLoadFailView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadEndView.visibility = View.GONE
            }

            is LoadState.Error -> {
                //加载失败
                holder.viewBinding.loadMoreLoadCompleteView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadingView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadFailView.visibility = View.VISIBLE
                holder.viewBinding.loadMoreLoadEndView.visibility = View.GONE
            }

            is LoadState.None -> {
                // None hides every view, leaving the footer empty.
                holder.viewBinding.loadMoreLoadCompleteView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadingView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadFailView.visibility = View.GONE
                holder.viewBinding.loadMoreLoadEndView.visibility = View.GONE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterVH {
        val binding =
            PtrViewFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val vh = FooterVH(binding)
        // Listeners are set once per created holder rather than on every bind; a tap on the fail
        // view retries, and a tap on the complete view requests more data.
        binding.loadMoreLoadFailView.setOnClickListener { invokeFailRetry() }
        binding.loadMoreLoadCompleteView.setOnClickListener { invokeLoadMore() }
        return vh
    }


    /**
     * Keeps the whole binding so that bind can reach all four state views directly.
     */
    class FooterVH(val viewBinding: PtrViewFooterBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
