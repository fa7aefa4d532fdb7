package com.symelix.android.login;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import apistandin.Accounts;
import apistandin.ApiStandIn;
import com.symelix.android.Await;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.referral.ReferralWidget;
import com.symelix.android.mvvm.referral.view.ReferralFragment;
import com.symelix.android.mvvm.referral.viewModel.ReferralViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.symelix.android.mvvm.referral.view.ReferralFieldCollectionFragment;
import com.symelix.android.mvvm.referral.viewModel.ReferralFieldCollectionViewModel;
import com.symelix.android.shell.Screen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The referral jobs (T), from the referral link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ReferralJobsTest {

    /** T1: the referral link opens the referral page; a guest is asked to log in and then sees the share link and its Share and WhatsApp buttons below the welcome's picture. */
    @Test
    public void referralLinkFromDeepLink() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500021", "Ravi", "Menon", "ravi@example.com");
        MainActivity activity = LoginJobsTest.start(new Intent().putExtra("landingPageType", "ReferralLandingFragment"));
        ReferralViewModel guest = new ViewModelProvider(LoginJobsTest.child(activity, ReferralFragment.class)).get(ReferralViewModel.class);
        Await.until(() -> !guest.getWidgetList().isEmpty());
        assertEquals("Invite your friends", ((ReferralWidget.WelcomeWidget2) guest.getWidgetList().get(0)).getWelcomeWidget().getWelcomeWidget().getTitle());
        LoginJobsTest.otpLogin(activity, api, "9876500021");
        String link = System.getProperty("symelix.mobileApiUrl") + "r/";
        Await.until(() -> Screen.shows(link) && Screen.shows("Share link") && Screen.shows("Share on WhatsApp"));
        // Above the half-open sheet the welcome's picture shows as a band across the top (white where it did not load), not a block over the space below it.
        View page = LoginJobsTest.child(activity, ReferralFragment.class).requireView();
        Await.until(() -> Screen.drawn(page).getPixel(page.getWidth() / 2, page.getHeight() / 16) != Color.WHITE);
        assertEquals(Color.WHITE, Screen.drawn(page).getPixel(page.getWidth() / 2, page.getHeight() / 4));
    }

    /** T2: a customer without a name who logs in from the referral link fills in the details page, and the page hands back the share link. */
    @Test
    public void refereeDetailsThenReferralLink() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = detailsPage(api, "9876500022");
        ReferralFieldCollectionFragment details = LoginJobsTest.child(activity, ReferralFieldCollectionFragment.class);
        Screen.typeNode("First name", "Lata");
        Screen.typeNode("Last name", "Pillai");
        Screen.tapNode(activity, "Get my link");
        String link = System.getProperty("symelix.mobileApiUrl") + "r/";
        Await.until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ReferralFragment
                && new ViewModelProvider(f).get(ReferralViewModel.class).getReferralLink().startsWith(link)));
        assertEquals("Lata", Accounts.profile(api, "9876500022", "first_name"));
        assertEquals("Pillai", Accounts.profile(api, "9876500022", "last_name"));
    }

    /** T2 error path: a last name left empty marks the field and sends nothing. */
    @Test
    public void refereeDetailsWithoutLastNameShowsTheError() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = detailsPage(api, "9876500023");
        ReferralFieldCollectionFragment details = LoginJobsTest.child(activity, ReferralFieldCollectionFragment.class);
        Screen.typeNode("First name", "Lata");
        Screen.tapNode(activity, "Get my link");
        ReferralFieldCollectionViewModel form = new ViewModelProvider(details).get(ReferralFieldCollectionViewModel.class);
        Await.until(() -> form.getLastNameInput().isError());
        assertNull(Accounts.profile(api, "9876500023", "first_name"));
    }

    /** The referral link as a guest, then the login of a customer who has no name yet: the referee details page. */
    static MainActivity detailsPage(ApiStandIn api, String mobile) {
        Accounts.addCustomer(api, mobile, null, null, mobile + "@example.com");
        MainActivity activity = LoginJobsTest.start(new Intent().putExtra("landingPageType", "ReferralLandingFragment"));
        LoginJobsTest.otpLogin(activity, api, mobile);
        return activity;
    }
}
