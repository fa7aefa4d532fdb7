package com.symelix.android.listing;

import apistandin.ApiStandIn;
import com.symelix.android.Await;
import com.symelix.android.shell.Screen;
import com.symelix.android.activity.MainActivity;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestWatcher;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/**
 * The listing's sort sheet and filter page, in a process of their own: it passed alone, but after the other listing
 * tests in one process (the similar-items sheet) the sort sheet did not open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ListingSheetJobsTest {

    @Rule
    public final TestWatcher failure = Screen.onFailure();

    /** Whether the first text shows above the second on the screen. */
    private static boolean above(MainActivity activity, String first, String second) {
        String shown = Screen.texts(activity).toString();
        return shown.contains(first) && shown.indexOf(first) < shown.indexOf(second);
    }

    @Test
    public void sortAndFilterListing() {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?filters=101"));
        Await.until(() -> above(activity, "Twisted Gold Band", "Solitaire Promise Ring"));
        Screen.tap(activity, "Sort");
        Await.until(() -> Screen.shows(activity, "Price: High to Low"));
        Screen.tap(activity, "Price: High to Low");
        Await.until(() -> above(activity, "Solitaire Promise Ring", "Twisted Gold Band"));
        Screen.tap(activity, "Filter");
        Await.until(() -> Screen.shows(activity, "APPLY FILTERS") && Screen.shows(activity, "CLEAR ALL"));
        Await.until(() -> Screen.shows(activity, "Category") && Screen.shows(activity, "pendants"));
        Screen.tap(activity, "pendants");
        Await.until(() -> String.valueOf(lastListing().get("filter[]")).contains("103"));
        Screen.idle();
        Screen.tap(activity, "APPLY FILTERS");
        Screen.idle();
        Await.until(() -> Screen.shows(activity, "Heart Pendant") && !Screen.shows(activity, "Floral Stud Earrings"));
        assertEquals(List.of("101", "103"), lastListing().get("filter[]"));
    }

    private static Map<String, List<String>> lastListing() {
        try {
            return ApiStandIn.shared().lastListing;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
