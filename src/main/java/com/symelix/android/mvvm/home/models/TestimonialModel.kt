/*
 * Holds one testimonial's display data; every field is nullable, including the rating and the
 * per-star flags.
 */
package com.symelix.android.mvvm.home.models

import java.util.ArrayList

data class TestimonialModel(
        val subTitle: String?,
        val description: String?,
        val image: String?,
        val rating: Int?,
        val stars: ArrayList<Boolean>?
)
