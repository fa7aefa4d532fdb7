/*
 * One shape reused for several config blocks: update-prompt fields, paired stage and prod URLs and
 * tokens, a plain enabled flag with text, link, regex and number, a payment link and two
 * support-option titles. Gson fills whichever keys a block carries and the rest stay null, false
 * or 0. Six fields have no @SerializedName and so match JSON keys by their own names.
 */
package com.symelix.android.models.NewHomePageModel;

import com.google.gson.annotations.SerializedName;

public class CommonConfigInfo {

    @SerializedName("force_update_version")
    private int forceUpdateVersion;

    /**
     * Key is_enabled feeds this field, which is separate from the plain enabled field below;
     * isUpdateEnabled reads this one and isEnabled reads the other, so a block may set either,
     * both or neither.
     */
    @SerializedName("is_enabled")
    private boolean isUpdateEnabled;

    /**
     * Primitive int; an absent min_staleness_days reads as 0.
     */
    @SerializedName("min_staleness_days")
    private int minStalenessDays;

    @SerializedName("stage_url")
    private String stageUrl;

    @SerializedName("prod_url")
    private String prodUrl;

    @SerializedName("stage_token")
    private String stageToken;

    @SerializedName("prod_token")
    private String prodToken;

    private boolean enabled;

    private String text;

    private String link;

    private String regex;

    private String number;

    /**
     * No annotation, so the JSON key must be exactly android_payment_link; the getter renames it
     * to camel case.
     */
    private String android_payment_link;

    @SerializedName("whatsapp_support_opt_title")
    private String whatsappSupportOptTitle;

    @SerializedName("whatsapp_support_opt_sub_title")
    private String whatsappSupportOptSubTitle;

    public String getAndroidPaymentLink() {
        return android_payment_link;
    }


    public int getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public String getLink() {
        return link;
    }

    public int getMinStalenessDays() { return minStalenessDays; }

    public String getProdToken() {
        return prodToken;
    }

    public String getProdUrl() {
        return prodUrl;
    }

    public String getRegex() {
        return regex;
    }

    public String getStageToken() {
        return stageToken;
    }

    public String getStageUrl() {
        return stageUrl;
    }

    public String getWhatsappSupportOptSubTitle() { return whatsappSupportOptSubTitle; }

    public String getWhatsappSupportOptTitle(){ return whatsappSupportOptTitle; }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isUpdateEnabled() {
        return isUpdateEnabled;
    }


}
