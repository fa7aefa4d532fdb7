/*
 * Chooses the listing holder that matches the generated binding class, so an adapter can inflate
 * any listing row layout and get its holder from one call. Every holder shares the
 * ShayaListingCommonViewModel type parameter and receives that view model in onBind.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.listing

import androidx.databinding.ViewDataBinding
import com.symelix.android.databinding.ProgressBinding
import com.symelix.android.databinding.ShayaListingBinding
import com.symelix.android.databinding.ShayaListingBinding9
import com.symelix.android.databinding.ShayaListingItemBinding
import com.symelix.android.databinding.ListingBinding
import com.symelix.android.databinding.ListingItemBinding
import com.symelix.android.mvvm.common.LifeCycleAwareViewHolderKt
import com.symelix.android.mvvm.shaya.view.view_holder.listing.filter.FilterVh
import com.symelix.android.mvvm.shaya.view.view_holder.listing.filter.SubFilterVh
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingCommonViewModel

/**
 * Base for every listing row holder; each subclass narrows the shared view model type through its
 * own cast in onBind.
 */
abstract class BaseListingViewHolder(
    binding: ViewDataBinding
) : LifeCycleAwareViewHolderKt<ShayaListingCommonViewModel>(binding) {

    companion object {
        /**
         * Binding classes are checked in order and the first match wins. Any binding not listed
         * falls through to EmptyViewHolder, so an unrecognised layout still gets a holder.
         */
        fun create(itemBinding: ViewDataBinding): BaseListingViewHolder {
            return when (itemBinding) {
                is ShayaListingItemBinding -> ProductViewHolder(itemBinding)
                is ProgressBinding -> LoadingViewHolder(itemBinding)
                is ListingBinding -> FilterVh(itemBinding)
                is ShayaListingBinding -> SubFilterVh(itemBinding)
                is ShayaListingBinding9 -> SortOptionVh(itemBinding)
                is ListingItemBinding -> SimilarItemViewHolder(itemBinding)
                else -> EmptyViewHolder(itemBinding)
            }
        }
    }
}
