/*
 * Defines a tree of Parcelable data classes for a size guide, with parceling written by hand
 * instead of generated. Each class's writeToParcel writes its fields in a fixed order, and its
 * CREATOR reads them back in that same order, calling child CREATORs directly so the whole tree
 * lies flat in one Parcel. A nullable list is written as a presence int (0 for null, 1 otherwise),
 * then a count, then its elements, while a non-null list skips the presence int. ListModel holds
 * DataModels, so the tree can nest to any depth. Reads and writes must change together, since one
 * extra or missing value shifts every later read.
 */
package com.symelix.android.mvvm.sizeguide.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Adds no data of its own: writing delegates to sizer and reading parses a SizerModel at the
 * current position, so its parcel form is exactly a SizerModel's.
 */
data class SizeGuideModel(
    val sizer: SizerModel,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SizeGuideModel> {
        /**
         * Calls SizerModel's CREATOR directly and reads no class name, so the parcel must be
         * positioned at data written by SizerModel.writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = SizeGuideModel(
            SizerModel.createFromParcel(parcel)
        )

        /**
         * Framework hook for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<SizeGuideModel?>(size)
    }

    /**
     * No type marker is written, so a reader must already know a SizeGuideModel comes next.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = sizer.writeToParcel(out, flags)

    /**
     * 0 means the contents hold no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    data class SizerModel(
        val header: String?,
        val sizeGuider: ArrayList<SizeGuiderModel>?,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<SizerModel> {
            /**
             * Reads the header, then a presence int. 0 gives a null list and reads nothing more.
             * Any other value reads a count and then that many guides. For example, the ints 1 and
             * 2 followed by two guides give a list of size 2.
             */
            override fun createFromParcel(parcel: Parcel) = SizerModel(
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> ArrayList(List(parcel.readInt()) {
                        SizeGuiderModel.createFromParcel(parcel)
                    })
                },
            )

            override fun newArray(size: Int) = arrayOfNulls<SizerModel?>(size)
        }

        /**
         * A non-null empty list writes 1 and then 0, which reads back as an empty list rather than
         * null, so the difference between null and empty survives the round trip.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(header)
            // forEach returns Unit, so this let never yields null, and the elvis branch runs only
            // when sizeGuider itself is null.
            sizeGuider?.let {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(out, flags)
                }
            } ?: run {
                out.writeInt(0)
            }
        }

        override fun describeContents() = 0

        /**
         * sections is non-null, so it is written as just a count followed by its elements, with no
         * presence int.
         */
        data class SizeGuiderModel(
            val title: String?,
            val type: String?,
            val button: String?,
            val sections: ArrayList<SectionsModel>,
        ) : Parcelable {
            companion object CREATOR : Parcelable.Creator<SizeGuiderModel> {
                /**
                 * Strings are read as title, type, button, the same order writeToParcel uses, and
                 * the section count comes next.
                 */
                override fun createFromParcel(parcel: Parcel) = SizeGuiderModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    ArrayList(List(parcel.readInt()) {
                        SectionsModel.createFromParcel(parcel)
                    }),
                )

                override fun newArray(size: Int) = arrayOfNulls<SizeGuiderModel?>(size)
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                out.writeString(type)
                out.writeString(button)
                // The reader expects a count here with no presence int before it. Adding a flag on
                // only one side would misalign every later value.
                out.writeInt(sections.size)
                sections.forEach {
                    it.writeToParcel(out, flags)
                }
            }

            override fun describeContents() = 0

            /**
             * Parcel layout: an optional DataModel list using the flag, count and elements scheme,
             * then isCardShown as an int.
             */
            data class SectionsModel(
                val dataArray: ArrayList<DataModel>?,
                val isCardShown: Boolean,
            ) : Parcelable {
                companion object CREATOR : Parcelable.Creator<SectionsModel> {
                    /**
                     * The boolean is read after the whole list, so a nested DataModel must consume
                     * exactly what it wrote or this read picks up the wrong int.
                     */
                    override fun createFromParcel(parcel: Parcel) = SectionsModel(
                        when (parcel.readInt()) {
                            0 -> null
                            else -> ArrayList(List(parcel.readInt()) {
                                DataModel.createFromParcel(parcel)
                            })
                        },
                        parcel.readInt() != 0,
                    )

                    override fun newArray(size: Int) = arrayOfNulls<SectionsModel?>(size)
                }

                override fun writeToParcel(out: Parcel, flags: Int) {
                    dataArray?.let {
                        out.writeInt(1)
                        out.writeInt(it.size)
                        it.forEach {
                            it.writeToParcel(out, flags)
                        }
                    } ?: run {
                        out.writeInt(0)
                    }
                    // Written as 1 or 0, and the reader treats any non-zero value as true.
                    out.writeInt(if (isCardShown) 1 else 0)
                }

                override fun describeContents() = 0

                /**
                 * Layout: three strings (type, subTitle1, subTitle2), three optional lists (sizes,
                 * urls, list), then four strings (text, heading, url, key).
                 */
                data class DataModel(
                    val type: String?,
                    val subTitle1: String?,
                    val subTitle2: String?,
                    val sizeArray: ArrayList<SizeModel>?,
                    val urlArray: ArrayList<UrlModel>?,
                    val list: ArrayList<ListModel>?,
                    val text: String?,
                    val heading: String?,
                    val url: String?,
                    val key: String?,
                ) : Parcelable {
                    companion object CREATOR : Parcelable.Creator<DataModel> {
                        /**
                         * The declared return type breaks an inference cycle. This chain reaches
                         * ListModel.createFromParcel, which calls back into this method, and
                         * Kotlin cannot infer types for mutually recursive expression bodies.
                         */
                        override fun createFromParcel(parcel: Parcel): DataModel = DataModel(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            when (parcel.readInt()) {
                                0 -> null
                                else -> ArrayList(List(parcel.readInt()) {
                                    SizeModel.createFromParcel(parcel)
                                })
                            },
                            when (parcel.readInt()) {
                                0 -> null
                                else -> ArrayList(List(parcel.readInt()) {
                                    UrlModel.createFromParcel(parcel)
                                })
                            },
                            when (parcel.readInt()) {
                                0 -> null
                                else -> ArrayList(List(parcel.readInt()) {
                                    ListModel.createFromParcel(parcel)
                                })
                            },
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                        )

                        override fun newArray(size: Int) = arrayOfNulls<DataModel?>(size)
                    }

                    /**
                     * Mirrors createFromParcel field by field, so any reorder here has to be
                     * repeated there.
                     */
                    override fun writeToParcel(out: Parcel, flags: Int) {
                        out.writeString(type)
                        out.writeString(subTitle1)
                        out.writeString(subTitle2)
                        sizeArray?.let {
                            out.writeInt(1)
                            out.writeInt(it.size)
                            it.forEach {
                                it.writeToParcel(out, flags)
                            }
                        } ?: run {
                            out.writeInt(0)
                        }
                        urlArray?.let {
                            out.writeInt(1)
                            out.writeInt(it.size)
                            it.forEach {
                                it.writeToParcel(out, flags)
                            }
                        } ?: run {
                            out.writeInt(0)
                        }
                        // Each ListModel writes its own nested DataModels, so writing recurses to
                        // whatever depth the tree has.
                        list?.let {
                            out.writeInt(1)
                            out.writeInt(it.size)
                            it.forEach {
                                it.writeToParcel(out, flags)
                            }
                        } ?: run {
                            out.writeInt(0)
                        }
                        // The trailing strings come after all three lists, so their position
                        // depends on every nested element having been written in full.
                        out.writeString(text)
                        out.writeString(heading)
                        out.writeString(url)
                        out.writeString(key)
                    }

                    override fun describeContents() = 0

                    /**
                     * A leaf holding two nullable strings, size and then diameter, with no counts
                     * or flags.
                     */
                    data class SizeModel(
                        val size: String?,
                        val diameter: String?,
                    ) : Parcelable {
                        companion object CREATOR : Parcelable.Creator<SizeModel> {
                            override fun createFromParcel(parcel: Parcel) = SizeModel(
                                parcel.readString(),
                                parcel.readString(),
                            )

                            override fun newArray(size: Int) = arrayOfNulls<SizeModel?>(size)
                        }

                        override fun writeToParcel(out: Parcel, flags: Int) {
                            out.writeString(size)
                            out.writeString(diameter)
                        }

                        override fun describeContents() = 0
                    }

                    /**
                     * A leaf holding three nullable strings written in the order url, text,
                     * subText.
                     */
                    data class UrlModel(
                        val url: String?,
                        val text: String?,
                        val subText: String?,
                    ) : Parcelable {
                        companion object CREATOR : Parcelable.Creator<UrlModel> {
                            override fun createFromParcel(parcel: Parcel) = UrlModel(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                            )

                            override fun newArray(size: Int) = arrayOfNulls<UrlModel?>(size)
                        }

                        override fun writeToParcel(out: Parcel, flags: Int) {
                            out.writeString(url)
                            out.writeString(text)
                            out.writeString(subText)
                        }

                        override fun describeContents() = 0
                    }

                    /**
                     * Layout: three strings (key, title, type), an optional DataModel list, then
                     * selected as an int. Through dataArray it links back up to DataModel.
                     */
                    data class ListModel(
                        val key: String?,
                        val title: String?,
                        val type: String?,
                        val dataArray: ArrayList<SectionsModel.DataModel>?,
                        val selected: Boolean,
                    ) : Parcelable {
                        companion object CREATOR : Parcelable.Creator<ListModel> {
                            /**
                             * The declared type is needed for the same reason as in DataModel:
                             * this method and DataModel.createFromParcel call each other.
                             */
                            override fun createFromParcel(parcel: Parcel): ListModel = ListModel(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                when (parcel.readInt()) {
                                    0 -> null
                                    else -> ArrayList(List(parcel.readInt()) {
                                        SectionsModel.DataModel.createFromParcel(parcel)
                                    })
                                },
                                parcel.readInt() != 0,
                            )

                            override fun newArray(size: Int) = arrayOfNulls<ListModel?>(size)
                        }

                        /**
                         * The field order here must match createFromParcel: key, title, type,
                         * list, selected.
                         */
                        override fun writeToParcel(out: Parcel, flags: Int) {
                            out.writeString(key)
                            out.writeString(title)
                            out.writeString(type)
                            dataArray?.let {
                                out.writeInt(1)
                                out.writeInt(it.size)
                                it.forEach {
                                    it.writeToParcel(out, flags)
                                }
                            } ?: run {
                                out.writeInt(0)
                            }
                            // Encoded as 1 or 0, and the reader takes any non-zero value as true.
                            out.writeInt(if (selected) 1 else 0)
                        }

                        override fun describeContents() = 0
                    }
                }
            }
        }
    }
}
