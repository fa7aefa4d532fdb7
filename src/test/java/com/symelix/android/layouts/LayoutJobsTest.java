package com.symelix.android.layouts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.symelix.android.Await;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginLandingFragment;
import com.symelix.android.shell.Screen;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens the jobs reach, opened as the app opens them (MainActivity's landingPageType), lay out and show what they hold. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class LayoutJobsTest {

    @Rule
    public final org.junit.rules.TestWatcher screen = com.symelix.android.shell.Screen.onFailure();

    /** The password page reads top to bottom: current, new and confirmed password, then the update button. */
    @Test
    public void passwordPageInReadingOrder() throws Exception {
        Activity a = open(new Intent().putExtra("landingPageType", "UpdateUserDataFragment").putExtra("type", "Password"));
        int[] order = {R.id.current_pwd_edit_Text, R.id.new_pwd_edit_Text, R.id.confirm_new_pwd_edit_Text, R.id.update_password_btn};
        for (int i = 1; i < order.length; i++) {
            View above = a.findViewById(order[i - 1]), below = a.findViewById(order[i]);
            assertTrue(a.getResources().getResourceEntryName(order[i]) + " not below the one before",
                    above.isShown() && below.isShown() && top(below) >= top(above) + above.getHeight());
        }
    }

    /**
     * The start on a phone of 360 x 740 dp, followed by touch: the home, each bottom tab's page, the search page, the side menu
     * and the login it opens. On each, every control shown is drawn with a size, within the screen (or its list), where a finger's touch lands on it.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void phoneWalkFromTheStart() {
        MainActivity home = Screen.launch();
        Await.until(() -> home.findViewById(R.id.recyclerView) != null && Screen.settled(home.findViewById(R.id.recyclerView)));
        controlsReachable(home);
        for (int tab : new int[] {R.id.text_tab_tah_home, R.id.text_tab_notification, R.id.text_tab_more}) {
            Screen.click(home.findViewById(tab));
            controlsReachable(Screen.start(Screen.nextStarted(home)));
        }
        Await.until(() -> Screen.shows("Do you like shopping with us?")); // the rating dialog the home asks, which the user puts off
        Screen.click(Screen.text("Cancel"));
        Screen.click(home.findViewById(R.id.action_search));
        controlsReachable(home, Screen.showing(home, com.symelix.android.mvvm.shaya.view.fragments.SearchFragment.class).requireView());
        home.onBackPressed();
        Screen.openDrawer(home);
        controlsReachable(home, home.findViewById(R.id.navigation_drawer)); // the home under the drawer is out of reach, as meant
        Screen.click(Screen.text("Tap to login / sign up"));
        Await.until(() -> {
            Screen.texts(home); // the frames of the drawer sliding shut
            return home.findViewById(R.id.navigation_drawer).getVisibility() != View.VISIBLE
                    && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginLandingFragment;
        });
        controlsReachable(home, home.getSupportFragmentManager().findFragmentById(R.id.container).requireView()); // the home under it out of reach
    }

    /** Fails on a shown control (a view that takes a tap) of the activity's window that is 0 px, off the screen, or under another that takes the touch. */
    private static void controlsReachable(Activity a) {
        controlsReachable(a, a.getWindow().getDecorView());
    }

    private static void controlsReachable(Activity a, View part) {
        Screen.idle(); // the frames that draw what the page loaded, as a finger waits for them
        Screen.texts(a);
        controlsReachable(a.getWindow().getDecorView(), part, false);
    }

    private static void controlsReachable(View root, View v, boolean inList) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = v.toString();
        if (v.isClickable() && !blank(v)) {
            assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
            boolean onScreen = at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight();
            assertTrue(name + " is off the screen at " + at[0] + "," + at[1] + " in " + root.getWidth() + "x" + root.getHeight(), inList || onScreen);
            View touched = onScreen ? touched(root, x, y) : v;
            for (View t = touched; t != v; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
                assertTrue(name + " is under " + touched + ", which takes the touch", t != null);
            }
        }
        if (!(v instanceof ViewGroup)) return;
        boolean list = inList || v instanceof android.widget.ScrollView || v instanceof androidx.core.widget.NestedScrollView
                || v instanceof android.widget.HorizontalScrollView || v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof androidx.viewpager.widget.ViewPager;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) controlsReachable(root, ((ViewGroup) v).getChildAt(i), list);
    }

    /** A text control the code left with no word on this screen and nothing else to draw (the home's product grid leaves its try-at-home heading so). */
    private static boolean blank(View v) {
        if (!(v instanceof android.widget.TextView) || v.getBackground() != null) return false;
        for (android.graphics.drawable.Drawable d : ((android.widget.TextView) v).getCompoundDrawables()) if (d != null) return false;
        return ((android.widget.TextView) v).length() == 0;
    }

    /** The view that takes a touch at this point of the window, as a ViewGroup hands it on: its topmost child there that takes it, or itself. */
    private static View touched(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View child = touched(((ViewGroup) v).getChildAt(i), x, y);
                if (child != null) return child;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static <T extends Activity> T open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        @SuppressWarnings("unchecked")
        T a = (T) Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    private static int top(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return xy[1];
    }
}
