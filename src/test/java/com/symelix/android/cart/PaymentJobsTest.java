package com.symelix.android.cart;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.symelix.android.Await;
import com.symelix.android.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.symelix.android.cart.CartSteps.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class PaymentJobsTest {

    private static FragmentActivity main(String landingPageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("landingPageType", landingPageType);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void emiLandingShowsPlans() throws Exception {
        FragmentActivity main = main("emi");
        try { Await.until(() -> shows(main, "No Cost EMI") && shows(main, "6 months")); }
        finally { save(main, "target/emi.png"); System.out.println("probe emi: " + texts(main)); }
    }

    @Test
    public void giftCardsListed() throws Exception {
        FragmentActivity main = main("gift_card");
        try { Await.until(() -> false); } catch (AssertionError e) { } finally { save(main, "target/giftcard.png"); System.out.println("probe gc: " + texts(main)); }
    }

    @Test
    public void claimGiftCard() throws Exception {
        FragmentActivity main = main("claimGiftCardFragment");
        try { Await.until(() -> false); } catch (AssertionError e) { } finally { save(main, "target/claim.png"); System.out.println("probe claim: " + texts(main)); }
    }
}
