/*
 * Holds the result of a wishlist update as parsed by Gson, with the JSON key code mapped to a
 * Boolean success flag. It is Parcelable with a three-field layout. As a plain class rather than a
 * data class, it has no generated equals or toString.
 */
package com.symelix.android.mvvm.wishlist.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WishlistResult(

    @Expose
    @SerializedName("code")
    var success:Boolean = false,

    @Expose
    @SerializedName("message")
    private var message: String? = null,

    @Expose
    @SerializedName("other_message")
    private var otherMessage: String? = null


):Parcelable{
    override fun describeContents(): Int {
        return 0;
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishlistResult> = WishlistResultCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no Boolean write here, so success is stored as 1 or 0. Reading treats any
        // non-zero value as true.
        dest.writeInt(if(success) 1 else 0)
        dest.writeString(this.message)
        dest.writeString(this.otherMessage)
    }

    private class WishlistResultCreator : Parcelable.Creator<WishlistResult> {

        override fun createFromParcel(parcel: Parcel): WishlistResult {
            // The two strings are read in the order they were written, message first and then
            // otherMessage.
            return WishlistResult(parcel.readInt() != 0, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WishlistResult?> {
            return arrayOfNulls(size)
        }
    }
}
