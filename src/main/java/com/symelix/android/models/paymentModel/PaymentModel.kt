/*
 * Holds payment options, amounts and order flags, and passes them between Android components as a
 * Parcelable. Objects and Booleans are written behind an int marker that reads 1 when present and
 * 0 when null. Strings are written without a marker, because Parcel's string calls record null
 * themselves. The Parcel constructor reads the fifteen values in exactly the order writeToParcel
 * emits them, so any change to one side has to be mirrored on the other. Getters expose five of
 * the private fields, and status is public.
 */
package com.symelix.android.models.paymentModel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.cartModel.EncircleInfo
import com.symelix.android.mvvm.cart.payment.model.PopInfoModel
import com.symelix.android.mvvm.cart.payment.model.RewardsInfo
import com.symelix.android.mvvm.util.network.ApiErrorResponse

data class PaymentModel(
    private val applicable_payment_methods: ArrayList<PaymentSection>?,
    val status: ApiErrorResponse?,
    private val has_currency_changed: Boolean?,
    private val encircle_info: EncircleInfo?,
    private val direct_order: Boolean?,
    private val direct_payment_method: EncircleDirectPayment?,
    private val pop_info: PopInfoModel?,
    private val amount_payable: String?,
    private val rewards_info: RewardsInfo?,
    private val qwikcilver_info: GiftCardInfo?,
    private val isProceedFlag: Boolean?,
    private val address_popup_text: String?,
    private val proceed_flag: Boolean?,
    private val formatted_amount_payable: String?,
    private val exchange_order_message: String?
) : Parcelable {

    fun getAddressPopupText(): String? {
        return address_popup_text
    }

    fun getApplicablePaymentMethods(): ArrayList<PaymentSection>? {
        return applicable_payment_methods
    }

    fun getAmountPayable(): String? {
        return amount_payable
    }

    fun getPopInfo(): PopInfoModel? {
        return pop_info
    }

    fun getDirectOrder(): Boolean? {
        return direct_order
    }

    // Each nullable value is preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                // When the marker is 1, a count follows and then that many sections. A list of two
                // sections is written as 1, 2, section, section. An empty list is written as 1, 0
                // and reads back as an empty list rather than null.
                if (it == 0) null else arrayListOf<PaymentSection>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(PaymentSection.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { if (it == 0) null else ApiErrorResponse.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else EncircleInfo.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else EncircleDirectPayment.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else PopInfoModel.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcelableCreator<RewardsInfo>().createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else GiftCardInfo.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
    )

    /**
     * The fields go out in constructor order: each object behind a marker, each Boolean as a
     * marker followed by 1 or 0, and each string on its own.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        applicable_payment_methods?.let {
            parcel.writeInt(1)
            it.let { value ->
                parcel.writeInt(value.size)
                value.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        } ?: parcel.writeInt(0)

        status?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        has_currency_changed?.let {
            parcel.writeInt(1)
            // false becomes 1 then 0, while null becomes a single 0, so the reader can tell a
            // false flag apart from an absent one.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        encircle_info?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        direct_order?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        direct_payment_method?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        pop_info?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // There is no marker here, because writeString stores null itself and the matching
        // readString returns it.
        parcel.writeString(amount_payable)

        // The constructor reads this object through kotlinx.parcelize's parcelableCreator rather
        // than a hand-written CREATOR, so its written form has to match what that creator expects.
        rewards_info?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        qwikcilver_info?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // isProceedFlag and proceed_flag each have their own slot, in this order. Swapping the two
        // writes without swapping the reads would silently exchange their values.
        isProceedFlag?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(address_popup_text)

        proceed_flag?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        // These two strings are the last values in the parcel and are read by the final two
        // readString calls.
        parcel.writeString(formatted_amount_payable)
        parcel.writeString(exchange_order_message)
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up the creator of a Parcelable class by the field name CREATOR, which is why
     * the companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<PaymentModel> {
        override fun createFromParcel(parcel: Parcel): PaymentModel {
            return PaymentModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentModel?> {
            return arrayOfNulls(size)
        }
    }
}
