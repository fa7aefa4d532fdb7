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
import static org.junit.Assert.assertNotNull;

/**
 * The in-store barcode scanner, reached from the More page. The camera and its barcode reader are an outside
 * host: the code they read is handed to the scanner's view model, as the analyser's callback does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ScannerJobsTest {

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** What the camera's barcode analyser does with a code it read (ScannerFragment.bindCamera). */
    private static void scan(FragmentActivity activity, String code) {
        ScannerViewModel viewModel = new ViewModelProvider((ScannerFragment) shown(activity)).get(ScannerViewModel.class);
        viewModel.setBarcode(code);
        viewModel.getBarcodeId();
    }

    @Test
    public void barcodeScanInStoreOpensTheProduct() {
        FragmentActivity activity = (FragmentActivity) LandingJobsTest.open("TabMoreOptionsFragment");
        LandingJobsTest.waitForText(activity, "Scan in store");
        LandingJobsTest.tap(activity, "Scan in store");
        Await.until(() -> shown(activity) instanceof ScannerFragment);
        scan(activity, "RG1001-12");
        Await.until(() -> shown(activity) instanceof BaseProductDetailFragment);
        Bundle args = shown(activity).getArguments();
        assertEquals("RG1001", args.getString("productSku"));
        assertEquals("12", args.getString("productSize"));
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
        earlier.getOutputStream().write("barcode_id=ER2001&customer_id=bt1&device_id=d1".getBytes());
        assertEquals(200, earlier.getResponseCode());
        FragmentActivity activity = (FragmentActivity) LandingJobsTest.open("TabMoreOptionsFragment");
        LandingJobsTest.waitForText(activity, "Scan in store");
        LandingJobsTest.tap(activity, "Scan in store");
        Await.until(() -> shown(activity) instanceof ScannerFragment);
        LandingJobsTest.settle();
        activity.findViewById(R.id.llScanHistory).performClick();
        Await.until(() -> shown(activity) instanceof ScanHistoryListFragment);
        LandingJobsTest.waitForText(activity, catalogName("ER2001"));
    }

    @Test
    public void momentsWithoutVideoMessagesSayTryLater() throws Exception {
        LoggedIn.customer("9000024011");
        LandingJobsTest.open("VideoListingFragment");
        Await.until(() -> "Please Try Again Later!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static String catalogName(String sku) throws Exception {
        com.google.gson.JsonObject catalog = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/catalog.json")))).getAsJsonObject();
        for (com.google.gson.JsonElement p : catalog.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("sku").getAsString().equals(sku)) return p.getAsJsonObject().get("name").getAsString();
        }
        throw new AssertionError(sku);
    }
}
