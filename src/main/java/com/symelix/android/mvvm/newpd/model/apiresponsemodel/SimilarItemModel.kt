/*
 * Acts as the Gson wrapper for the products array, where both the list and its entries may be
 * null.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import com.google.gson.annotations.SerializedName

data class SimilarItemModel(@SerializedName("products") val products: List<SimilarItem?>? = null)
