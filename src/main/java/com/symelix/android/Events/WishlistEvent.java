/*
 * A class with no fields, used purely as a distinct type.
 */
package com.symelix.android.Events;

public class WishlistEvent {

}
