/*
 * Carries one boolean flag, set once through the constructor.
 */
package com.symelix.android.Events;

public class FlagEvent {

	public boolean enabled;
	public FlagEvent(boolean enabled) {
		this.enabled = enabled;
	}
}
