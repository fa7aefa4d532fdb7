/*
 * Sets up process-wide services once when the process starts, and holds the state that screens
 * share. onCreate first stores itself and the application context in static fields, then starts
 * AppPreferences, since every later step and the config callback read it through getInstance. It
 * records the screen size into AppConstants, loads the saved login-verification value, and starts
 * the config fetch, whose callback writes settings into AppPreferences later and off this
 * sequence. It then gives remote config its defaults, starts the SDKs, and opens the
 * install-referrer connection. Most other members are plain in-memory flags that reset with the
 * process, and the repository stays null until initRepository runs.
 */
package com.symelix.android.activity;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rudderstack.android.sdk.core.RudderClient;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.installreferrer.InstallReferrerListener;
import com.symelix.android.models.NewHomePageModel.ConfigModel;
import com.symelix.android.models.MenuModel.MenuModel;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.FreshchatHelper;
import com.symelix.android.mvvm.util.helpers.SmartechHelper;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.repos.SymelixRepository;

import java.util.HashMap;
import java.util.Map;

import io.branch.referral.Branch;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The application: sets up the preferences, the bundled push SDK, chat, attribution and analytics
 * once per process, and keeps the process-wide state that screens share (menu, login and
 * verification flags, update and ads flags).
 */
public class MainApplication extends Application {
    /**
     * The property that getTracker builds its tracker for.
     */
    private static final String GA_TRACKING_ID = "UA-0-1";

    /**
     * Assigned at the start of onCreate, so static readers see null only before the application
     * has been created.
     */
    public static MainApplication instance;
    public static Context context;

    private MenuModel menuModel;
    private boolean locationEnabled;
    /** -1 until the duplicate-profile check has run, then 0 (none) or 1 (merge needed). */
    private int duplicatesStatus = -1;
    private boolean tutorialShown;
    private boolean appInForeground;
    /**
     * Set only by onUpdateCheckStarted, and nothing here clears it, so once true it stays true for
     * the process.
     */
    private boolean appUpdateInProgress;
    /**
     * Like appUpdateInProgress, it can only turn true.
     */
    private boolean appUpdated;
    /**
     * Starts true, so ads count as enabled until setAdsEnabled(false) is called.
     */
    private boolean adsEnabled = true;
    private boolean adsInitialized;
    private boolean analyticsEnabled;
    private boolean mobileVerified;
    /**
     * Loaded from the saved "hasMobileVerifiedForLogin" value in onCreate. Its setter changes only
     * this field, not the stored value.
     */
    private int mobileVerifiedForLogin;
    /**
     * -1 until setMobileVerificationState is called. That setter is the only writer, and
     * getVerificationStatus is its reader.
     */
    private int verificationStatus = -1;
    private Tracker tracker;
    /**
     * Null until initRepository runs, so getRepository returns null before that.
     */
    private SymelixRepository repository;
    /**
     * Built once with the application and returned by getSessionState as the same object each
     * time, so its flags are shared by every screen.
     */
    private final SessionState sessionState = new SessionState();

    /** Flags that last for this process only. */
    public static class SessionState {
        private boolean tahLiveBannerShown;

        public boolean isTahLiveBannerShown() {
            return tahLiveBannerShown;
        }

