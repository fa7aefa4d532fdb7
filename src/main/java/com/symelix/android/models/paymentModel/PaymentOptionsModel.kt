/*
 * Holds one payment option as received from JSON and lets it move between Android components as a
 * Parcelable. Gson maps most fields by their own names, and two fields are renamed through
 * SerializedName. writeToParcel writes every field in declaration order, and
 * CREATOR.createFromParcel rebuilds the object by reading that same sequence back by position, so
 * the two must stay in step. Booleans travel as 0/1 ints. emi, emi_data, list and exchangeOrders
 * are each preceded by a 0/1 presence flag, and the lists also carry their size before the
 * elements.
 */
package com.symelix.android.models.paymentModel

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.cart.payment.model.OrderExchangeModel
import com.google.gson.annotations.SerializedName

/**
 * Every field is mutable except xClNoOfCards and exchangeOrders, which are vals and can only be
 * set through the constructor.
 */
data class PaymentOptionsModel(
    var title: String? = null,
    var payment_type: String = "",
    var payment_method: String? = null,
    var formatted_rewards_total: String? = null,
    var available_reward_pts_msg: String? = null,
    var cart_redeem_eligible_amount: String? = null,
    var rewards_total: String? = null,
    var total_points_available: String? = null,
    var formatted_total_points_available: String? = null,
    var formatted_applied_points: String? = null,
    var applied_points: String? = null,
    var amount_payable: String? = null,
    var formatted_amount_payable: String? = null,
    var otp_text: String? = null,
    var cta: String? = null,
    var enabled: Boolean = false,
    var is_cart_valid: Boolean = false,
    var is_applied: Boolean = false,
    var is_coupon_applied: Boolean = false,
    var message: String? = null,
    var popup_text: String? = null,
    var note: String? = null,
    var special_note: String? = null,
    var mode: String? = null,
    var max_cards: Int = 0,
    var emi: CreditCardEmi? = null,
    var emi_data: List<List<String>>? = null,
    var cod: CodModel? = null,
    var reward: RewardModel? = null,
    var coupon: CouponModel? = null,
    var list: List<RewardDetailModel>? = null,
    @SerializedName("xClNoOfCards") val xClNoOfCards: Int = 0,
    @SerializedName("exchange_orders") val exchangeOrders: List<OrderExchangeModel>? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PaymentOptionsModel> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionsModel {
            // Arguments are positional and follow the constructor order, so a new field needs a
            // read here at the same position as its write in writeToParcel.
            return PaymentOptionsModel(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else CreditCardEmi.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<List<String>>(size).apply {
                        for (i in 0 until size) {
                            this.add(parcel.createStringArrayList()!!)
                        }
                    }
                },
                parcel.readParcelable(PaymentOptionsModel::class.java.classLoader),
                parcel.readParcelable(PaymentOptionsModel::class.java.classLoader),
                parcel.readParcelable(PaymentOptionsModel::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<RewardDetailModel>(size).apply {
                        for (i in 0 until size) {
                            this.add(RewardDetailModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<OrderExchangeModel>(size).apply {
                        for (i in 0 until size) {
                            this.add(OrderExchangeModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<PaymentOptionsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(payment_type)
        parcel.writeString(payment_method)
        parcel.writeString(formatted_rewards_total)
        parcel.writeString(available_reward_pts_msg)
        parcel.writeString(cart_redeem_eligible_amount)
        parcel.writeString(rewards_total)
        parcel.writeString(total_points_available)
        parcel.writeString(formatted_total_points_available)
        parcel.writeString(formatted_applied_points)
        parcel.writeString(applied_points)
        parcel.writeString(amount_payable)
        parcel.writeString(formatted_amount_payable)
        parcel.writeString(otp_text)
        parcel.writeString(cta)
        parcel.writeInt(if(enabled) 1 else 0)
        parcel.writeInt(if(is_cart_valid) 1 else 0)
        parcel.writeInt(if(is_applied) 1 else 0)
        parcel.writeInt(if(is_coupon_applied) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(popup_text)
        parcel.writeString(note)
        parcel.writeString(special_note)
        parcel.writeString(mode)
        parcel.writeInt(max_cards)
        // Flag 1 tells createFromParcel to call CreditCardEmi.CREATOR next; emi is a var, so the
        // safe call is used instead of a smart cast.
        if (emi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emi?.writeToParcel(parcel,flags)
        }

        if (emi_data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: emi_data = [["a","b"],["c"]] writes 1, then 2, then two string lists, which
            // the reader rebuilds as a list of two lists.
            parcel.writeInt(emi_data!!.size)
            for (inner in emi_data!!) {
                parcel.writeStringList(inner)
            }
        }

        // writeParcelable records null on its own, so these three fields get no extra flag.
        parcel.writeParcelable(cod, flags)
        parcel.writeParcelable(reward, flags)
        parcel.writeParcelable(coupon, flags)
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list!!.size)
            for (item in list!!) {
                // Items are written without individual null markers, which the reader relies on
                // when it calls RewardDetailModel.CREATOR for every slot.
                item.writeToParcel(parcel, flags)}
        }

        parcel.writeInt(xClNoOfCards)
        if (exchangeOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // exchangeOrders is a val, so it smart-casts after the null check and needs no !!.
            parcel.writeInt(exchangeOrders.size)
            for (item in exchangeOrders) {
                item.writeToParcel(parcel, flags)
            }
        }

    }


}
