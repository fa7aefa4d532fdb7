/*
 * Captures a cart key and owner so that invoking this function later calls createTahCartId with
 * both of them.
 */
package com.symelix.android.mvvm.listing.viewmodel

class CartLoadAction(
    private val viewModel: ListingViewModel,
    private val tahCartKey: String,
    private val owner: ListingViewModel
) : () -> Unit {

    fun runCartLoad() {
        viewModel.createTahCartId(tahCartKey, owner)
    }

    override fun invoke() {
        runCartLoad()
    }
}
