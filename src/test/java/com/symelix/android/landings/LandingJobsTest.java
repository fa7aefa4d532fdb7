package com.symelix.android.landings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apistandin.ApiStandIn;
import apistandin.Landings;
import com.google.android.material.textfield.TextInputLayout;
import com.symelix.android.Await;
import com.symelix.android.LoggedIn;
import com.symelix.android.R;
import com.symelix.android.activity.LinkDispatcherActivity;
import com.symelix.android.activity.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The landing pages and the notification centre, each opened the way the app opens it (landingPageType, deep link). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class LandingJobsTest {

    @org.junit.Rule
    public final org.junit.rules.TestWatcher screen = com.symelix.android.shell.Screen.onFailure();

    public static Activity open(String landingPageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("landingPageType", landingPageType);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The first shown view of this type whose text is the given one, or null. */
    static <T extends TextView> T find(View root, Class<T> type, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root) && text.contentEquals(((TextView) root).getText())) return type.cast(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    public static TextView text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), TextView.class, text);
    }

    /** Taps the text the way a finger does: the nearest view that takes clicks gets it. */
    public static void tap(Activity activity, String text) {
        View view = text(activity, text);
        com.symelix.android.shell.Screen.reachable(view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    public static void waitForText(Activity activity, String text) {
        Await.until(() -> text(activity, text) != null);
    }

    /** Where the shown words stand from the screen's left edge, once laid out. */
    public static int left(Activity activity, String words) {
        settle();
        int[] at = new int[2];
        text(activity, words).getLocationOnScreen(at);
        return at[0];
    }

    /** Frames come with the clock: lets the lists lay out what they were handed. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void notificationCentreShowsOffersAndPriceDrops() throws Exception {
        // A customer's paid order: its row dates it as the other rows do ("Wed, 16 Dec").
        String order = com.symelix.android.gifting.GiftingJobsTest.paidOrder("9000024030");
        Activity activity = open("NotificationFragment");
        waitForText(activity, "Your notifications");
        settle();
        assertNotNull(text(activity, "Order " + order));
        assertNull(text(activity, java.time.LocalDate.now().toString()));
        assertNotNull(text(activity, "New Rings"));
        assertNotNull(text(activity, "Shop Rings"));
        assertNotNull(text(activity, "Now ₹ 22,900, was ₹ 24,500"));
        assertTrue(left(activity, "Your notifications") >= 16 && left(activity, "New Rings") >= 16); // off the screen's left edge
        // back on the tab's page leaves it for the home
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        com.symelix.android.shell.Screen.showing(com.symelix.android.shell.Screen.open(com.symelix.android.shell.Screen.nextStarted(activity)), com.symelix.android.mvvm.home.view.HomeFragment.class);
    }

    @Test
    public void notificationCentreLinkOpensTheCentre() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("symelix://shop/notificationcenter"))
                .setClass(RuntimeEnvironment.getApplication(), LinkDispatcherActivity.class);
        Activity dispatcher = Robolectric.buildActivity(LinkDispatcherActivity.class, link).setup().get();
        Await.until(() -> shadowOf(dispatcher).peekNextStartedActivity() != null);
        Intent next = shadowOf(dispatcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NotificationFragment", next.getStringExtra("landingPageType"));
    }

    @Test
    public void notificationOfALandingOpensItsPage() {
        MainActivity activity = (MainActivity) open("NotificationFragment");
        waitForText(activity, "Your notifications");
        com.symelix.android.mvvm.notification.model.NotificationModel.NotificationTypeModel landing = new com.google.gson.Gson().fromJson(
                "{\"type\":\"offer\",\"banners\":[{\"target_type\":\"landing\",\"screen_title\":\"Collections\",\"landing\":{\"page_type\":\"collection\",\"country\":\"IN\"}}]}",
                com.symelix.android.mvvm.notification.model.NotificationModel.NotificationTypeModel.class);
        com.symelix.android.shell.Screen.showing(activity, com.symelix.android.mvvm.notification.view.NotificationListFragment.class).onBannerClick(landing);
        assertEquals("collection", com.symelix.android.shell.Screen.nextStarted(activity).getStringExtra("landingPageType"));
    }

    @Test
    public void collectionsLandingShowsEachCategory() {
        Activity activity = open("collection");
        waitForText(activity, "2 designs");
        settle();
        assertNotNull(text(activity, "Rings"));
        assertNotNull(text(activity, "2 designs in Rings"));
        // Each tab's name and the listing's count show once; the section's title is drawn whole, below the line above it.
        List<String> shown = com.symelix.android.shell.Screen.texts(activity);
        assertEquals(1, java.util.Collections.frequency(shown, "Pendants"));
        assertEquals(1, java.util.Collections.frequency(shown, "2 Items"));
        View title = find(activity.getWindow().getDecorView(), com.symelix.android.mvvm.util.view.JustifiedTextView.class, "Rings");
        android.graphics.Bitmap drawn = com.symelix.android.shell.Screen.drawn(title);
        for (int x = 0; x < title.getWidth(); x++) assertEquals(0, android.graphics.Color.alpha(drawn.getPixel(x, 0)));
        // Another collection's tab: its listing holds its own designs alone.
        tap(activity, "Pendants");
        waitForText(activity, "2 designs in Pendants");
        Await.until(() -> com.symelix.android.shell.Screen.shows(activity, "Heart Pendant"));
        assertFalse(com.symelix.android.shell.Screen.shows(activity, "Twisted Gold Band"));
        // Back to a collection of more sections than the one shown: it opens too.
        tap(activity, "Rings");
        waitForText(activity, "2 designs in Rings");
        Await.until(() -> com.symelix.android.shell.Screen.shows(activity, "Twisted Gold Band"));
    }

    @Test
    public void collectionCarouselsScrolledToShowTheirOwnPictures() {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // A collection of four carousels, of 1, 2, 3 and 4 pictures.
        StringBuilder widgets = new StringBuilder();
        for (int n = 1; n <= 4; n++) {
            widgets.append(n > 1 ? "," : "").append("{\"widget_type\":\"carousel_images\",\"carousel_images\":[");
            for (int i = 0; i < n; i++) widgets.append(i > 0 ? "," : "").append("{\"image\":\"c").append(n).append(i).append(".jpg\"}");
            widgets.append("]}");
        }
        com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel model =
                new com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel(RuntimeEnvironment.getApplication());
        model.getLandingInfo().setValue(new com.google.gson.Gson().fromJson("{\"collection_categories\":[{\"collection_name\":\"Rings\","
                + "\"collection_details\":{\"widget\":[" + widgets + "]}}]}", com.symelix.android.mvvm.collectionlandingpage.model.CollectionLanding.class));
        model.setPosition(0);
        RecyclerView list = new RecyclerView(activity);
        androidx.recyclerview.widget.LinearLayoutManager rows = new androidx.recyclerview.widget.LinearLayoutManager(activity);
        rows.setItemPrefetchEnabled(false);
        list.setLayoutManager(rows);
        list.setItemViewCacheSize(0); // a row scrolled off goes straight back to be bound again further down
        list.setAdapter(new com.symelix.android.mvvm.collectionlandingpage.view.adapters.CollectionLandingAdapter(model, activity,
                new com.symelix.android.mvvm.collectionlandingpage.view.fragments.CollectionLandingFragment()));
        activity.setContentView(list);
        settle();
        int row = list.getChildAt(0).getHeight();
        assertTrue(row > 0);
        list.getLayoutParams().height = row; // one carousel at a time
        list.requestLayout();
        settle();
        for (int scrolled = 1; scrolled < 4; scrolled++) {
            list.scrollBy(0, row);
            settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View shown = list.getChildAt(i);
                androidx.viewpager.widget.ViewPager pager = shown.findViewById(R.id.viewPager);
                assertEquals(list.getChildAdapterPosition(shown) + 1, pager.getAdapter().getCount());
            }
        }
    }

    @Test
    public void loyaltyLandingChecksPointsByOtp() throws Exception {
        apistandin.Accounts.addCustomer(ApiStandIn.shared(), "9000024001", "Asha", "Rao", null);
        Activity activity = open("encircleLandingPage");
        waitForText(activity, "Get OTP");
        // The headings name the programme the page checks, as its button does, off the screen's left edge.
        assertTrue(left(activity, "Check your Encircle points") > 0);
        assertFalse(com.symelix.android.shell.Screen.shows(activity, "Xclusive"));
        // Each field is found by the word it shows.
        com.symelix.android.shell.Screen.typeInto("Mobile number", "9000024001");
        com.symelix.android.shell.Screen.click(text(activity, "Get OTP"));
        Await.until(() -> loyaltyOtp("9000024001") != null);
        waitForText(activity, "Check Acme Encircle Points");
        com.symelix.android.shell.Screen.typeInto("OTP", loyaltyOtp("9000024001"));
        com.symelix.android.shell.Screen.click(text(activity, "Check Acme Encircle Points"));
        waitForText(activity, "EC9000024001");
        assertNotNull(text(activity, "0"));
        // The member's name and each value's label.
        assertNotNull(text(activity, "Asha Rao"));
        for (String label : new String[] {"Membership No", "Name", "Balance points"}) assertNotNull(label, text(activity, label));
    }

    @Test
    public void loyaltyLandingRejectsWrongOtp() {
        Activity activity = open("encircleLandingPage");
        waitForText(activity, "Get OTP");
        ((EditText) activity.findViewById(R.id.encircle_mob_number)).setText("9000024002");
        com.symelix.android.shell.Screen.click(text(activity, "Get OTP"));
        waitForText(activity, "Check Acme Encircle Points");
        String wrong = "000000".equals(loyaltyOtp("9000024002")) ? "111111" : "000000";
        ((EditText) activity.findViewById(R.id.encircle_otp)).setText(wrong);
        com.symelix.android.shell.Screen.click(text(activity, "Check Acme Encircle Points"));
        TextInputLayout otp = activity.findViewById(R.id.lyt_encircle_otp);
        Await.until(() -> otp.getError() != null);
        assertEquals("Invalid OTP", otp.getError().toString());
    }

    @Test
    public void loyaltyLandingRejectsAnInvalidNumber() {
        Activity activity = open("encircleLandingPage");
        waitForText(activity, "Get OTP");
        ((EditText) activity.findViewById(R.id.encircle_mob_number)).setText("12");
        com.symelix.android.shell.Screen.click(text(activity, "Get OTP"));
        TextInputLayout number = activity.findViewById(R.id.lyt_encircle_mob_number);
        assertEquals("Please enter a valid Mobile No.", String.valueOf(number.getError()));
    }

    @Test
    public void rewardsLandingShowsTheProgramme() throws Exception {
        Activity activity = open("rewardzLandingPage");
        waitForText(activity, "Symelix Xclusive");
        settle();
        assertTrue(left(activity, "Earn 500 on joining") > 0); // off the screen's left edge
        assertNotNull(text(activity, "Rewards are credited after delivery."));
        // A guest's tap on the join words leads to the login.
        tap(activity, "Join Symelix Xclusive");
        Await.until(() -> ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.loginFeature.view.fragments.LoginLandingFragment);
        // back leaves the login whole for the home, no login page left over
        ((MainActivity) activity).onBackPressed();
        settle();
        assertTrue(activity.isFinishing());
        com.symelix.android.shell.Screen.showing(com.symelix.android.shell.Screen.open(com.symelix.android.shell.Screen.nextStarted(activity)), com.symelix.android.mvvm.home.view.HomeFragment.class);
        // A customer's tap opens My profile; the device's back key leaves it for the landing.
        apistandin.Accounts.addCustomer(ApiStandIn.shared(), "9000024050", "Tara", "Sen", null);
        LoggedIn.customer("9000024050");
        Activity customer = open("rewardzLandingPage");
        waitForText(customer, "Join Symelix Xclusive");
        tap(customer, "Join Symelix Xclusive");
        Await.until(() -> com.symelix.android.shell.Screen.shows(customer, "My profile"));
        customer.onBackPressed();
        settle();
        assertNotNull(text(customer, "Join Symelix Xclusive"));
        assertTrue(customer.findViewById(R.id.toolbar).isShown()); // the landing under its toolbar, as opened
    }

    @Test
    public void partnershipLandingShowsPartnerStores() {
        Activity activity = open("partnershipfragment");
        waitForText(activity, "Our partner stores");
        // The first screen reads the page's words under its picture, on the page's own ground: the page covers
        // the one it is added over (the gift landing's banner adds it).
        Await.until(() -> ((android.widget.ImageView) activity.findViewById(R.id.partner_img)).getDrawable() != null);
        settle();
        View info = activity.findViewById(R.id.txt_partner_info), page = (View) activity.findViewById(R.id.list).getParent();
        int[] at = new int[2], pageAt = new int[2];
        info.getLocationOnScreen(at);
        page.getLocationOnScreen(pageAt);
        assertTrue(at[1] + info.getHeight() <= activity.getWindow().getDecorView().getHeight());
        assertTrue(at[0] > 0); // the words off the screen's left edge
        assertEquals(255, android.graphics.Color.alpha(com.symelix.android.shell.Screen.drawn(page).getPixel(page.getWidth() - 1, at[1] - pageAt[1] + info.getHeight() / 2)));
        // The user scrolls down to the stores, right below the page's words (no blank lines between).
        ((RecyclerView) activity.findViewById(R.id.list)).scrollToPosition(1);
        settle();
        assertNotNull(text(activity, "Symelix Brigade Road"));
        int[] stores = new int[2];
        info.getLocationOnScreen(at);
        text(activity, "Our partner stores").getLocationOnScreen(stores);
        assertTrue(stores[1] - at[1] - info.getHeight() < info.getHeight() / 2);
        // A question's tap opens its answer; its sign then reads otherwise than a closed one's.
        tap(activity, "Where is Symelix Colaba?");
        settle();
        assertNotNull(text(activity, "Symelix Colaba is in Mumbai (400001)."));
        View open = ((View) text(activity, "Where is Symelix Colaba?").getParent()).findViewById(R.id.img_expand);
        View shut = ((View) text(activity, "Where is Symelix Brigade Road?").getParent()).findViewById(R.id.img_expand);
        int middle = open.getHeight() / 2;
        assertTrue(com.symelix.android.shell.Screen.drawn(open).getPixel(middle, middle) != com.symelix.android.shell.Screen.drawn(shut).getPixel(middle, middle));
    }

    @Test
    public void privacyPolicyShowsThePolicy() {
        Activity activity = open("PrivacyPolicyFragment");
        waitForText(activity, "What we collect");
        assertTrue(left(activity, "To deliver your orders and bookings, and to tell you about them.") > 0); // off the screen's left edge
    }

    /** The home's toolbar menu icon opens the drawer; returns the home once the side menu shows its entries. */
    static Activity sideMenu() {
        Activity home = open("HomePageFragment");
        // The icon opens the side menu once the home has set it (a back arrow before).
        Await.until(() -> ((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon() instanceof androidx.appcompat.graphics.drawable.DrawerArrowDrawable);
        com.symelix.android.shell.Screen.openDrawer((MainActivity) home);
        Await.until(() -> home.findViewById(R.id.rvFirstLevel) != null);
        // Its second section shows on its first screen, below the categories and their pictures.
        Await.until(() -> home.findViewById(R.id.inflate_first_level_flow2) != null
                && ((android.widget.ImageView) home.findViewById(R.id.inflate_first_level_flow2)).getDrawable() != null);
        settle();
        assertTrue(text(home, "Find a store") != null && text(home, "Jewellery guide") != null);
        return home;
    }

    private static android.webkit.WebView webPage(Activity home) {
        tap(home, "Find a store");
        Await.until(() -> ((MainActivity) home).getSupportFragmentManager().findFragmentByTag("WebView") != null
                && shadowOf((android.webkit.WebView) home.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        return home.findViewById(R.id.webView);
    }

    @Test
    public void webViewPageFromSideMenu() {
        android.webkit.WebView page = webPage(sideMenu());
        assertEquals(Landings.WEB_SITE + "store-locator", shadowOf(page).getLastLoadedUrl());
        assertTrue(String.valueOf(android.webkit.CookieManager.getInstance().getCookie(Landings.WEB_SITE + "store-locator")).startsWith("m_id=gzt-"));
    }

    @Test
    public void webViewPagePayLinkNoAppTakesLeavesThePage() {
        Activity home = sideMenu();
        android.webkit.WebView page = webPage(home);
        // the page's pay link, as the web view hands it over: no installed app takes it, and it names no fallback address
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("intent://pay?pa=symelix@upi&am=22900#Intent;scheme=upi;end"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
        });
        assertEquals(Landings.WEB_SITE + "store-locator", shadowOf(page).getLastLoadedUrl());
        assertFalse(home.isFinishing());
    }

    @Test
    public void webViewPageCarriesTheSignedInSession() throws Exception {
        String token = LoggedIn.customer("9000024020").getAuthToken();
        android.webkit.WebView page = webPage(sideMenu());
        assertEquals(Landings.WEB_SITE + "store-locator", shadowOf(page).getLastLoadedUrl());
        assertEquals("m_id=h" + Integer.toHexString(token.hashCode()), android.webkit.CookieManager.getInstance().getCookie(Landings.WEB_SITE + "store-locator"));
    }

    @Test
    public void webPageFromSideMenuOpensTheBrowser() {
        Activity home = sideMenu();
        tap(home, "Jewellery guide");
        Await.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Landings.WEB_SITE + "jewellery-guide", browser.getDataString());
    }

    @Test
    public void occasionsLandingFromHome() {
        // A delivery pincode chosen on an earlier visit: the home then offers the occasions.
        com.symelix.android.mvvm.util.helpers.AppPreferences.getInstance().setPincode("560001");
        Activity home = open("HomePageFragment");
        Await.until(() -> {
            RecyclerView feed = home.findViewById(R.id.recyclerView);
            if (feed != null && feed.getAdapter() != null) feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
            return text(home, "Celebrate with us") != null && text(home, "View all") != null;
        });
        // The first visit's question over the home, put away as a user would.
        com.symelix.android.shell.Screen.click(com.symelix.android.shell.Screen.text("Cancel"));
        tap(home, "View all");
        Await.until(() -> ((MainActivity) home).getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.occasions.view.OccasionsFragment);
        waitForText(home, "Birthday offers");
        settle();
        assertTrue(left(home, "15%") > 0); // off the screen's left edge
        // The first screen shows the occasion's words and its card, under the occasion's picture.
        int[] code = new int[2];
        text(home, "BDAY15").getLocationOnScreen(code);
        assertTrue(code[1] + text(home, "BDAY15").getHeight() <= home.getWindow().getDecorView().getHeight());
        // The card as the user sees it once scrolled to: its expiry once, "Valid till" and the date on one line.
        String expiry = java.time.LocalDate.now().plusDays(30).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy"));
        TextView validTill = text(home, "Valid till");
        validTill.requestRectangleOnScreen(new android.graphics.Rect(0, 0, validTill.getWidth(), validTill.getHeight()), true);
        settle();
        String read = String.join(" ", com.symelix.android.shell.Screen.texts(home));
        assertTrue(read, read.contains("BDAY15 Valid till " + expiry));
        assertEquals(read, read.split("Valid till", -1).length, read.split(expiry, -1).length);
        int[] label = new int[2], date = new int[2];
        validTill.getLocationOnScreen(label);
        text(home, expiry).getLocationOnScreen(date);
        assertTrue(label[1] == date[1] && date[0] > label[0] && label[1] + validTill.getHeight() <= home.getWindow().getDecorView().getHeight());
        // The coupon's code is copied for the cart.
        tap(home, "BDAY15");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) home.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("BDAY15", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        // "Shop for your birthday" opens the listing of the offer's brand: its designs and prices.
        tap(home, "Shop for your birthday");
        Await.until(() -> com.symelix.android.shell.Screen.shows(home, "Twisted Gold Band") && com.symelix.android.shell.Screen.shows(home, "₹ 22,900"));
        // One back gives the offers again, under their toolbar.
        home.onBackPressed();
        Await.until(() -> ((MainActivity) home).getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.occasions.view.OccasionsFragment
                && text(home, "Shop for your birthday") != null && text(home, "ANNIV12") != null);
        assertTrue(home.findViewById(R.id.toolbar).isShown());
    }

    private static void answerSurvey(Activity activity, String name, String email, String mobile) {
        ((EditText) activity.findViewById(R.id.survey_form_name)).setText(name);
        ((EditText) activity.findViewById(R.id.survey_form_emaidid)).setText(email);
        ((EditText) activity.findViewById(R.id.survey_form_mobile_number)).setText(mobile);
        com.symelix.android.shell.Screen.click(text(activity, "Submit"));
    }

    @Test
    public void surveyEarnsACoupon() {
        Activity activity = open("surveyfragment");
        waitForText(activity, "Tell us about yourself");
        answerSurvey(activity, "Asha", "asha.survey24@example.com", "9000024003");
        waitForText(activity, "WELCOME10");
        assertNotNull(text(activity, "10% off your first order"));
        assertTrue(activity.getSharedPreferences("SymelixPrefs", 0).getBoolean("Submitted_Survey_Banner", false));
    }

    @Test
    public void surveyAnsweredTwiceIsRefused() throws Exception {
        // The same address answered earlier, from another device.
        java.net.HttpURLConnection earlier = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("symelix.mobileApiUrl") + "api/v1/survey/").openConnection();
        earlier.setRequestMethod("POST");
        earlier.setDoOutput(true);
        earlier.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        earlier.getOutputStream().write("name=Ravi&email=ravi.survey24%40example.com&phone=9000024004&opt_in=false".getBytes());
        assertEquals(200, earlier.getResponseCode());
        Activity activity = open("surveyfragment");
        waitForText(activity, "Submit");
        answerSurvey(activity, "Ravi", "ravi.survey24@example.com", "9000024004");
        Await.until(() -> "You have already answered this survey".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNotNull(text(activity, "Submit"));
    }

    @Test
    public void surveyWithAnInvalidEmailSendsNothing() {
        Activity activity = open("surveyfragment");
        waitForText(activity, "Submit");
        answerSurvey(activity, "Mira", "not-an-email", "9000024005");
        EditText email = activity.findViewById(R.id.survey_form_emaidid);
        // The field is emptied, its label turns red, and the user is told what is wrong.
        assertEquals("Please enter a valid email", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("", email.getText().toString());
        assertEquals("Email", String.valueOf(email.getHint()));
        assertEquals(android.graphics.Color.RED, email.getCurrentHintTextColor());
        assertTrue(activity.findViewById(R.id.btn_submit).isEnabled());
        // Corrected, the e-mail's label is no longer red; the empty name is.
        answerSurvey(activity, "", "mira.survey24@example.com", "9000024005");
        assertEquals("Please enter a valid name", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(email.getCurrentHintTextColor() != android.graphics.Color.RED);
        assertEquals(android.graphics.Color.RED, ((EditText) activity.findViewById(R.id.survey_form_name)).getCurrentHintTextColor());
    }

    static String loyaltyOtp(String mobile) {
        try {
            return Landings.loyaltyOtpFor(ApiStandIn.shared(), mobile);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void webPageFromSideMenuOpensTheBrowserAgain() {
        Activity home = sideMenu();
        for (int i = 0; i < 2; i++) { // back from the browser, the same entry opens it again
            tap(home, "Jewellery guide");
            Await.until(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(Landings.WEB_SITE + "jewellery-guide", shadowOf(home).getNextStartedActivity().getDataString());
        }
    }
}
