/*
 * Four plain enum constants with no fields, methods or constructor.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2;

public enum BookingDetailsAction {
    NEW_EMAIL_AND_EXISTING_MOBILE,
    NEW_MOBILE_AND_NEW_EMAIL,
    NOTHING,
    UISETUP
}
