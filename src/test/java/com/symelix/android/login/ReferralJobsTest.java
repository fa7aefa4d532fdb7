package com.symelix.android.login;

import android.content.Intent;
import apistandin.Accounts;
import apistandin.ApiStandIn;
import com.symelix.android.Await;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.referral.ReferralWidget;
import com.symelix.android.mvvm.referral.view.ReferralFragment;
import com.symelix.android.mvvm.referral.viewModel.ReferralViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import com.symelix.android.mvvm.referral.view.ReferralFieldCollectionFragment;
import com.symelix.android.mvvm.referral.viewModel.ReferralFieldCollectionViewModel;
import java.util.ArrayList;
import java.util.List;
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

    /** T1: the referral link opens the referral page; a guest is asked to log in and then gets the share link. */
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
        Await.until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ReferralFragment
                && new ViewModelProvider(f).get(ReferralViewModel.class).getReferralLink().startsWith(link)));
    }

    /** T2: a customer without a name who logs in from the referral link fills in the details page, and the page hands back the share link. */
    @Test
    public void refereeDetailsThenReferralLink() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = detailsPage(api, "9876500022");
        ReferralFieldCollectionFragment details = LoginJobsTest.child(activity, ReferralFieldCollectionFragment.class);
        type(details.requireView(), "First name", "Lata");
        type(details.requireView(), "Last name", "Pillai");
        tap(details.requireView(), "Get my link");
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
        type(details.requireView(), "First name", "Lata");
        tap(details.requireView(), "Get my link");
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

    /** Types into the Compose text field that shows this label or placeholder. */
    static void type(View root, String label, String text) {
        act(root, label, SemanticsActions.INSTANCE.getSetText(), a -> a.invoke(new AnnotatedString(text, List.of(), List.of())));
    }

    /** Taps the Compose node that shows this text. */
    static void tap(View root, String label) {
        act(root, label, SemanticsActions.INSTANCE.getOnClick(), a -> a.invoke());
    }

    @SuppressWarnings("unchecked")
    private static <F extends kotlin.Function<Boolean>> void act(View root, String label, SemanticsPropertyKey<AccessibilityAction<F>> key, java.util.function.Consumer<F> run) {
        Object[] done = new Object[1];
        Await.until(() -> {
            for (RootForTest compose : composeRoots(root)) for (SemanticsNode node : nodes(compose.getSemanticsOwner().getUnmergedRootSemanticsNode())) {
                if (!node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) continue;
                boolean shows = false;
                for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) shows |= label.equals(t.getText());
                if (!shows) continue;
                for (SemanticsNode n = node; n != null; n = n.getParent()) {
                    if (n.getConfig().contains(key)) {
                        run.accept(n.getConfig().get(key).getAction());
                        return true;
                    }
                }
            }
            return false;
        });
    }

    private static List<RootForTest> composeRoots(View v) {
        List<RootForTest> out = new ArrayList<>();
        if (v instanceof RootForTest) out.add((RootForTest) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(composeRoots(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static List<SemanticsNode> nodes(SemanticsNode root) {
        List<SemanticsNode> out = new ArrayList<>(List.of(root));
        for (SemanticsNode child : root.getChildren()) out.addAll(nodes(child));
        return out;
    }
}
