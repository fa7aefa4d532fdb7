/*
 * Touch counterpart of the click listener: it holds the same ids, activity, dialog and extras,
 * fixed at construction, and passes them with the view and MotionEvent to the static
 * InAppNotifier.runTouchClick.
 */
package com.nordalia.targetact.client;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public final class DialogTouchListener implements View.OnTouchListener {
    public final InAppNotifier actions;
    public final String visitorId;
    public final String deviceId;
    public final String companyId;
    public final Activity activity;
    public final Dialog dialog;
    public final Bundle extras;

    public DialogTouchListener(InAppNotifier actions, String visitorId, String deviceId, String companyId, Activity activity, final Dialog dialog, Bundle extras) {
        this.actions = actions;
        this.visitorId = visitorId;
        this.deviceId = deviceId;
        this.companyId = companyId;
        this.activity = activity;
        this.dialog = dialog;
        this.extras = extras;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
       // Android uses the returned flag to decide whether this touch was consumed, so
       // runTouchClick's answer is passed through unchanged.
       return InAppNotifier.runTouchClick(actions, visitorId, deviceId, companyId, activity, dialog, extras, v, event);
    }
}
