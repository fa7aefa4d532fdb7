/*
 * Gson fills the fields by their serialized names, while the Parcelable side is written by hand.
 * writeToParcel writes the values() list in order, and createFromParcel reads it back in the same
 * order through s() and b(). The constructor, values() and the reader sequence must therefore stay
 * aligned position by position. Adding a field means adding it at the same place in all three.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The user a login, sign-up or OTP verification returns. LoginOtpViewModel builds one by
 * position from the customer info, so the first twenty fields keep their order.
 */
data class ResultLoginData(
    @SerializedName("token") var token: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("pincode") var pincode: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("isd_code") var isdCode: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("cid") var cid: String? = null,
    @SerializedName("is_new_user") var isNewUser: Boolean? = null,
    @SerializedName("is_mobile_verified") var isMobileVerified: Boolean? = null,
    @SerializedName("is_email_verified") var isEmailVerified: Boolean? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("offer_available") var offerAvailable: Boolean? = null,
    @SerializedName("has_duplicates") var hasDuplicates: Boolean? = null,
    @SerializedName("subscription_status") var subscriptionStatus: String? = null,
    @SerializedName("is_verified") var isVerified: Boolean? = null,
    @SerializedName("is_merge_required") var isMergeRequired: Boolean? = null,
    @SerializedName("is_profile_complete") var isProfileComplete: Boolean? = null,
    @SerializedName("is_opted_in") var isOptedIn: Boolean? = null,
    @SerializedName("has_pincode") var hasPincode: Boolean? = null,
    @SerializedName("associate_mobile") var associateMobile: String? = null,
    @SerializedName("coupon_eligible") var couponEligible: Boolean? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("is_subscribed") var isSubscribed: String? = null,
    @SerializedName("birth_day") var birthDay: String? = null,
    @SerializedName("order_id") var orderId: String? = null
) : Parcelable {

    /** The phone under the name the trackers read. */
    val phoneNumber: String?
        get() = phone

    // These read-only aliases only return the matching stored field and are not written to the
    // parcel.
    val mobileVerified: Boolean?
        get() = isMobileVerified
    val mobile: String?
        get() = phone
    val authToken: String?
        get() = token
    val profileImage: String?
        get() = image
    val newUser: Boolean?
        get() = isNewUser

    // This order is the parcel layout. For example, the tenth entry is isNewUser, read back with
    // b(), and the thirteenth is image, read back with s().
    private fun values(): List<Any?> = listOf(
        token, email, pincode, firstName, lastName, gender, isdCode, phone, cid, isNewUser,
        isMobileVerified, isEmailVerified, image, offerAvailable, hasDuplicates, subscriptionStatus,
        isVerified, isMergeRequired, isProfileComplete, isOptedIn, hasPincode, associateMobile,
        couponEligible, name, isSubscribed, birthDay, orderId
    )

    // writeValue tags each entry with its type, so null fields come back as null; flags is not
    // used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        values().forEach { parcel.writeValue(it) }
    }

    // The parcel holds no file descriptors, so this returns 0.
    override fun describeContents() = 0

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // when it unparcels.
    companion object CREATOR : Parcelable.Creator<ResultLoginData> {
        override fun createFromParcel(parcel: Parcel): ResultLoginData {
            // Each call reads the next value. If the write and read orders drift apart, a Boolean
            // lands where a String is expected and the cast throws ClassCastException.
            fun s() = parcel.readValue(String::class.java.classLoader) as String?
            fun b() = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            return ResultLoginData(
                s(), s(), s(), s(), s(), s(), s(), s(), s(), b(), b(), b(), s(), b(), b(), s(),
                b(), b(), b(), b(), b(), s(), b(), s(), s(), s(), s()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ResultLoginData?> = arrayOfNulls(size)
    }
}
