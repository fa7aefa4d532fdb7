/*
 * Builds the top-level landing list, where each position is a widget from the view model.
 * getItemViewType maps the widget's widgetType string to a layout id, and that id serves as the
 * view type. onCreateViewHolder inflates the layout with a generic binding and passes it to
 * LandingViewHolder.create. Binding hands the holder the view model and the position, so each
 * holder looks up its own widget data.
 */
package com.symelix.android.mvvm.shaya.view.adapter.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.shaya.model.landing.Widget
import com.symelix.android.mvvm.shaya.view.view_holder.landing.LandingViewHolder
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class WidgetAdapter(private val viewModel: ShayaLandingViewModel) : RecyclerView.Adapter<LandingViewHolder>() {

    companion object

    private fun inflateViewHolder(parent: ViewGroup, viewType: Int): LandingViewHolder {
        // The binding is inflated as a generic ViewDataBinding because the concrete binding class
        // depends on which layout viewType names.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return LandingViewHolder.create(
            binding
        )
    }

    /**
     * For example, widgetType "shaya_offers" gives item_shaya_offers. A null widget or an unlisted
     * type falls through to item_shaya_empty_widget, so unrecognised widgets still take up a row.
     */
    override fun getItemViewType(position: Int): Int {
        // The safe call yields null when there is no widget at this position, and null matches no
        // branch.
        when(getWidget(position)?.widgetType) {
            "shaya_banners" -> {
                return R.layout.item_shaya_banner
            }
            "shaya_grid" -> {
                return R.layout.item_shaya_grid
            }
            "shaya_all_categories" -> {
                return R.layout.item_shaya_all_categories
            }
            "shaya_circular_categories" -> {
                return R.layout.item_shaya_circular_categories
            }
            "shaya_collections" -> {
                return R.layout.item_shaya_collections
            }
            "shaya_offers" -> {
                return R.layout.item_shaya_offers
            }
            "shaya_videos" -> {
                return R.layout.item_shaya_videos
            }
        }
        return R.layout.item_shaya_empty_widget
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: LandingViewHolder, position: Int) {
        // Only the position is passed, so the holder reads its widget through the view model.
        holder.bind(viewModel, position)
    }

    private fun getWidget(position: Int): Widget? {
        return viewModel.getWidget(position)
    }

    override fun getItemCount(): Int {
        // The count includes widgets that render with the empty layout.
        return viewModel.getWidgetCount()
    }
}
