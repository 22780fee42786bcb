/*
 * Shows radio channel search results in a RecyclerView, where each list item picks one of three
 * layouts by its own itemType: error, empty or channel row. The init block registers a listener
 * per type number, and the library calls its onCreate to inflate and its onBind to fill the
 * holder. The channel row loads the logo with the shared options and builds the anchor line from a
 * string resource. The error row's refresh button forwards taps to whatever listener
 * setErrorListener last stored.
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
import spa.lyh.cn.ft_audio.databinding.ItemRadioChannelSearchBinding
import spa.lyh.cn.ft_audio.databinding.ListEmptyBinding
import spa.lyh.cn.ft_audio.databinding.ListErrorBinding
import spa.lyh.cn.ft_audio.model.AudioChannelBean
import spa.lyh.cn.lib_image.app.ImageLoadUtil
import spa.lyh.cn.lib_utils.PixelUtils

/**
 * mContext must be usable at construction, because options reads it right away to size the corner
 * radius.
 */
class MusicSearchChannelAdapter(var mContext: Context,
                                data: List<AudioChannelBean>) :
	BaseMultiItemAdapter<AudioChannelBean>(data) {
	/**
	 * Read only when refresh is tapped, not when the row is bound, so it can be set or replaced
	 * after rows are shown.
	 */
	private var listener: View.OnClickListener? = null

	/**
	 * Placeholder and error both use the same disk drawable, so a missing or failed logo looks
	 * like the loading state. The 5f corner radius is converted to pixels once, from mContext,
	 * when the adapter is created.
	 */
	var options: RequestOptions = RequestOptions()
		.placeholder(R.drawable.ico_disk_big_shape)
		.error(R.drawable.ico_disk_big_shape)
		.dontAnimate()
		.transform(RoundedCorners(PixelUtils.dip2px(mContext, 5f)))

	init {
		// The type numbers pair each listener with a layout: 1110 error, 1111 empty and 1112
		// channel row. onItemViewType returns the item's own itemType, so the data list decides
		// which row appears; for example, a single item with itemType 1111 shows just the empty
		// layout.
		addItemType(1110,
			getErrorDataListener())
			.addItemType(1111,
				getEmptyDataListener())
			.addItemType(1112,
				getContentDataListener()).onItemViewType { position, list -> list[position].itemType }
	}

	private fun getContentDataListener(): OnMultiItemAdapterListener<AudioChannelBean, ContentVH> {
		return object: OnMultiItemAdapterListener<AudioChannelBean,
			ContentVH> {
			override fun onBind(holder: ContentVH,
			                     position: Int,
			                     item: AudioChannelBean?) {
				// Channel rows are expected to always receive an item; a null item throws here.
				val channelBean  = item!!
				holder.b.channelTitle.text = channelBean.radioChannelName
				ImageLoadUtil.displayImage(context,
					channelBean.radioChannelLogo,
					holder.b.channelImage,options)
				// TextUtils.isEmpty is true for both null and "", and the else branch blanks the
				// text so a recycled row does not keep the previous channel's anchor name.
				if (!TextUtils.isEmpty(channelBean.radioAnchorName)) {
					holder.b.channelOwnername.text = context
						.getString(R.string.radio_anchor) +
							channelBean.radioAnchorName
				} else {
					holder.b.channelOwnername.text = ""
				}

			}


			override fun onCreate(context: Context,
			                      parent: ViewGroup,
			                      viewType: Int): ContentVH {
				val binding = ItemRadioChannelSearchBinding
					.inflate(LayoutInflater.from(context),parent,false)
				return ContentVH(binding)
			}
		}
	}

	private fun getErrorDataListener(): OnMultiItemAdapterListener<AudioChannelBean, ErrorVH> {
		return object : OnMultiItemAdapterListener<AudioChannelBean, ErrorVH> {
			override fun onBind(holder: ErrorVH,
			                     position: Int,
			                     item: AudioChannelBean?) {
				// The lambda reads the field when tapped, so a null listener makes the tap do
				// nothing. The click listener is reattached on every bind, replacing the previous
				// one rather than stacking.
				holder.b.refresh.setOnClickListener {
					listener?.onClick(it)
				}
			}

			override fun onCreate(context: Context,
			                      parent: ViewGroup,
			                      viewType: Int): ErrorVH {
				val binding = ListErrorBinding
					.inflate(LayoutInflater.from(context),parent,false)
				return ErrorVH(binding)
			}

		}
	}

	private fun getEmptyDataListener(): OnMultiItemAdapterListener<AudioChannelBean, EmptyVH> {
		return object : OnMultiItemAdapterListener<AudioChannelBean, EmptyVH> {
			/**
			 * The empty layout holds no per-item data, so there is nothing to bind.
			 */
			override fun onBind(holder: EmptyVH,
			                     position: Int,
			                     item: AudioChannelBean?) {
			}

			override fun onCreate(context: Context,
			                      parent: ViewGroup,
			                      viewType: Int): EmptyVH {
				val binding = ListEmptyBinding
					.inflate(LayoutInflater.from(context),parent,false)
				return EmptyVH(binding)
			}
		}
	}

	/**
	 * Passing null clears it, and any later refresh tap is then ignored.
	 */
	fun setErrorListener(listener: View.OnClickListener?) {
		this@MusicSearchChannelAdapter.listener = listener
	}

	private class ContentVH(
		val b: ItemRadioChannelSearchBinding) :
		RecyclerView.ViewHolder(b.root)

	private class ErrorVH(
		val b: ListErrorBinding) :
		RecyclerView.ViewHolder(b.root)
	private class EmptyVH (val b: ListEmptyBinding):
		RecyclerView.ViewHolder(b.root)

}
