package com.symelix.android.Utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each value set is delivered at most once per observer, and a new observer does not receive the
 * value already held.
 */
class SingleEventLiveData<T> : MediatorLiveData<T>() {

    // Track observers per LifecycleOwner
    private val liveOwnerObservers = ConcurrentHashMap<LifecycleOwner, MutableSet<SingleEventObserver<T>>>()

    // Observer wrapper that only passes on values set after it was marked pending
    private class SingleEventObserver<T>(
        private val delegate: Observer<in T>
    ) : Observer<T> {
        // Starts false, so the value LiveData replays on registration is dropped.
        private val pending = AtomicBoolean(false)

        override fun onChanged(value: T) {
            // Resetting atomically drops a repeat dispatch of the same value, such as when the
            // owner becomes active again.
            if (pending.compareAndSet(true, false)) { // Compare and reset the flag
                delegate.onChanged(value)
            }
        }

        fun markPending() {
            pending.set(true) // Mark as pending when new value is set
        }

        fun wraps(observer: Observer<*>): Boolean = delegate === observer
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = SingleEventObserver(observer)

        // Look up the set of wrappers already registered for this owner
        var observers = liveOwnerObservers[owner]
        if (observers == null) {
            observers = Collections.newSetFromMap(ConcurrentHashMap<SingleEventObserver<T>, Boolean>())
            liveOwnerObservers[owner] = observers
        }
        observers.add(wrapper) // Add the wrapper to the owner's set

        super.observe(owner, wrapper) // Register the wrapped observer
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Remove the wrapped observer if it exists
        for ((owner, observers) in liveOwnerObservers) { // Search for the wrapped observer
            for (wrapper in observers) {
                if (wrapper === observer || wrapper.wraps(observer)) {
                    observers.remove(wrapper)
                    if (wrapper !== observer) super.removeObserver(wrapper)
                    // If the last observer for this owner is removed, remove the entry
                    if (observers.isEmpty()) {
                        liveOwnerObservers.remove(owner)
                    }
                }
            }
        }
        super.removeObserver(observer)
    }

    /**
     * Dropping the owner's set stops setValue from flagging wrappers that LiveData no longer
     * holds.
     */
    override fun removeObservers(owner: LifecycleOwner) {
        // Remove the specified owner from the liveOwnerObservers
        liveOwnerObservers.remove(owner)
        super.removeObservers(owner)
    }

    /**
     * Flags must be raised before super.setValue, which dispatches to active observers at once.
     */
    override fun setValue(value: T) {
        // Mark all wrapped observers as pending when a new value is set
        for (observers in liveOwnerObservers.values) {
            for (observer in observers) {
                observer.markPending()
            }
        }
        super.setValue(value) // Set the value and notify observers
    }
}
