/*
 * Checkout for the API stand-in (split off ApiStandIn for length): the address book, the cart's customer and
 * delivery mode, coupons for the cart and the payment page (with paying at the store). A payment request places an
 * order that stays unpaid, since the gateway is not served; only ApiStandIn.markPaid marks one paid.
 */
package apistandin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import static apistandin.ApiStandIn.*;

final class Checkout {
    private final ApiStandIn api;

    /** The ways to pay at the store: label, value, whether the customer says how in their own words. */
    private static final Object[][] OFFLINE = {{"Cash at the store", 1, false}, {"Card at the store", 2, false}, {"Other", 3, true}};
    /** How the customer will pay at the store, by cart (absent: paying online). */
    final Map<String, String> offline = new java.util.HashMap<>();
    /** Rupees redeemed against each cart at the payment page, by cart id and by the summary's key for the kind. */
    final Map<String, Map<String, Integer>> redeemed = new java.util.HashMap<>();
    private static final Map<String, String> REDEEMED_AS = Map.of("clgold", "Digital gold", "gift_cards", "Gift card", "xclusive", "Reward points", "pop", "Instalment plan");

    Checkout(ApiStandIn api) {
        this.api = api;
    }

    // ---- address book and delivery mode

    Reply addressBook(User user) {
        if (user == null) return new Reply(401, map("status", status(false, "Not logged in")));
        List<Object> list = new ArrayList<>();
        for (Address a : user.addresses) {
            Map<String, String> f = a.fields;
            list.add(map("id", String.valueOf(a.id), "type", f.get("type"), "firstname", f.get("firstname"), "lastname", f.get("lastname"),
                    "street", f.get("street"), "street_2", f.get("street_additional"), "city", f.get("city"), "region", f.get("region"),
                    "postcode", f.get("postcode"), "country_id", f.get("country_code"), "phone", f.get("telephone"), "mobile", f.get("telephone")));
        }
        Set<String> states = new LinkedHashSet<>();
        for (Pincode p : api.catalog.pincodes) states.add(p.state);
        String country = country();
        Map<String, Object> countries = map(country, api.catalog.locales.get(0).get("country_name").getAsString());
        Map<String, Object> regions = map(country, new ArrayList<>(states));
        return ok(map("addresses", list, "billing_countries", countries, "billing_country_default", country, "billing_regions", regions,
                "shipping_countries", countries, "shipping_country_default", country, "shipping_regions", regions,
                "name_title", map("Mr", "Mr", "Ms", "Ms", "Mrs", "Mrs")));
    }

    String country() {
        return api.catalog.locales.get(0).get("country_id").getAsString();
    }

    /** The address forms' regions: the states of the catalog's pincodes. */
    List<Object> regions() {
        List<Object> regions = new ArrayList<>();
        for (Pincode p : api.catalog.pincodes) regions.add(map("region_id", p.region_id, "region_name", p.state));
        return regions;
    }

    /** Adds to, or edits, the book of the customer who logged in last: these requests carry no session. */
    Reply saveAddress(Map<String, List<String>> q, String id) {
        if (api.current == null || !api.current.loggedIn) return new Reply(401, map("status", status(false, "Not logged in")));
        Address address = findAddress(api.current, id);
        if (id == null) {
            if (!String.valueOf(first(q, "postcode")).matches("[0-9]{6}")) return ok(map("status", status(false, "Please enter a valid pincode")));
            api.current.addresses.add(address = new Address(api.nextId++));
        } else if (address == null) {
            return ok(map("status", status(false, "No such address")));
        }
        for (Map.Entry<String, List<String>> e : q.entrySet()) {
            if (!e.getKey().equals("address_id") && !e.getKey().equals("field_type")) address.fields.put(e.getKey(), e.getValue().get(0));
        }
        return ok(map("status", status(true, id == null ? "Address added" : "Address updated")));
    }

    private static Address findAddress(User user, String id) {
        for (Address a : user.addresses) if (String.valueOf(a.id).equals(id)) return a;
        return null;
    }

