/*
 * Describes an optional overlay button with nullable visibility and text, parcelled as a flagged
 * boolean followed by the text string.
 */
package com.symelix.android.mvvm.collectionlandingpage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OverlayButton(
    @Expose @SerializedName("visibility") val visibility: Boolean?,
    @Expose @SerializedName("button_text") val buttonText: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverlayButton> = OverlayButtonCreator()
    }

    class OverlayButtonCreator : Parcelable.Creator<OverlayButton> {
        override fun createFromParcel(parcel: Parcel): OverlayButton {
            return OverlayButton(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OverlayButton?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // When visibility is set, the let block writes the presence flag 1 and returns 1 or 0,
        // which the outer writeInt then writes; null writes a single 0. E.g. false writes 1, 0,
        // and the reader's two readInt calls match this.
        out.writeInt(visibility?.let { out.writeInt(1);if (it) 1 else 0 } ?: 0)
        out.writeString(buttonText)
    }
}
