/*
 * Holds the reviews screen texts and limits that Gson fills from JSON keys, and lets the object be
 * put into a Parcel so it can be passed between Android components. writeToParcel writes the
 * fields in declaration order, and the private Parcel constructor reads them back in that same
 * order, so the two must always change together. Strings go straight through, while each nullable
 * Int or nested object is preceded by an int flag, 0 for null and 1 for present.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves a field null when its JSON key is absent.
 */
data class ReviewsAppConfigModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("ratings_total_count_text")
    val ratingsTotalCountText: String?,
    @SerializedName("product_already_reviewed_alert_text")
    val alreayReviewedErrorMsg:String?,
    @SerializedName("btn_text")
    val btnText: String?,
    @SerializedName("reviews_limit")
    val reviewsLimit: Int?,
    @SerializedName("xcl_content")
    val xclContent: String?,
    @SerializedName("sub_title")
    val subTitle: String?,
    @SerializedName("sub_content")
    val subContent: String?,
    @SerializedName("reviews_image_title_text")
    val reviewsImageTitleText: String?,
    @SerializedName("total_review_images_count_text")
    val totalReviewImagesCountText: String?,
    @SerializedName("total_reviews_footer_text")
    val totalReviewsFooterText: String?,
    @SerializedName("all_reviews_page_title")
    val allReviewsPageTitle: String?,
    @SerializedName("page_title")
    private val writeReviewsPageTitle: String?,
    @SerializedName("all_reviews_page_write_review_btn_text")
    val allReviewsPageWriteReviewBtnText: String?,
    @SerializedName("write_review_sub_title")
    val writeReviewSubTitle: String?,
    @SerializedName("first_review_btn_cta_text")
    val writeReviewBtnCtaText: String?,
    @SerializedName("write_reviews_content")
    val writeReviewsContent: WriteReviewsContent?,
    @SerializedName("pd_reviews_max_show_count")
    private val maxReview: Int?,
    @SerializedName("pd_reviews_max_show_count_without_image")
    private val maxReviewWithoutImages: Int?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsAppConfigModel> =
            object : Parcelable.Creator<ReviewsAppConfigModel> {
                override fun createFromParcel(parcel: Parcel): ReviewsAppConfigModel? {
                    return ReviewsAppConfigModel(parcel)
                }

                override fun newArray(size: Int): Array<ReviewsAppConfigModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
    // For a nullable Int, the first readInt is the flag, and only when it is nonzero does the
    // second readInt take the value. For example, reviewsLimit 5 arrives as 1 then 5, while null
    // arrives as a lone 0. Any added field must be read here at the same position where
    // writeToParcel writes it.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        (if (parcel.readInt() == 0) null else parcel.readInt()),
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
        (if (parcel.readInt() == 0) null else WriteReviewsContent.CREATOR.createFromParcel(parcel)),
        (if (parcel.readInt() == 0) null else parcel.readInt()),
        (if (parcel.readInt() == 0) null else parcel.readInt()),
    )

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(ratingsTotalCountText)
        dest.writeString(alreayReviewedErrorMsg)
        dest.writeString(btnText)
        // The flag lets the reader tell null apart from a real zero: null writes only 0, while a
        // limit of 0 writes 1 then 0.
        if (reviewsLimit == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(reviewsLimit)
        }
        dest.writeString(xclContent)
        dest.writeString(subTitle)
        dest.writeString(subContent)
        dest.writeString(reviewsImageTitleText)
        dest.writeString(totalReviewImagesCountText)
        dest.writeString(totalReviewsFooterText)
        dest.writeString(allReviewsPageTitle)
        dest.writeString(writeReviewsPageTitle)
        dest.writeString(allReviewsPageWriteReviewBtnText)
        dest.writeString(writeReviewSubTitle)
        dest.writeString(writeReviewBtnCtaText)
        if (writeReviewsContent == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The nested object writes itself inline into the same Parcel, so on reading,
            // WriteReviewsContent's creator must be handed this Parcel right after the flag.
            writeReviewsContent!!.writeToParcel(dest, flags)
        }
        // The two private limits come last in the stream, each with the same 0/1 flag scheme.
        if (maxReview == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(maxReview)
        }
        if (maxReviewWithoutImages == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(maxReviewWithoutImages)
        }
    }

}
