package com.symelix.android.shell;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.symelix.android.Await;
import com.symelix.android.StartLauncher;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.activity.SplashActivity;
import com.symelix.android.mvvm.common.models.Actionable;
import com.symelix.android.mvvm.common.models.Brand;
import com.symelix.android.mvvm.common.models.LandingPageType;
import com.symelix.android.mvvm.home.utils.HomeActionNavigator;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the tests start and look at: the launcher's way in, the app's own intents, and the views and Compose texts of every window shown. */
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
    public static MainActivity main(String landingPageType) {
        return main(new Intent().putExtra("landingPageType", landingPageType));
    }

    /** MainActivity with the extras of the app's own intents (landingPageType and those its route reads). */
    public static MainActivity main(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(extras);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** A tap on a home banner whose landing page is this type: what HomeFragment hands to HomeActionNavigator. */
    public static void homeAction(FragmentActivity activity, LandingPageType type) {
        HomeActionNavigator.INSTANCE.handleAction(activity, new Actionable() {
            public Map<String, Object> getClFilters() { return null; }
            public String getScreenTitle() { return null; }
            public Brand getBrand() { return null; }
            public LandingPageType getLandingPage() { return type; }
            public ArrayList<Integer> getClIntFilters() { return null; }
            public ArrayList<Integer> getShayaFilters() { return null; }
        }, 0, null, null);
    }

    /** The fragment of this type that is showing, searching the child fragments too; waits for it. */
    public static <T extends Fragment> T showing(FragmentActivity activity, Class<T> type) {
        Await.until(() -> findFragment(activity.getSupportFragmentManager().getFragments(), type) != null);
        return findFragment(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T findFragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T child = f.isAdded() ? findFragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }


    /** Starts the activity an intent of the app names, as the system does. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown text view (in any window: the activity's, dialogs, sheets) whose text contains the words, or null. */
    public static TextView text(String words) {
        return find(TextView.class, t -> t.getText().toString().contains(words));
    }

    /** Whether a shown text view or Compose text node contains the words. */
    public static boolean shows(String words) {
        return text(words) != null || shown().stream().anyMatch(t -> t.contains(words));
    }

    /** The shown view with this id in any window, or null. */
    public static View view(int id) {
        return find(View.class, v -> v.getId() == id);
    }

    /** The first shown view of the type that matches, in any window, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Class<T> type, Predicate<T> match) {
        for (View root : roots()) {
            T found = find(root, type, match);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the view, or the nearest parent of it that takes clicks. */
    public static void click(View v) {
        if (v == null) throw new AssertionError("nothing to click in\n" + texts());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the Compose node that shows the text (or its nearest clickable parent). */
    public static void tapNode(String text) {
        for (View root : roots()) if (tapNode(root, text)) return;
        throw new AssertionError("no node shows " + text + " in\n" + texts());
    }

    /** Waits until a text containing this shows on the activity's window. */
    public static TextView awaitText(Activity activity, String words) {
        Await.until(() -> text(activity.getWindow().getDecorView(), words) != null);
        return text(activity.getWindow().getDecorView(), words);
    }

    /** The Compose node under this view that shows this text, or null. */
    public static SemanticsNode node(View root, String words) {
        if (root instanceof RootForTest && root.isShown()) {
            ArrayDeque<SemanticsNode> todo = new ArrayDeque<>();
            todo.add(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode());
            while (!todo.isEmpty()) {
                SemanticsNode n = todo.poll();
                todo.addAll(n.getChildren());
                if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                        && n.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(words)) return n;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                SemanticsNode found = node(((ViewGroup) root).getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the Compose node that shows this text, then taps it (or its nearest clickable parent). */
    public static void tapNode(Activity activity, String words) {
        Await.until(() -> node(activity.getWindow().getDecorView(), words) != null);
        for (SemanticsNode n = node(activity.getWindow().getDecorView(), words); n != null; n = n.getParent()) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + words);
    }

    /** The shown text view under this view whose text contains the words, or null. */
    public static TextView text(View view, String words) {
        return find(view, TextView.class, t -> t.getText().toString().contains(words));
    }

    /** Waits until the next activity the app asks for and returns its intent. */
    public static Intent nextStarted(Activity activity) {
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
        if (view instanceof RootForTest) {
            for (SemanticsNode node : nodes(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode())) {
                if (!nodeText(node).isEmpty()) out.append("  ").append(nodeText(node)).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** On a failure, prints what the screen showed and saves its picture as target/(test).png. */
    public static org.junit.rules.TestWatcher onFailure() {
        return new org.junit.rules.TestWatcher() {
            @Override
            protected void failed(Throwable e, org.junit.runner.Description description) {
                System.out.println("screen at the failure of " + description.getMethodName() + ":\n" + texts());
                try {
                    save("target/" + description.getMethodName() + ".png");
                } catch (Exception notSaved) {
                    System.out.println("no picture: " + notSaved);
                }
            }
        };
    }

    /** Draws the windows shown, one above the other as on the display, into a PNG file. */
    static void save(String path) throws Exception {
        Bitmap bitmap = null;
        for (View root : roots()) {
            if (!root.isShown() || root.getWidth() == 0) continue;
            if (bitmap == null) bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
        }
        if (bitmap == null) return;
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, Predicate<T> match) {
        if (!v.isShown()) return null;
        if (type.isInstance(v) && match.test((T) v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the Compose nodes shown, in every window. */
    private static List<String> shown() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) collectNodes(root, out);
        return out;
    }

    private static void collectNodes(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof RootForTest) {
            for (SemanticsNode node : nodes(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode())) out.add(nodeText(node));
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectNodes(((ViewGroup) v).getChildAt(i), out);
    }

    private static String nodeText(SemanticsNode node) {
        StringBuilder b = new StringBuilder();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) b.append(t.getText());
        }
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getEditableText())) b.append(node.getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        return b.toString();
    }

    private static List<SemanticsNode> nodes(SemanticsNode root) {
        List<SemanticsNode> out = new ArrayList<>();
        out.add(root);
        for (SemanticsNode child : root.getChildren()) out.addAll(nodes(child));
        return out;
    }

    private static boolean tapNode(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof RootForTest) {
            for (SemanticsNode node : nodes(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode())) {
                if (!nodeText(node).contains(text)) continue;
                for (SemanticsNode n = node; n != null; n = n.getParent()) {
                    if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                        n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                        return true;
                    }
                }
            }
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapNode(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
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
