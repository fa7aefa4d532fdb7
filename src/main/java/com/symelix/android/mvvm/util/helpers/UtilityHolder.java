/*
 * Declares a final class with no fields, methods or nested types.
 */
package com.symelix.android.mvvm.util.helpers;

public final class UtilityHolder {
}
