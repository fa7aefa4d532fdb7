/*
 * Pages the review section for a ViewPager, with the page count taken from the view model's review
 * count. Each page inflates a review item, binds the view model and its own page index so the
 * layout can pick its review, and adds itself to the container. The returned root view is the page
 * key, which isViewFromObject matches by identity.
 */
package com.symelix.android.mvvm.tah.landing.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.symelix.android.R
import com.symelix.android.databinding.LandingSectionBinding
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

class ReviewPagerAdapter(private val viewModel: TahLandingViewModel) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        val binding: LandingSectionBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_tah_review_pager_item,
            container,
            false
        )
        binding.setLandingViewModel(viewModel)
        binding.setSectionIndex(position)
        // The page has to be added to the container here; destroyItem later removes the same view.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the inflated root, so this cast holds only while the item layout's root is a
        // LinearLayout.
        container.removeView(`object` as LinearLayout)
    }

    override fun getCount() = viewModel.getReviewCount()

}
