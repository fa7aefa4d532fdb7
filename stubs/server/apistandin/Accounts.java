/*
 * Accounts for the API stand-in: the login page's settings (country dial codes, the login texts), Google, Facebook and one-tap sign-in, sign-up,
 * profile, WhatsApp opt-in, logout status and referral. Texts of the pages come from stubs/server/accounts.json,
 * the dial codes from the catalog's locales; profiles are kept in memory per customer.
 */
package apistandin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apistandin.ApiStandIn.*;

public final class Accounts implements ApiStandIn.Area {
    private static final com.google.gson.Gson GSON_TREE = new com.google.gson.Gson();
    private final ApiStandIn api;
    private static JsonObject texts;
    private final java.util.Set<String> verified = new java.util.HashSet<>();
    private final Map<String, String> optins = new java.util.HashMap<>();

    Accounts(ApiStandIn api) {
        this.api = api;
    }

    /** A customer who signed up earlier with this mobile number (ISD 91), name and e-mail, not logged in now. */
    public static void addCustomer(ApiStandIn api, String mobile, String firstName, String lastName, String email) {
        synchronized (api) {
            User user = new User(String.valueOf(api.nextId++), api.newToken(), "91");
            user.loggedIn = false;
            user.email = email;
            user.profile.put("first_name", firstName);
            user.profile.put("last_name", lastName);
            api.users.put(mobile, user);
        }
    }

    /** Whether the customer with this mobile number has a live session. */
    public static boolean loggedIn(ApiStandIn api, String mobile) {
        synchronized (api) {
            return api.users.containsKey(mobile) && api.users.get(mobile).loggedIn;
        }
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (get && path.equals("/api/v1/common/common_config")) return config(first(q, "key"));
        String query = first(q, "query");
        if (post && path.equals("/api/v1/common/gateway") && query != null && query.contains("customerInfo")) {
            if (user == null) return ok(map("data", map("customerInfo", map("status", status(false, "Please log in")))));
            return ok(map("data", map("customerInfo", map("status", status(true, ""), "data", customerInfo(user)))));
        }
        if (post && path.endsWith("_otp.json") && ("fbEmailVerify".equals(first(q, "otp_type")) || first(q, "email") != null)) {
            return emailOtp(path.endsWith("send_otp.json"), first(q, "email"), first(q, "otp"), "fbEmailVerify".equals(first(q, "otp_type")));
        }
        if (post && path.equals("/api/v1/user/verify_otp.json") && "profileUpdate".equals(first(q, "otp_type"))) return addMobile(q, headers.getFirst("x-cl-email"));
        if (post && path.equals("/api/v1/user/verify_otp.json")) return verifyNewMobile(q);
        if (post && path.equals("/api/v1/user/profile_merge.json")) return merge(q);
        if (post && path.equals("/api/v3/user/register_user")) return register(q);
        if (post && path.equals("/api/v1/user/login_google")) return google(first(q, "uid"), first(q, "google_token"));
        if (post && path.equals("/api/v1/user/one_tap_mobile_verification")) return oneTap(first(q, "transaction_id"));
        if (post && path.equals("/api/v2/user/register_facebook")) return facebook(first(q, "uid"), first(q, "fb_token"), first(q, "email"));
        if (post && path.equals("/api/v1/lua/users/password")) return changePassword(q, user);
        if (post && path.equals("/api/v3/user/optin")) {
            String optin = first(q, "query_string");
            String mobile = Orders.arg(optin, "mobile"), email = Orders.arg(optin, "email");
            optins.put(!"null".equals(mobile) ? mobile : email, optin);
            return ok(map("status", status(true, "Opted in")));
        }
        if (post && path.equals("/api/v1/common/gateway") && query != null && query.contains("profileUpdate(")) {
            if (user == null) return new Reply(401, map("status", status(false, "Please log in")));
            return ok(map("data", map("profileUpdate", map("status", updateProfile(user, query)))));
        }
        if (path.startsWith("/api/v2/user/profile")) return profileForm(method, path, q, user);
        if (method.equals("PUT") && path.equals("/api/v4/tah")) return tahSession(first(q, "session_id"), first(q, "pincode"), first(q, "booked_for"));
        if (get && path.equals("/api/v3/user/customer_info")) {
            if (user == null) return new Reply(401, map("status", status(false, "Please log in")));
            Map<String, Object> data = customerInfo(user);
            data.put("image", "");
            return ok(map("status", status(true, ""), "data", data));
        }
        if (get && path.equals("/api/v3/user/referral_widgets")) {
            JsonObject widgets = texts().getAsJsonObject("referral_widgets").deepCopy();
            widgets.getAsJsonObject("config_data").add("flag_data", GSON_TREE.toJsonTree(api.catalog.locales));
            // The welcome's background picture (shown above the half-open sheet) is at this stand-in's address.
            JsonObject welcome = widgets.getAsJsonArray("referral").get(0).getAsJsonObject().getAsJsonObject("welcome_widget");
            welcome.addProperty("background_image", api.url(welcome.get("background_image").getAsString()));
            return ok(map("status", status(true, ""), "referral", widgets.get("referral"), "config_data", widgets.get("config_data")));
        }
        if (get && path.equals("/api/v3/user/referral_link")) {
            if (user == null) return new Reply(401, map("status", status(false, "Please log in to get your referral link")));
            return ok(map("status", status(true, ""), "referral_link", api.url("r/" + user.cid)));
        }
        return null;
    }

