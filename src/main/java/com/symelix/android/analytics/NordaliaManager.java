/*
 * Connects the app to the TargetAct push client and stores the personalisation payloads it
 * receives. initSdk, initialize and handlePushMessage share one client in
 * AppConstants.targetActClient and create it on first use, so whichever runs first obtains the
 * instance and the others reuse it. An incoming push goes to the client first; after that, a
 * non-blank tp_name extra is logged as a Push_notif event and passed on as a target page.
 * storePersonalisation parses JSON into AppConstants.personalisationModels, and
 * findCartPersonalisation later searches that list for the cart entry.
 */
package com.symelix.android.analytics;

import android.content.Context;
import android.content.Intent;

import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.UserModel.CartPersonalisationData;
import com.symelix.android.models.UserModel.NordaliaPersonalisationModel;
import com.nordalia.targetact.client.CompanyIdNotInManifestException;
import com.nordalia.targetact.client.PushCallback;
import com.nordalia.targetact.client.TargetActClient;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class NordaliaManager {

    /**
     * Scans the stored models in insertion order, parses each one's getCaData JSON as
     * CartPersonalisationData, and returns the first whose page equals "cart" ignoring case, so
     * "Cart" also matches. A payload that fails to parse is logged and skipped. Returns null when
     * the list is null or empty or holds no cart entry.
     */
    public static CartPersonalisationData findCartPersonalisation() {
        if (AppConstants.personalisationModels != null && AppConstants.personalisationModels.size() > 0) {
            for (int i = 0; i < AppConstants.personalisationModels.size(); i++) {
                if (AppConstants.personalisationModels.get(i) != null) {
                    NordaliaPersonalisationModel nordaliaPermm = AppConstants.personalisationModels.get(i);
                    if (nordaliaPermm != null) {
                        try {
                            Gson gson = new Gson();
                            CartPersonalisationData personalisationData = gson.fromJson(nordaliaPermm.getCaData(), CartPersonalisationData.class);
                           if (personalisationData != null && "cart".equalsIgnoreCase(personalisationData.getPage())) {
                                return personalisationData;
                            }
                        } catch (Exception e) {
                            AppUtils.logException(e);
                        }
                    }
                }
            }
        }
        return null;
    }

    public static void handlePushMessage(Context context, RemoteMessage message) {

        // Creates the shared client on first use with init(context, false), the same call initSdk
        // makes outside debug; an init failure is logged and not thrown.
        if (AppConstants.targetActClient == null) {
            AppConstants.targetActClient = TargetActClient.getInstance();
            try {
                AppConstants.targetActClient.init(context, false);
            } catch (CompanyIdNotInManifestException e) {
                AppUtils.logException(e);
            }
        }
        // Both client calls receive the message before the tp_name extra is read.
        AppConstants.targetActClient.handleFcmMessage(message);
        AppConstants.targetActClient.forwardMessage(message);
        Intent intent = message.toIntent();
        // Only a present, non-blank tp_name triggers the analytics event and the target page call;
        // pushes without it end after the client calls.
        if (intent.getStringExtra("tp_name") != null && AppUtils.isNotBlank(intent.getStringExtra("tp_name"))) {
            HashMap<String, String> _hashMap = new HashMap<String, String>();
            _hashMap.put("notif_name", intent.getStringExtra("tp_name"));
            AppUtils.trackEventNoExtras(context, "Push_notif", _hashMap, null, null, null);
            AppConstants.targetActClient.notifyTargetPage(intent.getStringExtra("tp_name"));
        }

    }

    public static void initialize(Context context, boolean isDebug) {
        // Passes no listener, so even in debug mode no message listener is registered.
        initSdk(context, null, isDebug);
    }

    /**
     * Reuses a stored client and creates one only when none exists. Debug runs init(context),
     * fetchFcmToken and, given a listener, setMessageListener; otherwise init(context, false) runs. Exceptions are logged, never thrown.
     */
    public static void initSdk(Context context, PushCallback listener, boolean isDebug) {
        if (AppConstants.targetActClient == null) {
            AppConstants.targetActClient = TargetActClient.getInstance();
        }

        if (isDebug && AppConstants.targetActClient != null) {
            try {
                AppConstants.targetActClient.init(context);
                AppConstants.targetActClient.fetchFcmToken();
                if (listener != null) {
                    AppConstants.targetActClient.setMessageListener(listener);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }

        } else {
            if (AppConstants.targetActClient != null) {
                try {
                    AppConstants.targetActClient.init(context, false);

                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        }
    }


    public static void storePersonalisation(String caCartData) {
       // Creates the shared list lazily, so the first stored payload works before anything else
       // has set the list.
       if(AppConstants.personalisationModels==null){
           AppConstants.personalisationModels = new ArrayList<>();
       }
        try {
            Gson gson = new Gson();
            // Each call appends; nothing here removes or replaces entries, so storing the same
            // payload twice leaves two copies, and findCartPersonalisation returns the earliest
            // cart match.
            NordaliaPersonalisationModel personalisationData = gson.fromJson(caCartData, NordaliaPersonalisationModel.class);
            AppConstants.personalisationModels.add(personalisationData);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }
}
