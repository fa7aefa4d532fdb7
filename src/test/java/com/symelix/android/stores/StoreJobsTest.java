package com.symelix.android.stores;

import android.widget.EditText;
import apistandin.ApiStandIn;
import apistandin.Gifting;
import com.symelix.android.Await;
import com.symelix.android.Fragments.GoldExchangeLandingFragment;
import com.symelix.android.Fragments.SolitaireFormFragment;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.common.models.LandingPageType;
import com.symelix.android.mvvm.storepickup.view.fragments.StorePickupLandingFragment;
import com.symelix.android.mvvm.visitourstorepage.view.fragments.StoreLocatorFragment;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.symelix.android.gifting.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Store (Q1-Q6) and old-gold exchange (X1-X2) jobs, and the solitaire enquiry (W2), from the way in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class StoreJobsTest {

    private static Gifting standIn() throws Exception {
        return Gifting.of(ApiStandIn.shared());
    }

    @Test
    public void storeLocator() {
        // a pincode entered before: the locator goes by it, without asking for the location
        com.symelix.android.mvvm.util.helpers.AppPreferences.init(org.robolectric.RuntimeEnvironment.getApplication());
        com.symelix.android.mvvm.util.helpers.AppPreferences.getExistingInstance().savePincode("400001");
        MainActivity activity = land("StoreLocatorFragment");
        showing(activity, StoreLocatorFragment.class);
        awaitText(activity, "Symelix Brigade Road");
        awaitText(activity, "Symelix Colaba");
        save(activity, "store-locator");
    }

    @Test
    public void storePickupLanding() {
        MainActivity activity = land(null);
        homeAction(activity, LandingPageType.StorePickup.INSTANCE);
        showing(activity, StorePickupLandingFragment.class);
        awaitText(activity, "How store pick-up works");
        save(activity, "store-pickup");
    }

    @Test
    public void oldGoldExchangeLanding() {
        MainActivity activity = land("oldgoldexchange");
        showing(activity, GoldExchangeLandingFragment.class);
        awaitText(activity, "How it works");
        save(activity, "gold-exchange");
    }

    @Test
    public void solitaireEnquiry() throws Exception {
        MainActivity activity = land("SolitaireFormFragment");
        SolitaireFormFragment form = showing(activity, SolitaireFormFragment.class);
        save(activity, "solitaire");
        ((EditText) form.requireView().findViewById(R.id.solitaire_name)).setText("Meera Solitaire");
        ((EditText) form.requireView().findViewById(R.id.solitaire_phone)).setText("9876500022");
        ((EditText) form.requireView().findViewById(R.id.solitaire_email)).setText("meera.solitaire@example.com");
        form.requireView().findViewById(R.id.solitaire_submit).performClick();
        Await.until(activity::isFinishing);
        List<Map<String, String>> sent = standIn().requests("solitaire");
        Map<String, String> last = sent.get(sent.size() - 1);
        assertEquals("Meera Solitaire", last.get("name"));
        assertEquals("9876500022", last.get("phone"));
        assertEquals("meera.solitaire@example.com", last.get("email"));
    }

    @Test
    public void solitaireEnquiryWithBadEmail() throws Exception {
        int before = standIn().requests("solitaire").size();
        MainActivity activity = land("SolitaireFormFragment");
        SolitaireFormFragment form = showing(activity, SolitaireFormFragment.class);
        EditText email = form.requireView().findViewById(R.id.solitaire_email);
        ((EditText) form.requireView().findViewById(R.id.solitaire_name)).setText("Ravi Solitaire");
        ((EditText) form.requireView().findViewById(R.id.solitaire_phone)).setText("9876500023");
        email.setText("not-an-email");
        form.requireView().findViewById(R.id.solitaire_submit).performClick();
        Await.until(() -> email.getText().length() == 0);
        assertEquals(android.graphics.Color.RED, email.getCurrentHintTextColor());
        assertTrue(!activity.isFinishing());
        assertEquals(before, standIn().requests("solitaire").size());
    }
}
