/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.symelix.android.models.paymentModel;

class EmiData {
}
