/*
 * Shows one category's banner images as ViewPager pages, taking the count, titles and image URLs
 * from the view model by categoryIndex and page position. instantiateItem inflates a data-bound
 * page, adds it to the container and returns that page's root view as the page key.
 * isViewFromObject and destroyItem both rely on that key being the view itself.
 */
package com.symelix.android.mvvm.shaya.view.adapter.landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ShayaImageBinding
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class BannerPagerAdapter(
    private val viewModel: ShayaLandingViewModel,
    private val categoryIndex: Int
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key from instantiateItem is the page's own root view, so a view matches only the key
        // it was returned as.
        return view == `object`
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return viewModel.getBannerName(categoryIndex, position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ShayaImageBinding>(
            LayoutInflater.from(
                container.context
            ),
            R.layout.item_shaya_banner_sub, container, false
        )
        // The layout is inflated with attachToParent false, and PagerAdapter expects
        // instantiateItem to add the page to the container itself, so it is added here.
        container.addView(binding.root)
        binding.viewModel = viewModel
        // The count variable receives the category index and index receives the page position, so
        // the layout's bindings can call back into the view model with both values.
        binding.count = categoryIndex
        binding.index = position
        AppUtils.loadImage(binding.image, viewModel.getBannerUrl(categoryIndex, position), true)
        return binding.root
    }

    override fun getCount(): Int {
        return viewModel.getBannerCount(categoryIndex)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem returns binding.root as the key for every page.
        container.removeView(`object` as View)
    }
}
