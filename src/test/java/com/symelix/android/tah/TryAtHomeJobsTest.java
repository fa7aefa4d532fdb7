package com.symelix.android.tah;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import apistandin.ApiStandIn;
import apistandin.Gifting;
import com.symelix.android.Await;
import com.symelix.android.Fragments.TryAtHomeFragment;
import com.symelix.android.Fragments.TwoDayDeliveryFragment;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import java.util.List;
import java.util.Map;
import org.robolectric.shadows.ShadowToast;
import com.symelix.android.mvvm.tah.landing.view.fragments.LandingFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.symelix.android.shell.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Try-at-home jobs (P1-P9) from the way in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class TryAtHomeJobsTest {

    @Rule
    public final org.junit.rules.TestWatcher screen = onFailure();

    @Test
    public void tahLanding() {
        MainActivity activity = main("TAHLandingFragment");
        showing(activity, LandingFragment.class);
        awaitText(activity, "How it works");
        // the customers' words show on the page, not pushed off it by the pictures above them
        assertTrue(wholeOnScreen(awaitText(activity, "The consultant was very helpful")));
        // a category's name, tapped, opens its designs
        awaitText(activity, "Earrings");
        tap(activity, "Earrings");
        showing(activity, com.symelix.android.mvvm.listing.view.ListingFragment.class);
        // back returns to the landing; back there, the tab's first page, leaves it for the home
        activity.onBackPressed();
        showing(activity, LandingFragment.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        showing(open(nextStarted(activity)), com.symelix.android.mvvm.home.view.HomeFragment.class);
    }

    private static void fill(TryAtHomeFragment form, String city, String pincode, String name, String email, String mobile) {
        android.view.View v = form.requireView();
        ((TextView) v.findViewById(R.id.try_at_home_city)).setText(city);
        ((EditText) v.findViewById(R.id.try_at_home_pincode)).setText(pincode);
        ((EditText) v.findViewById(R.id.try_at_home_name)).setText(name);
        ((EditText) v.findViewById(R.id.try_at_home_email)).setText(email);
        ((EditText) v.findViewById(R.id.try_at_home_mobile)).setText(mobile);
        click(v.findViewById(R.id.submit));
    }

    @Test
    public void tryAtHomeRequestForm() throws Exception {
        MainActivity activity = main("TryAtHomeFragment");
        TryAtHomeFragment form = showing(activity, TryAtHomeFragment.class);
        // the city suggestions come from the stand-in
        android.widget.AutoCompleteTextView city = form.requireView().findViewById(R.id.try_at_home_city);
        Await.until(() -> city.getAdapter() != null && city.getAdapter().getCount() == 3);
        int[] at = new int[2];
        city.getLocationOnScreen(at);
        assertTrue(at[0] > 0); // off the screen's left edge
        fill(form, "Mumbai", "400001", "Kavya Home", "kavya.home@example.com", "9876500031");
        Await.until(() -> activity.getFragmentManager().findFragmentByTag("dialog") != null);
        // the thanks say what was done
        android.app.DialogFragment thanks = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        Await.until(() -> thanks.getView() != null && text(thanks.getView(), "Your Try at Home request has been sent") != null);
        List<Map<String, String>> sent = Gifting.of(ApiStandIn.shared()).requests("tah_request");
        Map<String, String> last = sent.get(sent.size() - 1);
        assertEquals("Kavya Home", last.get("name"));
        assertEquals("kavya.home@example.com", last.get("email"));
        assertEquals("9876500031", last.get("phone"));
        assertEquals("Mumbai", last.get("city"));
        assertEquals("400001", last.get("pincode"));
    }

    /** A sent request leaves the form's contact in the customer's analytics traits, not in a spouse's birth date. */
    @Test
    public void tryAtHomeRequestKeepsTheContactTraits() {
        MainActivity activity = main("TryAtHomeFragment");
        fill(showing(activity, TryAtHomeFragment.class), "Mumbai", "400001", "Kavya Home", "kavya.traits@example.com", "9876500034");
        Await.until(() -> activity.getFragmentManager().findFragmentByTag("dialog") != null);
        com.symelix.android.models.CLTraits traits = com.symelix.android.Utils.AppConstants.traitsModel;
        assertEquals("9876500034", traits.getMobile());
        assertEquals("kavya.traits@example.com", traits.getString("email"));
        assertEquals("Kavya Home", traits.getString("firstName"));
        assertEquals(null, traits.getString("SpouseBirthDate"));
    }

    @Test
    public void tryAtHomeRequestAtUnservedPincode() {
        MainActivity activity = main("TryAtHomeFragment");
        TryAtHomeFragment form = showing(activity, TryAtHomeFragment.class);
        fill(form, "Mumbai", "999999", "Kavya Home", "kavya.home@example.com", "9876500032");
        Await.until(() -> activity.getString(R.string.something_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.getFragmentManager().findFragmentByTag("dialog") == null);
    }

    @Test
    public void tryAtHomeRequestWithoutName() {
        MainActivity activity = main("TryAtHomeFragment");
        TryAtHomeFragment form = showing(activity, TryAtHomeFragment.class);
        fill(form, "Mumbai", "400001", "", "kavya.home@example.com", "9876500033");
        assertEquals(activity.getString(R.string.name_field_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoDayDeliveryLanding() {
        MainActivity activity = main("TwoDayDeliveryFragment");
        TwoDayDeliveryFragment page = showing(activity, TwoDayDeliveryFragment.class);
        assertEquals("Enter Pincode", String.valueOf(((EditText) page.requireView().findViewById(R.id.et_pincode)).getHint()));
        awaitText(activity, "Your pincode");
        ((EditText) page.requireView().findViewById(R.id.et_pincode)).setText("400001");
        click(page.requireView().findViewById(R.id.btn_check_pincode));
        int[] at = new int[2];
        awaitText(activity, "Delivery to Mumbai takes 3 days").getLocationOnScreen(at);
        assertTrue(at[0] > 0); // off the screen's left edge
        awaitText(activity, "Designs delivered to Mumbai in 3 days");
        // a 2-day pincode after it, through the page's "Change" and its sheet's "Check": only its own result shows, no loader left
        tap(activity, "Change");
        assertEquals("Enter Pincode", String.valueOf(((EditText) view(R.id.enter_pincode)).getHint()));
        ((EditText) view(R.id.enter_pincode)).setText("560001");
        click(find(TextView.class, t -> "Check".contentEquals(t.getText())));
        awaitText(activity, "Delivery in 2 days to Bengaluru");
        assertTrue(!shows(activity, "Mumbai") && !shows(activity, "400001") && view(R.id.progress_bar) == null);
        // a category's tile, its picture the tap's area, opens its designs
        androidx.recyclerview.widget.RecyclerView tiles = page.requireView().findViewById(R.id.rv_trendi_categories);
        Await.until(() -> tiles.getChildCount() > 0);
        android.view.View tap = tiles.getChildAt(0).findViewById(R.id.lyt_trendi_category);
        assertTrue(tap.getHeight() > 0);
        click(tap);
        showing(activity, com.symelix.android.mvvm.listing.view.ListingFragment.class);
    }

    @Test
    public void twoDayDeliveryAtUnknownPincode() {
        MainActivity activity = main("TwoDayDeliveryFragment");
        TwoDayDeliveryFragment page = showing(activity, TwoDayDeliveryFragment.class);
        ((EditText) page.requireView().findViewById(R.id.et_pincode)).setText("999999");
        click(page.requireView().findViewById(R.id.btn_check_pincode));
        Await.until(() -> "Please enter a valid pincode".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void twoDayDeliveryRechecksASavedPincodeItRefuses() {
        MainActivity activity = main("TwoDayDeliveryFragment");
        TwoDayDeliveryFragment page = showing(activity, TwoDayDeliveryFragment.class);
        ((EditText) page.requireView().findViewById(R.id.et_pincode)).setText("400001");
        click(page.requireView().findViewById(R.id.btn_check_pincode));
        awaitText(activity, "Designs delivered to Mumbai in 3 days");
        androidx.recyclerview.widget.RecyclerView tiles = page.requireView().findViewById(R.id.rv_trendi_categories);
        Await.until(() -> tiles.getChildCount() > 0);
        click(tiles.getChildAt(0).findViewById(R.id.lyt_trendi_category));
        showing(activity, com.symelix.android.mvvm.listing.view.ListingFragment.class);
        // meanwhile the saved pincode became one without two-day delivery; back, the page checks it on its own
        activity.getSharedPreferences("SymelixPrefs", 0).edit().putString("pincode", "999999").commit();
        activity.onBackPressed();
        idle();
        Await.until(() -> "Please enter a valid pincode".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(showing(activity, TwoDayDeliveryFragment.class) == page);
    }

    /**
     * A try-at-home cart holding these designs for a visit at this pincode, as the product page's
     * try-at-home button leaves it: the stand-in keeps the cart, the app keeps its session id.
     */
    private static String tahCart(String pincode, String... skus) throws Exception {
        String session = null;
        for (String sku : skus) {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("symelix.mobileApiUrl") + "api/v4/tah/cart").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(("sku=" + sku + "&pincode=" + pincode + (session == null ? "" : "&session_id=" + session)).getBytes());
            try (java.io.Reader in = new java.io.InputStreamReader(c.getInputStream())) {
                session = com.google.gson.JsonParser.parseReader(in).getAsJsonObject().get("session_id").getAsString();
            }
        }
        com.symelix.android.mvvm.util.helpers.AppPreferences.init(org.robolectric.RuntimeEnvironment.getApplication());
        com.symelix.android.mvvm.util.helpers.AppPreferences.getExistingInstance().setTahCartId(session);
        return session;
    }

    /** The new product page of a listing's design, its Try at Home (pincode known) tapped. */
    private static MainActivity tryAtHomeFromProductPage(String category, String name) {
        MainActivity page = open(dispatched("symelix://open/lp?filters=" + category));
        Await.until(() -> shows(page, name));
        idle();
        tapNode(page, name);
        // tapped the moment the page shows it
        android.view.View button = null;
        for (long end = System.currentTimeMillis() + 30_000; button == null || !button.isShown(); button = page.findViewById(R.id.lyt_try_at_home)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no Try at Home");
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        }
        click(button);
        return page;
    }

    @Test
    public void tahCartToSlots() throws Exception {
        // no try-at-home cart yet (pincode known): the designs of two new product pages land in one, the wishlist untouched
        com.symelix.android.mvvm.util.helpers.AppPreferences.init(org.robolectric.RuntimeEnvironment.getApplication());
        com.symelix.android.mvvm.util.helpers.AppPreferences prefs = com.symelix.android.mvvm.util.helpers.AppPreferences.getExistingInstance();
        prefs.setTahCartId(null);
        prefs.setPincode("560001");
        String wishlist = prefs.getWishlistSkuList();
        showing(tryAtHomeFromProductPage("101", "Twisted Gold Band"), com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment.class);
        showing(tryAtHomeFromProductPage("102", "Pearl Drop Earrings"), com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment.class);
        // a design out of stock is refused, in words
        tryAtHomeFromProductPage("103", "Initial Letter Pendant");
        Await.until(() -> "Initial Letter Pendant is out of stock, so it cannot be tried at home".equals(ShadowToast.getTextOfLatestToast()));
        String session = prefs.getTahCartId();
        assertEquals(List.of("RG1001", "ER2002"), Gifting.of(ApiStandIn.shared()).tahCart(session));
        assertEquals(wishlist, prefs.getWishlistSkuList());
        // the pendant added from its product page, the visit's pincode known: the cart opens, no loading box over it
        com.symelix.android.Utils.AppUtils.saveStringPref(org.robolectric.RuntimeEnvironment.getApplication(), "pincode", "560001");
        MainActivity activity = open(dispatched("symelix://open/pd?sku=PD3001"));
        awaitText(activity, "Heart Pendant");
        click(activity.findViewById(R.id.try_at_home));
        com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment cart =
                showing(activity, com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment.class);
        awaitText(activity, "Items (3/5)");
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        awaitText(activity, "Twisted Gold Band");
        awaitText(activity, "Pearl Drop Earrings");
        // the pendant's card shows the price it sells at, not its list price
        android.view.View card = (android.view.View) text(cart.requireView(), "Heart Pendant").getParent();
        assertTrue(text(card, "₹ 14,800") != null && text(card, "₹ 15,600") == null);
        // the pendant taken out with its card's Remove, confirmed
        click(((android.view.ViewGroup) card.findViewById(R.id.button_lyt)).getChildAt(0));
        com.symelix.android.mvvm.tah.tahCart.view.RemoveOrMoveDialog dialog =
                showing(activity, com.symelix.android.mvvm.tah.tahCart.view.RemoveOrMoveDialog.class);
        Await.until(() -> dialog.getView() != null);
        click(dialog.requireView().findViewById(R.id.confirm_remove_or_move_to_wishlsit));
        awaitText(activity, "Items (2/5)");
        click(awaitText(activity, "Schedule Appointment"));
        com.symelix.android.mvvm.tah.bookingv2.view.fragments.TahBookingFragment slots =
                showing(activity, com.symelix.android.mvvm.tah.bookingv2.view.fragments.TahBookingFragment.class);
        awaitText(activity, "2/2 AVAILABLE");
        // the three days and both designs side by side on the screen
        androidx.recyclerview.widget.RecyclerView days = slots.requireView().findViewById(R.id.rvSelectDate);
        Await.until(() -> days.getChildCount() == 3 && days.getChildAt(2).getRight() <= days.getWidth());
        androidx.recyclerview.widget.RecyclerView designs = slots.requireView().findViewById(R.id.rvAvailableDesigns);
        Await.until(() -> designs.getChildCount() == 2 && designs.getChildAt(1).getRight() <= designs.getWidth());
        androidx.recyclerview.widget.RecyclerView times = slots.requireView().findViewById(R.id.rvSelectTime);
        // each heading over its own section, in the page's order; the visit's pincode apart from "Call us"
        assertTrue(above(awaitText(activity, "Select a date"), days) && above(days, awaitText(activity, "Select a time")));
        assertTrue(above(awaitText(activity, "Select a time"), times) && above(times, awaitText(activity, "Designs available")));
        assertTrue(above(awaitText(activity, "Designs available"), designs) && above(designs, awaitText(activity, "FAQs")));
        assertTrue(above(awaitText(activity, "FAQs"), awaitText(activity, "How many designs can I try?")));
        // the chosen day's design count, in white, stands on a dark pill
        TextView count = null;
        for (int i = 0; i < 3; i++) if (((TextView) days.getChildAt(i).findViewById(R.id.tvNumDesigns)).getCurrentTextColor() == android.graphics.Color.WHITE) count = days.getChildAt(i).findViewById(R.id.tvNumDesigns);
        assertTrue(android.graphics.Color.luminance(((android.graphics.drawable.GradientDrawable) count.getBackground()).getColor().getDefaultColor()) < 0.3f);
        // ... and the words stay within the pill, the count's and the first time's: past its edge the view draws the pill alone
        for (TextView pilled : List.of(count, (TextView) times.getChildAt(0).findViewById(R.id.tvTimeSlot))) {
            android.graphics.Bitmap shown = drawn(pilled), pill = android.graphics.Bitmap.createBitmap(pilled.getWidth(), pilled.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            pilled.getBackground().draw(new android.graphics.Canvas(pill));
            for (int x = 0; x < pill.getWidth(); x++) for (int y = 0; y < pill.getHeight(); y++)
                assertTrue(pilled.getText() + " " + x + "," + y, android.graphics.Color.alpha(pill.getPixel(x, y)) == 255 || pill.getPixel(x, y) == shown.getPixel(x, y));
        }
        assertTrue(awaitText(activity, "Visit at 560001").getRight() < awaitText(activity, "Call us").getLeft());
        // the earrings sell at their full price: only the ring's old price is struck
        assertEquals(List.of("₹24500"), struck(slots.requireView(), new java.util.ArrayList<>()));
        // each row's times on one line, each slot's status under its own time
        for (int i = 1; i < 3; i++) assertEquals(times.getChildAt(0).findViewById(R.id.tvTimeSlot).getTop(), times.getChildAt(i).findViewById(R.id.tvTimeSlot).getTop());
        assertEquals(List.of("RG1001", "ER2002"), Gifting.of(ApiStandIn.shared()).tahCart(session));
    }

    /** Whether the upper view ends on screen where the lower one begins, or above it. */
    private static boolean above(android.view.View upper, android.view.View lower) {
        int[] top = new int[2];
        int[] bottom = new int[2];
        upper.getLocationOnScreen(top);
        lower.getLocationOnScreen(bottom);
        return top[1] + upper.getHeight() <= bottom[1];
    }

    /** The prices shown struck through under this view. */
    private static List<String> struck(android.view.View v, List<String> out) {
        if (!v.isShown()) return out;
        if (v instanceof TextView && (((TextView) v).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0
                && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) struck(((android.view.ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void tahSlotsAtUnservedPincode() throws Exception {
        tahCart("999998", "PD3001");
        MainActivity activity = main(new Intent());
        homeAction(activity, com.symelix.android.mvvm.common.models.LandingPageType.Tah.INSTANCE);
        showing(activity, com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment.class);
        click(awaitText(activity, "Schedule Appointment"));
        Await.until(() -> "Try at home is not available at 999998 yet".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void removeDesignOnSlotsPage() throws Exception {
        // a design taken out on the slots page, confirmed: it leaves the try-at-home cart
        String session = tahCart("560001", "RG1001", "ER2002");
        MainActivity activity = main(new Intent());
        homeAction(activity, com.symelix.android.mvvm.common.models.LandingPageType.Tah.INSTANCE);
        click(awaitText(activity, "Schedule Appointment"));
        awaitText(activity, "2/2 AVAILABLE");
        androidx.recyclerview.widget.RecyclerView designs = activity.findViewById(R.id.rvAvailableDesigns);
        Await.until(() -> designs.getChildCount() == 2);
        com.symelix.android.databinding.ProductInfoBinding row = androidx.databinding.DataBindingUtil.getBinding(designs.getChildAt(0));
        String name = row.titleText.getText().toString();
        click(row.primaryIcon);
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvNeutralButton));
        Await.until(() -> "Removed from Cart".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(name.equals("Twisted Gold Band") ? "ER2002" : "RG1001"), Gifting.of(ApiStandIn.shared()).tahCart(session));
    }

    /** From the home's try-at-home action through the slots to the details page, filled in and sent. */
    private static com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.TahBookingDetailsFragment details(
            MainActivity activity, String first, String email, String mobile) {
        homeAction(activity, com.symelix.android.mvvm.common.models.LandingPageType.Tah.INSTANCE);
        click(awaitText(activity, "Schedule Appointment"));
        awaitText(activity, "2/2 AVAILABLE");
        click(awaitText(activity, "Proceed"));
        com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.TahBookingDetailsFragment page =
                showing(activity, com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.TahBookingDetailsFragment.class);
        com.symelix.android.databinding.BookingDetailsV2Binding form;
        try {
            java.lang.reflect.Field binding = page.getClass().getDeclaredField("detailsBinding");
            binding.setAccessible(true);
            form = (com.symelix.android.databinding.BookingDetailsV2Binding) binding.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        form.textInputOne.setSymelixTextInputEditTextText(first);
        form.textInputTwo.setSymelixTextInputEditTextText("Visit");
        form.textInputThree.setSymelixTextInputEditTextText(email);
        form.textInputFour.setSymelixTextInputEditTextText(mobile);
        // each field names what it takes, and the page's button shows its word
        assertEquals("First name", String.valueOf(form.textInputOne.getEditText().getHint()));
        assertEquals("Mobile number", String.valueOf(form.textInputFour.getEditText().getHint()));
        texts(activity);
        click(find(TextView.class, t -> "Submit".contentEquals(t.getText())));
        return page;
    }

    private static void enterOtp(com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.TahBookingDetailsFragment page, String otp) {
        com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.VerifyOtpBottomSheet sheet =
                showing(page.requireActivity(), com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.VerifyOtpBottomSheet.class);
        android.view.View v = sheet.requireView();
        // the sheet's bindings attach its clicks on the next frame
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        ((EditText) v.findViewById(R.id.etOtp)).setText(otp);
        // the sheet's Verify on screen, under the field
        TextView verify = find(TextView.class, t -> "Verify".contentEquals(t.getText()));
        assertTrue(wholeOnScreen(verify));
        click(verify);
    }

    @Test
    public void bookTahVisit() throws Exception {
        String session = tahCart("560001", "RG1001", "ER2002");
        // the way in: from a product page a link opened
        MainActivity activity = open(dispatched("symelix://open/pd?sku=RG1001"));
        com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.TahBookingDetailsFragment page =
                details(activity, "Nila", "nila.visit@example.com", "9876500041");
        ApiStandIn api = ApiStandIn.shared();
        Await.until(() -> api.otpFor("9876500041") != null);
        enterOtp(page, ApiStandIn.shared().otpFor("9876500041"));
        com.symelix.android.mvvm.tah.confirmationPage.view.TahBookingConfirmationFragment done =
                showing(activity, com.symelix.android.mvvm.tah.confirmationPage.view.TahBookingConfirmationFragment.class);
        // the page tells the visit: its title, the designs brought
        awaitText(activity, "Your visit is booked");
        // the header's "Call us" heads the page, apart from the help section's own "Call us" below
        assertTrue(above(done.requireView().findViewById(R.id.tvContactUs), awaitText(activity, "Your visit is booked")));
        awaitText(activity, "Twisted Gold Band");
        awaitText(activity, "Pearl Drop Earrings");
        assertEquals(List.of("₹ 24,500"), struck(activity.getWindow().getDecorView(), new java.util.ArrayList<>()));
        // who the visit is for, further down: the two choices side by side, no thanks before one is made
        androidx.recyclerview.widget.RecyclerView sections = done.requireView().findViewById(R.id.rv_booking_confirmation);
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        assertEquals(awaitText(activity, "Myself").getParent(), awaitText(activity, "Someone else").getParent());
        assertTrue(!shows(activity, "Thank you") && !shows(activity, "Spouse"));
        // "Someone else" opens the relations; "Myself", tapped then, books the visit for the customer
        tap(activity, "Someone else");
        awaitText(activity, "Spouse");
        // chosen, its white words on a dark pill
        android.graphics.drawable.GradientDrawable chosen = (android.graphics.drawable.GradientDrawable) awaitText(activity, "Someone else").getBackground();
        assertTrue(android.graphics.Color.luminance(chosen.getColor().getDefaultColor()) < 0.3f);
        tap(activity, "Myself");
        awaitText(activity, "Thank you");
        Gifting standIn = Gifting.of(ApiStandIn.shared());
        Await.until(() -> "Myself".equals(standIn.tahBooking(session).get("booked_for")));
        Map<String, String> booking = standIn.tahBooking(session);
        assertEquals("Nila Visit", booking.get("customer_name"));
        assertEquals("9876500041", booking.get("mobile_number"));
        assertEquals("Booked", booking.get("status"));
        awaitText(activity, booking.get("appointment_date") + ", " + booking.get("time"));
        // read a moment, as a user does (the details page under it lets its view go), the device's back key
        // leaves the confirmation, in one press, for the details page under it
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.TahBookingDetailsFragment);
    }

    @Test
    public void bookTahVisitWithWrongOtp() throws Exception {
        String session = tahCart("560001", "RG1001", "ER2001");
        MainActivity activity = main(new Intent());
        com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.TahBookingDetailsFragment page =
                details(activity, "Nila", "nila.visit@example.com", "9876500042");
        ApiStandIn api = ApiStandIn.shared();
        Await.until(() -> api.otpFor("9876500042") != null);
        String right = ApiStandIn.shared().otpFor("9876500042");
        enterOtp(page, right.equals("000000") ? "111111" : "000000");
        Await.until(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, Gifting.of(ApiStandIn.shared()).tahBooking(session));
    }

    @Test
    public void bookTahVisitWithoutName() throws Exception {
        tahCart("560001", "RG1001", "ER2001");
        MainActivity activity = main(new Intent());
        details(activity, "", "nila.visit@example.com", "9876500043");
        Await.until(() -> "Please enter your name".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ApiStandIn.shared().otpFor("9876500043"));
    }

    private static com.symelix.android.databinding.TahliveFormBinding liveDialog(MainActivity activity) {
        homeAction(activity, com.symelix.android.mvvm.common.models.LandingPageType.ClLive.INSTANCE);
        com.symelix.android.mvvm.tahlive.view.TahLiveDialogFragment dialog =
                showing(activity, com.symelix.android.mvvm.tahlive.view.TahLiveDialogFragment.class);
        // the dialog's bindings attach their listeners on the next frame
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return androidx.databinding.DataBindingUtil.findBinding(dialog.requireView());
    }

    /** Whether the whole view shows, unclipped, within its window's visible frame. */
    private static boolean wholeOnScreen(android.view.View v) {
        android.graphics.Rect shown = new android.graphics.Rect();
        android.graphics.Rect frame = new android.graphics.Rect();
        v.getWindowVisibleDisplayFrame(frame);
        return v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight() && shown.bottom <= frame.bottom;
    }

    @Test
    public void tahLiveConsultation() throws Exception {
        MainActivity activity = main("HomePageFragment");
        showing(activity, com.symelix.android.mvvm.home.view.HomeFragment.class);
        idle();
        String title = activity.getToolbarTitle();
        com.symelix.android.databinding.TahliveFormBinding form = liveDialog(activity);
        // the form's words: the number's label and the button's
        assertEquals("Mobile number", String.valueOf(form.inputLayout.getHint()));
        assertEquals("Submit", form.subtitleText.getText().toString());
        // the field and the button within the window's visible height, not pushed below it
        assertTrue(wholeOnScreen(form.inputLayout));
        assertTrue(wholeOnScreen(form.subtitleText));
        form.inputField.setText("9876500051");
        click(form.subtitleText); // the home's rating prompt has a "Submit" too
        showing(activity, com.symelix.android.mvvm.tahlive.view.TahLiveThankYouFragment.class);
        // the page itself says what was done, off the screen's left edge
        int[] at = new int[2];
        awaitText(activity, "Your live consultation is requested. Our expert will call you shortly.").getLocationOnScreen(at);
        assertTrue(at[0] > 0);
        List<Map<String, String>> leads = Gifting.of(ApiStandIn.shared()).requests("tah_live");
        assertEquals("9876500051", leads.get(leads.size() - 1).get("contact_no"));
        // back (the home's rating prompt, when shown, closes first) leaves the thanks for the home, under its own title
        if (activity.getFragmentManager().getBackStackEntryCount() > 0) {
            activity.onBackPressed();
            idle();
        }
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.home.view.HomeFragment);
        assertTrue(shows(activity, "Shop by Category"));
        assertEquals(title, activity.getToolbarTitle());
    }

    @Test
    public void tahLiveConsultationWithoutMobile() throws Exception {
        int before = Gifting.of(ApiStandIn.shared()).requests("tah_live").size();
        MainActivity activity = main(new Intent());
        com.symelix.android.databinding.TahliveFormBinding form = liveDialog(activity);
        form.inputField.setText("");
        click(form.subtitleText);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(before, Gifting.of(ApiStandIn.shared()).requests("tah_live").size());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.symelix.android.mvvm.tahlive.view.TahLiveThankYouFragment));
    }

    /** A visit booked for this customer at 560001, as the booking page submits it; returns its request number. */
    private static String bookedVisit(String mobile) throws Exception {
        String session = tahCart("560001", "RG1001", "ER2001");
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("symelix.mobileApiUrl")
                + "api/v4/tah/submit?session_id=" + session + "&customer_name=Tara+Home&customer_email=tara.home%40example.com&mobile_number=" + mobile
                + "&address=12+MG+Road&appointment_date=" + java.time.LocalDate.now().plusDays(1) + "&slot_id=10").openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        return session;
    }

    /** The account's try-at-home requests (the tah_list link's page), then the request's details. */
    private static MainActivity requestDetails(String mobile, String request) throws Exception {
        com.symelix.android.LoggedIn.customer(mobile);
        MainActivity activity = main("homeTryOnFragment");
        showing(activity, com.symelix.android.mvvm.myAccount.view.fragments.TryAtHomeOrdersFragment.class);
        awaitText(activity, request);
        click(text(activity.getWindow().getDecorView(), request));
        showing(activity, com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.class);
        awaitText(activity, "Twisted Gold Band");
        // the designs and the blank the page pads their row with stand in one row of three, no empty row under them
        android.view.ViewGroup designs = (android.view.ViewGroup) awaitText(activity, "Twisted Gold Band").getParent().getParent();
        for (int i = 1; i < designs.getChildCount(); i++) assertEquals(designs.getChildAt(0).getTop(), designs.getChildAt(i).getTop());
        // the request's actions stand on screen under its designs' pictures
        texts(activity);
        assertTrue(wholeOnScreen(awaitText(activity, "Change date and time")));
        return activity;
    }

    @Test
    public void rescheduleTahVisitFromAccount() throws Exception {
        String request = bookedVisit("9876500061");
        MainActivity activity = requestDetails("9876500061", request);
        String booked = awaitText(activity, "Appointment date: ").getText().toString();
        click((android.view.View) awaitText(activity, "Change date and time").getParent());
        com.symelix.android.mvvm.myAccount.view.fragments.TahRescheduleFragment page =
                showing(activity, com.symelix.android.mvvm.myAccount.view.fragments.TahRescheduleFragment.class);
        android.widget.AutoCompleteTextView date = page.requireView().findViewById(R.id.tv_date);
        android.widget.AutoCompleteTextView time = page.requireView().findViewById(R.id.tv_time);
        Await.until(() -> date.getAdapter() != null && date.getAdapter().getCount() == 3);
        assertEquals("Select a date", String.valueOf(date.getHint()));
        pick(date, 2);
        pick(time, 1);
        click(page.requireView().findViewById(R.id.bt_save));
        showing(activity, com.symelix.android.mvvm.myAccount.view.fragments.RequestSuccessFragment.class);
        Map<String, String> booking = Gifting.of(ApiStandIn.shared()).tahBooking(request);
        assertEquals(((com.symelix.android.mvvm.myAccount.view.adapters.TahDateAdapter) date.getAdapter()).getDateText(2), booking.get("appointment_date")); // the third day offered
        assertEquals("02:00 PM", booking.get("time"));
        // back: the request's page, its old day not shown while the stand-in's answer is on its way, then the new one
        Runnable answer = ApiStandIn.beforeAnswer;
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        ApiStandIn.beforeAnswer = () -> {
            try {
                held.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        };
        try {
            activity.onBackPressed();
            idle();
            assertTrue(text(activity.getWindow().getDecorView(), booked) == null);
        } finally {
            ApiStandIn.beforeAnswer = answer;
            held.countDown();
        }
        awaitText(activity, "Appointment date: " + booking.get("appointment_date"));
    }

    @Test
    public void rescheduleTahVisitWithoutDate() throws Exception {
        String request = bookedVisit("9876500062");
        MainActivity activity = requestDetails("9876500062", request);
        click((android.view.View) awaitText(activity, "Change date and time").getParent());
        com.symelix.android.mvvm.myAccount.view.fragments.TahRescheduleFragment page =
                showing(activity, com.symelix.android.mvvm.myAccount.view.fragments.TahRescheduleFragment.class);
        String booked = Gifting.of(ApiStandIn.shared()).tahBooking(request).get("appointment_date"); // as booked
        click(page.requireView().findViewById(R.id.bt_save));
        assertEquals("Please select a date", ShadowToast.getTextOfLatestToast());
        assertEquals(booked, Gifting.of(ApiStandIn.shared()).tahBooking(request).get("appointment_date"));
    }

    @Test
    public void cancelTahVisitFromAccount() throws Exception {
        String request = bookedVisit("9876500063");
        MainActivity activity = requestDetails("9876500063", request);
        click((android.view.View) awaitText(activity, "Cancel request").getParent());
        click(awaitText(activity, "Reason"));
        Await.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "I changed my plans") != null);
        click(text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "I changed my plans"));
        click(awaitText(activity, "Confirm"));
        Gifting standIn = Gifting.of(ApiStandIn.shared());
        Await.until(() -> "Cancelled".equals(standIn.tahBooking(request).get("status")));
        assertEquals("I changed my plans", standIn.tahBooking(request).get("cancel_reason"));
    }

    @Test
    public void cancelTahVisitWithoutReason() throws Exception {
        String request = bookedVisit("9876500064");
        MainActivity activity = requestDetails("9876500064", request);
        click((android.view.View) awaitText(activity, "Cancel request").getParent());
        click(awaitText(activity, "Confirm"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(text(activity.getWindow().getDecorView(), "Confirm") != null);
        assertEquals("Booked", Gifting.of(ApiStandIn.shared()).tahBooking(request).get("status"));
    }
}
