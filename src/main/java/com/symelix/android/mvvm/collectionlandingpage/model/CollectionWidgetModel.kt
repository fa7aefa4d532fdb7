/*
 * Carries one collection-page widget, filled from JSON by Gson through the serialized names, and
 * flattens it into an Android Parcel and back. writeToParcel and the creator's createFromParcel
 * must handle fields in the same order: type, introduction, button content, carousel images,
 * banner, video, listing. Each nullable field except the type string is preceded by an int flag, 0
 * for null and 1 for present. Nested models write their own fields inline with no class name, so
 * the reader calls each nested CREATOR directly.
 */
package com.symelix.android.mvvm.collectionlandingpage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any JSON key may be absent. A new property needs matching steps
 * at the same position in both writeToParcel and createFromParcel.
 */
data class CollectionWidgetModel(
    @Expose @SerializedName("widget_type") val widgetType: String?,
    @Expose @SerializedName("introduction") val introduction: HashMap<String, String>?,
    @Expose @SerializedName("button_content") val buttonContent: HashMap<String, String>?,
    @Expose @SerializedName("carousel_images") val carouselImages: ArrayList<ImageModel>?,
    @Expose @SerializedName("banner_image") val bannerImg: ImageModel?,
    @Expose @SerializedName("video_content") val videoContent: VideoContent?,
    @Expose @SerializedName("listing") val collectionListingModel: CollectionListing?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionWidgetModel> = CollectionWidgetModelCreator()
    }

    class CollectionWidgetModelCreator : Parcelable.Creator<CollectionWidgetModel> {
        // Map entries are read back as written, null keys or values included.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CollectionWidgetModel {
            val widgetType = parcel.readString()
            // Flag 0 means the map was null and nothing else follows for it; otherwise a count and
            // that many key/value string pairs follow.
            val introduction = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Nullable type arguments let pairs with a null key or value be stored; the map is
                // cast to the property type at construction.
                HashMap<String?, String?>(size).apply {
                    for (i in 0 until size) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
            }
            val buttonContent = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                HashMap<String?, String?>(size).apply {
                    for (i in 0 until size) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
            }
            // Each image is read inline with ImageModel's creator, exactly as many times as the
            // count says; e.g. two images were written as 1, 2, then two ImageModel records.
            val carouselImages = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ImageModel>(size).apply {
                    for (i in 0 until size) {
                        add(ImageModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val bannerImg =
                if (parcel.readInt() == 0) null else ImageModel.CREATOR.createFromParcel(parcel)
            val videoContent =
                if (parcel.readInt() == 0) null else VideoContent.CREATOR.createFromParcel(parcel)
            val collectionListingModel =
                if (parcel.readInt() == 0) null else CollectionListing.CREATOR.createFromParcel(parcel)
            // The map casts are unchecked because generic arguments are erased at runtime; they
            // only restate the declared property types.
            return CollectionWidgetModel(
                widgetType,
                introduction as HashMap<String, String>?,
                buttonContent as HashMap<String, String>?,
                carouselImages,
                bannerImg,
                videoContent,
                collectionListingModel
            )
        }

        override fun newArray(size: Int): Array<CollectionWidgetModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString encodes null on its own, so the type string has no presence flag.
        out.writeString(widgetType)
        if (introduction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the pairs so the reader knows how many to read; e.g. {"title":
            // "Sale"} becomes 1, 1, "title", "Sale".
            out.writeInt(introduction.size)
            for ((k, v) in introduction) {
                out.writeString(k)
                out.writeString(v)
            }
        }
        if (buttonContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(buttonContent.size)
            for ((k, v) in buttonContent) {
                out.writeString(k)
                out.writeString(v)
            }
        }
        if (carouselImages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(carouselImages.size)
            for (ele in carouselImages) {
                // flags are passed unchanged to each nested writer.
                ele.writeToParcel(out, flags);
            }
        }
        if (bannerImg == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bannerImg.writeToParcel(out, flags);
        }
        if (videoContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            videoContent.writeToParcel(out, flags);
        }
        if (collectionListingModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            collectionListingModel.writeToParcel(out, flags)
        }
    }

}
