/*
 * Pages the steps section for a ViewPager, with the page count taken from getStepCount. Each page
 * inflates a step item, binds the view model and its position, and loads a banner image. The root
 * view is added to the container and returned as the page key. isViewFromObject matches that key
 * by identity, and destroyItem removes it again.
 */
package com.symelix.android.mvvm.tah.landing.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.TahLandingBinding
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

class StepsPagerAdapter(private val viewModel: TahLandingViewModel) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        val binding: TahLandingBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_tah_steps_item,
            container,
            false
        )
        binding.setViewModel(viewModel)
        binding.setPosition(position)
        // The value returned by getStepName for this position is used as the image source for the
        // banner.
        val bannerUrl = viewModel.getStepName(position)
        AppUtils.loadImage(binding.bannerImage, bannerUrl, false)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This cast requires the step item layout's root to be a LinearLayout.
        container.removeView(`object` as LinearLayout)
    }

    override fun getCount() = viewModel.getStepCount()

}
