/*
 * Standalone Parcelable.Creator for CollectionDetail, behaving like the companion CREATOR: parcel
 * rebuild plus null-filled arrays.
 */
package com.symelix.android.mvvm.collectionlandingpage.model

import android.os.Parcel
import android.os.Parcelable

class CollectionDetailCreator : Parcelable.Creator<CollectionDetail> {
    override fun createFromParcel(parcel: Parcel): CollectionDetail {
        return CollectionDetail(parcel)
    }

    override fun newArray(size: Int): Array<CollectionDetail?> {
        return arrayOfNulls(size)
    }
}
