/*
 * Holds a footer helper's title and message text, which Gson fills from the JSON keys title and
 * msg_text, and can be passed between Android components as a Parcelable.
 */
package com.symelix.android.mvvm.pop.view.model.thankyoupage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FooterHelperModel(
    @SerializedName("title") val title: String?,
    @SerializedName("msg_text") val msgText : String?
):Parcelable{
    override fun toString(): String {
        // The printed labels differ from the property names, so logs must be searched by these
        // labels.
        return "CLPopTqFooterHelperModel(clPOPTqFooterTitle=$title, clPopTqFooterMsgText=$msgText)"
    }

    override fun describeContents(): Int {
        return 0
    }
}
