/*
 * Holds one postal address, with its name, contact details, country, region and default shipping
 * and billing markers, as public mutable fields. Parcelling writes only the int 1, and the creator
 * returns a new instance, so a copy rebuilt from a parcel has every field at its initial value.
 */
package com.symelix.android.models.UserModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NewUserAddress() : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
    @JvmField var entity_id: String? = null
    @JvmField var prefix: String? = null
    @JvmField var first_name: String? = null
    @JvmField var last_name: String? = null
    @JvmField var street: String? = null
    @JvmField var city: String? = null
    @JvmField var zip: String? = null
    @JvmField var phone_number: String? = null
    /**
     * Gson fills this field from the JSON key street_additional, not from a key named landmark.
     */
    @SerializedName("street_additional") @JvmField var landmark: String? = null
    @JvmField var country: AddressCountryModel? = null
    @JvmField var region: AddressRegionModel? = null
    @JvmField var email: String? = null
    /**
     * These markers are Ints rather than Booleans, so callers compare numbers; both start at 0.
     */
    @JvmField var is_default_shipping: Int = 0
    @JvmField var is_default_billing: Int = 0
    @JvmField var name: String? = null
    @JvmField var address_preference: String? = null
    /**
     * Unlike the nullable fields above, these three fields are non-null and start as empty
     * strings, so Kotlin reads of them need no null check.
     */
    @JvmField var mobile_number: String = ""
    @JvmField var isd_code: String = ""
    @JvmField var extension: String = ""

    class Creator : Parcelable.Creator<NewUserAddress> {
        override fun createFromParcel(parcel: Parcel): NewUserAddress {
            parcel.readInt()
            return NewUserAddress()
        }

        override fun newArray(size: Int): Array<NewUserAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NewUserAddress> = Creator()
    }
}
