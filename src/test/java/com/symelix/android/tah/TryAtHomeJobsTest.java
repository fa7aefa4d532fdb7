package com.symelix.android.tah;

import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.tah.landing.view.fragments.LandingFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.symelix.android.gifting.Screens.*;

/** Try-at-home jobs (P1-P9) from the way in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class TryAtHomeJobsTest {

    @Test
    public void tahLanding() {
        MainActivity activity = land("TAHLandingFragment");
        showing(activity, LandingFragment.class);
        awaitText(activity, "How it works");
        save(activity, "tah-landing");
    }
}
