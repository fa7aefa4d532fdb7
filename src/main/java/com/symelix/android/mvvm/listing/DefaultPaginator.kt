/*
 * Loads a list one page at a time: loadNextItems requests the page at currentKey, advances the key
 * with getNextKey, and reports through onError or onSuccess. isMakingRequest drops overlapping
 * calls, and onLoadUpdated is invoked with true before each request and false after.
 */
package com.symelix.android.mvvm.listing

import android.util.Log

class DefaultPaginator<Key, ListingDataModel>(
    private val initialKey: Key,
    private val tag: String?,
    private val onLoadUpdated: (isLoading: Boolean) -> Unit,
    private val onRequest: suspend (Key) -> Result<Any?>?,
    private val onFilterModelAppend: suspend (ListingDataModel) -> Unit,
    private val getNextKey: suspend (pageObj: Any?) -> Key,
    private val onError: suspend (Throwable?) -> Unit,
    private val onSuccess: suspend (List<ListingDataModel>, Key) -> Unit
) {

    private var currentKey = initialKey

    private var isMakingRequest = false

    suspend fun appendFilterModelToItems(item: ListingDataModel) {
        onFilterModelAppend(item).also { Log.d("sobhana","onFilterModelAppend")}
    }

    suspend fun loadNextItems() {
        // A call made while a request is running returns without loading anything.
        if (isMakingRequest) {
            Log.d("check sobhana","isMakingRequest" )
            return
        }

        isMakingRequest = true
        onLoadUpdated.invoke(true)
        val response = onRequest(currentKey)
        val page = response?.getOrNull()
        // A failed Result reports its error and ends loading without advancing the key; a null
        // response skips this block.
        response?.exceptionOrNull()?.let {
            onError(it)
            Log.d("check sobhana","error on call" )
            isMakingRequest = false
            onLoadUpdated.invoke(false)
            return
        }

        // The key advances even when page is null.
        currentKey = getNextKey(
            page
        )

        if (page == null) {
            Log.d("check sobhana","isMakingRequest else error" )
            isMakingRequest = false
            response?.exceptionOrNull()?.let {
                onError(it)
            }
            onLoadUpdated.invoke(false)
        } else {
            // The loaded page is handed on as a single-element list
            @Suppress("UNCHECKED_CAST")
            (listOf(page) as? List<ListingDataModel>)?.let {
                onSuccess(it, currentKey)
                isMakingRequest = false
                Log.d("check sobhana","isMakingRequest == false" )
            }
            onLoadUpdated.invoke(false)
        }
    }

}
