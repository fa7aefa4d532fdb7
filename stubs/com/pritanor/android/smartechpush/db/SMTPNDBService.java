// Stand-in for the notification store of the push SDK that the bundled push helper belongs to (not
// in this tree): keeps the delivered notifications, their read and schedule status in memory.
package com.pritanor.android.smartechpush.db;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SMTPNDBService {
    private static SMTPNDBService instance;

    private final Map<String, String> payloads = new HashMap<>();
    private final Set<String> read = new HashSet<>();
    private final Map<String, String> scheduledStatus = new HashMap<>();

    private SMTPNDBService() {
    }

    public static synchronized SMTPNDBService getInstance(WeakReference<Context> context) {
        if (instance == null) instance = new SMTPNDBService();
        return instance;
    }

    private static String key(String trId, int sourceType) {
        return trId + "#" + sourceType;
    }

    public synchronized boolean findNotificationWithId(String trId, int sourceType) {
        return payloads.containsKey(key(trId, sourceType));
    }

    public synchronized boolean insertPNToNotificationTable(String trId, String payload, int sourceType) {
        payloads.put(key(trId, sourceType), payload);
        return true;
    }

    public synchronized boolean findNotificationReadStatusWithId(String trId) {
        return read.contains(trId);
    }

    public synchronized void markRead(String trId) {
        read.add(trId);
    }

    public synchronized void updateScheduledStatus(String trId, String status) {
        scheduledStatus.put(trId, status);
    }
}
