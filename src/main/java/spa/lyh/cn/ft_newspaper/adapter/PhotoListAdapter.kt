/*
 * Shows the pages of a newspaper issue as thumbnails with titles. Each pageThumbnailPath is loaded
 * with options whose placeholder and error drawable are both newspaper_placeholder. Taps on a
 * thumbnail are passed to the adapter's item click listener.
 */
package spa.lyh.cn.ft_newspaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import spa.lyh.cn.ft_newspaper.R
import spa.lyh.cn.ft_newspaper.databinding.ItemNewspaperSmallBinding
import spa.lyh.cn.ft_newspaper.model.NewspaperDetail
import spa.lyh.cn.lib_image.app.ImageLoadUtil

class PhotoListAdapter(mContext: Context, data: MutableList<out NewspaperDetail>) :
    BaseQuickAdapter<NewspaperDetail,PhotoListAdapter.VH>(data) {
    class VH(val b: ItemNewspaperSmallBinding) : RecyclerView.ViewHolder(b.root)

    var mContext: Context

    /**
     * Built once per adapter and shared by every bind.
     */
    var options: RequestOptions = RequestOptions().placeholder(R.drawable.newspaper_placeholder)
        .error(R.drawable.newspaper_placeholder)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemNewspaperSmallBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: NewspaperDetail?) {
        // Requires a non-null item. After this !!, the compiler treats item as non-null, so later
        // lines need no further check.
        ImageLoadUtil.displayImage(context,item!!.pageThumbnailPath,holder.b.smallImg, options)
        holder.b.smallName!!.text = item.pageTitle
        holder.b.smallImg.setOnClickListener(View.OnClickListener {
            if (getOnItemClickListener() != null) {
                // Passes the position given at bind time, captured in the listener, instead of
                // reading the holder's position when the tap happens.
                getOnItemClickListener()!!.onClick(this, holder.b.smallImg, position)
            }
        })
    }

    /**
     * Assigns the mContext property, which has no initializer of its own.
     */
    init {
        this.mContext = mContext
    }
}
