package com.symelix.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.VideoView;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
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
 * running one asks for (a returning user, or with -Dlauncher.firstVisit=true one on the first visit), lets the app work for -Dlauncher.seconds (default 5), and saves what the
 * screen shows, dialogs and sheets included, to -Dlauncher.png (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StartLauncher {

    @Test
    public void start() throws Exception {
        // A returning user (an earlier visit went through the onboarding) unless -Dlauncher.firstVisit=true.
        AppPreferences.getInstance().setFirstVisitDone(!Boolean.getBoolean("launcher.firstVisit"));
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
    public static void playToEnd(View view) {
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

    /** Draws each window the screen shows (the activity's, then dialogs and sheets above it) into one PNG. */
    @SuppressWarnings("unchecked")
    static void save(Activity activity, String path) throws Exception {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Object global = WindowManagerGlobal.getInstance();
        List<View> views = new ArrayList<>((List<View>) field(global, "mViews"));
        List<WindowManager.LayoutParams> params = new ArrayList<>((List<WindowManager.LayoutParams>) field(global, "mParams"));
        // Lower window types first: the activity's window, then dialogs and sheets above it.
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) order.add(i);
        order.sort(Comparator.comparingInt(i -> params.get(i).type));
        for (int i : order) {
            View view = views.get(i);
            WindowManager.LayoutParams lp = params.get(i);
            boolean own = lp.token != null && (lp.token == activity.getWindow().getAttributes().token
                    || lp.token == activity.getWindow().getDecorView().getWindowToken());
            if (view.getVisibility() != View.VISIBLE || !(own || view == activity.getWindow().getDecorView())) continue;
            if (view == activity.getWindow().getDecorView() || view.getWidth() == 0 || view.getHeight() == 0) {
                view.measure(spec(lp.width, width), spec(lp.height, height));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            Rect frame = new Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, view.getWidth(), view.getHeight(),
                    new Rect(0, 0, width, height), lp.x, lp.y, frame, View.LAYOUT_DIRECTION_LTR);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            view.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("launcher: " + activity.getClass().getName() + " with " + views.size() + " window(s) saved to " + path);
    }

    private static int spec(int size, int screen) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screen, size == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
