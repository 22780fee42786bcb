/*
 * Holds one list row view; itemType returns the view type recorded for this row, and getItemView
 * returns the row's root view.
 */
package spa.lyh.cn.ft_newspaper.holder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PaperNBViewHolder(view: View) : BaseViewHolder(view) {
    //item 位置
    val itemPosition: Int
        get() = layoutPosition
    //item type
    val itemType: Int
        get() = itemViewType
    //item view
    fun getItemView(): View {
        return itemView
    }
}
