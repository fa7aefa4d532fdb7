/*
 * Shows one landing widget's collections as a RecyclerView list. The row count and each row's data
 * come from the view model, keyed by widgetIndex and position. Holders are built from a
 * ShayaCardBinding.
 */
package com.symelix.android.mvvm.shaya.view.adapter.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ShayaCardBinding
import com.symelix.android.mvvm.shaya.view.view_holder.landing.ImageLandingViewHolder
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class CollectionsAdapter(private val viewModel: ShayaLandingViewModel, private val widgetIndex:Int) : RecyclerView.Adapter<ImageLandingViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // One layout serves every row, and its id is returned as the view type for
        // onCreateViewHolder to inflate.
        return R.layout.item_shaya_collection_sub_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageLandingViewHolder {
        val binding = DataBindingUtil.inflate<ShayaCardBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        // A holder created here is reused for any position, so bind must set every field it shows.
        return ImageLandingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageLandingViewHolder, position: Int) {
        holder.bind(viewModel, widgetIndex, position)
    }

    override fun getItemCount(): Int {
        // If the view model reports zero collections for this widget, the list shows no rows.
        return viewModel.getCollectionCount(widgetIndex)
    }

}
