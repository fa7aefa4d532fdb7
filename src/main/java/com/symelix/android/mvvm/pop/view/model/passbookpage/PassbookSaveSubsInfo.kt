/*
 * Carries the "payment_form" object as a string-to-string map. It is parceled as a flag, an entry
 * count, then alternating key and value strings. HashMap iteration order is not fixed, so entries
 * may land in the Parcel in any order. Reading puts each pair back by key, so the rebuilt map
 * holds the same mappings.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PassbookSaveSubsInfo(
    @SerializedName("payment_form")
    val paymentForm: HashMap<String, String>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PassbookSaveSubsInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PassbookSaveSubsInfo {
            val map: HashMap<String?, String?>?
            if (parcel.readInt() == 0) {
                map = null
            } else {
                val size = parcel.readInt()
                map = HashMap(size)
                for (i in 0 until size) {
                    // The key is read before its value, matching the write order. A repeated key
                    // would overwrite the earlier value, but a map written from a HashMap has no
                    // repeated keys. readString can return null, which is why the map is first
                    // built with nullable types.
                    map.put(parcel.readString(), parcel.readString())
                }
            }
            // The unchecked cast only changes the static type; it does not inspect any entry.
            return PassbookSaveSubsInfo(
                map as HashMap<String, String>?
            )
        }

        override fun newArray(size: Int): Array<PassbookSaveSubsInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the size, then each key followed by its value
        if (paymentForm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentForm.size)
            for (entry in paymentForm.entries) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopPassbookSaveSubsInfoModel(clpassbookPaymentForm=$paymentForm)"
    }
}
