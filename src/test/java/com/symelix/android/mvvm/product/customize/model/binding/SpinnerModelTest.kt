/*
 * Checks SpinnerModel, which puts a prompt in front of the options and preselects a saved value
 * found under a given key. It also checks that checkValid fails once the spinner is applicable and
 * only posts that result to isValid when asked to.
 */
package com.symelix.android.mvvm.product.customize.model.binding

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
class SpinnerModelTest {

    @Test
    fun promptComesFirstAndSavedChoiceIsPreselected() {
        val spinner = SpinnerModel()
        // The saved map holds "Forever" under predefined_text. With the prompt prepended it sits
        // at index 2, which is the expected selection.
        spinner.set(arrayListOf("Love", "Forever"), "Choose Text", hashMapOf("predefined_text" to "Forever"), "predefined_text")
        assertEquals(listOf("Choose Text", "Love", "Forever"), spinner.items.value)
        assertEquals(2, spinner.selectedItem.get())
        assertEquals(true, spinner.parentVisibility.value)
        val fresh = SpinnerModel()
        // With no saved map the selection stays at 0, the prompt.
        fresh.set(arrayListOf("Serif"), "Choose Font", null, "preview_font")
        assertEquals(0, fresh.selectedItem.get())
    }

    @Test
    fun applicableSpinnerIsInvalidAndShowsItOnlyWhenAsked() {
        val spinner = SpinnerModel()
        // A new spinner is not available, so it counts as valid.
        assertTrue(spinner.checkValid())
        spinner.isAvail = true
        // Passing false returns the failure without posting it, so isValid still holds true.
        assertFalse(spinner.checkValid(false))
        assertEquals(true, spinner.isValid.value)
        assertFalse(spinner.checkValid())
        assertEquals(false, spinner.isValid.value)
    }
}
