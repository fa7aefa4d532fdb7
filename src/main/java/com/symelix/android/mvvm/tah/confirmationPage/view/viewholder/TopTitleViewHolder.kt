/*
 * Shows the top title section by handing its model to the layout's data binding.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.viewholder

import com.symelix.android.databinding.TopTitleSectionBinding2
import com.symelix.android.mvvm.tah.confirmationPage.model.ConfirmationPageViewType
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.ConfirmationAdapterListener
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.SectionViewHolder

class TopTitleViewHolder(
    private val binding: TopTitleSectionBinding2,
    private val listener: ConfirmationAdapterListener
) :
    SectionViewHolder(binding.root) {
    override fun bind(viewType: ConfirmationPageViewType, position: Int) {
        // A wrong subtype or a null model skips the assignment, so the binding keeps its last
        // value.
        val tahViewType = viewType as? ConfirmationPageViewType.TopTitleSection
        tahViewType?.topTitleSectionModel?.let {

            binding.topTitle = it
        }
    }

}
