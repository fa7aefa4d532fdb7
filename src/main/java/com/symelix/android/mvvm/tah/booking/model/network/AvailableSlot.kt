/*
 * Holds one bookable time window inside a day, filled by Gson and passed between Android
 * components as a Parcelable. It uses the same parcel scheme as AvailableDate, with an int
 * presence marker before each nullable non-String field. Its own field order is id, isAvailable,
 * isSelected, startTime, closeTime, availableSlots, availableDesignsCount, availableDesigns, tag.
 * AvailableDate writes and reads these records inline in its own parcel, so the two formats must
 * stay aligned.
 */
package com.symelix.android.mvvm.tah.booking.model.network

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.tah.booking.model.network.appointmentpage.TimeSlot
import com.google.gson.annotations.SerializedName

/**
 * closeTime is read from the JSON key end_time. timeSlot interpolates both ends as they are, so a
 * missing end shows up as text: startTime "10:00" with closeTime null yields "10:00 - null".
 * isSelected is a var included in equals and hashCode, so changing it changes both.
 */
class AvailableSlot(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("is_available")
    val isAvailable: Boolean? = null,
    var isSelected: Boolean? = false,
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("end_time")
    val closeTime: String? = null,
    @SerializedName("available_slots")
    val availableSlots: Int? = null,
    @SerializedName("available_designs_count")
    val availableDesignsCount: Int? = null,
    @SerializedName("available_designs")
    val availableDesigns: List<Int>? = null,
    @SerializedName("tag")
    val tag: TimeSlot? = null,
) : Parcelable {
    /** The slot as shown to the customer, e.g. "10:00 AM - 11:00 AM". */
    val timeSlot: String
        get() = "$startTime - $closeTime"

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * List equality on availableDesigns is order-sensitive: [4, 7] and [7, 4] are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AvailableSlot) return false

        if (id != other.id) return false
        if (isAvailable != other.isAvailable) return false
        if (isSelected != other.isSelected) return false
        if (startTime != other.startTime) return false
        if (closeTime != other.closeTime) return false
        if (availableSlots != other.availableSlots) return false
        if (availableDesignsCount != other.availableDesignsCount) return false
        if (availableDesigns != other.availableDesigns) return false
        if (tag != other.tag) return false

        return true
    }

    /**
     * Starts from id itself (0 when null) and folds in each other field with the multiplier 31.
     * availableSlots and availableDesignsCount add their raw values.
     */
    override fun hashCode(): Int {
        var result = id ?: 0
        result = 31 * result + (isAvailable?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (closeTime?.hashCode() ?: 0)
        result = 31 * result + (availableSlots ?: 0)
        result = 31 * result + (availableDesignsCount ?: 0)
        result = 31 * result + (availableDesigns?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AvailableSlot(id=$id, isAvailable=$isAvailable, isSelected=$isSelected, " +
                "startTime=$startTime, closeTime=$closeTime, availableSlots=$availableSlots, " +
                "availableDesignsCount=$availableDesignsCount, availableDesigns=$availableDesigns, " +
                "tag=$tag)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        if (isAvailable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isAvailable) 1 else 0)
        }
        // Local copy so the var can be smart-cast after the null check.
        val isSelected = this@AvailableSlot.isSelected
        if (isSelected == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isSelected) 1 else 0)
        }
        // Strings carry no marker because writeString and readString already keep null.
        writeString(startTime)
        writeString(closeTime)
        if (availableSlots == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(availableSlots)
        }
        if (availableDesignsCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(availableDesignsCount)
        }
        // A present list writes 1, its size, then each id as a raw int, so [4, 7] becomes 1, 2, 4,
        // 7.
        if (availableDesigns == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(availableDesigns.size)
            availableDesigns.forEach {
                writeInt(it)
            }
        }
        if (tag == null) {
            writeInt(0)
        } else {
            writeInt(1)
            tag.writeToParcel(dest, flags)
        }
    }

    /**
     * Mirrors writeToParcel field for field. The marker read by each readInt() == 0 test must be
     * consumed before the value it guards.
     */
    companion object CREATOR : Parcelable.Creator<AvailableSlot> {
        override fun createFromParcel(parcel: Parcel): AvailableSlot {
            return AvailableSlot(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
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
                parcel.readString(),
                parcel.readString(),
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
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The stored size fixes how many ints follow. Reading a different count would
                    // shift the tag marker and every field after it.
                    val length = parcel.readInt()
                    ArrayList<Int>(length).also {
                        repeat(length) { i ->
                            it.add(parcel.readInt())
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    TimeSlot.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<AvailableSlot?> {
            return arrayOfNulls(size)
        }
    }
}
