/*
 * Defines the common row type for the landing list and a factory that picks the concrete row from
 * the generated binding class, so the binding inflated for a view type decides which holder wraps
 * it.
 */
package com.symelix.android.mvvm.storepickup.view.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.EmptyBinding
import com.symelix.android.databinding.StorePickupBinding3
import com.symelix.android.databinding.StorePickupBinding4
import com.symelix.android.databinding.StorePickupBinding5
import com.symelix.android.databinding.StorePickupBinding6
import com.symelix.android.mvvm.storepickup.view.viewholder.landing.LandingEmptyViewHolder
import com.symelix.android.mvvm.storepickup.view.viewholder.landing.LandingFooterViewHolder
import com.symelix.android.mvvm.storepickup.view.viewholder.landing.LandingItemViewHolder
import com.symelix.android.mvvm.storepickup.view.viewholder.landing.LandingStoreViewHolder
import com.symelix.android.mvvm.storepickup.view.viewholder.landing.LandingTextViewHolder
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel

abstract class StorePickupViewHolder(itemViewBinding: ViewDataBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
    /**
     * Subclasses that bind push the view model and adapter position into their binding; the empty
     * row ignores both.
     */
    abstract fun bind(viewModel: StorePickUpLandingViewModel, position: Int)

    companion object {
        fun create(itemViewBinding: ViewDataBinding): StorePickupViewHolder {
            // Checks run in order and the first match wins; any binding not listed is cast to
            // EmptyBinding, so another unlisted binding class throws ClassCastException.
            return when (itemViewBinding) {
                is StorePickupBinding6 -> LandingItemViewHolder(itemViewBinding)
                is StorePickupBinding4 -> LandingTextViewHolder(itemViewBinding)
                is StorePickupBinding3 -> LandingStoreViewHolder(itemViewBinding)
                is StorePickupBinding5 -> LandingFooterViewHolder(itemViewBinding)
                else -> LandingEmptyViewHolder(itemViewBinding as EmptyBinding)
            }
        }
    }
}
