/*
 * Holds the response payload of many backend operations, with Gson filling each field from the
 * JSON key named in its SerializedName annotation; any key absent from the response leaves its
 * field null. The class is Parcelable, so a parsed instance can be flattened into a Parcel and
 * rebuilt later. writeToParcel and the Parcel constructor must handle the fields in the same order
 * and with the same encoding, because a Parcel has no field names and every read simply continues
 * from where the last one stopped. Three encodings are mixed: an int presence flag followed by the
 * object's own data, writeParcelable with readParcelable, and writeValue with readValue.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.managerefund.view.modals.CustomerBankInfo
import com.symelix.android.mvvm.managerefund.view.modals.ManageRefundResponse
import com.symelix.android.mvvm.managerefund.view.modals.PaymentOptionResponse
import com.symelix.android.mvvm.myAccount.model.DeleteImageData
import com.symelix.android.mvvm.myAccount.model.DownloadInvoice
import com.symelix.android.mvvm.myAccount.model.Ecertificate
import com.symelix.android.mvvm.myAccount.model.GetOrderModel
import com.symelix.android.mvvm.myAccount.model.GetReasons
import com.symelix.android.mvvm.myAccount.model.ItemQtyStatusHistory
import com.symelix.android.mvvm.myAccount.model.MailInvoice
import com.symelix.android.mvvm.myAccount.model.OrderAddressUpdateData
import com.symelix.android.mvvm.myAccount.model.OrderUpdate
import com.symelix.android.mvvm.myAccount.model.SignedUrlData
import com.symelix.android.mvvm.myAccount.model.TahCancellationResponse
import com.symelix.android.mvvm.myAccount.model.TahReschedule
import com.symelix.android.mvvm.myAccount.model.TahResponse
import com.symelix.android.mvvm.myAccount.model.TahTimeSlotsModel
import com.symelix.android.mvvm.pop.view.model.SaveSubscriptionResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Gson or a caller can build an instance that carries only the
 * one result it needs.
 */
