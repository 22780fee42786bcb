/*
 * Exposes one caller-supplied View as a single RecyclerView item that spans the full row in grid
 * or staggered layouts, with nothing bound to it.
 */
package com.telvevia.cms.news.android.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.fullspan.FullSpanAdapterType

open class AddViewAdapter(val view: View) :
    BaseSingleItemAdapter<Any, AddViewAdapter.VH>(null), FullSpanAdapterType {

    class VH(view: View) : RecyclerView.ViewHolder(view.rootView)

    override fun onBindViewHolder(holder: VH, item: Any?) {}

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        // Every call wraps this same view instance instead of inflating a new one.
        return VH(view)
    }
}
