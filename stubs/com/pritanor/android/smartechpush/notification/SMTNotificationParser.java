// Stand-in for the payload parser of the push SDK that the bundled push helper belongs to (not in
// this tree): reads the source flag ("smtSrc"), the tracking id, meta, deep link, type, schedule
// flag and attribute object of a push payload.
package com.pritanor.android.smartechpush.notification;

import com.pritanor.android.notification.models.SMTNotificationData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class SMTNotificationParser {

    public SMTNotificationData parse(String payload, int sourceType) throws JSONException {
        JSONObject json = new JSONObject(payload);
        SMTNotificationData data = new SMTNotificationData();
        data.fromSmartech = "Smartech".equalsIgnoreCase(json.optString("smtSrc"));
        data.trid = json.has("trid") ? json.getString("trid") : null;
        data.pnMeta = json.optString("pnMeta", null);
        data.deepLinkPath = json.optString("deeplink", null);
        data.notificationType = json.optString("type", null);
        data.scheduledPN = json.optBoolean("isScheduledPN", false);
        data.source = sourceType;
        JSONObject attributes = json.optJSONObject("attributes");
        if (attributes != null) {
            data.smtAttributePayload = new HashMap<>();
            for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.smtAttributePayload.put(key, attributes.optString(key));
            }
        }
        return data;
    }
}
