package com.symelix.android.mvvm.login.inapp.model;

/**
 * All fields are nullable, including the boxed Booleans, so null means "not set", as opposed to
 * false.
 */
public final class WhatsappOptinDetailModel {

    /**
     * A public constant with no use in this class.
     */
    public static final int $stable = 8;
    /**
     * A Boolean, not a boolean, so it can stay unset (null).
     */
    private Boolean branding;
    private String channel;
    private String email;
    private String flow;
    private String isdCode;
    private String mobile;
    /**
     * A Boolean like branding, so null stays distinct from false.
     */
    private Boolean transactional;

    public final Boolean getBranding() {
        return this.branding;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFlow() {
        return this.flow;
    }

    public final String getIsdCode() {
        return this.isdCode;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final Boolean getTransactional() {
        return this.transactional;
    }

    public final void setBranding(Boolean bool) {
        this.branding = bool;
    }

    public final void setChannel(String str) {
        this.channel = str;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setFlow(String str) {
        this.flow = str;
    }

    public final void setIsdCode(String str) {
        this.isdCode = str;
    }

    public final void setMobile(String str) {
        this.mobile = str;
    }

    public final void setTransactional(Boolean bool) {
        this.transactional = bool;
    }
}
