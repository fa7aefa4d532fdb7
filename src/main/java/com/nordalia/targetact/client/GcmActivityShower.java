/*
 * Handles a tap on a push notification. It reads the push's extras, cancels the notification and
 * may broadcast to a receiver class named in the manifest metadata. It copies any coupon code to
 * the clipboard, finishes itself, reports a "push open" event, then starts the target as either an
 * explicit class or a VIEW URI tagged with __nordalia=true. A carousel item can override the
 * target, the action type and the extras. A target that cannot be resolved is reported as a "push
 * open error" event, and any other exception is passed to reportPushError.
 */
package com.nordalia.targetact.client;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;

public class GcmActivityShower extends Activity {

	/**
	 * The clip's text is args, while promoCode serves as both the clip label and the toast text;
	 * the toast is posted through runOnUiThread.
	 */
	private void copyToClipboard(String args, final String promoCode) {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText(promoCode, args);
		clipboard.setPrimaryClip(clip);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast toast = Toast.makeText(getApplicationContext(), promoCode,
						Toast.LENGTH_LONG);
				toast.show();
			}
		});

	}



	/**
	 * Builds an error payload from the exception message, its stack trace, the trace id, the run
	 * id and all intent extras, then sends it as event; every exception is swallowed so reporting
	 * never throws out of onCreate's catch.
	 */
	private void reportPushError(Intent intent, Exception e, String event) {
		try {
			String exceptionTrace = Log.getStackTraceString(e);
			String error = e.getMessage();
			org.json.JSONObject extras = new org.json.JSONObject();
			// An extra whose value JSONObject rejects is skipped, so the remaining extras are
			// still captured.
			for (String key : intent.getExtras().keySet()) {
				try {
					extras.put(key, intent.getExtras().get(key));
				} catch (JSONException error1) {
				}
			}
			org.json.JSONObject payload = new org.json.JSONObject();
			try {
				payload.put("extype", error);
				payload.put("extrace", exceptionTrace);
				payload.put("trace_id", intent.getStringExtra("__trace_id"));
				// A run id of "0" is left out of the payload, the same rule onCreate uses.
				if (!intent.getStringExtra("__run_id").equals("0")) {
					payload.put("run_id", intent.getStringExtra("__run_id"));
				}
				// The extras JSON is URL-encoded as UTF-8 before being stored under "args".
				payload.put("args", URLEncoder.encode(extras.toString(), "UTF-8"));
			} catch (JSONException e1) {
			}

			// The client is initialised before pushEventJson so the event can be sent even when
			// the app process was started by this tap.
			if (!TargetActClient.getInstance().isInitialized()) {
				TargetActClient.getInstance().init(this,false);
			}

			TargetActClient.getInstance().pushEventJson(event, payload);
		} catch (Exception inner) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();

		try {
			String kvs = i.getStringExtra("kvs");
			String act = i.getStringExtra("activity");
			String type = i.getStringExtra("typeofaction");
			String gif = i.getStringExtra("play_gif");
			String run_id = i.getStringExtra("__run_id");
			String trace_id = i.getStringExtra("__trace_id");
			String push_tag = i.getStringExtra("__push_tag");
			String trigger_id = i.getStringExtra("trig_id");
			String couponCode = i.getStringExtra("couponCodeData");
			int notificationId = i.getIntExtra("notification_id", 0);
			Boolean isTimerNotification = i.getBooleanExtra("is_timer_notification", false);
			Bundle bex = i.getBundleExtra("__push_body");
			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			TargetActClient.setLogTag(trace_id);

			// The notification is cancelled by its tag and its numeric id parsed from run_id; a
			// non-numeric run_id throws here and lands in the outer catch.
			nm.cancel(push_tag, Integer.parseInt(run_id));

			String cn = TargetActClient.getMetaData(this, "NORDALIA_PUSH_OPEN_CLICK_EVENT_RECEIVER");
			if (cn != null && !cn.trim().equalsIgnoreCase("")) {

				Intent intent = new Intent(this, Class.forName(cn));
				intent.putExtra("is_push_clicked", true);
				intent.putExtra("__nordalia", true);

				// Request code 999 with FLAG_UPDATE_CURRENT reuses one PendingIntent across opens
				// and replaces its extras each time.
				PendingIntent pIntent = PendingIntent.getBroadcast(this, 999, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

				pIntent.send();

			}

			if(couponCode != null && !couponCode.equalsIgnoreCase("")) {
				copyToClipboard(couponCode, "Copied");
			}

			// finish only schedules the close, so the rest of this method still runs and can start
			// the target activity.
			finish();

			try {
				if (!TargetActClient.getInstance().isInitialized()) {
					TargetActClient.getInstance().init(this,false);
				}

				if(isTimerNotification){
					TargetActClient.getInstance().dismissNotification(this,notificationId);
				}
				if (gif != null) {
					TargetActClient.getInstance().markStarted(push_tag, run_id);
				}

				// The open event carries the trace id, the device string from the push body (with
				// a fallback when absent) and the maker and model; run_id "0" is omitted.
				org.json.JSONObject payload = new org.json.JSONObject();
				try {
					payload.put("trace_id", trace_id);
					payload.put("device", bex.getString("device", "android_???"));
					payload.put("device_make", Build.MANUFACTURER);
					payload.put("device_model", Build.MODEL);
					if (!run_id.equals("0")) {
						payload.put("run_id", run_id);
					}
				} catch (JSONException e) {
				}

				// For a trigger id of "42" the event name is "^push open - 42".
				TargetActClient.getInstance().pushEventJson(
						"^push open - " + trigger_id, payload);

				org.json.JSONObject kvsj = new org.json.JSONObject();
				// With no kvs, kvsj stays empty and no extra keys are copied onto the target
				// intent.
				if(kvs!=null && !kvs.equals("")){
					kvsj = new org.json.JSONObject(kvs);
				}

				Intent openIntent;
				if(i.hasExtra("carouselInfo")) {
					String selectedImage = i.getStringExtra("selectedImage");
					// selectedImage is an index into the carousel's data array; a value of "2"
					// picks data[2], and a missing value picks the first item.
					int position = 0;
					if (selectedImage != null) {
						position = Integer.valueOf(selectedImage);
					}

					org.json.JSONObject carousel = new org.json.JSONObject(
							i.getStringExtra("carouselInfo"));
					org.json.JSONObject item = carousel.getJSONArray("data").getJSONObject(position);
					// An item's own typeofaction overrides the push-level type.
					String itemType = item.has("typeofaction") ? item
							.getString("typeofaction") : type;

					// An item's activity takes precedence over its deeplink
					if(item.has("activity") && item.getString("activity") != null && !item.getString("activity").equalsIgnoreCase("")) {
						act = item.getString("activity");
					} else if(item.has("deeplink") && item.getString("deeplink") != null && !item.getString("deeplink").equalsIgnoreCase("")) {
						act = item.getString("deeplink");
					}

					// An item's kvs replaces the push-level kvs entirely rather than merging with
					// it.
					kvsj = (item.has("kvs") && !item.getString("kvs").equals("") ? new org.json.JSONObject(item.getString("kvs")) : kvsj);

					// A non-empty uri overrides both the activity and deeplink values chosen
					// above.
					if (item.has("uri") && !item.getString("uri").equals("")) {
						act = item.getString("uri");
					}

					// For a carousel item, only "0" opens a class by name and any other type is
					// treated as a URI; for a plain push, only "1" is a URI and all others name a
					// class.
					if (itemType.equals("0")) {
						openIntent = new Intent(this, Class.forName(act));
					} else {
						Uri uri = Uri.parse(act).buildUpon()
								.appendQueryParameter("__nordalia", "true").build();
						openIntent = new Intent(Intent.ACTION_VIEW, uri);
					}
				} else if (type.equals("1")) {
					Uri uri = Uri.parse(act).buildUpon()
							.appendQueryParameter("__nordalia", "true").build();
					openIntent = new Intent(Intent.ACTION_VIEW, uri);
				} else {
					openIntent = new Intent(this, Class.forName(act));
				}

				try {
					// Certain companies get the back stack cleared on open
					String companyId = TargetActClient.getInstance().getCompanyId(this);
					// For two specific company ids the target is opened with
					// FLAG_ACTIVITY_CLEAR_TOP; setFlags replaces any flags already on the intent.
					if (companyId != null
							&& (companyId.equals("YOUR_COMPANY_ID_1")
							|| companyId.equals("YOUR_COMPANY_ID_2"))) {
						openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					}
					openIntent.putExtra("__push_body", bex);
					// Each kvs value is passed as a string extra; a JSONException stops copying
					// the remaining keys, but the intent is still launched.
					Iterator iterator = kvsj.keys();
					while (iterator.hasNext()) {
						String key = (String) iterator.next();
						openIntent.putExtra(key, kvsj.getString(key));
					}
				} catch (JSONException e) {
				}
				openIntent.putExtra("__nordalia", true);

				startActivity(openIntent);
			} catch (ActivityNotFoundException e) {
				// An unresolvable URI or class is logged and sent as an error event carrying run,
				// trace and device details.
				TargetActClient.logError(this, "NordaliaClient",
						"Unable to open activity", e);
				org.json.JSONObject msg = new org.json.JSONObject();
				try {
					msg.put("error", "ActivityNotFound");
					msg.put("run_id", run_id);
					msg.put("trace_id", trace_id);
					msg.put("device_make", Build.MANUFACTURER);
					msg.put("device_model", Build.MODEL);
				} catch (JSONException e1) {
				}
				TargetActClient.getInstance().pushEventJson(
						"^push open error - " + trigger_id, msg);
			} catch (ClassNotFoundException e) {
				TargetActClient.logError(this, "NordaliaClient",
						"Unable to open activity", e);
				org.json.JSONObject msg = new org.json.JSONObject();
				try {
					msg.put("error", "ClassNotFound");
					msg.put("run_id", run_id);
					msg.put("trace_id", trace_id);
					msg.put("device_make", Build.MANUFACTURER);
					msg.put("device_model", Build.MODEL);
				} catch (JSONException e1) {
				}
				TargetActClient.getInstance().pushEventJson(
						"^push open error - " + trigger_id, msg);
			} catch (JSONException e) {
				TargetActClient.logError(this, "JSONException:", "eror parsing", e);
			} catch (CompanyIdNotInManifestException e) {
				// Without a company id in the manifest the method returns without sending any
				// event.
				return;
			}
		} catch (Exception e) {
			// The trigger id is read again because the inner variables are out of scope here, and
			// a missing id is rendered as "null".
			String trigger_id = i.getStringExtra("trig_id");
			reportPushError(i, e, "^push open error - " + (trigger_id==null?"null":trigger_id));
		}
	}
}
