package com.symelix.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): does the host's part and no more. With the app (HostApplication, which
 * starts the API stand-in) it asks the package manager for the manifest's launcher activity, starts it, starts each activity that the
 * running one asks for, lets the app work for -Dlauncher.seconds (default 5), and saves what the
 * screen shows to -Dlauncher.png (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartLauncher {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        Activity top = run(Class.forName(found.get(0).activityInfo.name), launch);
        long end = System.currentTimeMillis() + 1000L * Long.getLong("launcher.seconds", 5);
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            playToEnd(top.getWindow().getDecorView());
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null)
                top = run(Class.forName(next.getComponent().getClassName()), next);
        }
        save(top, System.getProperty("launcher.png", "target/screen.png"));
    }

    @SuppressWarnings("unchecked")
    private static Activity run(Class<?> type, Intent intent) {
        System.out.println("launcher: starting " + type.getName());
        return Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
    }

    /** The device's part for videos: one that is playing reaches its end (Robolectric plays none). */
    private static void playToEnd(View view) {
        if (view instanceof VideoView) {
            ShadowVideoView video = shadowOf((VideoView) view);
            if (video.getCurrentVideoState() == ShadowVideoView.START) {
                ((VideoView) view).stopPlayback();
                if (video.getOnCompletionListener() != null) video.getOnCompletionListener().onCompletion(null);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) playToEnd(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void save(Activity activity, String path) throws Exception {
        View view = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("launcher: " + activity.getClass().getName() + " saved to " + path);
    }
}
