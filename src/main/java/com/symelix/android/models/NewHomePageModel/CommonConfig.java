/*
 * Maps the common_config block of the config response, binding each JSON key to a field through
 * Gson's @SerializedName so Java names can differ from keys. Address data and three
 * CommonConfigData blocks (return, repair, exchange) sit beside regex strings, flags and several
 * CommonConfigInfo blocks that share one class for unrelated settings. Nothing here sets a field,
 * so instances are read-only once parsed. Most getters pass values through: a missing key gives
 * null, or 0 for the int field, while the two Boolean getters at the top supply defaults.
 */
package com.symelix.android.models.NewHomePageModel;

import com.symelix.android.mvvm.myAccount.model.CommonAddressData;
import com.symelix.android.mvvm.myAccount.model.CommonConfigData;
import com.google.gson.annotations.SerializedName;

public class CommonConfig {
    @SerializedName("address")
    private CommonAddressData address;

    @SerializedName("email_regex")
    private String emailRegex;

    @SerializedName("upi_id_regex")
    private String upiIdRegex;

    /**
     * The key "return" is a Java reserved word, so it cannot be a field name and lands in
     * returnInfo instead.
     */
    @SerializedName("return")
    private CommonConfigData returnInfo;

    @SerializedName("repair")
    private CommonConfigData repair;

    @SerializedName("exchange")
    private CommonConfigData exchange;

    /**
     * Primitive int, so a missing timestamp_in_hours leaves 0, not null.
     */
    @SerializedName("timestamp_in_hours")
    private int timeStampInHours;

    @SerializedName("store_common_whatsapp")
    private String storeCommonWhatsappNumber;

    @SerializedName("show_new_listing")
    private Boolean showNewListingConfig;

    @SerializedName("show_grid_only_view_in_lp")
    private Boolean showGridOnlyViewInLP;

    /**
     * This and the next six blocks all use CommonConfigInfo; each one fills only the fields its
     * own JSON carries, and the rest keep null, false or 0.
     */
    @SerializedName("segment_info")
    private CommonConfigInfo segmentInfo;

    @SerializedName("pdd")
    private CommonConfigInfo pdd;

    @SerializedName("force_update_info")
    private CommonConfigInfo inAppUpdateInfo;

    @SerializedName("password_regex_info")
    private CommonConfigInfo passwordRegexInfo;

    @SerializedName("rudderstack_info")
    private CommonConfigInfo rudderStackInfo;

    /**
     * The field name differs from its key; getCommonConfigInfo is the getter that returns it.
     */
    @SerializedName("whatsapp_info")
    private CommonConfigInfo commonConfigInfo;

    @SerializedName("freshchat")
    private CommonConfigInfo freshchatConfig;

    @SerializedName("shaya_whatsapp_info")
    private ShayaWhatsappInfo shayaWhatsappInfo;

    @SerializedName("should_show_cl_live_tooltip")
    private Boolean shouldShowClLiveTooltip;

    @SerializedName("one_tap_login")
    private OneTapLoginCommonConfig oneTapLogin;

    @SerializedName("cl_gift_moments_popup_config")
    private GiftMomentsPopupConfig clGiftMomentsPopupConfig;

    /**
     * A null value maps to true, so only an explicit false in the response makes this return
     * false.
     */
    public Boolean getShouldShowClLiveTooltip() {
        return shouldShowClLiveTooltip == null ? true : shouldShowClLiveTooltip;
    }

    /**
     * Null maps to false here, so callers can unbox the result without a null check.
     */
    public Boolean getShowGridOnlyViewInLP() {
        return showGridOnlyViewInLP == null ? false : showGridOnlyViewInLP;
    }

    public CommonAddressData getAddress() {
        return address;
    }

    public GiftMomentsPopupConfig getClGiftMomentsPopupConfig() { return clGiftMomentsPopupConfig; }

    public String getEmailRegex() {
        return emailRegex;
    }

    public CommonConfigData getExchange() {
        return exchange;
    }

    public CommonConfigInfo getFreshchatConfig() {
        return freshchatConfig;
    }

    public CommonConfigInfo getInAppUpdateInfo() {
        return inAppUpdateInfo;
    }

    public OneTapLoginCommonConfig getOneTapLogin() {
        return oneTapLogin;
    }

    public CommonConfigInfo getPasswordRegexInfo() {
        return passwordRegexInfo;
    }

    public CommonConfigInfo getPdd() {
        return pdd;
    }

    public CommonConfigData getRepair() {
        return repair;
    }

    public CommonConfigData getReturnInfo() {
        return returnInfo;
    }

    public CommonConfigInfo getRudderStackInfo() {
        return rudderStackInfo;
    }

    public CommonConfigInfo getSegmentInfo() {
        return segmentInfo;
    }

    public ShayaWhatsappInfo getShayaWhatsappInfo() {
        return shayaWhatsappInfo;
    }

    /**
     * Unlike the two getters above, this one returns the boxed value as is, so it is null when
     * show_new_listing is absent and callers need a null check before unboxing.
     */
    public Boolean getShowNewListingConfig() {
        return showNewListingConfig;
    }

    public String getStoreCommonWhatsappNumber() {
        return storeCommonWhatsappNumber;
    }

    public int getTimeStampInHours() {
        return timeStampInHours;
    }

    public String getUpiIdRegex() {
        return upiIdRegex;
    }

    public CommonConfigInfo getCommonConfigInfo() {
        return commonConfigInfo;
    }

}
