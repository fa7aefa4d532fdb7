/*
 * Carries a page of product results as a Parcelable for passing in a Bundle or Intent; only
 * products is readable from outside.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so PriceRange, Seo and the item types must be
 * parcelable too.
 */
@Parcelize
data class GetProducts(
        private val hasNextPage: Boolean,
        private val totalSelectedFilters: Int,
        private val count: Int,
        private val priceRange: PriceRange,
        private val filters: List<FiltersItem>?,
        private val searchResultFrontMessage: String?,
        private val seo: Seo,
        private val url: String,
        private val sortOptions: List<SortOptionsItem>?,
        val products: List<ProductsItem>?,
) : Parcelable
