/*
 * Runs the Play Core in-app update flow for an activity and reports when it ends through a
 * SimpleCallback. checkForUpdate either completes an update that was already downloaded, which the
 * boolean preference "updateDowloaded" tracks, or starts a new flow. In a new flow,
 * startUpdateFlow registers the static install-state listener and then asks for update info, and
 * handleAppUpdateInfo launches an IMMEDIATE or FLEXIBLE flow with request code 123. A downloaded
 * flexible update shows a Restart snackbar that installs it. The host activity must pass its
 * onActivityResult arguments to handleActivityResult for an accepted flow to reach the callback.
 */
package com.symelix.android.Utils;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;
import android.view.View;

import com.symelix.android.callbacks.SimpleCallback;
import com.symelix.android.R;
import com.symelix.android.activity.MainApplication;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateHelper {

    public static Integer defaultPriorityLevel = 10;
    public static Integer maxPriorityLevel = 100;
    /**
     * Listener most recently registered by startUpdateFlow. Because it is static, it is shared by
     * every activity and manager passed in, and handleInstallState unregisters whatever it holds
     * at that moment.
     */
    static InstallStateUpdatedListener installListener;

    /**
     * If that flag is set, it is cleared and only appUpdateManager.completeUpdate() runs, with no new update check.
     */
    public static void checkForUpdate(Activity activity, AppUpdateManager appUpdateManager, SimpleCallback actionListener) {
        ((MainApplication) activity.getApplicationContext()).onUpdateCheckStarted();
        if (AppUtils.getPrefBoolean(activity, "updateDowloaded")) {
            AppUtils.saveBooleanPref(activity, "updateDowloaded", false);
            // Only this branch replaces a null manager. startUpdateFlow calls methods on its
            // argument directly, so the flow path needs a non-null one.
            if (appUpdateManager == null) {
                appUpdateManager = AppUpdateManagerFactory.create(activity);
            }
            appUpdateManager.completeUpdate();
            return;
        }
        startUpdateFlow(activity, appUpdateManager, actionListener);
    }

    /**
     * Every handled state calls actionListener. DOWNLOADED also sets the flag that checkForUpdate
     * tests next time, and INSTALLED unregisters the listener and clears the flag.
     */
    private static void handleInstallState(SimpleCallback actionListener, Activity activity, AppUpdateManager appUpdateManager, InstallState installState) {
        // States other than the three below, such as DOWNLOADING or CANCELED, fall through with no
        // callback.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            actionListener.onComplete();
            // The flag is saved as well as the snackbar shown, so an update the user never
            // restarts for is still installed by the next checkForUpdate.
            showRestartSnackbar(activity, appUpdateManager);
            AppUtils.saveBooleanPref(activity, "updateDowloaded", true);
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            actionListener.onComplete();
            // This removes the listener held in the static field. That is the one from the latest
            // startUpdateFlow call, which can differ from the listener that received this event.
            appUpdateManager.unregisterListener(installListener);
            AppUtils.saveBooleanPref(activity, "updateDowloaded", false);
        } else if (installState.installStatus() == InstallStatus.FAILED) {
            actionListener.onComplete();
        }
    }

    private static void handleAppUpdateInfo(AppUpdateManager appUpdateManager, Activity activity, AppUpdateInfo appUpdateInfo) {
        // High-priority updates go straight to IMMEDIATE. With availability UPDATE_AVAILABLE,
        // priority 5 and IMMEDIATE allowed, this branch starts the flow and returns; priority 3
        // falls through to the checks below. This path records no tracking event.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.updatePriority() >= 4 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // Request code 123 is the one handleActivityResult matches. A SendIntentException
                // is only printed, and the callback is not called.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
            return;
        }
        // IMMEDIATE is started only when the stored minimum version exceeds 442. Otherwise FLEXIBLE is
        // started, whatever appUpdateInfo.updateAvailability() returns.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && 442 < AppPreferences.getExistingInstance().getMinVersionForForceUpdate() && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                AppUtils.trackAppUpdateClick(activity, "IMMEDIATE");
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            try {
                AppUtils.trackAppUpdateClick(activity, "FLEXIBLE");
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the flag first, so the next checkForUpdate does not repeat appUpdateManager.completeUpdate().
     */
    private static void onRestartClicked(Activity activity, AppUpdateManager appUpdateManager, View view) {
        AppPreferences.getExistingInstance().setUpdateClick(true);
        AppUtils.saveBooleanPref(activity, "updateDowloaded", false);
        appUpdateManager.completeUpdate();
    }

    /**
     * Only request code 123 with RESULT_OK calls onComplete; a cancelled flow or any other request
     * code is logged and ignored. IMMEDIATE and FLEXIBLE flows both use 123, so accepting either
     * one reaches the callback.
     */
    public static void handleActivityResult(int requestCode, int resultCode, SimpleCallback actionListener) {
        Log.i("InAppUpdate", "onActivityResult: called");
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            actionListener.onComplete();
        }
    }

    /**
     * The listener is registered before the update info is requested. installListener is static,
     * so each call replaces the one that INSTALLED unregisters; the replaced one is unregistered
     * after the new one is registered, so the manager never drops to no listener in between.
     */
    private static void startUpdateFlow(final Activity activity, final AppUpdateManager appUpdateManager, final SimpleCallback actionListener) {
        InstallStateUpdatedListener previous = installListener;
        installListener = installState ->
                AppUpdateHelper.handleInstallState(actionListener, activity, appUpdateManager, installState);
        appUpdateManager.registerListener(installListener);
        if (previous != null) {
            appUpdateManager.unregisterListener(previous);
        }

        // Only success is handled. If the info request fails, the listener stays registered and
        // the callback is not called.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleAppUpdateInfo(appUpdateManager, activity, appUpdateInfo));
    }

    private static void showRestartSnackbar(final Activity activity, final AppUpdateManager appUpdateManager) {
        // Skips the snackbar for an activity that is no longer alive; the flag saved alongside
        // still lets the next check install the update.
        if (AppUtils.isActivityAlive(activity)) {
            View view = activity.findViewById(android.R.id.content);
            Snackbar.make(view, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE).setAction("Restart", new View.OnClickListener() {
                public final void onClick(View view) {
                    onRestartClicked(activity, appUpdateManager, view);
                }
            }).setActionTextColor(activity.getResources().getColor(R.color.light_green_snack_bar)).show();
        }
    }
}
