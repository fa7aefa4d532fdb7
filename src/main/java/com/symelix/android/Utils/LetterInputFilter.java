package com.symelix.android.Utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * A single shared instance. getFilters returns a new array on every call.
 */
public final class LetterInputFilter {
    public static final LetterInputFilter INSTANCE = new LetterInputFilter();

    // Rejects the change unless every new character is a plain letter
    private static final CharSequence filterLetters(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        while (i < i2) {
            int type = Character.getType(charSequence.charAt(i));
            // A character must be a letter and must not fall in the three excluded getType
            // categories. One failing character rejects the whole insertion.
            if ((type != 19 && type != 6 && type != 28) && Character.isLetter(charSequence.charAt(i))) {
                i++;
                continue;
            }
            return "";
        }
        // Null keeps the text as typed. An empty insertion, such as a deletion, is always kept.
        return null;
    }

    private LetterInputFilter() {
    }

    public final InputFilter[] getFilters() {
        return new InputFilter[]{
                (charSequence, i, i2, spanned, i3, i4) -> {
                    return filterLetters(charSequence, i, i2, spanned, i3, i4);
                }
        };
    }
}
