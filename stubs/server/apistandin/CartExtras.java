/*
 * Cart, payment, EMI and gift-card endpoints of the API stand-in beyond ApiStandIn and Checkout: EMI options
 * (landing, pincode check, a product's plans), a pincode's city and state, the address form's countries, regions and
 * address types, store pick-up dates, a customer's offers, gift wrap and message, balances still to pay, the payment
 * gateway's page (back to the app's success or failure link, as the order is paid or not), order details, gift cards bought into a
 * cart and claimed by OTP, paying at the store, loyalty membership for a placed order (member check, linking the order), computed from catalog.json's pincodes, stores, coupons and products and from what was stored.
 */
package apistandin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static apistandin.ApiStandIn.*;

final class CartExtras implements ApiStandIn.Area {
    /** Instalment plans: months and yearly interest in percent (0 is no-cost). */
    private static final int[][] PLANS = {{3, 0}, {6, 0}, {9, 12}};
    /** Each type's emi_type is its title: the EMI landing matches a pincode answer's emi_type to both (EmiLandingFragment, LandingViewModel). */
    private static final String[][] EMI_TYPES = {{"No Cost EMI", "No Cost EMI"}, {"Card EMI", "Card EMI"}};

    /** Gift cards in a cart: their category, outside the catalog's. */
    static final Category GIFT_CARDS = new Category();

    static {
        GIFT_CARDS.code = "giftcard";
        GIFT_CARDS.name = "Gift cards";
    }

    private final ApiStandIn api;
    /** Gift-card claims: the e-mail each OTP was sent for, by mobile. */
    private final Map<String, String> claims = new HashMap<>();
    /** Orders linked to a loyalty membership: the member's mobile, by order. */
    final Map<String, String> loyaltyOrders = new HashMap<>();

