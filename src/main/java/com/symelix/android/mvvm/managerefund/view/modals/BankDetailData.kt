package com.symelix.android.mvvm.managerefund.view.modals

import com.google.gson.annotations.SerializedName

/**
 * One bank entry; BankDetailAdapter shows its name and filters on it, treating null as blank.
 */
data class BankDetailData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
