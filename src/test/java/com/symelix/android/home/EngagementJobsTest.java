package com.symelix.android.home;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.view.MotionEvent;
import android.os.Bundle;
import android.view.View;
import apistandin.ApiStandIn;
import apistandin.Engagement;
import com.google.gson.Gson;
import com.symelix.android.Await;
import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.shell.Screen;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestWatcher;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AD2: the engagement SDK's personalisation, which its poll hands to the splash (the SDK's listener), from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF) // the JDK's TLS, as the SDK's HttpsURLConnection uses
public class EngagementJobsTest {

    @Rule
    public final TestWatcher screen = Screen.onFailure();

    /**
     * The SDK's settings, the manifest's meta-data of a build that uses it (this app ships an empty company id),
     * its servers the stand-in's; the device trusts their certificate.
     */
    @Before
    public void sdkSettings() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        String servers = Engagement.start(api);
        Context app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new Bundle();
        info.metaData.putString("NORDALIA_COMPANY_ID", "symelix");
        info.metaData.putString("NORDALIA_EVBKSERVER", servers);
        info.metaData.putString("NORDALIA_VISERVER", servers);
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(Engagement.trusted(api));
        // The SDK's client outlives a test's application: it follows this one's activities (the top one shows in-app messages).
        org.robolectric.util.ReflectionHelpers.setField(com.nordalia.targetact.client.TargetActClient.getInstance(), "activityRegistered", false);
    }

    /** The marketer's campaign: a notification-page rule, sent to the app as the SDK's custom action; waits for the poll to hand it on. */
    private static void campaign(Map<String, Object> rule) throws Exception {
        String caData = new Gson().toJson(rule);
        Engagement.queue(ApiStandIn.shared(), Map.of("name", "notification_rules", "ca_data", caData));
        Await.until(() -> AppConstants.personalisationModels != null
                && AppConstants.personalisationModels.stream().anyMatch(m -> m != null && caData.equals(m.getCaData())));
    }

    /** The notification page, from the home's bottom bar. */
    private static Activity notifications(MainActivity home) {
        Await.until(() -> Screen.view(R.id.text_tab_notification) != null);
        Screen.click(Screen.view(R.id.text_tab_notification));
        Activity page = Screen.start(Screen.nextStarted(home));
        Screen.awaitText(page, "Your notifications");
        Screen.idle();
        return page;
    }

    /** AD2: a campaign's rule that removes a notification (the price drop of the Twisted Gold Band) takes it off the notification page. */
    @Test
    public void campaignRemovesNotification() throws Exception {
        MainActivity home = Screen.launch();
        campaign(Map.of("page", "notification", "type", "remove", "notification_type", "price_drop", "banner_image", "RG1001-1"));
        Activity page = notifications(home);
        assertTrue(Screen.shows(page, "New Rings") && Screen.shows(page, "Everyday Earrings"));
        assertTrue(Screen.shows(page, "Now ₹ 16,400, was ₹ 18,200"));
        assertFalse(Screen.shows(page, "Now ₹ 22,900, was ₹ 24,500"));
        ApiStandIn api = ApiStandIn.shared();
        Await.until(() -> Engagement.events(api).contains("started session"));
    }

    /** AA4: the marketer's in-app message comes with the SDK's poll and shows over the home, its button in the message's colour beside a close image; the button opens its link. */
    @Test
    public void inAppMessageShowsOverTheHome() throws Exception {
        MainActivity home = Screen.launch();
        Engagement.message(ApiStandIn.shared(), Map.ofEntries(Map.entry("nst", "0"), Map.entry("ttl", "Diwali sale"), Map.entry("ctext", "Rings at 20% off"),
                Map.entry("cta", "Shop rings"), Map.entry("tc", "#000000"), Map.entry("cc", "#333333"), Map.entry("ctabgc", "#00695C"), Map.entry("bc", "#FFFFFF"),
                Map.entry("bgc", "#FFFFFF"), Map.entry("typeofact", "1"), Map.entry("aact", "symelix://open/listing")));
        Await.until(() -> Screen.shows("Diwali sale"));
        assertTrue(Screen.shows("Rings at 20% off"));
        Screen.idle();
        View button = Screen.text("Shop rings"), close = Screen.view(R.id.close_img);
        assertEquals(Color.parseColor("#00695C"), Screen.drawn(button).getPixel(2, button.getHeight() / 2));
        // the close image reads as a cross: drawn at its centre, clear at the middle of its top edge
        assertEquals(255, Color.alpha(Screen.drawn(close).getPixel(close.getWidth() / 2, close.getHeight() / 2)));
        assertEquals(0, Color.alpha(Screen.drawn(close).getPixel(close.getWidth() / 2, 2)));
        Screen.click(Screen.text("Shop rings"));
        assertEquals("symelix://open/listing", Screen.nextStarted(home).getDataString());
    }

    /** Queues the marketer's in-app message and waits for the SDK to report it could not be shown. */
    private static void refused(Map<String, Object> notif) throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        long before = Engagement.events(api).stream().filter(e -> e.startsWith("^mobile notif view error")).count();
        Engagement.message(api, notif);
        Await.until(() -> Engagement.events(api).stream().filter(e -> e.startsWith("^mobile notif view error")).count() > before);
    }

    /** AA4's check: a message whose payload lacks a key (its button's words) is not shown; nothing is left over the home. */
    @Test
    public void inAppMessageMissingAKeyLeavesTheHomeFree() throws Exception {
        Screen.launch();
        refused(Map.of("nst", "0", "ttl", "Diwali sale", "ctext", "Rings at 20% off"));
        assertNull(Screen.view(R.id.all));
    }

    /** AA4's check: an image message whose payload holds its image alone (no colours, no link) is not shown; nothing is left over the home. */
    @Test
    public void inAppImageMissingAKeyLeavesTheHomeFree() throws Exception {
        Screen.launch();
        refused(Map.of("nst", "1", "iurl", System.getProperty("symelix.mobileApiUrl") + "images/diwali-sale.jpg"));
        assertNull(Screen.view(R.id.all));
    }

    /** AA4: a tap (down, then up) on a gif image message opens its link once. */
    @Test
    public void gifMessageTapOpensItsLinkOnce() throws Exception {
        MainActivity home = Screen.launch();
        Engagement.message(ApiStandIn.shared(), Map.of("nst", "1", "iurl", System.getProperty("symelix.mobileApiUrl") + "images/diwali-sale.gif",
                "bc", "#FFFFFF", "bgc", "#FFFFFF", "typeofact", "1", "aact", "symelix://open/listing"));
        Await.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.gif_view) != null);
        android.webkit.WebView gif = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.gif_view);
        shadowOf(gif).getWebViewClient().onPageFinished(gif, "");
        Screen.idle();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) gif.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        assertEquals("symelix://open/listing", Screen.nextStarted(home).getDataString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** AA4: a strip message (its kind "3") stands at the top of the screen: the window manager sets it down by y plus its margin, a fraction of the screen's height. */
    @Test
    public void stripMessageStandsOnTheScreen() throws Exception {
        MainActivity home = Screen.launch();
        Engagement.message(ApiStandIn.shared(), Map.ofEntries(Map.entry("nst", "3"), Map.entry("ttl", "Gold hour"), Map.entry("ctext", "Pendants at 10% off"),
                Map.entry("tc", "#000000"), Map.entry("cc", "#333333"), Map.entry("bc", "#FFFFFF"), Map.entry("bgc", "#FFFFFF"), Map.entry("typeofact", "1"),
                Map.entry("aact", "symelix://open/listing"), Map.entry("iurl", System.getProperty("symelix.mobileApiUrl") + "images/gold-hour.jpg")));
        Await.until(() -> Screen.shows("Gold hour"));
        android.view.WindowManager.LayoutParams at = (android.view.WindowManager.LayoutParams) Screen.text("Gold hour").getRootView().getLayoutParams();
        int screen = home.getResources().getDisplayMetrics().heightPixels;
        assertTrue(at.y + at.verticalMargin * screen + "", at.y + at.verticalMargin * screen < screen / 2);
    }

    /** AD2's check: a removing rule without its banner image removes nothing. */
    @Test
    public void ruleWithoutBannerImageRemovesNothing() throws Exception {
        MainActivity home = Screen.launch();
        campaign(Map.of("page", "notification", "type", "remove", "notification_type", "offer"));
        Activity page = notifications(home);
        assertTrue(Screen.shows(page, "New Rings") && Screen.shows(page, "Everyday Earrings"));
    }
}
