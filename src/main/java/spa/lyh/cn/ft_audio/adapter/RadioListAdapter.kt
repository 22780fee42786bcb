/*
 * Shows a list of AudioBean items in three row layouts, chosen per item by its itemType: 1110 is
 * an error row with a refresh button, 1111 is an empty-list row and 1112 is a program row. The
 * init block registers one listener per type with the multi-item base adapter. Each listener
 * inflates its own view binding in onCreate and fills it in onBind. The refresh button's handler
 * comes from setErrorListener and is only read when the button is clicked, so it must be set
 * before the user can click.
 */
package spa.lyh.cn.ft_audio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter

import spa.lyh.cn.ft_audio.R
import spa.lyh.cn.ft_audio.databinding.ItemRadioListBinding
import spa.lyh.cn.ft_audio.databinding.ListEmptyMusicListBinding
import spa.lyh.cn.ft_audio.databinding.ListErrorMusicListBinding
import spa.lyh.cn.ft_audio.model.AudioBean

class RadioListAdapter(data: List<AudioBean>,var mContext: Context) : BaseMultiItemAdapter<AudioBean>(data) {

    private class ErrorVH(val b:ListErrorMusicListBinding) : RecyclerView.ViewHolder(b.root)

    internal class EmptyVH(val b:ListEmptyMusicListBinding) : RecyclerView.ViewHolder(b.root)

    private class ContentVH(val b:ItemRadioListBinding) : RecyclerView.ViewHolder(b.root)

    /**
     * Holds the handler for the error row's refresh button; it can be set or replaced after the
     * row is bound, because the click lambda reads it at click time.
     */
    private var listener: View.OnClickListener? = null

    fun setErrorListener(listener: View.OnClickListener?) {
        this.listener = listener
    }


    init {
        // The onItemViewType lambda returns each item's itemType unchanged, so every item must
        // carry 1110, 1111 or 1112. For example, an item with itemType 1112 is created and bound
        // by the content listener.
        addItemType(1110,getErrorDataListener())
            .addItemType(1111,getEmptyDataListener())
            .addItemType(1112,getContentDataListener())
            .onItemViewType { position, list ->
                list[position].itemType
            }
    }
    private fun getContentDataListener(): OnMultiItemAdapterListener<AudioBean, ContentVH> {
        return object :OnMultiItemAdapterListener<AudioBean,ContentVH>{
            override fun onBind(holder: ContentVH, position: Int, item: AudioBean?) {
                holder.b.apply {
                    // The item is asserted non-null, so a program row needs a real AudioBean at
                    // its position.
                    playName.text=item!!.programTitle
                    playTime.text=item.fileDuration
                    // Only an isPlaying value of 1 marks the playing item, with a visible logo and
                    // a red title. Every other value hides the logo and uses black. Both branches
                    // set both properties, so a recycled row never keeps the previous item's
                    // state.
                    if (item.isPlaying==1) {
                        playLogo.visibility=View.VISIBLE
                        playName.setTextColor(context.getColor(R.color.color_red_d12))
                    }else{
                        playLogo.visibility=View.GONE
                        playName.setTextColor(context.getColor(R.color.color_black_11))
                    }

                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ContentVH {
                val binding= ItemRadioListBinding.inflate(LayoutInflater.from(context),parent,false)
                return ContentVH(binding)
            }
        }
    }

    private fun getErrorDataListener(): OnMultiItemAdapterListener<AudioBean, ErrorVH> {
        return object : OnMultiItemAdapterListener<AudioBean, ErrorVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ErrorVH {
                val binding = ListErrorMusicListBinding.inflate(LayoutInflater.from(context), parent, false)
                return ErrorVH(binding)
            }

            override fun onBind(holder: ErrorVH, position: Int, item: AudioBean?) {
                // A new click listener is set on every bind, replacing the one left on a recycled
                // row.
                holder.b.refresh.setOnClickListener {
                    listener!!.onClick(it)
                }
            }
        }
    }

    private fun getEmptyDataListener(): OnMultiItemAdapterListener<AudioBean, EmptyVH> {
        return object : OnMultiItemAdapterListener<AudioBean, EmptyVH> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EmptyVH {
                val binding = ListEmptyMusicListBinding.inflate(LayoutInflater.from(context), parent, false)
                return EmptyVH(binding)
            }

            override fun onBind(holder: EmptyVH, position: Int, item: AudioBean?) {

            }
        }
    }

}
