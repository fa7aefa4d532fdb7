/*
 * Bundles a minimum and a maximum count, both non-null Ints, with three optional texts.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet

data class CustomConfigData(var minCount:Int,
                                  var maxCount: Int,
                                  var mtoText: String?,
                                  var rtsText: String?,
                                  var customText: String?
)
