/*
 * Holds one order's details, decoded from JSON keyed by the snake_case names in the SerializedName
 * annotations, and lets it pass between Android components as a Parcelable. writeToParcel flattens
 * every property into a Parcel in declaration order. The private constructor, reached through
 * CREATOR, reads them back in that same order, so the two sequences must always be changed
 * together. Nullable numbers, booleans and lists are written as an int flag (0 for null, 1 for
 * present) followed by the value. Strings and nested Parcelables carry their own null encoding.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Order(
    @Expose
    @SerializedName("order_created_date")
    val orderCreatedDate: String?,
    @Expose
    @SerializedName("is_address")
    val isAddress: String?,
    @Expose
    @SerializedName("source")
    val source: String?,
    @Expose
    @SerializedName("address_message")
    val addressMessage: String?,
    @Expose
    @SerializedName("xclusive_info")
    val xClusiveInfo: XclusiveInfo?,
    @Expose
    @SerializedName("billing_address")
    val billingAddress: BillingAddress?,
    @Expose
    @SerializedName("shipping_address")
    val shippingAddress: ShippingAddress?,
    @Expose
    @SerializedName("store_shipping_address")
    val storeShippingAddress: ShippingAddress?,
    @Expose
    @SerializedName("is_rts_mto_order")
    val isRtsMtoOrder: Boolean?,
    @Expose
    @SerializedName("rts_item_qty_ids")
    val rtsItemQtyIds: ArrayList<Int>?,
    @Expose
    @SerializedName("hash_id")
    val hashId: String?,
    @Expose
    @SerializedName("coupon_code")
    val couponCode: String?,
    @Expose
    @SerializedName("store_pickup")
    val storePickup: Boolean?,
    @Expose
    @SerializedName("store_name")
    val storeName: String?,
    @Expose
    @SerializedName("store_email")
    val storeEmail: String?,
    @Expose
    @SerializedName("shipping_amount")
    val shippingAmount: Int?,
    @Expose
    @SerializedName("discount_amount")
    val discountAmount: Int?,
    @Expose
    @SerializedName("encircle_points")
    val encirclePoints: Float?,
    @Expose
    @SerializedName("qwikcilver_points")
    val qwikcilverPoints: Float?,
    @Expose
    @SerializedName("pop_points")
    val popPoints: Float?,
    @Expose
    @SerializedName("reward_points")
    val rewardPoints: Float?,
    @Expose
    @SerializedName("formatted_reward_points")
    val formattedRewardPoints: String?,
    @Expose
    @SerializedName("formatted_encircle_points")
    val formattedEncirclePoints: String?,
    @Expose
    @SerializedName("formatted_qwikcilver_points")
    val formattedQwikcilverPoints: String?,
    @Expose
    @SerializedName("formatted_pop_points")
    val formattedPopPoints: String?,
    @Expose
    @SerializedName("formatted_total_tax")
    val formattedIntlTax: String?,
    @Expose
    @SerializedName("sub_total")
    val subTotalval: Int?,
    @Expose
    @SerializedName("net_payable")
    val netPayable: Int?,
    @Expose
    @SerializedName("formatted_grand_total")
    val formattedGrandTotal: String?,
    @Expose
    @SerializedName("order_currency_code")
    val orderCurrencyCode: String?,
    @Expose
    @SerializedName("formatted_shipping_amount")
    val formattedShippingAmount: String?,
    @Expose
    @SerializedName("formatted_discount_amount")
    val formattedDiscountAmount: String?,
    @Expose
    @SerializedName("formatted_sub_total")
    val formattedSubTotal: String?,
    @Expose
    @SerializedName("digi_gold_price")
    val safeGoldPrice: Int?,
    @Expose
    @SerializedName("formatted_digi_gold_price")
    val formattedSafeGoldPrice: String?,
    @Expose
    @SerializedName("formatted_cl_digi_gold_price")
    val formattedClDigiGoldPrice: String?,
    @Expose
    @SerializedName("formatted_cl_digi_gold_discount")
    val formattedClDigiGoldDiscount: String?,
    @Expose
    @SerializedName("digi_gold_discount")
    val digiGoldDiscount: Int?,
    @Expose
    @SerializedName("formatted_digi_gold_discount")
    val formattedDigiGoldDiscount: String?,
    @Expose
    @SerializedName("formatted_net_payable")
    val formattedNetPayable: String?,
    @Expose
    @SerializedName("payment_methods")
    val paymentMethods: String?,
    @Expose
    @SerializedName("is_video_collection")
    val isVideoCollection: Boolean?,
    @Expose
    @SerializedName("gift_video_url")
    val giftVideoUrl: String?,
    @Expose
    @SerializedName("emotion_flow_completed")
    val isEmotionFlowCompleted: Boolean?,
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("order_details")
    var items: ArrayList<Item>?
) : Parcelable {

    // Reads fields in exactly the order writeToParcel writes them; one missing or extra read
    // shifts every later value onto the wrong property. Each nullable primitive reads its flag int
    // first: for isRtsMtoOrder the pair 1,1 gives true, 1,0 gives false, and a lone 0 gives null.
    // The Order class loader is passed so that nested Parcelables, such as the addresses and
    // items, can be instantiated. UNCHECKED_CAST covers the final cast of the item list.
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Order::class.java.classLoader),
        parcel.readParcelable(Order::class.java.classLoader),
        parcel.readParcelable(Order::class.java.classLoader),
        parcel.readParcelable(Order::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
            // The flag is followed by the count and then that many ints, so the sequence 1,3,7,8,9
            // rebuilds [7, 8, 9].
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        },
        parcel.readString(),
        parcel.readString(),  //Coupon code
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(), if (parcel.readInt() == 0) null else ArrayList<Item?>().apply {
            // Elements are collected into a list of nullable Item because readParcelable returns a
            // nullable type. The whole list is then cast to ArrayList<Item> without checking each
            // element.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(Order::class.java.classLoader))
            }
        } as ArrayList<Item>
    )

    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the layout the private constructor expects. Any new property must be written here and
    // read there at the matching position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings go through writeString, which encodes null by itself, so no flag int precedes
        // them here or in the constructor's readString calls.
        parcel.writeString(orderCreatedDate)
        parcel.writeString(isAddress)
        parcel.writeString(source)
        parcel.writeString(addressMessage)
        // writeParcelable records either a null marker or the object's class before its own data,
        // and the matching readParcelable calls depend on that.
        parcel.writeParcelable(xClusiveInfo, flags)
        parcel.writeParcelable(billingAddress, flags)
        parcel.writeParcelable(shippingAddress, flags)
        parcel.writeParcelable(storeShippingAddress, flags)
        // Writes the flag, then the value: null writes 0 alone, false writes 1,0 and true writes
        // 1,1. This keeps null distinct from false after unparceling.
        if (isRtsMtoOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRtsMtoOrder) 1 else 0)
        }
        // A null list writes 0. Otherwise the code writes 1, then the size, then each element, so
        // [7, 8, 9] becomes 1,3,7,8,9 and an empty list becomes 1,0.
        if (rtsItemQtyIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rtsItemQtyIds.size)
            rtsItemQtyIds.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(hashId)
        parcel.writeString(couponCode)
        if (storePickup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (storePickup) 1 else 0)
        }
        parcel.writeString(storeName)
        parcel.writeString(storeEmail)
        // Int amounts use the same flag scheme, so a null amount writes 0 alone while an amount of
        // 0 writes 1,0, and both read back unchanged.
        if (shippingAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shippingAmount)
        }
        if (discountAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountAmount)
        }
        // Point values write the flag and then a float, matching the readFloat calls at the same
        // position in the constructor.
        if (encirclePoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(encirclePoints)
        }
        if (qwikcilverPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(qwikcilverPoints)
        }
        if (popPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(popPoints)
        }
        if (rewardPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rewardPoints)
        }
        parcel.writeString(formattedRewardPoints)
        parcel.writeString(formattedEncirclePoints)
        parcel.writeString(formattedQwikcilverPoints)
        parcel.writeString(formattedPopPoints)
        parcel.writeString(formattedIntlTax)
        if (subTotalval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subTotalval)
        }
        if (netPayable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(netPayable)
        }
        parcel.writeString(formattedGrandTotal)
        parcel.writeString(orderCurrencyCode)
        parcel.writeString(formattedShippingAmount)
        parcel.writeString(formattedDiscountAmount)
        parcel.writeString(formattedSubTotal)
        if (safeGoldPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(safeGoldPrice)
        }
        parcel.writeString(formattedSafeGoldPrice)
        parcel.writeString(formattedClDigiGoldPrice)
        parcel.writeString(formattedClDigiGoldDiscount)
        if (digiGoldDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(digiGoldDiscount)
        }
        parcel.writeString(formattedDigiGoldDiscount)
        parcel.writeString(formattedNetPayable)
        parcel.writeString(paymentMethods)
        if (isVideoCollection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVideoCollection) 1 else 0)
        }
        parcel.writeString(giftVideoUrl)
        if (isEmotionFlowCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEmotionFlowCompleted) 1 else 0)
        }
        parcel.writeString(status)
        // items is a mutable property, so the null check does not smart-cast it, and !! is used to
        // reach the list. The size goes first so the constructor knows how many readParcelable
        // calls to make.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            items!!.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order {
                return Order(parcel)
            }

            // Returns an array of the requested size with every slot null, for unparceling arrays
            // of Order.
            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }

}
