/*
 * Holds the marquee's entries as a nullable list that can be replaced.
 */
package com.symelix.android.mvvm.home.models

data class ConfidenceMarqueeModelModel(
    var marqueeItem: ArrayList<ConfidenceMarqueeModelItem>?
)
