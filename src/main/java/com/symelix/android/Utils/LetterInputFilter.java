/*
 * Supplies an InputFilter array, from one shared instance, that lets an editable text field accept
 * only letters.
 */
package com.symelix.android.Utils;

import android.text.InputFilter;
import android.text.Spanned;

public final class LetterInputFilter {
    public static final LetterInputFilter INSTANCE = new LetterInputFilter();

    // Rejects the change unless every new character is a plain letter
    private static final CharSequence filterLetters(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        while (start < end) {
            int type = Character.getType(source.charAt(start));
            // The surrogate check rejects every character outside the Basic Multilingual Plane,
            // and combining marks are rejected even when they follow a letter.
            if ((type != Character.SURROGATE && type != Character.NON_SPACING_MARK && type != Character.OTHER_SYMBOL) && Character.isLetter(source.charAt(start))) {
                start++;
                continue;
            }
            return "";
        }
        // null keeps the change as typed, while the empty string above drops the whole inserted
        // range, so one bad character discards an entire paste. A deletion has start equal to end
        // and passes.
        return null;
    }

    private LetterInputFilter() {
    }

    public final InputFilter[] getFilters() {
        return new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    return filterLetters(source, start, end, dest, dstart, dend);
                }
        };
    }
}
