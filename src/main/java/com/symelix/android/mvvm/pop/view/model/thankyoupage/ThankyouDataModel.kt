/*
 * Holds the object found under the subscription key. Its type, ThankYouModel, is distinct from
 * ThankyouModel and must be one that Parcelize can write.
 */
package com.symelix.android.mvvm.pop.view.model.thankyoupage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThankyouDataModel(
    @SerializedName("subscription") val subscription: ThankYouModel?
):Parcelable{
    override fun toString(): String {
        return "CLPopTqDataModel(clPOPSubscriptionModel=$subscription)"
    }

    override fun describeContents(): Int {
        return 0
    }
}
