package com.symelix.android.cart;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import com.symelix.android.Fragments.CartFragment;
import android.widget.TextView;
import com.symelix.android.LoggedIn;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.LinkDispatcherActivity;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import com.symelix.android.Await;
import com.symelix.android.Fragments.EmptyCartFragment;
import com.symelix.android.R;
import org.junit.Rule;
import org.junit.rules.TestWatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.symelix.android.shell.Screen.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class CartJobsTest {

    @Rule
    public final TestWatcher failure = onFailure();

    /** The buy-now link puts the product in a new cart and opens the cart page; returns the cart activity once the item shows. */
    static FragmentActivity cartWith(String sku, String name) {
        UserPreferences.Companion.getInstance().setCartId("0"); // no cart yet: the app keeps the last test's id in memory
        Activity link = Robolectric.buildActivity(LinkDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("symelix://app/buynowfromvtoapp?skuFromVTOApp=" + sku))).setup().get();
        FragmentActivity cart = (FragmentActivity) start(nextStarted(link));
        Await.until(() -> shows(name));
        return cart;
    }

    static String cartId() {
        return UserPreferences.Companion.getInstance().getCartId();
    }

    /** What the stand-in now holds for the path (GET), for the customer logged in. */
    static JsonObject standIn(String path) throws Exception {
        return answer(open(path));
    }

    /** A request to the stand-in (POST with form fields, as the customer logged in), as another device or an earlier session made it. */
    static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = open(path);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(UTF_8));
        return answer(c);
    }

    private static HttpURLConnection open(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("symelix.mobileApiUrl") + path).openConnection();
        String token = UserPreferences.Companion.getInstance().getAuthToken();
        if (token != null) c.setRequestProperty("X-CL-Auth-Token", token); // as the customer's app asks
        return c;
    }

    private static JsonObject answer(HttpURLConnection c) throws Exception {
        try (Reader in = new InputStreamReader(c.getInputStream(), UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** A web shop buy-now link, which the server converts to the app's link, puts the product in a new cart and opens the cart page. */
    @Test
    public void buyNowWebLinkOpensCart() {
        UserPreferences.Companion.getInstance().setCartId("0");
        Activity link = Robolectric.buildActivity(LinkDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/buynowfromvtoapp?skuFromVTOApp=RG1002"))).setup().get();
        start(nextStarted(link));
        Await.until(() -> shows("Solitaire Promise Ring") && shows("58,900"));
    }

    @Test
    public void viewCartFromBuyNowLink() throws Exception {
        // a link for a design the catalogue does not hold: refused in words, no cart opened
        UserPreferences.Companion.getInstance().setCartId("0");
        Activity unknown = Robolectric.buildActivity(LinkDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("symelix://app/buynowfromvtoapp?skuFromVTOApp=RG9999"))).setup().get();
        Await.until(() -> "No such product".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(unknown).peekNextStartedActivity());
        unknown.onBackPressed(); // the back key, once, leaves the link's page
        idle();
        assertTrue(unknown.isFinishing());
        FragmentActivity cart = cartWith("RG1002", "Solitaire Promise Ring");
        assertTrue(shows("Shopping Cart") && shows("58,900"));
        int[] at = new int[2]; // the row's words stand off the screen's left edge
        text("Solitaire Promise Ring").getLocationInWindow(at);
        assertTrue(at[0] > 0);
        // At its one price the row strikes no price through.
        assertNull(find(TextView.class, t -> (t.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0 && t.getText().length() > 0));
        JsonObject held = standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info");
        assertEquals("RG1002", held.getAsJsonArray("cart_item").get(0).getAsJsonObject().get("sku").getAsString());
        post("api/v1/cart/" + cartId() + "/item", "sku=PD3001&qty=3"); // the same cart, 4 units on 2 lines
        cart.onBackPressed(); // the back key, once: the linked cart closes (nothing of the app under it)
        idle();
        assertTrue(cart.isFinishing());
        // a design tried at home from its linked page; back leaves for the home, whose toolbar cart icon offers both carts with their counts
        AppUtils.saveStringPref(RuntimeEnvironment.getApplication(), "pincode", "560001");
        FragmentActivity linked = com.symelix.android.shell.Screen.open(dispatched("symelix://open/pd?sku=RG1001"));
        awaitText(linked, "Twisted Gold Band");
        click(linked.findViewById(R.id.try_at_home));
        TahCartFragment tried = showing(linked, TahCartFragment.class);
        Await.until(() -> tried.getView() != null && text(tried.getView(), "Twisted Gold Band") != null);
        linked.onBackPressed();
        FragmentActivity page = com.symelix.android.shell.Screen.open(nextStarted(linked));
        Await.until(() -> page.findViewById(R.id.menu_item_dual_cart) != null);
        View offer = page.findViewById(R.id.lyt_toolbar_overlay);
        click(view(com.google.android.material.R.id.touch_outside)); // a finger's first tap beside the home's cart popup closes it
        click(page.findViewById(R.id.menu_item_dual_cart));
        assertTrue(offer.isShown() && shows(page, "Checkout Cart") && shows(page, "Try at Home Cart"));
        assertEquals("4", ((TextView) page.findViewById(R.id.cart_item_count)).getText() + "");
        assertEquals("1", ((TextView) page.findViewById(R.id.tah_cart_item_count)).getText() + "");
        assertEquals("5", ((TextView) page.findViewById(R.id.tv_combined_cart_count)).getText() + "");
        Rect badgeAt = new Rect(), cartAt = new Rect(); // the count is drawn over the cart icon
        assertTrue(page.findViewById(R.id.tv_combined_cart_count).getGlobalVisibleRect(badgeAt)
                && page.findViewById(R.id.menu_item_dual_cart).getGlobalVisibleRect(cartAt) && Rect.intersects(badgeAt, cartAt));
        // back closes the offer and leaves the home; so does a tap beside the carts
        page.onBackPressed();
        idle();
        assertTrue(!offer.isShown() && !page.isFinishing() && shows(page, "Shop by Category"));
        click(page.findViewById(R.id.menu_item_dual_cart));
        click(offer);
        assertTrue(!offer.isShown());
        // each cart opens with its designs, and the offer closes
        click(page.findViewById(R.id.menu_item_dual_cart));
        tap(page, "Checkout Cart");
        Activity again = start(nextStarted(page));
        Await.until(() -> shows(again, "Solitaire Promise Ring") && shows(again, "Heart Pendant") && shows(again, "Qty: 3"));
        assertTrue(!offer.isShown());
        again.onBackPressed(); // the cart page counts the same units as the home
        idle();
        assertTrue(again.isFinishing());
        click(page.findViewById(R.id.menu_item_dual_cart));
        assertEquals("4", ((TextView) page.findViewById(R.id.cart_item_count)).getText() + "");
        assertEquals("5", ((TextView) page.findViewById(R.id.tv_combined_cart_count)).getText() + "");
        tap(page, "Try at Home Cart");
        TahCartFragment tah = showing(page, TahCartFragment.class);
        Await.until(() -> tah.getView() != null && text(tah.getView(), "Twisted Gold Band") != null);
        assertTrue(!offer.isShown());
    }

    /** Taps the picker row at the index (the dialog's list, once laid out). */
    private static void pick(int listId, int index) {
        Await.until(() -> view(listId) != null && ((RecyclerView) view(listId)).getChildCount() > index);
        click(((RecyclerView) view(listId)).getChildAt(index).findViewById(R.id.radioButton));
    }

    @Test
    public void changeQuantityAndSizeOfCartItem() throws Exception {
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        click(text("Qty: 1"));
        pick(R.id.qty_recycler_view, 1);
        Await.until(() -> shows("Qty: 2") && shows("45,800"));
        click(text("Size: 10"));
        pick(R.id.radiobuttonrecycleview, 1);
        Await.until(() -> shows("Size: 12"));
        JsonObject item = standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").getAsJsonArray("cart_item").get(0).getAsJsonObject();
        assertEquals(2, item.get("qty").getAsInt());
        assertEquals("12", item.get("size").getAsString());
    }

    @Test
    public void removeItemLeavesEmptyCart() throws Exception {
        com.symelix.android.mvvm.loginFeature.model.apimodel.ResultLoginData customer = LoggedIn.customer("9000021203");
        LoggedIn.wishlistKept(customer, "ER2001"); // the design in the wishlist since the login
        FragmentActivity cart = cartWith("ER2001", "Floral Stud Earrings");
        click(text("Floral Stud Earrings"));
        Await.until(() -> view(R.id.confirm_remove_btn) != null);
        assertTrue(shows("Remove this item from your cart?")); // the dialog asks what it confirms
        click(view(R.id.confirm_move_to_wishlist)); // its move says the wishlist holds it; cancelled
        Await.until(() -> shows("This item is already in your wishlist."));
        click(view(R.id.cancel_button));
        click(text("Floral Stud Earrings"));
        Await.until(() -> view(R.id.confirm_move_to_wishlist) != null);
        click(view(R.id.confirm_remove_btn));
        Await.until(() -> cart.getSupportFragmentManager().findFragmentByTag("EmptyCartPage") instanceof EmptyCartFragment && shows("Your cart is empty"));
        assertTrue(text("Continue shopping").getTotalPaddingLeft() > 0); // its word off the screen's left edge
        assertEquals(0, standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").getAsJsonArray("cart_item").size());
    }

    @Test
    public void backFromCheckoutOfTryOnCart() throws Exception {
        LoggedIn.customer("9000021204");
        post("api/v3/user/add_user_addresses", "firstname=Asha&lastname=Rao&street=12+MG+Road&city=Bengaluru&region=Karnataka&region_id=KA"
                + "&postcode=560001&telephone=9000021204&country_code=IN&address_preference=home&type=shipping");
        UserPreferences.Companion.getInstance().setCartId(post("api/v1/cart/", "").get("cart_id").getAsString()); // a cart held already
        Activity link = Robolectric.buildActivity(LinkDispatcherActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("symelix://app/buynowfromvtoapp?skuFromVTOApp=RG1001&backPressAction=VTOApp"))).setup().get();
        FragmentActivity cart = (FragmentActivity) start(nextStarted(link));
        Await.until(() -> shows("Twisted Gold Band"));
        click(view(R.id.cart_proceed_btn));
        Await.until(() -> cart.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.cart.address.view.AddressPageFragment);
        cart.onBackPressed(); // the back key, once: the address page closes, not the cart for the try-on app
        idle();
        assertNull(shadowOf(cart).peekNextStartedActivity());
        assertTrue(cart.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CartFragment && !cart.isFinishing());
    }

    @Test
    public void applyCouponLowersTotal() throws Exception {
        LoggedIn.customer("9000021202"); // a customer's page lists the coupons beside the field
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        click(view(R.id.cart_coupons_tv));
        Await.until(() -> shows("Save ₹ 2,290") && find(EditText.class, e -> true) != null);
        int[] field = new int[2], coupons = new int[2]; // the coupons' heading follows the code field, no blank lines between
        view(R.id.et_code).getLocationInWindow(field);
        text("Coupons for this cart").getLocationInWindow(coupons);
        assertTrue(coupons[1] - field[1] - view(R.id.et_code).getHeight() < text("Coupons for this cart").getHeight());
        assertTrue(view(R.id.tv_apply).getLeft() > 0); // Apply off the screen's left edge
        find(EditText.class, e -> "Enter coupon code".equals(String.valueOf(e.getHint()))).setText("WELCOME10"); // the field tells what it takes
        click(view(R.id.tv_apply));
        Await.until(() -> shows("20,610"));
        assertEquals("WELCOME10", standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").get("applied_coupon").getAsString());
    }

    @Test
    public void unknownCouponIsRefused() throws Exception {
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        click(view(R.id.cart_coupons_tv));
        Await.until(() -> find(EditText.class, e -> true) != null);
        find(EditText.class, e -> true).setText("NOSUCH1");
        click(view(R.id.tv_apply));
        Await.until(() -> "Invalid coupon code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").has("applied_coupon"));
    }

    /** The offer link, as a push or a mail opens it: the activity the dispatcher asks for. */
    private static Intent offerLink() {
        Activity link = Robolectric.buildActivity(LinkDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("symelix://app/offer"))).setup().get();
        return nextStarted(link);
    }

    @Test
    public void myOffersFromOfferLink() throws Exception {
        LoggedIn.customer("9000021201");
        FragmentActivity main = (FragmentActivity) start(offerLink());
        Await.until(() -> shows("WELCOME10") && shows("10% off your first order") && shows("FLAT2000"));
        TextView copy = text("Copy code"), above = text("On orders above ₹ 10,000"); // the coupon's lines, off the edge, no blank band in them
        assertTrue(copy.getLeft() > 0 && copy.getTop() - above.getBottom() < copy.getHeight());
        click(find(TextView.class, t -> t.getId() == R.id.tv_save));
        assertEquals("Offer code copied", ShadowToast.getTextOfLatestToast());
        assertEquals("WELCOME10", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void guestOfferLinkAsksToLogIn() throws Exception {
        UserPreferences.Companion.getInstance().setAuthToken(null);
        AppUtils.setAuthState(RuntimeEnvironment.getApplication(), null);
        assertEquals("iLoginSignUpTabsFragment", offerLink().getStringExtra("landingPageType"));
    }

    /** The cart's gift page, opened from the cart's "Add Gift Wrap". */
    private static FragmentActivity giftPage() {
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        click(view(R.id.cart_gift_wrap_tv));
        Await.until(() -> view(R.id.til_message) != null && view(R.id.submit_button) != null);
        return cart;
    }

    private static EditText inside(int layoutId) {
        return find(EditText.class, e -> e.getParent() != null && e.getParent().getParent() instanceof View
                && (((View) e.getParent()).getId() == layoutId || ((View) e.getParent().getParent()).getId() == layoutId));
    }

    @Test
    public void giftWrapWithMessage() throws Exception {
        FragmentActivity cart = giftPage();
        Await.until(() -> shows("Recipient's e-mail (optional)")); // the cart's gifting info is bound, labels and hints at once
        assertEquals("the date box says what it takes", "Select the occasion date (optional)", // as read out: the box draws its own hint, its layout none
                String.valueOf(inside(R.id.name_layout).createAccessibilityNodeInfo().getHintText()));
        inside(R.id.til_message).setText("Happy birthday, Asha!");
        Await.until(() -> shows("234") && shows("Characters left") && shows("Birthday")); // the characters left, under the message's box that says so
        com.symelix.android.landings.LandingJobsTest.settle();
        assertEquals(view(R.id.til_message).getBottom(), text("234").getTop());
        assertTrue(text("234").getLeft() > 0 && text("Birthday").getPaddingLeft() > 0); // the count off the screen's edge, an idea's word off its chip's
        click(view(R.id.submit_button));
        Await.until(() -> cart.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CartFragment);
        JsonObject gift = standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").getAsJsonObject("gifting_info");
        assertEquals("Happy birthday, Asha!", gift.getAsJsonObject("giftBox_details").get("message").getAsString());
    }

}
