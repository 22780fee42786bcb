/*
 * Single-type adapter for AudioChannelBean channels: the quick base adapter calls
 * onCreateViewHolder to inflate an ItemRadioLive layout for each row and wraps it in VH, whose
 * binding exposes the row's views.
 */
package spa.lyh.cn.ft_audio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter

import spa.lyh.cn.ft_audio.databinding.ItemRadioLiveBinding
import spa.lyh.cn.ft_audio.model.AudioChannelBean

class RadioLiveAdapter(data: List<AudioChannelBean>) :
    BaseQuickAdapter<AudioChannelBean, RadioLiveAdapter.VH>(data) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val layoutInflater = LayoutInflater.from(context)
        // Passing false lets the RecyclerView attach the row itself, while the parent still
        // supplies the layout params.
        val binding = ItemRadioLiveBinding.inflate(layoutInflater, parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: AudioChannelBean?) {
    }


    class VH(val b: ItemRadioLiveBinding) : RecyclerView.ViewHolder(b.root)

}
