/*
 * Holds the NomineeRelation entries from the nomineerelationships key. It flattens them into a
 * Parcel as a presence marker, a count, and then each element's fields back to back.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NomineeRelationsResponseData(
    @SerializedName("nomineerelationships")
    val nomineeRelationList: ArrayList<NomineeRelation>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (nomineeRelationList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Elements carry no separators, so the count tells the reader how many follow. For
            // example, two relations are written as 1, 2, name, name.
            out.writeInt(nomineeRelationList.size)
            for (data in nomineeRelationList) {
                data.writeToParcel(out, flags)
            }
        }
    }

    class NomineeRelationsResponseDataCreator : Parcelable.Creator<NomineeRelationsResponseData> {
        override fun createFromParcel(`in`: Parcel): NomineeRelationsResponseData {
            return NomineeRelationsResponseData(
                nomineeRelationList = if (`in`.readInt() == 0) null else ArrayList<NomineeRelation>().also { list ->
                    for (i in 0 until `in`.readInt()) {
                        // The range bound in.readInt() is evaluated once when the loop starts, so
                        // the count is read only one time. An empty list is written as 1, 0 and
                        // comes back as an empty list rather than null.
                        list.add(NomineeRelation.CREATOR.createFromParcel(`in`))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<NomineeRelationsResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NomineeRelationsResponseData> = NomineeRelationsResponseDataCreator()
    }
}