    /** Hands the cart to the session's customer and answers the address page: their addresses and the delivery modes. */
    Reply associate(Cart cart, User user, String email) {
        if (cart == null) return new Reply(404, map("status", status(false, "No such cart")));
        if (user == null || email != null && user.email != null && !email.equalsIgnoreCase(user.email)) {
            return new Reply(401, map("status", status(false, "Not logged in")));
        }
        cart.customer = user;
        String dialCode = api.catalog.locales.get(0).get("onboarding_dial_code").getAsString(); // the form's zip_title: the mobile's dial code
        List<Object> list = new ArrayList<>();
        for (Address a : user.addresses) {
            Map<String, String> f = a.fields;
            list.add(map("entity_id", String.valueOf(a.id), "first_name", f.get("firstname"), "last_name", f.get("lastname"),
                    "name", f.get("firstname") + " " + f.get("lastname"), "street", f.get("street"), "street_additional", f.get("street_additional"),
                    "city", f.get("city"), "zip", f.get("postcode"), "phone_number", f.get("telephone"),
                    "mobile_number", Objects.toString(f.get("telephone"), ""), "isd_code", Objects.toString(f.get("isd_code"), ""), "extension", dialCode,
                    "country", map("country_id", country(), "country_name", api.catalog.locales.get(0).get("country_name").getAsString()),
                    "region", map("region_id", f.get("region_id"), "region_name", f.get("region")), "address_preference", f.get("address_preference"),
                    "is_default_shipping", a == cart.shipping ? 1 : 0, "is_default_billing", a == cart.billing ? 1 : 0));
        }
        Store store = cart.store;
        List<Object> modes = new ArrayList<>(List.of(map("type", "home_delivery", "title", "Home delivery", "isEnabled", true, "isSelected", store == null)));
        if (!api.catalog.stores.isEmpty()) {
            modes.add(map("type", "store_pickup", "title", "Pick up at a store", "isEnabled", true, "isSelected", store != null,
                    "selected_store_id", store == null ? null : store.id, "selected_store_name", store == null ? null : store.name,
                    "selected_store_city", store == null ? null : store.city));
        }
        int total = api.payable(cart) - (cart.coupon == null ? 0 : couponDiscount(cart.coupon, api.payable(cart)));
        List<Object> regions = regions();
        Map<String, Object> countryMap = map("country_id", country(), "country_name", api.catalog.locales.get(0).get("country_name").getAsString());
        Map<String, Object> validation = map("country_id", country(), "country_code", dialCode, "country_name", countryMap.get("country_name"),
                "pincode_regex", "^[0-9]{6}$", "pincode_length", 6, "mobile_regex", api.catalog.locales.get(0).get("mobile_regex").getAsString(),
                "mobile_length", api.catalog.locales.get(0).get("max_length").getAsInt(), "locale", api.catalog.locales.get(0).get("locale").getAsString(),
                "currency", api.catalog.currency, "input_type", "number");
        List<Object> regionLists = List.of(map("country_code", country(), "regions_list", regions));
        Map<String, Object> general = map("available_shipping_countries", List.of(countryMap), "available_billing_countries", List.of(countryMap),
                "available_shipping_regions", regionLists, "available_billing_regions", regionLists,
                "shipping_code_validation", validation, "billing_code_validation", validation);
        Map<String, List<Object>> byCity = new java.util.LinkedHashMap<>();
        for (Store s : api.catalog.stores) {
            byCity.computeIfAbsent(s.city, c -> new ArrayList<>()).add(map("id", s.id, "name", s.name, "address", s.street + ", " + s.city + " " + s.pincode,
                    "hours", s.timing, "map_url", "https://maps.google.com/?q=" + s.lat + "," + s.lon));
        }
        List<Object> stores = new ArrayList<>();
        byCity.forEach((city, cityStores) -> stores.add(map("city", city, "stores", cityStores)));
        return ok(map("status", status(true, ""), "address", map("shipping_address", list, "billing_address", list), "general_address_info", general, "stores", stores,
                "name_title", List.of("Mr", "Ms", "Mrs"), "billing_country_default", country(), "shipping_country_default", country(),
                "cart_info", map("cart_total", total, "currency_symbol", api.catalog.currency_symbol, "formatted_cart_total", api.money(total)),
                "delivery_modes", modes));
    }

