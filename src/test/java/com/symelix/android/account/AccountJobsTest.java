package com.symelix.android.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symelix.android.Await;
import com.symelix.android.LoggedIn;
import com.symelix.android.R;
import com.symelix.android.Fragments.TrackOrderDetailFragment;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.shell.Screen;
import com.symelix.android.databinding.ManageRefundBinding2;
import com.symelix.android.databinding.ManageRefundBinding3;
import com.symelix.android.databinding.MyAccountFragmentBinding;
import com.symelix.android.databinding.MyAccountItemBinding3;
import androidx.databinding.DataBindingUtil;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import android.os.Looper;

import apistandin.ApiStandIn;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs R1-R9: the account home, orders, order and item detail, cancelling, returns and refunds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class AccountJobsTest {

    @org.junit.Rule
    public final org.junit.rules.TestWatcher failure = Screen.onFailure();

    @Test
    public void accountHomeShowsTheMenu() throws Exception {
        login("7100000001");
        MainActivity activity = Screen.main("MyAccountFragment");
        Await.until(() -> shown("My Orders") != null);
        assertNotNull(shown("Manage Refunds"));
        tapMenuRow(activity, "Manage Refunds"); // back from a row's page, a moment later, the menu shows its rows again
        Await.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.managerefund.view.ManageRefundFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        Await.until(() -> shown("My Passbook") != null);
    }

    @Test
    public void orderListShowsThePlacedOrder() throws Exception {
        String token = login("7100000002");
        String hash = placeOrder(token, "RG1001");
        MainActivity activity = Screen.main("MyAccountFragment");
        tapMenuRow(activity, "My Orders");
        Await.until(() -> shown("Order No " + hash) != null);
        assertNotNull(shown("Sku: RG1001"));
        // The row's words stand off the screen's left edge.
        int[] at = new int[2];
        shown("Sku: RG1001").getLocationInWindow(at);
        assertTrue(at[0] > 0);
        assertNotNull(shown("Payment Pending"));
        // No empty band inside the row: each line follows the one above it.
        View row = shown("Sku: RG1001");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        assertTrue(Screen.widestBlankBand(row) < 16 * row.getResources().getDisplayMetrics().density);
        TextView date = Screen.find(TextView.class, v -> v.getText().toString().matches("[0-9]{4}-[0-9]{2}-[0-9]{2}"));
        date.getLocationInWindow(at); // the order's date follows its number, the picture beside the item's lines
        assertTrue(at[1] - top("Order No " + hash) - shown("Order No " + hash).getHeight() < 16 * row.getResources().getDisplayMetrics().density);
    }

    /** R2: a customer without orders leaves the empty order list, orders elsewhere and comes back: the list shows the order, the empty page gone. */
    @Test
    public void orderListShowsAnOrderPlacedWhileAway() throws Exception {
        String token = login("7100000013");
        org.robolectric.android.controller.ActivityController<MainActivity> screen = org.robolectric.Robolectric.buildActivity(MainActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("landingPageType", "myOrdersFragment")).setup();
        Await.until(() -> shown("You have not placed any orders yet") != null);
        screen.pause().stop();
        String hash = placeOrder(token, "RG1001");
        screen.restart().start().resume();
        Await.until(() -> shown("Order No " + hash) != null);
        assertNull(shown("You have not placed any orders yet"));
    }

    @Test
    public void itemDetailFromTheOrderList() throws Exception {
        Item item = itemOfANewOrder("7100000003");
        Await.until(() -> shown("Twisted Gold Band") != null);
        assertNotNull(shown("Payment Mode upi"));
        // The item's picture, once loaded, has a bounded size: its words follow it on the screen.
        android.widget.ImageView picture = ((MyAccountItemBinding3) DataBindingUtil.getBinding((View) shown("Twisted Gold Band").getParent())).imageView;
        Await.until(() -> picture.getDrawable() != null && !picture.isLayoutRequested());
        assertTrue(top("Sku: RG1001") < item.page.getResources().getDisplayMetrics().heightPixels);
        // No blank band of more than a line anywhere on the page.
        View page = (View) shown("Payment Mode upi").getParent();
        assertTrue(Screen.widestBlankBand(page) < 32 * page.getResources().getDisplayMetrics().density);
        View chain = page.findViewById(R.id.rv_status_chain);
        Await.until(() -> chain.findViewById(R.id.top_circle) != null && !page.isLayoutRequested()); // the status steps, laid out
        View circle = chain.findViewById(R.id.top_circle);
        assertTrue(page.getHeight() - page.getPaddingBottom() == chain.getBottom() && circle.getWidth() == circle.getHeight()); // ends with the status step, its circle round
        assertTrue(left("Payment Mode upi") > 0); // the page's words stand off the screen's left edge
        MyAccountFragmentBinding bound = DataBindingUtil.getBinding((View) page.getParent());
        assertTrue("Edit".equals(bound.textTwelve.getText().toString()) && "Edit".equals(bound.textThirteen.getText().toString())); // the address taps
        assertTrue(bound.itemDetailsTitle.getBottom() == bound.orderStatusTitle.getTop() && bound.orderStatusTitle.getBottom() == chain.getTop()); // no empty lines by the headings
    }

    /** L2 from the item page: the shipping address's Edit opens the editor with the order's address; a changed street, saved, is the order's and the page shows it. */
    @Test
    public void editTheShippingAddressFromItemDetail() throws Exception {
        Item item = itemOfANewOrder("7100000012");
        Await.until(() -> shown("Payment Mode upi") != null);
        MyAccountFragmentBinding bound = DataBindingUtil.getBinding((View) shown("Payment Mode upi").getParent().getParent());
        Await.until(() -> bound.textThirteen.hasOnClickListeners());
        Screen.click(bound.textThirteen);
        Await.until(() -> Screen.find(EditText.class, v -> "1 MG Road".contentEquals(v.getText())) != null);
        assertEquals("Karnataka", Screen.find(TextInputLayout.class, v -> "State".equals(String.valueOf(v.getHint()))).getEditText().getText().toString()); // the state box, by its label
        Screen.find(EditText.class, v -> "1 MG Road".contentEquals(v.getText())).setText("5 Church Street");
        Screen.click(shown("Save"));
        Await.until(() -> !Screen.shows("Please wait..."));
        assertTrue(orders(item.token, "hash_id: \"" + item.hash + "\"").getAsJsonArray("orders_list").get(0).getAsJsonObject()
                .getAsJsonObject("shipping_address").get("street").getAsString().equals("5 Church Street"));
        item.page.onBackPressed();
        Await.until(() -> shown("5 Church Street") != null);
    }

    /** R3 by its link: the order_detail link opens the order's details, its number, date, total and payment mode read beside their labels, the billing address with its city and country. */
    @Test
    public void orderDetailFromItsLink() throws Exception {
        String token = login("7100000011");
        String hash = placeOrder(token, "RG1001");
        JsonObject order = orders(token, "hash_id: \"" + hash + "\"").getAsJsonArray("orders_list").get(0).getAsJsonObject();
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/order_detail?hash_id=" + hash));
        Await.until(() -> shown("Total Amount " + order.get("formatted_grand_total").getAsString()) != null);
        assertNotNull(shown("Order No " + hash));
        assertEquals("Payment Mode", ((TextView) ((android.view.ViewGroup) shown("upi").getParent()).getChildAt(0)).getText().toString());
        java.util.List<String> texts = Screen.texts(activity);
        java.util.List<String> billing = texts.subList(texts.indexOf("Billing Address"), texts.size());
        assertEquals("Bengaluru", billing.get(billing.indexOf("City") + 1));
        assertEquals("India", billing.get(billing.indexOf("Country") + 1));
    }

    @Test
    public void cancelAnItemFromItemDetail() throws Exception {
        Item item = itemOfANewOrder("7100000004");
        tapCancel(item.page);
        Await.until(() -> shown("Reason for Cancellation") != null);
        Screen.click(shown("Reason for Cancellation"));
        Await.until(() -> shown("Ordered by mistake") != null);
        Screen.click(shown("Ordered by mistake"));
        Await.until(() -> shown("Ordered by mistake") != null);
        Screen.click(shown("Confirm"));
        Await.until(() -> shown("We've received your cancellation request. Our executive will call you within 24 hours to confirm the request.") != null);
        assertTrue(left("We've received your cancellation request. Our executive will call you within 24 hours to confirm the request.") > 0);
        assertTrue(orders(item.token, "status:[canceled]").toString().contains("\"hash_id\":\"" + item.hash + "\""));
    }

    @Test
    public void cancelWithoutAReasonIsNotSent() throws Exception {
        Item item = itemOfANewOrder("7100000005");
        tapCancel(item.page);
        Await.until(() -> shown("Reason for Cancellation") != null);
        Screen.click(shown("Confirm"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shown("Reason for Cancellation"));
        assertFalse(orders(item.token, "status:[canceled]").toString().contains("\"hash_id\":\"" + item.hash + "\""));
    }

    @Test
    public void returnAnItemFromItemDetail() throws Exception {
        Item item = returnPage("7100000009");
        Screen.click(shown("Reason for Return"));
        Await.until(() -> shown("Size does not fit") != null);
        Screen.click(shown("Size does not fit"));
        Await.until(() -> shown("Size does not fit") != null && shown("1 MG Road, Bengaluru, Karnataka - 560001, India") != null);
        // The page's title stands over the form, and each heading over its own section, off the left edge.
        assertTrue(top("Return this item") < top("Size does not fit") && left("Size does not fit") > 0);
        assertTrue(top("Confirm Pick-up Location*") < top("1 MG Road, Bengaluru, Karnataka - 560001, India")
                && top("1 MG Road, Bengaluru, Karnataka - 560001, India") < top("Add photos of the product"));
        assertTrue(top("Add photos of the product") < top("Up to 3 photos") && tappable(shown("Up to 3 photos"))); // the add-photo box, worded
        View addNew = shown("Add New"); // in the middle of its box, no empty line under it
        assertTrue(Math.abs(addNew.getTop() - (((View) addNew.getParent()).getHeight() - addNew.getBottom())) <= 2);
        Screen.click(addNew); // it opens the address editor: every box has its label (kept once typed in), off the screen's left edge
        Await.until(() -> shown("Save") != null && shown("Save").getWidth() > 0); // laid out
        assertEquals("Country", ((TextInputLayout) shown("India").getParent().getParent()).getHint().toString()); // the order's country, not its city
        assertTrue(Screen.find(EditText.class, box -> {
            int[] at = new int[2];
            box.getLocationInWindow(at);
            View label = box;
            while (!(label instanceof TextInputLayout) && label.getParent() instanceof View) label = (View) label.getParent();
            CharSequence words = label instanceof TextInputLayout ? ((TextInputLayout) label).getHint() : null;
            return at[0] == 0 || words == null || words.length() == 0;
        }) == null);
        item.page.onBackPressed();
        Await.until(() -> shown("Up to 3 photos") != null && tappable(shown("Up to 3 photos")));
        // The item's picture stands in its frame: no empty frame under the item's words.
        View itemBlock = (View) shown("Twisted Gold Band").getParent();
        assertTrue(itemBlock.getHeight() - shown("Size: 10").getBottom() < 16 * itemBlock.getResources().getDisplayMetrics().density);
        View form = (View) shown("Return this item").getParent(); // and no blank band of more than a line on the page
        assertTrue(Screen.widestBlankBand(form) < 32 * form.getResources().getDisplayMetrics().density);
        // A photo: the box offers the camera and the gallery; the gallery (an outside host) hands back the picture picked.
        shadowOf(item.page.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int n = 1; n <= 3; n++) { // three photos, each in its tile
            Screen.click(shown("Up to 3 photos"));
            Await.until(() -> shown("Take a photo") != null && shown("Choose from gallery") != null);
            Screen.click(shown("Choose from gallery"));
            android.content.Intent pick = shadowOf(item.page).getNextStartedActivityForResult().intent;
            java.io.File picked = new java.io.File(item.page.getCacheDir(), "return" + n + ".jpg");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
                android.graphics.Bitmap.createBitmap(48, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(item.page).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
            int added = n;
            Await.until(() -> Screen.view(R.id.rvPhoto) != null && ((android.view.ViewGroup) Screen.view(R.id.rvPhoto)).getChildCount() == added);
        }
        assertNull(shown("Up to 3 photos")); // the add box is gone at three
        View tile = ((android.view.ViewGroup) Screen.view(R.id.rvPhoto)).getChildAt(0), remove = tile.findViewById(R.id.ivPhoto); // the first photo and its remove icon show
        android.widget.ImageView photo = tile.findViewById(R.id.imageView);
        assertTrue(photo.getDrawable() != null && photo.getWidth() > 0 && remove.getWidth() > 0 && remove.getHeight() > 0 && remove.isShown());
        Screen.click(remove);
        Await.until(() -> ((android.view.ViewGroup) Screen.view(R.id.rvPhoto)).getChildCount() == 2 && shown("Up to 3 photos") != null); // dropped, the box back
        Screen.click(shown("Submit"));
        // Pick-up at the order's own address: the page asks to confirm it (or add another).
        Await.until(() -> shown("Please confirm the pick-up address shown, or add a new one.") != null);
        Screen.click(shown("Confirm"));
        Await.until(() -> shown("We've received your return request.") != null && shown("Request received") != null);
        assertTrue(left("We've received your return request.") > 0 && top("Request received") < top("We've received your return request."));
        Screen.click(shown("Continue shopping")); // the page's tap goes to the home, as its words say
        assertEquals(MainActivity.class.getName(), shadowOf(item.page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(orders(item.token, "hash_id: \"" + item.hash + "\"").toString().contains("\"reverse_latest_status\":\"return_money_back_requested\""));
        java.util.List<byte[]> photos = apistandin.Orders.photos(ApiStandIn.shared(), Integer.parseInt(itemId(item.token, item.hash))); // the return carries the two left
        assertEquals(2, photos.size());
        assertNotNull(android.graphics.BitmapFactory.decodeByteArray(photos.get(0), 0, photos.get(0).length));
        item.page.onBackPressed(); // the device's back key: the item page names the return's state
        Await.until(() -> Screen.shows(item.page, "Return requested - "));
    }

    @Test
    public void returnWithoutAReasonIsNotSent() throws Exception {
        Item item = returnPage("7100000010");
        Screen.click(shown("Submit"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shown("Reason for Return"));
        assertFalse(orders(item.token, "hash_id: \"" + item.hash + "\"").toString().contains("reverse_latest_status"));
    }

    /** R8: a paid order whose gift video was recorded; its item's "View Video Message" row opens the video page. */
    private static MainActivity orderVideo(String video) {
        MainActivity activity = Screen.main("myOrdersFragment");
        Await.until(() -> shown("Sku: RG1001") != null);
        Screen.click(shown("Sku: RG1001"));
        Await.until(() -> shown("View Video Message") != null && tappable(shown("View Video Message")));
        Screen.click(shown("View Video Message"));
        com.symelix.android.mvvm.productscanner.view.LearnMoreVideoFragment page =
                Screen.showing(activity, com.symelix.android.mvvm.productscanner.view.LearnMoreVideoFragment.class);
        // The player (ExoPlayer) is the outside host: it is handed the order's video.
        com.google.android.exoplayer2.ui.StyledPlayerView player = page.requireView().findViewById(R.id.player_view_lib);
        assertEquals(video, player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        return activity;
    }

    @Test
    public void orderVideoPlaysFromItemDetail() throws Exception {
        orderVideo(com.symelix.android.scanner.ScannerJobsTest.giftVideoSentTo("7100000051", "7100000052"));
    }

    /** The stored video is no playable film (a few bytes): the page says the preview is not ready and goes back to the item. */
    @Test
    public void orderVideoThatCannotPlayGoesBack() throws Exception {
        MainActivity activity = orderVideo(com.symelix.android.scanner.ScannerJobsTest.giftVideoSentTo("7100000053", "7100000054"));
        Await.until(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && "Order syncing in progress. Video preview may take a moment.".contentEquals(
                        ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText()));
        Await.until(() -> !(activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof com.symelix.android.mvvm.productscanner.view.LearnMoreVideoFragment));
        Await.until(() -> shown("Item Details") != null);
    }

    /** Whether the view or a parent of it takes taps yet (the page's bindings give its rows their taps a frame later). */
    private static boolean tappable(View v) {
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v.hasOnClickListeners()) return true;
        return false;
    }

    /** A paid order's item, its Return row tapped: the return request page with its texts. */
    private static Item returnPage(String mobile) throws Exception {
        String token = login(mobile);
        String hash = placeOrder(token, "RG1001");
        ApiStandIn.shared().markPaid(hash);
        MainActivity activity = Screen.main("myOrdersFragment");
        Await.until(() -> shown("Order No " + hash) != null);
        Screen.click(shown("Sku: RG1001"));
        Await.until(() -> shown("Return") != null && ((View) shown("Return").getParent()).hasOnClickListeners());
        Screen.click(shown("Return"));
        Await.until(() -> shown("Reason for Return") != null);
        return new Item(token, hash, activity);
    }

    @Test
    public void manageRefundsFromItsLink() throws Exception {
        login("7100000006");
        MainActivity activity = Screen.main("ManageRefundFragment");
        Await.until(() -> shown("Add Bank Account") != null);
        assertNotNull(shown("Manage Refunds"));
    }

    @Test
    public void saveBankDetailsForRefunds() throws Exception {
        String token = login("7100000007");
        MainActivity activity = Screen.main("ManageRefundFragment");
        fillBankForm(activity, "HDFC0001234");
        Screen.click(shown("Verify and Save"));
        Await.until(() -> shown("Bank Account") != null);
        String banks = call("GET", "api/v2/order/dhuttu_gateway?query_string=" + URLEncoder.encode("query{getCustomerBankInfo{data{id}}}", "UTF-8"), token, null).toString();
        assertTrue(banks, banks.contains("\"unmasked_acc_number\":\"123456789012\"") && banks.contains("\"bank_name\":\"HDFC Bank\""));
    }

    @Test
    public void bankDetailsWithAWrongIfscAreNotSaved() throws Exception {
        String token = login("7100000008");
        MainActivity activity = Screen.main("ManageRefundFragment");
        fillBankForm(activity, "HDFC1234");
        Screen.click(shown("Verify and Save"));
        Await.until(() -> shown("Please enter a valid IFSC code") != null);
        String banks = call("GET", "api/v2/order/dhuttu_gateway?query_string=" + URLEncoder.encode("query{getCustomerBankInfo{data{id}}}", "UTF-8"), token, null).toString();
        assertFalse(banks, banks.contains("123456789012"));
    }

    /** Opens the bank form of the manage-refunds page and fills it: holder, bank (picked from the dropdown), account number twice, IFSC. */
    private static void fillBankForm(MainActivity activity, String ifsc) {
        Await.until(() -> shown("Add Bank Account") != null && ((View) shown("Add Bank Account").getParent()).hasOnClickListeners());
        Screen.click(shown("Add Bank Account"));
        ManageRefundBinding3 form = ((ManageRefundBinding2) DataBindingUtil.findBinding(activity.findViewById(R.id.cl_add_bank_account))).includedHeader;
        Await.until(() -> form.accountHolderInput.isShown());
        Screen.typeInto("Account holder's name", "Asha Rao"); // the fields by their labels, as a user reads them
        pickHdfcBank(form.bankNameDropdown);
        Screen.typeInto("Account number", "123456789012");
        Screen.typeInto("Confirm account number", "123456789012");
        Screen.typeInto("IFSC code", ifsc);
        // The button takes the page's own word once its settings have come.
        Await.until(() -> shown("Verify and Save") != null);
    }

    /** Types "HDFC" into a bank dropdown and picks HDFC Bank from the list it drops. */
    static void pickHdfcBank(android.widget.AutoCompleteTextView dropdown) {
        dropdown.setText("HDFC");
        // The list drops down once the banks are filtered.
        Await.until(() -> dropdown.getAdapter() != null && dropdown.getAdapter().getCount() == 1);
        Screen.pick(dropdown, 0);
        Await.until(() -> "HDFC Bank".contentEquals(dropdown.getText()));
    }

    /** The guest's order-tracking page, sent with this order number and e-mail. */
    private static MainActivity trackOrder(String hash, String email) {
        MainActivity activity = Screen.main("TrackOrderSubmitFragment");
        ((EditText) activity.findViewById(R.id.track_order_no)).setText(hash);
        ((EditText) activity.findViewById(R.id.track_order_mail)).setText(email);
        Screen.click(activity.findViewById(R.id.track_order_submit));
        return activity;
    }

    @Test
    public void trackAnOrderAsAGuest() throws Exception {
        String token = emailCustomer("asha.track@example.com"), hash = placeOrder(token, "RG1001");
        String placed = orders(token, "hash_id: \"" + hash + "\"").getAsJsonArray("orders_list").get(0).getAsJsonObject().get("order_created_date").getAsString();
        MainActivity activity = trackOrder(hash, "asha.track@example.com");
        Screen.showing(activity, TrackOrderDetailFragment.class);
        Await.until(() -> shown("(" + placed + ")") != null); // the day the order was placed
        assertNotNull(shown(hash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, shown("Payment Pending").getLineCount()); // the item's status reads whole, on one line
    }

    @Test
    public void trackAnOrderWithAnotherEmailIsRefused() throws Exception {
        String hash = placeOrder(emailCustomer("ravi.track@example.com"), "RG1001");
        MainActivity activity = trackOrder(hash, "someone@example.com");
        Await.until(() -> "We couldn't find an order with this number and e-mail".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(activity.findViewById(R.id.track_order_submit));
    }

    @Test
    public void trackAnOrderWithABlankNumberAsksForIt() throws Exception {
        MainActivity activity = trackOrder("   ", "asha.track@example.com"); // spaces only: no order number
        Screen.idle();
        EditText number = activity.findViewById(R.id.track_order_no);
        assertEquals(android.graphics.Color.RED, number.getCurrentHintTextColor());
        assertEquals("", number.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast()); // nothing was looked up
    }

    /** Where the shown text of these words stands in its window: its top, and its left edge. */
    static int top(String text) {
        com.symelix.android.landings.LandingJobsTest.settle();
        int[] at = new int[2];
        shown(text).getLocationInWindow(at);
        return at[1];
    }

    static int left(String text) {
        com.symelix.android.landings.LandingJobsTest.settle();
        int[] at = new int[2];
        shown(text).getLocationInWindow(at);
        return at[0];
    }

    /** The shown text view (in any window) whose text is exactly this, or null. */
    static TextView shown(String text) {
        return Screen.find(TextView.class, v -> text.contentEquals(v.getText()));
    }

    // ---- a logged-in customer with an order (through the stand-in's own requests)

    /** An order's item page as its customer reaches it: the order list (its link), then a tap on the item. */
    static final class Item {
        final String token, hash;
        final MainActivity page;

        Item(String token, String hash, MainActivity page) {
            this.token = token;
            this.hash = hash;
            this.page = page;
        }
    }

    /**
     * Taps the account menu's row once the menu has settled: the menu is bound again when the address book comes, and
     * a row shows its new text a frame after the list's layout (tapped before, a row opens another row's page).
     */
    static void tapMenuRow(Activity activity, String text) {
        Await.until(() -> shown(text) != null && Screen.settled(activity.findViewById(R.id.sidemenu_rv)));
        Screen.click(shown(text));
    }

    /** Taps the item's Cancel row once the page's bindings give it its tap (a frame after its text shows). */
    static void tapCancel(Activity activity) {
        Await.until(() -> shown("Cancel") != null && ((View) shown("Cancel").getParent()).hasOnClickListeners());
        Screen.click(shown("Cancel"));
    }

    /** The item tests' one step: log in, place an order, open the order list and tap the order's item. */
    static Item itemOfANewOrder(String mobile) throws Exception {
        String token = login(mobile);
        String hash = placeOrder(token, "RG1001");
        MainActivity activity = Screen.main("myOrdersFragment");
        Await.until(() -> shown("Order No " + hash) != null);
        Screen.click(shown("Sku: RG1001"));
        return new Item(token, hash, activity);
    }

    /** A logged-in customer (the shared login step); returns the session token. */
    static String login(String mobile) throws Exception {
        return LoggedIn.customer(mobile).getAuthToken();
    }

    /** A customer with an e-mail and password, logged in at the stand-in only (the app stays a guest); returns the session token. */
    static String emailCustomer(String email) throws Exception {
        ApiStandIn.shared().addEmailUser(email, "Gold#ring12");
        return call("POST", "api/v1/user/login?email=" + URLEncoder.encode(email, "UTF-8") + "&password=Gold%23ring12", null, null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Places an order of the product for the customer: cart, address at a served pincode, delivery, payment request (unpaid). */
    static String placeOrder(String token, String sku) throws Exception {
        String cart = call("POST", "api/v1/cart", null, null).get("cart_id").getAsString();
        call("POST", "api/v1/cart/" + cart + "/item?sku=" + sku, null, null);
        call("POST", "api/v3/user/add_user_addresses?firstname=Asha&lastname=Rao&street=1+MG+Road&city=Bengaluru&region=Karnataka&region_id=KA"
                + "&postcode=560001&telephone=9000000000&country_code=IN", token, null);
        JsonObject book = call("GET", "api/v1/lua/users/addresses", token, null);
        String address = book.getAsJsonArray("addresses").get(book.getAsJsonArray("addresses").size() - 1).getAsJsonObject().get("id").getAsString();
        call("POST", "api/v2/cart/" + cart + "/customer", token, null);
        call("POST", "api/v4/cart/" + cart + "/address?shipping_address_id=" + address + "&billing_address_id=" + address, token, null);
        JsonObject placed = call("POST", "api/v5/cart/payment.json?payment_type=upi&payment_method=upi", token, null);
        return placed.get("hash_id").getAsString();
    }

    /** The customer's orders as the gateway lists them (with a filter such as status:[canceled]). */
    static JsonObject orders(String token, String filter) throws Exception {
        String query = "query{ getOrderList(customer_email: \"x\", limit: 50, offset: 0, " + filter + "){ status }}";
        return call("GET", "api/v2/order/dhuttu_gateway?query_string=" + URLEncoder.encode(query, "UTF-8"), token, null)
                .getAsJsonObject("data").getAsJsonObject("getOrderList");
    }

    /** The item quantity id of the order's first item. */
    static String itemId(String token, String hash) throws Exception {
        return orders(token, "hash_id: \"" + hash + "\"").getAsJsonArray("orders_list").get(0).getAsJsonObject().getAsJsonArray("order_details")
                .get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("item_qty_id").getAsString();
    }

    static JsonObject call(String method, String path, String token, String jsonBody) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiStandIn.shared() == null ? path : System.getProperty("symelix.mobileApiUrl") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("X-CL-Auth-Token", token);
        if (jsonBody != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(jsonBody.getBytes(UTF_8));
            }
        }
        try (Reader in = new InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** R7: a bank form with two wrong fields, once sent, shows the error of each. */
    @Test
    public void bankFormShowsEveryWrongFieldAtOnce() throws Exception {
        login("7100000801");
        MainActivity activity = Screen.main("ManageRefundFragment");
        fillBankForm(activity, "HDFC1234");
        Screen.typeInto("Confirm account number", "123456789000");
        Screen.click(shown("Verify and Save"));
        Await.until(() -> shown("The account numbers don't match") != null);
        assertNotNull(shown("Please enter a valid IFSC code"));
    }
}
