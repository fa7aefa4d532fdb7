/*
 * Account, orders, returns and refunds, and the instalment plan for the API stand-in (an ApiStandIn.Area):
 * the account page, the order gateway's queries beside the home's order popup (order list and detail, item
 * status history, reasons, order updates such as cancelling or returning an item, a return's photos, their upload
 * address and their removal, bank details for refunds),
 * an order tracked by its number and e-mail, the reverse-request and refund configs. Orders are the ones placed by Checkout's payment request; what a
 * request changes (an item cancelled, a return asked for, a bank account saved) is kept here in memory.
 */
package apistandin;

import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static apistandin.ApiStandIn.*;

public final class Orders implements Area {
    private final ApiStandIn api;
    /** Item quantity id to what a request made of it: "canceled", "return_requested" ... */
    final Map<Integer, String> requests = new HashMap<>();
    /** The photos put to the return upload address, by file name, and those a request carries, by item quantity id. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<Integer, List<byte[]>> photos = new HashMap<>();
    /** A customer's bank accounts for refunds, by customer id. */
    final Map<String, List<Map<String, Object>>> banks = new HashMap<>();

    Orders(ApiStandIn api) {
        this.api = api;
    }

    /** The photos that the request for this item carried, as they were uploaded. */
    public static List<byte[]> photos(ApiStandIn api, int itemQtyId) {
        synchronized (api) {
            for (Area area : api.areas) if (area instanceof Orders) return ((Orders) area).photos.getOrDefault(itemQtyId, List.of());
            return List.of();
        }
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        boolean get = method.equals("GET");
        if (get && path.equals("/api/v2/user/account")) return account(user);
        Matcher track = get ? Pattern.compile("/v3/orders/([^/]+)").matcher(path) : null;
        if (track != null && track.matches()) return track(api.orders.get(track.group(1)), first(q, "email"));
        if (get && path.equals("/api/v1/common/common_config") && "apps-reverse-request-config".equals(first(q, "key"))) return ok(reverseRequestConfig());
        if (get && path.equals("/api/v1/common/common_config") && "apps-refund-details-config".equals(first(q, "key"))) return ok(refundConfig());
        if (get && path.equals("/api/v2/common/general_address_info")) return ok(generalAddressInfo(first(q, "country_code")));
        if (get && path.equals("/api/v2/order/dhuttu_gateway")) {
            String query = String.valueOf(first(q, "query_string"));
            if (user == null) return new Reply(401, map("status", status(false, "Not logged in")));
            if (query.contains("getOrderList")) return ok(map("data", map("getOrderList", orderList(user, query))));
            if (query.contains("itemQtyStatusHistory")) return ok(map("data", map("itemQtyStatusHistory", history(user, query))));
            if (query.contains("getPreSignedUrl")) {
                String name = "return-" + api.nextId++ + "." + arg(query, "image_format");
                return ok(map("data", map("getPreSignedUrl", map("link", api.url("uploads/returns/" + name), "filename", name, "status", status(true, "")))));
            }
            if (query.contains("deleteOrderUpdateImage")) {
                boolean had = uploads.remove(String.valueOf(arg(query, "fileName"))) != null;
                return ok(map("data", map("deleteOrderUpdateImage", map("status", status(had, had ? "Photo removed" : "No such photo")))));
            }
            if (query.contains("getReasons")) return ok(map("data", map("getReasons", reasons(arg(query, "request_type")))));
            if (query.contains("orderUpdate")) return ok(map("data", map("orderUpdate", update(user, query))));
            if (query.contains("OrderAddressUpdate")) return ok(map("data", map("OrderAddressUpdate", updateAddress(user, query))));
            if (query.contains("getCustomerBankInfo")) {
                return ok(map("data", map("getCustomerBankInfo", map("status", status(true, ""), "data", banks.getOrDefault(user.cid, List.of())))));
            }
            if (query.contains("createOrUpdateBankInfo")) return ok(map("data", map("createOrUpdateBankInfo", saveBank(user, query))));
        }
        if (method.equals("PUT") && path.startsWith("/uploads/returns/")) {
            uploads.put(path.substring("/uploads/returns/".length()), String.valueOf(first(q, "body")).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            return ok(map());
        }
        return null;
    }

    // ---- account

    private Reply account(User user) {
        if (user == null) return new Reply(401, map("status", status(false, "Please log in")));
        List<Object> menu = new ArrayList<>();
        String[][] rows = {{"My Orders", "my_orders"}, {"Manage Refunds", "refund"}, {"My Passbook", "my_passbook"},
                {"My Addresses", "my_address"}, {"My Offers", "my_offers"}, {"My Payments", "payment"}, {"Log Out", "log_out"}};
        for (String[] row : rows) menu.add(map("name", row[0], "icon_cdn", "", "show_arrow", true, "page_type", row[1]));
        return ok(map("reward", map("title", api.catalog.rewards == null ? "Rewards" : "Your rewards", "cta1", "View"),
                "sidemenu_list", menu, "status", status(true, "")));
    }

    // ---- orders

    /** An order tracked by its number and the e-mail of the customer who placed it (no login needed). */
    private Reply track(Order o, String email) {
        if (o == null || o.user.email == null || !o.user.email.equalsIgnoreCase(email)) {
            return new Reply(404, map("code", "We couldn't find an order with this number and e-mail"));
        }
        List<Object> items = new ArrayList<>();
        for (Item i : o.cart.items) {
            String status = "canceled".equals(requests.get(i.id)) ? "Cancelled" : o.paid ? "Order Placed" : "Payment Pending";
            items.add(map("item_id", String.valueOf(i.id), "name", i.product.name, "sku", i.product.sku, "image", api.url(i.product.images.get(0)),
                    "price", api.money(i.product.final_price * i.qty), "qty", String.valueOf(i.qty), "size", i.size, "status", status, "progress", List.of()));
        }
        Map<String, Object> address = address(o.cart.shipping);
        int total = api.payable(o.cart) - (o.cart.coupon == null ? 0 : couponDiscount(o.cart.coupon, api.payable(o.cart)));
        return ok(map("order_id", o.hashId, "created_at", o.created.toString(), "grand_total", String.format(Locale.ROOT, "%,d", total),
                "currency_symbol", api.catalog.currency_symbol, "currency", api.catalog.currency, "items", items,
                "shipping_address", address, "billing_address", address, "actions", List.of()));
    }

    /** The session's orders, newest first; with hash_id one order (and item_qty_id, one of its items); status [canceled] the cancelled ones. */
    private Map<String, Object> orderList(User user, String query) {
        String hash = arg(query, "hash_id"), itemArg = arg(query, "item_qty_id"), statuses = arg(query, "status");
        boolean canceledOnly = statuses != null && statuses.contains("canceled");
        int offset = intArg(query, "offset", 0), limit = intArg(query, "limit", 10);
        List<Order> found = new ArrayList<>();
        for (Order o : api.orders.values()) {
            if (o.user != user || hash != null && !o.hashId.equals(hash)) continue;
            if (hash == null && canceledOnly != canceled(o)) continue;
            found.add(0, o);
        }
        List<Object> list = new ArrayList<>();
        for (Order o : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            list.add(order(o, itemArg == null ? null : Integer.valueOf(itemArg)));
        }
        if (hash != null && list.isEmpty()) return map("status", status(false, "No such order"), "total_count", 0, "orders_list", list);
        return map("status", status(true, ""), "total_count", found.size(), "open_orders", found.size(), "orders_list", list);
    }

    boolean canceled(Order o) {
        for (Item i : o.cart.items) if (!"canceled".equals(requests.get(i.id))) return false;
        return true;
    }

    private static final String ADDRESS_CLOSED = "This order's address can no longer be changed";

    /** An order's address may be changed while it is delivered to one (not picked up at a store) and not cancelled. */
    private boolean addressOpen(Order o) {
        return o.cart.shipping != null && !canceled(o);
    }

    Map<String, Object> order(Order o, Integer onlyItem) {
        Map<String, Object> shipping = address(o.cart.shipping), billing = address(o.cart.billing);
        List<Object> details = new ArrayList<>();
        int subtotal = 0;
        for (Item i : o.cart.items) {
            subtotal += i.product.final_price * i.qty;
            if (onlyItem != null && onlyItem != i.id) continue;
            details.add(item(o, i));
        }
        int total = api.payable(o.cart) - (o.cart.coupon == null ? 0 : couponDiscount(o.cart.coupon, api.payable(o.cart)));
        Map<String, Object> order = map("hash_id", o.hashId, "order_created_date", o.created.toString(), "status", canceled(o) ? "canceled" : o.paid ? "processing" : "pending_payment",
                "order_currency_code", api.catalog.currency, "store_pickup", o.cart.store != null, "store_name", o.cart.store == null ? null : o.cart.store.name,
                "shipping_address", shipping, "billing_address", billing, "is_address", addressOpen(o) ? "OPEN" : "CLOSED",
                "address_message", addressOpen(o) ? null : ADDRESS_CLOSED, "source", "Mobile App - Android",
                "coupon_code", o.cart.coupon == null ? null : o.cart.coupon.code, "payment_methods", o.method,
                "sub_total", subtotal, "net_payable", total, "formatted_sub_total", api.money(subtotal), "formatted_net_payable", api.money(total),
                "formatted_grand_total", api.money(total), "formatted_shipping_amount", api.money(0), "formatted_total_tax", api.money(0),
                "discount_amount", subtotal - total, "formatted_discount_amount", api.money(subtotal - total), "shipping_amount", 0,
                "is_video_collection", o.paid, "gift_video_url", Gifting.of(api).giftVideo(o.hashId),
                "emotion_flow_completed", Gifting.of(api).giftVideo(o.hashId) != null, "order_details", details);
        // What was redeemed against the order's cart at the payment page (reward points, gift cards, instalment plan)
        Map<String, Integer> redeemed = api.checkout.redeemed.getOrDefault(o.cart.id, Map.of());
        String[][] points = {{"reward_points", "xclusive"}, {"qwikcilver_points", "gift_cards"}, {"pop_points", "pop"}, {"encircle_points", "encircle"}};
        for (String[] kind : points) {
            int amount = redeemed.getOrDefault(kind[1], 0);
            order.put(kind[0], amount);
            order.put("formatted_" + kind[0], api.money(amount));
        }
        return order;
    }

    private Map<String, Object> item(Order o, Item i) {
        Product p = i.product;
        String request = requests.get(i.id);
        boolean canceled = "canceled".equals(request), open = request == null;
        String latest = canceled ? "Cancelled" : request != null ? "Return requested" : o.paid ? "Order Placed" : "Payment Pending";
        String edd = api.pincode(o.cart.shipping == null ? null : o.cart.shipping.fields.get("postcode")) == null ? null
                : date(api.pincode(o.cart.shipping.fields.get("postcode")).days);
        Map<String, Object> qty = map("item_qty_id", i.id, "web_item_qty_id", i.id, "qty", i.qty, "is_trackable", !canceled, "is_reverse_trackable", request != null && !canceled,
                "is_reversed", request != null && !canceled, "latest_status", latest, "short_status", latest, "current_status", canceled ? "canceled" : "placed",
                "status_date", o.created.toString(), "created_at", o.created.toString(), "status_list", List.of("Order Placed", "Shipped", "Delivered"),
                "expected_delivery_date", edd, "formatted_delivery_info", edd == null ? null : "Delivery by " + edd,
                "formatted_item_price", api.money(p.final_price * i.qty), "formatted_item_price_with_discount", api.money(p.final_price * i.qty),
                "formatted_item_tax", api.money(0), "formatted_item_shipping_amount", api.money(0), "show_invoice", o.paid,
                "invoice_number", o.paid ? "INV" + o.hashId + i.id : null,
                "cancel_request_info", map("title", "Cancel", "sub_title", "Cancel this item", "status", open, "request_type", "cancellation"),
                "return_request_info", map("title", "Return", "sub_title", "Return this item", "status", open && o.paid, "request_type", "return_money_back"),
                "exchange_request_info", map("title", "Exchange", "sub_title", "Exchange this item", "status", open && o.paid, "request_type", "exchange"),
                "repair_request_info", map("title", "Repair", "sub_title", "Repair this item", "status", open && o.paid, "request_type", "repair"));
        if (request != null && !canceled) { qty.put("reverse_latest_status", request); qty.put("reverse_short_status", latest); }
        return map("sku", p.sku, "product_id", api.catalog.products.indexOf(p) + 1, "product_name", p.name, "product_image_url", api.url(p.images.get(0)), "size", i.size,
                "qty", i.qty, "qty_present", true, "brand", "Symelix", "is_gift_card", false, "is_rts", 1, "is_multiple", false,
                "formatted_item_level_price", api.money(p.final_price), "item_status", latest, "items", List.of(qty));
    }

    /** An order's address; the region by its number (the catalog's place of the pincode), the country by its code and its locale's name. */
    private Map<String, Object> address(Address a) {
        if (a == null) return null;
        Map<String, String> f = a.fields;
        Pincode pin = api.pincode(f.get("postcode"));
        String country = api.catalog.locales.stream().filter(l -> l.get("country_id").getAsString().equals(f.get("country_code")))
                .map(l -> l.get("country_name").getAsString()).findFirst().orElse(f.get("country_code"));
        return map("customer_address_id", a.id, "firstname", f.get("firstname"), "lastname", f.get("lastname"),
                "street", f.get("street"), "street_additional", f.get("street_additional"), "city", f.get("city"), "region", f.get("region"),
                "region_id", pin == null ? 0 : api.catalog.pincodes.indexOf(pin) + 1, "postcode", f.get("postcode"), "telephone", f.get("telephone"), "country_id", f.get("country_code"), "country", country);
    }

    /** The session's order item of this quantity id, or null. */
    Object[] findItem(User user, int qtyId) {
        for (Order o : api.orders.values()) {
            if (o.user != user) continue;
            for (Item i : o.cart.items) if (i.id == qtyId) return new Object[]{o, i};
        }
        return null;
    }

    private Map<String, Object> history(User user, String query) {
        Object[] found = findItem(user, intArg(query, "item_qty_id", -1));
        if (found == null) return map("status", status(false, "No such item"));
        Order o = (Order) found[0];
        Item i = (Item) found[1];
        List<Object> steps = new ArrayList<>(List.of(map("status_date", o.created.toString(), "present_status", "Order Placed", "past_status", "",
                "short_status", "Placed", "sub_text", o.paid ? "Payment received" : "Payment pending")));
        String request = requests.get(i.id);
        if (request != null) steps.add(map("status_date", o.created.toString(), "present_status", "canceled".equals(request) ? "Cancelled" : "Return requested",
                "past_status", "Order Placed", "short_status", request, "sub_text", ""));
        List<Object> reverse = request == null || "canceled".equals(request) ? List.of()
                : List.of(map("status", "Request received", "status_date", o.created.toString(), "is_checked", true, "sub_text", ""));
        return map("status", status(true, ""), "awb", null, "tracking_link", null, "status_history", steps, "reverse_status_history", reverse);
    }

    private static final String[][] REASONS = {{"1", "Ordered by mistake"}, {"2", "Found a better price"}, {"3", "Delivery is too late"},
            {"4", "Size does not fit"}, {"5", "Product damaged"}};

    private Map<String, Object> reasons(String requestType) {
        List<Object> list = new ArrayList<>();
        for (String[] r : REASONS) list.add(map("id", Integer.parseInt(r[0]), "reason", r[1]));
        return map("status", status(true, ""), "reason_list", list, "request_type", requestType);
    }

    /** A cancel, return, exchange or repair request for one item of the session's orders, with a reason. */
    private Map<String, Object> update(User user, String query) {
        Object[] found = findItem(user, intArg(query, "item_qty_id", -1));
        if (found == null) return map("status", status(false, "No such item"));
        Item i = (Item) found[1];
        Order o = (Order) found[0];
        String type = String.valueOf(arg(query, "request_type"));
        if (requests.containsKey(i.id)) return map("status", status(false, "A request is already open for this item"));
        if (intArg(query, "reason_id", 0) <= 0) return map("status", status(false, "Please select a reason"));
        boolean cancel = type.equals("cancellation");
        if (!cancel && !o.paid) return map("status", status(false, "This item can't be returned yet"));
        requests.put(i.id, cancel ? "canceled" : type + "_requested");
        List<byte[]> carried = new ArrayList<>();
        for (Matcher m = Pattern.compile("\"([^\"]+)\"").matcher(String.valueOf(arg(query, "product_images"))); m.find(); ) if (uploads.containsKey(m.group(1))) carried.add(uploads.get(m.group(1)));
        photos.put(i.id, carried);
        return map("status", status(true, cancel ? "Your item has been cancelled" : "Your " + type + " request has been placed"));
    }

    /** A new shipping or billing address (address_type) for an open order of the session; the order keeps its own copy, the book is unchanged. */
    private Map<String, Object> updateAddress(User user, String query) {
        Order o = api.orders.get(String.valueOf(arg(query, "hash_id")));
        if (o == null || o.user != user) return map("status", status(false, "No such order"));
        if (!addressOpen(o)) return map("status", status(false, ADDRESS_CLOSED));
        boolean shipping = "SHIPPING".equals(arg(query, "address_type"));
        Address a = new Address(api.nextId++);
        a.fields.putAll((shipping ? o.cart.shipping : o.cart.billing).fields);
        for (String f : new String[]{"firstname", "lastname", "street", "street_additional", "city", "postcode", "region_id"}) a.fields.put(f, arg(query, f));
        for (Pincode p : api.catalog.pincodes) if (p.region_id.equals(a.fields.get("region_id"))) a.fields.put("region", p.state);
        if (shipping) o.cart.shipping = a;
        else o.cart.billing = a;
        return map("status", status(true, "Address updated"));
    }

    /** The order address form's regions of a country (the states of the catalog's pincodes, for its one country) and its pincode check. */
    private Map<String, Object> generalAddressInfo(String country) {
        List<Object> regions = api.checkout.country().equals(country) ? api.checkout.regions() : List.of();
        return map("status", status(true, ""), "general_address_info", map("available_regions", List.of(map("country_code", country, "regions_list", regions)),
                "country_code_validation", map("country_id", country, "pincode_regex", "^[0-9]{6}$", "pincode_length", 6)));
    }

    /** The texts of the return, repair and exchange request pages. */
    private static Map<String, Object> reverseRequestConfig() {
        Map<String, Object> config = new LinkedHashMap<>();
        for (String[] kind : new String[][]{{"return", "Return"}, {"repair", "Repair"}, {"exchange", "Exchange"}}) {
            config.put(kind[0], map("reason_title", "Reason for " + kind[1], "upload_title", "Add photos of the product",
                    "upload_image_info", "Up to 3 photos", "additional_info_title", "Additional Information (Optional)",
                    "additional_info_placeholder", "Tell us more about the issue", "policy_info", "Read our " + kind[1] + " Policy",
                    "policy_info_clickable_content", kind[1] + " Policy", "address_title", "Confirm Pick-up Location*", "cta_text", "Submit",
                    "success_page_title", kind[1] + " request", "success_title", "Request received",
                    "success_message", "We've received your " + kind[0] + " request.", "success_cta_text", "Continue shopping",
                    "contact_message", "", "exchange_process_title", "", "exchange_process_android_url", ""));
        }
        return map("common_config", config, "status", status(true, ""));
    }

    // ---- refunds: the customer's bank accounts

    private static final String[][] BANKS = {{"1", "State Bank of India"}, {"2", "HDFC Bank"}, {"3", "ICICI Bank"}, {"4", "Axis Bank"}};

    /** The manage-refunds page's texts, its checks' messages and patterns, and the banks its dropdown offers. */
    private static Map<String, Object> refundConfig() {
        List<Object> banks = new ArrayList<>();
        for (String[] b : BANKS) banks.add(map("id", b[0], "name", b[1]));
        Map<String, Object> contents = map("add_bank_title", "Add Bank Account", "add_upi_title", "Add UPI ID", "added_bank_title", "Bank Account",
                "added_upi_title", "UPI ID", "verify_cta", "Verify and Save", "verify_upi_cta", "Verify UPI ID", "save_cta", "Save Details",
                "edit_cta", "Edit", "save_confirm_cta", "Save and Confirm", "order_id", "Order ID", "refund_title", "Refunds take 5-7 working days",
                "refund_select_title", "Please select or add a refund account", "bank_delete_title", "Delete bank account?",
                "bank_delete_content", "Your bank details will be removed", "upi_delete_title", "Delete UPI ID?",
                "upi_delete_content", "Your UPI ID will be removed", "pop_bank_save_cta", "Save and Continue",
                "pop_upi_verify_cta", "Verify UPI ID", "pop_upi_save_cta", "Save and Continue");
        Map<String, Object> alerts = map("user_name", "Please enter the account holder's name", "bank_name", "Please select your bank",
                "account_number", "Please enter a valid account number", "account_number_mismatch", "The account numbers don't match",
                "ifsc_code", "Please enter a valid IFSC code", "upi_id", "Please enter a valid UPI ID");
        Map<String, Object> regex = map("ifsc_code", "^[A-Z]{4}0[A-Z0-9]{6}$", "upi_id", "[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}");
        return map("common_config", map("alerts", alerts, "contents", contents, "regex", regex, "banks", banks), "status", status(true, ""));
    }

    private Map<String, Object> saveBank(User user, String query) {
        String ifsc = arg(query, "ifsc"), number = arg(query, "acc_number"), name = arg(query, "acc_holder_name");
        if (ifsc == null || !ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) return map("status", status(false, "Please enter a valid IFSC code"));
        if (number == null || !number.matches("[0-9]{9,18}")) return map("status", status(false, "Please enter a valid account number"));
        List<Map<String, Object>> list = banks.computeIfAbsent(user.cid, k -> new ArrayList<>());
        String id = String.valueOf(api.nextId++);
        list.add(map("id", id, "acc_holder_name", name, "unmasked_acc_number", number, "acc_number", "XXXX" + number.substring(number.length() - 4),
                "ifsc", ifsc, "bank_name", arg(query, "bank_name"), "req_type", "BANK", "is_primary", list.isEmpty()));
        return map("status", status(true, "Bank details saved"), "data", map("acc_holder_name", name, "acc_id", id, "hash_id", null));
    }

    // ---- query arguments (the gateway takes GraphQL text)

    static String arg(String query, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|\\[([^\\]]*)\\]|([^,\\s\\)\\}]+))").matcher(query);
        if (!m.find()) return null;
        return m.group(2) != null ? m.group(2).replace("\\\"", "\"") : m.group(3) != null ? m.group(3) : m.group(4);
    }

    static int intArg(String query, String name, int otherwise) {
        String v = arg(query, name);
        return v == null || !v.matches("-?[0-9]+") ? otherwise : Integer.parseInt(v);
    }

    static Map<String, Object> linked(Object... keysAndValues) {
        return new LinkedHashMap<>(map(keysAndValues));
    }
}
