/*
 * Groups a title, a row of heading strings and a list of CCEmiBanks entries, and parcels them with
 * each bank written inline. The list gets a presence flag and a count, followed by each bank's own
 * writeToParcel output. This lets createFromParcel call CCEmiBanks.CREATOR directly, since no
 * class name is stored in the stream. Equality and hashing depend only on the heading array's
 * contents.
 */
package com.symelix.android.models.paymentModel

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

class CreditCardEmi(private var title: String? = null, private var heading: Array<String>? = null,
                    private var banks: ArrayList<CCEmiBanks>? = null) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // writeStringArray accepts null and marks it, so that createStringArray returns null on
        // the way back.
        out.writeStringArray(heading)
        // Presence flag, then the size and each bank
        if (banks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(banks!!.size)
            // Each bank writes its fields directly with no type tag before them, so the reader
            // must already know the element type.
            for (item in banks!!) item.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreditCardEmi

        if (heading != null) {
            if (other.heading == null) return false
            // contentEquals compares the heading strings element by element.
            if (!heading.contentEquals(other.heading)) return false
        } else if (other.heading != null) return false

        return true
    }

    override fun hashCode(): Int {
        return heading?.contentHashCode() ?: 0
    }

    override fun toString(): String {
        return "CreditCardEmi(title=$title, heading=${Arrays.toString(heading)}, banks=$banks)"
    }

    companion object CREATOR : Parcelable.Creator<CreditCardEmi> {
        override fun createFromParcel(parcel: Parcel): CreditCardEmi {
            val title = parcel.readString()
            val heading = parcel.createStringArray()
            val banks: ArrayList<CCEmiBanks>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CCEmiBanks>(size)
                // Reads exactly size banks. Each call consumes one bank's fields, so with two
                // banks the second read starts where the first one ended.
                for (i in 0 until size) list.add(CCEmiBanks.CREATOR.createFromParcel(parcel))
                list
            }
            return CreditCardEmi(title, heading, banks)
        }

        override fun newArray(size: Int): Array<CreditCardEmi?> {
            return arrayOfNulls(size)
        }
    }
}
