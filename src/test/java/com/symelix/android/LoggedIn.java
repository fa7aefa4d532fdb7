package com.symelix.android;

import android.content.Context;
import com.google.gson.Gson;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.ResultLoginData;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import apistandin.ApiStandIn;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.RuntimeEnvironment;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A customer logged in as after the OTP page: the stand-in sends and verifies the OTP for the mobile,
 * and the answer is kept through the preference setters that the login code calls (storeLoginData).
 */
public final class LoggedIn {

    private LoggedIn() {
    }

    /** Logs the mobile (digits, ISD code 91) in before an activity starts; returns the stand-in's answer. */
    public static ResultLoginData customer(String mobile) throws Exception {
        post("api/v1/user/send_otp.json?mobile=" + mobile + "&isd_code=91");
        String otp = ApiStandIn.shared().otpFor(mobile);
        LoginDataModel login = post("api/v1/user/verify_otp.json?mobile=" + mobile + "&isd_code=91&otp=" + otp);
        ResultLoginData data = login.getData();
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences.init(app);
        AppUtils.setAuthState(app, data.getAuthToken());
        UserPreferences prefs = UserPreferences.Companion.getInstance(app);
        prefs.setAuthToken(data.getAuthToken());
        if (data.getFirstName() != null) prefs.setFirstName(data.getFirstName());
        if (data.getLastName() != null) prefs.setLastName(data.getLastName());
        if (data.getEmail() != null) prefs.setEmail(data.getEmail());
        prefs.setPhone(data.getPhone());
        AppPreferences.getExistingInstance().setStringForKey("isdCode", data.getIsdCode());
        return data;
    }

    /**
     * The customer's wishlist, holding these designs at the stand-in, kept as the login keeps it: the wishlist id it
     * creates first (PageTypes.WishListIdCall), then the stand-in's answer to its fetch, handed to LoginViewModel.saveWishListCids.
     */
    public static void wishlistKept(ResultLoginData customer, String... skus) {
        for (String sku : skus) com.symelix.android.shell.Screen.standInPost("api/v1/wishlist/products", "customerid=" + customer.getAuthToken() + "&sku=" + sku);
        String id = new Gson().fromJson(com.symelix.android.shell.Screen.standInPost("api/v1/wishlist", ""), String.class);
        AppPreferences.getExistingInstance().setStringForKey("wishlistId", id);
        String held = com.symelix.android.shell.Screen.standIn("api/v1/wishlist?customerid=" + customer.getAuthToken() + "&guest_wishlist_id=" + id + "&device_type=Mobile&in_detail=true");
        new com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel(RuntimeEnvironment.getApplication())
                .saveWishListCids(new Gson().fromJson(held, com.symelix.android.mvvm.wishlist.model.WishlistMain.class));
    }

    private static LoginDataModel post(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("symelix.mobileApiUrl") + path).openConnection();
        c.setRequestMethod("POST");
        try (Reader in = new InputStreamReader(c.getInputStream(), UTF_8)) {
            return new Gson().fromJson(in, LoginDataModel.class);
        }
    }
}
