/*
 * Checks whether a string is an email address by matching the whole string against Android's
 * EMAIL_ADDRESS pattern, and turns that result into the error text for a form field. sanitize
 * passes its input through normalize, which returns it unchanged.
 */
package com.symelix.android.Utils.compose;

import android.util.Patterns;

import androidx.compose.runtime.saveable.Saver;

import java.util.regex.Pattern;

public final class EmailValidation {
    private static final Saver<PhoneInputState, Object> stateSaver = StateSavers.create(new PhoneInputStateConverter());
    private static final Pattern emailPattern = Patterns.EMAIL_ADDRESS;

    private static final String normalize(String $this$isValidEmail) {
        return $this$isValidEmail;
    }

    private static final boolean matchesEmail(String $this$isValidEmail) {
        // Pattern.matches compiles the pattern text again on every call and requires the entire
        // string to match, so surrounding spaces make it fail.
        return Pattern.matches(emailPattern.toString(), $this$isValidEmail);
    }

    public static final boolean isValidEmail(String $this$isValidEmail) {
        return matchesEmail($this$isValidEmail);
    }

    /** The message to show under an email field: empty when the text is a valid email. */
    public static final String emailValidationError(String email) {
        return isValidEmail(email) ? "" : "Please enter a valid email";
    }

    public static final String sanitize(String $this$sanitize) {
        return normalize($this$sanitize);
    }
}
