/*
 * Checks the single input filter of LetterInputFilter.INSTANCE. A null result keeps the typed
 * text; an empty string drops it whole.
 */
package com.symelix.android.Utils

import android.app.Application
import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LetterInputFilterTest {

    /**
     * Asks the filter about inserting the whole text at the end of "Ana" (positions 3 to 3).
     */
    private fun filter(text: CharSequence) = LetterInputFilter.INSTANCE.filters.single()
        .filter(text, 0, text.length, SpannedString("Ana"), 3, 3)

    @Test
    fun keepsLettersAndDeletions() {
        // Accented letters pass as letters, and an empty insertion (a deletion) passes too.
        assertNull(filter("Rée"))
        assertNull(filter(""))
    }

    @Test
    fun rejectsWholeInsertionWithAnyNonLetter() {
        // A digit, a space, punctuation or an emoji rejects the whole insertion, not just that
        // character.
        listOf("Ana1", "A B", "a.", "😀").forEach { assertEquals(it, "", filter(it)) }
    }
}
