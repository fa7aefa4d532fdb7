/*
 * Holds one referral screen widget as Gson reads it from JSON: type and title strings, optional
 * sub-widgets and an FAQ list, any of which the JSON may leave out. writeToParcel writes the two
 * strings, then a 0/1 presence flag before each nested widget, then the FAQ list, and
 * createFromParcel must read them back in exactly that order. A Parcel stores no field names, so
 * one missed or extra read shifts every later value.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralWidgets(
    @SerializedName("widget_type")
    val widgetType:String?,

    @SerializedName("widget_title")
    val widgetTitle:String?,


    @SerializedName("welcome_widget")
    val welcomeWidget: WelcomeWidget?,

    @SerializedName("carousel_widget")
    val carouselWidget: CarouselWidget?,

    @SerializedName("instagram_widget")
    val instaWidget: InstaWidget?,

    @SerializedName("Share_your_style")
    val shareYourStyleWidget: ShareYourStyleWidget?,

    @SerializedName("chat_share")
    val chatShareWidget: ChatShareWidget?,

    @SerializedName("FAQ")
    val faq: ArrayList<FaqQA?>?,

):Parcelable {
    companion object CREATOR : Parcelable.Creator<ReferralWidgets> {
        override fun createFromParcel(parcel: Parcel): ReferralWidgets  = with(parcel) {
            // Constructor arguments are evaluated left to right, which keeps these reads in the
            // same sequence as the writes in writeToParcel.
            ReferralWidgets(
                readString(),
                readString(),
                if (readInt()==0) null
                else WelcomeWidget.CREATOR.createFromParcel(parcel),
                if (readInt()==0) null
                else CarouselWidget.CREATOR.createFromParcel(parcel),
                if (readInt()==0) null
                else InstaWidget.CREATOR.createFromParcel(parcel),
                if (readInt()==0) null
                else ShareYourStyleWidget.CREATOR.createFromParcel(parcel),
                if (readInt()==0) null
                else ChatShareWidget.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null
                else ArrayList<FaqQA?>().apply {
                    // The count read here comes after the list presence flag; for example, a list
                    // [q1, null] is stored as 1, 2, 1, q1's fields, 0, and is rebuilt as two
                    // entries with the second one null.
                    repeat(readInt()) {
                        add(if(readInt() == 0) null else FaqQA.CREATOR.createFromParcel(parcel))
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<ReferralWidgets?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(widgetType)
            writeString(widgetTitle)
            if (welcomeWidget == null) writeInt(0) else{ writeInt(1)
                welcomeWidget.writeToParcel(parcel,flags)
            }
            if (carouselWidget == null) writeInt(0) else{ writeInt(1)
                carouselWidget.writeToParcel(parcel,flags)
            }
            if (instaWidget == null) writeInt(0) else{ writeInt(1)
                instaWidget.writeToParcel(parcel,flags)
            }
            if (shareYourStyleWidget == null) writeInt(0) else{ writeInt(1)
                shareYourStyleWidget.writeToParcel(parcel,flags)
            }
            if (chatShareWidget == null) writeInt(0) else{ writeInt(1)
                chatShareWidget.writeToParcel(parcel,flags)
            }
            // Null entries inside the list are kept: each gets its own flag, so the rebuilt list
            // has the same size and the same null positions.
            if (faq == null) writeInt(0) else {
                writeInt(1)
                writeInt(faq.size)
                faq.map {
                    if (it == null) {
                        writeInt(0)
                    }
                    else {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    /**
     * Zero declares that the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
