/*
 * Runs the app's launch screen and decides where the user goes next. It plays a bundled video,
 * starts SDKs and analytics, fetches remote configuration and the menu, and reads the Branch link
 * session. It then opens MainActivity on home, onboarding or login, or opens a link target.
 * proceedIfReady gates navigation: it goes on only when the Branch callback (hasInitBranch) and
 * video completion (mediaFinished) have both happened, and hasProceeded lets it pass once per
 * instance. The remote-config, menu and Branch callbacks also call it, so whichever event arrives
 * last triggers it. handleBranchData copies link parameters into static AppConstants fields and
 * preferences, and storeBranchSessionParams turns them into first-touch and per-session
 * attribution strings.
 */
package com.symelix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.Utils.RemoteConfigManager;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.NordaliaManager;
import com.symelix.android.models.HomeVideoModel;
import com.symelix.android.models.MenuModel.MenuModel;
import com.symelix.android.models.UserModel.NordaliaPersonalisationModel;
import com.symelix.android.mvvm.common.CommonBottomSheetDialog;
import com.symelix.android.mvvm.loginFeature.model.apimodel.FetchDuplicateProfileModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource;
import com.symelix.android.mvvm.onboarding.utils.OnboardingUtils;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.DeeplinkReceiver;
import com.symelix.android.mvvm.util.helpers.SmartechHelper;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.performance.PerformanceMonitor;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Gets push callbacks through the PushCallback interface. Only onCustomAction acts on them;
 * onMessageReceived and onTokenReceived have empty bodies. init passes this activity to
 * NordaliaManager.initSdk twice, once through SplashActivity.this and once as this.
 */
public class SplashActivity extends AppCompatActivity implements com.nordalia.targetact.client.PushCallback {

    String pendingSource;
    SharedPreferences.Editor prefsEditor;
    /**
     * Holds the private "SymelixPrefs" store, opened in init. onResume, handleBranchData,
     * storeBranchSessionParams and the remote-config callback all read it, so init must run before
     * any of them.
     */
    SharedPreferences prefs;
    /**
     * Holds the target from the Branch intent parameter. handleBranchData resets it to "" on each
     * call. When it is non-empty, navigateAfterSplash launches it in preference to branchDeeplink.
     */
    String branchIntentUrl = "";
    /**
     * Stays null until a link carries the deeplink key. Unlike branchIntentUrl, handleBranchData
     * does not reset it at the start of a call.
     */
    String branchDeeplink;
    /**
     * handleBranchData adds this field's current value as the first entry of the new
     * AppConstants.searchHistory list.
     */
    String referringParamKey;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. navigateAfterSplash replaces it with a fresh Handler before posting the
     * delayed link launch.
     */
    Handler handler = new Handler();
    /**
     * Keeps the last delayed link-launch runnable that navigateAfterSplash posted.
     */
    Runnable pendingRunnable;
    /**
     * Set in init from main_layout. hideSystemUi dereferences it, so the lookup must come before
     * that call.
     */
    ConstraintLayout rootLayout;

    /**
     * Whether the {@link #branchListener} callback has fired.
     * Navigation proceeds once this is {@code true} AND {@link #mediaFinished} is {@code true}.
     */
    boolean hasInitBranch = false;

    /**
     * Whether the splash video has finished playing.
     * Navigation proceeds once this is {@code true} AND {@link #hasInitBranch} is {@code true}.
     */
    private boolean mediaFinished = false;

