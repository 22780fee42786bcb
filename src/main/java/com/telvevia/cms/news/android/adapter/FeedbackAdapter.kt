/*
 * Lists feedback types as selectable labels. setSelect stores the chosen position and redraws
 * every row, and binding marks only the row at that position as selected, so one label is selected
 * at a time.
 */
package com.telvevia.cms.news.android.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvevia.cms.news.android.databinding.ItemFeedbackBinding
import com.telvevia.cms.news.android.model.FeedBack
import com.chad.library.adapter4.BaseQuickAdapter

class FeedbackAdapter(val activity: Activity, data:List<FeedBack>) :BaseQuickAdapter<FeedBack,FeedbackAdapter.VH>(data){

    /**
     * Position of the selected row; the starting value 0 means the first row begins selected.
     */
    private var selectId = 0

    class VH(val b:ItemFeedbackBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) : VH{
        val binding = ItemFeedbackBinding.inflate(LayoutInflater.from(context),parent,false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: FeedBack?) {
        // Both branches set isSelected, so a recycled holder never keeps another row's selected
        // state.
        if (selectId == position){
            holder.b.tvQuetype.isSelected = true
            holder.b.tvQuetype.text = item!!.opinionType
        }else{
            holder.b.tvQuetype.isSelected = false
            holder.b.tvQuetype.text = item!!.opinionType
        }
    }

    /**
     * Rebinding all rows clears the old selection and marks the new one; an index outside the list
     * selects nothing.
     */
    fun setSelect(index:Int){
        selectId = index
        notifyDataSetChanged()
    }
}
