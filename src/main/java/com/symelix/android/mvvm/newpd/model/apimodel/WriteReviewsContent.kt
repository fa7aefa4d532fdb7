/*
 * Holds the server-supplied texts and limits for a write-review screen. Gson fills it from JSON
 * using the SerializedName keys, and it is passed between Android components as a Parcelable.
 * writeToParcel and the secondary Parcel constructor must keep one shared field order. Strings
 * pass straight through writeString and readString, while the two Int? fields and the nested popup
 * content first get an int presence flag. CREATOR rebuilds an instance by delegating to that
 * constructor.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null instead of
 * failing the parse.
 */
data class WriteReviewsContent(
    @SerializedName("image_upload_error_alert_text")
    val imageUploadErrorAlertText: String?,
    @SerializedName("submit_cta_text")
    val submitCtaText: String?,
    @SerializedName("comment_box_char_limit")
    val commentBoxCharLimit: Int?,
    @SerializedName("review_submit_popup_content")
    val reviewSubmitPopupContent: ReviewSubmitPopupContent?,
    @SerializedName("page_title")
    val pageTitle: String?,
    @SerializedName("comment_box_title_text")
    val commentBoxTitleText: String?,
    @SerializedName("upload_photo_max_count")
    val uploadPhotoMaxCount: Int?,
    @SerializedName("write_review_footer_text")
    val writeReviewFooterText: String?,
    @SerializedName("image_upload_max_count_error_alert_text")
    val imageUploadMaxCountErrorAlertText: String?,
    @SerializedName("comment_box_placeholder_text")
    val commentBoxPlaceholderText: String?,
    @SerializedName("add_photos_text")
    val addPhotosText: String?,
    @SerializedName("add_more_photos_cta_text")
    val addMorePhotosCtaText: String?,
    @SerializedName("image_upload_xl_points_text")
    val imageUploadXlPointsText: String?,
    @SerializedName("image_upload_placeholder")
    val imageUploadPlaceholder: String?,
    @SerializedName("write_review_sub_title_text")
    val writeReviewSubTitleText: String?,
    @SerializedName("positive_tag_alert_text")
    val positiveTagAlertText: String?,
    @SerializedName("select_photo_text")
    val selectPhotoText: String?,
    @SerializedName("negative_tag_alert_text")
    val negativeTagAlertText: String?,
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ReviewSubmitPopupContent.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    // Writes must stay in the exact order the Parcel constructor reads them, since adding or
    // moving a field on one side only would shift every later read. For example, a null
    // commentBoxCharLimit writes just 0, while a limit of 500 writes 1 and then 500.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUploadErrorAlertText)
        parcel.writeString(submitCtaText)
        if (commentBoxCharLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Smart cast applies here because the val was checked non-null in the branch above.
            parcel.writeInt(commentBoxCharLimit)
        }
        if (reviewSubmitPopupContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline into the same parcel, and
            // ReviewSubmitPopupContent.CREATOR reads them back at the matching position.
            reviewSubmitPopupContent.writeToParcel(parcel, flags)
        }
        parcel.writeString(pageTitle)
        parcel.writeString(commentBoxTitleText)
        if (uploadPhotoMaxCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uploadPhotoMaxCount)
        }
        parcel.writeString(writeReviewFooterText)
        parcel.writeString(imageUploadMaxCountErrorAlertText)
        parcel.writeString(commentBoxPlaceholderText)
        parcel.writeString(addPhotosText)
        parcel.writeString(addMorePhotosCtaText)
        parcel.writeString(imageUploadXlPointsText)
        parcel.writeString(imageUploadPlaceholder)
        parcel.writeString(writeReviewSubTitleText)
        parcel.writeString(positiveTagAlertText)
        parcel.writeString(selectPhotoText)
        parcel.writeString(negativeTagAlertText)
    }

    // Reports no special content flags for this object.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR because Android looks up a static field of that name to
    // unparcel the class.
    companion object CREATOR : Parcelable.Creator<WriteReviewsContent> {
        override fun createFromParcel(parcel: Parcel): WriteReviewsContent {
            return WriteReviewsContent(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<WriteReviewsContent?> {
            return arrayOfNulls(size)
        }
    }
}
