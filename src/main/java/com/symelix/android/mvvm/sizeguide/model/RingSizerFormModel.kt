/*
 * Mutable holder of a boolean code, a message and other_message.
 */
package com.symelix.android.mvvm.sizeguide.model

data class RingSizerFormModel(
    var code: Boolean,
    var message: String,
    var other_message: String
)
