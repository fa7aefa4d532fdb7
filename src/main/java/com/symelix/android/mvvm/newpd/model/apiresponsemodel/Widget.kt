/*
 * Holds one widget section of a product-detail API response and flattens it into an Android Parcel
 * so it can be passed between components. Gson fills the fields from the annotated JSON keys.
 * writeToParcel emits the fields in declaration order, and the private Parcel constructor reads
 * them back in exactly that order, so any added, removed or reordered field must be mirrored on
 * both sides. Nullable nested objects are written as an int flag followed by their own fields,
 * nullable lists as a flag, a size and then the entries, and productDetails as a size followed by
 * one flag per element.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only productDetails is declared non-null. Every other section is nullable and is parcelled
 * behind a presence flag.
 */
data class Widget(
    @SerializedName("widget_type")
    val widgetType: String?,
    @SerializedName("widget_name")
    val widgetName: String?,
    @SerializedName("product_note")
    val productNoteModel: ProductNoteModel?,
    @SerializedName("product_overview")
    val productOverview: ProductOverview?,
    @SerializedName("delivery_details")
    val deliveryDetailsString: DeliveryDetailsString?,
    @SerializedName("product_customisation")
    val productCustomisation: ProductCustomisation?,
    @SerializedName("product_engraving")
    val productEngraving: ProductEngraving?,
    @SerializedName("contact_us")
    val contactUs: List<ContactUs>?,
    @SerializedName("similar_products")
    val similarProducts: SimilarProducts?,
    @SerializedName("xclusive_info")
    val xclusiveInfo: XclusiveInfo?,
    @SerializedName("product_details")
    val productDetails: ArrayList<ProductDetails?>,
    @SerializedName("confidence_callout")
    val confidenceCallout: ConfidenceCallout?,
    @SerializedName("product_details_popup")
    val productDetailsPopup: List<PriceBreakup>?,
    @SerializedName("tanishiq_banner")
    val tanishiqBanner: TanishiqBanner?,
    @SerializedName("store_cards")
    val storeCards: StoreInfoModel?,
    @SerializedName("scrolling_banner")
    val scrollingBanner: ScrollingBanner?,
    @SerializedName("notify_me")
    val notifyMe: NotifyMe?,
    @SerializedName("more_products")
    val moreProducts: List<MoreProduct>?,
    @SerializedName("customer_reviews")
    val customerReviews: CustomerReviews?
) : Parcelable {
    // A flag of 0 yields null and reads nothing more for that field. Any other value makes the
    // nested type's CREATOR read its own fields from the current parcel position, so each nested
    // type must also keep its reads in step with its writes.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ProductNoteModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ProductOverview.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else DeliveryDetailsString.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ProductCustomisation.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ProductEngraving.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let {
            // The size is read only after a non-zero flag, matching the writer, which emits a size
            // only for a non-null list. For example, flag 1 then size 2 reads two ContactUs
            // entries.
            if(it == 0) null else
                (0 until parcel.readInt()).map { ContactUs.CREATOR.createFromParcel(parcel) }
        },
        parcel.readInt().let { if (it == 0) null else SimilarProducts.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else XclusiveInfo.CREATOR.createFromParcel(parcel) },
        (0 until parcel.readInt()).map { parcel.readInt().let { if (it == 0) null else ProductDetails.CREATOR.createFromParcel(parcel) } } as ArrayList<ProductDetails?>,
        parcel.readInt().let { if (it == 0) null else ConfidenceCallout.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let {
            // Uses the same flag, size and entries layout as contactUs, here for PriceBreakup
            // entries.
            if(it == 0) null else
                (0 until parcel.readInt()).map { PriceBreakup.CREATOR.createFromParcel(parcel) }
        },
        parcel.readInt().let { if (it == 0) null else TanishiqBanner.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else StoreInfoModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ScrollingBanner.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else NotifyMe.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let {
            if(it == 0) null else
                (0 until parcel.readInt()).map { MoreProduct.CREATOR.createFromParcel(parcel) }
        },
        parcel.readInt().let { if (it == 0) null else CustomerReviews.CREATOR.createFromParcel(parcel) })

    // Each nested writeToParcel appends its fields directly after the flag written for it, so the
    // reader must consume them at the same point.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetType)
        parcel.writeString(widgetName)
        // let only binds the field to it. Flag 1 means the nested payload follows, and flag 0
        // means nothing else is written for this field.
        productNoteModel.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        productOverview.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        deliveryDetailsString.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        productCustomisation.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        productEngraving.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        // For a null list only the 0 flag is written. An empty non-null list writes 1 and then
        // size 0, which reads back as an empty list rather than null.
        contactUs.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if(it != null) {
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        similarProducts.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        xclusiveInfo.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        // The count is written unconditionally because the field is non-null. A presence flag then
        // precedes each element, so null entries survive the round trip.
        parcel.writeInt(productDetails.size)
        productDetails.forEach {
            parcel.writeInt(if(it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        confidenceCallout.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        productDetailsPopup.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if(it != null) {
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        tanishiqBanner.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        storeCards.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        scrollingBanner.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        notifyMe.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }
        moreProducts.let {
            parcel.writeInt(if (it == null) 0 else 1)
            if(it != null) {
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        customerReviews.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.writeToParcel(parcel, flags)
        }

    }

    // Returns 0 to report that the flattened form holds no file descriptors or other special
    // objects.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static creator field the platform looks up
    // when unparcelling a Widget.
    companion object CREATOR : Parcelable.Creator<Widget> {
        override fun createFromParcel(parcel: Parcel): Widget {
            return Widget(parcel)
        }

        /**
         * Only allocates a null-filled array of the requested size; the caller fills the elements.
         */
        override fun newArray(size: Int): Array<Widget?> {
            return arrayOfNulls(size)
        }
    }
}
