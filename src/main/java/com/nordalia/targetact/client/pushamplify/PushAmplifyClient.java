/*
 * Polls a push relay server for undelivered pushes and keeps a record of received push ids in the
 * "__pushamplify" preferences file. register saves a device id, enqueues a periodic WorkManager
 * job that restores the alarm, and sets a repeating alarm; the alarm's broadcasts reach
 * fetchPushes through PushAmplifyReceiver. fetchPushes sends the api key, device id, manufacturer
 * and model. It turns each push not yet recorded into a Bundle and passes it to the handler class
 * named in config, recording the push only when the handler returns true. Receipts are kept as
 * colon-separated uniqid:type:millis[:status] strings in one string set, and every marking call
 * prunes entries older than fourteen days.
 */
package com.nordalia.targetact.client.pushamplify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PushAmplifyClient {

    /**
     * Copies each top-level JSON key into a Bundle. Integer, Double, Float, Boolean and Long
     * values keep their type. Anything else, including nested objects, arrays and JSONObject.NULL,
     * is stored as its toString form. For {"n":3,"t":"hi","ok":true} it calls putInt("n",3),
     * putString("t","hi") and putBoolean("ok",true).
     */
    private static Bundle toBundle(JSONObject bobj) throws JSONException {
        Iterator iter = bobj.keys();
        Bundle bundle = new Bundle();
        while(iter.hasNext()) {
            String key = (String)iter.next();
            Object val = bobj.get(key);
            if(val instanceof Integer) {
                bundle.putInt(key, (Integer)val);
            } else if(val instanceof Double) {
                bundle.putDouble(key, (Double)val);
            } else if(val instanceof Float) {
                bundle.putFloat(key, (Float)val);
            } else if(val instanceof Boolean) {
                bundle.putBoolean(key, (Boolean)val);
            } else if(val instanceof Long) {
                bundle.putLong(key, (Long)val);
            } else {
                bundle.putString(key, val.toString());
            }
        }
        return bundle;
    }

    /**
     * Adds the entry uniqid:type:millis:received to the stored set and writes it synchronously
     * with commit. The timestamp makes the string new on almost every call, so marking the same
     * uniqid twice leaves two entries; the readers below collapse them by key.
     */
    private static void addPendingReceipt(Context context, String uniqid, String type) {
        PushAmplifyUtil.log(context, "PushAmplify", "adding '" + uniqid + "' to pending recv");
        HashSet<String> strs = getPendingSet(context);
        if(strs.add(uniqid + ":" + type + ":" + System.currentTimeMillis() + ":received")) {
            context.getSharedPreferences("__pushamplify", Context.MODE_PRIVATE).
                    edit().
                    putStringSet("pending_markrecved", strs).
                    commit();
        }
    }

    /**
     * Returns the id saved by register, or null before register has run. fetchPushes skips the
     * server request while this is null.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("__pushamplify", Context.MODE_PRIVATE);
        return prefs.getString("device_id", null);
    }

    /**
     * Returns a fresh HashSet copy of the stored receipts, so callers can add to it and store it
     * back without changing the set the preferences object handed out. A missing key gives an
     * empty set.
     */
    private static HashSet<String> getPendingSet(Context context) {
        Set<String> strs = context.getSharedPreferences("__pushamplify", Context.MODE_PRIVATE).getStringSet("pending_markrecved", null);
        return strs == null ? new HashSet<String>() : new HashSet<String>(strs);
    }

    /**
     * Maps each uniqid to its type, taking the first two colon-separated fields of every entry. A
     * uniqid containing ':' would therefore be cut short. When the same uniqid appears more than
     * once, the entry met last in set order wins.
     */
    private static HashMap<String, String> getPendingMap(Context context) {
        HashSet<String> strs = getPendingSet(context);
        HashMap<String, String> map = new HashMap<String, String>();
        for(String s: strs) {
            String []a = s.split(":");
            map.put(a[0], a[1]);
        }
        return map;
    }

    /**
     * Keys are uniqid:type and the value is the fourth field. Entries with three or fewer fields,
     * as removeExpiredPending writes them, count as received. For "abc:pa:5000:received" the map
     * gets "abc:pa" -> "received".
     */
    private static HashMap<String, String> getPendingStatusMap(Context context) {
        HashSet<String> strs = getPendingSet(context);
        HashMap<String, String> map = new HashMap<String, String>();
        for(String s: strs) {
            String []a = s.split(":");
            String key = a[0];
            String value = a[1];
            String status = "received";
            if(a.length > 3) {
                status = a[3];
            }
            map.put(key + ":" + value, status);
        }
        return map;
    }

    /**
     * Keys are uniqid:type and the value is the third field parsed as epoch millis. An entry
     * without a timestamp gets the current time, so it counts as fresh and is kept. A non-numeric
     * third field makes parseLong throw NumberFormatException.
     */
    private static HashMap<String, Long> getPendingTimeMap(Context context) {
        HashSet<String> strs = getPendingSet(context);
        HashMap<String, Long> map = new HashMap<String, Long>();
        for(String s: strs) {
            String []a = s.split(":");
            String key = a[0];
            String value = a[1];
            Long ts = a.length > 2 ? Long.parseLong(a[2]) : System.currentTimeMillis();
            map.put(key + ":" + value, ts);
        }
        return map;
    }

    /**
     * Skips the request unless the api key, handler class name and device id are all set and
     * PushAmplifyUtil.isEnabled allows it. Pending receipts are still sent at the end unless an
     * exception escapes first.
     */
    public static void fetchPushes(Context context) throws ClassNotFoundException, IOException, JSONException, IllegalAccessException, InstantiationException {
        PushAmplifyUtil.log(context, "PushAmplify", "getPushes");
        String apikey = PushAmplifyUtil.getConfigString(context, "PUSHAMPLIFY_APIKEY");
        String phandler = PushAmplifyUtil.getConfigString(context, "PUSHAMPLIFY_HANDLER");
        String deviceid = getDeviceId(context);
        PushAmplifyUtil.log(context, "PushAmplify"," required params:  apikey:" + (apikey == null ? null : "****") + ", deviceid: " + deviceid + ", handler : " + phandler);
        if(apikey != null && phandler != null && deviceid != null && PushAmplifyUtil.isEnabled(context)) {
            // The handler class is loaded and built through its no-argument constructor on every
            // call. A missing class or an inaccessible constructor surfaces as the declared
            // checked exceptions.
            Class<? extends PushHandler> handlerCls = (Class<? extends PushHandler>)Class.forName(phandler);
            PushHandler handler = handlerCls.newInstance();
            // Manufacturer and model are URL-encoded because they can contain spaces; for example,
            // "Model X 2" becomes "Model+X+2".
            String manuf = URLEncoder.encode(android.os.Build.MANUFACTURER, "UTF-8");
            String model = URLEncoder.encode(android.os.Build.MODEL, "UTF-8");
            // The logged copy masks the api key with ****. Only the request on the next line
            // includes the key itself.
            PushAmplifyUtil.log(context, "PushAmplify"," host URL: " + (getServerUrl(context)) + "get?apikey=****" + "&deviceid=" + deviceid + "&mnfctr=" + manuf + "&model=" + model);
            String resstr = PushAmplifyUtil.httpGet(getServerUrl(context) + "get?apikey=" + apikey + "&deviceid=" + deviceid + "&mnfctr=" + manuf + "&model=" + model);
            PushAmplifyUtil.log(context, "PushAmplify"," result: " + resstr);
            JSONObject jobj = new JSONObject(resstr);
            // getString and getJSONArray throw JSONException when the field is absent, which ends
            // fetchPushes before pending receipts are sent. Any status other than success skips
            // push_data.
            String status = jobj.getString("status");
            if (status.equals("success")) {
                // This snapshot of recorded uniqids is taken once before the loop, so pushes
                // marked during the loop are not added to it.
                HashMap<String, String> rmap = getPendingMap(context);
                org.json.JSONArray pdata = jobj.getJSONArray("push_data");
                for (int i = 0 ; i < pdata.length() ; i++){
                    JSONObject pushjobj = pdata.getJSONObject(i);
                    PushAmplifyUtil.log(context, "PushAmplify", "got push with uniqid '" + pushjobj.getString("__pa_uniqid") + "'");
                    if (!rmap.containsKey(pushjobj.getString("__pa_uniqid"))) {
                        Bundle xtra = toBundle(pushjobj);
                        boolean handled = false;
                        // A handler that throws is logged and treated as not handled. The push
                        // then stays unmarked and is passed to the handler again if a later
                        // response still contains it.
                        try {
                            handled = handler.onMessageReceived(context, xtra);
                        } catch (Throwable e) {
                            Log.e("PushAmplifyClient", "Error in onMessageReceived", e);
                        }
                        if (handled) {
                            markReceivedPa(context, pushjobj.getString("__pa_uniqid"));
                        } else {
                            Log.i("PushAmplifyClient", "Not marking push as received, will be sent again");
                        }
                    } else {
                        PushAmplifyUtil.log(context, "PushAmplify", "push with uniqid '" + pushjobj.getString("__pa_uniqid") + "' already received hence not showing");
                    }
                }
            }
        }
        PushAmplifyUtil.log(context, "PushAmplify", "sending pending recvs");
        sendPendingReceipts(context);
    }

    private static String getServerUrl(Context context) {
        String serverUrl = PushAmplifyUtil.getConfigString(context, "PUSHAMPLIFY_SERVER");
        if(serverUrl == null) {
            serverUrl = "https://api.push-relay.example/";
        }
        return serverUrl;
    }

    /**
     * Schedules the periodic job and the repeating alarm, then returns the device id. A random
     * UUID is created and saved the first time, and later calls return the same id. The interval
     * comes from PUSHAMPLIFY_INTERVAL_MINS, default 30.
     */
    public static String register(Context context) {
        int time =  PushAmplifyUtil.getConfigInt(context, "PUSHAMPLIFY_INTERVAL_MINS",30);

        // Input data for the worker
        Data data = new Data.Builder().
                // Add the strings key-value pair
                        putString("push_amplify", "push_amplify").
                // Generate a Data object containing the passed data
                        build();

        // Require a network connection
        Constraints constraints = new Constraints.Builder().
                setRequiredNetworkType(NetworkType.CONNECTED).
                build();

        // Run PushAmplifyFallbackService periodically at the configured interval
        PeriodicWorkRequest myWork =
                new PeriodicWorkRequest.Builder(
                        PushAmplifyFallbackService.class,
                        time,
                        TimeUnit.MINUTES)
                        .setInputData(data) // Pass the Data object to Worker
                        .setConstraints(constraints) // Set constraints
                        .build(); // Build the worker request

        // REPLACE cancels any job already enqueued under __pushamplifyjob and enqueues this one,
        // so repeated register calls leave one job using the latest interval. WorkManager raises
        // intervals below 15 minutes to 15.
        WorkManager workmgr = WorkManager.getInstance(context);
        workmgr.enqueueUniquePeriodicWork("__pushamplifyjob",
                ExistingPeriodicWorkPolicy.REPLACE,
                myWork);

        // The alarm drives the actual polling through PushAmplifyReceiver; the job only sets the
        // alarm again if it has gone.
        setAlarm(context);

        SharedPreferences prefs = context.getSharedPreferences("__pushamplify", Context.MODE_PRIVATE);
        String deviceid = prefs.getString("device_id", null);
        if (deviceid == null) {
            deviceid = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is on disk before it is returned.
            prefs.edit().putString("device_id", deviceid).commit();
        }

        return deviceid;

    }

    /**
     * Request code 98760 and the receiver intent must stay identical to those in setAlarm, or this
     * lookup never finds the alarm's PendingIntent.
     */
    static boolean isAlarmSet(Context context) {
        // With FLAG_NO_CREATE the lookup returns null when no matching alarm intent exists
        return PendingIntent.getBroadcast(context, 98760, new Intent(context, PushAmplifyReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;
    }

    /**
     * Matches on uniqid alone, whatever push type was recorded with it. Entries older than
     * fourteen days are pruned, so an id that old reports false.
     */
    public static boolean isReceived(Context context, String uniqueId) {
        HashMap<String, String> receivedUniqueIds = getPendingMap(context);
        PushAmplifyUtil.log(context, "PushAmplify", "Received unique IDs Map :"+receivedUniqueIds);
        PushAmplifyUtil.log(context, "PushAmplify","isReceived called for unique ID :"+uniqueId);
        if (receivedUniqueIds.containsKey(uniqueId)) {
            PushAmplifyUtil.log(context, "PushAmplify", "Push Notification with this unique ID : "+uniqueId+" is received true");
            return true;
        }else {
            PushAmplifyUtil.log(context, "PushAmplify", "Push Notification with this unique ID : "+uniqueId+" is received false");

        }
        return false;
    }

    /**
     * Adding before pruning means the new entry, stamped with the current time, is always among
     * those kept.
     */
    private static void markReceived(Context context, String uniqid, String type) {
        PushAmplifyUtil.log(context, "PushAmplify", "marking received uniqid '" + uniqid + "'");
        addPendingReceipt(context, uniqid, type);
        removeExpiredPending(context, uniqid, type);
    }

    /**
     * Entry point for pushes that arrived through FCM; the "fcm" tag is stored with the receipt.
     */
    public static void markReceivedFcm(Context context, String uniqid) {
        markReceived(context, uniqid, "fcm");
    }

    private static void markReceivedPa(Context context, String uniqid) {
        markReceived(context, uniqid, "pa");
    }

    /**
     * Rebuilds the whole set from the time map and overwrites the stored set. Entries younger than
     * 14 days (1,209,600,000 ms) are kept as uniqid:type:millis, without the status field, and an
     * entry stamped 15 days ago is dropped. Duplicate uniqid:type entries collapse into one here.
     * The uniqid parameter appears only in log messages.
     */
    private static void removeExpiredPending(Context context, String uniqid, String type) {
        PushAmplifyUtil.log(context, "PushAmplify", "checking for removal of '" + uniqid + "' from pending recv");
        HashMap<String, Long> strs = getPendingTimeMap(context);
        HashSet<String> set = new HashSet<String>();
        Iterator iterator = strs.keySet().iterator();
        PushAmplifyUtil.log(context, "PushAmplify", "Total Number of Existing Notification "+strs.size());
        while (iterator.hasNext()) {
            Object key = iterator.next();
            if (((System.currentTimeMillis() - strs.get(key)) < 1000L*60*60*24*14)) {
                set.add(key.toString() + ":" + strs.get(key).toString());
                PushAmplifyUtil.log(context, "PushAmplify", "saving back uniqueid '" + uniqid + "' in pending recv");
            }
            else {
                PushAmplifyUtil.log(context, "PushAmplify", "Pending Notification removed "+key.toString() + ":" + strs.get(key).toString());
            }
        }
        context.getSharedPreferences("__pushamplify", Context.MODE_PRIVATE).
                edit().
                putStringSet("pending_markrecved", set).
                commit();

    }

    /**
     * Calls markReceived for each uniqid:type whose status is anything other than "received",
     * ignoring case. Entries with no status count as received and are skipped.
     */
    private static void sendPendingReceipts(final Context context) {
        HashMap<String, String> map = getPendingStatusMap(context);
        for(Map.Entry<String, String> entry: map.entrySet()) {
            if(!entry.getValue().equalsIgnoreCase("received")) {
                String []a = entry.getKey().split(":");
                String uniqid = a[0];
                String type = a[1];
                PushAmplifyUtil.log(context, "PushAmplify", "sending pending recv of uniqid '" + uniqid + "'");
                markReceived(context, uniqid, type);
            }
        }
    }

    /**
     * FLAG_UPDATE_CURRENT with the fixed request code reuses one PendingIntent, and AlarmManager
     * replaces an alarm set with an equal PendingIntent, so repeated calls keep a single alarm.
     * The first trigger is now, and the interval is minutes times 60,000 ms; for example, 30 gives
     * 1,800,000 ms. ELAPSED_REALTIME_WAKEUP wakes the device. A SecurityException is logged and
     * leaves the alarm unset.
     */
    static void setAlarm(Context context) {
        AlarmManager am;

        try {
            PendingIntent pintent = PendingIntent.getBroadcast(context, 98760, new Intent(context, PushAmplifyReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAmplifyUtil.log(context, "PushAmplify ", " SetAlarm has set");
            am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            int time = PushAmplifyUtil.getConfigInt(context, "PUSHAMPLIFY_INTERVAL_MINS", 30);
            am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 1000L * (time * 60L), pintent);

        } catch (SecurityException e){
            PushAmplifyUtil.log(context, "Security Exception", e.getMessage());
        }

    }
}
