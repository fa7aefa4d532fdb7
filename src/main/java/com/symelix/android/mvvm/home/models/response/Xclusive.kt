/*
 * Holds a promotional payload that Gson fills from JSON: texts, three yes/no/unknown flags, a
 * string-to-string params map, a redirect target, a reward amount and terms text. Keep stops code
 * shrinking from removing or renaming the class, which Gson needs because it works by reflection.
 * The same class writes itself to an Android Parcel and is rebuilt by Creator, and both sides must
 * handle the fields in one fixed order. Each nullable value is preceded by a presence flag, so a
 * null survives the round trip as null.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Xclusive(
    @SerializedName("title")
    val title: String?,
    @SerializedName("offer_text")
    val offerText: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("is_expiring_soon")
    val isExpiringSoon: Boolean?,
    @SerializedName("is_profile_completed")
    val isProfileCompleted: Boolean?,
    @SerializedName("is_xcl_active")
    val isXclActive: Boolean?,
    @SerializedName("params")
    val params: HashMap<String, String>?,
    @SerializedName("redirect_page")
    val redirectPage: String?,
    @SerializedName("reward_amount")
    val rewardAmount: Int?,
    @SerializedName("screen_title")
    val screenTitle: String?,
    @SerializedName("t_n_c")
    val tNC: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(offerText)
        out.writeString(description)
        // Each flag takes one of three states: 0 alone for null, 1 then 1 for true, and 1 then 0
        // for false.
        if (isExpiringSoon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isExpiringSoon) 1 else 0)
        }
        if (isProfileCompleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isProfileCompleted) 1 else 0)
        }
        if (isXclActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isXclActive) 1 else 0)
        }

        // Example: {"a" to "1"} writes 1, 1, "a", "1". An empty map writes 1 then 0, so it comes
        // back empty rather than null.
        if (params == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(params.size)
            for(i in params.entries){
                out.writeString(i.key)
                out.writeString(i.value)
            }
        }

        out.writeString(redirectPage)
        if(rewardAmount == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rewardAmount)
        }
        out.writeString(screenTitle)
        out.writeString(tNC)
    }

    class Creator : Parcelable.Creator<Xclusive> {
        override fun createFromParcel(parcel: Parcel): Xclusive {
            val title = parcel.readString()
            val offerText = parcel.readString()
            val description = parcel.readString()

            val isExpiringSoon = if (parcel.readInt() == 0) null
            else parcel.readInt() != 0

            val isProfileCompleted = if (parcel.readInt() == 0) null
            else parcel.readInt() != 0

            val isXclActive = if (parcel.readInt() == 0) null
            else parcel.readInt() != 0

            // Params stays null when the presence flag read on the next line is 0.
            var params: HashMap<String, String>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                params = HashMap(size)
                for (i in 0 until size) {
                    // In an indexed assignment the key expression is evaluated before the value,
                    // so the key read comes first, matching the write. A null string read back is
                    // stored as an empty string.
                    params[parcel.readString().orEmpty()] = parcel.readString().orEmpty()
                }
            }
            val redirectScreen = parcel.readString()
            val rewardAmount = if (parcel.readInt() == 0) null else parcel.readInt()
            val screenTitle = parcel.readString()
            val tNc = parcel.readString()

            // The arguments are positional, so their order must follow the constructor;
            // redirectScreen fills redirectPage.
            return Xclusive(
                title,
                offerText,
                description,
                isExpiringSoon,
                isProfileCompleted,
                isXclActive,
                params,
                redirectScreen,
                rewardAmount,
                screenTitle,
                tNc
            )
        }

        override fun newArray(size: Int): Array<Xclusive?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The platform finds the static CREATOR field to rebuild instances, and JvmField exposes
         * it as a real static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Xclusive> = Creator()
    }
}
