/*
 * Lists occasions, each row an occasion holder that binds the occasion and builds its own nested
 * coupon list. One listener goes to every row and covers both occasion and coupon actions, since
 * the occasion listener extends the coupon one.
 */
package com.symelix.android.mvvm.occasions.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.occasions.model.OccasionsModel
import com.symelix.android.mvvm.occasions.view.view_holder.OccasionItemViewHolder
import com.symelix.android.mvvm.occasions.view.view_holder.OccasionViewHolder

class OccasionsAdapter(
    private val occasions: ArrayList<OccasionsModel.Occasion>,
    private val listener: OccasionsListener
) : RecyclerView.Adapter<OccasionViewHolder<*>>() {

    override fun getItemCount(): Int {
        return occasions.size
    }

    override fun onBindViewHolder(holder: OccasionViewHolder<*>, position: Int) {
        (holder as OccasionViewHolder<OccasionsModel.Occasion>).bind(occasions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OccasionViewHolder<*> {
        return OccasionItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_birthdayanniversary, parent, false
            ), listener
        )

    }

    interface OccasionsListener : OccasionItemViewHolder.OccasionActionListener

}
