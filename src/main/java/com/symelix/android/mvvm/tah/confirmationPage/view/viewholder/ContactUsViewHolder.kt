/*
 * Shows the contact-us section: a title and a nested list of contact options built by
 * ContactUsItemAdapter.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.viewholder

import com.symelix.android.databinding.ContactUsBinding2
import com.symelix.android.mvvm.tah.confirmationPage.model.ConfirmationPageViewType
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.ConfirmationAdapterListener
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.ContactUsItemAdapter
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.SectionViewHolder

class ContactUsViewHolder(
    private val binding: ContactUsBinding2,
    private val listener: ConfirmationAdapterListener
) :
    SectionViewHolder(binding.root) {
    override fun bind(viewType: ConfirmationPageViewType, position: Int) {
        val tahViewType = viewType as? ConfirmationPageViewType.ContactUsSection
        // A wrong subtype or a missing model leaves the views as they were last bound.
        tahViewType?.tahContactUsSectionModel?.let {

            binding.titleText.text = it.title
            // The page listener is passed down so that taps on individual contact rows reach it.
            val adapter = ContactUsItemAdapter(it.tahContactUsItemModel, listener)
            binding.recyclerView.adapter = adapter
        }
    }

}
