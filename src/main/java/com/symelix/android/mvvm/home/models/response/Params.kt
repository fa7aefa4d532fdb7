/*
 * Wraps a single category string parsed by Gson and parcels it as one string. Equality and hash
 * depend on category alone.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Params(

    @SerializedName("category")
    val category: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Params> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is Params) return false
        return this.category == other.category
    }

    override fun hashCode(): Int {

        // The hash is the category's own hash, which matches equals because equals also compares
        // only category.
        return category.hashCode()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("Params(category=")
        stringBuilder.append(category)
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(category)
    }

    class Creator : Parcelable.Creator<Params> {

        override fun createFromParcel(input: Parcel): Params {
            // The !! throws NullPointerException if the parcel yields a null string; writeToParcel
            // only ever writes the non-null category.
            return Params(input.readString()!!)
        }

        override fun newArray(it: Int): Array<Params?> {
            return arrayOfNulls(it)
        }
    }
}
