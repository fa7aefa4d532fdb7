/*
 * Checks that SingleEventLiveData delivers each value once to each observer. It also checks that a
 * value set before an observer subscribes never reaches that observer.
 */
package com.symelix.android.Utils

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleEventLiveDataTest {

    /**
     * The owner starts RESUMED, so its observers are active as soon as they subscribe and get each
     * value at once.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun eachValueReachesEachObserverOnce() {
        val event = SingleEventLiveData<String>()
        val first = Owner()
        val seenFirst = mutableListOf<String>()
        val seenLate = mutableListOf<String>()
        event.observe(first) { seenFirst += it }
        event.setValue("added to cart")
        // This observer subscribes after "added to cart" was set, and it must not receive that
        // value.
        event.observe(Owner()) { seenLate += it }
        // Taking the first owner out of the active state and back must not send it "added to cart"
        // again.
        first.lifecycle.currentState = Lifecycle.State.CREATED
        first.lifecycle.currentState = Lifecycle.State.RESUMED
        assertEquals(listOf("added to cart"), seenFirst)
        assertEquals(emptyList<String>(), seenLate)
        event.setValue("removed")
        assertEquals(listOf("added to cart", "removed"), seenFirst)
        assertEquals(listOf("removed"), seenLate)
    }

}
