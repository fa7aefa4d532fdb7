package com.symelix.android.account;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Await;
import com.symelix.android.R;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.URLEncoder;

/** Jobs Y1-Y4: the instalment plan's landing page, enrolment, paying an instalment and the passbook. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class PlanJobsTest {

    @Test
    public void planLandingShowsItsFaqAndTakesACallBack() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Activity activity = open("PopContainerPage");
        Await.until(() -> find(activity, "Pay monthly, buy later") != null);
        save(activity, "target/plan-landing.png");
        RecyclerView sections = activity.findViewById(R.id.fragment_pop_landing_flow1);
        sections.scrollToPosition(2);
        Await.until(() -> find(activity, "You pay a monthly instalment for six months and buy jewellery with the balance.") != null);
        sections.scrollToPosition(3);
        Await.until(() -> find(activity, "Call me back") != null);
        ((EditText) activity.findViewById(R.id.cl_landing_callback_lyt_flow3)).setText("9100000101");
        click(find(activity, "Call me back"));
        Await.until(() -> Plans.callbacks(api).contains("9100000101"));
        Await.until(() -> "Thank you! We will call you back shortly".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void callBackWithAShortNumberIsNotSent() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        Activity activity = open("PopContainerPage");
        Await.until(() -> find(activity, "Pay monthly, buy later") != null);
        ((RecyclerView) activity.findViewById(R.id.fragment_pop_landing_flow1)).scrollToPosition(3);
        Await.until(() -> find(activity, "Call me back") != null);
        ((EditText) activity.findViewById(R.id.cl_landing_callback_lyt_flow3)).setText("91000");
        click(find(activity, "Call me back"));
        Await.until(() -> "Please enter a valid 10 digit mobile number".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Plans.callbacks(api).contains("91000"));
    }

    @Test
    public void passbookFromMyAccountShowsTheEnrolledPlan() throws Exception {
        login("7100000201");
        String hash = enrol("7100000201", 5000);
        Activity activity = open("MyAccountFragment");
        tapMenuRow(activity, "My Passbook");
        Await.until(() -> find(activity, "Plan ID : " + hash) != null);
        assertNotNull(find(activity, "Total Balance : \u20b9 0"));
        save(activity, "target/plan-passbook.png");
    }

    @Test
    public void payAnInstalmentFromThePassbook() throws Exception {
        ApiStandIn api = ApiStandIn.shared();
        login("7100000202");
        String hash = enrol("7100000202", 3000);
        Plans.markPaid(api, "7100000202");
        Activity activity = open("PopPassbookPageFragment");
        Await.until(() -> find(activity, "Total Balance : \u20b9 3,000") != null);
        // The instalment rows bind a frame after they show: the row to pay is the one whose Pay Now takes the tap.
        Await.until(() -> find(activity, "Pay Now") != null && ((View) find(activity, "Pay Now").getParent()).hasOnClickListeners());
        click(find(activity, "Pay Now"));
        Await.until(() -> activity.findViewById(R.id.payment_webview) != null
                && shadowOf((WebView) activity.findViewById(R.id.payment_webview)).getLastLoadDataWithBaseURL() != null);
        String form = shadowOf((WebView) activity.findViewById(R.id.payment_webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(form, form.contains("value='" + hash + "-2'") && form.contains("value='3000'"));
        assertEquals("1", Plans.field(api, "7100000202", "paid"));
    }

    // ---- an enrolment through the stand-in's own requests (contact, OTP, amount)

    static String enrol(String mobile, int amount) throws Exception {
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
