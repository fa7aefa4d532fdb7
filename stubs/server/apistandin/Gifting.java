/*
 * Gifting, try at home, stores, customization and old-gold exchange for the API stand-in: the gift landing,
 * the gifting checkout's extras, try-at-home carts and bookings, store lists and pick-up, callback requests,
 * custom-design requests and the solitaire and gold-exchange pages, computed from the catalog and kept in memory.
 * Tests read what was sent through Gifting.of(stand-in).
 */
package apistandin;

import com.sun.net.httpserver.Headers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import static apistandin.ApiStandIn.*;

public final class Gifting implements ApiStandIn.Area {
    private static final Map<ApiStandIn, Gifting> OF = Collections.synchronizedMap(new IdentityHashMap<>());
    private final ApiStandIn api;
    /** Each request a form sent (solitaire enquiries, callbacks, custom designs ...), by its kind, as its parameters. */
    private final Map<String, List<Map<String, String>>> requests = new LinkedHashMap<>();

    Gifting(ApiStandIn api) {
        this.api = api;
        OF.put(api, this);
    }

    /** The gifting area of this stand-in. */
    public static Gifting of(ApiStandIn api) {
        return OF.get(api);
    }

    /** The requests of one kind received so far, oldest first: each its parameters. */
    public synchronized List<Map<String, String>> requests(String kind) {
        return new ArrayList<>(requests.getOrDefault(kind, List.of()));
    }

    private void keep(String kind, Map<String, List<String>> q) {
        Map<String, String> params = new LinkedHashMap<>();
        q.forEach((k, v) -> params.put(k, v.isEmpty() ? "" : v.get(0)));
        requests.computeIfAbsent(kind, k -> new ArrayList<>()).add(params);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    @Override
    public synchronized Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        Matcher m;
        if (get && path.equals("/api/v1/men_gifting/landing")) return ok(giftLanding());
        if (get && path.equals("/api/v2/tah")) return ok(tahLanding());
        if (get && path.equals("/v2/stores")) return ok(stores(api.catalog.stores));
        if (get && path.equals("/api/v2/storepickup/landing")) return ok(storePickupLanding());
        if (get && path.equals("/api/v1/old_gold_exchange")) return ok(goldExchange());
        if (post && path.equals("/v2/58cf66561100003223c27e52")) {
            if (blank(first(q, "name")) || blank(first(q, "phone")) || blank(first(q, "email"))) {
                return new Reply(422, map("status", status(false, "Name, phone and e-mail are needed")));
            }
            keep("solitaire", q);
            return ok("Thank you, our solitaire expert will call you");
        }
        if (get && path.equals("/v2/try_at_home")) {
            List<String> cities = new ArrayList<>();
            for (Pincode p : api.catalog.pincodes) cities.add(p.city);
            return ok(cities);
        }
        if (post && path.equals("/v2/try_at_home")) {
            Pincode pin = api.pincode(first(q, "pincode"));
            if (pin == null) return new Reply(422, map("status", status(false, "Try at home is not offered at " + first(q, "pincode") + " yet")));
            keep("tah_request", q);
            return ok("Your try-at-home request is booked");
        }
        if (get && path.equals("/api/v1/common/two_days_delivery")) return twoDayDelivery(first(q, "pincode"));
        if (get && path.equals("/api/v3/tah/tah_subcity")) {
            Pincode pin = api.pincode(first(q, "pincode"));
            if (pin == null) return new Reply(422, map("status", status(false, "No try at home at this pincode")));
            return ok(map("subcity", pin.city));
        }
        if (get && path.equals("/api/v2/customization/product_config")) return ok(customization());
        if (get && path.equals("/api/v1/customization/product_lite")) return searchProduct(first(q, "sku_or_name"));
        return null;
    }

    // ---- gift landing

    /** The gift landing: the start banner (to the gift finder), a banner a collection, and the partnership page. */
    private List<Object> giftLanding() {
        List<Object> list = new ArrayList<>();
        list.add(map("widget_type", "banner", "url", api.url("images/gift-start.jpg"), "action", "pd_page", "image_width", 360, "image_height", 200));
        for (Banner b : api.catalog.banners) {
            list.add(map("widget_type", "banner", "url", api.url(b.image), "action", "there's_more", "image_width", 360, "image_height", 200));
        }
        list.add(map("widget_type", "banner", "url", api.url("images/gift-partners.jpg"), "action", "know_more", "image_width", 360, "image_height", 200));
        return list;
    }

