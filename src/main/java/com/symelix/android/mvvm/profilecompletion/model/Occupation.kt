/*
 * Holds a list of choices and a selected one; nothing ties them together.
 */
package com.symelix.android.mvvm.profilecompletion.model

data class Occupation(
    var list : List<String>? = null,
    var selected: String? = null
)
