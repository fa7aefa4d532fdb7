/*
 * Binds one wishlist row by giving the shared WishlistViewModel and this row's adapter position to
 * the data-binding layout, then loading the icon image. The layout and the image both look up the
 * row's data in the view model by that position.
 */
package com.symelix.android.mvvm.wishlist.view.viewHolder

import android.view.View
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.WishlistItemBinding
import com.symelix.android.mvvm.wishlist.view.WishlistItemHolder
import com.symelix.android.mvvm.wishlist.viewmodel.WishlistViewModel

class WishlistItemViewHolder(ItemView: View) : WishlistItemHolder<WishlistViewModel>(ItemView) {

    companion object {
        const val SPAN_COUNT = 8
    }

    private val binding = WishlistItemBinding.bind(itemView)

    override fun bind2(mViewModel: WishlistViewModel) {
        binding.viewModel = mViewModel
        binding.position = adapterPosition
        // The image source is the item's imageUrl, which getItemSubtitle returns for this
        // position.
        AppUtils.loadImage(
            binding.wishlistIcon,
            mViewModel.getItemSubtitle(adapterPosition),
            true
        )
    }
}
