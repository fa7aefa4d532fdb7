package com.symelix.android.wishlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import apistandin.ApiStandIn;
import apistandin.Listings;
import com.symelix.android.R;
import com.symelix.android.models.MyWishlistModel.DropAHintModel;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.shadows.ShadowToast;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.Await;
import com.symelix.android.shell.Screen;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestWatcher;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The fixed 360x780dp xhdpi screen gives the size and position checks one layout to measure
 * against.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class WishlistJobsTest {

    @Rule
    public final TestWatcher failure = Screen.onFailure();

    @Test
    public void viewWishlistAndMoveToCart() {
        AppPreferences.getInstance().setWishlistCount(2); // the badge's count, as the two hearts that put them there leave it
        // Posted under the same guest id before wishlistPage adds ER2001, so the page lists two
        // rows.
        Screen.standInPost("api/v1/wishlist/products", "guest_wishlist_id=wl-view-1&sku=PD3002"); // kept too: a design out of stock
        MainActivity activity = wishlistPage("wl-view-1", "ER2001", "Floral Stud Earrings");
        // "Continue shopping" belongs to the empty state, so it must be absent while rows exist.
        assertTrue("the empty page's button is not under the list", !Screen.shows(activity, "Continue shopping"));
        // findBinding also works from a child view, because it walks up to the row's binding root.
        // The row holding "Move to Cart" is therefore reached from that text.
        com.symelix.android.databinding.WishlistItemBinding row = androidx.databinding.DataBindingUtil.findBinding(Screen.text("Move to Cart"));
        assertTrue("the row's remove and share on screen", row.removeIcon.isShown() && row.removeIcon.getWidth() > 0 && row.shareIcon.getWidth() > 0);
        // The picture loads after the row shows, so its height is compared only once a drawable is
        // set.
        Await.until(() -> row.wishlistIcon.getDrawable() != null);
        assertTrue("the row's picture shows", row.wishlistIcon.getHeight() > row.priceText.getHeight());
        com.symelix.android.landings.LandingJobsTest.settle();
        // Each text must start right of x = 0 on screen, meaning it is not clipped at the left
        // edge.
        for (String words : new String[] {"16,400", "Floral Stud Earrings", "Move to Cart"}) {
            int[] at = new int[2];
            Screen.text(words).getLocationOnScreen(at);
            assertTrue(words + " off the screen's left edge", at[0] > 0);
        }
        // The item's price is the row's move-to-cart tap (the binding's click on it); out of stock, the row says so and its tap moves nothing.
        Screen.tap(activity, "9,900");
        // The tapped row is the out-of-stock one: it must show "Out of Stock" and leave no loading
        // text behind.
        assertTrue("the design out of stock says so, and no Loading... stays", Screen.shows(activity, "Out of Stock") && !Screen.shows("Loading..."));
        Screen.tap(activity, "16,400");
        Await.until(() -> !"0".equals(AppPreferences.getInstance().getCartId())
                && Screen.standIn("api/v1/cart/" + AppPreferences.getInstance().getCartId()).contains("ER2001"));
        // The earlier tap on the out-of-stock design must have put nothing in the cart.
        assertTrue(!Screen.standIn("api/v1/cart/" + AppPreferences.getInstance().getCartId()).contains("PD3002"));
        // Moved, it leaves the wishlist; the design out of stock stays.
        Await.until(() -> !wishlist().contains("ER2001") && !Screen.shows(activity, "Floral Stud Earrings") && Screen.shows(activity, "Initial Letter Pendant") && !Screen.shows("Loading..."));
        assertEquals("the badge's count (the home shows it after back): one design less", 1, AppPreferences.getInstance().getWishlistCount());
        // The row's cross takes the last design out.
        Screen.click(((com.symelix.android.databinding.WishlistItemBinding) androidx.databinding.DataBindingUtil.findBinding(Screen.text("Initial Letter Pendant"))).removeIcon);
        // With the last row removed, the empty state's "Continue shopping" must appear.
        Await.until(() -> !wishlist().contains("PD3002") && Screen.shows(activity, "Continue shopping"));
        assertEquals("none left, the badge's count is none", 0, AppPreferences.getInstance().getWishlistCount());
        activity.onBackPressed(); // the back key, once, leaves the wishlist
        Screen.idle();
        // The wishlist was the activity's landing page, so one back press finishes the whole
        // activity.
        assertTrue(activity.isFinishing());
    }

    /** I1 for a ring: the size sheet's OK on screen, the size picked in the cart, the wishlist without it, the cart page showing it. */
    @Test
    public void moveRingToCartInTheSizePicked() {
        MainActivity activity = wishlistPage("wl-ring-1", "RG1002", "Solitaire Promise Ring");
        // Tapping the ring's price opens the size sheet instead of moving the ring at once.
        Screen.tap(activity, "58,900");
        // The height check waits until the OK button is laid out, not just present.
        Await.until(() -> Screen.view(R.id.btn_ok) != null && Screen.view(R.id.btn_ok).getHeight() > 0);
        TextView ok = (TextView) Screen.view(R.id.btn_ok);
        int[] at = new int[2];
        ok.getLocationOnScreen(at);
        // The button's bottom edge must lie within the root view's height, so OK is not pushed off
        // screen.
        assertTrue("the size sheet's OK shows its word on screen", "OK".contentEquals(ok.getText()) && at[1] + ok.getHeight() <= ok.getRootView().getHeight());
        ((NumberPicker) Screen.view(R.id.sizeNumberpicker)).setValue(1); // 13
        Screen.click(ok);
        // The cart entry must carry the picked size as the string "13".
        Await.until(() -> Screen.standIn("api/v1/cart/" + AppPreferences.getInstance().getCartId()).contains("\"size\":\"13\""));
        Await.until(() -> !wishlist().contains("RG1002"));
        // The move starts the cart page. That started intent is launched here to check the ring
        // and its size there.
        Activity cart = Screen.start(Screen.nextStarted(activity));
        Await.until(() -> Screen.shows(cart, "Solitaire Promise Ring") && Screen.shows(cart, "Size: 13"));
    }

    /** I1: a design shared, then its page opened from the row and left by back: the share sheet stays closed. */
    @Test
    public void shareSheetOpensOnceAfterTheProductPage() {
        MainActivity activity = wishlistPage("wl-share-1", "ER2001", "Floral Stud Earrings");
        com.symelix.android.databinding.WishlistItemBinding row = androidx.databinding.DataBindingUtil.findBinding(Screen.text("Move to Cart"));
        Screen.click(row.shareIcon);
        // Taking the chooser intent here empties the queue of started activities, so the null at
        // the end means nothing new was started.
        assertEquals(Intent.ACTION_CHOOSER, Screen.nextStarted(activity).getAction());
        // Tapping the row's picture opens the product detail page over the wishlist.
        Screen.click(row.wishlistIcon);
        Screen.showing(activity, com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment.class);
        Screen.idle();
        activity.onBackPressed();
        // Back must return to the wishlist with the row intact.
        Await.until(() -> Screen.shows(activity, "Floral Stud Earrings") && Screen.shows(activity, "Move to Cart"));
        Screen.idle();
        assertEquals("no share sheet again", null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /** The wishlist page of a guest whose wishlist (the id, kept as an earlier visit left it) holds the sku, its row shown. */
    private static MainActivity wishlistPage(String wishlistId, String sku, String name) {
        Screen.standInPost("api/v1/wishlist/products", "guest_wishlist_id=" + wishlistId + "&sku=" + sku);
        // The stored id makes the app load this guest's wishlist.
        AppPreferences.getInstance().setWishlistId(wishlistId);
        // The landingPageType extra makes MainActivity open on the wishlist fragment.
        MainActivity activity = Screen.open(new Intent().putExtra("landingPageType", "WishlistFragment"));
        Await.until(() -> Screen.shows(activity, name) && Screen.shows(activity, "Move to Cart"));
        return activity;
    }

    /** The hint route as the app's intent opens it: the item's hint form under "DropAHint". */
    private static MainActivity hintPage(String sku) {
        DropAHintModel model = new DropAHintModel();
        model.sku = sku;
        model.item_id = "1";
        // The form carries the title and subtitle that the hint page shows.
        model.form = new HashMap<>(Map.of("title", "Drop a hint", "subtitle", "Tell someone you love this design"));
        Bundle hint = new Bundle();
        // The model and its sku travel in one bundle under "DropAHint", the key the hint landing
        // reads.
        hint.putParcelable("DropAHintModel", model);
        hint.putString("DropAHintSKU", sku);
        MainActivity activity = Screen.open(new Intent().putExtra("landingPageType", "dropAHint").putExtra("DropAHint", hint));
        // Shown only once the form's subtitle has rendered.
        Await.until(() -> Screen.shows(activity, "Tell someone you love this design"));
        ((EditText) activity.findViewById(R.id.drop_a_hint_wishlist_sender_name)).setText("Meera");
        ((EditText) activity.findViewById(R.id.drop_a_hint_wishlist_sender_email)).setText("meera@example.com");
        ((EditText) activity.findViewById(R.id.drop_a_hint_wishlist_receiver_name)).setText("Arjun");
        ((EditText) activity.findViewById(R.id.drop_a_hint_wishlist_message)).setText("For our anniversary");
        // Every field is filled except the receiver's e-mail, which each test sets or breaks
        // itself.
        return activity;
    }

    @Test
    public void dropAHintFromWishlistItem() throws Exception {
        MainActivity activity = hintPage("RG1001");
        ((EditText) activity.findViewById(R.id.drop_a_hint_wishlist_receiver_email)).setText("arjun@example.com");
        Screen.click(activity.findViewById(R.id.drop_a_hint_wishlist_send_button));
        // String.valueOf turns a missing toast (null) into "null", so the wait keeps polling
        // instead of throwing.
        Await.until(() -> "Hint sent to Arjun".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Map<String, String> sent = Listings.hintsSent(ApiStandIn.shared()).get(0);
        assertEquals("arjun@example.com", sent.get("receiver_email"));
        assertEquals("RG1001", sent.get("sku"));
    }

    @Test
    public void dropAHintWithInvalidEmail() throws Exception {
        MainActivity activity = hintPage("ER2001");
        EditText email = activity.findViewById(R.id.drop_a_hint_wishlist_receiver_email);
        EditText name = activity.findViewById(R.id.drop_a_hint_wishlist_receiver_name);
        // "arjun@" has no domain, so it is not a valid address.
        email.setText("arjun@");
        name.setText("");
        Screen.click(activity.findViewById(R.id.drop_a_hint_wishlist_send_button));
        Screen.idle();
        assertEquals("the bad e-mail is cleared for another try", "", email.getText().toString());
        assertTrue("the empty name asks for it in red", "Their name".equals(String.valueOf(name.getHint())) && name.getCurrentHintTextColor() == android.graphics.Color.RED);
        // Both the name and the e-mail are wrong, yet the toast names the name, so the name is
        // reported first.
        assertEquals("the first wrong field is named", "Please enter a valid name", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(Listings.hintsSent(ApiStandIn.shared()).stream().noneMatch(h -> "ER2001".equals(h.get("sku"))));
    }

    @Test
    public void dropAHintWithABlankName() throws Exception {
        MainActivity activity = hintPage("PD3001");
        EditText sender = activity.findViewById(R.id.drop_a_hint_wishlist_sender_name);
        sender.setText("   "); // spaces only: no name
        ((EditText) activity.findViewById(R.id.drop_a_hint_wishlist_receiver_email)).setText("arjun@example.com");
        Screen.click(activity.findViewById(R.id.drop_a_hint_wishlist_send_button));
        Screen.idle();
        // A name of only spaces counts as empty.
        assertEquals("Please enter a valid name", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(android.graphics.Color.RED, sender.getCurrentHintTextColor());
        assertTrue(Listings.hintsSent(ApiStandIn.shared()).stream().noneMatch(h -> "PD3001".equals(h.get("sku"))));
    }

    private static String wishlist() {
        return Screen.standIn("api/v1/wishlist?guest_wishlist_id=" + AppPreferences.getInstance().getWishlistId());
    }

    /** The toolbar's wishlist badge as shown: its number, or "" while it is hidden. */
    private static String wishlistBadge(MainActivity activity) {
        TextView badge = activity.findViewById(R.id.tv_wishlist_count);
        // Gives "" when the view is absent as well as when it is hidden.
        return badge != null && badge.isShown() ? badge.getText().toString() : "";
    }

    /** The listing's own wishlist badge as shown: the number after its heart ("Message"). */
    private static String listingBadge(MainActivity activity) {
        java.util.List<String> texts = Screen.texts(activity);
        // If "Message" is not on screen, indexOf returns -1 and the first text on screen is
        // returned instead.
        return texts.get(texts.indexOf("Message") + 1);
    }

    @Test
    public void addAndRemoveWishlistItemOnProductPage() throws Exception {
        com.symelix.android.mvvm.loginFeature.model.apimodel.ResultLoginData customer = com.symelix.android.LoggedIn.customer("9000087201");
        String held = "api/v1/wishlist?customerid=" + customer.getAuthToken();
        com.symelix.android.LoggedIn.wishlistKept(customer, "RG1001", "PD3001"); // the two designs, kept as the login keeps them
        // The deep link opens a listing filtered by 103, the listing that holds Heart Pendant.
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?filters=103"));
        // The listing's badge counts the two designs kept at login.
        Await.until(() -> Screen.shows(activity, "Heart Pendant") && "2".equals(listingBadge(activity)));
        Screen.idle();
        // The design held since the login: its tile's heart filled, and its tap removes it.
        assertTrue("the held design's heart drawn filled", com.symelix.android.listing.ListingJobsTest.drawsFilledHeart(activity));
        // The tile's heart is the view named "Product Image". Tapping it toggles the first tile's
        // design, taking PD3001 out: 2 becomes 1.
        Screen.tap(activity, "Product Image"); // Heart Pendant's, the first tile's
        Await.until(() -> !Screen.standIn(held).contains("PD3001") && "1".equals(listingBadge(activity)));
        assertTrue("its heart drawn empty", !com.symelix.android.listing.ListingJobsTest.drawsFilledHeart(activity));
        Screen.tap(activity, "Heart Pendant");
        Await.until(() -> Screen.shows(activity, "5% off") && activity.findViewById(R.id.icon_wishlist_add) != null
                && activity.findViewById(R.id.icon_wishlist_add).isShown());
        assertTrue("the heart shows", ((android.widget.ImageView) activity.findViewById(R.id.icon_wishlist_add)).getDrawable() != null);
        // The product page's toolbar badge must agree with the listing after that removal.
        assertEquals("the toolbar's wishlist badge counts the customer's designs", "1", wishlistBadge(activity));
        Screen.click(activity.findViewById(R.id.icon_wishlist_add));
        // Adding the design swaps the empty heart for the filled one and raises the badge from 1
        // to 2.
        Await.until(() -> Screen.standIn(held).contains("PD3001") && activity.findViewById(R.id.icon_wishlist_remove).isShown());
        assertTrue("the filled heart shows", ((android.widget.ImageView) activity.findViewById(R.id.icon_wishlist_remove)).getDrawable() != null);
        assertEquals("one design more", "2", wishlistBadge(activity));
        // Opened again from the listing, the page shows the design wishlisted.
        activity.onBackPressed();
        // The remove heart disappears once the product page is gone.
        Await.until(() -> activity.findViewById(R.id.icon_wishlist_remove) == null && Screen.shows(activity, "Heart Pendant"));
        Screen.idle();
        assertTrue("the toolbar leaves the page's title", !activity.getToolbarTitle().contains("Heart Pendant"));
        Screen.tap(activity, "Heart Pendant");
        // Reopened, the page must start with the filled heart for PD3001.
        Await.until(() -> Screen.shows(activity, "5% off") && activity.findViewById(R.id.icon_wishlist_remove) != null
                && activity.findViewById(R.id.icon_wishlist_remove).isShown());
        Screen.click(activity.findViewById(R.id.icon_wishlist_remove));
        Await.until(() -> !Screen.standIn(held).contains("PD3001") && activity.findViewById(R.id.icon_wishlist_add).isShown());
        assertEquals("one design less", "1", wishlistBadge(activity));
        // The listing's own heart (the Compose tile's), then back: the home's badge counts it too.
        activity.onBackPressed();
        // Back on the listing, with the product page's heart gone.
        Await.until(() -> activity.findViewById(R.id.icon_wishlist_add) == null && Screen.shows(activity, "Heart Pendant"));
        Screen.tap(activity, "Product Image");
        // The tile's heart adds PD3001 again, so the listing's badge returns to 2.
        Await.until(() -> Screen.standIn(held).contains("PD3001") && "2".equals(listingBadge(activity)));
        activity.onBackPressed();
        // Back from the listing starts the home page, which is launched here to read its badge.
        MainActivity home = (MainActivity) Screen.start(Screen.nextStarted(activity));
        Await.until(() -> home.findViewById(R.id.tv_wishlist_count) != null && home.findViewById(R.id.tv_wishlist_count).isShown());
        assertEquals("the home's badge: one design more", "2", wishlistBadge(home));
    }

    /** The product page's heart, with only a longer sku (ER20011) wishlisted: ER2001's is drawn empty. */
    @Test
    public void productPageHeartEmptyWhenOnlyALongerSkuIsWishlisted() {
        // "ER20011" contains "ER2001", so matching by substring would wrongly fill ER2001's heart.
        AppPreferences.getInstance().addWishlistSku("ER20011");
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?filters=102"));
        Await.until(() -> Screen.shows(activity, "Floral Stud Earrings"));
        Screen.tap(activity, "Floral Stud Earrings");
        Await.until(() -> activity.findViewById(R.id.icon_wishlist_add) != null
                && (activity.findViewById(R.id.icon_wishlist_add).isShown() || activity.findViewById(R.id.icon_wishlist_remove).isShown()));
        assertTrue("the empty heart shows", activity.findViewById(R.id.icon_wishlist_add).isShown());
    }

    /** I1, the size sheet open and the phone turned: the sheet, whose choice went with the old page, closes, neither blank nor dead. */
    @Test
    public void sizeSheetClosesWhenThePhoneTurns() {
        Screen.standInPost("api/v1/wishlist/products", "guest_wishlist_id=wl-ring-2&sku=RG1002");
        AppPreferences.getInstance().setWishlistId("wl-ring-2");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("landingPageType", "WishlistFragment");
        org.robolectric.android.controller.ActivityController<MainActivity> page = org.robolectric.Robolectric.buildActivity(MainActivity.class, intent).setup();
        Await.until(() -> Screen.shows(page.get(), "Solitaire Promise Ring") && Screen.shows(page.get(), "Move to Cart"));
        Screen.tap(page.get(), "58,900");
        Await.until(() -> Screen.view(R.id.btn_ok) != null);
        Bundle saved = new Bundle();
        // The lifecycle steps follow the order Android uses when destroying for a rotation: pause,
        // stop, save state, destroy.
        page.pause().stop().saveInstanceState(saved).destroy();
        // A new activity is built from the saved state, standing in for the one recreated after
        // the phone turns.
        MainActivity turned = org.robolectric.Robolectric.buildActivity(MainActivity.class, intent).create(saved).start().restoreInstanceState(saved).postCreate(saved).resume().visible().get();
        Screen.idle();
        // The size sheet's fragment, under the tag spelled as the app uses it, must not come back.
        assertEquals(null, turned.getSupportFragmentManager().findFragmentByTag("wishlsitSizeSelector"));
    }
}
