/*
 * Shows the booking confirmation page as a RecyclerView of mixed sections, each a subtype of
 * ConfirmationPageViewType. getItemViewType maps each section's subtype to a layout resource ID.
 * RecyclerView passes that same ID back as viewType to onCreateViewHolder, where it picks both the
 * layout to inflate and the SectionViewHolder subclass to build. onBindViewHolder then gives the
 * section to that holder's bind. A null section list counts as zero items. setSections only
 * replaces the reference and calls no notify method, so the caller has to trigger a refresh
 * afterwards.
 */
package com.symelix.android.mvvm.tah.confirmationPage.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.AppointmentBinding
import com.symelix.android.databinding.TopTitleSectionBinding2
import com.symelix.android.databinding.BookingInfoBinding
import com.symelix.android.databinding.ContactUsBinding2
import com.symelix.android.mvvm.tah.confirmationPage.model.ConfirmationPageViewType
import com.symelix.android.mvvm.tah.confirmationPage.view.viewholder.AppointmentForViewHolder
import com.symelix.android.mvvm.tah.confirmationPage.view.viewholder.BookingInfoViewHolder
import com.symelix.android.mvvm.tah.confirmationPage.view.viewholder.ContactUsViewHolder
import com.symelix.android.mvvm.tah.confirmationPage.view.viewholder.EmptyViewHolder
import com.symelix.android.mvvm.tah.confirmationPage.view.viewholder.TopTitleViewHolder

class ConfirmationPageAdapter(
    private var sections: ArrayList<ConfirmationPageViewType>?,
    private val listener: ConfirmationAdapterListener
) :
    RecyclerView.Adapter<SectionViewHolder>() {

    /**
     * Layout IDs double as view-type keys, so each branch here needs a matching branch in
     * createViewHolder. A null list, a null entry or an unlisted subtype falls through to
     * empty_layout. For example, a ContactUsSection at position 3 returns
     * layout_item_tah_contact_us.
     */
    override fun getItemViewType(position: Int): Int =
        when (sections?.get(position)) {
            is ConfirmationPageViewType.TopTitleSection -> R.layout.layout_item_booking_confirmation
            is ConfirmationPageViewType.BookingInfoSection -> R.layout.layout_item_booking_details
            is ConfirmationPageViewType.AppointmentForSection -> R.layout.layout_item_appointment_for
            is ConfirmationPageViewType.ContactUsSection -> R.layout.layout_item_tah_contact_us
            else -> R.layout.empty_layout
        }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        // A null entry skips bind, so a recycled holder keeps whatever it showed last.
        sections?.get(position)?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder =
        createViewHolder(viewType, parent)

    /**
     * Each branch casts the generated binding to the class its holder expects. The cast only holds
     * while the layout and binding class correspond; a mismatch throws ClassCastException when the
     * view is created.
     */
    private fun createViewHolder(viewType: Int, parent: ViewGroup): SectionViewHolder =
        when (viewType) {

            R.layout.layout_item_booking_details -> BookingInfoViewHolder(
                inflateBinding(
                    R.layout.layout_item_booking_details,
                    parent
                ) as BookingInfoBinding, listener
            )

            R.layout.layout_item_booking_confirmation -> TopTitleViewHolder(
                inflateBinding(
                    R.layout.layout_item_booking_confirmation,
                    parent
                ) as TopTitleSectionBinding2, listener
            )

            R.layout.layout_item_appointment_for -> AppointmentForViewHolder(
                inflateBinding(
                    R.layout.layout_item_appointment_for,
                    parent
                ) as AppointmentBinding, listener
            )
            R.layout.layout_item_tah_contact_us -> ContactUsViewHolder(
                inflateBinding(
                    R.layout.layout_item_tah_contact_us,
                    parent
                )as ContactUsBinding2 ,
                listener
            )

            else -> {
                // Plain inflation is used here because the fallback holder takes a View rather
                // than a binding.
                EmptyViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.empty_layout, parent, false), listener
                )
            }
        }

    /**
     * The viewType parameter is a layout resource ID. attachToRoot is false because RecyclerView
     * attaches item views itself.
     */
    private fun inflateBinding(viewType: Int, parent: ViewGroup): ViewDataBinding {

        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), viewType,
            parent,
            false
        )
    }

    override fun getItemCount(): Int {

        return sections?.size ?: 0
    }

    fun setSections(sections: ArrayList<ConfirmationPageViewType>?) {
        this.sections = sections
    }

}
