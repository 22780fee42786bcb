/*
 * Lists journals for selection, showing each journal's name, logo and latest issue. The journal
 * whose name equals selectName is highlighted. Logos load with a rounded-corner transform whose
 * radius comes from PixelUtils.dip2px(mContext, 5F), with animation turned off. Text and colors
 * are set in both branches of every bind, so a reused row shows only its current journal's state.
 */
package spa.lyh.cn.ft_newspaper.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import spa.lyh.cn.ft_newspaper.R
import spa.lyh.cn.ft_newspaper.databinding.ItemSelectKanwuBinding
import spa.lyh.cn.ft_newspaper.model.NewspaperSelect
import spa.lyh.cn.lib_image.app.ImageLoadUtil
import spa.lyh.cn.lib_utils.PixelUtils

class NewspaperSelectAdapter(
    mContext: Context,
    data: MutableList<out NewspaperSelect>,
    private val selectName: String
) : BaseQuickAdapter<NewspaperSelect, NewspaperSelectAdapter.VH>(data) {
    /**
     * Built once per adapter and reused for every logo. It reads the constructor parameter
     * mContext, because the property of that name is only assigned in the init block that runs
     * after this initializer.
     */
    var options: RequestOptions = RequestOptions.bitmapTransform(
        RoundedCorners(
            PixelUtils.dip2px(
                mContext,
                5F
            )
        )
    ).dontAnimate()

    class VH(val b: ItemSelectKanwuBinding) : RecyclerView.ViewHolder(b.root)

    /**
     * Has no initializer. Kotlin accepts this because the init block below assigns the property
     * before construction finishes.
     */
    var mContext: Context

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemSelectKanwuBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: NewspaperSelect?) {
        holder.b.kanwuName.text = item!!.journalName
        // A null or empty latestIssueTitle clears the text instead of leaving a reused row's old
        // date. Otherwise the text is the newest_date string followed directly by the title, with
        // no separator added.
        if (!TextUtils.isEmpty(item!!.latestIssueTitle)) {
            holder.b.kanwuTime.text = mContext.getString(R.string.newest_date )+ item!!.latestIssueTitle
        } else {
            holder.b.kanwuTime.text = ""
        }
        ImageLoadUtil.displayImage(mContext, item!!.journalLogo, holder.b.kanwuImg, options)

        // This is an exact string match. With selectName "A", a row named "A" gets color_red_d13
        // for both texts, while a row named "B" gets color_black_11 and color_gray_93.
        if (selectName == item!!.journalName) {
            holder.b.kanwuName.setTextColor(mContext.getResources().getColor(R.color.color_red_d13))
            holder.b.kanwuTime.setTextColor(mContext.getResources().getColor(R.color.color_red_d13))
        } else {
            holder.b.kanwuName.setTextColor(mContext.getResources().getColor(R.color.color_black_11))
            holder.b.kanwuTime.setTextColor(mContext.getResources().getColor(R.color.color_gray_93))
        }
    }

    init {
        this.mContext = mContext
    }
}
