/*
 * Binds one scan-history row by giving the shared view model and this row's adapter position to
 * the data-binding layout, then loading the row's image from the label the view model returns for
 * that position.
 */
package com.symelix.android.mvvm.barcodescanner.view.viewholder

import android.view.View
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ScanHistoryItemBinding
import com.symelix.android.mvvm.barcodescanner.viewmodel.ScanHistoryViewModel
import com.symelix.android.mvvm.wishlist.view.WishlistItemHolder

class BarcodeHistoryViewHolder(
    view: View
) : WishlistItemHolder<ScanHistoryViewModel>(view) {

    private val binding = ScanHistoryItemBinding.bind(itemView)

    override fun bind2(viewModel: ScanHistoryViewModel) {
        binding.scanViewModel = viewModel
        binding.position = adapterPosition
        AppUtils.loadImage(
            binding.imageView,
            viewModel.getItemLabel(this.adapterPosition),
            true
        )
    }

    companion object
}