    /** An address the address page sends in full (shipping_firstname, shipping_postcode ...), kept in the customer's book. */
    private Address newAddress(User user, Map<String, List<String>> q) {
        Address address = new Address(api.nextId++);
        for (Map.Entry<String, List<String>> e : q.entrySet()) {
            if (e.getKey().startsWith("shipping_")) address.fields.put(e.getKey().substring(9), e.getValue().get(0));
        }
        address.fields.put("type", "shipping");
        user.addresses.add(address);
        return address;
    }

    /** Home delivery to one of the customer's addresses (to a pincode served) or pick-up at a store; answers the payment options. */
    Reply chooseDelivery(Cart cart, Map<String, List<String>> q) {
        if (cart == null || cart.customer == null) return new Reply(404, map("status", status(false, "No such cart")));
        String storeId = first(q, "store_id");
        Address shipping = first(q, "shipping_postcode") != null ? newAddress(cart.customer, q) : findAddress(cart.customer, first(q, "shipping_address_id"));
        Address billing = findAddress(cart.customer, first(q, "billing_address_id"));
        if (storeId != null && !storeId.isEmpty()) {
            Store store = null;
            for (Store s : api.catalog.stores) if (s.id.equals(storeId)) store = s;
            if (store == null) return new Reply(422, map("status", status(false, "No such store")));
            cart.store = store;
            cart.shipping = null;
        } else if (shipping == null) {
            return new Reply(422, map("status", status(false, "Please select a shipping address")));
        } else if (api.pincode(shipping.fields.get("postcode")) == null) {
            return new Reply(422, map("status", status(false, "We don't deliver to " + shipping.fields.get("postcode") + " yet")));
        } else {
            cart.store = null;
            cart.shipping = shipping;
        }
        cart.billing = billing != null ? billing : shipping;
        int total = api.payable(cart) - (cart.coupon == null ? 0 : couponDiscount(cart.coupon, api.payable(cart)));
        List<Object> options = new ArrayList<>();
        for (PaymentOption o : api.catalog.payment_options) {
            options.add(map("title", o.title, "payment_type", o.payment_type, "payment_method", o.payment_method, "mode", o.payment_method,
                    "enabled", offered(o, cart, total), "amount_payable", String.valueOf(total), "formatted_amount_payable", api.money(total),
                    "is_coupon_applied", cart.coupon != null));
        }
        return ok(map("status", status(true, ""), "amount_payable", String.valueOf(total), "formatted_amount_payable", api.money(total),
                "has_currency_changed", false, "direct_order", false, "applicable_payment_methods",
                List.of(map("title", "Payment options", "sub_title", "", "type", "payment", "info", List.of(map("title", "Pay with", "payment_options", options))))));
    }

    /** The coupons open to every cart (occasion coupons are applied by their code), each with its saving on this cart. */
    Reply cartOffers(Cart cart) {
        if (cart == null) return new Reply(404, map("status", status(false, "No such cart")));
        int payable = api.payable(cart);
        List<Object> list = new ArrayList<>(), notApplicable = new ArrayList<>();
        for (Coupon c : api.catalog.coupons) {
            if (c.occasion != null) continue;
            int off = couponDiscount(c, payable);
            String more = "Add " + api.money(c.min_total - payable) + " more to use this coupon";
            (off > 0 ? list : notApplicable).add(map("code", c.code, "name", c.code, "description", c.title, "discount", off, "expiry", "On orders above " + api.money(c.min_total),
                    "discount_formatted", map("number", c.percent > 0 ? c.percent + "%" : api.money(c.flat), "text", "off"),
                    "discount_text", off > 0 ? "Save " + api.money(off) : more, "is_applicable", off > 0, "is_applied", c == cart.coupon,
                    "save", map("before_apply", off > 0 ? "Save " + api.money(off) : more, "on_apply", "You saved " + api.money(off))));
        }
        // The page reads the typed code beside the "applicable" section (sent even when empty); any other section is drawn as not applicable.
        Map<String, Object> model = map("status", status(true, ""), "coupons", List.of(map("widget_type", "applicable", "title", "Coupons for this cart", "list", list),
                map("widget_type", "not_applicable", "title", "Not yet applicable", "list", notApplicable)));
        // The coupons page reads "applied" for a logged-in customer, whether a coupon is applied or not.
        model.put("applied", cart.coupon == null ? map("code", "", "is_applied", false) : map("code", cart.coupon.code, "is_applied", true, "message", cart.coupon.title));
        return ok(model);
    }

