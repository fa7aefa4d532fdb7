/*
 * Static helpers for profile form input: a normalizer that returns its input as is, and an email
 * check against Android's built-in email address pattern.
 */
package com.symelix.android.mvvm.profilecompletion;

import android.util.Patterns;

import androidx.compose.runtime.saveable.Saver;

import java.util.regex.Pattern;

public final class ProfileValidationUtils {

    private static final Pattern EMAIL_PATTERN = Patterns.EMAIL_ADDRESS;
    private static final Saver<CountryFlagState, Object> STATE_SAVER = CountryFlagStateSaverKt.countryFlagStateSaver(new EmailFieldState());

    public static final String normalize(String str) {
        // Returns its argument unchanged, so null in gives null out.
        return passThrough(str);
    }

    private static final String passThrough(String str) {
        return str;
    }

    public static final boolean isValidEmail(String str) {
        return matchesEmail(str);
    }

    private static final boolean matchesEmail(String str) {
        // Pattern.matches recompiles the regex on each call and requires the whole string to
        // match, not just a substring.
        return Pattern.matches(EMAIL_PATTERN.toString(), str);
    }
}
