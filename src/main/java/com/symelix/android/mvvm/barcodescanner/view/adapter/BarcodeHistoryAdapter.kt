/*
 * Supplies scan-history rows to a RecyclerView from one ScanHistoryViewModel: the row count comes
 * from the view model, each row inflates item_scan_history into a BarcodeHistoryViewHolder, and
 * binding hands over the whole view model so the holder reads its own row by position.
 */
package com.symelix.android.mvvm.barcodescanner.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.barcodescanner.view.viewholder.BarcodeHistoryViewHolder
import com.symelix.android.mvvm.barcodescanner.viewmodel.ScanHistoryViewModel
import com.symelix.android.mvvm.wishlist.view.WishlistItemHolder

class BarcodeHistoryAdapter(
    private val viewModel: ScanHistoryViewModel
) : RecyclerView.Adapter<WishlistItemHolder<*>>() {

    override fun getItemCount(): Int = viewModel.getCount()


    override fun onBindViewHolder(holder: WishlistItemHolder<*>, position: Int) {
        (holder as WishlistItemHolder<in ScanHistoryViewModel>).bind2(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishlistItemHolder<*> {
        return BarcodeHistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_scan_history, parent, false)
        )
    }

    /**
     * Each position is its own view type, so holders are never recycled between rows.
     */
    override fun getItemViewType(position: Int): Int = position
}
