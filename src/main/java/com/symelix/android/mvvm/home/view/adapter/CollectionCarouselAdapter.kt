/*
 * Renders a list of CollectionCarouselListModel as carousel cards inflated from
 * item_home_collections_child_lyt. Each holder writes the model, the listener, the column count
 * (as selectedIndex) and its own adapter position into the binding. It then sets the card margins
 * and scales the image from a fixed base width. The outer two cards at each end get 16dp margins,
 * inner sides get 5.5dp, and the image height comes from 178 scaled by AppConstants.scrollPosition
 * over 320.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.CollectionCarouselBinding
import com.symelix.android.mvvm.home.models.CollectionCarouselListModel
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.util.bindingadapter.setEndMarginDp
import com.symelix.android.mvvm.util.bindingadapter.setStartMarginDp

class CollectionCarouselAdapter(
    private val listener: HomeViewListener?,
    private val columnCount: Int,
    private val models: ArrayList<CollectionCarouselListModel>?
) :
    RecyclerView.Adapter<CollectionCarouselAdapter.CollectionCarouselViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CollectionCarouselViewHolder {
        val inflate = DataBindingUtil.inflate<CollectionCarouselBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_home_collections_child_lyt, parent, false
        )
        return CollectionCarouselViewHolder(
            (inflate)
        )
    }

    override fun onBindViewHolder(holder: CollectionCarouselViewHolder, position: Int) {
        models?.apply {
            // The full list is passed along so the holder can compare its position with the list
            // size when setting margins.
            holder.bind(listener, columnCount, this[position], this)
        }
    }

    override fun getItemCount(): Int {
        return models?.size ?: 0
    }

    class CollectionCarouselViewHolder(private var itemViewBinding: CollectionCarouselBinding) :
        RecyclerView.ViewHolder(
            itemViewBinding.root
        ) {

        fun bind(
            listener: HomeViewListener?,
            columnCount: Int,
            model: CollectionCarouselListModel?,
            models: ArrayList<CollectionCarouselListModel>?
        ) {
            itemViewBinding.collectionModel = model
            itemViewBinding.clickHandler = listener
            itemViewBinding.selectedIndex = columnCount
            // The position is read at bind time and stored into the binding for the layout to use.
            itemViewBinding.position = absoluteAdapterPosition
            // An empty list skips the margin and image sizing work.
            if (models?.isEmpty() == true) {
                return
            }
            applyLayout(178f, models!!.size)
        }

        private fun applyLayout(imgWidth: Float?, collectionSize: Int) {
            // With 5 cards, positions 0 and 1 get a 16dp start margin, positions 3 and 4 get a
            // 16dp end margin, and position 2 gets 5.5dp on both sides. With 2 cards, both get
            // 16dp on both sides.
            if (absoluteAdapterPosition == 0 || absoluteAdapterPosition == 1) {
                itemViewBinding.rootLayout.setStartMarginDp(16f)
            } else {
                itemViewBinding.rootLayout.setStartMarginDp(5.5f)
            }
            if (absoluteAdapterPosition == collectionSize - 1 || absoluteAdapterPosition == collectionSize - 2) {
                itemViewBinding.rootLayout.setEndMarginDp(16f)
            } else {
                itemViewBinding.rootLayout.setEndMarginDp(5.5f)
            }

            // If scrollPosition were 360, then 178 / 320 * 360 = 200.25. The height becomes 200 px
            // and the weight 200.25. The result is null only for a null input.
            val scalledValue = scaleValue(imgWidth)
            val layoutParams =
                itemViewBinding.imageView.layoutParams as LinearLayout.LayoutParams
            scalledValue?.let {
                layoutParams.height = it.toInt()
                layoutParams.weight = it
            }

            // The params are assigned back so the view lays itself out again with the new height
            // and weight.
            itemViewBinding.imageView.layoutParams = layoutParams

        }

        // Scales a value given for a 320 base width by AppConstants.scrollPosition
        private fun scaleValue(value: Float?) =
            value?.div(320)?.times(AppConstants.scrollPosition)


    }
}
