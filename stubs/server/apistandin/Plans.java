/*
 * The instalment plan for the API stand-in: its landing page (texts from stubs/server/plans.json, currency from the
 * catalog), FAQs and call-back requests; enrolment (contact with an OTP, stores by pincode from the catalog, nominee,
 * PAN with its image, amount), the passbook of the subscriptions enrolled, kept in memory, and the sum of a plan's paid
 * instalments redeemed against the cart at the payment page. A payment form names the gateway,
 * which is not rebuilt: an instalment stays unpaid unless a test marks it paid (markPaid).
 */
package apistandin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apistandin.ApiStandIn.*;

public final class Plans implements ApiStandIn.Area {
    private final ApiStandIn api;
    private JsonObject texts;
    /** The mobile numbers that asked for a call back. */
    private final List<String> callbacks = new ArrayList<>();
    /** The guests registered from the contact form: mobile number to name and e-mail. */
    private final Map<String, String> guests = new LinkedHashMap<>();
    private final Map<String, Sub> subs = new LinkedHashMap<>();

    /** One enrolment: the contact's answers (under the mutation's names), its OTP and its six instalments. */
    static final class Sub {
        final String hash;
        final Map<String, String> fields = new LinkedHashMap<>();
        String otp;
        boolean otpVerified;
        int amount;
        final boolean[] paid = new boolean[6];
        final long start = System.currentTimeMillis();

        Sub(String hash) {
            this.hash = hash;
        }
    }

    Plans(ApiStandIn api) {
        this.api = api;
    }

    /** The mobile numbers that asked the stand-in for a call back. */
    public static List<String> callbacks(ApiStandIn api) {
        synchronized (api) {
            return new ArrayList<>(of(api).callbacks);
        }
    }

    /** The OTP last sent for the subscription enrolled with this mobile number, or null. */
    public static String otpFor(ApiStandIn api, String mobile) {
        synchronized (api) {
            Sub sub = of(api).byMobile(mobile);
            return sub == null ? null : sub.otp;
        }
    }

    /** A field of the subscription enrolled with this mobile number (nomineeName, amount, pan, panImage: its bytes as ISO-8859-1 text, ...), or null. */
    public static String field(ApiStandIn api, String mobile, String name) {
        synchronized (api) {
            Sub sub = of(api).byMobile(mobile);
            return sub == null ? null : name.equals("amount") ? String.valueOf(sub.amount) : name.equals("paid") ? paidCount(sub) : sub.fields.get(name);
        }
    }

    /** Marks the subscription's next instalment paid: the stand-in never does so itself. */
    public static void markPaid(ApiStandIn api, String mobile) {
        synchronized (api) {
            Sub sub = of(api).byMobile(mobile);
            sub.paid[Integer.parseInt(paidCount(sub))] = true;
        }
    }

    private static String paidCount(Sub sub) {
        int n = 0;
        for (boolean p : sub.paid) if (p) n++;
        return String.valueOf(n);
    }

    private Sub byMobile(String mobile) {
        Sub found = null;
        for (Sub sub : subs.values()) if (mobile.equals(sub.fields.get("mobileNumber"))) found = sub;
        return found;
    }

