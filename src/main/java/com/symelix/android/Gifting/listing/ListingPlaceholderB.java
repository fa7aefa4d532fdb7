/*
 * Empty final class with no fields, methods or behavior.
 */
package com.symelix.android.Gifting.listing;

public final class ListingPlaceholderB {
}
