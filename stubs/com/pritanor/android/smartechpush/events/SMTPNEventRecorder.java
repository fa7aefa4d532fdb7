// Stand-in for the push event recorder of the push SDK that the bundled push helper belongs to (not
// in this tree). It sends nothing: it keeps the events it is handed, readable in memory, and marks
// clicked notifications as read.
package com.pritanor.android.smartechpush.events;

import android.content.Context;

import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.android.smartechpush.db.SMTPNDBService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SMTPNEventRecorder {
    private static SMTPNEventRecorder instance;

    private final Context context;
    private final List<String> events = new ArrayList<>();

    private SMTPNEventRecorder(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SMTPNEventRecorder getInstance(Context context) {
        if (instance == null) instance = new SMTPNEventRecorder(context);
        return instance;
    }

    public synchronized void recordEvent(int eventId, String eventName, HashMap<String, Object> payload, String eventType) {
        events.add(eventId + ":" + eventName + ":" + eventType + ":" + payload);
    }

    public synchronized void recordNotificationDelivery(String trId, String payload, int sourceType, SMTNotificationData data) {
        events.add("delivery:" + trId + ":" + sourceType);
    }

    public synchronized void recordNotificationClick(String trId, String pnMeta, String deepLink, int source,
                                                     HashMap<String, String> attributes, boolean isScheduled) {
        events.add("click:" + trId + ":" + deepLink);
        SMTPNDBService.getInstance(new WeakReference<>(context)).markRead(trId);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
