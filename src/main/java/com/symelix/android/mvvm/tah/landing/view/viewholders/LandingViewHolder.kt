/*
 * Base type for the landing list's rows. Each subclass binds itself from TahLandingViewModel, and
 * create chooses the subclass from the concrete binding type that the adapter inflated.
 */
package com.symelix.android.mvvm.tah.landing.view.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.EmptyBinding
import com.symelix.android.databinding.LandingPagerBinding
import com.symelix.android.databinding.SingleImageBinding
import com.symelix.android.databinding.TahLandingListBinding
import com.symelix.android.databinding.TahLandingBinding5
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

abstract class LandingViewHolder(itemViewBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(itemViewBinding.root) {

    abstract fun bind(viewModel: TahLandingViewModel)

    companion object {
        fun create(itemViewBinding: ViewDataBinding): LandingViewHolder {
            // The checks run in order against the binding's runtime type. Anything unmatched is
            // cast to EmptyBinding, so a binding of any other type throws ClassCastException here
            // rather than falling back.
            return when (itemViewBinding) {
                is SingleImageBinding -> {
                    BannerViewHolder(itemViewBinding)
                }
                is LandingPagerBinding -> {
                    SectionViewHolder(itemViewBinding)
                }
                is TahLandingBinding5 -> {
                    GridViewHolder(itemViewBinding)
                }
                is TahLandingListBinding -> {
                    CategoryViewHolder(itemViewBinding)
                }
                else -> {
                    EmptyViewHolder(itemViewBinding as EmptyBinding)
                }
            }
        }
    }
}
