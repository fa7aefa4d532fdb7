/*
 * Shows the entries of one FilterParentData as ViewPager pages. Each page gets its own data-bound
 * view, loads the entry's image and forwards taps to onClickCarousel with the page index and the
 * entry cast to CarouselBannerModel. The constructor's position is the parent's index and differs
 * from the page index passed to each adapter method.
 */
package com.symelix.android.mvvm.filter.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.symelix.android.R
import com.symelix.android.databinding.FilterItemBinding4
import com.symelix.android.mvvm.filter.model.CarouselBannerModel
import com.symelix.android.mvvm.filter.model.FilterParentData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel
import com.symelix.android.mvvm.util.AppUtils

class CarouselBannerAdapter(
    private val viewModel: SideMenuViewModel,
    private val position: Int,
    private val context: Activity,
    private val data: FilterParentData,
    private val onClickCarousel: (Int, CarouselBannerModel?) -> Unit
) : PagerAdapter() {
    /**
     * A null list yields zero pages rather than an error.
     */
    override fun getCount(): Int = data.list?.size ?: 0

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page root view as its key object, so a view matches its key
        // only when both are the same instance.
        return view === obj
    }

    // Removes the page view from the container
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: FilterItemBinding4 = DataBindingUtil.inflate(
            LayoutInflater.from(container.context),
            R.layout.item_carousel_menu, container, false
        )
        container.addView(binding.root)
        binding.viewModel = viewModel
        // this.position is the parent index from the constructor. The unqualified position below
        // is the page index, which shadows it.
        binding.filterIndex = this.position
        binding.sortIndex = position
        AppUtils.loadImage(
            binding.ivIcon,
            (data.list?.get(position) as? CarouselBannerModel)?.displayImage,
            false
        )
        bindClickListener(binding, position)
        return binding.root
    }

    /**
     * Bind Click Listener for the banner image
     */
    private fun bindClickListener(binding: FilterItemBinding4, position: Int) {
        // On Carousel Banner Click
        binding.ivIcon.setOnClickListener {
            // The list is read again when the tap happens, not when the page is bound. An entry of
            // another type reaches the callback as null.
            onClickCarousel.invoke(
                position,
                data.list?.get(position) as? CarouselBannerModel
            )
        }
    }
}
