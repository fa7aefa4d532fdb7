package com.symelix.android.mvvm.profilecompletion.model

/**
 * This is the top-level customer info response, with a non-null Data payload beside its Status.
 */
data class CustomerInfoResponseModel(
    val `data`: Data,
    val status: Status
)