    /**
     * Whether {@link #proceedIfReady} has already passed its gate once.
     */
    private boolean hasProceeded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Passes the launch intent straight to DeeplinkReceiver.onReceive with this activity as
        // context, before init starts the SDKs and analytics.
        DeeplinkReceiver deeplinkReceiver = new DeeplinkReceiver();
        deeplinkReceiver.onReceive(this, getIntent());
        // init must follow setContentView because it looks up main_layout and applies fullscreen
        // flags to it.
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Uri uri = getIntent() != null ? getIntent().getData() : null;
        // Starts the Branch session on every start, using the intent's data URI; a null intent
        // gives a null URI. The result arrives in branchListener, which sets hasInitBranch and so
        // opens half of the navigation gate.
        io.branch.referral.Branch.sessionBuilder(this).withCallback(branchListener).withData(uri).init();
    }

    /**
     * Runs the launch setup in a fixed order: start the performance trace, open prefs, start the
     * SDK, track analytics, store the install and visit dates, reset payment prefs, go fullscreen,
     * reset the survey flag. The remote-config fetch comes last, and its callback calls
     * proceedIfReady.
     */
    private void init() {

        // Hands the launch intent to SmartechHelper.handleInboxClick before any other setup.
        SmartechHelper.handleInboxClick(this, getIntent());

        // Only API level 26 (Android 8.0) gets an unspecified orientation. Every other API level
        // is locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The trace started here is stopped by the menu fetch's success and failure callbacks, or
        // by the duplicate-profile callbacks.
        PerformanceMonitor.PerformanceTracker.startTrace();
        // getSharedPreferences returns the same instance for the same name, so this early open and
        // the one below share one store. prefs is already set before trackAppOpen and the SDK
        // start run.
        prefs = this.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        NordaliaManager.initSdk(SplashActivity.this, this, true);
        trackAppOpen();
        AppUtils.trackScreenOnly(this, "SplashActivity");
        pendingSource = "";
        prefs = this.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        // prefsEditor is created here, but the methods below each open their own editor.
        prefsEditor = prefs.edit();
        // Stores the install date and updates the last-visit date through AppUtils on every
        // launch.
        AppUtils.saveInstallDate(this);
        AppUtils.updateLastVisitDate(this);
        rootLayout = findViewById(R.id.main_layout);
        // Payment preferences are reset through AppUtils on each launch, before any navigation
        // happens.
        AppUtils.resetPaymentPrefs(this);
        hideSystemUi();
        // Must run after prefs is available; it opens the same store itself.
        clearSurveyBanner();

        // The fetch is asynchronous, and its callback calls proceedIfReady whether or not the
        // fetch succeeded.
        loadRemoteConfig();
    }

    /**
     * This is called from the Branch listener, video completion, menu load and remote config. It
     * only goes further once both flags are true, and only on the first call that finds them so.
     */
    public void proceedIfReady() {
        // Logs hasInitBranch on every call, including calls the gate below rejects.
        com.symelix.android.mvvm.util.AppUtils.ignoreTrackingEventAlt("check", "hasInitBranch==" + hasInitBranch);
        if (!hasInitBranch || !mediaFinished || hasProceeded) return;
        // Set before any other work, so any later caller returns at the gate. Without it, the menu
        // fetch that runs on each onResume, or a Branch reInit, could navigate a second time.
        hasProceeded = true;

        // The emulator and root results go to analytics as a single "RootedOrEmuDevice" event,
        // once per instance, before the blocker check.
        HashMap<String, Object> deviceStatus = new HashMap<>();
        deviceStatus.put("isEmulator",
                com.symelix.android.mvvm.util.AppUtils.isEmulator());
        deviceStatus.put("isRooted",
                com.symelix.android.mvvm.util.AppUtils.isRooted());
        AnalyticsTracker.trackCustomEvent(
                SplashActivity.this, "RootedOrEmuDevice", deviceStatus, null);

        // A device that reports as an emulator or as rooted gets a bottom sheet with the blocker
        // title and message. This path calls none of the navigation methods.
        if (isDeviceCompromised()) {
            CommonBottomSheetDialog.Factory.newMessage(
                    getString(R.string.blocker_title_rooted_emulator),
                    getString(R.string.blocker_msg_rooted_emulator)
            ).show(getSupportFragmentManager(), "");
        } else {
            navigateAfterSplash();
        }
    }

    /**
     * Picks a route in this order: a Branch intent URL, then a Branch deeplink, then a decision
     * from the login and duplicate-profile state. The first two wait 2000 ms before launching; the
     * third navigates at once or after the duplicate check's network reply.
     */
    private void navigateAfterSplash() {
        // A null or empty branchIntentUrl falls through to the branchDeeplink check. An empty
        // string is compared ignoring case, which for "" is the same as equals.
        if (branchIntentUrl != null && !branchIntentUrl.equalsIgnoreCase("")) {
            handler = new Handler();
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // The delayed runnable can run after the activity has finished or been
                    // destroyed, so it checks liveness before starting anything.
                    if (!AppUtils.isActivityAlive(SplashActivity.this)) {
                        return;
                    }
                    // If no activity can handle the URL, startActivity throws
                    // ActivityNotFoundException. The catch logs it and opens home instead, after
                    // checking liveness again.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.addCategory(Intent.CATEGORY_BROWSABLE);
                        i.setData(Uri.parse(branchIntentUrl));
                        startActivity(i);
                        finish();
                    } catch (Exception e) {
                        AppUtils.logException(e);
                        if (!AppUtils.isActivityAlive(SplashActivity.this)) {
                            return;
                        }
                        Intent i = new Intent(SplashActivity.this, MainActivity.class);
                        i.putExtra("landingPageType", "HomePageFragment");
                        // FLAG_ACTIVITY_CLEAR_TOP, together with finish(), keeps the splash screen
                        // out of the back stack.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        finish();
                    }
                }
            };
            handler.postDelayed(pendingRunnable, 2000);
        } else if (branchDeeplink != null && !branchDeeplink.equalsIgnoreCase("")) {
            handler = new Handler();
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!AppUtils.isActivityAlive(SplashActivity.this)) {
                        return;
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    i.setData(Uri.parse(branchDeeplink));
                    startActivity(i);
                    finish();
                }
            };
            handler.postDelayed(pendingRunnable, 2000);
        } else {
            // This branch runs when an AppPreferences instance exists and the first visit is not
            // marked done. A returning visit, or a missing instance, takes the final else.
            if (AppPreferences.getExistingInstance() != null && !AppPreferences.getExistingInstance().isFirstVisitDone()) {
                String token = UserPreferences.Companion.getInstance().getAuthToken();
                String email = UserPreferences.Companion.getInstance().getEmail();
                MainApplication application = (MainApplication) getApplication();
                // Counts as logged in only when the login status is not zero, the auth token is
                // non-null and the email is not blank. All three must hold.
                if (!AppUtils.isLoginStatusZero() && token != null && AppUtils.isNotBlank(email)) {
                    // Location disabled together with a duplicate status other than 0 leads to
                    // checkDuplicateProfile. For example, status -1 goes through the else below,
                    // and status 1, which a login-needing merge sets, goes through the inner else.
                    if (!application.isLocationEnabled() && application.getDuplicatesStatus() != 0) {
                        if (application.getDuplicatesStatus() != -1) {
                            if (application.getDuplicatesStatus() == 0) {
                                application.setTutorialShown(true);
                                openHome();
                            } else {
                                checkDuplicateProfile(token, email);
                            }
                        } else {
                            checkDuplicateProfile(token, email);
                        }
                    } else {
                        // Location enabled, or duplicate status 0: the logged-in first visit goes
                        // to location onboarding without a network check.
                        openOnboarding(true);
                    }
                } else {
                    // A user who is not logged in gets onboarding. The location page is shown only
                    // when pincode onboarding is already done; otherwise the general onboarding
                    // page opens.
                    openOnboarding(AppPreferences.getExistingInstance() != null && AppPreferences.getExistingInstance().isOnboardingPincodeDone());
                }
            } else {
                // Same login and duplicate-status checks as the first-visit branch, guarded by
                // liveness. Every outcome that skips the duplicate check opens home rather than
                // onboarding.
                if (AppUtils.isActivityAlive(SplashActivity.this)) {
                    String token = UserPreferences.Companion.getInstance().getAuthToken();
                    String email = UserPreferences.Companion.getInstance().getEmail();
                    MainApplication application = (MainApplication) getApplication();
                    if (!AppUtils.isLoginStatusZero() && token != null && AppUtils.isNotBlank(email)) {
                        if (!application.isLocationEnabled() && application.getDuplicatesStatus() != 0) {
                            if (application.getDuplicatesStatus() != -1) {
                                if (application.getDuplicatesStatus() == 0) {
                                    application.setTutorialShown(true);
                                    openHome();
                                } else {
                                    checkDuplicateProfile(token, email);
                                }
                            } else {
                                checkDuplicateProfile(token, email);
                            }
                        } else {
                            openHome();
                        }
                    } else {
                        openHome();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The video restarts on every resume. Its completion sets mediaFinished through
        // onVideoCompleted.
        playSplashVideo();
        // Calls reorderCart only when the user's cart id is "0" and the stored reorder cart id is
        // not "0". A missing reorder key reads as "0", so it skips the call.
        if (UserPreferences.Companion.getInstance().getCartId().equalsIgnoreCase("0") && !prefs.getString(AppConstants.reorderCartId, "0").equalsIgnoreCase("0")) {
            AppUtils.reorderCart(this, "");
        }
        // The menu is fetched on every resume, and each result calls proceedIfReady. hasProceeded
        // keeps a later fetch from navigating again.
        fetchMenuAndProceed();
        // Runs after the menu request has been sent; it only acts when the update-click flag is
        // set.
        checkAppVersion();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Registered as the VideoView completion listener. It sets the second gate flag and then tries
     * to proceed.
     */
    private void onVideoCompleted(MediaPlayer mediaPlayer) {
        mediaFinished = true;
        proceedIfReady();
    }

    /**
     * Scales the view so the video keeps its aspect ratio while covering the view. scale =
     * (videoW/videoH)/(viewW/viewH). Example: a 1080×1920 video (0.5625) in a 1080×2340 view
     * (0.4615) gives scale 1.219, so the view widens by 1.219. A 0.5 video in a 0.6 view gives
     * 0.833, so the view grows by 1/0.833 = 1.2 vertically.
     */
    private static void scaleVideoToView(VideoView videoView, MediaPlayer mediaPlayer) {
        float videoRatio = (float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight();
        float viewRatio = (float) videoView.getWidth() / videoView.getHeight();
        float scale = videoRatio / viewRatio;

        if (scale >= 1.0f) {
            videoView.setScaleX(scale);
        } else {
            videoView.setScaleY(1.0f / scale);
        }
    }

    /**
     * Every outcome (success, error or failure) calls onMenuLoaded, so a failed menu request does
     * not hold up navigation. Offline, a network prompt is shown, and its refresh calls this
     * method again.
     */
    public void fetchMenuAndProceed() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            ApiRequests.ResponseCallback<MenuModel> callback = new ApiRequests.ResponseCallback<MenuModel>() {
                @Override
                public void onSuccess(Response<MenuModel> response) {
                    MenuModel menuModel;
                    // Stores the menu in MainApplication only when the body and its items are
                    // non-null. Otherwise the application keeps whatever menu it already had.
                    if ((menuModel = response.body()) != null && menuModel.getItems() != null)
                        ((MainApplication) getApplication()).setMenuModel(menuModel);

                    // Stops the trace started in init, then tries to proceed.
                    PerformanceMonitor.PerformanceTracker.stopTrace();
                    onMenuLoaded();
                }

                @Override
                public void onError(Response response, retrofit2.Call call) {
                    onMenuLoaded();
                }

                @Override
                public void onFailure(Throwable t) {
                    PerformanceMonitor.PerformanceTracker.stopTrace();
                    onMenuLoaded();
                }
            };
            ApiRequests.fetchMenu(callback, AppUtils.getLocale(SplashActivity.this));
        } else {
            //No network
            AppUtils.showNetworkPrompt(this, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchMenuAndProceed();
                }
            });
        }
    }

    /**
     * A menu result only calls the gate. The menu model plays no part in whether navigation
     * happens.
     */
    public void onMenuLoaded() {
        proceedIfReady();
    }


    /**
     * With showLocation true, opens the location onboarding page and adds a Source_Type extra set
     * to the AppClosed flow value. With false, opens the general onboarding page and sends no
     * source extra.
     */
    public void openOnboarding(boolean showLocation) {
        Intent i = new Intent(this, MainActivity.class);
        String landingPage = "UserOnBoardingFragment";
        if (showLocation) {
            i.putExtra("Source_Type", OnboardingUtils.OnboardingFlowType.AppClosed.INSTANCE.getValue());
            landingPage = "UserOnBoardingLocationFragment";
        }
        i.putExtra("landingPageType", landingPage);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Opens MainActivity on HomePageFragment with FLAG_ACTIVITY_CLEAR_TOP and a fade, then
     * finishes the splash screen.
     */
    public void openHome() {
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("landingPageType", "HomePageFragment");
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }


    /**
     * Opens MainActivity on the login landing page with the HpRegWidget source.
     */
    public void openLogin() {
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("landingPageType", "loginLandingFragment");
        i.putExtra("source", NavigationSource.HpRegWidget.INSTANCE);
        // "NA" means no number was taken from a Branch link. handleBranchData fills
        // AppConstants.naValue from the customer mobile number key, and the number is forwarded as
        // UTM_MOBILE_NUMBER.
        if (!AppConstants.naValue.equals("NA")) {
            i.putExtra("UTM_MOBILE_NUMBER", AppConstants.naValue);
        }
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before reInit so that later getIntent calls see the new intent.
        setIntent(intent);
        // Restarts the Branch session for the new intent. branchListener runs again, but once
        // hasProceeded is true the gate stops any further navigation.
        io.branch.referral.Branch.sessionBuilder(this).withCallback(branchListener).reInit();
    }

    @Override
    public void onCustomAction(String jsonResponse) {
        // The static list is created on first use and then only grows. Each custom action appends
        // one parsed model.
        if (AppConstants.personalisationModels == null) {
            AppConstants.personalisationModels = new ArrayList<>();
        }
        // Gson maps the JSON string onto NordaliaPersonalisationModel. Fields missing from the
        // JSON keep their defaults.
        NordaliaPersonalisationModel tempModel = (new Gson()).fromJson(jsonResponse, NordaliaPersonalisationModel.class);
        AppConstants.personalisationModels.add(tempModel);
        // After appending, a broadcast announces the banner action so that registered receivers
        // can read the updated list.
        sendBroadcast(new Intent("ActionNordaliaBanner"));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

    }

    @Override
    public void onTokenReceived(String s) {

    }

    // on app launch, clear survey banner closed flag if not submitted yet => so it shows up
    public void clearSurveyBanner() {
        SharedPreferences sharedPref = this.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        // A missing key reads as false, so a survey that was never submitted has its closed flag
        // cleared.
        Boolean isSubmitted = sharedPref.getBoolean("Submitted_Survey_Banner", false);

        // Once the survey is submitted, the closed flag is left as it is.
        if (isSubmitted != true) {
            SharedPreferences.Editor prefEditor = sharedPref.edit();
            prefEditor.putBoolean("Closed_Survey_Banner", false);
            prefEditor.apply();
        }
    }

    /**
     * Logs both checks at debug level under the tag "JRT". Either one being true counts as
     * compromised.
     */
    private boolean isDeviceCompromised() {
        final boolean isEmu = com.symelix.android.mvvm.util.AppUtils.isEmulator();
        final boolean isRoot = com.symelix.android.mvvm.util.AppUtils.isRooted();
        Log.d("JRT", "==> isEmu: " + isEmu);
        Log.d("JRT", "==> isRooted: " + isRoot);
        return isEmu || isRoot;
    }

    /**
     * Sends the enterSplash analytics event with string, integer and boolean properties. The two
     * null arguments fill the parameter positions between the integer map and the boolean map.
     */
    public void trackAppOpen() {
        HashMap<String, String> EventsProperties = new HashMap<String, String>();
        HashMap<String, Integer> EventsIntProperties = new HashMap<String, Integer>();
        HashMap<String, Boolean> EventsBoolProperties = new HashMap<String, Boolean>();
        SharedPreferences sharedPref = this.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        // An auth token of "0" marks a guest, with LoginStatus false. Any other token counts as
        // registered.
        if (UserPreferences.Companion.getInstance().getAuthToken().equalsIgnoreCase("0")) {
            EventsProperties.put("Login", AppConstants.UserType.guestUserType);
            EventsBoolProperties.put("LoginStatus", false);
        } else {
            EventsProperties.put("Login", AppConstants.UserType.registeredUserType);
            EventsBoolProperties.put("LoginStatus", true);
        }
        // Tablets report platformAndroid and phones report platformName.
        if (AppUtils.isTablet(this)) {
            EventsProperties.put("Platform", AppConstants.UserType.platformAndroid);
        } else {
            EventsProperties.put("Platform", AppConstants.UserType.platformName);
        }
        // AppConstants.pendingLink is sent as AppVersionName, and AppConstants.retryCount is sent
        // as AppVersionCode.
        EventsProperties.put("AppVersionName", AppConstants.pendingLink);
        EventsBoolProperties.put("isEmulator",
                com.symelix.android.mvvm.util.AppUtils.isEmulator());
        EventsBoolProperties.put("isRooted",
                com.symelix.android.mvvm.util.AppUtils.isRooted());
        EventsIntProperties.put("AppVersionCode", AppConstants.retryCount);
        AppUtils.trackEventWithFlags(this, AppConstants.AnalyticsEvents.enterSplash, EventsProperties, EventsIntProperties, null, null, EventsBoolProperties);
    }

    /**
     * Hides the static logo and plays the bundled video. Any exception during lookup or setup is
     * swallowed.
     */
    private void playSplashVideo() {
        try {
            findViewById(R.id.splash_symelix_logo).setVisibility(View.GONE);
            VideoView videoView = findViewById(R.id.video_view);
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131886098"));
            // Puts the video surface on top of the window, so it draws over the rest of the
            // layout.
            videoView.setZOrderOnTop(true);
            // The completion listener is set before start() so that completion is not missed.
            videoView.setOnCompletionListener(this::onVideoCompleted);
            setPreparedListener(videoView);
            videoView.start();
        } catch (Exception ignored) {
        }
    }

    private void setPreparedListener(VideoView videoView) {
        // Scaling waits for the prepared callback, because the video's width and height are only
        // known after preparation.
        videoView.setOnPreparedListener(mp -> scaleVideoToView(videoView, mp));
    }

    private void loadRemoteConfig() {
        RemoteConfigManager.Companion remoteConfigManager = RemoteConfigManager.Companion;
        // The config object and the current certificate pin are read before the fetch, so the
        // callback can compare the old pin with the fetched one.
        FirebaseRemoteConfig remoteConfig = remoteConfigManager.getRemoteConfig();
        String currentPin = remoteConfigManager.getCertificatePin();

        remoteConfigManager.fetchRemoteConfig(this,
                task -> {
                    if (task.isSuccessful()) {
                        // task.getResult() is read only inside the success branch.
                        boolean updated = task.getResult();
                        String newPin = remoteConfig.getString("certificate_pin");

                        // a changed certificate pin invalidates the cached app data
                        if (!currentPin.equals(newPin)) {
                            AppUtils.refreshAppData(getApplication());
                        }

                        String homeVideoJson = RemoteConfigManager.Companion.getHomeVideoConfig();
                        // Parses the home video JSON from remote config into HomeVideoModel with
                        // Gson.
                        HomeVideoModel homeVideoModel = (new Gson()).fromJson(homeVideoJson, HomeVideoModel.class);
                        // Reads the stored widget count, with 0 as the default when the key is
                        // missing.
                        int widgetCount = prefs.getInt("sharePrefHomeVideowidgetCount", 0);

                        // The showCount > 0 guard keeps the modulo from dividing by zero. Example:
                        // stored count 4 and showCount 3 give widgetCount 5 and showFrequency 5 %
                        // 3 = 2.
                        if (homeVideoModel != null && homeVideoModel.showCount > 0) {
                            widgetCount++;
                            int showFrequency = widgetCount % homeVideoModel.showCount;
                        }
                    }
                    // Runs whether the fetch succeeded or failed, so a config failure does not
                    // hold up navigation.
                    proceedIfReady();
                });
    }

    /**
     * Sets hasInitBranch even when Branch reports an error, so a failed session does not block
     * navigation. Link data is parsed only when there is no error, and the gate is checked
     * afterwards.
     */
    private final io.branch.referral.Branch.BranchReferralInitListener branchListener = (referringParams, error) -> {
        hasInitBranch = true;
        if (error == null) {
            handleBranchData(referringParams);
        }
        proceedIfReady();
    };

    /**
     * Chooses one of three modes from the Branch session count and firstLaunchDone. Count 0 with
     * firstLaunchDone set writes first-touch values with "NA" defaults. Count 0 without it writes
     * "NonBranch" defaults. Any other count appends to per-session history. An empty map means no
     * loop iteration runs, so nothing is written.
     */
    public void storeBranchSessionParams(HashMap<String, ArrayList<String>> branchSessionParams) {

        if (prefs.getInt(AppUtils.getStringResource(this, R.string.branch_session_count), -1) == 0 &&
                prefs.getBoolean(AppConstants.firstLaunchDone, false)) {

            // Each entry writes the first-touch keys it matches, and the default for those the link
            // lacks. Keys are matched ignoring case.
            for (Map.Entry<String, ArrayList<String>> entryPair : branchSessionParams.entrySet()) {
                // A key the link has is written only by its matching entry. Every other entry
                // skips that key, because containsKey is true for it.
                SharedPreferences.Editor editor = prefs.edit();
                if (entryPair != null && entryPair.getKey() != null && entryPair.getKey().toString().equalsIgnoreCase("~channel"))
                    editor.putString(AppConstants.branchFirstChannel, ((ArrayList<String>) entryPair.getValue()).get(0));
                else if (!branchSessionParams.containsKey("~channel"))
                    editor.putString(AppConstants.branchFirstChannel, "NA");

                if (entryPair != null && entryPair.getKey() != null && entryPair.getKey().toString().equalsIgnoreCase("~campaign"))
                    editor.putString(AppConstants.branchFirstCampaign, ((ArrayList<String>) entryPair.getValue()).get(0));
                else if (!branchSessionParams.containsKey("~campaign"))
                    editor.putString(AppConstants.branchFirstCampaign, "NA");

                if (entryPair != null && entryPair.getKey() != null && entryPair.getKey().toString().equalsIgnoreCase("~feature"))
                    editor.putString(AppConstants.branchFirstFeature, ((ArrayList<String>) entryPair.getValue()).get(0));
                else if (!branchSessionParams.containsKey("~feature"))
                    editor.putString(AppConstants.branchFirstFeature, "NA");

                // Here tags are stored as the whole list's toString, e.g. "[a@b]", while the
                // other keys keep only the first element.
                if (entryPair != null && entryPair.getKey() != null && entryPair.getKey().toString().equalsIgnoreCase("~tags"))
                    editor.putString(AppConstants.branchFirstTags, entryPair.getValue().toString());
                else if (!branchSessionParams.containsKey("~tags"))
                    editor.putString(AppConstants.branchFirstTags, "NA");

                if (entryPair != null && entryPair.getKey() != null && entryPair.getKey().toString().equalsIgnoreCase("~stage"))
                    editor.putString(AppConstants.branchFirstStage, ((ArrayList<String>) entryPair.getValue()).get(0));
                else if (!branchSessionParams.containsKey("~stage"))
                    editor.putString(AppConstants.branchFirstStage, "NA");

                editor.apply();
            }
        } else if (prefs.getInt(AppUtils.getStringResource(this, R.string.branch_session_count), -1) == 0 &&
                !prefs.getBoolean(AppConstants.firstLaunchDone, false)) {

            // Same first-touch writes as the branch above, with "NonBranch" defaults. Here ~tags
            // keeps only its first element, not the list's toString.
            for (Map.Entry<String, ArrayList<String>> entryPair : branchSessionParams.entrySet()) {
                SharedPreferences.Editor editor = prefs.edit();

                if (entryPair.getKey() != null && entryPair.getKey().toString().equalsIgnoreCase("~channel"))
                    editor.putString(AppConstants.branchFirstChannel, entryPair.getValue().get(0));
                else if (!branchSessionParams.containsKey("~channel"))
                    editor.putString(AppConstants.branchFirstChannel, "NonBranch");

                if (entryPair.getKey() != null && entryPair.getKey().toString().equalsIgnoreCase("~campaign"))
                    editor.putString(AppConstants.branchFirstCampaign, entryPair.getValue().get(0));
                else if (!branchSessionParams.containsKey("~campaign"))
                    editor.putString(AppConstants.branchFirstCampaign, "NonBranch");

                if (entryPair.getKey() != null && entryPair.getKey().toString().equalsIgnoreCase("~feature"))
                    editor.putString(AppConstants.branchFirstFeature, entryPair.getValue().get(0));
                else if (!branchSessionParams.containsKey("~feature"))
                    editor.putString(AppConstants.branchFirstFeature, "NonBranch");

                if (entryPair.getKey() != null && entryPair.getKey().toString().equalsIgnoreCase("~tags"))
                    editor.putString(AppConstants.branchFirstTags, entryPair.getValue().get(0));
                else if (!branchSessionParams.containsKey("~tags"))
                    editor.putString(AppConstants.branchFirstTags, "NonBranch");

                if (entryPair.getKey() != null && entryPair.getKey() != null && entryPair.getKey().toString().equalsIgnoreCase("~stage"))
                    editor.putString(AppConstants.branchFirstStage, entryPair.getValue().get(0));
                else if (!branchSessionParams.containsKey("~stage"))
                    editor.putString(AppConstants.branchFirstStage, "NonBranch");

                editor.apply();
            }
        } else {
            // The else branch covers a count of -1 or of 1 and more. One editor is shared and
            // applied on every pass, so later reads of prefs already see the values written by
            // earlier passes.
            Iterator hmIterator = branchSessionParams.entrySet().iterator();
            SharedPreferences.Editor editor = prefs.edit();
            boolean campaign = false;
            boolean channel = false;
            boolean feature = false;
            boolean tags = false;
            boolean stage = false;
            String stage_list = "";
            String tags_list = "";
            String feature_list = "";
            String channel_list = "";
            String campaign_list = "";
            while (hmIterator.hasNext()) {
                Map.Entry mapElement = (Map.Entry) hmIterator.next();

                // A matched ~campaign appends its first value to the stored history. A missing
                // ~campaign appends ",NA" once, and the campaign flag stops repeats on later
                // entries.
                if (mapElement != null && mapElement.getKey() != null && mapElement.getKey().toString().equalsIgnoreCase("~campaign")) {
                    ArrayList<String> entryVal = (ArrayList<String>) mapElement.getValue();
                    // An empty session history starts from the first-touch value. Example: first
                    // campaign "summer" and link campaign "x" give "summer,x". A later link
                    // without a campaign gives "summer,x,NA".
                    if (prefs.getString(AppConstants.branchSessionCampaign, "").equals(""))
                        campaign_list += prefs.getString(AppConstants.branchFirstCampaign, "") + "," + entryVal.get(0);
                    else
                        campaign_list += prefs.getString(AppConstants.branchSessionCampaign, "") + "," + entryVal.get(0);
                    editor.putString(AppConstants.branchSessionCampaign, campaign_list);
                } else if (!branchSessionParams.containsKey("~campaign") && campaign == false) {

                    if (prefs.getString(AppConstants.branchSessionCampaign, "").equals(""))
                        campaign_list += prefs.getString(AppConstants.branchFirstCampaign, "") + ",NA";
                    else
                        campaign_list += prefs.getString(AppConstants.branchSessionCampaign, "") + ",NA";
                    editor.putString(AppConstants.branchSessionCampaign, campaign_list);
                    campaign = true;
                }

                // Same append rule for ~channel, building on branchSessionChannel or, when that is
                // empty, on branchFirstChannel.
                if (mapElement != null && mapElement.getKey() != null && mapElement.getKey().toString().equalsIgnoreCase("~channel")) {
                    ArrayList<String> entryVal = (ArrayList<String>) mapElement.getValue();
                    if (prefs.getString(AppConstants.branchSessionChannel, "").equals(""))
                        channel_list += prefs.getString(AppConstants.branchFirstChannel, "") + "," + entryVal.get(0);
                    else
                        channel_list += prefs.getString(AppConstants.branchSessionChannel, "") + "," + entryVal.get(0);
                    editor.putString(AppConstants.branchSessionChannel, channel_list);
                } else if (!branchSessionParams.containsKey("~channel") && channel == false) {
                    if (prefs.getString(AppConstants.branchSessionChannel, "").equals(""))
                        channel_list += prefs.getString(AppConstants.branchFirstChannel, "") + ",NA";
                    else
                        channel_list += prefs.getString(AppConstants.branchSessionChannel, "") + ",NA";

                    editor.putString(AppConstants.branchSessionChannel, channel_list);
                    channel = true;
                }

                // Same append rule for ~feature. Without the feature flag, ",NA" would be appended
                // once for every map entry.
                if (mapElement != null && mapElement.getKey() != null && mapElement.getKey().toString().equalsIgnoreCase("~feature")) {
                    ArrayList<String> entryVal = (ArrayList<String>) mapElement.getValue();
                    if (prefs.getString(AppConstants.branchSessionFeature, "").equals(""))
                        feature_list += prefs.getString(AppConstants.branchFirstFeature, "") + "," + entryVal.get(0);
                    else
                        feature_list += prefs.getString(AppConstants.branchSessionFeature, "") + "," + entryVal.get(0);
                    editor.putString(AppConstants.branchSessionFeature, feature_list);
                } else if (!branchSessionParams.containsKey("~feature") && feature == false) {


                    if (prefs.getString(AppConstants.branchSessionFeature, "").equals(""))
                        feature_list += prefs.getString(AppConstants.branchFirstFeature, "") + ",NA";
                    else
                        feature_list += prefs.getString(AppConstants.branchSessionFeature, "") + ",NA";
                    editor.putString(AppConstants.branchSessionFeature, feature_list);
                    feature = true;
                }
                // Same append rule for ~tags, using the first element of the value list.
                if (mapElement != null && mapElement.getKey() != null && mapElement.getKey().toString().equalsIgnoreCase("~tags")) {
                    ArrayList<String> entryVal = (ArrayList<String>) mapElement.getValue();
                    if (prefs.getString(AppConstants.branchSessionTags, "").equals(""))
                        tags_list += prefs.getString(AppConstants.branchFirstTags, "") + "," + entryVal.get(0);
                    else
                        tags_list += prefs.getString(AppConstants.branchSessionTags, "") + "," + entryVal.get(0);
                    editor.putString(AppConstants.branchSessionTags, tags_list);
                } else if (!branchSessionParams.containsKey("~tags") && tags == false) {

                    if (prefs.getString(AppConstants.branchSessionTags, "").equals(""))
                        tags_list += prefs.getString(AppConstants.branchFirstTags, "") + ",NA";
                    else
                        tags_list += prefs.getString(AppConstants.branchSessionTags, "") + ",NA";

                    editor.putString(AppConstants.branchSessionTags, tags_list);
                    tags = true;
                }
                // Same append rule for ~stage, built on branchSessionStage or branchFirstStage.
                if (mapElement != null && mapElement.getKey() != null && mapElement.getKey().toString().equalsIgnoreCase("~stage")) {
                    ArrayList<String> entryVal = (ArrayList<String>) mapElement.getValue();
                    if (prefs.getString(AppConstants.branchSessionStage, "").equals(""))
                        stage_list += prefs.getString(AppConstants.branchFirstStage, "") + "," + entryVal.get(0);
                    else
                        stage_list += prefs.getString(AppConstants.branchSessionStage, "") + "," + entryVal.get(0);
                    editor.putString(AppConstants.branchSessionStage, stage_list);
                } else if (!branchSessionParams.containsKey("~stage") && stage == false) {
                    if (prefs.getString(AppConstants.branchSessionStage, "").equals(""))
                        stage_list += prefs.getString(AppConstants.branchFirstStage, "") + ",NA";
                    else
                        stage_list += prefs.getString(AppConstants.branchSessionStage, "") + ",NA";
                    editor.putString(AppConstants.branchSessionStage, stage_list);
                    stage = true;
                }
                // Applying on every pass makes each value visible to the prefs reads in the next
                // pass.
                editor.apply();
            }
        }
    }

    /**
     * A null params only resets branchIntentUrl. Otherwise every key is copied as a single-item
     * list into the session map, known keys update static AppConstants fields or preferences, and
     * the map is then stored and tracked.
     */
    public void handleBranchData(JSONObject params) {
        branchIntentUrl = "";
        String tagsCombined = "";
        if (params != null) {
            com.symelix.android.mvvm.util.AppUtils.ignoreTrackingEventAlt("Taylor_Notes", "Input from Branch Link : " + (new Gson()).toJson(params));
            HashMap<String, ArrayList<String>> branchSessionParams = new HashMap<>();
            // Both static lists are replaced on every call, so values from an earlier link do not
            // carry over.
            AppConstants.searchHistory = new ArrayList<>();
            AppConstants.recentSearchList = new ArrayList<>();
            AppConstants.searchHistory.add(referringParamKey);
            // Read before the loop, so the clicked-link handling uses the count as it stood before
            // this link's writes.
            int storedSessionCount = prefs.getInt(AppUtils.getStringResource(this, R.string.branch_session_count), -1);
            for (Iterator<String> it = params.keys(); it.hasNext(); ) {


                final String key = it.next();
                if (key != null) {
                    // String.valueOf turns every value, including arrays and JSON null, into its
                    // string form.
                    branchSessionParams.put(key, new ArrayList<>(java.util.Collections.singletonList(String.valueOf(params.opt(key)))));

                    if (key.equalsIgnoreCase(AppUtils.getStringResource(this, R.string.branch_intent))) {
                        try {
                            // getString throws when the key is missing, and the catch logs the
                            // exception.
                            if (params.getString(AppUtils.getStringResource(this, R.string.branch_intent)) != null)
                                branchIntentUrl = params.getString(AppUtils.getStringResource(this, R.string.branch_intent));
                            else branchIntentUrl = "";
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                    // The channel key sets AppConstants.directSource, the campaign key sets
                    // utmSource, the feature key sets utmMedium, and the stage key sets
                    // utmAdSource.
                    if (key.equalsIgnoreCase(AppConstants.tagChannel)) {
                        try {
                            if (params.get(AppConstants.tagChannel) != null && params.get(AppConstants.tagChannel).toString() != null)
                                AppConstants.directSource = params.get(AppConstants.tagChannel).toString();
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }


                    // A customer mobile number in the link is stored in AppConstants.naValue,
                    // which openLogin forwards.
                    if (key.equalsIgnoreCase(AppConstants.customerMobileNumber)) {
                        try {
                            if (params.get(AppConstants.customerMobileNumber) != null && params.get(AppConstants.customerMobileNumber).toString() != null)
                                AppConstants.naValue = params.get(AppConstants.customerMobileNumber).toString();
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }

                    if (key.equalsIgnoreCase(AppConstants.tagCampaign)) {
                        try {
                            if (params.get(AppConstants.tagCampaign) != null && params.get(AppConstants.tagCampaign).toString() != null)
                                AppConstants.utmSource = params.get(AppConstants.tagCampaign).toString();
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }

                    if (key.equalsIgnoreCase(AppConstants.tagFeature)) {
                        try {
                            if (params.get(AppConstants.tagFeature) != null && params.get(AppConstants.tagFeature).toString() != null)
                                AppConstants.utmMedium = params.get(AppConstants.tagFeature).toString();
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }

                    if (key.equalsIgnoreCase(AppConstants.tagStage)) {
                        try {
                            if (params.get(AppConstants.tagStage) != null && params.get(AppConstants.tagStage).toString() != null)
                                AppConstants.utmAdSource = params.get(AppConstants.tagStage).toString();
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }

                    // Both tagContent and the literal "UTM_Content" write utmCampaign. If a link
                    // has both, the key the iteration reaches later sets the value.
                    if (key.equalsIgnoreCase(AppConstants.tagContent)) {
                        try {
                            if (params.get(AppConstants.tagContent) != null && params.get(AppConstants.tagContent).toString() != null)
                                AppConstants.utmCampaign = params.get(AppConstants.tagContent).toString();
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }

                    if (key.equalsIgnoreCase("UTM_Content")) {
                        try {
                            if (params.get(key) != null && params.get(key).toString() != null)
                                AppConstants.utmCampaign = params.get(key).toString();
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }

                    if (key.equalsIgnoreCase(AppConstants.tagTags)) {
                        try {
                            // getJSONArray throws for a value that is not an array; the catch logs
                            // it and leaves pendingItems unchanged.
                            org.json.JSONArray jsonArray = params.getJSONArray(AppConstants.tagTags);
                            ArrayList<String> tag_list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                tag_list.add(jsonArray.get(i).toString());
                            }
                            AppConstants.pendingItems = tag_list;
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }

                    // A clicked-link value equal to the true string marks the first launch done.
                    // It also sets the session count to 0 when no count was stored before this
                    // call, or adds one to the stored count otherwise: a second link moves 0 to 1.
                    if (key.equalsIgnoreCase(AppUtils.getStringResource(this, R.string.clicked_branch_link_key))) {
                        try {
                            if (params.get(key) != null && params.get(key).toString() != null && params.get(key).toString().equalsIgnoreCase(AppUtils.getStringResource(this, R.string.true_string))) {
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putBoolean(AppConstants.firstLaunchDone, true);
                                if (storedSessionCount == -1)
                                    editor.putInt(AppUtils.getStringResource(this, R.string.branch_session_count), 0);
                                else {
                                    int sessionCount = prefs.getInt(AppUtils.getStringResource(this, R.string.branch_session_count), -1);
                                    sessionCount++;
                                    editor.putInt(AppUtils.getStringResource(this, R.string.branch_session_count), sessionCount);
                                }
                                editor.apply();
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }

                    if (key.equalsIgnoreCase(AppUtils.getStringResource(this, R.string.branch_tag))) {
                        try {
                            // A value that is not an array makes getJSONArray throw, and then
                            // nothing is added to recentSearchList.
                            org.json.JSONArray jsonArray = params.getJSONArray(AppUtils.getStringResource(this, R.string.branch_tag));
                            if (jsonArray != null) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Joins tags with "@": ["a","b","c"] becomes "a@JSONObject@c". The
                                    // combined string is added even when it is empty.
                                    if (i < jsonArray.length() - 1)
                                        tagsCombined = tagsCombined + jsonArray.getString(i) + "@";
                                    else
                                        tagsCombined = tagsCombined + jsonArray.getString(i);
                                }
                            }
                            AppConstants.recentSearchList.add(tagsCombined);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }

                    // Keeps the link's deeplink value in branchDeeplink for navigateAfterSplash.
                    if (key.equalsIgnoreCase(AppUtils.getStringResource(this, R.string.branch_deeplink))) {
                        try {
                            if (params.get(key) != null && params.get(key).toString() != null)
                                branchDeeplink = (String) params.get(key).toString();
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                    // apply() updates the in-memory preferences at once, so after the first
                    // non-null key the session count is at least 0. The clicked-link key reads
                    // the count stored before the loop, so key order does not change it.
                    SharedPreferences.Editor editor = prefs.edit();
                    if (prefs.getInt(AppUtils.getStringResource(this, R.string.branch_session_count), -1) == -1)
                        editor.putInt(AppUtils.getStringResource(this, R.string.branch_session_count), 0);
                    editor.apply();
                }
            }

            // The map holds each key of the link with its value; the tags' entry holds them joined
            // with "@" (recentSearchList). storeBranchSessionParams matches "~channel" and the rest.
            if (!AppConstants.recentSearchList.isEmpty()) branchSessionParams.put(AppUtils.getStringResource(this, R.string.branch_tag), AppConstants.recentSearchList);
            // Reports a Play Store screen view, then a screen with the raw parameters as text.
            AppUtils.sendPlayStoreScreenView(this, "branch_referring_params");
            AppUtils.trackScreen(this, "branch_referring_params", "branch_referring_params", params.toString());
            // Runs after the loop, so the stored mode sees the session count and firstLaunchDone
            // written above.
            storeBranchSessionParams(branchSessionParams);
            // Tracks the session map as a Branch_ReferringParams event, after
            // storeBranchSessionParams has stored it.
            AppUtils.trackEventNoExtras(this, "Branch_ReferringParams", null, null, branchSessionParams, null);
        }
    }

    private void checkAppVersion() {
        // Clears the update-click flag as soon as it is seen, so only one resume handles it.
        if (AppPreferences.getExistingInstance().isUpdateClick()) {
            AppPreferences.getExistingInstance().setUpdateClick(false);
            try {
                String version = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A duplicate that needs a login not yet done sets duplicate status 1 and opens login. Any
     * other complete answer opens location onboarding on a first visit, otherwise home. Errors and
     * failures open home. A response without isDuplicate is routed like any other answer. Offline, a prompt's
     * refresh retries with the same token and email.
     */
    public void checkDuplicateProfile(String token, String email) {
        // The offline path shows a prompt whose refresh calls this method again with the same
        // token and email.
        if (NetworkUtils.isNetworkAvailable(this)) {

            ApiRequests.ResponseCallback<FetchDuplicateProfileModel> finalCallback = new ApiRequests.ResponseCallback<FetchDuplicateProfileModel>() {
                @Override
                public void onSuccess(Response<FetchDuplicateProfileModel> response) {
                    FetchDuplicateProfileModel fetchDuplicateProfileModel;
                    // Every link in the chain, from the body to isDuplicate, must be non-null
                    // before the merge fields are read.
                    if ((fetchDuplicateProfileModel = response.body()) != null && fetchDuplicateProfileModel.getFetchProfDupModel() != null && fetchDuplicateProfileModel.getFetchProfDupModel().getMergeProfileInfo() != null && fetchDuplicateProfileModel.getFetchProfDupModel().getMergeProfileInfo().isDuplicate() != null) {
                        // A merge in progress whose OTP login is not verified needs login. inProgress
                        // and isOtpVerified must both be non-null; a null in either takes the else path.
                        if (fetchDuplicateProfileModel.getFetchProfDupModel().getMergeProfileInfo().isDuplicate() && fetchDuplicateProfileModel.getFetchProfDupModel().getMergeProfileInfo().getInProgress() != null && fetchDuplicateProfileModel.getFetchProfDupModel().getMergeProfileInfo().isOtpVerified() != null && fetchDuplicateProfileModel.getFetchProfDupModel().getMergeProfileInfo().getInProgress() && !fetchDuplicateProfileModel.getFetchProfDupModel().getMergeProfileInfo().isOtpVerified()) {

                            ((MainApplication) getApplication()).setDuplicatesStatus(1);
                            ((MainApplication) getApplication()).setTutorialShown(true);
                            openLogin();

                        } else {
                            if (AppPreferences.getExistingInstance() != null && !AppPreferences.getExistingInstance().isFirstVisitDone()) {
                                openOnboarding(true);
                            } else {
                                openHome();
                            }
                        }
                    } else if (AppPreferences.getExistingInstance() != null && !AppPreferences.getExistingInstance().isFirstVisitDone()) {
                        openOnboarding(true);
                    } else {
                        openHome();
                    }
                    // Stops the trace after the navigation call, on every success path.
                    PerformanceMonitor.PerformanceTracker.stopTrace();
                }

                @Override
                public void onError(Response response, retrofit2.Call call) {
                    // An error response opens home without stopping the trace.
                    openHome();
                }

                @Override
                public void onFailure(Throwable t) {
                    PerformanceMonitor.PerformanceTracker.stopTrace();
                    openHome();
                }
            };
            // Sends the request asynchronously; navigation happens in the callbacks.
            ApiRequests.fetchDuplicateProfile(finalCallback, token, email);

        } else
            AppUtils.showNetworkPrompt(this, new RefreshListener() {
                @Override
                public void onRefresh() {
                    checkDuplicateProfile(token, email);
                }
            });
    }

    private void hideSystemUi() {
        // Hides the status and navigation bars. The LAYOUT_* flags let content draw behind them,
        // and LAYOUT_STABLE keeps the insets fixed while the bars are hidden.
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

}
