/*
 * Pages through a list of image URLs for zooming, one product_zoom_image_view page per URL.
 * instantiateItem adds the bound root to the container and returns that root as the page key, so
 * isViewFromObject compares identity. The image view is tagged "image#" plus its position, for
 * example "image#2" on the third page.
 */
package com.symelix.android.mvvm.newpd.adapter.imageSlider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.symelix.android.R
import com.symelix.android.databinding.ImageZoomBinding

class ImageSliderPagerAdapter(private val imageUrls: ArrayList<String>?) : PagerAdapter() {

    override fun getCount(): Int {
        return imageUrls?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageViewBinding = DataBindingUtil.inflate<ImageZoomBinding>(
            LayoutInflater.from(container.context),
            R.layout.product_zoom_image_view,
            container,
            false
        )


        imageViewBinding.imageUrl = imageUrls?.get(position)


        container.addView(imageViewBinding.root)
        imageViewBinding.imageView.tag = "image#$position"
        return imageViewBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        container.removeView(`object` as ConstraintLayout)
    }
}
