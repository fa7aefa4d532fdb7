// Stand-in for the push gateways of the push SDK that the bundled push helper belongs to (not in
// this tree).
package com.pritanor.android.utility;

public enum SMTGWSource {
    FCM("fcm"), XIAOMI("xiaomi");

    private final String value;

    SMTGWSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
