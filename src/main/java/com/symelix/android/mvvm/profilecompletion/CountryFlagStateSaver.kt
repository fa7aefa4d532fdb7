/*
 * Keeps a country phone field's number and focus across recreation.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * Only phoneNo and focused are saved; restore writes them into the given state and returns it.
 */
fun countryFlagStateSaver(
    state: CountryFlagState
): Saver<CountryFlagState, Any> =
    listSaver(
        save = {
            listOf(
                it.phoneNo,
                it.focused
            )
        },
        restore = {
            state.phoneNo = it[0] as String
            state.focused = it[1] as Boolean
            state
        }
    )
