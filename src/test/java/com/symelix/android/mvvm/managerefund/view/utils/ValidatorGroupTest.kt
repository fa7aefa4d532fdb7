/*
 * Checks FieldValidator, which reads its LiveData's current value each time validate runs and
 * posts the first broken rule's message, or null, to getError. Also checks ValidatorGroup, which
 * is valid only when every validator passes.
 */
package com.symelix.android.mvvm.managerefund.view.utils

import android.app.Application
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidatorGroupTest {

    /**
     * The IFSC rules are: not blank, then four capital letters, a 0, and six letters or digits.
     */
    private fun ifsc(input: MutableLiveData<String>) = FieldValidator(input).apply {
        addRule("Enter IFSC code") { it.isNullOrBlank() }
        addRule("Invalid IFSC code") { !Regex("^[A-Z]{4}0[A-Z0-9]{6}$").matches(it!!) }
    }

    @Test
    fun validatorReadsCurrentValueAndReportsFirstBrokenRule() {
        val input = MutableLiveData<String>()
        val validator = ifsc(input)
        // The LiveData has no value yet, so the blank rule fails first.
        assertFalse(validator.validate())
        assertEquals("Enter IFSC code", validator.getError().value)
        // The fifth character is 1 rather than 0, so this value passes the blank rule and fails
        // the pattern.
        input.value = "SBIN1234567"
        assertFalse(validator.validate())
        assertEquals("Invalid IFSC code", validator.getError().value)
        input.value = "SBIN0001234"
        assertTrue(validator.validate())
        assertNull(validator.getError().value)
    }

    @Test
    fun groupIsValidOnlyWhenEveryFieldIs() {
        val good = MutableLiveData("HDFC0000001")
        val bad = MutableLiveData("")
        // A single empty field makes the whole group invalid, even though the other field is
        // valid.
        assertFalse(ValidatorGroup(listOf(ifsc(good), ifsc(bad))).validateAll())
        assertTrue(ValidatorGroup(listOf(ifsc(good), ifsc(good))).validateAll())
    }
}
