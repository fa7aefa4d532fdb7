/*
 * Pairs a nullable title with a nullable ProductEngraving value.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

data class CustomProductEngraving(
    val title: String?,
    val productEngraving: ProductEngraving?
)
