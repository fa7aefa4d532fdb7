/*
 * Holds a nullable title and a nullable, replaceable list of CategoryItem entries.
 */
package com.symelix.android.mvvm.home.models

data class CategoryModel(
    var title: String?,
    var categoryItems: ArrayList<CategoryItem>?
)
