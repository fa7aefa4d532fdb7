/*
 * Target of the repeating alarm set by PushAmplifyClient.setAlarm. Each broadcast starts a fetch
 * of pending pushes when PushAmplifyUtil.isEnabled allows it.
 */
package com.nordalia.targetact.client.pushamplify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

import org.json.JSONException;

public class PushAmplifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // fetchPushes does network I/O, which Android forbids on the main thread where onReceive
        // runs, so the work moves to a new thread and onReceive returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The alarm count extra is only logged; -100 marks a broadcast that did not carry
                // it.
                PushAmplifyUtil.log(context, "PushAmplify", "onHandleIntent of service, count: " + intent.getIntExtra("android.intent.extra.ALARM_COUNT", -100));
                try {
                    if(PushAmplifyUtil.isEnabled(context)) {
                        PushAmplifyClient.fetchPushes(context);
                    }
                } catch (ClassNotFoundException e) {
                    PushAmplifyUtil.logError(context, "PushAmplify", "onHandleIntent ClassNotFoundException error", e);
                } catch (IllegalAccessException e) {
                    PushAmplifyUtil.logError(context, "PushAmplify", "onHandleIntent IllegalAccessException error", e);
                } catch (InstantiationException e) {
                    PushAmplifyUtil.logError(context, "PushAmplify", "onHandleIntent InstantiationException error", e);
                } catch (JSONException e) {
                    PushAmplifyUtil.logError(context, "PushAmplify", "onHandleIntent JSONException error", e);
                } catch (IOException e) {
                    PushAmplifyUtil.logError(context, "PushAmplify", "onHandleIntent IOException error", e);
                }
            }
        }).start();

    }
}
