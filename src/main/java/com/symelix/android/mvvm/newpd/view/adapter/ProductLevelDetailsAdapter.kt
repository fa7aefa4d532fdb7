/*
 * Lists plain strings in a RecyclerView, one item_product_level_details row each, wrapped in a
 * TextViewHolder whose bindText receives the string at the row's position.
 */
package com.symelix.android.mvvm.newpd.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.CardTextBinding
import com.symelix.android.mvvm.newpd.view.viewholder.TextViewHolder

class ProductLevelDetailsAdapter(
    private val items: ArrayList<String>,
) : RecyclerView.Adapter<TextViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val cardTextBinding: CardTextBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_product_level_details,
                parent,
                false,
            )
        return TextViewHolder(cardTextBinding)
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        // A position beyond the list leaves the holder unbound; since getItemCount returns the
        // full list size, every string gets its own row.
        if (items.size > position) {
            items[position]?.let {
                holder.bindText(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
