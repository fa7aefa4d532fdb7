/*
 * Pairs an optional Bitmap with an optional file name. Equality and hashing delegate to each
 * value's own equals and hashCode, with null hashing to 0, and the class is not Parcelable.
 */
package com.symelix.android.mvvm.myAccount.model

import android.graphics.Bitmap

data class RepairImageData(
    val bitmap: Bitmap? = null,
    val fileName: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepairImageData) return false

        if (bitmap != other.bitmap) return false
        if (fileName != other.fileName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bitmap?.hashCode() ?: 0
        result = 31 * result + (fileName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RepairImageData(bitmap=$bitmap, fileName=$fileName)"
    }


}