    static Plans of(ApiStandIn api) {
        for (Area area : api.areas) if (area instanceof Plans) return (Plans) area;
        throw new IllegalStateException("no Plans area");
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        // The plan's redemption at the payment page carries no session: it is the customer's who logged in last.
        if (path.equals("/api/v5/cart/pop.json") && !get) return redeem(user != null ? user : api.current, post, null);
        if (post && path.equals("/api/v1/cl_pop/ready_for_redemption")) return redeem(user != null ? user : api.current, true, String.valueOf(first(q, "hash_id")));
        if (get && path.equals("/api/v1/cl_pop/landing_page")) return ok(map("data", map("planofpurchaseapps", List.of(map("data", landing())))));
        if (get && path.equals("/api/v1/cl_pop/faqs")) {
            return ok(map("data", map("planofpurchasefaqitems", texts().get("faqs")), "status", status(true, "")));
        }
        if (post && path.equals("/api/v1/cl_pop/call_back_request")) {
            String phone = first(q, "phone");
            if (phone == null || !phone.matches("[6-9][0-9]{9}")) return ok(map("status", status(false, "Please enter a valid 10 digit mobile number")));
            callbacks.add(phone);
            return ok(map("status", status(true, "Thank you! We will call you back shortly")));
        }
        String query = String.valueOf(first(q, "query_string"));
        if (get && path.equals("/api/v1/cl_pop/get_city_state_store_details")) return ok(pincodeDetails(first(q, "pincode")));
        if (post && path.equals("/api/v1/cl_pop/register_guest_user")) return registerGuest(first(q, "customer_name"), first(q, "email"), first(q, "phone_number"));
        if (post && path.equals("/api/v1/cl_pop/save_subscription_details")) return ok(map("data", map("saveSubscription", save(query))));
        if (post && path.equals("/api/v1/cl_pop/otp")) {
            Sub sub = subs.get(Orders.arg(query, "subscriptionHash"));
            if (query.contains("verifyOtp")) {
                boolean right = sub != null && sub.otp != null && sub.otp.equals(Orders.arg(query, "otp"));
                if (right) sub.otpVerified = true;
                return ok(map("data", map("verifyOtp", map("status", status(right, right ? "Verified" : "The OTP you entered is wrong")))));
            }
            if (sub != null) sub.otp = newOtp();
            return ok(map("data", map("resendOtp", map("status", status(sub != null, sub != null ? "OTP sent again" : "No such enrolment")))));
        }
        if (get && path.equals("/api/v1/cl_pop/get_clpop_config")) {
            if (query.contains("nomineerelationships")) return ok(map("data", map("nomineerelationships", texts().get("nominee_relationships"))));
            return ok(map("data", map("planofpurchaseapps", List.of(map("data", map("payment_info", texts().get("payment_page")))))));
        }
        if (post && path.equals("/api/v1/cl_pop/upload_pan_image")) {
            Sub sub = subs.get(first(q, "subscriptionHash"));
            String pan = first(q, "identityProofNumber");
            if (sub == null) return ok(map("status", status(false, "No such enrolment")));
            if (pan == null || !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) return ok(map("status", status(false, "Please enter a valid PAN")));
            String image = first(q, "pancard");
            if (image == null || image.isEmpty()) return ok(map("status", status(false, "Please upload your pancard image")));
            sub.fields.put("pan", pan);
            sub.fields.put("panImage", image);
            sub.amount = Integer.parseInt(String.valueOf(first(q, "amount")));
            return ok(map("data", map("saveSubscription", paymentForm(sub, 0))));
        }
        if (get && path.equals("/api/v1/cl_pop/subscription") && query.contains("payments")) return ok(passbook(user));
        if (post && path.equals("/api/v1/cl_pop/make_payment")) {
            Sub sub = subs.get(Orders.arg(query, "subscriptionHash"));
            if (sub == null) return ok(map("data", map("makePayment", map("status", status(false, "No such plan")))));
            int next = Integer.parseInt(paidCount(sub));
            if (next >= sub.paid.length) return ok(map("data", map("makePayment", map("status", status(false, "All instalments are paid")))));
            return ok(map("data", map("makePayment", paymentForm(sub, next))));
        }
        return null;
    }

    private String newOtp() {
        return String.valueOf(100000 + api.random.nextInt(900000));
    }

    /** A guest of the contact form, kept by mobile number; a number that is not a mobile's, or no name or e-mail, is refused. */
    private Reply registerGuest(String name, String email, String phone) {
        if (phone == null || !phone.matches("[6-9][0-9]{9}")) return ok(map("status", status(false, "Please enter a valid mobile number")));
        if (name == null || name.isBlank() || email == null || !email.contains("@")) return ok(map("status", status(false, "Please enter your name and e-mail")));
        guests.put(phone, name + " " + email);
        return ok(map("status", status(true, "")));
    }

    /** The catalog's place and stores of a pincode; an unknown pincode answers with a false status. */
    private Map<String, Object> pincodeDetails(String code) {
        Pincode pin = api.pincode(code);
        if (pin == null) return map("status", status(false, "Please enter a valid pincode"));
        List<Object> stores = new ArrayList<>();
        for (Store st : api.catalog.stores) if (st.pincode.equals(code)) stores.add(map("store_name", st.name, "id", st.id));
        return map("status", status(true, ""), "store", stores, "tah", false, "city_info", map("customer_city", pin.city, "customer_state", pin.state,
                "customer_country", "India", "customer_country_id", "IN", "customer_state_id", String.valueOf(api.catalog.pincodes.indexOf(pin) + 1)));
    }

