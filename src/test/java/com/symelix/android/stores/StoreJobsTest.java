package com.symelix.android.stores;

import android.content.Intent;
import android.widget.EditText;
import apistandin.ApiStandIn;
import apistandin.Gifting;
import com.symelix.android.Await;
import com.symelix.android.Fragments.GoldExchangeLandingFragment;
import com.symelix.android.Fragments.SolitaireFormFragment;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.models.GoldExchangeModel.GoldExchangeLandingModel;
import com.symelix.android.mvvm.common.models.LandingPageType;
import com.symelix.android.mvvm.storepickup.view.fragments.StorePickupLandingFragment;
import com.symelix.android.mvvm.visitourstorepage.view.fragments.StoreLocatorFragment;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.symelix.android.shell.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Store (Q1-Q6) and old-gold exchange (X1-X2) jobs, and the solitaire enquiry (W2), from the way in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi", shadows = {com.symelix.android.ShadowFusedLocation.class, com.symelix.android.ShadowFusedLocation.Geocoding.class},
        instrumentedPackages = "com.google.android.gms.location")
public class StoreJobsTest {

    @Rule
    public final org.junit.rules.TestWatcher screen = onFailure();

    private static Gifting standIn() throws Exception {
        return Gifting.of(ApiStandIn.shared());
    }

    /** The store locator with a pincode entered before: it goes by it, without asking for the location. */
    private static MainActivity locatorAtSavedPincode() {
        com.symelix.android.mvvm.util.helpers.AppPreferences.init(org.robolectric.RuntimeEnvironment.getApplication());
        com.symelix.android.mvvm.util.helpers.AppPreferences.getExistingInstance().savePincode("400001");
        MainActivity activity = main("StoreLocatorFragment");
        showing(activity, StoreLocatorFragment.class);
        return activity;
    }

