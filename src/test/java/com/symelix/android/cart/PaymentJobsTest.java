package com.symelix.android.cart;

import android.content.Intent;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.symelix.android.R;
import com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment;
import com.symelix.android.mvvm.thankyou.main.view.ThankYouFragment;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import apistandin.ApiStandIn;
import com.google.android.material.textfield.TextInputLayout;
import com.symelix.android.Await;
import com.symelix.android.ViewIds;
import com.symelix.android.activity.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.symelix.android.cart.CartSteps.*;
import static com.symelix.android.cart.CheckoutJobsTest.*;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class PaymentJobsTest {

    @After
    public void close() {
        closeAll();
    }

    /** MainActivity opened on the landing page the app's own routes name (landingPageType). */
    private static FragmentActivity main(String landingPageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("landingPageType", landingPageType);
        return started(Robolectric.buildActivity(MainActivity.class, intent));
    }

    @Test
    public void payThroughGateway() throws Exception {
        FragmentActivity cart = atPaymentPage("9000021002");
        WebView web = pay(cart, "Net Banking");
        String order = orderOf(web);
        JsonObject status = standIn("api/v1/order/pg_failure_status/" + order).getAsJsonObject("status");
        assertTrue(status.toString(), status.get("message").getAsString().contains("not received"));
        // Unpaid, the gateway sends the customer back to the failure link: the failure page offers the retry.
        gatewayReturns(web, order);
        Fragment webPage = top(cart);
        Await.until(() -> webPage.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof PaymentFailureFragment
                && shows(cart, "Payment not received for order " + order) && shows(cart, "You can retry the payment"));
    }

    @Test
    public void paidOrderShowsThankYou() throws Exception {
        FragmentActivity cart = atPaymentPage("9000021004");
        WebView web = pay(cart, "Credit / Debit Card");
        String order = orderOf(web);
        ApiStandIn.shared().markPaid(order);
        gatewayReturns(web, order);
        Await.until(() -> top(cart) instanceof ThankYouFragment && shows(cart, "Order Id # " + order));
    }

    @Test
    public void emiLandingShowsPlans() throws Exception {
        FragmentActivity main = main("emi");
        Await.until(() -> shows(main, "No Cost EMI") && shows(main, "Card EMI") && shows(main, "6 months") && shows(main, "9 months"));
    }

    @Test
    public void giftCardDesignsListed() throws Exception {
        FragmentActivity main = main("gift_card");
        Await.until(() -> shows(main, "Birthday") && byId(main, ViewIds.cardrecycleview) != null
                    && ((RecyclerView) byId(main, ViewIds.cardrecycleview)).getAdapter() != null
                    && ((RecyclerView) byId(main, ViewIds.cardrecycleview)).getAdapter().getItemCount() == 2);
    }

    private static FragmentActivity requestGiftCardOtp(String email, String mobile) {
        FragmentActivity main = main("claimGiftCardFragment");
        Await.until(() -> byId(main, ViewIds.bt_action) != null);
        ((EditText) byId(main, ViewIds.et_email)).setText(email);
        ((EditText) byId(main, ViewIds.et_ph)).setText(mobile);
        click(byId(main, ViewIds.bt_action));
        Await.until(() -> shows(main, "VERIFY OTP"));
        return main;
    }

    @Test
    public void claimGiftCardWithOtp() throws Exception {
        FragmentActivity main = requestGiftCardOtp("meera@example.com", "9000021101");
        ((EditText) byId(main, ViewIds.et_otp)).setText(ApiStandIn.shared().otpFor("9000021101"));
        click(byId(main, ViewIds.bt_action));
        Await.until(() -> shows(main, "Gift card claimed for meera@example.com"));
        assertNull(ApiStandIn.shared().otpFor("9000021101"));
    }

    @Test
    public void wrongGiftCardOtpIsRefused() throws Exception {
        FragmentActivity main = requestGiftCardOtp("ravi@example.com", "9000021102");
        String otp = ApiStandIn.shared().otpFor("9000021102");
        ((EditText) byId(main, ViewIds.et_otp)).setText(otp.equals("000000") ? "111111" : "000000");
        click(byId(main, ViewIds.bt_action));
        TextInputLayout otpLayout = (TextInputLayout) byId(main, ViewIds.til_et_otp);
        Await.until(() -> "Invalid OTP".equals(String.valueOf(otpLayout.getError())));
        assertEquals(otp, ApiStandIn.shared().otpFor("9000021102"));
    }
}
