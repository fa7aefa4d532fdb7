package com.symelix.android.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import apistandin.Accounts;
import apistandin.ApiStandIn;
import com.symelix.android.Await;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.databinding.FragmentLoginLytBinding;
import com.symelix.android.databinding.OtpLoginFragmentBinding;
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginLandingFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginWelcomeFragment;
import com.symelix.android.mvvm.loginFeature.view.fragments.OtpFragment;
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountFragment;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import com.symelix.android.mvvm.referral.view.ReferralFragment;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /** C1, C2: the my-account link as a guest opens the login; the mobile number and its OTP log in and open the account. */
    @Test
    public void loginByMobileOtpFromMyAccount() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500001", "Asha", "Rao", null);
        MainActivity activity = start(new Intent().putExtra("landingPageType", "iLoginSignUpTabsFragment")
                .putExtra("source", NavigationSource.MyAccountFragment.INSTANCE));
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        page.inputField.setText("9876500001");
        page.headerContainer.performClick();
        OtpFragment otp = child(activity, OtpFragment.class);
        Await.until(() -> api.otpFor("9876500001") != null);
        OtpLoginFragmentBinding pin = (OtpLoginFragmentBinding) otp.getDataBinding();
        pin.pinEntry.setText(api.otpFor("9876500001"));
        pin.submitButton.performClick();
        Await.until(() -> activity.getSupportFragmentManager().findFragmentById(com.symelix.android.R.id.container) instanceof MyAccountFragment);
        assertTrue(AppUtils.isLoggedIn());
        Await.until(() -> "Asha".contentEquals(((TextView) activity.findViewById(com.symelix.android.R.id.myAccount_first_name)).getText()));
        save(activity, "target/login-account.png");
    }


    /** C2 error path: a wrong OTP shows the stand-in's message and logs nobody in. */
    @Test
    public void wrongOtpShowsTheError() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500002", "Meera", "Iyer", null);
        MainActivity activity = start(new Intent().putExtra("landingPageType", "iLoginSignUpTabsFragment")
                .putExtra("source", NavigationSource.MyAccountFragment.INSTANCE));
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        page.inputField.setText("9876500002");
        page.headerContainer.performClick();
        OtpLoginFragmentBinding pin = (OtpLoginFragmentBinding) child(activity, OtpFragment.class).getDataBinding();
        Await.until(() -> api.otpFor("9876500002") != null);
        String wrong = api.otpFor("9876500002").equals("000000") ? "111111" : "000000";
        pin.pinEntry.setText(wrong);
        pin.submitButton.performClick();
        Await.until(() -> "Invalid OTP".equals(toast()));
        assertFalse(AppUtils.isLoggedIn());
    }

    /** C1 error path: a mobile number of the wrong length shows the login page's error under the input. */
    @Test
    public void invalidMobileNumberShowsTheError() throws Exception {
        MainActivity activity = start(new Intent().putExtra("landingPageType", "iLoginSignUpTabsFragment"));
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        page.inputField.setText("98765");
        page.headerContainer.performClick();
        Await.until(() -> page.errorText.getVisibility() == View.VISIBLE && "Please enter a valid mobile number".contentEquals(page.errorText.getText()));
        assertTrue(find(activity.getSupportFragmentManager(), OtpFragment.class) == null);
    }

    /** T1: the referral link opens the referral page; a guest is asked to log in and then gets the share link. */
    @Test
    public void referralLinkFromDeepLink() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Accounts.addCustomer(api, "9876500021", "Ravi", "Menon", "ravi@example.com");
        MainActivity activity = start(new Intent().putExtra("landingPageType", "ReferralLandingFragment"));
        child(activity, ReferralFragment.class);
        Await.until(() -> composeTexts(activity).contains("Invite your friends"));
        FragmentLoginLytBinding page = (FragmentLoginLytBinding) welcome(activity).getDataBinding();
        page.inputField.setText("9876500021");
        page.headerContainer.performClick();
        OtpLoginFragmentBinding pin = (OtpLoginFragmentBinding) child(activity, OtpFragment.class).getDataBinding();
        Await.until(() -> api.otpFor("9876500021") != null);
        pin.pinEntry.setText(api.otpFor("9876500021"));
        pin.submitButton.performClick();
        Await.until(() -> composeTexts(activity).stream().anyMatch(t -> t.startsWith(System.getProperty("symelix.mobileApiUrl") + "r/")));
        assertTrue(composeTexts(activity).contains("Share link"));
        save(activity, "target/referral.png");
    }

    // ---- the way in and the pages

    static MainActivity start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(extras);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    static LoginWelcomeFragment welcome(FragmentActivity activity) {
        LoginWelcomeFragment page = child(activity, LoginWelcomeFragment.class);
        Await.until(() -> page.getDataBinding() != null && ((FragmentLoginLytBinding) page.getDataBinding()).getViewModel() != null
                && ((FragmentLoginLytBinding) page.getDataBinding()).getViewModel().getLoginResponse() != null);
        return page;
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

    /** The text of the toast shown last, or null. */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.symelix.android.R.id.toast_text)).getText().toString();
    }

    /** The texts the Compose screens of the activity show. */
    static List<String> composeTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        composeTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void composeTexts(View v, List<String> texts) {
        if (v instanceof ViewRootForTest) collect(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) composeTexts(((ViewGroup) v).getChildAt(i), texts);
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) texts.add(t.getText());
        }
        for (SemanticsNode child : node.getChildren()) collect(child, texts);
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
    }

    static void save(Activity activity, String path) throws Exception {
        View view = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
