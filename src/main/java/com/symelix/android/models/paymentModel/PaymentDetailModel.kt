/*
 * Carries payment details (an id, an optional method, gateway and return URLs, a flag, a message,
 * form fields and nested request details) across Android components through a Parcel.
 * writeToParcel and the Parcel constructor must handle fields in the same order: six scalar
 * values, then the map's size and its key/value pairs, then the nested PaymentRequestDetails. The
 * nested object is written by its own writeToParcel and read back through its CREATOR. Android
 * rebuilds instances through the CREATOR companion.
 */
package com.symelix.android.models.paymentModel

import android.os.Parcel
import android.os.Parcelable

class PaymentDetailModel(
        private val hash_id: String,
        private val payment_method: String?,
        private val gateway_url: String,
        private val return_url: String,
        private val edd_change: Boolean,
        private val message: String,
        private val payment_form_data: HashMap<String, String>,
        private val requestDetails: PaymentRequestDetails
) : Parcelable {

    fun getHashId(): String {
        return hash_id
    }

    fun getGatewayUrl(): String {
        return gateway_url
    }

    fun getReturnUrl(): String {
        return return_url
    }

    fun getPaymentFormData(): HashMap<String, String> {
        return payment_form_data
    }

    fun getRequestDetails(): PaymentRequestDetails {
        return requestDetails
    }

    /**
     * The non-null strings are read with !!, so a parcel that holds null in any of those slots
     * throws NullPointerException here; payment_method is the only string allowed to come back
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            hashMapOf<String, String>().apply {
                // The size written by writeToParcel tells how many pairs follow, e.g. 2 means four
                // more strings, read as key, value, key, value.
                val size = parcel.readInt()
                repeat(size) {
                    // A null key or value is turned into an empty string, so a pair written with a
                    // null value comes back with "" as its value.
                    put(parcel.readString().orEmpty(), parcel.readString().orEmpty())
                }
            },
            PaymentRequestDetails.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash_id)
        parcel.writeString(payment_method)
        parcel.writeString(gateway_url)
        parcel.writeString(return_url)
        // The Boolean travels as an int, and the constructor reads any non-zero value as true.
        parcel.writeInt(if (edd_change) 1 else 0)
        parcel.writeString(message)
        parcel.writeInt(payment_form_data.size)
        payment_form_data.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        // The nested details come last, so the constructor can hand the rest of the parcel
        // straight to PaymentRequestDetails.CREATOR.
        requestDetails.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up the creator of a Parcelable class by
     * that field name.
     */
    companion object CREATOR : Parcelable.Creator<PaymentDetailModel> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailModel {
            return PaymentDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