    /** The app settings' one-tap phone login (one_tap_login), as the operator sets it for the app's next start: on (offered, and its answer logs in) or off. */
    public static void oneTapLogin(boolean on) {
        JsonObject oneTap = texts().getAsJsonObject("mobile-app-config").getAsJsonObject("one_tap_login");
        oneTap.addProperty("enabled", on);
        oneTap.addProperty("enabled_for_users", on);
    }

    /** One-tap login: the number the mobile operator confirmed for the transaction (its correlation id) logs its customer in. */
    private Reply oneTap(String transactionId) {
        String mobile = id.bureau.auth.BureauAuth.verifiedNumber(transactionId);
        if (mobile == null) return ok(map("status", status(false, "We could not verify your mobile number")));
        synchronized (api) {
            User user = api.users.computeIfAbsent(mobile, m -> new User(String.valueOf(api.nextId++), api.newToken(), "91"));
            user.loggedIn = true;
            api.current = user;
            Map<String, Object> data = map("token", user.token, "cid", user.cid, "phone", mobile, "email", user.email, "associate_mobile", mobile,
                    "isd_code", user.isdCode, "is_new_user", false, "is_mobile_verified", true, "is_verified", true);
            data.putAll(user.profile);
            return ok(map("status", status(true, "Mobile number verified"), "data", data));
        }
    }

    /** A sign-up's OTP: right, the number counts as verified for the registration that follows. */
    private Reply verifyNewMobile(Map<String, List<String>> q) {
        String mobile = first(q, "mobile"), otp = first(q, "otp");
        if (mobile == null || otp == null || !otp.equals(api.otps.get(mobile))) return ok(map("status", status(false, "Invalid OTP")));
        api.otps.remove(mobile);
        verified.add(mobile);
        return ok(map("status", status(true, "OTP verified"), "data", map("phone", mobile, "is_mobile_verified", true, "is_new_user", true)));
    }

    /** The OTP of the number an e-mail customer adds at login: right, the number becomes the customer's. */
    private Reply addMobile(Map<String, List<String>> q, String email) {
        String mobile = first(q, "mobile"), otp = first(q, "otp");
        User user = email == null ? null : api.users.get(email);
        if (mobile == null || otp == null || !otp.equals(api.otps.get(mobile))) return ok(map("status", status(false, "Invalid OTP")));
        if (user == null) return new Reply(401, map("status", status(false, "Please log in")));
        if (api.users.containsKey(mobile)) return ok(map("status", status(false, "This mobile number is already registered")));
        api.otps.remove(mobile);
        api.users.remove(email);
        api.users.put(mobile, user);
        user.loggedIn = true;
        Map<String, Object> data = map("token", user.token, "cid", user.cid, "phone", mobile, "email", user.email, "associate_mobile", mobile,
                "isd_code", first(q, "isd_code"), "is_new_user", false, "is_mobile_verified", true, "is_verified", true);
        data.putAll(user.profile);
        return ok(map("status", status(true, "OTP verified"), "data", data));
    }

