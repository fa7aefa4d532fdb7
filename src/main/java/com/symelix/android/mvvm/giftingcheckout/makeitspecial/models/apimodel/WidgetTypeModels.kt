/*
 * Holds one widget entry that Gson fills from the JSON keys named in the SerializedName
 * annotations, and lets it travel in an Android Parcel. The three strings are written first. Each
 * nested model follows behind an int flag: 0 means null, and 1 means that model's own
 * writeToParcel output comes next. createFromParcel reads in exactly the same order and hands each
 * nested model to its own CREATOR, so adding, removing or reordering a property needs matching
 * edits in both writeToParcel and Creator.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WidgetTypeModels(
    @SerializedName("widget_type")
    val widgetType: String?,
    @SerializedName("widget_title")
    val widgetTitle: String?,
    @SerializedName("subtitle")
    val subTitle: String?,
    @SerializedName("gift_wrap")
    val giftWrap: GiftWrapModel?,
    @SerializedName("special_message")
    val specialMessage: SpecialMessageModel?,
    @SerializedName("relationship")
    val relationShip: RelationShip?,
    @SerializedName("occasion")
    val occasion: OccasionForGifting?,
    @SerializedName("xclusive_popup")
    val xclusivePopup: XclusivePopupModel?,
    @SerializedName("order_updates")
    val orderUpdates: OrderUpdatesRecipientsModel?,
    @SerializedName("bottom_sticky")
    val bottomSticky: BottomStickyModel?,
    @SerializedName("preferred_msg_delivery_static_data")
    val preferredMsgDeliveryStaticData: preferredMsgDeliveryStaticData?
) : Parcelable {

    /**
     * Parcel reads are positional, so the constructor arguments here must follow the same sequence
     * that writeToParcel writes.
     */
    class Creator : Parcelable.Creator<WidgetTypeModels> {
        override fun createFromParcel(parcel: Parcel): WidgetTypeModels {
            // Reading a flag of 0 yields null and reads nothing more for that slot; any other
            // value passes the parcel to that model's CREATOR. For example, a null giftWrap and a
            // present specialMessage are read as 0, then 1 followed by the special message's
            // fields.
            return WidgetTypeModels(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else GiftWrapModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SpecialMessageModel.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else RelationShip.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OccasionForGifting.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else XclusivePopupModel.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else OrderUpdatesRecipientsModel.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else BottomStickyModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else preferredMsgDeliveryStaticData.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * when building typed arrays.
         */
        override fun newArray(size: Int): Array<WidgetTypeModels?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetTypeModels> = Creator()
    }

    /**
     * Returning 0 marks no special contents, such as file descriptors, in the parceled data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is passed unchanged to every nested model's writeToParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.widgetType)
        out.writeString(this.widgetTitle)
        out.writeString(this.subTitle)
        // These properties are vals, so the null check smart-casts them and the else branch calls
        // the model without !!.
        if (this.giftWrap == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.giftWrap.writeToParcel(out, flags)
        }
        if (this.specialMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.specialMessage.writeToParcel(out, flags)
        }
        if (this.relationShip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.relationShip.writeToParcel(out, flags)
        }
        if (this.occasion == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.occasion.writeToParcel(out, flags)
        }
        if (this.xclusivePopup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.xclusivePopup.writeToParcel(out, flags)
        }
        if (this.orderUpdates == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.orderUpdates.writeToParcel(out, flags)
        }

        if (this.bottomSticky == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.bottomSticky.writeToParcel(out, flags)
        }
        // This pair is written last, so it must also stay the last argument read in
        // createFromParcel.
        if (this.preferredMsgDeliveryStaticData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.preferredMsgDeliveryStaticData.writeToParcel(out, flags)
        }

    }
}
