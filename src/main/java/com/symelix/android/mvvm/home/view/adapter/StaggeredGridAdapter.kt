/*
 * Lays out staggered grid cells in a RecyclerView. Each cell is bound with its model, the
 * listener, the span count and its own position. Its image then gets a scaled height and weight,
 * and its container gets a top margin chosen by position. Holders are reused across positions, so
 * the margin is set on every bind rather than once.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.StaggeredGridBinding
import com.symelix.android.mvvm.home.models.StaggeredGridModel
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.bindingadapter.setTopMarginDp

class StaggeredGridAdapter(private val listener: HomeViewListener?, private val spanCount: Int,
                           private val itemList: ArrayList<StaggeredGridModel>?) : RecyclerView.Adapter<StaggeredGridAdapter.StaggeredViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaggeredViewHolder {
        val itemBinding: StaggeredGridBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_home_staggered_child_item_view, parent, false)
        return StaggeredViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: StaggeredViewHolder, position: Int) {
        itemList?.let {
            holder.bind(listener, spanCount, it[position])
        }
    }

    override fun getItemCount(): Int = itemList?.size ?: 0

    class StaggeredViewHolder(private var itemViewBinding: StaggeredGridBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {

        /**
         * Read once at construction, before any bind changes it, so a holder given the 20dp margin
         * at position 0 or 2 can return to the inflated value when reused elsewhere; null if the
         * container's params carry no margins.
         */
        private val defaultTopMargin: Int? = (itemViewBinding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin

        fun bind(listener: HomeViewListener?, spanCount: Int, model: StaggeredGridModel?) {
            itemViewBinding.staggeredModel = model
            itemViewBinding.homeView = listener
            itemViewBinding.spanCount = spanCount
            itemViewBinding.itemIndex=absoluteAdapterPosition

            applyWeight(124F)
        }

        private fun applyWeight(maxVal: Float?) {
            // With 124 and an AppConstants.scrollPosition of 360, computeWeight gives 124 / 320 ×
            // 360 = 139.5, truncated to 139; a null maxVal yields null and leaves the image params
            // as they are.
            val weight = computeWeight(maxVal)

            // Only positions 0 and 2 get the 20dp top margin. Other positions get back the
            // margin the layout was inflated with.
            if (absoluteAdapterPosition == 0 || absoluteAdapterPosition == 2){
            itemViewBinding.container.setTopMarginDp(20f)
            } else {
                val lp = itemViewBinding.container.layoutParams as? ViewGroup.MarginLayoutParams
                if (lp != null && defaultTopMargin != null) {
                    lp.topMargin = defaultTopMargin
                    itemViewBinding.container.layoutParams = lp
                }
            }

            // The hard cast needs the image view's parent to be a LinearLayout; the same integer
            // is then used as both the pixel height and the layout weight.
            val param: LinearLayout.LayoutParams = itemViewBinding.imageView.layoutParams as LinearLayout.LayoutParams
            weight?.let {
                param.height = it
                param.weight = it.toFloat()
            }
            // Assigning the params back makes the view request a new layout, so the new height
            // takes effect.
            itemViewBinding.imageView.layoutParams = param
        }

        // Scales a size given for a 320-unit wide layout to the current width.
        private fun computeWeight(maxVal: Float?): Int? = maxVal?.div(320)?.times(
            AppConstants.scrollPosition)?.toInt()
    }
}
