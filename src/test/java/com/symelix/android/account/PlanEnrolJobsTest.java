package com.symelix.android.account;

import android.app.Activity;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.symelix.android.Await;
import com.symelix.android.R;
import com.symelix.android.databinding.PopEditBinding;
import com.symelix.android.databinding.PopupFormBinding;
import com.symelix.android.mvvm.pop.view.fragment.NomineeFragment;
import com.symelix.android.mvvm.pop.view.fragment.PopOtpDialogFragment;
import com.symelix.android.mvvm.pop.view.fragment.StoreFormFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiStandIn;
import apistandin.Plans;

import static com.symelix.android.account.AccountJobsTest.*;
import static org.junit.Assert.assertEquals;

/**
 * Job Y2, the plan's enrolment, in a class (a process) of its own: the enrolment keeps the contact's answers in the
 * app's preferences, which the passbook test of PlanJobsTest must not find.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class PlanEnrolJobsTest {

    @Test
    public void enrolWithTheContactOtp() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        login("7100000301");
        Activity activity = open("PopContainerPage");
        Await.until(() -> find(activity, "Enrol Now") != null);
        click(find(activity, "Enrol Now"));
        Await.until(() -> find(activity, "Enrol online") != null);
        click(find(activity, "Enrol online"));
        Await.until(() -> fragment(activity, StoreFormFragment.class) != null && fragment(activity, StoreFormFragment.class).getView() != null);
        PopupFormBinding form = DataBindingUtil.findBinding(fragment(activity, StoreFormFragment.class).getView().findViewById(R.id.til_name));
        form.nameInput.setText("Asha Rao");
        form.emailInput.setText("asha.plan@example.com");
        form.phoneInput.setText("7100000301");
        form.addressInput.setText("1 MG Road");
        form.pincodeInput.setText("560001");
        form.landmarkInput.setText("Bengaluru");
        form.altPhoneInput.setText("Karnataka");
        save(activity, "target/plan-contact.png");
        form.titleText.performClick();
        Await.until(() -> fragment(activity, PopOtpDialogFragment.class) != null && fragment(activity, PopOtpDialogFragment.class).getView() != null);
        PopEditBinding otp = DataBindingUtil.findBinding(fragment(activity, PopOtpDialogFragment.class).getView());
        typeOtp(otp, "000000".equals(Plans.otpFor(api, "7100000301")) ? "111111" : "000000");
        Await.until(() -> "The OTP you entered is wrong".equals(ShadowToast.getTextOfLatestToast()));
        typeOtp(otp, Plans.otpFor(api, "7100000301"));
        Await.until(() -> fragment(activity, NomineeFragment.class) != null);
        save(activity, "target/plan-nominee.png");
        assertEquals("Asha Rao", Plans.field(api, "7100000301", "customerName"));
    }

    private static void typeOtp(PopEditBinding otp, String digits) {
        EditText[] boxes = {otp.firstInput, otp.secondInput, otp.thirdInput, otp.fourthInput, otp.fifthInput, otp.sixthInput};
        for (int i = 0; i < 6; i++) boxes[i].setText(digits.substring(i, i + 1));
        otp.thirdLabel.performClick();
    }
}
