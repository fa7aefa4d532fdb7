package com.symelix.android.cart;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import apistandin.ApiStandIn;
import com.google.gson.JsonObject;
import com.symelix.android.Await;
import com.symelix.android.LoggedIn;
import com.symelix.android.R;
import com.symelix.android.mvvm.cart.address.view.AddressPageFragment;
import com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment;
import com.symelix.android.mvvm.cart.payment.view.PaymentFragment;
import com.symelix.android.mvvm.cart.payment.view.PaymentWebViewFragment;
import com.symelix.android.mvvm.thankyou.main.view.ThankYouFragment;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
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

    static Fragment top(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A customer with one address in their book, a ring in the cart, on the address page. */
    static FragmentActivity atAddressPage(String mobile, String postcode) throws Exception {
        LoggedIn.customer(mobile);
        post("api/v3/user/add_user_addresses", "firstname=Asha&lastname=Rao&street=12+MG+Road&city=Bengaluru&region=Karnataka&region_id=KA"
                + "&postcode=" + postcode + "&telephone=" + mobile + "&country_code=IN&address_preference=home");
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        System.out.println("probe ids: " + cartId() + " app=" + com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().getCartId()
                + " repo=" + com.symelix.android.mvvm.util.repos.SymelixRepository.getInstance(cart.getApplicationContext()).getCartHashId());
        click(byId(cart, R.id.cart_proceed_btn));
        Await.until(() -> top(cart) instanceof AddressPageFragment && shows(cart, "12 MG Road"));
        return cart;
    }

    static FragmentActivity atPaymentPage(String mobile) throws Exception {
        FragmentActivity cart = atAddressPage(mobile, "560001");
        click(byId(cart, R.id.btn_continue));
        try {
            Await.until(() -> top(cart) instanceof PaymentFragment && shows(cart, "Net Banking"));
        } finally {
            save(cart, "target/payment.png");
            System.out.println("probe payment: " + top(cart) + " " + texts(cart) + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + " dialog=" + (org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? null : dialogTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog())));
        }
        return cart;
    }

    /** Picks the option and pays: the gateway's page opens in the payment web view. */
    static WebView pay(FragmentActivity cart, String option) {
        tapNode(cart, option);
        tapNode(cart, "PAY NOW");
        try {
            Await.until(() -> top(cart) instanceof PaymentWebViewFragment);
        } finally {
            System.out.println("probe pay: " + top(cart) + " " + texts(cart));
        }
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
        assertTrue(shows(cart, "22,900"));
    }

    static java.util.List<String> dialogTexts(android.app.Dialog d) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collectAll(d.getWindow().getDecorView(), out);
        return out;
    }

    static void collectAll(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectAll(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void payThroughGateway() throws Exception {
        FragmentActivity cart = atPaymentPage("9000021002");
        WebView web = pay(cart, "Net Banking");
        String order = orderOf(web);
        JsonObject status = standIn("api/v1/order/pg_failure_status/" + order).getAsJsonObject("status");
        assertTrue(status.toString(), status.get("message").getAsString().contains("not received"));
    }

    @Test
    public void unpaidOrderShowsPaymentFailure() throws Exception {
        FragmentActivity cart = atPaymentPage("9000021003");
        WebView web = pay(cart, "Net Banking");
        gatewayReturns(web, orderOf(web));
        Fragment webPage = top(cart);
        try {
            Await.until(() -> webPage.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof PaymentFailureFragment
                    && shows(cart, "retry"));
        } finally {
            save(cart, "target/payment-failure.png");
            System.out.println("probe failure: " + texts(cart));
        }
    }

    @Test
    public void paidOrderShowsThankYou() throws Exception {
        FragmentActivity cart = atPaymentPage("9000021004");
        WebView web = pay(cart, "Credit / Debit Card");
        String order = orderOf(web);
        ApiStandIn.shared().markPaid(order);
        gatewayReturns(web, order);
        try {
            Await.until(() -> top(cart) instanceof ThankYouFragment);
        } finally {
            save(cart, "target/thankyou.png");
            System.out.println("probe thankyou: " + texts(cart));
        }
    }

    @Test
    public void unservedPincodeIsRefused() throws Exception {
        FragmentActivity cart = atAddressPage("9000021005", "999999");
        click(byId(cart, R.id.btn_continue));
        Await.until(() -> "We don't deliver to 999999 yet".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top(cart) instanceof AddressPageFragment);
    }
}
