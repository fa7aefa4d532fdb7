/*
 * Supplies the pages of one carousel section to a ViewPager, where each page is a data-bound
 * layout given the shared view model, the section position and its own page index, and the page
 * count comes from the view model for that section.
 */
package com.symelix.android.mvvm.collectionlandingpage.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter

import com.symelix.android.R
import com.symelix.android.databinding.CollectionLandingPageBinding2
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel

class CarouselPagerAdapter(private val viewModel: CollectionLandingViewModel, val position: Int) : PagerAdapter() {
    /**
     * instantiateItem returns the inflated root view itself as the page key, so an identity check
     * is enough here.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun destroyItem(container: ViewGroup, i: Int, obj: Any) {
        container.removeView(obj as LinearLayout)
    }

    override fun getCount() = viewModel.getSectionItemCount(position)

    override fun instantiateItem(container: ViewGroup, i: Int): Any {
        // Inflated without attaching because the addView call below adds it to the container
        // exactly once.
        val binding = DataBindingUtil.inflate<CollectionLandingPageBinding2>(LayoutInflater.from(container.context), R.layout.collection_carousel_adapter_lyt_kt, container, false)
        binding.viewModel=viewModel
        binding.position=position
        binding.pageNumber=i
        container.addView(binding.root)
        return binding.root
    }
}
