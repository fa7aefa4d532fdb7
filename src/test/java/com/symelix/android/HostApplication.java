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

import android.app.Activity;
import android.os.Bundle;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.TestLifecycleApplication;

/**
 * The app under Robolectric, with the one step of a device's start that Robolectric leaves out: the
 * manifest's content providers are created before the application's onCreate (Firebase starts there).
 * The API stand-in that the base-URL settings point at is started first. As on a device, the active
 * network offers the internet, and frames come with the clock: an endless animation draws a frame each
 * time the clock moves on, so running the looper returns. A test is one run of the app: at its end the
 * activities it left open close (paused, stopped, destroyed), as when the app's process ends, so an answer
 * that comes in late reaches no screen of a test that is over (whose windows' pending frames the next
 * test's fresh main looper no longer holds). A device creates, starts and resumes an activity in one
 * main-thread message, far quicker than a network round trip, and the fragments collect their view models'
 * answers from STARTED on; here the stand-in answers at once and a suspend call's answer comes on OkHttp's
 * threads, not through the main looper. So from an activity's or a fragment's creation (a fragment, a child
 * fragment too, is created, started and resumed in one main-thread message as well) the stand-in holds its
 * answers until the main looper runs its next message, the end of the system's message.
 */
public class HostApplication extends MainApplication implements TestLifecycleApplication {

    /** Each activity not yet destroyed, with how far it came: "resumed", "started" or "created". */
    private final Map<Activity, String> open = new LinkedHashMap<>();

    /** Whether the stand-in holds its answers: an activity or fragment is being started in this main-thread message. */
    private final boolean[] held = {false};

    private void holdAnswers() {
        synchronized (held) {
            held[0] = true;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).postAtFrontOfQueue(() -> {
            synchronized (held) {
                held[0] = false;
                held.notifyAll();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<android.view.View> windows() {
        try {
            java.lang.reflect.Field views = android.view.WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            return new java.util.ArrayList<>((java.util.List<android.view.View>) views.get(android.view.WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void measureCompose(android.view.View view) {
        if (view instanceof androidx.compose.ui.node.RootForTest && view.isAttachedToWindow()) ((androidx.compose.ui.node.RootForTest) view).measureAndLayoutForTest();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) measureCompose(((android.view.ViewGroup) view).getChildAt(i));
        }
    }

    @Override
    public void beforeTest(java.lang.reflect.Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(java.lang.reflect.Method method) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<Activity> last = new java.util.ArrayList<>(open.keySet());
        java.util.Collections.reverse(last);
        for (Activity activity : last) {
            android.app.Instrumentation closing = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            if (open.get(activity).equals("resumed")) closing.callActivityOnPause(activity);
            if (!open.get(activity).equals("created")) closing.callActivityOnStop(activity);
            closing.callActivityOnDestroy(activity);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        ShadowChoreographer.setPaused(true);
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // A device grants the manifest's normal permissions (INTERNET) at install.
        shadowOf(this).grantPermissions(android.Manifest.permission.INTERNET);
        // An installed app is signed (the SMS retriever's app hash is made from the signature).
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("5ec0")};
        try {
            // A new process on a device: the preference holders of an earlier test's application are gone.
            for (java.lang.reflect.Field held : new java.lang.reflect.Field[] {AppPreferences.class.getDeclaredField("instance"),
                    UserPreferences.class.getDeclaredField("instance"), com.symelix.android.Utils.AppUtils.class.getDeclaredField("prefs")}) {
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
            // The engagement SDK's internet check (a socket to a public DNS server) reaches the stand-in's listener.
            apistandin.Engagement.internet(ApiStandIn.shared());
            ApiStandIn.beforeAnswer = () -> {
                synchronized (held) {
                    try {
                        // At most a while: a test's own request to the stand-in between create() and the next message.
                        for (long end = System.currentTimeMillis() + 30_000; held[0] && System.currentTimeMillis() < end; ) held.wait(100);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            };
            for (ProviderInfo info : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class) Class.forName(info.name)).create(info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // A device's display draws, frame by frame, what changed in the windows shown; Robolectric's frames draw
        // none. A Compose view whose content changed asks only to be drawn again and measures its content as it
        // draws: each frame does that measuring for it.
        android.view.Choreographer.getInstance().postFrameCallback(new android.view.Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                for (android.view.View window : windows()) measureCompose(window);
                android.view.Choreographer.getInstance().postFrameCallback(this);
            }
        });
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityPreCreated(Activity a, Bundle saved) {
                holdAnswers();
                if (a instanceof androidx.fragment.app.FragmentActivity) ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager()
                        .registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentPreCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, Bundle saved) {
                                holdAnswers();
                            }
                        }, true);
            }
            public void onActivityCreated(Activity a, Bundle saved) { open.put(a, "created"); }
            public void onActivityStarted(Activity a) { open.put(a, "started"); }
            public void onActivityResumed(Activity a) { open.put(a, "resumed"); }
            public void onActivityPaused(Activity a) { open.put(a, "started"); }
            public void onActivityStopped(Activity a) { open.put(a, "created"); }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            public void onActivityDestroyed(Activity a) { open.remove(a); }
        });
    }
}
