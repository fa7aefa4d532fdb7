/*
 * Describes one selectable bank entry with a name, code, image, selection flag and a
 * two-dimensional grid of strings, and parcels it field by field. The nullable Boolean and the
 * nullable grid each get an int presence flag so createFromParcel can tell null from a value. The
 * reader consumes exactly the ints the writer emits, in the same order. Equality and hashing look
 * only at the grid's deep contents.
 */
package com.symelix.android.models.paymentModel

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

class CCEmiBanks(private var name: String? = null, private var code: String? = null, private var image: String? = null,
                 private var is_selected: Boolean? = false, private var emi_data: Array<Array<String>>? = null) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(image)
        // Nullable values are preceded by a presence flag
        if (is_selected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A selected value yields the pair 1,1, an unselected one yields 1,0, and a null one
            // yields the single 0.
            out.writeInt(if (is_selected!!) 1 else 0)
        }
        if (emi_data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The row count goes first, then each row as a length-prefixed string array. For a 2x3
            // grid the stream holds 1, then 2, then two arrays of three strings each.
            out.writeInt(emi_data!!.size)
            for (string in emi_data!!) out.writeStringArray(string)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CCEmiBanks

        if (emi_data != null) {
            if (other.emi_data == null) return false
            // contentDeepEquals compares nested rows by value rather than by array identity.
            if (!emi_data.contentDeepEquals(other.emi_data)) return false
        } else if (other.emi_data != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals: grids with the same contents give the same deep hash, and a null grid
        // hashes to 0.
        return emi_data?.contentDeepHashCode() ?: 0
    }

    override fun toString(): String {
        return "CCEmiBanks(name=$name, code=$code, image=$image, is_selected=$is_selected, emi_data=${Arrays.toString(emi_data)})"
    }

    companion object CREATOR : Parcelable.Creator<CCEmiBanks> {
        override fun createFromParcel(parcel: Parcel): CCEmiBanks {
            val name = parcel.readString()
            val code = parcel.readString()
            val image = parcel.readString()
            // The presence int is read first, and a second int for the value is read only when
            // that first int is nonzero.
            val isSelected: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val emiData: Array<Array<String>>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Rows are never written as null, so createStringArray returns a non-null array
                // here and the !! holds for data written by writeToParcel.
                Array(size) { parcel.createStringArray()!! }
            }
            return CCEmiBanks(name, code, image, isSelected, emiData)
        }

        override fun newArray(size: Int): Array<CCEmiBanks?> {
            return arrayOfNulls(size)
        }
    }
}
