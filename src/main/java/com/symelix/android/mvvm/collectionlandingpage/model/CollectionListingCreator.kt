/*
 * Standalone Parcelable.Creator for CollectionListing, behaving like the companion CREATOR: parcel
 * rebuild plus null-filled arrays.
 */
package com.symelix.android.mvvm.collectionlandingpage.model

import android.os.Parcel
import android.os.Parcelable

class CollectionListingCreator : Parcelable.Creator<CollectionListing> {
    override fun createFromParcel(parcel: Parcel): CollectionListing {
        return CollectionListing(parcel)
    }

    override fun newArray(size: Int): Array<CollectionListing?> {
        return arrayOfNulls(size)
    }
}
