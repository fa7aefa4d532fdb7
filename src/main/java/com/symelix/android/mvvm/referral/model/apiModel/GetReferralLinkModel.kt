/*
 * Holds the status and referral link that Gson sets by reflection, so the private setters keep
 * other code from changing them. Equality and hashing compare both fields.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

class GetReferralLinkModel{
    @SerializedName("status")
    var status: ApiErrorResponse? = null
        private set

    @SerializedName("referral_link")
    var referralLink: String? = null
        private set

    override fun toString(): String {
        return "GetReferralLinkModel(status=$status, referralLink=$referralLink)"
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null receiver returns 0, so a missing status still hashes.
        var result = status.hashCode()
        result = 31 * result + (referralLink?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetReferralLinkModel) return false

        if (status != other.status) return false
        if (referralLink != other.referralLink) return false

        return true
    }

}
