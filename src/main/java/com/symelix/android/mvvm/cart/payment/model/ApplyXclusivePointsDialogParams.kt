/*
 * Parcelable icon, title, description and two button titles with descriptions, plus a selection
 * flag; texts default to empty and isSelected to true.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ApplyXclusivePointsDialogParams(
    val icon: String = "",
    val title: String = "",
    val buttonOneTitle: String = "",
    val buttonOneDescription: String = "",
    val buttonTwoTitle: String = "",
    val buttonTwoDescription: String = "",
    val description: String = "",
    val isSelected: Boolean = true,
) : Parcelable
