package com.symelix.android.login;

import android.content.Intent;
import apistandin.Accounts;
import apistandin.ApiStandIn;
import com.symelix.android.Await;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.databinding.FragmentLoginLytBinding;
import com.symelix.android.databinding.OtpLoginFragmentBinding;
import com.symelix.android.mvvm.loginFeature.view.fragments.OtpFragment;
import com.symelix.android.mvvm.referral.ReferralWidget;
import com.symelix.android.mvvm.referral.view.ReferralFragment;
import com.symelix.android.mvvm.referral.viewModel.ReferralViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** The referral jobs (T), from the referral link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ReferralJobsTest {

    /** T1: the referral link opens the referral page; a guest is asked to log in and then gets the share link. */
    @Test
    public void referralLinkFromDeepLink() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500021", "Ravi", "Menon", "ravi@example.com");
        MainActivity activity = LoginJobsTest.start(new Intent().putExtra("landingPageType", "ReferralLandingFragment"));
        ReferralViewModel guest = new ViewModelProvider(LoginJobsTest.child(activity, ReferralFragment.class)).get(ReferralViewModel.class);
        Await.until(() -> !guest.getWidgetList().isEmpty());
        assertEquals("Invite your friends", ((ReferralWidget.WelcomeWidget2) guest.getWidgetList().get(0)).getWelcomeWidget().getWelcomeWidget().getTitle());
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) LoginJobsTest.welcome(activity).getDataBinding();
        page.inputField.setText("9876500021");
        page.headerContainer.performClick();
        OtpLoginFragmentBinding pin = (OtpLoginFragmentBinding) LoginJobsTest.child(activity, OtpFragment.class).getDataBinding();
        Await.until(() -> api.otpFor("9876500021") != null);
        pin.pinEntry.setText(api.otpFor("9876500021"));
        pin.submitButton.performClick();
        String link = System.getProperty("symelix.mobileApiUrl") + "r/";
        Await.until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ReferralFragment
                && new ViewModelProvider(f).get(ReferralViewModel.class).getReferralLink().startsWith(link)));
        LoginJobsTest.save(activity, "target/referral.png");
    }
}