data class Data(

	@field:Expose
	@field:SerializedName("getProducts")
	val products: GetProducts? = null,

	@field:Expose
	@field:SerializedName("getSimilarProducts")
	val similarProducts: GetProducts? = null,

	@field:Expose
	@field:SerializedName("getOrderList")
	val orderList: GetOrderModel? = null,

	@field:Expose
	@field:SerializedName("getOrderPopDetails")
	val getOrderPopDetails: GetOrderModel? = null,

	@field:Expose
	@field:SerializedName("cmssections")
	val cmssections: List<Cmssection?>? = null,

	@field:Expose
	@field:SerializedName("tahRequestList")
	val tahResponse: TahResponse? = null,

	@field:Expose
	@field:SerializedName("tahreschedule")
	val tahRescheduleStatus: TahReschedule? = null,

	@field:Expose
	@field:SerializedName("tahcancellation")
	val tahCancellation : TahCancellationResponse? = null,

	@field:Expose
	@field:SerializedName("tahTimeslotList")
	val tahTimeSlotResponse: TahTimeSlotsModel? = null,

	@field:Expose
	@field:SerializedName("downloadInvoice")
	val downloadInvoice: DownloadInvoice? = null,

	@field:Expose
	@field:SerializedName("getEcertificateDetails")
	val eCertificateDetails: Ecertificate? = null,

	@field:Expose
	@field:SerializedName("mailInvoice")
	val mailInvoice : MailInvoice? = null,

	@field:Expose
	@field:SerializedName("orderUpdate")
	val orderUpdate : OrderUpdate? = null,

	@field:Expose
	@field:SerializedName("getReasons")
	val reasons: GetReasons? = null,

	@field:Expose
	@field:SerializedName("itemQtyStatusHistory")
	val itemQtyStatusHistory: ItemQtyStatusHistory? = null,

	@field:Expose
	@field:SerializedName("getPreSignedUrl")
	val signedUrlResponse: SignedUrlData? = null,

	@field:Expose
	@field:SerializedName("OrderAddressUpdate")
	val orderAddressUpdateData : OrderAddressUpdateData? = null,

	@field:Expose
	@field:SerializedName("deleteOrderUpdateImage")
	val deleteImageResponse : DeleteImageData? = null,

	@field:Expose
	@field:SerializedName("getCustomerBankInfo")
	val customerBankInfo : CustomerBankInfo? = null,

	@field:Expose
	@field:SerializedName("createOrUpdateBankInfo")
	val manageRefundResponse : ManageRefundResponse? = null,

	@field:Expose
	@field:SerializedName("setPrimaryBank")
	val refundPaymentOption : PaymentOptionResponse? = null,

	@field:Expose
	@field:SerializedName("inactiveBank")
	val deleteUPI : ManageRefundResponse? = null,

	@field:Expose
	@field:SerializedName("saveSubscription")
	val saveSubscriptionResponseData : SaveSubscriptionResponseData? = null

) : Parcelable {
	// Rebuilds an instance by reading values positionally in writeToParcel's order. A field
	// written with a presence flag must be read with one, so changing how any single field is
	// written, or reordering the fields, shifts every later read and breaks decoding.
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else GetProducts.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else GetProducts.CREATOR.createFromParcel(parcel),
		parcel.readParcelable(Data::class.java.classLoader),
		parcel.readParcelable(Data::class.java.classLoader),
		if (parcel.readInt() == 0) null else {
			// element count, then a presence flag before each element
			val size = parcel.readInt()
			// The capacity comes from the written count, so a list written with size 0 comes back
			// as an empty list rather than null.
			val list = ArrayList<Cmssection?>(size)
			var index = 0
			// For example, [A, null] is written as 1, 2, 1, A's data, 0. The reader sees the outer
			// flag 1, the size 2, then builds A from flag 1 and adds null for flag 0.
			while (index != size) {
				list.add(if (parcel.readInt() == 0) null else Cmssection.CREATOR.createFromParcel(parcel))
				index++
			}
			list
		},
		parcel.readParcelable(Data::class.java.classLoader),
		parcel.readValue(Data::class.java.classLoader) as TahReschedule?,
		parcel.readValue(Data::class.java.classLoader) as TahCancellationResponse?,
		parcel.readValue(Data::class.java.classLoader) as TahTimeSlotsModel?,
		parcel.readParcelable(Data::class.java.classLoader),
		parcel.readParcelable(Data::class.java.classLoader),
		parcel.readParcelable(Data::class.java.classLoader),
		parcel.readParcelable(Data::class.java.classLoader),
		parcel.readParcelable(Data::class.java.classLoader),
		parcel.readParcelable(Data::class.java.classLoader),
		if (parcel.readInt() == 0) null else SignedUrlData.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else OrderAddressUpdateData.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else DeleteImageData.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else CustomerBankInfo.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else ManageRefundResponse.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else PaymentOptionResponse.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else ManageRefundResponse.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else SaveSubscriptionResponseData.CREATOR.createFromParcel(parcel)
	) {
	}

	// Writes every field in constructor-parameter order. A new property must be added at the same
	// position in both this method and the Parcel constructor.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A 0 marks null and a 1 means the object's data follows directly, with no class name,
		// which is why the reader calls the concrete CREATOR itself.
		if (products == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			products.writeToParcel(parcel, flags)
		}
		if (similarProducts == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			similarProducts.writeToParcel(parcel, flags)
		}
		// writeParcelable stores the class name before the data, or a null marker, so
		// readParcelable can locate the class with the supplied class loader.
		parcel.writeParcelable(orderList, flags)
		parcel.writeParcelable(getOrderPopDetails, flags)
		if (cmssections == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size is written before the elements so the reader knows how many element flags
			// to read.
			parcel.writeInt(cmssections.size)
			cmssections.forEach { cmssection ->
				if (cmssection == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					cmssection.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeParcelable(tahResponse, flags)
		// writeValue prefixes a type tag, letting readValue choose how to decode the value. Unlike
		// the flag-based fields above, it does not depend on a fixed class at the read site.
		parcel.writeValue(tahRescheduleStatus)
		parcel.writeValue(tahCancellation)
		parcel.writeValue(tahTimeSlotResponse)
		parcel.writeParcelable(downloadInvoice, flags)
		parcel.writeParcelable(eCertificateDetails, flags)
		parcel.writeParcelable(mailInvoice, flags)
		parcel.writeParcelable(orderUpdate, flags)
		parcel.writeParcelable(reasons, flags)
		parcel.writeParcelable(itemQtyStatusHistory, flags)
		// From here to the end, every field uses the presence-flag form, matching the CREATOR
		// calls at the tail of the Parcel constructor.
		if (signedUrlResponse == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			signedUrlResponse.writeToParcel(parcel, flags)
		}
		if (orderAddressUpdateData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			orderAddressUpdateData.writeToParcel(parcel, flags)
		}
		if (deleteImageResponse == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			deleteImageResponse.writeToParcel(parcel, flags)
		}
		if (customerBankInfo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			customerBankInfo.writeToParcel(parcel, flags)
		}
		if (manageRefundResponse == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			manageRefundResponse.writeToParcel(parcel, flags)
		}
		if (refundPaymentOption == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			refundPaymentOption.writeToParcel(parcel, flags)
		}
		// deleteUPI shares ManageRefundResponse with manageRefundResponse, and the two are told
		// apart only by their position in the stream.
		if (deleteUPI == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			deleteUPI.writeToParcel(parcel, flags)
		}
		if (saveSubscriptionResponseData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			saveSubscriptionResponseData.writeToParcel(parcel, flags)
		}
	}

	// Returns 0, the value that marks no file descriptors in the flattened object.
	override fun describeContents(): Int {
		return 0
	}

	// Named CREATOR so the Parcelable machinery can find it as the static CREATOR field when it
	// rebuilds a Data from a Parcel.
	companion object CREATOR : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			return Data(parcel)
		}

		/**
		 * Returns an array of the requested size with every slot null. Parcel fills it when it
		 * reads an array of Data.
		 */
		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}
}
