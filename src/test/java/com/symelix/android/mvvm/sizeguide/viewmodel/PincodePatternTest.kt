/*
 * Checks that pincodePattern matches a whole string of exactly six digits whose first digit is not
 * 0.
 */
package com.symelix.android.mvvm.sizeguide.viewmodel

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PincodePatternTest {

    @Test
    fun acceptsOnlySixDigitsWithNonZeroLead() {
        assertTrue(pincodePattern.matcher("560001").matches())
        // Each case breaks one rule: a leading zero, five digits, seven digits, a letter, a
        // leading space, or an empty string.
        listOf("060001", "56000", "5600011", "56000a", " 560001", "").forEach {
            assertFalse(it, pincodePattern.matcher(it).matches())
        }
    }
}
