/*
 * Checks FormField, which tests its rules in order against a value and writes the first failing
 * rule's message into a shared MutableState. Also checks FormValidatorGroup, which validates its
 * fields in order and stops at the first one that fails.
 */
package com.symelix.android.mvvm.cart.payment.formValidators

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FormValidatorGroupTest {

    /**
     * The Required rule comes first, so the !! in the length rule is reached only when the value
     * is not null.
     */
    private fun field(value: String?, error: androidx.compose.runtime.MutableState<String?>) =
        FormField(value, error).apply {
            addRule("Required") { it.isNullOrEmpty() }
            addRule("Too short") { it!!.length < 6 }
        }

    @Test
    fun firstFailingRuleSetsItsMessage() {
        val error = mutableStateOf<String?>(null)
        // An empty string fails Required, so that message is set and the length rule is not
        // reached.
        assertFalse(field("", error).validate())
        assertEquals("Required", error.value)
        // "12345" has 5 characters, and 5 < 6 fails Too short.
        assertFalse(field("12345", error).validate())
        assertEquals("Too short", error.value)
    }

    @Test
    fun passingFieldClearsError() {
        val error = mutableStateOf<String?>("Required")
        assertTrue(field("123456", error).validate())
        assertNull(error.value)
        // A field with no rules passes even when its value is null.
        assertTrue(FormField(null, error).validate())
    }

    @Test
    fun groupStopsAtFirstInvalidField() {
        val first = mutableStateOf<String?>(null)
        val second = mutableStateOf<String?>("old")
        // The first field fails Too short, so the second field is never validated and keeps its
        // old error.
        assertFalse(FormValidatorGroup(listOf(field("1", first), field("", second))).validateAll())
        assertEquals("Too short", first.value)
        assertEquals("old", second.value)
        // When every field passes, each field's error is cleared, including the second field's
        // "old" message.
        assertTrue(FormValidatorGroup(listOf(field("123456", first), field("654321", second))).validateAll())
        assertNull(second.value)
    }
}
