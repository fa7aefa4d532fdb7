package com.symelix.android.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import com.symelix.android.databinding.PopEditBinding;
import com.symelix.android.databinding.PopFormBinding;
import com.symelix.android.databinding.PopupFormBinding;
import com.symelix.android.databinding.PopFormBinding2;
import com.symelix.android.databinding.PopFormBinding3;
import com.symelix.android.databinding.PopupBinding;
import com.symelix.android.mvvm.pop.view.fragment.CLPopRefundFragment;
import com.symelix.android.mvvm.pop.view.fragment.NomineeFragment;
import com.symelix.android.mvvm.pop.view.fragment.PopOtpDialogFragment;
import com.symelix.android.mvvm.pop.view.fragment.PopPaymentFragment;
import com.symelix.android.mvvm.pop.view.fragment.PopTermsAndConditionsFragment;
import com.symelix.android.mvvm.pop.view.fragment.StoreFormFragment;

import com.symelix.android.Await;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.shell.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiStandIn;
import apistandin.Plans;

import static com.symelix.android.account.AccountJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Jobs Y1-Y4: the instalment plan's landing page, enrolment, paying an instalment and the passbook. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class PlanJobsTest {

    @org.junit.Rule
    public final org.junit.rules.TestWatcher failure = Screen.onFailure();

    @Test
    public void planLandingShowsItsFaqAndTakesACallBack() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = Screen.main("PopContainerPage");
        Await.until(() -> shown("Pay monthly, buy later") != null);
        RecyclerView sections = activity.findViewById(R.id.fragment_pop_landing_flow1);
        scroll(sections, 2, "You pay a monthly instalment for six months and buy jewellery with the balance.");
        assertNotNull("the FAQ's question shows with its answer", shown("What is the plan?"));
        scroll(sections, 3, "Call me back");
        ((EditText) activity.findViewById(R.id.cl_landing_callback_lyt_flow3)).setText("9100000101");
        Screen.click(shown("Call me back"));
        Await.until(() -> Plans.callbacks(api).contains("9100000101"));
        Await.until(() -> "Thank you! We will call you back shortly".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void callBackWithAShortNumberIsNotSent() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = Screen.main("PopContainerPage");
        Await.until(() -> shown("Pay monthly, buy later") != null);
        scroll(activity.findViewById(R.id.fragment_pop_landing_flow1), 3, "Call me back");
        ((EditText) activity.findViewById(R.id.cl_landing_callback_lyt_flow3)).setText("91000");
        Screen.click(shown("Call me back"));
        Await.until(() -> "Please enter a valid 10 digit mobile number".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Plans.callbacks(api).contains("91000"));
    }

    @Test
    public void passbookFromMyAccountShowsTheEnrolledPlan() throws Exception {
        String hash = enrolled("7100000201", 5000);
        MainActivity activity = Screen.main("MyAccountFragment");
        tapMenuRow(activity, "My Passbook");
        Await.until(() -> shown("Plan ID : " + hash) != null);
        assertNotNull(shown("Total Balance : \u20b9 0"));
    }

    @Test
    public void payAnInstalmentFromThePassbook() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        String hash = enrolled("7100000202", 3000);
        Plans.markPaid(api, "7100000202");
        MainActivity activity = Screen.main("PopPassbookPageFragment");
        Await.until(() -> shown("Total Balance : \u20b9 3,000") != null);
        // The instalment rows bind a frame after they show: the row to pay is the one whose Pay Now takes the tap.
        Await.until(() -> shown("Pay Now") != null && ((View) shown("Pay Now").getParent()).hasOnClickListeners());
        Screen.click(shown("Pay Now"));
        String form = gatewayForm(activity);
        assertTrue(form, form.contains("value='" + hash + "-2'") && form.contains("value='3000'"));
        assertEquals("1", Plans.field(api, "7100000202", "paid"));
    }

    @Test
    public void enrolWithTheContactOtp() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = toThePaymentStep(api, "7100000301");
        // The plan's terms, from the page's config; back returns to the amount step.
        Screen.click(shown("I agree to the terms and conditions"));
        Screen.showing(activity, PopTermsAndConditionsFragment.class);
        Await.until(() -> shown("We add one month's instalment at the end of the plan.") != null && shown("Instalments") != null);
        assertTrue(left("Instalments") > 0); // off the screen's left edge
        assertTrue(shown("Terms and conditions") != null && top("Terms and conditions") < top("Instalments")); // the page's heading over its terms
        // each term's number stands beside it, on its line
        assertEquals(shown("1.").getTop(), shown("Pay the chosen amount every month for six months.").getTop());
        activity.onBackPressed();
        PopFormBinding3 amount = (PopFormBinding3) Screen.showing(activity, PopPaymentFragment.class).getDataBinding();
        Await.until(() -> amount.inputFieldOne.isShown() && shown("Six-month plan") != null);
        assertTrue(left("Six-month plan") > 0); // the amount step's words off the screen's left edge
        amount.inputFieldOne.setText("50000");
        amount.inputFieldTwo.setText("ABCDE1234F");
        // The PAN card's picture: the gallery (an outside host) hands back the image the user picked.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Await.until(() -> shown("Upload PAN card image") != null);
        Screen.click(shown("Upload PAN card image"));
        Screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.lyt_gallery));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picked = new File(activity.getCacheDir(), "pan.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(48, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Await.until(() -> shown("PAY \u20b950,000") != null);
        Screen.click(shown("PAY \u20b950,000"));
        String payForm = gatewayForm(activity);
        assertTrue(payForm, payForm.contains("value='50000'"));
        assertEquals("ABCDE1234F", Plans.field(api, "7100000301", "pan"));
        byte[] image = Plans.field(api, "7100000301", "panImage").getBytes(StandardCharsets.ISO_8859_1);
        assertNotNull(BitmapFactory.decodeByteArray(image, 0, image.length));
        assertEquals("50000", Plans.field(api, "7100000301", "amount"));
        assertEquals("0", Plans.field(api, "7100000301", "paid"));
        // back on the gateway leaves it for the plan's enrolment choices
        activity.onBackPressed();
        Screen.idle();
        assertNotNull(shown("Enrol online"));
        // and back on the choices, nothing under the plan's page, leaves for the home
        activity.onBackPressed();
        Screen.idle();
        assertEquals("HomePageFragment", Screen.nextStarted(activity).getStringExtra("landingPageType"));
    }

    @Test
    public void aPlanThatNeedsAPanIsNotSentWithoutItsImage() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        MainActivity activity = toThePaymentStep(api, "7100000311");
        PopFormBinding3 amount = (PopFormBinding3) Screen.showing(activity, PopPaymentFragment.class).getDataBinding();
        amount.inputFieldOne.setText("50000");
        amount.inputFieldTwo.setText("ABCDE1234F");
        Await.until(() -> shown("PAY \u20b950,000") != null);
        Screen.click(shown("PAY \u20b950,000"));
        Await.until(() -> "Please upload your pancard image".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", Plans.field(api, "7100000311", "amount"));
    }

    @Test
    public void aPanMarkedWrongLosesItsRedOnceCorrected() throws Exception {
        MainActivity activity = toThePaymentStep(ApiStandIn.shared(), "7100000312");
        PopFormBinding3 amount = (PopFormBinding3) Screen.showing(activity, PopPaymentFragment.class).getDataBinding();
        amount.inputFieldOne.setText("50000");
        amount.inputFieldTwo.setText("ABCDE12");
        Await.until(() -> shown("PAY \u20b950,000") != null);
        Screen.click(shown("PAY \u20b950,000"));
        Await.until(() -> "Please enter valid Pan Card number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getColor(R.color.error_red), amount.inputFieldTwo.getCurrentTextColor());
        amount.inputFieldTwo.setText("ABCDE1234F");
        assertEquals(activity.getColor(R.color.text_color), amount.inputFieldTwo.getCurrentTextColor());
    }

    @Test
    public void enrolAtAStoreChosenByPincode() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        login("7100000321");
        MainActivity activity = Screen.main("PopContainerPage");
        PopupFormBinding form = contactForm(activity, "Enrol at a store", "7100000321", "560001", "Karnataka");
        assertEquals("Bengaluru", form.landmarkInput.getText().toString());
        // The store picker lists the pincode's stores from the catalog; the customer picks one.
        AutoCompleteTextView stores = form.cityDropdown;
        Await.until(() -> stores.isShown() && stores.getAdapter() != null && stores.getAdapter().getCount() == 1);
        Screen.pick(stores, 0);
        assertEquals("Symelix Brigade Road", stores.getText().toString());
        Screen.click(form.titleText);
        typeOtp(otpDialog(activity), Plans.otpFor(api, "7100000321"));
        Screen.showing(activity, NomineeFragment.class);
        assertEquals("STORE", Plans.field(api, "7100000321", "channel"));
        assertEquals("ST01", Plans.field(api, "7100000321", "storeId"));
    }

    @Test
    public void aPincodeWithNoStoreSaysSoAndSendsNothing() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        login("7100000331");
        MainActivity activity = Screen.main("PopContainerPage");
        PopupFormBinding form = contactForm(activity, "Enrol at a store", "7100000331", "110001", "Delhi");
        Await.until(() -> "No Stores at the entered Pincode.".equals(ShadowToast.getTextOfLatestToast()));
        Screen.click(form.titleText);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(Plans.field(api, "7100000331", "customerName"));
    }

    /** The payment gateway's form, once the payment web view has loaded it. */
    private static String gatewayForm(MainActivity activity) {
        Await.until(() -> activity.findViewById(R.id.payment_webview) != null
                && shadowOf((WebView) activity.findViewById(R.id.payment_webview)).getLastLoadDataWithBaseURL() != null);
        return shadowOf((WebView) activity.findViewById(R.id.payment_webview)).getLastLoadDataWithBaseURL().data;
    }

    /** Enrols from the plan's landing: contact form and OTP (a wrong one first), nominee, refund bank account; returns at the amount step. */
    private static MainActivity toThePaymentStep(ApiStandIn api, String mobile) throws Exception {
        login(mobile);
        MainActivity activity = Screen.main("PopContainerPage");
        PopupFormBinding form = contactForm(activity, "Enrol online", mobile, "560001", "Karnataka");
        // the fields say what they take, and the step's button shows its word
        assertEquals("Your name", String.valueOf(form.nameInput.getHint()));
        Screen.click(shown("Next"));
        PopEditBinding otp = otpDialog(activity);
        // the sheet says what it asks for, and its six boxes stand in one row
        Await.until(() -> otp.sixthInput.getWidth() > 0);
        assertEquals("Enter the OTP sent to", otp.secondLabel.getText().toString());
        assertTrue(otp.sixthInput.getLeft() > otp.firstInput.getRight() && otp.sixthInput.getTop() == otp.firstInput.getTop());
        typeOtp(otp, "000000".equals(Plans.otpFor(api, mobile)) ? "111111" : "000000");
        Await.until(() -> "The OTP you entered is wrong".equals(ShadowToast.getTextOfLatestToast()));
        typeOtp(otp, Plans.otpFor(api, mobile));
        NomineeFragment nominee = Screen.showing(activity, NomineeFragment.class);
        assertEquals("Asha Rao", Plans.field(api, mobile, "customerName"));
        Await.until(() -> nominee.getView() != null);
        PopFormBinding2 who = DataBindingUtil.findBinding(nominee.getView().findViewById(R.id.til_name));
        who.editName.setText("Ravi Rao");
        who.dropdown.setText("Sibling");
        // the relation's value sits under its label, as the name's does
        assertEquals(who.editName.getPaddingTop(), who.dropdown.getPaddingTop());
        who.editEmail.setText("9100000302");
        // a nominee who is not Indian: the page says so and sends nothing
        Screen.click(shown("Not Indian"));
        assertTrue(who.femaleRadio.isChecked() && !who.maleRadio.isChecked());
        Screen.click(shown("Continue"));
        Await.until(() -> "The nominee must be an Indian national".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Plans.field(api, mobile, "nomineeName"));
        Screen.click(shown("Indian"));
        Screen.click(shown("Continue"));
        Await.until(() -> "Ravi Rao".equals(Plans.field(api, mobile, "nomineeName")));
        // The next step: the refund account of the plan.
        Await.until(() -> shown("Add Bank Account") != null && ((View) shown("Add Bank Account").getParent()).hasOnClickListeners());
        Screen.click(shown("Add Bank Account"));
        CLPopRefundFragment refund = Screen.showing(activity, CLPopRefundFragment.class);
        PopupBinding bank = DataBindingUtil.findBinding(refund.getView().findViewById(R.id.button));
        Await.until(() -> bank.itemLayout.emailInput.isShown() && shown("Refunds take 5-7 working days") != null);
        // each box says what it takes (the holder's name in the box the page calls Full Name) and takes the page's width
        PopFormBinding boxes = bank.itemLayout;
        assertEquals("Full Name, Account number, Confirm account number, IFSC code",
                boxes.emailInput.getHint() + ", " + boxes.nameInput.getHint() + ", " + boxes.messageInput.getHint() + ", " + boxes.phoneInput.getHint());
        assertTrue(boxes.emailInput.getWidth() > refund.getView().getWidth() / 2);
        bank.itemLayout.emailInput.setText("Asha Rao");
        AccountJobsTest.pickHdfcBank(bank.itemLayout.cityDropdown);
        bank.itemLayout.nameInput.setText("123456789012");
        bank.itemLayout.messageInput.setText("123456789012");
        bank.itemLayout.phoneInput.setText("HDFC0001234");
        Screen.click(shown("Save and Continue"));
        // The next step: the plan's amount, PAN and terms.
        Screen.showing(activity, PopPaymentFragment.class);
        Await.until(() -> shown("Six-month plan") != null);
        return activity;
    }

    /** From the landing's Enrol Now, the channel's button on the enrol sheet, to the contact form filled for the mobile and pincode. */
    private static PopupFormBinding contactForm(MainActivity activity, String channel, String mobile, String pincode, String state) {
        Await.until(() -> shown("Enrol Now") != null);
        Screen.click(shown("Enrol Now"));
        Await.until(() -> shown(channel) != null);
        Screen.click(shown(channel));
        StoreFormFragment store = Screen.showing(activity, StoreFormFragment.class);
        Await.until(() -> store.getView() != null);
        PopupFormBinding form = DataBindingUtil.findBinding(store.getView().findViewById(R.id.til_name));
        form.nameInput.setText("Asha Rao");
        form.emailInput.setText("asha.plan@example.com");
        form.phoneInput.setText(mobile);
        form.addressInput.setText("1 MG Road");
        form.pincodeInput.setText(pincode);
        // The city and state come from the pincode's look-up.
        Await.until(() -> state.contentEquals(form.altPhoneInput.getText()));
        return form;
    }

    private static PopEditBinding otpDialog(MainActivity activity) {
        PopOtpDialogFragment dialog = Screen.showing(activity, PopOtpDialogFragment.class);
        Await.until(() -> dialog.getView() != null);
        return DataBindingUtil.findBinding(dialog.getView());
    }

    private static void typeOtp(PopEditBinding otp, String digits) {
        EditText[] boxes = {otp.firstInput, otp.secondInput, otp.thirdInput, otp.fourthInput, otp.fifthInput, otp.sixthInput};
        for (int i = 0; i < 6; i++) boxes[i].setText(digits.substring(i, i + 1));
        Screen.click(otp.thirdLabel);
    }
    /** Scrolls the landing's sections once the list holds them (its adapter is bound a frame after the page's title shows). */
    /**
     * Scrolls the sections to the position until the text shows. While the overview's picture loads, all the sections
     * fit and a scroll moves nothing; the picture then grows the overview and pushes the rest out of the list.
     */
    private static void scroll(RecyclerView sections, int position, String text) {
        Await.until(() -> {
            if (shown(text) != null) return true;
            if (sections.getAdapter() != null && sections.getAdapter().getItemCount() > position && Screen.settled(sections)) sections.scrollToPosition(position);
            return false;
        });
    }

    // ---- an enrolment through the stand-in's own requests (contact, OTP, amount)

    /** The passbook tests' one step: the customer logs in and has enrolled for the amount; returns the plan's hash. */
    public static String enrolled(String mobile, int amount) throws Exception {
        login(mobile);
        ApiStandIn api = ApiStandIn.shared();
        String contact = "mutation{saveSubscription(input:{emailId:\"asha@example.com\",mobileNumber:\"" + mobile + "\",customerName:\"Asha Rao\","
                + "address:\"1 MG Road\",pincode:560001,city:\"Bengaluru\",termHash:\"CLPOP6M\",region:\"Karnataka\",regionId:1,country:\"IN\", channel: online}){"
                + "status{code,message} save_subscription_info{subscription_hash_id,otp_verified}}}";
        String hash = call("POST", "api/v1/cl_pop/save_subscription_details?query_string=" + URLEncoder.encode(contact, "UTF-8"), null, null)
                .getAsJsonObject("data").getAsJsonObject("saveSubscription").getAsJsonObject("save_subscription_info").get("subscription_hash_id").getAsString();
        String verify = "mutation{verifyOtp(input:{otp: \"" + Plans.otpFor(api, mobile) + "\", mobileNumber: \"" + mobile + "\", subscriptionHash: \"" + hash + "\"})"
                + "{status{code,message}}}";
        call("POST", "api/v1/cl_pop/otp?query_string=" + URLEncoder.encode(verify, "UTF-8"), null, null);
        String pay = "mutation{saveSubscription(input:{si:false, subscriptionHash:\"" + hash + "\", emailId:\"asha@example.com\", amount:" + amount
                + ", paymenturl:\"x\"}){save_subscription_info{subscription_hash_id, payment_form}status{code, message}}}";
        call("POST", "api/v1/cl_pop/save_subscription_details?query_string=" + URLEncoder.encode(pay, "UTF-8"), null, null);
        return hash;
    }
}
