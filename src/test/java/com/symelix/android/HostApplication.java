package com.symelix.android;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import apistandin.ApiStandIn;
import com.symelix.android.activity.MainApplication;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app under Robolectric, with the one step of a device's start that Robolectric leaves out: the
 * manifest's content providers are created before the application's onCreate (Firebase starts there).
 * The API stand-in that the base-URL settings point at is started first. As on a device, the active
 * network offers the internet, and frames come with the clock: an endless animation draws a frame each
 * time the clock moves on, so running the looper returns.
 */
public class HostApplication extends MainApplication {

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        ShadowChoreographer.setPaused(true);
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // An installed app is signed (the SMS retriever's app hash is made from the signature).
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("5ec0")};
        try {
            // A new process on a device: the preference holders of an earlier test's application are gone.
            // ... and the application context of every context is this application (Robolectric's package
            // record keeps the first test's application otherwise).
            java.lang.reflect.Field packageInfo = getBaseContext().getClass().getDeclaredField("mPackageInfo");
            packageInfo.setAccessible(true);
            Object loadedApk = packageInfo.get(getBaseContext());
            java.lang.reflect.Field application = loadedApk.getClass().getDeclaredField("mApplication");
            application.setAccessible(true);
            application.set(loadedApk, this);
            for (java.lang.reflect.Field held : new java.lang.reflect.Field[] {AppPreferences.class.getDeclaredField("instance"),
                    UserPreferences.class.getDeclaredField("instance"), com.symelix.android.Utils.AppUtils.class.getDeclaredField("prefs"),
                    androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance")}) {
                held.setAccessible(true);
                held.set(null, null);
            }
            // So is the view-model factory that ViewModelProviders.of keeps with the first application it saw.
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            factory.setAccessible(true);
            factory.set(null, null);
            // As on a device (the Dalvik VM), Retrofit hands its answers to the main thread.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform");
            System.setProperty("java.vm.name", vm);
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
