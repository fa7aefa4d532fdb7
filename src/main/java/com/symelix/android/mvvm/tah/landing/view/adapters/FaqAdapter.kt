/*
 * Lists the FAQ entries held in FaqViewModel.faqModel and adds one footer row after them.
 * getItemCount adds one to the data size, and getItemViewType marks the index equal to that size
 * as the footer. onCreateViewHolder picks the layout for each type and passes the type on to
 * FaqItemViewHolder.create. Binding hands the whole view model and the position to the holder.
 */
package com.symelix.android.mvvm.tah.landing.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.tah.landing.view.viewholders.faq.FaqItemViewHolder
import com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel

class FaqAdapter(
    private val viewModel: FaqViewModel,
) : RecyclerView.Adapter<FaqItemViewHolder>() {

    /**
     * Heading and unknown types share the top layout, but getItemViewType here only ever returns
     * the data or footer type.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_ERROR -> createViewHolder(
            viewGroup,
            R.layout.trouble_finding_what_you_want_layout,
            viewType
        )
        VIEW_TYPE_DATA -> createViewHolder(viewGroup, R.layout.layout_faq_item, viewType)
        VIEW_TYPE_HEADING -> createViewHolder(
            viewGroup,
            R.layout.faq_fragment_top_layout,
            viewType
        )
        else -> createViewHolder(viewGroup, R.layout.faq_fragment_top_layout, viewType)
    }

    private fun createViewHolder(
        group: ViewGroup, layoutId: Int,
        viewType: Int
    ): FaqItemViewHolder {
        val layoutInflater = LayoutInflater.from(group.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            layoutInflater, layoutId,
            group, false
        )
        // The view type is passed along with the binding so that create can choose a holder suited
        // to that layout.
        return FaqItemViewHolder.create(binding, viewType)
    }

    override fun onBindViewHolder(holder: FaqItemViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    // The row after the last FAQ entry is the "trouble finding" footer
    override fun getItemViewType(position: Int) = when (position) {
        viewModel.faqModel.value!!.data?.size -> VIEW_TYPE_ERROR
        else -> VIEW_TYPE_DATA
    }

    /**
     * For example, 5 entries give 6 rows: indices 0 to 4 are data and 5 is the footer. A null
     * model or null data gives 0 rows, so no footer is shown either.
     */
    override fun getItemCount() = viewModel.faqModel.value?.data?.let { it.size + 1 } ?: 0

    companion object {
        const val VIEW_TYPE_HEADING = 1
        const val VIEW_TYPE_DATA = 0
        const val VIEW_TYPE_ERROR = 2
    }

}
