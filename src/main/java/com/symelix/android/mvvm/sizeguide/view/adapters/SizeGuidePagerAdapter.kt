/*
 * Pages through the size guide's sizers, one page per sizer. The count and the titles come from
 * the view model by index. Each page is a SizeGuideFragment given its position, the sizeGuider
 * data, the gender and the SKU.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideFragment
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class SizeGuidePagerAdapter(fm: FragmentManager, private val viewModel: SizeGuideViewModel) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int = viewModel.getSizerCount()
    override fun getItem(position: Int): Fragment {
        return SizeGuideFragment.newInstance(position,
                viewModel.sizeGuideModel.sizer.sizeGuider,
                viewModel.gender, viewModel.sku)
    }
    override fun getPageTitle(position: Int) = viewModel.getSizerTitle(position)
}
