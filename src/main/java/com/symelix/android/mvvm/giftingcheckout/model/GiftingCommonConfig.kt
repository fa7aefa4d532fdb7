/*
 * Wraps the optional address page config under the JSON key gifting_address_page_config and
 * carries it as a Parcelable. It hands the nested fields to GiftingAddressPageConfig's own parcel
 * code.
 */
package com.symelix.android.mvvm.giftingcheckout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftingCommonConfig(@SerializedName("gifting_address_page_config")
                               var giftingAddressPageConfig: GiftingAddressPageConfig?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copies the var property into a local so the null check can smart-cast it.
        val giftingAddressPageConfig = this.giftingAddressPageConfig
        // A leading int marks presence: 0 means null and nothing follows, while 1 means the nested
        // config's 24 strings follow in the same parcel.
        if (giftingAddressPageConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            giftingAddressPageConfig.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftingCommonConfig> = object : Parcelable.Creator<GiftingCommonConfig> {
            // Reads the marker first, so the nested CREATOR starts at the first string the nested
            // writeToParcel wrote.
            override fun createFromParcel(source: Parcel): GiftingCommonConfig = GiftingCommonConfig(
                if (source.readInt() == 0) null else GiftingAddressPageConfig.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<GiftingCommonConfig?> = arrayOfNulls(size)
        }
    }




}
