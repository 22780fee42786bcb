/*
 * Binds newspaper issues to list cells, each showing the issue title and a cover image. When
 * issueType is 1, the image comes from the issue's firstPageImg, with options whose placeholder
 * and error drawable are both newspaper_placeholder. Otherwise a fixed local drawable is used.
 * Taps on the image are passed to the adapter's item click listener.
 */
package spa.lyh.cn.ft_newspaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import spa.lyh.cn.ft_newspaper.R
import spa.lyh.cn.ft_newspaper.databinding.ItemNewspaperListBinding
import spa.lyh.cn.ft_newspaper.model.NewspaperListBean
import spa.lyh.cn.lib_image.app.ImageLoadUtil

class NewspaperListAdapter(val mContext: Context, data: MutableList<out NewspaperListBean>) :
    BaseQuickAdapter<NewspaperListBean, NewspaperListAdapter.PaperVH>(data) {
    class PaperVH(val b: ItemNewspaperListBinding) : RecyclerView.ViewHolder(b.root)


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): PaperVH {
        return PaperVH(
            ItemNewspaperListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PaperVH, position: Int, item: NewspaperListBean?) {
        // Requires a non-null item, because !! throws otherwise.
        holder.b.newspaperText.text = item!!.issueTitle
        if(item!!.issueType == 1){
            val options = RequestOptions()
                    .placeholder(R.drawable.newspaper_placeholder)
                    .error(R.drawable.newspaper_placeholder)
             ImageLoadUtil.displayImage(context,item.firstPageImg,holder.b.newspaperImg,options)
        }else{
            // Both branches pass newspaperImg to displayImage, so a cell's image is requested
            // again on every bind, whatever issueType the new item has.
            ImageLoadUtil.displayImage(context, R.drawable.ico_url_paper,holder.b.newspaperImg)
        }
        holder.b.newspaperImg.setOnClickListener{
            if(getOnItemClickListener() != null){
                // layoutPosition is read at tap time, so it gives the cell's current place in the
                // list.
                getOnItemClickListener()!!.onClick(this,holder.b.newspaperImg,holder.layoutPosition)
            }
        }
    }

}
