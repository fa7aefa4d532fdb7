/*
 * Turns geofence transitions into a store notification. The broadcast receiver enqueues each
 * intent, and onHandleWork parses it as a GeofencingEvent. Errors are logged and dropped, and only
 * enter and exit transitions continue. The first triggering geofence's request id is matched
 * against the cl_store_id of stores parsed from the stored customer JSON. On a match, a
 * notification opens either the store's deep link or the home page, and an analytics event records
 * the session id and store name.
 */
package com.symelix.android.GeoFence;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.symelix.android.R;
import com.symelix.android.activity.LinkDispatcherActivity;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.util.LogUtil;
import com.symelix.android.mvvm.util.repos.AnalyticsTracker;
import com.symelix.android.mvvm.util.repos.SymelixRepository;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

public class GeofenceTransitionsJobIntentService extends JobIntentService {

    /**
     * JobIntentService expects the same job id for every enqueue of this class.
     */
    private static final int JOB_ID = 573;

    /**
     * The same id is used both to create the channel and to tag the notification, so they have to
     * stay equal.
     */
    private static final String CHANNEL_ID = "channel_01";

    private static final String TAG = "GeofenceTransitionsIS";

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueue(Context context, Intent intent) {
        enqueueWork(context, GeofenceTransitionsJobIntentService.class, JOB_ID, intent);
    }

    /**
     * Handles incoming intents.
     */
    @Override
    protected void onHandleWork(Intent intent) {

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // A failed event is logged and produces no notification.
        if (geofencingEvent.hasError()) {
            LogUtil.ignoreTrackingEvent(TAG, GeofenceErrorMessages.getErrorString(this,
                    geofencingEvent.getErrorCode()));
            return;
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            // Only the first geofence in the triggering list is looked up, even if several fired
            // together.
            StoreGeoFenceInfo geofence = findStoreByGeofenceId(geofencingEvent.getTriggeringGeofences());

            if (geofence != null) {
                showNotification(geofence);
            }
        } else {
            // Log the error.
            LogUtil.ignoreTrackingEvent(TAG, getString(R.string.geofence_transition_invalid_type, geofenceTransition));
        }
    }

    /**
     * The stored customer JSON is parsed again on every call, and the stores are scanned in order.
     * The first store whose cl_store_id equals the request id is returned; for example, request id
     * "12" matches a store with cl_store_id "12". Null means no store matched.
     */
    private StoreGeoFenceInfo findStoreByGeofenceId(List<Geofence> list) {

        String geofenceId = list.get(0).getRequestId();

        String storedCustomerValue = SymelixRepository.getInstance(getApplicationContext()).getStoredCustomerValue();
        ArrayList<StoreGeoFenceInfo> storesList = StoreGeoFence.parseGeoFences(storedCustomerValue);

        for (StoreGeoFenceInfo store : storesList) {
            if (store.getClStoreId().equals(geofenceId)) {
                return store;
            }
        }

        return null;
    }

    /**
     * A non-empty deep link routes through LinkDispatcherActivity; otherwise MainActivity opens on
     * HomePageFragment. Both intents carry from_geofence and store_name.
     */
    private Intent buildLaunchIntent(Context context, StoreGeoFenceInfo geofence) {
        Intent intent;

        if (geofence.getDeepLink() != null && !geofence.getDeepLink().equalsIgnoreCase("")) {
            intent = new Intent(context, LinkDispatcherActivity.class);
            intent.putExtra("intent_of_push_intent", geofence.getDeepLink());
        } else {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("landingPageType", "HomePageFragment");
        }

        intent.putExtra("from_geofence", true);
        intent.putExtra("store_name", geofence.getStoreName());
        // A time-based action makes each intent differ under Intent.filterEquals, so the
        // PendingIntent is not matched to an earlier one.
        intent.setAction(Long.toString(System.currentTimeMillis()));

        return intent;
    }

    private void showNotification(StoreGeoFenceInfo geofence) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);

            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // Creating a channel whose id already exists does not fail, so this can run for every
            // notification.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            notificationManager.createNotificationChannel(mChannel);
        }

        // Set the Notification Title
        String title = geofence.getTitle();
        // Set the Notification Text
        String msg = geofence.getMessage();
        // Set the intent that will fire when the user taps the notification.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // The manifest-declared parents of MainActivity are placed under the launched activity, so
        // back navigation goes through them.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(buildLaunchIntent(getApplicationContext(), geofence));
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        PendingIntent notifyPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Create a Notification and set the notification template
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(2131231108).
                setLargeIcon(BitmapFactory.decodeResource(getResources(), 2131231108)).setColor(android.graphics.Color.RED)
                .setContentTitle(title).setContentText(msg).setContentIntent(notifyPendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(CHANNEL_ID);
        }

        notificationBuilder.setAutoCancel(true);
        // Every notification uses id 0, so a new store alert replaces the previous one.
        notificationManager.notify(0, notificationBuilder.build());


        // The analytics event is recorded only after the notification has been posted.
        SymelixRepository preferenceHelper = SymelixRepository.getInstance(getApplicationContext());
        String sessionId = preferenceHelper.getSessionId();
        String storeName = geofence.getStoreName();
        AnalyticsTracker genericRepo = AnalyticsTracker.getInstance(getApplicationContext());
        genericRepo.trackGeoViewPush(sessionId, storeName);
    }


}
