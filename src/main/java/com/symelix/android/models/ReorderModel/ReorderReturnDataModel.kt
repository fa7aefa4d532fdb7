/*
 * Holds a reorder response and flattens it into an Android Parcel and back. writeToParcel and
 * Creator.createFromParcel must walk the fields in the same order. First come two parcelables,
 * then each nullable nested object or list behind an int flag (0 for null, 1 for present), with
 * lists also carrying their size. After those come the two amount strings and the encircle info.
 * The companion CREATOR is the static field Android's Parcelable contract uses to rebuild
 * instances, so a change on either side needs the same change on the other.
 */
package com.symelix.android.models.ReorderModel

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.cartModel.EncircleInfo
import com.symelix.android.models.cartModel.FooterSectionModel
import com.symelix.android.models.paymentModel.PaymentSection
import com.symelix.android.mvvm.cart.payment.model.PopInfoModel

data class ReorderReturnDataModel(
        var address: ReorderAddressModel? = null,
        var cart_info: ReorderCartInfoModel? = null,
        var pop_info: PopInfoModel? = null,
        var footer_sections: ArrayList<FooterSectionModel>? = null,
        var applicable_payment_methods: ArrayList<PaymentSection>? = null,
        val amount_payable: String? = null,
        val formatted_amount_payable: String? = null,
        var encircle_info : EncircleInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(address, flags)
        parcel.writeParcelable(cart_info, flags)
        // pop_info is written bare through its own writeToParcel with no class name or null
        // marker, so the flag lets the reader choose between null and PopInfoModel.CREATOR.
        if (pop_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pop_info?.writeToParcel(parcel, flags)
        }
        if (footer_sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size lets the reader know how many entries follow; three sections write 1, 3,
            // then three parcelables.
            parcel.writeInt(footer_sections!!.size)
            for (item in footer_sections!!) {
                parcel.writeParcelable(item, flags)
            }
        }
        if (applicable_payment_methods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(applicable_payment_methods!!.size)
            for (item in applicable_payment_methods!!) {
                // Items are written without class names, so the reader must rebuild each one with
                // PaymentSection.CREATOR in the same order.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(amount_payable)
        parcel.writeString(formatted_amount_payable)
        if (encircle_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            encircle_info?.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 marks the contents as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReorderReturnDataModel> {
        override fun createFromParcel(parcel: Parcel): ReorderReturnDataModel {
            // This class's loader resolves the class names that writeParcelable stored in the
            // parcel.
            val address = parcel.readParcelable<ReorderAddressModel>(ReorderReturnDataModel::class.java.classLoader)
            val cart = parcel.readParcelable<ReorderCartInfoModel>(ReorderReturnDataModel::class.java.classLoader)
            val pop_info: PopInfoModel?
            if (parcel.readInt() == 0) {
                pop_info = null
            } else {
                pop_info = PopInfoModel.CREATOR.createFromParcel(parcel)
            }
            val footer_sections: ArrayList<FooterSectionModel>?
            if (parcel.readInt() == 0) {
                footer_sections = null
            } else {
                val size = parcel.readInt()
                // elements are read as written, null entries included
                val items = ArrayList<FooterSectionModel?>(size)
                // Exactly size entries are read, so a size of 0 gives an empty list rather than
                // null.
                for (i in 0 until size) {
                    items.add(parcel.readParcelable(ReorderReturnDataModel::class.java.classLoader))
                }
                // The cast is unchecked, so nothing here checks that the elements are non-null.
                @Suppress("UNCHECKED_CAST")
                footer_sections = items as ArrayList<FooterSectionModel>
            }
            val applicable_payment_methods: ArrayList<PaymentSection>?
            if (parcel.readInt() == 0) {
                applicable_payment_methods = null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized to the count read just before it.
                applicable_payment_methods = ArrayList(size)
                for (i in 0 until size) {
                    applicable_payment_methods.add(PaymentSection.CREATOR.createFromParcel(parcel))
                }
            }
            val amount_payable = parcel.readString()
            val formatted_amount_payable = parcel.readString()

            // This field is last in both methods, so its flag must be read only after both amount
            // strings.
            val encircle_info: EncircleInfo?
            if (parcel.readInt() == 0) {
                encircle_info = null
            } else {
                encircle_info = EncircleInfo.CREATOR.createFromParcel(parcel)
            }

            return ReorderReturnDataModel(address, cart, pop_info, footer_sections,
                    applicable_payment_methods, amount_payable, formatted_amount_payable, encircle_info)
        }

        /**
         * This returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ReorderReturnDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReorderReturnDataModel> = Creator()
    }
}
