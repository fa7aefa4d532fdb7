/*
 * Checks DefaultPaginator by recording every callback in lists. Each loadNextItems call turns
 * loading on, asks onRequest for the current key and then turns loading off. On success it hands
 * the items on with the next key, on failure it reports the error and keeps the key, and it drops
 * a call that arrives while a load is still running.
 */
package com.symelix.android.mvvm.listing

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultPaginatorTest {

    private val loading = mutableListOf<Boolean>()
    private val requested = mutableListOf<Int>()
    private val pages = mutableListOf<Pair<List<String>, Int>>()
    private val errors = mutableListOf<Throwable?>()
    /**
     * This is what onRequest returns by default; a test sets it before each loadNextItems call.
     */
    private var answer: Result<Any?>? = null
    private lateinit var paginator: DefaultPaginator<Int, String>

    /**
     * getNextKey adds 1 to the last requested key, so after key 1 the next key is 2. The also
     * block stores the paginator so that a request lambda can call it again while it is loading.
     */
    private fun paginator(onRequest: suspend (Int) -> Result<Any?>? = { answer }) =
        DefaultPaginator<Int, String>(
            initialKey = 1,
            tag = null,
            onLoadUpdated = { loading += it },
            onRequest = { requested += it; onRequest(it) },
            onFilterModelAppend = {},
            getNextKey = { requested.last() + 1 },
            onError = { errors += it },
            onSuccess = { items, key -> pages += items to key }
        ).also { paginator = it }

    @Test
    fun pageIsHandedOnAndKeyAdvances() = runBlocking {
        paginator()
        answer = Result.success("page one")
        // The success value "page one" reaches onSuccess as the one-item list ["page one"], paired
        // with the next key 2.
        paginator.loadNextItems()
        answer = Result.success("page two")
        paginator.loadNextItems()
        assertEquals(listOf(1, 2), requested)
        assertEquals(listOf(listOf("page one") to 2, listOf("page two") to 3), pages)
        // Each call sets loading to true before the request and to false after it, giving two
        // on/off pairs for two calls.
        assertEquals(listOf(true, false, true, false), loading)
    }

    @Test
    fun failedPageIsRetriedWithSameKey() = runBlocking {
        paginator()
        val failure = IllegalStateException("offline")
        answer = Result.failure(failure)
        // The failure goes to onError and the key stays at 1, so the next call requests key 1
        // again.
        paginator.loadNextItems()
        answer = Result.success("page one")
        paginator.loadNextItems()
        assertEquals(listOf<Throwable?>(failure), errors)
        assertEquals(listOf(1, 1), requested)
        assertEquals(listOf(listOf("page one") to 2), pages)
        assertEquals(listOf(true, false, true, false), loading)
    }

    @Test
    fun emptyPageAdvancesKeyWithoutHandingOn() = runBlocking {
        paginator()
        // A success carrying null calls no onSuccess, yet the key still moves on, so the next call
        // asks for 2 and gets 3 as its next key.
        answer = Result.success(null)
        paginator.loadNextItems()
        answer = Result.success("page two")
        paginator.loadNextItems()
        assertEquals(listOf(1, 2), requested)
        assertEquals(listOf(listOf("page two") to 3), pages)
    }

    @Test
    fun callDuringLoadIsDropped() = runBlocking {
        // The nested call for key 1 happens while that load is running, so it requests nothing;
        // only key 1 is recorded and one page is handed on.
        paginator { key -> if (key == 1) paginator.loadNextItems(); Result.success("page $key") }
        paginator.loadNextItems()
        assertEquals(listOf(1), requested)
        assertEquals(listOf(listOf("page 1") to 2), pages)
    }
}
