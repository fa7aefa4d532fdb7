// Stand-in for the Bureau silent mobile authentication SDK (id.bureau.auth, not served). A sign-in
// service, not rebuilt: the mobile operator's check of the number against the device's SIM is the test's
// to decide (simNumber, none by default, so every authentication answers "Failed"); a number the operator
// confirms is kept under the call's correlation id, where the shop's server looks it up (verifiedNumber).
package id.bureau.auth;

import android.content.Context;

public class BureauAuth {
    public enum Mode { Sandbox, Production }

    /** The outcome of one authentication call. */
    public static final class AuthenticationStatus {
        private final String message;

        AuthenticationStatus(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class Builder {
        private Mode mode = Mode.Sandbox;
        private String clientId;

        public Builder mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public BureauAuth build() {
            return new BureauAuth(mode, clientId);
        }
    }

    private final Mode mode;
    private final String clientId;

    private BureauAuth(Mode mode, String clientId) {
        this.mode = mode;
        this.clientId = clientId;
    }

    /** The number of the device's SIM as the operator knows it, or null (no SIM, or not on mobile data). */
    public static volatile String simNumber;

    private static final java.util.Map<String, String> verified = new java.util.concurrent.ConcurrentHashMap<>();

    public AuthenticationStatus authenticate(Context context, String correlationId, long mobileNumber) {
        if (simNumber == null || !simNumber.equals(String.valueOf(mobileNumber))) return new AuthenticationStatus("Failed");
        verified.put(correlationId, simNumber);
        return new AuthenticationStatus("Success");
    }

    /** The number the operator confirmed for this correlation id, or null. */
    public static String verifiedNumber(String correlationId) {
        return correlationId == null ? null : verified.get(correlationId);
    }
}
