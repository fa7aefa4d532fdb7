package com.symelix.android.listing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.symelix.android.R;
import com.symelix.android.activity.LinkDispatcherActivity;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.Await;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ListingJobsTest {

    /** The app's page that a deep link opens through the dispatcher. */
    public static Intent dispatched(String link) {
        Activity dispatcher = Robolectric.buildActivity(LinkDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Screens.idle();
        Intent next = shadowOf(dispatcher).getNextStartedActivity();
        assertTrue("the link opens the app's page", next != null);
        return next;
    }

    @Test
    public void productListingGrid() {
        MainActivity activity = Screens.main(dispatched("symelix://open/lp?filters=101"));
        Await.until(() -> Screens.shows(activity, "Twisted Gold Band") && Screens.shows(activity, "22,900"));
        assertTrue("the rings' listing shows rings only", !Screens.shows(activity, "Heart Pendant"));
    }

    @Test
    public void searchWithNoResults() {
        MainActivity activity = Screens.main(new Intent().putExtra("landingPageType", "SearchPageFragment"));
        Await.until(() -> Screens.shows(activity, "Shop by Category"));
        EditText box = activity.findViewById(R.id.et_search);
        box.setText("zzqx");
        Await.until(() -> Screens.shows(activity, "No suggestions"));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> Screens.shows(activity, "No designs found"));
    }

    @Test
    public void searchWithSuggestionsAndResults() {
        MainActivity activity = Screens.main(new Intent().putExtra("landingPageType", "SearchPageFragment"));
        Await.until(() -> Screens.shows(activity, "Shop by Category"));
        EditText box = activity.findViewById(R.id.et_search);
        box.setText("band");
        Await.until(() -> Screens.shows(activity, "Twisted Gold Band"));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> Screens.shows(activity, "22,900"));
        assertTrue("the results hold the band alone", !Screens.shows(activity, "Heart Pendant"));
    }

    private static String wishlist() {
        return Screens.standIn("api/v1/wishlist?guest_wishlist_id=" + AppPreferences.getInstance().getWishlistId());
    }

    @Test
    public void wishlistToggleFromTile() {
        MainActivity activity = Screens.main(dispatched("symelix://open/lp?filters=102"));
        Await.until(() -> Screens.shows(activity, "Floral Stud Earrings"));
        Screens.tap(activity, "Product Image"); // the first tile's heart
        Await.until(() -> wishlist().contains("ER2001"));
        Screens.idle(); // a second tap within 600 ms is ignored
        Screens.idle();
        Screens.tap(activity, "Product Image");
        Await.until(() -> !wishlist().contains("ER2001"));
    }

    @Test
    public void similarItemsOnLongPress() {
        MainActivity activity = Screens.main(dispatched("symelix://open/lp?filters=101"));
        Await.until(() -> Screens.shows(activity, "Twisted Gold Band") && Screens.shows(activity, "Solitaire Promise Ring"));
        Screens.longPress(activity, "Twisted Gold Band");
        // The sheet lists the ring's category's other design beside the grid's.
        Await.until(() -> Screens.shows(activity, "Similar Products")
                && Screens.texts(activity).stream().filter(t -> t.contains("Solitaire Promise Ring")).count() > 1);
    }

    /** The second brand's search page, from the search icon of its landing. */
    private static EditText secondBrandSearchBox(MainActivity activity) {
        Await.until(() -> activity.findViewById(R.id.iv_search) != null && activity.findViewById(R.id.iv_search).isShown());
        activity.findViewById(R.id.iv_search).performClick();
        Await.until(() -> activity.findViewById(R.id.et_search) != null && activity.findViewById(R.id.et_search).isShown());
        return activity.findViewById(R.id.et_search);
    }

    @Test
    public void secondBrandSearchWithNoResults() {
        MainActivity activity = Screens.main(dispatched("symelix://open/shayalanding"));
        EditText box = secondBrandSearchBox(activity);
        box.setText("zzqx");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> Screens.shows(activity, "No designs found"));
    }

    @Test
    public void secondBrandSearch() {
        MainActivity activity = Screens.main(dispatched("symelix://open/shayalanding"));
        EditText box = secondBrandSearchBox(activity);
        box.setText("pendant");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> Screens.shows(activity, "Heart Pendant") && Screens.shows(activity, "Initial Letter Pendant"));
        assertTrue("the brand's results hold pendants alone", !Screens.shows(activity, "Twisted Gold Band"));
    }
}
