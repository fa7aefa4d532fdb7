/*
 * Four nullable text values: a title, two subtitles and cta1.
 */
package com.symelix.android.mvvm.profilecompletion.model

data class XclusiveStrapiModel(
    val cta1: String?,
    val sub_title1: String?,
    val sub_title2: String?,
    val title: String?
)
