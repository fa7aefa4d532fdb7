/*
 * Lists relation strings as tappable cards. Each card is bound to a RelationViewHolder together
 * with a ConfirmationViewHolderListener, which receives the tapped string. A null list counts as
 * zero items.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.tah.confirmationPage.view.viewholder.ConfirmationViewHolderListener

class RelationAdapter(
    private val relations: ArrayList<String>?,
    private val listener: ConfirmationViewHolderListener
) :
    RecyclerView.Adapter<RelationViewHolder>() {

    override fun onBindViewHolder(holder: RelationViewHolder, position: Int) {
        // A null string entry is not bound, and the recycled card keeps its previous title.
        relations?.get(position)?.let { holder.bind(it, listener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelationViewHolder {
        return RelationViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_rv_relation_tah,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return relations?.size ?: 0
    }


}
