package com.symelix.android.product;

import android.graphics.drawable.BitmapDrawable;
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
import com.symelix.android.listing.ListingJobsTest;
import com.symelix.android.listing.Screens;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ProductJobsTest {

    /** The new product page of the first ring, opened from the rings' listing (the lp deep link). */
    static MainActivity productPage() {
        MainActivity activity = Screens.main(ListingJobsTest.dispatched("symelix://open/lp?filters=101"));
        Await.until(() -> Screens.shows(activity, "Twisted Gold Band"));
        Screens.idle(); // the listing's further pages and tooltips settle before the tap
        Screens.tap(activity, "Twisted Gold Band");
        Await.until(() -> Screens.shows(activity, "6% off"));
        return activity;
    }

    @Test
    public void viewProductFromListing() {
        MainActivity activity = productPage();
        assertTrue(Screens.shows(activity, "22,900"));
        assertTrue(Screens.shows(activity, "24,500"));
    }

    @Test
    public void addToCartFromProductPage() {
        MainActivity activity = productPage();
        activity.findViewById(R.id.lyt_buy_now).performClick();
        Await.until(() -> !"0".equals(AppPreferences.getInstance().getCartId())
                && Screens.standIn("api/v1/cart/" + AppPreferences.getInstance().getCartId()).contains("RG1001"));
        assertTrue("the page stays on the product", Screens.shows(activity, "6% off"));
    }

    /** The legacy product page of a ring, opened by the pd link. */
    static MainActivity legacyProductPage(String sku) {
        MainActivity activity = Screens.main(ListingJobsTest.dispatched("symelix://open/pd?sku=" + sku));
        Await.until(() -> Screens.shows(activity, "Twisted Gold Band"));
        return activity;
    }

    @Test
    public void viewLegacyProductFromLink() {
        MainActivity activity = legacyProductPage("RG1001");
        assertTrue(Screens.shows(activity, "22900") && Screens.shows(activity, "24500"));
        Await.until(() -> activity.findViewById(R.id.img_display) instanceof ImageView
                && ((ImageView) activity.findViewById(R.id.img_display)).getDrawable() instanceof BitmapDrawable);
        Screens.save(activity, "target/legacy-pd.png");
    }

    @Test
    public void zoomProductImageFromProductPage() {
        MainActivity activity = legacyProductPage("RG1001");
        ViewPager pager = activity.findViewById(R.id.product_image_viewpager);
        pager.findViewWithTag(0).performClick();
        Screens.idle();
        Await.until(() -> activity.findViewById(R.id.pinchImage) instanceof ImageView
                && ((ImageView) activity.findViewById(R.id.pinchImage)).getDrawable() instanceof BitmapDrawable);
        Screens.save(activity, "target/legacy-zoom.png");
    }

    @Test
    public void storesStockingProductFromProductPage() {
        MainActivity activity = legacyProductPage("RG1001");
        ((EditText) activity.findViewById(R.id.et_store_pincode)).setText("560001");
        activity.findViewById(R.id.btn_find_stores).performClick();
        Await.until(() -> Screens.shows(activity, "Symelix Brigade Road"));
        assertTrue(Screens.shows(activity, "Store Hours - "));
        Screens.save(activity, "target/legacy-stores.png");
    }

    @Test
    public void storesForUnservedPincode() {
        MainActivity activity = legacyProductPage("RG1001");
        ((EditText) activity.findViewById(R.id.et_store_pincode)).setText("999999");
        activity.findViewById(R.id.btn_find_stores).performClick();
        Await.until(() -> Screens.shows(activity, "No store is open near this pincode"));
        assertTrue(!Screens.shows(activity, "Symelix Brigade Road"));
    }

    @Test
    public void priceBreakupFromProductPage() {
        MainActivity activity = productPage();
        ((RecyclerView) activity.findViewById(R.id.rv_product_details)).scrollToPosition(1);
        Screens.idle();
        Screens.tap(activity, "Price Breakup");
        Await.until(() -> sheetShows(activity, "PriceBreakupBottomSheet", "Discount"));
        assertTrue(sheetShows(activity, "PriceBreakupBottomSheet", "22,900"));
    }

    /** The product page's EMI plans: View plans, a pincode, then the plans of each EMI type. */
    static MainActivity emiPincode(String pincode) {
        MainActivity activity = legacyProductPage("RG1001");
        assertTrue(Screens.shows(activity, "No Cost EMI from"));
        Screens.tap(activity, "View plans");
        Await.until(() -> Screens.shows(activity, "Apply"));
        field(activity.getSupportFragmentManager().findFragmentById(R.id.container).getView()).setText(pincode);
        Screens.tap(activity, "Apply");
        return activity;
    }

    @Test
    public void emiPlansFromProductPage() {
        MainActivity activity = emiPincode("560001");
        Await.until(() -> Screens.shows(activity, "6 months"));
        Screens.save(activity, "target/legacy-emi.png");
        assertTrue(Screens.shows(activity, "Instalments on Twisted Gold Band"));
    }

    @Test
    public void emiPlansForUnservedPincode() {
        MainActivity activity = emiPincode("999999");
        Await.until(() -> Screens.shows(activity, "We don't deliver to 999999 yet"));
        assertTrue(!Screens.shows(activity, "6 months"));
    }

    @Test
    public void emiNotAvailableAtPincode() {
        MainActivity activity = emiPincode("110001");
        Await.until(() -> Screens.shows(activity, "Card EMI"));
        Screens.tap(activity, "Card EMI");
        Await.until(() -> Screens.shows(activity, "Card EMI is not available at 110001"));
    }

    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Whether the sheet (a dialog fragment of this tag) shows the text. */
    private static boolean sheetShows(MainActivity activity, String tag, String text) {
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (!(sheet instanceof DialogFragment) || ((DialogFragment) sheet).getDialog() == null) return false;
        return shows(((DialogFragment) sheet).getDialog().getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return true;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
