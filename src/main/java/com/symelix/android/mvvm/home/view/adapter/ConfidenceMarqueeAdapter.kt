/*
 * Feeds a marquee strip by repeating its item list. The adapter reports twenty times the list size
 * and maps each position back onto a list item with modulo. ConfidenceMarqueeViewHolder binds that
 * item.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ConfidenceMarqueeBinding
import com.symelix.android.mvvm.home.models.ConfidenceMarqueeModelItem
import com.symelix.android.mvvm.home.view.ConfidenceMarqueeViewHolder

class ConfidenceMarqueeAdapter(
    private val items: ArrayList<ConfidenceMarqueeModelItem>?
) :
    RecyclerView.Adapter<ConfidenceMarqueeViewHolder>() {
    override fun onBindViewHolder(holder: ConfidenceMarqueeViewHolder, position: Int) {
        // This check keeps the modulo from dividing by zero. An empty list also gives a count of
        // 0.
        if (items != null && items.size > 0) {
            // With 3 items the count is 60, and position 7 shows item 7 % 3 = 1.
            val newPosition: Int = position % items.size
            holder.bind(items[newPosition])
        }
    }

    override fun getItemCount(): Int = (items?.size ?: 0) * 20

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfidenceMarqueeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ConfidenceMarqueeBinding>(
                layoutInflater, R.layout.marquee_item_layout,
                parent,
                false
            )
        return ConfidenceMarqueeViewHolder(
            binding
        )
    }

    /**
     * Only writes a debug log line.
     */
    fun onClick() {
        Log.d("Success", "---> onClick")
    }
}
