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

/**
 * The preference "updateDowloaded" records across launches that a downloaded update still waits to
 * be installed.
 */
public class AppUpdateHelper {

    public static Integer defaultPriorityLevel = 10;
    public static Integer maxPriorityLevel = 100;
    static InstallStateUpdatedListener installListener;

    /**
     * If that flag is set, it is cleared and only bVar.completeUpdate() runs, with no new update check.
     */
    public static void checkForUpdate(Activity activity2, AppUpdateManager bVar, SimpleCallback actionListener) {
        ((MainApplication) activity2.getApplicationContext()).onUpdateCheckStarted();
        if (AppUtils.getPrefBoolean(activity2, "updateDowloaded")) {
            AppUtils.saveBooleanPref(activity2, "updateDowloaded", false);
            // Only this branch creates a manager when none is passed. startUpdateFlow uses the
            // argument as given.
            if (bVar == null) {
                bVar = AppUpdateManagerFactory.create(activity2);
            }
            bVar.completeUpdate();
            return;
        }
        startUpdateFlow(activity2, bVar, actionListener);
    }

    /**
     * Every handled state calls actionListener. State 11 also sets the flag that checkForUpdate
     * tests next time, and state 4 unregisters the listener and clears the flag.
     */
    private static void handleInstallState(SimpleCallback actionListener, Activity activity2, AppUpdateManager appUpdateManager, InstallState installState) {
        if (installState.installStatus() == 11) {
            actionListener.onComplete();
            showRestartSnackbar(activity2, appUpdateManager);
            AppUtils.saveBooleanPref(activity2, "updateDowloaded", true);
        } else if (installState.installStatus() == 4) {
            actionListener.onComplete();
            appUpdateManager.unregisterListener(installListener);
            AppUtils.saveBooleanPref(activity2, "updateDowloaded", false);
        } else if (installState.installStatus() == 5) {
            actionListener.onComplete();
        }
    }

    private static void handleAppUpdateInfo(AppUpdateManager bVar, Activity activity2, AppUpdateInfo aVar) {
        if (aVar.updateAvailability() == 2 && aVar.updatePriority() >= 4 && aVar.isUpdateTypeAllowed(1)) {
            try {
                // Request code 123 is the one onActivityResult checks for.
                bVar.startUpdateFlowForResult(aVar, 1, activity2, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
            return;
        }
        // Type 1 is started only when the stored minimum version exceeds 442. Otherwise type 0 is
        // started, whatever aVar.updateAvailability() returns.
        if (aVar.updateAvailability() == 2 && 442 < AppPreferences.getExistingInstance().getMinVersionForForceUpdate() && aVar.isUpdateTypeAllowed(1)) {
            try {
                AppUtils.trackAppUpdateClick(activity2, "IMMEDIATE");
                bVar.startUpdateFlowForResult(aVar, 1, activity2, 123);
            } catch (IntentSender.SendIntentException e2) {
                e2.printStackTrace();
            }
        } else {
            try {
                AppUtils.trackAppUpdateClick(activity2, "FLEXIBLE");
                bVar.startUpdateFlowForResult(aVar, 0, activity2, 123);
            } catch (IntentSender.SendIntentException e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Clears the flag first, so the next checkForUpdate does not repeat bVar.completeUpdate().
     */
    private static void onRestartClicked(Activity activity2, AppUpdateManager bVar, View view) {
        AppPreferences.getExistingInstance().setUpdateClick(true);
        AppUtils.saveBooleanPref(activity2, "updateDowloaded", false);
        bVar.completeUpdate();
    }

    public static void handleActivityResult(int i, int i2, SimpleCallback actionListener) {
        Log.i("InAppUpdate", "onActivityResult: called");
        if (i == 123 && i2 == -1) {
            actionListener.onComplete();
        }
    }

    /**
     * The listener is registered before the update info is requested. installListener is static,
     * so each call replaces the one that state 4 unregisters; the replaced one is unregistered
     * after the new one is registered, so the manager never drops to no listener in between.
     */
    private static void startUpdateFlow(final Activity activity2, final AppUpdateManager appUpdateManager, final SimpleCallback actionListener) {
        InstallStateUpdatedListener previous = installListener;
        installListener = installState ->
                AppUpdateHelper.handleInstallState(actionListener, activity2, appUpdateManager, installState);
        appUpdateManager.registerListener(installListener);
        if (previous != null) {
            appUpdateManager.unregisterListener(previous);
        }

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleAppUpdateInfo(appUpdateManager, activity2, appUpdateInfo));
    }

    private static void showRestartSnackbar(final Activity activity2, final AppUpdateManager bVar) {
        // The snackbar is shown only while the activity is alive.
        if (AppUtils.isActivityAlive(activity2)) {
            View view = activity2.findViewById(16908290);
            Snackbar.make(view, "An update has just been downloaded.", -2).setAction("Restart", new View.OnClickListener() {
                public final void onClick(View view) {
                    onRestartClicked(activity2, bVar, view);
                }
            }).setActionTextColor(activity2.getResources().getColor(R.color.light_green_snack_bar)).show();
        }
    }
}
