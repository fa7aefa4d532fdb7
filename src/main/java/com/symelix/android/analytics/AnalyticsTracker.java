/*
 * Collects app events into one property map and sends it to several analytics sinks: the Google
 * Analytics tracker held by MainApplication, the EventLogger bundle, Segment and RudderStack (each
 * gated by a preference flag in dispatchEvent), and the TargetActClient kept in AppConstants. Most
 * tracking paths follow the same pipeline. They normalize the prefix to end in an underscore,
 * build user and UTM properties with buildUserProperties, merge in the event's own values and
 * derive Master_SKU. They then copy every entry into a Bundle, a Segment Properties and a
 * RudderProperty, overlay the UTM keys, and dispatch under the prefixed name. Shared state lives
 * in static AppConstants fields and in SharedPreferences, so results depend on what other code
 * stored there first. setMobile and setEmail write user identity into that state, and
 * trackBranchEvent also trims and reads stored session lists under the branchSession* keys.
 */
package com.symelix.android.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.symelix.android.Utils.ApiTraits;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.CommonUtils;
import com.symelix.android.activity.MainApplication;
import com.symelix.android.models.CLTraits;
import com.symelix.android.mvvm.util.AppUtils;
import com.symelix.android.mvvm.util.EventLogger;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.nordalia.targetact.client.TargetActClient;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.rudderstack.android.sdk.core.RudderClient;
import com.rudderstack.android.sdk.core.RudderProperty;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Aggregates analytics events for all tracking providers,
// Used as a facade for all analytics operations within the app
public class AnalyticsTracker {
    /**
     * Updates the shared identity state with a mobile number. It reuses AppConstants.traitsModel
     * and AppConstants.analyticsHelper, or fresh instances when they are null, and writes the
     * number into both and into AppConstants.cachedValues under "mobile". It then stores both
     * objects back into AppConstants and persists them. An invalid activity returns before any of
     * this. An empty or null number skips the writes, but the objects are still stored and saved.
     */
    public static void setMobile(Activity activity, String mobile) {
        if (!CommonUtils.isActivityValid(activity)) {
            return;
        }

        // Taking the existing objects from AppConstants lets repeated calls add fields to the same
        // traits and helper instead of replacing them.
        CLTraits traits = AppConstants.traitsModel;
        if (traits == null) {
            traits = new CLTraits();
        }
        ApiTraits helper = AppConstants.analyticsHelper;
        if (helper == null) {
            helper = new ApiTraits();
        }


        if (CommonUtils.isNotEmpty(mobile)) {
            traits.setMobile(mobile);
            helper.putMobile(mobile);
            // The map is created and stored in AppConstants only when absent; otherwise the
            // existing shared map is updated in place, so anything else holding it sees the new
            // value.
            HashMap<String, String> cachedValues = AppConstants.cachedValues;
            if (cachedValues != null) {
                cachedValues.put("mobile", mobile);
            } else {
                cachedValues = new HashMap<>();
                cachedValues.put("mobile", mobile);
                AppConstants.cachedValues = cachedValues;
            }
        }
        // Runs whether or not a number was given, so after a call with a valid activity both
        // AppConstants fields are non-null.
        AppConstants.traitsModel = traits;
        CommonUtils.saveTraits(activity, traits);

        AppConstants.analyticsHelper = helper;
        CommonUtils.saveApiTraits(activity, helper);

    }

    /**
     * Adds the two extra UTM values held in AppConstants under their own keys, each only when
     * non-empty: utmTerm as Adjust_UTM_Source and utmContent as Adjust_UTM_Campaign. It writes
     * into the map passed in, and a null context adds nothing.
     */
    private static void addAdjustUtmParams(Context context, HashMap<String, Object> properties) {
        if (context == null) {
            return;
        }
        if (properties == null) {
            properties = new HashMap<>();
        }
        if (CommonUtils.isNotEmpty(AppConstants.utmTerm)) {
            properties.put("Adjust_UTM_Source", AppConstants.utmTerm);
        }
        if (CommonUtils.isNotEmpty(AppConstants.utmContent)) {
            properties.put("Adjust_UTM_Campaign", AppConstants.utmContent);
        }


    }

    /**
     * Writes each non-empty UTM value from AppConstants into all three provider containers under
     * the same key. The mapping is directSource to UTM_Source, utmMedium to UTM_Medium, utmSource
     * to UTM_Campaign and utmCampaign to UTM_Content. Callers run it after copying their merged
     * map into the containers, so these values replace any same-named key the event supplied. A
     * null context writes nothing. The bundle is written without a null check, so callers pass one
     * they created.
     */
    public static void addUtmBundleParams(Context context, Properties segmentParams, RudderProperty rudderParams, Bundle bundle) {
        if (context == null) {
            return;
        }
        if (segmentParams == null) {
            segmentParams = new Properties();
        }
        if (rudderParams == null) {
            rudderParams = new RudderProperty();
        }


        if (CommonUtils.isNotEmpty(AppConstants.directSource)) {
            bundle.putString("UTM_Source", AppConstants.directSource);
            // UTM Bundle params
            segmentParams.put("UTM_Source", AppConstants.directSource);
            rudderParams.put("UTM_Source", AppConstants.directSource);
        }
        if (CommonUtils.isNotEmpty(AppConstants.utmMedium)) {
            bundle.putString("UTM_Medium", AppConstants.utmMedium);
            // UTM Bundle params
            segmentParams.put("UTM_Medium", AppConstants.utmMedium);
            rudderParams.put("UTM_Medium", AppConstants.utmMedium);
        }
        if (CommonUtils.isNotEmpty(AppConstants.utmSource)) {
            bundle.putString("UTM_Campaign", AppConstants.utmSource);
            // UTM Bundle params
            segmentParams.put("UTM_Campaign", AppConstants.utmSource);
            rudderParams.put("UTM_Campaign", AppConstants.utmSource);
        }
        if (CommonUtils.isNotEmpty(AppConstants.utmCampaign)) {
            bundle.putString("UTM_Content", AppConstants.utmCampaign);
            // UTM Bundle params
            segmentParams.put("UTM_Content", AppConstants.utmCampaign);
            rudderParams.put("UTM_Content", AppConstants.utmCampaign);
        }
    }

    /**
     * Same four-key mapping as addUtmBundleParams but into one map. buildUserProperties uses it,
     * so the merged map, and with it the debug log and the TargetActClient, also carries the UTM
     * values.
     */
    private static void addUtmParams(Context context, HashMap<String, Object> properties) {
        if (context == null) {
            return;
        }
        if (properties == null) {
            properties = new HashMap<>();
        }

        if (CommonUtils.isNotEmpty(AppConstants.directSource)) {
            properties.put("UTM_Source", AppConstants.directSource);
        }
        if (CommonUtils.isNotEmpty(AppConstants.utmMedium)) {
            properties.put("UTM_Medium", AppConstants.utmMedium);
        }
        if (CommonUtils.isNotEmpty(AppConstants.utmSource)) {
            properties.put("UTM_Campaign", AppConstants.utmSource);
        }
        if (CommonUtils.isNotEmpty(AppConstants.utmCampaign)) {
            properties.put("UTM_Content", AppConstants.utmCampaign);
        }


    }

