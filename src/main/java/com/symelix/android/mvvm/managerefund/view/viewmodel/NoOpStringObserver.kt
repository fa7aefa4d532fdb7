package com.symelix.android.mvvm.managerefund.view.viewmodel

import androidx.lifecycle.Observer

/**
 * An [Observer] that ignores every String value.
 */
internal object NoOpStringObserver : Observer<String> {
    /**
     * Every value, null included, is dropped with no side effect, so repeated calls are harmless.
     */
    override fun onChanged(value: String) {
    }
}
