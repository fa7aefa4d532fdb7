package com.symelix.android.shell;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.os.Looper;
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
import com.symelix.android.activity.LinkDispatcherActivity;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.activity.SplashActivity;
import com.symelix.android.mvvm.common.models.Actionable;
import com.symelix.android.mvvm.common.models.Brand;
import com.symelix.android.mvvm.common.models.LandingPageType;
import com.symelix.android.mvvm.home.utils.HomeActionNavigator;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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

    /** The splash the last start went through (the engagement SDK's listener). */
    static SplashActivity splash;

    /** Starts the splash from the launcher, plays its video to the end and waits for the activity it starts. */
    public static Intent splashToNext(boolean returning) {
        AppPreferences.getInstance().setFirstVisitDone(returning);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        Screen.splash = splash;
        Await.until(() -> {
            StartLauncher.playToEnd(splash.getWindow().getDecorView());
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The start of a returning user: launcher, splash, then the MainActivity the splash asks for. */
    public static MainActivity launch() {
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

    /** Clicks the view, or the nearest parent of it that takes clicks, as a finger does: the view must show with a size. A check box or radio button takes its own tap. */
    public static void click(View v) {
        if (v == null) throw new AssertionError("nothing to click in\n" + texts());
        reachable(v);
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton) && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Drops the field's list down and taps its row at this position, as a finger does: the row must show with a size. */
    public static void pick(android.widget.AutoCompleteTextView field, int position) {
        Await.until(() -> field.getAdapter() != null && field.getAdapter().getCount() > position);
        idle(); // what the page still has to draw, as a finger waits for it
        field.showDropDown(); // the host's window has no focus, so the list drops only when asked
        Predicate<android.widget.ListView> dropped = l -> l.getAdapter() == field.getAdapter() && l.getChildCount() > position;
        Await.until(() -> find(android.widget.ListView.class, dropped) != null);
        android.widget.ListView list = find(android.widget.ListView.class, dropped);
        reachable(list.getChildAt(position));
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position)); // the list takes a row's tap as its item click
        idle();
    }

    /** Taps the toolbar's menu icon and waits while the drawer slides open, drawing the window frame by frame as a display does (the host draws only when asked). */
    public static void openDrawer(MainActivity home) {
        androidx.appcompat.widget.Toolbar toolbar = home.findViewById(com.symelix.android.R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) click(toolbar.getChildAt(i));
        }
        Await.until(() -> {
            texts(home);
            return home.isDrawerOpen();
        });
    }

    /** Taps the Compose node that shows the text (or its nearest clickable parent). */
    public static void tapNode(String text) {
        for (View root : roots()) if (tapNode(root, text)) return;
        throw new AssertionError("no node shows " + text + " in\n" + texts());
    }

    /** Types into the Compose text field (in any window) that shows the words (its label or placeholder), or else the first one after them; waits for it. */
    public static void typeNode(String near, String text) {
        try {
            Await.until(() -> roots().stream().anyMatch(root -> typeNode(root, near, text)));
        } catch (AssertionError timedOut) {
            throw new AssertionError("no text field at " + near + " in\n" + texts());
        }
    }

    private static boolean typeNode(View v, String near, String text) {
        if (!v.isShown()) return false;
        if (v instanceof RootForTest) {
            List<SemanticsNode> all = nodes(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode());
            for (int i = 0; i < all.size(); i++) {
                if (!nodeText(all.get(i)).contains(near)) continue;
                SemanticsNode field = null;
                for (SemanticsNode n = all.get(i); n != null && field == null; n = n.getParent()) if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) field = n;
                for (int j = i + 1; j < all.size() && field == null; j++) if (all.get(j).getConfig().contains(SemanticsActions.INSTANCE.getSetText())) field = all.get(j);
                if (field == null) continue;
                field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
                return true;
            }
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (typeNode(((ViewGroup) v).getChildAt(i), near, text)) return true;
        return false;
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

    /** Whether the list has laid out its rows and each row shows what it was last bound to. */
    public static boolean settled(androidx.recyclerview.widget.RecyclerView list) {
        if (list == null || list.hasPendingAdapterUpdates() || list.isLayoutRequested()) return false;
        for (int i = 0; i < list.getChildCount(); i++) {
            androidx.databinding.ViewDataBinding row = androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(i));
            if (row != null && row.hasPendingBindings()) return false;
        }
        return true;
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

    /**
     * Draws the windows shown, one above the other as on the display, into a PNG file. A move of the clock
     * runs one frame however far it goes, so a second of frames is run one by one first: what the screen
     * animates (a list's rows fading in) ends as a display would show it.
     */
    static void save(String path) throws Exception {
        for (int frame = 0; frame < 60; frame++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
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
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (String d : node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription())) b.append(d);
        }
        return b.toString();
    }

    private static List<SemanticsNode> nodes(SemanticsNode root) {
        List<SemanticsNode> out = new ArrayList<>();
        out.add(root);
        for (SemanticsNode child : root.getChildren()) out.addAll(nodes(child));
        return out;
    }

    public static boolean tapNode(View v, String text) {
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

    // ---- an activity's screen, Compose nodes included: the way in by intent or link, reading, tapping

    /** MainActivity started with the intent the app itself sends (route and extras, or a dispatched link), the looper idled. */
    public static MainActivity open(Intent intent) {
        if (intent.getComponent() != null && !intent.getComponent().getClassName().equals(MainActivity.class.getName()))
            throw new AssertionError("the intent opens " + intent.getComponent().getClassName() + ", not MainActivity");
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The intent of the app's page that a deep link opens through the dispatcher: the one the dispatcher starts itself, not
     * another page's start (a cart opened by Buy now) that lands in Robolectric's app-wide list, last in first out, meanwhile.
     * It is taken off that list, with the starts that landed after it.
     */
    public static Intent dispatched(String link) {
        Intent[] own = new Intent[1];
        Instrumentation.ActivityMonitor starts = new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Context who, Intent intent, Bundle options) {
                if (who instanceof LinkDispatcherActivity && own[0] == null) own[0] = intent;
                return null;
            }
        };
        Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.addMonitor(starts);
        try {
            Robolectric.buildActivity(LinkDispatcherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
            idle();
        } finally {
            instrumentation.removeMonitor(starts);
        }
        if (own[0] == null) throw new AssertionError("the link " + link + " opens no page of the app");
        Intent next;
        do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); while (next != null && next != own[0]);
        return own[0];
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The texts on the activity's screen: text views shown, and the text of each Compose node. */
    public static List<String> texts(Activity activity) {
        layout(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        layout(activity);
        List<String> out = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), out);
        return out;
    }

    public static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) if (t.contains(text)) return true;
        return false;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof RootForTest) for (SemanticsNode node : nodes(view)) out.add(nodeText(node));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<SemanticsNode> nodes(View composeRoot) {
        return nodes(((RootForTest) composeRoot).getSemanticsOwner().getUnmergedRootSemanticsNode());
    }

    /** Fails for a view that no finger can reach: not shown, or drawn 0 x 0. */
    public static void reachable(View v) {
        if (v.isLayoutRequested() || v.getWidth() == 0 || v.getHeight() == 0) idle(); // the frame that draws it, which a finger waits for
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("no finger reaches " + v + ": shown " + v.isShown() + ", " + v.getWidth() + " x " + v.getHeight());
        }
        try {
            Await.until(() -> covering(v) == null); // a finger waits for a passing loader to go
        } catch (AssertionError stays) {
            throw new AssertionError("no finger reaches " + v + ": a dialog covers it, " + covering(v) + "\n" + texts());
        }
    }

    /** The shown dialog or sheet window above the view's window, which takes a finger's touch there (a drop-down or toast does not), or null. */
    private static View covering(View v) {
        List<View> windows = roots();
        for (View above : windows.subList(windows.indexOf(v.getRootView()) + 1, windows.size())) {
            android.view.WindowManager.LayoutParams window = (android.view.WindowManager.LayoutParams) above.getLayoutParams();
            boolean dialog = window.type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION
                    && (window.flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)) == 0;
            if (dialog && above.isShown()) return above;
        }
        return null;
    }

    /** Taps the first shown view or Compose node (or its nearest clickable parent) whose text contains text. */
    public static void tap(Activity activity, String text) {
        texts(activity);
        if (!tap(activity.getWindow().getDecorView(), text)) throw new AssertionError("nothing shows " + text + " in " + texts(activity));
        idle();
    }

    private static boolean tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            reachable(view);
            View v = view;
            while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            (v == null ? view : v).performClick();
            return true;
        }
        if (view instanceof RootForTest && act(view, text, SemanticsActions.INSTANCE.getOnClick())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Long-presses the first Compose node whose text contains text (or its nearest parent that takes a long press). */
    public static void longPress(Activity activity, String text) {
        texts(activity);
        for (View root : composeRoots(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (act(root, text, SemanticsActions.INSTANCE.getOnLongClick())) {
                idle();
                return;
            }
        }
        throw new AssertionError("nothing to long-press shows " + text);
    }

    /** Runs the action of the first node of this Compose root whose text contains text, or of its nearest parent that has it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean act(View composeRoot, String text, androidx.compose.ui.semantics.SemanticsPropertyKey key) {
        for (SemanticsNode node : nodes(composeRoot)) {
            if (!nodeText(node).contains(text)) continue;
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                if (n.getConfig().contains(key)) {
                    ((kotlin.jvm.functions.Function0) ((androidx.compose.ui.semantics.AccessibilityAction) n.getConfig().get(key)).getAction()).invoke();
                    return true;
                }
            }
        }
        return false;
    }

    private static List<View> composeRoots(View view, List<View> out) {
        if (view instanceof RootForTest) out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) composeRoots(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** What the stand-in answers to a GET of this path (its state, read as the app would). */
    public static String standIn(String path) {
        try (java.io.InputStream in = new java.net.URL(System.getProperty("symelix.mobileApiUrl") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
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
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The view drawn at its size, as the screen shows it. */
    public static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Types into the shown text field whose label (its box's hint) is this, as a user finds it. */
    public static void typeInto(String label, String text) {
        find(com.google.android.material.textfield.TextInputLayout.class, field -> label.equals(String.valueOf(field.getHint()))).getEditText().setText(text);
    }

    /** The tallest band across the drawn view, between its first and last drawn lines, with nothing drawn in it (pixels). */
    public static int widestBlankBand(View view) {
        Bitmap drawn = drawn(view);
        int widest = 0, blank = -1;
        for (int y = 0; y < drawn.getHeight(); y++) {
            boolean empty = true;
            for (int x = 0; x < drawn.getWidth() && empty; x++) empty = drawn.getPixel(x, y) == drawn.getPixel(0, 0);
            if (!empty) {
                if (blank > 0) widest = Math.max(widest, blank);
                blank = 0;
            } else if (blank >= 0) blank++;
        }
        return widest;
    }

    /** Lays the screen out at the display's size and draws it, as a frame does (Compose lays its nodes out as it draws). */
    private static void layout(Activity activity) {
        View view = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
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
