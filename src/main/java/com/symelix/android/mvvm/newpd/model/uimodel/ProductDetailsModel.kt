/*
 * Pairs an optional image URL with optional text rows, both null by default.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

data class ProductDetailsModel constructor(
    private val imgUrl: String? = null,
    private val rows: ArrayList<String>? = null
)
