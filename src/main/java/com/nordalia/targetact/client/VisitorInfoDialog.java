/*
 * Dialog that shows the visitor, device and company ids, the app and SDK versions, the app name
 * and an icon. Long-pressing an id row copies that id to the clipboard with a toast. The activity
 * is held through a WeakReference: onCreate and the copy step dismiss the dialog once it is gone,
 * and dismiss clears the reference so later calls take that path too.
 */
package com.nordalia.targetact.client;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class VisitorInfoDialog extends Dialog
        implements View.OnLongClickListener {

    private String visitorId;

    private String deviceId;

    private String companyId;
    private WeakReference<Activity> activityRef;
    private String appName;
    private String sdkVersion;
    private String appVersion;


    /**
     * The activity must still be alive here, since its referent becomes the dialog's context. The
     * visitor and device ids and the version strings may be null, but the company id needs at
     * least four characters for onCreate and long-press.
     */
    public VisitorInfoDialog(WeakReference<Activity> activity, String vid, String did, String cid, String appName, String sdkVersion, String appVersion) {
        super(activity.get());
        this.activityRef = activity;
        this.deviceId = did;
        this.visitorId = vid;
        this.companyId = cid;
        this.appName = appName;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;

    }

    /**
     * flag picks the clip label and toast: 1 for visitor, 2 for device, 3 for company; any other
     * value copies nothing.
     */
    private void copyToClipboard(String id, int flag) {
        if (activityRef != null && activityRef.get() != null) {
            ClipboardManager clipboard = (ClipboardManager) activityRef.get().getSystemService(Context.CLIPBOARD_SERVICE);
            if (flag == 1) {
                clipboard.setPrimaryClip(ClipData.newPlainText("visitor_id", id));
                Toast.makeText(activityRef.get(), "Visitor ID copied to clipboard", Toast.LENGTH_LONG).show();
            } else if (flag == 2) {
                clipboard.setPrimaryClip(ClipData.newPlainText("device_id", id));
                Toast.makeText(activityRef.get(), "Device ID copied to clipboard", Toast.LENGTH_LONG).show();
            } else if (flag == 3) {
                clipboard.setPrimaryClip(ClipData.newPlainText("company_id", id));
                Toast.makeText(activityRef.get(), "Company ID copied to clipboard", Toast.LENGTH_LONG).show();
            }
        } else dismiss();
    }

    @Override
    public void dismiss() {
        // The reference is cleared before the superclass dismiss, so copyToClipboard and onCreate
        // see null afterwards and go to their dismiss branch.
        activityRef = null;
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.dialog_visitor_info);

        TextView tview = findViewById(ViewIds.visitor_id);
        tview.setText("Vid: " + (visitorId != null ? visitorId : "No Visitor Id"));


        tview = findViewById(ViewIds.company_id);
        // Only the first four characters of the company id are shown, and long-press copies those
        // same four.
        tview.setText("Cid: " + companyId.substring(0, 4));

        tview = findViewById(ViewIds.pa_device_id);
        tview.setText("Pid: " + (deviceId != null ? deviceId : "No Device Id"));

        tview = findViewById(ViewIds.app_sdk_version);
        // With appVersion 2.1 and sdkVersion null, the line reads v2.1 | v.
        tview.setText("v" + (appVersion != null ? appVersion : "") + " | " + "v" + (sdkVersion != null ? sdkVersion : ""));

        tview = findViewById(ViewIds.app_name);
        tview.setText(appName != null ? appName : "");

        findViewById(ViewIds.visitor_id).setOnLongClickListener(this);

        findViewById(ViewIds.company_id).setOnLongClickListener(this);

        findViewById(ViewIds.pa_device_id).setOnLongClickListener(this);

        // getIdentifier returns 0 when a name is not found, so the app's ic_launcher is looked up
        // first as a drawable, then as a mipmap, with the bundled logo as the last fallback.
        if (activityRef != null && activityRef.get() != null) {
            int resId = activityRef.get().getResources().getIdentifier("ic_launcher",
                    "drawable", activityRef.get().getPackageName());

            if (resId == 0) {
                resId = activityRef.get().getResources().getIdentifier("ic_launcher",
                        "mipmap", activityRef.get().getPackageName());
            }
            if (resId == 0) {
                resId = R.drawable.nordalia_logo;
            }

            ImageView iv = findViewById(ViewIds.app_icon);
            iv.setImageDrawable(activityRef.get().getResources().getDrawable(resId));
        } else dismiss();
    }

    @Override
    public boolean onLongClick(View v) {
        // The clicked view's id is compared with the three rows registered in onCreate.
        if (ViewIds.visitor_id == v.getId()) {
            copyToClipboard(visitorId, 1);
        } else if (ViewIds.pa_device_id == v.getId()) {
            copyToClipboard(deviceId, 2);
        } else if (ViewIds.company_id == v.getId()) {
            copyToClipboard(companyId.substring(0, 4), 3);
        }
        // Returning true marks the long press as consumed, even for a view that matched none of
        // the ids.
        return true;
    }
}
