/*
 * Lists playback-speed labels and marks the row whose text equals currentSpeed with a caption and
 * a rounded background.
 */
package com.telvevia.cms.news.android.xigua.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvevia.cms.news.android.R
import com.telvevia.cms.news.android.databinding.ItemSpeedBinding
import com.chad.library.adapter4.BaseQuickAdapter

class SpeedAdapter(list: List<String>) :
    BaseQuickAdapter<String, SpeedAdapter.VH>(list) {

    /**
     * Compared by string equality with each item, so it must match a list entry exactly, such as
     * "1.0X", for a row to be highlighted. Assigning it does not refresh any rows by itself.
     */
    @JvmField
    var currentSpeed: String? = "1.0X"

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        val sp = holder.b.sp
        sp.text = item!!

        if (currentSpeed == item) {
            holder.b.cu.setText(R.string.current)
            holder.b.b.setBackgroundResource(R.drawable.shape_corner_10dp_speed)
        } else {
            // Unselected rows clear both the caption and the background, because a reused holder
            // may still show an earlier highlight.
            holder.b.cu.text = ""
            holder.b.b.background = null
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSpeedBinding.inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }


    class VH(val b: ItemSpeedBinding) : RecyclerView.ViewHolder(b.root)
}
