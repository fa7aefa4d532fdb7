package com.symelix.android.listing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.symelix.android.activity.MainActivity;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the jobs' tests of this area share: the way in, reading the screen (views and Compose nodes), a tap. */
public final class Screens {

    private Screens() {
    }

    public static MainActivity main(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The texts on screen: text views that are shown, and the text of each Compose node. */
    public static List<String> texts(Activity activity) {
        layout(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        layout(activity);
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    public static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) if (t.contains(text)) return true;
        return false;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof RootForTest) {
            for (SemanticsNode node : nodes(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode())) {
                out.add(nodeText(node));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String nodeText(SemanticsNode node) {
        StringBuilder b = new StringBuilder();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) b.append(s.getText());
        }
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (String s : node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription())) b.append(s);
        }
        return b.toString();
    }

    private static List<SemanticsNode> nodes(SemanticsNode root) {
        List<SemanticsNode> out = new ArrayList<>();
        out.add(root);
        for (SemanticsNode child : root.getChildren()) out.addAll(nodes(child));
        return out;
    }

    /** Taps the first shown view or Compose node (or its nearest clickable parent) whose text contains text. */
    public static void tap(Activity activity, String text) {
        texts(activity);
        if (!tap(activity.getWindow().getDecorView(), text)) throw new AssertionError("nothing shows " + text + " in " + texts(activity));
        idle();
    }

    /** Long-presses the first Compose node whose text contains text (or its nearest parent that takes a long press). */
    public static void longPress(Activity activity, String text) {
        texts(activity);
        for (View root : composeRoots(activity.getWindow().getDecorView(), new ArrayList<>())) {
            for (SemanticsNode node : nodes(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode())) {
                if (!nodeText(node).contains(text)) continue;
                for (SemanticsNode n = node; n != null; n = n.getParent()) {
                    if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) {
                        n.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick()).getAction().invoke();
                        idle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("nothing to long-press shows " + text);
    }

    private static List<View> composeRoots(View view, List<View> out) {
        if (view instanceof RootForTest) out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) composeRoots(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    private static boolean tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            View v = view;
            while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            (v == null ? view : v).performClick();
            return true;
        }
        if (view instanceof RootForTest) {
            for (SemanticsNode node : nodes(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode())) {
                if (!nodeText(node).contains(text)) continue;
                for (SemanticsNode n = node; n != null; n = n.getParent()) {
                    if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                        n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                        return true;
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** What the stand-in answers to a GET of this path (its state, read as the app would). */
    public static String standIn(String path) {
        try (java.io.InputStream in = new java.net.URL(System.getProperty("symelix.mobileApiUrl") + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** Sends a form to the stand-in as the app does (to set up what an earlier visit stored). */
    public static String standInPost(String path, String form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("symelix.mobileApiUrl") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the screen out at the display's size and draws it, as a frame does (Compose lays its nodes out as it draws). */
    private static View layout(Activity activity) {
        View view = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        return view;
    }

    /** Draws the screen to a PNG (to look at it once). */
    public static void save(Activity activity, String path) {
        View view = layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
