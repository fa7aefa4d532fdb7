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
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import com.symelix.android.mvvm.cart.address.viewmodel.AddressViewModel;
import com.symelix.android.mvvm.util.network.Resource.Status;
import com.symelix.android.shell.Screen;
import com.symelix.android.mvvm.cart.address.view.AddNewAddressFragment;
import com.symelix.android.mvvm.cart.address.view.AddressPageFragment;
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountFragment;
import com.symelix.android.mvvm.cart.payment.view.PaymentFragment;
import com.symelix.android.mvvm.cart.payment.view.PaymentWebViewFragment;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.rules.TestWatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.symelix.android.shell.Screen.*;
import static com.symelix.android.cart.CartJobsTest.*;
import static com.symelix.android.cart.CartJobsTest.standIn;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class CheckoutJobsTest {

    @Rule
    public final TestWatcher failure = onFailure();

    static Fragment top(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A customer with one address in their book, a ring in the cart, on the address page. */
    static FragmentActivity atAddressPage(String mobile, String postcode, String... laterAddresses) throws Exception {
        LoggedIn.customer(mobile);
        post("api/v3/user/add_user_addresses", "firstname=Asha&lastname=Rao&street=12+MG+Road&city=Bengaluru&region=Karnataka&region_id=KA"
                + "&postcode=" + postcode + "&telephone=" + mobile + "&country_code=IN&address_preference=home&type=shipping");
        for (String address : laterAddresses) post("api/v3/user/add_user_addresses", address);
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        click(view(R.id.cart_proceed_btn));
        Await.until(() -> top(cart) instanceof AddressPageFragment && shows("12 MG Road"));
        return cart;
    }

    static FragmentActivity atPaymentPage(String mobile) throws Exception {
        FragmentActivity cart = atAddressPage(mobile, "560001");
        click(view(R.id.btn_continue));
        Await.until(() -> top(cart) instanceof PaymentFragment && shows("Net Banking"));
        return cart;
    }

    /** Picks the option and pays: the gateway's page opens in the payment web view. */
    static WebView pay(FragmentActivity cart, String option) {
        tapNode(option);
        tapNode("PAY NOW");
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
        // a second address saved later, at 110001 (no cash on delivery): the page shows the first, and the order goes there
        FragmentActivity cart = atAddressPage("9000021001", "560001", "firstname=Rohan&lastname=Mehta&street=21+Residency+Road&city=New+Delhi"
                + "&region=Delhi&region_id=DL&postcode=110001&telephone=9000021001&country_code=IN&address_preference=home&type=shipping");
        Await.until(() -> text("Delivery 10 AM - 6 PM") != null && text("Delivery 10 AM - 6 PM").getWidth() > 0); // the address-type row, laid out with its words
        click(view(R.id.clOffice));
        click(view(R.id.btn_continue));
        Await.until(() -> top(cart) instanceof PaymentFragment && shows("Net Banking"));
        assertTrue(shows("₹ 22,900") && shows("Cash on Delivery"));
        assertTrue(standIn("api/v2/cart/" + cartId() + "/general_address_info").toString().contains("\"address_preference\":\"office\",\"is_default_shipping\":1")); // the choice, kept with the address the order goes to
        JsonObject item = standIn("api/v1/cart/" + cartId()).getAsJsonObject("cart_info").getAsJsonArray("cart_item").get(0).getAsJsonObject();
        assertTrue(item.get("cod_available").getAsBoolean()); // the shipping pincode 560001 takes cash on delivery
    }

    /** From the address page, the new-address form with the name, mobile and street typed and the pincode entered (focus moves on). */
    static FragmentActivity newAddressForm(String mobile, String pincode) throws Exception {
        Screen.splashToNext(true); // the app was started from the launcher before: the splash loads the menu (its countries)
        Screen.menuLoaded();
        FragmentActivity cart = atAddressPage(mobile, "560001");
        click(view(R.id.lyt_add_new_shipping));
        Await.until(() -> top(cart) instanceof AddNewAddressFragment && view(R.id.et_pincode) != null);
        ((EditText) view(R.id.et_first_name)).setText("Meera");
        ((EditText) view(R.id.et_last_name)).setText("Iyer");
        ((EditText) view(R.id.et_mobile)).setText(mobile);
        ((EditText) view(R.id.et_address)).setText("4 Marine Drive");
        view(R.id.et_pincode).requestFocus();
        ((EditText) view(R.id.et_pincode)).setText(pincode);
        view(R.id.et_city).requestFocus();
        return cart;
    }

    @Test
    public void addAddressWithPincodeAutoFill() throws Exception {
        FragmentActivity cart = newAddressForm("9000021006", "400001");
        Await.until(() -> "Mumbai".equals(((EditText) view(R.id.et_city)).getText().toString())
                && "Maharashtra".equals(((TextView) view(R.id.actv_state)).getText().toString()));
        com.symelix.android.landings.LandingJobsTest.settle();
        View city = view(R.id.et_city); // the State and Country boxes, like City's, draw their value under their label
        for (int box : new int[] {R.id.actv_state, R.id.actv_country})
            assertTrue(view(box).getPaddingTop() >= city.getPaddingTop() && view(box).getHeight() >= city.getHeight());
        int[] at = new int[2]; // the form's words off the screen's left edge, the address types' off their cards' edges
        city.getLocationInWindow(at);
        assertTrue(at[0] > 0 && view(R.id.tvHome).getLeft() > 0);
        assertTrue("Country code".equals(String.valueOf(((com.google.android.material.textfield.TextInputLayout) view(R.id.zip_text_layout)).getHint()))); // the "+91" box's label
        click(view(R.id.btn_save_address)); // no address type chosen yet: the form says so
        assertTrue(shows("Please select an address type") && top(cart) instanceof AddNewAddressFragment);
        click(view(R.id.clHome));
        click(view(R.id.btn_save_address));
        Await.until(() -> top(cart) instanceof AddressPageFragment && shows("4 Marine Drive"));
        for (View choice : new View[] {view(R.id.clHome), view(R.id.clOffice)}) { // Home and Office: two boxes, each outlined round its words
            int edge = Screen.drawn(choice).getPixel(0, choice.getHeight() / 2);
            assertTrue(android.graphics.Color.alpha(edge) > 0 && edge != android.graphics.Color.WHITE);
        }
        assertTrue("the billing box's words off its edge", view(R.id.lyt_billing_address_container).findViewById(R.id.txt_address).getLeft() > 0);
        click(view(R.id.rb_billing_same_as_shipping)); // "Billing address same as shipping" ticked
        click(view(R.id.clHome));
        click(view(R.id.clOffice)); // the type goes to the new address on show, the billing choice kept
        String shipping = ((TextView) view(R.id.lyt_shipping_address_container).findViewById(R.id.txt_address)).getText().toString();
        assertTrue(shipping, shipping.contains("4 Marine Drive") && shipping.contains("Office")
                && ((android.widget.CompoundButton) view(R.id.rb_billing_same_as_shipping)).isChecked());
        click(view(R.id.btn_continue));
        Await.until(() -> top(cart) instanceof PaymentFragment && shows("Net Banking"));
        JsonObject book = standIn("api/v1/lua/users/addresses");
        assertTrue(book.toString(), book.toString().contains("4 Marine Drive") && book.toString().contains("400001")
                && book.toString().contains("\"phone\":\"+91 9000021006\"")); // the form's dial code and the mobile typed
    }

    @Test
    public void unknownPincodeFillsNothing() throws Exception {
        FragmentActivity cart = newAddressForm("9000021007", "999998");
        AddressViewModel form = new ViewModelProvider(cart).get(AddressViewModel.class);
        Await.until(() -> form.getAutoPopulateLiveData() != null && form.getAutoPopulateLiveData().getValue() != null
                && form.getAutoPopulateLiveData().getValue().status == Status.ERROR);
        click(view(R.id.btn_save_address));
        Await.until(() -> "Please, Select the state from the List".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((EditText) view(R.id.et_city)).getText().toString().isEmpty());
        assertTrue(top(cart) instanceof AddNewAddressFragment);
    }

    @Test
    public void pickUpFromStore() throws Exception {
        FragmentActivity cart = atAddressPage("9000021009", "560001");
        assertTrue(view(R.id.txt_cart_amt).getBottom() == ((View) view(R.id.rb_delivery).getParent()).getTop()); // no empty line above the radios
        assertTrue(text("Billing address same as shipping").getBottom() == view(R.id.lyt_billing_address_container).getTop() // the radio tells what it does
                && view(R.id.lyt_address_type).getBottom() == view(R.id.lyt_shipping_address_container).getTop()); // no empty title lines by the addresses
        click(view(R.id.rb_pickup));
        pick((AutoCompleteTextView) view(R.id.actv_city), 0);
        pick((AutoCompleteTextView) view(R.id.actv_store), 0);
        Await.until(() -> shows("12 Brigade Road") && shows("Ready for pick-up at Symelix Brigade Road"));
        android.widget.ImageView thumbnail = (android.widget.ImageView) view(R.id.img_product);
        Await.until(() -> thumbnail.getDrawable() != null && !thumbnail.isLayoutRequested()); // the item's thumbnail, loaded and laid out
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(text("Ready for pick-up at Symelix Brigade Road").getGlobalVisibleRect(shown) && shown.left > 0); // on screen, under it, off the left edge
        View rows = view(R.id.rv_delivery_pdts_info), line = text("Ready for pick-up at Symelix Brigade Road");
        assertTrue(rows.getHeight() - line.getBottom() < line.getHeight()); // the rows end with their words, no blank band under them
        click(view(R.id.btn_continue));
        Await.until(() -> top(cart) instanceof PaymentFragment && shows("Net Banking"));
        String options = standIn("api/v5/cart/payment").toString(); // a pick-up: no delivery pincode to take cash
        assertTrue(options, options.contains("\"payment_type\":\"cod\",\"payment_method\":\"cod\",\"title\":\"Cash on Delivery\",\"is_applicable\":false"));
    }

    @Test
    public void unservedPincodeIsRefused() throws Exception {
        FragmentActivity cart = atAddressPage("9000021005", "999999");
        click(view(R.id.btn_continue));
        Await.until(() -> "We don't deliver to 999999 yet".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top(cart) instanceof AddressPageFragment);
    }

    /** The account page (its route), once its menu has settled and the address book it asked for has come; then a tap on My Addresses. */
    static FragmentActivity myAddresses() throws Exception {
        FragmentActivity account = main("MyAccountFragment");
        MyAccountFragment page = showing(account, MyAccountFragment.class);
        Field book = MyAccountFragment.class.getDeclaredField("addressBook");
        book.setAccessible(true);
        Await.until(() -> {
            try {
                return book.get(page) != null && text("My Addresses") != null && settled(account.findViewById(R.id.sidemenu_rv));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(text("My Addresses"));
        return account;
    }

    @Test
    public void addressBookFromAccountMenu() throws Exception {
        LoggedIn.customer("9000021011");
        post("api/v3/user/add_user_addresses", "firstname=kavya&lastname=nair&street=7+Park+Street&city=Bengaluru&region=Karnataka&region_id=KA"
                + "&postcode=560001&telephone=9000021011&country_code=IN&address_preference=home&type=shipping");
        myAddresses();
        Await.until(() -> shows("Kavya Nair") && shows("7 Park Street") && shows("Karnataka-560001,IN") && shows("Phone:9000021011"));
        assertTrue(standIn("api/v1/lua/users/addresses").toString().contains("7 Park Street"));
    }

    @Test
    public void emptyAddressBookOpensEmpty() throws Exception {
        LoggedIn.customer("9000021012");
        myAddresses();
        Await.until(() -> view(R.id.userAddressListLay) != null);
        assertTrue(view(R.id.name) == null && text("Phone:") == null);
        assertTrue(standIn("api/v1/lua/users/addresses").getAsJsonArray("addresses").size() == 0);
    }

    /** The store-delivery products of a pickup order survive a Parcel, as in a Bundle or Intent. */
    @Test
    public void storeDeliveryProductsSurviveAParcel() {
        com.symelix.android.mvvm.cart.address.model.StoreDeliveryProductsModel sent = new com.google.gson.Gson().fromJson(
                "{\"delivery_info\":[{\"delivery_txt\":\"Ready in 2 days\",\"name\":\"Twisted Gold Band\"}]}",
                com.symelix.android.mvvm.cart.address.model.StoreDeliveryProductsModel.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertTrue(com.symelix.android.mvvm.cart.address.model.StoreDeliveryProductsModel.CREATOR.createFromParcel(parcel)
                .getDeliveryInfo().get(0).getDeliveryText().equals("Ready in 2 days"));
    }
}
