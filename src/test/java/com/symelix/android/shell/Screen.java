package com.symelix.android.shell;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import com.symelix.android.Await;
import com.symelix.android.StartLauncher;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.activity.SplashActivity;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the shell's tests start and look at: the launcher's way in, and the texts of every window shown. */
public final class Screen {

    private Screen() {
    }

    /** The launcher's intent, as the home screen sends it. */
    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Starts the splash from the launcher, plays its video to the end and waits for the activity it starts. */
    public static Intent splashToNext(boolean returning) {
        AppPreferences.getInstance().setFirstVisitDone(returning);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        Await.until(() -> {
            StartLauncher.playToEnd(splash.getWindow().getDecorView());
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The start of a returning user: launcher, splash, then the MainActivity the splash asks for. */
    static MainActivity launch() {
        Intent home = splashToNext(true);
        menuLoaded();
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    /** Waits for the navigation menu that the splash downloads. */
    public static void menuLoaded() {
        Await.until(() -> ((com.symelix.android.activity.MainApplication) RuntimeEnvironment.getApplication()).getMenuModel() != null);
    }

    /** MainActivity on one of its routes, as the app's own intents open it. */
    static MainActivity main(String landingPageType) {
        return main(new Intent().putExtra("landingPageType", landingPageType));
    }

    /** MainActivity with the extras of the app's own intents (landingPageType and those its route reads). */
    public static MainActivity main(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(extras);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The intent of the app's page that a deep link opens through the link dispatcher. */
    public static Intent dispatched(String link) {
        Activity dispatcher = Robolectric.buildActivity(com.symelix.android.activity.LinkDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))).setup().get();
        return nextStarted(dispatcher);
    }

    /** The shown text view (in any window: the activity's, dialogs, sheets) whose text contains the words, or null. */
    public static TextView text(String words) {
        for (View root : roots()) {
            TextView found = find(root, words);
            if (found != null) return found;
        }
        return null;
    }

    static boolean shows(String words) {
        return text(words) != null;
    }

    /** The shown view with this id in any window, or null. */
    static View view(int id) {
        for (View root : roots()) {
            View found = root.findViewById(id);
            if (found != null && found.isShown()) return found;
        }
        return null;
    }

    /** Waits until the next activity the app asks for and returns its intent. */
    static Intent nextStarted(Activity activity) {
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every shown text, window by window: what a failed test saw. */
    public static String texts() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) {
            out.append("window ").append(root).append(":\n");
            collect(root, out);
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append("  ").append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** On a failure, prints what the screen showed. */
    public static org.junit.rules.TestWatcher onFailure() {
        return new org.junit.rules.TestWatcher() {
            @Override
            protected void failed(Throwable e, org.junit.runner.Description description) {
                System.out.println("screen at the failure of " + description.getMethodName() + ":\n" + texts());
            }
        };
    }

    private static TextView find(View view, String words) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Object global = WindowManagerGlobal.getInstance();
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
