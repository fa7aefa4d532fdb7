/*
 * Runs a foreground service that shows a live countdown notification for a push whose payload
 * carries an absolute deadline in "timer_ttl". onStartCommand computes the remaining time, builds
 * the first notification with buildNotification and promotes the service to the foreground under
 * an id derived from "__trace_id". It then starts a one-second CountDownTimer whose ticks rebuild
 * and repost the notification under that same id. The fields totalDurationMs, lastTickMs, timeText
 * and bigPicture are shared by the start command, the tick callbacks and the builder. A start
 * intent with "dismiss_notif" cancels the timer, resets the timing state and removes the
 * foreground notification.
 */
package com.nordalia.targetact.client;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Html;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Objects;

import org.json.JSONException;

public class TimerNotificationService extends Service  {

    /**
     * Pads each time component to at least two digits, so 5 becomes "05" while 100 hours stays
     * "100".
     */
    static final DecimalFormat twoDigitFormat = new DecimalFormat("00");
    /**
     * A new start cancels the current timer before creating its replacement, and a dismiss cancels
     * it outright, so one countdown drives the notification at a time.
     */
    private CountDownTimer countDownTimer;
    /**
     * Full countdown length, set in onStartCommand as the deadline minus the current time.
     * buildNotification uses it as the progress bar maximum; a value of 0 or less gives a full bar
     * instead.
     */
    long totalDurationMs;
    /**
     * Remaining milliseconds from the latest tick, passed back into buildNotification as leftTime.
     */
    long lastTickMs = 0;
    /**
     * Latest formatted hh:mm:ss string; every buildNotification call overwrites it.
     */
    String timeText = "";
    /**
     * Picture loaded in the background by buildNotification. While it is null, each build starts
     * another load; once set, later builds in this service instance reuse it, because the dismiss
     * path does not clear it.
     */
    Bitmap bigPicture = null;

