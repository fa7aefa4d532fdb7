/*
 * Holds one day of booking availability, filled by Gson from the JSON keys in the SerializedName
 * annotations and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form one binary format and must change together. Fields go out and come
 * back in constructor order, and each nullable field that is not a String is preceded by an int
 * marker, 0 for null and 1 for a value. The time slot list and the DateSlot tag are written and
 * read inline by their own Parcelable code, so a change to either format shifts every field after
 * it here.
 */
package com.symelix.android.mvvm.tah.booking.model.network

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.tah.booking.model.network.appointmentpage.DateSlot
import com.google.gson.annotations.SerializedName

/**
 * isSelected is the only var, so it can be flipped after parsing. Because equals and hashCode
 * include it, flipping it changes both, which matters while an instance sits in a hash-based
 * collection.
 */
class AvailableDate(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("formatted_date")
    val formattedDate: String? = null,
    @SerializedName("time_slots")
    val timeSlots: List<AvailableSlot>? = null,
    @SerializedName("is_available")
    val isAvailable: Boolean? = null,
    @SerializedName("is_holiday")
    val isHoliday: Boolean? = null,
    @SerializedName("available_slots")
    val availableSlots: Int? = null,
    @SerializedName("max_designs")
    val max_designs: Int? = null,
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("tag")
    val tag: DateSlot? = null,
    var isSelected: Boolean? = false,
) : Parcelable {
    /**
     * Returns 0 because the flattened form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all ten fields. timeSlots uses List equality, which compares element by element
     * through AvailableSlot.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AvailableDate) return false

        if (date != other.date) return false
        if (formattedDate != other.formattedDate) return false
        if (timeSlots != other.timeSlots) return false
        if (isAvailable != other.isAvailable) return false
        if (isHoliday != other.isHoliday) return false
        if (availableSlots != other.availableSlots) return false
        if (max_designs != other.max_designs) return false
        if (day != other.day) return false
        if (tag != other.tag) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Folds in the same ten fields as equals with the multiplier 31; a null adds 0 and the Int
     * fields add their raw value. For example, availableSlots = 2 and isSelected false with all
     * else null gives 2, 62, 1922, 59582, then 31 × 59582 + 1237 = 1848279, since false hashes to
     * 1237.
     */
    override fun hashCode(): Int {
        var result = date?.hashCode() ?: 0
        result = 31 * result + (formattedDate?.hashCode() ?: 0)
        result = 31 * result + (timeSlots?.hashCode() ?: 0)
        result = 31 * result + (isAvailable?.hashCode() ?: 0)
        result = 31 * result + (isHoliday?.hashCode() ?: 0)
        result = 31 * result + (availableSlots ?: 0)
        result = 31 * result + (max_designs ?: 0)
        result = 31 * result + (day?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AvailableDate(date=$date, formattedDate=$formattedDate, timeSlots=$timeSlots, " +
                "isAvailable=$isAvailable, isHoliday=$isHoliday, availableSlots=$availableSlots, " +
                "max_designs=$max_designs, day=$day, tag=$tag, isSelected=$isSelected)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(date)
        writeString(formattedDate)
        // A present list writes 1, its size, then each slot's record back to back with no
        // per-element marker, so the reader needs the count before reading slots.
        if (timeSlots == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(timeSlots.size)
            timeSlots.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Booleans take two ints: the presence marker, then 1 for true or 0 for false.
        if (isAvailable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isAvailable) 1 else 0)
        }
        if (isHoliday == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isHoliday) 1 else 0)
        }
        if (availableSlots == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(availableSlots)
        }
        if (max_designs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(max_designs)
        }
        writeString(day)
        if (tag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            tag.writeToParcel(dest, flags)
        }
        // Copied into a local because a var property cannot be smart-cast to non-null after the
        // null check.
        val isSelected = this@AvailableDate.isSelected
        if (isSelected == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isSelected) 1 else 0)
        }
    }

    /**
     * Reads exactly the sequence writeToParcel writes. Each readInt() == 0 test consumes a
     * presence marker before its value, so reordering either side misaligns every later field.
     */
    companion object CREATOR : Parcelable.Creator<AvailableDate> {
        override fun createFromParcel(parcel: Parcel): AvailableDate {
            return AvailableDate(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The stored size sets both the list capacity and how many AvailableSlot
                    // records are read; a size of 3 reads three slot records in a row.
                    val length = parcel.readInt()
                    ArrayList<AvailableSlot>(length).also {
                        repeat(length) { i ->
                            it.add(AvailableSlot.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    DateSlot.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<AvailableDate?> {
            return arrayOfNulls(size)
        }
    }
}
