/*
 * Forms the top of the thank-you response. Its data property leads to a PlanOfPurchaseModel whose
 * list holds ThankyouModel items, and its status property carries a StatusModel. equals and
 * hashCode are written by hand, but both use the same two fields, so equal objects always hash
 * alike.
 */
package com.symelix.android.mvvm.pop.view.model.thankyoupage

import android.os.Parcelable
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThankyouMainModel(
    @SerializedName("data") val data: PlanOfPurchaseModel?,
    @SerializedName("status") val status: StatusModel?
) : Parcelable {

    override fun toString(): String {
        return "CLPopThankyouMainModel(clPopThankyouModel=$data, statusModel=$status)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The null-safe javaClass check returns false for a null other.
        if (javaClass != other?.javaClass) return false

        other as ThankyouMainModel

        if (data != other.data) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // When data is null, Kotlin's nullable hashCode returns 0, so this line never throws.
        var result = data.hashCode()
        // For example, with data and status both null the result is 31 * 0 + 0 = 0.
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }
}
