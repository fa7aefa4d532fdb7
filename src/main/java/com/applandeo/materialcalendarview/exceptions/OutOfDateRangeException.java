/*
 * Checked exception that carries a required message and, like a Kotlin data class, defines
 * equality, hash code and string form from that message alone, so two instances with the same text
 * are equal.
 */
package com.applandeo.materialcalendarview.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class OutOfDateRangeException extends Exception {

    private final String message;

    public OutOfDateRangeException(String message) {
        super(message);
        // A null message is rejected by throwing here, after the superclass has already stored it.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OutOfDateRangeException) {
                OutOfDateRangeException outOfDateRangeException = (OutOfDateRangeException) obj;
                // Null-tolerant comparison, so two null messages also count as equal.
                if (Intrinsics.areEqual(getMessage(), outOfDateRangeException.getMessage())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String message = getMessage();
        if (message != null) {
            return message.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        String message = getMessage();
        return "OutOfDateRangeException(message=" + message + ")";
    }
}
