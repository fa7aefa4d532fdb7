/*
 * Binds one category tile by sizing its image from a base of 72 and handing the presenter, item,
 * position and selected index to data-binding variables, so the layout expressions rather than
 * this class use them.
 */
package com.symelix.android.mvvm.home.view

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.CategoryItemBinding
import com.symelix.android.mvvm.home.models.CategoryItem
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.util.AppUtils

class CategoryItemViewHolder(private val binding: CategoryItemBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bindCategory(presenter: HomeViewListener?, item: CategoryItem, pos: Int, selectedIndex: Int) {
        binding.image.layoutParams.width = AppUtils.scaleToScreenSize(72)
        // Width comes from scaleToScreenSize and height from scaleToScreenWidth, so the image is
        // square only when both helpers return the same value for 72.
        binding.image.layoutParams.height = AppUtils.scaleToScreenWidth(72)
        binding.presenter = presenter
        binding.position = pos
        binding.selectedIndex = selectedIndex
        binding.item = item
    }
}
