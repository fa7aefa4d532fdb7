/*
 * Keeps the device push token for each gateway source in app preferences and records token,
 * permission, delivery and open events through the event recorder. A token change is either
 * recorded at once or, while the preference flag isINITApiCallSuccessful is false, parked under
 * per-gateway payload and event-type keys until checkAndProcessSavedTokenEvent replays and clears
 * it. Delivery and open events are recorded once per track id, with the local notification
 * database as the record of what was already seen, and the event worker is then scheduled. All
 * shared state lives in preferences and the database; the class itself holds no per-instance
 * fields.
 */
package com.pritanor.android.smartechpush.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pritanor.android.event.SMTEventId
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.SMTNotificationEventType
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.preference.SMTTokenPreferenceHelper
import com.pritanor.android.smartechpush.db.SMTPNDBService
import com.pritanor.android.smartechpush.events.SMTPNEventRecorder
import com.pritanor.android.utility.SMTCommonUtility
import com.pritanor.android.utility.SMTGWSource
import com.pritanor.android.utility.encoding.SMTEncoding
import com.pritanor.android.workmgr.SMTWorkerScheduler
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Singleton reached only through getInstance; its private constructor and stateless body mean
 * every call works purely on the passed Context and stored data.
 */
class SMTNotificationUtility private constructor() {

    companion object {
        private val TAG = SMTNotificationUtility::class.java.simpleName
        /**
         * Lazily created shared instance; null until the first getInstance call.
         */
        private var instance: SMTNotificationUtility? = null

        private fun buildInstance(): SMTNotificationUtility {
            return SMTNotificationUtility()
        }

        fun getInstance(): SMTNotificationUtility {
            // The outer elvis skips the lock once the instance exists; the second check inside the
            // lock stops two racing threads from each building their own object.
            instance = instance ?: synchronized(SMTNotificationUtility::class.java) {
                instance ?: buildInstance().also { instance = it }
            }
            // The assignment above always leaves instance set, so this cast does not fail.
            return instance as SMTNotificationUtility
        }
    }