    CartExtras(ApiStandIn api) {
        this.api = api;
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        boolean get = method.equals("GET");
        if (get && path.equals("/api/v2/emi")) return ok(emiOptions(null, null));
        if (get && path.equals("/api/v1/product/validate_pincode")) return validatePincode(first(q, "pincode"));
        if (get && path.equals("/api/v1/product/emi_info")) {
            Product p = api.product(String.valueOf(first(q, "combined_sku")).split(",")[0]);
            if (p == null) return new Reply(404, map("status", status(false, "No such product")));
            String code = first(q, "pincode");
            if (code != null && api.pincode(code) == null) return ok(map("status", status(false, "We don't deliver to " + code + " yet")));
            return ok(emiOptions(p, code));
        }
        if (get && path.equals("/api/v1/offer/personalized")) return personalOffers(user);
        if (get && path.equals("/api/v1/common/common_config") && "apps-home-office-config".equals(first(q, "key"))) {
            return ok(map("status", status(true, ""), "common_config", map("title", "Address type", "home_text", "Home", "home_time_text", "Delivery all day",
                    "home_api_key", "home", "office_text", "Office", "office_time_time", "Delivery 10 AM - 6 PM", "office_api_key", "office",
                    "preferences_text", "Where should we deliver?")));
        }
        if (get && path.equals("/api/v1/giftcard/list")) return ok(giftCards());
        if (path.equals("/api/v5/cart/giftcard.json") && !get) return method.equals("DELETE") ? api.checkout.removeGiftCard(user, first(q, "mapping_id"))
                : api.checkout.applyGiftCard(user, first(q, "card_number"), first(q, "card_pin"));
        if (method.equals("POST") && path.equals("/api/v5/cart/reset_giftcard_pin.json")) return api.checkout.resetGiftCardPin(first(q, "card_number"));
        // The reward requests carry no session: they are the customer's who logged in last.
        if (path.equals("/api/v5/cart/redeem_reward.json") && !get) return api.checkout.rewardPoints(user != null ? user : api.current, method.equals("POST"));
        if (get && path.equals("/api/v1/giftcard/giftcard_send_otp")) return giftCardOtp(first(q, "email"), first(q, "phone"));
        if (method.equals("POST") && path.equals("/api/v1/giftcard/giftcard_verify_otp")) return claimGiftCard(first(q, "email"), first(q, "phone"), first(q, "otp"));
        java.util.regex.Matcher m;
        if (method.equals("POST") && (m = match("/api/v1/cart/([^/]+)/giftcard", path)) != null) return addGiftCard(api.carts.get(m.group(1)), q);
        if (get && (m = match("/api/v1/user/pincode/([^/]+)", path)) != null) return pincodeInfo(m.group(1));
        if (get && (m = match("/api/v2/cart/([^/]+)/general_address_info", path)) != null) {
            Cart cart = api.carts.get(m.group(1));
            return api.checkout.associate(cart, cart == null ? null : cart.customer, null); // the cart's customer: the form's countries and regions
        }
        if (get && (m = match("/api/v3/cart/([^/]+)/delivery_info", path)) != null) return storeDelivery(api.carts.get(m.group(1)), first(q, "store_id"));
        if (get && path.equals("/api/v2/order/dhuttu_gateway") && String.valueOf(first(q, "query_string")).contains("getPartialPaymentReport")) {
            if (user == null) return new Reply(401, map("status", status(false, "Not logged in")));
            return ok(map("data", map("getPartialPaymentReport", balances(user))));
        }
        if (method.equals("POST") && (m = match("/api/v3/cart/([^/]+)/gift_message", path)) != null) return saveGift(api.carts.get(m.group(1)), q);
        if (get && path.startsWith("/pg/")) return gateway(api.orders.get(path.substring(4)));
        if (get && path.startsWith("/api/v1/order/") && api.orders.containsKey(path.substring(14))) {
            Order order = api.orders.get(path.substring(14));
            return ok(map("status", status(true, ""), "order_info", map("payment_method", order.method, "payment_mode", order.paid ? "paid" : "pending",
                    "encircle_info", map("enabled", true, "is_logged_in", loyaltyOrders.containsKey(order.hashId)))));
        }
        if (method.equals("POST") && path.equals("/api/v5/cart/offline_payment.json")) {
            return api.checkout.payAtStore(api.checkout.cartOf(user), first(q, "offline_id"), first(q, "other_offline"));
        }
        if (method.equals("POST") && path.equals("/api/v1/encircle/member_check")) return loyaltyMember(first(q, "mobile_number"));
        if (method.equals("POST") && path.equals("/api/v1/encircle/link_encircle_order")) {
            Order order = api.orders.get(String.valueOf(first(q, "order_id")));
            String mobile = first(q, "mobile_number");
            if (order == null || !api.users.containsKey(mobile)) return ok(map("status", status(false, "This order can't be linked to " + mobile)));
            loyaltyOrders.put(order.hashId, mobile);
            return ok(map("status", status(true, "Order " + order.hashId + " earns points for membership EC" + mobile + ".")));
        }
        return null;
    }

    /** A customer the stand-in knows by this mobile is a loyalty member, with a point for every 100 spent on paid orders. */
    private Reply loyaltyMember(String mobile) {
        User member = mobile == null ? null : api.users.get(mobile);
        if (member == null) { // the page reads the number back from encircle_info in either case
            return ok(map("status", status(false, "No membership found for " + mobile), "encircle_info", map("enabled", true, "is_logged_in", false, "mobile_number", mobile)));
        }
        int spent = 0;
        for (Order o : api.orders.values()) if (o.paid && o.user == member) for (Item i : o.cart.items) spent += i.product.final_price * i.qty;
        return ok(map("status", status(true, "Welcome back"), "encircle_info", map("enabled", true, "is_logged_in", true,
                "customer_name", member.email != null ? member.email : mobile, "membership_no", "EC" + mobile, "mobile_number", mobile,
                "balance_points", String.valueOf(spent / 100))));
    }

    /** The city and state of a pincode the catalog knows (the address form fills them in). */
    private Reply pincodeInfo(String code) {
        Pincode pin = api.pincode(code);
        if (pin == null) return new Reply(404, map("status", status(false, "Please enter a valid pincode")));
        JsonObject locale = api.catalog.locales.get(0);
        return ok(map("status", status(true, ""), "city_state_info", map("customer_country_id", locale.get("country_id").getAsString(),
                "customer_country", locale.get("country_name").getAsString(), "customer_state_id", api.catalog.pincodes.indexOf(pin) + 1,
                "customer_state", pin.state, "customer_city", pin.city)));
    }

