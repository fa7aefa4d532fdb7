/*
 * Turns each integer code from the ViewModel's fieldErrors stream into a toast with a message for
 * that field. For most codes it also passes that field's error flow and text to observeErrors and
 * setFieldText on the shared scope. The fragment supplies the context, the resource strings and
 * the ViewModel, and the constructor's scope is the one handed to those helpers. Codes 6, 11 and
 * 12 only show a toast, and codes outside 1 to 12 match no branch and are dropped.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import com.symelix.android.R
import com.symelix.android.Utils.compose.observeErrors
import com.symelix.android.Utils.compose.setFieldText
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own: the ViewModel is fetched through callGetViewModel at every use rather
 * than kept, and scope is only forwarded.
 */
class AddObserversCollector(
    private val fragment: MakeItSpecialFragment,
    private val scope: CoroutineScope
) {
    /**
     * Start collecting field errors from ViewModel.
     *
     * Must be called from a suspend context, e.g.:
     * scope.launch { collector.collectFieldErrors() }
     */
    suspend fun collectFieldErrors() {
        // Each event code names the form field whose validation failed
        fragment.callGetViewModel().fieldErrors.collect { event ->
            when (event) {
                // If the fragment has no context the whole branch is skipped, so neither the toast
                // nor the field wiring below happens for this event.
                1 -> fragment.context?.let {
                    // The message string is looked up only inside the let, after context is known
                    // to be non-null.
                    showCustomToastWithDefaults(
                        fragment.resources.getString(R.string.firstNameGifting),
                        it,
                        0,
                        true
                    )

                        // Runs on every event with this code, not once, so a repeated code hands
                        // the same errorFlow to observeErrors again.
                        observeErrors(
                            fragment.callGetViewModel().firstNameField.errorFlow,
                            scope
                        )
                        // setFieldText runs after observeErrors and on the same scope, and every
                        // branch that wires a field keeps this order.
                        setFieldText(scope, fragment.callGetViewModel().firstNameField.text)
                    
                }

                // Same shape as code 1, but for the last-name field.
                2 -> fragment.context?.let {
                    showCustomToastWithDefaults(
                        fragment.resources.getString(R.string.lastNameGifting),
                        it,
                        0,
                        true
                    )

                        observeErrors(
                            fragment.callGetViewModel().lastNameField.errorFlow,
                            scope
                        )
                        setFieldText(scope, fragment.callGetViewModel().lastNameField.text)
                    
                }

                // Same shape for the email field.
                3 -> fragment.context?.let {
                    showCustomToastWithDefaults(
                        fragment.resources.getString(R.string.emailGifting),
                        it,
                        0,
                        true
                    )

                        observeErrors(
                            fragment.callGetViewModel().emailField.errorFlow,
                            scope
                        )
                        setFieldText(scope, fragment.callGetViewModel().emailField.text)
                    
                }

                // Same shape for the mobile field, with the message from R.string.mobile.
                4 -> fragment.context?.let {
                    showCustomToastWithDefaults(
                        fragment.resources.getString(R.string.mobile),
                        it,
                        0,
                        true
                    )

                        observeErrors(
                            fragment.callGetViewModel().mobileField.errorFlow,
                            scope
                        )
                        setFieldText(scope, fragment.callGetViewModel().mobileField.text)
                    
                }

                // Same shape for the occasion-date field.
                5 -> fragment.context?.let {
                    showCustomToastWithDefaults(
                        fragment.resources.getString(R.string.date),
                        it,
                        0,
                        true
                    )

                        observeErrors(
                            fragment.callGetViewModel().occasionDateField.errorFlow,
                            scope
                        )
                        setFieldText(scope, fragment.callGetViewModel().occasionDateField.text)
                    
                }

                // Toast only: no field flow or text is wired for this code.
                6 -> fragment.context?.let {
                    showCustomToastWithDefaults(
                        fragment.resources.getString(R.string.same_profile_email_id_error_msg),
                        it,
                        0,
                        true
                    )
                }

                // Unlike codes 1 to 5, the error flow and text come straight from the ViewModel as
                // occasionCodeErrorFlow and occasionCodeText rather than from a field object.
                7 -> fragment.context?.let {
                    showCustomToastWithDefaults(
                        fragment.resources.getString(R.string.occasionCode),
                        it,
                        0,
                        true
                    )

                        observeErrors(
                            fragment.callGetViewModel().occasionCodeErrorFlow,
                            scope
                        )
                        setFieldText(
                            scope,
                            fragment.callGetViewModel().occasionCodeText
                        )
                    
                }

                // Here only the toast sits inside the let, so the relationship error flow and text
                // are wired even when the fragment has no context.
                8 -> {
                    fragment.context?.let {
                        showCustomToastWithDefaults(
                            fragment.resources.getString(R.string.relationshipCode),
                            it,
                            0,
                            true
                        )
                    }
                    observeErrors(
                        fragment.callGetViewModel().relationshipErrorFlow,
                        scope
                    )
                    setFieldText(
                        scope,
                        fragment.callGetViewModel().relationshipText
                    )
                }

                // As with code 8, the gift-wrap flow and value are wired whether or not there is a
                // context, and only the toast depends on it.
                9 -> {
                    fragment.context?.let {
                        showCustomToastWithDefaults(
                            fragment.resources.getString(R.string.giftwrapImage),
                            it,
                            0,
                            true
                        )
                    }
                    observeErrors(
                        fragment.callGetViewModel().giftwrapErrorFlow,
                        scope
                    )
                    setFieldText(
                        scope,
                        fragment.callGetViewModel().giftwrapValue
                    )
                }

                // Back to the code-1 shape: everything, wiring included, waits on a non-null
                // context.
                10 -> fragment.context?.let {
                    showCustomToastWithDefaults(
                        fragment.resources.getString(R.string.otherOccasion),
                        it,
                        0,
                        true
                    )

                        observeErrors(
                            fragment.callGetViewModel().occasionNameField.errorFlow,
                            scope
                        )
                        setFieldText(
                            scope,
                            fragment.callGetViewModel().occasionNameField.text
                        )
                    
                }

                // Toast only, with no field wiring, as for code 6.
                11 -> fragment.context?.let {
                    showCustomToastWithDefaults(
                        fragment.resources.getString(R.string.date_my_account_video_upload),
                        it,
                        0,
                        true
                    )
                }

                // Toast only; the when has no else branch, so codes above 12 do nothing.
                12 -> fragment.context?.let {
                    showCustomToastWithDefaults(
                        fragment.resources.getString(R.string.time_my_account_video_upload),
                        it,
                        0,
                        true
                    )
                }
            }
        }
    }
}
