// Stand-in for the notification action receiver of the push SDK that the bundled push helper
// belongs to (not in this tree): it records the tapped action's notification as opened.
package com.pritanor.android.smartechpush.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.android.smartechpush.db.SMTPNDBService;

import java.lang.ref.WeakReference;

public class SMTPNActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SMTNotificationData data = intent.getParcelableExtra("notificationParcel");
        if (data != null && data.getMTrid() != null) {
            SMTPNDBService.getInstance(new WeakReference<>(context)).markRead(data.getMTrid());
        }
    }
}
