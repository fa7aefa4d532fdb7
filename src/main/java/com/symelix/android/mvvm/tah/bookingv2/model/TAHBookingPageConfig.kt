/*
 * Holds the text and FAQ entries of a booking page, read from JSON where each @SerializedName key
 * fills one field, and lets the object travel between Android components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and the CREATOR companion reads them
 * back in exactly that order to rebuild the instance. Both sides must change together whenever a
 * field is added, removed or moved. Every field is nullable: strings go through Parcel's
 * null-aware string calls, and the FAQ list carries its own presence marker.
 */
package com.symelix.android.mvvm.tah.bookingv2.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.newpd.model.uimodel.FaqQuestion
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class TAHBookingPageConfig(

    @SerializedName("header_pincode_placeholder")
    var headerPincodePlaceholder: String?,

    @SerializedName("header_label_call")
    var header_label_call: String?,

    @SerializedName("cs_number")
    var cs_number: String?,

    @SerializedName("title")
    var title: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("label_select_date")
    var label_select_date: String?,

    @SerializedName("label_select_time")
    var label_select_time: String?,

    @SerializedName("label_available_designs")
    var label_available_designs: String?,

    @SerializedName("available_design_placeholder")
    var available_design_placeholder: String?,

    @SerializedName("label_faq")
    var label_faq: String?,

    @SerializedName("label_faq_description")
    var label_faq_description: String?,

    @SerializedName("btn_label_proceed")
    var btn_label_proceed: String?,

    @SerializedName("error_select_time_slot")
    var error_select_time_slot: String?,

    @SerializedName("faqs")
    var faqs: List<FaqQuestion>?,

    @SerializedName("title_remove_item_dialog")
    var title_remove_item_dialog: String?,

    @SerializedName("message_remove_item_dialog")
    var message_remove_item_dialog: String?,

    @SerializedName("cta_remove_item_dialog")
    var cta_remove_item_dialog: String?

) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor or other special object that needs
     * flagging.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written strictly in constructor order because createFromParcel reads by position,
     * not by name, so a swapped pair of writes would silently put one label's text into another.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerPincodePlaceholder)
        parcel.writeString(header_label_call)
        parcel.writeString(cs_number)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(label_select_date)
        parcel.writeString(label_select_time)
        parcel.writeString(label_available_designs)
        parcel.writeString(available_design_placeholder)
        parcel.writeString(label_faq)
        parcel.writeString(label_faq_description)
        parcel.writeString(btn_label_proceed)
        parcel.writeString(error_select_time_slot)
        // A presence flag precedes the list size and its items
        val faqs = this.faqs
        if (faqs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two FAQs write 1, 2, then both entries; an empty list writes 1, 0 and comes
            // back as an empty list rather than null.
            parcel.writeInt(faqs.size)
            faqs.forEach {
                // Each FAQ writes its own data inline, so the reader must consume exactly one
                // FaqQuestion per counted entry to stay aligned.
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title_remove_item_dialog)
        parcel.writeString(message_remove_item_dialog)
        parcel.writeString(cta_remove_item_dialog)
    }

    companion object CREATOR : Parcelable.Creator<TAHBookingPageConfig> {
        override fun createFromParcel(source: Parcel): TAHBookingPageConfig {
            val headerPincodePlaceholder = source.readString()
            val headerLabelCall = source.readString()
            val cs_number = source.readString()
            val title = source.readString()
            val description = source.readString()
            val labelSelectDate = source.readString()
            val labelSelectTime = source.readString()
            val labelAvailableDesigns = source.readString()
            val available_design_placeholder = source.readString()
            val labelFaq = source.readString()
            val labelFaqDescription = source.readString()
            val btnLabelProceed = source.readString()
            val errorSelectTimeSlot = source.readString()
            // Any nonzero value counts as present, matching the 1 written for a non-null list.
            val listExists = source.readInt() != 0
            var faqs: ArrayList<FaqQuestion>? = null
            if (listExists) {
                val size = source.readInt()
                faqs = ArrayList<FaqQuestion>(size)
                repeat(size) {
                    // parcelableCreator looks up FaqQuestion's CREATOR at runtime, and each call
                    // advances the parcel past one entry, so the loop must run exactly size times
                    // before the trailing dialog strings are read.
                    faqs.add(parcelableCreator<FaqQuestion>().createFromParcel(source))
                }
            }
            // These three reads come after the list, mirroring their position after faqs in
            // writeToParcel.
            val titleRemoveItemDialog = source.readString()
            val messageRemoveItemDialog = source.readString()
            val ctaRemoveItemDialog = source.readString()

            return TAHBookingPageConfig(
                headerPincodePlaceholder,
                headerLabelCall,
                cs_number,
                title,
                description,
                labelSelectDate,
                labelSelectTime,
                labelAvailableDesigns,
                available_design_placeholder,
                labelFaq,
                labelFaqDescription,
                btnLabelProceed,
                errorSelectTimeSlot,
                faqs,
                titleRemoveItemDialog,
                messageRemoveItemDialog,
                ctaRemoveItemDialog
            )
        }

        override fun newArray(size: Int): Array<TAHBookingPageConfig?> {
            return arrayOfNulls(size)
        }
    }
}
