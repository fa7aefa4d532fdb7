/*
 * Holds a hint text, a description and an optional PincodeBottomSheetModel, with hand-written
 * value equality, hashing and string form over all three.
 */
package com.symelix.android.mvvm.home.models

class PincodeWidgetModel(
    val hintText: String?,
    private val description: String?,
    val pincodeBottomSheetModel: PincodeBottomSheetModel?
) {
    /**
     * The nested sheet model is compared through its own equals. Two widgets are therefore equal
     * only when the sheet's title, pincode and error flag also match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PincodeWidgetModel) return false

        if (hintText != other.hintText) return false
        if (description != other.description) return false
        if (pincodeBottomSheetModel != other.pincodeBottomSheetModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hintText?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (pincodeBottomSheetModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PincodeWidgetModel(hintText=$hintText, description=$description, pincodeBottomSheetModel=$pincodeBottomSheetModel)"
    }

}
