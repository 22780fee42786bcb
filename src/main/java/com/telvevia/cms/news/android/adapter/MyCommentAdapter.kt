/*
 * Lists the user's comments with their text, display time and the title of the commented news, and
 * hands delete taps to a listener set through setOnDeleteClickListener. Until a listener is set,
 * taps on delete do nothing.
 */
package com.telvevia.cms.news.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvevia.cms.news.android.databinding.ItemMyCommentBinding
import com.telvevia.cms.news.android.listener.MyItemClickListener
import com.telvevia.cms.news.android.model.mycomment.MyComment
import com.chad.library.adapter4.BaseQuickAdapter
import spa.lyh.cn.lib_utils.TimeUtils

class MyCommentAdapter(data:ArrayList<MyComment>) : BaseQuickAdapter<MyComment,MyCommentAdapter.VH>(data) {

    /**
     * Null until setOnDeleteClickListener runs; the ?. call in the click handler skips the
     * callback while it is unset.
     */
    private var myItemClickListener : MyItemClickListener? = null

    class VH(val b:ItemMyCommentBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemMyCommentBinding.inflate(LayoutInflater.from(context),parent,false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MyComment?) {
        holder.b.commentContent.text = item!!.commContent
        // commTime is shown only after TimeUtils.getShowTime formats it.
        holder.b.commentTime.text = TimeUtils.getShowTime(item.commTime)
        holder.b.newsTitle.text = item.appContentList.contentTitle
        // The handler passes the delete view and the position captured at bind time, leaving the
        // caller to decide which comment to remove.
        holder.b.delete.setOnClickListener {
            myItemClickListener?.OnMyClick(holder.b.delete,position)
        }
    }

    fun setOnDeleteClickListener(listener : MyItemClickListener){
        myItemClickListener = listener
    }
}