    Reply applyCoupon(Cart cart, String code) {
        if (cart == null) return new Reply(404, map("status", status(false, "No such cart")));
        Coupon coupon = null;
        for (Coupon c : api.catalog.coupons) if (c.code.equalsIgnoreCase(code)) coupon = c;
        if (coupon == null) return ok(map("cart_id", cart.id, "status", status(false, "Invalid coupon code")));
        if (couponDiscount(coupon, api.payable(cart)) == 0) {
            return ok(map("cart_id", cart.id, "status", status(false, "Add " + api.money(coupon.min_total - api.payable(cart)) + " more to use " + coupon.code)));
        }
        cart.coupon = coupon;
        return api.cartInfo(cart, "Coupon " + coupon.code + " applied");
    }

    // ---- payment

    /** The session's cart: the latest one handed to it. */
    Cart cartOf(User user) {
        Cart found = null;
        for (Cart c : api.carts.values()) {
            if (user != null && c.customer == user && (found == null || Integer.parseInt(c.id) > Integer.parseInt(found.id))) found = c;
        }
        return found;
    }

    private boolean offered(PaymentOption o, Cart cart, int total) {
        if (o.max_total != null && total > o.max_total) return false;
        Pincode pin = cart.shipping == null ? null : api.pincode(cart.shipping.fields.get("postcode"));
        return !o.payment_type.equals("cod") || pin != null && pin.cod;
    }

    /** What is left to pay for the cart after its coupon and what was redeemed against it. */
    int total(Cart cart) {
        int payable = api.payable(cart), total = payable - (cart.coupon == null ? 0 : couponDiscount(cart.coupon, payable));
        for (int amount : redeemed.getOrDefault(cart.id, Map.of()).values()) total -= amount;
        return Math.max(total, 0);
    }

