/*
 * Aggregates an address-book response: status, addresses, cart info, default countries, delivery
 * modes, cart-merge details and stores grouped by city. Both helpers read the stores list, one to
 * list city names and one to find a city's position. Parcelling keeps only the int 1, so a copy
 * rebuilt from a parcel has empty stores and delivery modes, and null elsewhere.
 */
package com.symelix.android.models.UserModel

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class NewAddressBookModel() : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField var status: StatusModel? = null
    @JvmField var name_title: ArrayList<String>? = null
    @JvmField var address: NewAddressModel? = null
    @JvmField var cart_info: AddressCartInfo? = null
    @JvmField var general_address_info: GeneralAddressModel? = null
    @JvmField var shipping_country_default: String? = null
    @JvmField var billing_country_default: String? = null

    /**
     * The field starts as an empty list but is nullable, and both helpers below treat null as
     * having no stores.
     */
    @SerializedName("stores") @JvmField var stores: ArrayList<StoreCity>? = arrayListOf()

    @SerializedName("delivery_modes") @JvmField var deliveryModes: ArrayList<DeliveryMode>? =
        arrayListOf()

    @SerializedName("cart_merge_details") @JvmField var cartMergeDetails: CartMergeDetails? = null

    /**
     * Returns null when stores is null; otherwise returns the non-null cities in order. For
     * example, cities Pune, null, Delhi give Pune, Delhi, so a position in this result need not
     * match a position in stores.
     */
    fun getStoreCityNames(): ArrayList<String>? {
        stores?.let { storeCityList ->
            val storeCityNames = arrayListOf<String>()
            storeCityList.forEach {
                it.city?.let { city ->
                    storeCityNames.add(city)
                }
            }
            return storeCityNames
        }
        return null
    }

    /**
     * Returns the index in stores of the first city that equals the name ignoring case, or -1 when
     * stores is null or nothing matches. For Pune, null, Delhi, the name "delhi" gives 2. A null
     * name matches the first store with a null city, because Kotlin's nullable equals treats two
     * nulls as equal.
     */
    fun findStoreCityIndex(storeCityName: String?): Int {
        stores?.let { storeCityList ->
            for (i in 0 until storeCityList.size) {
                if (storeCityList[i].city.equals(
                        storeCityName,
                        ignoreCase = true
                    )
                ) {
                    return i
                }
            }
        }
        return -1
    }

    class Creator : Parcelable.Creator<NewAddressBookModel> {
        override fun createFromParcel(parcel: Parcel): NewAddressBookModel {
            parcel.readInt()
            return NewAddressBookModel()
        }

        override fun newArray(size: Int): Array<NewAddressBookModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NewAddressBookModel> = Creator()
    }
}
