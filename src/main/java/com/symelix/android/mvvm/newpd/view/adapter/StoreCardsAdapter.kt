/*
 * Shows store cards in a RecyclerView with items_store_cards rows and StoreDetailsViewHolder,
 * binding each card with the PdListener and the PdStoreListFragment passed in as cardListener. The
 * number of rows is capped by maxCount, so only the first cards of the list are displayed.
 */
package com.symelix.android.mvvm.newpd.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.DetailSectionBinding
import com.symelix.android.mvvm.newpd.model.uimodel.StoreCardItemModel
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.PdStoreListFragment
import com.symelix.android.mvvm.newpd.view.viewholder.StoreDetailsViewHolder

class StoreCardsAdapter(
    private val storeCards: ArrayList<StoreCardItemModel>,
    private val pdListener: PdListener?,
    private val cardListener: PdStoreListFragment?,
    private val loadMore: Boolean?,
    private val maxCount: Int?
) :
    RecyclerView.Adapter<StoreDetailsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreDetailsViewHolder {
        val detailSectionBinding: DetailSectionBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.items_store_cards,
                parent,
                false
            )
        return StoreDetailsViewHolder(detailSectionBinding)
    }

    override fun onBindViewHolder(holder: StoreDetailsViewHolder, position: Int) {
        // getItemCount never returns more than the list size, so this check passes for every
        // position RecyclerView asks for.
        if (storeCards.size > position) {
            holder.bind(storeCards[position], this.pdListener,this.cardListener)
        }
    }

    // Shows at most maxCount cards, one when no limit is given.
    override fun getItemCount(): Int {
        // Worked cases: with maxCount 3, five cards give 3 rows and two cards give 2; with
        // maxCount null and four cards the result is 1; an empty list gives 0 whatever maxCount
        // is.
        return if (this.storeCards.size == 0) {
            0
        } else {
            if (this.storeCards.size >= (maxCount ?: 1)) {
                (maxCount ?: 1)
            } else {
                this.storeCards.size
            }
        }
    }
}