    /**
     * Google sign-in: the app sends the account's e-mail as uid and its id token; the token's claims (its middle
     * part) must name the same e-mail. The customer of that e-mail is found, or created with the token's names,
     * and logged in.
     */
    private Reply google(String email, String idToken) {
        JsonObject claims;
        try {
            claims = GSON_TREE.fromJson(new String(java.util.Base64.getUrlDecoder().decode(idToken.split("\\.")[1]), java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            claims = new JsonObject();
        }
        if (email == null || !claims.has("email") || !email.equalsIgnoreCase(claims.get("email").getAsString())) {
            return new Reply(401, map("status", status(false, "Google sign-in could not be verified")));
        }
        User user = byEmail(email);
        boolean isNew = user == null;
        if (isNew) {
            user = new User(String.valueOf(api.nextId++), api.newToken(), null);
            user.email = email;
            if (claims.has("given_name")) user.profile.put("first_name", claims.get("given_name").getAsString());
            if (claims.has("family_name")) user.profile.put("last_name", claims.get("family_name").getAsString());
            api.users.put(email, user);
        }
        return signedIn(user, isNew, email);
    }

    /** The customer of this e-mail (any case), or null. */
    private User byEmail(String email) {
        User found = null;
        for (User u : api.users.values()) if (email != null && email.equalsIgnoreCase(u.email)) found = u;
        return found;
    }

    /** A sign-in with a Google or Facebook account logs its customer in: the login answer, with the e-mail it is known by (none: not verified). */
    private Reply signedIn(User user, boolean isNew, String email) {
        user.loggedIn = true;
        api.current = user;
        Map<String, Object> data = map("token", user.token, "cid", user.cid, "email", email, "phone", mobileOf(user), "associate_mobile", email == null ? null : mobileOf(user),
                "isd_code", user.isdCode, "is_new_user", isNew, "is_email_verified", email != null, "is_mobile_verified", mobileOf(user) != null, "is_verified", true, "offer_available", false);
        data.putAll(user.profile);
        return ok(map("status", status(true, "Logged in"), "data", data));
    }

    /** What Facebook knows: the access tokens it issued, each to its account (id, names, e-mail or none). */
    private static final Map<String, String[]> facebookTokens = new java.util.HashMap<>();
    /** The customers who signed in with Facebook, by their Facebook account id. */
    private final Map<String, User> facebookCustomers = new java.util.HashMap<>();

    /** Facebook issues this access token to its account with these names and e-mail (null: the account shows none). */
    public static void facebookAccount(String facebookId, String accessToken, String firstName, String lastName, String email) {
        synchronized (facebookTokens) {
            facebookTokens.put(accessToken, new String[] {facebookId, firstName, lastName, email});
        }
    }

    /**
     * Facebook sign-in: the app sends the account id as uid and its access token; the token must be one Facebook
     * issued to that account. The customer who signed in with it before, or the one of its e-mail, is found, or
     * created with its names, and logged in.
     */
    private Reply facebook(String facebookId, String accessToken, String email) {
        String[] account;
        synchronized (facebookTokens) {
            account = accessToken == null ? null : facebookTokens.get(accessToken);
        }
        if (account == null || !account[0].equals(facebookId)) {
            return new Reply(401, map("status", status(false, "Facebook sign-in could not be verified")));
        }
        if (email != null && !facebookEmails.contains(email)) return new Reply(401, map("status", status(false, "Please verify your e-mail")));
        User user = facebookCustomers.get(facebookId);
        if (user == null) user = byEmail(account[3]);
        boolean isNew = user == null;
        if (isNew) {
            user = new User(String.valueOf(api.nextId++), api.newToken(), null);
            user.email = account[3];
            user.profile.put("first_name", account[1]);
            user.profile.put("last_name", account[2]);
            api.users.put(account[3] != null ? account[3] : "fb-" + facebookId, user);
        }
        if (email != null) user.email = email;
        facebookCustomers.put(facebookId, user);
        return signedIn(user, isNew, user.email);
    }

    /** The e-mails whose OTP a Facebook login without one has verified. */
    private final java.util.Set<String> facebookEmails = new java.util.HashSet<>();

    /**
     * An OTP sent to an e-mail, then its check: the e-mail a Facebook login without one asks for, or a customer's
     * login e-mail (the login by e-mail OTP), whose right OTP logs that customer in.
     */
    private Reply emailOtp(boolean send, String email, String otp, boolean facebook) {
        if (email == null) return ok(map("status", status(false, "Please enter a valid e-mail")));
        User user = byEmail(email);
        if (!facebook && user == null) return ok(map("status", status(false, "No account has this e-mail")));
        if (send) {
            api.otps.put(email, String.format("%06d", api.random.nextInt(1_000_000)));
            return ok(map("status", status(true, "OTP sent to " + email)));
        }
        if (otp == null || !otp.equals(api.otps.get(email))) return ok(map("status", status(false, "Invalid OTP")));
        api.otps.remove(email);
        if (!facebook) return signedIn(user, false, user.email);
        facebookEmails.add(email);
        return ok(map("status", status(true, "E-mail verified")));
    }

    /** The customer of this mobile number signed in with this Facebook account before. */
    public static void linkFacebook(ApiStandIn api, String mobile, String facebookId) {
        synchronized (api) {
            for (ApiStandIn.Area area : api.areas) if (area instanceof Accounts) ((Accounts) area).facebookCustomers.put(facebookId, api.users.get(mobile));
        }
    }

    /** Whether another profile was registered under this customer's e-mail: the login then asks for a merge. */
    static boolean hasDuplicates(ApiStandIn api, User user) {
        for (User u : api.users.values()) if (u != user && user.email != null && user.email.equalsIgnoreCase(u.email)) return true;
        return false;
    }

    /** The profiles registered under this e-mail, as the stand-in holds them. */
    public static int profilesOf(ApiStandIn api, String email) {
        synchronized (api) {
            return (int) api.users.values().stream().filter(u -> email.equalsIgnoreCase(u.email)).count();
        }
    }

    private final Map<String, Map<String, String>> pendingProfiles = new java.util.HashMap<>();

    /**
     * The older profile form: its details, a save that keeps the fields or, for a new mobile number, first sends an
     * OTP to it; the OTP's check (which moves the customer to the new number) and its resend.
     */
    private Reply profileForm(String method, String path, Map<String, List<String>> q, User user) {
        if (method.equals("GET") && path.equals("/api/v2/user/profile")) {
            if (user == null) return new Reply(401, map("status", status(false, "Please log in")));
            String mobile = mobileOf(user);
            Map<String, Object> p = user.profile;
            return ok(map("title", map("list", List.of("Mr", "Ms", "Mrs"), "selected", ""), "occupation", map("list", List.of("Salaried", "Business", "Student", "Other"), "selected", ""),
                    "name", p.get("first_name") + " " + p.get("last_name"), "first_name", p.get("first_name"), "last_name", p.get("last_name"), "isd_code", user.isdCode,
                    "mobile_number", mobile, "email_id", user.email, "birth_day", p.getOrDefault("birth_day", ""), "pincode", p.getOrDefault("pincode", ""),
                    "anniversary", p.getOrDefault("anniversary", ""), "spouse_birth_day", p.getOrDefault("spouse_birth_day", ""), "verified_mobile", mobile != null,
                    "is_profile_completed", p.get("pincode") != null, "occasions_info", List.of(), "occasion_limit", 3, "add_more_events", "Add more events",
                    "terms_and_condition", map("text", "By saving you agree to our terms", "hyperlink", List.of())));
        }
        String mobile = first(q, "mobile_number"), email = first(q, "email_id");
        User owner = byEmail(email);
        if (owner == null) return new Reply(401, map("status", status(false, "Please log in")));
        if (method.equals("PUT")) {
            Map<String, String> fields = new java.util.HashMap<>();
            for (String[] f : new String[][] {{"firstname", "first_name"}, {"lastname", "last_name"}, {"birth_day", "birth_day"}, {"pincode", "pincode"},
                    {"anniversary", "anniversary"}, {"spouse_birth_day", "spouse_birth_day"}}) if (first(q, f[0]) != null) fields.put(f[1], first(q, f[0]));
            if (mobile != null && !mobile.equals(mobileOf(owner))) {
                pendingProfiles.put(mobile, fields);
                api.otps.put(mobile, String.format("%06d", api.random.nextInt(1_000_000)));
                return ok(map("profile_status", "OTP_REQUESTED"));
            }
            owner.profile.putAll(fields);
            return ok(map("profile_status", "PROFILE_UPDATED"));
        }
        if (path.equals("/api/v2/user/profile_resend_otp") && pendingProfiles.containsKey(mobile)) {
            api.otps.put(mobile, String.format("%06d", api.random.nextInt(1_000_000)));
            return ok(map("profile_status", "OTP_REQUESTED", "status", map("message", "OTP sent again to " + mobile, "code", "true", "other_message", "")));
        }
        if (path.equals("/api/v2/user/profile_verify_otp")) {
            if (!pendingProfiles.containsKey(mobile) || !String.valueOf(first(q, "otp")).equals(api.otps.get(mobile))) {
                return new Reply(400, map("status", map("message", "Invalid OTP", "code", "false", "other_message", "")));
            }
            api.otps.remove(mobile);
            api.users.remove(mobileOf(owner));
            api.users.put(mobile, owner);
            boolean wasComplete = owner.profile.get("pincode") != null;
            owner.profile.putAll(pendingProfiles.remove(mobile));
            // The points come once, for the save that completes the profile; a complete profile's new number earns none.
            if (wasComplete) return ok(map("profile_status", "PROFILE_COMPLETED", "status", map("message", "Your number is verified", "code", "true", "other_message", "")));
            return ok(map("profile_status", "POINTS_EARNED", "status", map("message", "Your number is verified", "code", "true", "other_message", ""),
                    "reward_success", map("title", "Your profile is complete", "sub_title1", "100 points are added to your rewards", "sub_title2", "Thank you for completing your profile", "cta1", "Know more about your rewards")));
        }
        return null;
    }

    /** The merge: the chosen profiles fold into the primary one and are closed; the ones left out stay. */
    private Reply merge(Map<String, List<String>> q) {
        User keep = null;
        for (User u : api.users.values()) if (u.cid.equals(first(q, "primary_cid"))) keep = u;
        List<?> merged = first(q, "merge_cid") == null ? List.of() : GSON_TREE.fromJson(first(q, "merge_cid"), List.class);
        if (keep == null || merged.isEmpty()) return ok(map("status", status(false, "Please choose the accounts to merge")));
        for (Map.Entry<String, User> e : List.copyOf(api.users.entrySet())) {
            User gone = e.getValue();
            if (!merged.contains(gone.cid)) continue;
            // The customer stays logged in as the kept profile: a merged one's details it lacks, its session and its mobile number go on with it.
            gone.profile.forEach(keep.profile::putIfAbsent);
            if (gone.loggedIn) {
                keep.loggedIn = true;
                keep.token = gone.token;
                if (api.current == gone) api.current = keep;
            }
            if (e.getKey().matches("[0-9]+") && mobileOf(keep) == null) {
                api.users.values().remove(keep);
                api.users.put(e.getKey(), keep);
            }
        }
        api.users.values().removeIf(u -> merged.contains(u.cid));
        Map<String, Object> data = map("token", keep.token, "cid", keep.cid, "phone", mobileOf(keep), "email", keep.email, "isd_code", keep.isdCode,
                "is_mobile_verified", mobileOf(keep) != null, "is_verified", true);
        data.putAll(keep.profile);
        return ok(map("status", status(true, "Your accounts are merged"), "data", data));
    }

    /** Registers a verified mobile number with the form's name, e-mail, password and gender, and logs the customer in. */
    private Reply register(Map<String, List<String>> q) {
        String mobile = first(q, "mobile_number"), email = first(q, "email_id");
        if (mobile == null || !verified.contains(mobile)) return ok(map("status", status(false, "Please verify your mobile number")));
        if (api.users.containsKey(mobile)) return ok(map("status", status(false, "This mobile number is already registered")));
        if (email != null && api.withEmail(email) != null) return ok(map("status", status(false, "This e-mail is already registered")));
        User user = new User(String.valueOf(api.nextId++), api.newToken(), first(q, "isd_code"));
        user.email = email;
        user.password = first(q, "password");
        for (String key : new String[] {"first_name", "last_name", "gender"}) user.profile.put(key, first(q, key));
        api.users.put(mobile, user);
        api.current = user;
        Map<String, Object> data = map("token", user.token, "cid", user.cid, "phone", mobile, "email", email, "associate_mobile", mobile,
                "isd_code", user.isdCode, "is_new_user", true, "is_mobile_verified", true, "is_verified", true, "offer_available", false);
        data.putAll(user.profile);
        return ok(map("status", status(true, "Registered"), "data", data));
    }

    /** The password change of the session's customer: the current password checked, the new one kept (an error answer's text under "msg"). */
    private Reply changePassword(Map<String, List<String>> q, User user) {
        if (user == null) return new Reply(401, map("msg", "Please log in"));
        if (user.password == null || !user.password.equals(first(q, "old_password"))) return new Reply(400, map("msg", "Your current password is wrong"));
        user.password = first(q, "password");
        return ok(map("code", true, "message", "Your password has been updated"));
    }

    /** Sets the password of the customer with this mobile number, as a sign-up with a password would. */
    public static void setPassword(ApiStandIn api, String mobile, String password) {
        synchronized (api) {
            api.users.get(mobile).password = password;
        }
    }

    /** The password of the customer with this mobile number, as the stand-in holds it. */
    public static String password(ApiStandIn api, String mobile) {
        synchronized (api) {
            return api.users.get(mobile).password;
        }
    }

    /** The profileUpdate mutation: names of letters only, the pincode and the dates (as the form sends them), kept on the customer's profile. */
    private Map<String, Object> updateProfile(User user, String query) {
        String first = Orders.arg(query, "firstname"), last = Orders.arg(query, "lastname");
        for (String name : new String[] {first, last}) {
            if (name != null && !name.matches("[\\p{L} .'-]+")) return status(false, "Please enter a valid name");
        }
        String pincode = Orders.arg(query, "pincode");
        if (pincode != null) {
            if (!pincode.matches("[1-9][0-9]{5}")) return status(false, "Please enter a valid pincode");
            user.profile.put("pincode", pincode);
        }
        if (first != null) user.profile.put("first_name", first);
        if (last != null) user.profile.put("last_name", last);
        for (String[] date : new String[][] {{"birthday", "birthday"}, {"anniversary", "anniversary"}, {"spouse_birthday", "spouse_birth_day"}}) {
            String value = Orders.arg(query, date[0]);
            if (value != null) user.profile.put(date[1], value);
        }
        return status(true, "Your details are saved");
    }

    /** Sets a profile field (birthday, pincode ...) of the customer with this mobile number, as an earlier profile update would. */
    public static void setProfile(ApiStandIn api, String mobile, String field, Object value) {
        synchronized (api) {
            api.users.get(mobile).profile.put(field, value);
        }
    }

    /** A profile field of the customer with this mobile number, as the stand-in holds it. */
    public static Object profile(ApiStandIn api, String mobile, String field) {
        synchronized (api) {
            return api.users.get(mobile).profile.get(field);
        }
    }

    /** The mobile number of the customer the cart with this id was handed to, or null while it is a guest's. */
    public static String cartOwner(ApiStandIn api, String cartId) {
        synchronized (api) {
            Cart cart = api.carts.get(cartId);
            if (cart == null || cart.customer == null) return null;
            for (Map.Entry<String, User> e : api.users.entrySet()) if (e.getValue() == cart.customer) return e.getKey();
            return null;
        }
    }

    /** The login hands the customer's pincode to the guest's try-at-home session, and the booked visit's page who the visit is for (booked_for). */
    private Reply tahSession(String id, String pincode, String bookedFor) {
        Gifting.TahSession tah = null;
        for (Area area : api.areas) if (area instanceof Gifting) tah = ((Gifting) area).sessions.get(id);
        if (tah == null) return new Reply(404, map("status", status(false, "No such session")));
        if (pincode != null && !pincode.isEmpty()) tah.pincode = pincode;
        if (bookedFor != null && tah.booking != null) tah.booking.put("booked_for", bookedFor);
        return ok(map("status", status(true, "Session updated")));
    }

    /** The pincode of the try-at-home session with this id, as the stand-in holds it. */
    public static String tahPincode(ApiStandIn api, String sessionId) {
        synchronized (api) {
            for (Area area : api.areas) if (area instanceof Gifting && ((Gifting) area).sessions.containsKey(sessionId)) return ((Gifting) area).sessions.get(sessionId).pincode;
            return null;
        }
    }

    /** The WhatsApp opt-in last sent for this mobile number (or e-mail): the mutation's text, or null. */
    public static String optinFor(ApiStandIn api, String mobileOrEmail) {
        synchronized (api) {
            for (Area area : api.areas) if (area instanceof Accounts) return ((Accounts) area).optins.get(mobileOrEmail);
            return null;
        }
    }

    /** The customer's profile under the names of the customerInfo query. */
    private Map<String, Object> customerInfo(User user) {
        String mobile = mobileOf(user);
        Object first = user.profile.get("first_name"), last = user.profile.get("last_name");
        return map("first_name", first, "last_name", last, "email", user.email, "verified_email", user.email != null,
                "isd_code", user.isdCode, "mobile_number", mobile, "verified_mobile", mobile != null,
                "is_profile_completed", first != null && last != null && user.email != null, "is_dummy_email", false,
                "is_merge_required", false, "is_dummy_name", first == null, "pincode", user.profile.get("pincode"),
                "gender", user.profile.get("gender"), "customer_addtional_info", map("birthday", user.profile.get("birthday"),
                        "anniversary", user.profile.get("anniversary"), "spouse_birth_day", user.profile.get("spouse_birth_day")));
    }

    /** The mobile number the customer logged in with, if any. */
    private String mobileOf(User user) {
        return api.numberOf(user);
    }

    private Reply config(String key) {
        if ("country_dialcode".equals(key)) {
            List<Object> codes = new ArrayList<>();
            for (JsonObject l : api.catalog.locales) {
                String dial = l.get("onboarding_dial_code").getAsString(), country = l.get("short_name").getAsString();
                // The login shows the flag as text: the country's two letters as regional indicators.
                String flag = new String(new int[] {0x1F1E6 + country.charAt(0) - 'A', 0x1F1E6 + country.charAt(1) - 'A'}, 0, 2);
                codes.add(map("name", l.get("country_name").getAsString(), "flag", flag, "dial_code", dial,
                        "dial_code_number", dial.replace("+", ""), "max_length", l.get("max_length").getAsInt(),
                        "mobile_regex", l.get("mobile_regex").getAsString(), "locale", l.get("locale").getAsString()));
            }
            return ok(map("status", status(true, ""), "common_config", codes));
        }
        if (key != null && texts().has(key)) return ok(map("status", status(true, ""), "common_config", texts().get(key)));
        return null;
    }

    /** The texts of stubs/server/accounts.json, read once (the app configuration of Shell comes from them too). */
    static JsonObject texts() {
        if (texts == null) texts = readJson(Paths.get("stubs/server/accounts.json"));
        return texts;
    }
}
