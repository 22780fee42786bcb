/*
 * Binds top-level comments into a list whose rows are either an empty placeholder or a comment
 * card, picked per item by its itemType through the multi-type setup in init. Each row forwards
 * its clicks to listener fields set from outside, and a listener left unset makes its clicks do
 * nothing. The card compares the comment's author with the user from MySpUtils to label its action
 * button, and shows a reply summary when the comment has replies. Set listeners before the list
 * binds so the first rows can use them.
 */
package com.telvevia.cms.news.android.adapter.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvevia.cms.news.android.R
import com.telvevia.cms.news.android.databinding.ItemCommentBinding
import com.telvevia.cms.news.android.databinding.ViewCommentEmptyBinding
import com.telvevia.cms.news.android.listener.MyItemClickListener
import com.telvevia.cms.news.android.model.comment.FirstComment
import com.telvevia.cms.news.android.utils.MySpUtils
import com.telvevia.cms.news.android.utils.Utils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseMultiItemAdapter

import spa.lyh.cn.lib_image.app.ImageLoadUtil
import spa.lyh.cn.lib_utils.TimeUtils

/**
 *一级评论adapter
 */
class FirstCommentAdapter(
        val mContext: Context, list: List<FirstComment>
) : BaseMultiItemAdapter<FirstComment>(list) {

    /**
     * One avatar request config shared by every card: it crops to a circle and shows ic_head both
     * while loading and when the load fails.
     */
    private var options: RequestOptions = RequestOptions()
            .transform(CenterCrop())
            .circleCrop()
            .placeholder(R.drawable.ic_head)
            .error(R.drawable.ic_head)

    /**
     * Handler for taps on the empty placeholder row; while null, those taps are ignored.
     */
    private var emptyListener: View.OnClickListener? = null
    /**
     * Receives the tapped reply-summary view and the row's position.
     */
    private var replayListener: MyItemClickListener? = null
    /**
     * Receives the tapped action button (delete or report) and the row's position.
     */
    private var btnListener: MyItemClickListener? = null

    fun setOnReplayListener(listener: MyItemClickListener?) {
        this.replayListener = listener
    }

    fun setOnRightBtnListener(listener: MyItemClickListener?) {
        this.btnListener = listener
    }

    fun setEmptyClickListener(listener: View.OnClickListener) {
        this.emptyListener = listener
    }

    /**
     * Type 0 maps to the empty layout and 1 to the comment card; the view type is read from each
     * item's itemType, so a FirstComment whose itemType is neither 0 nor 1 has no registered
     * layout.
     */
    init {
        addItemType(0,getEmptyDataListener())
                .addItemType(1,getContentDataListener())
                .onItemViewType { position, list -> list[position].itemType }
    }

    private fun getEmptyDataListener(): OnMultiItemAdapterListener<FirstComment, EmptyVH> {
        return object : OnMultiItemAdapterListener<FirstComment, EmptyVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EmptyVH {
                val b = ViewCommentEmptyBinding.inflate(LayoutInflater.from(context), parent, false)
                return EmptyVH(b)
            }

            /**
             * The item is not read here; the row only relays its tap to emptyListener, looked up
             * at click time.
             */
            override fun onBind(holder: EmptyVH, position: Int, item: FirstComment?) {
                holder.b.clickEmptyComment.setOnClickListener {
                    emptyListener?.onClick(holder.b.clickEmptyComment)
                }
            }
        }
    }

    private fun getContentDataListener(): OnMultiItemAdapterListener<FirstComment,ContentVH> {
        return object : OnMultiItemAdapterListener<FirstComment, ContentVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ContentVH {
                val b = ItemCommentBinding.inflate(LayoutInflater.from(context), parent, false)
                return ContentVH(b)
            }

            override fun onBind(holder: ContentVH, position: Int, item: FirstComment?) {
                // item is force-unwrapped, so a null item at a type-1 position throws here.
                holder.b.userName.text = item!!.parentBean.commUsername
                ImageLoadUtil.displayImage(mContext, item.parentBean.image, holder.b.userHead, options)
                holder.b.commentTime.text = TimeUtils.getShowTime(mContext, item.parentBean.commTime)
                // No stored user shows "report"; a stored user whose frontUserId equals the
                // comment's commUserid shows "delete". Any other user also shows "report".
                val user = MySpUtils.getUser(mContext)
                val string: String = when {
                    user == null -> {
                        mContext.getString(R.string.report)
                    }
                    user.frontUserId == item.parentBean.commUserid -> {
                        mContext.getString(R.string.delete)
                    }
                    else -> {
                        mContext.getString(R.string.report)
                    }
                }
                holder.b.commentBtn.text = string
                holder.b.commentBtn.setOnClickListener {
                    // Passes the position given at bind time, so the listener has to tell delete
                    // from report itself, for example by the button text.
                    btnListener?.OnMyClick(holder.b.commentBtn, position)
                }
                holder.b.commentContent.text = item.parentBean.commContent

                // With 3 replies, the text is getWanNumber(3) followed by the tiao and replay_cns
                // strings, with a space between them.
                if (item.secoudnumber > 0) {
                    holder.b.replay.text = (Utils.getWanNumber(item.secoudnumber) + mContext.getString(R.string.tiao) + " " + mContext.getString(R.string.replay_cns))
                } else {
                    // The text is cleared on purpose: a recycled holder may still hold the summary
                    // of an earlier row.
                    holder.b.replay.text = ""
                }
                holder.b.replay.setOnClickListener {
                    replayListener?.OnMyClick(holder.b.replay, position)
                }
            }

        }
    }

    private class EmptyVH(val b: ViewCommentEmptyBinding) : RecyclerView.ViewHolder(b.root)
    private class ContentVH(val b: ItemCommentBinding) : RecyclerView.ViewHolder(b.root)
}