    // ---- try at home

    private Map<String, Object> tahLanding() {
        List<Object> categories = new ArrayList<>();
        for (Category c : api.catalog.categories) {
            categories.add(map("category_title", c.name, "image", api.url(c.image), "screen_title", c.name, "image_height", 200, "image_width", 200,
                    "params", map("type", c.code), "filter_key", List.of(c.key)));
        }
        List<Object> steps = List.of(
                map("title1", "Pick up to 5 designs", "title2", "Step 1", "image", api.url("images/tah-step1.jpg")),
                map("title1", "Book a slot", "title2", "Step 2", "image", api.url("images/tah-step2.jpg")),
                map("title1", "Try them at home", "title2", "Step 3", "image", api.url("images/tah-step3.jpg")));
        List<Object> cities = new ArrayList<>();
        for (Pincode p : api.catalog.pincodes) cities.add(p.city);
        return map("tah_content", map("title", "Try at Home", "sub_title", "Try designs at home before you buy",
                        "city_info", "Available in " + String.join(", ", cities.toArray(new String[0])), "faq_title", "FAQs"),
                "tah_faq", map("banner", map("title", "FAQs", "image", api.url("images/tah-faq.jpg")), "data", List.of(
                        map("question", "Is try at home free?", "answer", "Yes, there is no charge for a try-at-home visit."),
                        map("question", "How many designs can I try?", "answer", "Up to 5 designs in one visit."))),
                "tah_review", map("title", "What our customers say", "comments", List.of(
                        map("customer_name", "Asha", "city", "Bengaluru", "comment_title", "Lovely visit", "comment", "The consultant was very helpful",
                                "customer_image", api.url("images/review-1.jpg"), "rating", 5))),
                "tah_category", map("title", "Shop by category", "categories", categories),
                "tah_viewall", map("title", "View all designs", "screen_title", "Try at Home", "params", map("type", "jewellery"),
                        "image", api.url("images/tah-all.jpg"), "filter_key", List.of()),
                "tah_banner", map("title1", "Try at Home", "title2", "Free home visits", "image", api.url("images/tah-banner.jpg")),
                "tah_steps", map("title", "How it works", "steps", steps));
    }

    /** Delivery in two days where the pincode's delivery days allow it; an unknown pincode is rejected (422). */
    private Reply twoDayDelivery(String code) {
        Pincode pin = api.pincode(code);
        if (pin == null) return new Reply(422, map("status", status(false, "Please enter a valid pincode")));
        boolean eligible = pin.days <= 2;
        List<Object> banners = new ArrayList<>();
        for (Category c : api.catalog.categories) {
            banners.add(map("title", c.name, "view_type", "category", "bg_img", api.url(c.image), "android_bg_img", api.url(c.image),
                    "bg_img_width", 200, "bg_img_height", 200, "android_bg_img_width", 200, "android_bg_img_height", 200,
                    "filter_key", List.of(c.key), "params", map("type", c.code, "pincode", code)));
        }
        return ok(map("pincode_eligibility", status(eligible, eligible ? "Delivered in 2 days" : "Not in 2 days"),
                "categories", map("page_title", "Delivery in 2 days", "category_title", "Designs delivered in 2 days",
                        "message_1", eligible ? "Delivery in 2 days to " + pin.city : "Delivery to " + pin.city + " takes " + pin.days + " days",
                        "message_2", eligible ? "Order before 6 PM" : "Try another pincode", "category_list", banners)));
    }

    // ---- stores

    private List<Object> stores(List<Store> from) {
        List<Object> list = new ArrayList<>();
        for (Store s : from) list.add(store(s));
        return list;
    }

    private Map<String, Object> store(Store s) {
        return map("id", s.id.replaceAll("[^0-9]", ""), "name", s.name, "title", s.name, "city", s.city, "pincode", s.pincode, "street", s.street,
                "lat", s.lat, "lon", s.lon, "phones", s.phone == null ? List.of() : List.of(s.phone), "store_timing", s.timing,
                "image", api.url("images/store-" + s.id + ".jpg"), "map_url", "https://maps.example/?q=" + s.lat + "," + s.lon,
                "inventory_location_ids", Integer.parseInt(s.id.replaceAll("[^0-9]", "")), "screen_title", s.name,
                "params", map("store_id", s.id));
    }

