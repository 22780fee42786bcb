/*
 * Lists search-history keywords, each row with a delete control. A tap on that control passes the
 * adapter, the row view and the row's position to the listener given to setOnDeleteListener.
 */
package com.telvevia.cms.news.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvevia.cms.news.android.databinding.ItemTabHistoryBinding
import com.chad.library.adapter4.BaseQuickAdapter

class TabHistoryAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, TabHistoryAdapter.VH>(data) {
    private var listener: OnItemClickListener<String>? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        holder.b.key.text = item!!
        // The click handler is set again on each bind, and it captures the position from that
        // bind.
        holder.b.delete.setOnClickListener {
            // If no listener has been set, the tap does nothing.
            listener?.onClick(this, holder.itemView, position)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemTabHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnDeleteListener(listener: OnItemClickListener<String>) {
        this.listener = listener
    }

    class VH(val b: ItemTabHistoryBinding) : RecyclerView.ViewHolder(b.root)
}
