/*
 * Landing pages, the notification centre and the in-store scanner for the API stand-in: collections (one a
 * catalog category), the loyalty landing with its member check and OTP (and the thank-you page's registration), the rewards landing (catalog rewards),
 * the partnership landing (the catalog's stores), the survey, the More page's options (the catalog's privacy policy among them), the notification centre
 * (the catalog's banners and price drops, and the orders of the session's customer), and the in-store barcode
 * scans with each customer's history, and the gift video moments (the video messages of gift orders, saved with
 * the gifting's video upload, that the customer sent or that were sent to the customer's mobile number), and the
 * push relay's fallback poll (the catalog's price drops as pushes).
 */
package apistandin;

import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static apistandin.ApiStandIn.*;

public final class Landings implements ApiStandIn.Area {
    private final ApiStandIn api;
    /** The history rows of what each customer scanned in store (by session token), latest first: the product and the scanned size. */
    private final Map<String, List<Object>> scans = new HashMap<>();
    /** The e-mail addresses that answered the survey. */
    private final java.util.Set<String> surveyed = new java.util.HashSet<>();
    /** Loyalty OTPs sent, by mobile number. */
    private final Map<String, String> loyaltyOtps = new HashMap<>();
    /** The numbers whose loyalty OTP was verified: the session validate_otp opens, a register sent again in it answers as the first. */
    private final java.util.Set<String> loyaltyVerified = new java.util.HashSet<>();

    Landings(ApiStandIn api) {
        this.api = api;
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (get && path.equals("/api/v2/notification")) return ok(notifications(user));
        if (get && path.equals("/api/v1/home/multi_layer_app_menu")) return ok(map("data", map("s4AppNavbars", List.of(sideMenu()))));
        if (get && path.equals("/api/v1/collection_landing")) return ok(collections());
        if (get && path.equals("/api/v1/offer/personalized/landing")) return ok(occasions(user));
        if (get && path.equals("/api/v2/reward")) return ok(rewards());
        if (get && path.equals("/api/v2/partnership/landing")) return ok(partnership());
        if (get && path.equals("/api/v1/encircle/landing")) return ok(loyaltyLanding());
        if (post && path.equals("/api/v1/encircle/validate_encircle_customer")) return loyaltyCheck(first(q, "mobile_number"));
        if (post && path.equals("/api/v1/encircle/enroll_member")) return loyaltyCheck(first(q, "cl_member_id")); // the thank-you form's number
        if (post && path.equals("/api/v1/encircle/validate_otp")) return loyaltyOtp(first(q, "mobile_number"), first(q, "otp"));
        if (post && path.equals("/api/v1/encircle/register")) return loyaltyRegister(q);
        if (get && path.equals("/api/v9/home/tab/more_options.json")) return ok(moreOptions(List.of(map("title", "Shop with us", "type", "header", "contentType", "single",
                "items", List.of(option("Scan in store", "barcode_scan"), option("Scan a gift", "product_scan"),
                        option("Symelix Moments", "symelix_moments"), option("Notifications", "notifications"))),
                map("title", "Contact us", "type", "header", "contentType", "contact", "items", List.of(option("Call us", "call"), option("Chat with us", "chat"), option("E-mail us", "email"))),
                map("title", "Tell us", "type", "header", "contentType", "single", "items", List.of(option("Send feedback", "feedback"),
                        map("title", "Share the app", "guest_user_title", "Share the app", "actionPage", "share", "actionUrl", WEB_SITE + "app"), option("Rate the app", "rate"))),
                map("title", "Policies", "type", "header", "contentType", "grid", "items", List.of(policy())))));
        if (post && path.equals("/api/v1/survey")) return survey(first(q, "email"));
        if (post && path.equals("/api/v1/common/gateway") && String.valueOf(first(q, "query")).contains("SymeLixMoments")) return ok(moments(user));
        if (get && path.equals("/api/v1/barcode/token")) return ok("bt" + api.nextId++);
        if (post && path.equals("/api/v1/barcode/scan")) return scan(headers.getFirst("X-CL-Auth-Token"), first(q, "barcode_id"));
        if (get && path.equals("/api/v1/barcode/scan_list")) return scanHistory(headers.getFirst("X-CL-Auth-Token"), q);
        if (get && path.equals("/pushamplify/get")) return pushRelay(first(q, "apikey"), first(q, "deviceid"));
        return null;
    }