    /**
     * Builds the user-level map shared by most events: login state, contact details for registered
     * users, name, pincode, flag type, UTM values and platform. tacPrefix is prepended to the
     * Login, email, phone and Platform keys while unprefixed twins are also written; with "TAH_" a
     * registered user gets TAH_Login plus Login Type. The TAH_ prefix also switches email and
     * phone to their own stored preferences. A non-empty page becomes Page Name, and a null
     * context returns null, which callers treat as no base properties.
     */
    private static HashMap<String, Object> buildUserProperties(Context context, String tacPrefix, String page) {
        if (context == null) {
            return null;
        }
        // A null prefix becomes empty so key concatenation gives plain names such as Login instead
        // of nullLogin.
        if (tacPrefix == null) {
            tacPrefix = "";
        }
        HashMap<String, Object> parameters = new HashMap<>();

        // Guests get only the login keys and a merge status of NA; the contact lookups below run
        // for registered users only.
        if (CommonUtils.isGuestUser()) {
            parameters.put(tacPrefix + "Login", "Guest");
            parameters.put("Login Type", "Guest");
            parameters.put("Alibaba_Merge_status", "NA");
        } else {
            parameters.put(tacPrefix + "Login", "RegisterUser");
            parameters.put("Login Type", "RegisterUser");
            String email = UserPreferences.Companion.peekInstance().getEmail();

            AppPreferences preferences = AppPreferences.getInstance();
            // The ISD code defaults to NA when none is stored.
            String isdCode = preferences.getPrefStringValue("isdCode", "NA");
            // For the TAH_ prefix the profile email is replaced by whatever the tahEmail
            // preference yields.
            if (tacPrefix.equalsIgnoreCase("TAH_")) {
                email = CommonUtils.getPrefString(context, "tahEmail", null);
            }
            // Maps the stored integer to the merge-status value: 1 gives not_initiated, 2 gives
            // in_Progress, and 0, the missing default -1 or any other number gives NA.
            int hasDuplicatesAndMergeNotCompleted = preferences.getIntValue("hasDuplicatesAndMergeNotCompleted", -1);
            if (hasDuplicatesAndMergeNotCompleted == 1) {
                parameters.put("Alibaba_Merge_status", "not_initiated");
            } else if (hasDuplicatesAndMergeNotCompleted == 2) {
                parameters.put("Alibaba_Merge_status", "in_Progress");
            } else if (hasDuplicatesAndMergeNotCompleted == 0) {
                parameters.put("Alibaba_Merge_status", "NA");
            } else {
                parameters.put("Alibaba_Merge_status", "NA");
            }

            // Phone number fallbacks: shipping number, profile completion number, traits, user preferences
            String phone = context.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE).getString(AppConstants.shippingMobileNum, "");
            // The TAH_ branch replaces the shipping number outright; the fallbacks below still
            // apply when the TAH_ number is empty.
            if (tacPrefix.equalsIgnoreCase("TAH_")) {
                phone = CommonUtils.getPrefString(context, "tahPhoneNumber", null);
            }
            // Each later source is tried only while the phone is still empty, so the first
            // non-empty source in order wins. Example: an empty shipping number and a stored
            // profile-completion number give that number, and traitsModel and UserPreferences are
            // not consulted.
            if (!CommonUtils.isNotEmpty(phone)) {
                phone = CommonUtils.getPrefString(context, "profileCompletionMobileNo.", null);
            }
            if (!CommonUtils.isNotEmpty(phone) && AppConstants.traitsModel != null) {
                phone = AppConstants.traitsModel.getMobile();
            }
            if (!CommonUtils.isNotEmpty(phone)) {
                phone = UserPreferences.Companion.peekInstance().getPhone();
            }
            parameters.put("isdCode", isdCode);
            // The prefixed email key is added only for a non-empty value, but the plain email key
            // is written in every case, possibly empty or null; phone follows the same pattern
            // with PhoneNumber.
            if (CommonUtils.isNotEmpty(email)) {
                parameters.put(tacPrefix + "email", email);
            }
            parameters.put("email", email);
            if (CommonUtils.isNotEmpty(phone)) {
                parameters.put(tacPrefix + "phone", phone);
            }
            parameters.put("PhoneNumber", phone);
        }

        // Name and pincode are read for guests and registered users alike, from the existing
        // AppPreferences instance.
        String name = AppPreferences.getExistingInstance().getFullName();
        parameters.put("name", name);

        String pincode = AppPreferences.getExistingInstance().getPincodeRaw();
        // PincodeAvailable is a Yes/No summary, while Pincode below carries the raw value even
        // when it is empty.
        if (CommonUtils.isNotEmpty(pincode)) {
            parameters.put("PincodeAvailable", "Yes");
        } else {
            parameters.put("PincodeAvailable", "No");
        }

        if (CommonUtils.isNotEmpty(page)) {
            parameters.put("Page Name", page);
        }
        parameters.put("Pincode", pincode);

        // Flag type comes from CommonUtils.getFlagType; trackBranchEvent later replaces this key
        // in its Segment and RudderStack params with the selectedCountryName preference.
        parameters.put("SW_FlagType", CommonUtils.getFlagType(context));

        // Standard UTM keys first, then the extra ones; the two key sets do not overlap, so the
        // order does not change the result.
        addUtmParams(context, parameters);
        addAdjustUtmParams(context, parameters);

        if (CommonUtils.isTablet(context)) {
            parameters.put(tacPrefix + "Platform", "Android");
            parameters.put("Platform", "Android");
        } else {
            parameters.put(tacPrefix + "Platform", "Android");
            parameters.put("Platform", "Android");
        }

