/*
 * Loads Int-keyed pages through a subclass's loadPage on the IO dispatcher, counting the items
 * loaded so far and ending the list once a page is short or empty; network and HTTP failures
 * become error results.
 */
package com.symelix.android.mvvm.base

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

abstract class BasePagingSource<T : Any>(private val pageSize: Int) : PagingSource<Int, T>() {

    private var loadedCount = 0
    private var hasMore = true

    /**
     * Returns the next key with the page's items; a null list also ends paging, through hasMore.
     */
    abstract suspend fun loadPage(params: LoadParams<Int>): Pair<Int?, List<T>?>

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            // A partial page or an empty last page means there is nothing left to load
            if (loadedCount % pageSize != 0 || !hasMore) {
                return LoadResult.Page(data = listOf(), prevKey = null, nextKey = null)
            }
            val data = withContext(Dispatchers.IO) { loadPage(params) }

            // For example, with pageSize 20, pages of 20 and 15 items leave loadedCount at 35, so
            // the next call returns an empty final page.
            hasMore = !data.second.isNullOrEmpty()
            loadedCount += data.second?.size ?: 0

            LoadResult.Page(
                data = data.second ?: listOf(),
                prevKey = null,
                nextKey = data.first
            )
        } catch (ioException: IOException) {
            LoadResult.Error(ioException)
        } catch (httpException: HttpException) {
            LoadResult.Error(httpException)
        }
    }
}