    /**
     * Returns "{}" when the map is empty or conversion throws; otherwise the map's JSON, for
     * example {"gwSource":...,"pushToken":...}.
     */
    private fun convertHmapToJson(data: HashMap<String, Any>): String {
        var jsonString = JSONObject().toString()
        try {
            if (!data.isEmpty()) {
                jsonString = JSONObject(data).toString()
            }
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
        return jsonString
    }

    /**
     * True only when the object has an smtSrc key whose value matches "Smartech" ignoring case, so
     * "SMARTECH" passes; a null object, a missing key or a thrown error all give false.
     */
    fun checkNotificationSource(jsonObject: JSONObject?): Boolean {
        var isFromSmartech = false
        try {
            if (jsonObject != null && jsonObject.has("smtSrc")) {
                isFromSmartech =
                    "Smartech".equals(
                        jsonObject.getString("smtSrc"),
                        true
                    )
            }
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
            SMTLogger.e(TAG, t.message.toString())
        }
        return isFromSmartech
    }

    /**
     * Locking on the instance keeps two token updates from interleaving their reads and writes of
     * the current and old token keys.
     */
    @Synchronized
    fun setPushToken(context: Context?, token: String?, gwSource: SMTGWSource) {
        if (token.isNullOrEmpty()) {
            SMTLogger.i(TAG, "Token is either null or empty.")
            return
        }

        // With a null context the call silently does nothing.
        if (context != null) {
            try {
                val preferenceManager: SMTPreferenceHelper =
                    SMTPreferenceHelper.getAppPreferenceInstance(context, null)
                val tokenHelper = SMTTokenPreferenceHelper(gwSource)

                // Xiaomi reads xiaomi_token_current; FCM and every other source read
                // push_token_current.
                val currentToken =
                    preferenceManager.getString(
                        if (gwSource.value == SMTGWSource.FCM.value) {
                            "push_token_current"
                        } else if (gwSource.value == SMTGWSource.XIAOMI.value) {
                            "xiaomi_token_current"
                        } else {
                            "push_token_current"
                        },
                        ""
                    )

                // Receiving the same token again writes nothing and records no event, so repeated
                // token callbacks are harmless.
                if (currentToken.isNotEmpty() && currentToken == token) {
                    SMTLogger.i(TAG, "Current Token and Old Token is same.")
                    return
                }

                // 88 when an earlier token is replaced, 86 for the first token
                val newEventId: Int
                // The previous token becomes the old token under both old-key names; for the first
                // token the new value itself is stored as old, so old and new match in the first
                // event.
                if (currentToken.isNotEmpty()) {
                    preferenceManager.setString(
                        tokenHelper.getOldPushTokenPreferenceKeyName(),
                        currentToken
                    )
                    preferenceManager.setString(
                        tokenHelper.getOldTokenPreferenceKeyName(),
                        currentToken
                    )
                    newEventId = 88
                } else {
                    preferenceManager.setString(
                        tokenHelper.getOldPushTokenPreferenceKeyName(),
                        token
                    )
                    preferenceManager.setString(
                        tokenHelper.getOldTokenPreferenceKeyName(),
                        token
                    )
                    newEventId = 86
                }

                // The new token is written under both current-key names before the event map is
                // built.
                preferenceManager.setString(
                    tokenHelper.getCurrentPushTokenPreferenceKeyName(),
                    token
                )
                preferenceManager.setString(
                    tokenHelper.getCurrentTokenPreferenceKeyName(),
                    token
                )

                val valueHmap: HashMap<String, Any> = hashMapOf()
                // The event values are read back from preferences, so they reflect what was stored
                // under the helper's key names rather than the raw arguments.
                val newTokenPreferenceKey =
                    preferenceManager.getString(tokenHelper.getCurrentTokenPreferenceKeyName(), "")
                val oldTokenPreferenceKey =
                    preferenceManager.getString(tokenHelper.getOldTokenPreferenceKeyName(), "")

                valueHmap["gwSource"] =
                    gwSource.value
                // Xiaomi tokens are passed through SMTEncoding.encodeStringToUTF8; other sources
                // send the stored string unchanged.
                valueHmap["pushTokenOld"] =
                    if (gwSource.value == SMTGWSource.XIAOMI.value) {
                        SMTEncoding.encodeStringToUTF8(oldTokenPreferenceKey)
                    } else {
                        oldTokenPreferenceKey
                    }
                valueHmap["pushToken"] =
                    if (gwSource.value == SMTGWSource.XIAOMI.value) {
                        SMTEncoding.encodeStringToUTF8(newTokenPreferenceKey)
                    } else {
                        newTokenPreferenceKey
                    }

                // Each gateway has one parked slot, so a second token change before init
                // overwrites the first payload and event id.
                if (!preferenceManager.getBoolean("isINITApiCallSuccessful", false)) {
                    // Init call not done yet: keep the event to be sent later
                    val payload: String = convertHmapToJson(valueHmap)

                    // Only FCM and Xiaomi have parking keys; any other source gets empty names and
                    // its event is dropped by the check below.
                    val (tokenType, tokenPayload) =
                        when (gwSource.value) {
                            SMTGWSource.FCM.value -> {
                                "smt_fcm_event_type" to "smt_fcm_payload"
                            }
                            SMTGWSource.XIAOMI.value -> {
                                "smt_xiaomi_event_type" to "smt_xiaomi_payload"
                            }
                            else -> {
                                "" to ""
                            }
                        }

                    if (tokenPayload.isNotEmpty()) {
                        preferenceManager.setString(tokenPayload, payload)
                        // The event id is parked next to the payload so the replay records 86 or
                        // 88 as decided here.
                        preferenceManager.setInt(tokenType, newEventId)
                    }
                } else {
                    // After init the event is recorded at once with the in-memory map instead of
                    // being parked.
                    SMTPNEventRecorder.getInstance(context).recordEvent(
                        newEventId,
                        SMTEventId.getEventName(newEventId),
                        valueHmap,
                        "system_push_notification"
                    )
                }

                SMTLogger.internal(
                    TAG,
                    "Old Token: " +
                        preferenceManager.getString(
                            tokenHelper.getOldTokenPreferenceKeyName(),
                            ""
                        )
                )
                SMTLogger.internal(
                    TAG,
                    "New Token: " +
                        preferenceManager.getString(
                            tokenHelper.getCurrentTokenPreferenceKeyName(),
                            ""
                        )
                )
            } catch (t: Throwable) {
                // Writes done before a failure are not undone, so the token keys may be updated
                // without an event being recorded.
                SMTLogger.printStackTrace(t)
            }
        }
    }

    /**
     * Replays events parked by setPushToken, FCM first and then Xiaomi; each slot has its own try
     * block, so a bad FCM payload does not stop the Xiaomi replay.
     */
    internal fun checkAndProcessSavedTokenEvent(context: Context) {
        fun process(eventTypeKey: String, payloadKey: String) {
            try {
                val prefs = SMTPreferenceHelper.getAppPreferenceInstance(context, null)

                val jsonString: String =
                    prefs.getString(payloadKey)

                val eventType: Int =
                    prefs.getInt(eventTypeKey)

                // An empty payload means nothing was parked: nothing is recorded and the keys are
                // left as they are.
                if (jsonString.isNotEmpty()) {
                    val attributes = HashMap<String, Any>()
                    val jsonObject = JSONObject(jsonString)

                    // Rebuilds the attribute map from the parked JSON, giving back the gwSource,
                    // pushTokenOld and pushToken entries.
                    jsonObject.keys().forEach { key ->
                        attributes[key] = jsonObject[key]
                    }

                    SMTPNEventRecorder.getInstance(context).recordEvent(
                        eventType,
                        SMTEventId.getEventName(eventType),
                        attributes,
                        "system_push_notification"
                    )

                    // Reset after processing
                    prefs.setString(payloadKey, "")
                    // The reset runs only after recordEvent returns; if recording throws, the
                    // payload stays parked and is tried again on the next call.
                    prefs.setInt(eventTypeKey, -1)
                }
            } catch (t: Throwable) {
                SMTLogger.printStackTrace(t)
            }
        }

        process("smt_fcm_event_type", "smt_fcm_payload")

        process("smt_xiaomi_event_type", "smt_xiaomi_payload")
    }

    /**
     * Records an event only when the system notification setting differs from the last stored one,
     * then always stores the current value; for example stored true and now false records 85 and
     * stores false.
     */
    fun checkAndRecordNotificationPermissionStatus(context: Context) {
        try {
            val preferenceManager = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
            val isNotificationEnabled: Boolean = SMTCommonUtility.areNotificationsEnabled(context)
            val lastUpdatedStatus: Boolean =
                preferenceManager.getBoolean("smt_notification_permission")

            if (isNotificationEnabled != lastUpdatedStatus)
                recordNotificationPermission(context, isNotificationEnabled)

            preferenceManager.setBoolean(
                "smt_notification_permission",
                isNotificationEnabled
            )
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    /**
     * Event 84 when notifications are enabled, 85 when disabled, with no attributes.
     */
    private fun recordNotificationPermission(context: Context, permission: Boolean) {
        try {
            val eventId: Int = if (permission) {
                84
            } else {
                85
            }
            SMTPNEventRecorder.getInstance(context).recordEvent(
                eventId,
                SMTEventId.getEventName(eventId),
                null,
                "system_push_notification"
            )
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    /**
     * Check if notification listener permission is enabled.
     */
    fun checkIfNotificationListenerEnabled(context: Context): Int {
        // Returns 0 when the key was never written.
        return SMTPreferenceHelper.getAppPreferenceInstance(context, null).getInt(
            "is_notification_listener_enabled",
            0
        )
    }

    /**
     * Always reads push_token_current, so a token kept only under xiaomi_token_current is not
     * returned here; gives "" when none is stored.
     */
    fun getDevicePushToken(context: Context): String {
        return SMTPreferenceHelper.getAppPreferenceInstance(context, null).getString(
            "push_token_current",
            ""
        )
    }

    /**
     * Any parse error is printed and turned into a null result instead of propagating.
     */
    fun getNotificationModel(notifData: String, sourceType: Int): SMTNotificationData? {
        return try {
            SMTNotificationParser().parse(notifData, sourceType)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Parses the payload, skips non-Smartech notifications and payloads without a track id, and
     * records a delivery or open only the first time that track id is seen before scheduling the
     * event worker.
     */
    fun processOpenAndDeliverNotificationEvents(
        context: Context,
        notificationObject: JSONObject,
        sourceType: Int,
        smtNotificationEvent: SMTNotificationEventType
    ) {
        try {
            val notificationJson = notificationObject.toString()

            val smtNotificationModel: SMTNotificationData? =
                SMTNotificationParser().parse(notificationJson, sourceType)

            // A null model also falls through the next check, so an unparseable payload records
            // nothing.
            if (smtNotificationModel != null && !smtNotificationModel.isFromSmartech()) return

            if (smtNotificationModel != null) {
                val trackId: String? = smtNotificationModel.getMTrid()

                // Without a track id there is no deduplication key, so nothing is recorded and the
                // worker is not scheduled.
                if (trackId != null) {
                    when (smtNotificationEvent) {
                        SMTNotificationEventType.DELIVERY -> {
                            // Deduplicates on track id plus source type; the first sighting is
                            // stored, and the delivery is recorded only if that insert reports
                            // success.
                            if (!SMTPNDBService.getInstance(WeakReference(context))
                                    .findNotificationWithId(trackId, sourceType)
                            ) {
                                val isTransactionSuccessful =
                                    SMTPNDBService.getInstance(WeakReference(context))
                                        .insertPNToNotificationTable(
                                            trackId,
                                            notificationJson,
                                            sourceType
                                        )
                                SMTLogger.v(
                                    TAG,
                                    "Notification inserted into database - $isTransactionSuccessful"
                                )
                                if (isTransactionSuccessful) {
                                    SMTPNEventRecorder.getInstance(context)
                                        .recordNotificationDelivery(
                                            trackId,
                                            notificationJson,
                                            sourceType,
                                            smtNotificationModel
                                        )
                                }
                            } else {
                                // A repeat delivery returns here, before the worker is scheduled.
                                SMTLogger.i(
                                    "Utility",
                                    "Notification delivery event sent to user for trId : $trackId"
                                )
                                return
                            }
                        }
                        SMTNotificationEventType.OPEN -> {
                            // Opens are deduplicated on the track id's read status alone; a
                            // missing deep link and attribute payload become "" and an empty map.
                            if (!SMTPNDBService.getInstance(WeakReference(context))
                                    .findNotificationReadStatusWithId(trackId)
                            )
                                SMTPNEventRecorder.getInstance(context).recordNotificationClick(
                                    trackId,
                                    smtNotificationModel.getMPNMeta(),
                                    smtNotificationModel.getMDeepLinkPath() ?: "",
                                    smtNotificationModel.getMSource(),
                                    smtNotificationModel.getMSmtAttributePayload() ?: hashMapOf(),
                                    smtNotificationModel.getMIsScheduledPN()
                                )
                            else {
                                SMTLogger.i(
                                    "Utility",
                                    "Notification read event sent to user for trId : $trackId"
                                )
                                return
                            }
                        }
                        else -> {}
                    }
                    // Reached after a new delivery (even one whose insert failed), a new open, or
                    // any other event type; repeats have already returned.
                    SMTWorkerScheduler.getInstance()
                        .checkStatusAndScheduleEventWorker(context)
                }
            }
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    /**
     * Passes the status straight to the database service; failures are only logged.
     */
    fun updateScheduledNotification(context: Context, mTrid: String, status: String) {
        try {
            SMTPNDBService.getInstance(WeakReference(context))
                .updateScheduledStatus(mTrid, status)
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
            SMTLogger.e(TAG, t.message.toString())
        }
    }

    /**
     * Builds a one-shot broadcast to SMTPNActionReceiver carrying the notification type, the
     * action id under the caller's eventKey and the whole notification as a parcel.
     */
    fun getActionPendingIntent(
        context: Context,
        notification: SMTNotificationData,
        eventKey: String,
        actionIdId: Int
    ): PendingIntent {
        val actionIntent = Intent(context, SMTPNActionReceiver::class.java)
        val bundle = Bundle()
        try {
            bundle.putString(
                "type",
                notification.getMNotificationType()!!
            )
            bundle.putInt(eventKey, actionIdId)
            bundle.putParcelable("notificationParcel", notification)
            actionIntent.putExtras(bundle)
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
        // A random request code keeps each action's PendingIntent distinct, since extras alone do
        // not make two intents count as different.
        return PendingIntent.getBroadcast(
            context,
            SMTPNUtility.getRandomId(),
            actionIntent,
            SMTPNUtility.handlePendingIntent(PendingIntent.FLAG_ONE_SHOT)
        )
    }

    /**
     * Records a fresh-token event (86, FCM) when more than tokenInterval minutes, default 60, have
     * passed since the previous call and an FCM token is stored.
     */
    internal fun handlingPNTokenGenerationEvent(context: Context) {
        try {
            val preferenceManager = SMTPreferenceHelper.getAppPreferenceInstance(context, null)

            // With no stored time the default is now, so the first call sees about zero minutes
            // and sends nothing.
            val currentTimeStamp: Long =
                preferenceManager.getLong(
                        "pn_token_timestamp",
                        System.currentTimeMillis()
                    )

            val diff: Long = System.currentTimeMillis() - currentTimeStamp
            // Truncates to whole minutes: 60.9 minutes gives 60, which with the default limit is
            // not greater and sends nothing.
            val differenceInMin: Long = TimeUnit.MILLISECONDS.toMinutes(diff)

            val limitInMinutes: Int =
                preferenceManager.getInt(
                    "tokenInterval",
                    60
                )

            val token = preferenceManager.getString("push_token_current", "")

            SMTLogger.internal(
                "PNTokenGenerated",
                "PN token details $differenceInMin $limitInMinutes $diff token:$token"
            )
            // The comparison is strict, so for example 90 minutes against a limit of 60 sends,
            // while exactly 60 does not.
            if (differenceInMin > limitInMinutes && token.isNotEmpty()) {
                val valueHmap: HashMap<String, Any> = hashMapOf()
                // Only gwSource is sent; this event carries no old or new token values.
                valueHmap["gwSource"] =
                    SMTGWSource.FCM.value
                SMTPNEventRecorder.getInstance(context).recordEvent(
                    86,
                    SMTEventId.getEventName(86),
                    valueHmap,
                    "system_push_notification"
                )
                SMTLogger.internal("PNTokenGenerated", "PN token generated event sent.")
            } else {
                SMTLogger.internal("PNTokenGenerated", "time interval didn't match")
            }

            // The timestamp is reset on every successful pass, sent or not, so the interval counts
            // from the last call rather than the last event; a thrown error skips this reset.
            preferenceManager.setLong(
                "pn_token_timestamp",
                System.currentTimeMillis()
            )
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }
}
