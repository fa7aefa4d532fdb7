/*
 * On each broadcast it receives, re-runs PushAmplifyClient.register when PUSHAMPLIFY_APIKEY is set
 * and not blank. A null or whitespace-only key does nothing.
 */
package com.nordalia.targetact.client.pushamplify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushAmplifyRebootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(!(PushAmplifyUtil.getConfigString(context, "PUSHAMPLIFY_APIKEY") == null)) {
            if(!PushAmplifyUtil.getConfigString(context, "PUSHAMPLIFY_APIKEY").trim().equalsIgnoreCase(""))
            {
                PushAmplifyClient.register(context);
            }
        }

    }
}
