package com.symelix.android.cart;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import com.symelix.android.Fragments.CartFragment;
import android.widget.TextView;
import com.symelix.android.LoggedIn;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.LinkDispatcherActivity;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.symelix.android.Await;
import com.symelix.android.Fragments.EmptyCartFragment;
import com.symelix.android.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.symelix.android.cart.CartSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class CartJobsTest {

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void viewCartFromBuyNowLink() throws Exception {
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        save(cart, "target/cart.png");
        assertTrue(shows(cart, "22,900"));
        JsonObject held = standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info");
        assertEquals("RG1001", held.getAsJsonArray("cart_item").get(0).getAsJsonObject().get("sku").getAsString());
    }

    /** Taps the picker row at the index (the dialog's list, once laid out). */
    private static void pick(FragmentActivity cart, int listId, int index) {
        Await.until(() -> byId(cart, listId) != null && ((RecyclerView) byId(cart, listId)).getChildCount() > index);
        click(((RecyclerView) byId(cart, listId)).getChildAt(index).findViewById(R.id.radioButton));
    }

    @Test
    public void changeQuantityAndSizeOfCartItem() throws Exception {
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        click(text(cart, "Qty: 1"));
        pick(cart, R.id.qty_recycler_view, 1);
        Await.until(() -> shows(cart, "Qty: 2") && shows(cart, "45,800"));
        click(text(cart, "Size: 10"));
        pick(cart, R.id.radiobuttonrecycleview, 1);
        Await.until(() -> shows(cart, "Size: 12"));
        save(cart, "target/cart-qty-size.png");
        JsonObject item = standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").getAsJsonArray("cart_item").get(0).getAsJsonObject();
        assertEquals(2, item.get("qty").getAsInt());
        assertEquals("12", item.get("size").getAsString());
    }

    @Test
    public void removeItemLeavesEmptyCart() throws Exception {
        FragmentActivity cart = cartWith("ER2001", "Floral Stud Earrings");
        click(text(cart, "Floral Stud Earrings"));
        Await.until(() -> byId(cart, R.id.confirm_remove_btn) != null);
        save(cart, "target/cart-remove.png");
        click(byId(cart, R.id.confirm_remove_btn));
        Await.until(() -> cart.getSupportFragmentManager().findFragmentByTag("EmptyCartPage") instanceof EmptyCartFragment);
        save(cart, "target/cart-empty.png");
        assertEquals(0, standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").getAsJsonArray("cart_item").size());
    }

    @Test
    public void applyCouponLowersTotal() throws Exception {
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        click(byId(cart, R.id.cart_coupons_tv));
        Await.until(() -> find(cart, EditText.class, e -> true) != null);
        save(cart, "target/cart-coupons.png");
        find(cart, EditText.class, e -> true).setText("WELCOME10");
        click(byId(cart, R.id.tv_apply));
        Await.until(() -> shows(cart, "20,610"));
        save(cart, "target/cart-coupon-applied.png");
        assertEquals("WELCOME10", standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").get("applied_coupon").getAsString());
    }

    @Test
    public void unknownCouponIsRefused() throws Exception {
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        click(byId(cart, R.id.cart_coupons_tv));
        Await.until(() -> find(cart, EditText.class, e -> true) != null);
        find(cart, EditText.class, e -> true).setText("NOSUCH1");
        click(byId(cart, R.id.tv_apply));
        Await.until(() -> "Invalid coupon code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").has("applied_coupon"));
    }

    /** The offer link, as a push or a mail opens it: the activity the dispatcher asks for. */
    private static Intent offerLink() {
        Activity link = started(Robolectric.buildActivity(LinkDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("symelix://app/offer"))));
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(link).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void myOffersFromOfferLink() throws Exception {
        LoggedIn.customer("9000021201");
        FragmentActivity main = (FragmentActivity) start(offerLink());
        Await.until(() -> shows(main, "WELCOME10") && shows(main, "10% off your first order") && shows(main, "FLAT2000"));
        save(main, "target/my-offers.png");
        click(find(main, TextView.class, t -> t.getId() == R.id.tv_save));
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
        click(byId(cart, R.id.cart_gift_wrap_tv));
        Await.until(() -> byId(cart, R.id.til_message) != null && byId(cart, R.id.submit_button) != null);
        return cart;
    }

    private static EditText inside(FragmentActivity a, int layoutId) {
        return find(a, EditText.class, e -> e.getParent() != null && e.getParent().getParent() instanceof View
                && (((View) e.getParent()).getId() == layoutId || ((View) e.getParent().getParent()).getId() == layoutId));
    }

    @Test
    public void giftWrapWithMessage() throws Exception {
        FragmentActivity cart = giftPage();
        inside(cart, R.id.til_message).setText("Happy birthday, Asha!");
        save(cart, "target/cart-gift-wrap.png");
        click(byId(cart, R.id.submit_button));
        Await.until(() -> cart.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CartFragment);
        JsonObject gift = standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").getAsJsonObject("gifting_info");
        assertEquals("Happy birthday, Asha!", gift.getAsJsonObject("giftBox_details").get("message").getAsString());
    }

}
