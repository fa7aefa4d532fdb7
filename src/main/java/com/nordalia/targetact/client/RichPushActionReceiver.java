/*
 * Passes a broadcast's extras to TargetActClient.handleBundle on AsyncTask's background executor.
 * Before handling, the extras are marked with "isFrom" = "rich_action_receiver". The client is
 * first initialized with init(context) when needed, so handleBundle runs against an initialized
 * client unless init throws, in which case the error is logged and nothing is handled.
 */
package com.nordalia.targetact.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.Keep;

@Keep
public class RichPushActionReceiver extends BroadcastReceiver {

    @Keep
    @Override
    public void onReceive(final Context context, final Intent intent) {

        // The work runs on AsyncTask's background executor; goAsync keeps the broadcast (and a
        // cold-started process) alive until run() finishes it.
        final PendingResult result = goAsync();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (!TargetActClient.getInstance().isInitialized()) {
                    try {
                        TargetActClient.logDebug(context, "Nordalia", " : Push Action Initializing the SDK");
                        TargetActClient.getInstance().init(context);
                        Bundle b = intent.getExtras();
                        b.putString("isFrom","rich_action_receiver");
                        TargetActClient.getInstance().handleBundle(b);
                    } catch (CompanyIdNotInManifestException e) {
                        TargetActClient.logError(context, "Nordalia","CompanyIdNotInManifestException",e);
                        e.printStackTrace();
                    }
                }
                else
                {
                    TargetActClient.logDebug(context, "Nordalia", " : Push Action handling push action");
                    Bundle b = intent.getExtras();
                    b.putString("isFrom","rich_action_receiver");
                    TargetActClient.getInstance().handleBundle(b);
                }
                // finish() is reached after either branch, including after a caught init failure,
                // and releases the broadcast held open by goAsync.
                result.finish();

            }
        });
    }
}
