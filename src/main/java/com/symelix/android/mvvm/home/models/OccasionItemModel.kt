/*
 * Holds an optional title and subtitle pair, with value equality, hashing and string form over
 * exactly those two fields.
 */
package com.symelix.android.mvvm.home.models

class OccasionItemModel(
    val title: String?,
    val subTitle: String?

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OccasionItemModel) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false

        return true
    }

    /**
     * A null field adds 0, so when both fields are null the hash is 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OccasionItemModel(title=$title, subTitle=$subTitle)"
    }

}