    /** When each item of the cart is ready at the store (a day after the store's city would have it delivered). */
    private Reply storeDelivery(Cart cart, String storeId) {
        if (cart == null) return new Reply(404, map("status", status(false, "No such cart")));
        Store store = null;
        for (Store s : api.catalog.stores) if (s.id.equals(storeId)) store = s;
        if (store == null) return new Reply(422, map("status", status(false, "No such store")));
        Pincode pin = api.pincode(store.pincode);
        List<Object> info = new ArrayList<>();
        for (Item item : cart.items) {
            info.add(map("name", item.product.name, "thumbnail", api.url(item.product.images.get(0)),
                    "delivery_txt", "Ready for pick-up at " + store.name + " by " + date(pin == null ? 5 : pin.days + 1)));
        }
        return ok(map("status", status(true, ""), "delivery_info", info));
    }

    /** The customer's orders still to be paid, each with its link to the gateway's page. */
    private Map<String, Object> balances(User user) {
        List<Object> report = new ArrayList<>();
        for (Order o : api.orders.values()) {
            if (o.user != user || o.paid) continue;
            int total = api.checkout.total(o.cart);
            report.add(map("payment_for", "Order " + o.hashId, "link_generated_by", "Symelix", "status", "initiated", "expires_by", o.created.plusDays(7).toString(),
                    "linked_amount", total, "statusMessage", "Payment pending", "formatted_amount", api.money(total), "amount", total,
                    "date", o.created.toString(), "hashId", o.hashId, "paymentLink", api.url("pg/" + o.hashId), "email", user.email,
                    "balanceAmount", total, "paymentId", "PP" + o.hashId, "paymentMode", o.method));
        }
        return map("status", map("code", true, "message", ""), "count", report.size(), "report", report);
    }

    /** The cart's gift wrap: the wraps on offer, the relationships and occasions to pick from, and what was saved. */
    static Map<String, Object> giftingInfo(Cart cart) {
        Map<String, String> g = cart.gift == null ? Map.of() : cart.gift;
        List<Object> wraps = new ArrayList<>(), relations = new ArrayList<>(), occasions = new ArrayList<>();
        for (String[] w : new String[][]{{"GW1", "Classic gold wrap"}, {"GW2", "Velvet box"}}) {
            wraps.add(map("id", w[0], "name", w[1], "has_selected", w[0].equals(g.get("gift_pack_id"))));
        }
        for (String[] r : new String[][]{{"friend", "Friend"}, {"spouse", "Spouse"}, {"parent", "Parent"}}) {
            relations.add(map("relationship", r[1], "selected", r[0].equals(g.get("relation_code")), "code", r[0]));
        }
        for (String[] o : new String[][]{{"bday", "Birthday"}, {"anniversary", "Anniversary"}}) {
            occasions.add(map("occasion", o[1], "selected", o[0].equals(g.get("occasion_code")), "code", o[0]));
        }
        return map("title", "Gift wrap", "sub_title", "Free gift wrap and a message with your order", "package_title", "Choose a wrap",
                "package_list", wraps, "is_gift_box_checked", cart.gift != null, "relationship_list", relations, "occasion_list", occasions,
                "giftBox_details", map("message", g.get("message"), "is_gift_wrapBox_checked", cart.gift != null),
                "recipient", map("placeholder", "Recipient's e-mail (optional)", "option_text", "Send order updates to the recipient",
                        "recipient_email", g.get("recipient_email"), "is_option_selected", "true".equals(g.get("notify_recipient"))),
                "special_message", map("title", "Your message", "placeholder", "Write your message", "cta_message_template", "Message ideas"),
                "occasion_label", map("occasion_select_date", "Select the occasion date (optional)"));
    }

