/*
 * Renders audio search results as one of three row kinds: an error row with a refresh button, an
 * empty-state row, or a content row showing a title and channel line. The init block registers one
 * listener per numeric item type and picks each row's type from its bean's itemType field. Refresh
 * clicks on the error row are passed to whatever listener was last given to setErrorListener.
 */
package spa.lyh.cn.ft_audio.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import spa.lyh.cn.ft_audio.databinding.ItemRadioSearchListBinding
import spa.lyh.cn.ft_audio.databinding.ListEmptyBinding
import spa.lyh.cn.ft_audio.databinding.ListErrorBinding
import spa.lyh.cn.ft_audio.model.AudioBean

class MusicSearchSingleAdapter(data: List<AudioBean>) :
    BaseMultiItemAdapter<AudioBean>(data) {

    /**
     * Each bean's itemType must match one of the three registered codes, because a bean with any
     * other value has no registered listener.
     */
    init {
        // 1110: error item, 1111: empty item, 1112: content item
        addItemType(1110, getErrorDataListener())
            .addItemType(1111, getEmptyDataListener())
            .addItemType(1112, getContentDataListener())
            .onItemViewType { position, list ->
                list[position].itemType
            }
    }

    private fun getContentDataListener():
            OnMultiItemAdapterListener<AudioBean, ContentVH> {
        return object : OnMultiItemAdapterListener<AudioBean, ContentVH> {
            override fun onBind(holder: ContentVH, position: Int, item: AudioBean?) {
                // The item is asserted non-null, so binding a content row with a null item throws
                // here.
                holder.b.title.text = item!!.programTitle
                // With an anchor name, the subtitle joins the trimmed anchor and the channel, so
                // "Li " and "FM1" give "Li  ·  FM1". With an empty or null anchor name, only the
                // channel name is shown.
                item.programChannel?.let {
                    if (TextUtils.isEmpty(it.radioAnchorName)) {
                        holder.b.content.text = it.radioChannelName
                    } else {
                        holder.b.content.text = it.radioAnchorName.trim() +
                                "  ·  " + it.radioChannelName
                    }
                }?:let{
                    holder.b.content.text = ""
                }

            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ContentVH {
                val binding = ItemRadioSearchListBinding.inflate(LayoutInflater.from(context), parent, false)
                return ContentVH(binding)
            }
        }
    }
    internal class ContentVH(val b: ItemRadioSearchListBinding) : RecyclerView.ViewHolder(b.root)

    private fun getErrorDataListener(): OnMultiItemAdapterListener<AudioBean, ErrorVH> {
        return object :
            OnMultiItemAdapterListener<AudioBean, ErrorVH> {
            override fun onBind(holder: ErrorVH, position: Int, item: AudioBean?) {
                // The click handler reads the adapter's listener only when clicked, so a listener
                // set after binding still takes effect.
                holder.b.refresh.setOnClickListener {
                    this@MusicSearchSingleAdapter.listener?.onClick(it)
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ErrorVH {
                val binding = ListErrorBinding.inflate(LayoutInflater.from(context), parent, false)
                return ErrorVH(binding)
            }
        }
    }

    private class ErrorVH(val b: ListErrorBinding) : RecyclerView.ViewHolder(b.root)

    /**
     * Until setErrorListener is given a listener, refresh clicks do nothing.
     */
    private var listener: View.OnClickListener? = null
    fun setErrorListener(listener: View.OnClickListener?) {
        this.listener = listener
    }

    private fun getEmptyDataListener(): OnMultiItemAdapterListener<AudioBean, EmptyVH> {
        return object : OnMultiItemAdapterListener<AudioBean, EmptyVH> {
            /**
             * The empty row's layout needs no per-item data.
             */
            override fun onBind(holder: EmptyVH, position: Int, item: AudioBean?) {
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EmptyVH {
                val binding = ListEmptyBinding.inflate(LayoutInflater.from(context), parent, false)
                return EmptyVH(binding)
            }
        }
    }
    internal class EmptyVH(val b: ListEmptyBinding) : RecyclerView.ViewHolder(b.root)
}