    Reply paymentPage(Cart cart) {
        if (cart == null) return new Reply(404, map("status", status(false, "No cart for this session")));
        int subtotal = 0;
        for (Item item : cart.items) subtotal += item.product.price * item.qty;
        int payable = api.payable(cart), couponOff = cart.coupon == null ? 0 : couponDiscount(cart.coupon, payable), total = total(cart);
        List<Object> discounts = new ArrayList<>(List.of(map("amount", api.money(subtotal - payable + couponOff), "label", "Discount")));
        redeemed.getOrDefault(cart.id, Map.of()).forEach((kind, amount) -> discounts.add(map("amount", api.money(amount), "label", REDEEMED_AS.get(kind))));
        List<Object> options = new ArrayList<>();
        for (PaymentOption o : api.catalog.payment_options) {
            options.add(map("payment_type", o.payment_type, "payment_method", o.payment_method, "title", o.title, "is_applicable", offered(o, cart, total)));
        }
        Map<String, Object> orderSummary = map("subtotal", map("amount", api.money(subtotal), "label", "Subtotal"),
                "discount_details", discounts,
                "shipping", map("amount", api.money(0), "label", "Shipping"), "tax", map("amount", api.money(0), "label", "Tax"),
                "total_cost", map("amount", api.money(total), "label", "Total"));
        Map<String, Object> summary = map("subtotal", api.money(subtotal), "discount", api.money(subtotal - total), "net_payable", total,
                "formatted_net_payable", api.money(total), "items_count", cart.items.size(), "coupon_discount", couponOff);
        summary.putAll(redeemed.getOrDefault(cart.id, Map.of()));
        List<Object> widgets = new ArrayList<>(List.of(map("widget_type", "order_summary", "title", "Order summary", "order_summary", orderSummary)));
        // The coupon strip only tells of the coupon applied on the cart page (it takes no tap).
        if (cart.coupon != null) widgets.add(map("widget_type", "coupon", "title", "Coupon", "coupon", map("coupon_code", cart.coupon.code,
                "text", "Coupon " + cart.coupon.code + " applied: you save " + api.money(couponOff))));
        widgets.add(giftCardWidget(cart));
        Map<String, Object> points = rewardWidget(cart);
        if (points != null) widgets.add(points);
        Map<String, Object> gold = Gifting.of(api).digiGoldWidget(cart.customer);
        if (gold != null) widgets.add(gold);
        Map<String, Object> plan = Plans.of(api).benefitWidget(cart);
        if (plan != null) widgets.add(plan);
        widgets.add(map("widget_type", "preferred_payments", "title", "Payment options", "preferred_payments", map("payment_options", options)));
        widgets.add(map("widget_type", "more_payments", "title", "More ways to pay", "more_payments", List.of(offlineOption(cart))));
        Map<String, Object> data = map("summary", summary, "widgets", widgets);
        return ok(map("applicable_payment_methods", data, "status", status(true, ""), "auto_removed", false));
    }

    private Map<String, Object> offlineOption(Cart cart) {
        List<Object> reasons = new ArrayList<>();
        for (Object[] r : OFFLINE) reasons.add(map("label", r[0], "value", r[1], "other_offline", r[2]));
        String chosen = offline.get(cart.id);
        return map("payment_type", "offline", "payment_method", "offline", "title", "Pay at the store", "is_applicable", true, "is_enabled", true,
                "subtitle", chosen == null ? "Pay when you collect your order" : "Paying at the store: " + chosen, "offline_payments", reasons,
                "labels", map("offline_payment_reason", "How will you pay?", "confirm", "Confirm", "cancel", "Cancel",
                        "additional_comments", "Tell us how you will pay", "other_offline_label", "Other"));
    }

    /** The customer will pay for the cart at the store, in the way chosen (in their own words for "Other"). */
    Reply payAtStore(Cart cart, String id, String words) {
        if (cart == null) return new Reply(404, map("status", status(false, "No cart for this session")));
        for (Object[] r : OFFLINE) {
            if (!String.valueOf(r[1]).equals(id)) continue;
            if ((Boolean) r[2] && (words == null || words.isBlank())) return ok(map("status", status(false, "Please tell us how you will pay")));
            offline.put(cart.id, (Boolean) r[2] ? words : (String) r[0]);
            return ok(map("status", status(true, "You will pay at the store: " + offline.get(cart.id)), "auto_removed", false));
        }
        return ok(map("status", status(false, "Please choose how you will pay")));
    }

    /** Places an order for the session's cart, to be paid at a gateway that the stand-in does not serve: it stays unpaid. */
    Reply submitPayment(User user, Cart cart, Map<String, List<String>> q) {
        if (cart == null || cart.items.isEmpty()) return new Reply(404, map("status", status(false, "No cart for this session")));
        int total = total(cart);
        PaymentOption option = null;
        for (PaymentOption o : api.catalog.payment_options) {
            if (o.payment_type.equals(first(q, "payment_type")) && o.payment_method.equals(first(q, "payment_method"))) option = o;
        }
        if (option == null || !offered(option, cart, total)) return ok(map("status", status(false, "This payment option is not available")));
        Order order = new Order(String.valueOf(api.nextId++), user, cart, option.payment_method);
        api.orders.put(order.hashId, order);
        return ok(map("hash_id", order.hashId, "payment_method", option.payment_method, "gateway_url", api.url("pg/" + order.hashId),
                "return_url", api.url("pg-failure/" + order.hashId), "next_step", "gateway", "status", status(true, "Order placed")));
    }

