// Stand-in for the notification event types of the push SDK that the bundled push helper belongs
// to (not in this tree).
package com.pritanor.android.notification;

public enum SMTNotificationEventType {
    DELIVERY, OPEN
}