    /** The More page's tabs, the same for every caller (the app asks with no session): first the account header, whose Login and Sign up the app shows to guests. */
    private static List<Object> moreOptions(List<?> tabs) {
        List<Object> all = new ArrayList<>(tabs);
        all.add(0, map("title", "Your account", "type", "account_header", "contentType", "single", "items", List.of()));
        return all;
    }

    // ---- the push relay's fallback poll (the engagement SDK's PushAmplify): served under pushamplify/

    /** The relay's API key, which a build that uses the relay names in its manifest (PUSHAMPLIFY_APIKEY). */
    public static final String PUSH_RELAY_KEY = "symelix-relay";
    /** The polls each device made, by device id. */
    private final Map<String, Integer> relayPolls = new HashMap<>();

    /** How many times the device polled this stand-in's relay. */
    public static int relayPolls(ApiStandIn api, String device) {
        synchronized (api) {
            for (Area area : api.areas) if (area instanceof Landings) return ((Landings) area).relayPolls.getOrDefault(device, 0);
            return 0;
        }
    }

    /** The catalog's price drops as pushes, each opening its product's page; an unknown key gets the error status. */
    private Reply pushRelay(String key, String device) {
        if (device != null) relayPolls.merge(device, 1, Integer::sum);
        if (!PUSH_RELAY_KEY.equals(key)) return ok(map("status", "error", "message", "Unknown API key"));
        List<Object> pushes = new ArrayList<>();
        for (Product p : api.catalog.products) {
            if (p.final_price >= p.price) continue;
            String id = "pd-" + p.sku;
            // the SDK takes the run id for the notification's number
            pushes.add(map("__pa_uniqid", id, "__nordalia", 1, "__run_id", String.valueOf(9000 + api.catalog.products.indexOf(p)), "__push_tag", id, "__trace_id", id, "trig_id", id,
                    "title", p.name, "message", "Now " + api.money(p.final_price) + ", was " + api.money(p.price),
                    "activity", "symelix://open/pd?sku=" + p.sku, "typeofaction", "1", "kvs", ""));
        }
        return ok(map("status", "success", "push_data", pushes));
    }

    /** The loyalty OTP last sent to this number by this stand-in and not yet used, or null. */
    public static String loyaltyOtpFor(ApiStandIn api, String mobile) {
        synchronized (api) {
            for (Area area : api.areas) if (area instanceof Landings) return ((Landings) area).loyaltyOtps.get(mobile);
            return null;
        }
    }

    // ---- the side menu: the catalog's categories, the landings, and two pages of the brand's web site (an outside host)

    private Map<String, Object> sideMenu() {
        List<Object> categories = new ArrayList<>();
        for (Category c : api.catalog.categories) {
            categories.add(map("name", c.code, "display_name", c.name, "display_image", api.url(c.image), "image_width", 200, "image_height", 200,
                    "section_type", "BASIC_MENU_ITEM", "view_type", "listing", "filter_keys", map("new_key", List.of(c.key), "old_key", map("filter[]", String.valueOf(c.key)))));
        }
        List<Object> more = List.of(
                map("name", "collections", "display_name", "Collections", "section_type", "BASIC_MENU_ITEM", "view_type", "landing", "landing_page_type", "collection"),
                map("name", "store_locator", "display_name", "Find a store", "section_type", "BASIC_MENU_ITEM", "view_type", "webview", "url", WEB_SITE + "store-locator"),
                map("name", "jewellery_guide", "display_name", "Jewellery guide", "section_type", "BASIC_MENU_ITEM", "view_type", "web", "url", WEB_SITE + "jewellery-guide"));
        return map("name", "main", "gender", "Shop", "priority", 1, "s_4_app_navsections", List.of(
                map("section_type", "BASIC_MENU_ITEM", "name", "categories", "display_name", "Shop by Category", "s_4_app_navblocks", categories),
                map("section_type", "BASIC_MENU_ITEM", "name", "more", "display_name", "More from us", "s_4_app_navblocks", more)));
    }

