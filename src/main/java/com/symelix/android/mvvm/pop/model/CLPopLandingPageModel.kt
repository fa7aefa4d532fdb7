/*
 * Carries the landing page title, an optional widget list, optional currency info and the
 * enrollment page data that Gson parses from JSON. writeToParcel and the Parcel constructor share
 * one layout: the title, an int flag (0 for null, 1 for present) before the widgets, the widget
 * count and each widget, another flag before the currency model, and finally the enrollment model
 * with no flag.
 */
package com.symelix.android.mvvm.pop.model

import android.os.Parcel
import android.os.Parcelable

import com.symelix.android.mvvm.pop.view.model.landingpage.PopCurrencyModel
import com.google.gson.annotations.SerializedName

data class CLPopLandingPageModel(
    @SerializedName(value = "page_title")
    var pageTitle: String?,

    @SerializedName(value = "widgets")
    var widgetsModel: ArrayList<CLPopLandingWidgetModel>?,

    @SerializedName(value = "currency_info")
    var currencyModel: PopCurrencyModel?,

    @SerializedName(value = "enrollment_page_data")
    var enrollmentPageModel: CLEnrollmentPageModel
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else arrayListOf<CLPopLandingWidgetModel>().apply {
            for (i in 0 until parcel.readInt()) {
                this.add(CLPopLandingWidgetModel.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else PopCurrencyModel.CREATOR.createFromParcel(parcel),
        kotlinx.parcelize.parcelableCreator<CLEnrollmentPageModel>().createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageTitle)
        // Copying the var property into a local lets Kotlin smart-cast it to non-null. A mutable
        // property cannot be smart-cast.
        val widgetsModel = this.widgetsModel
        if (widgetsModel == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(widgetsModel.size)
            widgetsModel.forEach { it.writeToParcel(dest, flags) }
        }

        // The same local copy is needed here so that writeToParcel can be called on the non-null
        // currency model.
        val currencyModel = this.currencyModel
        if (currencyModel == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            currencyModel.writeToParcel(dest, flags)
        }
        enrollmentPageModel.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<CLPopLandingPageModel> {
        override fun createFromParcel(parcel: Parcel): CLPopLandingPageModel {
            return CLPopLandingPageModel(parcel)
        }

        override fun newArray(size: Int): Array<CLPopLandingPageModel?> {
            return arrayOfNulls(size)
        }
    }
}
