/*
 * Click listener that stores the visitor, device and company ids with the activity, dialog and
 * extras given at construction. On each click it hands all of them, plus the clicked view, to the
 * static InAppNotifier.runStripClick, so the click behaviour lives in InAppNotifier rather than
 * here.
 */
package com.nordalia.targetact.client;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final InAppNotifier actions;
    public final String visitorId;
    public final String deviceId;
    public final String companyId;
    public final Activity activity;
    public final Dialog dialog;
    public final Bundle extras;

    public DialogClickListener(InAppNotifier actions, String visitorId, String deviceId, String companyId, Activity activity, final Dialog dialog, Bundle extras) {
        this.actions = actions;
        this.visitorId = visitorId;
        this.deviceId = deviceId;
        this.companyId = companyId;
        this.activity = activity;
        this.dialog = dialog;
        this.extras = extras;
    }

    @Override
    public final void onClick(View v) {
        InAppNotifier.runStripClick(actions, visitorId, deviceId, companyId, activity, dialog, extras, v);
    }
}
