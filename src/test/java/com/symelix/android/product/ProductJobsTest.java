package com.symelix.android.product;

import android.content.Intent;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.Await;
import com.symelix.android.listing.ListingJobsTest;
import com.symelix.android.listing.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ProductJobsTest {

    @Test
    public void viewProductFromListing() {
        MainActivity activity = Screens.main(ListingJobsTest.dispatched("symelix://open/lp?filters=101"));
        try {
            Await.until(() -> Screens.shows(activity, "Twisted Gold Band"));
            Screens.tap(activity, "Twisted Gold Band");
            Await.until(() -> Screens.shows(activity, "Product Details"));
        } finally {
            System.out.println("PROBE new pd " + Screens.texts(activity));
            Screens.save(activity, "target/newpd.png");
        }
    }
}
