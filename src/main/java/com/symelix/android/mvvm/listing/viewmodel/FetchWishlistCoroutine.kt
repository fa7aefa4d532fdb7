/*
 * Runs one wishlist call on the view model for the string s, chosen by modal state: DefaultState
 * updates wishlist state using a session id, Closed adds s and Body removes it. A null s makes
 * every branch do nothing. Any Exception thrown inside, including by the session lookup, is logged
 * and passed to emitFailure instead of reaching the caller.
 */
package com.symelix.android.mvvm.listing.viewmodel

import android.util.Log
import com.symelix.android.mvvm.home.HomeRepository
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel.ModalState

internal class FetchWishlistCoroutine(
    private val type: ModalState,
    private val s: String?,
    private val viewModel: ListingViewModel
) {
    suspend operator fun invoke() {
        try {
            when (type) {
                ModalState.DefaultState -> {
                    s?.let {
                        // The session id is fetched first, and a null id is sent as an empty
                        // string.
                        val sessionId = HomeRepository.instance.fetchSessionId()
                        viewModel.updateWishlistState(sessionId.orEmpty(), it)
                    }
                }

                ModalState.Closed -> {
                    s?.let {
                        viewModel.addToWishlist(
                            it
                        )
                    }
                }

                ModalState.Body -> {
                    s?.let { viewModel.removeFromWishlist(it) }
                }
            }
        } catch (e: Exception) {
            Log.d("DFX", "Alex ---> Exception in coroutine ReqType: ${type}")
            viewModel.emitFailure(e)
        }
    }
}