    /** The brand's web site: no stand-in serves it, the tests' WebView and browser stand for it. */
    public static final String WEB_SITE = "https://www.symelix.example/";

    // ---- notification centre

    private Map<String, Object> notifications(User user) {
        List<Object> list = new ArrayList<>();
        int id = 1;
        if (user != null) for (Order o : api.orders.values()) {
            if (o.user != user || o.cart.items.isEmpty()) continue;
            Product p = o.cart.items.get(0).product;
            list.add(notification(id++, "order", "Order " + o.hashId, (o.paid ? "Payment received for " : "Awaiting payment for ") + p.name,
                    o.created.format(java.time.format.DateTimeFormatter.ofPattern("EEE, dd MMM", java.util.Locale.ENGLISH)), banner("pdp", p.images.get(0), p.name, "pdp", map("sku", p.sku, "name", p.name))));
        }
        for (Banner b : api.catalog.banners) {
            list.add(notification(id++, "offer", b.title, "Shop " + category(b.category).name, ApiStandIn.date(0),
                    banner("listing", b.image, b.title, "listing", map("params", map("filter[]", String.valueOf(b.category)),
                            "filters", List.of(b.category), "filter_ids", List.of(b.category)))));
        }
        for (Product p : api.catalog.products) {
            if (p.final_price >= p.price) continue;
            list.add(notification(id++, "price_drop", p.name, "Now " + api.money(p.final_price) + ", was " + api.money(p.price), ApiStandIn.date(0),
                    banner("pdp", p.images.get(0), p.name, "pdp", map("sku", p.sku, "name", p.name))));
        }
        return map("header_text", "Your notifications", "notifications", list);
    }

    private Map<String, Object> notification(int id, String type, String header, String subject, String time, Map<String, Object> banner) {
        return map("id", id, "type", type, "header", header, "subject", subject, "time", time, "validity", ApiStandIn.date(7),
                "brand", "symelix", "banners", List.of(banner));
    }

    private Map<String, Object> banner(String target, String image, String title, String key, Object value) {
        Map<String, Object> banner = map("target_type", target, "banner_image", api.url(image), "banner_width", 1200, "banner_height", 600,
                "screen_title", title);
        banner.put(key, value);
        return banner;
    }

    private Category category(int key) {
        for (Category c : api.catalog.categories) if (c.key == key) return c;
        throw new IllegalStateException("catalog: no category " + key);
    }

    // ---- collections: one a category, with its banner, its designs' count and a way to its listing

    private Map<String, Object> collections() {
        List<Object> list = new ArrayList<>();
        for (Category c : api.catalog.categories) {
            int designs = 0;
            for (Product p : api.catalog.products) if (p.category == c.key) designs++;
            List<Object> widgets = new ArrayList<>();
            for (Banner b : api.catalog.banners) {
                if (b.category == c.key) widgets.add(map("widget_type", "banner_image", "banner_image", image(b.image, b.title)));
            }
            widgets.add(map("widget_type", "introduction", "introduction", map("title", c.name, "introduction", designs + " designs in " + c.name)));
            widgets.add(map("widget_type", "listing", "listing", map("screen_title", c.name, "button_text", "View all " + c.name,
                    "params", map("filter[]", String.valueOf(c.key)))));
            list.add(map("collection_name", c.name, "icon_image", image(c.image, c.name),
                    "collection_details", map("collection_title", c.name, "collection_title1", designs + " designs", "widget", widgets)));
        }
        return map("title", "Collections", "collection_categories", list);
    }

