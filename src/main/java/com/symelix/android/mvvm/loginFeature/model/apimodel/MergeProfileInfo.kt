/*
 * Reports duplicate-profile merge status, parsed by Gson and made Parcelable for passing between
 * screens. Every nullable field is written as an int presence flag (1 present, 0 null), followed
 * by the value when present. Booleans are stored as 1 or 0. The profile list adds its size and
 * then a flag for each entry before that Profile's own fields. For example, [p, null] writes 1, 2,
 * 1, p's fields, 0. createFromParcel reads fields in the same order, so a change to one side needs
 * the same change on the other.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MergeProfileInfo(
    @SerializedName("isDuplicate")
    val isDuplicate: Boolean?,
    @SerializedName("inProgress")
    val inProgress: Boolean?,
    @SerializedName("profileCount")
    val profileCount: Int?,
    @SerializedName("isOtpVerified")
    val isOtpVerified: Boolean?,
    @SerializedName("profileList")
    val profileList: ArrayList<Profile?>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (isDuplicate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDuplicate) 1 else 0)
        }
        if (inProgress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (inProgress) 1 else 0)
        }
        // The flag keeps a count of 0 distinct from a missing count.
        if (profileCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(profileCount)
        }
        if (isOtpVerified == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isOtpVerified) 1 else 0)
        }
        // An empty list writes 1 then 0 and comes back as an empty list, not null.
        if (profileList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the entries so the reader knows how many entry flags to
            // consume.
            out.writeInt(profileList.size)
            profileList.forEach { profile ->
                if (profile == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    profile.writeToParcel(out, flags)
                }

            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MergeProfileInfo> {
        override fun createFromParcel(parcel: Parcel): MergeProfileInfo {
            // Any nonzero value reads as true, matching the 1 that writeToParcel stores for true.
            val isDuplicate = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val inProgress = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val profileCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val isOtpVerified = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val profileList = if (parcel.readInt() == 0) null else run {
                // This size is both the loop bound and the initial capacity, so it must be the
                // count that writeToParcel wrote.
                val size = parcel.readInt()
                val list = ArrayList<Profile?>(size)
                for (i in 0 until size) {
                    // null entries are kept so the list matches what was written
                    val value =
                        if (parcel.readInt() == 0) null else Profile.CREATOR.createFromParcel(parcel)
                    list.add(value)
                }
                list
            }
            return MergeProfileInfo(isDuplicate, inProgress, profileCount, isOtpVerified, profileList)
        }

        /**
         * The returned array holds only nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<MergeProfileInfo?> {
            return arrayOfNulls(size)
        }
    }
}
