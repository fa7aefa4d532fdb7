package com.symelix.android.cart;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.symelix.android.Await;
import com.symelix.android.LoggedIn;
import com.symelix.android.R;
import com.symelix.android.mvvm.cart.address.view.AddressPageFragment;
import com.symelix.android.mvvm.cart.payment.view.PaymentFragment;
import com.symelix.android.mvvm.cart.payment.view.PaymentWebViewFragment;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.symelix.android.cart.CartSteps.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class CheckoutJobsTest {

    @After
    public void close() {
        closeAll();
    }

    static Fragment top(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A customer with one address in their book, a ring in the cart, on the address page. */
    static FragmentActivity atAddressPage(String mobile, String postcode) throws Exception {
        LoggedIn.customer(mobile);
        post("api/v3/user/add_user_addresses", "firstname=Asha&lastname=Rao&street=12+MG+Road&city=Bengaluru&region=Karnataka&region_id=KA"
                + "&postcode=" + postcode + "&telephone=" + mobile + "&country_code=IN&address_preference=home");
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        click(byId(cart, R.id.cart_proceed_btn));
        Await.until(() -> top(cart) instanceof AddressPageFragment && shows(cart, "12 MG Road"));
        return cart;
    }

    static FragmentActivity atPaymentPage(String mobile) throws Exception {
        FragmentActivity cart = atAddressPage(mobile, "560001");
        click(byId(cart, R.id.btn_continue));
        Await.until(() -> top(cart) instanceof PaymentFragment && shows(cart, "Net Banking"));
        return cart;
    }

    /** Picks the option and pays: the gateway's page opens in the payment web view. */
    static WebView pay(FragmentActivity cart, String option) {
        tapNode(cart, option);
        tapNode(cart, "PAY NOW");
        Await.until(() -> top(cart) instanceof PaymentWebViewFragment);
        return top(cart).getView().findViewById(R.id.payment_webview);
    }

    /** The order the web view's page posts to the gateway for (the URL the app built). */
    static String orderOf(WebView web) {
        String page = shadowOf(web).getLastLoadDataWithBaseURL() != null ? shadowOf(web).getLastLoadDataWithBaseURL().data
                : shadowOf(web).getLastLoadData().data;
        Matcher m = Pattern.compile("action='[^']*/pg/([^'/]+)'").matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    /** The gateway's part: its page for the order sends the customer back to the app's link, which the web view is handed. */
    static void gatewayReturns(WebView web, String order) throws Exception {
        String back = standIn("pg/" + order).get("redirect").getAsString();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(back); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    @Test
    public void chooseShippingAddress() throws Exception {
        FragmentActivity cart = atPaymentPage("9000021001");
        assertTrue(shows(cart, "₹ 22,900") && shows(cart, "Cash on Delivery"));
        JsonObject item = standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").getAsJsonArray("cart_item").get(0).getAsJsonObject();
        assertTrue(item.get("cod_available").getAsBoolean()); // the shipping pincode 560001 takes cash on delivery
    }

    @Test
    public void unservedPincodeIsRefused() throws Exception {
        FragmentActivity cart = atAddressPage("9000021005", "999999");
        click(byId(cart, R.id.btn_continue));
        Await.until(() -> "We don't deliver to 999999 yet".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top(cart) instanceof AddressPageFragment);
    }
}
