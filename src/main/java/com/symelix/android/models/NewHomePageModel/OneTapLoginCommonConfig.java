/*
 * Two flags for one-tap login, enabled and enabled_for_users, each false when its key is absent.
 */
package com.symelix.android.models.NewHomePageModel;

public class OneTapLoginCommonConfig {

    private boolean enabled;
    private boolean enabled_for_users;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isEnabledForUsers() { return enabled_for_users; }
}
