package com.symelix.android.cart;

import android.content.Intent;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import com.symelix.android.LoggedIn;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment;
import com.symelix.android.mvvm.cart.payment.view.PaymentFragment;
import com.symelix.android.mvvm.thankyou.main.view.ThankYouFragment;
import com.symelix.android.mvvm.thankyou.encircle.view.EncircleLoginFragment;
import com.google.android.material.tabs.TabLayout;
import androidx.compose.ui.semantics.SemanticsProperties;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import apistandin.ApiStandIn;
import com.google.android.material.textfield.TextInputLayout;
import com.symelix.android.Await;
import com.symelix.android.ViewIds;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import org.junit.Rule;
import org.junit.rules.TestWatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.symelix.android.shell.Screen.*;
import static com.symelix.android.cart.CartJobsTest.*;
import static com.symelix.android.cart.CartJobsTest.standIn;
import static com.symelix.android.cart.CheckoutJobsTest.*;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class PaymentJobsTest {

    @Rule
    public final TestWatcher failure = onFailure();

    @Test
    public void payThroughGateway() throws Exception {
        FragmentActivity cart = atPaymentPage("9000021002");
        View page = cart.getWindow().getDecorView(); // the title bar, "Payment", stands above the options
        assertEquals("[Payment]", String.valueOf(node(page, "Payment").getConfig().get(SemanticsProperties.INSTANCE.getText())));
        assertTrue(node(page, "Total: ₹ 22,900").getBoundsInRoot().getBottom() <= node(page, "Payment options").getBoundsInRoot().getTop());
        View options = find(View.class, v -> v instanceof androidx.compose.ui.node.RootForTest && node(v, "Net Banking") != null);
        androidx.compose.ui.geometry.Rect name = node(options, "Net Banking").getBoundsInRoot(); // the option's name stands out from its card, light beside it
        assertTrue(android.graphics.Color.luminance(drawn(options).getPixel((int) name.getLeft() - 4, (int) (name.getTop() + name.getBottom()) / 2)) > 0.5f);
        WebView web = pay(cart, "Net Banking");
        String order = orderOf(web);
        JsonObject status = standIn("api/v1/order/pg_failure_status/" + order).getAsJsonObject("status");
        assertTrue(status.toString(), status.get("message").getAsString().contains("not received"));
        // Unpaid, the gateway sends the customer back to the failure link: the failure page offers the retry.
        gatewayReturns(web, order);
        Fragment webPage = top(cart);
        Await.until(() -> webPage.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof PaymentFailureFragment
                && shows("Payment not received for order " + order) && shows("You can retry the payment"));
        com.symelix.android.landings.LandingJobsTest.settle();
        int[] at = new int[2]; // its words off the screen's left edge
        text("available by phone").getLocationInWindow(at);
        assertTrue(at[0] > 0);
    }

    @Test
    public void paidOrderShowsThankYou() throws Exception {
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f); // the page's slide-in ends, and the page comes to the fore, as on a device
        FragmentActivity cart = atPaymentPage("9000021004");
        WebView web = pay(cart, "Credit / Debit Card");
        String order = orderOf(web);
        ApiStandIn.shared().markPaid(order);
        gatewayReturns(web, order);
        Await.until(() -> top(cart) instanceof ThankYouFragment && shows("Order Id # " + order));
        // the loyalty form's fields, each with its label; its OTP line tells that an OTP will be sent, until "Verify Number" sends it
        String[][] form = {{"Name", "Kiran Das"}, {"Email", "kiran@example.org"}, {"Mobile number", "9000021014"}};
        for (String[] field : form)
            Await.until(() -> find(TextInputLayout.class, l -> field[0].equals(String.valueOf(l.getHint()))) != null);
        assertTrue(shows("An OTP will be sent to your mobile number") && !shows("OTP sent"));
        find(android.widget.Spinner.class, s -> true).setSelection(1); // the title
        for (String[] field : form) typeInto(field[0], field[1]);
        click(text("Verify Number"));
        Await.until(() -> shows("OTP sent to 9000021014") && !shows("An OTP will be sent") && shows("Resend OTP")); // its resend line says what a tap does
        String otp = apistandin.Landings.loyaltyOtpFor(ApiStandIn.shared(), "9000021014");
        // M7: "Complete Registration" with the OTP sent (after a mistyped one) registers the number as a member and links the order to it
        typeInto("OTP", otp.equals("000000") ? "111111" : "000000");
        click(text("Complete Registration"));
        // its refusal reaches the page (it hides the resend line under the OTP) before the right one is typed, as a user's typing follows it
        View resend = ((com.symelix.android.databinding.EncircleFormBinding) ((com.symelix.android.Fragments.BaseFragment) top(cart).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.symelix.android.mvvm.thankyou.encircle.view.EncircleRegisterFragment).findFirst().get()).getDataBinding()).subtitleText;
        Await.until(() -> resend.getVisibility() == View.GONE);
        typeInto("OTP", otp);
        click(text("Complete Registration"));
        Await.until(() -> shows("You are registered for the loyalty program") && shows("Order " + order + " earns points for membership EC9000021014"));
        View page = top(cart).getView(); // under the order's number, with no blank band of more than a line
        assertTrue(com.symelix.android.shell.Screen.widestBlankBand(page) < 32 * page.getResources().getDisplayMetrics().density);
        int[] at = new int[2], edge = new int[2]; // off the page's left edge
        text("You are registered for the loyalty program").getLocationInWindow(at);
        page.getLocationInWindow(edge);
        assertTrue(at[0] > edge[0]);
        assertTrue(standIn("api/v1/order/" + order).getAsJsonObject("order_info").getAsJsonObject("encircle_info").get("is_logged_in").getAsBoolean());
        cart.onBackPressed(); // the back key on the paid order's page: the home, not the gateway's page or the order's payment
        idle();
        assertEquals("HomePageFragment", nextStarted(cart).getStringExtra("landingPageType"));
        assertTrue(cart.isFinishing());
    }

    /** M7: the OTP typed again after a mistyped one is checked once: one "OTP verified", not one more for each earlier check. */
    @Test
    public void loyaltyOtpTypedAgainIsCheckedOnce() throws Exception {
        FragmentActivity cart = atPaymentPage("9000021006");
        WebView web = pay(cart, "Credit / Debit Card");
        String order = orderOf(web);
        ApiStandIn.shared().markPaid(order);
        gatewayReturns(web, order);
        Await.until(() -> top(cart) instanceof ThankYouFragment && find(TextInputLayout.class, l -> "Mobile number".equals(String.valueOf(l.getHint()))) != null);
        find(android.widget.Spinner.class, s -> true).setSelection(1);
        String[][] form = {{"Name", "Asha Rao"}, {"Email", "asha@example.org"}, {"Mobile number", "9000021016"}};
        for (String[] field : form) typeInto(field[0], field[1]);
        click(text("Verify Number"));
        Await.until(() -> shows("OTP sent to 9000021016"));
        String otp = apistandin.Landings.loyaltyOtpFor(ApiStandIn.shared(), "9000021016");
        typeInto("OTP", otp.equals("000000") ? "111111" : "000000");
        click(text("Complete Registration"));
        View resend = ((com.symelix.android.databinding.EncircleFormBinding) ((com.symelix.android.Fragments.BaseFragment) top(cart).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.symelix.android.mvvm.thankyou.encircle.view.EncircleRegisterFragment).findFirst().get()).getDataBinding()).subtitleText;
        Await.until(() -> resend.getVisibility() == View.GONE); // the refusal reached the page
        int before = ShadowToast.shownToastCount();
        typeInto("OTP", otp);
        click(text("Complete Registration"));
        Await.until(() -> shows("You are registered for the loyalty program"));
        idle();
        assertEquals("OTP verified", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount() - before);
    }

    /** The shown view of the type inside the fragment's page that matches. */
    private static <T extends View> T in(Fragment page, Class<T> type, java.util.function.Predicate<T> match) {
        return find(type, v -> {
            for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == page.getView()) return match.test(v);
            return false;
        });
    }

    /** A paid order's thank-you page, on its "Log in" tab (a member links the order): the tab's page. */
    private static Fragment loyaltyLogIn(String mobile) throws Exception {
        FragmentActivity cart = atPaymentPage(mobile);
        WebView web = pay(cart, "Credit / Debit Card");
        String order = orderOf(web);
        ApiStandIn.shared().markPaid(order);
        gatewayReturns(web, order);
        Await.until(() -> top(cart) instanceof ThankYouFragment && shows("Log in") && find(TabLayout.class, t -> true) != null);
        find(TabLayout.class, t -> true).getTabAt(1).select();
        Fragment login = top(cart).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof EncircleLoginFragment).findFirst().get();
        Await.until(() -> in(login, EditText.class, e -> true) != null);
        return login;
    }

    @Test
    public void loyaltyEnrolmentAfterOrder() throws Exception {
        Fragment login = loyaltyLogIn("9000021501");
        in(login, TextInputLayout.class, l -> "Mobile number".equals(String.valueOf(l.getHint()))).getEditText().setText("9000021501"); // the field tells what it takes
        click(in(login, TextView.class, t -> t.getText().toString().equals("Login")));
        Await.until(() -> shows("EC9000021501"));
        click(in(login, TextView.class, t -> t.getText().toString().equals("Skip")));
        Await.until(() -> shows("earns points for membership EC9000021501"));
        String order = ((ThankYouFragment) login.getParentFragment()).getArguments().getString("orderNum");
        assertTrue(standIn("api/v1/order/" + order).getAsJsonObject("order_info").getAsJsonObject("encircle_info").get("is_logged_in").getAsBoolean());
    }

    @Test
    public void loyaltyLogInWithUnknownNumber() throws Exception {
        Fragment login = loyaltyLogIn("9000021502");
        in(login, EditText.class, e -> true).setText("9000021599");
        click(in(login, TextView.class, t -> t.getText().toString().equals("Login")));
        Await.until(() -> "No membership found for 9000021599".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(in(login, TextView.class, t -> t.getText().toString().contains("EC9000021599")));
    }

    /** On the payment page, "Pay at the store" and the way chosen, confirmed. */
    private static void payAtStore(String mobile, String way) throws Exception {
        atPaymentPage(mobile);
        tapNode("Pay at the store");
        Await.until(() -> shows(way) && shows("Confirm"));
        tapNode(way);
        sheetWhole("Confirm");
        tapNode("Confirm");
    }

    /** The sheet opens whole: its button stands on the screen, not under its edge until the sheet is dragged up. */
    private static void sheetWhole(String button) {
        View page = view(R.id.composeView);
        Await.until(() -> !node(page, button).getBoundsInWindow().isEmpty() && node(page, button).getBoundsInWindow().getBottom() < page.getRootView().getHeight());
    }

    @Test
    public void payAtTheStore() throws Exception {
        payAtStore("9000021601", "Cash at the store");
        Await.until(() -> shows("Paying at the store: Cash at the store"));
        assertTrue(standIn("api/v5/cart/payment").toString().contains("Paying at the store: Cash at the store"));
    }

    @Test
    public void payAtTheStoreInOwnWordsNeedsThem() throws Exception {
        payAtStore("9000021602", "Other");
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> t.getView() != null
                && "Please tell us how you will pay".equals(((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString())));
        assertTrue(standIn("api/v5/cart/payment").toString().contains("Pay when you collect your order"));
    }

    @Test
    public void emiLandingShowsPlans() throws Exception {
        FragmentActivity main = main("emi");
        Await.until(() -> shows("No Cost EMI") && shows("Card EMI") && shows("6 months") && shows("9 months")
                && settled(find(RecyclerView.class, View::isShown))); // the rows bound: the pincode field holds what is typed
        assertEquals(1, text("Tenure").getLineCount()); // the plans table spans the page: no word broken
        int[] at = new int[2]; // the page's words off the screen's left edge
        text("Check eligibility").getLocationInWindow(at);
        assertTrue(at[0] > 0);
        find(EditText.class, View::isShown).setText("400001"); // the shown tab's pincode check
        click(text("Apply"));
        Await.until(() -> shows("No Cost EMI is available at 400001"));
    }

    @Test
    public void buyGiftCardIntoCart() throws Exception {
        UserPreferences.Companion.getInstance().setCartId("0"); // no cart yet: the summary's Buy now makes one
        FragmentActivity main = main("gift_card");
        Await.until(() -> shows("Birthday") && view(ViewIds.cardrecycleview) != null && ((RecyclerView) view(ViewIds.cardrecycleview)).getChildCount() == 2);
        click(((RecyclerView) view(ViewIds.cardrecycleview)).getChildAt(1).findViewById(R.id.gift_card_image));
        click(text("Confirm"));
        Await.until(() -> view(ViewIds.amountsuggestion) != null && ((RecyclerView) view(ViewIds.amountsuggestion)).getChildCount() > 0);
        click(((RecyclerView) view(ViewIds.amountsuggestion)).getChildAt(1).findViewById(R.id.amountlayout));
        click(view(ViewIds.confirmamounttv));
        Await.until(() -> view(ViewIds.submitdetails) != null);
        assertEquals(text("Amount").getTop(), text("Details").getTop()); // the steps head the page in one row
        int[] at = new int[2]; // the page's fields off the screen's left edge, in a frame laid out
        texts(main);
        view(ViewIds.email).getLocationInWindow(at);
        assertTrue(at[0] > 0);
        ((EditText) view(ViewIds.email)).setText("meera@example.com");
        ((EditText) view(ViewIds.confirm_email_id)).setText("meera@example.com");
        ((EditText) view(ViewIds.name)).setText("Asha");
        find(EditText.class, e -> "Mobile number".equals(String.valueOf(e.getHint()))).setText("9000021103"); // the sender's fields tell what they take
        find(EditText.class, e -> "Message".equals(String.valueOf(e.getHint()))).setText("Many happy returns!");
        click(view(ViewIds.radioButton1));
        click(text("Submit"));
        Await.until(() -> shows("Buy now"));
        assertTrue(shows("Send voucher as") && shows("Recipient's e-mail") && shows("Sender") && shows("Many happy returns!"));
        assertNull(view(R.id.progress_bar)); // nothing loading: no spinner over the summary
        click(text("Buy now"));
        FragmentActivity cart = (FragmentActivity) start(nextStarted(main));
        Await.until(() -> shows("Birthday Cake Gift Card") && shows("₹ 2,000"));
        JsonObject item = standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").getAsJsonArray("cart_item").get(0).getAsJsonObject();
        assertEquals("GIFTCARD", item.get("sku").getAsString());
        assertEquals(2000, item.get("final_price").getAsInt());
    }

    private static FragmentActivity requestGiftCardOtp(String email, String mobile) {
        FragmentActivity main = main("claimGiftCardFragment");
        Await.until(() -> view(ViewIds.bt_action) != null);
        if (email != null) typeInto("Email", email); // else the form holds the customer's own
        typeInto("Mobile number", mobile);
        click(view(ViewIds.bt_action));
        Await.until(() -> shows("VERIFY OTP"));
        return main;
    }

    @Test
    public void claimGiftCardWithOtp() throws Exception {
        LoggedIn.customer("9000021101");
        UserPreferences.Companion.getInstance().setEmail("meera@example.com"); // the customer's e-mail, as the login keeps it
        FragmentActivity main = requestGiftCardOtp(null, "9000021101");
        int[] at = new int[2]; // the form off the screen's left edge
        view(ViewIds.bt_action).getLocationInWindow(at);
        assertTrue(at[0] > 0);
        ((EditText) view(ViewIds.et_otp)).setText(ApiStandIn.shared().otpFor("9000021101"));
        click(view(ViewIds.bt_action));
        Await.until(() -> shows("Gift card claimed for meera@example.com"));
        assertNull(view(ViewIds.bt_action)); // the form gives way to the claimed page
        assertNull(ApiStandIn.shared().otpFor("9000021101"));
    }

    @Test
    public void wrongGiftCardOtpIsRefused() throws Exception {
        FragmentActivity main = requestGiftCardOtp("ravi@example.com", "9000021102");
        String otp = ApiStandIn.shared().otpFor("9000021102");
        ((EditText) view(ViewIds.et_otp)).setText(otp.equals("000000") ? "111111" : "000000");
        click(view(ViewIds.bt_action));
        TextInputLayout otpLayout = (TextInputLayout) view(ViewIds.til_et_otp);
        Await.until(() -> "Invalid OTP".equals(String.valueOf(otpLayout.getError())));
        assertEquals(otp, ApiStandIn.shared().otpFor("9000021102"));
    }

    /** An order the customer placed earlier (another device) and left unpaid at the gateway: its hash. */
    private static String unpaidOrder(String mobile) throws Exception {
        LoggedIn.customer(mobile);
        post("api/v3/user/add_user_addresses", "firstname=Nisha&lastname=Pai&street=3+Hill+Road&city=Mumbai&region=Maharashtra&region_id=MH"
                + "&postcode=400001&telephone=" + mobile + "&country_code=IN&address_preference=home&type=shipping");
        String cart = post("api/v1/cart", "locale=en_IN").get("cart_id").getAsString();
        post("api/v1/cart/" + cart + "/item", "sku=RG1001");
        post("api/v2/cart/" + cart + "/customer", "mode=customer");
        com.google.gson.JsonArray book = standIn("api/v1/lua/users/addresses").getAsJsonArray("addresses");
        String address = book.get(book.size() - 1).getAsJsonObject().get("id").getAsString();
        post("api/v4/cart/" + cart + "/address", "shipping_address_id=" + address + "&billing_address_id=" + address);
        post("api/v5/cart/giftcard.json", "card_number=4000100020003002&card_pin=135790"); // ₹ 5,000 of it paid by a gift card
        return post("api/v5/cart/payment.json", "payment_type=netbanking&payment_method=nb").get("hash_id").getAsString();
    }

    /** Whether the list row that holds the view shows the words. */
    private static boolean rowShows(View v, String words) {
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return holds(v, words);
    }

    private static boolean holds(View v, String words) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(words)) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (holds(((android.view.ViewGroup) v).getChildAt(i), words)) return true;
        }
        return false;
    }

    @Test
    public void payOutstandingBalanceFromAccount() throws Exception {
        String order = unpaidOrder("9000021301");
        AppUtils.saveEmail(RuntimeEnvironment.getApplication(), "nisha@example.com"); // the customer's e-mail, as the login keeps it
        FragmentActivity main = main("MyAccountFragment");
        View menu = main.getWindow().getDecorView();
        Await.until(() -> { // the menu as drawn for the user at each look: laid out after its last change
            menu.measure(View.MeasureSpec.makeMeasureSpec(menu.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(menu.getHeight(), View.MeasureSpec.EXACTLY));
            menu.layout(0, 0, menu.getWidth(), menu.getHeight());
            return shows("My Payments");
        });
        click(text("My Payments"));
        Await.until(() -> shows(order) && shows("Payment pending") && shows("₹ 17,900")); // what is left to pay
        click(find(TextView.class, t -> t.getText().toString().equals("Pay now") && rowShows(t, "Order " + order)));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertTrue(page.getData().toString(), page.getData().toString().endsWith("/pg/" + order)); // the gateway's page for the order
    }

    /** On the payment page, the customer's digital gold: an amount typed in its sheet and sent for an OTP. */
    private static void goldAmountSent(String mobile, String amount) throws Exception {
        atPaymentPage(mobile);
        Await.until(() -> shows("Digital gold") && shows("Use my gold"));
        tapNode("Use my gold");
        Await.until(() -> shows("Pay with your digital gold") && shows("Symelix Digital Gold"));
        tapNode("Symelix Digital Gold");
        Await.until(() -> shows("Send OTP"));
        typeNode("Enter Amount", amount);
        tapNode("Send OTP");
    }

    private static boolean toasted(String words) {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> t.getView() != null && holds(t.getView(), words));
    }

    @Test
    public void redeemDigitalGoldAtPayment() throws Exception {
        goldAmountSent("9000021701", "12500");
        Await.until(() -> shows("Enter OTP"));
        typeNode("Enter OTP", ApiStandIn.shared().otpFor("9000021701"));
        tapNode("VERIFY");
        Await.until(() -> shows("₹ 10,400") && shows("₹ 12,500") && shows("0.71 g")); // 2.5 g at ₹ 7,000 a gram, less ₹ 12,500
        // the OTP sheet has closed: none of it is left on the page
        View page = view(R.id.composeView);
        Await.until(() -> node(page, "Enter OTP") == null || node(page, "Enter OTP").getBoundsInWindow().isEmpty());
        // the gold left reads whole on its card, not cut short beside "Use my gold"
        java.util.List<androidx.compose.ui.text.TextLayoutResult> laid = new java.util.ArrayList<>();
        Await.until(() -> { // the card's text, once it is laid out
            laid.clear();
            node(page, "0.71 g").getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction().invoke(laid);
            return !laid.isEmpty();
        });
        assertTrue(!laid.get(0).isLineEllipsized(0));
        JsonObject summary = paymentSummary();
        assertEquals(12500, summary.get("clgold").getAsInt());
        assertEquals(10400, summary.get("net_payable").getAsInt());
    }

    @Test
    public void wrongDigitalGoldOtpIsRefused() throws Exception {
        goldAmountSent("9000021702", "3000");
        Await.until(() -> shows("Enter OTP"));
        String otp = ApiStandIn.shared().otpFor("9000021702");
        typeNode("Enter OTP", otp.equals("000000") ? "111111" : "000000");
        tapNode("VERIFY");
        Await.until(() -> toasted("Invalid OTP"));
        JsonObject summary = paymentSummary();
        assertNull(summary.get("clgold"));
        assertEquals(22900, summary.get("net_payable").getAsInt());
    }

    @Test
    public void digitalGoldAboveItsWorthIsRefused() throws Exception {
        goldAmountSent("9000021703", "5000");
        Await.until(() -> toasted("Your gold is worth ₹ 3,500"));
        assertTrue(!shows("Enter OTP") && ApiStandIn.shared().otpFor("9000021703") == null);
        assertNull(paymentSummary().get("clgold"));
    }

    /** On the payment page, the gift cards' sheet, with the card's number (and its PIN, when given) typed in. */
    private static void giftCardTyped(String mobile, String number, String pin) throws Exception {
        atPaymentPage(mobile);
        Await.until(() -> shows("Have a gift card?"));
        tapNode("Add card");
        Await.until(() -> shows("Redeem a gift card") && shows("APPLY CARD"));
        typeNode("Gift card number", number);
        if (pin != null) typeNode("Gift card PIN", pin);
    }

    private static JsonObject paymentSummary() throws Exception {
        return standIn("api/v5/cart/payment").getAsJsonObject("applicable_payment_methods").getAsJsonObject("summary");
    }

    @Test
    public void redeemGiftCardAtPayment() throws Exception {
        giftCardTyped("9000021801", "4000100020003001", "246810");
        sheetWhole("APPLY CARD");
        tapNode("APPLY CARD");
        Await.until(() -> shows("Gift card ending 3001") && shows("₹ 20,900"));
        assertEquals(2000, paymentSummary().get("gift_cards").getAsInt());
        assertEquals(20900, paymentSummary().get("net_payable").getAsInt());
    }

    @Test
    public void giftCardWithWrongPinIsRefused() throws Exception {
        giftCardTyped("9000021802", "4000100020003002", "000000");
        tapNode("APPLY CARD");
        Await.until(() -> toasted("The PIN is not right for this gift card"));
        assertNull(paymentSummary().get("gift_cards"));
        assertEquals(22900, paymentSummary().get("net_payable").getAsInt());
    }

    @Test
    public void resetGiftCardPinAtPayment() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        giftCardTyped("9000021803", "4000100020003003", null);
        tapNode("RESET PIN");
        Await.until(() -> toasted("A new PIN has been sent to the gift card's mobile number") && api.otpFor("4000100020003003") != null);
        typeNode("Gift card PIN", api.otpFor("4000100020003003")); // the new PIN, as the card's holder got it
        tapNode("APPLY CARD");
        Await.until(() -> shows("Gift card ending 3003") && shows("₹ 21,900"));
        assertEquals(1000, paymentSummary().get("gift_cards").getAsInt());
    }

    @Test
    public void removeGiftCardAtPayment() throws Exception {
        giftCardTyped("9000021804", "4000100020003004", "445566");
        tapNode("APPLY CARD");
        Await.until(() -> shows("Gift card ending 3004") && shows("₹ 21,400"));
        tapNode("Remove");
        Await.until(() -> shows("REMOVE")); // the dialog's
        tapNode("REMOVE");
        Await.until(() -> !shows("Gift card ending 3004") && shows("₹ 22,900") && shows("Have a gift card?"));
        assertNull(paymentSummary().get("gift_cards"));
    }

    @Test
    public void redeemRewardPointsAtPayment() throws Exception {
        atPaymentPage("9000021901");
        Await.until(() -> shows("Your points:") && shows("Use ₹ 800"));
        tapNode("Apply Xclusive Points");
        Await.until(() -> shows("₹ 22,100"));
        assertEquals(800, paymentSummary().get("xclusive").getAsInt());
    }

    /** A customer who enrolled in the instalment plan at ₹ 2,000 a month (through the stand-in's own requests) and paid instalments. */
    private static void planWithPaid(String mobile, int paid) throws Exception {
        com.symelix.android.account.PlanJobsTest.enrolled(mobile, 2000);
        for (int i = 0; i < paid; i++) apistandin.Plans.markPaid(ApiStandIn.shared(), mobile);
    }

    @Test
    public void redeemInstalmentPlanAtPayment() throws Exception {
        planWithPaid("9000021951", 2);
        atPaymentPage("9000021951");
        Await.until(() -> shows("2 of 6 paid") && shows("₹ 4,000") && shows("Redeem"));
        tapNode("Plan POP"); // the card's details
        Await.until(() -> shows("Instalments paid: 2 of 6") && shows("Total amount: 4000.0"));
        tapNode("CLOSE");
        tapNode("Redeem");
        Await.until(() -> shows("₹ 18,900") && shows("Remove"));
        assertEquals(4000, paymentSummary().get("pop").getAsInt());
        assertEquals(18900, paymentSummary().get("net_payable").getAsInt());
    }

    @Test
    public void redeemCompletedPlanAtPayment() throws Exception {
        planWithPaid("9000021954", 6);
        atPaymentPage("9000021954");
        Await.until(() -> shows("6 of 6 paid") && shows("₹ 14,000")); // six instalments and the month the plan adds
        tapNode("Redeem");
        Await.until(() -> shows("Instalments paid: 6 of 6") && shows("YES"));
        tapNode("YES");
        Await.until(() -> shows("₹ 8,900") && shows("Remove") && !shows("YES"));
        assertEquals(14000, paymentSummary().get("pop").getAsInt());
    }

    @Test
    public void removeInstalmentPlanAtPayment() throws Exception {
        planWithPaid("9000021953", 2);
        atPaymentPage("9000021953");
        tapNode("Redeem");
        Await.until(() -> shows("₹ 18,900") && shows("Remove"));
        tapNode("Remove");
        String ask = "Are you sure you want to remove the plan payment?";
        Await.until(() -> shows(ask));
        assertTrue(tapNode(find(View.class, v -> v instanceof androidx.compose.ui.node.RootForTest && node(v, ask) != null), "Remove"));
        Await.until(() -> !shows(ask) && shows("Redeem") && shows("₹ 22,900"));
        assertNull(paymentSummary().get("pop"));
    }

    @Test
    public void planUsedFromAnotherDeviceIsRefused() throws Exception {
        planWithPaid("9000021952", 2);
        atPaymentPage("9000021952");
        Await.until(() -> shows("Redeem"));
        post("api/v5/cart/pop.json", ""); // the customer's other device used the plan on this cart meanwhile
        tapNode("Redeem");
        Await.until(() -> toasted("Your plan is already used"));
        assertEquals(4000, paymentSummary().get("pop").getAsInt());
    }

    @Test
    public void paymentFailureShownAfterLeavingWhileItLoads() throws Exception {
        FragmentActivity cart = atPaymentPage("9000021008");
        WebView web = pay(cart, "Net Banking");
        String order = orderOf(web);
        gatewayReturns(web, order);
        Fragment webPage = top(cart);
        Runnable answer = ApiStandIn.beforeAnswer; // the failure page's words are on their way ...
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        ApiStandIn.beforeAnswer = () -> {
            try {
                held.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        };
        try {
            Await.until(() -> webPage.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof PaymentFailureFragment);
            // ... when the customer switches to another app: the page stops, and the words come meanwhile
            cart.getSupportFragmentManager().beginTransaction().setMaxLifecycle(webPage, androidx.lifecycle.Lifecycle.State.CREATED).commitNow();
        } finally {
            ApiStandIn.beforeAnswer = answer;
            held.countDown();
        }
        Await.until(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("PVN").stream().anyMatch(l -> l.msg.contains("FailureResponse :")));
        cart.getSupportFragmentManager().beginTransaction().setMaxLifecycle(webPage, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        Await.until(() -> shows("Payment not received for order " + order) && shows("You can retry the payment")); // back in the app, the page tells them
    }

}
