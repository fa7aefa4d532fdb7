// Stand-in for the token key names of the push SDK that the bundled push helper belongs to (not in
// this tree): the FCM token lives under "push_token_*", the Xiaomi token under "xiaomi_token_*",
// the keys the helper reads the current token from.
package com.pritanor.android.preference;

import com.pritanor.android.utility.SMTGWSource;

public class SMTTokenPreferenceHelper {
    private final String prefix;

    public SMTTokenPreferenceHelper(SMTGWSource gwSource) {
        prefix = gwSource == SMTGWSource.XIAOMI ? "xiaomi_token_" : "push_token_";
    }

    public String getCurrentPushTokenPreferenceKeyName() {
        return prefix + "current";
    }

    public String getOldPushTokenPreferenceKeyName() {
        return prefix + "old";
    }

    public String getCurrentTokenPreferenceKeyName() {
        return prefix + "current";
    }

    public String getOldTokenPreferenceKeyName() {
        return prefix + "old";
    }
}
