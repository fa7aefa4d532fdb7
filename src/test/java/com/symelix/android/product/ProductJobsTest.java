package com.symelix.android.product;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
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
}
