/*
 * Carries a nullable code flag and two messages that Gson reads from JSON, and can be passed
 * between Android components as a Parcelable. CREATOR rebuilds it through the Parcel constructor,
 * which reads code first, then message, then otherMessage, matching writeToParcel.
 */
package com.symelix.android.mvvm.shaya.model.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WishListAddOrDelete(@Expose @SerializedName("code") var isCode: Boolean? = false,
						   @Expose @SerializedName("message") var message: String? = null,
						   @Expose @SerializedName("other_message") var otherMessage: String? = null) : Parcelable {

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<WishListAddOrDelete> {
			override fun createFromParcel(source: Parcel): WishListAddOrDelete = WishListAddOrDelete(source)
			override fun newArray(size: Int): Array<WishListAddOrDelete?> = arrayOfNulls(size)
		}
	}

	// A nullable Boolean is preceded by a presence flag (0 = null)
	constructor(source: Parcel) : this(
			if (source.readInt() == 0) null else source.readInt() != 0,
			source.readString(),
			source.readString()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Example: isCode = false writes 1 then 0, and null writes only 0.
		val code = isCode
		if (code == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt((if (code) 1 else 0))
		}
		dest.writeString(message)
		dest.writeString(otherMessage)
	}
}