        public void setTahLiveBannerShown(boolean shown) {
            tahLiveBannerShown = shown;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // This must come before any AppPreferences.getInstance call below, including the one on
        // the next lines and those in the config callback.
        AppPreferences.init(this);
        // The screen's size in pixels, which the screens read from AppConstants to size their views.
        AppConstants.scrollPosition = AppConstants.SCREEN_WIDTH = AppConstants.screenWidth = AppConstants.deviceWidth = getResources().getDisplayMetrics().widthPixels;
        // The screen height in pixels goes to tabPosition. The width chain above puts one value
        // into four fields.
        AppConstants.tabPosition = getResources().getDisplayMetrics().heightPixels;
        // Creates the UserPreferences singleton with this application, so later callers get an
        // instance that is already set up.
        UserPreferences.Companion.getInstance(this);
        // Gives 0 when the value has never been stored.
        mobileVerifiedForLogin = AppPreferences.getInstance().getIntValue("hasMobileVerifiedForLogin", 0);
        // The app's settings: the password rule that the password pages check (AppUtils.matchesConfiguredPattern), the
        // WhatsApp support block: whether the WhatsApp entries show, and the link they open; the one-tap login's two flags.
        ApiRequests.fetchConfig(new ApiRequests.ResponseCallback<ConfigModel>() {
            // Each setting is written only when its own part of the response is present. A missing
            // part leaves the value stored by an earlier run in place.
            @Override public void onSuccess(Response<ConfigModel> result) {
                // A response with no body or no common config stores nothing.
                if (result.body() == null || result.body().getCommonConfig() == null) return;
                if (result.body().getCommonConfig().getPasswordRegexInfo() != null)
                    AppPreferences.getInstance().setStringForKey("passwordRegex", result.body().getCommonConfig().getPasswordRegexInfo().getRegex());
                if (result.body().getCommonConfig().getCommonConfigInfo() != null) {
                    AppPreferences.getInstance().setBooleanForKey("isWhatsappEnabled", result.body().getCommonConfig().getCommonConfigInfo().isEnabled());
                    AppPreferences.getInstance().setStringForKey("whatsappLink", result.body().getCommonConfig().getCommonConfigInfo().getLink());
                }
                if (result.body().getCommonConfig().getOneTapLogin() != null) { // the one-tap phone login: offered at all, and its answer used for the users
                    AppPreferences.getInstance().setBooleanForKey("isOneTapEnabled", result.body().getCommonConfig().getOneTapLogin().isEnabled());
                    AppPreferences.getInstance().setBooleanForKey("isOneTapEnabledForUsers", result.body().getCommonConfig().getOneTapLogin().isEnabledForUsers());
                }
            }
            // Errors and failures are ignored, so the screens keep reading whatever settings were
            // stored before.
            @Override public void onError(Response<ConfigModel> result, Call call) { }
            @Override public void onFailure(Throwable t) { }
        });

        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        // Gives this key a local default, so reads made before a fetch completes get it instead of
        // the library's own default.
        remoteConfigDefaults.put("certificate_pin", "");
        // The defaults are applied by a background task, so they are in place only once that task
        // completes.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remoteConfigDefaults);

        // These SDKs are started once per process here, before any activity runs.
        Branch.getAutoInstance(this);
        SmartechHelper.init(this);
        FreshchatHelper.INSTANCE.init(this);
        RudderClient.with(this);

        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        // startConnection returns at once, and the outcome arrives on InstallReferrerListener,
        // which is handed the client it belongs to.
        referrerClient.startConnection(new InstallReferrerListener(referrerClient));
    }

    public MenuModel getMenuModel() {
        return menuModel;
    }

    public void setMenuModel(MenuModel menuModel) {
        this.menuModel = menuModel;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public int getDuplicatesStatus() {
        return duplicatesStatus;
    }

    public void setDuplicatesStatus(int duplicatesStatus) {
        this.duplicatesStatus = duplicatesStatus;
    }

    public boolean isTutorialShown() {
        return tutorialShown;
    }

    public void setTutorialShown(boolean tutorialShown) {
        this.tutorialShown = tutorialShown;
    }

    public boolean isAppInForeground() {
        return appInForeground;
    }

    public void setAppInForeground(boolean appInForeground) {
        this.appInForeground = appInForeground;
    }

    public boolean isAppUpdateInProgress() {
        return appUpdateInProgress;
    }

    public void onUpdateCheckStarted() {
        appUpdateInProgress = true;
    }

    public boolean isAppUpdated() {
        return appUpdated;
    }

    public void setAppUpdated() {
        appUpdated = true;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public boolean isAdsInitialized() {
        return adsInitialized;
    }

    public void setAdsInitialized() {
        adsInitialized = true;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public void setMobileVerified(boolean mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public int getMobileVerifiedForLogin() {
        return mobileVerifiedForLogin;
    }

    public void setMobileVerifiedForLogin(int mobileVerifiedForLogin) {
        this.mobileVerifiedForLogin = mobileVerifiedForLogin;
    }

    public int getVerificationStatus() {
        return verificationStatus;
    }

    public void setMobileVerificationState(int verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    /**
     * Synchronized so that two first calls at the same time still build a single tracker. Every
     * later call returns the cached one.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) tracker = GoogleAnalytics.getInstance(this).newTracker(GA_TRACKING_ID);
        return tracker;
    }

    /**
     * The id the ad and retargeting events are keyed by: this install's Android id.
     */
    public String getAdvertisingId() {
        // This is read from the system settings on each call, not cached.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The signed-in user's id, "0" for a guest.
     */
    public String getUserDetails() {
        return AppPreferences.getInstance().getUserId();
    }

    /**
     * Keeps the install's Adjust campaign attribution for the cart's analytics.
     */
    public void captureAdjustAttribution() {
        // Null while Adjust has no attribution yet. In that case nothing is stored, and earlier
        // network and campaign values remain.
        AdjustAttribution attribution = Adjust.getAttribution();
        if (attribution == null) return;
        AppPreferences.getInstance().setStringForKey("adjustNetwork", attribution.network);
        AppPreferences.getInstance().setStringForKey("adjustCampaign", attribution.campaign);
    }

    public SymelixRepository getRepository() {
        return repository;
    }

    public void initRepository() {
        // Each call builds a new repository that replaces the previous one. It reads
        // AppPreferences.getInstance, so it must be called after onCreate has run
        // AppPreferences.init.
        repository = new SymelixRepository(AppPreferences.getInstance());
    }
}
