/*
 * Lists the FAQ entries of one landing-page section, and each entry holds its own nested list of
 * questions. Every bind builds a fresh FaqQuestionnaireAdapter keyed by section and entry. If the
 * entry matches the view model's selectedWidget, the bind also schedules a delayed log event and a
 * scroll of the inner list.
 */
package com.symelix.android.mvvm.pop.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.PopListBinding5
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

class FaqMainAdapter(
    private val viewModel: CLPopLandingViewModel,
    private val sectionIndex: Int,
) : RecyclerView.Adapter<FaqMainAdapter.FaqMainViewHolder>() {

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder at the position it was created for. onCreateViewHolder ignores the value because all
     * rows share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = FaqMainViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.cl_landing_faq_main_lyt,
            viewGroup,
            false
        ) as PopListBinding5,
        viewModel,
        sectionIndex
    )

    override fun getItemCount(): Int {
        return viewModel.getFaqCount(sectionIndex)
    }

    override fun onBindViewHolder(holder: FaqMainViewHolder, position: Int) {
        holder.bind()
    }

    class FaqMainViewHolder(
        private val binding: PopListBinding5,
        private val viewModel: CLPopLandingViewModel,
        private val sectionIndex: Int,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.adapter = FaqQuestionnaireAdapter(viewModel, sectionIndex, adapterPosition)
            binding.position = adapterPosition
            binding.total = sectionIndex
            binding.viewModel = viewModel
            // Example: selectedWidget 2 matches only row 2. Five seconds later the posted runnable
            // logs the event and scrolls that row's inner list to index 2, reusing the same value
            // as an inner position.
            if (viewModel.selectedWidget == adapterPosition) {
                AppUtils.mainHandler.postDelayed({
                    com.symelix.android.mvvm.util.AppUtils.ignoreTrackingEventAlt(
                        "check",
                        "faqSelectedPosition==" + adapterPosition
                    )
                    binding.list.scrollToPosition(viewModel.selectedWidget)
                }, 5000)
            }
        }
    }
}
