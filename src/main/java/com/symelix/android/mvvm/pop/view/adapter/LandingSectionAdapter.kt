/*
 * Builds the landing page as one list of widgets whose order and count come from the view model.
 * Each position's widget type string is turned into a layout resource id, which doubles as the
 * view type. onCreateViewHolder inflates that layout and wraps it in BaseItemViewHolder, and
 * binding passes the view model and the position on to the holder.
 */
package com.symelix.android.mvvm.pop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.pop.view.viewholder.BaseItemViewHolder
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

class LandingSectionAdapter(
    private val viewModel: CLPopLandingViewModel,
) : RecyclerView.Adapter<BaseItemViewHolder>() {

    private fun inflateHolder(parent: ViewGroup, @LayoutRes res: Int): BaseItemViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return BaseItemViewHolder.create(DataBindingUtil.inflate(inflater, res, parent, false))
    }

    // The view type is the layout resource to inflate
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder =
        inflateHolder(parent, viewType)

    /**
     * Example: if getWidgetType(3) returns "faqs", position 3 inflates cl_landing_faq_layout. Any
     * string not listed here falls back to empty_layout. Positions that map to the same layout
     * share one pool of recycled holders.
     */
    override fun getItemViewType(position: Int): Int =
        when (viewModel.getWidgetType(position)) {
            "overview" -> R.layout.cl_landing_overview_layout
            "how_it_works" -> R.layout.cl_landing_how_it_works_layout
            "calculate_pop" -> R.layout.cl_landing_calculate_layout
            "faq_header" -> R.layout.cl_landing_faq_header_lyt
            "faqs" -> R.layout.cl_landing_faq_layout
            "callback_section" -> R.layout.cl_landing_callback_lyt
            "why_cl_pop" -> R.layout.cl_landing_why_cl_pop_layout
            "tooltip" -> R.layout.cl_landing_tooltip_layout
            else -> R.layout.empty_layout
        }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun getItemCount(): Int = viewModel.getWidgetCount()

    companion object {
        const val maxItems = 8
    }
}