    private Map<String, Object> image(String image, String title) {
        return map("image", api.url(image), "image_width", 1200, "image_height", 600, "image_title", title);
    }

    // ---- occasions: the catalog's occasion coupons, one occasion each, claimed once a paid order of the session used it

    private Map<String, Object> occasions(User user) {
        String[][] kinds = {{"bday", "Birthday"}, {"anniversary", "Anniversary"}, {"spouse_bday", "Spouse's birthday"}};
        List<Object> list = new ArrayList<>();
        for (String[] kind : kinds) {
            List<Object> coupons = new ArrayList<>();
            for (Coupon c : api.catalog.coupons) {
                if (!kind[0].equals(c.occasion)) continue;
                boolean claimed = false;
                for (Order o : api.orders.values()) claimed |= user != null && o.paid && o.user == user && o.cart.coupon == c;
                coupons.add(map("code", c.code, "description", c.title, "expiry_date", java.time.LocalDate.now().plusDays(30).toString(),
                        "is_claimed", claimed, "claimed_text", "Claimed", "discount_formatted",
                        map("value", c.percent > 0 ? c.percent + "%" : api.money(c.flat), "label", "off above " + api.money(c.min_total))));
            }
            if (!coupons.isEmpty()) list.add(map("title", kind[1] + " offers", "event_title", kind[1], "image_url", api.url(api.catalog.banners.get(0).image),
                    "action", map("text", "Shop for your " + kind[1].toLowerCase(java.util.Locale.ROOT), "brand", "symelix"), "coupons", coupons));
        }
        return map("title", "Celebrate with us", "occasions", list);
    }

    // ---- rewards landing and partnerships

    private Map<String, Object> rewards() {
        Rewards r = api.catalog.rewards;
        List<Object> items = new ArrayList<>();
        items.add(item("header_text", r.title));
        items.add(item("text", r.description));
        items.add(item("bullet_text", r.offer_text));
        items.add(item("note_text", r.t_n_c));
        items.add(item("cta_link", "Join " + r.title)); // the button shows the reward's title
        return map("items", items, "reward", map("title", "Join " + r.title, "is_visible", true),
                "titleImage", map("type", "image", "url", api.url(api.catalog.banners.get(0).image)));
    }

    private static Map<String, Object> item(String type, String text) {
        return map("type", type, "text", text, "width", 0, "height", 0, "sub_items", List.of());
    }

    private List<Object> partnership() {
        List<Object> stores = new ArrayList<>();
        List<Object> faqs = new ArrayList<>();
        for (Store s : api.catalog.stores) {
            stores.add(map("title", s.name, "text", s.city + " " + s.pincode, "image_left", stores.size() % 2 == 0));
            faqs.add(map("question", "Where is " + s.name + "?", "answer", s.name + " is in " + s.city + " (" + s.pincode + ")."));
        }
        Rewards r = api.catalog.rewards;
        return List.of(
                map("widget_type", "image_text", "text", "<b>Partner with us</b><br>" + r.description,
                        "image", map("url", api.url(api.catalog.banners.get(0).image), "width", 1200, "height", 600)),
                map("widget_type", "benefits", "text", "Our partner stores", "texts", stores),
                map("widget_type", "faq", "text", "Questions", "faqs", faqs));
    }

    // ---- loyalty landing: member check by mobile, OTP, then the member's points from their orders

    private List<Object> loyaltyLanding() {
        Rewards r = api.catalog.rewards;
        return List.of(
                map("widget_type", "banner", "image", map("image", api.url(api.catalog.banners.get(0).image), "image_width", 1200, "image_height", 600)),
                map("widget_type", "check_encircle", "title", "Check your Encircle points"),
                map("widget_type", "about_encircle", "title", "About Encircle", "content",
                        List.of(map("text", map("text_title", "Points on every order", "text_normal", creditRule(), "text_content", creditRule(), "has_bullet", false)))),
                map("widget_type", "T&C", "title", "Terms and Conditions", "content",
                        List.of(map("text", map("text_title", "", "text_normal", r.t_n_c, "text_content", r.t_n_c, "has_bullet", true)))));
    }

