/*
 * Holds one redeem entry as Gson reads it from the payment API, and carries it between Android
 * components through the Parcelable contract. The outer class writes and reads its own fields by
 * hand. The nested PopupInfo, DigiGoldData and DigiGoldUiData are generated by @Parcelize and
 * written with writeParcelable. Because a Parcel is read by position, the private Parcel
 * constructor and writeToParcel must keep the same field order and the same null markers.
 * DigiGoldPopData and DigiGoldPopItemData are not Parcelable and only hold the popup's options in
 * memory.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of a redeem widget: an instalment plan ("pop") or a digital-gold balance ("digigold").
 */
data class ResRedeem(
    @SerializedName("type") var type: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("amount") var amount: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("is_redeemable") var isRedeemable: Boolean?,
    @SerializedName("show_progress") var showProgress: Boolean?,
    @SerializedName("labels") var labels: ResLabels?,
    @SerializedName("popup_info") var popupInfo: PopupInfo?,
    @SerializedName("details") var details: PopupInfo?,
    @SerializedName("digi_gold_data") var digiGoldData: DigiGoldData?,
    @SerializedName("digi_gold_ui_data") var digiGoldUiData: DigiGoldUiData?,
) : Parcelable {
    /**
     * CREATOR is the static field the Parcelable framework looks up to rebuild a ResRedeem from a
     * Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResRedeem> = object : Parcelable.Creator<ResRedeem> {
            // Delegates to the private constructor, which reads the fields from the Parcel's
            // current position onward.
            override fun createFromParcel(source: Parcel) = ResRedeem(source)
            // Returns an array of nullable slots, as the Creator contract asks for typed arrays.
            override fun newArray(size: Int) = arrayOfNulls<ResRedeem?>(size)
        }
    }

    @Parcelize
    data class PopupInfo(
        @SerializedName("popup_id", alternate = ["hash_id"]) val popupId: String? = null, // the answer's model names it hash_id
        @SerializedName("months") val months: Int? = null,
        @SerializedName("instalments") val instalments: Int? = null,
        @SerializedName("amount") val amount: Double? = null,
        @SerializedName("interest") val interest: Double? = null,
        @SerializedName("total_amount") val totalAmount: Double? = null,
        @SerializedName("current_count") val currentCount: Int = 0,
        @SerializedName("total_count") val totalCount: Int = 0,
    ) : Parcelable

    @Parcelize
    data class DigiGoldData(
        @SerializedName("weight") val weight: Double? = null,
        @SerializedName("price") val price: Double? = null,
    ) : Parcelable

    /**
     * The Boolean flags are nullable, so an absent key stays null rather than false; callers must
     * treat null separately.
     */
    @Parcelize
    data class DigiGoldUiData(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("button_text") val buttonText: String? = null,
        @SerializedName("amount") val amount: String? = null,
        @SerializedName("is_selected") val isSelected: Boolean? = null,
        @SerializedName("is_applicable") val isApplicable: Boolean? = null,
    ) : Parcelable

    /**
     * The header and the per-provider options of the digital-gold redeem popup.
     */
    data class DigiGoldPopData(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("items") val items: ArrayList<DigiGoldPopItemData>? = null,
    )

    /**
     * One provider's option. rateId, goldRate and the two values change as rates and input arrive.
     */
    data class DigiGoldPopItemData(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("provider") val provider: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("amount") val amount: String? = null,
        @SerializedName("quantity") val quantity: String? = null,
        @SerializedName("button_text") val buttonText: String? = null,
        @SerializedName("rate_id") var rateId: String? = null,
        @SerializedName("gold_rate") var goldRate: Double? = null,
        var updatedValue: Double = 0.0,
        var initialValue: Double = 0.0,
    )

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        if (source.readInt() == 0) null else ResLabels.CREATOR.createFromParcel(source),
        source.readParcelable(PopupInfo::class.java.classLoader),
        source.readParcelable(PopupInfo::class.java.classLoader),
        source.readParcelable(DigiGoldData::class.java.classLoader),
        source.readParcelable(DigiGoldUiData::class.java.classLoader),
    )

    /**
     * Returns 0 because none of the written fields carries a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Each write here must match the read at the same position in the private constructor. For
     * example, popupInfo and details are both PopupInfo, so swapping their two lines would
     * silently swap their values rather than fail.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(title)
        out.writeString(amount)
        out.writeString(status)
        // writeValue writes a type tag before the value, so a null Boolean survives and readValue
        // gives back null, true or false.
        out.writeValue(isRedeemable)
        out.writeValue(showProgress)
        // A local copy lets the null check smart-cast, which a var property would not allow.
        val labels = this.labels
        if (labels == null) {
            // The int marker records whether labels is present. The constructor reads it first and
            // only calls ResLabels.CREATOR when it is 1.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Labels are written inline with no class name, so the reader must call
            // ResLabels.CREATOR directly instead of readParcelable.
            labels.writeToParcel(out, flags)
        }
        // writeParcelable writes the class name before the object, or a null marker. This is why
        // the constructor passes a class loader to each readParcelable.
        out.writeParcelable(popupInfo, flags)
        out.writeParcelable(details, flags)
        out.writeParcelable(digiGoldData, flags)
        out.writeParcelable(digiGoldUiData, flags)
    }
}
