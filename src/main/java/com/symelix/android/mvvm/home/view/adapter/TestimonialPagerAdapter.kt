/*
 * Supplies testimonial pages to a ViewPager. Each page is inflated with data binding, bound to its
 * model, added to the container and returned as its own key, and isViewFromObject matches pages to
 * keys by identity. destroyItem removes that same view when the pager drops a page.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.symelix.android.R
import com.symelix.android.databinding.TestimonialBinding
import com.symelix.android.mvvm.home.models.TestimonialModel
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener

class TestimonialPagerAdapter(
    private val listener: HomeViewListener?,
    private val items: ArrayList<TestimonialModel>,
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the root returned by instantiateItem, so this cast needs the page layout's
        // root to be a ConstraintLayout.
        container.removeView(`object` as ConstraintLayout)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemBinding: TestimonialBinding = DataBindingUtil.inflate(
            LayoutInflater.from(container.context),
            R.layout.item_layout_testimonial_child,
            container,
            false
        )
        itemBinding.testimonial = items[position]
        container.addView(itemBinding.root)
        return itemBinding.root
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
