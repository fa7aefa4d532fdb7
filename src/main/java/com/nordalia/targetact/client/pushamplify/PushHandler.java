/*
 * Callback for fetched pushes; returning true records the push as received.
 */
package com.nordalia.targetact.client.pushamplify;

import android.content.Context;
import android.os.Bundle;

public interface PushHandler {
    boolean onMessageReceived(Context context, Bundle data);
}
