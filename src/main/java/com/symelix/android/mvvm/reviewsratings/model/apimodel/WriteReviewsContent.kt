/*
 * Holds the text and limits for a write-a-review screen. Gson fills them from the JSON keys named
 * in each @SerializedName, and the class is Parcelable so an instance can travel through an Intent
 * or Bundle. writeToParcel and the Parcel constructor form a pair: the constructor must read the
 * fields in exactly the order and format they were written. Nullable numbers and the nested popup
 * content each carry a presence flag first. equals, hashCode and toString cover all nineteen
 * constructor fields, so two instances compare by value.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves its field null.
 * alreadyReviewedErrorText is the only var, so it is the one field callers can reassign.
 * imageUploadErrorMsg is private but is still parceled, compared and printed like the rest.
 */
class WriteReviewsContent(

    @SerializedName("page_title") val pageTitle: String?,
    @SerializedName("write_review_sub_title_text") val writeReviewSubTitleText: String?,
    @SerializedName("write_review_footer_text") val writeReviewFooterText: String?,
    @SerializedName("add_photos_text") val addPhotosText: String?,
    @SerializedName("image_upload_placeholder") val imageUploadPlaceholder: String?,
    @SerializedName("image_upload_xl_points_text") val imageUploadXlPointsText: String?,
    @SerializedName("select_photo_text") val selectPhotoText: String?,
    @SerializedName("comment_box_title_text") val commentBoxTitleText: String?,
    @SerializedName("comment_box_placeholder_text") val commentBoxPlaceholderText: String?,
    @SerializedName("comment_box_char_limit") val commentBoxCharLimit: Int?,
    @SerializedName("upload_photo_max_count") val maxUploadCount: Int?,
    @SerializedName("submit_cta_text") val submitCtaText: String?,
    @SerializedName("add_more_photos_cta_text") val addMorePhotsText: String?,
    @SerializedName("product_already_reviewed_alert_text") var alreadyReviewedErrorText: String?,
    @SerializedName("negative_tag_alert_text") val negativeTagAlertMsg: String?,
    @SerializedName("positive_tag_alert_text") val positiveTagAlertMsg: String?,
    @SerializedName("image_upload_error_alert_text") private val imageUploadErrorMsg: String?,
    @SerializedName("image_upload_max_count_error_alert_text") val maxImgUploadErrorMsg: String?,
    @SerializedName("review_submit_popup_content") val reviewSubmitPopupContent: ReviewSubmitPopupContent?,
) : Parcelable {
    // Rebuilds an instance in the same order writeToParcel used. For each nullable Int the first
    // readInt is the presence flag. With commentBoxCharLimit = 500 the parcel holds 1 then 500, so
    // the flag is nonzero and the second readInt returns 500. With null only 0 was written, so no
    // second read happens. Adding, removing or reordering a field here without the same change in
    // writeToParcel shifts every later read.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ReviewSubmitPopupContent.CREATOR.createFromParcel(parcel) }
    ) {
    }

    // Writes the nineteen fields in constructor order, and passes flags on unchanged to the nested
    // popup content.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageTitle)
        parcel.writeString(writeReviewSubTitleText)
        parcel.writeString(writeReviewFooterText)
        parcel.writeString(addPhotosText)
        parcel.writeString(imageUploadPlaceholder)
        parcel.writeString(imageUploadXlPointsText)
        parcel.writeString(selectPhotoText)
        parcel.writeString(commentBoxTitleText)
        parcel.writeString(commentBoxPlaceholderText)
        // writeInt cannot take null, so a flag of 0 or 1 comes first and the value follows only
        // for 1; the constructor relies on exactly this shape.
        if (commentBoxCharLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentBoxCharLimit)
        }
        if (maxUploadCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxUploadCount)
        }
        parcel.writeString(submitCtaText)
        parcel.writeString(addMorePhotsText)
        parcel.writeString(alreadyReviewedErrorText)
        parcel.writeString(negativeTagAlertMsg)
        parcel.writeString(positiveTagAlertMsg)
        parcel.writeString(imageUploadErrorMsg)
        parcel.writeString(maxImgUploadErrorMsg)
        // The nested object writes its own fields inline after the flag, and the constructor reads
        // them back through ReviewSubmitPopupContent.CREATOR, so that class's write and read must
        // match as well.
        if (reviewSubmitPopupContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reviewSubmitPopupContent.writeToParcel(parcel, flags)
        }
    }

    // 0 reports that the flattened contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WriteReviewsContent> {
            override fun createFromParcel(parcel: Parcel): WriteReviewsContent {
                return WriteReviewsContent(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<WriteReviewsContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Compares all nineteen fields by value, including the private imageUploadErrorMsg; for the
    // nested popup content, that class's own equals decides the result.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WriteReviewsContent) return false

        if (pageTitle != other.pageTitle) return false
        if (writeReviewSubTitleText != other.writeReviewSubTitleText) return false
        if (writeReviewFooterText != other.writeReviewFooterText) return false
        if (addPhotosText != other.addPhotosText) return false
        if (imageUploadPlaceholder != other.imageUploadPlaceholder) return false
        if (imageUploadXlPointsText != other.imageUploadXlPointsText) return false
        if (selectPhotoText != other.selectPhotoText) return false
        if (commentBoxTitleText != other.commentBoxTitleText) return false
        if (commentBoxPlaceholderText != other.commentBoxPlaceholderText) return false
        // != on Int? calls equals on the boxed values, so two separately boxed 500s compare equal
        // and two nulls compare equal.
        if (commentBoxCharLimit != other.commentBoxCharLimit) return false
        if (maxUploadCount != other.maxUploadCount) return false
        if (submitCtaText != other.submitCtaText) return false
        if (addMorePhotsText != other.addMorePhotsText) return false
        if (alreadyReviewedErrorText != other.alreadyReviewedErrorText) return false
        if (negativeTagAlertMsg != other.negativeTagAlertMsg) return false
        if (positiveTagAlertMsg != other.positiveTagAlertMsg) return false
        if (imageUploadErrorMsg != other.imageUploadErrorMsg) return false
        if (maxImgUploadErrorMsg != other.maxImgUploadErrorMsg) return false
        if (reviewSubmitPopupContent != other.reviewSubmitPopupContent) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds every field in turn, with a null field counting as 0. With only pageTitle set to a
        // string of hash h, the result is h times 31 to the eighteenth power, wrapping silently on
        // Int overflow. It uses the same fields as equals, so equal instances hash alike.
        // Reassigning alreadyReviewedErrorText changes the hash.
        var result = pageTitle?.hashCode() ?: 0
        result = 31 * result + (writeReviewSubTitleText?.hashCode() ?: 0)
        result = 31 * result + (writeReviewFooterText?.hashCode() ?: 0)
        result = 31 * result + (addPhotosText?.hashCode() ?: 0)
        result = 31 * result + (imageUploadPlaceholder?.hashCode() ?: 0)
        result = 31 * result + (imageUploadXlPointsText?.hashCode() ?: 0)
        result = 31 * result + (selectPhotoText?.hashCode() ?: 0)
        result = 31 * result + (commentBoxTitleText?.hashCode() ?: 0)
        result = 31 * result + (commentBoxPlaceholderText?.hashCode() ?: 0)
        result = 31 * result + (commentBoxCharLimit?.hashCode() ?: 0)
        result = 31 * result + (maxUploadCount?.hashCode() ?: 0)
        result = 31 * result + (submitCtaText?.hashCode() ?: 0)
        result = 31 * result + (addMorePhotsText?.hashCode() ?: 0)
        result = 31 * result + (alreadyReviewedErrorText?.hashCode() ?: 0)
        result = 31 * result + (negativeTagAlertMsg?.hashCode() ?: 0)
        result = 31 * result + (positiveTagAlertMsg?.hashCode() ?: 0)
        result = 31 * result + (imageUploadErrorMsg?.hashCode() ?: 0)
        result = 31 * result + (maxImgUploadErrorMsg?.hashCode() ?: 0)
        result = 31 * result + (reviewSubmitPopupContent?.hashCode() ?: 0)
        return result
    }

    // Lists every field by name, including the private imageUploadErrorMsg; a null field prints as
    // the word null, and the nested content prints through its own toString.
    override fun toString(): String {
        return "WriteReviewsContent(pageTitle=" + pageTitle + ", writeReviewSubTitleText=" + writeReviewSubTitleText +
            ", writeReviewFooterText=" + writeReviewFooterText + ", addPhotosText=" + addPhotosText +
            ", imageUploadPlaceholder=" + imageUploadPlaceholder + ", imageUploadXlPointsText=" +
            imageUploadXlPointsText + ", selectPhotoText=" + selectPhotoText + ", commentBoxTitleText=" +
            commentBoxTitleText + ", commentBoxPlaceholderText=" + commentBoxPlaceholderText +
            ", commentBoxCharLimit=" + commentBoxCharLimit + ", maxUploadCount=" + maxUploadCount +
            ", submitCtaText=" + submitCtaText + ", addMorePhotsText=" + addMorePhotsText +
            ", alreadyReviewedErrorText=" + alreadyReviewedErrorText + ", negativeTagAlertMsg=" +
            negativeTagAlertMsg + ", positiveTagAlertMsg=" + positiveTagAlertMsg + ", imageUploadErrorMsg=" +
            imageUploadErrorMsg + ", maxImgUploadErrorMsg=" + maxImgUploadErrorMsg + ", reviewSubmitPopupContent=" +
            reviewSubmitPopupContent + ")"
    }

}
