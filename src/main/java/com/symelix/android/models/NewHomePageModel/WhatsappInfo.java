/*
 * Holds four private values, of which only the link and enabled flag can be read through getters.
 */
package com.symelix.android.models.NewHomePageModel;

public class WhatsappInfo {
    private String number;
    private String link;
    /**
     * Stays false unless something assigns it.
     */
    private boolean enabled;
    private String text;

    public String getLink() {
        return link;
    }
    public boolean isEnabled() {
        return enabled;
    }


}