    /**
     * Builds one countdown notification for leftTime ms remaining; when "action_buttons" is not a
     * valid JSON array it is shown without those buttons. b must contain "timer_ttl" and "progress_bar",
     * and actstr must be a colour that Color.parseColor accepts. Below API 26, notifSound must
     * also be non-null for Uri.parse.
     */
    protected Notification buildNotification(String title, String message, final String bigimgUrl, String actstr, String activity,
                                                   String kvs, String triggerid, String typed, String runid, String tag, String trace, final Bundle b, final int largeIcon, final int smallIcon, String notifSound, String channelId, long leftTime) {

        NotificationManager notificationManager = PushNotificationHandler.getNotificationManager(getApplicationContext());
        // Error payload for the image load; it is filled only when loading fails.
        final org.json.JSONObject jdata=new org.json.JSONObject();

        // The load is asynchronous, so the notification built in this call goes out without the
        // picture. onPostExecute stores the bitmap, and the next build, normally the next tick,
        // shows it.
        if (bigPicture==null)
        {
            class loadBitmap extends AsyncTask<String, String, Bitmap>
            {
                @Override
                protected Bitmap doInBackground(String... params) {

                    Bitmap img=null;

                    // An empty URL or the literal text "null" means there is no image, and the
                    // task yields a null bitmap without opening any connection.
                    if (bigimgUrl != null && !bigimgUrl.equals("") && !bigimgUrl.equals("null"))
                    {
                        InputStream in = null;
                        try {
                            URL url = new URL(bigimgUrl);
                            in = url.openStream();
                            img = BitmapFactory.decodeStream(in);

                        } catch (MalformedURLException e) {
                            TargetActClient.logError(getApplicationContext(), "NordaliaClient", "Unable to open URL, MalformedURL", e);
                            // log error
                            try {
                                jdata.put("error", "MalformedURL");
                            } catch (JSONException ex) {
                                TargetActClient.logError(getApplicationContext(), "NordaliaClient", ex.getMessage(), ex);
                            }
                            // A failed load reports an event named after the trigger id, for
                            // example "^push recved error - t1" with error "MalformedURL". It then
                            // returns null, so bigPicture stays unset and a later build retries.
                            TargetActClient.getInstance().pushEventJson("^push recved error - " + triggerid, jdata);
                            return null;
                        } catch (IOException e) {
                            TargetActClient.logError(getApplicationContext(), "NordaliaClient", "Unable to load URL, IOException", e);
                            // log error
                            try {
                                jdata.put("error", "IOException");
                            } catch (JSONException ex) {
                                TargetActClient.logError(getApplicationContext(), "NordaliaClient", ex.getMessage(), ex);
                            }
                            TargetActClient.getInstance().pushEventJson("^push recved error - " + triggerid, jdata);
                            return null;
                        }
                    }

                    return img;
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {

                    super.onPostExecute(bitmap);

                    // onPostExecute runs on the main thread, so bigPicture is written there rather
                    // than from the worker thread.
                    bigPicture=bitmap;
                }
            }

            loadBitmap lb = new loadBitmap();
            lb.execute();
        }

        // Tapping the notification opens GcmActivityShower with the push's tracking fields and the
        // whole payload bundle. The same tracking fields are copied onto each action button below.
        Intent intent = new Intent(getApplicationContext(), GcmActivityShower.class);
        intent.putExtra("activity", activity);
        intent.putExtra("__run_id", runid);
        intent.putExtra("__trace_id", trace);
        intent.putExtra("__push_tag", tag);
        intent.putExtra("kvs", kvs);
        intent.putExtra("trig_id", triggerid);
        intent.putExtra("typeofaction", typed);
        intent.putExtra("__lgicon", largeIcon);
        intent.putExtra("__sicon", smallIcon);
        intent.putExtra("channelId", channelId);
        intent.putExtra("__notifSound", notifSound);
        intent.putExtra("notifColor", actstr);
        intent.putExtra("__push_body", b);
        // The notification id is the trace id parsed as a float and truncated, so "42" and "42.9"
        // both give 42. The content, dismiss and button intents and the startForeground and notify
        // calls all use this value, so every rebuild replaces the same notification.
        intent.putExtra("notification_id",(int) Float.parseFloat(trace));
        intent.putExtra("is_timer_notification",true);

        // The low 32 bits of the clock give request codes that change between builds. The offsets
        // +333, +2 and +i+22 (or +i+11 below API 26) keep this build's PendingIntents apart; with
        // FLAG_UPDATE_CURRENT, two activity intents to GcmActivityShower with the same code would
        // collapse into one PendingIntent.
        int uniqueInt = (int) System.currentTimeMillis();

        PendingIntent pendingintent = PendingIntent.getActivity(getApplicationContext(),uniqueInt+333, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Worked example: leftTime 3,725,000 ms is 3725 s, giving seconds 5, minutes 62 % 60 = 2
        // and hours 1, formatted "01:02:05". Hours are not wrapped at 24.
        long millis  = leftTime;
        int seconds = (int) (millis / 1000) % 60 ;
        int minutes = (int) ((millis / (1000*60)) % 60);
        int hours   = (int) (millis / (1000*60*60));

        timeText = twoDigitFormat.format(hours)+":"+twoDigitFormat.format(minutes)+":"+twoDigitFormat.format(seconds);

        // The raw "timer_ttl" value inside the title acts as a placeholder that is replaced by the
        // countdown text. Callers pass the original "timer_title" on every call, so the
        // placeholder is still present on each tick.
        title = title.replace(b.getString("timer_ttl"),timeText);

        Spanned spannedTitle;
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.N) {
            spannedTitle = Html.fromHtml(title,Html.FROM_HTML_MODE_LEGACY);
        } else {
            spannedTitle = Html.fromHtml(title);
        }

        Spanned spannedMsg = null;
        // The HTML variants of the message and subtext are used only when present and non-empty;
        // otherwise the plain message and "subtext" strings are shown.
        if(b.containsKey("message_html") && b.getString("message_html") != null && !Objects.requireNonNull(b.getString("message_html")).equalsIgnoreCase("")) {
            if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.N) {
                spannedMsg = Html.fromHtml(b.getString("message_html"),Html.FROM_HTML_MODE_LEGACY);
            } else {
                spannedMsg = Html.fromHtml(b.getString("message_html"));
            }
        }

        Spanned spannedSubText = null;
        if(b.containsKey("subtext_html") && b.getString("subtext_html") != null && !Objects.requireNonNull(b.getString("subtext_html")).equalsIgnoreCase("")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spannedSubText = Html.fromHtml(b.getString("subtext_html"),Html.FROM_HTML_MODE_LEGACY);
            } else {
                spannedSubText = Html.fromHtml(b.getString("subtext_html"));
            }
        }

