/*
 * Builds and defines the row holders of the FAQ list: create picks a concrete holder from the
 * adapter's view type and casts the inflated binding to the type that holder needs, then bind
 * gives the row the shared FaqViewModel and its position.
 */
package com.symelix.android.mvvm.tah.landing.view.viewholders.faq

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.databinding.ImageTextViewBinding
import com.symelix.android.databinding.LandingHeaderBinding
import com.symelix.android.databinding.TahLandingBinding2
import com.symelix.android.mvvm.tah.landing.view.adapters.FaqAdapter
import com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel

abstract class FaqItemViewHolder(itemViewBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(itemViewBinding.root) {

    abstract fun bind(viewModel: FaqViewModel, itemPosition: Int)

    companion object {
        // The binding must match the view type, or the cast throws ClassCastException; any
        // unlisted view type falls through to the placeholder.
        fun create(itemViewBinding: ViewDataBinding, viewType: Int): FaqItemViewHolder {
            return when (viewType) {
                FaqAdapter.VIEW_TYPE_DATA -> {
                    QuestionViewHolder(itemViewBinding as LandingHeaderBinding)
                }
                FaqAdapter.VIEW_TYPE_ERROR -> {
                    AnswerViewHolder(itemViewBinding as TahLandingBinding2)
                }
                else -> PlaceholderViewHolder(itemViewBinding as ImageTextViewBinding)
            }
        }
    }
}
