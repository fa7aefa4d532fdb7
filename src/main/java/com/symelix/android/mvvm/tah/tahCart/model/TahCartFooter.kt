/*
 * Holds a banner string and its width and height as read from JSON by Gson, and flattens them into
 * an Android Parcel. writeToParcel and the nested Creator must agree on the order: string, width,
 * height. The companion CREATOR, which Android looks up by that name, hands each call to a fresh
 * Creator.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TahCartFooter(
    @SerializedName("banner") @Expose val banner: String? = null,
    @SerializedName("width") @Expose val width: Int = 0,
    @SerializedName("height") @Expose val hight: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(banner)
        out.writeInt(width)
        out.writeInt(hight)
    }

    class Creator : Parcelable.Creator<TahCartFooter> {
        override fun createFromParcel(parcel: Parcel): TahCartFooter {
            // Kotlin evaluates arguments left to right, so the first readInt fills width and the
            // second fills hight, matching the write order.
            return TahCartFooter(parcel.readString(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TahCartFooter?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<TahCartFooter> {
        override fun createFromParcel(parcel: Parcel): TahCartFooter {
            return Creator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<TahCartFooter?> {
            return Creator().newArray(size)
        }

    }

}
