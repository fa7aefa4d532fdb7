package com.symelix.android.scanner;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.symelix.android.Await;
import com.symelix.android.LoggedIn;
import com.symelix.android.mvvm.barcodescanner.view.ScanHistoryListFragment;
import java.net.HttpURLConnection;
import java.net.URL;
import com.symelix.android.R;
import com.symelix.android.landings.LandingJobsTest;
import com.symelix.android.mvvm.barcodescanner.view.ScannerFragment;
import com.symelix.android.mvvm.barcodescanner.viewmodel.ScannerViewModel;
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The in-store barcode scanner, reached from the More page. The camera and its barcode reader are an outside
 * host: the code they read is handed to the scanner's view model, as the analyser's callback does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ScannerJobsTest {

    @org.junit.Rule
    public final org.junit.rules.TestWatcher screen = com.symelix.android.shell.Screen.onFailure();

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** What the camera's barcode analyser does with a code it read (ScannerFragment.bindCamera). */
    private static void scan(FragmentActivity activity, String code) {
        ScannerViewModel viewModel = new ViewModelProvider((ScannerFragment) shown(activity)).get(ScannerViewModel.class);
        viewModel.setBarcode(code);
        viewModel.getBarcodeId();
    }

    /** More → Scan in store; the user allows the camera when the scanner asks. */
    private static FragmentActivity scanner() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        FragmentActivity activity = (FragmentActivity) LandingJobsTest.open("TabMoreOptionsFragment");
        LandingJobsTest.waitForText(activity, "Scan in store");
        LandingJobsTest.tap(activity, "Scan in store");
        Await.until(() -> shown(activity) instanceof ScannerFragment);
        return activity;
    }

    @Test
    public void barcodeScanInStoreOpensTheProduct() {
        FragmentActivity activity = scanner();
        // A web address on the shelf: the scanner asks before it opens it in the browser.
        scan(activity, "https://www.symelix.example/offers");
        Await.until(() -> com.symelix.android.shell.Screen.shows("https://www.symelix.example/offers"));
        com.symelix.android.shell.Screen.click(com.symelix.android.shell.Screen.text("Continue"));
        assertEquals("https://www.symelix.example/offers", org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        scan(activity, "RG1001-12");
        Await.until(() -> shown(activity) instanceof BaseProductDetailFragment);
        Bundle args = shown(activity).getArguments();
        assertEquals("RG1001", args.getString("productSku"));
        assertEquals("12", args.getString("productSize"));
        // The page reads its price once: the quick bar's copy is hidden until the list's price scrolls away.
        LandingJobsTest.waitForText(activity, "₹ 22,900");
        LandingJobsTest.settle();
        assertEquals(1, java.util.Collections.frequency(com.symelix.android.shell.Screen.texts(activity), "₹ 22,900"));
        // No picture stands over the page: the quick bar's thumbnail shows only with its bar, hidden at the top.
        assertFalse(activity.findViewById(R.id.iv_top_delivery_img).isShown());
    }

    /** The scanner's ask-before-opening dialog is up when the device turns (the activity is made again); it comes back with its link. */
    @Test
    public void scanDialogRestored() {
        android.content.Intent link = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.symelix.android.activity.MainActivity.class).putExtra("landingPageType", "TabMoreOptionsFragment");
        org.robolectric.android.controller.ActivityController<com.symelix.android.activity.MainActivity> screen = org.robolectric.Robolectric.buildActivity(com.symelix.android.activity.MainActivity.class, link).setup();
        LandingJobsTest.waitForText(screen.get(), "Scan in store");
        LandingJobsTest.tap(screen.get(), "Scan in store");
        Await.until(() -> shown(screen.get()) instanceof ScannerFragment);
        scan(screen.get(), "https://www.symelix.example/offers");
        Await.until(() -> com.symelix.android.shell.Screen.shows("https://www.symelix.example/offers"));
        Bundle saved = new Bundle();
        screen.saveInstanceState(saved).pause().stop().destroy();
        org.robolectric.Robolectric.buildActivity(com.symelix.android.activity.MainActivity.class, link).setup(saved);
        Await.until(() -> com.symelix.android.shell.Screen.shows("https://www.symelix.example/offers"));
    }

    @Test
    public void scanHistoryListsEarlierScans() throws Exception {
        String token = LoggedIn.customer("9000024010").getAuthToken();
        // An earlier visit to the store: that scan is kept under the customer's session.
        HttpURLConnection earlier = (HttpURLConnection) new URL(System.getProperty("symelix.mobileApiUrl") + "api/v1/barcode/scan").openConnection();
        earlier.setRequestMethod("POST");
        earlier.setDoOutput(true);
        earlier.setRequestProperty("X-CL-Auth-Token", token);
        earlier.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        earlier.getOutputStream().write("barcode_id=RG1001-14&customer_id=bt1&device_id=d1".getBytes());
        assertEquals(200, earlier.getResponseCode());
        FragmentActivity activity = scanner();
        LandingJobsTest.settle();
        LandingJobsTest.tap(activity, "Scan history");
        Await.until(() -> shown(activity) instanceof ScanHistoryListFragment);
        LandingJobsTest.waitForText(activity, catalogName("RG1001"));
        LandingJobsTest.settle();
        // The price the design sells at, as its product page shows it, off the screen's left edge; a tap on the design opens that page in the size scanned.
        assertTrue(LandingJobsTest.left(activity, "₹ 22,900") > 0);
        LandingJobsTest.tap(activity, catalogName("RG1001"));
        Await.until(() -> shown(activity) instanceof BaseProductDetailFragment);
        assertEquals("RG1001", shown(activity).getArguments().getString("productSku"));
        assertEquals("14", shown(activity).getArguments().getString("productSize"));
    }

    @Test
    public void momentsWithoutVideoMessagesSayTryLater() throws Exception {
        LoggedIn.customer("9000024011");
        LandingJobsTest.open("VideoListingFragment");
        Await.until(() -> "Please Try Again Later!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Z4: a gift's video message sent to this customer's mobile shows in the moments (the gift_video_list_page link), and a tap plays it. */
    @Test
    public void momentsListShowsTheGiftVideoAndPlaysIt() throws Exception {
        String video = giftVideoSentTo("9000024012", "9000024013");
        LoggedIn.customer("9000024013");
        FragmentActivity activity = com.symelix.android.shell.Screen.open(com.symelix.android.shell.Screen.dispatched("symelix://open/gift_video_list_page"));
        LandingJobsTest.waitForText(activity, "Mira sent you a video with your Twisted Gold Band");
        LandingJobsTest.settle();
        LandingJobsTest.tap(activity, "PLAY MESSAGE");
        // The player (ExoPlayer) is the outside host: it is handed the video's address.
        com.google.android.exoplayer2.ui.StyledPlayerView player = shown(activity).requireView().findViewById(R.id.player_view_lib);
        assertTrue(activity.findViewById(R.id.video_root_lyt).isShown());
        assertEquals(video, player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** Z4 from the start: a customer sent a gift video sees the home's moments card; the More page's Moments entry lists the video. */
    @Test
    public void momentsFromMoreMenu() throws Exception {
        giftVideoSentTo("9000024014", "9000024015");
        LoggedIn.customer("9000024015");
        com.symelix.android.activity.MainActivity home = com.symelix.android.shell.Screen.launch();
        momentsCard(home);
        com.symelix.android.shell.Screen.click(com.symelix.android.shell.Screen.view(R.id.text_tab_more));
        FragmentActivity more = (FragmentActivity) com.symelix.android.shell.Screen.start(com.symelix.android.shell.Screen.nextStarted(home));
        LandingJobsTest.waitForText(more, "Symelix Moments");
        LandingJobsTest.tap(more, "Symelix Moments");
        LandingJobsTest.waitForText(more, "Mira sent you a video with your Twisted Gold Band");
        assertTrue(shown(more) instanceof com.symelix.android.mvvm.productscanner.view.VideoListingFragment);
    }

    /** The user scrolls the home down to its moments card, the last of its rows. */
    private static android.widget.TextView momentsCard(FragmentActivity home) {
        Await.until(() -> {
            androidx.recyclerview.widget.RecyclerView rows = home.findViewById(R.id.recyclerView);
            if (rows != null && rows.getAdapter() != null) rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return com.symelix.android.shell.Screen.shows("Your gift video messages");
        });
        return com.symelix.android.shell.Screen.text("Your gift video messages");
    }

    /** A ring the sender ordered and paid for as a gift, its video uploaded and sent to the recipient, as the gifting pages leave it. */
    public static String giftVideoSentTo(String sender, String recipient) throws Exception {
        apistandin.Accounts.addCustomer(apistandin.ApiStandIn.shared(), sender, "Mira", "Nair", null);
        String hash = com.symelix.android.gifting.GiftingJobsTest.paidOrder(sender);
        String token = com.symelix.android.mvvm.util.helpers.UserPreferences.Companion.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getAuthToken();
        String signed = call("GET", "api/v3/cart/get_presigned_url_gift_video?file_name=" + hash, token).getAsJsonObject("data")
                .getAsJsonObject("getPresignedUrl").get("signed_url").getAsString();
        HttpURLConnection put = (HttpURLConnection) new URL(signed).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "video/mp4");
        put.getOutputStream().write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        assertEquals(200, put.getResponseCode());
        call("POST", "api/v3/cart/add_gift_video_url?video_id=" + hash + "&gift_video_url=" + java.net.URLEncoder.encode(signed, "UTF-8"), token);
        call("POST", "api/v1/order/save_gift_and_emotion?order_id=" + hash + "&relation_code=partner&recipient_isd_codes=91&recipient_mobile=" + recipient
                + "&preferred_msg_delivery_datetime=2026-12-20+10:00", token);
        return signed;
    }

    private static com.google.gson.JsonObject call(String method, String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("symelix.mobileApiUrl") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("X-CL-Auth-Token", token);
        try (java.io.Reader in = new java.io.InputStreamReader(c.getInputStream())) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static String catalogName(String sku) throws Exception {
        com.google.gson.JsonObject catalog = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/catalog.json")))).getAsJsonObject();
        for (com.google.gson.JsonElement p : catalog.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("sku").getAsString().equals(sku)) return p.getAsJsonObject().get("name").getAsString();
        }
        throw new AssertionError(sku);
    }

    /** Z4 from the home: its moments card opens the list of the gift videos sent to the customer. */
    @Test
    public void momentsCardOnHomeOpensTheList() throws Exception {
        giftVideoSentTo("9000024016", "9000024017");
        LoggedIn.customer("9000024017");
        com.symelix.android.activity.MainActivity home = com.symelix.android.shell.Screen.launch();
        com.symelix.android.shell.Screen.click(momentsCard(home));
        LandingJobsTest.waitForText(home, "Mira sent you a video with your Twisted Gold Band");
        assertTrue(shown(home) instanceof com.symelix.android.mvvm.productscanner.view.VideoListingFragment);
    }

    /** What the camera's analyser does with a frame while a scan runs (ProductScannerFragment.bindCamera): the frame, an object of this colour on white, goes to the detector. */
    private static void frame(FragmentActivity activity, int colour) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(320, 240, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.WHITE);
        new android.graphics.Canvas(bitmap).drawRect(120, 60, 220, 180, paint(colour));
        com.symelix.android.mvvm.productscanner.ProductScanner scanner = org.robolectric.util.ReflectionHelpers.getField(shown(activity), "productScanner");
        scanner.detect(bitmap, 0, androidx.camera.core.CameraSelector.LENS_FACING_BACK);
    }

    private static android.graphics.Paint paint(int colour) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(colour);
        return paint;
    }

    /** Z3 from the start: the recipient of a gift scans it (More → Scan a gift); the gift is found and its sender's video message shows. */
    @Test
    public void productScanFromMoreMenuShowsTheGiftsVideoMessage() throws Exception {
        String video = giftVideoSentTo("9000024018", "9000024019");
        LoggedIn.customer("9000024019");
        int uploads = apistandin.Scanner.uploads(apistandin.ApiStandIn.shared());
        com.symelix.android.activity.MainActivity home = com.symelix.android.shell.Screen.launch();
        com.symelix.android.shell.Screen.click(com.symelix.android.shell.Screen.view(R.id.text_tab_more));
        FragmentActivity more = (FragmentActivity) com.symelix.android.shell.Screen.start(com.symelix.android.shell.Screen.nextStarted(home));
        LandingJobsTest.waitForText(more, "Scan a gift");
        assertTrue(LandingJobsTest.text(more, "Login") == null); // a customer is not asked to log in
        LandingJobsTest.tap(more, "Scan a gift");
        Await.until(() -> shown(more) instanceof com.symelix.android.mvvm.productscanner.view.ProductScannerFragment);
        LandingJobsTest.settle();
        com.symelix.android.shell.Screen.click(more.findViewById(R.id.tap_to_scan));
        frame(more, android.graphics.Color.rgb(212, 175, 55));
        Await.until(() -> more.findViewById(R.id.lyt_video_message_container).isShown());
        assertEquals("Mira", ((android.widget.TextView) more.findViewById(R.id.sender_title)).getText().toString());
        assertTrue(LandingJobsTest.left(more, "Mira") > 0); // off the screen's left edge
        assertEquals(1, com.symelix.android.shell.Screen.texts(more).stream().filter("Close"::equals).count());
        com.google.android.exoplayer2.ui.StyledPlayerView player = more.findViewById(R.id.player_view_lib);
        assertEquals(video, player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(uploads + 1, apistandin.Scanner.uploads(apistandin.ApiStandIn.shared()));
    }

    /** Z3 by the gift_scan_page link: an object the search finds no product for (no metal's colour) says so. */
    @Test
    public void productScanOfAnUnknownObjectSaysNoProductFound() throws Exception {
        FragmentActivity activity = scanByLink("9000024020", android.graphics.Color.rgb(30, 60, 200));
        Await.until(() -> activity.findViewById(R.id.lyt_try_again_later).isShown());
        assertEquals("no product found", ((android.widget.TextView) activity.findViewById(R.id.error_text)).getText().toString());
    }

    /** Z3: a gift found in the catalog that no video message came with shows the not-found card. */
    @Test
    public void productScanOfAGiftWithoutAVideoMessageShowsNotFound() throws Exception {
        FragmentActivity activity = scanByLink("9000024021", android.graphics.Color.rgb(192, 192, 192));
        Await.until(() -> activity.findViewById(R.id.lyt_video_message_not_found_container).isShown());
        assertTrue(!activity.findViewById(R.id.lyt_video_message_container).isShown());
        assertTrue(LandingJobsTest.left(activity, "This gift came without a video message for you.") > 0); // shown, off the screen's left edge
    }

    /** Z3: a frame with nothing in it gives no detection; the scan times out and says so. */
    @Test
    public void productScanWithNothingInViewTimesOut() throws Exception {
        int uploads = apistandin.Scanner.uploads(apistandin.ApiStandIn.shared());
        FragmentActivity activity = scanByLink("9000024022", android.graphics.Color.WHITE);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertTrue(activity.findViewById(R.id.lyt_try_again_later).isShown());
        assertEquals("time out", ((android.widget.TextView) activity.findViewById(R.id.error_text)).getText().toString());
        assertEquals(uploads, apistandin.Scanner.uploads(apistandin.ApiStandIn.shared()));
    }

    /** The customer opens the scanner by the gift_scan_page link, taps to scan, and the camera hands it a frame of this colour. */
    private static FragmentActivity scanByLink(String mobile, int colour) throws Exception {
        LoggedIn.customer(mobile);
        FragmentActivity activity = com.symelix.android.shell.Screen.open(com.symelix.android.shell.Screen.dispatched("symelix://open/gift_scan_page"));
        Await.until(() -> shown(activity) instanceof com.symelix.android.mvvm.productscanner.view.ProductScannerFragment);
        LandingJobsTest.settle();
        com.symelix.android.shell.Screen.click(activity.findViewById(R.id.tap_to_scan));
        frame(activity, colour);
        return activity;
    }

    /** Z1 for a new user: the scanner asks for the camera, and its own "enable it in settings" dialog waits for the answer, a refusal. */
    @Test
    public void scannerWaitsForTheCameraAnswerBeforeSendingToSettings() {
        FragmentActivity activity = (FragmentActivity) LandingJobsTest.open("TabMoreOptionsFragment");
        LandingJobsTest.waitForText(activity, "Scan in store");
        LandingJobsTest.tap(activity, "Scan in store");
        Await.until(() -> shown(activity) instanceof ScannerFragment);
        LandingJobsTest.settle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        assertFalse(com.symelix.android.shell.Screen.shows("please enable it in settings"));
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        Await.until(() -> com.symelix.android.shell.Screen.shows("please enable it in settings"));
    }
}