    /** saveSubscription: a contact starts an enrolment (an OTP goes to its mobile); with a subscriptionHash, its nominee or amount. */
    private Map<String, Object> save(String query) {
        if (query.contains("customerName")) {
            String mobile = Orders.arg(query, "mobileNumber"), email = Orders.arg(query, "emailId");
            if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return map("status", status(false, "Please enter a valid mobile number"));
            if (api.pincode(Orders.arg(query, "pincode")) == null) return map("status", status(false, "We don't serve this pincode yet"));
            Sub sub = new Sub("POP" + api.nextId++);
            for (String name : new String[]{"emailId", "mobileNumber", "customerName", "address", "pincode", "city", "region", "storeId", "channel"}) {
                sub.fields.put(name, Orders.arg(query, name));
            }
            sub.otp = newOtp();
            subs.put(sub.hash, sub);
            return map("status", status(true, "OTP sent to " + mobile), "save_subscription_info", map("subscription_hash_id", sub.hash, "otp_verified", false));
        }
        Sub sub = subs.get(Orders.arg(query, "subscriptionHash"));
        if (sub == null || !sub.otpVerified) return map("status", status(false, "Please verify your mobile number first"));
        if (query.contains("nomineeName")) {
            String mobile = Orders.arg(query, "nomineeMobileNumber");
            if (mobile == null || !mobile.matches("[6-9][0-9]{9}")) return map("status", status(false, "Please enter a valid mobile number for the nominee"));
            for (String name : new String[]{"nomineeName", "nomineeMobileNumber", "nomineeRelationship"}) sub.fields.put(name, Orders.arg(query, name));
            return map("status", status(true, "Nominee saved"), "save_subscription_info", map("subscription_hash_id", sub.hash));
        }
        sub.amount = Orders.intArg(query, "amount", 0);
        return paymentForm(sub, 0);
    }

