/*
 * Handles a typed payload string with extras and may throw ClassNotFoundException.
 */
package com.nordalia.targetact.client;

import android.os.Bundle;

public interface ClassHandler {

	void handle(String payload, String payloadType, Bundle extras) throws ClassNotFoundException;
}
