// Stand-in for the Bureau silent mobile authentication SDK (id.bureau.auth, not served). A sign-in
// service, not rebuilt: no carrier check is made, so every authentication answers with the message "Failed".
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

    public AuthenticationStatus authenticate(Context context, String correlationId, long mobileNumber) {
        return new AuthenticationStatus("Failed");
    }
}
