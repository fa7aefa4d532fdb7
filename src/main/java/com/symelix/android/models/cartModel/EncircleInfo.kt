/*
 * Holds a set of on/off flags, member details, point values, link texts and messages, and moves
 * them between Android components as a Parcelable. writeToParcel writes the two flags as ints and
 * then the fifteen strings in constructor order. CREATOR.createFromParcel rebuilds the object by
 * reading them back in that same order, so the constructor parameters, the write calls and the
 * reads must stay aligned. Being a data class, its equals and copy cover all seventeen constructor
 * properties, private ones included.
 */
package com.symelix.android.models.cartModel

import android.os.Parcel
import android.os.Parcelable

data class EncircleInfo(var enabled: Boolean, var is_logged_in: Boolean, var customer_name: String?,
                        var membership_no: String?, var mobile_number: String?, var redeemed_points: String?,
                        var balance_points:String?, var encircle_logo: String?, private var know_more_link: String?,
                        private var know_more_title: String?, private var register_user: String?, var credit_info: String?,
                        private var current_tier: String?, var credit_points: String?, var know_more_mobile_title : String?,
                        private var encircle_save_msg: String?, var error_msg: String?)
    : Parcelable {

    /** The camel-case names the screens read; Gson fills the snake-case fields above. */
    val isEnabled get() = enabled
    val isLoggedIn get() = is_logged_in
    val customerName get() = customer_name
    val membershipNo get() = membership_no
    val mobileNumber get() = mobile_number
    val redeemedPoints get() = redeemed_points
    val balancePoints get() = balance_points
    val creditInfo get() = credit_info
    val creditPoints get() = credit_points

    /**
     * Booleans go out as ints, 1 for true and 0 for false. Strings go out through writeString,
     * which accepts null, so every nullable field comes back as null. Adding or reordering a field
     * here needs the same change in createFromParcel and in the constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (enabled) 1 else 0)
        out.writeInt(if (is_logged_in) 1 else 0)
        out.writeString(customer_name)
        out.writeString(membership_no)
        out.writeString(mobile_number)
        out.writeString(redeemed_points)
        out.writeString(balance_points)
        out.writeString(encircle_logo)
        out.writeString(know_more_link)
        out.writeString(know_more_title)
        out.writeString(register_user)
        out.writeString(credit_info)
        out.writeString(current_tier)
        out.writeString(credit_points)
        out.writeString(know_more_mobile_title)
        out.writeString(encircle_save_msg)
        out.writeString(error_msg)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EncircleInfo> {
        /**
         * Any nonzero int reads as true, so enabled=true and is_logged_in=false, written as 1 and
         * 0, come back as true and false. The seventeen reads map onto the constructor by position
         * alone.
         */
        override fun createFromParcel(parcel: Parcel): EncircleInfo {
            // Reads the fields in the order writeToParcel wrote them
            return EncircleInfo(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework calls this to size arrays of this type when unparcelling, and every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<EncircleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
