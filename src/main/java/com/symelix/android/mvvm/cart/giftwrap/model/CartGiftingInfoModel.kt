/*
 * Holds the cart's gift-wrap settings, filled from JSON by Gson using the SerializedName keys, and
 * passes them between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, because a Parcel stores no field names; a field
 * added or moved in one must be matched in the other. Most nullable fields that are not Strings
 * get a leading presence int of 1 or 0. The two helper methods turn relationshipList into a
 * selected index and a list of labels that starts with a prompt.
 */
package com.symelix.android.mvvm.cart.giftwrap.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.symelix.android.models.cartModel.GiftBoxDetails
import com.symelix.android.models.cartModel.GiftPackageModel
import com.google.gson.annotations.SerializedName

data class CartGiftingInfoModel(
    val title: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("occasion_title")
    val occasionTitle: String?,
    @SerializedName("is_first_gift_order")
    val isFirstGiftOrder: Boolean?,
    @SerializedName("package_list")
    var packageList: ArrayList<GiftPackageModel>?,
    @SerializedName("is_gift_box_checked")
    var isGiftBoxChecked: Boolean?,
    @SerializedName("giftBox_details")
    var giftBoxDetails: GiftBoxDetails?,
    @SerializedName("package_title")
    var packageTitle: String?,
    var note: String?,
    @SerializedName("special_message")
    var specialMsg: CartGiftSplMsgModel?,
    @SerializedName("recipient")
    var recipient: CartGiftRecipient?,
    @SerializedName("xclusive_info")
    var xclusiveInfo: CartGiftXclInfo?,
    @SerializedName("relationship_list")
    var relationshipList: ArrayList<RelationshipModel>?,
    @SerializedName("occasion_list")
    var occasionList: ArrayList<OccasionData>?,
    @SerializedName("cart_widget")
    var cartWidget: CartGiftWidgetModel?,
    @SerializedName("shaya_gift_wrap_img")
    var shayaGiftWrapImg: String?,
    @SerializedName("shaya_logo")
    var shayaLogo: String?,
    @SerializedName("occasion_label")
    var occasionLabel: OccasionLabel?,
    @SerializedName("occasion_date_max_month")
    var occasionDateMax: Int?,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each "readInt() == 0" test uses
     * up the presence flag before the value is read, so a Boolean takes two ints: written 1 then
     * 0, it comes back as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        // entries are taken as read, null ones included
        if (parcel.readInt() == 0) null else ArrayList<GiftPackageModel?>().apply {
            // The loop bound is the size int written after the presence flag; each entry is then
            // read in writeParcelable's format, which stores the class name with the data.
            for (i in 0 until parcel.readInt()) {
                add(parcel.readParcelable(CartGiftingInfoModel::class.java.classLoader))
            }
        } as ArrayList<GiftPackageModel>,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readParcelable(CartGiftingInfoModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CartGiftSplMsgModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CartGiftRecipient.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CartGiftXclInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<RelationshipModel>().apply {
            // Relationship entries are written inline by their own writeToParcel with no class
            // name, so each counted entry is rebuilt through RelationshipModel.CREATOR.
            for (i in 0 until parcel.readInt()) {
                add(RelationshipModel.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<OccasionData>().apply {
            for (i in 0 until parcel.readInt()) {
                add(OccasionData.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else CartGiftWidgetModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else OccasionLabel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Returns the index of the first relationship whose selected is true; null counts as
     * unselected. For [false, null, true, true] it returns 2, and it returns -1 when the list is
     * null, empty or has nothing selected.
     */
    fun getSelectedRelationshipIndex(): Int {
        relationshipList?.let {
            for (i in 0 until it.size) {
                if (it[i].selected == true) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Returns null when relationshipList is null. Otherwise the prompt takes position 0, so the
     * relationship at index i sits at position i + 1; an empty relationshipList gives a list
     * holding only the prompt.
     */
    fun getRelationshipLabels(): ArrayList<String?>? {
        relationshipList?.let {
            val nameList = ArrayList<String?>()
            // Falls back to the fixed prompt when occasionLabel or its relation placeholder is null or empty.
            if (occasionLabel?.occasionRelationPlaceholder.isNullOrEmpty()) {
                nameList.add("Select your relationship (Optional)")
            } else {
                nameList.add(occasionLabel?.occasionRelationPlaceholder)
            }
            for (item in relationshipList!!) {
                // Null relationship names are added as null entries, which keeps positions aligned
                // with relationshipList.
                nameList.add(item.relationship)
            }
            Log.d("PVN", "relnList : $nameList")
            return nameList
        }
        return null
    }

    /**
     * Writes each field in the fixed order the Parcel constructor reads it. writeString handles
     * null itself; other nullable fields get a leading 1 or 0, so isFirstGiftOrder = false writes
     * 1, 0 and null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(occasionTitle)
        if (isFirstGiftOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFirstGiftOrder) 1 else 0)
        }
        if (packageList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the entries so the reader knows how many to read back.
            parcel.writeInt(packageList!!.size)
            for (packageList in packageList!!) {
                parcel.writeParcelable(packageList, flags)
            }
        }
        if (isGiftBoxChecked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isGiftBoxChecked!!) 1 else 0)
        }
        // writeParcelable records null on its own, so giftBoxDetails needs no separate presence
        // flag and is read back with readParcelable.
        parcel.writeParcelable(giftBoxDetails, flags)
        parcel.writeString(packageTitle)
        parcel.writeString(note)
        if (specialMsg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested models write their fields inline with no class name, so the reader must call
            // the matching CREATOR.
            specialMsg!!.writeToParcel(parcel, flags)
        }
        if (recipient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recipient!!.writeToParcel(parcel, flags)
        }
        if (xclusiveInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            xclusiveInfo!!.writeToParcel(parcel, flags)
        }
        if (relationshipList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(relationshipList!!.size)
            for (rel in relationshipList!!) {
                rel.writeToParcel(parcel, flags)
            }
        }
        if (occasionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(occasionList!!.size)
            for (occ in occasionList!!) {
                occ.writeToParcel(parcel, flags)
            }
        }
        if (cartWidget == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartWidget!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(shayaGiftWrapImg)
        parcel.writeString(shayaLogo)
        if (occasionLabel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            occasionLabel!!.writeToParcel(parcel, flags)
        }
        if (occasionDateMax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the flag 1, the value is written even when it is 0, so a present zero stays
            // distinct from null.
            parcel.writeInt(occasionDateMax!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field it uses to rebuild this class from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CartGiftingInfoModel> {
        override fun createFromParcel(parcel: Parcel): CartGiftingInfoModel {
            return CartGiftingInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<CartGiftingInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
