/*
 * Each function passes its arguments unchanged to the AppUtils helper with the same job. The
 * String? extensions pass their receiver, which may be null, as the first argument, so AppUtils
 * decides what null means.
 */
package com.symelix.android.Utils

import android.app.Activity
import androidx.fragment.app.Fragment

// Top-level forms of AppUtils helpers for Kotlin callers.

fun dialNumber(activity: Activity?, number: String?) = AppUtils.dialNumber(activity, number)

fun openMaps(activity: Activity?, address: String?) = AppUtils.openMaps(activity, address)

fun replaceFragmentWithTransition(
    activity: Activity?, containerId: Int, fragment: Fragment, enter: Int, exit: Int, popEnter: Int, popExit: Int, tag: String?,
) = AppUtils.replaceFragmentWithTransition(activity, containerId, fragment, enter, exit, popEnter, popExit, tag)

/**
 * The receiver goes in as this, so a null string reaches AppUtils.isNotEmpty and is not turned
 * away here.
 */
fun String?.isNonEmpty(): Boolean = AppUtils.isNotEmpty(this)

fun String?.isValidPincode(): Boolean = AppUtils.isValidPincode(this)

fun String?.matchesRegexTrimmed(regex: String?): Boolean = AppUtils.matchesRegexTrimmed(this, regex)
