package com.symelix.android.gifting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.symelix.android.Await;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.common.models.Actionable;
import com.symelix.android.mvvm.common.models.Brand;
import com.symelix.android.mvvm.common.models.LandingPageType;
import com.symelix.android.mvvm.home.utils.HomeActionNavigator;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The ways in and looking at the screen, for the gifting, try-at-home and store jobs' tests. */
public final class Screens {

    private Screens() {
    }

    /** MainActivity opened with a landing type, as the app's own intents and deep links open it. */
    public static MainActivity land(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (type != null) intent.putExtra("landingPageType", type);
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

    /**
     * A try-at-home cart holding these designs for a visit at this pincode, as the product page's
     * try-at-home button leaves it: the stand-in keeps the cart, the app keeps its session id.
     */
    public static String tahCart(String pincode, String... skus) throws Exception {
        String session = null;
        for (String sku : skus) {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("symelix.mobileApiUrl") + "api/v4/tah/cart").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(("sku=" + sku + "&pincode=" + pincode + (session == null ? "" : "&session_id=" + session)).getBytes());
            try (java.io.Reader in = new java.io.InputStreamReader(c.getInputStream())) {
                session = com.google.gson.JsonParser.parseReader(in).getAsJsonObject().get("session_id").getAsString();
            }
        }
        com.symelix.android.mvvm.util.helpers.AppPreferences.init(RuntimeEnvironment.getApplication());
        com.symelix.android.mvvm.util.helpers.AppPreferences.getExistingInstance().setTahCartId(session);
        return session;
    }

    /** The fragment of this type that is showing, searching the child fragments too; waits for it. */
    public static <T extends Fragment> T showing(FragmentActivity activity, Class<T> type) {
        Await.until(() -> find(activity.getSupportFragmentManager().getFragments(), type) != null);
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The shown text view whose text contains this, or null. */
    public static TextView text(View root, String part) {
        if (root instanceof TextView && root.isShown() && String.valueOf(((TextView) root).getText()).contains(part)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on this view: the nearest view from it up that takes clicks, as a finger on it would reach. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Waits until a text containing this shows on the activity's window. */
    public static TextView awaitText(Activity activity, String part) {
        Await.until(() -> text(activity.getWindow().getDecorView(), part) != null);
        return text(activity.getWindow().getDecorView(), part);
    }

    /** The Compose node under this view that shows this text, or null. */
    public static androidx.compose.ui.semantics.SemanticsNode node(View root, String part) {
        if (root instanceof androidx.compose.ui.node.RootForTest && root.isShown()) {
            java.util.ArrayDeque<androidx.compose.ui.semantics.SemanticsNode> todo = new java.util.ArrayDeque<>();
            todo.add(((androidx.compose.ui.node.RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode());
            while (!todo.isEmpty()) {
                androidx.compose.ui.semantics.SemanticsNode n = todo.poll();
                todo.addAll(n.getChildren());
                if (n.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())
                        && n.getConfig().get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText()).toString().contains(part)) return n;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                androidx.compose.ui.semantics.SemanticsNode found = node(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the Compose node that shows this text, then taps it (or its nearest clickable parent). */
    public static void tapNode(Activity activity, String part) {
        Await.until(() -> node(activity.getWindow().getDecorView(), part) != null);
        for (androidx.compose.ui.semantics.SemanticsNode n = node(activity.getWindow().getDecorView(), part); n != null; n = n.getParent()) {
            if (n.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
                n.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + part);
    }

    /** Draws the window to target/NAME.png (to look at once a screen). */
    public static void save(Activity activity, String name) {
        View view = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
