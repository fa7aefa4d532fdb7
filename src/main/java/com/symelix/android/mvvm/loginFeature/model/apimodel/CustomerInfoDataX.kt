/*
 * Holds a customer's profile as Gson maps it from JSON and lets it be passed between Android
 * components as a Parcelable. The primary constructor takes the fields. writeToParcel flattens
 * them in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR
 * ties the Parcel constructor into Android's unparceling. Strings go in directly. Each nullable
 * Boolean becomes a presence int, followed by its value int only when it is non-null. Several
 * read-only properties expose existing fields under other names.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON simply leaves that property null.
 */
data class CustomerInfoDataX(
    @SerializedName("first_name")
    var firstName: String?,
    @SerializedName("last_name")
    var lastName: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("verified_email")
    var verifiedEmail: Boolean?,
    @SerializedName("isd_code")
    var isdCode: String?,
    @SerializedName("mobile_number")
    var mobileNumber: String?,
    @SerializedName("verified_mobile")
    var verifiedMobile: Boolean?,
    @SerializedName("is_profile_completed")
    var isProfileCompleted: Boolean?,
    @SerializedName("is_dummy_email")
    var isDummyEmail: Boolean?,
    @SerializedName("is_merge_required")
    var isMergeRequired: Boolean?,
    @SerializedName("is_dummy_name")
    var isDummyName: Boolean?,
    @SerializedName("pincode")
    var pincode: String?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("gender")
    var gender: String?
): Parcelable {
    /**
     * These aliases hold no state of their own and are recomputed on each read, so they follow
     * later writes to the backing vars. Both isVerified and isEmailVerified read verifiedEmail.
     */
    val phone: String?
        get() = mobileNumber
    val isMobileVerified: Boolean?
        get() = verifiedMobile
    val isVerified: Boolean?
        get() = verifiedEmail
    val isEmailVerified: Boolean?
        get() = verifiedEmail

    // Nullable booleans are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the Parcel constructor exactly: three strings, verifiedEmail, two
     * strings, five flags, then three strings. Moving any one write shifts every later read onto
     * the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(firstName)
            writeString(lastName)
            writeString(email)
            // Tracing the encoding: null writes a single 0, true writes 1 then 1, and false writes
            // 1 then 0. The reader stops after a leading 0, so a null takes one int and a set
            // value takes two.
            verifiedEmail.let { value ->
                if (value == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (value) 1 else 0)
                }
            }
            writeString(isdCode)
            writeString(mobileNumber)
            verifiedMobile.let { value ->
                if (value == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (value) 1 else 0)
                }
            }
            // The next four flags follow the same pattern as verifiedMobile, in the same order as
            // the constructor's Boolean arguments.
            isProfileCompleted.let { value ->
                if (value == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (value) 1 else 0)
                }
            }
            isDummyEmail.let { value ->
                if (value == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (value) 1 else 0)
                }
            }
            isMergeRequired.let { value ->
                if (value == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (value) 1 else 0)
                }
            }
            isDummyName.let { value ->
                if (value == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (value) 1 else 0)
                }
            }
            // writeString accepts null, and readString gives it back as null, so these strings
            // need no presence flag.
            writeString(pincode)
            writeString(image)
            writeString(gender)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR. createFromParcel hands off
     * to the Parcel constructor, which consumes the fields in write order.
     */
    companion object CREATOR : Parcelable.Creator<CustomerInfoDataX> {
        override fun createFromParcel(parcel: Parcel): CustomerInfoDataX {
            return CustomerInfoDataX(parcel)
        }

        /**
         * The array starts with every slot null, ready for the caller to fill.
         */
        override fun newArray(size: Int): Array<CustomerInfoDataX?> {
            return arrayOfNulls(size)
        }
    }
}
