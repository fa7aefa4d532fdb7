/*
 * A Parcelable set of nullable strings for home and office address options. Without
 * SerializedName, the field names serve as JSON keys.
 */
package com.symelix.android.mvvm.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressTypeData(
    val title: String? = null,
    val home_text: String? = null,
    val home_time_text: String? = null,
    val home_api_key: String? = null,
    val office_text: String? = null,
    val office_time_time: String? = null,
    val office_api_key: String? = null,
    val preferences_text: String? = null
) : Parcelable
