/*
 * SortingDialogFragment sets type to "sort" and value to the param of the chosen sort option.
 */
package com.symelix.android.Events;

public class SortEvent {

	public String type;
	public String value;
}
