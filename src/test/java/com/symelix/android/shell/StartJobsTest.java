package com.symelix.android.shell;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import apistandin.ApiStandIn;
import com.google.gson.Gson;
import com.symelix.android.Await;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.activity.MainApplication;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.mvvm.sidemenu.view.LocaleSelectionFragment;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start (A), the onboarding (B) and the analytics sinks (AD), each from the launcher or the app's own intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartJobsTest {

    @org.junit.Rule
    public final org.junit.rules.TestWatcher screen = Screen.onFailure();

    @Before
    public void standIn() throws Exception {
        ApiStandIn.shared();
    }

    /** A1: the launcher opens the splash, its video plays to the end and a returning user gets the home. */
    @Test
    public void launchOpensHomeForReturningUser() {
        Intent next = Screen.splashToNext(true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HomePageFragment", next.getStringExtra("landingPageType"));
    }

    /** A1, error path: a rooted device gets the blocker sheet, all of it and its message on the screen, and goes no further. */
    @Test
    public void launchOnRootedDeviceShowsBlocker() {
        // The answers the earlier tests' splashes still wait for arrive first (a process end would drop them).
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) com.symelix.android.Utils.AppConstants.mobileApiRetrofit.callFactory();
        Await.until(() -> client.dispatcher().runningCallsCount() == 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ShadowBuild.setTags("test-keys");
        com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().setFirstVisitDone(true);
        com.symelix.android.activity.SplashActivity splash = org.robolectric.Robolectric
                .buildActivity(com.symelix.android.activity.SplashActivity.class, Screen.launcherIntent()).setup().get();
        String title = splash.getString(R.string.blocker_title_rooted_emulator);
        Await.until(() -> {
            com.symelix.android.StartLauncher.playToEnd(splash.getWindow().getDecorView());
            return Screen.shows(title);
        });
        Await.until(() -> onScreen(Screen.text(splash.getString(R.string.blocker_msg_rooted_emulator))));
        assertTrue("the whole sheet is on the screen", onScreen(Screen.view(R.id.design_bottom_sheet)));
        int[] at = new int[2]; // its message off the screen's left edge
        Screen.text(splash.getString(R.string.blocker_msg_rooted_emulator)).getLocationOnScreen(at);
        assertTrue(at[0] > 0);
        assertEquals(null, Screen.find(android.widget.NumberPicker.class, picker -> true));
        Screen.menuLoaded(); // its menu's answer comes in while it is open (after it, a closed splash's sheet throws): it still goes no further
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity());
    }

    /** A4: the splash's version check takes up a pending tap on the update offer once. */
    @Test
    public void splashTakesUpUpdateTap() {
        com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().setUpdateClick(true);
        Screen.splashToNext(true);
        assertEquals(false, com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().isUpdateClick());
    }

    /** A2: the splash downloads the navigation menu (the catalog's categories and countries) for the app. */
    @Test
    public void menuDownloadedAtLaunch() {
        Screen.splashToNext(true);
        Screen.menuLoaded();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getMenuModel());
        String menu = new Gson().toJson(app.getMenuModel());
        assertTrue(menu, menu.contains("Rings") && menu.contains("Earrings"));
        assertEquals("India", app.getMenuModel().getLocalisation().get(0).getName());
    }

    /** A5: a logged-in customer's launch checks for duplicate profiles with the stand-in, and with none in a merge the home opens. */
    @Test
    public void duplicateProfileCheckAtLaunch() throws Exception {
        com.symelix.android.LoggedIn.customer("9100017005");
        com.symelix.android.mvvm.util.helpers.UserPreferences.Companion.getInstance().setEmail("shell.a5@example.com");
        Intent next = Screen.splashToNext(true);
        assertEquals("HomePageFragment", next.getStringExtra("landingPageType"));
    }

    /** B1: a first launch opens the onboarding, whose carousel shows the pages the stand-in serves. */
    @Test
    public void firstLaunchShowsOnboardingCarousel() {
        Intent next = Screen.splashToNext(false);
        assertEquals("UserOnBoardingFragment", next.getStringExtra("landingPageType"));
        org.robolectric.Robolectric.buildActivity(MainActivity.class, next).setup();
        Await.until(() -> Screen.shows("Jewellery for every day") && Screen.shows("Skip") && Screen.shows("Continue with Google")
                && Screen.shows("Continue with Facebook") && Screen.shows("Already have an account?") && Screen.shows("Login"));
        assertTrue("sign-up button drawn over the pages", Screen.view(R.id.btn_signup).getTop() >= Screen.view(R.id.reviews_pager).getBottom());
    }

    /** B3: the toolbar's country flag, drawn, opens the country choice, listing the menu's countries; choosing one, with designs in the cart (the home's cart popup, which a first tap beside it closes), closes it, leaves no loader and moves the cart to that country's locale; the choice then shows it chosen. */
    @Test
    public void countryFlagOpensCountryChoice() {
        String cart = new Gson().fromJson(Screen.standInPost("api/v1/cart", ""), com.google.gson.JsonObject.class).get("cart_id").getAsString();
        Screen.standInPost("api/v1/cart/" + cart + "/item?sku=RG1002", "");
        com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().syncCartId(cart);
        com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().setCartItemCount(1);
        MainActivity home = Screen.launch();
        Await.until(() -> Screen.shows("Still in your cart") && Screen.view(R.id.action_country_locale) != null // the cart popup, left open
                && ((android.widget.ImageView) Screen.view(R.id.ivFlag)).getDrawable() != null); // the flag drawn
        Screen.click(Screen.view(com.google.android.material.R.id.touch_outside)); // a finger's first tap beside the cart popup closes it
        Screen.click(Screen.view(R.id.action_country_locale));
        Await.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LocaleSelectionFragment
                && home.getSupportFragmentManager().findFragmentByTag("HomePageFragment").getView() == null);
        Await.until(() -> onScreen(Screen.text("India"))); // the country's name on the screen, not pushed off by its flag
        Screen.click(Screen.text("India"));
        Await.until(() -> !(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LocaleSelectionFragment)
                && !Screen.shows("Please wait"));
        Await.until(() -> Screen.shows("Shop by Category")
                && Screen.find(android.widget.ProgressBar.class, p -> p.getId() == android.R.id.progress) == null); // the home's loader closed
        assertTrue(Screen.standIn("api/v1/cart/" + cart).contains("\"currency_language\":\"en_IN\""));
        Await.until(() -> Screen.view(R.id.action_country_locale) != null); // the choice again: India is the one chosen
        Screen.click(Screen.view(R.id.action_country_locale));
        Await.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LocaleSelectionFragment
                && Screen.view(R.id.radioButton) != null && ((android.widget.RadioButton) Screen.view(R.id.radioButton)).isChecked());
    }

    /** AD1: opening the home reports its page view to Google Analytics under the page's name. */
    @Test
    public void homePageViewTracked() {
        Screen.main("HomePageFragment");
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        String page = AnalyticsPage.HOME_PAGE.getPageName();
        Await.until(() -> {
            for (Map<String, String> hit : app.getTracker().getHits()) if (hit.containsValue(page)) return true;
            return false;
        });
    }

    /** B2: at the onboarding's location step, its words off the screen's edge and the country's flag beside its arrow, a served pincode is kept and the home opens. */
    @Test
    public void onboardingPincodeOpensHome() {
        Screen.splashToNext(false); // a first launch: the splash downloads the menu, whose countries the step offers
        Screen.menuLoaded();
        MainActivity activity = locationStepActivity();
        com.symelix.android.databinding.OnboardingBinding step = locationStep(activity);
        step.executePendingBindings();
        Await.until(() -> Screen.shows("Where should we deliver?") && step.iconImage.getWidth() > 0);
        int[] words = new int[2], flag = new int[2], chooser = new int[2];
        Screen.text("Where should we deliver?").getLocationOnScreen(words);
        step.iconImage.getLocationOnScreen(flag);
        step.closeButton.getLocationOnScreen(chooser);
        assertTrue(words[0] > 0 && chooser[0] >= flag[0] + step.iconImage.getWidth()
                && flag[1] >= chooser[1] && flag[1] + step.iconImage.getHeight() <= chooser[1] + step.closeButton.getHeight());
        // The country arrow's sheet lists India on the screen; picking it closes the sheet.
        Screen.click(step.closeButton);
        Await.until(() -> onScreen(Screen.text("+91")));
        Screen.click(Screen.text(Screen.text("+91").getRootView(), "India")); // in the sheet: the step's heading names the country too
        step.inputField.setText("400001");
        assertTrue("the submit shows its arrow", step.backButton.getDrawable() != null);
        // The field says what it takes, and its submit arrow stands beside it.
        assertEquals("Enter Pincode", String.valueOf(step.inputLayout.getHint()));
        int[] field = new int[2], arrow = new int[2];
        Await.until(() -> !step.inputLayout.isLayoutRequested() && step.inputLayout.getHeight() > 0);
        step.inputLayout.getLocationOnScreen(field);
        step.backButton.getLocationOnScreen(arrow);
        assertTrue(arrow[1] >= field[1] && arrow[1] < field[1] + step.inputLayout.getHeight() && arrow[0] >= field[0] + step.inputLayout.getWidth());
        Screen.click(step.backButton);
        Intent next = Screen.nextStarted(activity);
        assertEquals("HomePageFragment", next.getStringExtra("landingPageType"));
        assertEquals("400001", com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().getPincode());
        assertTrue(com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().isFirstVisitDone());
    }

    /** B2: a pincode typed before the country is picked is the one kept (the country's name is not sent as the pincode). */
    @Test
    public void onboardingPincodeTypedBeforeCountryIsKept() {
        Screen.splashToNext(false);
        Screen.menuLoaded();
        MainActivity activity = locationStepActivity();
        com.symelix.android.databinding.OnboardingBinding step = locationStep(activity);
        step.executePendingBindings();
        step.inputField.setText("400001");
        Screen.click(step.closeButton);
        Await.until(() -> onScreen(Screen.text("+91")));
        Screen.click(Screen.text(Screen.text("+91").getRootView(), "India")); // in the sheet, not the step's heading
        Screen.click(step.backButton);
        assertEquals("HomePageFragment", Screen.nextStarted(activity).getStringExtra("landingPageType"));
        assertEquals("400001", com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().getPincode());
    }

    /** B2, error path: a pincode that is no pincode shows the error and stays on the step. */
    @Test
    public void onboardingInvalidPincodeShowsError() {
        MainActivity activity = locationStepActivity();
        com.symelix.android.databinding.OnboardingBinding step = locationStep(activity);
        step.executePendingBindings();
        step.inputField.setText("12");
        Screen.click(step.backButton);
        Await.until(() -> "Enter a valid pincode".equals(String.valueOf(step.inputLayout.getError())));
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /** B2: the step's "use my location" shows its words with a size and takes a tap; with location allowed, the device's place fills the pincode field. */
    @Test
    @Config(shadows = {com.symelix.android.ShadowFusedLocation.class, com.symelix.android.ShadowFusedLocation.Geocoding.class},
            instrumentedPackages = "com.google.android.gms.location")
    public void onboardingUseMyLocationFillsPincode() {
        Screen.splashToNext(false);
        Screen.menuLoaded();
        MainActivity activity = locationStepActivity();
        com.symelix.android.databinding.OnboardingBinding step = locationStep(activity);
        android.view.View control = activity.findViewById(R.id.fragment_onboarding_location_layout_flow5);
        Await.until(() -> Screen.text(control, "Use my current location") != null && control.getWidth() > 0 && control.getHeight() > 0);
        HomeJobsTest.deviceAt560001(activity);
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Screen.click(Screen.text(control, "Use my current location")); // a finger on its words: the control takes the tap
        Await.until(() -> "560001".equals(String.valueOf(step.inputField.getText())));
    }

    /** AD3: opening the app from a store-visit (geofence) notification reports the visit. */
    @Test
    public void geofenceVisitTracked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("landingPageType", "HomePageFragment").putExtra("from_geofence", true).putExtra("store_name", "Symelix Brigade Road");
        org.robolectric.Robolectric.buildActivity(MainActivity.class, intent).setup();
        Await.until(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("Event_Robin").stream()
                .anyMatch(log -> log.msg.contains("Symelix Brigade Road")));
    }

    /** The splash's intent for a guest on a first visit whose onboarding pincode step is due (openOnboarding(true)). */
    /** A3: a web shop campaign link opens the home (its link converted by the API), and its UTM parameters are kept as the session's attribution. */
    @Test
    public void campaignLinkAttributed() {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "https://www.shop.example/home?utm_source=shellnews&utm_campaign=shelldiwali&utm_medium=shellmail"));
        Intent next = Screen.nextStarted(org.robolectric.Robolectric.buildActivity(com.symelix.android.activity.LinkDispatcherActivity.class, link).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent() == null ? next.toString() : next.getComponent().getClassName());
        Screen.showing((MainActivity) Screen.start(next), com.symelix.android.mvvm.home.view.HomeFragment.class);
        assertEquals("shellnews", com.symelix.android.Utils.AppConstants.directSource);
        assertEquals("shellmail", com.symelix.android.Utils.AppConstants.utmMedium);
    }

    /** A3: a Branch link's first click (the data the Branch listener hands the splash) keeps its channel and campaign as the first-touch attribution. */
    @Test
    public void branchLinkFirstTouchAttributed() throws Exception {
        com.symelix.android.activity.SplashActivity splash = org.robolectric.Robolectric
                .buildActivity(com.symelix.android.activity.SplashActivity.class, Screen.launcherIntent()).create().get();
        splash.handleBranchData(new org.json.JSONObject("{\"+clicked_branch_link\": true, \"~channel\": \"sms\", \"~campaign\": \"diwali\"}"));
        android.content.SharedPreferences prefs = splash.getSharedPreferences("SymelixPrefs", android.content.Context.MODE_PRIVATE);
        assertEquals("sms", prefs.getString(com.symelix.android.Utils.AppConstants.branchFirstChannel, null));
        assertEquals("diwali", prefs.getString(com.symelix.android.Utils.AppConstants.branchFirstCampaign, null));
    }

    /** Whether the view is shown and laid out with its height, all of it within the display's height. */
    private static boolean onScreen(android.view.View view) {
        int[] at = new int[2];
        if (view != null) view.getLocationOnScreen(at);
        return view != null && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= view.getResources().getDisplayMetrics().heightPixels;
    }

    private static MainActivity locationStepActivity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("landingPageType", "UserOnBoardingLocationFragment")
                .putExtra("Source_Type", com.symelix.android.mvvm.onboarding.utils.OnboardingUtils.OnboardingFlowType.AppClosed.INSTANCE.getValue());
        return org.robolectric.Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static com.symelix.android.databinding.OnboardingBinding locationStep(MainActivity activity) {
        Await.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof com.symelix.android.mvvm.onboarding.view.OnboardingLocationFragment
                && activity.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
        return (com.symelix.android.databinding.OnboardingBinding)
                ((com.symelix.android.Fragments.BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).getDataBinding();
    }
}