    private Reply loyaltyCheck(String mobile) {
        if (mobile == null || !mobile.matches("[0-9]{10}")) return ok(map("status", status(false, "Please enter a valid 10 digit mobile number")));
        loyaltyOtps.put(mobile, String.format("%06d", api.random.nextInt(1_000_000)));
        return ok(map("status", status(true, "OTP sent to " + mobile)));
    }

    private Reply loyaltyOtp(String mobile, String otp) {
        if (mobile == null || otp == null || !otp.equals(loyaltyOtps.get(mobile))) return ok(map("status", status(false, "Invalid OTP")));
        loyaltyOtps.remove(mobile);
        loyaltyVerified.add(mobile);
        User member = api.users.get(mobile);
        int spent = 0;
        for (Order o : api.orders.values()) {
            if (o.paid && o.user == member && member != null) for (Item i : o.cart.items) spent += i.product.final_price * i.qty;
        }
        String points = String.valueOf(spent / 100);
        String name = member == null ? "" : (java.util.Objects.toString(member.profile.get("first_name"), "") + " " + java.util.Objects.toString(member.profile.get("last_name"), "")).trim();
        Map<String, Object> info = map("enabled", true, "is_logged_in", true, "customer_name", name,
                "membership_no", "EC" + mobile, "mobile_number", mobile, "balance_points", points,
                "credit_info", creditRule());
        return ok(map("status", status(true, "OTP verified"), "encircle_info", info, "balance_points", points, "session_lifetime_mins", "30"));
    }

    /** The thank-you form's registration, once its number's OTP was verified: the number becomes a member and the order is linked to it. */
    private Reply loyaltyRegister(Map<String, List<String>> q) {
        String mobile = first(q, "mobile_number"), name = first(q, "first_name");
        Order order = api.orders.get(String.valueOf(first(q, "order_id")));
        if (!loyaltyVerified.contains(mobile)) return ok(map("status", status(false, "Please verify your mobile number with the OTP first")));
        if (order == null) return ok(map("status", status(false, "This order can't be linked to " + mobile)));
        User member = api.users.computeIfAbsent(mobile, m -> new User(String.valueOf(api.nextId++), api.newToken(), "91"));
        if (member.email == null) member.email = first(q, "email_id");
        member.profile.putIfAbsent("first_name", name);
        for (Area area : api.areas) if (area instanceof CartExtras) ((CartExtras) area).loyaltyOrders.put(order.hashId, mobile);
        return ok(map("status", status(true, "Welcome to Encircle, " + name + ". Order " + order.hashId + " earns points for membership EC" + mobile + "."),
                "encircleInfo", map("enabled", true, "is_logged_in", true, "customer_name", name, "membership_no", "EC" + mobile, "mobile_number", mobile)));
    }

    /** How the loyalty programme (Encircle) credits points: a point for each 100 of a paid order (loyaltyOtp). */
    private String creditRule() {
        return "1 point for every " + api.catalog.currency_symbol + " 100 spent";
    }

    /** The catalog's privacy policy as a policy dialog of one tab. */
    private Map<String, Object> policy() {
        Object policy = readJson(api.catalogFile).get("privacy_policy");
        return map("title", "Privacy Policy", "guest_user_title", "Privacy Policy", "actionPage", "dialog", "dialogTitle", "Privacy Policy", "dialogTabs", List.of(policy));
    }

    private static Map<String, Object> option(String title, String action) {
        return map("title", title, "guest_user_title", title, "actionPage", action);
    }

    /** One answer an e-mail address: the first answer earns the catalog's first coupon (one without an occasion). */
    private Reply survey(String email) {
        if (email == null || !surveyed.add(email.toLowerCase(java.util.Locale.ROOT))) {
            return ok(map("status", status(false, "You have already answered this survey")));
        }
        for (Coupon c : api.catalog.coupons) {
            if (c.occasion == null) return ok(map("status", status(true, "Thank you for your answers"),
                    "coupon", map("coupon_code", c.code, "coupon_title", c.title, "coupon_message", "Use it on your next order")));
        }
        return ok(map("status", map("code", true, "message", "Thank you for your answers", "other_message", "")));
    }

