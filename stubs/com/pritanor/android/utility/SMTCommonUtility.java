// Stand-in for the common utilities of the push SDK that the bundled push helper belongs to (not
// in this tree): whether the app may post notifications.
package com.pritanor.android.utility;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class SMTCommonUtility {
    private SMTCommonUtility() {
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
