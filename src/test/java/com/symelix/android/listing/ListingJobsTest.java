package com.symelix.android.listing;

import android.content.Intent;
import apistandin.ApiStandIn;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.Await;
import com.symelix.android.shell.Screen;
import com.symelix.android.mvvm.home.view.bottomsheet.PincodeBottomSheet;
import com.symelix.android.mvvm.util.AppUtils;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestWatcher;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ListingJobsTest {

    @Rule
    public final TestWatcher failure = Screen.onFailure();

    @Test
    public void productListingGrid() {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?filters=101"));
        Await.until(() -> Screen.shows(activity, "Twisted Gold Band") && Screen.shows(activity, "22,900"));
        assertTrue("the rings' listing shows rings only", !Screen.shows(activity, "Heart Pendant"));
    }

    /** A design's page left with back leaves none of its loading shimmers running: the listing runs as many as before. */
    @Test
    public void designPageLeftWithBackStopsItsShimmer() {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?filters=101"));
        Await.until(() -> Screen.shows(activity, "Twisted Gold Band"));
        Screen.idle();
        int running = com.nineoldandroids.animation.ValueAnimator.getCurrentAnimationsCount();
        Screen.tap(activity, "Twisted Gold Band");
        Await.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment);
        Screen.idle();
        activity.onBackPressed();
        Await.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.listing.view.ListingFragment);
        Screen.idle();
        assertEquals(running, com.nineoldandroids.animation.ValueAnimator.getCurrentAnimationsCount());
    }

    /** A listing link that names no filters opens the listing page too. */
    @Test
    public void listingLinkWithoutFilters() {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?sort=price_asc"));
        Await.until(() -> Screen.shows(activity, "Twisted Gold Band"));
    }

    /** A listing link back from the try-on app, its options bundle holding the listing's own options: the listing gets those. */
    @Test
    public void listingLinkWithOptionsBundleKeepsItsOptions() {
        java.util.HashMap<String, String> options = new java.util.HashMap<>(Map.of("category", "rings"));
        android.os.Bundle back = new android.os.Bundle();
        back.putSerializable("options", options);
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?sort=price_asc").putExtra("options_bundle", back));
        assertEquals(options, Screen.showing(activity, com.symelix.android.mvvm.listing.view.ListingFragment.class).requireArguments().getSerializable("options"));
    }

    @Test
    public void searchWithNoResults() {
        MainActivity activity = Screen.open(new Intent().putExtra("landingPageType", "SearchPageFragment"));
        Await.until(() -> Screen.shows(activity, "Shop by Category"));
        EditText box = activity.findViewById(R.id.et_search);
        box.setText("gold");
        Screen.click(activity.findViewById(R.id.iv_menu_clear)); // the box's clear
        assertEquals("the clear empties the box", "", box.getText().toString());
        box.setText("zzqx");
        Await.until(() -> Screen.shows(activity, "No suggestions"));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> Screen.shows(activity, "No designs found"));
        // Shop by Category's Pendants opens its page, its row off the screen's left edge; the row opens the listing
        Screen.click(Screen.find(TextView.class, t -> "Pendants".contentEquals(t.getText()) && ((android.view.View) t.getParent()).findViewById(R.id.iv_icon) != null));
        android.view.View page = Screen.showing(activity, com.symelix.android.Fragments.SearchCategoryFragment.class).getView();
        assertTrue(com.symelix.android.landings.LandingJobsTest.left(activity, "Pendants") > 0); // off the screen's left edge
        Screen.click(Screen.text(page, "Pendants"));
        Await.until(() -> Screen.shows(activity, "Heart Pendant") && Screen.shows(activity, "Initial Letter Pendant"));
    }

    @Test
    public void searchWithSuggestionsAndResults() {
        MainActivity activity = Screen.open(new Intent().putExtra("landingPageType", "SearchPageFragment"));
        Await.until(() -> Screen.shows(activity, "Shop by Category"));
        EditText box = activity.findViewById(R.id.et_search);
        box.setText("band");
        Await.until(() -> Screen.shows(activity, "Twisted Gold Band"));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> Screen.shows(activity, "22,900"));
        assertTrue("the results hold the band alone", !Screen.shows(activity, "Heart Pendant"));
    }

    /** E1: a search with results, made with six searches already kept, drops the oldest and keeps each search once. */
    @Test
    public void searchHistoryKeepsTheLatestSixOnce() {
        AppPreferences.getInstance().setSearchHistory("ring,chain,stud,bangle,anklet,nosepin");
        MainActivity activity = Screen.open(new Intent().putExtra("landingPageType", "SearchPageFragment"));
        Await.until(() -> Screen.shows(activity, "nosepin"));
        EditText box = activity.findViewById(R.id.et_search);
        box.setText("band");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> Screen.shows(activity, "22,900"));
        activity.onBackPressed();
        Screen.click(activity.findViewById(R.id.iv_menu_clear)); // the box's clear shows the previous searches
        Await.until(() -> Screen.shows(activity, "nosepin"));
        List<String> texts = Screen.texts(activity);
        assertEquals("the oldest search gone, the new one last, each once", List.of("chain", "stud", "bangle", "anklet", "nosepin", "band"),
                texts.subList(texts.indexOf("Clear") + 1, texts.indexOf("Shop by Category")));
    }

    private static String wishlist() {
        return Screen.standIn("api/v1/wishlist?guest_wishlist_id=" + AppPreferences.getInstance().getWishlistId());
    }

    @Test
    public void wishlistToggleFromTile() {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?filters=102"));
        Await.until(() -> Screen.shows(activity, "Floral Stud Earrings"));
        assertTrue("no heart drawn filled yet", !drawsFilledHeart(activity));
        Screen.tap(activity, "Product Image"); // the first tile's heart
        // The stand-in stores the sku before the app has its answer; the heart's next tap removes only what the app holds.
        Await.until(() -> wishlist().contains("ER2001") && AppUtils.isInWishlist("ER2001"));
        Screen.idle();
        assertTrue("the tile's heart drawn filled, apart from an empty one", drawsFilledHeart(activity));
        Screen.idle(); // a second tap within 600 ms is ignored
        Screen.idle();
        Screen.tap(activity, "Product Image");
        Await.until(() -> !wishlist().contains("ER2001"));
    }

    /** Whether the screen shows the filled heart's colour (ic_filled_wishlist) anywhere. */
    public static boolean drawsFilledHeart(MainActivity activity) {
        android.graphics.Bitmap seen = Screen.drawn(activity.getWindow().getDecorView());
        for (int x = 0; x < seen.getWidth(); x += 2) for (int y = 0; y < seen.getHeight(); y += 2) if (seen.getPixel(x, y) == 0xFFD81B60) return true;
        return false;
    }

    /** A design whose sku is part of another wishlisted design's sku is not shown as wishlisted. */
    @Test
    public void tileHeartEmptyWhenOnlyALongerSkuIsWishlisted() {
        AppPreferences.getInstance().addWishlistSku("ER20011");
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?filters=102"));
        Await.until(() -> Screen.shows(activity, "Floral Stud Earrings"));
        Screen.idle();
        assertTrue("ER2001's heart drawn empty", !drawsFilledHeart(activity));
    }

    @Test
    public void similarItemsOnLongPress() {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?filters=101"));
        Await.until(() -> Screen.shows(activity, "Twisted Gold Band") && Screen.shows(activity, "Solitaire Promise Ring"));
        Screen.longPress(activity, "Solitaire Promise Ring");
        // The sheet lists the ring's category's other design beside the grid's: the symbol, then its selling price.
        Await.until(() -> Screen.shows(activity, "Similar Products")
                && Screen.texts(activity).stream().filter(t -> t.contains("Twisted Gold Band")).count() > 1);
        List<String> texts = Screen.texts(activity);
        assertTrue(texts.toString(), texts.indexOf("₹") >= 0 && texts.get(texts.indexOf("₹") + 1).equals("22,900"));
    }

    /** The second brand's search page, from the search icon of its landing. */
    private static EditText secondBrandSearchBox(MainActivity activity) {
        Await.until(() -> activity.findViewById(R.id.iv_search) != null && activity.findViewById(R.id.iv_search).isShown()
                && activity.findViewById(R.id.iv_search).getWidth() > 0); // a search icon to tap
        Screen.click(activity.findViewById(R.id.iv_search));
        Await.until(() -> activity.findViewById(R.id.et_search) != null && activity.findViewById(R.id.et_search).isShown());
        Await.until(() -> Screen.shows(activity, "Shop by Category")); // its sections first: a suggestions answer before them is dropped
        return activity.findViewById(R.id.et_search);
    }

    @Test
    public void secondBrandSearchWithNoResults() {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/shayalanding"));
        EditText box = secondBrandSearchBox(activity);
        box.setText("zzqx");
        Await.until(() -> Screen.shows(activity, "No suggestions")); // the suggestions' answer comes before the search's
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> Screen.shows(activity, "No designs found"));
    }

    @Test
    public void secondBrandSearch() {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/shayalanding"));
        EditText box = secondBrandSearchBox(activity);
        assertEquals("the box says what it takes", "Search designs", String.valueOf(box.getHint()));
        assertTrue(com.symelix.android.landings.LandingJobsTest.left(activity, "Shop by Category") > 0); // the sections off the screen's left edge
        box.setText("pendant");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until(() -> Screen.shows(activity, "Heart Pendant") && Screen.shows(activity, "Initial Letter Pendant"));
        assertTrue("the brand's results hold pendants alone", !Screen.shows(activity, "Twisted Gold Band"));
        assertTrue("the results cover the search page", secondBrandListing(activity).getRoot().getBackground() != null);
        assertTrue("the list price is struck", (Screen.awaitText(activity, "15,600").getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    /** AC6: the second brand's listing of rings, opened from its landing. */
    static MainActivity secondBrandRings() {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/shayalanding"));
        Await.until(() -> Screen.shows(activity, "Rings"));
        Screen.tap(activity, "Rings");
        Await.until(() -> Screen.shows(activity, "Twisted Gold Band") && Screen.shows(activity, "Solitaire Promise Ring"));
        return activity;
    }

    private static com.symelix.android.databinding.ShayaListingBinding8 secondBrandListing(MainActivity activity) {
        return androidx.databinding.DataBindingUtil.findBinding(Screen.showing(activity,
                com.symelix.android.mvvm.shaya.view.fragments.listing.ShayaListingFragment.class).getView().findViewById(R.id.filter_lyt));
    }

    /** AC6 (sort): the brand's listing sorted by price, dearest first. */
    @Test
    public void secondBrandSort() {
        MainActivity activity = secondBrandRings();
        Screen.tap(activity, "Sort");
        Await.until(() -> Screen.shows("Price: High to Low"));
        Screen.click(Screen.text("Price: High to Low"));
        Await.until(() -> {
            List<String> texts = Screen.texts(activity);
            return texts.indexOf("Solitaire Promise Ring") >= 0 && texts.indexOf("Solitaire Promise Ring") < texts.indexOf("Twisted Gold Band");
        });
    }

    /**
     * AC6 (product page): a tile of the brand's listing opens its product page with the product's name and price; CHECK at a served pincode shows the delivery,
     * a short one turns red; share starts a share of the design's address. The out-of-stock pendant's NOTIFY ME form refuses a bad e-mail under its box and sends a good one.
     */
    @Test
    public void secondBrandProductPage() throws IOException {
        MainActivity activity = secondBrandRings();
        Screen.tap(activity, "Solitaire Promise Ring");
        android.view.View page = Screen.showing(activity, com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment.class).getView();
        Await.until(() -> Screen.text(page, "Solitaire Promise Ring") != null && Screen.text(page, "58,900") != null);
        Screen.click(page.findViewById(R.id.shaya_pd_wishlist_add)); // a guest's heart on the page adds the design
        Await.until(() -> AppPreferences.getInstance().getWishlistId() != null && wishlist().contains("RG1002"));
        EditText pincode = page.findViewById(R.id.shaya_enter_pincode_et);
        assertEquals("the pincode box says what it takes", "Enter Pincode", String.valueOf(pincode.getHint()));
        pincode.setText("5600"); // too short: refused, its digits turn red
        Screen.click(page.findViewById(R.id.shaya_pincode_submit));
        assertTrue(android.graphics.Color.red(pincode.getCurrentTextColor()) > 2 * android.graphics.Color.green(pincode.getCurrentTextColor()));
        pincode.setText("110001");
        Screen.click(page.findViewById(R.id.shaya_pincode_submit));
        Await.until(() -> Screen.text(page, "Delivered by " + LocalDate.now().plusDays(4).format(DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH)) + " to New Delhi") != null);
        Screen.idle(); // laid out with the rows that came in
        TextView buyNow = Screen.text(page, "BUY NOW");
        int[] at = new int[2];
        buyNow.getLocationOnScreen(at);
        assertTrue("BUY NOW on screen", buyNow.getHeight() > 0 && at[1] + buyNow.getHeight() <= page.getRootView().getHeight() && at[0] > 0);
        Screen.text(page, "58,900").getLocationOnScreen(at); // the page's words clear of the screen's left edge
        assertTrue("the price at x " + at[0], at[0] > 0);
        Screen.click(page.findViewById(R.id.shaya_pd_share));
        Intent share = Screen.nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(String.valueOf(share.getExtras()), ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://www.shop.example/product/RG1002"));
        activity.onBackPressed(); // to the rings, then the landing
        activity.onBackPressed();
        Await.until(() -> Screen.shows(activity, "Pendants"));
        Screen.tap(activity, "Pendants");
        Await.until(() -> Screen.shows(activity, "Initial Letter Pendant"));
        Screen.tap(activity, "Initial Letter Pendant");
        Await.until(() -> Screen.shows(activity, "NOTIFY ME"));
        Screen.tap(activity, "NOTIFY ME");
        android.view.View form = Screen.showing(activity, com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.NotifyMeFragment.class).getView();
        Await.until(() -> Screen.text(form, "we will tell you when it is back") != null);
        Screen.text(form, "we will tell you when it is back").getLocationOnScreen(at); // the form's words clear of the left edge
        assertTrue("the subtitle at x " + at[0], at[0] > 0);
        assertTrue("the submit drawn as a button, the title not", form.findViewById(R.id.shaya_pd_notify_me_submit).getBackground() != null
                && form.findViewById(R.id.notify_me_title).getBackground() == null);
        Screen.typeInto("E-mail", "asha.rao@");
        Screen.typeInto("Mobile number", "9000021955");
        Screen.click(form.findViewById(R.id.shaya_pd_notify_me_submit));
        Screen.idle(); // the frame that lays the error out
        TextView error = Screen.text(form.findViewById(R.id.til_email), "Please enter a valid Email Id");
        int[] box = new int[2];
        form.findViewById(R.id.et_email).getLocationOnScreen(box);
        error.getLocationOnScreen(at);
        assertTrue("the error under the e-mail box", error.isShown() && at[1] >= box[1] + form.findViewById(R.id.et_email).getHeight());
        Screen.typeInto("E-mail", "asha.rao@example.in");
        Screen.click(form.findViewById(R.id.shaya_pd_notify_me_submit));
        ApiStandIn api = ApiStandIn.shared();
        Await.until(() -> apistandin.ProductPage.notified(api).contains("PD3002 asha.rao@example.in 9000021955"));
        Await.until(() -> Screen.shows(activity, "We will let you know when Initial Letter Pendant is back in stock"));
        Screen.text("Continue shopping").getLocationOnScreen(at);
        assertTrue("Continue shopping at x " + at[0] + ", a button", at[0] > 0 && Screen.text("Continue shopping").getBackground() != null);
        Screen.click(Screen.text("Continue shopping"));
        Await.until(() -> Screen.shows(activity, "NOTIFY ME") && Screen.text(Screen.showing(activity,
                com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment.class).getView(), "Initial Letter Pendant") != null);
        Screen.tap(activity, "NOTIFY ME"); // again: the form keeps what was sent; the success page's back returns to the page too
        Await.until(() -> Screen.shows(activity, "asha.rao@example.in") && Screen.shows(activity, "9000021955"));
        Screen.click(Screen.view(R.id.shaya_pd_notify_me_submit));
        Await.until(() -> Screen.shows(activity, "back in stock") && Screen.view(R.id.iv_back_top) != null);
        Screen.click(Screen.view(R.id.iv_back_top));
        Await.until(() -> Screen.shows(activity, "NOTIFY ME") && !Screen.shows(activity, "back in stock"));
    }

    /** AC6 (filter): an option picked on the brand's filter page and applied; the listing shows the filtered items. */
    @Test
    public void secondBrandFilter() {
        MainActivity activity = secondBrandRings();
        Screen.tap(activity, "Filter");
        Await.until(() -> Screen.shows(activity, "Apply") && Screen.shows(activity, "Earrings"));
        Screen.tap(activity, "Earrings");
        Await.until(() -> Screen.shows(activity, "(4 Items)"));
        Screen.tap(activity, "Apply");
        // Rings come first; the earrings follow below them, in the grid's next row.
        Await.until(() -> {
            androidx.recyclerview.widget.RecyclerView list = secondBrandListing(activity).productList;
            if (list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screen.shows(activity, "Pearl Drop Earrings");
        });
    }

    /** AC6 (its landing and listing): the second brand's landing lists its categories; one opens the brand's listing of it. */
    @Test
    public void secondBrandLandingOpensCategoryListing() {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/shayalanding"));
        Await.until(() -> Screen.shows(activity, "Rings") && Screen.shows(activity, "Pendants")); // the categories side by side
        Screen.tap(activity, "Earrings");
        Await.until(() -> Screen.shows(activity, "Floral Stud Earrings") && Screen.shows(activity, "Pearl Drop Earrings"));
        assertTrue("the brand's earrings alone", !Screen.shows(activity, "Heart Pendant"));
        assertTrue("titled by its category", "Earrings".equals(activity.getToolbarTitle()) && !Screen.texts(activity).contains("102"));
        assertTrue("no cart count shows while the cart is empty", !Screen.texts(activity).contains("0"));
    }

    /** AC6 (its landing): the brand's banner, below its categories, shows its picture. */
    @Test
    public void secondBrandLandingBannerShowsItsPicture() {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/shayalanding"));
        Await.until(() -> {
            androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recycler_view);
            if (list != null && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            com.symelix.android.mvvm.util.view.CustomViewPager banner = Screen.find(com.symelix.android.mvvm.util.view.CustomViewPager.class, p -> p.getChildCount() > 0);
            return banner != null && ((android.widget.ImageView) banner.getChildAt(0)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
        });
    }

    /** AC6 (product page): the page's one section of shop-by blocks shows under the product. */
    @Test
    public void secondBrandProductPageShopBy() {
        MainActivity activity = secondBrandRings();
        Screen.tap(activity, "Solitaire Promise Ring");
        android.view.View page = Screen.showing(activity, com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment.class).getView();
        Await.until(() -> Screen.text(page.findViewById(R.id.shaya_pd_shop_by_rv), "Rings") != null);
    }

    /** I2 on the second brand: a guest's heart on a tile of the brand's listing; the brand creates the guest's wishlist and adds the design to it. */
    @Test
    public void secondBrandAddToWishlistAsGuest() {
        MainActivity activity = secondBrandRings();
        com.symelix.android.databinding.ShayaListingItemBinding tile =
                androidx.databinding.DataBindingUtil.findBinding(Screen.awaitText(activity, "Twisted Gold Band"));
        Screen.click(tile.wishlistIcon);
        Await.until(() -> AppPreferences.getInstance().getWishlistId() != null && wishlist().contains("RG1001"));
    }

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
        for (int frame = 0; frame < 60; frame++) org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17)); // the page slides in, frame by frame
        androidx.compose.ui.geometry.Rect apply = Screen.node(activity.getWindow().getDecorView(), "APPLY FILTERS").getBoundsInWindow();
        android.graphics.Bitmap seen = Screen.drawn(activity.getWindow().getDecorView());
        boolean ground = false; // its white word on a button's colour
        for (int x = (int) apply.getLeft(); x < apply.getRight(); x++) for (int y = (int) apply.getTop(); y < apply.getBottom(); y++) ground |= seen.getPixel(x, y) != android.graphics.Color.WHITE;
        assertTrue("APPLY FILTERS readable", ground);
        Await.until(() -> Screen.shows(activity, "Category") && Screen.shows(activity, "pendants"));
        com.symelix.android.mvvm.listing.viewmodel.ListingViewModel listing = com.symelix.android.mvvm.listing.view.ListingFragment.Companion.viewModelOf(
                (com.symelix.android.mvvm.listing.view.ListingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container));
        Screen.tap(activity, "pendants");
        // The page ticks a value once the listing's answer marks it picked, and APPLY takes the ticked values.
        Await.until(() -> listing.getSubfilters().stream().anyMatch(value -> value.getKey() == 103 && value.getSelected()));
        // The listing's pager drops a load asked for while one runs (the next page of the sorted rings): apply once it is done.
        Screen.idle();
        Await.until(() -> !listing.getState().isLoading());
        Screen.tap(activity, "APPLY FILTERS");
        Screen.idle();
        Await.until(() -> Screen.shows(activity, "Heart Pendant") && !Screen.shows(activity, "Floral Stud Earrings"));
        assertEquals(List.of("101", "103"), lastListing().get("filter[]"));
        // back on the filters sheet of this listing a link opened closes the sheet; the listing stays
        Screen.tap(activity, "Filter");
        Await.until(() -> Screen.shows(activity, "APPLY FILTERS"));
        activity.onBackPressed();
        Await.until(() -> !Screen.shows(activity, "APPLY FILTERS"));
        assertTrue(!activity.isFinishing() && Screen.shows(activity, "Heart Pendant"));
    }

    /** The whole listing on screen: the grid's end asks for the next page, past the last design none comes, and the listing stops loading. */
    @Test
    public void listingPastItsLastPageStopsLoading() {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?filters=101"));
        Await.until(() -> Screen.shows(activity, "Twisted Gold Band"));
        com.symelix.android.mvvm.listing.viewmodel.ListingViewModel listing = com.symelix.android.mvvm.listing.view.ListingFragment.Companion.viewModelOf(
                (com.symelix.android.mvvm.listing.view.ListingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container));
        Screen.idle();
        Await.until(() -> !listing.getState().isLoading());
    }

    /** A search's listing at a picked store (no filter ids, one location id) asks the search with its text: the store's pendant alone. */
    @Test
    public void searchListingAtAStoreKeepsItsSearch() throws InterruptedException {
        Screen.open(Screen.dispatched("symelix://open/lp?filters=101"));
        com.symelix.android.mvvm.base.webService.WebServiceCallbacks quiet = new com.symelix.android.mvvm.base.webService.WebServiceCallbacks() {
            public boolean isConnected() { return true; }
            public void showProgress() { }
            public void hideProgress() { }
            public void onSessionExpired() { }
            public <T> String parseErrorResponse(retrofit2.Response<T> response, String defaultMessage) { return defaultMessage; }
            public void showError(String message) { }
            public void retryWithAction(kotlin.jvm.functions.Function0<kotlin.Unit> retryAction) { }
        };
        List<?> answers = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, done) -> kotlinx.coroutines.flow.FlowKt.toList(
                new com.symelix.android.mvvm.listing.ListingRepository(quiet).fetchFilteredListing(new java.util.HashMap<>(), new java.util.ArrayList<>(),
                        new java.util.ArrayList<>(List.of(2)), "pendant", () -> kotlin.Unit.INSTANCE, false), new java.util.ArrayList<>(), done));
        com.symelix.android.mvvm.listing.model.ListingDataModel found = (com.symelix.android.mvvm.listing.model.ListingDataModel)
                ((com.symelix.android.mvvm.base.webService.Resource.Success<?>) answers.get(answers.size() - 1)).getData();
        assertEquals(Integer.valueOf(1), found.getCount());
    }

    private static Map<String, List<String>> lastListing() {
        try {
            return ApiStandIn.shared().lastListing;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void editListingPincodeShowsDeliveryDate() {
        AppPreferences.getInstance().setPincode("");
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/edit_listing_pin"));
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet") != null
                && activity.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet").getView() != null);
        PincodeBottomSheet sheet = (PincodeBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet");
        sheet.binding.executePendingBindings();
        sheet.binding.editText.setText("400001");
        sheet.binding.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The toolbar shows the pincode and the listing loads again.
        Await.until(() -> Screen.shows(activity, "400001") && Screen.shows(activity, "Twisted Gold Band"));
        Screen.tap(activity, "Check Delivery Date");
        String date = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH));
        Await.until(() -> Screen.shows(activity, date));
    }

    /** F4: the listing of a store's designs, from the store locator's card (the app opens it on the store pick-up tab). */
    private static MainActivity storeListing() {
        AppPreferences.init(org.robolectric.RuntimeEnvironment.getApplication());
        AppPreferences.getExistingInstance().savePincode("400001");
        MainActivity activity = Screen.main("StoreLocatorFragment");
        com.symelix.android.databinding.VisitOurStorePageBinding card =
                androidx.databinding.DataBindingUtil.findBinding(Screen.awaitText(activity, "Symelix Colaba"));
        Screen.click(card.actionButton);
        Await.until(() -> Screen.shows(activity, "Designs at Symelix Colaba") && Screen.shows(activity, "Twisted Gold Band"));
        assertEquals(List.of("store_pick_up"), lastListing().get("top_bar_code"));
        return activity;
    }

    /** F4: the store listing's Select Stores link opens the stores near the pincode. */
    private static MainActivity selectStoresFromStoreListing() {
        MainActivity activity = storeListing();
        Screen.tap(activity, "Select Stores");
        Await.until(() -> Screen.shows(activity, "Available Near 400001") && Screen.shows(activity, "1 store near 400001"));
        return activity;
    }

    @Test
    public void selectStoresFilterOnListing() {
        MainActivity activity = selectStoresFromStoreListing();
        Map<String, List<String>> before = lastListing();
        Screen.tap(activity, "4 Colaba Causeway"); // the store's card
        Screen.tap(activity, "Show Designs");
        Await.until(() -> lastListing() != before && Screen.shows(activity, "Twisted Gold Band") && !Screen.shows(activity, "Available Near"));
        assertEquals(List.of("2"), lastListing().get("location_id[]"));
        // The store holds the designs in stock: the last one shown is the pendant in stock, not the one out of stock.
        Await.until(() -> Screen.shows(activity, "Heart Pendant"));
        assertTrue(!Screen.shows(activity, "Initial Letter Pendant"));
    }

    /** F4's error path: a pincode with no store near it; the stores' page closes back to the listing. */
    @Test
    public void selectStoresNearPincodeWithNoStore() {
        MainActivity activity = selectStoresFromStoreListing();
        changePincode(activity, "110001");
        Await.until(() -> !Screen.shows(activity, "Available Near") && Screen.shows(activity, "Twisted Gold Band") && Screen.shows(activity, "110001"));
    }

    /** F4: a tile's See Stores (the band's, the first tile) opens the stores near the pincode that hold the design. */
    @Test
    public void checkStoreAvailabilityFromTile() {
        MainActivity activity = storeListing();
        Screen.tap(activity, "SEE STORES"); // the button shows its name in capitals
        Await.until(() -> Screen.shows(activity, "Stores Near 400001") && Screen.shows(activity, "Symelix Colaba") && Screen.shows(activity, "4 Colaba Causeway"));
    }

    /** The page's Change Pincode link: the pincode sheet, given this pincode. */
    private static void changePincode(MainActivity activity, String pincode) {
        Screen.tap(activity, "Change Pincode");
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet") != null
                && activity.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet").getView() != null);
        PincodeBottomSheet sheet = (PincodeBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet");
        sheet.binding.executePendingBindings();
        sheet.binding.editText.setText(pincode);
        sheet.binding.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** F4's error path: the pincode changed on the stores' page to one where no store holds the design; the page closes back to the listing. */
    @Test
    public void checkStoreAvailabilityWithNoStoreNear() {
        MainActivity activity = storeListing();
        Screen.tap(activity, "SEE STORES");
        Await.until(() -> Screen.shows(activity, "Stores Near 400001") && Screen.shows(activity, "Symelix Colaba"));
        changePincode(activity, "110001");
        Await.until(() -> !Screen.shows(activity, "Stores Near") && Screen.shows(activity, "Twisted Gold Band") && Screen.shows(activity, "110001"));
    }

    /** F4 on a device with no dialer app (a Wi-Fi-only tablet): the phone on a store's card leaves the stores' page up. */
    @Test
    public void storeCallWithNoDialer() {
        MainActivity activity = storeListing();
        Screen.tap(activity, "SEE STORES");
        Await.until(() -> Screen.shows(activity, "Stores Near 400001") && Screen.shows(activity, "4 Colaba Causeway"));
        org.robolectric.Shadows.shadowOf(activity.getApplication()).checkActivities(true); // no app takes a dial
        List<androidx.compose.ui.semantics.SemanticsNode> icons = wordlessIcons(activity.getWindow().getDecorView(), new java.util.ArrayList<>());
        icons.get(icons.size() - 1).getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke(); // the card's last: WhatsApp, then the phone
        Screen.idle();
        assertTrue("the stores' page stays", Screen.shows(activity, "Stores Near 400001"));
    }

    /** The tappable icons of 36dp or more that carry no words, under a view or a Compose node, in the order they are laid out. */
    private static List<androidx.compose.ui.semantics.SemanticsNode> wordlessIcons(Object at, List<androidx.compose.ui.semantics.SemanticsNode> out) {
        if (at instanceof androidx.compose.ui.node.RootForTest) wordlessIcons(((androidx.compose.ui.node.RootForTest) at).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (at instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) at).getChildCount(); i++) wordlessIcons(((android.view.ViewGroup) at).getChildAt(i), out);
        if (at instanceof androidx.compose.ui.semantics.SemanticsNode) {
            androidx.compose.ui.semantics.SemanticsConfiguration config = ((androidx.compose.ui.semantics.SemanticsNode) at).getConfig();
            androidx.compose.ui.semantics.SemanticsPropertyKey<List<String>> words = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription();
            if (config.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()) && config.contains(words) && config.get(words).equals(List.of(""))
                    && ((androidx.compose.ui.semantics.SemanticsNode) at).getBoundsInWindow().getWidth() >= 72) out.add((androidx.compose.ui.semantics.SemanticsNode) at);
            for (androidx.compose.ui.semantics.SemanticsNode child : ((androidx.compose.ui.semantics.SemanticsNode) at).getChildren()) wordlessIcons(child, out);
        }
        return out;
    }

}
