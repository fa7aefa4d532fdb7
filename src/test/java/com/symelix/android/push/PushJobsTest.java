package com.symelix.android.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import com.google.firebase.messaging.RemoteMessage;
import com.nordalia.targetact.client.GcmActivityShower;
import com.nordalia.targetact.client.TimerNotificationService;
import com.nordalia.targetact.client.fcmpush.NordaliaFCMListener;
import com.symelix.android.Await;
import com.symelix.android.activity.LinkDispatcherActivity;
import com.symelix.android.shell.Screen;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages handed to the app's messaging service the way Firebase delivers them, and their taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class PushJobsTest {

    private static Bundle push(String runId, String title, String message, String link) {
        Bundle data = new Bundle();
        data.putString("__nordalia", "true");
        data.putString("__run_id", runId);
        data.putString("__push_tag", "tag" + runId);
        data.putString("__trace_id", "trace" + runId);
        data.putString("trig_id", "trig" + runId);
        data.putString("title", title);
        data.putString("message", message);
        data.putString("activity", link);
        data.putString("typeofaction", "1");
        data.putString("kvs", "");
        return data;
    }

    /** The "Bestsellers" carousel push of two products, RG1001 and ER2001, each with the given further fields. */
    private static Bundle carousel(String runId, String first, String second) {
        Bundle data = push(runId, "Bestsellers", "Swipe through our bestsellers", "symelix://shop/notificationcenter");
        String base = System.getProperty("symelix.mobileApiUrl");
        data.putString("carousel_type", "carousel");
        data.putString("carouselInfo", "{\"activity\":\"symelix://shop/notificationcenter\",\"typeofaction\":\"1\",\"icon\":\"\",\"sicon\":\"\","
                + "\"title\":\"Bestsellers\",\"msg\":\"Swipe through our bestsellers\",\"data\":["
                + "{\"url\":\"" + base + "images/RG1001-1.jpg\"" + first + "},{\"url\":\"" + base + "images/ER2001-1.jpg\"" + second + "}]}");
        return data;
    }

    private static void deliver(Bundle data) {
        NordaliaFCMListener service = Robolectric.buildService(NordaliaFCMListener.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
    }

    private static Notification posted(String tag) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.service.notification.StatusBarNotification n : manager.getActiveNotifications()) {
            if (tag.equals(n.getTag())) return n.getNotification();
        }
        return null;
    }

    @Test
    public void pushMessagePostsTheNotification() {
        deliver(push("2401", "New Rings are here", "Shop the new rings", "symelix://shop/notificationcenter"));
        Await.until(() -> posted("tag2401") != null);
        Notification n = posted("tag2401");
        assertEquals("New Rings are here", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Shop the new rings", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void pushTapOpensItsDeepLink() {
        deliver(push("2402", "Your notifications", "See what is new", "symelix://shop/notificationcenter"));
        Await.until(() -> posted("tag2402") != null);
        Intent tap = shadowOf(posted("tag2402").contentIntent).getSavedIntent();
        assertEquals(GcmActivityShower.class.getName(), tap.getComponent().getClassName());
        Activity shower = Robolectric.buildActivity(GcmActivityShower.class, tap).setup().get();
        Intent opened = shadowOf(shower).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("notificationcenter", opened.getData().getLastPathSegment());
        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(opened, 0);
        assertEquals(LinkDispatcherActivity.class.getName(), handlers.get(0).activityInfo.name);
        assertTrue(posted("tag2402") == null);
    }

    /** AA3: a push's product link opens the product page; its try-at-home tip stands inside the display. */
    @Test
    public void pushTapOpensTheProductPageWithItsTipOnScreen() {
        deliver(push("2405", "Rings", "The Twisted Gold Band", "symelix://open/pd?sku=RG1001"));
        Await.until(() -> posted("tag2405") != null);
        Activity shower = Robolectric.buildActivity(GcmActivityShower.class, shadowOf(posted("tag2405").contentIntent).getSavedIntent()).setup().get();
        Activity page = Screen.open(Screen.dispatched(shadowOf(shower).getNextStartedActivity().getDataString()));
        Await.until(() -> Screen.shows(page, "Twisted Gold Band") && Screen.text("Try this design at home") != null
                && Screen.text("Try this design at home").getRootView().getWidth() > 0);
        View tip = Screen.text("Try this design at home").getRootView();
        int[] at = new int[2];
        tip.getLocationOnScreen(at);
        View display = page.getWindow().getDecorView();
        assertTrue(at[0] + "," + at[1], at[0] >= 0 && at[0] + tip.getWidth() <= display.getWidth() && at[1] + tip.getHeight() <= display.getHeight());
    }

    /** AA3: a nudge push's tap whose link no installed app opens (a store app's link on a device without it) leaves the home up. */
    @Test
    public void nudgeTapWithALinkNoAppOpensKeepsTheHome() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no installed app takes the link
        Activity home = Screen.main(new Intent().putExtra("gcm.notification.source", "nudge").putExtra("clickDeepLinkPath", "market://details?id=com.example.jewelcare"));
        Screen.idle();
        assertTrue(!home.isFinishing());
    }

    @Test
    public void carouselPushPostsItsFirstProduct() {
        deliver(carousel("2403", ",\"title\":\"Twisted Gold Band\",\"subtitle\":\"22,900\"", ",\"title\":\"Floral Stud Earrings\",\"subtitle\":\"16,400\""));
        Await.until(() -> posted("tag2403") != null);
        assertEquals("Bestsellers", String.valueOf(posted("tag2403").extras.getCharSequence(Notification.EXTRA_TITLE)));
    }

    /** A push on a channel the app creates is shown: the channel is not made blocked (importance none). */
    @Test
    public void pushChannelIsNotBlocked() {
        deliver(push("2406", "New Earrings", "Shop the new earrings", "symelix://shop/notificationcenter"));
        Await.until(() -> posted("tag2406") != null);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(manager.getNotificationChannel(posted("tag2406").getChannelId()).getImportance() != NotificationManager.IMPORTANCE_NONE);
    }

    /** A carousel whose products carry no titles of their own is posted; tapping its product opens the push's link. */
    @Test
    public void carouselWithoutItemTitlesPostsAndItsProductOpensTheLink() {
        deliver(carousel("2407", "", ""));
        Await.until(() -> posted("tag2407") != null);
        Context app = RuntimeEnvironment.getApplication();
        View big = posted("tag2407").bigContentView.apply(app, null);
        big.findViewById(com.symelix.android.R.id.imagenotimiddle).performClick();
        Intent tap = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(GcmActivityShower.class.getName(), tap.getComponent().getClassName());
        Activity shower = Robolectric.buildActivity(GcmActivityShower.class, tap).setup().get();
        Intent opened = shadowOf(shower).getNextStartedActivity();
        assertEquals("notificationcenter", opened.getData().getLastPathSegment());
    }

    @Test
    public void timerPushCountsDown() {
        Bundle data = push("2404", "Sale", "Our sale ends soon", "symelix://shop/notificationcenter");
        String ends = String.valueOf(System.currentTimeMillis() + 3_600_000L);
        data.putString("__trace_id", "2404");
        data.putString("timer_ttl", ends);
        data.putString("timer_title", "Sale ends in " + ends);
        data.putString("progress_bar", "false");
        deliver(data);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TimerNotificationService.class.getName(), start.getComponent().getClassName());
        TimerNotificationService service = Robolectric.buildService(TimerNotificationService.class, start).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        String title = String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE));
        // The first notification reads the hour left, not 00:00:00.
        assertTrue(title, title.startsWith("Sale ends in 00:59:") && !title.contains(ends));
    }

    /** A strip in-app message whose payload lacks its title: showing it throws nothing (the strip was never added). */
    @Test
    public void stripMessageMissingItsTitleIsDroppedQuietly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle strip = new Bundle();
        strip.putString("trig_id", "trig2408");
        strip.putString("mobile_notif", "{\"nst\":\"1\"}");
        new com.nordalia.targetact.client.InAppNotifier().showStripNotification(activity, strip);
    }

    /** A rich push's action sent to its receiver: the receiver holds the broadcast open (goAsync) while it re-posts the push. */
    @Test
    public void richPushActionKeepsItsBroadcastUntilHandled() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.nordalia.targetact.client.RichPushActionReceiver receiver = new com.nordalia.targetact.client.RichPushActionReceiver();
        app.registerReceiver(receiver, new android.content.IntentFilter("rich.action"), Context.RECEIVER_NOT_EXPORTED);
        app.sendBroadcast(new Intent("rich.action").putExtras(push("2409", "New Bangles", "Shop the new bangles", "symelix://shop/notificationcenter")));
        Await.until(() -> posted("tag2409") != null);
        assertTrue(shadowOf(receiver).wentAsync());
    }

    /** A timer push whose action_buttons is not a JSON array still counts down, without those buttons. */
    @Test
    public void timerPushWithBrokenButtonsStillShows() {
        Bundle data = push("2410", "Sale", "Our sale ends soon", "symelix://shop/notificationcenter");
        data.putString("__trace_id", "2410");
        data.putString("timer_ttl", String.valueOf(System.currentTimeMillis() + 3_600_000L));
        data.putString("timer_title", "Sale ends soon");
        data.putString("progress_bar", "false");
        data.putString("action_buttons", "{not an array");
        deliver(data);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        TimerNotificationService service = Robolectric.buildService(TimerNotificationService.class, start).create().startCommand(0, 1).get();
        assertEquals("Sale ends soon", String.valueOf(shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE)));
    }

    /**
     * AA4: the engagement SDK (an outside host) hands the splash its custom action, a rule that takes the "New Rings"
     * offer out of the notification centre; the centre then shows the other notifications without it.
     */
    @Test
    public void sdkCustomActionRemovesANotificationFromTheCentre() {
        android.content.Intent launcher = new android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        com.symelix.android.activity.SplashActivity splash = Robolectric.buildActivity(com.symelix.android.activity.SplashActivity.class, launcher).setup().get();
        String rule = "{\"page\":\"notification\",\"type\":\"remove\",\"notification_type\":\"offer\",\"banner_image\":\"banner-rings\"}";
        splash.onCustomAction(new com.google.gson.Gson().toJson(java.util.Map.of("name", "notification_rules", "ca_data", rule)));
        android.app.Activity centre = com.symelix.android.landings.LandingJobsTest.open("NotificationFragment");
        com.symelix.android.landings.LandingJobsTest.waitForText(centre, "Your notifications");
        com.symelix.android.landings.LandingJobsTest.settle();
        assertNotNull(com.symelix.android.landings.LandingJobsTest.text(centre, "Everyday Earrings"));
        assertNull(com.symelix.android.landings.LandingJobsTest.text(centre, "New Rings"));
    }

    /**
     * The push relay's settings (the manifest's meta-data of a build that uses the relay; this app ships none), its
     * server pointed at the stand-in; WorkManager, which a device starts with the app, is started by the host here.
     */
    private static void relaySettings(String key) {
        Context app = RuntimeEnvironment.getApplication();
        android.content.pm.ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) info.metaData = new Bundle();
        info.metaData.putString("PUSHAMPLIFY_SERVER", System.getProperty("symelix.mobileApiUrl") + "pushamplify/");
        info.metaData.putString("PUSHAMPLIFY_APIKEY", key);
        info.metaData.putString("PUSHAMPLIFY_HANDLER", com.nordalia.targetact.client.pushamplify.PAPushHandler.class.getName());
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
    }

    /** The SDK registers the device for the relay (once its own servers, an outside host, know it); then the poll's alarm goes off. */
    private static String relayPoll() {
        Context app = RuntimeEnvironment.getApplication();
        String device = com.nordalia.targetact.client.pushamplify.PushAmplifyClient.register(app);
        org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        return device;
    }

    /** AA5: the relay's fallback poll fetches the pushes the relay holds (the catalog's price drops) and posts them. */
    @Test
    public void pushRelayPollPostsThePushes() throws Exception {
        relaySettings(apistandin.Landings.PUSH_RELAY_KEY);
        String device = relayPoll();
        Await.until(() -> posted("pd-RG1001") != null);
        assertEquals("Twisted Gold Band", String.valueOf(posted("pd-RG1001").extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertTrue(String.valueOf(posted("pd-RG1001").extras.getCharSequence(Notification.EXTRA_TEXT)).startsWith("Now "));
        assertEquals(1, apistandin.Landings.relayPolls(apistandin.ApiStandIn.shared(), device));
    }

    /** AA5's check: a poll the relay refuses (a key it does not know) posts nothing. */
    @Test
    public void pushRelayRefusingTheKeyPostsNothing() throws Exception {
        relaySettings("not-the-relay-key");
        String device = relayPoll();
        apistandin.ApiStandIn relay = apistandin.ApiStandIn.shared();
        Await.until(() -> apistandin.Landings.relayPolls(relay, device) == 1);
        com.symelix.android.shell.Screen.idle();
        assertNull(posted("pd-RG1001"));
    }
}
