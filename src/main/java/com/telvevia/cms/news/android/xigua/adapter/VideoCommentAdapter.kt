/*
 * Renders top-level video comments. Each row shows the commenter's name, avatar, relative time,
 * text and a reply-count link. Avatars load through ImageLoadUtil with one shared circular,
 * center-cropped option set that falls back to a default head image. A tap on the reply text goes
 * to the listener registered through setOnReplayListener, together with the row position.
 */
package com.telvevia.cms.news.android.xigua.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvevia.cms.news.android.R
import com.telvevia.cms.news.android.databinding.ItemVideoCommentBinding
import com.telvevia.cms.news.android.listener.MyItemClickListener
import com.telvevia.cms.news.android.model.comment.FirstComment
import com.telvevia.cms.news.android.utils.Utils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter

import spa.lyh.cn.lib_image.app.ImageLoadUtil
import spa.lyh.cn.lib_utils.TimeUtils

class VideoCommentAdapter(
    val mContext: Context,
    list: List<FirstComment>,
) : BaseQuickAdapter<FirstComment, VideoCommentAdapter.VH>(list) {
    private var replayListener: MyItemClickListener? = null
    /**
     * Built once and reused for every avatar; the placeholder shows while loading, and the error
     * image shows when loading fails.
     */
    private var options: RequestOptions = RequestOptions().transform(CenterCrop()).circleCrop()
        .placeholder(R.drawable.ic_video_head)
        .error(R.drawable.ic_video_head)


    override fun onBindViewHolder(holder: VH, position: Int, item: FirstComment?) {
        holder.b.userName.text = item!!.parentBean.commUsername
        ImageLoadUtil.displayImage(mContext, item.parentBean.image, holder.b.userHead, options)
        holder.b.time.text = TimeUtils.getShowTime(mContext, item.parentBean.commTime)
        holder.b.content.text = item.parentBean.commContent
        // Rows without replies get empty text. Otherwise the count is formatted by
        // Utils.getWanNumber and followed by two string resources separated by a space.
        if (item.secoudnumber > 0) {
            holder.b.reply.text = Utils.getWanNumber(item.secoudnumber)+mContext.getString(R.string.tiao)+" "+mContext.getString(R.string.replay_cns)
        } else {
            holder.b.reply.text = ""
        }

        // The listener is reassigned on every bind and passes the position given to that bind;
        // while no listener is set, the tap does nothing.
        holder.b.reply.setOnClickListener {
            replayListener?.OnMyClick(holder.b.reply, position)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemVideoCommentBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    /**
     * May be called before or after rows bind, since each tap reads this field at click time;
     * passing null disables reply taps.
     */
    fun setOnReplayListener(replayListener: MyItemClickListener?) {
        this.replayListener = replayListener
    }


    class VH(val b: ItemVideoCommentBinding) : RecyclerView.ViewHolder(b.root)
}
