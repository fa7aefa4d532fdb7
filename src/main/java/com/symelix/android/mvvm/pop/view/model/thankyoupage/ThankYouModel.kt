/*
 * Holds a status, title, success message, footer and a list of SubscriptionInfoModel that Gson
 * fills from JSON, and passes them between Android components as a Parcelable. writeToParcel
 * writes the status with writeParcelable, then the title, then the flag-prefixed message and
 * footer, then a flagged, counted subscription list. ThankYouCreator reads the same sequence back
 * and hands each nested object to that type's creator, so a change in order or flags on one side
 * must be mirrored on the other.
 */
package com.symelix.android.mvvm.pop.view.model.thankyoupage

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ThankYouModel(@SerializedName("status") private var status: StatusModel?,
                         @SerializedName("title") val title: String?,
                         @SerializedName("success_message") val successMessage: SuccessMessageModel?,
                         @SerializedName("footer") val footer: FooterModel?,
                         @SerializedName("subscription_info") private var subscriptionInfo: ArrayList<SubscriptionInfoModel>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopTqSubscriptionModel(clPOPStatusModel=" + status + ", clPopTitle=" + title +
                ", clPopTqSuccessMsgModel=" + successMessage + ", clPOPFooterModel=" + footer +
                ", clPOPSubscriptionInfoModel=" + subscriptionInfo + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable stores the object's class name along with its content and handles null
        // itself, so no presence flag precedes the status.
        out.writeParcelable(status, flags)
        out.writeString(title)
        if (successMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // successMessage is a val, so it is smart-cast to non-null after the check.
            successMessage.writeToParcel(out, flags)
        }

        if (footer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            footer.writeToParcel(out, flags)
        }

        if (subscriptionInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // subscriptionInfo is a private var, so it is not smart-cast after the null check and
            // !! is used instead.
            out.writeInt(subscriptionInfo!!.size)
            for (info in subscriptionInfo!!) {
                info.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ThankYouModel> = ThankYouCreator()
    }

    class ThankYouCreator : Parcelable.Creator<ThankYouModel> {
        override fun createFromParcel(parcel: Parcel): ThankYouModel {
            // Uses this class's class loader so readParcelable can resolve the StatusModel creator
            // named in the parcel.
            val status: StatusModel? = parcel.readParcelable(ThankYouModel::class.java.classLoader)
            val title: String? = parcel.readString()

            val successMessage: SuccessMessageModel?
            if (parcel.readInt() == 0)
                successMessage = null
            else
                successMessage = SuccessMessageModel.CREATOR.createFromParcel(parcel)

            val footer: FooterModel?
            if (parcel.readInt() == 0)
                footer = null
            else
                footer = kotlinx.parcelize.parcelableCreator<FooterModel>().createFromParcel(parcel)

            val subscriptionInfo: java.util.ArrayList<SubscriptionInfoModel>?
            if (parcel.readInt() == 0) {
                subscriptionInfo = null
            } else {
                val sz = parcel.readInt()
                subscriptionInfo = java.util.ArrayList(sz)
                for (i in 0 until sz) {
                    // Each call reads one full SubscriptionInfoModel record; for example, a size
                    // of 2 reads two complete records back to back before returning.
                    subscriptionInfo.add(SubscriptionInfoModel.CREATOR.createFromParcel(parcel))
                }
            }

            return ThankYouModel(status, title, successMessage, footer, subscriptionInfo)
        }

        override fun newArray(size: Int): Array<ThankYouModel?> {
            return arrayOfNulls(size)
        }
    }
}
