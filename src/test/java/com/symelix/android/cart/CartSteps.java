package com.symelix.android.cart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symelix.android.Await;
import com.symelix.android.activity.LinkDispatcherActivity;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

/** The steps the cart, checkout and payment tests share: the way in through the buy-now link, finding what the screen shows. */
final class CartSteps {

    private CartSteps() {
    }

    /** The buy-now link puts the product in a new cart and opens the cart page; returns the cart activity once the item shows. */
    static FragmentActivity cartWith(String sku, String name) {
        UserPreferences.Companion.getInstance().setCartId("0"); // no cart yet: the app keeps the last test's id in memory
        Activity link = started(Robolectric.buildActivity(LinkDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("symelix://app/buynowfromvtoapp?skuFromVTOApp=" + sku))));
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(link).getNextStartedActivity()) != null);
        FragmentActivity cart = (FragmentActivity) start(next[0]);
        Await.until(() -> shows(cart, name));
        return cart;
    }

    /** The activities a test started; closeAll ends them, as leaving the app ends its process. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    static <T extends Activity> T started(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    static void closeAll() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        started.clear();
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            return started(Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** MainActivity opened on the landing page the app's own routes name (landingPageType). */
    static FragmentActivity main(String landingPageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("landingPageType", landingPageType);
        return started(Robolectric.buildActivity(MainActivity.class, intent));
    }

    static String cartId() {
        return UserPreferences.Companion.getInstance().getCartId();
    }

    /** What the stand-in now holds for the path (GET), for the customer logged in. */
    static JsonObject standIn(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("symelix.mobileApiUrl") + path).openConnection();
        String token = UserPreferences.Companion.getInstance().getAuthToken();
        if (token != null) c.setRequestProperty("X-CL-Auth-Token", token); // as the customer's app asks
        try (Reader in = new InputStreamReader(c.getInputStream(), UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** A request to the stand-in (POST with form fields, as the customer logged in), as another device or an earlier session made it. */
    static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("symelix.mobileApiUrl") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String token = UserPreferences.Companion.getInstance().getAuthToken();
        if (token != null) c.setRequestProperty("X-CL-Auth-Token", token);
        c.getOutputStream().write(form.getBytes(UTF_8));
        try (Reader in = new InputStreamReader(c.getInputStream(), UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    static boolean shows(Activity a, String text) {
        return texts(a).stream().anyMatch(t -> t.contains(text));
    }

    static List<String> texts(Activity a) {
        int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        List<String> out = new ArrayList<>();
        for (View root : roots(a)) collect(root, out);
        return out;
    }

    /** The activity's window and the dialogs' windows above it. */
    static List<View> roots(Activity a) {
        List<View> out = new ArrayList<>();
        out.add(a.getWindow().getDecorView());
        if (a instanceof FragmentActivity) addDialogs(((FragmentActivity) a).getSupportFragmentManager().getFragments(), out);
        return out;
    }

    private static void addDialogs(List<Fragment> fragments, List<View> out) {
        for (Fragment f : fragments) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                out.add(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView());
            }
            if (f.isAdded()) addDialogs(f.getChildFragmentManager().getFragments(), out);
        }
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof RootForTest && v.isShown()) {
            for (SemanticsNode node : nodes(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode())) out.add(nodeText(node));
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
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

    /** Taps the Compose node that shows the text (or its nearest clickable parent). */
    static void tapNode(Activity a, String text) {
        for (View root : roots(a)) if (tapNode(root, text)) return;
        throw new AssertionError("no node shows " + text + " in " + texts(a));
    }

    private static boolean tapNode(View v, String text) {
        if (v instanceof RootForTest && v.isShown()) {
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

    /** The first shown view that matches, in the activity or a dialog above it. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(Activity a, Class<T> type, Predicate<T> match) {
        for (View root : roots(a)) {
            T found = find(root, type, match);
            if (found != null) return found;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, Predicate<T> match) {
        if (type.isInstance(v) && v.isShown() && match.test((T) v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, match);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View byId(Activity a, int id) {
        return find(a, View.class, v -> v.getId() == id);
    }

    static TextView text(Activity a, String text) {
        return find(a, TextView.class, v -> v.getText().toString().contains(text));
    }

    /** Clicks the view, or the nearest parent of it that takes clicks. */
    static void click(View v) {
        if (v == null) throw new AssertionError("nothing to click");
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static void save(Activity activity, String path) throws Exception {
        int w = activity.getResources().getDisplayMetrics().widthPixels, h = activity.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View view : roots(activity)) {
            if (view == activity.getWindow().getDecorView()) {
                view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, w, h);
            }
            view.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
