/*
 * Binds the category block: it sets the view model as a layout variable, loads getViewAllLink()
 * into the image and adds grid spacing to the nested list. The caller supplies the CategoryAdapter
 * separately through setCategoryAdapter.
 */
package com.symelix.android.mvvm.tah.landing.view.viewholders

import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.GridSpacingItemDecoration
import com.symelix.android.databinding.TahLandingListBinding
import com.symelix.android.mvvm.tah.landing.view.adapters.CategoryAdapter
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

class CategoryViewHolder(itemViewBinding: TahLandingListBinding) :
    LandingViewHolder(itemViewBinding) {

    private val binding: TahLandingListBinding = itemViewBinding


    override fun bind(viewModel: TahLandingViewModel) {
        binding.viewModel = viewModel
        val spacing = AppUtils.dpToPx(binding.root.context, 4f)
        // bind runs again whenever the holder is reused, so the decoration is added only while
        // none is present; otherwise the spacing would stack on each rebind.
        if (binding.recycler.itemDecorationCount == 0) {
            binding.recycler.addItemDecoration(GridSpacingItemDecoration(2, spacing, false, 0))
        }
        AppUtils.loadImage(binding.image, viewModel.getViewAllLink(), true)

    }

    fun setCategoryAdapter(categoryListAdapter: CategoryAdapter) {
        binding.adapter = categoryListAdapter
    }
}
