/*
 * Wraps the optional wishlist object that Gson parses from the response, and parcels it with a
 * leading presence flag so a null wishlist survives a round trip.
 */
package com.symelix.android.mvvm.wishlist.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WishlistMain(

    @Expose
    @SerializedName("wishlist")
    val wishlist: WishlistData? = null

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishlistMain> = WishlistMainCreator()
    }

    override fun toString(): String {
        return "WishListMain(wishlist=$wishlist)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 0 for a null wishlist. Otherwise it writes 1 and then the whole WishlistData layout
     * inline.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val wishList = this.wishlist
        if (wishList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            wishList.writeToParcel(out, flags)
        }
    }

    private class WishlistMainCreator : Parcelable.Creator<WishlistMain> {

        override fun createFromParcel(source: Parcel): WishlistMain {
            // Reads the flag and hands the rest of the parcel to WishlistData's creator only when
            // the flag is non-zero.
            return WishlistMain(if (source.readInt() == 0) null else WishlistData.CREATOR.createFromParcel(source))
        }

        override fun newArray(size: Int): Array<WishlistMain?> {
            return arrayOfNulls(size)
        }
    }
}
