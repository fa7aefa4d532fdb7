/*
 * Runs a process-wide analytics and in-app messaging client as an eager singleton that must be
 * initialized before any other call, since the event queue, preferences and context are only
 * created in initInternal. Initialization reads app meta-data and starts a visitor thread, which
 * obtains a visitor id, starts a pending-message poller, fetches visitor info and only then starts
 * the event thread. Public calls such as pushEvent, pushProperty and identifyAll just append
 * prefixed strings to a shared deque; the event thread drains it with HTTP GETs and requeues
 * failures through handleRetry. Incoming push payloads are normalized into Bundles and passed to a
 * notification handler, with duplicate filtering through a per-device map. An activity lifecycle
 * tracker keeps a weak reference to the resumed activity, which in-app notifications and the
 * shake-triggered debug dialog need, while usage counters live in SharedPreferences and are posted
 * when the stored day is older than today.
 */
package com.nordalia.targetact.client;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import com.nordalia.targetact.client.pushamplify.PushAmplifyClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TargetActClient {

    /**
     * Monitor held when showMobileNotification copies the top activity into _topActivity and when
     * onActivityDestroyed clears topActivityRef.
     */
    private static final Object lock = new Object();
    /**
     * Created when the class loads; the protected constructor does nothing, so all setup happens
     * in initInternal on this one object.
     */
    private static final TargetActClient instance = new TargetActClient();
    /**
     * Null means not yet read; isDevel fills it once per process from the first context it is
     * given.
     */
    private static Boolean develFlag = null;
    /**
     * Null until initMotionSensor first runs; after that the cached answer holds for the rest of
     * the process.
     */
    private static Boolean motionEventEnabled = null;
    /**
     * Bitmaps downloaded for image and strip notifications, keyed by the image_key string that
     * showMobileNotification also puts in the bundle, so the dialog code can find the image
     * without passing it through the Bundle.
     */
    public static HashMap<String, Bitmap> cachedBitmaps = new HashMap<String, Bitmap>();
    /**
     * Points at the last resumed activity; initInternal also sets it when given an Activity, and
     * onActivityDestroyed clears it only if it still points at the destroyed one.
     */
    static WeakReference<Activity> topActivityRef;
    /**
     * The sensor fields are shared between initMotionSensor and ActivityTracker. Pause drops the
     * manager and listener, and stop drops the manager and sensor, so the next resume builds them
     * again.
     */
    private static SensorManager sensorManager = null;
    private static MotionDetector sensorListener;
    private static Sensor sensor;
    static int pollIntervalShort = 999;
    static int pollIntervalLong = 1999;
    private static int counter = 0;
    private static String cachedRegId = null;
    private static String cachedMetaValue = null;
    /**
     * Both timeouts come from the same integer meta-data key in initInternal; 0, the value when
     * the key is absent, means no timeout for HttpURLConnection.
     */
    private static int connectTimeout = 0;
    private static int readTimeout = 0;
    /**
     * Three random characters fixed for this singleton, so every request in one process carries
     * the same t query parameter added by makeHttpGet and makeHttpPost.
     */
    private final String requestTag = UUID.randomUUID().toString().substring(0, 3);
    /**
     * Activity snapshot used by the notification runnables; onActivityResumed writes it directly,
     * and most runnables set it back to null after showing.
     */
    private Activity _topActivity = null;

    /** Whether an activity of the app is on top (the last one resumed and not yet collected). */
    boolean hasTopActivity() {
        return topActivityRef != null && topActivityRef.get() != null;
    }
    protected boolean flagged = false;
    protected String visitorId, sessionId;
    /**
     * Holds strings whose first character selects the work: 'e' event, 'v' property, 'i' identify.
     * A "repeat_gmg" suffix marks a retry. The deque is also the monitor for the event thread's
     * wait and notify.
     */
    private Deque<String> eventQueue;
    private Context context;
    private boolean activityRegistered = false;
    private boolean isDev = false;
    private boolean initialized = false;
    private boolean started = false;
    /**
     * Tri-state caches: -1 not checked yet, 1 configured, 0 not configured.
     */
    private int pushAmplifyEnabled = -1;
    private int xiaomiEnabled = -1;
    private String companyId;
    private String companyKey;
    private String evbkServer, visServer;
    private SharedPreferences prefs;
    private String scheme = "https";
    /**
     * Event-thread backoff in milliseconds; handleRetry doubles it after each failure and resets
     * it to 100 after any success.
     */
    private int retryDelay = 100;
    /**
     * Poller backoff in milliseconds, shared by all poller threads and reset to 2000 only on a
     * successful poll.
     */
    private int pollDelay = 2000;
    private Thread visitorThread;
    private Thread eventThread;
    /**
     * Set by fetchVisitorId; visitor info reports its negation as the repeat flag.
     */
    private boolean newVisitor;
    private String beServer;
    /**
     * Listener fields hold weak references, so a caller must keep its own strong reference or
     * callbacks are skipped once the object is collected.
     */
    private WeakReference<PushCallback> eventListener = null;
    private WeakReference<ClassHandler> pushReceiver = null;
    private WeakReference<EventCallback> eventObserver = null;
    private String gcmSenderId;
    /**
     * Event names for which eventObserver receives trackEvent; setEventObserver appends to it and
     * nothing in this class clears it.
     */
    private List watchedEvents = new ArrayList<>();
    private VisitorInfoDialog inAppDialog = null;
    /**
     * Null until the first initInternal call sets it to startSession; a later init with
     * startSession true can flip it once vis_info has been stored.
     */
    private Boolean sessionStarted = null;

    protected TargetActClient() {
    }

    /**
     * Reads the API key meta-data once and caches the result, so a missing or empty key disables
     * this path for the life of the process. Needs context, so only valid after init.
     */
    private boolean isPushAmplifyConfigured() {
        if (pushAmplifyEnabled == 1) {
            return true;
        } else if (pushAmplifyEnabled == 0) {
            return false;
        }

        String paApiKey = TargetActClient.getMetaData(this.context, "PUSHAMPLIFY_APIKEY");
        pushAmplifyEnabled = (paApiKey != null && !paApiKey.equalsIgnoreCase("")) ? 1 : 0;
        return pushAmplifyEnabled == 1;
    }

    /**
     * Both the app id and the app key meta-data values must be non-empty; if either is missing the
     * cached answer becomes 0 and is never read again.
     */
    private boolean isXiaomiConfigured() {
        if (xiaomiEnabled == 1) {
            return true;
        } else if (xiaomiEnabled == 0) {
            return false;
        }

        // Check required meta-data keys
        String xiaomiAppId = TargetActClient.getMetaData(this.context, "NORDALIA_XIAOMI_APP_ID");
        String xiaomiAppKey = TargetActClient.getMetaData(this.context, "NORDALIA_XIAOMI_APP_KEY");
        xiaomiEnabled = (xiaomiAppKey != null && !xiaomiAppKey.equalsIgnoreCase("") && xiaomiAppId != null && !xiaomiAppId.equalsIgnoreCase("")) ? 1 : 0;
        return xiaomiEnabled == 1;
    }

    /**
     * Logging is gated by the cached devel flag, so nothing is written unless that meta-data value
     * is exactly "yes".
     */
    static void logDebug(Context context, String tag, String message) {
        if (isDevel(context)) {
            Log.d(tag, message);
        }
    }

    /**
     * Writes at debug level too, with the throwable attached, and only in devel mode.
     */
    static void logError(Context context, String tag, String message, Throwable error) {
        if (isDevel(context)) {
            Log.d(tag, message, error);
        }
    }

    /**
     * Picks the action by its "r" field: show_notif only logs, show_mobile_notif builds an in-app
     * dialog, and custom_action passes the args JSON text to the message listener. Unknown actions
     * are ignored, and a missing key raises JSONException, which drops only this action.
     */
    private void handleAction(String trigtoken, JSONObject actionData, JSONObject eventData) {
        try {
            String action = actionData.getString("r");

            if (action.equals("show_notif")) {
                String a_id = actionData.getJSONObject("args").getString("nid");
                String mText = actionData.getJSONObject("args").getString("notif");

                showWebNotification(trigtoken, a_id, mText);

            } else if (action.equals("show_mobile_notif")) {
                String mnid = actionData.getJSONObject("args").getString("mnid");
                JSONObject notif = actionData.getJSONObject("args").getJSONObject("mobile_notif");
                showMobileNotification(trigtoken, mnid, notif);

            } else if (action.equals("custom_action")) {
                if (eventListener != null && eventListener.get() != null) {
                    eventListener.get().onCustomAction(actionData.getJSONObject("args").toString());
                }
            }
        } catch (JSONException e) {
            TargetActClient.logError(this.context, "NordaliaClient", "Error processing action", e);
        }
    }

    /**
     * Returns -12345 when the package lookup fails; getPushRegId compares this with the stored
     * appVersion, so a failed lookup makes a stored token read as stale.
     */
    private int getVersionCode() {
        int v = -12345;
        try {
            v = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return v;
    }

    /**
     * Returns null when the package cannot be found, after printing the stack trace.
     */
    private String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A labelRes of 0 means the manifest label was given as literal text, so nonLocalizedLabel is
     * used instead of a string resource lookup.
     */
    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    /**
     * The enable check runs once per process and is cached in a static. It needs ADB enabled and
     * NORDALIA_MOTION_EVENT set to "yes" in any case. The listener is created here but registered
     * only in onActivityResumed. A shake shows the debug dialog, which also requires developer
     * options to be on.
     */
    private void initMotionSensor(final WeakReference<Activity> activityRef) {
        // Computed on the first call only, so changing the ADB setting or the meta-data value
        // later has no effect until the process restarts.
        if (motionEventEnabled == null) {
            motionEventEnabled = android.provider.Settings.Secure.getInt(this.context.getContentResolver(),
                    Settings.Global.ADB_ENABLED, 0) == 1 && getMetaData(this.context, "NORDALIA_MOTION_EVENT") != null && getMetaData(this.context, "NORDALIA_MOTION_EVENT").equalsIgnoreCase("yes");
        }

        if (!motionEventEnabled) {
            return;
        }

        if (activityRef != null && activityRef.get() != null) {
            if (sensorManager == null) {
                sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
            }
            if (sensor == null) {
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }

            // A fresh listener replaces the static one on every call; onActivityResumed only calls
            // this when sensorManager is null, which pause and stop arrange.
            sensorListener = new MotionDetector();

            logDebug(this.context, "NordaliaClient", " :::  Sensor inited");

            sensorListener.setCallback(new MotionDetector.DetectionCallback() {
                @Override
                public void onDetected(boolean onShakeActive) {
                    if (onShakeActive) {
                        showDebugDialog(activityRef);
                    }
                }
            });
        }
    }

    /**
     * Returns null when the lookup fails, when the app has no meta-data bundle, when the key is
     * absent, or when its value is not a String, because Bundle.getString returns null for other
     * types.
     */
    public static String getMetaData(Context con, String key) {
        Bundle metaData;
        try {
            metaData = con.getPackageManager().getApplicationInfo(con.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                return metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    /**
     * The first character of key picks the counter. For example "c_vi" updates "vi", "pm" updates
     * "pm", and a queue element such as "eXYZ" updates "mev". Other first characters change
     * nothing but still commit and call sendStats. val is +1 when a failure starts, -1 when it
     * clears, and 0 otherwise.
     */
    private void updateStat(String key, int val) {
        SharedPreferences.Editor editor = prefs.edit();

        switch (key.charAt(0)) {
            case 'a':
                editor.putInt("gev", prefs.getInt("gev", 0) + val);
                break;
            case 'b':
                editor.putInt("get_pincode", prefs.getInt("get_pincode", 0) + val);
                break;
            case 'c':
                editor.putInt("vi", prefs.getInt("vi", 0) + val);
                break;
            case 'e':
                editor.putInt("mev", prefs.getInt("mev", 0) + val);
                break;
            case 'g':
                editor.putInt("geofences", prefs.getInt("geofences", 0) + val);
                break;

            case 'i':
                editor.putInt("id", prefs.getInt("id", 0) + val);
                break;
            case 'n':
                editor.putInt("nv", prefs.getInt("nv", 0) + val);
                break;
            case 'p':
                editor.putInt("pm", prefs.getInt("pm", 0) + val);
                break;
            case 'r':
                editor.putInt("rmvpr", prefs.getInt("rmvpr", 0) + val);
                break;
            case 'v':
                editor.putInt("mvpr", prefs.getInt("mvpr", 0) + val);
                break;

            default:
                break;
        }

        // commit writes synchronously, so sendStats below reads the updated counter.
        editor.commit();
        sendStats();
    }

    /**
     * Runs on the calling thread and may do a blocking HTTP POST. The first call only records
     * stat_date; later calls post when stat_date falls on an earlier UTC day.
     */
    private void sendStats() {
        final SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong("stat_date", -1) == -1) {
            editor.putLong("stat_date", System.currentTimeMillis());
            editor.commit();
        } else if (prefs.getLong("stat_date", -1) / (1000 * 86400) < System.currentTimeMillis() / (1000 * 86400)) {
            JSONObject statjson = new JSONObject();
            try {
                statjson.put("vid", getStoredVisitorId(this.context));
                statjson.put("compid", getCompanyId(this.context));
                JSONObject statsData = new JSONObject();
                statsData.put("mev", prefs.getInt("mev", 0));
                statsData.put("mvpr", prefs.getInt("mvpr", 0));
                statsData.put("rmvpr", prefs.getInt("rmvpr", 0));
                statsData.put("id", prefs.getInt("id", 0));
                statsData.put("pm", prefs.getInt("pm", 0));
                statsData.put("nv", prefs.getInt("nv", 0));
                statsData.put("vi", prefs.getInt("vi", 0));
                statsData.put("get_pincode", prefs.getInt("get_pincode", 0));
                statsData.put("geofences", prefs.getInt("geofences", 0));
                statsData.put("gev", prefs.getInt("gev", 0));

                JSONObject statjsonfinal = new JSONObject();
                // The counters are nested under the stat_date value written as a decimal string,
                // so each upload is labeled with the time its period began.
                statjsonfinal.put(String.valueOf(prefs.getLong("stat_date", 0)), statsData);
                statjson.put("stats", statjsonfinal);

                TargetActClient.logDebug(this.context, "NordaliaClient", statjson.toString());

                JSONObject ret = makeHttpPost(this.scheme + "://webhook.sdkvendor.example:776/esp/sdk-statistics/", statjson.toString());
                TargetActClient.logDebug(this.context, "NordaliaClient", ret.toString());
                // stat_date moves to now only on HTTP 200 with status "success"; the counters keep
                // their values, and any failure leaves stat_date alone so the next updateStat or
                // init tries again.
                if (ret.getInt("code") == 200) {
                    if (new JSONObject(ret.getString("response")).getString("status").equalsIgnoreCase("success")) {
                        editor.putLong("stat_date", System.currentTimeMillis());
                        editor.commit();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (CompanyIdNotInManifestException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the poller thread. For types 1, 2 and 3 the image at "iurl" is downloaded and
     * decoded here, blocking that thread, before any UI work is posted. Type 0 is a modal, 1 an
     * image popup, 2 and 3 a strip, and 4 a web view; any other type shows nothing.
     */
    private void showMobileNotification(String trigtoken, String mnotifid, JSONObject notif) {
        Log.i("NordaliaClient", "Show mobile notif " + trigtoken + " " + mnotifid + " " + notif.toString());

        try {
            Bundle bundle = new Bundle();
            bundle.putString("mobile_notif", notif.toString());
            bundle.putString("trig_id", trigtoken);

            final InAppNotifier ndf = new InAppNotifier();
            String notifType = notif.getString("nst");
            if (notifType.equals("1") || notifType.equals("2") || notifType.equals("3")) {
                InputStream imageStream = new URL(notif.getString("iurl")).openStream();
                Bitmap bm = BitmapFactory.decodeStream(imageStream);
                imageStream.close();

                // Concatenates the current time with a random number from 0 to 9999; a time of
                // 5000 and a random 42 give "500042".
                String imgKey = String.valueOf(System.currentTimeMillis()) + String.valueOf(new Random().nextInt(10000));
                bundle.putString("image_key", imgKey);
                cachedBitmaps.put(imgKey, bm);
            }

            WeakReference<Activity> r = topActivityRef;
            if (r != null && r.get() != null) {
                Log.i("NordaliaClient", "Using activity '" + topActivityRef.get().getPackageName() + '.' + topActivityRef.get().getLocalClassName() +
                        "' to show in-app notification");

                // Under lock the current top activity replaces the snapshot; when no activity is
                // on top, _topActivity keeps whatever onActivityResumed last stored.
                synchronized (lock) {
                    this._topActivity = topActivityRef.get();
                }
            } else {
                logDebug(this.context, "NordaliaClient", "TAC client may not be initialized with base activity or application context!");
            }

            final String trigtoken2 = trigtoken;
            // Captured before posting, because the runnables run later on the main thread and
            // _topActivity may change or be cleared meanwhile.
            final Activity targetActivity = this._topActivity;
            if (targetActivity != null) {
                if (notifType.equals("0")) { // modal popup
                    Log.i("NordaliaClient", "Starting modalNotification Dialog");
                    // Dialogs must be created on the activity's main thread, and this method runs
                    // on the polling thread.
                    targetActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ndf.showModalNotification(targetActivity, bundle);
                            } catch (Throwable ex) {
                                try {
                                    // Builds one line per stack frame and sends it as an error
                                    // event keyed by the trigger token, since the failure happens
                                    // on the UI thread where the caller cannot see it.
                                    String er = "";
                                    StackTraceElement[] stackTrace = ex.getStackTrace();
                                    for (StackTraceElement stackTraceElement : stackTrace) {
                                        er += stackTraceElement.toString() + "\n";
                                    }
                                    reportError("^mobile notif launching error - " + trigtoken2, er);
                                    Log.w("NordaliaClient", "Activity may be in state transition: " + er);
                                } finally {
                                    _topActivity = null;
                                }
                            }
                            _topActivity = null;
                        }
                    });
                } else if (notifType.equals("1")) { // image popup
                    Log.i("NordaliaClient", "Starting inAppImageNotification Dialog");

                    targetActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ndf.showImageNotification(targetActivity, bundle);
                            } catch (Throwable ex) {
                                try {
                                    String er = "";
                                    StackTraceElement[] stackTrace = ex.getStackTrace();
                                    for (StackTraceElement stackTraceElement : stackTrace) {
                                        er += stackTraceElement.toString() + "\n";
                                    }
                                    reportError("^mobile notif launching error - " + trigtoken2, er);
                                    Log.w("NordaliaClient", "Activity may be in state transition: " + er);
                                } finally {
                                    _topActivity = null;
                                }
                            }
                            _topActivity = null;
                        }
                    });
                } else if (notifType.equals("2") || notifType.equals("3")) { // strip
                    Log.i("NordaliaClient", "Starting inAppStripNotification Dialog");
                    targetActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ndf.showStripNotification(targetActivity, bundle);
                            } catch (Throwable ex) {
                                String er = "";
                                StackTraceElement[] stackTrace = ex.getStackTrace();
                                for (StackTraceElement stackTraceElement : stackTrace) {
                                    er += stackTraceElement.toString() + "\n";
                                }
                                reportError("^mobile notif launching error - " + trigtoken2, er);
                                Log.w("NordaliaClient", "Activity may be in state transition: " + er);
                            }
                        }
                    });

                } else if (notifType.equals("4")) {
                    Log.i("NordaliaClient", "Starting webview based notifications");

                    targetActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ndf.showWebViewNotification(targetActivity, bundle);
                            } catch (Throwable ex) {
                                try {
                                    String er = "";
                                    StackTraceElement[] stackTrace = ex.getStackTrace();
                                    for (StackTraceElement stackTraceElement : stackTrace) {
                                        er += stackTraceElement.toString() + "\n";
                                    }
                                    reportError("^mobile notif launching error - " + trigtoken2, er);
                                    Log.w("NordaliaClient", "Activity may be in state transition: " + er);
                                } finally {
                                    _topActivity = null;
                                }
                            }
                            _topActivity = null;
                        }
                    });
                }
            } else {
                // With no known activity the notification is dropped and an error event is queued
                // instead.
                reportError("^mobile notif launching error - " + trigtoken, "_topActivity is not registered");
                logDebug(this.context, "NordaliaClient", "No top activity, not showing in-app notification");
            }
        } catch (Throwable ex) {
            reportError("^mobile notif launching error - " + trigtoken, ex.getMessage());
            Log.i("NordaliaClient", "Error in launching in-app notification activity", ex);
        }
    }

    /**
     * On failure the element goes back to the front of the queue with the repeat suffix, so the
     * event thread retries it next and order is kept. It then sleeps, blocking the whole queue.
     * Sleeps run 100, 200, up to 51200, then 102400, then 60000 ms each time. The counter goes up
     * by one only on an element's first failure and down by one when a retried element succeeds.
     */
    private void handleRetry(boolean success, String value, boolean isRepeat) {
        try {
            if (!success) {
                updateStat(value, isRepeat ? 0 : 1);

                synchronized (this.eventQueue) {
                    String gmgvalue = value + "repeat_gmg";
                    this.eventQueue.addFirst(gmgvalue);
                }

                TargetActClient.logDebug(this.context, "NordaliaClient", " sleep time: " + this.retryDelay);
                if (this.retryDelay > 0) {
                    Thread.sleep(this.retryDelay);
                } else {
                    this.retryDelay = 2000;
                }

                if (this.retryDelay < 60000) {
                    this.retryDelay *= 2;
                } else {
                    this.retryDelay = 60000;
                }

            } else {
                this.retryDelay = 100;
                updateStat(value, isRepeat ? -1 : 0);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null unless the push API key meta-data is set.
     */
    private String getPushAmplifyDeviceId() {
        if (isPushAmplifyConfigured()) {
            return PushAmplifyClient.getDeviceId(this.context);
        }
        return null;
    }

    /**
     * Starts a background poller for in-app messages unless the NORDALIA_INAPP_NOTIF meta-data is
     * "no" in any case. A missing key means polling is on.
     */
    private void pollPendingMessages() {

        if ((getMetaData(this.context, "NORDALIA_INAPP_NOTIF") == null) || (getMetaData(this.context, "NORDALIA_INAPP_NOTIF") != null && !getMetaData(this.context, "NORDALIA_INAPP_NOTIF").equalsIgnoreCase("no"))) {

            new Thread() {
                @Override
                public void run() {

                    // The loop stops once visitorId changes, such as after identify returns a new
                    // id, which starts a fresh poller for that id.
                    final String iniVid = visitorId;
                    // True while no failure is counted; the first IOException adds 1 to the "pm"
                    // counter, and the next success takes it back off.
                    boolean errorReported = true;

                    Random generator = new Random();
                    generator.setSeed(System.currentTimeMillis());

                    // A successful round sleeps 100 ms and polls again. A failed round, including
                    // one with no network, sleeps pollDelay and doubles it: 2, 4, 8, 16 and 32 s,
                    // then 64000 exceeds 60000 and the thread exits for good.
                    while (true) {
                        if (!iniVid.equals(visitorId)) {
                            logDebug(context, "NordaliaClient", "Visitor id changed from: " + iniVid + " to:" + visitorId + ", so stopping /pm/");

                            break;
                        }

                        boolean success = false;
                        try {
                            try {
                                if (isNetworkAvailable()) {
                                    // z is the time followed by a random int, so every URL
                                    // differs; makeHttpGet appends one more t parameter.
                                    String url = scheme + "://" + evbkServer + "/pm/?c=" + companyId + "&v=" + iniVid + "&s=" + sessionId + "&t=abc&z=" + System.currentTimeMillis() + generator.nextInt();
                                    JSONObject response = makeHttpGet(url);
                                    String rs = response.getString("response");

                                    logDebug(context, "NordaliaClient", "Got reponse for /pm/: " + rs);
                                    // An empty body means nothing is pending. Otherwise it expects
                                    // an array of objects, each holding a token "t", an action
                                    // list "a" and data "d"; a parse error abandons the rest of
                                    // the batch and counts as a failed round.
                                    if (!rs.equals("")) {
                                        JSONArray rsa = new JSONArray(rs);
                                        for (int i = 0; i < rsa.length(); i++) {
                                            final JSONObject rsa_i = rsa.getJSONObject(i);

                                            final JSONArray actionsList = rsa_i.getJSONArray("a");
                                            for (int j = 0; j < actionsList.length(); j++) {
                                                final JSONObject aa = actionsList.getJSONObject(j);
                                                handleAction(rsa_i.getString("t"), aa, rsa_i.getJSONObject("d"));
                                            }
                                        }
                                    }
                                    success = true;

                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException ignored) {
                                    }
                                }
                            } catch (IOException e) {
                                logError(context, "NordaliaClient", "Error getting pending messages", e);
                                if (errorReported) {
                                    errorReported = false;
                                    updateStat("pm", 1);
                                }

                            } catch (org.json.JSONException e) {
                                logError(context, "NordaliaClient", "Error getting pending messages", e);
                            } finally {
                                if (!success) {
                                    // The sleep sits in finally so failed rounds wait even when an
                                    // exception was thrown; its InterruptedException reaches the
                                    // outer catch and the loop goes on.
                                    Thread.sleep(pollDelay);
                                    pollDelay = pollDelay * 2;
                                    if (pollDelay > 60000) {
                                        break;
                                    }
                                } else {
                                    if (!errorReported) {
                                        updateStat("pm", -1);
                                        errorReported = true;
                                    }
                                    pollDelay = 2000;
                                }
                            }
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * Returns {"code", "response"}, with the body lines joined and line breaks removed. An
     * IOException, which also covers HTTP 400 and above since getInputStream throws for those, is
     * rethrown to the caller. Other exceptions yield the status code and the error stream text,
     * with code left at -1 if no response arrived.
     */
    private JSONObject makeHttpGet(String url) throws IOException {
        HttpURLConnection con = null;
        InputStream inputStream = null;
        int code = -1;

        JSONObject json = new JSONObject();
        try {

            final Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("t", this.requestTag);

            final String finalUrl = builder.build().toString();

            logDebug(context, "NordaliaClient", "Url call: " + finalUrl);

            con = (HttpURLConnection) (new URL(finalUrl)).openConnection();
            con.setRequestMethod("GET");
            con.setDoInput(true);
            // Only URLs on the default server's /pm/ path keep the connection's default timeouts;
            // if the server meta-data overrides the host, poll requests get the configured
            // timeouts too.
            if (!finalUrl.contains(scheme + "://evbk.sdkvendor.example/pm/")) {

                con.setConnectTimeout(connectTimeout);
                con.setReadTimeout(readTimeout);
            }

            code = con.getResponseCode();
            inputStream = con.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder responseStrBuilder = new StringBuilder();
            String inputStr;
            while ((inputStr = reader.readLine()) != null)
                responseStrBuilder.append(inputStr);
            try {
                json.put("code", code);
                json.put("response", responseStrBuilder.toString());
            } catch (org.json.JSONException e) {
                TargetActClient.logDebug(this.context, "NordaliaClient", "Json exception in _make_http_get " + e);
            }
        } catch (Exception e) {
            if (e instanceof IOException) {
                // Precise rethrow: the try block only throws IOException as a checked exception,
                // so the caught Exception can be rethrown under this method's throws clause.
                throw e;
            }
            try {
                StringBuilder responseStrBuilder = new StringBuilder();
                if (con != null) {
                    InputStream errorStream = con.getErrorStream();
                    if (errorStream != null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
                        String inputStr;
                        while ((inputStr = reader.readLine()) != null) {
                            responseStrBuilder.append(inputStr);
                        }
                    }
                }

                json.put("code", code);
                json.put("response", responseStrBuilder.toString());
                logError(this.context, "NordaliaClient", "Exception in _make_http_get ", e);
            } catch (org.json.JSONException exe) {
                logError(this.context, "NordaliaClient", "Json exception in _make_http_get ", exe);
            } catch (Exception e1) {
                logError(this.context, "NordaliaClient", "Exception in _make_http_get ", e1);
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (con != null) {
                    con.disconnect();
                }
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    /**
     * urlPamaters is the request body, sent as UTF-8 JSON. A failure while writing it is only
     * printed, and the response code is still read, so any IOException surfaces there. Results and
     * errors follow makeHttpGet.
     */
    private JSONObject makeHttpPost(final String url, String urlPamaters) throws IOException {
        HttpURLConnection con = null;
        InputStream inputStream = null;
        int code = -1;

        JSONObject json = new JSONObject();
        try {
            final Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("t", this.requestTag);

            final String finalUrl = builder.build().toString();

            TargetActClient.logDebug(this.context, "NordaliaClient", "Url call: " + finalUrl);

            con = (HttpURLConnection) (new URL(finalUrl)).openConnection();
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Accept", "application/json");// set header
            con.setDoOutput(true);

            try {
                OutputStream os = con.getOutputStream();
                byte[] input = urlPamaters.getBytes("utf-8");
                os.write(input, 0, input.length);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // read the response
            code = con.getResponseCode();
            inputStream = con.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder responseStrBuilder = new StringBuilder();
            String inputStr;
            while ((inputStr = reader.readLine()) != null)
                responseStrBuilder.append(inputStr);
            try {
                json.put("code", code);
                json.put("response", responseStrBuilder.toString());
            } catch (org.json.JSONException e) {
                TargetActClient.logDebug(this.context, "NordaliaClient", "Json exception in _make_http_post " + e);
            }
        } catch (Exception e) {
            if (e instanceof IOException) {
                throw e;
            }
            try {
                StringBuilder responseStrBuilder = new StringBuilder();
                if (con != null) {
                    InputStream errorStream = con.getErrorStream();
                    if (errorStream != null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
                        String inputStr;
                        while ((inputStr = reader.readLine()) != null) {
                            responseStrBuilder.append(inputStr);
                        }
                    }
                }

                json.put("code", code);
                json.put("response", responseStrBuilder.toString());
                logError(this.context, "NordaliaClient", "Exception in _make_http_post ", e);
            } catch (org.json.JSONException exe) {
                logError(this.context, "NordaliaClient", "Json exception in _make_http_post ", exe);
            } catch (Exception e1) {
                logError(this.context, "NordaliaClient", "Exception in _make_http_post ", e1);
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (con != null) {
                    con.disconnect();
                }
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    /**
     * False for any null or whitespace-only entry; an empty array passes, so identifyAll would
     * queue an empty id list.
     */
    private boolean areNonEmpty(String[] strings) {
        for (int i = 0; i < strings.length; i++) {
            if (strings[i] == null || strings[i].trim().equalsIgnoreCase("")) {
                return false;
            }
        }

        return true;
    }

    /**
     * Retries until /vi/ returns a non-empty JSON object, adding app, OS and device fields and
     * storing the result as vis_info for later sessions. It then starts the event thread, so
     * events queued earlier wait until this succeeds.
     */
    private void fetchVisitorInfo(boolean queueEvent) {
        boolean errorReported = true;

        int sleep_duration = 1;
        while (true) {
            boolean done = false;
            try {
                if (isNetworkAvailable()) {
                    String str = makeHttpGet(this.scheme + "://" + this.visServer + "/vi/").getString("response");
                    if (str != null && !str.isEmpty()) {
                        logDebug(this.context, "NordaliaClient", "Got visitor info");

                        JSONObject json = new JSONObject(str);

                        // The server's object is extended in place; these keys overwrite any with
                        // the same name in the response.
                        json.put("referrer", "(none)");
                        json.put("repeat", !this.newVisitor);

                        String base_browser = "Android App";
                        String browser = "Android App";
                        try {
                            String packageName = this.context.getPackageName();
                            PackageInfo pInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
                            ApplicationInfo aInfo = this.context.getPackageManager().getApplicationInfo(packageName, 0);
                            base_browser = this.context.getPackageManager().getApplicationLabel(aInfo).toString();
                            browser = base_browser + " " + pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException ex) {

                        }
                        json.put("browser", browser);
                        json.put("base browser", base_browser);

                        json.put("OS", "Android " + Build.VERSION.RELEASE);
                        json.put("base OS", "Android");
                        json.put("device_make", Build.MANUFACTURER);
                        json.put("device_model", Build.MODEL);

                        try {
                            // Takes the second part of "location" split on ", ", so "Tokyo, Japan"
                            // gives "Japan". A single part gives "?,?,?", while a missing location
                            // key raises JSONException and the whole attempt is retried.
                            json.put("country", json.getString("location").split(", ")[1]);
                        } catch (ArrayIndexOutOfBoundsException AIE) {
                            json.put("country", "?,?,?");
                        }

                        SharedPreferences.Editor editor = this.prefs.edit();
                        editor.putString("vis_info", json.toString());
                        editor.commit();

                        if (queueEvent) {
                            // Placed at the head so the session start is sent before any events
                            // queued while visitor info was loading.
                            queueEvent("started session", json, true);
                        }
                        // Thread.start may run only once per Thread object; this is reached once
                        // because initInternal starts the visitor thread a single time.
                        this.eventThread.start();
                        fetchFcmToken();
                        saveDeviceId();
                        done = true;

                        // visitor info fetching is a success
                        if (!errorReported) {
                            // "c_vi" maps through its first character to the "vi" counter,
                            // clearing the failure counted below.
                            updateStat("c_vi", -1);
                        }

                        // The return still runs finally, where done is true, so no backoff sleep
                        // happens.
                        return;
                    }

                    TargetActClient.logDebug(this.context, "NordaliaClient", "Received invalid visitor properties");
                }
            } catch (IOException e) {
                logError(this.context, "NordaliaClient", "Error getting visitor info", e);

                if (errorReported) {
                    errorReported = false;
                    this.updateStat("c_vi", 1);
                }
            } catch (org.json.JSONException e) {
                logError(this.context, "NordaliaClient", "Error parsing visitor info", e);
            } finally {
                // back off up to 3.2 seconds between attempts, retrying indefinitely
                if (!done) {
                    try {
                        Thread.sleep(sleep_duration * 100);
                        if (sleep_duration < 32) {
                            sleep_duration *= 2;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void showDebugDialog(final WeakReference<Activity> activityRef) {
        // Shown only when developer options are enabled. getCompanyId throws when
        // NORDALIA_COMPANY_ID is missing from meta-data, and the dialog then never appears.
        if (android.provider.Settings.Secure.getInt(this.context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {

            if (activityRef != null && activityRef.get() != null) {
                try {

                    String visId = prefs.getString("vid", null);

                    // Only one debug dialog is kept; onActivityStopped also dismisses it and
                    // clears the field.
                    if (inAppDialog != null && inAppDialog.isShowing()) {
                        inAppDialog.dismiss();
                    }
                    inAppDialog = new VisitorInfoDialog(activityRef, visId, getPushAmplifyDeviceId(), getCompanyId(context), TargetActClient.getAppName(context), getVersionName(context), this.context.getResources().getString(StringResources.sdk_version));
                    inAppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    inAppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    inAppDialog.setCancelable(true);
                    inAppDialog.show();
                } catch (CompanyIdNotInManifestException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * With either push transport configured and a non-empty "_gmg_device_map" JSON object, the
     * entry for this device's id decides the outcome. An empty id is handled at once, an id
     * already received is dropped, and a new id is recorded and then handled.
     */
    private void dispatchPushBundle(final PushNotificationHandler handler, Bundle bundle) {
        String deviceId = null;
        try {
            if (isPushAmplifyConfigured() || isXiaomiConfigured()) {
                // A device id missing from the map makes JSONObject.get throw JSONException, so
                // such bundles fall through to the handling in finally.
                if (bundle.getString("_gmg_device_map") != null && new JSONObject(bundle.getString("_gmg_device_map")).length() > 0) {
                    deviceId = PushAmplifyClient.getDeviceId(this.context);

                    String notifMsgId = (String) new JSONObject(bundle.getString("_gmg_device_map")).get(deviceId);
                    if (notifMsgId == null || notifMsgId.equalsIgnoreCase("")) {
                        if (bundle.containsKey("tp_name")) {
                            this.notifyTargetPage(bundle.getString("tp_name"));
                        } else {
                            this.notifyTargetPage(null);
                        }

                        handler.handlePush(bundle);
                        return;
                    } else if (PushAmplifyClient.isReceived(this.context, notifMsgId)) {
                        TargetActClient.logDebug(this.context, "NordaliaClient", "REJECTED NOTIFICATION FROM ANDROID FCM ::::  " + bundle.toString());
                        // Notification was already processed for this device via a previous FCM notification
                        return;
                    } else {
                        // Remember for future duplicate FCM notifications
                        PushAmplifyClient.markReceivedFcm(this.context, notifMsgId);
                        TargetActClient.logDebug(this.context, "NordaliaClient", bundle.toString());
                        if (bundle.containsKey("tp_name")) {
                            this.notifyTargetPage(bundle.getString("tp_name"));
                        } else {
                            this.notifyTargetPage(null);
                        }

                        handler.handlePush(bundle);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            deviceId = null;
        } finally {
            // A return inside the try still runs this block. Once deviceId is set, the branches
            // above have already decided. So only bundles that skipped the device map check, or
            // hit a JSON error above, are handled here.
            TargetActClient.logDebug(this.context, "NordaliaClient", bundle.toString());
            if (deviceId == null) {
                if (bundle.containsKey("tp_name")) {
                    this.notifyTargetPage(bundle.getString("tp_name"));
                } else {
                    this.notifyTargetPage(null);
                }

                handler.handlePush(bundle);
            }
        }
    }

    /**
     * Needs the exact, case-sensitive value "yes"; the answer is cached statically from the first
     * call.
     */
    protected static boolean isDevel(Context context) {
        if (develFlag != null) {
            return develFlag;
        }

        String value = TargetActClient.getMetaData(context, "NORDALIA_DEVEL");
        develFlag = value != null && value.equals("yes");

        return develFlag;
    }

    /**
     * Needs an active connected network and a successful TCP connect from pingServer. Blocks the
     * calling thread for up to 1.5 s per connect, so it only runs on background threads here.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager manager =
                (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        TargetActClient.logDebug(this.context, "NordaliaClient", ": isNetworkAvailable : " + (networkInfo != null && networkInfo.isConnected() && pingServer()));

        return networkInfo != null && networkInfo.isConnected() && pingServer();
    }

    /**
     * Tests reachability by opening a TCP connection to a fixed public host on port 53 with a 1500
     * ms timeout; any IOException means offline.
     */
    private boolean pingServer() {
        try {
            Socket socket = new Socket();
            InetSocketAddress socketAddress = new InetSocketAddress("8.8.8.8", 53);
            socket.connect(socketAddress, 1500);
            socket.close();
            TargetActClient.logDebug(this.context, "NordaliaClient", ": isNetworkAvailable : for socket" + true);
            return true;
        } catch (IOException e) {
            TargetActClient.logError(this.context, "NordaliaClient", ": isNetworkAvailable : for socket" + false, e);
            return false;
        }
    }

    /**
     * True only for a running instance of the class that is also in the foreground.
     */
    protected boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void cancelNotification(Context con, int NOTIFICATION_ID) {
        NotificationManager notificationManager =
                (NotificationManager) con.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * A ClassNotFoundException from the receiver is rethrown unchecked, so it reaches the caller
     * as a RuntimeException.
     */
    protected void dispatchToReceiver(String key, String eventId, Bundle bundle) {
        if (this.pushReceiver != null && this.pushReceiver.get() != null) {
            try {
                this.pushReceiver.get().handle(key, eventId, bundle);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void forwardMessage(RemoteMessage message) {
        if (eventListener != null && eventListener.get() != null) {
            eventListener.get().onMessageReceived(message);
        }
    }

    /**
     * If the timer service is running in the foreground it gets a dismiss intent first; the
     * notification id is cancelled either way.
     */
    protected void dismissNotification(final Context context, int key) {
        if (isServiceRunning(TimerNotificationService.class, context)) {
            Intent serviceIntent = new Intent(context, TimerNotificationService.class);
            serviceIntent.putExtra("dismiss_notif", true);
            ContextCompat.startForegroundService(context, serviceIntent);
        }

        this.cancelNotification(context, key);
    }

    public void notifyTargetPage(String targetPageName) {
        if (eventListener != null && eventListener.get() != null) {
            eventListener.get().onTargetPage(targetPageName);
        }
    }

    /**
     * register returns the push device id, which is queued as a visitor property for the event
     * thread to send.
     */
    public void saveDeviceId() {
        if (isPushAmplifyConfigured()) {
            String amplifyDeviceId = PushAmplifyClient.register(this.context);
            TargetActClient.getInstance().pushProperty("_push_pa_devid", amplifyDeviceId);
        }
    }

    /**
     * Asynchronous: the listener runs when the token task completes, and only a non-blank token is
     * stored and queued.
     */
    public void fetchFcmToken() {
        if (FirebaseMessaging.getInstance() != null) {
            FirebaseMessaging.getInstance()
                    .getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            if (!task.isSuccessful()) {
                                TargetActClient.logError(TargetActClient.this.context, "NordaliaClient", "Fetching FCM registration token failed", task.getException());
                                return;
                            }

                            String token = task.getResult();
                            if (token != null && !token.trim().equalsIgnoreCase("")) {
                                TargetActClient.this.registerPushToken(token);
                            }
                        }
                    });
        }

    }

    /**
     * Queues "e" plus URL-safe Base64 of the JSON array [name, map], so pushEvent("buy", {id: 1})
     * encodes ["buy",{"id":1}]. notify wakes the event thread if it is waiting on an empty queue.
     * Only names listed in watchedEvents also go to the observer.
     */
    public void pushEvent(String eventName, Map map) {
        // Queues the event; the event thread sends it to the server.
        TargetActClient.logDebug(this.context, "NordaliaClient", "Pushing event '" + eventName + "' with map" + map.toString());

        JSONArray arr = new JSONArray();
        arr.put(eventName);
        arr.put(new JSONObject(map));
        synchronized (this.eventQueue) {
            this.eventQueue.add("e" + Base64.encodeToString(arr.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
            this.eventQueue.notify();
        }

        if (this.eventObserver != null && this.eventObserver.get() != null && !this.watchedEvents.isEmpty() && this.watchedEvents.contains(eventName)) {
            this.eventObserver.get().trackEvent(eventName, map);
        }
    }

    /**
     * first=true puts the event at the head so it is sent before older items. For the observer the
     * JSON's top-level keys are copied into a Map, and nested objects stay as JSON values.
     */
    void queueEvent(String eventName, JSONObject json, boolean first) {
        TargetActClient.logDebug(this.context, "NordaliaClient", "Pushing event '" + eventName + "' with json " + json.toString());

        JSONArray arr = new JSONArray();
        arr.put(eventName);
        arr.put(json);
        synchronized (this.eventQueue) {
            if (!first) {
                this.eventQueue.add("e" + Base64.encodeToString(arr.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
            } else {
                this.eventQueue.addFirst("e" + Base64.encodeToString(arr.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
            }

            this.eventQueue.notify();
        }

        if (this.eventObserver != null && this.eventObserver.get() != null && !this.watchedEvents.isEmpty() && this.watchedEvents.contains(eventName)) {
            Map map = new HashMap();
            try {
                if (json.length() > 0) {
                    Iterator iter = json.keys();

                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        map.put(key, json.get(key));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.eventObserver.get().trackEvent(eventName, map);
        }
    }

    /**
     * Queues an event named by the trigger token with {"error": message}; a null message leaves
     * the object empty, since JSONObject.put with null removes the key.
     */
    protected void reportError(String trigtoken, String message) {
        try {
            getInstance().pushEventJson(trigtoken, new JSONObject().put("error", message));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to the built-in backend host when the meta-data key is absent.
     */
    String getBeServer(Context context) {
        String server = TargetActClient.getMetaData(context, "NORDALIA_BESERVER");
        if (server == null) {
            server = "www.tacbackend.example";
        }
        return server;
    }

    /**
     * Queues "v" plus Base64 of [name, value], so numbers and booleans keep their JSON types.
     */
    public void pushProperty(String propertyName, Object value) {
        // Queues a visitor property; the event thread sends it to the server.
        TargetActClient.logDebug(this.context, "NordaliaClient", "Pushing property '" + propertyName + "' with val '" + String.valueOf(value) + "'");

        JSONArray arr = new JSONArray();
        arr.put(propertyName);
        arr.put(value);
        synchronized (this.eventQueue) {
            this.eventQueue.add("v" + Base64.encodeToString(arr.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
            this.eventQueue.notify();
        }
    }

    /**
     * channel_data is a JSON object from channel id to last-used time in milliseconds; invalid
     * stored text raises JSONException to the caller.
     */
    protected boolean hasChannel(String channelId) throws JSONException {
        String channelData = prefs.getString("channel_data", "");
        boolean hasChannel = false;
        if (channelData != null && !channelData.equalsIgnoreCase("")) {
            JSONObject channelJson = new JSONObject(channelData);
            if (channelJson.length() > 0) {
                hasChannel = channelJson.has(channelId);
            }
        }

        return hasChannel;
    }

    /**
     * A parse error is logged and returns whatever entries were read before it, which may be none.
     */
    protected HashMap<String, Long> getChannelData() {
        HashMap<String, Long> channelList = new HashMap<>();
        String channelData = prefs.getString("channel_data", "");

        try {
            if (channelData != null && !channelData.equalsIgnoreCase("")) {
                JSONObject json = new JSONObject(channelData);

                Iterator iter = json.keys();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    channelList.put(key, json.getLong(key));
                }
            }
        } catch (JSONException e) {
            logError(this.context, "NordaliaClient", "Error getting channel list", e);
        }

        return channelList;
    }

    /**
     * Watched names accumulate over calls, and a null list leaves the existing ones in place.
     */
    public void setEventObserver(EventCallback eventCallback, List list) {
        this.eventObserver = new WeakReference<EventCallback>(eventCallback);
        if (list != null) {
            this.watchedEvents.addAll(list);
        }
    }

    /**
     * Also throws when the value is not a string, because getMetaData returns null for other
     * types.
     */
    String getCompanyId(Context context) throws CompanyIdNotInManifestException {
        String id = TargetActClient.getMetaData(context, "NORDALIA_COMPANY_ID");
        if (id == null) {
            throw new CompanyIdNotInManifestException();
        }
        return id;
    }

    /**
     * The default host here is the one makeHttpGet compares against when deciding whether to apply
     * timeouts to /pm/ requests.
     */
    String getEvbkServerName(Context context) {
        String serverName = TargetActClient.getMetaData(context, "NORDALIA_EVBKSERVER");
        if (serverName == null) {
            serverName = "evbk.sdkvendor.example";
        }
        return serverName;
    }

    String getFeServer(Context context) {
        String server = TargetActClient.getMetaData(context, "NORDALIA_FESERVER");
        if (server == null) {
            server = "cdn-jp.tacbackend.example";
        }
        return server;
    }

    /**
     * Stores the raw token with the current version code, so getPushRegId returns "" after an app
     * update until a new token arrives. The sent value is the token prefixed with "1:", under the
     * configurable property name.
     */
    public void registerPushToken(String pushRegId) {
        if (pushRegId == null || pushRegId.trim().equalsIgnoreCase("")) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        int appVersion = getVersionCode();
        editor.putString("pushRegId", pushRegId);
        editor.putInt("appVersion", appVersion);
        editor.commit();

        pushRegId = "1:" + pushRegId;
        this.pushProperty(this.getPushKeyProperty(this.context), pushRegId);

        String paDeviceId = this.getPushAmplifyDeviceId();
        if (paDeviceId != null && !paDeviceId.equalsIgnoreCase("")) {
            this.pushProperty("_push_pa_devid", paDeviceId);
        }
    }

    /**
     * Returns the value without its first three characters, so "abc123" becomes "123"; a value
     * shorter than three characters throws StringIndexOutOfBoundsException.
     */
    String getGcmSenderId(Context context) {
        String senderId = TargetActClient.getMetaData(context, "NORDALIA_GCM_SENDER_ID");
        if (senderId != null) {
            senderId = senderId.substring(3);
        }
        return senderId;
    }

    /**
     * Bundle.getInt returns 0 when the key is absent or not an integer, so both timeouts default
     * to 0.
     */
    int getMetaInt(Context context, String key) {
        Bundle metaData;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                return metaData.getInt(key);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return 0;
    }

    /**
     * Accepts "true", "1" or "yes" in any case; an integer meta-data value is not a String, so it
     * reads as null and gives false.
     */
    Boolean isDevFlag(Context context) {
        String value = TargetActClient.getMetaData(context, "NORDALIA_ISDEV");

        if (value != null && (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1") || value.equalsIgnoreCase("yes"))) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * An empty or missing value falls back to "_push_regid".
     */
    String getPushKeyProperty(Context context) {
        String property = TargetActClient.getMetaData(context, "NORDALIA_PUSH_KEY_PROPERTY");
        if (property == null || property.equalsIgnoreCase("")) {
            property = "_push_regid";
        }
        return property;
    }

    /**
     * Returns true only for a channel id not yet tracked, recording it with the current time. Past
     * 25 tracked ids the one with the oldest time is deleted, so adding a 26th leaves 25. System
     * channels with the SDK prefix that are no longer tracked are deleted too. NotificationChannel
     * needs API 26 or later.
     */
    protected boolean registerChannel(String channelId, NotificationManager notificationManager) {
        HashMap<String, Long> channelData = getChannelData();

        if (!channelData.containsKey(channelId)) {
            channelData.put(channelId, System.currentTimeMillis());
            prefs.edit().putString("channel_data", (new JSONObject(channelData)).toString()).commit();

            if (channelData.size() > 25) {
                Map.Entry<String, Long> oldestChannel = null;
                for (Map.Entry<String, Long> entry : channelData.entrySet()) {
                    logDebug(this.context, "NordaliaClient", entry.getValue() + "  oldestChannel : " + oldestChannel);
                    if (oldestChannel == null || oldestChannel.getValue() > entry.getValue()) {
                        oldestChannel = entry;
                    }
                }

                notificationManager.deleteNotificationChannel(oldestChannel.getKey());
                channelData.remove(oldestChannel.getKey());
                prefs.edit().putString("channel_data", (new JSONObject(channelData)).toString()).commit();
            }

            // delete nordalia_ channels that are no longer tracked
            for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
                logDebug(this.context, "NordaliaClient", "  Channel Id:  " + channel.getId() + " ,  Channel Name : " + channel.getName());
                if ((!channelData.containsKey(channel.getId())) && channel.getId().contains("nordalia_")) {
                    notificationManager.deleteNotificationChannel(channel.getId());
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Returns "" when no token is stored or when the stored version code differs from the current
     * one; a missing appVersion reads as Integer.MIN_VALUE, which does not match.
     */
    public String getPushRegId() {
        System.out.println(prefs.getString("pushRegId", ""));
        String re = prefs.getString("pushRegId", "");
        if (re.isEmpty()) {
            return re;
        }

        int appVer = prefs.getInt("appVersion", Integer.MIN_VALUE);
        if (appVer != getVersionCode()) {
            return "";
        } else {
            return re;
        }
    }

    /**
     * Refreshing the time keeps a channel in use from being chosen as the oldest when
     * registerChannel evicts; untracked ids are ignored.
     */
    protected void touchChannel(String channelId) {
        HashMap<String, Long> channelData = getChannelData();
        if (channelData.containsKey(channelId)) {
            channelData.put(channelId, System.currentTimeMillis());
            logDebug(this.context, "NordaliaClient", "updated channel list : " + (new JSONObject(channelData)).toString());
            prefs.edit().putString("channel_data", (new JSONObject(channelData)).toString()).commit();
        }
    }

    /**
     * Only identify stores this; identifyAll does not.
     */
    String getUniqueId(Context context) {
        if (prefs != null) {
            return prefs.getString("uniqueId", null);
        }
        return null;
    }

    /**
     * Falls back to the built-in visitor-info host when the meta-data key is absent.
     */
    String getVisServer(Context context) {
        String visServer = TargetActClient.getMetaData(context, "NORDALIA_VISERVER");
        if (visServer == null) {
            visServer = "ae.tacbackend.example";
        }
        return visServer;
    }

    /**
     * Runs on the visitor thread and blocks until it finishes. A new sessionId is built from the
     * time and a random number below 10000. Without a stored vid it retries /nv/ until the
     * response is exactly 16 characters, and any other length is just retried. It then starts the
     * poller and blocks in fetchVisitorInfo before marking the client started.
     */
    protected void fetchVisitorId(boolean startSession) {
        this.sessionId = String.valueOf(System.currentTimeMillis()) + String.valueOf((new Random()).nextInt(10000));

        logDebug(this.context, "NordaliaClient", "Getting visitor id");
        String vid = prefs.getString("vid", null);

        if (vid == null || vid.trim().equalsIgnoreCase("")) {
            this.newVisitor = true;
            int sleep_duration = 1;
            boolean errorReported = true;
            boolean done = false;
            while (!done) {
                try {
                    if (isNetworkAvailable()) {
                        String id = makeHttpGet(this.scheme + "://" + evbkServer + "/nv/").getString("response");
                        // A response of the wrong length is not treated as an error: no counter
                        // changes and the loop backs off and tries again.
                        if (id != null && id.length() == 16) {
                            prefs.edit().putString("vid", id).commit();
                            this.visitorId = id;
                            logDebug(this.context, "NordaliaClient", "New visitor, visitor id: " + id);
                            done = true;
                        }
                    }

                } catch (IOException e) {
                    logError(this.context, "NordaliaClient", "Error getting new visitor id", e);
                    if (errorReported) {
                        errorReported = false;
                        this.updateStat("nv", 1);
                    }
                } catch (JSONException e) {
                    logError(this.context, "NordaliaClient", "Error getting new visitor id: Json exception: ", e);
                } finally {
                    if (!done) {
                        try {
                            logDebug(this.context, "NordaliaClient", "Retry getting vid after: " + String.valueOf(sleep_duration));
                            // Waits 1 s, 2 s, 4 s and so on between attempts, doubling after each
                            // one that fails until the wait passes 60 s.
                            Thread.sleep(sleep_duration * 1000);
                        } catch (InterruptedException e) {
                            logError(this.context, "NordaliaClient", "Interrupt exception", e);
                        }
                    } else {
                        if (!errorReported) {
                            this.updateStat("nv", -1);
                        }
                    }
                    // Doubling 1, 2, 4 up to 64; 64 is not below 60, so every later wait stays at
                    // 64 s.
                    if (sleep_duration < 60) {
                        sleep_duration *= 2;
                    }
                }
            }
        } else {
            this.newVisitor = false;
            this.visitorId = vid;
            logDebug(this.context, "NordaliaClient", "Visitor id: " + vid);
        }

        // The poller starts before visitor info so in-app messages can arrive while
        // fetchVisitorInfo is still retrying.
        pollPendingMessages();
        fetchVisitorInfo(startSession);
        this.started = true;
    }

    String getStoredVisitorId(Context context) {
        if (prefs != null) {
            return prefs.getString("vid", null);
        }
        return null;
    }

    /**
     * Bundles marked as coming from the rich action receiver skip the device-map duplicate check
     * and go straight to the handler.
     */
    public void handleBundle(Bundle bundle) {
        PushNotificationHandler handler = new PushNotificationHandler(context);
        bundle.putString("device", "android_fcm");
        if (bundle.containsKey("isFrom") && bundle.getString("isFrom").equals("rich_action_receiver")) {
            TargetActClient.logDebug(this.context, "NordaliaClient", bundle.toString());
            handler.handlePush(bundle);
        } else {
            this.dispatchPushBundle(handler, bundle);
        }
    }

    /**
     * Copies the FCM data map into a Bundle; a null value and a string value are stored the same
     * way, and the message id is added for the handler.
     */
    public void handleFcmMessage(RemoteMessage message) {
        PushNotificationHandler handler = new PushNotificationHandler(this.context);
        Bundle bundle = new Bundle();
        bundle.putString("device", "android_fcm");

        for (Object key : message.getData().keySet()) {
            String val = message.getData().get(key);
            if (val == null) {
                bundle.putString(String.valueOf(key), null);
            } else {
                bundle.putString(String.valueOf(key), val);
            }
            TargetActClient.logDebug(this.context, "NordaliaClient", key + " : " + val);
        }

        bundle.putString("message_id", message.getMessageId());
        this.dispatchPushBundle(handler, bundle);
    }

    /**
     * Turns the integer flags into "true" or "false" strings; a missing or non-integer flag reads
     * as 0, which gives "false".
     */
    public void handlePaMessage(Bundle bundle) {
        PushNotificationHandler handler = new PushNotificationHandler(this.context);
        bundle.putString("device", "android_pa");
        boolean isNordalia = bundle.getInt("__nordalia") == 1 ? true : false;
        boolean isSilent = bundle.getInt("is_silent") == 1 ? true : false;
        bundle.putString("__nordalia", String.valueOf(isNordalia));
        bundle.putString("is_silent", String.valueOf(isSilent));
        handler.handlePush(bundle);
    }

    public void identify(String uniqueId) throws InvalidUniqueIdException {
        // Identifies the visitor by a single unique id and remembers it.
        if (uniqueId == null || uniqueId.trim().equalsIgnoreCase("")) {
            throw new InvalidUniqueIdException();
        }

        // The id is stored only after queuing succeeds, so an invalid id throws before anything is
        // saved.
        this.identifyAll(new String[]{uniqueId});
        prefs.edit().putString("uniqueId", uniqueId).commit();
    }

    /**
     * Queues "i" plus the plain JSON array text, not Base64 as events and properties use; the
     * event thread URL-encodes each id.
     */
    public void identifyAll(String[] uniqueIds) throws InvalidUniqueIdException {
        if (!areNonEmpty(uniqueIds)) {
            throw new InvalidUniqueIdException();
        }

        JSONArray arr = new JSONArray(Arrays.asList(uniqueIds));
        logDebug(this.context, "NordaliaClient", "Identify as " + arr);

        synchronized (this.eventQueue) {
            this.eventQueue.add("i" + arr.toString());
            this.eventQueue.notify();
        }
    }

    /**
     * The overloads end in initInternal. Without an explicit company id the meta-data value is
     * used, and the two-argument forms start a session.
     */
    public void init(Context context) throws CompanyIdNotInManifestException {
        init(getCompanyId(context), context);
    }

    public void init(Context context, boolean startSession) throws CompanyIdNotInManifestException {
        init(getCompanyId(context), context, startSession);
    }

    public void init(String companyId, Context context) throws CompanyIdNotInManifestException {
        // The front-end server name fills the companyKey slot, and initInternal stores it as
        // companyKey.
        init(companyId, getFeServer(context), context);
    }

    public void init(String companyId, Context context, boolean startSession) throws CompanyIdNotInManifestException {
        initInternal(companyId, getFeServer(context), context, startSession);
    }

    public void init(String companyId, String companyKey, Context context) throws CompanyIdNotInManifestException {
        this.initInternal(companyId, companyKey, context, true);
    }

    /**
     * Synchronized on the instance, so concurrent init calls set up only once. Later calls can
     * still register the lifecycle tracker if the first call had no Activity, queue a
     * started-session event if none was queued yet, and call sendStats.
     */
    public void initInternal(final String companyId, final String companyKey, final Context context, final boolean startSession) throws CompanyIdNotInManifestException {
        synchronized (this) {
            if (this.initialized) {
                Log.w("NordaliaClient", "Already inited, skipping init");
                if (context instanceof Activity && !this.activityRegistered) {
                    Log.w("NordaliaClient", "Already inited, but resetting top activity");
                    ((Activity) context).getApplication().registerActivityLifecycleCallbacks(new ActivityTracker(this));
                    TargetActClient.topActivityRef = new WeakReference((Activity) context);
                    this.activityRegistered = true;
                }

                if (!sessionStarted) {
                    if (startSession) {
                        if (this.prefs != null && this.prefs.getString("vis_info", null) != null) {
                            try {
                                // Reuses the visitor info stored by fetchVisitorInfo, so a late
                                // session start works only after that first fetch has succeeded.
                                this.queueEvent("started session", new JSONObject(this.prefs.getString("vis_info", null)), true);
                                sessionStarted = startSession;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                sendStats();
                return;
            }
            sessionStarted = startSession;
            Log.i("NordaliaClient", "Initializing TargetActClient with company id: " + companyId + " " + this);
            // An Activity also becomes the top activity right away; a Service only registers the
            // tracker; any other context registers nothing until a later init passes an Activity.
            if (context instanceof Activity && !this.activityRegistered) {
                ((Activity) context).getApplication().registerActivityLifecycleCallbacks(new ActivityTracker(this));
                TargetActClient.topActivityRef = new WeakReference((Activity) context);
                this.activityRegistered = true;
            } else if (context instanceof Service && !this.activityRegistered) {
                ((Service) context).getApplication().registerActivityLifecycleCallbacks(new ActivityTracker(this));
                this.activityRegistered = true;
            }

            // Only the application context is kept, so the client does not hold on to the activity
            // or service it was given.
            this.context = context.getApplicationContext();
            this.eventQueue = new LinkedList<String>();

            this.initialized = true;
            this.prefs = this.context.getSharedPreferences("__nordalia", Context.MODE_PRIVATE);

            this.companyId = companyId;
            this.companyKey = companyKey;
            this.beServer = getBeServer(context);
            this.visServer = getVisServer(context);
            this.isDev = isDevFlag(context);
            this.gcmSenderId = getGcmSenderId(context);
            this.evbkServer = getEvbkServerName(context);

            connectTimeout = getMetaInt(context, "NORDALIA_API_CONNECTION_TIMEOUT_IN_MILLIS");
            readTimeout = getMetaInt(context, "NORDALIA_API_CONNECTION_TIMEOUT_IN_MILLIS");

            // With a non-activity context topActivityRef is still null, so no listener is made
            // until the first onActivityResumed.
            this.initMotionSensor(topActivityRef);

            // Built but not started here; fetchVisitorInfo starts it after visitor info arrives,
            // so queued items wait until then.
            this.eventThread = new Thread() {
                @Override
                public void run() {
                    boolean success;
                    boolean isRepeat;
                    String url = "";

                    while (true) {
                        // With if rather than while, a spurious wakeup only leads to an empty poll
                        // below and a return to waiting.
                        synchronized (eventQueue) {
                            if (eventQueue.isEmpty()) {
                                try {
                                    eventQueue.wait();
                                } catch (InterruptedException ignored) {
                                }
                            }
                        }
                        String element = null;
                        // Each element is taken under the lock but sent outside it, so producers
                        // are never blocked during network I/O.
                        while (true) {
                            synchronized (eventQueue) {
                                element = eventQueue.poll();
                            }
                            if (element == null) {
                                break;
                            }

                            isRepeat = element.endsWith("repeat_gmg");
                            if (isRepeat) {
                                // handleRetry and the counters get the element without its suffix,
                                // and a failure adds the suffix back.
                                element = element.replace("repeat_gmg", "");
                            }

                            logDebug(TargetActClient.this.context, "NordaliaClient", "  isRepeat ::  " + isRepeat);

                            success = false;
                            // Elements with any other first character match no case and are
                            // dropped without a call to handleRetry.
                            switch (element.charAt(0)) {
                                case 'e':
                                    try {
                                        if (isNetworkAvailable()) {
                                            // The data is already URL-safe Base64, so it is added
                                            // without encoding. The HTTP result is ignored: any
                                            // reply that does not throw counts as success, while
                                            // an IOException or no network leads to a retry.
                                            url = scheme + "://" + evbkServer + "/mev/?c=" + companyId + "&v=" + visitorId + "&s=" + sessionId + "&t=abc&data=" + element.substring(1);
                                            makeHttpGet(url);
                                            success = true;
                                        }
                                    } catch (IOException e) {
                                        TargetActClient.logError(TargetActClient.this.context, "NordaliaClient", "Error pushing event", e);
                                    } finally {
                                        handleRetry(success, element, isRepeat);
                                    }
                                    break;

                                case 'v':
                                    try {
                                        if (isNetworkAvailable()) {
                                            Log.i("NordaliaClient", "link: " + scheme + "://" + evbkServer + "/mvpr/?c=" + companyId + "&v=" + visitorId + "&data=" + element.substring(1));
                                            url = scheme + "://" + evbkServer + "/mvpr/?c=" + companyId + "&v=" + visitorId + "&data=" + element.substring(1);
                                            makeHttpGet(url);
                                            success = true;
                                        }
                                    } catch (IOException e) {
                                        TargetActClient.logError(TargetActClient.this.context, "NordaliaClient", "Error pushing visitor property", e);
                                    } finally {
                                        handleRetry(success, element, isRepeat);
                                    }

                                    break;

                                case 'r':
                                    try {
                                        if (isNetworkAvailable()) {
                                            Log.i("NordaliaClient", "link: " + scheme + "://" + evbkServer + "/rmvpr/?c=" + companyId + "&v=" + visitorId + "&data=" + element.substring(1));
                                            url = scheme + "://" + evbkServer + "/mvpr/?c=" + companyId + "&v=" + visitorId + "&data=" + element.substring(1);
                                            makeHttpGet(url);
                                            success = true;
                                        }
                                    } catch (IOException e) {
                                        TargetActClient.logError(TargetActClient.this.context, "NordaliaClient", "Error pushing visitor property", e);
                                    } finally {
                                        handleRetry(success, element, isRepeat);
                                    }
                                    break;

                                // Sends each id as its own "u" parameter with the push token
                                // prefixed "1:", empty when none is stored, and the push device id
                                // when there is one. On result "success" the old id goes to dvid
                                // and the new one to vid, a new poller starts if the id changed,
                                // and the token is sent again for the new visitor.
                                case 'i':
                                    try {
                                        try {
                                            if (isNetworkAvailable()) {
                                                String pushRegId = getPushRegId();
                                                String paDeviceId = getPushAmplifyDeviceId();
                                                JSONArray arr = new JSONArray(element.substring(1));

                                                String uIdsStrToSend = "";
                                                for (int i = 0; i < arr.length(); i++) {
                                                    uIdsStrToSend += "&u=" + Uri.encode(String.valueOf(arr.get(i)));
                                                }

                                                TargetActClient.logDebug(TargetActClient.this.context, "NordaliaClient", scheme + "://" + evbkServer + "/id/?c=" + Uri.encode(companyId) + "&v=" + Uri.encode(visitorId) + "&r=" + Uri.encode("1:" + pushRegId) + uIdsStrToSend + (paDeviceId != null ? "&d=" + Uri.encode(paDeviceId) : ""));
                                                url = scheme + "://" + evbkServer + "/id/?c=" + Uri.encode(companyId) + "&v=" + Uri.encode(visitorId) + "&r=" + Uri.encode("1:" + pushRegId) + uIdsStrToSend + (paDeviceId != null ? "&d=" + Uri.encode(paDeviceId) : "");
                                                String rs = makeHttpGet(url).getString("response");
                                                JSONObject jsonObject = new JSONObject(rs);

                                                if (jsonObject.getString("result").equals("success")) {
                                                    String newVisitorId = jsonObject.getString("vid");
                                                    SharedPreferences.Editor editor = prefs.edit();
                                                    editor.putString("dvid", visitorId);
                                                    editor.putString("vid", newVisitorId);
                                                    editor.commit();

                                                    logDebug(TargetActClient.this.context, "NordaliaClient", "New identified visitor, visitor id: " + newVisitorId + ", Old visitor id: " + visitorId);

                                                    if (!newVisitorId.equals(visitorId)) {
                                                        pollPendingMessages();
                                                    }
                                                    visitorId = newVisitorId;

                                                    if (!pushRegId.isEmpty()) {
                                                        registerPushToken(pushRegId);
                                                    }
                                                }
                                                // Any parsed response counts as delivered, even one
                                                // whose result is not "success"; only IO or JSON
                                                // errors lead to a retry.
                                                success = true;
                                            }
                                        } catch (IOException e) {
                                            TargetActClient.logError(TargetActClient.this.context, "NordaliaClient", "Error pushing visitor property", e);

                                        } catch (JSONException e) {
                                            TargetActClient.logError(TargetActClient.this.context, "NordaliaClient", "Error pushing visitor property", e);
                                        }
                                    } finally {
                                        handleRetry(success, element, isRepeat);
                                    }
                            }
                        }
                    }
                }
            };

            // hasPendingWork reports this thread as busy until fetchVisitorId returns, which needs
            // both the visitor id and visitor info fetched.
            this.visitorThread = new Thread() {
                @Override
                public void run() {
                    fetchVisitorId(startSession);
                }
            };

            this.visitorThread.start();
        }
    }

    /**
     * Only forwards the argument to PushNotificationHandler.removeCachedBitmaps; this class stores
     * no log tag.
     */
    public static void setLogTag(String logTag) {

        PushNotificationHandler.removeCachedBitmaps(logTag);
    }

    public static TargetActClient getInstance() {
        return instance;
    }

    /**
     * Only writes a debug line; show_notif actions have no visible effect.
     */
    private void showWebNotification(String trigger_token, String a_id, String notification_text) {
        logDebug(this.context, "NordaliaClient", "Showing web notif not supported");
    }

    /**
     * Sets flagged; the arguments are not used.
     */
    public void markStarted(String cls_name, String activity_name) {
        this.flagged = true;
    }

    /**
     * Appends at the tail, unlike the session-start event, which queueEvent puts at the head.
     */
    public void pushEventJson(String eventName, JSONObject json) {
        queueEvent(eventName, json, false);
    }

    public void setMessageListener(PushCallback pushCallback) {
        this.eventListener = new WeakReference<PushCallback>(pushCallback);
    }

    /**
     * True whenever the data map holds the marker key, whatever its value.
     */
    public boolean isNordaliaMessage(RemoteMessage remoteMessage) {
        return (remoteMessage.getData().get("__nordalia") != null);
    }

    /**
     * Reads fields created in initInternal, so it must only be called after init.
     */
    public boolean hasPendingWork() {
        return this.visitorThread.isAlive() || this.eventQueue.size() > 0;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public boolean hasPushReceiver() {
        return pushReceiver != null && pushReceiver.get() != null;
    }

    /**
     * Registered at most once per client, which the activityRegistered flag enforces.
     */
    static class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        private TargetActClient client;

        public ActivityTracker(TargetActClient client) {
            this.client = client;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

            TargetActClient.logDebug(activity, "NordaliaClient", "created: " + activity.getLocalClassName() + ", " + activity.getPackageName());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            TargetActClient.logDebug(activity, "NordaliaClient", "destroyed: " + activity.getLocalClassName() + ", " + activity.getPackageName());
            synchronized (lock) {
                WeakReference<Activity> r = topActivityRef;
                // Clears the reference only if it still points at this activity, so a newer
                // resumed activity is kept.
                if (r != null && r.get() == activity) {
                    topActivityRef = null;
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

            TargetActClient.logDebug(activity, "NordaliaClient", "paused: " + activity.getLocalClassName() + ", " + activity.getPackageName());

            // Unregisters and drops the listener and manager so the next resume builds a fresh
            // listener through initMotionSensor.
            if (TargetActClient.sensorManager != null) {
                TargetActClient.sensorManager.unregisterListener(TargetActClient.sensorListener);
                TargetActClient.sensorListener.setCallback(null);
                TargetActClient.sensorListener = null;
                TargetActClient.sensorManager = null;
                TargetActClient.logDebug(activity, "NordaliaClient", "paused: " + activity.getLocalClassName() + ", removed the context");
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

            // Every resume replaces both the weak reference and the snapshot that
            // showMobileNotification uses.
            TargetActClient.topActivityRef = new WeakReference<Activity>(activity);
            TargetActClient.getInstance()._topActivity = activity;
            TargetActClient.logDebug(activity, "NordaliaClient", "resumed: " + activity.getLocalClassName() + ", " + activity.getPackageName());

            // With motion events disabled initMotionSensor returns early, the manager stays null,
            // and no listener is registered.
            if (TargetActClient.sensorManager == null) {
                TargetActClient.getInstance().initMotionSensor(TargetActClient.topActivityRef);
            }

            if (TargetActClient.sensorManager != null) {
                TargetActClient.sensorManager.registerListener(TargetActClient.sensorListener, TargetActClient.sensor, SensorManager.SENSOR_DELAY_UI);
            }

            // Each resume queues a viewed_screen event with the activity's simple class name and
            // version code; before the event thread starts these wait in the queue.
            try {
                JSONObject json = new JSONObject();
                json.put("screen_name", activity.getClass().getSimpleName());
                json.put("app_version", TargetActClient.getInstance().getVersionCode());
                TargetActClient.getInstance().pushEventJson("viewed_screen", json);
            } catch (JSONException e) {
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            TargetActClient.logDebug(activity, "NordaliaClient", "saveinstance: " + activity.getLocalClassName() + ", " + activity.getPackageName());
        }

        @Override
        public void onActivityStarted(Activity activity) {

            TargetActClient.logDebug(activity, "NordaliaClient", "started: " + activity.getLocalClassName() + ", " + activity.getPackageName());
        }

        @Override
        public void onActivityStopped(Activity activity) {

            TargetActClient.logDebug(activity, "NordaliaClient", "stopped: " + activity.getLocalClassName() + ", " + activity.getPackageName());
            // Clearing the manager here and the listener on pause makes the next resume set up the
            // sensor again; the debug dialog is dismissed so it does not outlive its activity.
            TargetActClient.sensorManager = null;
            TargetActClient.sensor = null;
            if (TargetActClient.getInstance().inAppDialog != null && TargetActClient.getInstance().inAppDialog.isShowing()) {
                TargetActClient.getInstance().inAppDialog.dismiss();
                TargetActClient.logDebug(activity, "NordaliaClient", "stopped: " + activity.getLocalClassName() + ", dismiss the dialog & null");
            }
            TargetActClient.getInstance().inAppDialog = null;
        }
    }
}
