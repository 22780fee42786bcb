/*
 * Shows newspaper pages as zoomable LargeImageView items, downloading each page file through Glide
 * and showing its download progress in a bar. Progress is saved per position in pro, so a rebound
 * holder picks up its bar where it stopped. ProgressInterceptor listeners keyed by pagePath feed
 * that progress until the load succeeds or fails. The last measured view size is kept in width and
 * height, updated when a file arrives, and read by the minimum-scale hook to fit the page. Clicks
 * and long clicks on a page are passed to listeners set on the adapter.
 */
package spa.lyh.cn.ft_newspaper.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter4.BaseQuickAdapter

import java.io.File

import spa.lyh.cn.ft_newspaper.R
import spa.lyh.cn.ft_newspaper.databinding.ItemNewspaperBigBinding
import spa.lyh.cn.ft_newspaper.model.NewspaperDetail
import spa.lyh.cn.lib_image.app.ProgressInterceptor
import spa.lyh.cn.lib_largeimageview.LargeImageView
import spa.lyh.cn.lib_largeimageview.factory.FileBitmapDecoderFactory

class PhotoPaperAdapter(private val mContext: Context, list: ArrayList<NewspaperDetail>) :
    BaseQuickAdapter<NewspaperDetail, PhotoPaperAdapter.VH>(list) {

    private val mData: ArrayList<NewspaperDetail> = list
    /**
     * One progress value per position, sized once from the list given to the constructor; 0 means
     * no progress has been saved for that position yet.
     */
    private val pro:IntArray = IntArray(list.size)
    /**
     * Size of the photo view from the most recent non-zero measurement, shared by all holders;
     * both values stay 0 until a file has loaded into a laid-out view.
     */
    private var width = 0
    private var height = 0
    private var clickListener:View.OnClickListener? = null
    private var longListener:View.OnLongClickListener? = null
    class VH(val b: ItemNewspaperBigBinding) :
        RecyclerView.ViewHolder(b.root) {
        /**
         * Glide target of this holder's current request, kept so a rebind can cancel it before
         * starting a new one.
         */
        var target: CustomTarget<File>? = null
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: NewspaperDetail?) {
        holder.b.photo.criticalScaleValueHook =
            object : LargeImageView.CriticalScaleValueHook() {
                override fun getMinScale(
                    largeImageView: LargeImageView,
                    imageWidth: Int,
                    imageHeight: Int,
                    suggestMinScale: Float,
                ): Float {

                    // Image aspect ratio divided by view aspect ratio, which is the scale at which
                    // the image height fills the view. For example, a 1000x2000 image in a
                    // 1080x1920 view gives 1000/1080*1920/2000 ≈ 0.89. A 2000x1000 image gives
                    // about 3.56, which is capped to 0.85. The larger of this value and the
                    // suggested minimum is returned.
                    var min_scale_h = imageWidth * 1.0f / width * height / imageHeight
                    if (min_scale_h > 1) {
                        min_scale_h = 0.85f
                    }
                    if (min_scale_h > suggestMinScale) {
                        return min_scale_h
                    } else {
                        return suggestMinScale
                    }
                }

                override fun getMaxScale(
                    largeImageView: LargeImageView,
                    imageWidth: Int,
                    imageHeight: Int,
                    suggestMaxScale: Float,
                ): Float {
                    return suggestMaxScale
                }
            }

        holder.b.photo.setOnClickListener {
            if(clickListener != null){
                clickListener!!.onClick(it)
            }
        }

        holder.b.photo.setOnLongClickListener {
            if (longListener != null) {
                // Returns false when no listener is set, so the long press is not consumed.
                return@setOnLongClickListener longListener!!.onLongClick(it)
            }
            return@setOnLongClickListener false
        }
        // Stores the reported image rect on the page model at index pos, so pos must be a valid
        // index into the list.
        holder.b.photo.setImageRectListener { pos, left, top, right, bottom ->
            mData[pos].left = left
            mData[pos].top = top
            mData[pos].right = right
            mData[pos].bottom = bottom
        }

        holder.b.bar.visibility = View.VISIBLE
        holder.b.bar.progressTextColor = R.color.color_black_11
        holder.b.bar.reachedBarColor = R.color.color_black_11
        // Restores the progress saved for this position; when none is saved the bar starts at 1.
        if (pro[position] == 0) {
            holder.b.bar.progress = 1
        }else{
            holder.b.bar.progress = pro[position]
        }
        // Updates for this page's URL move the bar and are saved under the position captured at
        // bind time; the listener is removed when the load succeeds or fails.
        ProgressInterceptor.addListener(item!!.pagePath) { progress ->
            holder.b.bar.progress = progress
            pro[position] = progress
        }
        holder.b.photo.alpha = 1.0f
        // Clears the page left in the recycled view before the new file loads.
        holder.b.photo.setImage(null,null)
        // Cancels the holder's previous request so that a late result for an older page is not
        // delivered to this view.
        holder.target?.let { Glide.with(mContext).clear(it) }
        val options1 = RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
        // Loads the page as a file rather than a bitmap, because LargeImageView decodes it itself
        // through FileBitmapDecoderFactory.
        holder.target = Glide.with(mContext).asFile().apply(options1
        ).load(item.pagePath).into(object : CustomTarget<File>() {
            override fun onResourceReady(
                resource: File,
                transition: Transition<in File>?,
            ) {
                val  factory =FileBitmapDecoderFactory(resource);
                val  imageInfo = factory.imageInfo;

                //由于 largeImageview 默认是缩放到屏幕大小，因此这里提前设置其长宽比例
                if (holder.b.photo.width != 0 && holder.b.photo.height != 0) {
                    if (holder.b.photo.width != width) {
                        width = holder.b.photo.width
                    }
                    if (holder.b.photo.height != height) {
                        height = holder.b.photo.height
                    }
                }

                // Uses the same ratio as the min-scale hook, clamped to at most 1, and passes it
                // to setImage with the position.
                val ratio_h = imageInfo[0] * 1.0f / width * height / imageInfo[1]
                val ratio = if (ratio_h < 1) ratio_h else 1.0f
                holder.b.photo
                    .setImage(factory, null, ratio, position)
                ProgressInterceptor.removeListener(item.pagePath);
                holder.b.bar.visibility = View.GONE
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                ProgressInterceptor.removeListener(item.pagePath);
                holder.b.bar.visibility = View.GONE
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {

        return VH(ItemNewspaperBigBinding.inflate(LayoutInflater.from(context), parent, false))
    }
    fun  setOnClickListener (listener:View.OnClickListener?){
        this.clickListener = listener
    }

    fun setOnLongClickListener(longListener:View.OnLongClickListener?){
        this.longListener = longListener
    }
}
