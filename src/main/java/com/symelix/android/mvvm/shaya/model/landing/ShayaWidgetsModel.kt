package com.symelix.android.mvvm.shaya.model.landing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShayaWidgetsModel(
    @Expose
    @SerializedName("widgets")
    var widgets: List<Widget>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else ArrayList<Widget>().apply { repeat(parcel.readInt()) { this.add(Widget.CREATOR.createFromParcel(parcel)) } } }
    ) {
    }

    /**
     * Writes 0 for null widgets, else 1, the size, and then each Widget inline through its own
     * writeToParcel with no class header. The constructor must therefore read them back with
     * Widget.CREATOR in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val widgets = this.widgets
        if (widgets == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(widgets.size)
            widgets.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShayaWidgetsModel> {
        override fun createFromParcel(parcel: Parcel): ShayaWidgetsModel {
            return ShayaWidgetsModel(parcel)
        }

        override fun newArray(size: Int): Array<ShayaWidgetsModel?> {
            return arrayOfNulls(size)
        }
    }
}
