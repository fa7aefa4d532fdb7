/*
 * Unchecked exception shared as one INSTANCE, whose fixed message says a custom day layout needs a
 * TextView with id dayLabel.
 */
package com.symelix.android.Utils.materialcalendarview.exceptions;

public final class InvalidCustomLayoutException extends RuntimeException {
    public static final InvalidCustomLayoutException INSTANCE=new InvalidCustomLayoutException();

    private InvalidCustomLayoutException() {
        super("YOUR CUSTOM CALENDAR DAY LAYOUT MUST CONTAIN A TextView WITH android:id=\"@+id/dayLabel\"");
    }
}
