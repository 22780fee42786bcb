/*
 * Lists report reasons with a marker on the chosen row. setSelect records one position and
 * refreshes all rows, and binding shows the right view only at that position.
 */
package com.telvevia.cms.news.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvevia.cms.news.android.databinding.ItemReportBinding
import com.telvevia.cms.news.android.model.Report
import com.chad.library.adapter4.BaseQuickAdapter

class ReportAdapter(list:List<Report>):BaseQuickAdapter<Report, ReportAdapter.VH>(list){
    class VH(val b:ItemReportBinding): RecyclerView.ViewHolder(b.root)

    /**
     * -1 matches no position, so no row is marked until setSelect is called.
     */
    private var selectPosition = -1

    fun setSelect(position:Int){
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemReportBinding.inflate(LayoutInflater.from(context),parent,false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Report?) {
        holder.b.name.text = item!!.commReportName
        // Setting GONE in the else branch also hides the marker on recycled holders that showed it
        // before.
        if (position == selectPosition){
            holder.b.right.visibility = View.VISIBLE
        }else{
            holder.b.right.visibility = View.GONE
        }
    }

}
