/*
 * Turns one incoming push Bundle into a system notification. handlePush accepts only bundles
 * flagged by __nordalia and picks one renderer from the payload keys: stop animation, carousel,
 * slider, GIF, banner, custom layout, timer service or plain text. Most renderers report a receive
 * event to TargetActClient, check the pushed visitor and unique ids, download images on the
 * calling thread, and wire RemoteViews and PendingIntents. They then post under tag __push_tag
 * with an id parsed from __run_id. Static state is shared by every instance: the notification
 * manager, per-trace bitmap cache, last GIF or banner bytes and the running banner animation. The
 * constructor must run first, because it reads dark mode and the dark-mode colors.
 */
package com.nordalia.targetact.client;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Handles all things related to push notification handling / parsing.
 */

public class PushNotificationHandler {


    /**
     * Used for resources, manifest metadata, PendingIntents and system services. It is stored
     * exactly as passed in, so its lifetime is the caller's.
     */
    private Context context;

    /**
     * Dark mode and the three dark-mode colors are read once here. The colors are static, so
     * constructing a new handler overwrites them for every existing instance, while darkMode stays
     * per instance.
     */
    public PushNotificationHandler(Context context) {
        this.context = context;
        // darkMode is fixed at construction. A night-mode change after this is not seen by this
        // handler, and applyBackground, applyBackgroundResource, applyBackgroundColor and
        // applyTextColor keep using the old value.
        darkMode = readDarkMode();
        darkNotifColor = readMetaValueOrNull("NORDALIA_DARK_MODE_RICH_NOTIF_COLOR");
        darkTitleColor = readMetaValueOrNull("NORDALIA_DARK_MODE_RICH_NOTIF_TITLE_TEXT_COLOR");
        darkSubtitleColor = readMetaValueOrNull("NORDALIA_DARK_MODE_RICH_NOTIF_SUBTITLE_TEXT_COLOR");
        // getNotificationManager returns the static manager when it is already set, so this
        // assignment only fetches the system service the first time any handler is built.
        PushNotificationHandler.notificationManager =  getNotificationManager(this.context);
    }

    /**
     * True only when the configuration reports UI_MODE_NIGHT_YES. Undefined or no night mode both
     * give false.
     */
    private boolean darkMode;
    /**
     * Holds the builder of the last notification this instance built. AnimatedBannerTask and
     * GifAnimationTask rebuild each frame from this field, so a later render by the same handler
     * changes what a running animation posts.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Background color from manifest metadata, used in dark mode. It is null when the key is
     * missing or blank, and then the pushed color or the text-color argument is used instead.
     */
    private static String darkNotifColor;
    /**
     * Dark-mode title text color from metadata. When null, applyTextColor falls back to "#ffffff".
     */
    private static String darkTitleColor;
    /**
     * Dark-mode subtitle text color from metadata. When null, applyTextColor falls back to
     * "#D3D3D3".
     */
    private static String darkSubtitleColor;
    /**
     * Shared manager used to post, cancel and query channels. The animation tasks use it from
     * their worker threads.
     */
    private static NotificationManager notificationManager;

    /**
     * Downloaded carousel and slider images, kept in memory per trace id so that switching images
     * does not load them again.
     */

    private static Map<String, Bitmap[]> bitmapCache = new HashMap<String, Bitmap[]>();
    /**
     * The carousel images loaded by the latest full carousel render. The same array object is
     * stored in bitmapCache under the trace id, or its scaled copy is when the total size is too
     * big.
     */
    private static Bitmap[] carouselBitmaps;
    /**
     * The slider counterpart of carouselBitmaps, filled and cached in the same way.
     */
    private static Bitmap[] sliderBitmaps;
    /**
     * URL of the bytes in lastImageBytes. Both are set together only after a download completes,
     * so they always describe the same image.
     */
    private static String lastImageUrl = null;
    /**
     * Raw bytes of the last GIF or banner image, shared by showGifNotification and
     * showBannerNotification. A new download happens only when no bytes are cached, or when the
     * cached URL differs from the pushed one.
     */
    private static byte[] lastImageBytes = null;

    /**
     * Task animating the current animated banner notification.
     */
    private static PushNotificationHandler.AnimatedBannerTask animationTask = null;

    /**
     * Removes the carousel / slider images cached for the given trace id.
     *
     * @param traceId trace id the images were cached under
     */
    public static void removeCachedBitmaps(String traceId) {
        // Map.remove on a trace id that was never cached does nothing, so calling this twice, or
        // for a trace that had no carousel, is harmless.
        if (bitmapCache != null) {
            bitmapCache.remove(traceId);
        }
    }

    /**
     * Copies a button's activity, action type, title and coupon data (if present) into the intent.
     *
     * @param buttonsObject A single action button
     * @return The same intent with the button info added.
     */

    protected static Intent putJsonExtras(org.json.JSONObject buttonsObject, Intent intent) throws JSONException {


        // has() guards the lookup because org.json getString throws JSONException instead of
        // returning null when the key is absent. couponCodeData is the one optional field.
        if (buttonsObject.has("couponCodeData") && buttonsObject.getString("couponCodeData") != null) {
            intent.putExtra("couponCodeData", buttonsObject.getString("couponCodeData"));

        }


                // activity, type and title are required. A missing one throws JSONException to the
                // caller, and each shown caller catches it around its whole button loop. Note the
                // "type" field is stored under the extra name "typeofaction".
                intent.putExtra("activity",
                        buttonsObject.getString("activity"));
                intent.putExtra("typeofaction",
                        buttonsObject.getString("type"));
                intent.putExtra("title",
                        buttonsObject.getString("title"));

        // Returns the very intent it was given. Callers pass the result to intent.putExtras, which
        // copies the intent's extras onto itself and leaves them unchanged.
        return intent;
    }