    Reply paymentStatus(Order order) {
        if (order == null) return new Reply(404, map("status", status(false, "No such order")));
        if (order.paid) return ok(map("status", map("code", true, "message", "Payment received for order " + order.hashId, "other_message", "")));
        return ok(map("field9", "Payment not completed", "status", map("code", true, "message", "Payment not received for order " + order.hashId,
                "other_message", "You can retry the payment from your cart")));
    }

    // ---- gift cards at the payment page (catalog.json's gift_cards: number, PIN and balance)

    private com.google.gson.JsonArray giftCards;
    /** The cards applied to each cart: mapping id to card number and the rupees taken off it. */
    private final Map<String, Map<String, Object[]>> giftCardsOn = new java.util.HashMap<>();
    private int nextMapping = 1;

    private com.google.gson.JsonObject giftCard(String number) {
        if (giftCards == null) giftCards = readJson(java.nio.file.Paths.get("stubs/server/catalog.json")).getAsJsonArray("gift_cards");
        for (com.google.gson.JsonElement c : giftCards) if (c.getAsJsonObject().get("number").getAsString().equals(number)) return c.getAsJsonObject();
        return null;
    }

    private Map<String, Object> giftCardWidget(Cart cart) {
        List<Object> applied = new ArrayList<>();
        giftCardsOn.getOrDefault(cart.id, Map.of()).forEach((id, card) -> applied.add(map("amount", String.valueOf(card[1]), "formatted_amount", api.money((Integer) card[1]),
                "subtitle", "Gift card ending " + ((String) card[0]).substring(12), "action", "Remove", "mapping_id", id)));
        return map("widget_type", "gift_cards", "title", "Gift cards", "payment_type", "giftcard", "payment_method", "giftcard", "gift_cards",
                map("dafault", map("title", "Have a gift card?", "subtitle", "Pay with its balance", "action", "Add card", "is_applicable", total(cart) > 0),
                        "popup", map("title", "Redeem a gift card", "fields", map("card_number", map("required", true, "title", "Gift card number"),
                                "pin", map("required", true, "title", "Gift card PIN")), "labels", map("redeem", "Apply card", "resend_pin", "Reset PIN")),
                        "applied_cards", applied, "max_gift_card", 2));
    }

    /** The card's balance, up to what is left to pay, taken off the session's cart, when its PIN is right. */
    synchronized Reply applyGiftCard(User user, String number, String pin) {
        Cart cart = cartOf(user);
        if (cart == null) return new Reply(404, map("status", status(false, "No cart for this session")));
        com.google.gson.JsonObject card = giftCard(number);
        if (card == null) return ok(map("status", status(false, "No gift card has this number")));
        if (!card.get("pin").getAsString().equals(pin)) return ok(map("status", status(false, "The PIN is not right for this gift card")));
        int amount = Math.min(card.get("balance").getAsInt(), total(cart));
        if (amount <= 0) return ok(map("status", status(false, "This gift card has no balance left")));
        card.addProperty("balance", card.get("balance").getAsInt() - amount);
        giftCardsOn.computeIfAbsent(cart.id, k -> new java.util.LinkedHashMap<>()).put("gc-" + nextMapping++, new Object[]{number, amount});
        redeemed.computeIfAbsent(cart.id, k -> new java.util.LinkedHashMap<>()).merge("gift_cards", amount, Integer::sum);
        return ok(map("status", status(true, api.money(amount) + " of the gift card applied"), "data", map("applied_gift_card", number,
                "net_payable", String.valueOf(total(cart))), "auto_removed", false));
    }

