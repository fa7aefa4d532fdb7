/*
 * Pairs an ApiErrorResponse status with address data read from the general_address_info JSON key.
 * It is not Parcelable, and its equals, hashCode and toString cover both fields in order.
 */
package com.symelix.android.mvvm.myAccount.model

import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

data class RegionResponse(
    var status: ApiErrorResponse? = null,
    @SerializedName("general_address_info")
    val addressInfo: AddressInfoData? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionResponse) return false

        if (status != other.status) return false
        if (addressInfo != other.addressInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (addressInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RegionResponse(status=$status, addressInfo=$addressInfo)"
    }


}
