/*
 * Parcelable value holding a boolean code and a message; @Parcelize generates the parceling code.
 */
package com.symelix.android.mvvm.sizeguide.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpPageModel(
    val code: Boolean,
    val message: String
): Parcelable
