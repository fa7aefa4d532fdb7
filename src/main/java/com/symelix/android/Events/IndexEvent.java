/*
 * Carries one integer index in a public field, zero by default.
 */
package com.symelix.android.Events;

public class IndexEvent {

	public int index;
}