    /** The gateway's payment form for an instalment (the gateway is not rebuilt: nothing here pays it). */
    private Map<String, Object> paymentForm(Sub sub, int instalment) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("gateway_url", api.url("gateway/_payment"));
        form.put("txnid", sub.hash + "-" + (instalment + 1));
        form.put("amount", String.valueOf(sub.amount));
        form.put("firstname", sub.fields.get("customerName"));
        form.put("email", sub.fields.get("emailId"));
        form.put("phone_no", sub.fields.get("mobileNumber"));
        form.put("productinfo", "Instalment " + (instalment + 1) + " of plan " + sub.hash);
        return map("status", status(true, ""), "save_subscription_info", map("subscription_hash_id", sub.hash, "payment_form", form));
    }

    /** The passbook: the plans enrolled with the customer's mobile number, each with its six instalments. */
    private Map<String, Object> passbook(User user) {
        if (user == null) return map("status", status(false, "Please log in"));
        String mobile = null;
        for (Map.Entry<String, User> e : api.users.entrySet()) if (e.getValue() == user) mobile = e.getKey();
        List<Object> plans = new ArrayList<>();
        for (Sub sub : subs.values()) {
            if (!sub.fields.get("mobileNumber").equals(mobile) || sub.amount == 0) continue;
            List<Object> payments = new ArrayList<>();
            int paid = Integer.parseInt(paidCount(sub));
            for (int i = 0; i < sub.paid.length; i++) {
                long due = sub.start + i * 30L * 24 * 3600 * 1000;
                payments.add(map("paid", sub.paid[i] ? 1 : 0, "amount", String.valueOf(sub.amount), "formatted_amount", api.money(sub.amount),
                        "status", sub.paid[i] ? "Paid" : "Due", "date", String.valueOf(due), "button_status", i == paid ? 0 : 1, "overdue", 0));
            }
            int balance = paid * sub.amount;
            plans.add(map("email", sub.fields.get("emailId"), "collect_bank_detail", false, "customer_name", sub.fields.get("customerName"),
                    "mobile_number", mobile, "hash_id", sub.hash, "monthly_installment", String.valueOf(sub.amount),
                    "monthly_installment_formatted", api.money(sub.amount), "installment_paid", String.valueOf(paid), "start_date", String.valueOf(sub.start),
                    "redemption_date", String.valueOf(sub.start + 180L * 24 * 3600 * 1000), "redemption_amount", String.valueOf(sub.amount * 7),
                    "redemption_amount_formatted", api.money(sub.amount * 7), "balance_amt", String.valueOf(balance), "balance_amt_formatted", api.money(balance),
                    "final_amt_formatted", api.money(balance), "is_active", true, "is_redeemable", false, "si", false, "status", "Active", "payments", payments));
        }
        return map("status", status(true, ""), "data", map("planofpurchaseapps", List.of(map("data", map("active_plans", String.valueOf(plans.size()),
                "subscription_info", plans)))));
    }

    // ---- the plan at the payment page: what its paid instalments add up to, redeemed against the cart

    /** The plans redeemed, by plan: the cart each was used on. */
    private final Map<String, String> usedOn = new java.util.HashMap<>();

    /** The customer's latest plan with a monthly amount, or null. */
    private Sub planOf(User user) {
        for (Map.Entry<String, User> e : api.users.entrySet()) {
            Sub sub = e.getValue() == user ? byMobile(e.getKey()) : null;
            if (sub != null && sub.amount > 0) return sub;
        }
        return null;
    }

    /** What the plan redeems for: its paid instalments, and once all are paid, the month's instalment the plan adds. */
    private static int worth(Sub sub) {
        int paid = Integer.parseInt(paidCount(sub));
        return sub.amount * (paid == sub.paid.length ? paid + 1 : paid);
    }

    /** The payment page's card for the customer's plan (the instalments paid and their worth, to redeem or used), or null; a completed plan asks to be confirmed. */
    synchronized Map<String, Object> benefitWidget(Cart cart) {
        Sub sub = planOf(cart.customer);
        if (sub == null) return null;
        Integer used = cart.id.equals(usedOn.get(sub.hash)) ? api.checkout.redeemed.getOrDefault(cart.id, Map.of()).get("pop") : null;
        int paid = Integer.parseInt(paidCount(sub)), balance = worth(sub);
        Map<String, Object> card = map("type", "pop", "title", "Plan " + sub.hash, "amount", api.money(used != null ? used : balance),
                "labels", map("amount", paid + " of " + sub.paid.length + " paid", "button_text", used != null ? "Remove" : "Redeem",
                        "action", used != null ? "Remove" : "Add", "is_applied", used != null, "is_applicable", used != null || balance > 0),
                "details", map("current_count", paid, "total_count", sub.paid.length, "amount", sub.amount, "total_amount", balance),
                "is_redeemable", paid == sub.paid.length, "popup_info", map("hash_id", sub.hash, "installments", paid, "total_installments", sub.paid.length,
                        "balance", balance, "formatted_balance", api.money(balance)));
        return map("widget_type", "cl_benefits", "title", "Your plan", "cl_benefits",
                map("widgets", List.of(map("widget_type", "cl_redeem", "title", "Your instalment plan", "redeem_list", List.of(card)))));
    }

    /**
     * Takes the plan's worth (up to what is left to pay) off the session's cart, or gives it back; a completed plan is redeemed
     * by its hash once the customer confirms it (ready_for_redemption), one still running without.
     */
    private synchronized Reply redeem(User user, boolean use, String hash) {
        Cart cart = api.checkout.cartOf(user);
        Sub sub = planOf(user);
        if (cart == null) return new Reply(404, map("status", status(false, "No cart for this session")));
        Map<String, Integer> on = api.checkout.redeemed.computeIfAbsent(cart.id, k -> new LinkedHashMap<>());
        int amount;
        if (!use) {
            Integer used = on.remove("pop");
            if (used == null) return ok(map("status", status(false, "No plan is used on this cart")));
            usedOn.values().remove(cart.id);
            amount = used;
        } else {
            if (sub == null || "0".equals(paidCount(sub))) return ok(map("status", status(false, "You have no plan with an instalment paid")));
            if (hash != null && (!hash.equals(sub.hash) || !sub.paid[sub.paid.length - 1])) {
                return ok(map("status", status(false, "This plan is not complete yet")));
            }
            if (usedOn.containsKey(sub.hash)) return ok(map("status", status(false, "Your plan is already used")));
            amount = Math.min(worth(sub), api.checkout.total(cart));
            if (amount <= 0) return ok(map("status", status(false, "Nothing is left to pay")));
            on.put("pop", amount);
            usedOn.put(sub.hash, cart.id);
        }
        return ok(map("status", status(true, api.money(amount) + (use ? " of your plan used" : " of your plan given back")), "auto_removed", false,
                "data", map("subtotal", api.payable(cart), "net_payable", api.checkout.total(cart), "applied_pop", use ? amount : 0, "total_pop", amount)));
    }

    /** The landing page: its texts, image addresses on this server and the catalog's currency. */
    private JsonObject landing() {
        JsonObject page = texts().getAsJsonObject("landing").deepCopy();
        page.getAsJsonArray("widgets").forEach(w -> {
            JsonObject image = w.getAsJsonObject().getAsJsonObject("image");
            if (image != null) image.addProperty("cdn", api.url(image.get("cdn").getAsString()));
        });
        JsonObject currency = new JsonObject();
        currency.addProperty("currency_symbol", api.catalog.currency_symbol);
        currency.addProperty("country_id", api.catalog.locales.get(0).get("country_id").getAsString());
        page.add("currency_info", currency);
        return page;
    }

    private JsonObject texts() {
        if (texts == null) texts = readJson(Paths.get("stubs/server/plans.json"));
        return texts;
    }
}
