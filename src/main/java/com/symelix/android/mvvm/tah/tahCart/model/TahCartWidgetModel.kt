/*
 * Holds one cart widget as Gson parses it from JSON keys such as "products" and "summary", and
 * flattens it into an Android Parcel so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel are a pair that must stay in step. Fields go out and come back in
 * constructor order. Each nested object or list is preceded by an int presence flag. Each nested
 * type is written by its own writeToParcel and must be read back by its own CREATOR, which has to
 * consume exactly what that writer produced.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TahCartWidgetModel(
    @Expose
    @SerializedName(value = "widget_type")
    val widgetType: String? = null,
    @Expose
    @SerializedName(value = "title")
    val title: String? = null,
    @Expose
    @SerializedName(value = "sub_title")
    val subTitle: SubTitle? = null,
    @Expose
    @SerializedName(value = "top_banner")
    val topBanner: TopBanner? = null,
    @Expose
    @SerializedName(value = "products")
    val cartProducts: ArrayList<TahCartProducts>? = null,
    @Expose
    @SerializedName(value = "help")
    val help: Help? = null,
    @Expose
    @SerializedName(value = "summary")
    val summary: ArrayList<Summary>? = null,
    @Expose
    @SerializedName(value = "scheduled_appointment")
    val schAppoinment: ScheduleAppoinment? = null,
    @Expose
    @SerializedName(value = "footer")
    val footer: TahCartFooter? = null,
    @Expose
    @SerializedName(value = "description")
    val description: SubTitle? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TahCartWidgetModel> {
        override fun createFromParcel(parcel: Parcel): TahCartWidgetModel {
            // Constructor arguments are evaluated left to right, so each read here consumes the
            // parcel in the same order writeToParcel produced it. A flag of 0 yields null and
            // skips reading the payload.
            return TahCartWidgetModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SubTitle.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TopBanner.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else arrayListOf<TahCartProducts>().apply {
                    // The element count follows the presence flag, so for two products the parcel
                    // holds 1, 2, then the two product payloads.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(TahCartProducts.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else Help.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else arrayListOf<Summary>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Summary.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ScheduleAppoinment.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TahCartFooter.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SubTitle.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Parcel uses this when reading arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<TahCartWidgetModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Strings go straight to writeString, which records null by itself, so only the nested objects
     * and lists need the explicit 0/1 flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetType)
        parcel.writeString(title)
        if (subTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subTitle.writeToParcel(parcel, flags)
        }
        if (topBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topBanner.writeToParcel(parcel, flags)
        }
        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so the
        // reader restores empty and null as different values.
        if (cartProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cartProducts.size)
            cartProducts.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (help == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            help.writeToParcel(parcel, flags)
        }
        if (summary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(summary.size)
            summary.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (schAppoinment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            schAppoinment.writeToParcel(parcel, flags)
        }
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer.writeToParcel(parcel, flags)
        }
        // The description block comes last on both sides. Any new field must be added at the same
        // position in writeToParcel and createFromParcel, or every later read shifts.
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            description.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
