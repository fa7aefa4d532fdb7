/*
 * Describes a payment widget as given in JSON: display strings, suggested amounts, input
 * placeholders, contact values and an optional terms-and-conditions block. writeToParcel writes
 * every field in declaration order, with the amounts as a string list and the terms block behind a
 * 0/1 flag. The Parcel constructor reads the same sequence by position, so adding, removing or
 * reordering a field needs the same change on both sides.
 */
package com.symelix.android.mvvm.pop.view.model.paymentpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentWidgetModel(
	@field:SerializedName("widget_type")
	val widgetType: String?,
	@field:SerializedName("widget_title")
	val widgetTitle: String?,
	@field:SerializedName("suggestion_amount_header")
	val suggestionAmountHeader: String?,
	@field:SerializedName("suggestion_amount_list")
	val suggessionList: ArrayList<String>,
	@field:SerializedName("min_amt_text")
	val minAmtText: String?,
	@field:SerializedName("enter_amount_placeholder")
	val enterAmountPlaceholder: String?,
	@field:SerializedName("content_detail")
	val contentDetail: String?,
	@field:SerializedName("pan_number_placeholder")
	val panNumberPlaceholder: String?,
	@field:SerializedName("terms_and_condi_header")
	val termsAndCondiHeader: String?,
	@field:SerializedName("terms_and_condi")
	val termsAndCondi: PaymentTandC?,
	@field:SerializedName("payment_cta")
	val paymentCta: String?,
	@field:SerializedName("available_date_time")
	val availableDateTime: String?,
	@field:SerializedName("call_cdn")
	val callCdn: String?,
	@field:SerializedName("chat_cdn")
	val chatCdn: String?,
	@field:SerializedName("email_cdn")
	val emailCdn: String?,
	@field:SerializedName("toll_free_number")
	val tollFreeNumber: String?,
	@field:SerializedName("feedback_email_id")
	val feedbackEmailId: String?
): Parcelable {
	constructor(parcel: Parcel): this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.createStringArrayList()!!,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.run { if (readInt() == 0) null else PaymentTandC(parcel) },
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(widgetType)
		parcel.writeString(widgetTitle)
		parcel.writeString(suggestionAmountHeader)
		parcel.writeStringList(suggessionList)
		parcel.writeString(minAmtText)
		parcel.writeString(enterAmountPlaceholder)
		parcel.writeString(contentDetail)
		parcel.writeString(panNumberPlaceholder)
		parcel.writeString(termsAndCondiHeader)
		// The terms block's length in the stream varies with its section and clause counts, so the
		// later fields can only be reached by reading it fully.
		if (termsAndCondi == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			termsAndCondi.writeToParcel(parcel, flags)
		}
		parcel.writeString(paymentCta)
		parcel.writeString(availableDateTime)
		parcel.writeString(callCdn)
		parcel.writeString(chatCdn)
		parcel.writeString(emailCdn)
		parcel.writeString(tollFreeNumber)
		parcel.writeString(feedbackEmailId)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentWidgetModel> = object : Parcelable.Creator<PaymentWidgetModel> {
			override fun createFromParcel(parcel: Parcel): PaymentWidgetModel {
				return PaymentWidgetModel(parcel)
			}

			override fun newArray(size: Int): Array<PaymentWidgetModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