    /**
     * This is the entry point for one push bundle. Only bundles whose __nordalia equals "true" in
     * any case are rendered; all others are logged and ignored. Any exception thrown while
     * rendering, such as a bad color string, a non-numeric __run_id or a null where a string is
     * expected, is caught below and sent as a push error event instead of propagating.
     */
    public void handlePush(Bundle extras) {

        // Everything below runs inside this try. Any runtime failure in a renderer, such as a
        // NullPointerException from a missing field, ends here and becomes an error event instead
        // of crashing the receiver.
        try {

            // The check is case-insensitive, so "True" and "TRUE" are accepted. A missing
            // __nordalia key gives null and takes the ignore branch.
            if (extras.getString("__nordalia") != null && extras.getString("__nordalia").equalsIgnoreCase("true")) {
                // Renderers call Integer.parseInt on __run_id for the notification id, and they
                // compare it with "0" when building the event. A missing key therefore becomes
                // "0", which posts with id 0 and records "-" instead of a run id.
                if (!extras.containsKey("__run_id")) {
                    extras.putString("__run_id", "0");
                }

                // Every key and value is sent to the client's debug log, including the nested
                // payload fields.
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    TargetActClient.logDebug(context, "Bundle Debug", key + " = \"" + value + "\"");
                }


                // Any non-null value of __stopAnimation counts. Nothing is drawn; only the running
                // animated banner task is told to stop, and it removes its own notification.
                if (extras.getString("__stopAnimation") != null) {

                    cancelAnimation();

                } else if (extras.getString("carousel_type") != null && extras.getString("carousel_type").equals("carousel")) {

                    // carousel_type is compared with equals, so only the exact lower-case
                    // "carousel" matches. carouselInfo carries the JSON with images, texts and
                    // buttons.
                    showCarouselNotification(extras, extras.getString("trig_id"), extras.getString("carouselInfo"));

                } else if (extras.getString("carousel_type") != null && extras.getString("carousel_type").equals("slider")) {

                    // Same routing rule as the carousel, for the two-image slider layout that
                    // reuses the same carouselInfo JSON format.
                    showSliderNotification(extras, extras.getString("trig_id"), extras.getString("carouselInfo"));

                } else if (extras.getString("type") != null && extras.getString("type").equals("image") && extras.getString("image_type") != null && extras.getString("image_type").equals("gif")) {

                    // A GIF needs both type "image" and image_type "gif". Its title and message
                    // are read from the bundle inside showGifNotification, not passed here.
                    showGifNotification(extras, extras.getString("trig_id"), extras.getString("bigimg"),
                            extras.getString("activity"),
                            extras.getString("kvs"),
                            extras.getString("typeofaction")

                    );


                } else if (extras.getString("type") != null && extras.getString("type").equals("image") && extras.getString("image_type") != null && (extras.getString("image_type").equals("banner") || extras.getString("image_type").equals("animated_banner"))) {

                    // One branch serves static and animated banners. showBannerNotification reads
                    // image_type again to decide whether to start the frame animation.
                    showBannerNotification(extras, extras.getString("trig_id"), extras.getString("bigimg"),
                            extras.getString("activity"),
                            extras.getString("kvs"),
                            extras.getString("typeofaction")

                    );

                } else if (extras.containsKey("isCustom") && ((extras.get("isCustom") instanceof Integer && extras.getInt("isCustom") == 1) || ("true".equalsIgnoreCase(extras.getString("isCustom"))))) {
                    // isCustom may arrive as the Integer 1 or as the string "true" in any case.
                    // The instanceof test is needed because Bundle.getInt returns 0 for a value
                    // stored as a String. This path takes its icon color from custom_si_color,
                    // unlike the plain text path.
                    showCustomNotification(extras.getString("title"),
                            extras.getString("message"), extras.getString("bigimg"),
                            extras.getString("icon"),
                            extras.getString("sicon"),
                            extras.getString("custom_si_color"),
                            extras.getString("activity"),
                            extras.getString("kvs"),
                            extras.getString("trig_id"),
                            extras.getString("typeofaction"),
                            extras.getString("is_silent"),
                            extras.getString("__run_id"),
                            extras.getString("__push_tag"),
                            extras.getString("__trace_id"), extras
                    );

                } else if (extras.containsKey("timer_ttl") && extras.getString("timer_ttl") != null && !extras.getString("timer_ttl").equals("")) {

                    // Chosen when timer_ttl is non-empty. Nothing is posted here; the bundle is
                    // handed to a foreground service.
                    startTimerService(extras.getString("trig_id"),
                            extras.getString("is_silent"),
                            extras.getString("__run_id"),
                            extras.getString("__push_tag"),
                            extras.getString("__trace_id"),
                            extras
                    );
                } else {
                    // Fallback for every other flagged bundle, including image types that are
                    // neither gif, banner nor animated_banner. It uses si_color for the icon
                    // color.
                    showTextNotification(extras.getString("title"),
                            extras.getString("message"),
                            extras.getString("bigimg"),
                            extras.getString("icon"),
                            extras.getString("sicon"),
                            extras.getString("si_color"),
                            extras.getString("activity"),
                            extras.getString("kvs"),
                            extras.getString("trig_id"),
                            extras.getString("typeofaction"),
                            extras.getString("is_silent"),
                            extras.getString("__run_id"),
                            extras.getString("__push_tag"),
                            extras.getString("__trace_id"), extras
                    );

                }

            } else {
                // Bundles without the flag are only logged, so other push senders in the same app
                // are left alone.
                Log.i("NordaliaClient", "Not a nordalia push not handling it");

                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    TargetActClient.logDebug(context, "Bundle Debug", key + " = \"" + value + "\"");
                }


            }

        } catch (Exception e) {
            // A bundle without trig_id still gets reported, under the key "^push recved error -
            // ???".
            String trigId = extras.getString("trig_id");
            if (trigId == null) {
                trigId = "???";
            }
            // The error key embeds the trigger id, for example trig_id "42" gives "^push recved
            // error - 42".
            String pushErrTrigKey = "^push recved error - " + trigId;
            //-------start error log pushing----------
            reportPushError(extras, e, pushErrTrigKey);
            //-------end error log pushing
        }

    }

    /**
     * Renders the custom layout with separate expanded and collapsed RemoteViews. The order is:
     * build the event JSON, initialize the client, leave early for silent pushes, report receipt,
     * check the visitor and download the big image. Only then are views, up to three buttons and
     * colors set and the notification posted. Failures to download abort after an error event; a
     * failure in button JSON is only printed and the notification is still posted.
     */
    private void showCustomNotification(String title, String message, String bigImg, String icon, String sicon, String customSiColor, String strActivity, String kvs, String trigId, String typeofaction, String isSilentPush, String runId, String pushTag, String traceId, Bundle extras) {


        Bitmap bitImg = null;
        org.json.JSONObject eventJson = new org.json.JSONObject();
        // Re-reads the static manager. getNotificationManager returns the cached instance, so this
        // only matters if it was never set.
        notificationManager = getNotificationManager(context);

        try {
            eventJson.put("trace_id", traceId);
            eventJson.put("device", getDeviceType(extras));
            eventJson.put("device_make", Build.MANUFACTURER);
            eventJson.put("device_model", Build.MODEL);
            // Adds blocked "true" when the push's channel exists with importance NONE, or below
            // API 26 when the app's notifications are off. A channel that does not exist yet
            // counts as enabled.
            if (!isChannelEnabled(context, getChannelId(extras))) {
                eventJson.put("blocked", "true");
            }
            // runId comes from the bundle after handlePush defaulted it. A key present with a null
            // value would throw here, and handlePush reports it.
            if (!runId.equals("0")) {
                eventJson.put("run_id", runId);
            } else {
                // A run id of "0" means none was pushed, and a "-" key with value "-" is written
                // in place of run_id.
                eventJson.put("-", "-");
            }
        } catch (JSONException e) {
            TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
        }
        // The client is initialized lazily so an event can be sent from a cold start. If the
        // company id is missing, the error is logged and the method goes on calling the client
        // anyway.
        if (!TargetActClient.getInstance().isInitialized()) {
            try {

                TargetActClient.getInstance().init(context, false);

            } catch (CompanyIdNotInManifestException e) {
                TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
            }
        }

        // Only the exact strings "true" and "1" mark a silent push. The receive event is still
        // sent, with __is_silent true, and nothing is shown.
        if (isSilentPush != null && (isSilentPush.equals("true") || isSilentPush.equals("1"))) {
            Log.i("NordaliaClient", "Push notif is silent, returning");
            try {
                eventJson.put("__is_silent", true);
                TargetActClient.getInstance().pushEventJson("^push recved - " + trigId, eventJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        // The receive event goes out before the visitor check. A mismatched push therefore records
        // both a receive event and, from the same JSON with "error" added, an error event.
        TargetActClient.getInstance().pushEventJson("^push recved - " + trigId, eventJson);

        if (!isVisitorMatching(context,extras)){
            try {

                eventJson.put("error", "Visitor Id or Unique Id is not matching");

            } catch (JSONException e1) {

                TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e1.getMessage(), e1);
            }

            TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);

            return;

        }


        // The literal string "null" is treated like an empty URL, since payload builders may
        // serialize a missing value that way.
        if (bigImg != null && (!bigImg.equals("")) && (!bigImg.equals("null"))) {
            try {
                // The download is synchronous on the calling thread. If decodeStream gets data
                // that is not an image it returns null, nothing aborts, and the big image view is
                // simply hidden later.
                URL url = new URL(bigImg);
                InputStream input = url.openStream();
                bitImg = BitmapFactory.decodeStream(input);
                input.close();
            } catch (MalformedURLException e) {
                TargetActClient.logError(context, "NordaliaClient", "Unable to open URL, MalformedURL", e);

                try {
                    eventJson.put("error", "MalformedURL");

                } catch (JSONException e1) {
                    TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e1.getMessage(), e1);


                }

                TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);
                // A bad URL aborts the whole notification, not just the image, after the error
                // event is sent.
                return;
            } catch (IOException e) {
                TargetActClient.logError(context, "NordaliaClient", "Unable to load URL, IOException", e);
                try {

                    eventJson.put("error", "IOException");

                } catch (JSONException e1) {
                    TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e1.getMessage(), e1);


                }
                TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);
                // A network or read failure also aborts the notification after reporting
                // "IOException".
                return;
            }
        }


        // Two inflations of the custom layout: the expanded one holds buttons and the big image,
        // the collapsed one holds only icon, texts and info line.
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), LayoutResources.custom_normal_notification);
        RemoteViews collapsedView = new RemoteViews(context.getPackageName(), LayoutResources.custom_normal_notification_collapsed);


        // Tapping the body opens GcmActivityShower with isCustom "true" and the whole bundle in
        // __push_body, so the target can read any field of the push.
        Intent intentContainer = new Intent(context, GcmActivityShower.class);
        intentContainer.putExtra("activity", strActivity);
        intentContainer.putExtra("__run_id", runId);
        intentContainer.putExtra("__trace_id", traceId);
        intentContainer.putExtra("__push_tag", pushTag);
        intentContainer.putExtra("kvs", kvs);
        intentContainer.putExtra("trig_id", trigId);
        intentContainer.putExtra("typeofaction", typeofaction);
        intentContainer.putExtra("isCustom", "true");
        intentContainer.putExtra("__push_body", extras);

        // Only the low 32 bits of the clock are kept, so the value may be negative. The offsets
        // below keep this notification's request codes apart, for example 1000 gives body 1444 and
        // buttons 1666, 1667 and 1668.
        int uniqueNumber = (int) System.currentTimeMillis();

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code. That is why each intent here gets its own code.
        PendingIntent piContainer = PendingIntent.getActivity(context, (uniqueNumber + 444), intentContainer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Both names fall back through metadata defaults to the platform info icon, so these ids
        // are never 0.
        int notificationIcon = getNotificationIconRes(icon);
        int notificationSmallIcon = getSmallIconRes(sicon);
        String contentInfo = extras.getString("subtext");

        // --- App name shown in the notification info line
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // When labelRes is 0 the label is a literal string and no bullet suffix is appended. A
        // resource label gets two spaces and a bullet, for example "Shop  • ".
        String appName = null;
        int stringId = applicationInfo.labelRes;
        if (stringId == 0) {
            appName = applicationInfo.nonLocalizedLabel.toString();
        } else {
            String applicationLabel = context.getString(stringId);
            appName = applicationLabel + "  \u2022 ";
        }


        String contentTitle = title;
        String contentText = message;
        Spanned titleHtml = null, messageHtml = null, subTextHtml = null;
        // The SDK level decides which parts of the layout the app draws itself, the top row and
        // info line, and which the system draws.
        int version = Build.VERSION.SDK_INT;

        // A non-empty title_html replaces the plain title in both views and in the builder. The
        // same rule holds for message_html below.
        if (extras.containsKey("title_html") && extras.getString("title_html") != null && !extras.getString("title_html").equalsIgnoreCase("")) {
            titleHtml = Html.fromHtml(extras.getString("title_html"), Html.FROM_HTML_MODE_LEGACY);
        }

        if (extras.containsKey("message_html") && extras.getString("message_html") != null && !extras.getString("message_html").equalsIgnoreCase("")) {
            messageHtml = Html.fromHtml(extras.getString("message_html"), Html.FROM_HTML_MODE_LEGACY);
        }

        if (extras.containsKey("subtext_html") && extras.getString("subtext_html") != null && !extras.getString("subtext_html").equalsIgnoreCase("")) {
            // Below API 33 the info line shows app name, HTML subtext and " • now" drawn by the
            // app. From API 33 only the HTML subtext is used.
            if (version < 33) {
                subTextHtml = Html.fromHtml(appName + extras.getString("subtext_html") + " \u2022 now", Html.FROM_HTML_MODE_LEGACY);
            } else {
                subTextHtml = Html.fromHtml(extras.getString("subtext_html"), Html.FROM_HTML_MODE_LEGACY);

            }
        }


        // Adding support for notification custom icon color, in case it is null or empty set a default color
        if (customSiColor == null || customSiColor.isEmpty()) {
            // The metadata value wins over the built-in "#EF0707", which is used only when the app
            // sets no default.
            customSiColor = getMetaOrDefault(context, "NORDALIA_DEFAULT_SMALL_ICON_COLOR", "#EF0707");
        } else {
            // A value such as "00FF00" becomes "#00FF00" so Color.parseColor accepts it. A value
            // that already starts with "#" is used without trimming.
            if (!customSiColor.startsWith("#")) {
                customSiColor = "#" + customSiColor.trim();
            }
        }

        // All buttons start hidden. INVISIBLE on the single buttons keeps their space, so a row
        // with fewer buttons keeps its positions; GONE on the container removes the row.
        expandedView.setViewVisibility(ViewIds.custom_action_layout, View.GONE);
        expandedView.setViewVisibility(ViewIds.custom_action_one, View.INVISIBLE);
        expandedView.setViewVisibility(ViewIds.custom_action_two, View.INVISIBLE);
        expandedView.setViewVisibility(ViewIds.custom_action_three, View.INVISIBLE);

        // From API 32 the app's own top row is hidden. Up to API 31 the info line gets the app
        // name and "now", for example "Shop  • Sale • now", or "Shop  • now" without subtext.
        if (version > 31) {
            expandedView.setViewVisibility(ViewIds.ll_top, View.GONE);
            collapsedView.setViewVisibility(ViewIds.ll_top, View.GONE);
        } else {
            contentInfo = appName + (contentInfo != null ? contentInfo + " \u2022 now" : "now");

        }
        //----- PARSING THE ACTION BUTTONS IF PRESENT ------
        try {
            // action_buttons is a JSON array in string form. An empty string is skipped here
            // rather than parsed, because parsing it would throw.
            if (extras.containsKey("action_buttons") && extras.getString("action_buttons") != null && !extras.getString("action_buttons").equalsIgnoreCase("")) {

                String buttons = extras.getString("action_buttons");

                org.json.JSONArray myActionList = new org.json.JSONArray(buttons);


                // The container appears for any non-empty list. Only one to three buttons have a
                // visibility case of their own.
                if (myActionList.length() > 0) {
                    expandedView.setViewVisibility(ViewIds.custom_action_layout, View.VISIBLE);

                    // bottom_space gives padding when no buttons show and is removed once the
                    // button row takes its place.
                    expandedView.setViewVisibility(ViewIds.bottom_space, View.GONE);


                    if (myActionList.length() == 1) {
                        expandedView.setViewVisibility(ViewIds.custom_action_one, View.VISIBLE);

                    } else if (myActionList.length() == 2) {
                        expandedView.setViewVisibility(ViewIds.custom_action_one, View.VISIBLE);
                        expandedView.setViewVisibility(ViewIds.custom_action_two, View.VISIBLE);
                    } else if (myActionList.length() == 3) {
                        expandedView.setViewVisibility(ViewIds.custom_action_one, View.VISIBLE);
                        expandedView.setViewVisibility(ViewIds.custom_action_two, View.VISIBLE);
                        expandedView.setViewVisibility(ViewIds.custom_action_three, View.VISIBLE);
                    }

                    // Row myActionList.length() - 1 is used and t runs from 0 below it, so the zero fillers are
                    // never read. Rows exist for one to three buttons only.
                    int[][] resID = {{ViewIds.custom_action_one, 0, 0},
                            {ViewIds.custom_action_one, ViewIds.custom_action_two, 0},
                            {ViewIds.custom_action_one, ViewIds.custom_action_two, ViewIds.custom_action_three}};


                    for (int t = 0; t < myActionList.length(); t++) {


                        // Each button has it's own Intent
                        org.json.JSONObject myButton = myActionList.getJSONObject(t);

                        // Each button gets its own intent, filled from the button JSON and then
                        // with the push ids.
                        Intent intent = new Intent(context, GcmActivityShower.class);

                        intent.putExtras(putJsonExtras(myButton, intent));

                        // The title is read back from the intent because putJsonExtras stored it
                        // there.
                        String strTitle = intent.getStringExtra("title");

                        // Each button opens GcmActivityShower with redirect_activity_shower "true"
                        // and __nordalia "false", plus the full original bundle in __push_body so
                        // the target still has every push field.
                        intent.putExtra("__run_id", runId);
                        intent.putExtra("__trace_id", traceId);
                        intent.putExtra("__push_tag", pushTag);
                        intent.putExtra("trig_id", trigId);
                        intent.putExtra("redirect_activity_shower", "true");
                        intent.putExtra("__nordalia", "false");
                        intent.putExtra("__push_body", extras);
                        intent.putExtra("custom_rich_ringtone", false);


                        // Request codes uniqueNumber+666+t keep the three buttons apart from each
                        // other and from the body code +444.
                        PendingIntent pIntent = PendingIntent.getActivity(context, (uniqueNumber + t + 666), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


                        // Button text uses the same resolved color as the small icon tint.
                        expandedView.setInt(resID[myActionList.length() - 1][t], "setTextColor", Color.parseColor(customSiColor));
                        expandedView.setTextViewText(resID[myActionList.length() - 1][t], strTitle);

                        expandedView.setOnClickPendingIntent(resID[myActionList.length() - 1][t], pIntent);


                    }

                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The small icon is drawn as a bitmap and tinted with setColorFilter, because a
        // RemoteViews image view has no notification accent color of its own.
        expandedView.setImageViewBitmap(ViewIds.img_custom_small_icon, BitmapFactory.decodeResource(context.getResources(), notificationSmallIcon));
        collapsedView.setImageViewBitmap(ViewIds.img_custom_small_icon, BitmapFactory.decodeResource(context.getResources(), notificationSmallIcon));
        expandedView.setInt(ViewIds.img_custom_small_icon, "setColorFilter", Color.parseColor(customSiColor));
        collapsedView.setInt(ViewIds.img_custom_small_icon, "setColorFilter", Color.parseColor(customSiColor));

        // The large icon is the resolved app icon from "icon", or from its fallbacks.
        expandedView.setImageViewBitmap(ViewIds.image_icon_app, BitmapFactory.decodeResource(context.getResources(), notificationIcon));
        collapsedView.setImageViewBitmap(ViewIds.image_icon_app, BitmapFactory.decodeResource(context.getResources(), notificationIcon));


        // Both views show the same title and message, so collapsing does not change the text.
        expandedView.setTextViewText(ViewIds.notif_title, titleHtml != null ? titleHtml : contentTitle);
        collapsedView.setTextViewText(ViewIds.notif_title, titleHtml != null ? titleHtml : contentTitle);

        expandedView.setTextViewText(ViewIds.notif_message, messageHtml != null ? messageHtml : contentText);
        collapsedView.setTextViewText(ViewIds.notif_message, messageHtml != null ? messageHtml : contentText);

        // textColor and msgColor are required. A missing or malformed value makes Color.parseColor
        // throw, which handlePush turns into a push error event, and nothing is posted.
        expandedView.setInt(ViewIds.notif_title, "setTextColor", Color.parseColor(extras.getString("textColor")));
        expandedView.setInt(ViewIds.notif_message, "setTextColor", Color.parseColor(extras.getString("msgColor")));
        collapsedView.setInt(ViewIds.notif_title, "setTextColor", Color.parseColor(extras.getString("textColor")));
        collapsedView.setInt(ViewIds.notif_message, "setTextColor", Color.parseColor(extras.getString("msgColor")));
        // stripBgColor is the background unless dark mode is on and a dark notification color is
        // configured in metadata.
        applyBackgroundColor(expandedView, ViewIds.custom_normal_parent_layout, extras.getString("stripBgColor"));
        applyBackgroundColor(collapsedView, ViewIds.custom_normal_parent_layout_collapsed, extras.getString("stripBgColor"));


        // The HTML subtext wins. Otherwise contentInfo is used, which up to API 31 already
        // includes the app name.
        expandedView.setTextViewText(ViewIds.tv_notif_info, subTextHtml != null ? subTextHtml : contentInfo);
        collapsedView.setTextViewText(ViewIds.tv_notif_info, subTextHtml != null ? subTextHtml : (CharSequence) contentInfo);


        // The big image row is removed when there is no image, so the expanded view does not keep
        // an empty slot.
        if (bitImg != null) {
            expandedView.setViewVisibility(ViewIds.image_custom_big_image, View.VISIBLE);
            expandedView.setImageViewBitmap(ViewIds.image_custom_big_image, bitImg);
        } else {
            expandedView.setViewVisibility(ViewIds.image_custom_big_image, View.GONE);
        }

        // Both the expanded and the collapsed roots open the same body PendingIntent.
        expandedView.setOnClickPendingIntent(ViewIds.custom_normal_parent_layout, piContainer);
        collapsedView.setOnClickPendingIntent(ViewIds.custom_normal_parent_layout_collapsed, piContainer);
        // Below API 26 there are no channels. Sound goes on the builder, and the custom views are
        // attached to the built Notification fields directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            notificationBuilder = new NotificationCompat.Builder(context)
                    .setContentTitle(titleHtml != null ? titleHtml : contentTitle)
                    .setContentText(messageHtml != null ? messageHtml : contentText)
                    .setSmallIcon(notificationSmallIcon)
                    .setSound(getSoundUri(extras))
                    .setColorized(true)
                    .setColor(Color.parseColor(customSiColor))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            notificationIcon));

            // Below API 26 contentInfo has already gone through the app-name prefix above, since
            // that prefix applies up to API 31.
            if (contentInfo != null && !contentInfo.equalsIgnoreCase("")) {
                notificationBuilder.setSubText((subTextHtml != null) ? subTextHtml : contentInfo);
            }
            Notification notification = notificationBuilder.build();
            // bigContentView is set on the built notification because the legacy builder here gets
            // no custom big view.
            notification.bigContentView = expandedView;

            if (Build.VERSION.SDK_INT < 32)
                notification.contentView = collapsedView;

            // Posting with the same tag and id replaces an earlier notification of that push.
            notificationManager.notify(pushTag, Integer.parseInt(runId), notification);


        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // With the ringtone enabled, the channel comes from getChannelId, so channel_info or
            // ctone in the bundle pick it.
            String channelId = createChannel(extras, getSoundUri(extras), true);

            notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(titleHtml != null ? titleHtml : contentTitle)
                    .setContentText(messageHtml != null ? messageHtml : contentText)
                    .setSmallIcon(notificationSmallIcon)
                    .setColorized(true)
                    .setColor(Color.parseColor(customSiColor))
                    .setCustomBigContentView(expandedView)
                    .setChannelId(channelId);
            // The custom collapsed view is used only below API 33. From API 33 the system draws
            // the collapsed form from title and text.
            if (version < 33)
                notificationBuilder.setCustomContentView(collapsedView);

            // Same subtext rule as below API 26, applied to the channel-based builder.
            if (contentInfo != null && !contentInfo.equalsIgnoreCase("")) {
                notificationBuilder.setSubText((subTextHtml != null) ? subTextHtml : contentInfo);
            }

            Notification notification = notificationBuilder.build();
            notificationManager.notify(pushTag, Integer.parseInt(runId), notification);

        }
    }

    /**
     * Shows a GIF notification whose still first frame carries a play icon. On the first call (no
     * play_gif) it reports receipt, downloads the bytes once into lastImageBytes and posts the
     * still. Tapping the image sends a broadcast with this push's fields plus play_gif "1". A call
     * whose bundle has play_gif reposts and then plays the frames once through GifAnimationTask.
     */
    private void showGifNotification(Bundle extras, String trigId, String bigImg,
                                     String strActivity,
                                     String kvs, String typeofaction



    ) {

        org.json.JSONObject eventJson = new org.json.JSONObject();
        String runId = extras.getString("__run_id");
        String traceId = extras.getString("__trace_id");
        String pushTag = extras.getString("__push_tag");
        notificationManager = getNotificationManager(context);
        // Only the first display reports receipt. Replays carry play_gif and skip the event, so
        // one push is counted once.
        if (extras.getString("play_gif") == null) {
            try {
                eventJson.put("trace_id", traceId);
                eventJson.put("device", getDeviceType(extras));
                eventJson.put("device_make", Build.MANUFACTURER);
                eventJson.put("device_model", Build.MODEL);
                if (!isChannelEnabled(context, getChannelId(extras))) {
                    eventJson.put("blocked", "true");
                }
                // A null __run_id would throw here, and handlePush catches it.
                if (!runId.equals("0")) {
                    eventJson.put("run_id", runId);
                } else {
                    eventJson.put("-", "-");
                }
            } catch (JSONException e) {
            }
            // If the client cannot be initialized here, no receive event is sent, and the failure
            // is not logged.
            if (!TargetActClient.getInstance().isInitialized()) {
                try {
                    TargetActClient.getInstance().init(context, false);
                    TargetActClient.getInstance().pushEventJson("^push recved - " + trigId, eventJson);
                } catch (CompanyIdNotInManifestException e) {
                }
            } else {


                TargetActClient.getInstance().pushEventJson("^push recved - " + trigId, eventJson);
            }
            // GifAnimationTask stops at the next frame whenever the client's flagged is true.
            // Clearing it on first display lets a later playback run.
            TargetActClient.getInstance().flagged = false;
        }
        // Unlike the event, the visitor check runs on replays too, so a replay for a mismatched
        // visitor is refused.
        if (!isVisitorMatching(context, extras)) {
            try {

                eventJson.put("error", "Visitor Id or Unique Id is not matching");

            } catch (JSONException e1) {

            }
            TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);
            return;

        }


        // Reuse the last downloaded image unless a different URL is pushed
        if (lastImageBytes == null || (lastImageUrl != null && !lastImageUrl.equals(bigImg))) {
            // Whenever a download would be needed, a missing or empty URL ends the method without
            // an error event. This includes the case where a different URL's bytes are cached.
            if (bigImg == null || bigImg.equals("")) {
                return;
            }
            try {
                // The whole image is kept in memory as bytes, since GifDecoder reads from a byte
                // array. Banner pushes use the same cache.
                URL url = new URL(bigImg);
                InputStream input = url.openStream();
                // The URL is recorded only after the bytes are read in full, so a failed read
                // leaves the previous pair unchanged.
                lastImageBytes = readStreamBytes(input);
                lastImageUrl = bigImg;
                input.close();


            } catch (MalformedURLException e) {
                TargetActClient.logError(context, "NordaliaClient", "Unable to open URL, MalformedURL", e);
                try {
                    eventJson.put("error", "MalformedURL");
                } catch (JSONException e1) {
                }
                TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);
                return;
            } catch (IOException e) {
                TargetActClient.logError(context, "NordaliaClient", "Unable to load URL, IOException", e);
                try {
                    eventJson.put("error", "IOException");
                } catch (JSONException e1) {
                }
                TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);
                return;
            }
        }


        String icon = extras.getString("icon");
        String sicon = extras.getString("sicon");
        String siColor = extras.getString("si_color");
        // Defaults to true. Every replay intent built here sets false, so replays go to the rich
        // channel with no sound instead of replaying the tone.
        boolean enableCustomRingtone = extras.getBoolean("custom_rich_ringtone", true);
        if (siColor == null || siColor.isEmpty()) {
            siColor = getMetaOrDefault(context, "NORDALIA_DEFAULT_SMALL_ICON_COLOR", "#EF0707");
        } else {
            if (!siColor.startsWith("#")) {
                siColor = "#" + siColor.trim();
            }
        }




        String strTitle = extras.getString("title");
        // The GIF message is read from "text", not "message", and replays carry it under the same
        // key.
        String strMessage = extras.getString("text");


        int notificationIcon = getNotificationIconRes(icon);
        int notificationSmallIcon = getSmallIconRes(sicon);


        int version = Build.VERSION.SDK_INT;

        Spanned titleHtml = null, messageHtml = null;
        if (extras.containsKey("title_html") && extras.getString("title_html") != null && !extras.getString("title_html").equalsIgnoreCase("")) {
            titleHtml = Html.fromHtml(extras.getString("title_html"), Html.FROM_HTML_MODE_LEGACY);
        }

        if (extras.containsKey("message_html") && extras.getString("message_html") != null && !extras.getString("message_html").equalsIgnoreCase("")) {
            messageHtml = Html.fromHtml(extras.getString("message_html"), Html.FROM_HTML_MODE_LEGACY);
        }

        // Below API 26 the sound is set on the builder, and it is null when the custom ringtone is
        // off.
        if (version < 26) {

            notificationBuilder = new NotificationCompat.Builder(context)
                    .setContentTitle(titleHtml != null ? titleHtml : strTitle)
                    .setContentText(messageHtml != null ? messageHtml : strMessage)
                    .setSmallIcon(notificationSmallIcon)
                    .setSound(enableCustomRingtone ? getSoundUri(extras) : null)
                    .setColor(Color.parseColor(siColor))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            notificationIcon));
        } else if (version >= 26) {
            // create android channel
            String channelId = createChannel(extras, getSoundUri(extras), enableCustomRingtone);

            notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(titleHtml != null ? titleHtml : strTitle)
                    .setContentText(messageHtml != null ? messageHtml : strMessage)
                    .setSmallIcon(notificationSmallIcon)
                    .setColor(Color.parseColor(siColor))
                    .setChannelId(channelId)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            notificationIcon));

        }
        // Layout with the GIF image, a play overlay, the open icon, texts and three optional
        // button containers.
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), LayoutResources.gifnotification);

        expandedView.setImageViewBitmap(ViewIds.imageopenicon,
                BitmapFactory.decodeResource(context.getResources(),
                        notificationIcon));
        expandedView.setTextViewText(ViewIds.imagetitle, (titleHtml != null) ? titleHtml : strTitle);
        expandedView.setTextViewText(ViewIds.imagesubtitle, messageHtml != null ? messageHtml : strMessage);

        // applyTextColor changes colors only in dark mode. Index 1 is a title color and index 2 a
        // subtitle color.
        applyTextColor(expandedView, ViewIds.imagetitle, 1, siColor);
        applyTextColor(expandedView, ViewIds.imagesubtitle, 2, siColor);


        // White background in light mode, black in dark mode.
        applyBackground(expandedView, ViewIds.gif_parent_layout, Color.parseColor("#FFFFFF"), Color.parseColor("#000000"));



        //----- PARSING THE ACTION BUTTONS IF PRESENT ------
        try {

            // The title bar and all three button containers start hidden, so only the container
            // for the actual count is shown.
            expandedView.setViewVisibility(ViewIds.titlebar, View.GONE);


            expandedView.setViewVisibility(ViewIds.image1button, View.GONE);


            expandedView.setViewVisibility(ViewIds.image2buttons, View.GONE);


            expandedView.setViewVisibility(ViewIds.image3buttons, View.GONE);


            // Only null is tested here. An empty string fails to parse, and the catch below then
            // returns without posting.
            if (extras.getString("action_buttons") != null) {

                String buttons = extras.getString("action_buttons");

                org.json.JSONArray myActionList = new org.json.JSONArray(buttons);


                if (myActionList.length() > 0) {
                    expandedView.setViewVisibility(ViewIds.titlebar, View.VISIBLE);

                    if (myActionList.length() == 1) {


                        // Each count has its own container, so exactly one of image1button,
                        // image2buttons and image3buttons becomes visible.
                        expandedView.setViewVisibility(ViewIds.image1button, View.VISIBLE);
                    } else if (myActionList.length() == 2) {

                        expandedView.setViewVisibility(ViewIds.image2buttons, View.VISIBLE);
                    } else if (myActionList.length() == 3) {

                        expandedView.setViewVisibility(ViewIds.image3buttons, View.VISIBLE);
                    }

                    // Each button count has its own container and ids. Row myActionList.length() - 1 is the id set
                    // for that count, and only that container was made visible above.
                    int[][] resID = {{ViewIds.button1_1, 0, 0},
                            {ViewIds.button2_1, ViewIds.button2_2, 0},
                            {ViewIds.button3_1, ViewIds.button3_2, ViewIds.button3_3}};


                    for (int t = 0; t < myActionList.length(); t++) {


                        // Each button has it's own Intent
                        org.json.JSONObject myButton = myActionList.getJSONObject(t);

                        Intent intent = new Intent(context, GcmActivityShower.class);

                        intent.putExtras(putJsonExtras(myButton, intent));

                        String strTitle1 = intent.getStringExtra("title");

                        intent.putExtra("__run_id", runId);
                        intent.putExtra("__trace_id", traceId);
                        intent.putExtra("__push_tag", pushTag);
                        // A button's own kvs overrides the push-level kvs for that button.
                        intent.putExtra("kvs", myButton.has("kvs") ? myButton.getString("kvs") : kvs);
                        intent.putExtra("trig_id", trigId);
                        intent.putExtra("__push_body", extras);
                        // Button intents carry play_gif "1" as well.
                        intent.putExtra("play_gif", "1");
                        intent.putExtra("custom_rich_ringtone", false);

                        // The clock is read again for each button, so request code rand+t+66
                        // differs per button even if the milliseconds repeat.
                        int rand = (int) System.currentTimeMillis();

                        PendingIntent pIntent = PendingIntent.getActivity(context, (rand + t + 66), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


                        // The light-mode color is set first; applyTextColor then overrides it with
                        // the dark title color when dark mode is on.
                        expandedView.setInt(resID[myActionList.length() - 1][t], "setTextColor", Color.parseColor(siColor));
                        applyTextColor(expandedView, resID[myActionList.length() - 1][t], 1, siColor);
                        expandedView.setTextViewText(resID[myActionList.length() - 1][t], strTitle1);

                        expandedView.setOnClickPendingIntent(resID[myActionList.length() - 1][t], pIntent);


                    }

                }


            }

        } catch (JSONException e) {
            TargetActClient.logError(context, "JSONException:", "eror parsing", e);
            // A JSON error in the buttons drops the whole notification after logging, unlike the
            // custom layout, which still posts.
            return;
        }
        // The decoder parses the cached bytes, which on a replay are those downloaded on the first
        // display.
        GifDecoder gifDecoder = new GifDecoder();
        gifDecoder.read(lastImageBytes);

        // The broadcast carries everything needed to build this notification again, with play_gif
        // "1" and custom_rich_ringtone false. A later showGifNotification call built from these
        // extras skips the receive event and starts the animation.
        Intent inte = new Intent(context, RichPushActionReceiver.class);
        inte.putExtra("trig_id", trigId);
        inte.putExtra("type", "image");
        inte.putExtra("__run_id", runId);
        inte.putExtra("__trace_id", traceId);
        inte.putExtra("__push_tag", pushTag);
        inte.putExtra("__nordalia", "true");
        inte.putExtra("image_type", "gif");
        inte.putExtra("activity", strActivity);
        inte.putExtra("si_color", siColor);
        inte.putExtra("kvs", kvs);
        inte.putExtra("typeofaction", typeofaction);
        inte.putExtra("bigimg", bigImg);
        inte.putExtra("play_gif", "1");
        inte.putExtra("icon", icon);
        inte.putExtra("sicon", sicon);
        inte.putExtra("title", strTitle);
        inte.putExtra("text", strMessage);
        // Html.toHtml turns the parsed spans back into HTML text, so the formatting survives as a
        // string extra and is parsed again on replay.
        inte.putExtra("title_html", titleHtml != null ? Html.toHtml(titleHtml) : null);
        inte.putExtra("message_html", messageHtml != null ? Html.toHtml(messageHtml) : null);
        inte.putExtra("__push_body", extras);
        inte.putExtra("custom_rich_ringtone", false);
        // Buttons are passed along so the replayed notification shows the same buttons.
        if (extras.getString("action_buttons") != null) {
            inte.putExtra("action_buttons", extras.getString("action_buttons"));
        }
        int uniqueNumber3 = (int) System.currentTimeMillis();

        // Request code +77 keeps this broadcast apart from the body code +88 and the button codes.
        PendingIntent gifpi = PendingIntent.getBroadcast(context, (uniqueNumber3 + 77), inte, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        expandedView.setOnClickPendingIntent(ViewIds.imagegif, null);
        // RemoteViews applies its actions in order, so this later call decides the final click
        // handler of the GIF image.
        expandedView.setOnClickPendingIntent(ViewIds.imagegif, gifpi);

        // The body tap opens GcmActivityShower; like the buttons, it carries play_gif "1" and no
        // ringtone.
        Intent intentContainer = new Intent(context, GcmActivityShower.class);
        intentContainer.putExtra("activity", strActivity);
        intentContainer.putExtra("__run_id", runId);
        intentContainer.putExtra("__trace_id", traceId);
        intentContainer.putExtra("__push_tag", pushTag);
        intentContainer.putExtra("kvs", kvs);
        intentContainer.putExtra("trig_id", trigId);
        intentContainer.putExtra("play_gif", "1");
        intentContainer.putExtra("typeofaction", typeofaction);
        intentContainer.putExtra("__push_body", extras);


        intentContainer.putExtra("custom_rich_ringtone", false);


        int uniqueNumber4 = (int) System.currentTimeMillis();

        PendingIntent piContainer = PendingIntent.getActivity(context, (uniqueNumber4 + 88), intentContainer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // advance moves the decoder to the first frame, which then becomes the still image under
        // the play icon.
        gifDecoder.advance();

        expandedView.setImageViewBitmap(ViewIds.imagegif, gifDecoder.getNextFrame());
        expandedView.setImageViewResource(ViewIds.imagegifplay, R.drawable.ic_gif_play);
        notificationBuilder.setContentIntent(piContainer);
        Notification notification = notificationBuilder.build();
        // The GIF view is attached as bigContentView after build, so the collapsed form stays the
        // standard template.
        notification.bigContentView = expandedView;
        notificationManager.notify(pushTag, Integer.parseInt(runId), notification);


        // Animation runs only on a replay. execute() uses the serial AsyncTask executor, so GIF
        // playbacks queue one after another, while banner animations use the thread pool.
        if (extras.getString("play_gif") != null) {

            new PushNotificationHandler.GifAnimationTask(expandedView, gifDecoder, pushTag, runId).execute();

        }

    }

    /**
     * Shows two images side by side, the selected one and the next, with arrows that broadcast a
     * new selectedImage and imageSwitch "true". Images are downloaded on the first render and
     * cached per trace id, so arrow taps reuse them. Taps on images, titles, buttons and the body
     * open GcmActivityShower with the matching index. selectedImage is a decimal string index into
     * carouselInfo's data array, and a missing value means 0.
     */
    private void showSliderNotification(Bundle bundle, String triggerId, String carouselInfo) {
        org.json.JSONObject json = new org.json.JSONObject();
        String runId = bundle.getString("__run_id");
        String traceId = bundle.getString("__trace_id");
        String pushTag = bundle.getString("__push_tag");
        Spanned title_html = null, message_html = null;
        notificationManager = getNotificationManager(context);
        // Only the first render reports receipt. Arrow taps carry imageSwitch and skip the event.
        if (bundle.getString("imageSwitch") == null) {
            try {
                json.put("trace_id", traceId);
                json.put("device", getDeviceType(bundle));
                json.put("device_make", Build.MANUFACTURER);
                json.put("device_model", Build.MODEL);
                if (!isChannelEnabled(context, getChannelId(bundle))) {
                    json.put("blocked", "true");
                }
                if (!runId.equals("0")) {
                    json.put("run_id", runId);
                } else {
                    json.put("-", "-");
                }
            } catch (JSONException e1) {
                TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e1.getMessage(), e1);
            }

            if (!TargetActClient.getInstance().isInitialized()) {

                try {

                    TargetActClient.getInstance().init(context, false);

                    TargetActClient.getInstance().pushEventJson("^push recved - " + triggerId, json);

                } catch (CompanyIdNotInManifestException e) {
                    TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
                }
            } else {


                TargetActClient.getInstance().pushEventJson("^push recved - " + triggerId, json);
            }


        }

        // The visitor check runs on every render, arrow switches included.
        if (!isVisitorMatching(context, bundle)) {
            try {

                json.put("error", "Visitor Id or Unique Id is not matching");

            } catch (JSONException e1) {
                TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e1.getMessage(), e1);
            }

            TargetActClient.getInstance().pushEventJson("^push recved error - " + triggerId, json);

            return;

        }

        RemoteViews expandedView = new RemoteViews(context.getPackageName(), LayoutResources.slidernotification);
        String icon = null;
        String strTitle = null;
        String sicon;
        String strMessage = null;

        long when = System.currentTimeMillis();


        int uniqueNumber;
        String strActivity;
        org.json.JSONArray arr;
        int arrayLength;
        String selectedImage;
        String siColor;
        boolean enableCustomRingtone;
        String typeofaction = null;
        try {
            // carouselInfo must have activity, data and typeofaction. Each is read with getString
            // or getJSONArray, which throw when the key is missing, and the catch below then drops
            // the notification.
            final org.json.JSONObject parentJson = new org.json.JSONObject(carouselInfo);
            // The clock value cast to int is the base for every request code in this render.
            uniqueNumber = (int) when;
            strActivity = parentJson.getString("activity");
            arr = parentJson.getJSONArray("data");
            arrayLength = arr.length();

            enableCustomRingtone = bundle.getBoolean("custom_rich_ringtone", true);

            // selectedImage is parsed later with Integer.valueOf. A non-numeric value throws
            // NumberFormatException, which the JSON catch does not catch, so handlePush reports
            // it.
            selectedImage = bundle.getString("selectedImage");
            if (selectedImage == null)
                selectedImage = "0";

            typeofaction = parentJson.getString("typeofaction");

            try {
                // carouselInfo is parsed a second time for icon, sicon, title, si_color and msg.
                // Any of these missing ends the method here without posting.
                final org.json.JSONObject json1 = new org.json.JSONObject(carouselInfo);

                icon = json1.getString("icon");
                sicon = json1.getString("sicon");
                strTitle = json1.getString("title");
                // si_color lives inside carouselInfo here, and gets the same default and "#" rules
                // as the bundle value in the other renderers.
                if(json1.has("si_color")) {
                   siColor = json1.getString("si_color");
                   if (siColor == null || siColor.isEmpty()) {
                       siColor = getMetaOrDefault(context, "NORDALIA_DEFAULT_SMALL_ICON_COLOR", "#EF0707");
                   } else {
                       if (!siColor.startsWith("#")) {
                           siColor = "#" + siColor.trim();
                       }
                   }
                }else{
                       siColor = getMetaOrDefault(context, "NORDALIA_DEFAULT_SMALL_ICON_COLOR", "#EF0707");
                }
                strMessage = json1.getString("msg");

            } catch (JSONException e) {
                TargetActClient.logError(context, "JSONException:", "eror parsing", e);
                return;
            }

            // Backgrounds of the card, both item frames and the item area switch between light and
            // dark variants by darkMode.
            applyBackground(expandedView, ViewIds.slider_parent_layout, Color.parseColor("#FFFFFF"), Color.parseColor("#000000"));

            applyBackgroundResource(expandedView, ViewIds.carousal_left_item, R.drawable.white_rounded_corners, R.drawable.black_rounded_corners);
            applyBackgroundResource(expandedView, ViewIds.carousal_right_item, R.drawable.white_rounded_corners, R.drawable.black_rounded_corners);


            applyBackground(expandedView, ViewIds.carousal_item_background, Color.parseColor("#f0f0f0"), Color.parseColor("#1d1d1d"));

            if (parentJson.has("title_html") && parentJson.getString("title_html") != null && !parentJson.getString("title_html").equalsIgnoreCase("")) {
                title_html = Html.fromHtml(parentJson.getString("title_html"), Html.FROM_HTML_MODE_LEGACY);
            }

            if (parentJson.has("message_html") && parentJson.getString("message_html") != null && !parentJson.getString("message_html").equalsIgnoreCase("")) {
                message_html = Html.fromHtml(parentJson.getString("message_html"), Html.FROM_HTML_MODE_LEGACY);
            }

            // Images are downloaded on a first render, or when the cache has no usable entry for
            // this trace, for example after removeCachedBitmaps. An arrow tap with a cached trace
            // uses no network.
            if (bundle.getString("imageSwitch") == null || bitmapCache == null || bitmapCache.get(traceId) == null || bitmapCache.get(traceId)[0] == null) {

                sliderBitmaps = new Bitmap[arrayLength];
                // Running total of decoded bitmap bytes, compared with the 4,500,000-byte budget
                // after the loop.
                Long maxSizeAllowed = 0l;
                for (int i = 0; i < arrayLength; i++) {
                    String url = arr.getJSONObject(i).getString("url");
                    try {
                        // Each image is downloaded in turn. A failure for one image does not stop
                        // the others.
                        InputStream input = new URL(url).openStream();

                        sliderBitmaps[i] = BitmapFactory.decodeStream(input);
                        // An image that cannot be decoded is treated as a read failure, so it also
                        // gets the placeholder and an error event.
                        if (sliderBitmaps[i] == null) throw new IOException("Image could not be decoded");
                        maxSizeAllowed += sliderBitmaps[i].getByteCount();
                        input.close();
                    } catch (MalformedURLException e) {
                        TargetActClient.logError(context, "NordaliaClient", "Unable to open URL, MalformedURL", e);
                        new org.json.JSONObject();
                        try {
                            json.put("error", "MalformedURL");
                        } catch (JSONException jEx) {

                        }

                        TargetActClient.getInstance().pushEventJson("^push recved error - " + triggerId, json);

                        // A placeholder drawable keeps the array fully filled, so index lookups
                        // below never meet a missing slot. The error event is sent once per failed
                        // image.
                        sliderBitmaps[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.nordalia_close_black);
                    } catch (IOException e) {
                        TargetActClient.logError(context, "NordaliaClient", "Unable to load URL, IOException", e);
                        new org.json.JSONObject();
                        try {
                            json.put("error", "IOException");
                        } catch (JSONException jEx) {

                        }

                        TargetActClient.getInstance().pushEventJson("^push recved error - " + triggerId, json);

                        sliderBitmaps[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.nordalia_close_black);
                    }
                }

                // For example three images of 2,000,000 bytes total 6,000,000, which is over the
                // budget, so each gets a per-image budget of 1,500,000 in scaleBitmaps.
                if (maxSizeAllowed > 4500000) {
                    sliderBitmaps = scaleBitmaps(sliderBitmaps);
                }
                // Cached under the trace id, so later switches for the same push read from here.
                bitmapCache.put(traceId, sliderBitmaps);
            }

            // getJSONObject throws for an index outside the array, which ends up in the JSON catch
            // and leaves no notification.
            org.json.JSONObject banArray = arr.getJSONObject(Integer.valueOf(selectedImage));


            // The header title is title_html when present, otherwise the plain "title" field of
            // carouselInfo.
            expandedView.setTextViewText(ViewIds.imagetitleopen, title_html != null ? title_html : parentJson.getString("title"));

            applyTextColor(expandedView, ViewIds.imagetitleopen, 1, siColor);



            // title_open is an optional header subtitle. Without it the row is removed.
            if (parentJson.has("title_open")) {
                applyTextColor(expandedView, ViewIds.imagesubtitleopen, 2, siColor);
                expandedView.setViewVisibility(ViewIds.imagesubtitleopen, View.VISIBLE);
                expandedView.setTextViewText(ViewIds.imagesubtitleopen, parentJson.getString("title_open"));
            } else {
                expandedView.setViewVisibility(ViewIds.imagesubtitleopen, View.GONE);
            }

            // The image is read from the cache, not from sliderBitmaps, so switches that skipped
            // the download show the cached set.
            expandedView.setImageViewBitmap(ViewIds.imagenotimiddle1, bitmapCache.get(traceId)[Integer.valueOf(selectedImage)]);

            // Each item's title and subtitle are optional and are shown only when the key exists.
            if (banArray.has("title")) {
                applyTextColor(expandedView, ViewIds.imagetitle1, 1, siColor);
                expandedView.setViewVisibility(ViewIds.imagetitle1, View.VISIBLE);
                expandedView.setTextViewText(ViewIds.imagetitle1, banArray.getString("title"));

            } else {
                expandedView.setViewVisibility(ViewIds.imagetitle1, View.GONE);
            }

            if (banArray.has("subtitle")) {
                applyTextColor(expandedView, ViewIds.imagesubtitle1, 2, siColor);
                expandedView.setViewVisibility(ViewIds.imagesubtitle1, View.VISIBLE);
                expandedView.setTextViewText(ViewIds.imagesubtitle1, banArray.getString("subtitle"));
            } else {

                expandedView.setViewVisibility(ViewIds.imagesubtitle1, View.GONE);

            }

            // The second slot shows the following image and wraps around, for example with three
            // images and selection 2 it shows index 0.
            int next_index = (Integer.valueOf(selectedImage) + 1) % arrayLength;
            org.json.JSONObject banArray2 = arr.getJSONObject(next_index);

            expandedView.setImageViewBitmap(ViewIds.imagenotimiddle2, bitmapCache.get(traceId)[next_index]);

            if (banArray2.has("title")) {
                applyTextColor(expandedView, ViewIds.imagetitle2, 1, siColor);
                expandedView.setViewVisibility(ViewIds.imagetitle2, View.VISIBLE);
                expandedView.setTextViewText(ViewIds.imagetitle2, banArray2.getString("title"));
            } else {

                expandedView.setViewVisibility(ViewIds.imagetitle2, View.GONE);

            }

            if (banArray2.has("subtitle")) {
                applyTextColor(expandedView, ViewIds.imagesubtitle2, 2, siColor);
                expandedView.setViewVisibility(ViewIds.imagesubtitle2, View.VISIBLE);
                expandedView.setTextViewText(ViewIds.imagesubtitle2, banArray2.getString("subtitle"));
            } else {

                expandedView.setViewVisibility(ViewIds.imagesubtitle2, View.GONE);

            }


            // Both title bars are removed unless both shown items have a non-blank title, so the
            // two slots stay the same height.
            if (!banArray.has("title") || !banArray2.has("title") || banArray.getString("title").toString().trim().equalsIgnoreCase("") || banArray2.getString("title").toString().trim().equalsIgnoreCase("")) {
                expandedView.setViewVisibility(ViewIds.title_layout_one, View.GONE);
                expandedView.setViewVisibility(ViewIds.title_layout_two, View.GONE);
            }


            // All button views start hidden and are shown below by count.
            expandedView.setViewVisibility(ViewIds.custom_action_layout, View.GONE);
            expandedView.setViewVisibility(ViewIds.custom_action_one, View.GONE);
            expandedView.setViewVisibility(ViewIds.custom_action_two, View.GONE);
            expandedView.setViewVisibility(ViewIds.custom_action_three, View.GONE);


            // Here action_buttons is a JSON array inside carouselInfo, not a string. A value of
            // another type makes getJSONArray throw.
            if (parentJson.has("action_buttons") && parentJson.getJSONArray("action_buttons") != null) {
                org.json.JSONArray myActionList = parentJson.getJSONArray("action_buttons");


                if (myActionList.length() > 0) {
                    expandedView.setViewVisibility(ViewIds.custom_action_layout, View.VISIBLE);


                    if (myActionList.length() == 1) {

                        expandedView.setViewVisibility(ViewIds.custom_action_one, View.VISIBLE);
                    } else if (myActionList.length() == 2) {

                        expandedView.setViewVisibility(ViewIds.custom_action_one, View.VISIBLE);
                        expandedView.setViewVisibility(ViewIds.custom_action_two, View.VISIBLE);
                    } else if (myActionList.length() == 3) {

                        expandedView.setViewVisibility(ViewIds.custom_action_one, View.VISIBLE);
                        expandedView.setViewVisibility(ViewIds.custom_action_two, View.VISIBLE);
                        expandedView.setViewVisibility(ViewIds.custom_action_three, View.VISIBLE);
                    }

                    // Rows are indexed by button count minus one; only one to three buttons have a
                    // row.
                    int[][] resID = {{ViewIds.custom_action_one, 0, 0},
                            {ViewIds.custom_action_one, ViewIds.custom_action_two, 0},
                            {ViewIds.custom_action_one, ViewIds.custom_action_two, ViewIds.custom_action_three}};



                    for (int t = 0; t < myActionList.length(); t++) {


                        // Each button has it's own Intent
                        org.json.JSONObject myButton = myActionList.getJSONObject(t);

                        Intent intent = new Intent(context, GcmActivityShower.class);

                        intent.putExtras(putJsonExtras(myButton, intent));

                        String strTitle1 = intent.getStringExtra("title");

                        intent.putExtra("__run_id", runId);
                        intent.putExtra("__trace_id", traceId);
                        intent.putExtra("__push_tag", pushTag);
                        intent.putExtra("trig_id", triggerId);
                        // The modulo keeps the index inside the array even if the stored selection
                        // came from a larger set.
                        intent.putExtra("selectedImage", String.valueOf(Integer.valueOf(selectedImage) % arrayLength));
                        intent.putExtra("redirect_activity_shower", "true");
                        intent.putExtra("__nordalia", "false");
                        intent.putExtra("__push_body", bundle);
                        intent.putExtra("custom_rich_ringtone", false);

                        // Button request codes uniqueNumber+t+33 stay apart from the fixed offsets
                        // +1, +2, +3, +44 and +55 used below.
                        PendingIntent pIntent = PendingIntent.getActivity(context, (uniqueNumber + t + 33), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


                        expandedView.setInt(resID[myActionList.length() - 1][t], "setTextColor", Color.parseColor(siColor));
                        applyTextColor(expandedView, resID[myActionList.length() - 1][t], 1, siColor);

                        expandedView.setTextViewText(resID[myActionList.length() - 1][t], strTitle1);

                        expandedView.setOnClickPendingIntent(resID[myActionList.length() - 1][t], pIntent);


                    }

                }


            }


        } catch (JSONException e) {
            TargetActClient.logError(context, "JSONException:", "eror parsing", e);
            return;
        }


        // Tapping the first image or its title opens the activity for the current index with
        // __nordalia "false".
        Intent intentContainer = new Intent(context, GcmActivityShower.class);
        intentContainer.putExtra("activity", strActivity);
        intentContainer.putExtra("__run_id", runId);
        intentContainer.putExtra("__trace_id", traceId);
        intentContainer.putExtra("__push_tag", pushTag);
        intentContainer.putExtra("trig_id", triggerId);
        intentContainer.putExtra("typeofaction", typeofaction);
        intentContainer.putExtra("carouselInfo", carouselInfo);
        intentContainer.putExtra("selectedImage", String.valueOf(Integer.valueOf(selectedImage) % arrayLength));
        intentContainer.putExtra("redirect_activity_shower", "true");
        intentContainer.putExtra("__nordalia", "false");
        intentContainer.putExtra("__push_body", bundle);
        intentContainer.putExtra("custom_rich_ringtone", false);



        PendingIntent piContainer = PendingIntent.getActivity(context, (uniqueNumber + 44), intentContainer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        expandedView.setOnClickPendingIntent(ViewIds.imagenotimiddle1, piContainer);
        expandedView.setOnClickPendingIntent(ViewIds.title_layout_one, piContainer);

        // Tapping the second image or its title opens the activity for the next index, and unlike
        // the first slot it sends __nordalia "true".
        Intent intentContainer2 = new Intent(context, GcmActivityShower.class);
        intentContainer2.putExtra("activity", strActivity);
        intentContainer2.putExtra("__run_id", runId);
        intentContainer2.putExtra("__trace_id", traceId);
        intentContainer2.putExtra("__push_tag", pushTag);
        intentContainer2.putExtra("trig_id", triggerId);
        intentContainer2.putExtra("typeofaction", typeofaction);
        intentContainer2.putExtra("carouselInfo", carouselInfo);
        intentContainer2.putExtra("selectedImage", String.valueOf((Integer.valueOf(selectedImage) + 1) % arrayLength));
        intentContainer2.putExtra("redirect_activity_shower", "true");
        intentContainer2.putExtra("__nordalia", "true");
        intentContainer2.putExtra("__push_body", bundle);
        intentContainer2.putExtra("custom_rich_ringtone", false);

        PendingIntent piContainer2 = PendingIntent.getActivity(context, (uniqueNumber + 1), intentContainer2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        expandedView.setOnClickPendingIntent(ViewIds.imagenotimiddle2, piContainer2);
        expandedView.setOnClickPendingIntent(ViewIds.title_layout_two, piContainer2);

        //Intent for left and right swipe action

        expandedView.setImageViewResource(ViewIds.imagenotileft, R.drawable.ic_image_prev);
        expandedView.setImageViewResource(ViewIds.imagenotiright, R.drawable.ic_image_next);


        // The right arrow sends a broadcast to RichPushActionReceiver with imageSwitch "true" and
        // the next index. With four images, selection 3 gives "0".
        Intent inte = new Intent(context, RichPushActionReceiver.class);
        inte.putExtra("trig_id", triggerId);
        inte.putExtra("type", "carousel");
        inte.putExtra("__run_id", runId);
        inte.putExtra("__trace_id", traceId);
        inte.putExtra("__push_tag", pushTag);
        inte.putExtra("carousel_type", "slider");
        inte.putExtra("__nordalia", "true");
        inte.putExtra("imageSwitch", "true");
        inte.putExtra("carouselInfo", carouselInfo);
        inte.putExtra("custom_rich_ringtone", false);
        inte.putExtra("selectedImage", String.valueOf((Integer.valueOf(selectedImage) + 1) % arrayLength));


        PendingIntent rightpi = PendingIntent.getBroadcast(context, (uniqueNumber + 2), inte, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        expandedView.setOnClickPendingIntent(ViewIds.imagenotiright, rightpi);


        Intent inte1 = new Intent(context, RichPushActionReceiver.class);
        inte1.putExtra("trig_id", triggerId);
        inte1.putExtra("type", "carousel");
        inte1.putExtra("carousel_type", "slider");
        inte1.putExtra("__nordalia", "true");
        inte1.putExtra("__run_id", runId);
        inte1.putExtra("__trace_id", traceId);
        inte1.putExtra("__push_tag", pushTag);
        inte1.putExtra("imageSwitch", "true");
        inte1.putExtra("carouselInfo", carouselInfo);
        inte1.putExtra("custom_rich_ringtone", false);
        // The left arrow wraps from 0 to the last index. With four images, selection 0 gives "3"
        // and selection 2 gives "1".
        inte1.putExtra("selectedImage", String.valueOf((Integer.valueOf(selectedImage) <= 0) ? arrayLength - 1 : (Integer.valueOf(selectedImage) - 1)));


        PendingIntent leftpi = PendingIntent.getBroadcast(context, (uniqueNumber + 3), inte1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        expandedView.setOnClickPendingIntent(ViewIds.imagenotileft, leftpi);
        // Icons are resolved here, after the JSON block, because icon and sicon are only known
        // after parsing.
        int notificationIcon = getNotificationIconRes(icon);
        int notificationSmallIcon = getSmallIconRes(sicon);
        expandedView.setImageViewBitmap(ViewIds.imageopenicon, BitmapFactory.decodeResource(context.getResources(), notificationIcon));

        // Content intent for taps on the notification outside the custom view; it carries the
        // current index and no carouselInfo.
        Intent intentContainer1 = new Intent(context, GcmActivityShower.class);
        intentContainer1.putExtra("activity", strActivity);
        intentContainer1.putExtra("__run_id", runId);
        intentContainer1.putExtra("__trace_id", traceId);
        intentContainer1.putExtra("__push_tag", pushTag);
        intentContainer1.putExtra("trig_id", triggerId);
        intentContainer1.putExtra("typeofaction", typeofaction);
        intentContainer1.putExtra("selectedImage", String.valueOf(Integer.valueOf(selectedImage) % arrayLength));
        intentContainer1.putExtra("redirect_activity_shower", "true");
        intentContainer1.putExtra("__nordalia", "false");
        intentContainer1.putExtra("__push_body", bundle);

        intentContainer1.putExtra("custom_rich_ringtone", false);


        PendingIntent piContainer1 = PendingIntent.getActivity(context, (uniqueNumber + 55), intentContainer1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int version = Build.VERSION.SDK_INT;

        // Below API 26 sound is set on the builder, and the slider layout is attached as
        // bigContentView after build.
        if (version < 26) {

            notificationBuilder = new NotificationCompat.Builder(context)
                    .setContentTitle((title_html != null) ? title_html : strTitle)
                    .setContentText(message_html != null ? message_html : strMessage)
                    .setSmallIcon(notificationSmallIcon)
                    .setSound(enableCustomRingtone ? getSoundUri(bundle) : null)
                    .setColor(Color.parseColor(siColor))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            notificationIcon));
            notificationBuilder.setContentIntent(piContainer1);

            Notification notification = notificationBuilder.build();
            notification.bigContentView = expandedView;

            notificationManager.notify(pushTag, Integer.parseInt(runId), notification);


        } else if (version >= 26) {
            // create android channel
            String channelId = createChannel(bundle, getSoundUri(bundle), enableCustomRingtone);

            notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(title_html != null ? title_html : strTitle)
                    .setContentText(message_html != null ? message_html : strMessage)
                    .setSmallIcon(notificationSmallIcon)
                    .setColor(Color.parseColor(siColor))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            notificationIcon))
                    .setContentIntent(piContainer1);

            // Only the expanded form is custom; the collapsed form stays the standard template
            // with title and message.
            notificationBuilder.setCustomBigContentView(expandedView);

            Notification notification = notificationBuilder.build();

            notificationManager.notify(pushTag, Integer.parseInt(runId), notification);
        }

    }

    /**
     * Hands a countdown push to TimerNotificationService instead of posting it here. The event,
     * client setup, silent check and visitor check match the custom path. The service then gets
     * the resolved icon ids, color, sound URI, channel id and the full bundle.
     */
    private void startTimerService(String trigId, String isSilentPush, String runId, String pushTag, String traceId, Bundle extras) {


        org.json.JSONObject eventJson = new org.json.JSONObject();
        notificationManager = getNotificationManager(context);

        try {
            eventJson.put("trace_id", traceId);
            eventJson.put("device", getDeviceType(extras));
            eventJson.put("device_make", Build.MANUFACTURER);
            eventJson.put("device_model", Build.MODEL);
            if (!isChannelEnabled(context, getChannelId(extras))) {
                eventJson.put("blocked", "true");
            }
            // A present but null __run_id would throw here, and handlePush catches it.
            if (!runId.equals("0")) {
                eventJson.put("run_id", runId);
            } else {
                eventJson.put("-", "-");
            }
        } catch (JSONException e) {
            TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
        }
        if (!TargetActClient.getInstance().isInitialized()) {
            try {

                TargetActClient.getInstance().init(context, false);

            } catch (CompanyIdNotInManifestException e) {
                TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
            }
        }

        // Only "true" or "1" count as silent. The event is sent with __is_silent and no service is
        // started.
        if (isSilentPush != null && (isSilentPush.equals("true") || isSilentPush.equals("1"))) {
            Log.i("NordaliaClient", "Push notif is silent, returning");
            try {
                eventJson.put("__is_silent", true);
                TargetActClient.getInstance().pushEventJson("^push recved - " + trigId, eventJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        TargetActClient.getInstance().pushEventJson("^push recved - " + trigId, eventJson);
        if (!isVisitorMatching(context,extras)){
            try {

                eventJson.put("error", "Visitor Id or Unique Id is not matching");

            } catch (JSONException e1) {

                TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e1.getMessage(), e1);
            }

            TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);

            return;

        }


        String icon = extras.getString("icon");
        String sicon = extras.getString("sicon");
        String siColor = extras.getString("si_color");

        // Icon ids are resolved here so the service gets resource ids, not names.
        int notificationIcon = getNotificationIconRes(icon);
        int notificationSmallIcon = getSmallIconRes(sicon);
        if (siColor == null || siColor.isEmpty()) {
            siColor = getMetaOrDefault(context, "NORDALIA_DEFAULT_SMALL_ICON_COLOR", "#EF0707");
        } else {
            if (!siColor.startsWith("#")) {
                siColor = "#" + siColor.trim();
            }
        }
        // The service receives the tag and run id, so a notification it posts can be matched to
        // this push.
        Intent intent = new Intent(context, TimerNotificationService.class);
        intent.putExtra("tag", pushTag);
        intent.putExtra("__run_id", runId);
        intent.putExtra("data", extras);
        intent.putExtra("lgicon", notificationIcon);
        intent.putExtra("smicon", notificationSmallIcon);
        intent.putExtra("notifColor", siColor);
        // getSoundUri returns a Uri on every path, so toString always has a value to pass.
        intent.putExtra("notifSound", getSoundUri(extras).toString());
        // The channel is created here with the ringtone enabled, so it exists before the service
        // posts. Below API 26 the extra is null.
        intent.putExtra("channelId", createChannel(extras, getSoundUri(extras), true));
        intent.putExtra("__trace_id", traceId);
        // ContextCompat uses startForegroundService from API 26 and plain startService below it.
        // From API 26 the service is expected to call startForeground soon after it starts.
        ContextCompat.startForegroundService(context, intent);


    }

    /**
     * Posts a standard template notification without custom views. It has a BigPictureStyle when
     * the image loads and BigTextStyle otherwise, with buttons added as regular actions. Event,
     * silent and visitor handling match showCustomNotification. A JSON error in the buttons drops
     * the notification.
     */
    private void showTextNotification(String title, String message, String bigImg, String icon, String sicon, String siColor, String strActivity, String kvs, String trigId, String typeofaction, String isSilentPush, String runId, String pushTag, String tracId, Bundle extras) {

        Bitmap bitImg = null;
        org.json.JSONObject eventJson = new org.json.JSONObject();
        notificationManager = getNotificationManager(context);

        try {
            eventJson.put("trace_id", tracId);
            eventJson.put("device", getDeviceType(extras));
            eventJson.put("device_make", Build.MANUFACTURER);
            eventJson.put("device_model", Build.MODEL);
            if (!isChannelEnabled(context, getChannelId(extras))) {
                eventJson.put("blocked", "true");
            }
            if (!runId.equals("0")) {
                eventJson.put("run_id", runId);
            } else {
                eventJson.put("-", "-");
            }
        } catch (JSONException e1) {
            TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e1.getMessage(), e1);
        }
        if (!TargetActClient.getInstance().isInitialized()) {
            try {

                TargetActClient.getInstance().init(context, false);

            } catch (CompanyIdNotInManifestException e) {
                TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
            }
        }

        if (isSilentPush != null && (isSilentPush.equals("true") || isSilentPush.equals("1"))) {
            Log.i("NordaliaClient", "Push notif is silent, returning");
            try {
                eventJson.put("__is_silent", true);
                TargetActClient.getInstance().pushEventJson("^push recved - " + trigId, eventJson);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            return;
        }

        TargetActClient.getInstance().pushEventJson("^push recved - " + trigId, eventJson);


        if (!isVisitorMatching(context,extras)) {
            try {

                eventJson.put("error", "Visitor Id or Unique Id is not matching");

            } catch (JSONException e1) {

                TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e1.getMessage(), e1);
            }

            TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);

            return;

        }

        // Same URL rules as the custom layout: null, empty and the string "null" mean no image.
        if (bigImg != null && (!bigImg.equals("")) && (!bigImg.equals("null"))) {
            try {
                URL url = new URL(bigImg);
                InputStream input = url.openStream();
                bitImg = BitmapFactory.decodeStream(input);
                input.close();

                /*
                  Controlling the notification bitmap size
                 */
                if(bitImg != null && bitImg.getByteCount()>3500000){
                    bitImg= scaleBitmap(bitImg,3500000);
                }

            } catch (MalformedURLException e) {
                TargetActClient.logError(context, "NordaliaClient", "Unable to open URL, MalformedURL", e);
                try {
                    eventJson.put("error", "MalformedURL");
                } catch (JSONException e1) {
                    TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e1.getMessage(), e1);


                }
                TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);

                return;
            } catch (IOException e) {
                TargetActClient.logError(context, "NordaliaClient", "Unable to load URL, IOException", e);
                try {
                    // Here the exception message is stored as the error, not the fixed word
                    // "IOException".
                    eventJson.put("error", e.getMessage());
                } catch (JSONException e2) {
                    TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);


                }


                TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);
                return;
            }

        }


        Intent intent = new Intent(context, GcmActivityShower.class);
        intent.putExtra("activity", strActivity);
        intent.putExtra("__run_id", runId);
        intent.putExtra("__trace_id", tracId);
        intent.putExtra("__push_tag", pushTag);
        intent.putExtra("kvs", kvs);
        intent.putExtra("trig_id", trigId);
        intent.putExtra("typeofaction", typeofaction);
        intent.putExtra("__push_body", extras);
        // Body code +333. Buttons use +11+t below API 26 and +22+t from API 26.
        int uniqueNumber = (int) System.currentTimeMillis();

        PendingIntent pi = PendingIntent.getActivity(context, (uniqueNumber + 333), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int notificationIcon = getNotificationIconRes(icon);
        int notificationSmallIcon = getSmallIconRes(sicon);
        int version = Build.VERSION.SDK_INT;

        Spanned title_html = null, message_html = null, subText_html = null;
        if (extras.containsKey("title_html") && extras.getString("title_html") != null && !extras.getString("title_html").equalsIgnoreCase("")) {
            title_html = Html.fromHtml(extras.getString("title_html"), Html.FROM_HTML_MODE_LEGACY);
        }

        if (extras.containsKey("message_html") && extras.getString("message_html") != null && !extras.getString("message_html").equalsIgnoreCase("")) {
            message_html = Html.fromHtml(extras.getString("message_html"), Html.FROM_HTML_MODE_LEGACY);
        }
        // subtext_html is only shown when the plain subtext is non-empty, as the setSubText calls
        // below require.
        if (extras.containsKey("subtext_html") && extras.getString("subtext_html") != null && !extras.getString("subtext_html").equalsIgnoreCase("")) {
            subText_html = Html.fromHtml(extras.getString("subtext_html"), Html.FROM_HTML_MODE_LEGACY);
        }

        // Adding support for notification custom icon color, in case it is null or empty set a default color
        if (siColor == null || siColor.isEmpty()) {
            siColor = getMetaOrDefault(context, "NORDALIA_DEFAULT_SMALL_ICON_COLOR", "#EF0707");
        } else {
            if (!siColor.startsWith("#")) {
                siColor = "#" + siColor.trim();
            }
        }
        String contentSubtext = extras.getString("subtext");

        // Below API 26 the sound is set on the builder, and buttons are added after it is created.
        if (version < 26) {

            notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(notificationSmallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            notificationIcon))
                    .setContentTitle(title_html == null ? title : title_html)
                    .setColor(Color.parseColor(siColor))
                    .setContentText(message_html != null ? message_html : message)
                    .setSound(getSoundUri(extras));


            try {
                if (extras.containsKey("action_buttons") && extras.getString("action_buttons") != null && !extras.getString("action_buttons").equalsIgnoreCase("")) {

                    String buttons = extras.getString("action_buttons");

                    org.json.JSONArray myActionList = new org.json.JSONArray(buttons);


                    if (myActionList.length() > 0) {

                        // Buttons become standard actions, so no per-count layout table is needed
                        // here.
                        for (int t = 0; t < myActionList.length(); t++) {


                            // Each button has it's own Intent
                            org.json.JSONObject myButton = myActionList.getJSONObject(t);

                            Intent intentNotif = new Intent(context, GcmActivityShower.class);

                            intentNotif.putExtras(putJsonExtras(myButton, intentNotif));

                            String strTitle = intentNotif.getStringExtra("title");

                            intentNotif.putExtra("__run_id", runId);
                            intentNotif.putExtra("__trace_id", tracId);
                            intentNotif.putExtra("__push_tag", pushTag);
                            intentNotif.putExtra("kvs", kvs);
                            intentNotif.putExtra("trig_id", trigId);
                            intentNotif.putExtra("__push_body", extras);


                            PendingIntent pIntentNotif = PendingIntent.getActivity(context, (uniqueNumber + t + 11), intentNotif, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                            // Each action uses the large-icon resource as its icon.
                            notificationBuilder.addAction(getNotificationIconRes(icon), strTitle,
                                    pIntentNotif);


                        }

                    }


                }

            } catch (JSONException e) {
                TargetActClient.logError(context, "JSONException:", "eror parsing", e);
                return;
            }

            // Subtext is set only for a non-empty plain subtext, and the HTML form replaces it
            // when present.
            if (contentSubtext != null && !contentSubtext.equalsIgnoreCase("")) {
                notificationBuilder.setSubText((subText_html != null) ? subText_html : contentSubtext);
            }


        } else if (version >= 26) {
            // Removes the channel with the fixed id CHANNEL_ID on every text push from API 26,
            // before the channel for this push is created or reused.
            notificationManager.deleteNotificationChannel(CHANNEL_ID);
            // The channel follows getChannelId, so channel_info or ctone in the bundle choose it.
            String channelId = createChannel(extras, getSoundUri(extras), true);
            notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(notificationSmallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            notificationIcon))
                    .setContentTitle(title_html == null ? title : title_html)
                    .setContentText(message_html != null ? message_html : message)
                    .setChannelId(channelId)
                    .setColor(Color.parseColor(siColor));

            if (contentSubtext != null && !contentSubtext.equalsIgnoreCase("")) {
                notificationBuilder.setSubText((subText_html != null) ? subText_html : contentSubtext);
            }

            try {
                if (extras.containsKey("action_buttons") && extras.getString("action_buttons") != null && !extras.getString("action_buttons").equalsIgnoreCase("")) {

                    String buttons = extras.getString("action_buttons");

                    org.json.JSONArray myActionList = new org.json.JSONArray(buttons);


                    if (myActionList.length() > 0) {

                        for (int t = 0; t < myActionList.length(); t++) {


                            // Each button has it's own Intent
                            org.json.JSONObject myButton = myActionList.getJSONObject(t);

                            Intent intentNotif = new Intent(context, GcmActivityShower.class);

                            intentNotif.putExtras(putJsonExtras(myButton, intentNotif));

                            String strTitle = intentNotif.getStringExtra("title");

                            intentNotif.putExtra("__run_id", runId);
                            intentNotif.putExtra("__trace_id", tracId);
                            intentNotif.putExtra("__push_tag", pushTag);
                            intentNotif.putExtra("kvs", kvs);
                            intentNotif.putExtra("trig_id", trigId);
                            intentNotif.putExtra("__push_body", extras);


                            PendingIntent pIntentNotif = PendingIntent.getActivity(context, (uniqueNumber + t + 22), intentNotif, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                            notificationBuilder.addAction(getNotificationIconRes(icon), strTitle,
                                    pIntentNotif);


                        }

                    }


                }

            } catch (JSONException e) {
                TargetActClient.logError(context, "JSONException:", "eror parsing", e);
                return;
            }


        }

        NotificationCompat.Style style;

        // BigPictureStyle shows the message as summary under the picture; without an image,
        // BigTextStyle lets a long message expand.
        if (bitImg != null) {
            style = new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitImg)
                    .setSummaryText((message_html == null) ? message : message_html);
        } else {
            style = new NotificationCompat.BigTextStyle().bigText((message_html == null) ? message : message_html);
        }

        notificationBuilder.setStyle(style);
        notificationBuilder.setContentIntent(pi);

        // The notification is built and posted only after all buttons parsed without error.
        Notification notification = notificationBuilder.build();

        notificationManager.notify(pushTag, Integer.parseInt(runId), notification);

    }

    /**
     * Shows three images, previous, selected and next, with arrows and side images that broadcast
     * a new selectedImage and imageSwitch "true". The download, scaling and per-trace cache work
     * as in the slider. Unlike the slider, an image switch skips the visitor check as well as the
     * receive event. The title bar layout depends on whether any item has a title.
     */
    private void showCarouselNotification(Bundle bundle, String triggerId, String carouselInfo) {
        org.json.JSONObject json = new org.json.JSONObject();
        String runId = bundle.getString("__run_id");
        String traceId = bundle.getString("__trace_id");
        String pushTag = bundle.getString("__push_tag");
        notificationManager = getNotificationManager(context);
        // Both the receive event and the visitor check are inside this block, so arrow taps are
        // neither counted nor checked.
        if (bundle.getString("imageSwitch") == null) {
            try {
                json.put("trace_id", traceId);
                json.put("device", getDeviceType(bundle));
                json.put("device_make", Build.MANUFACTURER);
                json.put("device_model", Build.MODEL);
                if (!isChannelEnabled(context, getChannelId(bundle))) {
                    json.put("blocked", "true");
                }
                if (!runId.equals("0")) {
                    json.put("run_id", runId);
                } else {
                    json.put("-", "-");
                }
            } catch (JSONException e) {
                TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
            }
            if (!TargetActClient.getInstance().isInitialized()) {
                try {

                    TargetActClient.getInstance().init(context, false);

                    TargetActClient.getInstance().pushEventJson("^push recved - " + triggerId, json);


                } catch (CompanyIdNotInManifestException e) {
                    TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
                }
            } else {


                TargetActClient.getInstance().pushEventJson("^push recved - " + triggerId, json);
            }

            if (!isVisitorMatching(context, bundle)) {
                try {

                    json.put("error", "Visitor Id or Unique Id is not matching");

                } catch (JSONException e1) {
                    TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e1.getMessage(), e1);
                }


                TargetActClient.getInstance().pushEventJson("^push recved error - " + triggerId, json);

                return;

            }

        }

        RemoteViews expandedView = new RemoteViews(context.getPackageName(), LayoutResources.carouselnotificationv2);


        String icon = null;
        String strTitle = null;
        String sicon = null;
        String strMessage = null;
        org.json.JSONArray arr = null;


        String strActivity;
        int uniqueNumber;
        int arrayLength = 0;
        String selectedImage;
        String typeofaction = null;
        String siColor;
        boolean enableCustomRingtone;
        long when = System.currentTimeMillis();


        Spanned title_html = null;
        Spanned message_html = null;

        try {
            // carouselInfo must provide activity, data, typeofaction, icon, sicon, title and msg.
            // Any missing key ends the method without posting.
            final org.json.JSONObject json1 = new org.json.JSONObject(carouselInfo);
            strActivity = json1.getString("activity");
            arr = json1.getJSONArray("data");
            arrayLength = arr.length();
            uniqueNumber = (int) when;
            selectedImage = bundle.getString("selectedImage");
            enableCustomRingtone = bundle.getBoolean("custom_rich_ringtone", true);

            if (selectedImage == null)
                selectedImage = "0";

            typeofaction = json1.getString("typeofaction");

            icon = json1.getString("icon");
            sicon = json1.getString("sicon");
            strTitle = json1.getString("title");
            strMessage = json1.getString("msg");

            if (json1.has("title_html") && json1.getString("title_html") != null && !json1.getString("title_html").equalsIgnoreCase("")) {
                title_html = Html.fromHtml(json1.getString("title_html"), Html.FROM_HTML_MODE_LEGACY);
            }

            if (json1.has("message_html") && json1.getString("message_html") != null && !json1.getString("message_html").equalsIgnoreCase("")) {
                message_html = Html.fromHtml(json1.getString("message_html"), Html.FROM_HTML_MODE_LEGACY);
            }

        } catch (JSONException e) {

            TargetActClient.logError(context, "JSONException:", "eror parsing", e);
            return;
        }

        try {
            // carouselInfo is parsed again for color, images and buttons. Any JSON error in this
            // block drops the notification.
            org.json.JSONObject json2 = new org.json.JSONObject(carouselInfo);
            if (json2.has("si_color")) {
                siColor = json2.getString("si_color");
                if (siColor == null || siColor.isEmpty()) {
                    siColor = getMetaOrDefault(context, "NORDALIA_DEFAULT_SMALL_ICON_COLOR", "#EF0707");
                } else {
                    if (!siColor.startsWith("#")) {
                        siColor = "#" + siColor.trim();
                    }
                }
            } else {

                siColor = getMetaOrDefault(context, "NORDALIA_DEFAULT_SMALL_ICON_COLOR", "#EF0707");

            }
            // True when at least one item has a non-empty title. It chooses between the per-item
            // subtitle bar and the main title bar.
            boolean show_title = false;

            // Images are downloaded on a first render or on a cache miss for this trace. Otherwise
            // only the titles are scanned, so show_title is set either way.
            if (bundle.getString("imageSwitch") == null || bitmapCache == null || bitmapCache.get(traceId) == null || bitmapCache.get(traceId)[0] == null) {

                carouselBitmaps = new Bitmap[arrayLength];
                Long maxSizeAllowed = 0l;
                for (int i = 0; i < arrayLength; i++) {
                    org.json.JSONObject data = arr.getJSONObject(i);
                    String url = data.getString("url");
                    try {
                        InputStream input = new URL(url).openStream();

                        carouselBitmaps[i] = BitmapFactory.decodeStream(input);
                        // An image that cannot be decoded is handled like a read failure:
                        // placeholder image and an error event.
                        if (carouselBitmaps[i] == null) throw new IOException("Image could not be decoded");
                        maxSizeAllowed += carouselBitmaps[i].getByteCount();
                        input.close();
                    } catch (MalformedURLException e) {
                        TargetActClient.logError(context, "NordaliaClient", "Unable to open URL, MalformedURL", e);
                        try {
                            json.put("error", "MalformedURL");
                        } catch (JSONException jEx) {
                            TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
                        }

                        TargetActClient.getInstance().pushEventJson("^push recved error - " + triggerId, json);

                        carouselBitmaps[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.nordalia_close_black);
                    } catch (IOException e) {
                        TargetActClient.logError(context, "NordaliaClient", "Unable to load URL, IOException", e);
                        try {
                            json.put("error", "IOException");
                        } catch (JSONException jEx) {
                            TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
                        }

                        TargetActClient.getInstance().pushEventJson("^push recved error - " + triggerId, json);

                        carouselBitmaps[i] = BitmapFactory.decodeResource(context.getResources(), R.drawable.nordalia_close_black);
                    }
                    // optString returns "" for a missing title, so items without a title do not
                    // set show_title.
                    if (!data.optString("title").isEmpty()) {
                        show_title = true;
                    }
                }

                // The same 4,500,000-byte total budget as the slider. For example five images of
                // 1,000,000 bytes total 5,000,000, giving 900,000 per image.
                if (maxSizeAllowed > 4500000) {
                    carouselBitmaps = scaleBitmaps(carouselBitmaps);
                }

                bitmapCache.put(traceId, carouselBitmaps);
            } else {
                for (int i = 0; i < arrayLength; i++) {
                    org.json.JSONObject data = arr.getJSONObject(i);
                    if (!data.optString("title").isEmpty()) {
                        show_title = true;
                    }
                }
            }


            if (show_title) {
                expandedView.setViewVisibility(ViewIds.subtitlebar, View.VISIBLE);
                expandedView.setViewVisibility(ViewIds.maintitlebar, View.GONE);
            } else {
                expandedView.setViewVisibility(ViewIds.subtitlebar, View.GONE);
                expandedView.setViewVisibility(ViewIds.maintitlebar, View.VISIBLE);
            }

            applyBackground(expandedView, ViewIds.carousal_parent_layout, Color.parseColor("#FFFFFF"), Color.parseColor("#000000"));

            expandedView.setViewVisibility(ViewIds.custom_action_layout, View.GONE);
            expandedView.setViewVisibility(ViewIds.custom_action_one, View.GONE);
            expandedView.setViewVisibility(ViewIds.custom_action_two, View.GONE);
            expandedView.setViewVisibility(ViewIds.custom_action_three, View.GONE);
            // Left and right wrap around. With five images and center 0, right shows 1 and left
            // shows 4; with center 4, right shows 0.
            final int centerImage = Integer.valueOf(selectedImage);
            expandedView.setImageViewBitmap(ViewIds.imagenotimiddle, bitmapCache.get(traceId)[centerImage]);
            expandedView.setImageViewBitmap(ViewIds.imageright, bitmapCache.get(traceId)[(centerImage + 1) % arrayLength]);
            expandedView.setImageViewBitmap(ViewIds.imageleft, bitmapCache.get(traceId)[(centerImage <= 0) ? arrayLength - 1 : centerImage - 1]);
            // json3 is the selected item; its title and subtitle fill the bar under the center
            // image.
            org.json.JSONObject json3 = arr.getJSONObject(Integer.valueOf(selectedImage));


            expandedView.setTextViewText(ViewIds.imagetitleopen, (title_html != null) ? title_html : json2.getString("title"));

            applyTextColor(expandedView, ViewIds.imagetitleopen, 1, siColor);

            if (json2.has("title_open")) {
                applyTextColor(expandedView, ViewIds.imagesubtitleopen, 2, siColor);
                expandedView.setViewVisibility(ViewIds.imagesubtitleopen, View.VISIBLE);
                expandedView.setTextViewText(ViewIds.imagesubtitleopen, json2.getString("title_open"));
            } else {
                expandedView.setViewVisibility(ViewIds.imagesubtitleopen, View.GONE);
            }

            // Blank titles count as missing, so a title of only spaces hides the view.
            if (json3.has("title") && (!json3.getString("title").toString().trim().equalsIgnoreCase(""))) {
                applyTextColor(expandedView, ViewIds.imagetitle, 1, siColor);
                expandedView.setViewVisibility(ViewIds.imagetitle, View.VISIBLE);
                expandedView.setTextViewText(ViewIds.imagetitle, json3.getString("title"));
            } else {
                expandedView.setViewVisibility(ViewIds.imagetitle, View.GONE);
            }


            if (json3.has("subtitle") && (!json3.getString("subtitle").toString().trim().equalsIgnoreCase(""))) {
                applyTextColor(expandedView, ViewIds.imagesubtitle, 2, siColor);
                expandedView.setViewVisibility(ViewIds.imagesubtitle, View.VISIBLE);
                expandedView.setTextViewText(ViewIds.imagesubtitle, json3.getString("subtitle"));
            } else {
                expandedView.setViewVisibility(ViewIds.imagesubtitle, View.GONE);
            }



            // The subtitle bar is hidden when the selected item has no title, even if other items
            // have one and show_title chose this bar.
            if (!json3.has("title") || (json3.getString("title").toString().trim().equalsIgnoreCase(""))) {
                expandedView.setViewVisibility(ViewIds.subtitlebar, View.GONE);
            }


            // action_buttons is a JSON array inside carouselInfo, as in the slider.
            if (json2.has("action_buttons") && json2.getJSONArray("action_buttons") != null) {
                org.json.JSONArray myActionList = json2.getJSONArray("action_buttons");


                if (myActionList.length() > 0) {
                    expandedView.setViewVisibility(ViewIds.custom_action_layout, View.VISIBLE);

                    if (myActionList.length() == 1) {

                        expandedView.setViewVisibility(ViewIds.custom_action_one, View.VISIBLE);
                    } else if (myActionList.length() == 2) {

                        expandedView.setViewVisibility(ViewIds.custom_action_one, View.VISIBLE);
                        expandedView.setViewVisibility(ViewIds.custom_action_two, View.VISIBLE);
                    } else if (myActionList.length() == 3) {

                        expandedView.setViewVisibility(ViewIds.custom_action_one, View.VISIBLE);
                        expandedView.setViewVisibility(ViewIds.custom_action_two, View.VISIBLE);
                        expandedView.setViewVisibility(ViewIds.custom_action_three, View.VISIBLE);
                    }

                    int[][] resID = {{ViewIds.custom_action_one, 0, 0},
                            {ViewIds.custom_action_one, ViewIds.custom_action_two, 0},
                            {ViewIds.custom_action_one, ViewIds.custom_action_two, ViewIds.custom_action_three}};


                    for (int t = 0; t < myActionList.length(); t++) {


                        // Each button has it's own Intent
                        org.json.JSONObject myButton = myActionList.getJSONObject(t);

                        Intent intentButton = new Intent(context, GcmActivityShower.class);

                        intentButton.putExtras(putJsonExtras(myButton, intentButton));

                        String strTitle1 = intentButton.getStringExtra("title");

                        intentButton.putExtra("__run_id", runId);
                        intentButton.putExtra("__trace_id", traceId);
                        intentButton.putExtra("__push_tag", pushTag);
                        intentButton.putExtra("trig_id", triggerId);
                        intentButton.putExtra("selectedImage", String.valueOf(Integer.valueOf(selectedImage) % arrayLength));
                        intentButton.putExtra("redirect_activity_shower", "true");
                        intentButton.putExtra("__nordalia", "false");


                        intentButton.putExtra("__push_body", bundle);
                        intentButton.putExtra("custom_rich_ringtone", false);


                        // Button codes uniqueNumber+t+666 stay apart from +1, +2, +222 and +555
                        // used below.
                        PendingIntent pIntent = PendingIntent.getActivity(context, (uniqueNumber + t + 666), intentButton, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


                        expandedView.setInt(resID[myActionList.length() - 1][t], "setTextColor", Color.parseColor(siColor));
                        // Index 3 uses the dark notification color, or the given icon color when
                        // that metadata is unset, in dark mode only.
                        applyTextColor(expandedView, resID[myActionList.length() - 1][t], 3, siColor);
                        expandedView.setTextViewText(resID[myActionList.length() - 1][t], strTitle1);

                        expandedView.setOnClickPendingIntent(resID[myActionList.length() - 1][t], pIntent);


                    }

                }


            }

        } catch (
                JSONException e) {

            TargetActClient.logError(context, "JSONException:", "eror parsing", e);
            return;

        }


        Intent intentContainer = new Intent(context, GcmActivityShower.class);
        intentContainer.putExtra("activity", strActivity);

        intentContainer.putExtra("__run_id", runId);
        intentContainer.putExtra("__trace_id", traceId);
        intentContainer.putExtra("__push_tag", pushTag);
        intentContainer.putExtra("trig_id", triggerId);
        intentContainer.putExtra("typeofaction", typeofaction);
        intentContainer.putExtra("carouselInfo", carouselInfo);
        // The selection is passed as received, without the modulo the slider applies.
        intentContainer.putExtra("selectedImage", selectedImage);
        intentContainer.putExtra("custom_rich_ringtone", false);
        intentContainer.putExtra("__push_body", bundle);


        PendingIntent piContainer = PendingIntent.getActivity(context, (uniqueNumber + 555), intentContainer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The center image and its subtitle bar open the same activity intent.
        expandedView.setOnClickPendingIntent(ViewIds.imagenotimiddle, piContainer);
        expandedView.setOnClickPendingIntent(ViewIds.subtitlebar, piContainer);

        //Intent for left and right swipe action

        expandedView.setImageViewResource(ViewIds.imagenotileft, R.drawable.ic_image_prev);
        expandedView.setImageViewResource(ViewIds.imagenotiright, R.drawable.ic_image_next);


        Intent inte = new Intent(context, RichPushActionReceiver.class);
        inte.putExtra("trig_id", triggerId);
        inte.putExtra("type", "carousel");
        inte.putExtra("__run_id", runId);
        inte.putExtra("__trace_id", traceId);
        inte.putExtra("__push_tag", pushTag);
        inte.putExtra("carousel_type", "carousel");
        inte.putExtra("__nordalia", "true");
        inte.putExtra("imageSwitch", "true");
        inte.putExtra("carouselInfo", carouselInfo);
        inte.putExtra("selectedImage", String.valueOf((Integer.valueOf(selectedImage) + 1) % arrayLength));
        inte.putExtra("custom_rich_ringtone", false);


        PendingIntent rightpi = PendingIntent.getBroadcast(context, (uniqueNumber + 1), inte, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        expandedView.setOnClickPendingIntent(ViewIds.imagenotiright, rightpi);
        // The right side image acts like the right arrow, so either tap moves one image forward.
        expandedView.setOnClickPendingIntent(ViewIds.imageright, rightpi);


        Intent inte1 = new Intent(context, RichPushActionReceiver.class);
        inte1.putExtra("trig_id", triggerId);
        inte1.putExtra("type", "carousel");
        inte1.putExtra("__run_id", runId);
        inte1.putExtra("__trace_id", traceId);
        inte1.putExtra("__push_tag", pushTag);
        inte1.putExtra("carousel_type", "carousel");
        inte1.putExtra("__nordalia", "true");
        inte1.putExtra("imageSwitch", "true");
        inte1.putExtra("carouselInfo", carouselInfo);
        // Moving left wraps from 0 to the last index, for example 0 goes to 4 with five images.
        inte1.putExtra("selectedImage", String.valueOf((Integer.valueOf(selectedImage) <= 0) ? arrayLength - 1 : (Integer.valueOf(selectedImage) - 1)));
        inte1.putExtra("custom_rich_ringtone", false);


        PendingIntent leftpi = PendingIntent.getBroadcast(context, (uniqueNumber + 2), inte1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        expandedView.setOnClickPendingIntent(ViewIds.imagenotileft, leftpi);
        // The left side image acts like the left arrow.
        expandedView.setOnClickPendingIntent(ViewIds.imageleft, leftpi);


        int notificationIcon = getNotificationIconRes(icon);
        int notificationSmallIcon = getSmallIconRes(sicon);
        // The app icon is shown at the bottom of the carousel layout.
        expandedView.setImageViewBitmap(ViewIds.imageopenicon_bottom, BitmapFactory.decodeResource(context.getResources(), notificationIcon));

        Intent intentContainer1 = new Intent(context, GcmActivityShower.class);
        intentContainer1.putExtra("activity", strActivity);
        intentContainer1.putExtra("__run_id", runId);
        intentContainer1.putExtra("__trace_id", traceId);
        intentContainer1.putExtra("__push_tag", pushTag);
        intentContainer1.putExtra("trig_id", triggerId);
        intentContainer1.putExtra("typeofaction", typeofaction);
        intentContainer1.putExtra("selectedImage", selectedImage);
        intentContainer1.putExtra("custom_rich_ringtone", false);
        intentContainer1.putExtra("__push_body", bundle);


        PendingIntent piContainer1 = PendingIntent.getActivity(context, (uniqueNumber + 222), intentContainer1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        int version = Build.VERSION.SDK_INT;

        if (version < 26) {

            notificationBuilder = new NotificationCompat.Builder(context)
                    .setContentTitle((title_html != null) ? title_html : strTitle)
                    .setContentText(message_html != null ? message_html : strMessage)
                    .setSmallIcon(notificationSmallIcon)
                    .setSound(enableCustomRingtone ? getSoundUri(bundle) : null)
                    .setColor(Color.parseColor(siColor))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            notificationIcon));


        } else if (version >= 26) {
            // create android channel
            String channelId = createChannel(bundle, getSoundUri(bundle), enableCustomRingtone);

            notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(title_html != null ? title_html : strTitle)
                    .setContentText(message_html != null ? message_html : strMessage)
                    .setSmallIcon(notificationSmallIcon)
                    .setColor(Color.parseColor(siColor))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            notificationIcon));

        }
        // Both builder branches share the same content intent, so a tap outside the custom view
        // opens the activity for the current selection.
        notificationBuilder.setContentIntent(piContainer1);

        if (version < 26) {

            Notification carNotif = notificationBuilder.build();
            carNotif.bigContentView = expandedView;

            notificationManager.notify(pushTag, Integer.parseInt(runId), carNotif);


        } else if (version >= 26) {
            // From API 26 the carousel is attached through the builder; below that through
            // bigContentView after build.
            notificationBuilder.setCustomBigContentView(expandedView);

            Notification carNotif = notificationBuilder.build();

            notificationManager.notify(pushTag, Integer.parseInt(runId), carNotif);
        }

    }

    /**
     * Shows a full-width image banner, or a strip layout when banner_type is "1". An
     * animated_banner plays its GIF frames through AnimatedBannerTask until the notification is
     * dismissed or replaced. The image bytes come from the same lastImageBytes cache as the GIF
     * path. The receive event is always sent, since this path has no replay mode and no silent
     * check.
     */
    private void showBannerNotification(Bundle extras, String trigId, String bigImg,
                                        String strActivity,
                                        String kvs, String typeofaction

    ) {

        org.json.JSONObject eventJson = new org.json.JSONObject();
        String runId = extras.getString("__run_id");
        String traceId = extras.getString("__trace_id");
        String pushTag = extras.getString("__push_tag");
        notificationManager = getNotificationManager(context);
        String icon = extras.getString("icon");
        String sicon = extras.getString("sicon");

        String siColor = extras.getString("si_color");

        // The color is resolved before anything else because the button intents and the tap intent
        // carry it.
        if (siColor == null || siColor.isEmpty()) {
            siColor = getMetaOrDefault(context, "NORDALIA_DEFAULT_SMALL_ICON_COLOR", "#EF0707");
        } else {
            if (!siColor.startsWith("#")) {
                siColor = "#" + siColor.trim();
            }
        }

        try {
            eventJson.put("trace_id", traceId);
            eventJson.put("device", getDeviceType(extras));
            eventJson.put("device_make", Build.MANUFACTURER);
            eventJson.put("device_model", Build.MODEL);
            if (!isChannelEnabled(context, getChannelId(extras))) {
                eventJson.put("blocked", "true");
            }
            if (!runId.equals("0")) {
                eventJson.put("run_id", runId);
            } else {
                eventJson.put("-", "-");
            }
        } catch (JSONException e) {

        }
        // If initialization fails, the receive event is not sent and the failure is not logged.
        if (!TargetActClient.getInstance().isInitialized()) {
            try {
                TargetActClient.getInstance().init(context, false);
                TargetActClient.getInstance().pushEventJson("^push recved - " + trigId, eventJson);
            } catch (CompanyIdNotInManifestException e) {

            }

        } else {
            TargetActClient.getInstance().pushEventJson("^push recved - " + trigId, eventJson);
        }

        // A mismatched visitor gets an error event and nothing is shown.
        if (!isVisitorMatching(context, extras)) {
            try {

                eventJson.put("error", "Visitor Id or Unique Id is not matching");

            } catch (JSONException e2) {

            }


            TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);

            return;

        }

        // Reuse the last downloaded image unless a different URL is pushed
        if (lastImageBytes == null || (lastImageUrl != null && !lastImageUrl.equals(bigImg))) {
            // As in the GIF path, a missing URL that would need a download ends the method without
            // an error event.
            if (bigImg == null || bigImg.equals("")) {
                return;
            }
            try {
                URL url = new URL(bigImg);
                InputStream input = url.openStream();
                lastImageBytes = readStreamBytes(input);
                lastImageUrl = bigImg;
                input.close();

            } catch (MalformedURLException e) {
                TargetActClient.logError(context, "NordaliaClient", "Unable to open URL, MalformedURL", e);
                try {
                    eventJson.put("error", "MalformedURL");
                } catch (JSONException e1) {
                }
                TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);
                return;
            } catch (IOException e) {
                TargetActClient.logError(context, "NordaliaClient", "Unable to load URL, IOException", e);
                try {
                    eventJson.put("error", "IOException");
                } catch (JSONException e1) {
                }
                TargetActClient.getInstance().pushEventJson("^push recved error - " + trigId, eventJson);
                return;
            }
        }

        // For a GIF, BitmapFactory gives a single still image. If the bytes do not decode at all
        // the result is null, and getByteCount below throws into handlePush's catch.
        Bitmap bitImg = BitmapFactory.decodeByteArray(lastImageBytes, 0, lastImageBytes.length);

        TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER", "BITMAP SIZE : " + bitImg.getByteCount());

        // A bitmap over 3,500,000 bytes is scaled down by the ratio in scaleBitmap before it goes
        // into the RemoteViews.
        if (bitImg.getByteCount() > 3500000) {
            bitImg = scaleBitmap(bitImg, 3500000);
        }

        TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER", "BITMAP SIZE AFTER DOWN SCALE : " + bitImg.getByteCount());


        Intent intentContainer = new Intent(context, GcmActivityShower.class);
        intentContainer.putExtra("activity", strActivity);
        intentContainer.putExtra("__run_id", runId);
        intentContainer.putExtra("__trace_id", traceId);
        intentContainer.putExtra("__push_tag", pushTag);
        intentContainer.putExtra("kvs", kvs);
        intentContainer.putExtra("trig_id", trigId);
        intentContainer.putExtra("typeofaction", typeofaction);
        intentContainer.putExtra("si_color", siColor);
        intentContainer.putExtra("__push_body", extras);
        // image_type is always set on this path, because handlePush routes here only for "banner"
        // or "animated_banner".
        if (extras.getString("image_type").equals("animated_banner")) {
            intentContainer.putExtra("animated_banner", "true");
        }

        // Body code +99; buttons use rand+t+111 with a separate clock read.
        int uniqueNumber = (int) System.currentTimeMillis();

        PendingIntent piContainer = PendingIntent.getActivity(context, (uniqueNumber + 99), intentContainer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        int notificationIcon = getNotificationIconRes(icon);
        int notificationSmallIcon = getSmallIconRes(sicon);
        RemoteViews expandedView;
        RemoteViews collapsedView;


        // The strip layout has its own collapsed view. The plain banner has none, and below API 33
        // its expanded view is used as the collapsed one too.
        if (extras.containsKey("banner_type") && extras.getString("banner_type").equalsIgnoreCase("1")) {
            expandedView = new RemoteViews(context.getPackageName(), LayoutResources.banner_strip_notification);
            collapsedView = new RemoteViews(context.getPackageName(), LayoutResources.banner_strip_notification_collapsed_mode);

        } else {
            expandedView = new RemoteViews(context.getPackageName(), LayoutResources.bannernotification);
            collapsedView = null;
        }


        try {

            if (extras.containsKey("banner_type") && extras.getString("banner_type").equalsIgnoreCase("1")) {
                expandedView.setViewVisibility(ViewIds.ll_content_parent, View.VISIBLE);
                collapsedView.setViewVisibility(ViewIds.ll_content_parent, View.VISIBLE);


                expandedView.setImageViewBitmap(ViewIds.img_custom_small_icon, BitmapFactory.decodeResource(context.getResources(), notificationSmallIcon));
                collapsedView.setImageViewBitmap(ViewIds.img_custom_small_icon, BitmapFactory.decodeResource(context.getResources(), notificationSmallIcon));

                // The strip shows title and message from "title" and "msg" as HTML; missing values
                // become empty text.
                expandedView.setTextViewText(ViewIds.notif_title, Html.fromHtml(extras.getString("title") != null ? extras.getString("title") : ""));
                collapsedView.setTextViewText(ViewIds.notif_title, Html.fromHtml(extras.getString("title") != null ? extras.getString("title") : ""));

                expandedView.setTextViewText(ViewIds.notif_message, Html.fromHtml(extras.getString("msg") != null ? extras.getString("msg") : ""));
                collapsedView.setTextViewText(ViewIds.notif_message, Html.fromHtml(extras.getString("msg") != null ? extras.getString("msg") : ""));


            } else {
                expandedView.setViewVisibility(ViewIds.ll_content_parent, View.VISIBLE);
            }


            // The title bar and all button containers start hidden, as in the GIF layout.
            expandedView.setViewVisibility(ViewIds.titlebar, View.GONE);
            expandedView.setViewVisibility(ViewIds.image1button, View.GONE);
            expandedView.setViewVisibility(ViewIds.image2buttons, View.GONE);
            expandedView.setViewVisibility(ViewIds.image3buttons, View.GONE);


            // Only null skips parsing. An empty string throws and ends the method without posting.
            if (extras.getString("action_buttons") != null) {

                String buttons = extras.getString("action_buttons");

                org.json.JSONArray myActionList = new org.json.JSONArray(buttons);


                if (myActionList.length() > 0) {
                    expandedView.setViewVisibility(ViewIds.titlebar, View.VISIBLE);

                    if (myActionList.length() == 1) {


                        expandedView.setViewVisibility(ViewIds.image1button, View.VISIBLE);
                    } else if (myActionList.length() == 2) {

                        expandedView.setViewVisibility(ViewIds.image2buttons, View.VISIBLE);
                    } else if (myActionList.length() == 3) {

                        expandedView.setViewVisibility(ViewIds.image3buttons, View.VISIBLE);
                    }

                    int[][] resID = {{ViewIds.button1_1, 0, 0},
                            {ViewIds.button2_1, ViewIds.button2_2, 0},
                            {ViewIds.button3_1, ViewIds.button3_2, ViewIds.button3_3}};


                    int rand = (int) System.currentTimeMillis();

                    for (int t = 0; t < myActionList.length(); t++) {


                        // Each button has it's own Intent
                        org.json.JSONObject myButton = myActionList.getJSONObject(t);

                        Intent intent = new Intent(context, GcmActivityShower.class);

                        intent.putExtras(putJsonExtras(myButton, intent));

                        String strTitle = intent.getStringExtra("title");

                        intent.putExtra("__run_id", runId);
                        intent.putExtra("__trace_id", traceId);
                        intent.putExtra("__push_tag", pushTag);
                        // A button's own kvs overrides the push-level kvs.
                        intent.putExtra("kvs", myButton.has("kvs") ? myButton.getString("kvs") : kvs);
                        intent.putExtra("trig_id", trigId);
                        intent.putExtra("si_color", siColor);
                        intent.putExtra("__push_body", extras);


                        PendingIntent pIntent = PendingIntent.getActivity(context, (rand + t + 111), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


                        expandedView.setInt(resID[myActionList.length() - 1][t], "setTextColor", Color.parseColor(siColor));
                        // Button text color: the resolved color, replaced in dark mode by the dark
                        // notification color when metadata sets one.
                        applyTextColor(expandedView, resID[myActionList.length() - 1][t], 3, siColor);
                        expandedView.setTextViewText(resID[myActionList.length() - 1][t], strTitle);

                        expandedView.setOnClickPendingIntent(resID[myActionList.length() - 1][t], pIntent);


                    }

                }


            }

        } catch (JSONException e) {

            TargetActClient.logError(context, "JSONException:", "eror parsing", e);
            return;
        }
        int version = Build.VERSION.SDK_INT;

        // The custom big view is attached through the builder in both branches; the sound goes on
        // the builder only below API 26.
        if (version < 26) {

            notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(notificationSmallIcon)
                    .setSound(getSoundUri(extras))
                    .setCustomBigContentView(expandedView)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            notificationIcon));


        } else if (version >= 26) {
            // create android channel
            String channelId = createChannel(extras, getSoundUri(extras), true);

            notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(notificationSmallIcon)
                    .setCustomBigContentView(expandedView)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            notificationIcon));

        }

        // From API 33 the app's top row is hidden and the system header shows title, message and
        // subtext. Below that, the info line is drawn by the app.
        if (version > 32) {
            expandedView.setViewVisibility(ViewIds.ll_top, View.GONE);
            notificationBuilder.setContentTitle(Html.fromHtml((extras.getString("title") != null ? extras.getString("title") : ""), Html.FROM_HTML_MODE_LEGACY))
                    .setContentText(Html.fromHtml(((extras.getString("msg")) != null ? extras.getString("msg") : ""), Html.FROM_HTML_MODE_LEGACY))
                    .setSubText(Html.fromHtml(((extras.getString("subtext")) != null ? extras.getString("subtext") : ""), Html.FROM_HTML_MODE_LEGACY));
        } else {
            String appName;
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            int stringId = applicationInfo.labelRes;
            if (stringId == 0) {
                appName = applicationInfo.nonLocalizedLabel.toString();
            } else {
                String applicationLabel = context.getString(stringId);
                appName = applicationLabel + "  \u2022 ";
            }

            // The info line reads like "Shop  • Sale  • 09:30 AM", with the subtext part left out
            // when there is no subtext.
            expandedView.setTextViewText(ViewIds.tv_notif_info, appName + Html.fromHtml(((extras.getString("subtext")) != null ? extras.getString("subtext") + "  \u2022 " : ""))
                    + DateFormat.format("hh:mm a", new Date())
            );
            // Only the strip layout has a collapsed view to attach.
            if (collapsedView != null) {
                notificationBuilder.setCustomContentView(collapsedView);
                collapsedView.setTextViewText(ViewIds.tv_notif_info, appName + Html.fromHtml(((extras.getString("subtext")) != null ? extras.getString("subtext") + "  \u2022 " : ""))
                        + DateFormat.format("hh:mm a", new Date())
                );
            }
        }

        // For an animated banner the first frame is shown at once. The task then replaces the
        // image with later frames.
        if (extras.getString("image_type").equals("animated_banner")) {
            GifDecoder gifDecoder = new GifDecoder();
            gifDecoder.read(lastImageBytes);
            gifDecoder.advance();
            Bitmap firstFrame = gifDecoder.getNextFrame();
            expandedView.setImageViewBitmap(ViewIds.imagebanner, firstFrame);

            if (collapsedView != null) {
                collapsedView.setImageViewBitmap(ViewIds.imagebanner, firstFrame);
            }
            // Only one banner animates at a time. The previous task is told to stop, and it
            // cancels its own notification at its next check.
            cancelAnimation();
            animationTask = new PushNotificationHandler.AnimatedBannerTask(expandedView, gifDecoder, pushTag, runId);
            // The thread pool is used because this task loops until cancelled and would block the
            // serial executor that GIF playback uses.
            animationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            // Dismissing the notification broadcasts a payload with __nordalia "true" and
            // __stopAnimation set, which is the first branch handlePush tests. Request code 0 is
            // fixed, so every animated banner shares one delete PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces its extras with this push's ids.
            Intent stopAnimationReceiver = new Intent(context, RichPushActionReceiver.class);
            stopAnimationReceiver.putExtra("__nordalia", "true");
            stopAnimationReceiver.putExtra("__stopAnimation", "true");
            stopAnimationReceiver.putExtra("__run_id", runId);
            stopAnimationReceiver.putExtra("__trace_id", traceId);
            stopAnimationReceiver.putExtra("__push_tag", pushTag);
            PendingIntent stop = PendingIntent.getBroadcast(context, 0, stopAnimationReceiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setDeleteIntent(stop);
        } else {
            // A static banner uses the decoded and possibly scaled bitmap.
            expandedView.setImageViewBitmap(ViewIds.imagebanner, bitImg);

            if (collapsedView != null) {
                collapsedView.setImageViewBitmap(ViewIds.imagebanner, bitImg);
            }
        }
        expandedView.setOnClickPendingIntent(ViewIds.imagebanner, piContainer);
        if (collapsedView != null) {
            collapsedView.setOnClickPendingIntent(ViewIds.imagebanner, piContainer);
        }

        // Taps anywhere on the notification open the same activity as a tap on the banner image.
        notificationBuilder.setContentIntent(piContainer);

        Notification notification = notificationBuilder.build();

        // bigContentView is set again after build. Below API 33 the collapsed form is the strip's
        // collapsed view, or the expanded view for the plain banner.
        notification.bigContentView = expandedView;
        if (version < 33) {
            notification.contentView = collapsedView != null ? collapsedView : expandedView;

        }

        // The same tag and id are used by AnimatedBannerTask, so its frames replace this
        // notification in place.
        notificationManager.notify(pushTag, Integer.parseInt(runId), notification);
    }

    private Uri getSoundUri(Bundle extras) {
        String ctone = null;
        if (extras.containsKey("ctone")) {
            ctone = extras.getString("ctone");
        } else {
            ctone = null;
        }
        if (Build.VERSION.SDK_INT <= 23) {
            if (ctone == null || ctone.trim().equalsIgnoreCase("")) {
                return Settings.System.DEFAULT_NOTIFICATION_URI;
            } else {
                Uri mediaPathSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + getRawResId(ctone));
                return mediaPathSound;
            }
        }
        else {
            if (ctone == null || ctone.trim().equalsIgnoreCase("")) {
                return Settings.System.DEFAULT_NOTIFICATION_URI;
            } else {
                Uri mediaPathSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + getRawResId(ctone));
                return mediaPathSound;
            }

        }
    }

    /**
     * getIdentifier returns 0 when no raw resource has that name. getChannelId relies on that to
     * skip unknown tones.
     */
    private int getRawResId(String ctone) {
        return context.getResources().getIdentifier(ctone, "raw", context.getApplicationContext().getPackageName());
    }

    /**
     * Used only to delete that channel on every text push from API 26.
     */
    private static final String CHANNEL_ID = "nordalia_custom_id";

    /**
     * Returns the channel id to post on and creates the channel only if it does not exist yet. An
     * existing channel keeps the name, importance and sound it was created with. With the ringtone
     * off, the rich channel id from metadata is used with no sound, unless channel_info names
     * another id. Below API 26 it returns null.
     */
    private String createChannel(Bundle extras, Uri mediaPathSound, boolean enableCustomRingtone) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = getNotificationManager(context);


            String channelId;

            String channelName = "nordalia channel";

            String channelDescription = "Nordalia Channel Communication";

            // With the ringtone on, the id follows getChannelId: channel_info, then a "nordalia_"
            // tone channel, then the default id.
            if (enableCustomRingtone) {
                channelId = getChannelId(extras);
            } else {
                channelId = getMetaOrDefault(context, "NORDALIA_RICH_PUSH_CHANNEL_ID", "id_rich_alert");
            }

            int channelImportance = NotificationManager.IMPORTANCE_DEFAULT;
            org.json.JSONObject channelInfo = new org.json.JSONObject();
            // channel_info values replace all defaults, the id included. A parse error keeps the
            // values read before it; for example, a missing "importance" keeps the JSON id, name
            // and description with the default importance.
            if (extras.containsKey("channel_info") && (extras.getString("channel_info") != null) && !extras.getString("channel_info").trim().equalsIgnoreCase("")) {

                try {
                    channelInfo = new org.json.JSONObject(extras.getString("channel_info"));
                    channelId = channelInfo.getString("channel_id");
                    channelName = channelInfo.getString("channel_name");
                    channelDescription = channelInfo.getString("description");
                    channelImportance = channelInfo.getInt("importance");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Without channel_info, the name comes from an existing channel with this id, or
                // from metadata plus a counter. Importance comes from integer metadata.
                channelName = getChannelName(channelId, notificationManager);
                channelDescription = getMetaOrDefault(context, "NORDALIA_PUSH_CHANNEL_DESCRIPTION", "Notifications regarding our products and services");
                channelImportance = getIntMeta(context, "NORDALIA_PUSH_CHANNEL_IMPORTANCE", NotificationManager.IMPORTANCE_DEFAULT);

            }


            // Channels are created only once; later pushes with a different tone or importance for
            // the same id do not change it.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
                notificationChannel.setDescription(channelDescription);
                notificationChannel.enableLights(true);


                // Vibration is off, lights are on with a blue color, and a badge is shown when
                // allowed.
                notificationChannel.enableVibration(false);
                if (notificationChannel.canShowBadge())
                    notificationChannel.setShowBadge(true);

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                // A null sound gives a silent channel. This is what the replay intents rely on
                // when they set custom_rich_ringtone false.
                if (!enableCustomRingtone) {
                    notificationChannel.setSound(null, null);
                } else {
                    notificationChannel.setSound(mediaPathSound, audioAttributes);
                }

                notificationChannel.setLightColor(Color.BLUE);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER", "channelId : " + channelId);


            return channelId;
        } else {
            TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER", "channelId : " + "NULLLL");
            return null;
        }
    }

    /**
     * Static so any handler, including one built for the stop-animation push, can stop the banner
     * started by another. The task only sees the flag at its next frame, and then cancels its
     * notification.
     */
    private static void cancelAnimation() {
        if (animationTask != null) {
            animationTask.setCancelled(true);
        }
        animationTask = null;

    }

    /**
     * Sets the field as well as returning the value. UI_MODE_NIGHT_UNDEFINED and UI_MODE_NIGHT_NO
     * both mean light mode.
     */
    private boolean readDarkMode() {


        int currentNightMode = context.getApplicationContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_UNDEFINED || currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            darkMode = false;
            return false;
        }
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            darkMode = true;
            return true;
        }
        return false;

    }

    /**
     * Multiplies width and height by the ratio of the byte budget to the current byte count. For
     * example a 1000 by 1000 bitmap of 4,000,000 bytes with a budget of 2,000,000 gives factor 0.5
     * and becomes 500 by 500.
     */
    private Bitmap scaleBitmap(Bitmap bitImg, double maxSizeAllowed) {
        double scaleFactor = maxSizeAllowed / bitImg.getByteCount();
        return Bitmap.createScaledBitmap(bitImg, (int) (bitImg.getWidth() * scaleFactor), (int) (bitImg.getHeight() * scaleFactor), true);
    }

    /**
     * Splits the 4,500,000-byte budget evenly over the images. Each image at or above its share is
     * scaled with scaleBitmap, and smaller ones are kept as they are. totalResize is only logged.
     * For example four images give a share of 1,125,000 bytes.
     */
    private Bitmap[] scaleBitmaps(Bitmap[] bitImgs) {
        int maxImageSizeAllowed = 4500000 / bitImgs.length;
        TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER", " maxImageSizeAllowed ==> " + maxImageSizeAllowed);

        Bitmap[] resultBitImgs = new Bitmap[bitImgs.length];
        int totalResize = 0;
        for (int i = 0; i < bitImgs.length; i++) {

            if (bitImgs[i].getByteCount() < maxImageSizeAllowed) {
                resultBitImgs[i] = bitImgs[i];
                TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER", " one image satisfied the condition , skip");

            } else {
                resultBitImgs[i] = scaleBitmap(bitImgs[i], maxImageSizeAllowed);
            }
            totalResize += resultBitImgs[i].getByteCount();
            TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER", " totalResize ==> " + totalResize);

        }


        return resultBitImgs;
    }

    /**
     * Channel id priority: channel_id from channel_info, then "nordalia_" + ctone when ctone names
     * an existing raw resource, then the push channel id metadata (default "id_alert"). Returns
     * null below API 26.
     */
    private String getChannelId(Bundle extras) {
        // Below API 26 channels do not exist and null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId;
            if (extras.containsKey("channel_info") && (extras.getString("channel_info") != null) && !extras.getString("channel_info").trim().equalsIgnoreCase("")) {

                channelId = "nordalia_channel";
                try {
                    // channel_id from channel_info wins. If reading it fails, "nordalia_channel" is
                    // returned. The client is told about the id either way: registerChannel the
                    // first time and touchChannel after that.
                    channelId = new org.json.JSONObject(extras.getString("channel_info")).getString("channel_id");
                    // The client's channel records are created for a new id and refreshed for a
                    // known one, before the id is returned.
                    if (!TargetActClient.getInstance().hasChannel(channelId)) {
                        TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER", "notificationManager value :-  " + notificationManager);
                        TargetActClient.getInstance().registerChannel(channelId, notificationManager);
                    } else {
                        TargetActClient.getInstance().touchChannel(channelId);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return channelId;

            } else if (extras.containsKey("ctone") && (extras.getString("ctone") != null) && !extras.getString("ctone").trim().equalsIgnoreCase("")) {
                // A tone name that is not a raw resource falls through to the default channel. For
                // example, ctone "chime" gives "nordalia_chime" only if that raw resource exists.
                if (getRawResId(extras.getString("ctone")) > 0) {


                    channelId = "nordalia_" + extras.getString("ctone");
                    try {


                        if (!TargetActClient.getInstance().hasChannel(channelId)) {
                            TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER", "notificationManager value :-  " + notificationManager);
                            TargetActClient.getInstance().registerChannel(channelId, notificationManager);
                        } else {
                            TargetActClient.getInstance().touchChannel(channelId);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    return channelId;
                }
            }

            // Reached when there is neither channel_info nor a ctone that names an existing raw
            // resource.
            channelId = getMetaOrDefault(context, "NORDALIA_PUSH_CHANNEL_ID", "id_alert");
            return channelId;

        } else {
            return null;
        }
    }

    /**
     * Uses the name of an existing channel with this id. Otherwise it uses the metadata name,
     * default "alerts", followed by the client's channel data count plus one. For example with two
     * entries the name is "alerts3".
     */
    private String getChannelName(String channelId, NotificationManager notificationManager) {

        String channelName = null;
        if (notificationManager.getNotificationChannel(channelId) != null) {
            channelName = (String) notificationManager.getNotificationChannel(channelId).getName();
        }
        if (channelName == null || channelName.trim().equalsIgnoreCase("")) {
            channelName = getMetaOrDefault(context, "NORDALIA_PUSH_CHANNEL_NAME", "alerts");
            channelName = channelName + (TargetActClient.getInstance().getChannelData().size() + 1);
        }
        return channelName;
    }

    /**
     * Blank metadata counts as unset, so the dark-mode fallback colors apply instead of parsing an
     * empty string.
     */
    private String readMetaValueOrNull(String key) {
        String value = getMetaOrDefault(context, key, null);

        if (value == null || value.trim().equalsIgnoreCase("")) {
            return null;
        }

        return value;
    }


    /**
     * Only the three known values of "device" are passed through; a missing or other value gives
     * "android_???". equals is called on the stored Object, so a non-string value never matches.
     */
    private String getDeviceType(Bundle extras) {

        if (extras.get("device") != null && extras.get("device").equals("android_fcm")) {
            return "android_fcm";
        } else if (extras.get("device") != null && extras.get("device").equals("android_pa")) {
            return "android_pa";
        } else if (extras.get("device") != null && extras.get("device").equals("android_xiaomi")) {
            return "android_xiaomi";
        } else {
            return "android_???";
        }

    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns all bytes. It does not close the
     * stream; callers close it.
     */
    public byte[] readStreamBytes(InputStream input) throws IOException {

        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len;
        while ((len = input.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        return byteBuffer.toByteArray();
    }

    /**
     * The default is returned only when the key is absent or holds a non-string value. An empty
     * string is returned as it is.
     */
    private String getMetaOrDefault(Context context, String key, String defaultValue) {
        String value = getMetaData(context, key);
        if (value == null)
            return defaultValue;
        else
            return value;
    }

    /**
     * Reads manifest application metadata. Bundle.getString returns null for a value stored as a
     * number or boolean, so only string metadata is seen here.
     */
    private String getMetaData(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle != null) {
                return bundle.getString(key);
            }
        } catch (PackageManager.NameNotFoundException nnf) {
        }
        return null;
    }

    /**
     * A stored 0 is treated as unset, so a metadata importance of 0 gives the default instead.
     */
    private int getIntMeta(Context context, String key, int defaultValue) {
        int value = TargetActClient.getInstance().getMetaInt(context, key);
        if (value == 0)
            return defaultValue;
        return value;
    }

    /**
     * Resolution order: a drawable named iconName, a mipmap named iconName, the default icon
     * metadata as drawable, then as mipmap. The platform info icon is used last, so the result is
     * never 0.
     */
    private int getNotificationIconRes(String iconName) {
        int iconRes = getDrawableId(iconName);
        if (iconRes == 0 && getMetaData(context, "NORDALIA_DEFAULT_NOTIF_ICON") != null && !getMetaData(context, "NORDALIA_DEFAULT_NOTIF_ICON").equalsIgnoreCase(""))
            iconRes = context.getResources().getIdentifier(getMetaData(context, "NORDALIA_DEFAULT_NOTIF_ICON"), "drawable", context.getApplicationContext().getPackageName());
        if (iconRes == 0 && getMetaData(context, "NORDALIA_DEFAULT_NOTIF_ICON") != null && !getMetaData(context, "NORDALIA_DEFAULT_NOTIF_ICON").equalsIgnoreCase(""))
            iconRes = context.getResources().getIdentifier(getMetaData(context, "NORDALIA_DEFAULT_NOTIF_ICON"), "mipmap", context.getApplicationContext().getPackageName());
        if (iconRes == 0) iconRes = android.R.drawable.ic_dialog_info;
        return iconRes;
    }

    /**
     * After the first call the static manager is returned whatever context is passed.
     */
    protected static NotificationManager getNotificationManager(Context context) {
        if (notificationManager != null) {
            return notificationManager;
        }
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Same fallback chain as getNotificationIconRes, using the small-icon metadata key.
     */
    private int getSmallIconRes(String iconName) {
        int iconRes = getDrawableId(iconName);
        if (iconRes == 0 && getMetaData(context, "NORDALIA_DEFAULT_NOTIF_SMALL_ICON") != null && !getMetaData(context, "NORDALIA_DEFAULT_NOTIF_SMALL_ICON").equalsIgnoreCase(""))
            iconRes = context.getResources().getIdentifier(getMetaData(context, "NORDALIA_DEFAULT_NOTIF_SMALL_ICON"), "drawable", context.getApplicationContext().getPackageName());
        if (iconRes == 0 && getMetaData(context, "NORDALIA_DEFAULT_NOTIF_SMALL_ICON") != null && !getMetaData(context, "NORDALIA_DEFAULT_NOTIF_SMALL_ICON").equalsIgnoreCase(""))
            iconRes = context.getResources().getIdentifier(getMetaData(context, "NORDALIA_DEFAULT_NOTIF_SMALL_ICON"), "mipmap", context.getApplicationContext().getPackageName());
        if (iconRes == 0) iconRes = android.R.drawable.ic_dialog_info;
        return iconRes;
    }

    /**
     * Drawables are tried before mipmaps. A null or empty name gives 0 without a lookup.
     */
    private int getDrawableId(String icon) {
        int appResourceId = 0;
        if (icon != null && icon.length() > 0) {
            appResourceId = context.getResources().getIdentifier(icon, "drawable", context.getApplicationContext().getPackageName());
        }
        if (icon != null && icon.length() > 0 && appResourceId == 0) {
            appResourceId = context.getResources().getIdentifier(icon, "mipmap", context.getApplicationContext().getPackageName());
        }
        return appResourceId;
    }

    /**
     * Returns false only when the bundle and the local store both have visitor and unique ids and
     * either pair differs, ignoring case. That case also asks the client to fetch the FCM token
     * again. For example, pushed visitor "AB" and stored "ab" match. Any missing id on either side
     * gives true.
     */
    private boolean isVisitorMatching(Context context, Bundle extras) {

        String visId = TargetActClient.getInstance().getStoredVisitorId(context);
        String uniqueId = TargetActClient.getInstance().getUniqueId(context);

        if (extras != null && extras.containsKey("__uniqid") && extras.containsKey("__visid") && uniqueId != null && visId != null) {
            String visIdPush = extras.getString("__visid");
            String uniqueIdPush = extras.getString("__uniqid");

            if (visIdPush != null && uniqueIdPush != null ) {
                if (!(visId.equalsIgnoreCase(visIdPush) && uniqueId.equalsIgnoreCase(uniqueIdPush))) {
                    TargetActClient.logDebug(context, "NordaliaClient", "PUSH  __uniqid :" + uniqueIdPush + " or __visid : " + visIdPush + " did not matched with local  __uniqid :" + uniqueId + " or __visid : " + visId);
                    TargetActClient.getInstance().fetchFcmToken();
                    return false;
                }
            }
            TargetActClient.logDebug(context, "NordaliaClient", " __uniqid :" + uniqueIdPush + " or __visid : " + visIdPush + " is null or absent or matched with local  __uniqid :" + uniqueId + " or __visid : " + visId);
            return true;
        }
        TargetActClient.logDebug(context, "NordaliaClient", " __uniqid or __visid is null or absent in local or with push ");
        return true;
    }

    /**
     * Sends the exception message as extype and the full stack trace as extrace. All bundle
     * entries go as URL-encoded JSON under args. Any failure while reporting, including a failed
     * client init, is only logged, so the error never escapes handlePush.
     */
    private void reportPushError(Bundle extras, Exception exception, String pushErrTrigKey) {


        try {
            String exceptionTrace = Log.getStackTraceString(exception);
            String exceptionType = exception.getMessage();
            org.json.JSONObject eventInfo = new org.json.JSONObject();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                try {
                    eventInfo.put(key, value);
                } catch (JSONException jEx) {
                    TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", jEx.getMessage(), jEx);

                }
            }
            org.json.JSONObject eventJson = new org.json.JSONObject();

            try {
                eventJson.put("extype", exceptionType);
                eventJson.put("extrace", exceptionTrace);
                // UTF-8 URL encoding keeps the nested JSON of the bundle as one plain string
                // value.
                eventJson.put("args", URLEncoder.encode(eventInfo.toString(), "UTF-8"));
            } catch (JSONException jEx) {
                TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", jEx.getMessage(), jEx);
            }

            if (!TargetActClient.getInstance().isInitialized()) {
                TargetActClient.getInstance().init(context, false);
            }
            TargetActClient.getInstance().pushEventJson(pushErrTrigKey, eventJson);


        } catch (Exception e) {
            TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
        }

    }

    /**
     * Chooses one of two color ints by darkMode and sets it through setBackgroundColor.
     */
    private void applyBackground(RemoteViews expandedView, int id, int lightBg, int darkBg) {

        if (darkMode) {
            expandedView.setInt(id, "setBackgroundColor", darkBg);

        } else {
            expandedView.setInt(id, "setBackgroundColor", lightBg);

        }

    }

    /**
     * Like applyBackground, but with drawable resource ids through setBackgroundResource.
     */
    private void applyBackgroundResource(RemoteViews expandedView, int id, int lightBg, int darkBg) {

        if (darkMode) {
            expandedView.setInt(id, "setBackgroundResource", darkBg);

        } else {
            expandedView.setInt(id, "setBackgroundResource", lightBg);


        }

    }

    /**
     * Returns true when the channel does not exist yet. From API 26 a channel is blocked only at
     * IMPORTANCE_NONE. Below API 26 the answer is the app-wide notification setting.
     */
    public boolean isChannelEnabled(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                return true;
            }
            return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();


    }

    /**
     * In dark mode with darkNotifColor set, that color replaces the given one. Otherwise the given
     * color must parse, or Color.parseColor throws.
     */
    private void applyBackgroundColor(RemoteViews expandedView, int viewId, String bgColor) {
        if (darkMode && darkNotifColor != null) {
            bgColor = darkNotifColor;
        }
        expandedView.setInt(viewId, "setBackgroundColor", Color.parseColor(bgColor));
    }

    /**
     * Does nothing in light mode, leaving colors set earlier in place. Index 1 is title, 2
     * subtitle and 3 a button color that uses the given color when no dark notification color is
     * set; other indexes do nothing.
     */
    private void applyTextColor(RemoteViews expandedView, int viewId, int colorIndex, String color) {
        if (darkMode) {
            switch (colorIndex) {
                case 1:
                    expandedView.setInt(viewId, "setTextColor", Color.parseColor(darkTitleColor != null ? darkTitleColor : "#ffffff"));
                    break;
                case 2:
                    expandedView.setInt(viewId, "setTextColor", Color.parseColor(darkSubtitleColor != null ? darkSubtitleColor : "#D3D3D3"));
                    break;
                case 3:
                    expandedView.setInt(viewId, "setTextColor", Color.parseColor(darkNotifColor != null ? darkNotifColor : color));
                    break;
            }
        }
    }

    /**
     * Loops over the decoded frames without end, sleeping each frame's delay, and reposts the
     * banner with the next frame under the same tag and id. It stops only when cancelAnimation
     * sets the flag, and then removes the notification.
     */
    private class AnimatedBannerTask extends AsyncTask<Void, Void, Void> {
        private RemoteViews views;
        private GifDecoder gifDecoder;
        private String pushTag;
        private String runId;

        private AnimatedBannerTask(RemoteViews views, GifDecoder gifDecoder, String pushTag, String runId) {
            this.views = views;
            this.gifDecoder = gifDecoder;
            this.pushTag = pushTag;
            this.runId = runId;
        }

        /**
         * volatile, because the flag is written by whoever calls cancelAnimation and read on the
         * worker thread.
         */
        private volatile boolean cancelled = false;

        @Override
        protected Void doInBackground(Void... voids) {
            while (true) {
                for (int i = 0; i < gifDecoder.getFrameCount(); i++) {
                    try {
                        // Each frame waits its own delay before the next one is shown. An
                        // interrupt is logged and the loop goes on.
                        Thread.sleep(gifDecoder.getDelay(i));
                    } catch (InterruptedException e) {
                        TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
                    }
                    // The flag is checked after every frame, so a stop takes effect within one
                    // frame delay.
                    if (cancelled) {
                        notificationManager.cancel(pushTag, Integer.parseInt(runId));
                        return null;
                    }
                    gifDecoder.advance();
                    Bitmap bitmap = gifDecoder.getNextFrame();
                    views.setImageViewBitmap(ViewIds.imagebanner, bitmap);
                    // Vibration is cleared on each rebuild so repeated frame updates do not
                    // vibrate.
                    notificationBuilder.setVibrate(null);
                    // Each frame is rebuilt from the handler's current notificationBuilder, the
                    // one set by the banner render that started this task.
                    Notification notification = notificationBuilder.build();

                    notification.bigContentView = views;
                    notificationManager.notify(pushTag, Integer.parseInt(runId), notification);
                }
                // Checked again after each full pass in case the flag was set during the last
                // frame.
                if (cancelled) {
                    notificationManager.cancel(pushTag, Integer.parseInt(runId));
                    return null;
                }
            }
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }
    }

    /**
     * Plays the GIF once, hiding the play icon while it runs and showing it again at the end. The
     * client's flagged field stops playback at the next frame. A normal finish reposts the last
     * frame, and a stop by flagged removes the notification.
     */
    private class GifAnimationTask extends AsyncTask<Void, Void, Void> {
        private RemoteViews views;
        private GifDecoder gifDecoder;
        private String pushTag;
        private String runId;

        private GifAnimationTask(RemoteViews views, GifDecoder gifDecoder, String pushTag, String runId) {
            this.views = views;
            this.gifDecoder = gifDecoder;
            this.pushTag = pushTag;
            this.runId = runId;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            Notification keepnotif = null;
            views.setViewVisibility(ViewIds.imagegifplay, View.INVISIBLE);

            for (int i = 0; i < gifDecoder.getFrameCount(); i++) {
                // flagged is checked before each frame and cleared in showGifNotification on the
                // first display.
                if (TargetActClient.getInstance().flagged)
                    break;
                try {
                    Thread.sleep(gifDecoder.getDelay(i));
                } catch (InterruptedException e) {
                    TargetActClient.logError(context, "NORDALIA_PUSH_HANDLER", e.getMessage(), e);
                }
                gifDecoder.advance();
                Bitmap frame = gifDecoder.getNextFrame();
                TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER"," number of frame: "+gifDecoder.getFrameCount());

                TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER"," max size of gif all frame : "+frame.getByteCount()*gifDecoder.getFrameCount());

                // Frames are scaled when one frame times the frame count exceeds 2,500,000 bytes.
                // For example 20 frames of 400,000 bytes total 8,000,000, giving a budget of
                // 125,000 per frame and a factor of 0.3125.
                if(2500000<frame.getByteCount()*gifDecoder.getFrameCount()){
                    TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER"," Allowed bitmap size per frame: "+ 2000000/gifDecoder.getFrameCount());

                    frame= scaleBitmap(frame,2500000/gifDecoder.getFrameCount());
                }
                TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER", "GIF BITMAP EACH FRAME SIZE : " + frame.getByteCount());

                TargetActClient.logDebug(context, "NORDALIA_PUSH_HANDLER", "GIF BITMAP FRAME NUMBER : " + i);
                views.setImageViewBitmap(ViewIds.imagegif, frame);
                notificationBuilder.setVibrate(null);
                keepnotif = notificationBuilder.build();
                keepnotif.bigContentView = views;
                // Each frame rebuilds from the handler's current builder and reposts under the
                // same tag and id.
                notificationManager.notify(pushTag, Integer.parseInt(runId), keepnotif);
            }

            views.setViewVisibility(ViewIds.imagegifplay, View.VISIBLE);
            views.setImageViewResource(ViewIds.imagegifplay, R.drawable.ic_gif_play);

            // The final repost keeps the last frame with the play icon visible again, unless
            // playback was stopped by the flag.
            if (keepnotif != null && !TargetActClient.getInstance().flagged) {
                notificationManager.notify(pushTag, Integer.parseInt(runId), keepnotif);
            } else if (TargetActClient.getInstance().flagged) {
                notificationManager.cancel(pushTag, Integer.parseInt(runId));
            }
            return null;
        }
    }
}
