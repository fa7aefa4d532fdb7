/*
 * Plain holder of a link, text, number and enabled flag; only the link and the flag have getters.
 */
package com.symelix.android.models.NewHomePageModel;

public class ShayaWhatsappInfo {
    private String link, text, number;
    private boolean enabled;

    public String getLink() {
        return link;
    }


    public boolean getEnabled() {
        return enabled;
    }
}
