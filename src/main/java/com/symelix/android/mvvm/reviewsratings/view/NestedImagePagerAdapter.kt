/*
 * Supplies the pages of an inner image pager. Each page inflates a bound layout, shows one image
 * URL as its text, is added to the container in instantiateItem and is removed in destroyItem. The
 * page count comes from the constructor, not the list, so it can exceed the list size. Positions
 * are mapped back onto the list by modulo.
 */
package com.symelix.android.mvvm.reviewsratings.view

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.symelix.android.R
import com.symelix.android.databinding.TitleImageBinding
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewImageModel

class NestedImagePagerAdapter(
    private val images: ArrayList<ReviewImageModel>?,
    private val imageCount: Int
) : PagerAdapter() {

    override fun getCount(): Int {
        return imageCount
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(container.context),
            R.layout.sub_item_read_review_image_popup,
            container,
            false
        ) as TitleImageBinding
        // With 3 images, position 502 maps to 502 % 3 = 1. A null list divides by 1, so every
        // position maps to 0 and the page shows the literal text "null".
        val newPosition = position % (images?.size ?: 1)
        Log.d("quit", "nested viewpager position: $position and position%size == $newPosition")
        if (images?.get(newPosition) != null) {
            binding.text = images[newPosition].url
        } else {
            binding.text = "null"
        }
        container.addView(binding.root)
        return binding.root
    }
}
