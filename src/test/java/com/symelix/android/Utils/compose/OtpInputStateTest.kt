/*
 * Checks OtpInputState's phone checks. With no country chosen, a number must be exactly ten
 * digits. A chosen country's length and pattern replace that rule.
 */
package com.symelix.android.Utils.compose

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtpInputStateTest {

    /**
     * Builds a country with only the given maximum length and pattern set; the dial code is
     * "+971".
     */
    private fun country(maxLength: Int?, regex: String?) =
        FlagItemModel2(false, maxLength, regex, null, "UAE", "+971", null, null)

    @Test
    fun indianMobileNeedsExactlyTenDigits() {
        val state = OtpInputState()
        // Too short, too long, or holding a space or a plus sign all count as invalid.
        listOf("", "98765", "98765432101", "98765 4321", "+919876543210").forEach {
            state.text = it
            assertTrue(it, state.isPhoneInvalid())
        }
        state.text = "9876543210"
        assertFalse(state.isPhoneInvalid())
        assertTrue(state.isWithinMaxLength("9876543210"))
        assertFalse(state.isWithinMaxLength("98765432101"))
    }

    @Test
    fun selectedCountrySetsLengthAndRule() {
        val state = OtpInputState()
        state.country = country(9, "^5[0-9]{8}$")
        // Setting the country to null leaves the earlier country in place, as the next line
        // checks.
        state.country = null
        assertEquals("+971", state.country!!.onboardingDialCode)
        state.text = "9876543210"
        assertTrue(state.isPhoneInvalid())
        assertFalse(state.isWithinMaxLength("9876543210"))
        // Nine digits starting with 5 match "^5[0-9]{8}$".
        state.text = "501234567"
        assertFalse(state.isPhoneInvalid())
    }

    @Test
    fun countryWithoutRulesAcceptsAnyNumberUpToTenDigits() {
        val state = OtpInputState()
        // A country with no length or pattern accepts any number, with a ten-digit limit.
        state.country = country(null, null)
        state.text = "12"
        assertFalse(state.isPhoneInvalid())
        assertTrue(state.isWithinMaxLength("1234567890"))
        assertFalse(state.isWithinMaxLength("12345678901"))
    }
}
