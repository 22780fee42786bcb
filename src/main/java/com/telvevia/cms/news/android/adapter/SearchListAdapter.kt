/*
 * Shows News search results in a RecyclerView, using one of three row layouts picked by each
 * item's contentTypeId. The init block registers a listener for each content type: text only, text
 * with picture, and video. onItemViewType returns contentTypeId, so the adapter sends each row to
 * that listener's onCreate and onBind. All three binders fill the title, hide an empty source and
 * format the release time. The two picture binders also load the first list image with the shared
 * rounded-corner transform.
 */
package com.telvevia.cms.news.android.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvevia.cms.news.android.R
import com.telvevia.cms.news.android.databinding.ItemNewsTextBinding
import com.telvevia.cms.news.android.databinding.ItemNewsTextPicBinding
import com.telvevia.cms.news.android.databinding.ItemNewsTextPicVideoBinding
import com.telvevia.cms.news.android.model.News
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseMultiItemAdapter

import spa.lyh.cn.lib_image.app.ImageLoadUtil
import spa.lyh.cn.lib_utils.PixelUtils
import spa.lyh.cn.lib_utils.TimeUtils

class SearchListAdapter(val mActivity: Activity, data: ArrayList<News>) :
    BaseMultiItemAdapter<News>(data) {
    /**
     * Built once from a 10 dp radius and shared by every picture row's request options.
     */
    var roundedCorners = RoundedCorners(PixelUtils.dip2px(mActivity, 10f))

    init {
        //文字数据
        addItemType(News.TEXT, getTextDataListener())
        // URL and WRONG items reuse the plain text row.
        addItemType(News.URL, getTextDataListener())
        addItemType(News.WRONG, getTextDataListener())
        //文字和图片数据
        addItemType(News.SMALLIMG, getTextPicDataListener())
        // Small-image, big-image and audio items all share the same text-and-picture row.
        addItemType(News.BIGIMG, getTextPicDataListener())
        addItemType(News.AUDIO, getTextPicDataListener())
        //视频
        addItemType(News.VIDEO, getVideoDataListener())

        // 条目类型取自内容类型
        onItemViewType { position, list ->
            list[position].contentTypeId
        }
    }

    //文字数据
    private fun getTextDataListener(): OnMultiItemAdapterListener<News, TextVH> {
        return object : OnMultiItemAdapterListener<News, TextVH> {
            override fun onBind(holder: TextVH, position: Int, item: News?) {
                // The item is force-unwrapped, so a null item throws here. A non-null builder
                // takes precedence over contentTitle.
                if (item!!.builder != null) {
                    holder.b.newsTitle.text = item.builder
                } else {
                    holder.b.newsTitle.text = item.contentTitle
                }
                // TextUtils.isEmpty treats both null and "" as empty. Visibility is set in both
                // branches because holders are recycled, and a row hidden earlier must be shown
                // again.
                if (TextUtils.isEmpty(item.contentSource)){
                    holder.b.newsSource.visibility = View.GONE
                }else{
                    holder.b.newsSource.visibility = View.VISIBLE
                    holder.b.newsSource.text = item.contentSource
                }

                // The release time is turned into display text by TimeUtils.getShowTime, using the
                // activity as context.
                holder.b.newsTime.text =
                    TimeUtils.getShowTime(mActivity, item.contentReleaseTime)

            }
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TextVH {
                // attachToParent is false because RecyclerView adds the row to the parent itself.
                val binding = ItemNewsTextBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return TextVH(binding)
            }
        }
    }

    private class TextVH(val b: ItemNewsTextBinding) :
        RecyclerView.ViewHolder(b.root) {

    }

    //文字和图片数据
    private fun getTextPicDataListener(): OnMultiItemAdapterListener<News, TextPicVH> {
        return object : OnMultiItemAdapterListener<News, TextPicVH> {
            override fun onBind(holder: TextPicVH, position: Int, item: News?) {
                // Options are rebuilt on every bind. The image is center-cropped first and then
                // rounded, and one placeholder drawable serves both while loading and on error.
                var options = RequestOptions()
                    .transform(CenterCrop(), roundedCorners)
                    .placeholder(R.drawable.ic_placeholder_text)
                    .error(R.drawable.ic_placeholder_text)
                // Index 0 is read without a check, so every item of these types must have at least
                // one entry in contentListImg.
                ImageLoadUtil.displayImage(mActivity, item!!.contentListImg[0], holder.b.img,options)
                if (item.builder != null) {
                    holder.b.newsTitle.text = item.builder
                } else {
                    holder.b.newsTitle.text = item.contentTitle
                }
                if (TextUtils.isEmpty(item.contentSource)){
                    holder.b.newsSource.visibility = View.GONE
                }else{
                    holder.b.newsSource.visibility = View.VISIBLE
                    holder.b.newsSource.text = item.contentSource
                }
                holder.b.newsTime.text =
                    TimeUtils.getShowTime(mActivity, item.contentReleaseTime)

            }
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TextPicVH {
                val binding = ItemNewsTextPicBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return TextPicVH(binding)
            }
        }
    }

    private class TextPicVH(val b: ItemNewsTextPicBinding) :
        RecyclerView.ViewHolder(b.root) {
    }

    //视频
    private fun getVideoDataListener(): OnMultiItemAdapterListener<News, VideoVH> {
        return object : OnMultiItemAdapterListener<News, VideoVH> {
            override fun onBind(holder: VideoVH, position: Int, item: News?) {
                // Same crop, rounding and placeholder setup as the text-and-picture row.
                var options = RequestOptions()
                    .transform(CenterCrop(), roundedCorners)
                    .placeholder(R.drawable.ic_placeholder_text)
                    .error(R.drawable.ic_placeholder_text)
                // Video items also need at least one contentListImg entry, because it is used as
                // the thumbnail.
                ImageLoadUtil.displayImage(mActivity, item!!.contentListImg[0], holder.b.img,options)
                if (item.builder != null) {
                    holder.b.newsTitle.text = item.builder
                } else {
                    holder.b.newsTitle.text = item.contentTitle
                }
                if (TextUtils.isEmpty(item.contentSource)){
                    holder.b.newsSource.visibility = View.GONE
                }else{
                    holder.b.newsSource.visibility = View.VISIBLE
                    holder.b.newsSource.text = item.contentSource
                }

                holder.b.newsTime.text =
                    TimeUtils.getShowTime(mActivity, item.contentReleaseTime)

            }
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VideoVH {
                // Only the layout differs from the text-and-picture row; the binding code is the
                // same.
                val binding = ItemNewsTextPicVideoBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return VideoVH(binding)
            }
        }
    }

    private class VideoVH(val b: ItemNewsTextPicVideoBinding) :
        RecyclerView.ViewHolder(b.root) {

    }

}
