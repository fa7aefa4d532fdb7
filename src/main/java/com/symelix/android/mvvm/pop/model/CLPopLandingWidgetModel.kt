/*
 * Holds one landing-screen widget parsed from JSON by Gson, and lets it travel between Android
 * components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so any field added, removed or reordered must change in both places.
 * Nullable nested values get a leading int flag of 0 for absent or 1 for present, and the FAQ list
 * gets a leading count.
 */
package com.symelix.android.mvvm.pop.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CLPopLandingWidgetModel(
    @SerializedName("widget_type")
    val widgetType: String?,
    @SerializedName("widget_title")
    val widgetTitle: String?,
    @SerializedName("header_detailed_content")
    val headerDetailedContent: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("cta_text")
    val ctaText: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("header_text")
    val headerText: String?,
    @SerializedName("detailed_text")
    val detailedText: String?,
    @SerializedName("suggestion_list_header")
    val suggestionListHeader: String?,
    @SerializedName("suggestion_list")
    val suggestionList: ArrayList<String>?,
    @SerializedName("pie_chart_data")
    val pieChartModel: CLPieChartModel,
    @SerializedName("contribution_part")
    val contributionModel: CLLandingContributionModel,
    @SerializedName("hint_text")
    val hintText: String?,
    @SerializedName("minimum_text")
    val minimumText: String?,
    @SerializedName("image")
    val imageModel: CLLandingImageModel?,
    @SerializedName("tooltip_content")
    val tooltipContent: String?,
    @SerializedName("tooltip_cta")
    val tooltipCta: String?,
    @SerializedName("cta_scroll_position")
    val ctaScrollPos: Int?,
    @SerializedName("image_footer_content")
    val imageFooterContent: String?,
    @SerializedName("mobile_number")
    val mobileNumber: String?,
    @SerializedName("faqs")
    val faqsModel: ArrayList<CLFaqModel>
) : Parcelable {

    // Each read here pairs with one write in writeToParcel. A single mismatch shifts every later
    // read and corrupts the rest of the object.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        CLPieChartModel.CREATOR.createFromParcel(parcel),
        kotlinx.parcelize.parcelableCreator<CLLandingContributionModel>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else CLLandingImageModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // The count written before the FAQ items sets the loop length. A count of 0 yields an
            // empty list, never null.
            val tempList = arrayListOf<CLFaqModel>()
            for (i in 0 until it) {
                // Each FAQ is decoded with its parcelize creator, which matches the direct
                // writeToParcel call used when writing.
                val model = kotlinx.parcelize.parcelableCreator<CLFaqModel>().createFromParcel(parcel)
                tempList.add(model)
            }
            tempList
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Note: always call the right parcel write with respect to the object type
        parcel.writeString(widgetType)
        parcel.writeString(widgetTitle)
        parcel.writeString(headerDetailedContent)
        parcel.writeString(description)
        parcel.writeString(ctaText)
        parcel.writeString(text)
        parcel.writeString(headerText)
        parcel.writeString(detailedText)
        parcel.writeString(suggestionListHeader)
        // A null list is written as -1, and createStringArrayList returns null for it, so a
        // missing suggestion list stays null after the round trip.
        parcel.writeStringList(suggestionList)
        // The pie chart and contribution models are non-null, so they are written inline with no
        // presence flag, and the constructor reads them unconditionally.
        pieChartModel.writeToParcel(parcel, flags)
        contributionModel.writeToParcel(parcel, flags)
        parcel.writeString(hintText)
        parcel.writeString(minimumText)
        // The flag lets the reader tell whether an image body follows.
        if (imageModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageModel.writeToParcel(parcel, flags)
        }
        parcel.writeString(tooltipContent)
        parcel.writeString(tooltipCta)
        // For a scroll position of 3 this writes 1 then 3. For null it writes only 0, and the
        // reader then skips the second readInt.
        if (ctaScrollPos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ctaScrollPos)
        }
        parcel.writeString(imageFooterContent)
        parcel.writeString(mobileNumber)
        // number of items in list
        parcel.writeInt(this.faqsModel.size)
        // invoke writeToParcel method inside items list
        for (faqModel in this.faqsModel) {
            faqModel.writeToParcel(parcel, flags)
        }
    }

    // Zero declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the creator through a static field named CREATOR, which this named companion
    // object provides.
    companion object CREATOR : Parcelable.Creator<CLPopLandingWidgetModel> {
        override fun createFromParcel(parcel: Parcel): CLPopLandingWidgetModel {
            return CLPopLandingWidgetModel(parcel)
        }

        /**
         * This is used when the Parcel reads an array of these models, and the slots start as null
         * until they are filled.
         */
        override fun newArray(size: Int): Array<CLPopLandingWidgetModel?> {
            return arrayOfNulls(size)
        }
    }
}
