/*
 * Standalone Parcelable.Creator for CollectionLanding, behaving like the companion CREATOR: parcel
 * rebuild plus null-filled arrays.
 */
package com.symelix.android.mvvm.collectionlandingpage.model

import android.os.Parcel
import android.os.Parcelable

class CollectionLandingCreator : Parcelable.Creator<CollectionLanding> {
    override fun createFromParcel(parcel: Parcel): CollectionLanding {
        return CollectionLanding(parcel)
    }

    override fun newArray(size: Int): Array<CollectionLanding?> {
        return arrayOfNulls(size)
    }
}