    private List<Object> storePickupLanding() {
        List<Object> list = new ArrayList<>();
        list.add(map("type", "image", "title", "Pick up at a store", "image_url", api.url("images/store-pickup.jpg"), "image_height", "200",
                "image_width", "360", "screen_title", "Store pick-up designs", "params", map("type", "jewellery", "store_pickup", "1")));
        list.add(map("type", "steps", "title", "How store pick-up works", "steps", List.of(
                map("index", "1", "title", "Order online", "text", "Choose store pick-up at checkout"),
                map("index", "2", "title", "Get the message", "text", "We tell you when it is ready"),
                map("index", "3", "title", "Collect", "text", "Pick it up at " + api.catalog.stores.get(0).name))));
        list.add(map("type", "faq", "title", "Questions", "faqs", List.of(
                map("question", "Is store pick-up free?", "answer", "Yes, there is no charge for store pick-up."))));
        list.add(map("type", "button", "title", "Shop designs for pick-up", "screen_title", "Store pick-up designs",
                "params", map("type", "jewellery", "store_pickup", "1")));
        return list;
    }

    // ---- old-gold exchange

    private List<Object> goldExchange() {
        return List.of(
                map("widget_type", "top_items", "top_items", List.of(map("image", api.url("images/oge-banner.jpg"), "image_width", 360, "image_height", 180,
                        "button_text", "Find a store near you", "screen_title", "Old gold exchange", "introduction", List.of()))),
                map("widget_type", "how_it_works", "widget_title", "How it works", "how_it_works", List.of(
                        map("description", "Bring your old gold to a store", "image", api.url("images/oge-1.jpg"), "image_width", 100, "image_height", 100),
                        map("description", "We test and value it", "image", api.url("images/oge-2.jpg"), "image_width", 100, "image_height", 100),
                        map("description", "Use the value on new designs", "image", api.url("images/oge-3.jpg"), "image_width", 100, "image_height", 100))),
                map("widget_type", "store_list", "widget_title", "Stores that exchange old gold", "store_list", stores(api.catalog.stores)),
                map("widget_type", "t&c", "widget_title", "Terms and conditions", "contents", map("header", "Terms and conditions", "details", List.of(
                        map("detail", "Gold of 14 KT and above is accepted."), map("detail", "The value is given on a new purchase only."))))
        );
    }

    // ---- customization

    private Map<String, Object> customization() {
        List<Object> items = List.of(
                map("widget_type", "top_items", "widget_title", "Design your own", "top_items", map("image", api.url("images/custom-banner.jpg"),
                        "image_width", 360, "image_height", 180, "introduction", List.of())),
                map("widget_type", "how_it_works", "widget_title", "How customization works", "how_it_works", List.of(
                        map("image", api.url("images/custom-1.jpg"), "image_width", 100, "image_height", 100, "description", "Share your design"),
                        map("image", api.url("images/custom-2.jpg"), "image_width", 100, "image_height", 100, "description", "We call you back"))),
                map("widget_type", "share_your_design", "widget_title", "Share your design", "share_your_design", map("upload_text", "Upload your design",
                        "search_text", "Customize one of our designs", "requirements", map("header", "What to share",
                                "details", List.of(map("text", "A photo or sketch of the design", "hasBullet", true))))),
                map("widget_type", "faq_and_tc", "widget_title", "Terms and conditions", "faq_and_tc", map("terms_and_conditions",
                        map("title", "Terms and conditions", "section_title", "Customization", "t_and_c_details",
                                List.of(map("detail", "Custom designs take 3 to 4 weeks."))))));
        List<Object> config = List.of(map("title", "Metal", "values", List.of("Gold", "Platinum")), map("title", "Budget", "range", List.of(10000, 200000)));
        return map("config", map("product_config", map("config", config)),
                "doc", map("customization_landing_items", items, "max_upload_count", 3, "max_upload_size", 5.0));
    }

    private Reply searchProduct(String text) {
        for (Product p : api.catalog.products) {
            if (text != null && (p.sku.equalsIgnoreCase(text.trim()) || p.name.toLowerCase().contains(text.trim().toLowerCase()))) {
                List<String> images = new ArrayList<>();
                for (String i : p.images) images.add(api.url(i));
                return ok(map("product", map("name", p.name, "sku", p.sku, "price", api.money(p.final_price), "images", images), "status", status(true, "")));
            }
        }
        return new Reply(404, map("status", status(false, "No design matches " + text)));
    }
}
