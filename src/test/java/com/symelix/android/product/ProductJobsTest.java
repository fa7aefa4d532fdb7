/*
 * Drives the product pages end to end under Robolectric on a 360dp-wide xhdpi screen with native
 * drawing. Pages are opened by deep links, and the tests check what is laid out and drawn and what
 * requests reach ApiStandIn (cart, wishlist, notify-me records, OTPs, ring sizer requests). Static
 * helpers such as productPage, legacyProductPage, emiPincode, deliveryPincode, outOfStockPage and
 * customiseSize bring the activity to a given state and return it so that callers can carry on
 * from there. Shared state includes AppPreferences' pincode and cart id and the static
 * ApiStandIn.beforeAnswer hook, which emiPlansLoadCutOff swaps out and restores in a finally
 * block.
 */
package com.symelix.android.product;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.Await;
import com.symelix.android.shell.Screen;
import com.symelix.android.mvvm.sizeguide.view.fragments.RingSizerFormFragment;
import com.symelix.android.mvvm.sizeguide.view.fragments.RingSizerSuccessFragment;
import com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideFragment2;
import com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideOtpFragment;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.emi.viewmodel.product.ProductEmiViewModel;
import apistandin.ApiStandIn;
import apistandin.ProductPage;
import apistandin.SizeGuides;
import java.util.List;
import android.view.inputmethod.EditorInfo;
import com.symelix.android.mvvm.home.view.bottomsheet.PincodeBottomSheet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestWatcher;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ProductJobsTest {

    /**
     * Screen.onFailure supplies the TestWatcher that JUnit notifies of each test's outcome.
     */
    @Rule
    public final TestWatcher failure = Screen.onFailure();

    /** The new product page of the first ring, opened from the rings' listing (the lp deep link). */
    public static MainActivity productPage() {
        // "7% off" is the discount line the page shows for this ring, used as the sign that the
        // product page has loaded.
        return productPage("Twisted Gold Band", "7% off");
    }

    /**
     * Opens listing filter 101 by deep link, waits for the tile named ring, lets the listing
     * settle, taps it, and returns once shown appears inside rv_product_details.
     */
    static MainActivity productPage(String ring, String shown) {
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?filters=101"));
        Await.until(() -> Screen.shows(activity, ring));
        Screen.idle(); // the listing's further pages and tooltips settle before the tap
        Screen.tap(activity, ring);
        // The listing tile can carry the same words (the discount, the price), so a whole-screen
        // match would pass too soon; the text is looked up inside the page's own RecyclerView.
        Await.until(() -> Screen.shows(activity, shown) && activity.findViewById(R.id.rv_product_details) != null
                && Screen.text(activity.findViewById(R.id.rv_product_details), shown) != null); // the page's words, not the listing tile's
        return activity;
    }

    @Test
    public void viewProductFromListing() {
        MainActivity activity = productPage();
        assertTrue(Screen.shows(activity, "22,900"));
        assertTrue(Screen.shows(activity, "24,500"));
        // No text reading exactly "0" may appear anywhere on the screen, so a review count of zero
        // must not be rendered.
        assertTrue("no review count without reviews", !Screen.texts(activity).contains("0"));
        TextView price = activity.findViewById(R.id.rv_product_details).findViewById(R.id.tv_price);
        // Each array receives the [x, y] of a view's top-left corner in screen pixels.
        int[] at = new int[2], bar = new int[2];
        price.getLocationOnScreen(at);
        activity.findViewById(R.id.lyt_bottom_cta_section).getLocationOnScreen(bar);
        // The price's bottom edge (at[1] + height) must not pass the top of the bottom CTA bar
        // (bar[1]), so the price sits fully above the bar on the first screen.
        assertTrue("the price on the first screen, above the bar", price.getText().toString().contains("22,900") && price.isShown() && at[1] + price.getHeight() <= bar[1]);
        android.graphics.Bitmap seen = Screen.drawn(activity.getWindow().getDecorView());
        boolean inked = false;
        // Every pixel of the price's rectangle is compared with its top-left pixel; any pixel that
        // differs means glyphs were drawn there. A view of one plain colour lying over the price
        // would leave every pixel equal, and inked would stay false.
        for (int x = at[0]; x < at[0] + price.getWidth(); x++) for (int y = at[1]; y < at[1] + price.getHeight(); y++) inked |= seen.getPixel(x, y) != seen.getPixel(at[0], at[1]);
        assertTrue("the price drawn, nothing over it", inked);
        TextView title = activity.findViewById(R.id.tv_title);
        title.getLocationOnScreen(at);
        // 720 is the screen width in pixels: 360dp at xhdpi's density of 2. The title's right edge
        // must fit inside it.
        assertTrue("the toolbar names the design beside its icons", "Twisted Gold Band".contentEquals(title.getText()) && title.isShown() && title.getWidth() > 0 && at[0] + title.getWidth() <= 720);
    }

    @Test
    public void addToCartFromProductPage() {
        MainActivity activity = productPage();
        TextView buyNow = activity.findViewById(R.id.tv_buy_now);
        int[] at = new int[2];
        buyNow.getLocationOnScreen(at);
        // Buy now must end within the decor view's height and start below half of it, e.g. for a
        // 1560px decor its top must be past 780px, which places it in the bottom half.
        assertTrue("Buy now is on screen, at the bottom", "Buy now".contentEquals(buyNow.getText()) && buyNow.isShown() && buyNow.getHeight() > 0
                && at[1] + buyNow.getHeight() <= activity.getWindow().getDecorView().getHeight() && at[1] > activity.getWindow().getDecorView().getHeight() / 2);
        TextView tryAtHome = activity.findViewById(R.id.tv_requst_design);
        assertTrue("Try at home beside it", "Try at home".contentEquals(tryAtHome.getText()) && tryAtHome.isShown() && tryAtHome.getHeight() > 0);
        Screen.click(buyNow);
        // The cart is a separate activity: the intent the page started is taken and launched to
        // get it.
        Activity cart = Screen.start(Screen.nextStarted(activity)); // the page opens the cart once the design is in it
        Await.until(() -> Screen.shows(cart, "Twisted Gold Band") && Screen.shows(cart, "22,900"));
        // The cart id kept in AppPreferences addresses the cart that ApiStandIn holds, and its
        // body must name RG1001, the SKU of this ring.
        assertTrue(Screen.standIn("api/v1/cart/" + AppPreferences.getInstance().getCartId()).contains("RG1001"));
    }

    /** The legacy product page of a ring, opened by the pd link. */
    static MainActivity legacyProductPage(String sku) {
        // The pd link opens the legacy page straight from the SKU, without going through a
        // listing.
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/pd?sku=" + sku));
        Await.until(() -> Screen.shows(activity, "Twisted Gold Band"));
        return activity;
    }

    @Test
    public void viewLegacyProductFromLink() throws Exception {
        // The customer is logged in by mobile number, and two designs are put on their wishlist.
        // That is why the badge later reads "2", and why RG1001 starts out as held.
        com.symelix.android.mvvm.loginFeature.model.apimodel.ResultLoginData loggedIn = com.symelix.android.LoggedIn.customer("9000084201");
        String customer = loggedIn.getAuthToken();
        com.symelix.android.LoggedIn.wishlistKept(loggedIn, "PD3001", "RG1001");
        MainActivity activity = legacyProductPage("RG1001");
        // The legacy page writes its prices with the rupee sign and a space, and the match is on
        // the whole text.
        assertTrue(Screen.texts(activity).contains("₹ 22,900") && Screen.texts(activity).contains("₹ 24,500"));
        TextView off = Screen.text("7% off"), plans = Screen.text("View plans"); // the page's words off the screen's edges
        int[] at = new int[2], end = new int[2];
        off.getLocationInWindow(at);
        plans.getLocationInWindow(end);
        // The discount must start right of x 0, and View plans must end left of the window's
        // width, so neither is clipped at an edge.
        assertTrue(at[0] > 0 && end[0] + plans.getWidth() < activity.getWindow().getDecorView().getWidth());
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu(); // the page's own menu, as from a listing
        assertTrue(menu.findItem(R.id.action_wishlist).isVisible() && menu.findItem(R.id.action_search) != null);
        ((androidx.core.widget.NestedScrollView) activity.findViewById(R.id.parent_scrollview)).scrollTo(0, 2400); // the bar that then heads the page too
        Await.until(() -> activity.findViewById(R.id.txt_sticky_price).isShown());
        activity.findViewById(R.id.txt_sticky_price).getLocationInWindow(at);
        assertTrue(at[0] > 0);
        assertEquals("the pincode box says what it takes", activity.getString(R.string.pd_enter_pincode),
                String.valueOf(((android.widget.EditText) activity.findViewById(R.id.enter_pincode)).getHint()));
        ((EditText) activity.findViewById(R.id.enter_pincode)).setText("400001");
        Screen.click(activity.findViewById(R.id.pincode_submit));
        // The delivery line ends with the checked pincode in parentheses, which ties the answer to
        // the pincode that was sent.
        Await.until(() -> Screen.texts(activity).stream().anyMatch(t -> t.startsWith("Expected delivery by ") && t.endsWith("(400001)")));
        Screen.click(activity.findViewById(R.id.editable_pincode_image)); // the line's edit, its only way to another pincode
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof com.symelix.android.DialogFragments.ChangePincodeDialogFragment);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).requireDialog().onBackPressed(); // back, as the key does over the dialog
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        Screen.click(activity.findViewById(R.id.editable_pincode_image)); // again, for a second pincode sent through the dialog's own Check
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof com.symelix.android.DialogFragments.ChangePincodeDialogFragment);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        ((EditText) dialog.findViewById(R.id.enter_pincode)).setText("110001");
        Screen.click(dialog.findViewById(R.id.pincode_submit));
        // Both must hold: the dialog closed, and the delivery line now carries the second pincode.
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") == null
                && Screen.texts(activity).stream().anyMatch(t -> t.startsWith("Expected delivery by ") && t.endsWith("(110001)")));
        // The main image counts as loaded only once its drawable is a bitmap.
        Await.until(() -> activity.findViewById(R.id.img_display) instanceof ImageView
                && ((ImageView) activity.findViewById(R.id.img_display)).getDrawable() instanceof BitmapDrawable);
        TextView guide = activity.findViewById(R.id.size_guide); // the ring's size guide, in words
        assertTrue(guide.isShown() && activity.getString(R.string.pd_size_guide).contentEquals(guide.getText()));
        TextView badge = activity.findViewById(R.id.tv_wishlist_count);
        // Two designs were put on the wishlist at login, so the badge reads "2".
        assertTrue("the toolbar's wishlist badge counts the customer's designs", badge.isShown() && "2".contentEquals(badge.getText()));
        ImageView heart = activity.findViewById(R.id.wishlist_add);
        // RG1001 is one of the held designs, so the remove (filled) heart shows and the add heart
        // is hidden.
        assertTrue("the filled heart shows for the held design", activity.findViewById(R.id.wishlist_remove).isShown() && !heart.isShown());
        Screen.click(activity.findViewById(R.id.wishlist_remove));
        // The wishlist ApiStandIn keeps is read by the customer's auth token; RG1001 must be gone
        // from it before the empty heart is checked.
        Await.until(() -> !Screen.standIn("api/v1/wishlist?customerid=" + customer).contains("RG1001") && heart.isShown() && heart.getWidth() > 0); // removed, the empty heart back
        // One design removed: 2 becomes 1.
        assertTrue("the removal moves the badge one down", "1".contentEquals(badge.getText()));
        assertTrue("the page's heart shows", heart.isShown() && heart.getDrawable() != null && heart.getWidth() > 0);
        Screen.click(heart);
        // Adding it back restores both the design in the wishlist and the count of 2.
        Await.until(() -> Screen.standIn("api/v1/wishlist?customerid=" + customer).contains("RG1001") && "2".contentEquals(badge.getText())); // one design more
        assertTrue("the filled heart shows", badge.isShown() && activity.findViewById(R.id.wishlist_remove).isShown());
        Screen.click(guide);
        Await.until(() -> Screen.shows(activity, "Rings size chart") && Screen.shows(activity, "Find your size"));
        activity.onBackPressed(); // one page over the linked page: back leaves it for the home
        // The activity's next started intent names the home landing in its landingPageType extra.
        assertEquals("HomePageFragment", Screen.nextStarted(activity).getStringExtra("landingPageType"));
    }

    @Test
    public void zoomProductImageFromProductPage() {
        // This ring is opened on the new page, where its price 58,900 marks the page as loaded.
        MainActivity newPage = productPage("Solitaire Promise Ring", "58,900"); // the new page's zoom, from its image
        Screen.idle();
        // The page's first image flow item opens the zoom when clicked.
        Screen.click(newPage.findViewById(R.id.rv_product_details).findViewById(R.id.item_pdp_viewpager_flow1));
        // closeZoom reads the close button's size and position, so it must be laid out with a
        // width first.
        Await.until(() -> newPage.findViewById(R.id.product_close) != null && newPage.findViewById(R.id.product_close).getWidth() > 0); // laid out, as closeZoom reads it
        closeZoom(newPage);
        MainActivity activity = legacyProductPage("RG1001");
        ViewPager pager = activity.findViewById(R.id.product_image_viewpager);
        // The legacy pager's child view tagged 0 is the one clicked to open its zoom.
        Screen.click(pager.findViewWithTag(0));
        Screen.idle();
        // The zoomed image counts as ready once its drawable is a bitmap.
        Await.until(() -> activity.findViewById(R.id.pinchImage) instanceof ImageView
                && ((ImageView) activity.findViewById(R.id.pinchImage)).getDrawable() instanceof BitmapDrawable);
        closeZoom(activity);
    }

    /** The zoom's close drawn on screen (its cross on a clear ground), and a tap where it is drawn back to the product page. */
    private static void closeZoom(MainActivity activity) {
        ImageView close = activity.findViewById(R.id.product_close);
        int[] at = new int[2];
        close.getLocationOnScreen(at);
        android.graphics.Bitmap seen = Screen.drawn(activity.getWindow().getDecorView());
        // The close must lie fully inside the drawn bitmap so getPixel stays in range, and its
        // centre pixel must differ from its corner pixel, meaning the cross is drawn over its
        // ground.
        assertTrue("the close drawn on screen", close.isShown() && close.getWidth() > 0 && at[0] + close.getWidth() <= seen.getWidth() && at[1] + close.getHeight() <= seen.getHeight()
                && seen.getPixel(at[0] + close.getWidth() / 2, at[1] + close.getHeight() / 2) != seen.getPixel(at[0], at[1]));
        // A down and an up at the close's centre are sent to the root view rather than to the
        // close itself, so whatever view is on top at that point receives the tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            close.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + close.getWidth() / 2f, at[1] + close.getHeight() / 2f, 0));
        Screen.idle();
        // The zoom is gone once product_close is out of the hierarchy and the product page's Buy
        // now shows again.
        Await.until(() -> activity.findViewById(R.id.product_close) == null && Screen.shows(activity, "Buy now"));
    }

    @Test
    public void storesStockingProductFromProductPage() {
        MainActivity activity = legacyProductPage("RG1001");
        ((EditText) activity.findViewById(R.id.et_store_pincode)).setText("560001");
        // Finding stores posts the pincode typed into the stores box; this is separate from the
        // delivery pincode box.
        Screen.click(activity.findViewById(R.id.btn_find_stores));
        Await.until(() -> Screen.shows(activity, "Symelix Brigade Road") && Screen.shows(activity, "Expected delivery by ")); // the date comes in an answer of its own
        assertTrue(Screen.shows(activity, "Store Hours - "));
        // The delivery line must name the same pincode, 560001, in its closing parentheses.
        assertTrue(Screen.texts(activity).stream().anyMatch(t -> t.startsWith("Expected delivery by ") && t.endsWith("(560001)")));
        Screen.click(activity.findViewById(R.id.cta_show_variants)); // the store's design has no variant list: its variants page opens all the same
        Screen.showing(activity, com.symelix.android.mvvm.product.store.view.fragment.StorePdtVariantsFragment.class);
    }

    @Test
    public void storesForUnservedPincode() {
        MainActivity activity = legacyProductPage("RG1001");
        ((EditText) activity.findViewById(R.id.et_store_pincode)).setText("999999");
        Screen.click(activity.findViewById(R.id.btn_find_stores));
        // 999999 is a pincode with no store, and the page shows the no-store message instead of a
        // list.
        Await.until(() -> Screen.shows(activity, "No store is open near this pincode"));
        // No store row may appear for it.
        assertTrue(!Screen.shows(activity, "Symelix Brigade Road"));
    }

    @Test
    public void priceBreakupFromProductPage() {
        MainActivity activity = productPage();
        ((RecyclerView) activity.findViewById(R.id.rv_product_details)).scrollToPosition(2);
        Screen.idle();
        Screen.tap(activity, "Price Breakup");
        // The breakup sheet is a dialog fragment, so its text is looked for in the dialog's own
        // window.
        Await.until(() -> sheetShows(activity, "PriceBreakupBottomSheet", "Discount"));
        assertTrue(sheetShows(activity, "PriceBreakupBottomSheet", "22,900"));
    }

    /** The product page's EMI plans: View plans, a pincode, then the plans of each EMI type. */
    static MainActivity emiPincode(String pincode) {
        // Opens RG1001's legacy page, goes from View plans to the pincode step, types pincode into
        // the first EditText of the container fragment and taps Apply, leaving the answer for the
        // caller to wait on.
        MainActivity activity = legacyProductPage("RG1001");
        assertTrue(Screen.shows(activity, "No Cost EMI from"));
        Screen.tap(activity, "View plans");
        Await.until(() -> Screen.shows(activity, "Apply"));
        assertTrue(com.symelix.android.landings.LandingJobsTest.left(activity, "Apply") > 0); // the step's words off the screen's left edge
        // field walks the fragment's views depth first and returns the first EditText, which is
        // the pincode box.
        field(activity.getSupportFragmentManager().findFragmentById(R.id.container).getView()).setText(pincode);
        Screen.tap(activity, "Apply");
        return activity;
    }

    @Test
    public void emiPlansFromProductPage() {
        MainActivity activity = emiPincode("560001");
        // "6 months" is a tenure row, and it appearing means the plans have loaded.
        Await.until(() -> Screen.shows(activity, "6 months"));
        assertTrue(Screen.shows(activity, "Instalments on Twisted Gold Band") && Screen.shows(activity, "No Cost EMI is available at 560001"));
        assertEquals(0, Screen.text("EMI Details").getLayout().getEllipsisCount(0)); // the page's title reads whole
        assertEquals(null, Screen.find(EditText.class, box -> box.length() == 0 && android.text.TextUtils.isEmpty(box.getHint()))); // the pincode box below the answer says what it takes
    }

    @Test
    public void emiPlansForUnservedPincode() {
        MainActivity activity = emiPincode("999999");
        // For a pincode with no delivery, the page shows the refusal and no tenure.
        Await.until(() -> Screen.shows(activity, "We don't deliver to 999999 yet"));
        assertTrue(!Screen.shows(activity, "6 months"));
    }

    /** The EMI plans with no pincode kept (the stored "0"): asked for without a pincode, they come. */
    @Test
    public void emiPlansWithNoPincodeKept() throws Exception {
        // ApiStandIn.shared() is called before the view model is built. It may throw IOException,
        // which is why the test declares Exception.
        ApiStandIn.shared();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The kept pincode is the string "0", which the view model must treat as having no
        // pincode.
        com.symelix.android.Utils.AppUtils.saveStringPref(app, "pincode", "0");
        ProductEmiViewModel model = new ProductEmiViewModel(app);
        android.os.Bundle args = new android.os.Bundle();
        args.putString("combined_sku", "RG1001");
        model.loadEmiInfo(args);
        // The wait ends on either outcome, plans or error, and the error is checked to be null
        // afterwards.
        Await.until(() -> model.getEmiOptions().getValue() != null || model.getErrorMessage().getValue() != null);
        assertEquals(null, model.getErrorMessage().getValue());
    }

    @Test
    public void emiNotAvailableAtPincode() {
        MainActivity activity = emiPincode("110001");
        // The EMI types load first, then Card EMI is tapped to reach its own answer.
        Await.until(() -> Screen.shows(activity, "Card EMI"));
        Screen.tap(activity, "Card EMI");
        // For 110001 the Card EMI type answers that it is not available there.
        Await.until(() -> Screen.shows(activity, "Card EMI is not available at 110001"));
    }

    @Test
    public void shareProductFromProductPage() {
        MainActivity activity = productPage();
        Screen.click(activity.findViewById(R.id.action_share));
        // Share starts a chooser, whose EXTRA_INTENT holds the send intent with the text.
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        // The text is also the failure message, so a failed run shows what was actually shared.
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT), String.valueOf(send.getStringExtra(android.content.Intent.EXTRA_TEXT)).contains("Twisted Gold Band"));
        // The shared text must carry the product path with the SKU.
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT).contains("product/RG1001"));
    }

    /** On the ring's page with no pincode yet, the delivery row's Enter Pincode sheet takes the pincode. */
    static MainActivity deliveryPincode(String pincode) {
        // An empty pincode makes the page's delivery row offer Enter Pincode instead of a date.
        AppPreferences.getInstance().setPincode("");
        MainActivity activity = productPage();
        RecyclerView page = activity.findViewById(R.id.rv_product_details);
        // Row 1 is the delivery row, so it is scrolled into view before it is looked up and
        // clicked.
        page.scrollToPosition(1);
        Screen.idle();
        Screen.click(page.findViewById(R.id.lyt_enter_pincode)); // the row's Enter Pincode (the listing's toolbar below has one too)
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet") instanceof PincodeBottomSheet
                && activity.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet").getView() != null);
        PincodeBottomSheet sheet = (PincodeBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet");
        // binding is a data binding; executePendingBindings applies any pending bindings before
        // the field is measured.
        sheet.binding.executePendingBindings();
        Screen.idle(); // the sheet laid out as the screen shows it
        int[] at = new int[2];
        sheet.binding.editText.getLocationOnScreen(at);
        // The field's bottom must fit inside the root view's height, so the field is not hidden
        // below the screen's bottom edge.
        assertTrue("the sheet's field on screen", sheet.binding.editText.getHeight() > 0 && at[1] + sheet.binding.editText.getHeight() <= sheet.binding.editText.getRootView().getHeight());
        sheet.binding.editText.setText(pincode);
        // Done from the keyboard submits the pincode, as a user's Enter would.
        sheet.binding.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return activity;
    }

    @Test
    public void deliveryDateByPincodeOnProductPage() {
        MainActivity activity = deliveryPincode("560001");
        // The expected date is today plus two days, written as an English short day name, a
        // two-digit day and a short month name.
        String date = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH));
        // scrolledTo returns true once the page has an adapter, so each poll also scrolls row 1
        // back into view while the answer arrives.
        Await.until(() -> scrolledTo(activity, 1) && Screen.shows(activity, "Delivering to 560001") && Screen.shows(activity, "Delivered by "));
        assertTrue(com.symelix.android.landings.LandingJobsTest.left(activity, "Delivery Details") > 0); // the section's words off the screen's left edge
        assertTrue(Screen.texts(activity).toString(), Screen.shows(activity, "Delivered by " + date));
    }

    @Test
    public void deliveryAtUnservedPincodeOnProductPage() {
        MainActivity activity = deliveryPincode("999999");
        Await.until(() -> scrolledTo(activity, 1) && Screen.shows(activity, "Delivering to 999999"));
        // For an unserved pincode the row names the pincode but gives no delivery date.
        assertTrue(!Screen.shows(activity, "Delivered by"));
    }

    /** The new product page of the out-of-stock pendant, from the pendants' listing, at its notify-me form. */
    static MainActivity outOfStockPage() {
        // Listing filter 103 holds the out-of-stock pendant.
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/lp?filters=103"));
        Await.until(() -> Screen.shows(activity, "Initial Letter Pendant"));
        Screen.idle();
        Screen.tap(activity, "Initial Letter Pendant");
        // The notify-me form is the page's last row, so each poll scrolls to the end (-1) until
        // its words show.
        Await.until(() -> scrolledTo(activity, -1) && Screen.shows(activity, "we will tell you when it is back"));
        return activity;
    }

    @Test
    public void notifyMeWhenOutOfStock() throws Exception {
        MainActivity activity = outOfStockPage();
        Screen.typeInto("E-mail", "asha@example.com"); // the fields as a user finds them, by their words
        Screen.typeInto("Mobile number", "9876500811");
        scrolledTo(activity, -1); // the page may have moved while the form was filled
        Screen.click(activity.findViewById(R.id.button_notify));
        // Each notify record ApiStandIn holds reads as SKU, e-mail and mobile joined by spaces.
        Await.until(() -> notified().contains("PD3002 asha@example.com 9876500811"));
        // After a successful request the form's prompt is gone from the page.
        Await.until(() -> scrolledTo(activity, -1) && !Screen.shows(activity, "we will tell you when it is back"));
        assertEquals("We will let you know when Initial Letter Pendant is back in stock", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyNowOutOfStockIsRefused() {
        MainActivity activity = outOfStockPage();
        Screen.click(activity.findViewById(R.id.lyt_buy_now));
        // Buy now on an out-of-stock design gives only a toast naming it.
        Await.until(() -> "Initial Letter Pendant is out of stock".equals(ShadowToast.getTextOfLatestToast()));
        // The cart must not gain the pendant's SKU, PD3002.
        assertTrue(!Screen.standIn("api/v1/cart/" + AppPreferences.getInstance().getCartId()).contains("PD3002"));
    }

    @Test
    public void notifyMeWithBadEmail() throws Exception {
        MainActivity activity = outOfStockPage();
        ((EditText) activity.findViewById(R.id.et_notify_email)).setText("asha@");
        ((EditText) activity.findViewById(R.id.et_notify_phone)).setText("9876500812");
        scrolledTo(activity, -1); // the page may have moved while the form was filled
        Screen.click(activity.findViewById(R.id.button_notify));
        // The e-mail is rejected as soon as the click is handled, so the toast is read at once
        // without waiting.
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        Await.until(() -> scrolledTo(activity, -1) && Screen.shows(activity, "we will tell you when it is back")); // rows may still come in below
        // No notify record may carry this test's mobile number.
        assertTrue(notified().stream().noneMatch(n -> n.contains("9876500812")));
    }

    /** G5: the ring's page, its customise row's sheet (the sizes the ring is made in), a size tapped in it. */
    static MainActivity customiseSize(String size) {
        // Uses the first ring's page from productPage.
        return customiseSize(productPage(), size);
    }

    static MainActivity customiseSize(MainActivity activity, String size) {
        // Scrolls to the customise row, then taps Customise size, waits for its sheet to show a
        // stock line, and clicks the card of the given size.
        Await.until(() -> customiseRow(activity) && Screen.shows(activity, "Customise size"));
        Screen.tap(activity, "Customise size");
        // "Only 3 left" appears once the sheet has loaded its sizes.
        Await.until(() -> sheetShows(activity, "CustomiseBottomSheet", "Only 3 left"));
        Screen.click(sizeOption(size));
        return activity;
    }

    /** The user scrolls the product page to its customise row. */
    private static boolean customiseRow(MainActivity activity) {
        // Searches the adapter's positions for the first row whose view type equals the customise
        // layout's id, and scrolls there. It returns false when the page or adapter is not ready
        // or no such row exists yet, so an Await keeps retrying.
        RecyclerView page = activity.findViewById(R.id.rv_product_details);
        for (int i = 0; page != null && page.getAdapter() != null && i < page.getAdapter().getItemCount(); i++) {
            if (page.getAdapter().getItemViewType(i) == R.layout.layout_pd_item_customize_section) return scrolledTo(activity, i);
        }
        return false;
    }

    private static androidx.cardview.widget.CardView sizeOption(String size) {
        // Matches a TextView whose text is exactly the size, inside a window whose root has a
        // progress_bar; the root check tells the sheet's size apart from the same digits
        // elsewhere. The loop then climbs to the enclosing CardView, and the result is null if
        // there is no match or no card above it.
        TextView option = Screen.find(TextView.class, t -> t.getText().toString().equals(size) && t.getRootView() != null
                && t.getRootView().findViewById(R.id.progress_bar) != null);
        View v = option;
        while (v != null && !(v instanceof androidx.cardview.widget.CardView)) v = (View) v.getParent();
        return (androidx.cardview.widget.CardView) v; // null while the sheet rebinds
    }

    @Test
    public void customiseSizeFromProductPage() {
        MainActivity activity = customiseSize("12");
        // The chosen card's background becomes the opaque colour 0xffdcd2fe once the sheet has
        // answered the choice.
        Await.until(() -> sizeOption("12") != null && sizeOption("12").getCardBackgroundColor().getDefaultColor() == 0xffdcd2fe); // the sheet's answer marks it
        Screen.click(Screen.text("Confirm"));
        // After Confirm the customise row names the chosen size.
        Await.until(() -> customiseRow(activity) && Screen.shows(activity, "Size 12"));
        Screen.click(activity.findViewById(R.id.lyt_buy_now));
        // A cart id of "0" means no cart yet; the test waits for a real id whose cart holds a line
        // with size "12".
        Await.until(() -> !"0".equals(AppPreferences.getInstance().getCartId())
                && Screen.standIn("api/v1/cart/" + AppPreferences.getInstance().getCartId()).contains("\"size\":\"12\""));
    }

    /** G5: a design of one price shows it once, not struck beside itself, on its page and in the customise sheet at another size; the sheet offers its own sizes, 11 and 13. */
    @Test
    public void customiseOnePriceDesign() {
        MainActivity activity = productPage("Solitaire Promise Ring", "58,900");
        // No TextView on the page may show 58,900 with the strike-through paint flag, so a single
        // price is not shown struck beside itself.
        assertTrue("page", Screen.find(TextView.class, t -> t.getText().toString().contains("58,900") && (t.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0) == null);
        customiseSize(activity, "13");
        // The sheet marks 13 as chosen with the same colour used for size 12.
        Await.until(() -> sizeOption("13") != null && sizeOption("13").getCardBackgroundColor().getDefaultColor() == 0xffdcd2fe);
        assertTrue("sheet", Screen.find(TextView.class, t -> t.getText().toString().contains("58,900") && (t.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0) == null);
        // Only 11 and 13 exist for this ring: 10, 12 and 14 must find no card, and no size may
        // read Out of stock.
        assertTrue("sizes", sizeOption("11") != null && sizeOption("10") == null && sizeOption("12") == null && sizeOption("14") == null
                && !sheetShows(activity, "CustomiseBottomSheet", "Out of stock"));
    }

    /** G10: the ring's customise row's size guide opens the guide of the stand-in, a page for each sized category, with its chart. */
    @Test
    public void sizeGuideFromProductPage() {
        MainActivity activity = productPage();
        SizeGuideFragment2 guide = sizeGuide(activity);
        // The chart's column heading marks the chart as shown.
        assertTrue(Screen.text(guide.getView(), "Size / inner diameter") != null);
        TextView tab = Screen.text(guide.tabs, "Rings");
        // The tab height of at least two line heights means the word is not clipped, and the text
        // colour must be plain white.
        assertTrue("the tab's word white on the purple strip, whole", tab.getCurrentTextColor() == android.graphics.Color.WHITE && tab.getHeight() >= 2 * tab.getLineHeight());
        activity.onBackPressed();
        Screen.idle();
        // Back from the guide must bring back the ring page's toolbar as it was at opening.
        assertTrue("back gives the ring's page with its toolbar", ringToolbar(activity));
    }

    /** The ring's page's toolbar as on its opening: shown, with the ring's name and the back arrow. */
    private static boolean ringToolbar(MainActivity activity) {
        androidx.appcompat.widget.Toolbar bar = activity.findViewById(R.id.toolbar);
        // The navigation icon must be set and must not be a DrawerArrowDrawable, and the title
        // must be the ring's name.
        return bar.isShown() && "Twisted Gold Band".equals(activity.getToolbarTitle()) && bar.getNavigationIcon() != null
                && !(bar.getNavigationIcon() instanceof androidx.appcompat.graphics.drawable.DrawerArrowDrawable);
    }

    /** G10: from the guide, a free ring sizer: the form's mobile is verified by the OTP the stand-in sent, then the request is sent. */
    @Test
    public void ringSizerRequestFromSizeGuide() {
        MainActivity activity = productPage();
        // The title is kept so that it can be compared after returning from the sizer.
        String title = activity.getToolbarTitle();
        // The OTP that ApiStandIn issued for this mobile is typed digit by digit on the OTP page.
        type(otpPage(activity, "9876510001"), otpFor("9876510001"));
        RingSizerFormFragment form = Screen.showing(activity, RingSizerFormFragment.class);
        // Once the mobile is verified, the form's container is GONE and "Verified" shows.
        Await.until(() -> form.getView() != null && form.mBinding.container.getVisibility() == View.GONE && Screen.text(form.getView(), "Verified") != null);
        int[] at = new int[2]; // the form's words off the screen's left edge
        Screen.text(form.getView(), "Gender").getLocationInWindow(at);
        assertTrue("Gender at x " + at[0], at[0] > 0);
        // The numbered inputs are, in order of use: fourth name, third e-mail, first address,
        // sixth pincode, second city, seventh state; fifth is the mobile.
        form.mBinding.fourthInput.setText("Asha Rao");
        Screen.tap(activity, "Female");
        form.mBinding.thirdInput.setText("asha@example.com");
        form.mBinding.firstInput.setText("12 MG Road");
        form.mBinding.sixthInput.requestFocus();
        form.mBinding.sixthInput.setText("560001");
        form.mBinding.secondInput.requestFocus(); // leaving the pincode fills its city and state from the stand-in
        // City and state are filled from the pincode lookup when focus leaves the pincode field.
        Await.until(() -> "Bengaluru".equals(form.mBinding.secondInput.getText().toString()) && "Karnataka".equals(form.mBinding.seventhInput.getText().toString()));
        Screen.click(form.mBinding.submitButton);
        RingSizerSuccessFragment done = Screen.showing(activity, RingSizerSuccessFragment.class);
        Await.until(() -> done.getView() != null && Screen.text(done.getView(), "We will send a ring sizer to Asha Rao") != null);
        // The sizer request ApiStandIn records carries mobile, SKU, name, e-mail, address and
        // pincode, followed by "verified".
        assertTrue(SizeGuides.requests(standIn()).contains("9876510001 RG1001 Asha Rao asha@example.com 12 MG Road 560001 verified"));
        // back leaves the success page for the ring's page, whole, past the verified page's half second; a second back the listing
        activity.onBackPressed();
        // Three idle passes let the delayed steps after back run out before the page is checked.
        for (int i = 0; i < 3; i++) Screen.idle();
        // The container must again hold the product detail fragment with the ring's page and
        // title, with no success text and no VerificationCompleteFragment left in the manager.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
                && Screen.shows(activity, "7% off") && !Screen.shows(activity, "We will send a ring sizer to Asha Rao") && title.equals(activity.getToolbarTitle()) && ringToolbar(activity)
                && activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof com.symelix.android.mvvm.sizeguide.view.fragments.VerificationCompleteFragment));
        activity.onBackPressed();
        Screen.idle();
        // The second back goes to the listing fragment without finishing the activity.
        assertTrue("a second back the listing", activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.listing.view.ListingFragment && !activity.isFinishing());
    }

    /** G10 error path: a wrong OTP shows the stand-in's message on the OTP page, and the mobile stays unverified; the right one then verifies it on the form. */
    @Test
    public void ringSizerWrongOtp() {
        MainActivity activity = productPage();
        SizeGuideOtpFragment otp = otpPage(activity, "9876510002");
        String right = otpFor("9876510002");
        // The wrong code is "000000", or "111111" when the right code happens to be "000000", so
        // it always differs from the issued one.
        type(otp, right.equals("000000") ? "111111" : "000000");
        Await.until(() -> Screen.text(otp.getView(), "Invalid OTP") != null);
        Screen.idle();
        // A failed try must not use up or replace the issued OTP.
        assertEquals("the OTP stays unused", right, otpFor("9876510002"));
        assertTrue("the page stays on the OTP", otp.isAdded() && Screen.showing(activity, SizeGuideOtpFragment.class) == otp);
        // The field is cleared so the right code is typed into an empty box.
        otp.getBinding().inputField.setText("");
        type(otp, right);
        RingSizerFormFragment form = Screen.showing(activity, RingSizerFormFragment.class);
        Await.until(() -> form.getView() != null && form.isResumed() && Screen.text(form.getView(), "Verified") != null);
    }

    /** G10: a code pasted or autofilled whole, not typed a digit at a time, verifies the mobile. */
    @Test
    public void ringSizerOtpPasted() {
        MainActivity activity = productPage();
        SizeGuideOtpFragment otp = otpPage(activity, "9876510004");
        // The whole code is set in one call rather than appended a digit at a time.
        otp.getBinding().inputField.setText(otpFor("9876510004"));
        RingSizerFormFragment form = Screen.showing(activity, RingSizerFormFragment.class);
        Await.until(() -> form.getView() != null && form.isResumed() && Screen.text(form.getView(), "Verified") != null);
    }

    /** G10 error path: the form sent before its mobile is verified asks for the verification, and nothing reaches the stand-in. */
    @Test
    public void ringSizerFormNeedsVerifiedMobile() {
        MainActivity activity = productPage();
        // This goes straight from the guide to the form, skipping the mobile's Verify.
        Screen.click(Screen.text(sizeGuide(activity).getView(), "Find your size"));
        RingSizerFormFragment form = Screen.showing(activity, RingSizerFormFragment.class);
        Await.until(() -> form.getView() != null && form.mBinding.container.isShown());
        form.mBinding.fourthInput.setText("Ravi Iyer");
        Screen.tap(activity, "Male");
        form.mBinding.thirdInput.setText("ravi@example.com");
        form.mBinding.fifthInput.setText("9876510003");
        form.mBinding.firstInput.setText("4 Park Street");
        form.mBinding.sixthInput.setText("400001");
        form.mBinding.secondInput.setText("Mumbai");
        form.mBinding.seventhInput.setText("Maharashtra");
        Screen.click(form.mBinding.submitButton);
        // Submitting with a typed but unverified mobile asks for verification.
        Await.until(() -> Screen.shows("Please verify your mobile number."));
        // No request starting with this mobile may reach ApiStandIn.
        assertTrue(SizeGuides.requests(standIn()).stream().noneMatch(r -> r.startsWith("9876510003")));
    }

    /** The product page's size guide, its chart shown. */
    private static SizeGuideFragment2 sizeGuide(MainActivity activity) {
        // Taps Size guide from the customise row, then waits for the Rings tab and the chart, with
        // its "15.9 mm" row, before returning the fragment.
        Await.until(() -> customiseRow(activity) && Screen.shows(activity, "Size guide"));
        Screen.tap(activity, "Size guide");
        SizeGuideFragment2 guide = Screen.showing(activity, SizeGuideFragment2.class);
        Await.until(() -> guide.getView() != null && Screen.text(guide.tabs, "Rings") != null);
        Await.until(() -> Screen.text(guide.getView(), "Rings size chart") != null && Screen.text(guide.getView(), "15.9 mm") != null);
        return guide;
    }

    /** From the guide's "Find your size", the ring sizer form, the mobile entered and its Verify tapped: the OTP page. */
    private static SizeGuideOtpFragment otpPage(MainActivity activity, String mobile) {
        // Opens the form from the guide, types the mobile, taps Verify, and waits until ApiStandIn
        // holds an OTP for it before expecting the OTP page.
        Screen.click(Screen.text(sizeGuide(activity).getView(), "Find your size"));
        RingSizerFormFragment form = Screen.showing(activity, RingSizerFormFragment.class);
        Await.until(() -> form.getView() != null && form.mBinding.container.isShown());
        form.mBinding.fifthInput.setText(mobile);
        Screen.click(Screen.text(form.getView(), "Verify"));
        Await.until(() -> otpFor(mobile) != null);
        SizeGuideOtpFragment otp = Screen.showing(activity, SizeGuideOtpFragment.class);
        // The page's binding must exist before callers type into its input field.
        Await.until(() -> otp.getView() != null && otp.getBinding() != null);
        return otp;
    }

    private static ApiStandIn standIn() {
        // IOException is rethrown as AssertionError so that callers, including lambdas, need not
        // declare it.
        try {
            return ApiStandIn.shared();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String otpFor(String mobile) {
        return standIn().otpFor(mobile);
    }

    /** Types the OTP a digit at a time into the page's field. */
    private static void type(SizeGuideOtpFragment otp, String digits) {
        // Appending one character per call produces one text change per digit, as a keyboard
        // would.
        for (char c : digits.toCharArray()) otp.getBinding().inputField.append(String.valueOf(c));
        Screen.idle();
    }

    /** The user scrolls the product page to this row (-1: the last). */
    private static boolean scrolledTo(MainActivity activity, int row) {
        // Returns false when the page or its adapter is missing, so an Await retries. A row of -1
        // maps to the last position, e.g. 8 rows scroll to 7.
        RecyclerView page = activity.findViewById(R.id.rv_product_details);
        if (page == null || page.getAdapter() == null) return false;
        page.scrollToPosition(row < 0 ? page.getAdapter().getItemCount() - 1 : row);
        Screen.idle();
        return true;
    }

    private static List<String> notified() {
        // IOException from shared() becomes an AssertionError, as in standIn.
        try {
            return ProductPage.notified(ApiStandIn.shared());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static EditText field(View view) {
        // Depth-first search that returns the first EditText in view's subtree, or null when there
        // is none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Whether the sheet (a dialog fragment of this tag) shows the text. */
    private static boolean sheetShows(MainActivity activity, String tag, String text) {
        // Returns false when no fragment has the tag, the fragment is not a DialogFragment, or its
        // dialog has not been created yet.
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (!(sheet instanceof DialogFragment) || ((DialogFragment) sheet).getDialog() == null) return false;
        return shows(((DialogFragment) sheet).getDialog().getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // Substring match over the whole subtree with no visibility check, so hidden views count
        // as well.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return true;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** U2 with a pincode kept: the connection lost while the plans load, the wait message closes. */
    @Test
    public void emiPlansLoadCutOff() {
        // A kept pincode means View plans sends the plans request directly.
        AppPreferences.getInstance().setPincode("560001");
        MainActivity activity = legacyProductPage("RG1001");
        // The current hook is saved so the finally block can put it back; it is static and shared
        // by every test.
        Runnable answer = ApiStandIn.beforeAnswer;
        java.util.concurrent.atomic.AtomicBoolean asked = new java.util.concurrent.atomic.AtomicBoolean();
        // The replacement hook records that a request came in, then throws, so the request gets no
        // answer.
        ApiStandIn.beforeAnswer = () -> {
            asked.set(true);
            throw new IllegalStateException("connection lost"); // the stand-in closes it unanswered
        };
        try {
            Screen.tap(activity, "View plans");
            // The test passes only if a request was made and the wait message has closed after the
            // lost connection.
            Await.until(() -> asked.get() && !Screen.shows("Sending your request"));
        } finally {
            // Restoring the hook keeps later tests getting answers.
            ApiStandIn.beforeAnswer = answer;
        }
    }

    /** A product's buy-now options keep their EMI, cash-on-delivery and try-at-home options through a Parcel. */
    @Test
    public void buyNowOptionsKeepTheirPaymentOptionsThroughAParcel() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The JSON sets the nested EMI, cash-on-delivery and try-at-home objects, with both
        // enabled values, so each must be carried.
        com.symelix.android.models.ProductDetailModel.BuyNowOptionsModel sent = gson.fromJson("{\"stores_available\":\"2\",\"expected_delivery_date\":\"18 Dec\","
                + "\"emi\":{\"message\":\"EMI from 2,000\",\"enabled\":true},\"cod\":{\"enabled\":false},\"tah\":{\"message\":\"Try at home\",\"enabled\":true}}",
                com.symelix.android.models.ProductDetailModel.BuyNowOptionsModel.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Equal Gson output for the parsed and the unparcelled model means every field Gson sees
        // came through the Parcel unchanged.
        assertEquals(gson.toJson(sent), gson.toJson(com.symelix.android.models.ProductDetailModel.BuyNowOptionsModel.CREATOR.createFromParcel(parcel)));
    }
}
