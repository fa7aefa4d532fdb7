package com.symelix.android.layouts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.maps.SupportMapFragment;
import com.symelix.android.Await;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens the jobs reach, opened as the app opens them (MainActivity's landingPageType), lay out and show what they hold. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class LayoutJobsTest {

    @Rule
    public final org.junit.rules.TestWatcher screen = com.symelix.android.shell.Screen.onFailure();

    /** The first page after the splash: its pages and the sign-up button, which has a word, one below the other. */
    @Test
    public void onboardingShowsPagesAboveSignUp() throws Exception {
        Activity a = open(new Intent().putExtra("landingPageType", "UserOnBoardingFragment"));
        TextView signUp = a.findViewById(R.id.btn_signup);
        View pages = a.findViewById(R.id.reviews_pager);
        assertEquals("Sign up", signUp.getText().toString());
        assertTrue(signUp.isShown() && pages.isShown());
        assertTrue("sign-up button drawn over the pages", top(signUp) >= top(pages) + pages.getHeight());
        // The carousel turns its pages on a real-time timer: any of the stand-in's page titles.
        Await.until(() -> texts(a).stream().anyMatch(Arrays.asList("Jewellery for every day", "Try it at home", "Easy returns")::contains));
    }

    /** The try-at-home form opens (its fields are the EditTexts and the city box its code casts them to) and takes input. */
    @Test
    public void tryAtHomeFormOpens() throws Exception {
        Activity a = open(new Intent().putExtra("landingPageType", "TryAtHomeFragment"));
        AutoCompleteTextView city = a.findViewById(R.id.try_at_home_city);
        EditText pincode = a.findViewById(R.id.try_at_home_pincode);
        assertTrue(city.isShown() && pincode.isShown());
        pincode.setText("560041");
        assertEquals("560041", pincode.getText().toString());
    }

    /** The store map page holds the map fragment its code looks up in the activity. */
    @Test
    public void storeMapHoldsTheMap() throws Exception {
        MainActivity a = open(new Intent().putExtra("landingPageType", "StoreMapFragment"));
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.google_store_map) instanceof SupportMapFragment);
    }

    /** The zoomed product picture comes from the stand-in's /images/ path as a picture. */
    @Test
    public void zoomedProductImageLoads() throws Exception {
        String url = System.getProperty("symelix.mobileApiUrl") + "images/cat-rings.jpg";
        MainActivity a = open(new Intent().putExtra("landingPageType", "ProductImageZoomFragment")
                .putExtra("images", new ArrayList<>(Arrays.asList(url))).putExtra("name", "Ring"));
        Await.until(() -> {
            ImageView image = a.findViewById(R.id.pinchImage);
            return image != null && image.getDrawable() instanceof BitmapDrawable;
        });
    }

    /** The profile page's tabs, set in the font it reads from the assets. */
    @Test
    public void updateProfileShowsItsTabs() throws Exception {
        Activity a = open(new Intent().putExtra("landingPageType", "UpdateUserDataFragment").putExtra("type", "Profile"));
        assertTrue(texts(a).containsAll(Arrays.asList("Profile", "Password")));
    }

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

    /** The home feed's list, whose code sets no layout manager, lays out its sections. */
    @Test
    public void homeFeedListsItsSections() throws Exception {
        Activity a = open(new Intent().putExtra("landingPageType", "HomePageFragment"));
        RecyclerView feed = a.findViewById(R.id.recyclerView);
        Await.until(() -> feed.getChildCount() > 0);
        assertTrue(feed.getLayoutManager() != null && feed.getChildAt(0).getHeight() > 0);
    }

    /** The rewards landing, on the route that hands it the intent's extras (as its other ways in hand it a source page), lays out its rows. */
    @Test
    public void rewardzLandingOpens() throws Exception {
        MainActivity a = open(new Intent().putExtra("landingPageType", "rewardzLandingPage"));
        Await.until(() -> a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.rewardzLanding.view.RewardzLandingFragment
                && texts(a).stream().anyMatch(t -> !t.isEmpty()));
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

    private static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
