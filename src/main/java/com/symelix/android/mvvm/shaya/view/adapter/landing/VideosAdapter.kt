/*
 * Shows one landing widget's video items in a RecyclerView. The count and content of each item
 * come from the view model, keyed by widgetIndex and position. Holders are built from a
 * ShayaImageBinding2.
 */
package com.symelix.android.mvvm.shaya.view.adapter.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ShayaImageBinding2
import com.symelix.android.mvvm.shaya.view.view_holder.landing.VideoLandingViewHolder
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class VideosAdapter(private val viewModel: ShayaLandingViewModel, private val widgetIndex:Int) : RecyclerView.Adapter<VideoLandingViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // A single layout is used for every item, and its id is returned as the view type for
        // onCreateViewHolder to inflate.
        return R.layout.item_shaya_videos_sub_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoLandingViewHolder {
        val binding = DataBindingUtil.inflate<ShayaImageBinding2>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return VideoLandingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoLandingViewHolder, position: Int) {
        // The holder is given the view model along with both indexes and fetches its own item data
        // from them.
        holder.bind(viewModel, widgetIndex, position)
    }

    override fun getItemCount(): Int {
        // This reads the generic getItemCount of the view model for this widget.
        return viewModel.getItemCount(widgetIndex)
    }

}
