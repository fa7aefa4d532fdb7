package com.symelix.android.mvvm.newpd.adapter.moreProduct

/**
 * Clicks in the "more products" row: the price line opens the product info, the images open the
 * row's filter. Both pass the row's params, title and filter ids.
 */
interface MoreProductClickListener {
    fun onProductInfo(params: HashMap<String, String>?, title: String?, filters: ArrayList<Int>?)

    fun onFilterClicked(params: HashMap<String, String>?, title: String?, filters: ArrayList<Int>?)
}
