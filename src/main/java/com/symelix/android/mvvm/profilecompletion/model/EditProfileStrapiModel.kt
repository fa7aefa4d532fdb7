/*
 * Pairs a Status with ConfigData; both are nullable and default to null.
 */
package com.symelix.android.mvvm.profilecompletion.model

data class EditProfileStrapiModel(
        var status: Status? = null,
        var common_config: ConfigData? = null,
)
