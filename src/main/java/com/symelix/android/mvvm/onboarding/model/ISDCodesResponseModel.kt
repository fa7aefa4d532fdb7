/*
 * Gson model that maps the common_config key to a list of locale entries, null when the key is
 * absent.
 */
package com.symelix.android.mvvm.onboarding.model

import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel
import com.google.gson.annotations.SerializedName

data class ISDCodesResponseModel(
    @SerializedName("common_config")
    var countryCodes: List<LocaleItemModel>? = null
)