    /** Takes an applied card off the cart: its rupees go back onto the card. */
    synchronized Reply removeGiftCard(User user, String mappingId) {
        Cart cart = cartOf(user);
        Object[] card = cart == null ? null : giftCardsOn.getOrDefault(cart.id, new java.util.HashMap<>()).remove(mappingId);
        if (card == null) return ok(map("status", status(false, "No such gift card on this cart")));
        giftCard((String) card[0]).addProperty("balance", giftCard((String) card[0]).get("balance").getAsInt() + (Integer) card[1]);
        redeemed.get(cart.id).merge("gift_cards", -(Integer) card[1], (a, b) -> a + b == 0 ? null : a + b);
        return ok(map("status", status(true, "Gift card removed"), "data", map("removed_gift_card_value", String.valueOf(card[1])), "auto_removed", false));
    }

    /** A new PIN for the card, sent to its holder's mobile (a test reads it through otpFor with the card number). */
    synchronized Reply resetGiftCardPin(String number) {
        com.google.gson.JsonObject card = giftCard(number);
        if (card == null) return ok(map("status", status(false, "No gift card has this number")));
        card.addProperty("pin", String.format("%06d", api.random.nextInt(1_000_000)));
        api.otps.put(number, card.get("pin").getAsString());
        return ok(map("status", status(true, "A new PIN has been sent to the gift card's mobile number")));
    }

    // ---- reward points at the payment page (catalog.json's rewards.points: each member's points, a point a rupee)

    private Map<String, Integer> points;

    private int pointsOf(User user) {
        if (points == null) {
            points = new java.util.HashMap<>();
            readJson(java.nio.file.Paths.get("stubs/server/catalog.json")).getAsJsonObject("rewards").getAsJsonObject("points").entrySet()
                    .forEach(e -> points.put(e.getKey(), e.getValue().getAsInt()));
        }
        for (Map.Entry<String, User> e : api.users.entrySet()) if (e.getValue() == user) return points.getOrDefault(e.getKey(), 0);
        return 0;
    }

    /** The member's points, to use on the cart, or those used on it: null for a customer with no points. */
    private Map<String, Object> rewardWidget(Cart cart) {
        Integer used = redeemed.getOrDefault(cart.id, Map.of()).get("xclusive");
        int have = pointsOf(cart.customer), use = used != null ? used : Math.min(have, total(cart));
        if (have <= 0 && used == null) return null;
        return map("widget_type", "xclusive", "title", api.catalog.rewards.title, "xclusive", map("data", map("is_applied", used != null,
                "total_points", String.valueOf(have), "total_points_label", "Your points:", "redeem_points", String.valueOf(use),
                "redeem_points_label", used != null ? "Used" : "Use", "formatted_redeem_points", api.money(use), "subtitle", "A point is worth " + api.money(1),
                "info", api.catalog.rewards.t_n_c, "coupon_applied", false, "is_applicable", true)));
    }

    /** Uses the member's points on the session's cart, up to what is left to pay, or gives them back. */
    synchronized Reply rewardPoints(User user, boolean use) {
        Cart cart = cartOf(user);
        if (cart == null) return new Reply(404, map("status", status(false, "No cart for this session")));
        String mobile = null;
        for (Map.Entry<String, User> e : api.users.entrySet()) if (e.getValue() == user) mobile = e.getKey();
        Map<String, Integer> on = redeemed.computeIfAbsent(cart.id, k -> new java.util.LinkedHashMap<>());
        int amount;
        if (use) {
            amount = Math.min(pointsOf(user), total(cart));
            if (amount <= 0) return ok(map("status", status(false, "You have no reward points to use")));
            points.merge(mobile, -amount, Integer::sum);
            on.merge("xclusive", amount, Integer::sum);
        } else {
            Integer used = on.remove("xclusive");
            if (used == null) return ok(map("status", status(false, "No reward points are used on this cart")));
            points.merge(mobile, amount = used, Integer::sum);
        }
        return ok(map("status", status(true, amount + (use ? " reward points used" : " reward points given back")), "auto_removed", false,
                "data", map("subtotal", api.payable(cart), "net_payable", total(cart), "total_points", pointsOf(user), "xcl_points", amount, "applied_rewards", use ? amount : 0)));
    }
}
