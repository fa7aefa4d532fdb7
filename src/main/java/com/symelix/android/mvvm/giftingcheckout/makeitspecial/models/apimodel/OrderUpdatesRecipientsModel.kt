/*
 * Groups a label model and a data model so both travel together from JSON and through a single
 * Parcel. Each nested object is preceded by a 0/1 presence int. When the object is present, its
 * own writeToParcel appends its fields inline, and the nested CREATOR then reads them back in
 * place.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderUpdatesRecipientsModel(
    @SerializedName("order_updates_label")
    val orderUpdatesLabel: OrderUpdatesLabelModel?,
    @SerializedName("order_updates_data")
    val orderUpdatesData: OrderUpdatesDataModel?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else OrderUpdatesLabelModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else OrderUpdatesDataModel.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.orderUpdatesLabel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.orderUpdatesLabel.writeToParcel(out, flags)
        }

        if (this.orderUpdatesData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.orderUpdatesData.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderUpdatesRecipientsModel> {
        override fun createFromParcel(parcel: Parcel): OrderUpdatesRecipientsModel {
            return OrderUpdatesRecipientsModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderUpdatesRecipientsModel?> {
            return arrayOfNulls(size)
        }
    }


}
