/*
 * Mutable holder for WhatsApp opt-in details: branding and transactional consent flags plus
 * channel, flow, email, mobile number and dialing code, each reached through a plain getter and
 * setter that does no validation.
 */
package com.symelix.android.mvvm.login.inapp.model;

public final class WhatsappOptinDetailModel {

    public static final int $stable = 8;
    /**
     * Boxed Boolean, so null can stay distinct from false when the value was never set.
     */
    private Boolean branding;
    private String channel;
    private String email;
    private String flow;
    /**
     * The dialing code is held apart from mobile, so neither getter returns a combined number.
     */
    private String isdCode;
    private String mobile;
    /**
     * Also boxed, so getTransactional may return null.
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

    public final void setBranding(Boolean branding) {
        this.branding = branding;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFlow(String flow) {
        this.flow = flow;
    }

    public final void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setTransactional(Boolean transactional) {
        this.transactional = transactional;
    }
}
