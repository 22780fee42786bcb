/*
 * Shows read-history News items as rows of title and source, inflating one ItemHistoryReadBinding
 * per holder and filling both text views on bind.
 */
package com.telvevia.cms.news.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvevia.cms.news.android.databinding.ItemHistoryReadBinding
import com.telvevia.cms.news.android.model.News
import com.chad.library.adapter4.BaseQuickAdapter

class HistoryReadAdapter(data:ArrayList<News>) : BaseQuickAdapter<News, HistoryReadAdapter.VH>(data){

    class VH(val b:ItemHistoryReadBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemHistoryReadBinding.inflate(LayoutInflater.from(context),parent,false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: News?) {
        // item is force-unwrapped, so a null entry throws; both fields are rewritten on every
        // bind, so recycled holders carry no stale text.
        holder.b.title.text = item!!.contentTitle
        holder.b.source.text = item.contentSource
    }
}
