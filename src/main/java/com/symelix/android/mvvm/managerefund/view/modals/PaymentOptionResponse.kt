/*
 * Carries a payment-option reply that Gson fills from JSON and lets it pass between Android
 * components as a Parcelable. writeToParcel lays the fields out in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together.
 */
package com.symelix.android.mvvm.managerefund.view.modals

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.ClaimGiftModel.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentOptionResponse(
    @Expose
    @SerializedName("status")
    var status: Status?,
    @Expose
    @SerializedName("account_id")
    private val account_id: String?,
    @Expose
    @SerializedName("is_primary")
    private val is_primary: Boolean?,
    @Expose
    @SerializedName("data")
    val data: PaymentOptionData?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel wrote: status, account_id, then the is_primary flag
     * and, only when that flag is nonzero, a second int; false written as 1,0 comes back as false,
     * and null written as 0 reads nothing more, so data's flag is read next.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PaymentOptionResponse::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) PaymentOptionData.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<PaymentOptionResponse> = object : Parcelable.Creator<PaymentOptionResponse> {
            override fun createFromParcel(parcel: Parcel):  PaymentOptionResponse {
                return PaymentOptionResponse(parcel)
            }

            override fun newArray(size: Int): Array<PaymentOptionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(status, flags)
        out.writeString(account_id)
        // a leading 0/1 flag tells whether the nullable value follows
        if (is_primary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (is_primary) 1 else 0)
        }
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
    }
}
