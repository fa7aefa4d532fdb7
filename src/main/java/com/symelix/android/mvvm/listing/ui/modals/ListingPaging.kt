/*
 * Loads one page of listing results through ListingRepository, either as a plain listing or with a
 * search term. The page index and size give an offset, which is written into the caller's map
 * before the repository flow is collected. The last emission of that flow decides the returned
 * Result.
 */
package com.symelix.android.mvvm.listing.ui.modals

import android.util.Log
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.ListingRepository

class ListingPaging{
    suspend fun getItems(
        pageIndex: Int,
        pageSize: Int,
        totalProducts: Int,
        repository: ListingRepository,
        map: HashMap<String, Any>,
        productIds: ArrayList<Int>?,
        storeIds : ArrayList<Int>?,
        loadMoreReq: () -> Unit,
    ): Result<Any>? {
        var result: Result<Any>? = null
        // For example, page 2 with size 20 gives offset 40. An offset above totalProducts skips
        // the request and returns null, while an offset equal to it still fetches.
        val offset = pageIndex * pageSize

        // Any page after the first counts as a load-more request and is passed on to the
        // repository.
        val loadMore = pageIndex > 0

        Log.d("check dana", "starting index==$offset")
        Log.d("check dana", "pageSize==$pageSize")
        Log.d("check dana", "totalCount==$totalProducts")
        if (offset <= totalProducts) {
            map["offset"] = offset
            Log.d("testibgLoader",""+loadMore)
            // Each emission overwrites result. A Success with data gives success. A Success
            // without data keeps the earlier value. Any other resource gives a failure with an
            // empty message.
            repository.fetchListing(map, productIds, storeIds,loadMoreReq,loadMore).collect {
                if (it is Resource.Success) {
                    Log.d("check danica", "success Pag")
                    it.data?.let { data ->
                        result = Result.success(data)
                    }
                } else {
                    result = Result.failure(Throwable(""))
                    Log.d("check danica", "success Pag else")
                }
            }
        }
        return result
    }

    /**
     * Works like getItems, but it calls fetchFilteredListing and passes the search term along.
     */
    suspend fun getItemsForSearch(
        pageIndex: Int,
        pageSize: Int,
        totalProducts: Int,
        repository: ListingRepository,
        map: HashMap<String, Any>,
        productIds: ArrayList<Int>?,
        storeIds : ArrayList<Int>?,
        search: String,
        loadMoreReq: () -> Unit
    ): Result<Any>? {
        var result: Result<Any>? = null
        val offset = pageIndex * pageSize

        val loadMore = pageIndex > 0

        if (offset <= totalProducts) {
            map["offset"] = offset
            repository.fetchFilteredListing(map, productIds,storeIds, search,loadMoreReq,loadMore).collect {
                if (it is Resource.Success) {
                    Log.d("danica", "success Pag")
                    it.data?.let { data ->
                        result = Result.success(data)
                    }
                } else {
                    result = Result.failure(Throwable(""))
                    Log.d("danica", "success Pag else")
                }
            }
        }
        return result
    }
}
