/*
 * Wraps one entry of the plan-of-purchase list, holding its JSON data object as a
 * ThankyouDataModel that leads on to the subscription.
 */
package com.symelix.android.mvvm.pop.view.model.thankyoupage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThankyouModel(
    @SerializedName("data") val data: ThankyouDataModel?
) : Parcelable {

    override fun toString(): String {
        return "CLPopThankyouModel(clPOPThankYouDataModel=$data)"
    }

    override fun describeContents(): Int {
        return 0
    }
}
