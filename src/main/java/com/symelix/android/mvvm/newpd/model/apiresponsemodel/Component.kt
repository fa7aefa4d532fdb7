/*
 * Carries display flags (strike-through, bold, separator, first-column bold), a list of string
 * values and an optional tooltip, as Gson parses them from JSON. It is parcelled by hand for
 * Android. Each nullable Boolean is written as a presence int followed by a 0/1 value. The string
 * list goes through writeStringList and createStringArrayList, and the tooltip is a plain string.
 * The constructor reads these in exactly the order writeToParcel writes them.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Component(

    @SerializedName("strike_through")
    val strikeThrough: Boolean?,

    @SerializedName("bold")
    val bold: Boolean?,

    @SerializedName("separator")
    val separator: Boolean?,

    @SerializedName("first_column_bold")
    val firstColumnBold: Boolean?,

    @SerializedName("value")
    val value: List<String>?,

    @SerializedName("tooltip")
    val tooltip: String?,
) : Parcelable {
    /**
     * Each flag reads its presence int first, and the inner readInt runs only when that int is
     * non-zero, so null uses one int and true or false uses two.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readString()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, strikeThrough = false writes 1, 0, and strikeThrough = null writes just 0.
        if (strikeThrough == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (strikeThrough == true) 1 else 0)
        }
        if (bold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (bold == true) 1 else 0)
        }
        if (separator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (separator == true) 1 else 0)
        }
        if (firstColumnBold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (firstColumnBold == true) 1 else 0)
        }
        // A null list is written so that createStringArrayList returns null, which keeps null
        // distinct from an empty list.
        parcel.writeStringList(value)
        parcel.writeString(tooltip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Component> {
        override fun createFromParcel(parcel: Parcel): Component {
            return Component(parcel)
        }

        override fun newArray(size: Int): Array<Component?> {
            return arrayOfNulls(size)
        }
    }
}
