/*
 * Carries the error fields that Gson parses from a server response, and lets the object pass
 * between Android components as a Parcelable. writeToParcel and the creator's createFromParcel
 * must walk the five fields in the same order, and each nullable boolean takes one or two ints in
 * the parcel.
 */
package com.symelix.android.mvvm.util.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Error data class to parse an error message and errors from server response.
 */
class ApiErrorResponse(
    @Expose
    @SerializedName("code")
    val code: Boolean?,

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("other_message")
    val otherMessage: String?,

    @Expose
    @SerializedName("error_fields")
    private val errorFields: String?,

    @Expose
    @SerializedName("has_currency_changed")
    private val hasCurrencyChanged: Boolean?,

) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ApiErrorResponse> = ApiErrorResponseCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable booleans are written as a presence flag followed by the value
        if (code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: code = false writes 1 then 0, while a null code writes a single 0.
            dest.writeInt(if (code) 1 else 0)
        }
        dest.writeString(message)
        dest.writeString(otherMessage)
        dest.writeString(errorFields)
        if (hasCurrencyChanged == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasCurrencyChanged) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class ApiErrorResponseCreator : Parcelable.Creator<ApiErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ApiErrorResponse {
            // Kotlin evaluates named arguments in the order written, so these reads line up with
            // writeToParcel, and a zero flag skips the value read.
            return ApiErrorResponse(
                code = if (parcel.readInt() == 0) null else parcel.readInt()!=0,
                message = parcel.readString(),
                otherMessage = parcel.readString(),
                errorFields = parcel.readString(),
                hasCurrencyChanged = if (parcel.readInt() == 0) null else parcel.readInt()!=0,
            )
        }

        override fun newArray(size: Int): Array<ApiErrorResponse?> {
            return arrayOfNulls(size)
        }
    }

}
