/*
 * Shows each string of a mutable list as a row with its text and a delete button. The adapter
 * removes nothing itself. Each delete click goes to the listener set through setOnDeleteListener,
 * together with the adapter, the row view and the bound position.
 */
package spa.lyh.cn.ft_audio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter

import spa.lyh.cn.ft_audio.databinding.ItemTabHistoryBinding

class TabHistoryAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, TabHistoryAdapter.VH>(data) {
    private var listener: OnItemClickListener<String>? = null
    fun setOnDeleteListener(listener: OnItemClickListener<String>?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        holder.b.apply {
            // Entries must be non-null, because a null string throws here.
            key.text = item!!
            delete.setOnClickListener {
                // With no listener set, the click does nothing. The position passed is the one
                // captured when this row was last bound.
                listener?.onClick(this@TabHistoryAdapter, holder.itemView, position)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ItemTabHistoryBinding.inflate(layoutInflater, parent, false)
        return VH(binding)
    }

    class VH(val b: ItemTabHistoryBinding) : RecyclerView.ViewHolder(b.root)

}
