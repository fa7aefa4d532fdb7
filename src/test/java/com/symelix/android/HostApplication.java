package com.symelix.android;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import apistandin.ApiStandIn;
import com.symelix.android.activity.MainApplication;
import org.robolectric.Robolectric;

/**
 * The app under Robolectric, with the one step of a device's start that Robolectric leaves out: the
 * manifest's content providers are created before the application's onCreate (Firebase starts there).
 * The API stand-in that the base-URL settings point at is started first.
 */
public class HostApplication extends MainApplication {

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        try {
            ApiStandIn.shared();
            for (ProviderInfo info : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class) Class.forName(info.name)).create(info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
