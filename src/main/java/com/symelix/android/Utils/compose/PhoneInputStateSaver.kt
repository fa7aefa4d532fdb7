/*
 * Saves a phone field's text and focus flag as a list and restores them into the given state
 * instance rather than building a new one.
 */
package com.symelix.android.Utils.compose

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver

fun createSaver(state: PhoneInputState): Saver<PhoneInputState, Any> =
    listSaver(
        save = SaveValues,
        restore = { list ->
            state.apply {
                // Indices must match the order in SaveValues: text at 0, focus at 1.
                setText((list[0] as String))

                setFocused(list[1] as Boolean)

            }
        }
    )

private object SaveValues : (SaverScope, PhoneInputState) -> List<Any?> {
    override fun invoke(saverScope: SaverScope, inputState: PhoneInputState): List<Any?> {

        return listOf(
            inputState.getText(),
            inputState.isFocused(),
        )
    }
}
