/*
 * Carries nullable, mutable country and personalisation values plus shipping popup text. It can be
 * passed between Android components because @Parcelize generates its Parcel writing and reading
 * from the constructor properties.
 */
package com.symelix.android.mvvm.countryavailablity.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalisedData(
     var actual_country_code: String?,
     var is_country_listed: Boolean?,
     var personalized_locale: String?,
     var personalized_short_name: String?,
     var personalized_currency: String?,
     var is_indian_ip: Boolean?,
     var shipping_popup_title: String?,
     var shipping_popup_content: String?,
     var shipping_popup_cta_message: String?
    ): Parcelable
