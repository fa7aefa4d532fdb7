/*
 * Standalone Parcelable.Creator for CollectionCategory, behaving like the companion CREATOR:
 * parcel rebuild plus null-filled arrays.
 */
package com.symelix.android.mvvm.collectionlandingpage.model

import android.os.Parcel
import android.os.Parcelable

class CollectionCategoryCreator : Parcelable.Creator<CollectionCategory> {
    override fun createFromParcel(parcel: Parcel): CollectionCategory {
        return CollectionCategory(parcel)
    }

    override fun newArray(size: Int): Array<CollectionCategory?> {
        return arrayOfNulls(size)
    }
}
