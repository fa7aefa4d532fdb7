/*
 * Shows the appointment-for section. The holder binds its model, fills a nested relation list, and
 * toggles between two layouts based on whether the appointment-for request was sent. It acts as
 * the ConfirmationViewHolderListener for its own RelationAdapter, so a relation tap comes back
 * through onItemSelected and goes on to the page listener as onOpenLink. The subtitle and header
 * click handlers are set on every bind, even when the section has no model.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import com.symelix.android.R
import com.symelix.android.databinding.AppointmentBinding
import com.symelix.android.mvvm.tah.confirmationPage.model.ConfirmationPageViewType
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.ConfirmationAdapterListener
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.RelationAdapter
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.SectionViewHolder

class AppointmentForViewHolder(
    private val binding: AppointmentBinding,
    private val listener: ConfirmationAdapterListener
) :
    SectionViewHolder(binding.root), ConfirmationViewHolderListener {
    override fun bind(viewType: ConfirmationPageViewType, position: Int) {
        // A wrong subtype or a null model skips the data binding below, but the click handlers
        // further down are still attached.
        val tahViewType = viewType as? ConfirmationPageViewType.AppointmentForSection
        tahViewType?.appointmentForSectionModel?.let {
            binding.appointmentModel = it
            // A new RelationAdapter is made on each bind. Passing this routes relation taps to
            // onItemSelected.
            binding.sectionRecycler.adapter = RelationAdapter(it.relationshipTagList, this)
            // A null flag counts as not sent, so contentLayout is shown and rootLayout is hidden.
            if (it.isAppointmentForSent == true){
                binding.contentLayout.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
            }else{
                binding.contentLayout.visibility = View.VISIBLE
                binding.rootLayout.visibility = View.GONE
            }


        }
        // The highlight style and the visible relation list stay on this holder after the tap;
        // bind does not reset either one.
        binding.subtitleText.setOnClickListener {
            binding.subtitleText.apply {
                this.setBackgroundResource(R.drawable.bg_gradient_with_corner)
                this.setTextColor(ContextCompat.getColor(context, R.color.white))
            }

            binding.sectionRecycler.visibility = View.VISIBLE
        }


        binding.headerText.setOnClickListener {
            // The header's displayed text is passed as the link to open.
            listener.onOpenLink(binding.headerText.text.toString())

        }


    }

    override fun onItemSelected(s: String?) {
        // A null relation is sent on as an empty string.
        listener.onOpenLink(s ?: "")
    }
}
