/*
 * Models a booking-slots reply that Gson builds from JSON keys, and lets it travel between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the ten
 * fields in the same order with the same encoding, because a parcel holds no field names. Most
 * nullable fields are written as a 0/1 presence int followed by the value. subcity instead relies
 * on the string's own null handling.
 */
package com.symelix.android.mvvm.tah.bookingv2.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.tah.booking.model.network.AvailableDate
import com.symelix.android.mvvm.tah.booking.model.network.Status
import com.google.gson.annotations.SerializedName

/**
 * totalProducts, totalDays, subcity and the three flags are private, so only code inside this
 * class can read them.
 */
data class TAHSlotsResponse(
    @SerializedName("status")
    val status: Status?,
    @SerializedName("totalProducts")
    private val totalProducts: Int?,
    @SerializedName("total_days")
    private val totalDays: Int?,
    @SerializedName("products")
    val products: List<TAHProduct>?,
    @SerializedName("tah_time_slots")
    val tahTimeSlots: List<AvailableDate>?,
    @SerializedName("customer_info")
    val customerInfo: TAHCustomerInfo?,
    @SerializedName("otp_verification_required")
    private val otpVerificationRequired: Boolean?,
    @SerializedName("allow_add_date")
    private val allowAddDate: Boolean?,
    @SerializedName("subcity")
    private val subcity: String?,
    @SerializedName("try_at_store")
    private val tryAtStore: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TAHSlotsResponse> {
        override fun createFromParcel(parcel: Parcel): TAHSlotsResponse {
            // Reads in exactly the order writeToParcel writes. For example, a null status leaves a
            // single 0 int, so the next readInt is the totalProducts presence flag.
            return TAHSlotsResponse(
                parcel.readInt().let { if (it == 0) null else Status.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) ArrayList<TAHProduct>().apply {
                    // A list is stored as a presence flag, then its size, then each element. A
                    // present but empty list reads count 0 and comes back as an empty list, not
                    // null.
                    val count = parcel.readInt()
                    for (i in 0 until count) {
                        val value: TAHProduct = TAHProduct.CREATOR.createFromParcel(parcel)
                        add(value)
                    }
                } else null,
                if (parcel.readInt() != 0) ArrayList<AvailableDate>().apply {
                    val count = parcel.readInt()
                    for (i in 0 until count) {
                        val value: AvailableDate = AvailableDate.CREATOR.createFromParcel(parcel)
                        add(value)
                    }
                } else null,
                if (parcel.readInt() == 0) null else TAHCustomerInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * The platform uses this to size typed arrays when unparcelling, and every entry starts as
         * null.
         */
        override fun newArray(size: Int): Array<TAHSlotsResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val source = this
        // Writes presence int 1 and then the nested object's own encoding, or a lone 0 for null.
        // The reader matches this through the let on its first argument.
        if (source.status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            source.status.writeToParcel(parcel, flags)
        }
        if (source.totalProducts == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(source.totalProducts)
        }
        if (source.totalDays == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(source.totalDays)
        }
        if (source.products == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many elements to consume.
            parcel.writeInt(source.products.size)
            source.products.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        if (source.tahTimeSlots == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(source.tahTimeSlots.size)
            source.tahTimeSlots.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        if (source.customerInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            source.customerInfo.writeToParcel(parcel, flags)
        }
        // A boolean takes two ints: presence, then 1 for true or 0 for false. This keeps null,
        // false and true distinct after a round trip.
        if (source.otpVerificationRequired == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (source.otpVerificationRequired == true) 1 else 0)
        }
        if (source.allowAddDate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (source.allowAddDate == true) 1 else 0)
        }
        // There is no presence int here because writeString records null itself, and the reader
        // matches it with readString.
        parcel.writeString(source.subcity)
        if (source.tryAtStore == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (source.tryAtStore == true) 1 else 0)
        }
    }
}
