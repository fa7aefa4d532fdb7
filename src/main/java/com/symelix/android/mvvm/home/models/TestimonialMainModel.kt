/*
 * Groups a nullable title with a non-null list of TestimonialModel items.
 */
package com.symelix.android.mvvm.home.models

data class TestimonialMainModel(
    var title: String?,
    var items: ArrayList<TestimonialModel>
)
