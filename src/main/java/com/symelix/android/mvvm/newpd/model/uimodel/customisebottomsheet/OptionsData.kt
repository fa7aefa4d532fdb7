/*
 * Pairs an optional sku and size with an optional Int quantity.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet

data class OptionsData(var sku:String?,var size:String?,var qty:Int?)
