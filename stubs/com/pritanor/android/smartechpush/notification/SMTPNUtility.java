// Stand-in for the notification utilities of the push SDK that the bundled push helper belongs to
// (not in this tree): request codes and the PendingIntent flags Android 12+ requires.
package com.pritanor.android.smartechpush.notification;

import android.app.PendingIntent;
import android.os.Build;

import java.util.Random;

public final class SMTPNUtility {
    private static final Random RANDOM = new Random();

    private SMTPNUtility() {
    }

    public static int getRandomId() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }

    public static int handlePendingIntent(int flags) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }
}
