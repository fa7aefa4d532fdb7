/*
 * Carries two nullable strings, lte and ltb, as a Parcelable whose parcel holds lte and then ltb.
 * createFromParcel reads them back by position in that same order, so the write and read order
 * must stay aligned.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Neither property has a default, so both must be supplied at construction, though either may be
 * null.
 */
data class LifetimeExchangeModel(
    val lte: String?,
    val ltb: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LifetimeExchangeModel> {
            override fun createFromParcel(parcel: Parcel): LifetimeExchangeModel {
                return LifetimeExchangeModel(
                    parcel.readString(),
                    parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<LifetimeExchangeModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lte)
        out.writeString(ltb)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LifetimeExchangeModel) return false
        if (lte != other.lte) return false
        if (ltb != other.ltb) return false
        return true
    }

    /**
     * Worked example: for lte = "a" and ltb = null, "a".hashCode() is 97 and the result is 31 * 97
     * + 0 = 3007.
     */
    override fun hashCode(): Int {
        var result = lte?.hashCode() ?: 0
        result = 31 * result + (ltb?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LifetimeExchangeModel(lte=$lte, ltb=$ltb)"
    }
}
