/*
 * Holds a link's text and url, both nullable and null by default.
 */
package com.symelix.android.mvvm.profilecompletion.model

data class Hyperlink(
    var text: String? = null,
    var url: String? = null,
)
