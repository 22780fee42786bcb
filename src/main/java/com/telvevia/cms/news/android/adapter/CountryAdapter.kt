/*
 * Shows a list of CountryBean entries as rows of country name and dialing code, creating one
 * binding-backed holder per row and filling it on bind.
 */
package com.telvevia.cms.news.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvevia.cms.news.android.databinding.ItemCountryBinding
import com.telvevia.cms.news.android.model.CountryBean
import com.chad.library.adapter4.BaseQuickAdapter

class CountryAdapter(data:List<CountryBean>) : BaseQuickAdapter<CountryBean,CountryAdapter.ViewHolder>(data) {
    class ViewHolder(val b:ItemCountryBinding) : RecyclerView.ViewHolder(b.root)
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCountryBinding.inflate(LayoutInflater.from(context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: CountryBean?) {
        // item is force-unwrapped, so a null entry throws here.
        holder.b.country.text = item!!.chineseName
        // Code "86" shows "+86", while an empty code clears the view instead of showing a lone
        // "+".
        if (item.code != ""){
            holder.b.code.text = "+" + item.code
        } else {
            holder.b.code.text = ""
        }
    }
}
