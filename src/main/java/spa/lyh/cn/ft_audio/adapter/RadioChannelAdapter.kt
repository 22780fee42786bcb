/*
 * Shows radio channels in a RecyclerView, picking one of three row kinds for each item from its
 * itemType: 1110 for an error row, 1111 for an empty row and 1112 for a channel row. The init
 * block builds the shared image options and registers one create/bind listener per type. Channel
 * rows show the bean's fields and send play-button taps to the listener from
 * setOnPlayClickListener. Error rows send refresh taps to the listener from setErrorListener,
 * which must be non-null by the time of a tap because it is dereferenced with !!.
 */
package spa.lyh.cn.ft_audio.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseMultiItemAdapter

import spa.lyh.cn.ft_audio.R
import spa.lyh.cn.ft_audio.databinding.ItemRadioChannelBinding
import spa.lyh.cn.ft_audio.databinding.ListEmptyMusicListBinding
import spa.lyh.cn.ft_audio.databinding.ListErrorMusicListBinding
import spa.lyh.cn.ft_audio.listener.MyItemClickListener
import spa.lyh.cn.ft_audio.model.AudioChannelBean
import spa.lyh.cn.lib_image.app.ImageLoadUtil
import spa.lyh.cn.lib_utils.PixelUtils

class RadioChannelAdapter(mContext: Context, data: List<AudioChannelBean>) :
    BaseMultiItemAdapter<AudioChannelBean>(data) {

    var mContext: Context = mContext
    /**
     * Built once in init and reused for every logo load. It shows the same disk drawable while
     * loading and on failure, and rounds the corners.
     */
    var options: RequestOptions
    var listener: MyItemClickListener? = null
    var cListener: View.OnClickListener? = null

    init {
        val corners: RoundedCorners = RoundedCorners(PixelUtils.dip2px(mContext, 5f))
        options = RequestOptions().placeholder(R.drawable.ico_disk_big_shape).error(R.drawable.ico_disk_big_shape)
            .dontAnimate().transform(corners)
        // View types: 1110 = error, 1111 = empty, 1112 = content
        addItemType(1110, getErrorDataListener())
            .addItemType(1111, getEmptyDataListener())
            .addItemType(1112, getContentDataListener())
            .onItemViewType { position, list -> list[position].itemType }
    }

    /**
     * The empty row is a static layout, so onBind leaves it untouched.
     */
    private fun getEmptyDataListener(): OnMultiItemAdapterListener<AudioChannelBean, EmptyVH> {
        return object : OnMultiItemAdapterListener<AudioChannelBean, EmptyVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EmptyVH {
                val b = ListEmptyMusicListBinding.inflate(LayoutInflater.from(context), parent, false);
                return EmptyVH(b)
            }

            override fun onBind(holder: EmptyVH, position: Int, item: AudioChannelBean?) {
            }
        }
    }

    private fun getErrorDataListener(): OnMultiItemAdapterListener<AudioChannelBean, ErrorVH> {
        return object : OnMultiItemAdapterListener<AudioChannelBean, ErrorVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ErrorVH {
                val b = ListErrorMusicListBinding.inflate(LayoutInflater.from(context), parent, false)
                return ErrorVH(b)
            }

            /**
             * The click handler is attached again on every bind, so the current cListener is read
             * when the tap happens, not when the row was created.
             */
            override fun onBind(holder: ErrorVH, position: Int, item: AudioChannelBean?) {
                holder.b.refresh.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        cListener!!.onClick(v);
                    }
                });
            }
        }
    }

    private fun getContentDataListener(): OnMultiItemAdapterListener<AudioChannelBean, ContentVH> {
        return object : OnMultiItemAdapterListener<AudioChannelBean, ContentVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ContentVH {
                val b: ItemRadioChannelBinding =
                    ItemRadioChannelBinding.inflate(LayoutInflater.from(context), parent, false)
                return ContentVH(b)
            }

            override fun onBind(holder: ContentVH, position: Int, item: AudioChannelBean?) {
                // A channel row needs a non-null item, because the first access asserts it with
                // !!.
                holder.b.channelTitle.setText(item!!.radioChannelName)
                // The else branch clears the text, so a recycled view does not keep the anchor
                // from an earlier row.
                if (!TextUtils.isEmpty(item.radioAnchorName)) {
                    holder.b.channelOwnername.setText(
                        mContext.getString(R.string.radio_anchor) + item.radioAnchorName
                    )
                } else {
                    holder.b.channelOwnername.setText("")
                }
                ImageLoadUtil.displayImage(
                    mContext,
                    item.radioChannelLogo,
                    holder.b.channelImage,
                    options
                );
                // Only the value 0 shows the play icon unselected. Any other value, such as 1 or
                // 2, selects it.
                if (item.isPlaying == 0) {
                    holder.b.channelPlayIcon.setSelected(false);
                } else {
                    holder.b.channelPlayIcon.setSelected(true);
                }
                // Only exactly 1 shows the spinner. For example, 0 or 2 hides it with GONE, which
                // frees its space in the layout.
                if (item.isNeting == 1) {
                    holder.b.progressView.setVisibility(View.VISIBLE);
                } else {
                    holder.b.progressView.setVisibility(View.GONE);
                }
                // The position is captured when the row is bound and passed with the tapped view.
                // If listener is null, the tap does nothing.
                holder.b.channelPlayBtn.setOnClickListener {
                    if(null != listener){
                        listener?.OnMyClick(it,position);
                    }
                }
            }
        }
    }

    /**
     * Can be called before or after binding, since channel rows read listener only when a tap
     * happens.
     */
    fun setOnPlayClickListener(listener: MyItemClickListener?) {
        this.listener = listener
    }

    /**
     * Passing null here makes the next refresh tap on an error row throw.
     */
    fun setErrorListener(listener: View.OnClickListener?) {
        cListener = listener
    }
    /**
     * Holds the binding, so onBind reaches the views without looking them up.
     */
    private class ContentVH(val b: ItemRadioChannelBinding) :
        RecyclerView.ViewHolder(b.root)

    private class ErrorVH(val b: ListErrorMusicListBinding) :
        RecyclerView.ViewHolder(b.root)

    internal class EmptyVH(val b: ListEmptyMusicListBinding) :
        RecyclerView.ViewHolder(b.root)
}
