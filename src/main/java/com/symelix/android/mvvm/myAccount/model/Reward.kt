/*
 * Reward strip texts: a title and a first call-to-action label.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Reward(
    val title: String?,
    val cta1: String?
) : Parcelable
