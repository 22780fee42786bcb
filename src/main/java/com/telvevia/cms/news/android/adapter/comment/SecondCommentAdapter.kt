/*
 * Binds child comments, each as the same card layout used for top-level comments, but with the
 * reply row hidden. The action button reads "delete" when the stored user wrote the comment and
 * "report" otherwise. Button taps go to a single listener set from outside, and while none is set
 * they are ignored.
 */
package com.telvevia.cms.news.android.adapter.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvevia.cms.news.android.R
import com.telvevia.cms.news.android.databinding.ItemCommentBinding
import com.telvevia.cms.news.android.listener.MyItemClickListener
import com.telvevia.cms.news.android.model.comment.Comment
import com.telvevia.cms.news.android.utils.MySpUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter

import spa.lyh.cn.lib_image.app.ImageLoadUtil
import spa.lyh.cn.lib_utils.TimeUtils

/**
 *子评论adapter
 */
class SecondCommentAdapter constructor(val mContext: Context, list: List<Comment>) : BaseQuickAdapter<Comment, SecondCommentAdapter.VH>(list) {

    /**
     * Avatars are circle-cropped, with ic_head shown while loading and on failure.
     */
    private var options: RequestOptions = RequestOptions()
            .transform(CenterCrop())
            .circleCrop()
            .placeholder(R.drawable.ic_head)
            .error(R.drawable.ic_head)

    private var btnListener: MyItemClickListener? = null

    fun setOnRightBtnListener(listener: MyItemClickListener?) {
        this.btnListener = listener
    }

    /**
     * item is force-unwrapped, so binding a null entry throws.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: Comment?) {
        holder.b.userName.text = item!!.commUsername
        ImageLoadUtil.displayImage(mContext, item.image, holder.b.userHead, options)
        holder.b.commentTime.text = TimeUtils.getShowTime(mContext, item.commTime)
        // "delete" appears only when a user is stored and its frontUserId equals commUserid; with
        // no user, or any other user, the button reads "report".
        val user = MySpUtils.getUser(mContext)
        val string: String = when {
            user == null -> {
                mContext.getString(R.string.report)
            }
            user.frontUserId == item.commUserid -> {
                mContext.getString(R.string.delete)
            }
            else -> {
                mContext.getString(R.string.report)
            }
        }
        holder.b.commentBtn.text = string
        holder.b.commentBtn.setOnClickListener {
            // The listener gets the position passed to this bind, not a position looked up at
            // click time.
            btnListener?.OnMyClick(holder.b.commentBtn, position)
        }
        holder.b.commentContent.text = item.commContent
        // Set on every bind so the shared card layout never shows its reply summary for child
        // comments.
        holder.b.replay.visibility = View.GONE
    }

    class VH(val b: ItemCommentBinding) : RecyclerView.ViewHolder(b.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val b = ItemCommentBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(b)
    }

}
