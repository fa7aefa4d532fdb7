/*
 * Models an option that Gson decodes from the annotated JSON keys and that passes between
 * components as a Parcelable. writeToParcel flattens it into a fixed sequence of strings and ints,
 * and createFromParcel reads the same sequence back, so any added or reordered field must change
 * both sides together. Items in the nested values list go through Value's own parcel methods.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("id")
    val id: String?,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("color_code")
    val colorCode: String?,
    @SerializedName("values")
    val values: List<Value>?,
    @SerializedName("enabled")
    val enabled: Boolean?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(sku)
        out.writeString(colorCode)
        // Nullable fields get a leading int marker, 0 for null and 1 for present; a list of two
        // values writes 1, 2, then each Value, and an empty list writes 1, 0 so it reads back
        // empty, not null.
        if (values == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(values.size)
            for (value in values) {
                value.writeToParcel(out, flags)
            }
        }
        if (enabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After the marker the Boolean is stored as 1 or 0, so enabled=false writes 1 then 0.
            out.writeInt(if (enabled == true) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // A 0 flag marks null; otherwise the list size follows
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Value>(size).apply {
                        for (i in 0 until size) {
                            add(Value.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
