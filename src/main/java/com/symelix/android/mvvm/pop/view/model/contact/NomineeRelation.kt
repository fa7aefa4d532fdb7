/*
 * Holds one name from the relationshipName JSON key and parcels it as a single nullable string.
 * NomineeRelationsResponseData writes and reads lists of these records back to back.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NomineeRelation(
    @SerializedName("relationshipName")
    val relationName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(relationName)
    }

    /**
     * Reads exactly one string to match the single write, so an element read inside a list leaves
     * the Parcel at the start of the next element.
     */
    class NomineeRelationCreator : Parcelable.Creator<NomineeRelation> {
        override fun createFromParcel(`in`: Parcel): NomineeRelation {
            return NomineeRelation(
                relationName = `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<NomineeRelation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NomineeRelation> = NomineeRelationCreator()
    }
}
