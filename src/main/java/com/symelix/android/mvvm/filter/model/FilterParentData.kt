/*
 * Groups one titled section's items, which may be of mixed types.
 */
package com.symelix.android.mvvm.filter.model

/**
 * All fields are var, so a section can be changed after creation.
 */
data class FilterParentData(
    var sectionType: String? = "",
    var title: String? = null,
    var list: MutableList<Any>? = null
)
