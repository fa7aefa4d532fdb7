/*
 * Runs one wishlist request, chosen by the event type. Create fetches a session id and routes it
 * with the sku, while add and remove call the repository and pass its response and the sku to
 * matching handlers. Any Exception is logged and passed to emitError.
 */
package com.symelix.android.mvvm.home.viewmodel

import android.util.Log
import com.symelix.android.mvvm.home.HomeRepository
import com.symelix.android.mvvm.home.viewmodel.HomeViewModel.HomeEvent
import com.symelix.android.mvvm.shaya.model.wishlist.WishListAddOrDelete

internal suspend fun HomeViewModel.fetchWishlistCoroutine(eventType: HomeEvent, sku: String?) {
    try {
        when(eventType){
            HomeEvent.CreateWishlistEvent -> {
                // The session id from the repository is used directly as the wishlist id.
                val wishlistId = HomeRepository.instance.fetchSessionId()
                savePincodeAndRoute(wishlistId, sku)
            }
            HomeEvent.AddWishlistEvent -> {
                // A null sku throws a NullPointerException here, which the catch below routes to
                // emitError.
                val wishlistResp: WishListAddOrDelete = HomeRepository.instance.addWishlistItem(sku!!)
                handleWishlistAdd(wishlistResp, sku)
            }
            HomeEvent.RemoveWishlistEvent -> {
                val wishlistResp: WishListAddOrDelete = HomeRepository.instance.removeWishlistItem(sku!!)
                handleWishlistRemove(wishlistResp, sku)
            }
            else -> null
        }
    }catch (e : java.lang.Exception){
        // Only java.lang.Exception is caught here, so other Throwables propagate out of this
        // suspend function.
        Log.d("DFX", "Morgan ---> Exception in coroutine ReqType: $eventType")
        emitError(e)
    }
}
