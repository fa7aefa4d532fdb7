package com.symelix.android.gifting;

import androidx.recyclerview.widget.RecyclerView;
import com.symelix.android.Await;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.gifting.view.GiftLandingFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.symelix.android.gifting.Screens.*;
import static org.junit.Assert.assertEquals;

/** Gifting (O1-O6) and customization (W1-W2) jobs from the way in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class GiftingJobsTest {

    @Test
    public void giftLanding() {
        MainActivity activity = land("gift");
        GiftLandingFragment fragment = showing(activity, GiftLandingFragment.class);
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        Await.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        save(activity, "gift-landing");
        // the start banner, one a catalog banner (two), the partnership page
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
