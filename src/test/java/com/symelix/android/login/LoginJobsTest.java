package com.symelix.android.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.databinding.DataBindingUtil;
import com.symelix.android.databinding.AbstractLoginFeatureBinding;
import com.symelix.android.databinding.LoginFormBinding4;
import com.symelix.android.databinding.OtpEntryBinding;
import com.symelix.android.mvvm.loginFeature.view.fragments.SignupFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.FbGetEmailFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.VerifyFbEmailOtpBottomFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.VerifyOtpBottomSheetFragment;
import androidx.lifecycle.ViewModelProvider;
import com.symelix.android.mvvm.profilecompletion.ProfileCompletionFragment;
import com.symelix.android.mvvm.profilecompletion.ProfileCompletionViewModel;
import apistandin.Accounts;
import apistandin.ApiStandIn;
import com.symelix.android.Await;
import com.symelix.android.Utils.AppUtils;
import org.robolectric.RuntimeEnvironment;
import com.symelix.android.LoggedIn;
import com.symelix.android.DialogFragments.LogoutConfirmationDialog;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.databinding.FragmentLoginLytBinding;
import com.symelix.android.databinding.OtpLoginFragmentBinding;
import com.symelix.android.databinding.PasswordLoginBindingImpl;
import com.symelix.android.mvvm.loginFeature.view.fragments.EnterPasswordFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginBottomSheetFragment;
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginWelcomeFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.OtpFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.MergeFirstScreenFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.MergePrimaryEmailFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.MergeSecondaryEmailFragment;
import com.symelix.android.databinding.MergeAccountBinding;
import com.symelix.android.databinding.RadioOptionBinding;
import com.symelix.android.databinding.LoginFragmentBinding;
import com.symelix.android.databinding.MailCheckBinding;
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountFragment;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.ViewpagerFragments.PasswordChangeFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestWatcher;
import com.symelix.android.shell.Screen;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, OTP, sign-up and logout (jobs C1-C9), each from the app's own way in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class LoginJobsTest {
    @Rule
    public TestWatcher screen = Screen.onFailure();

    /** C1, C2: the my-account link as a guest opens the login; the mobile number and its OTP log in and open the account, which one back leaves for the home. */
    @Test
    public void loginByMobileOtpFromMyAccount() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500001", "Asha", "Rao", "asha.otp@example.com");
        MainActivity activity = loginFromAccount();
        ((FragmentLoginLytBinding) welcome(activity).getDataBinding()).inputField.setText("9876500001");
        tap("Continue");
        child(activity, OtpFragment.class);
        tap("Change Mobile"); // R1: the login page built again (as under the account menu after back) shows no gift video toast
        welcome(activity);
        assertFalse(ShadowToast.showedToast("Please use this mobile number to login to see the Gift Video"));
        otpLogin(activity, api, "9876500001");
        Await.until(() -> activity.getSupportFragmentManager().findFragmentById(com.symelix.android.R.id.container) instanceof MyAccountFragment);
        assertFalse(AppPreferences.getExistingInstance().isUserIdMissing());
        Await.until(() -> "Asha".contentEquals(((TextView) activity.findViewById(com.symelix.android.R.id.myAccount_first_name)).getText()));
        activity.onBackPressed(); // as soon as it shows, one back leaves the account for the home (nothing is under this route's activity)
        Screen.idle();
        Intent home = Screen.nextStarted(activity);
        assertTrue(activity.isFinishing() && "HomePageFragment".equals(home.getStringExtra("landingPageType")));
        MainActivity next = Screen.open(home);
        Await.until(() -> Screen.shows(next, "Shop by Category"));
    }

    /** C1 from the bottom bar's More tab: a guest's Login there opens the login page; the login by OTP comes back to the More page, which offers the customer My Account, and no Login. */
    @Test
    public void loginFromTheMoreTab() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500003", "Meera", "Iyer", "meera.more@example.com");
        MainActivity activity = start(new Intent().putExtra("landingPageType", "TabMoreOptionsFragment"));
        Await.until(() -> Screen.text("Login") != null && Screen.text("Login").hasOnClickListeners());
        Screen.click(Screen.text("Login"));
        otpLogin(activity, api, "9876500003");
        Await.until(() -> Screen.shows("Shop with us") && Screen.text("My Account") != null && Screen.text("Login") == null && Screen.text("Sign up") == null);
        Screen.click(Screen.text("My Account"));
        Await.until(() -> activity.getSupportFragmentManager().findFragmentById(com.symelix.android.R.id.container) instanceof com.symelix.android.mvvm.myAccount.view.fragments.MyAccountFragment);
    }

    /**
     * C6: a customer whose e-mail holds a second profile logs in by OTP and is asked to merge; back there leaves the login
     * in one press, the customer logged in. At the next login, back on each step of the merge leaves it in one press;
     * keeping the e-mail's profile and merging the one logged in closes that one, and the login goes on to the account page, logged in.
     */
    @Test
    public void mergeDuplicateProfilesAfterLogin() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500061", "Nila", "Sen", "nila.merge@example.com");
        api.addEmailUser("nila.merge@example.com", "Secret#123");
        MainActivity first = loginFromAccount();
        otpLogin(first, api, "9876500061");
        child(first, MergeFirstScreenFragment.class);
        first.onBackPressed();
        Screen.idle();
        assertEquals("HomePageFragment", Screen.nextStarted(first).getStringExtra("landingPageType"));
        assertTrue(Accounts.loggedIn(api, "9876500061"));
        MainActivity activity = loginFromAccount(); // the pages of the first login stay in its window: words are looked up in this one
        otpLogin(activity, api, "9876500061");
        View screen = activity.getWindow().getDecorView();
        Await.until(() -> Screen.text(screen, "We found more than one account") != null);
        assertTrue(Screen.text(screen, "Orders").getParent() == Screen.text(screen, "placed").getParent() && Screen.text(screen, "placed").getParent() != Screen.text(screen, "Rewards").getParent());
        // "Merge accounts" reads as a button (filled in the brand's colour), with no empty box under it.
        com.symelix.android.databinding.LoginFormBinding landing = (com.symelix.android.databinding.LoginFormBinding) child(activity, MergeFirstScreenFragment.class).getDataBinding();
        assertEquals(android.graphics.Color.parseColor("#4F3267"), Screen.drawn(landing.emailContainer).getPixel(2, landing.emailContainer.getHeight() / 2));
        assertFalse(landing.closeButton.isShown());
        com.symelix.android.landings.LandingJobsTest.tap(activity, "Merge accounts");
        MergeAccountBinding primary = (MergeAccountBinding) child(activity, MergePrimaryEmailFragment.class).getDataBinding();
        Await.until(() -> primary.optionsList.getChildCount() == 2 && Screen.settled(primary.optionsList));
        Screen.click(((RadioOptionBinding) DataBindingUtil.getBinding(primary.optionsList.getChildAt(1))).radioButton); // the e-mail's profile (the stand-in lists the one logged in first)
        com.symelix.android.landings.LandingJobsTest.tap(activity, "Next");
        child(activity, MergeSecondaryEmailFragment.class);
        for (Class<? extends Fragment> step : java.util.List.of(MergePrimaryEmailFragment.class, MergeFirstScreenFragment.class)) {
            activity.onBackPressed(); // each back leaves its step for the one before
            Screen.idle();
            child(activity, step);
        }
        com.symelix.android.landings.LandingJobsTest.tap(activity, "Merge accounts");
        MergeAccountBinding again = (MergeAccountBinding) child(activity, MergePrimaryEmailFragment.class).getDataBinding();
        Await.until(() -> again.optionsList.getChildCount() == 2 && Screen.settled(again.optionsList));
        Screen.click(((RadioOptionBinding) DataBindingUtil.getBinding(again.optionsList.getChildAt(1))).radioButton);
        com.symelix.android.landings.LandingJobsTest.tap(activity, "Next");
        LoginFragmentBinding others = (LoginFragmentBinding) child(activity, MergeSecondaryEmailFragment.class).getDataBinding();
        Await.until(() -> others.optionList.getChildCount() == 1 && Screen.settled(others.optionList));
        assertTrue(Screen.text("Please wait we are almost there") == null); // no loader covers the page before Merge is tapped
        Screen.click(((MailCheckBinding) DataBindingUtil.getBinding(others.optionList.getChildAt(0))).checkBox);
        com.symelix.android.landings.LandingJobsTest.tap(activity, "Merge");
        Await.until(() -> "Your accounts are merged".equals(toast()));
        assertEquals(1, Accounts.profilesOf(api, "nila.merge@example.com"));
        accountPageShows(activity, "Nila");
        assertTrue(Accounts.loggedIn(api, "9876500061"));
    }

    /** C7: a guest's cart goes to checkout; the login by OTP hands the cart to the customer, and checkout goes on with it. */
    @Test
    public void guestCartIsTheCustomersAfterLogin() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500071", "Tara", "Menon", "tara.cart@example.com");
        FragmentActivity cart = guestCheckout();
        String cartId = UserPreferences.Companion.getInstance().getCartId();
        otpLogin(cart, api, "9876500071");
        Await.until(() -> "9876500071".equals(Accounts.cartOwner(api, cartId)));
        child(cart, com.symelix.android.mvvm.cart.address.view.AddressPageFragment.class);
        Await.until(() -> Screen.shows("Where should we deliver?"));
        assertTrue(Screen.text("Change Mobile") == null); // the login's OTP page is not left over the address page
        cart.onBackPressed(); // the back key, once: the cart the checkout started from
        Screen.idle();
        assertTrue(cart.getSupportFragmentManager().findFragmentById(com.symelix.android.R.id.container) instanceof com.symelix.android.Fragments.CartFragment
                && Screen.shows("Proceed to Checkout") && !Screen.shows("Where should we deliver?"));
    }

    /** C5, C7: a guest's cart goes to checkout; Google sign-in there (the login call that carries the cart) hands the cart to the customer, and checkout goes on. */
    @Test
    public void loginWithGoogleAtCheckout() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500053", "Kavya", "Shet", "kavya.google@example.com");
        FragmentActivity cart = guestCheckout();
        String cartId = UserPreferences.Companion.getInstance().getCartId();
        googleChooses(cart, "kavya.google@example.com", googleIdToken("kavya.google@example.com"));
        Await.until(() -> "9876500053".equals(Accounts.cartOwner(api, cartId)));
        child(cart, com.symelix.android.mvvm.cart.address.view.AddressPageFragment.class);
        Await.until(() -> Screen.shows("Where should we deliver?"));
    }

    /** A guest's buy-now link puts the product in a new cart and opens the cart page; its proceed button opens the login. */
    static FragmentActivity guestCheckout() {
        UserPreferences.Companion.getInstance().setAuthToken(null);
        AppUtils.setAuthState(RuntimeEnvironment.getApplication(), null);
        UserPreferences.Companion.getInstance().setCartId("0");
        android.app.Activity link = org.robolectric.Robolectric.buildActivity(com.symelix.android.activity.LinkDispatcherActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("symelix://app/buynowfromvtoapp?skuFromVTOApp=RG1001"))).setup().get();
        FragmentActivity cart = (FragmentActivity) Screen.start(Screen.nextStarted(link));
        Await.until(() -> Screen.shows("Twisted Gold Band"));
        Screen.click(cart.findViewById(com.symelix.android.R.id.cart_proceed_btn));
        return cart;
    }

    /** C7: a guest's try-at-home session takes the pincode of the customer who logs in by OTP. */
    @Test
    public void tahSessionTakesTheCustomersPincodeAfterLogin() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500073", "Ira", "Bose", "ira.tah@example.com");
        Accounts.setProfile(api, "9876500073", "pincode", "560034");
        String session = Screen.standIn("api/v4/tah/session").replace("\"", "");
        AppPreferences.getExistingInstance().setTahCartId(session); // an earlier visit's try-at-home session
        MainActivity activity = loginFromAccount();
        otpLogin(activity, api, "9876500073");
        Await.until(() -> "560034".equals(Accounts.tahPincode(api, session)));
        child(activity, MyAccountFragment.class);
        Await.until(() -> "Ira".contentEquals(((TextView) activity.findViewById(com.symelix.android.R.id.myAccount_first_name)).getText()));
    }

    /** C7: a guest's wishlist is the customer's after the login by OTP, in the stand-in and in the app's wishlist count. */
    @Test
    public void guestWishlistIsTheCustomersAfterLogin() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500075", "Lata", "Pai", "lata.wish@example.com");
        Screen.standInPost("api/v1/wishlist/products", "guest_wishlist_id=wl-login-1&sku=ER2001"); // an earlier visit's wishlist
        AppPreferences.getExistingInstance().setStringForKey("wishlistId", "wl-login-1");
        MainActivity activity = loginFromAccount();
        otpLogin(activity, api, "9876500075");
        child(activity, MyAccountFragment.class);
        String customer = AppPreferences.getExistingInstance().getUserId();
        Await.until(() -> Screen.standIn("api/v1/wishlist?customerid=" + customer).contains("ER2001"));
        assertEquals(1, AppPreferences.getExistingInstance().getWishlistCount());
    }

    /** The login page's mobile number and the OTP the stand-in sent to it. */
    static void otpLogin(FragmentActivity activity, ApiStandIn api, String mobile) {
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        page.inputField.setText(mobile);
        tap("Continue");
        OtpLoginFragmentBinding pin = (OtpLoginFragmentBinding) child(activity, OtpFragment.class).getDataBinding();
        Await.until(() -> api.otpFor(mobile) != null);
        pin.pinEntry.setText(api.otpFor(mobile));
        Screen.click(pin.submitButton);
    }

    /** C5: the login page's Google button opens Google's account chooser, a sign-in service; cancelled there, the login page stays and nobody is logged in. */
    @Test
    public void googleSignInCancelledKeepsTheLoginPage() throws Exception {
        MainActivity activity = start(new Intent().putExtra("landingPageType", "iLoginSignUpTabsFragment"));
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        Await.until(() -> page.backIcon.isShown() && page.backIcon.getWidth() > 0 && page.closeIcon.getWidth() > 0); // the Google and Facebook buttons show
        Screen.click(page.backIcon);
        Await.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult google = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(google.intent, android.app.Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(welcome(activity).isResumed());
        assertTrue(AppPreferences.getExistingInstance().isUserIdMissing());
    }

    /** C5: the account chosen in Google's chooser comes back to the login page; the server finds the customer by its e-mail, and the account page shows them. */
    @Test
    public void loginWithGoogleFromLoginPage() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500051", "Ravi", "Nair", "ravi.google@example.com");
        MainActivity activity = loginFromAccount();
        googleChooses(activity, "ravi.google@example.com", googleIdToken("ravi.google@example.com"));
        Await.until(() -> Accounts.loggedIn(api, "9876500051"));
        child(activity, MyAccountFragment.class);
        Await.until(() -> "Ravi".contentEquals(((TextView) activity.findViewById(com.symelix.android.R.id.myAccount_first_name)).getText()));
        assertFalse(AppPreferences.getExistingInstance().isUserIdMissing());
    }

    /** C5: a Google account the shop does not know yet becomes a new customer, logged in, whom the login then asks for a mobile number. */
    @Test
    public void signUpWithGoogleAsksForTheMobileNumber() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = loginFromAccount();
        googleChooses(activity, "new.google@example.com", googleIdToken("new.google@example.com"));
        newCustomerAskedForTheMobile(activity, api, "new.google@example.com");
    }

    /** C5 error path: an id token the server does not accept for the account keeps the login page, and nobody is logged in. */
    @Test
    public void googleTokenRefusedByTheServerKeepsTheLoginPage() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500052", "Uma", "Das", "uma.google@example.com");
        MainActivity activity = loginFromAccount();
        googleChooses(activity, "uma.google@example.com", googleIdToken("someone.else@example.com"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(welcome(activity).isResumed());
        assertFalse(Accounts.loggedIn(api, "9876500052"));
        assertTrue(AppPreferences.getExistingInstance().isUserIdMissing());
    }

    /**
     * The login page's Google button opens Google's account chooser (a sign-in service); it stands in for the user's
     * pick by handing back the result the sign-in library reads: the signed-in account with its e-mail and id token.
     */
    static void googleChooses(FragmentActivity activity, String email, String idToken) {
        Screen.click(((FragmentLoginLytBinding) welcome(activity).getDataBinding()).backIcon);
        Await.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        com.google.android.gms.auth.api.signin.GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa(
                "g-" + email, idToken, email, null, null, null, null, Long.MAX_VALUE / 1000, "g-" + email, new java.util.HashSet<>());
        shadowOf(activity).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    /** An id token as Google signs it: header, claims naming the e-mail, signature, each base64url. */
    static String googleIdToken(String email) {
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"RS256\"}".getBytes()) + "." + b64.encodeToString(("{\"email\":\"" + email + "\"}").getBytes()) + ".c2ln";
    }

    /**
     * C5: with one-tap login on in the app's settings, the login page's number field offers the phone numbers of the
     * device (Google's phone-number hint); the one picked fills the field, Continue has the mobile operator confirm it
     * is this SIM's, and the server logs its customer in: the account page shows them.
     */
    @Test
    @Config(application = OneTapOnAtStart.class)
    public void oneTapLoginWithThePhoneHint() throws Exception {
        ApiStandIn api = oneTapStart("9876500081", "Kiran", "9876500081");
        MainActivity activity = loginFromAccount();
        phoneHintPicks(activity, "+919876500081");
        Await.until(() -> Accounts.loggedIn(api, "9876500081"));
        accountPageShows(activity, "Kiran");
        assertFalse(AppPreferences.getExistingInstance().isUserIdMissing());
        assertEquals(null, api.otpFor("9876500081"));
    }

    /** C5 error path: a number the operator does not confirm for this SIM is refused by the server; the login goes on by OTP. */
    @Test
    @Config(application = OneTapOnAtStart.class)
    public void oneTapNotConfirmedByTheOperatorAsksForTheOtp() throws Exception {
        ApiStandIn api = oneTapStart("9876500082", "Gita", "9876500089");
        MainActivity activity = loginFromAccount();
        phoneHintPicks(activity, "+919876500082");
        child(activity, OtpFragment.class);
        Await.until(() -> api.otpFor("9876500082") != null);
        assertFalse(Accounts.loggedIn(api, "9876500082"));
        assertTrue(AppPreferences.getExistingInstance().isUserIdMissing());
    }

    /** C5: the phone-number hint closed without a pick leaves the number field empty for typing; the next focus offers it again. */
    @Test
    public void phoneHintClosedLeavesTheFieldToType() throws Exception {
        MainActivity activity = start(new Intent().putExtra("landingPageType", "iLoginSignUpTabsFragment"));
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        page.inputField.requestFocus();
        closedWithoutPick(activity);
        assertEquals("", page.inputField.getText().toString());
        assertTrue(welcome(activity).isResumed());
        page.inputField.clearFocus();
        page.inputField.requestFocus();
        Await.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
    }

    /** A customer with this mobile number, and the number of the device's SIM as the mobile operator knows it. */
    private static ApiStandIn oneTapStart(String mobile, String firstName, String simNumber) throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, mobile, firstName, "Menon", null);
        id.bureau.auth.BureauAuth.simNumber = simNumber;
        return api;
    }

    /** The app, started after the operator turned one-tap login on in the app's settings (the stand-in's mobile-app-config), off again after the test. */
    public static class OneTapOnAtStart extends com.symelix.android.HostApplication {
        @Override
        public void onCreate() {
            Accounts.oneTapLogin(true);
            super.onCreate();
        }

        @Override
        public void afterTest(java.lang.reflect.Method method) {
            Accounts.oneTapLogin(false);
            id.bureau.auth.BureauAuth.simNumber = null;
            super.afterTest(method);
        }
    }

    /**
     * The number field's focus opens Google's phone-number hint (a sign-in service); it stands in for the user's pick by
     * handing back the result the app reads, the chosen number's credential. Then Continue.
     */
    private static void phoneHintPicks(MainActivity activity, String number) {
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        page.inputField.requestFocus();
        Await.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult hint = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(hint.intent, android.app.Activity.RESULT_OK, new Intent().putExtra(
                com.google.android.gms.auth.api.credentials.Credential.EXTRA_KEY, new com.google.android.gms.auth.api.credentials.Credential.Builder(number).build()));
        Await.until(() -> number.endsWith(page.inputField.getText().toString()) && page.inputField.getText().length() == 10);
        Screen.click(page.headerContainer);
    }

    /** C5: the login page's Facebook button opens Facebook's sign-in; the account signed in there comes back, the server finds the customer by its e-mail, and the account page shows them. */
    @Test
    public void loginWithFacebookFromLoginPage() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = facebookCustomerSignsIn("9876500061", "Kiran", "kiran.fb@example.com", "fb-token-9876500061");
        Await.until(() -> Accounts.loggedIn(api, "9876500061"));
        accountPageShows(activity, "Kiran");
        assertFalse(AppPreferences.getExistingInstance().isUserIdMissing());
    }

    /** C5: the sign-up page's Facebook button: a Facebook account the shop does not know becomes a new customer, logged in, whom the login then asks for a mobile number. */
    @Test
    public void signUpWithFacebookAsksForTheMobileNumber() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.facebookAccount("fb-1065", "fb-token-1065", "Dev", "Shah", "dev.fb@example.com");
        MainActivity activity = loginFromAccount();
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        page.inputField.setText("9876500065");
        Screen.click(page.headerContainer);
        LoginFormBinding4 form = (LoginFormBinding4) child(activity, SignupFragment.class).getDataBinding();
        facebookSignsIn(activity, form.clearEmailImage, "fb-1065", "fb-token-1065");
        newCustomerAskedForTheMobile(activity, api, "dev.fb@example.com");
    }

    /** C5 error path: a token the server does not accept for the Facebook account keeps the login page with the server's message, and nobody is logged in. */
    @Test
    public void facebookTokenRefusedByTheServerKeepsTheLoginPage() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = facebookCustomerSignsIn("9876500062", "Neha", "neha.fb@example.com", "fb-token-other");
        Await.until(() -> "Facebook sign-in could not be verified".equals(toast()));
        assertTrue(welcome(activity).isResumed());
        assertFalse(Accounts.loggedIn(api, "9876500062"));
        assertTrue(AppPreferences.getExistingInstance().isUserIdMissing());
    }

    /** C5: a Facebook account that shows no e-mail: the login asks for one and sends it an OTP; verified, the customer is logged in with it and the account page shows them. */
    @Test
    public void facebookLoginWithoutEmailAsksForTheEmail() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = loginFromAccount();
        com.symelix.android.databinding.LoginFeatureBinding2 otp = facebookEmailOtpSheet(activity, "9876500063", "Arjun", "arjun.fb@example.com");
        otp.pinEntry.setText(api.otpFor("arjun.fb@example.com"));
        Screen.click(otp.fourthText);
        accountPageShows(activity, "Arjun");
        assertEquals(1, Accounts.profilesOf(api, "arjun.fb@example.com"));
    }

    /** C5 error path: a wrong OTP for the e-mail a Facebook login asked for shows the stand-in's message, and the e-mail is not the customer's. */
    @Test
    public void facebookEmailWrongOtpShowsTheError() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = loginFromAccount();
        com.symelix.android.databinding.LoginFeatureBinding2 otp = facebookEmailOtpSheet(activity, "9876500064", "Meera", "meera.fb@example.com");
        otp.pinEntry.setText("000000".equals(api.otpFor("meera.fb@example.com")) ? "111111" : "000000");
        Screen.click(otp.fourthText);
        Await.until(() -> "Invalid OTP".equals(toast()));
        assertTrue(child(activity, VerifyFbEmailOtpBottomFragment.class).isResumed());
        assertEquals(0, Accounts.profilesOf(api, "meera.fb@example.com"));
    }

    /** C5 error path: the e-mail page of a Facebook login refuses an e-mail that is not one, and sends no OTP. */
    @Test
    public void facebookInvalidEmailShowsTheError() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = loginFromAccount();
        com.symelix.android.databinding.LoginFormBinding2 form = facebookEmailPage(activity, "9876500066", "Tara");
        form.inputField.setSymelixTextInputEditTextText("tara.fb@");
        Screen.click(form.rootLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Please Enter a Valid Email", String.valueOf(((TextInputLayout) form.inputField.findViewById(com.symelix.android.R.id.symelix_til)).getError()));
        assertEquals(null, api.otpFor("tara.fb@"));
    }

    /** C5: Facebook's sign-in page closed without signing in (as on a device with no Facebook) keeps the login page, and nobody is logged in. */
    @Test
    public void facebookSignInCancelledKeepsTheLoginPage() throws Exception {
        MainActivity activity = start(new Intent().putExtra("landingPageType", "iLoginSignUpTabsFragment"));
        Screen.click(((FragmentLoginLytBinding) welcome(activity).getDataBinding()).closeIcon);
        closedWithoutPick(activity);
        assertTrue(welcome(activity).isResumed());
        assertTrue(AppPreferences.getExistingInstance().isUserIdMissing());
    }

    /**
     * A customer of this mobile number and e-mail whose Facebook account (fb-mobile, its token fb-token-mobile) shows
     * that e-mail; the login page, opened from the account page, signs in to Facebook and hands back this token.
     */
    static MainActivity facebookCustomerSignsIn(String mobile, String firstName, String email, String accessToken) throws Exception {
        Accounts.addCustomer(ApiStandIn.shared(), mobile, firstName, "Rao", email);
        Accounts.facebookAccount("fb-" + mobile, "fb-token-" + mobile, firstName, "Rao", email);
        MainActivity activity = loginFromAccount();
        facebookSignsIn(activity, "fb-" + mobile, accessToken);
        return activity;
    }

    /** A customer of this mobile number who signed in with Facebook before, whose Facebook account shows no e-mail, signs in with it again: the login's e-mail page. */
    static com.symelix.android.databinding.LoginFormBinding2 facebookEmailPage(MainActivity activity, String mobile, String name) throws Exception {
        Accounts.addCustomer(ApiStandIn.shared(), mobile, name, "Fb", null);
        Accounts.linkFacebook(ApiStandIn.shared(), mobile, "fb-" + mobile);
        Accounts.facebookAccount("fb-" + mobile, "fb-token-" + mobile, name, "Fb", null);
        facebookSignsIn(activity, "fb-" + mobile, "fb-token-" + mobile);
        return (com.symelix.android.databinding.LoginFormBinding2) child(activity, FbGetEmailFragment.class).getDataBinding();
    }

    /** The Facebook login's e-mail page (facebookEmailPage) takes this e-mail; its OTP sheet opens once the OTP is sent. */
    static com.symelix.android.databinding.LoginFeatureBinding2 facebookEmailOtpSheet(MainActivity activity, String mobile, String name, String email) throws Exception {
        com.symelix.android.databinding.LoginFormBinding2 form = facebookEmailPage(activity, mobile, name);
        form.inputField.setSymelixTextInputEditTextText(email);
        int toasts = ShadowToast.shownToastCount();
        Screen.click(form.rootLayout);
        VerifyFbEmailOtpBottomFragment sheet = child(activity, VerifyFbEmailOtpBottomFragment.class);
        Await.until(() -> ShadowToast.shownToastCount() >= toasts + 2);
        return DataBindingUtil.getBinding(sheet.requireView());
    }

    /**
     * The login page's Facebook button starts Facebook's sign-in page (a sign-in service); it stands in for the user
     * signing in there by handing back the result that page ends with: the request it was given, with the access token
     * Facebook issued to the account.
     */
    static void facebookSignsIn(FragmentActivity activity, String facebookId, String accessToken) {
        facebookSignsIn(activity, ((FragmentLoginLytBinding) welcome(activity).getDataBinding()).closeIcon, facebookId, accessToken);
    }

    static void facebookSignsIn(FragmentActivity activity, View facebookButton, String facebookId, String accessToken) {
        Screen.click(facebookButton);
        Await.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(com.facebook.FacebookActivity.class.getName(), signIn.getComponent().getClassName());
        android.os.Bundle extras = signIn.getBundleExtra(com.facebook.login.LoginFragment.REQUEST_KEY);
        extras.setClassLoader(com.facebook.login.LoginClient.Request.class.getClassLoader());
        com.facebook.login.LoginClient.Request request = extras.getParcelable(com.facebook.login.LoginFragment.EXTRA_REQUEST);
        com.facebook.AccessToken token = new com.facebook.AccessToken(accessToken, request.getApplicationId(), facebookId, request.getPermissions(),
                null, null, com.facebook.AccessTokenSource.WEB_VIEW, null, null, null);
        shadowOf(activity).receiveResult(signIn, android.app.Activity.RESULT_OK, new Intent()
                .putExtra(com.facebook.login.LoginFragment.RESULT_KEY, com.facebook.login.LoginClient.Result.createTokenResult(request, token)));
    }

    /** C2 error path: a wrong OTP shows the stand-in's message and logs nobody in. */
    @Test
    public void wrongOtpShowsTheError() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500002", "Meera", "Iyer", null);
        MainActivity activity = loginFromAccount();
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        page.inputField.setText("9876500002");
        Screen.click(page.headerContainer);
        OtpLoginFragmentBinding pin = (OtpLoginFragmentBinding) child(activity, OtpFragment.class).getDataBinding();
        Await.until(() -> api.otpFor("9876500002") != null);
        String wrong = api.otpFor("9876500002").equals("000000") ? "111111" : "000000";
        pin.pinEntry.setText(wrong);
        // The OTP boxes stand above the Login button, wide enough for the six digits sent.
        Await.until(() -> !pin.pinEntry.isLayoutRequested());
        assertTrue(pin.pinEntry.getBottom() <= pin.submitButton.getTop() && pin.pinEntry.getWidth() >= 6 * 32 * activity.getResources().getDisplayMetrics().density);
        Screen.click(pin.submitButton);
        Await.until(() -> "Invalid OTP".equals(toast()));
        assertTrue(AppPreferences.getExistingInstance().isUserIdMissing());
    }

    /** C1 error path: a mobile number of the wrong length shows the login page's error under the input. */
    @Test
    public void invalidMobileNumberShowsTheError() throws Exception {
        MainActivity activity = start(new Intent().putExtra("landingPageType", "iLoginSignUpTabsFragment"));
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        page.inputField.setText("98765");
        assertTrue(page.clearView.isShown()); // a number shows the entry's clear button
        Await.until(() -> !page.clearView.isLayoutRequested());
        int[] entry = new int[2], clear = new int[2];
        page.inputField.getLocationInWindow(entry);
        page.clearView.getLocationInWindow(clear);
        int middle = clear[1] + page.clearView.getHeight() / 2;
        assertTrue(clear[0] >= entry[0] + page.inputField.getWidth() && middle > entry[1] && middle < entry[1] + page.inputField.getHeight()); // at the entry's end, on its row
        Screen.click(page.headerContainer);
        Await.until(() -> page.errorText.getVisibility() == View.VISIBLE && "Please enter a valid mobile number".contentEquals(page.errorText.getText()));
        int[] at = new int[2];
        page.errorText.getLocationInWindow(at);
        assertTrue(at[0] > 0); // the page's words stand off the screen's left edge
        assertTrue(find(activity.getSupportFragmentManager(), OtpFragment.class) == null);
        // back on the login page a link opened leaves it for the home in one press, no empty page between
        activity.onBackPressed();
        Screen.idle();
        assertTrue(activity.isFinishing());
        Screen.showing(Screen.open(Screen.nextStarted(activity)), com.symelix.android.mvvm.home.view.HomeFragment.class);
    }

    /** C3, C7: an e-mail customer logs in with the password from the orders link; having no mobile number yet, the login asks for one, whose OTP ends the login on My Orders, which back leaves for the home. */
    @Test
    public void loginByEmailAndPassword() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        OtpEntryBinding pin = mobileSheetOtp(api, "neha.login@example.com", "9876500072");
        Await.until(() -> !pin.idNumber.isLayoutRequested()); // the number sent to, under "Enter the OTP sent to"
        assertTrue("9876500072".contentEquals(pin.idNumber.getText()) && pin.idNumber.getTop() >= pin.verifyLabel.getBottom());
        pin.pinInput.setText(api.otpFor("9876500072"));
        android.content.Context sheet = pin.getRoot().getContext();
        while (!(sheet instanceof FragmentActivity)) sheet = ((android.content.ContextWrapper) sheet).getBaseContext();
        Screen.click(pin.verify);
        child((FragmentActivity) sheet, VerifyOtpBottomSheetFragment.class).requireDialog().onBackPressed(); // back on the sheet's own window right after Verify
        View orders = child((FragmentActivity) sheet, com.symelix.android.mvvm.myAccount.view.fragments.MyOrdersContainerFragment.class).requireView(); // the link's page
        Await.until(() -> orders.getWidth() > 0);
        android.graphics.Bitmap drawn = Screen.drawn(orders);
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        assertTrue(java.util.Arrays.stream(pixels).allMatch(p -> android.graphics.Color.alpha(p) == 255)); // opaque: the password page under it does not show through
        assertTrue(Accounts.loggedIn(api, "9876500072"));
        assertEquals("9876500072", UserPreferences.Companion.getInstance(sheet).getPhone());
        assertTrue(Screen.text("Please wait we are almost there") == null);
        ((FragmentActivity) sheet).onBackPressed(); // back leaves My Orders in one press, for the home
        Screen.idle();
        assertTrue(((FragmentActivity) sheet).isFinishing());
        Screen.showing(Screen.open(Screen.nextStarted((FragmentActivity) sheet)), com.symelix.android.mvvm.home.view.HomeFragment.class);
        PasswordLoginBindingImpl again = passwordPage("neha.login@example.com"); // her next login: the e-mail and password
        FragmentActivity next = (FragmentActivity) again.getRoot().getContext();
        again.emailInput.setSymelixTextInputEditTextText("Secret#123");
        com.symelix.android.landings.LandingJobsTest.tap(next, "Continue");
        child(next, MyAccountFragment.class); // no sheet asks for her number again
    }

    /** C3 error path: a wrong OTP for the number the e-mail login asks for shows the error, the sheet's Verify stays, and the number stays the customer's to add. */
    @Test
    public void emailLoginMobileWithWrongOtpShowsTheError() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        OtpEntryBinding pin = mobileSheetOtp(api, "neha.sheet@example.com", "9876500074");
        pin.pinInput.setText(api.otpFor("9876500074").equals("000000") ? "111111" : "000000");
        Screen.click(pin.verify);
        Await.until(() -> "Invalid OTP".equals(toast()));
        assertTrue(Screen.text("Verify").isShown()); // the sheet's button keeps its word for the next try
        assertFalse(Accounts.loggedIn(api, "9876500074"));
    }

    /** The OTP sheet of the mobile number that the password login of a new e-mail customer asks for, once the OTP is sent. */
    static OtpEntryBinding mobileSheetOtp(ApiStandIn api, String email, String mobile) {
        api.addEmailUser(email, "Secret#123");
        PasswordLoginBindingImpl password = passwordPage(start(Screen.dispatched("symelix://app/orders")), email);
        FragmentActivity activity = (FragmentActivity) password.getRoot().getContext();
        password.emailInput.setSymelixTextInputEditTextText("Secret#123");
        tap("Continue");
        Await.until(() -> !AppPreferences.getExistingInstance().isUserIdMissing());
        AbstractLoginFeatureBinding send = DataBindingUtil.getBinding(child(activity, LoginBottomSheetFragment.class).requireView());
        assertTrue(Screen.text("Please wait we are almost there") == null); // the password's loader ends as the number's sheet opens
        send.inputField.setText(mobile);
        Screen.click(Screen.text("Send OTP")); // the sheet's button, by its word
        Await.until(() -> api.otpFor(mobile) != null);
        return DataBindingUtil.getBinding(child(activity, VerifyOtpBottomSheetFragment.class).requireView());
    }

    /** C2 by e-mail: the password page's "Login with e-mail OTP" sends the OTP to the e-mail; a wrong OTP shows the error, the right one logs the customer in. */
    @Test
    public void loginByEmailOtp() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        api.addEmailUser("neha.otp@example.com", "Secret#123");
        Accounts.setProfile(api, "neha.otp@example.com", "phone", "9876500093");
        PasswordLoginBindingImpl password = passwordPage("neha.otp@example.com");
        password.executePendingBindings();
        assertEquals("+91 9876500093", password.linkText.getText().toString()); // the password page names her number
        FragmentActivity activity = (FragmentActivity) password.getRoot().getContext();
        tap("Login with e-mail OTP");
        OtpLoginFragmentBinding pin = (OtpLoginFragmentBinding) child(activity, OtpFragment.class).getDataBinding();
        Await.until(() -> api.otpFor("neha.otp@example.com") != null);
        assertFalse(Screen.shows("+null")); // a customer without a mobile has no dial code to show
        pin.pinEntry.setText(api.otpFor("neha.otp@example.com").equals("000000") ? "111111" : "000000");
        Screen.click(pin.submitButton);
        Await.until(() -> "Invalid OTP".equals(toast()));
        assertTrue(AppPreferences.getExistingInstance().isUserIdMissing());
        pin.pinEntry.setText(api.otpFor("neha.otp@example.com"));
        Screen.click(pin.submitButton);
        Await.until(() -> !AppPreferences.getExistingInstance().isUserIdMissing());
        assertTrue(Accounts.loggedIn(api, "neha.otp@example.com"));
    }

    /** C3 error path: a wrong password shows the stand-in's message and logs nobody in; back then uncovers the login's first page whole. */
    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        ApiStandIn.shared().addEmailUser("neha.wrong@example.com", "Secret#123");
        PasswordLoginBindingImpl password = passwordPage("neha.wrong@example.com");
        assertTrue(Screen.text("Please wait we are almost there") == null); // no loader covers the page before Login is tapped
        password.executePendingBindings();
        assertEquals("", password.linkText.getText().toString()); // a customer without a number: no number line (not the e-mail)
        int[] at = new int[2];
        assertTrue(Screen.text("Forgot password?") == null); // no word for a tap the page does not have
        Screen.text("Login with e-mail OTP").getLocationInWindow(at); // the tap reads the login it opens
        assertTrue(at[0] > 0); // off the screen's left edge
        password.emailInput.setSymelixTextInputEditTextText("Secret#999");
        Screen.click(password.formLayout);
        Await.until(() -> "Invalid e-mail or password".equals(toast()));
        assertTrue(AppPreferences.getExistingInstance().isUserIdMissing());
        FragmentActivity activity = (FragmentActivity) password.getRoot().getContext();
        activity.onBackPressed(); // the login's first page, uncovered: its flag, dial code and both social buttons, as first opened
        FragmentLoginLytBinding first = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        Await.until(() -> first.backIcon.isShown() && first.closeIcon.isShown() && first.closeIcon.getWidth() > 0);
        assertEquals("\uD83C\uDDEE\uD83C\uDDF3 +91", first.emailLabel.getText() + " " + first.phoneLabel.getText());
        assertFalse(first.clearView.isShown()); // the e-mail hides the clear button
    }


    /** C4, C8: a new mobile number opens the sign-up form; the form, filled by its labels, then the OTP sent to the number, register the customer, who is logged in and taken to the account page, with the WhatsApp opt-in of the sign-up. */
    @Test
    public void signUpWithNewMobile() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = loginFromAccount();
        LoginFormBinding4 form = signUpForm(activity, "9876500041", "kavya.new@example.com");
        Screen.click(form.submitButton);
        LoginBottomSheetFragment number = child(activity, LoginBottomSheetFragment.class);
        AbstractLoginFeatureBinding send = DataBindingUtil.getBinding(number.requireView());
        assertEquals("9876500041", send.inputField.getText().toString());
        int[] at = new int[2];
        Screen.text("Send OTP").getLocationInWindow(at);
        assertTrue(at[1] + Screen.text("Send OTP").getHeight() <= activity.getResources().getDisplayMetrics().heightPixels); // the sheet's button on screen
        Screen.click(Screen.text("Send OTP")); // the sheet's button, by its word
        Await.until(() -> api.otpFor("9876500041") != null);
        OtpEntryBinding pin = DataBindingUtil.getBinding(child(activity, VerifyOtpBottomSheetFragment.class).requireView());
        pin.pinInput.setText(api.otpFor("9876500041"));
        tap("Verify");
        Await.until(() -> Accounts.loggedIn(api, "9876500041") && !AppPreferences.getExistingInstance().isUserIdMissing());
        assertEquals("Kavya", Accounts.profile(api, "9876500041", "first_name"));
        accountPageShows(activity, "Kavya");
        Await.until(() -> Accounts.optinFor(api, "9876500041") != null);
        assertTrue(Accounts.optinFor(api, "9876500041").contains("flow:\"signup\""));
    }

    /** C4 error path: an e-mail that another customer registered shows the form's error and sends no OTP. */
    @Test
    public void signUpWithRegisteredEmailShowsTheError() throws Exception {
        Accounts.addCustomer(ApiStandIn.shared(), "9876500042", "Anil", "Das", "anil.taken@example.com");
        MainActivity activity = start(new Intent().putExtra("landingPageType", "iLoginSignUpTabsFragment"));
        LoginFormBinding4 form = signUpForm(activity, "9876500043", "anil.taken@example.com");
        Screen.click(form.submitButton);
        Await.until(() -> Screen.text("This e-mail is already registered") != null);
        assertTrue(find(activity.getSupportFragmentManager(), LoginBottomSheetFragment.class) == null);
    }

    /** The sign-up form a new mobile number opens from the login page, filled in with this e-mail. */
    static LoginFormBinding4 signUpForm(MainActivity activity, String mobile, String email) {
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        page.inputField.setText(mobile);
        Screen.click(page.headerContainer);
        LoginFormBinding4 form = (LoginFormBinding4) child(activity, SignupFragment.class).getDataBinding();
        assertEquals(mobile, form.passwordEditText.getText().toString());
        Screen.typeInto("E-mail", email);
        Screen.typeInto("First name", "Kavya");
        Screen.typeInto("Last name", "Nair");
        Screen.typeInto("Password", "Secret#123");
        // The confirm field's label is the text over it (the first commit's binding hints the field itself "or continue with").
        TextView label = Screen.text("Confirm password");
        android.view.ViewGroup column = (android.view.ViewGroup) label.getParent();
        ((SymelixTextInputEditText) column.getChildAt(column.indexOfChild(label) + 1)).setSymelixTextInputEditTextText("Secret#123");
        return form;
    }

    /** Taps the shown button whose word is this, as a user does. */
    static void tap(String word) {
        Screen.click(Screen.find(TextView.class, v -> word.contentEquals(v.getText())));
    }

    /** Types into the shown field labelled so, as a user following the labels does. */
    /**
     * S1, S3: the home's Profile banner opens the profile form with the customer's details, the required birthday marked;
     * without a birthday its error shows whole above the Save bar and nothing is saved; a changed name, a pincode and a
     * birthday picked are saved, and the form opened again by the update-profile route shows the birthday.
     */
    @Test
    public void updateProfileFromUpdateUserDataRoute() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500051", "Ravi", "Kumar", "ravi.profile@example.com");
        LoggedIn.customer("9876500051");
        MainActivity activity = Screen.launch();
        Await.until(() -> activity.findViewById(com.symelix.android.R.id.lyt_coupons).isShown());
        Screen.homeAction(activity, com.symelix.android.mvvm.common.models.LandingPageType.Profile.INSTANCE);
        View form = profileForm(activity, "9876500051");
        // The birthday is required (the form refuses none), so its label carries the mark the other required labels do.
        assertTrue(Screen.node(form, "Birthday*") != null);
        Screen.typeNode("First name*", "Ravindra");
        Screen.typeNode("Pincode*", "560001");
        Screen.tapNode(activity, "Save changes");
        Await.until(() -> Screen.node(form, "Please enter your birthday") != null);
        // The error line shows whole (nothing of it clipped), above the Save bar.
        androidx.compose.ui.semantics.SemanticsNode error = Screen.node(form, "Please enter your birthday");
        assertEquals(error.getLayoutInfo().getHeight(), error.getBoundsInWindow().getHeight(), 0.5f);
        assertTrue(error.getBoundsInWindow().getBottom() <= Screen.node(form, "Save changes").getParent().getBoundsInWindow().getTop());
        assertEquals("Ravi", Accounts.profile(api, "9876500051", "first_name"));
        Screen.tapNode(activity, "Birthday*");
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 2, 5);
        Screen.click(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Screen.idle();
        Screen.tapNode(activity, "Save changes");
        Await.until(() -> "05/03/1990".equals(Accounts.profile(api, "9876500051", "birthday")));
        assertEquals("Ravindra", Accounts.profile(api, "9876500051", "first_name"));
        assertEquals("560001", Accounts.profile(api, "9876500051", "pincode"));
        Await.until(() -> "Your profile has been updated".equals(toast()));
        assertTrue(Screen.node(form, "Please enter your birthday") == null); // the picked birthday clears its error
        assertTrue(Screen.shows((android.app.Activity) profileForm("9876500051").getContext(), "05/03/1990"));
    }

    /** S1 error path: a last name left empty marks the field and saves nothing. */
    @Test
    public void profileWithoutLastNameIsNotSaved() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500052", "Uma", "Shah", "uma.profile@example.com");
        View form = profileForm("9876500052");
        Screen.typeNode("Last name*", "");
        Screen.typeNode("Pincode*", "560001");
        Screen.tapNode((FragmentActivity) form.getContext(), "Save changes");
        ProfileCompletionViewModel profile = new ViewModelProvider(child((FragmentActivity) form.getContext(), ProfileCompletionFragment.class)).get(ProfileCompletionViewModel.class);
        Await.until(() -> profile.getLastNameField().showErrors());
        assertEquals("Shah", Accounts.profile(api, "9876500052", "last_name"));
    }

    /**
     * S2 (up to the OTP): the edit-profile link opens the older form with the customer's details; a new mobile number
     * asks for the OTP sent to it, and a wrong one shows the stand-in's message and keeps the old number.
     */
    @Test
    public void olderProfileFormWrongOtpShowsTheError() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = olderProfileForm(api, "9876500083", "560001");
        View otp = newMobileOtpPage(activity, "9876500084");
        Await.until(() -> api.otpFor("9876500084") != null);
        ((TextView) otp.findViewById(com.symelix.android.R.id.otp_field)).setText(api.otpFor("9876500084").equals("000000") ? "111111" : "000000");
        Screen.click(otp.findViewById(com.symelix.android.R.id.save_btn));
        Await.until(() -> "Invalid OTP".equals(toast()));
        assertTrue(Accounts.loggedIn(api, "9876500083"));
    }

    /** S2: a profile completed on the older form (pincode, first name, new mobile number), the OTP sent to it, and the success page shows its points; the stand-in holds them. */
    @Test
    public void olderProfileFormNewMobileOtpShowsTheSuccessPage() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = olderProfileForm(api, "9876500085", null);
        View form = child(activity, com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionFragment.class).requireView();
        Screen.typeInto("First name", "Devika"); // the fields by their labels, as a user reads them
        Screen.typeInto("Pincode", "400001");
        View otp = newMobileOtpPage(activity, "9876500086");
        Await.until(() -> api.otpFor("9876500086") != null);
        Screen.find(android.widget.EditText.class, field -> "OTP".contentEquals(field.getHint())).setText(api.otpFor("9876500086"));
        Screen.click(otp.findViewById(com.symelix.android.R.id.save_btn));
        View success = child(activity, com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionSuccessFragment.class).requireView();
        assertEquals("Your profile is complete", ((TextView) success.findViewById(com.symelix.android.R.id.profile_completed)).getText().toString());
        Await.until(() -> success.findViewById(com.symelix.android.R.id.profile_completed).getLeft() > 0); // off the screen's left edge, once laid out
        assertTrue(Accounts.loggedIn(api, "9876500086"));
        assertEquals("Devika", Accounts.profile(api, "9876500086", "first_name"));
        assertEquals("400001", Accounts.profile(api, "9876500086", "pincode"));
        assertFalse("no anniversary given, none in the traits", "null".equals(com.symelix.android.Utils.AppConstants.analyticsHelper.getAnniversaryDay()));
        assertEquals("the pincode given, none stored before", "400001", com.symelix.android.Utils.AppConstants.analyticsHelper.getPincode());
        Screen.click(success.findViewById(com.symelix.android.R.id.continue_shopping));
        assertEquals(MainActivity.class.getName(), Screen.nextStarted(activity).getComponent().getClassName());
    }

    /** S2 for a profile already complete: a new mobile number, once its OTP is verified, earns no points; the form shows it again. */
    @Test
    public void olderProfileFormNewMobileOfACompleteProfileReturnsToTheForm() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = olderProfileForm(api, "9876500091", "560001");
        View otp = newMobileOtpPage(activity, "9876500092");
        Await.until(() -> api.otpFor("9876500092") != null);
        ((TextView) otp.findViewById(com.symelix.android.R.id.otp_field)).setText(api.otpFor("9876500092"));
        Screen.click(otp.findViewById(com.symelix.android.R.id.save_btn));
        Await.until(() -> activity.getSupportFragmentManager().findFragmentById(com.symelix.android.R.id.container) instanceof com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionFragment);
        View again = child(activity, com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionFragment.class).requireView();
        Await.until(() -> "9876500092".contentEquals(((TextView) again.findViewById(com.symelix.android.R.id.mob_no_edit_text)).getText()));
        assertTrue(Accounts.loggedIn(api, "9876500092"));
    }

    /** S2 without a new number: a changed first name on the older form is saved at once, with no OTP. */
    @Test
    public void olderProfileFormSavesANewName() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = olderProfileForm(api, "9876500090", "560001");
        View form = child(activity, com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionFragment.class).requireView();
        ((TextView) form.findViewById(com.symelix.android.R.id.first_name_edit_text)).setText("Devi");
        Screen.click(form.findViewById(com.symelix.android.R.id.submit_btn));
        Await.until(() -> "Your profile has been updated".equals(toast()));
        assertEquals("Devi", Accounts.profile(api, "9876500090", "first_name"));
        assertEquals(null, api.otpFor("9876500090"));
    }

    /** S2's OTP page: Resend sends a new OTP to the new number and says so. */
    @Test
    public void olderProfileFormResendsTheOtp() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = olderProfileForm(api, "9876500093", "560001");
        newMobileOtpPage(activity, "9876500094");
        Await.until(() -> api.otpFor("9876500094") != null);
        Screen.click(Screen.text("Resend"));
        Await.until(() -> Screen.text("OTP sent again to 9876500094") != null);
    }

    /** S2 error path: a mobile number too short for its ISD code marks the field, and no OTP is sent. */
    @Test
    public void olderProfileFormShortMobileShowsTheError() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = olderProfileForm(api, "9876500087", "560001");
        View form = child(activity, com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionFragment.class).requireView();
        ((TextView) form.findViewById(com.symelix.android.R.id.mob_no_edit_text)).setText("98765");
        Screen.click(form.findViewById(com.symelix.android.R.id.submit_btn));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter 10 digit mobile no.", String.valueOf(((TextInputLayout) form.findViewById(com.symelix.android.R.id.mobile_text_layout)).getError()));
        assertEquals(null, api.otpFor("98765"));
    }

    /** S2 error path: the OTP page's verify with no OTP entered asks for it and sends nothing; the number stays. */
    @Test
    public void olderProfileFormEmptyOtpAsksForIt() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = olderProfileForm(api, "9876500088", "560001");
        View otp = newMobileOtpPage(activity, "9876500089");
        Screen.click(otp.findViewById(com.symelix.android.R.id.save_btn));
        assertEquals("Please enter OTP", toast());
        assertTrue(Accounts.loggedIn(api, "9876500088"));
    }

    /** On the older form, a new mobile number and submit: the OTP page that asks for the code sent to it. */
    private static View newMobileOtpPage(MainActivity activity, String mobile) throws Exception {
        View form = child(activity, com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionFragment.class).requireView();
        ((TextView) form.findViewById(com.symelix.android.R.id.mob_no_edit_text)).setText(mobile);
        Screen.click(form.findViewById(com.symelix.android.R.id.submit_btn));
        return child(activity, com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionOtpFragment.class).requireView();
    }

    /** The edit-profile link for a logged-in customer with a birthday and this pincode (none when null): the older form, once it shows the customer's name. */
    static MainActivity olderProfileForm(ApiStandIn api, String mobile, String pincode) throws Exception {
        Accounts.addCustomer(api, mobile, "Dev", "Roy", mobile + "@example.com");
        Accounts.setProfile(api, mobile, "birth_day", "05/03/1990");
        if (pincode != null) Accounts.setProfile(api, mobile, "pincode", pincode);
        LoggedIn.customer(mobile);
        MainActivity activity = start(Screen.dispatched("symelix://app/editprofile"));
        View form = child(activity, com.symelix.android.mvvm.profileCompletionForm.view.ProfileCompletionFragment.class).requireView();
        Await.until(() -> "Dev".contentEquals(((TextView) form.findViewById(com.symelix.android.R.id.first_name_edit_text)).getText())
                && mobile.contentEquals(((TextView) form.findViewById(com.symelix.android.R.id.mob_no_edit_text)).getText()));
        return activity;
    }

    /** S3, R9: the password tab of the update-profile route takes a new password of the app's rule (the config answer's password_regex_info); the stand-in keeps it. */
    @Test
    public void changePasswordFromUpdateUserDataRoute() throws Exception {
        View page = passwordTab("9876500054", "Secret#123", "Stronger#456");
        assertTrue(((TextView) page.findViewById(com.symelix.android.R.id.current_pwd_edit_Text)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod); // the current password masked, as the new ones
        Screen.click(page.findViewById(com.symelix.android.R.id.update_password_btn));
        assertEquals(null, ((TextInputLayout) page.findViewById(com.symelix.android.R.id.new_pwd_layout)).getError());
        Await.until(() -> "Your password has been updated".equals(toast()) && page.findViewById(com.symelix.android.R.id.update_password_btn).isEnabled());
        assertEquals("Stronger#456", Accounts.password(ApiStandIn.shared(), "9876500054"));
    }

    /** R9 offline: the submit shows the network prompt with no progress left over the page; Retry, online again, changes the password and leaves none either. */
    @Test
    public void changePasswordOfflineThenRetry() throws Exception {
        View page = passwordTab("9876500057", "Secret#123", "Stronger#456");
        org.robolectric.shadows.ShadowConnectivityManager network = shadowOf((android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        network.setDefaultNetworkActive(false);
        Screen.click(page.findViewById(com.symelix.android.R.id.update_password_btn));
        Await.until(() -> Screen.shows("Retry"));
        java.util.function.BooleanSupplier progress = () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing());
        assertFalse(progress.getAsBoolean());
        network.setDefaultNetworkActive(true);
        Screen.click(Screen.text("Retry"));
        Await.until(() -> "Your password has been updated".equals(toast()) && page.findViewById(com.symelix.android.R.id.update_password_btn).isEnabled());
        assertEquals("Stronger#456", Accounts.password(ApiStandIn.shared(), "9876500057"));
        assertFalse(progress.getAsBoolean());
    }

    /** S3 error path: a weak new password is refused under its field and nothing is sent. */
    @Test
    public void weakPasswordIsRefused() throws Exception {
        View page = passwordTab("9876500055", "Secret#123", "weakpass");
        Screen.click(page.findViewById(com.symelix.android.R.id.update_password_btn));
        assertEquals("Minimum 8 characters with at least 1 Lowercase, 1 Uppercase, 1 number and 1 Symbol",
                String.valueOf(((TextInputLayout) page.findViewById(com.symelix.android.R.id.new_pwd_layout)).getError()));
    }

    /** R9 error path: a wrong current password shows the stand-in's error, and the password stays. */
    @Test
    public void wrongCurrentPasswordShowsTheError() throws Exception {
        View page = passwordTab("9876500056", "Wrong#1234", "Stronger#456");
        Screen.click(page.findViewById(com.symelix.android.R.id.update_password_btn));
        Await.until(() -> "Your current password is wrong".equals(toast()));
        assertEquals("Secret#123", Accounts.password(ApiStandIn.shared(), "9876500056"));
    }

    /** The password tab of the update-profile route for a logged-in customer whose password is Secret#123, the current and new passwords filled in. */
    static View passwordTab(String mobile, String current, String password) throws Exception {
        LoggedIn.customer(mobile);
        Accounts.setPassword(ApiStandIn.shared(), mobile, "Secret#123");
        MainActivity activity = start(new Intent().putExtra("landingPageType", "UpdateUserDataFragment").putExtra("type", "Password"));
        View page = child(activity, PasswordChangeFragment.class).requireView();
        Screen.typeInto("Current password", current); // the fields by their labels, as a user reads them
        Screen.typeInto("New password", password);
        Screen.typeInto("Confirm new password", password);
        return page;
    }

    /** The profile tab of the update-profile route for a logged-in customer, once it shows the customer's first name. */
    static View profileForm(String mobile) throws Exception {
        LoggedIn.customer(mobile);
        return profileForm(start(new Intent().putExtra("landingPageType", "UpdateUserDataFragment").putExtra("type", "Profile")), mobile);
    }

    /** The profile form this activity shows, once it shows the details of the customer with this mobile number. */
    static View profileForm(MainActivity activity, String mobile) {
        ProfileCompletionFragment page = child(activity, ProfileCompletionFragment.class);
        ProfileCompletionViewModel profile = new ViewModelProvider(page).get(ProfileCompletionViewModel.class);
        Await.until(() -> !profile.getFirstNameField().getText().isEmpty() && profile.getMobileField().getText().equals(mobile));
        // The details arrive on a worker thread; the form's fields show them from the next frames on (typing before would type into the empty fields).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return page.requireView();
    }

    /** C9: a logged-in customer logs out from the account menu's Log Out row and its confirmation; the home opens for a guest. */
    @Test
    public void logoutFromAccountMenu() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        LoggedIn.customer("9876500031");
        MainActivity activity = start(new Intent().putExtra("landingPageType", "MyAccountFragment"));
        // The menu is bound again when the address book comes; a row shows its new text a frame after the list's layout.
        Await.until(() -> Screen.text("Log Out") != null && Screen.settled(activity.findViewById(com.symelix.android.R.id.sidemenu_rv)));
        View item = Screen.text("Log Out");
        while (item.getId() != com.symelix.android.R.id.main_layout) item = (View) item.getParent();
        Screen.click(item);
        LogoutConfirmationDialog dialog = child(activity, LogoutConfirmationDialog.class);
        assertTrue(Screen.text("Are you sure you want to log out?") != null); // the dialog asks what it confirms
        com.symelix.android.landings.LandingJobsTest.settle();
        assertEquals(android.graphics.Color.WHITE, Screen.drawn(dialog.requireView()).getPixel(2, 2)); // the dialog's words stand on its own ground, not over the page
        Screen.click(dialog.requireDialog().findViewById(com.symelix.android.R.id.confirm_btn));
        Await.until(() -> shadowOf(activity).getNextStartedActivity() != null);
        assertTrue(AppPreferences.getExistingInstance().isUserIdMissing());
        assertEquals("0", UserPreferences.Companion.getInstance(activity).getAuthToken());
        assertFalse(Accounts.loggedIn(api, "9876500031"));
        assertTrue(activity.isFinishing());
    }

    // ---- the way in and the pages

    /** The password page, reached from the account link's login with a registered e-mail. */
    static PasswordLoginBindingImpl passwordPage(String email) {
        return passwordPage(loginFromAccount(), email);
    }

    /** The password page, reached from this login with a registered e-mail. */
    static PasswordLoginBindingImpl passwordPage(MainActivity activity, String email) {
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        page.inputField.setText(email);
        Screen.click(page.headerContainer);
        EnterPasswordFragment password = child(activity, EnterPasswordFragment.class);
        return (PasswordLoginBindingImpl) password.getDataBinding();
    }

    static LoginWelcomeFragment welcome(FragmentActivity activity) {
        LoginWelcomeFragment page = child(activity, LoginWelcomeFragment.class);
        Await.until(() -> page.getDataBinding() != null && ((FragmentLoginLytBinding) page.getDataBinding()).getViewModel() != null
                && ((FragmentLoginLytBinding) page.getDataBinding()).getViewModel().getLoginResponse() != null);
        return page;
    }

    /** The login page as the account page opens it (its source). */
    static MainActivity loginFromAccount() {
        return start(new Intent().putExtra("landingPageType", "iLoginSignUpTabsFragment").putExtra("source", NavigationSource.MyAccountFragment.INSTANCE));
    }

    /** The login ends on the account page, which shows the customer's first name. */
    static void accountPageShows(MainActivity activity, String firstName) {
        child(activity, MyAccountFragment.class);
        Await.until(() -> firstName.contentEquals(((TextView) activity.findViewById(com.symelix.android.R.id.myAccount_first_name)).getText()));
    }

    /** The sign-in page the login started (Google's phone-number hint, Facebook's page) is closed without a pick. */
    static void closedWithoutPick(FragmentActivity activity) {
        Await.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** A new customer of this e-mail, logged in, whom the login's sheet asks for a mobile number. */
    static void newCustomerAskedForTheMobile(MainActivity activity, ApiStandIn api, String email) {
        AbstractLoginFeatureBinding sheet = DataBindingUtil.getBinding(child(activity, LoginBottomSheetFragment.class).requireView());
        assertTrue(sheet.inputField.isShown());
        assertEquals(1, Accounts.profilesOf(api, email));
        assertTrue(Accounts.loggedIn(api, email));
    }

    /** MainActivity as the app's own intent opens it (shell/Screen), once the first answers have come. */
    static MainActivity start(Intent extras) {
        MainActivity activity = Screen.main(extras);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    /** The login page of that type, once the login host shows it. */
    static <T extends Fragment> T child(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        Await.until(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null && ((Fragment) found[0]).isResumed());
        return type.cast(found[0]);
    }

    static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The text of the toast shown last (a plain one, or the first text of the app's own toast view), or null. */
    static String toast() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return ShadowToast.getTextOfLatestToast();
        return firstText(ShadowToast.getLatestToast().getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((android.view.ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /** C1 by the account link: after the login the account page is there once (the link's routing and the login's source each opened one). */
    @Test
    public void accountLinkLoginOpensTheAccountOnce() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500197", "Ira", "Das", null);
        MainActivity activity = loginFromAccount();
        otpLogin(activity, api, "9876500197");
        accountPageShows(activity, "Ira");
        Screen.idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyAccountFragment).count());
    }

    /** C2 error path: a guest's OTP check that the network drops (the connection closes unanswered) shows the failure, and logs nobody in. */
    @Test
    public void otpCheckDroppedByTheNetworkShowsTheError() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500198", "Ravi", "Sen", null);
        AppPreferences.getExistingInstance().setStringForKey("wishlistId", "wl-login-2"); // a guest's, so the check is the first request
        MainActivity activity = loginFromAccount();
        ((FragmentLoginLytBinding) welcome(activity).getDataBinding()).inputField.setText("9876500198");
        tap("Continue");
        OtpLoginFragmentBinding pin = (OtpLoginFragmentBinding) child(activity, OtpFragment.class).getDataBinding();
        Await.until(() -> api.otpFor("9876500198") != null);
        pin.pinEntry.setText(api.otpFor("9876500198"));
        Runnable answer = ApiStandIn.beforeAnswer;
        ApiStandIn.beforeAnswer = () -> { throw new IllegalStateException("connection dropped"); };
        try {
            Screen.click(pin.submitButton);
            Await.until(() -> String.valueOf(toast()).startsWith("unexpected end of stream"));
        } finally {
            ApiStandIn.beforeAnswer = answer;
        }
        assertTrue(AppPreferences.getExistingInstance().isUserIdMissing());
    }

    /** C6 error path: the merge page's duplicate-profile check that the network drops (the connection closes unanswered) shows the failure. */
    @Test
    public void mergeCheckDroppedByTheNetworkShowsTheError() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500199", "Anu", "Pal", "anu.merge@example.com");
        api.addEmailUser("anu.merge@example.com", "Secret#123");
        MainActivity activity = loginFromAccount();
        Runnable answer = ApiStandIn.beforeAnswer;
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreCreated(FragmentManager fm, Fragment f, android.os.Bundle saved) {
                if (f instanceof MergeFirstScreenFragment) ApiStandIn.beforeAnswer = () -> { throw new IllegalStateException("connection dropped"); };
            }
        }, true);
        try {
            otpLogin(activity, api, "9876500199");
            Await.until(() -> String.valueOf(toast()).startsWith("unexpected end of stream"));
        } finally {
            ApiStandIn.beforeAnswer = answer;
        }
    }

    /** C1's check: the app is stopped and restored (a turn of the device) while the login's ISD code list is open; the login page comes back. */
    @Test
    public void isdCodeListRestored() throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("landingPageType", "iLoginSignUpTabsFragment");
        org.robolectric.android.controller.ActivityController<MainActivity> screen = org.robolectric.Robolectric.buildActivity(MainActivity.class, link).setup();
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(screen.get()).getDataBinding();
        page.inputField.setText("98765");
        Await.until(() -> page.getViewModel().getIsdCodesList() != null && page.phoneLabel.isShown());
        Screen.click(page.phoneLabel);
        child(screen.get(), com.symelix.android.mvvm.loginFeature.view.IsdCodeBottomSheet.class);
        android.os.Bundle saved = new android.os.Bundle();
        screen.saveInstanceState(saved).pause().stop().destroy();
        MainActivity again = org.robolectric.Robolectric.buildActivity(MainActivity.class, link).setup(saved).get();
        welcome(again); // MainActivity routes its landing page again at each start
    }

    /** C3 error path: the login page's e-mail check, then the password login, each dropped by the network (the connection closes unanswered), show the failure. */
    @Test
    public void emailCheckAndPasswordLoginDroppedByTheNetworkShowTheError() throws Exception {
        ApiStandIn.shared().addEmailUser("neha.dropped@example.com", "Secret#123");
        AppPreferences.getExistingInstance().setStringForKey("wishlistId", "wl-login-3"); // a guest's, so the login is the first request
        MainActivity activity = loginFromAccount();
        ((FragmentLoginLytBinding) welcome(activity).getDataBinding()).inputField.setText("neha.dropped@example.com");
        Runnable answer = ApiStandIn.beforeAnswer;
        ApiStandIn.beforeAnswer = () -> { throw new IllegalStateException("connection dropped"); };
        try {
            tap("Continue");
            Await.until(() -> String.valueOf(toast()).startsWith("unexpected end of stream"));
            ApiStandIn.beforeAnswer = answer;
            PasswordLoginBindingImpl password = passwordPage(activity, "neha.dropped@example.com");
            password.emailInput.setSymelixTextInputEditTextText("Secret#123");
            ShadowToast.reset();
            ApiStandIn.beforeAnswer = () -> { throw new IllegalStateException("connection dropped"); };
            Screen.click(password.formLayout);
            Await.until(() -> String.valueOf(toast()).startsWith("unexpected end of stream"));
        } finally {
            ApiStandIn.beforeAnswer = answer;
        }
        assertTrue(AppPreferences.getExistingInstance().isUserIdMissing());
    }
}
