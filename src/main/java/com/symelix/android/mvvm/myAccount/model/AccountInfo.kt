/*
 * Parcelable bundle of an account's reward, side-menu list and status, so it can travel between
 * Android components.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInfo(
    val reward: Reward,
    val sidemenu_list: ArrayList<Sidemenu>,
    val status: Status
) : Parcelable
