/*
 * Carries a cart response parsed by Gson (status, widgets, call-to-action entries, identifiers and
 * filter keys) and lets it travel through an Android Parcel. writeToParcel emits fields in a fixed
 * sequence, and the nested Creator reads them back in exactly that sequence, so adding or
 * reordering a field means changing both together. Each nullable object or list is preceded by a
 * presence int, 0 for null and 1 for present, and each list also writes its size after that flag.
 * The companion CREATOR delegates to a new Creator on each call.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable

import com.symelix.android.models.TahCart.TAHCustomData
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TahCartModel(
    @SerializedName("status") @Expose val status: ApiErrorResponse? = null,
    @SerializedName("widgets") @Expose val widgets: ArrayList<TahCartWidgetModel>? = null,
    @SerializedName("cart_type") @Expose val cartType: String? = null,
    @SerializedName("subcity") @Expose val subCity: String? = null,
    @SerializedName("CTA") @Expose val cta: ArrayList<TahCartCTA>? = null,
    @SerializedName("session_id") @Expose val sessionId: String? = null,
    @SerializedName("tah_message_codes") @Expose val tahCustomData: TAHCustomData? = null,
    @SerializedName("filter_key") @Expose val filterKey: ArrayList<Int?>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The presence flag comes first because the reader checks this int before it calls
            // ApiErrorResponse.CREATOR, so the flag and the nested write must stay paired.
            status.let {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
            widgets.let {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // The size lets the reader preallocate the list and loop that many times,
                    // since the widgets follow one after another with no separator.
                    out.writeInt(it.size)
                    it.forEach { widget ->
                        widget.writeToParcel(out, flags)
                    }
                }
            }
            out.writeString(cartType)
            out.writeString(subCity)
            cta.let {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.forEach { cta ->
                        cta.writeToParcel(out, flags)
                    }
                }
            }
            out.writeString(sessionId)
            // Unlike the other nested values, this one uses Parcel's own writeParcelable format
            // instead of a hand-written flag, and it is read back with readParcelable.
            out.writeParcelable(tahCustomData, flags)
            filterKey.let {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.forEach { key ->
                        if (key == null) {
                            out.writeInt(0)
                        } else {
                            out.writeInt(1)
                            out.writeInt(key)
                        }
                    }
                }
            }
        }
    }


    class Creator : Parcelable.Creator<TahCartModel> {
        override fun createFromParcel(parcel: Parcel): TahCartModel {
            // Reads must mirror the write order field by field, because a single mismatch shifts
            // every later read onto the wrong data.
            val stat = if (parcel.readInt() == 0) null else {
                ApiErrorResponse.CREATOR.createFromParcel(parcel)
            }
            val widg = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<TahCartWidgetModel>(size).apply {
                    repeat(size) {
                        add(TahCartWidgetModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val carType = parcel.readString()
            val sub = parcel.readString()
            val ctaList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<TahCartCTA>(size).apply {
                    repeat(size) {
                        add(TahCartCTA.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null
            val session = parcel.readString()
            // This model's class loader is passed so the TAHCustomData type can be resolved while
            // unparcelling.
            val tahCode =
                parcel.readParcelable<TAHCustomData>(TahCartModel::class.java.classLoader)
            val filKey = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Int?>(size).apply {
                    repeat(size) {
                        // Reads the element flag, and reads a second int as the value only when
                        // the flag is nonzero; given 1, 3, 0 this yields 3 and then null.
                        add(if (parcel.readInt() == 0) null else parcel.readInt())
                    }
                }
            } else null

            return TahCartModel(stat, widg, carType, sub, ctaList, session, tahCode, filKey)
        }

        override fun newArray(size: Int): Array<TahCartModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<TahCartModel> {
        override fun createFromParcel(parcel: Parcel): TahCartModel {
            return Creator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<TahCartModel?> {
            return Creator().newArray(size)
        }
    }
}
