package com.symelix.android.wishlist;

import android.content.Intent;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.listing.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class WishlistJobsTest {

    @Test
    public void viewWishlist() {
        MainActivity activity = Screens.main(new Intent().putExtra("landingPageType", "WishlistFragment"));
        System.out.println("PROBE wishlist " + Screens.texts(activity));
        Screens.save(activity, "target/wishlist.png");
    }
}