    /** Where the view stands from the screen's left edge, once laid out. */
    private static int left(android.view.View v) {
        idle();
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0];
    }

    /** The screen row of the view's first drawn pixel. */
    private static int inkTop(android.view.View v) {
        android.graphics.Bitmap shown = drawn(v);
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        for (int y = 0; y < shown.getHeight(); y++) for (int x = 0; x < shown.getWidth(); x++) if (android.graphics.Color.alpha(shown.getPixel(x, y)) > 0) return at[1] + y;
        return -1;
    }

    @Test
    public void storeLocator() {
        // no pincode entered before: the locator goes by the device's location, the nearest store first
        deviceAt(18.922, 72.835, "400001");
        MainActivity activity = main("StoreLocatorFragment");
        showing(activity, StoreLocatorFragment.class);
        awaitText(activity, "Symelix Colaba");
        awaitText(activity, "Symelix Brigade Road");
        assertTrue(left(awaitText(activity, "Symelix Colaba")) > 0); // the store card's words off the screen's left edge
        List<String> seen = texts(activity);
        assertTrue(seen.toString(), seen.indexOf("Symelix Colaba") < seen.indexOf("Symelix Brigade Road"));
    }

    @Test
    public void storeLocatorWithApproximateLocationOnly() {
        // the location allowed only as approximate: the stores still show
        deviceAt(18.922, 72.835, "400001");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = main("StoreLocatorFragment");
        awaitText(activity, "Symelix Colaba");
        awaitText(activity, "Symelix Brigade Road");
    }

    @Test
    public void storeLocatorWithGpsOff() {
        // the location allowed but the device's GPS off: the stores still show
        deviceAt(18.922, 72.835, "400001");
        android.location.LocationManager manager = (android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        MainActivity activity = main("StoreLocatorFragment");
        awaitText(activity, "Symelix Colaba");
        awaitText(activity, "Symelix Brigade Road");
    }

    @Test
    public void storeMapFromLocator() {
        MainActivity activity = locatorAtSavedPincode();
        // the store's card within a finger's reach, and a tap on its link, which opens the same page
        com.symelix.android.databinding.VisitOurStorePageBinding card = androidx.databinding.DataBindingUtil.findBinding(awaitText(activity, "Symelix Brigade Road"));
        reachable(card.contentLayout);
        click(text(card.getRoot(), "View on map"));
        com.symelix.android.mvvm.visitourstorepage.view.fragments.StoreMapFragment map =
                showing(activity, com.symelix.android.mvvm.visitourstorepage.view.fragments.StoreMapFragment.class);
        // Google's map is the outside host: the app's map fragment is in place, the store's details under it
        assertTrue(map.getChildFragmentManager().findFragmentById(R.id.google_store_map) instanceof com.google.android.gms.maps.SupportMapFragment
                || activity.getSupportFragmentManager().findFragmentById(R.id.google_store_map) instanceof com.google.android.gms.maps.SupportMapFragment);
        assertTrue(left(awaitText(activity, "SYMELIX BRIGADE ROAD")) > 0); // off the screen's left edge
        // a finger on the words makes the store the preferred one, and they then offer the way back
        android.widget.TextView words = awaitText(activity, "Select as preferred store");
        texts(activity); // laid out as the screen shows it
        int[] at = new int[2];
        words.getLocationInWindow(at);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            words.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + words.getWidth() / 2f, at[1] + words.getHeight() / 2f, 0));
        awaitText(activity, "Remove preferred store");
    }

    @Test
    public void storePickupLanding() {
        MainActivity activity = main(new Intent());
        homeAction(activity, LandingPageType.StorePickup.INSTANCE);
        showing(activity, StorePickupLandingFragment.class);
        assertTrue(left(awaitText(activity, "How store pick-up works")) > 0); // off the screen's left edge
    }

    @Test
    public void oldGoldExchangeLanding() {
        MainActivity activity = main("oldgoldexchange");
        showing(activity, GoldExchangeLandingFragment.class);
        assertTrue(left(awaitText(activity, "How it works")) > 0); // off the screen's left edge
        // the sections follow one another: no empty band between the top button and "How it works"
        int[] button = new int[2], heading = new int[2];
        awaitText(activity, "Explore designs").getLocationOnScreen(button);
        awaitText(activity, "How it works").getLocationOnScreen(heading);
        assertTrue(heading[1] - button[1] < 150);
        // the steps' dots whole: nothing drawn on the indicator's edges
        android.graphics.Bitmap dots = drawn(activity.findViewById(R.id.how_it_works_view_pager_indicator));
        for (int x = 0; x < dots.getWidth(); x++)
            for (int y = 0; y < dots.getHeight(); y++)
                if (x == 0 || y == 0 || x == dots.getWidth() - 1 || y == dots.getHeight() - 1) assertEquals(0, android.graphics.Color.alpha(dots.getPixel(x, y)));
        // the terms at the foot of the page read in words
        androidx.recyclerview.widget.RecyclerView page = activity.findViewById(R.id.gold_exchange_main_recyclerView);
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        awaitText(activity, "Gold of 14 KT and above is accepted.");
        awaitText(activity, "The value is given on a new purchase only.");
        // the letters whole: nothing cut at the term's top edge
        android.graphics.Bitmap term = drawn(awaitText(activity, "Gold of 14 KT and above is accepted."));
        for (int x = 0; x < term.getWidth(); x++) assertEquals(0, android.graphics.Color.alpha(term.getPixel(x, 0)));
        // ... and its number drawn on the same line
        android.view.View words = awaitText(activity, "Gold of 14 KT and above is accepted.");
        assertTrue(Math.abs(inkTop(words) - inkTop(((android.view.View) words.getParent()).findViewById(R.id.term_number))) <= 3);
        // a term tapped opens the terms, their heading once
        click(awaitText(activity, "Gold of 14 KT and above is accepted."));
        idle();
        android.view.View terms = activity.getFragmentManager().findFragmentByTag("dialog").getView();
        assertNotEquals(((android.widget.TextView) terms.findViewById(R.id.terms_and_condition_title)).getText().toString(),
                ((android.widget.TextView) terms.findViewById(R.id.gold_exchang_t_and_c_content_title)).getText().toString());
        // each term drawn with its bullet
        Await.until(() -> terms.findViewById(R.id.img_bullet) != null && terms.findViewById(R.id.img_bullet).getWidth() > 0);
        click(text("CLOSE")); // the terms closed, as a finger must before it reaches the page
        page.scrollToPosition(0);
        // the top button opens the designs it names
        click(awaitText(activity, "Explore designs"));
        showing(activity, com.symelix.android.mvvm.listing.view.ListingFragment.class);
    }

    /** Each widget of the old-gold page, as the app reads the stand-in's answer, survives a Parcel, as the terms dialog's arguments must. */
    @Test
    public void oldGoldExchangeWidgetsSurviveAParcel() {
        List<java.util.ArrayList<GoldExchangeLandingModel>> got = new java.util.ArrayList<>();
        com.symelix.android.Utils.ApiRequests.fetchGoldExchangeLanding(new com.symelix.android.Utils.ApiRequests.ResponseCallback<java.util.ArrayList<GoldExchangeLandingModel>>() {
            public void onSuccess(retrofit2.Response<java.util.ArrayList<GoldExchangeLandingModel>> result) { got.add(result.body()); }
            public void onError(retrofit2.Response<java.util.ArrayList<GoldExchangeLandingModel>> result, retrofit2.Call call) { }
            public void onFailure(Throwable t) { }
        });
        Await.until(() -> !got.isEmpty());
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (GoldExchangeLandingModel sent : got.get(0)) {
            android.os.Parcel parcel = android.os.Parcel.obtain();
            sent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            assertEquals(gson.toJson(sent), gson.toJson(GoldExchangeLandingModel.CREATOR.createFromParcel(parcel)));
        }
    }

    @Test
    public void solitaireEnquiry() throws Exception {
        MainActivity activity = main("SolitaireFormFragment");
        SolitaireFormFragment form = showing(activity, SolitaireFormFragment.class);
        ((EditText) form.requireView().findViewById(R.id.solitaire_name)).setText("Meera Solitaire");
        ((EditText) form.requireView().findViewById(R.id.solitaire_phone)).setText("9876500022");
        ((EditText) form.requireView().findViewById(R.id.solitaire_email)).setText("meera.solitaire@example.com");
        click(form.requireView().findViewById(R.id.solitaire_submit));
        Await.until(activity::isFinishing);
        List<Map<String, String>> sent = standIn().requests("solitaire");
        Map<String, String> last = sent.get(sent.size() - 1);
        assertEquals("Meera Solitaire", last.get("name"));
        assertEquals("9876500022", last.get("phone"));
        assertEquals("meera.solitaire@example.com", last.get("email"));
    }

    @Test
    public void solitaireEnquiryWithBadEmail() throws Exception {
        int before = standIn().requests("solitaire").size();
        MainActivity activity = main("SolitaireFormFragment");
        SolitaireFormFragment form = showing(activity, SolitaireFormFragment.class);
        EditText email = form.requireView().findViewById(R.id.solitaire_email);
        ((EditText) form.requireView().findViewById(R.id.solitaire_name)).setText("Ravi Solitaire");
        ((EditText) form.requireView().findViewById(R.id.solitaire_phone)).setText("9876500023");
        email.setText("not-an-email");
        click(form.requireView().findViewById(R.id.solitaire_submit));
        Await.until(() -> email.getText().length() == 0);
        // the field's label, in red
        assertEquals("Email", String.valueOf(email.getHint()));
        assertEquals(android.graphics.Color.RED, email.getCurrentHintTextColor());
        assertTrue(!activity.isFinishing());
        assertEquals(before, standIn().requests("solitaire").size());
    }

    /** A geofence event as Play services hands it to the app's receiver: the transition, the fence and the place. */
    private static android.content.Intent geofenceEvent(int transition, String fenceId, int error) {
        android.content.Intent event = new android.content.Intent();
        if (error >= 0) event.putExtra("gms_error_code", error);
        event.putExtra("com.google.android.location.intent.extra.transition", transition);
        com.google.android.gms.location.Geofence fence = new com.google.android.gms.location.Geofence.Builder().setRequestId(fenceId)
                .setCircularRegion(12.9716, 77.6070, 200).setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE)
                .setTransitionTypes(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER).build();
        android.os.Parcel parcel = android.os.Parcel.obtain();
        ((android.os.Parcelable) fence).writeToParcel(parcel, 0);
        java.util.ArrayList<byte[]> fences = new java.util.ArrayList<>();
        fences.add(parcel.marshall());
        parcel.recycle();
        event.putExtra("com.google.android.location.intent.extra.geofence_list", fences);
        android.location.Location at = new android.location.Location("fused");
        at.setLatitude(12.9716);
        at.setLongitude(77.6070);
        event.putExtra("com.google.android.location.intent.extra.triggering_location", at);
        return event;
    }

    /**
     * The receiver gets the event; the job scheduler then runs the app's job service with the work it was handed.
     * The fences are those kept where the service reads them (the app has no code that fetches and registers them).
     */
    private static android.app.NotificationManager deliver(android.content.Intent event) throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences(com.symelix.android.mvvm.util.helpers.AppPreferences.PREFERENCE_NAME, android.content.Context.MODE_PRIVATE).edit()
                .putString("storedCustomer", "[{\"id\":\"1\",\"cl_store_id\":\"101\",\"latitude\":\"12.9716\",\"longitude\":\"77.6070\","
                        + "\"radius_in_meter\":\"200\",\"transition_type\":[\"enter\"],\"title\":\"You are near Symelix Brigade Road\","
                        + "\"message\":\"Drop in and try the new rings\",\"deep_link\":\"symelix://shop/store\",\"store_name\":\"Symelix Brigade Road\"}]").commit();
        new com.symelix.android.GeoFence.GeofenceBroadcastReceiver().onReceive(app, event);
        com.symelix.android.GeoFence.GeofenceTransitionsJobIntentService service =
                org.robolectric.Robolectric.buildService(com.symelix.android.GeoFence.GeofenceTransitionsJobIntentService.class).create().get();
        java.lang.reflect.Method work = com.symelix.android.GeoFence.GeofenceTransitionsJobIntentService.class.getDeclaredMethod("onHandleWork", android.content.Intent.class);
        work.setAccessible(true);
        work.invoke(service, event);
        return (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void geofenceStoreVisitNotification() throws Exception {
        android.app.NotificationManager manager = deliver(geofenceEvent(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER, "101", -1));
        android.app.Notification shown = org.robolectric.Shadows.shadowOf(manager).getNotification(0);
        assertEquals("You are near Symelix Brigade Road", String.valueOf(shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)));
        assertEquals("Drop in and try the new rings", String.valueOf(shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));
        // the tap: the link's page opens through the dispatcher, the store locator
        List<android.content.Intent> opened = org.robolectric.Shadows.shadowOf(shown.contentIntent).getSavedIntents() == null
                ? List.of(org.robolectric.Shadows.shadowOf(shown.contentIntent).getSavedIntent()) : List.of(org.robolectric.Shadows.shadowOf(shown.contentIntent).getSavedIntents());
        android.content.Intent tap = opened.get(opened.size() - 1);
        assertEquals(com.symelix.android.activity.LinkDispatcherActivity.class.getName(), tap.getComponent().getClassName());
        android.app.Activity dispatcher = org.robolectric.Robolectric.buildActivity(com.symelix.android.activity.LinkDispatcherActivity.class, tap).setup().get();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(dispatcher).getNextStartedActivity();
        assertEquals("StoreLocatorFragment", next.getStringExtra("landingPageType"));
    }

    /** On Android 12 and later a tap intent that names no mutability throws, so the store-visit notification never shows. */
    @Test
    public void geofenceNotificationTapIsImmutable() throws Exception {
        android.app.NotificationManager manager = deliver(geofenceEvent(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER, "101", -1));
        assertTrue(org.robolectric.Shadows.shadowOf(org.robolectric.Shadows.shadowOf(manager).getNotification(0).contentIntent).isImmutable());
    }

    @Test
    public void geofenceEventWithError() throws Exception {
        android.app.NotificationManager manager = deliver(geofenceEvent(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER, "101",
                com.google.android.gms.location.GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE));
        assertEquals(0, org.robolectric.Shadows.shadowOf(manager).size());
    }

    /**
     * The device is at a place of this pincode: the location permitted and on, its last fix there (Play services'
     * fused location stands on Robolectric's location manager) and the geocoder's address there.
     */
    private static void deviceAt(double latitude, double longitude, String pincode) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf(manager).simulateLocation(fix);
        android.location.Address place = new android.location.Address(java.util.Locale.getDefault());
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setPostalCode(pincode);
        com.symelix.android.ShadowFusedLocation.Geocoding.PLACES.add(place);
    }

    /** The product page of a ring (the pd link), then Try at Home: the pincode page. */
    private static com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment pincodePageFromProductPage() {
        MainActivity activity = open(dispatched("symelix://open/pd?sku=RG1001"));
        awaitText(activity, "Twisted Gold Band");
        click(activity.findViewById(R.id.try_at_home));
        return showing(activity, com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment.class);
    }

    /** The pincode page, then its 'Use my current location'. */
    private static MainActivity designsSearchFromProductPage() {
        MainActivity activity = (MainActivity) pincodePageFromProductPage().requireActivity();
        click(awaitText(activity, "Use my current location"));
        return activity;
    }

    @Test
    public void pincodePageRefusesAShortPincode() {
        com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment page = pincodePageFromProductPage();
        MainActivity activity = (MainActivity) page.requireActivity();
        assertTrue(left(awaitText(activity, "Use my current location")) > 0); // off the screen's left edge
        ((EditText) page.requireView().findViewById(R.id.enter_pincode)).setText("5600");
        click(page.requireView().findViewById(R.id.pincode_submit)); // the product page's own Check is under it
        awaitText(activity, "Please enter a 6 digit valid pincode");
        assertTrue(!shows(activity, "Available in Store"));
    }

    @Test
    public void designsInNearbyStoresFromProductPage() throws Exception {
        deviceAt(12.9719, 77.6070, "560001");
        MainActivity activity = designsSearchFromProductPage();
        com.symelix.android.mvvm.storepickup.view.fragments.DesignsAvailableFragment designs =
                showing(activity, com.symelix.android.mvvm.storepickup.view.fragments.DesignsAvailableFragment.class);
        assertTrue(left(awaitText(activity, "Available in Store : 5 Designs")) > 0); // off the screen's left edge
        assertTrue(shows(activity, "Try@Home : 5 Designs"));
        assertTrue(shows(activity, "560001"));
        // the store option: the stores near the pincode
        androidx.recyclerview.widget.RecyclerView list = designs.requireView().findViewById(R.id.recycler_view);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.design_layout));
        com.symelix.android.mvvm.storepickup.view.fragments.StoreListFragment stores =
                showing(activity, com.symelix.android.mvvm.storepickup.view.fragments.StoreListFragment.class);
        awaitText(activity, "Symelix Brigade Road");
        assertTrue(!shows(activity, "Symelix Colaba"));
        // the store picked, Continue: the designs of the store pick-up listing
        click(stores.requireView().findViewById(R.id.checkbox));
        click(awaitText(activity, "Continue"));
        showing(activity, com.symelix.android.mvvm.listing.view.ListingFragment.class);
        Await.until(() -> shows(activity, "Twisted Gold Band"));
        assertTrue("a design out of stock is in no store", !shows(activity, "Initial Letter Pendant"));
        assertTrue("the store pick-up tab names the store", shows(activity, "Symelix Brigade Road"));
        // a design sold at its full price shows that price once, not struck through beside itself
        List<String> seen = texts(activity);
        for (int i = 1; i < seen.size(); i++) assertTrue(seen.get(i), !seen.get(i).startsWith("₹") || !seen.get(i).equals(seen.get(i - 1).trim()));
        // back leaves the listing for the designs page under it (the store list it replaced stays gone), then the pincode page
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.storepickup.view.fragments.DesignsAvailableFragment);
        activity.onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment);
    }

    @Test
    public void designsSearchAtUnservedPincodeSaysSo() {
        deviceAt(13.5, 79.5, "517001");
        MainActivity activity = designsSearchFromProductPage();
        awaitText(activity, "We don't deliver to 517001 yet");
        assertTrue(!shows(activity, "Available in Store"));
    }

    /** Where no store is near, the pincode page offers a call-back: its form. */
    private static com.symelix.android.mvvm.storepickup.view.fragments.RequestCallbackFragment callbackForm(MainActivity activity) {
        awaitText(activity, "No store near 110001 has these designs yet");
        click((android.view.View) awaitText(activity, "Request a call-back").getParent());
        return showing(activity, com.symelix.android.mvvm.storepickup.view.fragments.RequestCallbackFragment.class);
    }

    @Test
    public void requestStoreCallbackWhereNoStoreIsNear() throws Exception {
        deviceAt(28.6139, 77.2090, "110001");
        MainActivity activity = designsSearchFromProductPage();
        com.symelix.android.mvvm.storepickup.view.fragments.RequestCallbackFragment form = callbackForm(activity);
        assertTrue(left(form.requireView().findViewById(R.id.name_text_layout)) > 0); // off the screen's left edge
        ((EditText) form.requireView().findViewById(R.id.name_edit_text)).setText("Asha Callback");
        ((EditText) form.requireView().findViewById(R.id.email_edit_text)).setText("asha.callback@example.com");
        ((EditText) form.requireView().findViewById(R.id.phone_edit_text)).setText("9876500031");
        click(form.requireView().findViewById(R.id.request_callback_btn));
        showing(activity, com.symelix.android.mvvm.storepickup.view.fragments.RequestCallbackSuccessFragment.class);
        assertTrue(left(awaitText(activity, "Our store expert will call you on 9876500031 shortly")) > 0);
        // the notice over the thanks: its words and OK on a card, no second, empty form
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View ok = notice.findViewById(R.id.ok_button);
        android.widget.TextView words = notice.findViewById(R.id.dialog_content);
        assertTrue(notice.findViewById(R.id.name_edit_text) == null && ok.isShown() && ((android.view.View) ok.getParent()).getBackground() != null);
        assertTrue(words.isShown() && words.getWidth() > 0 && words.getText().toString().contains("request has been sent"));
        List<Map<String, String>> sent = apistandin.StorePickup.of(ApiStandIn.shared()).callbacks();
        Map<String, String> last = sent.get(sent.size() - 1);
        assertEquals("Asha Callback", last.get("name"));
        assertEquals("9876500031", last.get("phone"));
        assertEquals("110001", last.get("pincode"));
    }

    /** Q5: the call-back's notice that the request was sent waits for the stand-in's answer; none shows while it is on its way. */
    @Test
    public void callbackNoticeWaitsForTheAnswer() throws Exception {
        deviceAt(28.6139, 77.2090, "110001");
        MainActivity activity = designsSearchFromProductPage();
        com.symelix.android.mvvm.storepickup.view.fragments.RequestCallbackFragment form = callbackForm(activity);
        ((EditText) form.requireView().findViewById(R.id.name_edit_text)).setText("Asha Callback");
        ((EditText) form.requireView().findViewById(R.id.email_edit_text)).setText("asha.callback@example.com");
        ((EditText) form.requireView().findViewById(R.id.phone_edit_text)).setText("9876500033");
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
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
            click(form.requireView().findViewById(R.id.request_callback_btn));
            idle();
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue("a notice before the answer", latest == before || !latest.isShowing());
        } finally {
            ApiStandIn.beforeAnswer = answer;
            held.countDown();
        }
        showing(activity, com.symelix.android.mvvm.storepickup.view.fragments.RequestCallbackSuccessFragment.class);
    }

    @Test
    public void callbackFormWithoutNameShowsTheError() throws Exception {
        deviceAt(28.6139, 77.2090, "110001");
        MainActivity activity = designsSearchFromProductPage();
        com.symelix.android.mvvm.storepickup.view.fragments.RequestCallbackFragment form = callbackForm(activity);
        int before = apistandin.StorePickup.of(ApiStandIn.shared()).callbacks().size();
        ((EditText) form.requireView().findViewById(R.id.email_edit_text)).setText("no.name@example.com");
        ((EditText) form.requireView().findViewById(R.id.phone_edit_text)).setText("9876500032");
        click(form.requireView().findViewById(R.id.request_callback_btn));
        idle();
        com.google.android.material.textfield.TextInputLayout name = form.requireView().findViewById(R.id.name_text_layout);
        assertEquals("Oops! We need your name to proceed", String.valueOf(name.getError()));
        assertEquals(before, apistandin.StorePickup.of(ApiStandIn.shared()).callbacks().size());
    }

    @Test
    public void tryAtHomeByTypedPincodeFromProductPage() throws Exception {
        com.symelix.android.mvvm.storepickup.view.fragments.EnterPincodeFragment page = pincodePageFromProductPage();
        MainActivity activity = (MainActivity) page.requireActivity();
        ((EditText) page.requireView().findViewById(R.id.enter_pincode)).setText("560001");
        click(page.requireView().findViewById(R.id.pincode_submit));
        showing(activity, com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment.class);
        String session = com.symelix.android.Utils.AppUtils.getStoredPref(activity, "tahCartId", null);
        assertEquals(List.of("RG1001"), standIn().tahCart(session));
        awaitText(activity, "Items (1/5)");
        assertTrue(shows(activity, "SKU : RG1001"));
    }
}
