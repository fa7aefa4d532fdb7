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
}
