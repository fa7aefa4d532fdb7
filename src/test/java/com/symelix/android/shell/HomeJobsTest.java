package com.symelix.android.shell;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import apistandin.ApiStandIn;
import com.symelix.android.Await;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.filter.SideMenuParentFragment;
import com.symelix.android.mvvm.filter.model.api.NavBarData;
import com.symelix.android.mvvm.filter.model.api.NavFilterData;
import com.symelix.android.mvvm.filter.model.api.NavFilterResponseData;
import com.symelix.android.mvvm.filter.viewModel.SideMenuParentViewModel;
import com.symelix.android.mvvm.home.models.HomeViewType;
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener;
import com.symelix.android.mvvm.home.view.adapter.HomeAdapter;
import com.symelix.android.mvvm.listing.view.ListingFragment;
import com.symelix.android.mvvm.morepage.view.MoreOptionsFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home (D), its toolbar, bottom bar and drawer, and support (AB), from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class HomeJobsTest {

    @org.junit.Rule
    public final org.junit.rules.TestWatcher screen = Screen.onFailure();

    @Before
    public void standIn() throws Exception {
        ApiStandIn.shared();
    }

    /** D1: the home shows the catalog's banners, its category row and the bestsellers row, with the toolbar and the bottom bar. */
    @Test
    public void homeFeedShowsCatalog() {
        MainActivity home = Screen.launch();
        assertTrue(Screen.view(R.id.toolbar) != null && Screen.view(R.id.text_tab_home) != null);
        // Read down the feed as the user scrolls it (from the top again once at its end).
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        java.util.List<String> wanted = java.util.Arrays.asList("Everyday Earrings", "Shop by Category", "Rings", "Pendants", "Best Sellers", "Twisted Gold Band", "24,500");
        java.util.Map<String, Boolean> struck = new java.util.HashMap<>();
        Await.until(() -> {
            for (String words : wanted) if (Screen.shows(words)) struck.put(words, (Screen.text(words).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
            if (feed.canScrollVertically(1)) feed.scrollBy(0, 300); else feed.scrollToPosition(0);
            return struck.keySet().containsAll(wanted);
        });
        // The best seller's old price is struck through, its name is not.
        assertEquals(false, struck.get("Twisted Gold Band"));
        assertEquals(true, struck.get("24,500"));
    }

    /** D5: a tap on a category tile opens its listing; back on the home, a tap on the hero banner opens the listing of its category, and a Best Sellers card its design's page, whose back returns home. */
    @Test
    public void heroBannerOpensListing() {
        MainActivity home = Screen.launch();
        Await.until(() -> Screen.shows("Pendants") && Screen.shows("Rings") && Screen.shows("Cancel"));
        Screen.click(Screen.text("Cancel")); // the rating prompt closed, as a user must before the back key reaches the page
        Screen.click(Screen.text("Pendants"));
        Await.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListingFragment);
        home.getSupportFragmentManager().popBackStackImmediate();
        Await.until(() -> Screen.shows("Everyday Earrings"));
        View item = Screen.text("Everyday Earrings");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        assertTrue(clickFirst(item, View.class));
        Await.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListingFragment);
        home.getSupportFragmentManager().popBackStackImmediate();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        Await.until(() -> {
            if (!Screen.shows("Twisted Gold Band")) feed.scrollBy(0, 300);
            return Screen.shows("Twisted Gold Band");
        });
        Screen.click(Screen.text("Twisted Gold Band"));
        Await.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment);
        home.onBackPressed(); // back from the design's page returns to the home
        Await.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.home.view.HomeFragment);
    }

    /** D7: the home asks for a rating on its own card; a low rating asks what went wrong, and its Submit thanks the user. */
    @Test
    public void homeAsksForRating() {
        Screen.main("HomePageFragment");
        Await.until(() -> Screen.shows("Do you like shopping with us?") && Screen.view(R.id.ratingBar) != null);
        View card = (View) Screen.text("Do you like shopping with us?").getParent();
        assertTrue(card.getBackground() != null);
        ((android.widget.RatingBar) Screen.view(R.id.ratingBar)).setRating(2);
        Screen.click(Screen.text(card, "Submit"));
        Await.until(() -> Screen.shows("We are sorry") && Screen.shows("Could you tell us what went wrong?"));
        View review = (View) Screen.text("We are sorry").getParent();
        assertTrue(Screen.text(review, "Cancel") != null);
        Screen.click(Screen.text(review, "Submit"));
        Await.until(() -> Screen.shows("Thank you for your feedback") && Screen.shows("OK"));
    }

    /** AB1: the toolbar's chat opens the support FAQs (Freshchat is on unless the app turns it off). */
    @Test
    public void chatFromToolbar() {
        Screen.main("HomePageFragment");
        Await.until(() -> Screen.view(R.id.action_chat) != null && Screen.view(R.id.action_chat).getWidth() > 0); // drawn on the toolbar
        int asked = com.freshchat.consumer.sdk.Freshchat.getFaqRequestCount();
        Screen.click(Screen.view(R.id.action_chat));
        Await.until(() -> com.freshchat.consumer.sdk.Freshchat.getFaqRequestCount() == asked + 1);
    }

    /** AB2: the toolbar's call dials the country's customer care number. */
    @Test
    public void callFromToolbar() {
        MainActivity home = Screen.launch();
        Await.until(() -> Screen.view(R.id.action_phone) != null && Screen.view(R.id.action_phone).getWidth() > 0); // drawn on the toolbar
        Screen.click(Screen.view(R.id.action_phone));
        Intent dial = Screen.nextStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 5550100100", dial.getData().toString());
    }

    /** D2: the home's coupon strip under the toolbar shows the catalog's coupons under their titles; a tap opens the coupon's listing. */
    @Test
    public void homeCouponsStrip() {
        MainActivity home = Screen.launch();
        Await.until(() -> Screen.view(R.id.rv_home_coupons) != null && ((RecyclerView) Screen.view(R.id.rv_home_coupons)).getAdapter().getItemCount() == 2
                && ((RecyclerView) Screen.view(R.id.rv_home_coupons)).getChildCount() > 0);
        assertTrue(Screen.text(home.findViewById(R.id.lyt_coupons), "Offers for you · Apply at checkout") != null);
        RecyclerView strip = (RecyclerView) Screen.view(R.id.rv_home_coupons);
        Await.until(() -> clickFirst(strip.getChildAt(0), android.widget.ImageView.class));
        Await.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListingFragment);
    }

    /** D4: a returning customer, logged in, whose cart holds three designs gets one cart popup on the home, its heading above them and Go to cart on the screen; its close leaves the home with no popup. On later starts Go to cart opens the cart, and a design its page, without the home's coupon strip (also once the app resumes), whose back returns to the home and its strip, with its bottom bar, where back asks for a second press to exit. */
    @Test
    public void cartPopupOnHome() throws Exception {
        com.symelix.android.LoggedIn.customer("9812340568");
        String cart = standInCartWith("RG1001");
        post("api/v1/cart/" + cart + "/item?sku=PD3001", null);
        post("api/v1/cart/" + cart + "/item?sku=ER2001", null);
        com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().syncCartId(cart);
        com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().setCartItemCount(3);
        MainActivity home = Screen.launch();
        Await.until(() -> Screen.shows("Go to cart") && Screen.text(Screen.text("Go to cart").getRootView(), "Twisted Gold Band") != null);
        Screen.idle();
        assertEquals("one cart popup", 1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.symelix.android.mvvm.home.view.bottomsheet.CartPopupBottomSheet).count());
        View sheet = Screen.text("Go to cart").getRootView();
        int[] heading = new int[2], item = new int[2], goToCart = new int[2];
        sheet.findViewById(R.id.cart_popup_title).getLocationOnScreen(heading);
        Screen.text(sheet, "Twisted Gold Band").getLocationOnScreen(item); // the popup's, not the feed's
        assertTrue("the heading above its items", heading[1] < item[1]);
        assertTrue("the design's name off the screen's left edge", item[0] > 0);
        Screen.text("Go to cart").getLocationOnScreen(goToCart);
        assertTrue("Go to cart on the screen", goToCart[1] + Screen.text("Go to cart").getHeight() <= home.getResources().getDisplayMetrics().heightPixels);
        assertTrue("the close icon drawn", Screen.view(R.id.cart_popup_close_icon).getWidth() > 0);
        Screen.click(Screen.view(R.id.cart_popup_close_icon));
        Screen.idle();
        assertTrue("the close leaves the home, no popup", !Screen.shows("Go to cart") && home.findViewById(R.id.lyt_coupons).isShown()
                && home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.home.view.HomeFragment);
        MainActivity next = startAgain(home).get();
        Await.until(() -> Screen.shows("Go to cart"));
        Screen.click(Screen.text("Go to cart"));
        assertEquals(com.symelix.android.activity.ShoppingCartActivity.class.getName(), Screen.nextStarted(next).getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<MainActivity> start = startAgain(next);
        MainActivity again = start.get();
        Await.until(() -> Screen.shows("Go to cart") && Screen.text(Screen.text("Go to cart").getRootView(), "Twisted Gold Band") != null
                && again.findViewById(R.id.lyt_coupons).isShown());
        Screen.click(Screen.text(Screen.text("Go to cart").getRootView(), "Twisted Gold Band"));
        Await.until(() -> again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment);
        assertTrue("the home's strip gone over the design's page", !again.findViewById(R.id.lyt_coupons).isShown());
        start.pause().resume(); // a system dialog over the app, then gone: the page resumes, the home under it too
        assertTrue("the home's strip still gone over the design's page", !again.findViewById(R.id.lyt_coupons).isShown());
        again.onBackPressed();
        Await.until(() -> again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.home.view.HomeFragment
                && again.findViewById(R.id.lyt_coupons).isShown());
        // Back on that home, its bottom bar back (its resume, once the pop is done), asks for a second press to exit, the home still shown.
        Screen.idle();
        assertTrue("the home's bottom bar back", again.findViewById(R.id.text_tab_home).isShown());
        again.onBackPressed();
        assertEquals("Please click BACK again to exit", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Screen.idle();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.home.view.HomeFragment
                && !again.isFinishing() && again.findViewById(R.id.lyt_coupons).isShown());
    }

    /** The next start of the app, a new process (the popup shows once a process), the ended one's home gone. */
    private static org.robolectric.android.controller.ActivityController<MainActivity> startAgain(MainActivity ended) {
        Await.until(() -> Screen.settled(ended.findViewById(R.id.rv_home_coupons))); // the strip drawn before the end
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(ended);
        instrumentation.callActivityOnStop(ended);
        instrumentation.callActivityOnDestroy(ended);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.symelix.android.mvvm.home.view.HomeFragment.class, "sheetDismissed", false);
        Intent next = Screen.splashToNext(true);
        Screen.menuLoaded();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** D1: a customer with a paid order sees its status on the home's order-status card under the toolbar. */
    @Test
    public void customerHomeShowsOrderStatus() throws Exception {
        String token = com.symelix.android.LoggedIn.customer("9812340567").getAuthToken();
        String cart = standInCartWith("ER2001");
        post("api/v2/cart/" + cart + "/customer", token);
        ApiStandIn.shared().markPaid(post("api/v5/cart/payment.json?payment_type=upi&payment_method=upi", token).get("hash_id").getAsString());
        MainActivity home = Screen.launch();
        View card = home.findViewById(R.id.lyt_order_status);
        Await.until(() -> card.isShown() && Screen.text(card, "Floral Stud Earrings · Order Placed") != null
                && Screen.text(card, "Order Placed").getHeight() > 0);
    }

    /** A cart in the stand-in holding one of the sku, as an earlier visit left it. */
    private static String standInCartWith(String sku) throws Exception {
        com.google.gson.JsonObject created = post("api/v1/cart", null);
        String id = created.get("cart_id").getAsString();
        post("api/v1/cart/" + id + "/item?sku=" + sku, null);
        return id;
    }

    private static com.google.gson.JsonObject post(String path, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("symelix.mobileApiUrl") + path).openConnection();
        c.setRequestMethod("POST");
        if (token != null) c.setRequestProperty("X-CL-Auth-Token", token);
        try (java.io.Reader in = new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** D6: the engagement SDK's personalised banner action (handed to the splash's listener, as the SDK does) is kept and the open home reloads its feed. */
    @Test
    public void engagementBannerRefreshesHome() {
        Screen.launch();
        Await.until(() -> Screen.shows("Everyday Earrings"));
        java.util.function.IntSupplier feeds = () -> (int) org.robolectric.shadows.ShadowLog.getLogsForTag("Flow").stream()
                .filter(log -> log.msg.contains("Main Home Response received")).count();
        int before = feeds.getAsInt();
        Screen.splash.onCustomAction("{\"name\":\"shell_home_banner\",\"ca_data\":\"{\\\"page\\\":\\\"home\\\"}\"}");
        Await.until(() -> feeds.getAsInt() > before && Screen.shows("Everyday Earrings"));
        assertTrue(com.symelix.android.Utils.AppConstants.personalisationModels.stream().anyMatch(m -> m != null && "{\"page\":\"home\"}".equals(m.getCaData())));
    }

    /** AB2: the toolbar's WhatsApp, switched on by the app configuration the splash fetches, lies within the screen and opens the support chat link. */
    @Test
    public void whatsappFromToolbar() {
        MainActivity home = Screen.launch();
        Await.until(() -> Screen.view(R.id.action_whatsapp) != null && Screen.view(R.id.action_whatsapp).getWidth() > 0); // drawn on the toolbar
        int[] at = new int[2];
        Screen.view(R.id.action_whatsapp).getLocationOnScreen(at);
        assertTrue("WhatsApp within the screen", at[0] + Screen.view(R.id.action_whatsapp).getWidth() <= home.getResources().getDisplayMetrics().widthPixels);
        Screen.click(Screen.view(R.id.action_whatsapp));
        assertEquals("https://wa.me/915550100100", Screen.nextStarted(home).getDataString());
    }

    /** The bottom bar's More tab opens the More page with its options, counts only where they count, beside their row's name; Share the app shares the app's link; Privacy Policy shows the policy, line under line. */
    @Test
    public void moreTabOpensMorePage() {
        MainActivity home = Screen.main("HomePageFragment");
        Await.until(() -> Screen.view(R.id.text_tab_more) != null);
        Screen.click(Screen.view(R.id.text_tab_more));
        Intent more = Screen.nextStarted(home);
        assertEquals("TabMoreOptionsFragment", more.getStringExtra("landingPageType"));
        MainActivity page = Robolectric.buildActivity(MainActivity.class, more).setup().get();
        Await.until(() -> page.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MoreOptionsFragment
                && Screen.shows("Scan in store") && Screen.shows("Call us") && Screen.shows("Send feedback") && Screen.shows("Privacy Policy"));
        View row = (View) Screen.text("Scan in store").getParent();
        assertTrue(Screen.text(row, "0") == null && Screen.text(row, "5") == null);
        // The unread count stands beside Notifications, on its line, on its badge.
        android.widget.TextView notifications = Screen.text("Notifications"), unread = Screen.text((View) notifications.getParent(), "5");
        assertTrue(unread.getBackground() != null);
        int[] name = new int[2], count = new int[2];
        notifications.getLocationOnScreen(name);
        unread.getLocationOnScreen(count);
        assertTrue(count[0] >= name[0] + notifications.getWidth() && count[1] < name[1] + notifications.getHeight());
        Screen.click(Screen.text("Share the app"));
        Intent share = Screen.nextStarted(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.symelix.example/app", share.getStringExtra(Intent.EXTRA_TEXT));
        // Privacy Policy opens its dialog, whose policy texts take room on a white page.
        Screen.click(Screen.text("Privacy Policy"));
        Await.until(() -> Screen.shows("What we collect") && Screen.text("What we collect").getHeight() > 0);
        assertTrue(((View) Screen.view(R.id.tnc_pager).getParent()).getBackground() != null);
        android.widget.TextView heading = Screen.text("What we collect");
        assertTrue("nothing blank under a policy line", ((View) heading.getParent()).getHeight() - heading.getBottom() < heading.getHeight());
        int[] at = new int[2];
        heading.getLocationInWindow(at);
        assertTrue("the policy off the dialog's left edge", at[0] > 0);
        // back closes the policy, then leaves the tab's page for the home
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        page.onBackPressed();
        assertTrue(page.isFinishing());
        Screen.showing(Screen.open(Screen.nextStarted(page)), com.symelix.android.mvvm.home.view.HomeFragment.class);
    }

    /** The toolbar's menu icon opens the drawer with the side menu; a guest's "Tap to login / sign up" there opens the login page. */
    @Test
    public void drawerShowsSideMenu() {
        MainActivity home = Screen.main("HomePageFragment");
        Await.until(() -> home.findViewById(R.id.toolbar) != null && ((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon() != null);
        Screen.openDrawer(home);
        Await.until(() -> Screen.shows(home, "Tap to login / sign up")
                && home.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer) instanceof SideMenuParentFragment && Screen.shows("Offers for you"));
        Screen.click(Screen.text("Tap to login / sign up"));
        Await.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.loginFeature.view.fragments.LoginLandingFragment);
        // the login page covers the home (drawn whole, no home showing through), and back leaves it for the home
        View login = home.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        Await.until(() -> login.getHeight() > 0);
        assertEquals(255, android.graphics.Color.alpha(Screen.drawn(login).getPixel(login.getWidth() / 2, login.getHeight() - 2)));
        assertFalse(Screen.shows("Offers for you")); // as the login a link opens: no home offers strip over it
        home.onBackPressed();
        Screen.idle();
        assertTrue(home.isFinishing());
        Screen.showing(Screen.open(Screen.nextStarted(home)), com.symelix.android.mvvm.home.view.HomeFragment.class);
    }

    /** D3: the home's pincode widget's words open the delivery pincode sheet, whose picture draws and whose location tap says what it does; a valid pincode is kept for delivery. */
    @Test
    public void deliveryPincodeFromHome() {
        android.widget.EditText input = openPincodeSheet();
        assertTrue(Screen.text("Use my current location").hasOnClickListeners());
        View picture = input.getRootView().findViewById(R.id.image_view); // the sheet's picture, sized by the sheet, draws its placeholder
        Await.until(() -> picture.getWidth() > 0);
        assertEquals(255, android.graphics.Color.alpha(Screen.drawn(picture).getPixel(picture.getWidth() / 2, picture.getHeight() / 2)));
        input.setText("560001");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        Await.until(() -> "560001".equals(com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().getPincode()));
    }

    /** D3, error path: a pincode that is no pincode is refused with the error's words under the field, and not kept. */
    @Test
    public void invalidPincodeRefused() {
        android.widget.EditText input = openPincodeSheet();
        input.setText("5600");
        Screen.click(Screen.text("Check"));
        Await.until(() -> Screen.shows("Please enter a valid pincode"));
        assertEquals("", com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().getPincode());
    }

    private static android.widget.EditText openPincodeSheet() {
        MainActivity home = Screen.launch();
        // The widget's "Change", under "Where should we deliver?", is the tap that opens the sheet (its binding's click).
        Await.until(() -> Screen.shows("Where should we deliver?") && Screen.shows("Change")
                && Screen.text("Change").getWidth() > 0 && Screen.text("Change").hasOnClickListeners());
        Screen.click(Screen.text("Change"));
        Await.until(() -> home.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet") != null
                && home.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet").getView() != null);
        com.symelix.android.mvvm.home.view.bottomsheet.PincodeBottomSheet sheet = (com.symelix.android.mvvm.home.view.bottomsheet.PincodeBottomSheet)
                home.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet");
        sheet.binding.executePendingBindings();
        return firstEditText(sheet.getView());
    }

    private static android.widget.EditText firstEditText(View view) {
        if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** D8: the earrings landing shows the catalog's earrings, a tap on one opening its listing, and its price band; its link to all of them opens their listing. */
    @Test
    public void earringsLandingShowsEarrings() {
        MainActivity landing = Screen.main("earring");
        Await.until(() -> Screen.shows("Floral Stud Earrings") && Screen.shows("Pearl Drop Earrings") && Screen.shows("View all Earrings"));
        assertTrue("the price band on the page", Screen.view(R.id.shops_by_price_layout).getHeight() > 0);
        Screen.click(Screen.text("Pearl Drop Earrings"));
        Await.until(() -> landing.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListingFragment);
        landing.getSupportFragmentManager().popBackStackImmediate();
        Await.until(() -> Screen.shows("View all Earrings"));
        Screen.click(Screen.text("View all Earrings"));
        Await.until(() -> landing.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ListingFragment);
    }

    /** D8: the product-of-the-day landing shows the day's and the week's offers as its tabs; an offer's card ends with its Know more, which opens the design's page. */
    @Test
    public void productOfTheDayLanding() {
        MainActivity landing = Screen.main("ProductOfTheFragment");
        Await.until(() -> Screen.shows("Product of the Day") && Screen.shows("Products of the Week") && Screen.shows("Know more"));
        android.widget.TextView knowMore = Screen.text("Know more");
        View card = (View) knowMore.getParent().getParent();
        int[] words = new int[2], row = new int[2];
        knowMore.getLocationOnScreen(words);
        card.getLocationOnScreen(row);
        assertTrue("nothing blank under Know more", row[1] + card.getHeight() - words[1] - knowMore.getHeight() < knowMore.getHeight());
        // The card's words stand off the screen's left edge; above Know more, the coupon that saves most on the design.
        assertTrue(words[0] > 0 && Screen.shows("Use coupon") && Screen.shows("WELCOME10"));
        Screen.click(knowMore);
        Await.until(() -> landing.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment);
    }

    /** D8: the product-of-the-day landing left by the back key before its offers come: the home stays, and the landing opens again whole. */
    @Test
    public void productOfTheDayLeftBeforeItsOffers() throws Exception {
        MainActivity home = Screen.main(new Intent());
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
            Screen.homeAction(home, com.symelix.android.mvvm.common.models.LandingPageType.ProductOfTheDay.INSTANCE);
            Screen.showing(home, com.symelix.android.Fragments.ProductOfTheDayFragment.class);
            home.onBackPressed(); // the device's key, the offers still on their way
            Screen.idle();
        } finally {
            ApiStandIn.beforeAnswer = answer;
            held.countDown();
        }
        Screen.homeAction(home, com.symelix.android.mvvm.common.models.LandingPageType.ProductOfTheDay.INSTANCE);
        Await.until(() -> Screen.shows("Product of the Day") && Screen.shows("Products of the Week"));
    }

    /** D1: a returning guest's home shows its feed with its loading placeholder gone; the rating prompt over it closes with Cancel, and then the back key asks for a second press to exit. */
    @Test
    public void guestHomeShowsFeedWithNoLoadingUp() {
        MainActivity home = Screen.launch();
        Await.until(() -> Screen.shows("Everyday Earrings") && Screen.view(R.id.shimmer) == null && Screen.shows("Cancel"));
        Screen.click(Screen.text("Cancel"));
        Await.until(() -> !Screen.shows("Cancel") && home.getFragmentManager().findFragmentByTag("dialog") == null);
        assertTrue(Screen.shows("Where should we deliver?"));
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Taps the first shown view of the type that answers taps, depth first. */
    private static boolean clickFirst(View view, Class<? extends View> type) {
        if (type.isInstance(view) && view.hasOnClickListeners() && view.isShown()) {
            Screen.click(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickFirst(((ViewGroup) view).getChildAt(i), type)) return true;
        }
        return false;
    }

    /** The More tab opened offline: Retry, once the network is back, fills the page with its options. */
    @Test
    public void moreTabOfflineFillsOnRetry() {
        org.robolectric.shadows.ShadowConnectivityManager network = org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager)
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        network.setDefaultNetworkActive(false);
        Screen.main("TabMoreOptionsFragment");
        Await.until(() -> Screen.shows("Retry"));
        network.setDefaultNetworkActive(true);
        Screen.click(Screen.text("Retry"));
        Await.until(() -> Screen.shows("Scan in store") && Screen.shows("Call us"));
    }

    /** D3: a pincode refused and then corrected in the same sheet is handed on to the page once. */
    @Test
    public void correctedPincodeHandedOnOnce() {
        android.widget.EditText input = openPincodeSheet();
        int[] handed = {0};
        com.symelix.android.mvvm.home.view.bottomsheet.PincodeBottomSheet sheet = androidx.fragment.app.FragmentManager.findFragment(input);
        sheet.setOnInputListener(pincode -> handed[0]++);
        input.setText("5600");
        Screen.click(Screen.text("Check"));
        Await.until(() -> Screen.shows("Please enter a valid pincode"));
        input.setText("560001");
        Screen.click(Screen.text("Check"));
        Await.until(() -> handed[0] > 0);
        Screen.idle();
        assertEquals(1, handed[0]);
    }

    /** The device stands at Bengaluru's 560001: the GPS fix and the place its geocoding gives. */
    static void deviceAt560001(android.content.Context context) {
        android.location.LocationManager manager = (android.location.LocationManager) context.getApplicationContext()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9719);
        fix.setLongitude(77.6070);
        org.robolectric.Shadows.shadowOf(manager).simulateLocation(fix);
        android.location.Address place = new android.location.Address(java.util.Locale.getDefault());
        place.setLatitude(12.9719);
        place.setLongitude(77.6070);
        place.setPostalCode("560001");
        com.symelix.android.ShadowFusedLocation.Geocoding.PLACES.add(place);
    }

    /** D3: a user who allows only approximate location at the sheet's prompt gets the pincode of where the device is. */
    @Test
    @Config(shadows = {com.symelix.android.ShadowFusedLocation.class, com.symelix.android.ShadowFusedLocation.Geocoding.class},
            instrumentedPackages = "com.google.android.gms.location")
    public void approximateLocationGivesPincode() {
        android.widget.EditText input = openPincodeSheet();
        deviceAt560001(input.getContext());
        Screen.click(Screen.text("Use my current location")); // asks for fine and approximate location
        // The user picks "Approximate" at the system's prompt: only the second of the two is granted.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        com.symelix.android.mvvm.home.view.bottomsheet.PincodeBottomSheet sheet = androidx.fragment.app.FragmentManager.findFragment(input);
        sheet.onRequestPermissionsResult(11, new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_GRANTED});
        Await.until(() -> "560001".equals(com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().getPincode()));
    }

    /** The side menu's tabs set up a second time (more tabs than before): a tab the first set had not is chosen without a crash. */
    @Test
    public void sideMenuTabsSetUpAgain() {
        MainActivity home = Screen.main("HomePageFragment");
        Await.until(() -> home.findViewById(R.id.toolbar) != null && ((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon() != null);
        Screen.openDrawer(home);
        Await.until(() -> home.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer) instanceof SideMenuParentFragment && Screen.shows("Offers for you"));
        SideMenuParentFragment menu = (SideMenuParentFragment) home.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        com.google.android.material.tabs.TabLayout tabs = ((com.symelix.android.databinding.FilterTabBinding) menu.getDataBinding()).tabLayout;
        SideMenuParentViewModel model = new androidx.lifecycle.ViewModelProvider(menu).get(SideMenuParentViewModel.class);
        NavBarData bar = model.getNavFilterLiveData().getValue().data.getData().getNavBarList().get(0);
        model.onNavFilterResponse(new NavFilterResponseData(new NavFilterData(java.util.List.of(bar, bar))));
        Await.until(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        Screen.idle();
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    /** D1: the home's adapter keeps rows of its own, so the list it was made with, refilled and handed back, fills the feed. */
    @Test
    public void homeAdapterRefilledFromItsOwnList() {
        java.util.ArrayList<HomeViewType> rows = new java.util.ArrayList<>(java.util.List.of(new HomeViewType.Category(null)));
        HomeAdapter adapter = new HomeAdapter(rows, (HomeViewListener) java.lang.reflect.Proxy.newProxyInstance(
                HomeViewListener.class.getClassLoader(), new Class<?>[] {HomeViewListener.class}, (proxy, method, args) -> null));
        rows.clear();
        rows.add(new HomeViewType.PopWidget(null));
        adapter.updateItems(rows);
        assertEquals(1, adapter.getItemCount());
    }
}
