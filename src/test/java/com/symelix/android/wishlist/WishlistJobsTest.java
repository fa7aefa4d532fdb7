package com.symelix.android.wishlist;

import android.content.Intent;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.Await;
import com.symelix.android.listing.Screens;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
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
    public void viewWishlistAndMoveToCart() {
        Screens.standInPost("api/v1/wishlist/products", "guest_wishlist_id=wl-view-1&sku=ER2001");
        AppPreferences.getInstance().setWishlistId("wl-view-1");
        MainActivity activity = Screens.main(new Intent().putExtra("landingPageType", "WishlistFragment"));
        Await.until(() -> Screens.shows(activity, "Floral Stud Earrings") && Screens.shows(activity, "Move to Cart"));
        // The item's price is the row's move-to-cart tap (the binding's click on it).
        Screens.tap(activity, "16,400");
        Await.until(() -> !"0".equals(AppPreferences.getInstance().getCartId())
                && Screens.standIn("api/v1/cart/" + AppPreferences.getInstance().getCartId()).contains("ER2001"));
    }
}