        // The DISMISS button sends the notification id to TimerNotificationBroadcastReceiver,
        // which hands it to TargetActClient.dismissNotification.
        Intent dismissIntent = new Intent(TimerNotificationService.this, TimerNotificationBroadcastReceiver.class);
        dismissIntent.putExtra("dismiss_notif",true);
        dismissIntent.putExtra("notification_id", (int) Float.parseFloat(trace));
        PendingIntent dismissPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), uniqueInt + 2, dismissIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String subTextStr = b.getString("subtext");
        NotificationCompat.Builder notificationBuilder;
        // From API 26 the builder is bound to channelId and no sound is set on it here; below 26
        // there is no channel, and the sound comes from notifSound.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O)
        {
            notificationManager.deleteNotificationChannel("nordalia_custom_id");

            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);

            // setOnlyAlertOnce lets the per-second reposts update the notification without
            // alerting again after the first post.
            notificationBuilder.setSmallIcon(smallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), largeIcon))
                    .setContentTitle(spannedTitle != null ? spannedTitle : title)
                    .setContentText(spannedMsg != null ? spannedMsg : message)
                    .setChannelId(channelId)
                    .setColor(Color.parseColor(actstr))
                    .setOnlyAlertOnce(true)
                    .addAction(largeIcon, "DISMISS", dismissPendingIntent);

            // The progress bar counts elapsed time. With totalDurationMs 60,000 and leftTime
            // 45,000 it shows 15,000 of 60,000, a quarter full.
            if(b.getString("progress_bar").equalsIgnoreCase("true")) {
                if (totalDurationMs > 0) {
                    notificationBuilder.setProgress((int) totalDurationMs, (int) (totalDurationMs - leftTime), false);
                } else
                    notificationBuilder.setProgress(100, 100, false);
            }

            if (subTextStr != null && !subTextStr.equalsIgnoreCase(""))
                notificationBuilder.setSubText(spannedSubText != null ? spannedSubText : subTextStr);

            try {
                // Each element of the "action_buttons" JSON array becomes a button. putJsonExtras
                // copies the element's fields as extras, and its "title" extra is the label; the
                // tracking extras put afterwards override any JSON fields with the same names.
                if (b.containsKey("action_buttons") && b.getString("action_buttons") != null && !Objects.equals(b.getString("action_buttons"), ""))
                {
                    String action_buttons=b.getString("action_buttons");
                    org.json.JSONArray jsonArray = new org.json.JSONArray(action_buttons);
                    String actionButtonTitle;
                    if(jsonArray.length() > 0)
                    {
                        for(int i=0;i<jsonArray.length();i++)
                        {
                            org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Intent actionIntent = new Intent(getApplicationContext(),GcmActivityShower.class);
                            actionIntent.putExtras(PushNotificationHandler.putJsonExtras(jsonObject, actionIntent));
                            actionButtonTitle = actionIntent.getStringExtra("title");
                            actionIntent.putExtra("__run_id", runid);
                            actionIntent.putExtra("__trace_id", trace);
                            actionIntent.putExtra("notification_id",(int) Float.parseFloat(trace));
                            actionIntent.putExtra("__push_tag", tag);
                            actionIntent.putExtra("kvs", kvs);
                            actionIntent.putExtra("trig_id", triggerid);
                            actionIntent.putExtra("__push_body", b);
                            actionIntent.putExtra("is_timer_notification",true);

                            // Button request codes start at uniqueInt+22 here and at uniqueInt+11
                            // in the pre-26 branch, one per button index.
                            PendingIntent pActionIntent=PendingIntent.getActivity(getApplicationContext(),uniqueInt+i+22,actionIntent,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            notificationBuilder.addAction(largeIcon, actionButtonTitle, pActionIntent);
                        }
                    }
                }
            } catch (JSONException e) {
                TargetActClient.logError(getApplicationContext(), "JSONException:", "eror parsing", e);
                // A malformed button array leaves the notification without those buttons.
            }

        } else {//api < 26
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
            notificationBuilder.setSmallIcon(smallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), largeIcon))
                    .setContentTitle(spannedTitle != null ? spannedTitle : title)
                    .setColor(Color.parseColor(actstr))
                    .setContentText(spannedMsg != null ? spannedMsg : message)
                    .setSound(Uri.parse(notifSound))
                    .setOnlyAlertOnce(true)
                    .addAction(largeIcon, "DISMISS", dismissPendingIntent);

            if(b.getString("progress_bar").equalsIgnoreCase("true")) {
                if (totalDurationMs > 0) {
                    notificationBuilder.setProgress((int) totalDurationMs, (int) (totalDurationMs - leftTime), false);
                } else
                    notificationBuilder.setProgress(100, 100, false);
            }

            // action buttons
            try {
                if (b.containsKey("action_buttons") && b.getString("action_buttons") != null && !Objects.requireNonNull(b.getString("action_buttons")).equalsIgnoreCase(""))
                {
                    String action_buttons=b.getString("action_buttons");
                    org.json.JSONArray jsonArray = new org.json.JSONArray(action_buttons);
                    String actionButtonTitle;
                    if(jsonArray.length() > 0)
                    {
                        for(int i=0;i<jsonArray.length();i++)
                        {
                            org.json.JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Intent actionIntent = new Intent(getApplicationContext(),GcmActivityShower.class);
                            actionIntent.putExtras(PushNotificationHandler.putJsonExtras(jsonObject, actionIntent));
                            actionButtonTitle = actionIntent.getStringExtra("title");
                            actionIntent.putExtra("__run_id", runid);
                            actionIntent.putExtra("__trace_id", trace);
                            actionIntent.putExtra("notification_id",(int) Float.parseFloat(trace));
                            actionIntent.putExtra("__push_tag", tag);
                            actionIntent.putExtra("kvs", kvs);
                            actionIntent.putExtra("trig_id", triggerid);
                            actionIntent.putExtra("__push_body", b);
                            actionIntent.putExtra("is_timer_notification",true);

                            PendingIntent pActionIntent = PendingIntent.getActivity(getApplicationContext(),uniqueInt+i+11,actionIntent,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            notificationBuilder.addAction(largeIcon, actionButtonTitle, pActionIntent);
                        }
                    }
                }
            } catch (JSONException e) {
                TargetActClient.logError(getApplicationContext(), "JSONException:", "eror parsing", e);
            }

            if (subTextStr != null && !subTextStr.equalsIgnoreCase(""))
                notificationBuilder.setSubText(spannedSubText != null ? spannedSubText : subTextStr);
        }

        //image support for notification...
        NotificationCompat.Style style = bigPicture != null ? (new NotificationCompat.BigPictureStyle()).bigPicture(bigPicture).setSummaryText(spannedMsg == null ? message : spannedMsg) : (new NotificationCompat.BigTextStyle().bigText(spannedMsg == null ? message : spannedMsg));
        // A loaded picture gives the big-picture layout with the message as its summary; otherwise
        // the expanded view shows the message as big text.
        notificationBuilder.setStyle(style);

        notificationBuilder.setContentIntent(pendingintent);

        return notificationBuilder.build();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null rejects binding, so the service is driven only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        //handle dismiss intent from notification
        if(intent != null) {
            // Dismiss path: cancels the countdown, zeroes the timing fields and calls
            // stopForeground(true), which also removes the notification. A null intent skips both
            // paths and only returns START_NOT_STICKY.
            if (intent.hasExtra("dismiss_notif") && intent.getBooleanExtra("dismiss_notif", false)) {
                if(countDownTimer != null)
                    countDownTimer.cancel();

                lastTickMs = 0;
                totalDurationMs = 0;
                timeText = "";
                stopForeground(true);
            } else {
                // Start path: the push payload sits in the "data" bundle, while channel, icons,
                // colour and sound come as top-level extras. Here the icon extras are "lgicon" and
                // "smicon", and a missing one reads as 0.
                final Bundle data = intent.getExtras().getBundle("data");
                final String channelId = intent.getStringExtra("channelId");
                final String tag = intent.getStringExtra("tag");
                final String runId = intent.getStringExtra("__run_id");
                final int largeIcon = intent.getIntExtra("lgicon", 0);
                final int smallIcon = intent.getIntExtra("smicon", 0);
                final String notifColor = intent.getStringExtra("notifColor");
                final String notifSound = intent.getStringExtra("notifSound");

                final String traceId = data.getString("__trace_id");

                // "timer_ttl" is an absolute deadline in epoch milliseconds. If it is 90,000 ms
                // ahead of now, totalDurationMs is 90,000, and both the first build and the timer
                // start from that value.
                totalDurationMs = Long.parseLong(data.getString("timer_ttl")) - System.currentTimeMillis();

                TargetActClient.logDebug(getApplicationContext(), "NordaliaClient", "  countDownTime : " + totalDurationMs);

                String title = data.getString("timer_title");
                String message = data.getString("message");
                String bigimg = data.getString("bigimg");
                String activity = data.getString("activity");
                String kvs = data.getString("kvs");

                String trig_id = data.getString("trig_id");
                String typofaction = data.getString("typeofaction");
                Notification notification = buildNotification(title, message, bigimg, notifColor, activity, kvs, trig_id, typofaction, runId, tag, traceId, data, largeIcon, smallIcon, notifSound, channelId, totalDurationMs);

                // countdown service
                if (countDownTimer != null)
                    countDownTimer.cancel();

                // startForeground posts the first notification under the same id the ticks later
                // notify on, so the countdown updates it in place.
                startForeground((int) Float.parseFloat(traceId), notification);

                TargetActClient.logDebug(getApplicationContext(), "NordaliaClient", "TimerNotificationService :end " + traceId);

                // Calls onTick about once a second with the remaining time, with the first tick
                // right after start; the duration is cast to int before the timer gets it.
                countDownTimer = new CountDownTimer((int) totalDurationMs, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        lastTickMs = millisUntilFinished;
                        // Each tick rebuilds from the payload's original fields with lastTickMs as
                        // the remaining time. This also lets a picture loaded since the previous
                        // build appear.
                        int notificationId = (int) Float.parseFloat(data.getString("__trace_id"));
                        Notification n = TimerNotificationService.this.buildNotification(data.getString("timer_title"), data.getString("message"), data.getString("bigimg"), notifColor, data.getString("activity"), data.getString("kvs"), data.getString("trig_id"), data.getString("typeofaction"), runId, tag, data.getString("__trace_id"), data, largeIcon, smallIcon, notifSound, channelId,lastTickMs);
                        NotificationManager notificationManager = PushNotificationHandler.getNotificationManager(getApplicationContext());
                        notificationManager.notify(notificationId, n);
                    }

                    @Override
                    public void onFinish() {

                        TargetActClient.logDebug(getApplicationContext(), "NordaliaClient", "TimerNotificationService finishing the service : " + channelId);
                        // stopForeground(false) ends the foreground state but leaves the last
                        // posted notification on screen; the service itself is not stopped here.
                        stopForegroundService(false);

                    }
                }.start();
            }
        }

        // With START_NOT_STICKY, if the process is killed the system does not restart the service
        // to resume the countdown.
        return START_NOT_STICKY;
    }

    /**
     * Wrapper around stopForeground, called when the countdown finishes. Because it is protected,
     * a subclass can change what happens at that point.
     */
    protected void stopForegroundService(boolean v) {
        stopForeground(v);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
}
