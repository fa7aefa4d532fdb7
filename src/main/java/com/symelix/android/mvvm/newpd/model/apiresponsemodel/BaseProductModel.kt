/*
 * Wraps the widget list of a product response and parcels it by hand. writeToParcel writes a
 * presence flag, then the count, then each Widget's own parcel data. CREATOR.createFromParcel
 * reads the same sequence back and rebuilds the list through Widget.CREATOR.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BaseProductModel(
    @SerializedName("widgets")
    val widgets: List<Widget>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list, while a 1 is followed by the size, so an empty list (1,
        // 0) stays distinct from null.
        if (widgets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            var i = widgets.size
            parcel.writeInt(i)
            var j = 0
            while (j < i) {
                widgets.get(j).writeToParcel(parcel, flags)
                j++
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseProductModel> {
        override fun createFromParcel(parcel: Parcel): BaseProductModel {
            var widgets: List<Widget>? = null
            // The flag and the size must be read in the order they were written; for two widgets
            // the stream is 1, 2, widget, widget.
            if (parcel.readInt() != 0) {
                var j = parcel.readInt()
                widgets = java.util.ArrayList(j)
                var i = 0
                while (i < j) {
                    widgets.add(Widget.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return BaseProductModel(widgets)
        }

        override fun newArray(size: Int): Array<BaseProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
