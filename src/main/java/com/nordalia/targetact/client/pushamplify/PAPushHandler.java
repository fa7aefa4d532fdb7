/*
 * PushHandler that initialises the TargetActClient singleton and passes each fetched push Bundle
 * to it.
 */
package com.nordalia.targetact.client.pushamplify;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;

import com.nordalia.targetact.client.TargetActClient;

@Keep
public class PAPushHandler implements PushHandler {
    @Override
    @Keep
    public boolean onMessageReceived(Context context, Bundle data) {
        Log.d("PushAmplifyApp", "onMessageReceived " + data);
        try {
            TargetActClient targetActClient = TargetActClient.getInstance();
            targetActClient.init(context,false);
            targetActClient.handlePaMessage(data);
        }catch(Exception e) {
            e.printStackTrace();
        }
        // Returns true even when handling threw, so fetchPushes records the push as received and
        // does not hand it over again.
        return true;
    }
}
