/*
 * Holds a status block parsed by Gson, with a nullable code flag and two messages, and writes its
 * Parcelable form by hand, so writeToParcel and createFromParcel must keep the same field order
 * and the same null-marker scheme.
 */
package com.symelix.android.mvvm.home.models.response.occasions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(

	@field:SerializedName("code")
	val code: Boolean?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("other message")
	val other_message: String?
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
			override fun createFromParcel(parcel: Parcel): Status {
				// An int 0 marks a null code; otherwise a second int holds the value, so reading 1
				// then 0 gives false.
				return Status(
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<Status?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (code == null) {
			dest!!.writeInt(0)
		} else {
			dest!!.writeInt(1)
			dest.writeInt(if (code == true) 1 else 0)
		}

		dest.writeString(message)
		dest.writeString(other_message)
	}

	override fun describeContents(): Int {
		return 0
	}
}