    /** Keeps the wrap, message and recipient the gift page sends for the cart. */
    private Reply saveGift(Cart cart, Map<String, List<String>> q) {
        if (cart == null) return new Reply(404, map("code", false, "message", "No such cart"));
        Map<String, String> gift = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : q.entrySet()) if (!e.getKey().equals("locale")) gift.put(e.getKey(), e.getValue().get(0));
        cart.gift = gift;
        return ok(map("code", true, "message", "Gift details saved"));
    }

    /** A customer's offers: the coupons open to every cart (occasion coupons go by the customer's dates, on the home page). */
    private Reply personalOffers(User user) {
        if (user == null) return new Reply(401, map("status", status(false, "Not logged in")));
        List<Object> list = new ArrayList<>();
        for (Coupon c : api.catalog.coupons) {
            if (c.occasion != null) continue;
            list.add(map("code", c.code, "name", c.code, "description", c.title, "is_applicable", true,
                    "discount_formatted", map("number", c.percent > 0 ? c.percent + "%" : api.money(c.flat), "text", "off"),
                    "expiry", "On orders above " + api.money(c.min_total)));
        }
        return ok(map("status", status(true, ""), "offers", List.of(map("widget_type", "coupons", "title", "Coupons for you",
                "sub_title", "Apply them on the cart page", "list", list))));
    }

    // ---- gift cards

    /** The designs on offer for each occasion, and the amounts a card is sold for (the catalog's currency). */
    private Map<String, Object> giftCards() {
        String[][] designs = {{"birthday", "Birthday", "Birthday Balloons", "Birthday Cake"}, {"anniversary", "Anniversary", "Two Hearts", "Golden Years"}};
        List<Object> types = new ArrayList<>(), cards = new ArrayList<>();
        int id = 1;
        for (String[] d : designs) {
            types.add(map("short_name", d[0], "name", d[1]));
            List<Object> items = new ArrayList<>();
            for (int i = 2; i < d.length; i++) {
                items.add(map("id", id++, "name", d[i], "base_img", api.url("images/giftcard-" + d[0] + "-" + (i - 1) + ".jpg"), "mode", List.of("email", "sms")));
            }
            cards.add(map("type", d[0], "items", items));
        }
        List<String> seeds = List.of("1000", "2000", "5000"), formatted = new ArrayList<>();
        for (String seed : seeds) formatted.add(api.catalog.currency_symbol + " " + seed); // "₹ 1000": the amount page reads the digits after the symbol
        return map("gift_card_types", types, "gift_cards", cards, "denomination_seed", seeds, "denomination_seed_formatted", formatted,
                "sku", "GIFTCARD", "card_height", 200, "card_width", 320, "minimum_amount", "500", "maximum_amount", "50000",
                "minimum_amount_formatted", api.money(500), "currency_symbol", api.catalog.currency_symbol, "validity", map("text", "Valid for 12 months"));
    }

    /** A gift card bought into the cart: an item of its own (the design's name, the amount its price); an amount the card is not sold for is refused. */
    private Reply addGiftCard(Cart cart, Map<String, List<String>> q) {
        if (cart == null) return new Reply(404, map("status", status(false, "No such cart")));
        String amount = String.valueOf(first(q, "denomination"));
        int denomination = amount.matches("[0-9]{3,5}") ? Integer.parseInt(amount) : 0;
        if (denomination < 500 || denomination > 50000 || denomination % 100 != 0) {
            return new Reply(400, map("status", status(false, "A gift card is sold for " + api.money(500) + " to " + api.money(50000) + ", in hundreds")));
        }
        Product giftCard = new Product();
        giftCard.sku = first(q, "sku");
        giftCard.name = first(q, "gift_card_name") + " Gift Card";
        giftCard.category = GIFT_CARDS.key;
        giftCard.price = giftCard.final_price = denomination;
        giftCard.sizes = List.of();
        giftCard.images = List.of("images/giftcard-" + first(q, "gift_card_id") + ".jpg");
        cart.items.add(new Item(api.nextId++, giftCard, null, 1));
        return api.cartInfo(cart, "Gift card added to cart");
    }

    /** The OTP for claiming the gift cards sent to an e-mail goes to the mobile given with it (readable through otpFor). */
    private Reply giftCardOtp(String email, String phone) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[a-z]+")) return ok(map("status", status(false, "Please enter a valid e-mail")));
        if (phone == null || !phone.matches("[6-9][0-9]{9}")) return ok(map("status", status(false, "Please enter a valid mobile number")));
        api.otps.put(phone, String.format("%06d", api.random.nextInt(1_000_000)));
        claims.put(phone, email);
        return ok(map("status", status(true, "OTP sent to " + phone)));
    }

    private Reply claimGiftCard(String email, String phone, String otp) {
        if (otp == null || !otp.equals(api.otps.get(phone)) || !String.valueOf(email).equals(claims.get(phone))) {
            return ok(map("status", status(false, "Invalid OTP")));
        }
        api.otps.remove(phone);
        claims.remove(phone);
        return ok(map("status", status(true, "Gift card claimed for " + email)));
    }

    // ---- payment gateway

    /** The gateway's page for an order: it sends the customer back to the app's success link once paid, else to its failure link. */
    private Reply gateway(Order order) {
        if (order == null) return new Reply(404, map("status", status(false, "No such order")));
        return ok(map("hash_id", order.hashId, "redirect", "shopapp://pg.shopapp.example/" + (order.paid ? "pg-success" : "pg-failure")));
    }

    // ---- EMI

    /**
     * Each EMI type with its plans: for a product, the instalment on its price; else the rates alone. With a served pincode
     * its eligibility is answered as validate_pincode answers it (servedAt).
     */
    private Map<String, Object> emiOptions(Product product, String code) {
        Pincode pin = code == null ? null : api.pincode(code);
        List<Object> options = new ArrayList<>();
        for (String[] type : EMI_TYPES) {
            boolean available = pin == null || servedAt(type[0], pin);
            String eligibility = pin == null ? "Enter your pincode to check" : availability(type[1], available, code);
            List<List<String>> table = new ArrayList<>();
            table.add(product == null ? List.of("Tenure", "Interest") : List.of("Tenure", "Monthly", "Total"));
            for (int[] plan : PLANS) {
                if (type[0].equals("No Cost EMI") && plan[1] > 0) continue;
                int total = product == null ? 0 : product.final_price + product.final_price * plan[1] * plan[0] / 1200;
                table.add(product == null ? List.of(plan[0] + " months", plan[1] + "%")
                        : List.of(plan[0] + " months", api.money((total + plan[0] - 1) / plan[0]), api.money(total)));
            }
            List<Object> details = List.of(
                    map("widget_type", "text", "title", type[1], "text", product == null ? "Pay in monthly instalments" : "Instalments on " + product.name),
                    map("widget_type", "eligibility", "title", "Check eligibility", "text", eligibility, "available", pin != null && available),
                    map("widget_type", "details_table", "title", "Plans", "emi_table", table));
            options.add(map("emi_type", type[0], "title", type[1], "message", available ? type[1] : eligibility, "is_available", available, "emi_details", details));
        }
        return map("status", status(true, ""), "emi_options", options);
    }

    /** A served pincode offers every EMI type (card EMI only where cash on delivery is taken); another is refused. */
    private Reply validatePincode(String code) {
        Pincode pin = api.pincode(code);
        if (pin == null) return ok(map("status", status(false, "We don't deliver to " + code + " yet")));
        List<Object> options = new ArrayList<>();
        for (String[] type : EMI_TYPES) {
            boolean available = servedAt(type[0], pin);
            options.add(map("emi_type", type[0], "is_available", available, "text", availability(type[1], available, code)));
        }
        return ok(map("status", status(true, "Deliverable to " + pin.city), "emi_options", options));
    }

    /** Card EMI only where cash on delivery is taken; the other types wherever the pincode is served. */
    private static boolean servedAt(String type, Pincode pin) {
        return !type.equals("Card EMI") || pin.cod;
    }

    private static String availability(String type, boolean available, String code) {
        return type + (available ? " is available at " : " is not available at ") + code;
    }
}
