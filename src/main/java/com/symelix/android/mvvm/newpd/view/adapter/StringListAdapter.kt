/*
 * Shows a list of strings in a RecyclerView, one inflated sub-item layout per entry, each bound
 * through TextWithVisibilityViewHolder.
 */
package com.symelix.android.mvvm.newpd.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.viewholder.TextWithVisibilityViewHolder

class StringListAdapter(
    private val items: ArrayList<String>,
    private val columns: Int,
    private val listener: PdListener,
) : RecyclerView.Adapter<TextWithVisibilityViewHolder>() {

    override fun onBindViewHolder(holder: TextWithVisibilityViewHolder, position: Int) {

        if (items.size > 0)
            // The second argument is true only at position 0; every other row gets false.
            holder.bindTextWithVisibility(items[position], position == 0)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TextWithVisibilityViewHolder {
        return TextWithVisibilityViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_pd_item_product_details_sub_item_view,
                parent,
                false
            )
        )
    }

    /**
     * The row count equals the list size, so an empty list creates no rows and bind is never
     * called.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
