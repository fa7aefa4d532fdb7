/*
 * Drives the gifting and customization screens of MainActivity under Robolectric, at a fixed
 * screen size, through the static Screen helpers and Await.until polling, then checks what the
 * screens show and what ApiStandIn's Gifting view recorded. Helpers chain into journeys:
 * searchDesign leads into submitAndConfirm, paidOrder feeds recordGiftVideo, then recorded and
 * makeItSpecial, and giftFinder, step and answer build giftListing. State shared between tests
 * lives in static places, ApiStandIn.beforeAnswer and the Gifting flags, so tests that change them
 * put them back in finally blocks. Some tests reach the HTTP endpoints directly through call, and
 * two check Parcel round trips of customization models.
 */
package com.symelix.android.gifting;

import androidx.recyclerview.widget.RecyclerView;
import com.symelix.android.Await;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.Fragments.CustomizationConfirmationFragment;
import com.symelix.android.Fragments.CustomizationLandingFragment;
import com.symelix.android.Fragments.CustomizationThankYouFragment;
import com.symelix.android.Fragments.CustomizationUploadFragment;
import com.symelix.android.mvvm.gifting.view.GiftLandingFragment;
import android.app.Dialog;
import apistandin.ApiStandIn;
import apistandin.Gifting;
import java.util.List;
import java.util.Map;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.symelix.android.shell.Screen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Gifting (O1-O6) and customization (W1-W2) jobs from the way in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class GiftingJobsTest {

    /**
     * A TestWatcher taken from Screen's onFailure(), applied as a rule to every test in this
     * class.
     */
    @Rule
    public final org.junit.rules.TestWatcher screen = onFailure();

    @Test
    public void giftLanding() {
        MainActivity activity = main("gift");
        GiftLandingFragment fragment = showing(activity, GiftLandingFragment.class);
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        // The landing's data arrives asynchronously, so the test waits for both an adapter and at
        // least one laid-out child before counting.
        Await.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // the start banner, one a catalog banner (two), the partnership page
        assertEquals(4, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is scrolled first and the wait covers both the holder appearing and its image
        // getting a click listener.
        list.scrollToPosition(3);
        Await.until(() -> list.findViewHolderForAdapterPosition(3) != null && list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.image).hasOnClickListeners());
        click(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.image));
        showing(activity, com.symelix.android.mvvm.partnership.view.PartnershipFragment.class);
        Await.until(() -> shows("Our partner stores") && !shows("Loading ...."));
        activity.onBackPressed(); // the device's key: the landing again, under its own title
        // Drains the main looper so the back navigation and its title update finish before the
        // title is read.
        idle();
        assertEquals("Gifts", activity.getToolbarTitle());
    }

    /**
     * Opens the design search from the customization landing, types the code and taps search; the
     * dialog is returned so callers can read its result views or search again in the same dialog.
     */
    private static Dialog searchDesign(MainActivity activity, String text) {
        CustomizationLandingFragment landing = showing(activity, CustomizationLandingFragment.class);
        TextView search = awaitText(activity, "Customize one of our designs");
        click(search);
        // The search UI is a Dialog, not a fragment, so it is found as the most recently created
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_search_pdt)).setText(text);
        click(dialog.findViewById(R.id.img_search));
        return dialog;
    }

    /** Submit, then Confirm on the confirmation page; the thank-you names the mobile, and its Continue shopping ends the activity. Returns the request the stand-in got. */
    private static Map<String, String> submitAndConfirm(MainActivity activity, android.view.View form, String mobile) throws java.io.IOException {
        click(text(form, "Submit"));
        android.view.View page = showing(activity, CustomizationConfirmationFragment.class).requireView();
        // no loading box over the page's title
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        TextView confirm = awaitText(activity, "Confirm");
        idle();
        // One array is reused for both on-screen positions, first the budget label's and then
        // Continue shopping's.
        int[] at = new int[2];
        // An x position above 0 means the label starts inside the screen rather than at or past
        // its left edge.
        text(page, "Your budget").getLocationOnScreen(at); // the budget and comments named, off the screen's edge
        assertTrue(text(page, "What would you like changed?") != null && at[0] > 0);
        click(confirm);
        showing(activity, CustomizationThankYouFragment.class);
        awaitText(activity, "Our designer will call you on " + mobile + " about your design");
        TextView more = awaitText(activity, "Continue shopping");
        idle();
        more.getLocationOnScreen(at);
        click(more); // the first commit's way off the page: the activity ends
        assertTrue(at[0] > 0 && activity.isFinishing());
        // Requests are read per endpoint name; the last one in the list is taken as this
        // submission's.
        List<Map<String, String>> sent = Gifting.of(ApiStandIn.shared()).requests("customization");
        return sent.get(sent.size() - 1);
    }

    @Test
    public void customizationSearchDesign() throws Exception {
        MainActivity activity = main("CustomizationLandingPageFragment");
        Dialog dialog = searchDesign(activity, "RG1001");
        TextView name = dialog.findViewById(R.id.txt_pdt_name);
        android.widget.ImageView picture = dialog.findViewById(R.id.img_pdt);
        // Customize is tapped only after the name, a decoded bitmap and a finished layout pass are
        // all in place, so the tap lands on the laid-out result.
        Await.until(() -> "Twisted Gold Band".contentEquals(name.getText())
                && picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && !picture.isLayoutRequested());
        click(dialog.findViewById(R.id.btn_customize)); // a finger's tap, once the design's picture shows
        // the upload form, then its confirmation, confirmed
        android.view.View form = showing(activity, CustomizationUploadFragment.class).requireView();
        ((EditText) form.findViewById(R.id.txt_budget)).setText("42000");
        ((EditText) form.findViewById(R.id.et_first_name)).setText("Irfan Custom");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("9876500076");
        ((EditText) form.findViewById(R.id.et_email)).setText("irfan.custom@example.com");
        ((EditText) form.findViewById(R.id.txt_comments)).setText("A thinner band");
        ((android.widget.CheckBox) form.findViewById(R.id.customization_t_and_c_checkbox)).setChecked(true);
        // the fields say what they take; the form's button shows its word
        assertEquals("Your name", String.valueOf(((EditText) form.findViewById(R.id.et_first_name)).getHint()));
        // The returned request is checked field by field: name, product_name from the searched
        // design, and comments.
        Map<String, String> last = submitAndConfirm(activity, form, "9876500076");
        assertEquals("Irfan Custom", last.get("name"));
        assertEquals("Twisted Gold Band", last.get("product_name"));
        assertEquals("A thinner band", last.get("comments"));
    }

    @Test
    public void customizationSearchDesignBackThenSubmit() throws Exception {
        MainActivity activity = main("CustomizationLandingPageFragment");
        Dialog dialog = searchDesign(activity, "ER2002");
        android.widget.ImageView picture = dialog.findViewById(R.id.img_pdt);
        Await.until(() -> shows("Pearl Drop Earrings") && picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && !picture.isLayoutRequested());
        click(dialog.findViewById(R.id.btn_customize));
        android.view.View form = showing(activity, CustomizationUploadFragment.class).requireView();
        ((EditText) form.findViewById(R.id.txt_budget)).setText("38000");
        ((EditText) form.findViewById(R.id.et_first_name)).setText("Dev Backtrack");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("9876500081");
        ((EditText) form.findViewById(R.id.et_email)).setText("dev.backtrack@example.com");
        ((android.widget.CheckBox) form.findViewById(R.id.customization_t_and_c_checkbox)).setChecked(true);
        click(text(form, "Submit"));
        showing(activity, CustomizationConfirmationFragment.class);
        awaitText(activity, "Confirm");
        // Back from the confirmation page returns to the upload form, where the terms box is
        // checked again before the second submit.
        activity.onBackPressed(); // the device's key: the form again, its design's picture once
        idle();
        android.view.View again = showing(activity, CustomizationUploadFragment.class).requireView();
        ((android.widget.CheckBox) again.findViewById(R.id.customization_t_and_c_checkbox)).setChecked(true);
        Map<String, String> last = submitAndConfirm(activity, again, "9876500081");
        // After going back and submitting again, the request carries exactly one picture, in
        // image_1, with image_2 absent.
        assertTrue(last.get("image_1") != null && last.get("image_2") == null);
    }

    /** Back on the page, its reload answers without a doc: Upload your design still opens the form. */
    @Test
    public void customizationUploadAfterAReloadWithoutDoc() throws Exception {
        MainActivity activity = main("CustomizationLandingPageFragment");
        awaitText(activity, "Upload your design");
        CustomizationLandingFragment landing = showing(activity, CustomizationLandingFragment.class);
        android.view.View spinner = landing.requireView().findViewById(R.id.progress_bar);
        Gifting standIn = Gifting.of(ApiStandIn.shared());
        // The flag is on only while the page reloads and is cleared in finally, so a failed wait
        // cannot leave later tests with answers missing the doc.
        standIn.customizationWithoutDoc = true;
        try {
            // Capping the fragment at STARTED and then lifting it to RESUMED pauses and resumes
            // it, which is what triggers the reload while the flag is on.
            activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(landing, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();
            activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(landing, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
            // The spinner going away marks the reload as finished before the flag is cleared.
            Await.until(() -> spinner.getVisibility() == android.view.View.GONE);
        } finally {
            standIn.customizationWithoutDoc = false;
        }
        click(awaitText(activity, "Upload your design"));
        showing(activity, CustomizationUploadFragment.class);
    }

    @Test
    public void customizationStepDotsShowWhole() {
        MainActivity activity = main("CustomizationLandingPageFragment");
        awaitText(activity, "How customization works");
        com.symelix.android.mvvm.util.view.CustomCirclePageIndicator dots = (com.symelix.android.mvvm.util.view.CustomCirclePageIndicator) view(R.id.how_it_works_view_pager_indicator);
        androidx.viewpager.widget.ViewPager steps = (androidx.viewpager.widget.ViewPager) view(R.id.how_it_works_view_pager);
        // on each of the 2 steps, the step's dot is drawn within the dots' own box, none of it cut off
        for (int step = 0; step < 2; step++) {
            // smoothScroll false switches the page at once, so idle() alone settles it before the
            // dots are drawn.
            steps.setCurrentItem(step, false);
            idle();
            int w = dots.getWidth(), h = dots.getHeight(), inside = 0;
            // The bitmap is three times the box in each direction and the canvas is shifted by one
            // box, so the box sits in the middle third; with w 40 and h 10 the bitmap is 120 by 30
            // and the box covers x 40 to 79 and y 10 to 19.
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(3 * w, 3 * h, android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(drawn);
            canvas.translate(w, h); // room around the box for what would be cut off
            dots.draw(canvas);
            for (int x = 0; x < 3 * w; x++) for (int y = 0; y < 3 * h; y++) {
                // Only pixels in the indicator's fill colour count as the dot; any such pixel
                // outside the middle third was drawn outside the view's bounds.
                if (drawn.getPixel(x, y) != dots.getFillColor()) continue;
                assertTrue("step " + step + "'s dot cut off at x " + (x - w), x >= w && x < 2 * w && y >= h && y < 2 * h);
                inside++;
            }
            // At least one fill-coloured pixel must lie inside the box, so a step whose dot is not
            // drawn at all also fails.
            assertTrue("step " + step + "'s dot drawn", inside > 0);
        }
    }

    @Test
    public void customizationSearchUnknownDesign() {
        MainActivity activity = main("CustomizationLandingPageFragment");
        Dialog dialog = searchDesign(activity, "PD3001");
        Await.until(() -> shows("Heart Pendant"));
        ((EditText) dialog.findViewById(R.id.et_search_pdt)).setText("ZZ9999"); // then an unknown code in the same dialog
        click(dialog.findViewById(R.id.img_search));
        TextView error = dialog.findViewById(R.id.txt_error_msg);
        Await.until(() -> error.getVisibility() == android.view.View.VISIBLE);
        assertEquals("No design matches ZZ9999", error.getText().toString());
        // the earlier design's result is gone, and with it its Customize
        assertTrue(!shows("Heart Pendant") && !dialog.findViewById(R.id.btn_customize).isShown());
        // find with a predicate accepting any ProgressBar must come back null: none is found once
        // the answer has arrived.
        assertTrue(find(android.widget.ProgressBar.class, spinner -> true) == null); // no spinner turns on once the answer came
    }

    @Test
    public void customizationPageDroppedByTheNetwork() {
        // beforeAnswer is static and shared, so the current hook is saved here and put back in
        // finally even when an assertion fails.
        Runnable answer = ApiStandIn.beforeAnswer;
        ApiStandIn.beforeAnswer = () -> { throw new IllegalStateException("connection dropped"); };
        try {
            MainActivity activity = main("CustomizationLandingPageFragment");
            android.view.View spinner = showing(activity, CustomizationLandingFragment.class).requireView().findViewById(R.id.progress_bar);
            // the failure is told, and the spinner goes with it
            Await.until(() -> spinner.getVisibility() == android.view.View.GONE);
            // The landing's load fails through the thrown exception, and the test expects that
            // failure as a toast together with the hidden spinner.
            assertEquals("Something went wrong. Please try again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            ApiStandIn.beforeAnswer = answer;
        }
    }

    /** A design searched, then the page left by the device's key before the network drops the answer: the app goes on. */
    @Test
    public void customizationSearchDroppedAfterThePageIsLeft() {
        // Started with an empty Intent and reaching the customization landing through homeAction,
        // not through a named destination as the other tests do.
        MainActivity activity = main(new android.content.Intent());
        homeAction(activity, com.symelix.android.mvvm.common.models.LandingPageType.Customization.INSTANCE); // the home page's banner
        CustomizationLandingFragment landing = showing(activity, CustomizationLandingFragment.class);
        Runnable answer = ApiStandIn.beforeAnswer;
        java.util.concurrent.CountDownLatch left = new java.util.concurrent.CountDownLatch(1);
        // The hook blocks the request for up to 10 seconds until the latch opens, then throws, so
        // the answer fails only after the page has been left; the interrupt flag is set again if
        // the wait is interrupted.
        ApiStandIn.beforeAnswer = () -> {
            try {
                left.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new IllegalStateException("connection dropped");
        };
        try {
            // The first back closes the search dialog and the second leaves the page, while the
            // search request is still held in the hook.
            searchDesign(activity, "RG1001").onBackPressed(); // the key closes the dialog, then leaves the page
            activity.onBackPressed();
            idle();
            assertTrue(!landing.isAdded());
            // Opening the latch lets the held request fail now that the landing is no longer
            // added.
            left.countDown();
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) com.symelix.android.Utils.AppConstants.mobileApiRetrofit.callFactory();
            // Waits until the OkHttp dispatcher behind the mobile API's Retrofit instance has no
            // running calls, meaning the failed call has completed; idle() then runs whatever that
            // failure posted, and the test passes if nothing throws.
            Await.until(() -> client.dispatcher().runningCallsCount() == 0);
            idle();
        } finally {
            left.countDown();
            ApiStandIn.beforeAnswer = answer;
        }
    }

    /**
     * Builds the URL from the mobile API base URL system property plus path and sends the auth
     * header only when a token is given. Status codes from 400 up are read from the error stream,
     * so error bodies parse too; getAsJsonObject throws if the body is not a JSON object.
     */
    private static com.google.gson.JsonObject call(String method, String path, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("symelix.mobileApiUrl") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("X-CL-Auth-Token", token);
        try (java.io.Reader in = new java.io.InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream())) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** A ring ordered and paid by this customer (logged in), as the checkout leaves it; returns the order's hash id. */
    public static String paidOrder(String mobile) throws Exception {
        // Each call feeds the next: the login token, the new cart's id, the address id read back
        // from the book, and finally the payment's hash_id.
        String token = com.symelix.android.LoggedIn.customer(mobile).getAuthToken();
        String cart = call("POST", "api/v1/cart", null).get("cart_id").getAsString();
        call("POST", "api/v1/cart/" + cart + "/item?sku=RG1001", null);
        call("POST", "api/v3/user/add_user_addresses?firstname=Asha&lastname=Rao&street=1+MG+Road&city=Bengaluru&region=Karnataka&region_id=KA"
                + "&postcode=560001&telephone=" + mobile + "&country_code=IN", token);
        com.google.gson.JsonArray book = call("GET", "api/v1/lua/users/addresses", token).getAsJsonArray("addresses");
        // The address book's last entry is taken as the address just added.
        String address = book.get(book.size() - 1).getAsJsonObject().get("id").getAsString();
        call("POST", "api/v2/cart/" + cart + "/customer", token);
        call("POST", "api/v4/cart/" + cart + "/address?shipping_address_id=" + address + "&billing_address_id=" + address, token);
        String hash = call("POST", "api/v5/cart/payment.json?payment_type=upi&payment_method=upi", token).get("hash_id").getAsString();
        // The hash returned by the payment call is marked paid on ApiStandIn's shared instance
        // before being returned.
        ApiStandIn.shared().markPaid(hash);
        return hash;
    }

    /** From the account's orders to the ring's details, then its "Add Video Message" row, then the camera. */
    private static MainActivity recordGiftVideo(String mobile) throws Exception {
        paidOrder(mobile);
        MainActivity activity = main("myOrdersFragment");
        click(awaitText(activity, "Sku: RG1001"));
        // the row that holds "Add Video Message"
        android.view.View row;
        try {
            // rowOneLayout is a private field of the generated binding, so it is read by
            // reflection; any reflection error becomes an AssertionError and fails the test.
            java.lang.reflect.Field field = com.symelix.android.databinding.MyAccountItemDetailsBinding.class.getDeclaredField("rowOneLayout");
            field.setAccessible(true);
            android.view.View details = showing(activity, com.symelix.android.mvvm.myAccount.view.fragments.ItemDetailFragment.class).requireView();
            Await.until(() -> text(details, "Add Video Message") != null);
            // findBinding is given the "Add Video Message" text view and yields the binding of the
            // details layout that holds it; the row is that binding's rowOneLayout.
            row = (android.view.View) field.get(androidx.databinding.DataBindingUtil.findBinding(text(details, "Add Video Message")));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(row);
        com.symelix.android.mvvm.giftingcheckout.videoupload.view.GiftingVideoUploadFragment page =
                showing(activity, com.symelix.android.mvvm.giftingcheckout.videoupload.view.GiftingVideoUploadFragment.class);
        awaitText(activity, "Record or upload a video");
        // The camera and media permissions are granted before binding.sp is tapped.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.symelix.android.databinding.VideoPlayerBinding2 binding = androidx.databinding.DataBindingUtil.findBinding(page.requireView());
        click(binding.sp);
        return activity;
    }

    /** The camera hands back its video and the trimmer its cut: the page uploads it. */
    private static String recorded(MainActivity activity) throws Exception {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        // the camera is the outside host: it hands back the recorded video
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // The first activity started for a result must be the video capture.
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        java.io.File recorded = new java.io.File(activity.getCacheDir(), "recorded.mp4");
        java.nio.file.Files.write(recorded.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The camera's result hands back a file URI to the file just written in the cache
        // directory.
        shadow.receiveResult(camera.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(recorded)));
        // the trimmer (MediaExtractor, which Robolectric does not decode) hands back its cut
        org.robolectric.shadows.ShadowActivity.IntentForResult trim = shadow.getNextStartedActivityForResult();
        // The next launch must be the trimmer, given the recorded file's URI under
        // EXTRA_VIDEO_URI; it is answered with the same file's path as the trimmed result.
        assertEquals(android.net.Uri.fromFile(recorded).toString(), trim.intent.getStringExtra(
                com.symelix.android.mvvm.giftingcheckout.videoupload.videolibrary.videoutils.VideoTrimmer.EXTRA_VIDEO_URI));
        shadow.receiveResult(trim.intent, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra(
                com.symelix.android.mvvm.giftingcheckout.videoupload.videolibrary.videoutils.VideoTrimmer.EXTRA_TRIMMED_PATH, recorded.getPath()));
        Gifting standIn = Gifting.of(ApiStandIn.shared());
        // The order hash is read from the page's "OrderId" argument, and the helper waits until a
        // gift video is recorded for that hash.
        String hash = showing(activity, com.symelix.android.mvvm.giftingcheckout.videoupload.view.GiftingVideoUploadFragment.class)
                .requireArguments().getString("OrderId");
        Await.until(() -> standIn.giftVideo(hash) != null);
        return hash;
    }

    @Test
    public void customizationUploadOwnDesign() throws Exception {
        MainActivity activity = main("CustomizationLandingPageFragment");
        click(awaitText(activity, "Upload your design"));
        CustomizationUploadFragment upload = showing(activity, CustomizationUploadFragment.class);
        RecyclerView pictures = upload.requireView().findViewById(R.id.rv_images);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        int[] colours = {0xFFC9A227, 0xFF8E8E93};
        for (int colour : colours) {
            // the add tile, then Camera; the camera (an outside host) hands back its picture
            Await.until(() -> settled(pictures) && pictures.getChildCount() > 0);
            click(pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.image_view));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.lyt_camera));
            // A 64 by 48 bitmap in one colour is returned as the result's "data" extra.
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
            shot.eraseColor(colour);
            android.content.Intent camera = shadow.getNextStartedActivityForResult().intent;
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            shadow.receiveResult(camera, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("data", shot));
            idle();
        }
        android.view.View form = upload.requireView();
        ((EditText) form.findViewById(R.id.txt_budget)).setText("38000");
        ((EditText) form.findViewById(R.id.et_first_name)).setText("Dev Malhotra");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("9833344556");
        ((EditText) form.findViewById(R.id.et_email)).setText("dev.malhotra@example.co");
        // Submitting before the terms box is checked must raise the terms toast and leave the
        // upload form showing.
        click(text(form, "Submit")); // the terms not yet accepted: the form says so and stays
        assertEquals("Please accept the terms and conditions", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        showing(activity, CustomizationUploadFragment.class);
        click(form.findViewById(R.id.customization_t_and_c_checkbox));
        Map<String, String> last = submitAndConfirm(activity, form, "9833344556");
        // customization_type must be "image" for a form whose designs came from the camera.
        assertEquals("image", last.get("customization_type"));
        // each picture's address (in the order the addresses came) reads back one of the camera's pictures
        List<Integer> read = new java.util.ArrayList<>();
        for (String address : new String[] {last.get("image_1"), last.get("image_2")}) {
            android.graphics.Bitmap[] got = {null};
            // Each address is fetched again until its bytes decode, with IOException read as not
            // there yet.
            Await.until(() -> { // the form is posted without waiting for the bytes
                try (java.io.InputStream in = new java.net.URL(address).openStream()) {
                    return (got[0] = android.graphics.BitmapFactory.decodeStream(in)) != null;
                } catch (java.io.IOException notYet) {
                    return false;
                }
            });
            // Width 64 shows the stored picture kept the camera picture's size, and its corner
            // pixel gives that picture's colour.
            assertEquals(64, got[0].getWidth());
            read.add(got[0].getPixel(0, 0));
        }
        // contains on both colours accepts either order of image_1 and image_2.
        assertTrue(read.contains(colours[0]) && read.contains(colours[1]));
    }

    @Test
    public void giftVideoForPlacedOrder() throws Exception {
        String hash = recorded(recordGiftVideo("9876500071"));
        // The stored video's address is the API base URL plus uploads/gift-videos/<hash>.mp4.
        assertEquals(System.getProperty("symelix.mobileApiUrl") + "uploads/gift-videos/" + hash + ".mp4", Gifting.of(ApiStandIn.shared()).giftVideo(hash));
    }

    @Test
    public void giftVideoRecordingCancelled() throws Exception {
        MainActivity activity = recordGiftVideo("9876500072");
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(camera.intent, android.app.Activity.RESULT_CANCELED, null);
        // Advancing the main looper by one second runs anything delayed after the cancel before
        // checking that nothing else was launched.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // nothing goes to the trimmer or the upload
        assertEquals(null, shadow.getNextStartedActivityForResult());
        String hash = showing(activity, com.symelix.android.mvvm.giftingcheckout.videoupload.view.GiftingVideoUploadFragment.class)
                .requireArguments().getString("OrderId");
        // With recording cancelled, no gift video is stored for the order.
        assertEquals(null, Gifting.of(ApiStandIn.shared()).giftVideo(hash));
    }

    /** "Make it special" for a placed order: from the gift video page, its Continue once a video is recorded (the account's page offers no skip). */
    private static MainActivity makeItSpecial(String mobile) throws Exception {
        // the splash loads the menu, whose countries the recipient's number goes under
        com.symelix.android.shell.Screen.splashToNext(true);
        com.symelix.android.shell.Screen.menuLoaded();
        MainActivity activity = recordGiftVideo(mobile);
        recorded(activity);
        awaitText(activity, "CONTINUE");
        com.symelix.android.databinding.VideoPlayerBinding2 binding = androidx.databinding.DataBindingUtil.findBinding(
                showing(activity, com.symelix.android.mvvm.giftingcheckout.videoupload.view.GiftingVideoUploadFragment.class).requireView());
        click(binding.lv27);
        showing(activity, com.symelix.android.mvvm.giftingcheckout.makeitspecial.view.MakeItSpecialFragment.class);
        Await.until(() -> node(activity.getWindow().getDecorView(), "Partner") != null);
        return activity;
    }

    @Test
    public void makeItSpecialForPlacedOrder() throws Exception {
        MainActivity activity = makeItSpecial("9876500074");
        String hash = showing(activity, com.symelix.android.mvvm.giftingcheckout.makeitspecial.view.MakeItSpecialFragment.class).requireArguments().getString("OrderId");
        tapNode(activity, "Partner");
        typeNode("Recipient's mobile number", "9123456780");
        tapNode(activity, "Choose the day");
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Three days ahead; Calendar.add rolls into the next month or year when needed, and
        // updateDate takes the same zero-based month Calendar returns.
        day.add(java.util.Calendar.DAY_OF_MONTH, 3);
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        click(picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The looper is advanced after the date and after the time so each picker's result is
        // applied before the next tap.
        tapNode(activity, "06:00 PM");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tapNode(activity, "Save");
        Gifting standIn = Gifting.of(ApiStandIn.shared());
        Await.until(() -> standIn.giftMessage(hash) != null);
        // The saved message lists relationship, country code, number and a local date-time;
        // choosing "06:00 PM" three days ahead gives that day's date followed by T18:00:00.
        assertEquals(java.util.List.of("partner", "+91", "9123456780", new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + "T18:00:00"),
                standIn.giftMessage(hash));
    }

    @Test
    public void makeItSpecialWithoutRelationship() throws Exception {
        MainActivity activity = makeItSpecial("9876500073");
        // no relationship chosen: the page says so and sends nothing
        tapNode(activity, "Save");
        Await.until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its text is read from R.id.toast_text rather than
        // through getTextOfLatestToast.
        assertEquals("Please select a relationship", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
    }

    @Test
    public void makeItSpecialWithAShortMobile() throws Exception {
        MainActivity activity = makeItSpecial("9876500077");
        String hash = showing(activity, com.symelix.android.mvvm.giftingcheckout.makeitspecial.view.MakeItSpecialFragment.class).requireArguments().getString("OrderId");
        // a number of 5 digits: the page says so and sends nothing
        tapNode(activity, "Partner");
        typeNode("Recipient's mobile number", "99887");
        tapNode(activity, "Save");
        Await.until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals("Please enter a valid mobile number", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        // A 5-digit number is rejected before anything is stored: the order still has no gift
        // message.
        assertEquals(null, Gifting.of(ApiStandIn.shared()).giftMessage(hash));
    }

    /** The gift landing's start banner, then the gift finder's questions as they come. */
    private static com.symelix.android.Gifting.steppers.GiftingStepperFragment giftFinder(MainActivity activity) {
        // The finder opens from the landing's first item, after its image has a click listener.
        RecyclerView landing = showing(activity, GiftLandingFragment.class).requireView().findViewById(R.id.recycler_view);
        Await.until(() -> landing.getChildCount() > 0 && landing.getChildAt(0).findViewById(R.id.image).hasOnClickListeners());
        click(landing.getChildAt(0).findViewById(R.id.image));
        com.symelix.android.Gifting.steppers.GiftingStepperFragment finder = showing(activity, com.symelix.android.Gifting.steppers.GiftingStepperFragment.class);
        RecyclerView steps = finder.requireView().findViewById(R.id.recyclerView);
        Await.until(() -> steps.findViewHolderForAdapterPosition(0) != null);
        return finder;
    }

    /** The step on screen: its page of the finder's horizontal list. */
    private static android.view.View step(com.symelix.android.Gifting.steppers.GiftingStepperFragment finder, int index) {
        RecyclerView steps = finder.requireView().findViewById(R.id.recyclerView);
        // Steps are pages of a horizontal RecyclerView, so a step's view exists only once its
        // holder is laid out, which is why each access waits.
        Await.until(() -> steps.findViewHolderForAdapterPosition(index) != null);
        return steps.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Picks this option on the step, then Next. */
    private static void answer(com.symelix.android.Gifting.steppers.GiftingStepperFragment finder, int index, String option) {
        // The option's text view's parent is the cell; its image is tapped when there is one,
        // otherwise the title.
        android.view.View cell = (android.view.View) awaitOption(step(finder, index), option).getParent();
        android.view.View image = cell.findViewById(R.id.iv_img);
        click(image != null ? image : cell.findViewById(R.id.tv_title));
        click(finder.requireView().findViewById(R.id.iv_next));
    }

    private static TextView awaitOption(android.view.View step, String option) {
        Await.until(() -> text(step, option) != null);
        return text(step, option);
    }

    private static RecyclerView giftListing(MainActivity activity, String kind, String budget, String pincode) {
        com.symelix.android.Gifting.steppers.GiftingStepperFragment finder = giftFinder(activity);
        // the finder's next shows its arrow
        assertTrue(((android.widget.ImageView) finder.requireView().findViewById(R.id.iv_next)).getDrawable() != null);
        answer(finder, 0, kind);
        answer(finder, 1, budget);
        assertEquals("Enter Pincode", String.valueOf(((EditText) step(finder, 2).findViewById(R.id.et_pincode)).getHint()));
        for (String words : new String[] {"Skip", "Gifts", "Where should we deliver?"})
            assertTrue(words + " off the screen's left edge", com.symelix.android.landings.LandingJobsTest.left(activity, words) > 0);
        ((EditText) step(finder, 2).findViewById(R.id.et_pincode)).setText(pincode);
        click(finder.requireView().findViewById(R.id.iv_next));
        return showing(activity, com.symelix.android.Gifting.listing.GiftListingFragment.class).requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void giftFinderQuizToListing() {
        MainActivity activity = main("gift");
        RecyclerView grid = giftListing(activity, "Earrings", "₹ 15,000 - ₹ 30,000", "560001");
        Await.until(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        // the catalog's earrings from 15,000 up to 30,000: the floral studs alone
        assertEquals(1, grid.getAdapter().getItemCount());
        // The toast shows the count in words that agree with the adapter's single item.
        assertEquals("1 item", org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); // the count, in words that agree with it
        assertEquals("₹ 16,400", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_spl_price)).getText().toString());
        // The entered pincode is stored in the app's preferences under "pincode".
        assertEquals("560001", activity.getSharedPreferences("SymelixPrefs", 0).getString("pincode", null));
        // refine: a smaller budget
        tap(activity, "Refine results");
        com.symelix.android.Gifting.listing.GiftRefineResultsFragment refine = showing(activity, com.symelix.android.Gifting.listing.GiftRefineResultsFragment.class);
        TextView under = awaitText(activity, "Under ₹ 15,000");
        click(under);
        click(refine.requireView().findViewById(R.id.tv_apply));
        RecyclerView refined = showing(activity, com.symelix.android.Gifting.listing.GiftListingFragment.class).requireView().findViewById(R.id.recycler_view);
        Await.until(() -> refined.getChildCount() > 0 && "₹ 12,750".contentEquals(((TextView) refined.getChildAt(0).findViewById(R.id.tv_spl_price)).getText()));
        // After choosing Under ₹ 15,000 the refined list again holds one item, priced at ₹ 12,750.
        assertEquals(1, refined.getAdapter().getItemCount());
        // the listing's back, an arrow at its top, leaves the finder for the gift landing
        android.view.View back = showing(activity, com.symelix.android.Gifting.listing.GiftListingFragment.class).requireView().findViewById(R.id.iv_back);
        assertTrue(back.isShown() && back.getWidth() > 0);
        click(back);
        // The stepper fragment is looked up by its tag; once it is gone the finder has been left.
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("GiftingStepperFragment") == null);
        assertTrue(activity.findViewById(R.id.toolbar).isShown()); // the landing under its toolbar, as opened
        assertEquals("Gifts", activity.getToolbarTitle());
    }

    @Test
    public void giftFinderInvalidPincode() {
        MainActivity activity = main("gift");
        com.symelix.android.Gifting.steppers.GiftingStepperFragment finder = giftFinder(activity);
        answer(finder, 0, "Pendants");
        answer(finder, 1, "Under ₹ 15,000");
        ((EditText) step(finder, 2).findViewById(R.id.et_pincode)).setText("12");
        click(finder.requireView().findViewById(R.id.iv_next));
        assertEquals("Please enter a valid pincode",
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) step(finder, 2).findViewById(R.id.til_pincode)).getError()));
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("GiftListingFragment"));
    }

    @Test
    public void giftFinderNothingDeliveredToPincode() {
        MainActivity activity = main("gift");
        RecyclerView grid = giftListing(activity, "Rings", "Above ₹ 30,000", "799001");
        Await.until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals("No Products Found", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // With nothing delivered to this pincode the grid never gets an adapter, only the toast.
        assertEquals(null, grid.getAdapter());
        // back leaves the results for the finder
        activity.onBackPressed();
        idle();
        // Back then puts the stepper back in the container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.symelix.android.Gifting.steppers.GiftingStepperFragment);
    }

    @Test
    public void giftVideoCameraGivesNoVideo() throws Exception {
        MainActivity activity = recordGiftVideo("9876500079");
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        // the camera says done but hands back no video: the page stays, and nothing is uploaded
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, new android.content.Intent());
        idle();
        String hash = showing(activity, com.symelix.android.mvvm.giftingcheckout.videoupload.view.GiftingVideoUploadFragment.class)
                .requireArguments().getString("OrderId");
        assertEquals(null, Gifting.of(ApiStandIn.shared()).giftVideo(hash));
    }

    /** A customization response with its config survives a Parcel, as in a Bundle or saved state. */
    @Test
    public void customizationResponseWithItsConfigSurvivesAParcel() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        com.symelix.android.models.CustomizationLandingModel.CustomizationResponse sent = gson.fromJson("{\"config\":{\"product_config\":"
                + "{\"products\":{\"title\":\"Rings\"},\"config\":[{\"title\":\"Metal\",\"values\":[\"Gold\"]}]}}}",
                com.symelix.android.models.CustomizationLandingModel.CustomizationResponse.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // writeToParcel leaves the position at the end, so it is reset to 0 before
        // createFromParcel reads. Comparing Gson's JSON of both objects checks every serialized
        // field without relying on equals.
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(gson.toJson(sent), gson.toJson(com.symelix.android.models.CustomizationLandingModel.CustomizationResponse.CREATOR.createFromParcel(parcel)));
    }

    /** The customization page's doc, with its items as the stand-in answers them, survives a Parcel, as in a Bundle or saved state. */
    @Test
    public void customizationLandingDocSurvivesAParcel() throws Exception {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The doc is taken from the product_config endpoint's answer and then round-tripped
        // exactly as in the test above.
        com.symelix.android.models.CustomizationLandingModel.CustomizationLandingPageModel sent = gson.fromJson(call("GET", "api/v2/customization/product_config", null)
                .get("doc"), com.symelix.android.models.CustomizationLandingModel.CustomizationLandingPageModel.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(gson.toJson(sent), gson.toJson(com.symelix.android.models.CustomizationLandingModel.CustomizationLandingPageModel.CREATOR.createFromParcel(parcel)));
    }
}
