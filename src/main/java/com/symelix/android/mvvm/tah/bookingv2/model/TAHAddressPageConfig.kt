/*
 * Carries the address form's two address lines and ten input hints, filled from JSON through the
 * Gson names and passed between components as a Parcelable. writeToParcel and createFromParcel
 * keep all twelve strings in one fixed order, so the rebuilt object matches field for field. Every
 * field is nullable and defaults to null, so a partial JSON object still builds.
 */
package com.symelix.android.mvvm.tah.bookingv2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Hints of the booking address form. The address lines are also written back by the form's
 * two-way binding.
 */
data class TAHAddressPageConfig(
    @SerializedName("address_line_1")
    var addressLine1: String? = null,
    @SerializedName("address_line_2")
    var addressLine2: String? = null,
    @SerializedName("text_input_one_hint")
    var textInputOneHint: String? = null,
    @SerializedName("text_input_two_hint")
    var textInputTwoHint: String? = null,
    @SerializedName("text_input_three_hint")
    var textInputThreeHint: String? = null,
    @SerializedName("text_input_four_hint")
    var textInputFourHint: String? = null,
    @SerializedName("text_input_six_hint")
    var textInputSixHint: String? = null,
    @SerializedName("text_input_seven_hint")
    var textInputSevenHint: String? = null,
    @SerializedName("text_input_eight_hint")
    var textInputEightHint: String? = null,
    @SerializedName("text_input_nine_hint")
    var textInputNineHint: String? = null,
    @SerializedName("text_input_ten_hint")
    var textInputTenHint: String? = null,
    @SerializedName("text_input_eleven_hint")
    var textInputElevenHint: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the constructor's parameter order, and createFromParcel depends on it because
     * it reads by position. A field added to the class must be written and read at the same place
     * in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(textInputOneHint)
        parcel.writeString(textInputTwoHint)
        parcel.writeString(textInputThreeHint)
        parcel.writeString(textInputFourHint)
        // The hints run one to four, then six to eleven, so the sixth follows the fourth directly
        // in both the write and the read.
        parcel.writeString(textInputSixHint)
        parcel.writeString(textInputSevenHint)
        parcel.writeString(textInputEightHint)
        parcel.writeString(textInputNineHint)
        parcel.writeString(textInputTenHint)
        parcel.writeString(textInputElevenHint)
    }

    companion object CREATOR : Parcelable.Creator<TAHAddressPageConfig> {
        override fun createFromParcel(source: Parcel): TAHAddressPageConfig {
            // Each readString fills the next constructor parameter in turn, addressLine1 first and
            // textInputElevenHint last. A null written by writeString comes back as null.
            return TAHAddressPageConfig(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        /**
         * Gives a typed array of empty slots for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<TAHAddressPageConfig?> {
            return arrayOfNulls(size)
        }
    }
}