        return parameters;
    }

    /**
     * Sends two entries under the Event_Robin tag through AppUtils.ignoreTrackingEventAlt: the
     * event name, then the map serialized to JSON by Gson. Callers pass either their merged
     * HashMap or their Segment Properties, so what appears here depends on the caller.
     */
    private static void logEventDebug(String eventName, Map eventParams) {
        AppUtils.ignoreTrackingEventAlt("Event_Robin", "Event Name : " + eventName);
        AppUtils.ignoreTrackingEventAlt("Event_Robin", "Properties : " + new Gson().toJson(eventParams));
    }

    /**
     * Entry point for an event that may have a Google Analytics part, a property-bearing part, or
     * both; each may be null and is then skipped. The prefix is normalized here for the GA
     * category and passed on. trackEventWithProperties normalizes it again, which leaves an
     * already normalized prefix unchanged.
     */
    public static void trackEvent(Activity activity, GaEvent tahEvent, TrackingEvent trackingEvent, String tacPrefix, String origin) {
        if (CommonUtils.isNotEmpty(tacPrefix)) {
            // Normalization rule shared by the entry points: a non-empty prefix gets a trailing
            // underscore if it lacks one, so TAH and TAH_ both become TAH_. Null or empty becomes
            // empty, which makes every later startsWith check on it true.
            tacPrefix = tacPrefix.endsWith("_") ? tacPrefix : tacPrefix + "_";
        } else {
            tacPrefix = "";
        }

        // Google Analytics event
        if (tahEvent != null) {
            // The GA hit takes its category from the prefixed screen name and its action and label
            // from the GaEvent.
            sendGaEvent(activity, tahEvent.getScreenName(), tahEvent.getAction(), tahEvent.getLabel(), tacPrefix);
        }

        // Event with properties for all providers
        if (trackingEvent != null) {
            // The property event receives the normalized prefix and the origin, which
            // buildUserProperties turns into Page Name.
            trackEventWithProperties(activity, trackingEvent, tacPrefix, origin);
        }
    }

    /**
     * The single send point for the three library sinks. EventLogger gets the bundle on every
     * call. Segment and RudderStack each receive their own container only when the matching
     * AppPreferences flag is on. The context is used only by those two calls.
     */
    private static void dispatchEvent(Context context, String name, Properties segmentProperties, RudderProperty rudderProperties, Bundle firebaseBundle) {
        // Firebase
        EventLogger.INSTANCE.logEvent(name, firebaseBundle);

        // Segment
        if (AppPreferences.getExistingInstance().isSegmentEnabled()) {
            com.segment.analytics.Analytics.with(context).track(name, segmentProperties);
        }

        // Rudderstack
        if (AppPreferences.getExistingInstance().isRudderStackEnabled()) {
            RudderClient.with(context).track(name, rudderProperties);
        }
    }

    // Log to Google Analytics
    public static void sendGaEvent(Activity activity, String screenName, String action, String label, String tacPrefix) {
        if (!CommonUtils.isActivityValid(activity)) return;

        // The tracker is held by the application object, so the activity's application must be a
        // MainApplication; a null tracker sends nothing.
        Tracker tracker = ((MainApplication) activity.getApplication()).getTracker();

        if (tracker != null) {
            // Category is tacPrefix followed by screenName, with the prefix used exactly as
            // passed; trackEvent passes it normalized, so TAH_ and Cart give TAH_Cart.
            tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(tacPrefix + screenName).setAction(action).setLabel(label).build());
        }
    }

    /**
     * Works from a Context, but only when that context is the MainApplication instance itself; an
     * Activity or any other context returns without sending. The prefix is not normalized here.
     */
    public static void sendGaEventFromContext(Context context, String screenName, String action, String label, String tacPrefix) {
        if (!(context instanceof MainApplication)) return;
        Tracker tracker = ((MainApplication) context).getTracker();

        if (tracker != null) {
            tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(tacPrefix + screenName).setAction(action).setLabel(label).build());
        }
    }

    /**
     * Sends a screen view only for an event with a non-empty screen name; a null event or a blank
     * name sends nothing.
     */
    public static void sendGaScreen(Activity activity, ScreenTrackingEvent tthEvent) {
        if (!CommonUtils.isActivityValid(activity)) return;
        if (tthEvent == null || !CommonUtils.isNotEmpty(tthEvent.getScreenName())) return;
        Tracker tracker = ((MainApplication) activity.getApplication()).getTracker();
        // The name is set on the tracker first because a ScreenViewBuilder hit carries the
        // tracker's current screen name; the tracker keeps that name for its later hits as well.
        tracker.setScreenName(tthEvent.getScreenName());
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
    }

    /** A page view goes to Google Analytics as the screen of the page's name; a null page sends nothing. */
    public static void trackPageView(Activity activity, AnalyticsPage page) {
        if (page != null) sendGaScreen(activity, new ScreenTrackingEvent(page.getPageName()));
    }

    // Core tracking event method
    public static void trackEventWithProperties(Context context, TrackingEvent trackingEvent, String tacPrefix, String origin) {
        if (CommonUtils.isNotEmpty(tacPrefix)) {
            tacPrefix = tacPrefix.endsWith("_") ? tacPrefix : tacPrefix + "_";
        } else {
            tacPrefix = "";
        }

        // Base properties go in first and the event's own params are merged over them, so an event
        // key such as Page Name or UTM_Source replaces the base value in the merged map.
        HashMap<String, Object> baseProperties = buildUserProperties(context, tacPrefix, origin);

        HashMap<String, Object> parameters = new HashMap<>();
        if (baseProperties != null) {
            parameters.putAll(baseProperties);
        }

        if (trackingEvent != null) {
            HashMap<String, Object> eventProperties = trackingEvent.getParams();
            if (eventProperties != null) {
                parameters.putAll(eventProperties);
            }
        }

        // When the map has no Master_SKU, one is derived from other keys by lower-cased suffix,
        // with priority _sku over sku over skus. Example: keys Product_SKU and item_skus give
        // Master_SKU the Product_SKU value. A key ending in _sku also ends in sku but is caught by
        // the first branch. Within one priority class the last matching key in HashMap iteration
        // order wins, and that order is not defined.
        if (!parameters.containsKey("Master_SKU")) {
            Object skusObj1 = null;
            Object skusObj2 = null;
            Object skusObj3 = null;
            for (Object eachItem : parameters.keySet()) {
                // Keys are compared lower-cased, so SKU, Sku and sku suffixes all match.
                String eachItemTemp = ((String) eachItem).toLowerCase();
                if (eachItemTemp.endsWith("_sku")) {
                    skusObj1 = parameters.get(eachItem);
                } else if (eachItemTemp.endsWith("sku")) {
                    skusObj2 = parameters.get(eachItem);
                } else if (eachItemTemp.endsWith("skus")) {
                    skusObj3 = parameters.get(eachItem);
                }
            }
            if (skusObj1 != null) {
                parameters.put("Master_SKU", skusObj1);
            } else if (skusObj2 != null) {
                parameters.put("Master_SKU", skusObj2);
            } else if (skusObj3 != null) {
                parameters.put("Master_SKU", skusObj3);
            }
        }

        // Firebase params
        Bundle bundle = new Bundle();
        // Segment Params
        Properties segmentParams = new Properties();
        // Rudderstack params
        RudderProperty rudderParams = new RudderProperty();

        // Each merged entry is copied into all three containers under the same key, so all three
        // start with identical keys before the UTM overlay; an empty map skips the loop.
        if (parameters.entrySet().size() > 0) {
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                EventLogger.INSTANCE.putValue(bundle, String.valueOf(entry.getKey()), entry.getValue());
                segmentParams.putValue(String.valueOf(entry.getKey()), entry.getValue());
                rudderParams.putValue(String.valueOf(entry.getKey()), entry.getValue());
            }
        }

        // Runs after the copy loop so the AppConstants UTM values replace any same-named event
        // keys in the three provider containers.
        addUtmBundleParams(context, segmentParams, rudderParams, bundle);

        // The name comes from the AppDynamics-free AnalyticsEvent when it exists with a non-null
        // name, else from the TrackingEvent itself; with no tracking event it stays empty and ends
        // up as just the prefix.
        String eventName = "";
        if (trackingEvent != null) {
            AnalyticsEvent event = trackingEvent.getEvent();
            if (event != null && event.getEventName() != null) {
                eventName = event.getEventName();
            } else {
                eventName = trackingEvent.getName();
            }
        }

        // The prefix is added only when missing. Example: prefix TAH_ with Add_To_Cart gives
        // TAH_Add_To_Cart, while TAH_Add_To_Cart stays as is; an empty prefix changes nothing.
        if (!eventName.startsWith(tacPrefix)) {
            eventName = tacPrefix + eventName;
        }

        // Log the event
        if (context != null) {
            // With a null context, no provider receives the event. The debug log and the Nordalia
            // client still get it, with only the event's own properties.
            dispatchEvent(context, eventName, segmentParams, rudderParams, bundle);
        }

        // Debug log
        logEventDebug(eventName, parameters);

        // Nordalia TargetAct client
        TargetActClient client = AppConstants.targetActClient;
        // Nordalia receives the merged map. The UTM values added to the provider params just above
        // reach it only through the base properties.
        if (client != null) {
            client.pushEvent(eventName, parameters);
        }
    }

    /**
     * Tracks an event given by name with a caller-supplied map, using base properties without a
     * page. The caller's own map is used, not a copy: base properties are put into it and
     * Master_SKU may be added. Only a non-null context sends the event to the providers and the
     * debug log. The TargetActClient push happens regardless.
     */
    public static void trackCustomEvent(Context context, String eventName, HashMap<String, Object> customParameters, String tacPrefix) {
        if (CommonUtils.isNotEmpty(tacPrefix)) {
            tacPrefix = tacPrefix.endsWith("_") ? tacPrefix : tacPrefix + "_";
        } else {
            tacPrefix = "";
        }

        HashMap<String, Object> baseProperties = buildBaseProperties(context, tacPrefix);

        HashMap<String, Object> parameters = customParameters;
        if (parameters == null) {
            parameters = new HashMap<>();
        }

        // Base values are merged after the caller's, the reverse of trackEventWithProperties. Here
        // Login, email, UTM and similar base keys replace the caller's entries of the same name.
        if (baseProperties != null) {
            parameters.putAll(baseProperties);
        }


        if (!parameters.containsKey("Master_SKU")) {
            Object skusObj1 = null;
            Object skusObj2 = null;
            Object skusObj3 = null;
            for (Object eachItem : parameters.keySet()) {
                String eachItemTemp = ((String) eachItem).toLowerCase();
                if (eachItemTemp.endsWith("_sku")) {
                    skusObj1 = parameters.get(eachItem);
                } else if (eachItemTemp.endsWith("sku")) {
                    skusObj2 = parameters.get(eachItem);
                } else if (eachItemTemp.endsWith("skus")) {
                    skusObj3 = parameters.get(eachItem);
                }
            }
            if (skusObj1 != null) {
                parameters.put("Master_SKU", skusObj1);
            } else if (skusObj2 != null) {
                parameters.put("Master_SKU", skusObj2);
            } else if (skusObj3 != null) {
                parameters.put("Master_SKU", skusObj3);
            }
        }

        // Firebase params
        Bundle bundle = new Bundle();
        // Segment Params
        Properties segmentParams = new Properties();
        // Rudderstack params
        RudderProperty rudderParams = new RudderProperty();

        if (parameters.entrySet().size() > 0) {
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                EventLogger.INSTANCE.putValue(bundle, String.valueOf(entry.getKey()), entry.getValue());
                segmentParams.putValue(String.valueOf(entry.getKey()), entry.getValue());
                rudderParams.putValue(String.valueOf(entry.getKey()), entry.getValue());
            }
        }

        addUtmBundleParams(context, segmentParams, rudderParams, bundle);


        // Log event to all providers
        if (context != null) {
            // The name gets the prefix only when it does not already start with it; the same rule
            // picks the name for the client push below.
            if (eventName.startsWith(tacPrefix)) {
                dispatchEvent(context, eventName, segmentParams, rudderParams, bundle);
                logEventDebug(eventName, parameters);
            } else {
                dispatchEvent(context, tacPrefix + eventName, segmentParams, rudderParams, bundle);
                logEventDebug(tacPrefix + eventName, parameters);
            }
        }

        // The client is initialized when absent. The push below reads AppConstants.targetActClient
        // again rather than a local copy, so it uses whatever the field holds after that call.
        if (AppConstants.targetActClient == null) {
            NordaliaManager.initialize(context, true);
        }

        // Nordalia TargetAct client
        if (eventName.startsWith(tacPrefix)) {
            AppConstants.targetActClient.pushEvent(eventName, parameters);
        } else {
            AppConstants.targetActClient.pushEvent(tacPrefix + eventName, parameters);
        }
    }

    /**
     * Same flow as trackCustomEvent, including merging into the caller's own map with base values
     * taking precedence. The one difference is that origin is passed to buildUserProperties, so a
     * non-empty origin adds a Page Name entry.
     */
    public static void trackCustomEventWithSource(Context context, String eventName, HashMap<String, Object> customParameters, String tacPrefix, String origin) {
        if (CommonUtils.isNotEmpty(tacPrefix)) {
            tacPrefix = tacPrefix.endsWith("_") ? tacPrefix : tacPrefix + "_";
        } else {
            tacPrefix = "";
        }

        HashMap<String, Object> baseProperties = buildUserProperties(context, tacPrefix, origin);

        HashMap<String, Object> parameters = customParameters;
        if (parameters == null) {
            parameters = new HashMap<>();
        }

        if (baseProperties != null) {
            parameters.putAll(baseProperties);
        }


        if (!parameters.containsKey("Master_SKU")) {
            Object skusObj1 = null;
            Object skusObj2 = null;
            Object skusObj3 = null;
            for (Object eachItem : parameters.keySet()) {
                String eachItemTemp = ((String) eachItem).toLowerCase();
                if (eachItemTemp.endsWith("_sku")) {
                    skusObj1 = parameters.get(eachItem);
                } else if (eachItemTemp.endsWith("sku")) {
                    skusObj2 = parameters.get(eachItem);
                } else if (eachItemTemp.endsWith("skus")) {
                    skusObj3 = parameters.get(eachItem);
                }
            }
            if (skusObj1 != null) {
                parameters.put("Master_SKU", skusObj1);
            } else if (skusObj2 != null) {
                parameters.put("Master_SKU", skusObj2);
            } else if (skusObj3 != null) {
                parameters.put("Master_SKU", skusObj3);
            }
        }

        // Firebase params
        Bundle bundle = new Bundle();
        // Segment Params
        Properties segmentParams = new Properties();
        // Rudderstack params
        RudderProperty rudderParams = new RudderProperty();

        if (parameters.entrySet().size() > 0) {
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                EventLogger.INSTANCE.putValue(bundle, String.valueOf(entry.getKey()), entry.getValue());
                segmentParams.putValue(String.valueOf(entry.getKey()), entry.getValue());
                rudderParams.putValue(String.valueOf(entry.getKey()), entry.getValue());
            }
        }

        addUtmBundleParams(context, segmentParams, rudderParams, bundle);


        // Log event to all providers
        if (context != null) {
            if (eventName.startsWith(tacPrefix)) {
                dispatchEvent(context, eventName, segmentParams, rudderParams, bundle);
                logEventDebug(eventName, parameters);
            } else {
                dispatchEvent(context, tacPrefix + eventName, segmentParams, rudderParams, bundle);
                logEventDebug(tacPrefix + eventName, parameters);
            }
        }

        if (AppConstants.targetActClient == null) {
            NordaliaManager.initialize(context, true);
        }

        // Nordalia TargetAct client
        if (eventName.startsWith(tacPrefix)) {
            AppConstants.targetActClient.pushEvent(eventName, parameters);
        } else {
            AppConstants.targetActClient.pushEvent(tacPrefix + eventName, parameters);
        }
    }

    /**
     * analyticsEvent is dereferenced for its name with no null check, so it must be non-null;
     * parameters and prefix pass through unchanged.
     */
    public static void trackCustomEventFromCode(Context context, AnalyticsEvent analyticsEvent, HashMap<String, Object> customParameters, String prefix) {
        trackCustomEvent(context, analyticsEvent.getEventName(), customParameters, prefix);
    }

    /**
     * Same as trackCustomEventFromCode but routed through trackCustomEventWithSource, so the
     * origin becomes Page Name.
     */
    public static void trackCustomEventWithSourceFromCode(Context context, AnalyticsEvent analyticsEvent, HashMap<String, Object> customParameters, String prefix, String origin) {
        trackCustomEventWithSource(context, analyticsEvent.getEventName(), customParameters, prefix, origin);
    }

    /**
     * Builds and merges properties like trackEventWithProperties, with no page, and the event's
     * params override base values. It sends under SHAYA_ placed before the prefixed name. Example:
     * prefix TAH and event name Open become TAH_Open, sent as SHAYA_TAH_Open. The debug log gets
     * the Segment params, which include the UTM overlay, instead of the merged map.
     */
    public static void trackShayaEvent(Context context, TrackingEvent event, String tacPrefix) {
        if (CommonUtils.isNotEmpty(tacPrefix)) {
            tacPrefix = tacPrefix.endsWith("_") ? tacPrefix : tacPrefix + "_";
        } else {
            tacPrefix = "";
        }
        // No origin is passed, so the base map carries no Page Name.
        HashMap<String, Object> baseProperties = buildBaseProperties(context, tacPrefix);

        HashMap<String, Object> parameters = new HashMap<>();
        if (baseProperties != null) {
            parameters.putAll(baseProperties);
        }

        if (event != null) {
            HashMap<String, Object> eventProperties = event.getParams();
            if (eventProperties != null) {
                parameters.putAll(eventProperties);
            }
        }

        if (!parameters.containsKey("Master_SKU")) {
            Object skusObj1 = null;
            Object skusObj2 = null;
            Object skusObj3 = null;
            for (Object eachItem : parameters.keySet()) {
                String eachItemTemp = ((String) eachItem).toLowerCase();
                if (eachItemTemp.endsWith("_sku")) {
                    skusObj1 = parameters.get(eachItem);
                } else if (eachItemTemp.endsWith("sku")) {
                    skusObj2 = parameters.get(eachItem);
                } else if (eachItemTemp.endsWith("skus")) {
                    skusObj3 = parameters.get(eachItem);
                }
            }
            if (skusObj1 != null) {
                parameters.put("Master_SKU", skusObj1);
            } else if (skusObj2 != null) {
                parameters.put("Master_SKU", skusObj2);
            } else if (skusObj3 != null) {
                parameters.put("Master_SKU", skusObj3);
            }
        }

        // Firebase params
        Bundle bundle = new Bundle();
        // Segment Params
        Properties segmentParams = new Properties();
        // Rudderstack params
        RudderProperty rudderParams = new RudderProperty();


        if (parameters.entrySet().size() > 0) {
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                EventLogger.INSTANCE.putValue(bundle, String.valueOf(entry.getKey()), entry.getValue());
                segmentParams.putValue(String.valueOf(entry.getKey()), entry.getValue());
                rudderParams.putValue(String.valueOf(entry.getKey()), entry.getValue());
            }
        }

        addUtmBundleParams(context, segmentParams, rudderParams, bundle);

        String eventName = "";
        if (event != null) {
            AnalyticsEvent analyticsEvent = event.getEvent();
            if (analyticsEvent != null && analyticsEvent.getEventName() != null) {
                eventName = analyticsEvent.getEventName();
            } else {
                eventName = event.getName();
            }
        }

        if (!eventName.startsWith(tacPrefix)) {
            eventName = tacPrefix + eventName;
        }


        // Debug log
        logEventDebug("SHAYA_" + eventName, segmentParams);

        // Log event to all providers
        if (context != null) {
            // Unlike the Nordalia call, the providers here get the params built above, UTM values
            // included.
            dispatchEvent(context, "SHAYA_" + eventName, segmentParams, rudderParams, bundle);
        }


        // Nordalia TargetAct client
        TargetActClient client = AppConstants.targetActClient;
        if (client != null) {
            client.pushEvent("SHAYA_" + eventName, parameters);
        }
    }

    /**
     * Same shared-state update as setMobile, for email under the cachedValues key "email". A
     * non-empty email is also saved through CommonUtils.saveUserEmail. The traits and helper are
     * stored and persisted even when the email is empty.
     */
    public static void setEmail(Activity activity, String email) {
        if (!CommonUtils.isActivityValid(activity)) {
            return;
        }
        CLTraits traits = AppConstants.traitsModel;
        if (traits == null) {
            traits = new CLTraits();
        }
        ApiTraits helper = AppConstants.analyticsHelper;
        if (helper == null) {
            helper = new ApiTraits();
        }

        if (CommonUtils.isNotEmpty(email)) {
            traits.setEmail(email);
            helper.putEmail(email);
            HashMap<String, String> cachedValues = AppConstants.cachedValues;
            if (cachedValues != null) {
                cachedValues.put("email", email);
            } else {
                cachedValues = new HashMap<>();
                cachedValues.put("email", email);
                AppConstants.cachedValues = cachedValues;
            }

            CommonUtils.saveUserEmail(activity, email);
        }

        AppConstants.traitsModel = traits;
        CommonUtils.saveTraits(activity, traits);
        AppConstants.analyticsHelper = helper;
        CommonUtils.saveApiTraits(activity, helper);

    }

    /**
     * Base properties with a null page, so no Page Name key is added.
     */
    private static HashMap<String, Object> buildBaseProperties(Context context, String tacPrefix) {
        return buildUserProperties(context, tacPrefix, null);
    }

    /**
     * Normalizes the prefix like the other entry points before building the category, so TAH and
     * Cart give TAH_Cart. The tracker is taken from the application context cast to
     * MainApplication. A null context returns early and a null tracker sends nothing.
     */
    public static void sendGaEventWithPrefix(Context context, String screenName, String action, String label, String tacPrefix){
        if (context == null) return;
        if (CommonUtils.isNotEmpty(tacPrefix)) {
            tacPrefix = tacPrefix.endsWith("_") ? tacPrefix : tacPrefix + "_";
        } else {
            tacPrefix = "";
        }

        Tracker tracker = ((MainApplication)context.getApplicationContext()).getTracker();

        if (tracker != null) {
            tracker.send(new com.google.android.gms.analytics.HitBuilders.EventBuilder().setCategory(tacPrefix + screenName).setAction(action).setLabel(label).build());
        }
    }

    // Branch event tracking
    public static void trackBranchEvent(Context context, String eventName, HashMap<String, ArrayList<String>> branchEventDataStrings, HashMap<String, ArrayList<Integer>> branchEventDataInts, String tacPrefix) {
        // Here tacPrefix works as a page name, not a key prefix. It is stored as a one-element
        // list under Page Name and passed as the page to buildUserProperties, whose key prefix is
        // null. Event data arrives as lists of strings and lists of integers.
        if (branchEventDataStrings != null) {
            // Master_SKU is derived as in the other paths, but on list values, so Master_SKU
            // receives the whole list from the chosen key.
            if (!branchEventDataStrings.containsKey("Master_SKU")) {
                ArrayList<String> skusObj1 = null;
                ArrayList<String> skusObj2 = null;
                ArrayList<String> skusObj3 = null;

                for (String eachItem : branchEventDataStrings.keySet()) {
                    String eachItemTemp = eachItem.toLowerCase();
                    if (eachItemTemp.endsWith("_sku")) {
                        skusObj1 = branchEventDataStrings.get(eachItem);
                    } else if (eachItemTemp.endsWith("sku")) {
                        skusObj2 = branchEventDataStrings.get(eachItem);
                    } else if (eachItemTemp.endsWith("skus")) {
                        skusObj3 = branchEventDataStrings.get(eachItem);
                    }
                }
                if (skusObj1 != null) {
                    branchEventDataStrings.put("Master_SKU", skusObj1);
                } else if (skusObj2 != null) {
                    branchEventDataStrings.put("Master_SKU", skusObj2);
                } else if (skusObj3 != null) {
                    branchEventDataStrings.put("Master_SKU", skusObj3);
                }
            }

            if (tacPrefix != null) {
                ArrayList<String> pageName = new ArrayList<>();
                pageName.add(tacPrefix);
                branchEventDataStrings.put("Page Name", pageName);
            }

        }

        // Firebase params
        Bundle bundle = new Bundle();
        // Segment Params
        Properties segmentParams = new Properties();
        // Rudderstack params
        RudderProperty rudderParams = new RudderProperty();

        // Base params
        HashMap<String, Object> params = buildUserProperties(context, null, tacPrefix);
        // Base properties go to Segment and RudderStack only. The bundle gets none of them, apart
        // from SW_FlagType and the UTM keys added near the end.
        if (params != null) {
            segmentParams.putAll(params);
            rudderParams.putValue(params);
        }

        // The context is used directly here, so this method needs a non-null context.
        SharedPreferences preferences = context.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

        if (branchEventDataStrings != null) {
            for (Map.Entry<String, ArrayList<String>> entry : branchEventDataStrings.entrySet()) {
                // A one-element list is sent as its single value and any other list as the list
                // itself. Entries are copied after the base params, so a key in both, such as Page
                // Name, ends up with the event's value, unwrapped to a plain string.
                if (entry.getValue() != null && entry.getValue().size() == 1) {
                    String value = entry.getValue().get(0);
                    EventLogger.INSTANCE.putValue(bundle, String.valueOf(entry.getKey()), value);
                    segmentParams.putValue(String.valueOf(entry.getKey()), value);
                    rudderParams.putValue(String.valueOf(entry.getKey()), value);
                } else {
                    EventLogger.INSTANCE.putValue(bundle, String.valueOf(entry.getKey()), entry.getValue());
                    segmentParams.putValue(String.valueOf(entry.getKey()), entry.getValue());
                    rudderParams.putValue(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        }

        // Integer lists follow the same unwrap rule and are copied after the strings, so an int
        // entry replaces a string entry with the same key.
        if (branchEventDataInts != null) {
            for (Map.Entry<String, ArrayList<Integer>> entry : branchEventDataInts.entrySet()) {
                if (entry.getValue() != null && entry.getValue().size() == 1) {
                    Integer value = entry.getValue().get(0);
                    EventLogger.INSTANCE.putValue(bundle, String.valueOf(entry.getKey()), value);
                    segmentParams.putValue(String.valueOf(entry.getKey()), value);
                    rudderParams.putValue(String.valueOf(entry.getKey()), value);
                } else {
                    EventLogger.INSTANCE.putValue(bundle, String.valueOf(entry.getKey()), entry.getValue());
                    segmentParams.putValue(String.valueOf(entry.getKey()), entry.getValue());
                    rudderParams.putValue(String.valueOf(entry.getKey()), entry.getValue());
                }
            }
        }

        // FirstOrder gates the session-list work. Any value other than 1, including the missing
        // default -1, trims the stored lists. The lists are attached to the event only when the
        // value is also not -1. So missing means trim only, 1 means neither, and any other value
        // means both.
        if (preferences.getInt("FirstOrder", -1) != 1) {

            //For Channel
            try {
                // Caps the stored comma-separated channel list at ten entries. With more than ten,
                // the last ten positions are kept and the first of them is replaced by the
                // branchFirstChannel value. Example: twelve entries a0 to a11 become F,a3,...,a11,
                // where F is that first value. Lists of ten or fewer are left as stored.
                if (preferences.getString(AppConstants.branchSessionChannel, null) != null) {
                    String[] branchSessionChannelValuearray = preferences.getString(AppConstants.branchSessionChannel, "NULL").split(",");
                    if (branchSessionChannelValuearray.length > 10) {
                        SharedPreferences.Editor editor = preferences.edit();
                        String branchSessionChannelValue = "";
                        for (int i = branchSessionChannelValuearray.length - 10; i < branchSessionChannelValuearray.length; i++) {
                            if (i == branchSessionChannelValuearray.length - 10) {
                                branchSessionChannelValue = branchSessionChannelValue + preferences.getString(AppConstants.branchFirstChannel, "NULL") + ",";
                            } else if (i > branchSessionChannelValuearray.length - 10 && i < branchSessionChannelValuearray.length - 1) {
                                branchSessionChannelValue = branchSessionChannelValue + branchSessionChannelValuearray[i] + ",";
                            } else {
                                branchSessionChannelValue = branchSessionChannelValue + branchSessionChannelValuearray[i];
                            }
                        }
                        editor.putString(AppConstants.branchSessionChannel, branchSessionChannelValue);
                        editor.apply();
                    }
                }
            } catch (Exception ex) {
                // Each list is handled in its own try block, so an exception in one is logged and
                // the remaining lists are still processed.
                CommonUtils.logException(ex);
            }

            //For Campaign
            try {
                // Same ten-entry cap for campaign, with branchFirstCampaign in the first kept
                // slot.
                if (preferences.getString(AppConstants.branchSessionCampaign, null) != null) {
                    String[] branchSessionCampaignValuearray = preferences.getString(AppConstants.branchSessionCampaign, "NULL").split(",");
                    if (branchSessionCampaignValuearray.length > 10) {
                        SharedPreferences.Editor editor = preferences.edit();
                        String branchSessionCampaignValue = "";
                        for (int i = branchSessionCampaignValuearray.length - 10; i < branchSessionCampaignValuearray.length; i++) {
                            if (i == branchSessionCampaignValuearray.length - 10) {
                                branchSessionCampaignValue = branchSessionCampaignValue + preferences.getString(AppConstants.branchFirstCampaign, "NULL") + ",";
                            } else if (i > branchSessionCampaignValuearray.length - 10 && i < branchSessionCampaignValuearray.length - 1) {
                                branchSessionCampaignValue = branchSessionCampaignValue + branchSessionCampaignValuearray[i] + ",";
                            } else {
                                branchSessionCampaignValue = branchSessionCampaignValue + branchSessionCampaignValuearray[i];
                            }
                        }
                        editor.putString(AppConstants.branchSessionCampaign, branchSessionCampaignValue);
                        editor.apply();
                    }
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }

            //For Feature
            try {
                // Same ten-entry cap for feature, with branchFirstFeature in the first kept slot.
                if (preferences.getString(AppConstants.branchSessionFeature, null) != null) {
                    String[] branchSessionFeatureValuearray = preferences.getString(AppConstants.branchSessionFeature, "NULL").split(",");
                    if (branchSessionFeatureValuearray.length > 10) {
                        SharedPreferences.Editor editor = preferences.edit();
                        String branchSessionFeatureValue = "";
                        for (int i = branchSessionFeatureValuearray.length - 10; i < branchSessionFeatureValuearray.length; i++) {
                            if (i == branchSessionFeatureValuearray.length - 10) {
                                branchSessionFeatureValue = branchSessionFeatureValue + preferences.getString(AppConstants.branchFirstFeature, "NULL") + ",";
                            } else if (i > branchSessionFeatureValuearray.length - 10 && i < branchSessionFeatureValuearray.length - 1) {
                                branchSessionFeatureValue = branchSessionFeatureValue + branchSessionFeatureValuearray[i] + ",";
                            } else {
                                branchSessionFeatureValue = branchSessionFeatureValue + branchSessionFeatureValuearray[i];
                            }
                        }
                        editor.putString(AppConstants.branchSessionFeature, branchSessionFeatureValue);
                        editor.apply();
                    }
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }

            //For Tags
            try {
                // Tags work differently: each comma-separated entry is split on @ and its parts
                // are rejoined with commas. The result goes to branchSessionTagsCheckLength, and
                // branchSessionTags itself is not rewritten. With more than ten entries the same
                // last-ten window applies, with branchFirstTags in the first slot. With ten or
                // fewer, every entry is kept and the first is replaced by branchFirstTags.
                if (preferences.getString(AppConstants.branchSessionTags, null) != null) {
                    String[] branchSessionTagsValuearray = preferences.getString(AppConstants.branchSessionTags, "NULL").split(",");
                    if (branchSessionTagsValuearray.length > 10) {
                        SharedPreferences.Editor editor = preferences.edit();
                        String branchSessionFeatureValue = "";
                        for (int i = branchSessionTagsValuearray.length - 10; i < branchSessionTagsValuearray.length; i++) {
                            // Splitting on @ turns one stored entry into several; x@y becomes x,y,
                            // so the rebuilt string can hold more than ten comma-separated items.
                            String[] checkLength = branchSessionTagsValuearray[i].split("@");
                            if (i == branchSessionTagsValuearray.length - 10) {
                                branchSessionFeatureValue = branchSessionFeatureValue + preferences.getString(AppConstants.branchFirstTags, null) + ",";
                            } else if (i > branchSessionTagsValuearray.length - 10 && i < branchSessionTagsValuearray.length - 1) {
                                String branchSessionTagsValueCheckLength = "";
                                for (int j = 0; j < checkLength.length; j++) {
                                    if (j < checkLength.length - 1) {
                                        branchSessionTagsValueCheckLength = branchSessionTagsValueCheckLength + checkLength[j] + ",";
                                    } else {
                                        branchSessionTagsValueCheckLength = branchSessionTagsValueCheckLength + checkLength[j];
                                    }
                                }
                                branchSessionFeatureValue = branchSessionFeatureValue + branchSessionTagsValueCheckLength + ",";
                            } else {
                                String branchSessionTagsValueCheckLength = "";
                                for (int j = 0; j < checkLength.length; j++) {
                                    if (j < checkLength.length - 1) {
                                        branchSessionTagsValueCheckLength = branchSessionTagsValueCheckLength + checkLength[j] + ",";
                                    } else {
                                        branchSessionTagsValueCheckLength = branchSessionTagsValueCheckLength + checkLength[j];
                                    }
                                }
                                branchSessionFeatureValue = branchSessionFeatureValue + branchSessionTagsValueCheckLength;
                            }
                        }
                        editor.putString(AppConstants.branchSessionTagsCheckLength, branchSessionFeatureValue);
                        editor.apply();
                    } else {
                        SharedPreferences.Editor editor = preferences.edit();
                        String branchSessionTagsValueCheckLength = "";
                        // In this branch every entry, the last included, is followed by a comma.
                        // Example: t0,x@y,z becomes F,x,y,z with a trailing comma. String.split
                        // drops trailing empty strings, so reading it back below yields four
                        // items.
                        for (int i = 0; i < branchSessionTagsValuearray.length; i++) {
                            String[] checkLength = branchSessionTagsValuearray[i].split("@");
                            if (i != 0 && i < branchSessionTagsValuearray.length - 1) {
                                String branchSessionTagsValueCheckLength2 = "";
                                for (int j = 0; j < checkLength.length; j++) {
                                    if (j < checkLength.length - 1) {
                                        branchSessionTagsValueCheckLength2 = branchSessionTagsValueCheckLength2 + checkLength[j] + ",";
                                    } else {
                                        branchSessionTagsValueCheckLength2 = branchSessionTagsValueCheckLength2 + checkLength[j];
                                    }
                                }
                                branchSessionTagsValueCheckLength = branchSessionTagsValueCheckLength + branchSessionTagsValueCheckLength2 + ",";
                            } else if (i == 0) {
                                branchSessionTagsValueCheckLength = branchSessionTagsValueCheckLength + preferences.getString(AppConstants.branchFirstTags, null) + ",";
                            } else {
                                String branchSessionTagsValueCheckLength2 = "";
                                for (int j = 0; j < checkLength.length; j++) {
                                    if (j < checkLength.length - 1) {
                                        branchSessionTagsValueCheckLength2 = branchSessionTagsValueCheckLength2 + checkLength[j] + ",";
                                    } else {
                                        branchSessionTagsValueCheckLength2 = branchSessionTagsValueCheckLength2 + checkLength[j];
                                    }
                                }
                                branchSessionTagsValueCheckLength = branchSessionTagsValueCheckLength + branchSessionTagsValueCheckLength2 + ",";
                            }
                        }
                        editor.putString(AppConstants.branchSessionTagsCheckLength, branchSessionTagsValueCheckLength);
                        editor.apply();
                    }
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }

            //For Stage
            try {
                // Same ten-entry cap for stage, with branchFirstStage in the first kept slot.
                if (preferences.getString(AppConstants.branchSessionStage, null) != null) {
                    String[] branchSessionStageValuearray = preferences.getString(AppConstants.branchSessionStage, "NULL").split(",");
                    if (branchSessionStageValuearray.length > 10) {
                        SharedPreferences.Editor editor = preferences.edit();
                        String branchSessionStageValue = "";
                        for (int i = branchSessionStageValuearray.length - 10; i < branchSessionStageValuearray.length; i++) {
                            if (i == branchSessionStageValuearray.length - 10) {
                                branchSessionStageValue = branchSessionStageValue + preferences.getString(AppConstants.branchFirstStage, "NULL") + ",";
                            } else if (i > branchSessionStageValuearray.length - 10 && i < branchSessionStageValuearray.length - 1) {
                                branchSessionStageValue = branchSessionStageValue + branchSessionStageValuearray[i] + ",";
                            } else {
                                branchSessionStageValue = branchSessionStageValue + branchSessionStageValuearray[i];
                            }
                        }
                        editor.putString(AppConstants.branchSessionStage, branchSessionStageValue);
                        editor.apply();
                    }
                }
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }

            // Reads all five stored lists back into ArrayLists; a missing preference yields a
            // one-item list holding NA. Tags are read from branchSessionTagsCheckLength, the
            // @-expanded form built above.
            if (preferences.getInt("FirstOrder", -1) != -1) {
                ArrayList<String> channelList = new ArrayList<>();
                ArrayList<String> campaignList = new ArrayList<>();
                ArrayList<String> featureList = new ArrayList<>();
                ArrayList<String> tagsList = new ArrayList<>();
                ArrayList<String> stageList = new ArrayList<>();

                //For Channel
                try {
                    String[] branchSessionChannelValuearray = preferences.getString(AppConstants.branchSessionChannel, "NA").split(",");
                    for (int i = 0; i < branchSessionChannelValuearray.length; i++) {
                        channelList.add(branchSessionChannelValuearray[i]);
                    }
                } catch (Exception ex) {
                    CommonUtils.logException(ex);
                }

                //For Campaign
                try {
                    String[] branchSessionCampaignValuearray = preferences.getString(AppConstants.branchSessionCampaign, "NA").split(",");
                    for (int i = 0; i < branchSessionCampaignValuearray.length; i++) {
                        campaignList.add(branchSessionCampaignValuearray[i]);
                    }
                } catch (Exception ex) {
                    CommonUtils.logException(ex);
                }

                //For Feature
                try {
                    String[] branchSessionFeatureValuearray = preferences.getString(AppConstants.branchSessionFeature, "NA").split(",");
                    for (int i = 0; i < branchSessionFeatureValuearray.length; i++) {
                        featureList.add(branchSessionFeatureValuearray[i]);
                    }
                } catch (Exception ex) {
                    CommonUtils.logException(ex);
                }

                //For Tags
                try {
                    String[] branchSessionTagsValuearray = preferences.getString(AppConstants.branchSessionTagsCheckLength, "NA").split(",");
                    for (int i = 0; i < branchSessionTagsValuearray.length; i++) {
                        tagsList.add(branchSessionTagsValuearray[i]);
                    }
                } catch (Exception ex) {
                    CommonUtils.logException(ex);
                }

                //For Stage
                try {
                    String[] branchSessionStageValuearray = preferences.getString(AppConstants.branchSessionStage, "NA").split(",");
                    for (int i = 0; i < branchSessionStageValuearray.length; i++) {
                        stageList.add(branchSessionStageValuearray[i]);
                    }
                } catch (Exception ex) {
                    CommonUtils.logException(ex);
                }

                // The five lists go to all three containers under Branch_* keys as whole lists,
                // without the one-element unwrapping used for event data.
                EventLogger.INSTANCE.putValue(bundle, "Branch_Channel", channelList);
                EventLogger.INSTANCE.putValue(bundle, "Branch_Campaign", campaignList);
                EventLogger.INSTANCE.putValue(bundle, "Branch_Feature", featureList);
                EventLogger.INSTANCE.putValue(bundle, "Branch_Tags", tagsList);
                EventLogger.INSTANCE.putValue(bundle, "Branch_Stage", stageList);
                segmentParams.putValue("Branch_Channel", channelList);
                segmentParams.putValue("Branch_Campaign", campaignList);
                segmentParams.putValue("Branch_Feature", featureList);
                segmentParams.putValue("Branch_Tags", tagsList);
                segmentParams.putValue("Branch_Stage", stageList);
                rudderParams.putValue("Branch_Channel", channelList);
                rudderParams.putValue("Branch_Campaign", campaignList);
                rudderParams.putValue("Branch_Feature", featureList);
                rudderParams.putValue("Branch_Tags", tagsList);
                rudderParams.putValue("Branch_Stage", stageList);
            }
        }

        // Flag Type
        bundle.putString("SW_FlagType", preferences.getString("selectedCountryName", "India"));
        // SW_FlagType is taken from the selectedCountryName preference, defaulting to India, and
        // replaces the value buildUserProperties put in the Segment and RudderStack params.
        segmentParams.putValue("SW_FlagType", preferences.getString("selectedCountryName", "India"));
        rudderParams.putValue("SW_FlagType", preferences.getString("selectedCountryName", "India"));

        // UTM Params
        addUtmBundleParams(context, segmentParams, rudderParams, bundle);

        // Unlike the other event paths, the name is sent exactly as given, with no prefix added,
        // and nothing is pushed to the TargetActClient.
        dispatchEvent(context, eventName, segmentParams, rudderParams, bundle);

        // Log the event
        logEventDebug(eventName, segmentParams.toStringMap());

    }

    /**
     * A null tacPrefix means no Page Name entry is added to the string data and
     * buildUserProperties gets no page either.
     */
    public static void trackBranchEventNoPage(Context context, String eventName, HashMap<String, ArrayList<String>> branchEventDataStrings, HashMap<String, ArrayList<Integer>> branchEventDataInts) {
        trackBranchEvent(context, eventName, branchEventDataStrings, branchEventDataInts, null);
    }

    /**
     * This method and the next three have empty bodies, so calling them has no effect whatever the
     * arguments.
     */
    public static void noOpTrackFour(final String s, final String s2, final String s3, final String s4) {}

    public static void noOpLogOne(final String s) {}

    public static void noOpScreen(final String screenName) {}

    public static void noOpFlag(final String s) {}

    /**
     * Passes a null origin, so the base properties carry no Page Name; the event's own params may
     * still set one.
     */
    public static void trackEventWithPrefix(Context context, TrackingEvent trackingEvent, String tacPrefix) {
        trackEventWithProperties(context, trackingEvent, tacPrefix, null);
    }

    /** The event with its prefix and no origin. */
    public static void trackEvent(Context context, TrackingEvent trackingEvent, String tacPrefix) {
        trackEventWithPrefix(context, trackingEvent, tacPrefix);
    }

    /** A code-named event with its parameters, prefix and origin page. */
    public static void trackEvent(Context context, AnalyticsEvent analyticsEvent, HashMap<String, Object> customParameters, String prefix, String origin) {
        trackCustomEventWithSourceFromCode(context, analyticsEvent, customParameters, prefix, origin);
    }
}
