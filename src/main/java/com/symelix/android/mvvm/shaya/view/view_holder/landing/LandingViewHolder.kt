/*
 * Base for holders that each render a whole landing section. create picks the subclass from the
 * concrete binding class of an inflated layout. Callers then call bind with the shared
 * ShayaLandingViewModel and a section id. The card holders in this package extend
 * RecyclerView.ViewHolder directly and stay outside this hierarchy.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.landing

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.LandingGridBinding
import com.symelix.android.databinding.LandingProductBinding
import com.symelix.android.databinding.ShayaButtonBinding
import com.symelix.android.databinding.ShayaLandingBinding
import com.symelix.android.databinding.ShayaLandingBinding2
import com.symelix.android.databinding.ShayaLandingBinding4
import com.symelix.android.databinding.ShayaLandingPagerBinding
import com.symelix.android.mvvm.shaya.view.view_holder.FallbackViewHolder
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

abstract class LandingViewHolder internal constructor(itemViewBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(itemViewBinding.root) {
    /**
     * Subclasses get only the view model and section id, and read section data through them or the
     * adapters they build.
     */
    abstract fun bind(viewModel: ShayaLandingViewModel, sectionId: Int)

    companion object Factory {
        fun create(itemViewBinding: ViewDataBinding): LandingViewHolder {
            // Dispatch is by the binding's runtime type, so each layout maps to one holder. A
            // binding not listed, including a newly added layout, falls to FallbackViewHolder and
            // renders without data instead of failing.
            return when (itemViewBinding) {
                is ShayaLandingBinding -> CarouselLandingViewHolder(itemViewBinding)
                is LandingGridBinding -> HeroLandingViewHolder(itemViewBinding)
                is ShayaLandingBinding2 -> BannerLandingViewHolder(itemViewBinding)
                is ShayaLandingBinding4 -> GridLandingViewHolder(itemViewBinding)
                is ShayaLandingPagerBinding -> SimpleLandingViewHolder(itemViewBinding)
                is ShayaButtonBinding -> PlainLandingViewHolder(itemViewBinding)
                is LandingProductBinding -> WideLandingViewHolder(itemViewBinding)
                else -> FallbackViewHolder(itemViewBinding)
            }
        }
    }
}