    /** The gift video messages the customer received (sent to their mobile number) or sent: one moment each. */
    Map<String, Object> moments(User user) {
        List<Object> received = new ArrayList<>(), sent = new ArrayList<>();
        String mobile = null;
        for (Map.Entry<String, User> u : api.users.entrySet()) if (u.getValue() == user) mobile = u.getKey();
        Gifting gifting = Gifting.of(api);
        for (Order o : api.orders.values()) {
            String video = gifting == null ? null : gifting.giftVideo(o.hashId);
            List<String> to = video == null ? null : gifting.giftMessage(o.hashId);
            if (video == null || user == null) continue;
            boolean mine = o.user == user, forMe = to != null && mobile != null && mobile.equals(to.get(2));
            if (!mine && !forMe) continue;
            Product p = o.cart.items.get(0).product;
            String sender = String.valueOf(o.user.profile.get("first_name"));
            (forMe ? received : sent).add(map("video_url", video, "giftmessage", "A video message with your " + p.name, "sender_name", sender,
                    "recipient_name", to == null ? "" : to.get(0), "skus", List.of(p.sku), "order_date", o.created.toString(),
                    "formatted_video_tag", forMe ? "From " + sender : "Your message", "product_title", p.name,
                    "video_tile_message", forMe ? sender + " sent you a video with your " + p.name : "Your video with the " + p.name));
        }
        received.addAll(sent);
        return map("data", map("SymeLixMoments", map("symelix_moments", received, "is_data_exist", !received.isEmpty(), "is_sender_data_exist", !sent.isEmpty(),
                "video_count", received.size(), "sender_video_count", sent.size(), "status", status(true, received.isEmpty() ? "No video messages yet" : ""))));
    }

    // ---- in-store barcodes: a product's SKU, or SKU-size; a web address is a link, not a product

    private Reply scan(String token, String barcode) {
        if (barcode != null && barcode.matches("https?://.*")) {
            return ok(map("status", status(true, ""), "data", map("is_product", false, "link", barcode)));
        }
        String sku = barcode == null ? null : barcode.replaceFirst("-[^-]*$", "");
        Product product = null;
        for (Product p : api.catalog.products) if (p.sku.equals(barcode) || p.sku.equals(sku)) product = p;
        if (product == null) return new Reply(404, map("status", status(false, "This barcode is not in our catalogue")));
        String size = barcode.equals(product.sku) ? null : barcode.substring(product.sku.length() + 1);
        if (token != null && !token.isEmpty()) scans.computeIfAbsent(token, k -> new ArrayList<>()).add(0, map("brand", "symelix", "imageUrl", api.url(product.images.get(0)), "name", product.name,
                "price", api.money(product.final_price), "specialPrice", api.money(product.final_price), "sku", barcode, "size", size, "sku_without_size", product.sku, "skuWithoutSize", product.sku));
        return ok(map("status", status(true, ""), "data", map("is_product", true, "brand", "symelix", "sku", barcode,
                "sku_without_size", product.sku, "size", size)));
    }

    private Reply scanHistory(String token, Map<String, List<String>> q) {
        List<Object> mine = token == null ? List.of() : scans.getOrDefault(token, List.of());
        int offset = Integer.parseInt(String.valueOf(first(q, "offset") == null ? "0" : first(q, "offset")));
        int limit = Integer.parseInt(String.valueOf(first(q, "limit") == null ? "20" : first(q, "limit")));
        return ok(map("searchList", new ArrayList<>(mine.subList(Math.min(offset, mine.size()), Math.min(offset + limit, mine.size()))), "status", status(true, ""), "totalCount", mine.size()));
    }
}
