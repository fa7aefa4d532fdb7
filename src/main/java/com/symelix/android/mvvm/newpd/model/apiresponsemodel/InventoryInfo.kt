/*
 * Holds the availability details for a size returned by the API and makes them Parcelable. Fields
 * are written in constructor order, and the nullable Boolean is encoded as two ints so that null,
 * false and true stay distinct; createFromParcel must read them in exactly that order.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InventoryInfo(
    @SerializedName("size") val size : String?,
    @SerializedName("title") val title : String?,
    @SerializedName("is_available") val isAvailable : Boolean?,
    @SerializedName("cta") val cta : String?,
    @SerializedName("text") val text : String?,
    @SerializedName("whatsapp_text") val whatsappText : String?
):Parcelable {
    override fun describeContents(): Int {
        return 0

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(size)
        dest.writeString(title)
        if (isAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Parcel has no nullable boolean, so after the presence flag the value is stored as 1
            // for true and 0 for false; for example, false writes 1, 0 and null writes only 0.
            dest.writeInt(if (isAvailable) 1 else 0)
        }
        dest.writeString(cta)
        dest.writeString(text)
        dest.writeString(whatsappText)
    }
    class Creator : Parcelable.Creator<InventoryInfo> {

        override fun createFromParcel(parcel: Parcel): InventoryInfo {
            return InventoryInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InventoryInfo?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryInfo> = Creator()
    }
}
