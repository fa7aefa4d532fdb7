// Stand-in for the event id table of the push SDK that the bundled push helper belongs to (not in
// this tree): the names of the push events the helper records.
package com.pritanor.android.event;

public final class SMTEventId {
    private SMTEventId() {
    }

    public static String getEventName(int eventId) {
        switch (eventId) {
            case 84: return "notification_permission_enabled";
            case 85: return "notification_permission_disabled";
            case 86: return "push_token_generated";
            case 88: return "push_token_refreshed";
            default: return "event_" + eventId;
        }
    }
}
