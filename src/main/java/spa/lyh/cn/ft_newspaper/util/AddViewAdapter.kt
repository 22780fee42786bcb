/*
 * Shows one ready-made View as a single-item adapter section that spans the full width; creating a
 * holder reuses that view and binding changes nothing.
 */
package spa.lyh.cn.ft_newspaper.util

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.fullspan.FullSpanAdapterType

open class AddViewAdapter(
    val view: View,
) : BaseSingleItemAdapter<Any, AddViewAdapter.VH>(), FullSpanAdapterType {
    /**
     * Nothing is inflated here: every call wraps the same View instance that was passed to the
     * constructor.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, item: Any?) {
        // Nothing to do
    }

    class VH(view: View) : RecyclerView.ViewHolder(view.rootView)
}
