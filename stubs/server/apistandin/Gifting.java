/*
 * Gifting, try at home, stores, customization and old-gold exchange for the API stand-in: the gift landing,
 * the gifting checkout's extras, try-at-home carts and bookings, store lists and pick-up, callback requests,
 * custom-design requests with their files and the solitaire and gold-exchange pages, computed from the catalog and kept in memory.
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
        if (get && path.equals("/api/v1/digigold/gen_digi_otp")) return digiGoldOtp(user, first(q, "gold_amount_limit"));
        if (post && path.equals("/api/v1/digigold/verify_redeem")) return redeemDigiGold(user, first(q, "otp"));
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
        if (get && path.equals("/api/v4/tah/session")) return ok(session(null, null).id);
        // the home's try-at-home cart, and the new product page's first add: the session asked for (a new one without it) at the pincode, with its cart
        if (get && path.equals("/api/v4/tah/popup_info")) return ok(tahCart(session(first(q, "session_id"), first(q, "pincode")), null));
        if (path.equals("/api/v4/tah/cart") && post) return addToTahCart(q);
        if (path.equals("/api/v4/tah/cart") && get) return ok(tahCart(sessions.get(String.valueOf(first(q, "session_id"))), null));
        if (method.equals("DELETE") && path.equals("/api/v4/tah/item")) {
            TahSession tah = sessions.get(String.valueOf(first(q, "session_id")));
            if (tah == null || !tah.skus.remove(String.valueOf(first(q, "sku")))) return new Reply(404, map("status", status(false, "No such design in the cart")));
            return ok(tahCart(tah, "Removed from cart"));
        }
        if (get && path.equals("/api/v1/common/common_config") && "tah_checkout_config_v2".equals(first(q, "key"))) return ok(tahCheckoutConfig());
        if (get && path.equals("/api/v4/tah/get_slots")) return ok(slots(sessions.get(String.valueOf(first(q, "session_id")))));
        if (post && path.equals("/api/v4/tah/send_otp")) {
            // the visit's details: the OTP goes to the customer's mobile, checked by the login's verify_otp
            TahSession tah = sessions.get(String.valueOf(first(q, "session_id")));
            if (tah != null) tah.otpMobile = first(q, "customer_contact_no");
            return api.sendOtp(Map.of("mobile", List.of(String.valueOf(first(q, "customer_contact_no")))));
        }
        if (post && path.equals("/api/v4/tah/submit")) return book(sessions.get(String.valueOf(first(q, "session_id"))), q);
        if (post && path.equals("/api/v3/tah_live/cart")) {
            if (!String.valueOf(first(q, "contact_no")).matches("[6-9][0-9]{9}")) return ok(map("status", status(false, "Please enter a valid mobile number")));
            keep("tah_live", q);
            return ok(map("status", status(true, "Our expert will call you shortly"), "tah_live_success_info",
                    map("page_title", "Your live consultation is requested", "title", "Thank you", "message", "Your live consultation is requested. Our expert will call you shortly.", "success_icon", api.url("images/tah-live-ok.png"), "cta_button", "Continue shopping")));
        }
        if (post && path.equals("/api/v3/cart/gift_widget_message") && api.orders.containsKey(String.valueOf(first(q, "gift_video_url")))) {
            return ok(orderVideoWidgets(api.orders.get(first(q, "gift_video_url")), user));
        }
        if (get && path.equals("/api/v3/cart/get_presigned_url_gift_video")) return ok(map("data", map("getPresignedUrl", presignedVideoUrl(first(q, "file_name"), user))));
        if (method.equals("PUT") && path.startsWith("/uploads/gift-videos/")) {
            uploads.put(path.substring(1), String.valueOf(headers.getFirst("Content-Type")));
            return ok(map());
        }
        if (post && path.equals("/api/v1/order/save_gift_and_emotion")) return ok(saveGiftMessage(q, user));
        if (post && path.equals("/api/v3/cart/add_gift_video_url")) return ok(addGiftVideo(first(q, "video_id"), first(q, "gift_video_url"), user));
        if (get && path.equals("/api/v3/tah/tah_gateway")) return ok(map("data", tahGateway(String.valueOf(first(q, "query_string")), user)));
        if (get && path.equals("/api/v2/customization/product_config")) return ok(customizationWithoutDoc ? map("config", map()) : customization());
        if (get && path.equals("/api/v1/customization/product_lite")) return searchProduct(first(q, "sku_or_name"));
        // a design's picture or PDF: one address takes its bytes (a PUT) and gives them back
        if (get && path.equals("/api/v1/common/generate_presigned_url") && "Jewellery Customization".equals(first(q, "context"))) {
            String address = api.url("uploads/customization/" + api.nextId++ + "-" + first(q, "object_name"));
            return ok(map("presigned_url", address, "public_url", address));
        }
        if (method.equals("PUT") && path.startsWith("/uploads/customization/")) {
            designs.put(path, String.valueOf(first(q, "body")).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            return ok(map());
        }
        if (get && designs.containsKey(path)) return new Reply(200, designs.get(path));
        if (post && path.equals("/api/v1/customization")) {
            if (blank(first(q, "name")) || blank(first(q, "email")) || !String.valueOf(first(q, "mobile")).matches("[0-9]{10}")) {
                return ok(map("status", status(false, "Name, e-mail and a 10-digit mobile are needed")));
            }
            keep("customization", q);
            return ok(map("status", status(true, "Thank you, " + first(q, "name") + ". Our designer will call you on " + first(q, "mobile") + " about your design")));
        }
        if (get && path.equals("/api/v2/men_gifting/wizards")) return ok(giftWizards());
        if (get && path.equals("/api/v2/listing") && first(q, "gift_type") != null) return ok(giftListing(q));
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

    /** The budgets the gift finder offers: code "low-high" in the catalog's money (high 0: no limit). */
    private static final int[][] BUDGETS = {{0, 15000}, {15000, 30000}, {30000, 0}};

    /** The gift finder's questions: the kind of gift (the catalog's categories), the budget, the pincode to deliver to. */
    private Map<String, Object> giftWizards() {
        List<Object> kinds = new ArrayList<>();
        for (Category c : api.catalog.categories) kinds.add(map("title", c.name, "code", c.code, "img", api.url(c.image)));
        List<Object> budgets = new ArrayList<>();
        for (int[] b : BUDGETS) {
            String title = b[0] == 0 ? "Under " + api.money(b[1]) : b[1] == 0 ? "Above " + api.money(b[0]) : api.money(b[0]) + " - " + api.money(b[1]);
            budgets.add(map("title", title, "code", b[0] + "-" + b[1]));
        }
        List<Object> wizards = List.of(
                map("title", "What would you like to gift?", "subtitle", "Pick one", "widget_type", "gift_type", "options", kinds, "skippable", false, "has_multiple_selection", false),
                map("title", "What is your budget?", "subtitle", "Pick one", "widget_type", "price", "options", budgets, "skippable", true, "has_multiple_selection", false),
                map("title", "Where should we deliver?", "subtitle", "We show what reaches this pincode", "widget_type", "pincode", "options", List.of(), "skippable", true, "has_multiple_selection", false));
        return map("Wizards", wizards, "Age", List.of(), "Personality", List.of(), "Occassion", List.of());
    }

    /** The gift finder's results: the kinds and budgets answered (codes joined by "|"), deliverable to the pincode given, cheapest first. */
    private Map<String, Object> giftListing(Map<String, List<String>> q) {
        List<String> kinds = List.of(first(q, "gift_type").split("\\|"));
        String budget = first(q, "price"), pin = first(q, "pincode");
        List<Product> found = new ArrayList<>();
        for (Product p : api.catalog.products) {
            if (!kinds.contains(api.category(p.category).code)) continue;
            if (pin != null && api.pincode(pin) == null) continue;
            boolean inBudget = budget == null;
            for (String b : budget == null ? new String[0] : budget.split("\\|")) {
                String[] lh = b.split("-");
                int low = Integer.parseInt(lh[0]), high = Integer.parseInt(lh[1]);
                inBudget |= p.final_price >= low && (high == 0 || p.final_price < high);
            }
            if (inBudget) found.add(p);
        }
        found.sort(java.util.Comparator.comparingInt(p -> p.final_price));
        List<Object> products = new ArrayList<>();
        for (Product p : found) {
            String size = p.sizes.isEmpty() ? null : p.sizes.get(0);
            products.add(map("sku", p.sku, "name", p.name, "image", api.url(p.images.get(0)), "price", p.price, "final_price", p.final_price,
                    "formatted_price", api.money(p.price), "formatted_final_price", api.money(p.final_price), "has_strike_price", p.final_price < p.price,
                    "offer_text", offer(p), "size", size, "sku_with_size", size == null ? null : p.sku + "-" + size, "material", p.metal, "purity", p.purity));
        }
        return map("currency", api.catalog.currency, "currency_symbol", api.catalog.currency_symbol, "product_specific_data", products,
                "products_count", products.size(), "products_total", products.size(), "offset", 0);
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
                "categories", map("page_title", "Delivery in 2 days", "category_title", eligible ? "Designs delivered in 2 days" : "Designs delivered to " + pin.city + " in " + pin.days + " days",
                        "message_1", eligible ? "Delivery in 2 days to " + pin.city : "Delivery to " + pin.city + " takes " + pin.days + " days",
                        "message_2", eligible ? "Order before 6 PM" : "Try another pincode", "category_list", banners)));
    }

    /** A try-at-home cart: the designs chosen for a visit at one pincode. */
    static final class TahSession {
        final String id;
        String pincode;
        final List<String> skus = new ArrayList<>();
        Map<String, String> booking;
        /** The mobile number the visit's OTP was sent to, or null. */
        String otpMobile;

        TahSession(String id) {
            this.id = id;
        }
    }

    private static final int TAH_MAX_DESIGNS = 5;
    final Map<String, TahSession> sessions = new LinkedHashMap<>();

    private TahSession session(String id, String pincode) {
        TahSession tah = id == null ? null : sessions.get(id);
        if (tah == null) {
            tah = new TahSession("TAH" + api.nextId++);
            sessions.put(tah.id, tah);
        }
        if (pincode != null && !pincode.isEmpty()) tah.pincode = pincode;
        return tah;
    }

    /** The try-at-home cart of this session, for a test: its pincode and designs. */
    public synchronized List<String> tahCart(String sessionId) {
        TahSession tah = sessions.get(sessionId);
        return tah == null ? List.of() : new ArrayList<>(tah.skus);
    }

    /**
     * Adds a design to the session's cart (a new session when none is named); the slots tell whether the pincode is served.
     * A design out of stock is refused, as its product page's tah_availability says (StorePickup.tahStatus).
     */
    private Reply addToTahCart(Map<String, List<String>> q) {
        Product p = null;
        for (Product c : api.catalog.products) if (c.sku.equals(first(q, "sku"))) p = c;
        if (p == null) return new Reply(404, map("status", status(false, "No such design")));
        if (p.out_of_stock) return ok(map("status", status(false, p.name + " is out of stock, so it cannot be tried at home")));
        TahSession tah = sessions.get(String.valueOf(first(q, "session_id")));
        String pincode = first(q, "pincode") != null ? first(q, "pincode") : tah == null ? null : tah.pincode;
        tah = session(first(q, "session_id"), pincode);
        if (!tah.skus.contains(p.sku)) {
            if (tah.skus.size() >= TAH_MAX_DESIGNS) return ok(map("status", status(false, "You can try up to " + TAH_MAX_DESIGNS + " designs"), "session_id", tah.id));
            tah.skus.add(p.sku);
        }
        return ok(tahCart(tah, "Added to your try-at-home cart"));
    }

    private Product product(String sku) {
        for (Product p : api.catalog.products) if (p.sku.equals(sku)) return p;
        return null;
    }

    private int productId(Product p) {
        return api.catalog.products.indexOf(p) + 1;
    }

    private Map<String, Object> tahCart(TahSession tah, String message) {
        List<Object> products = new ArrayList<>();
        if (tah != null) for (String sku : tah.skus) {
            Product p = product(sku);
            // the cart's card shows formatted_price alone (TAHCartViewModel.getDisplayPrice): the price the design sells at
            products.add(map("sku", p.sku, "id", productId(p), "name", p.name, "price", p.price, "special_price", p.final_price,
                    "formatted_price", api.money(p.final_price), "formatted_spl_price", api.money(p.final_price), "image_url", api.url(p.images.get(0)),
                    "status", "available", "is_available", true, "sizer", false, "is_virtual", false, "slug", p.sku.toLowerCase(),
                    "product_category", String.valueOf(p.category), "product_material", p.metal));
        }
        Pincode pin = tah == null ? null : api.pincode(tah.pincode);
        List<Object> widgets = List.of(
                map("widget_type", "top_banner", "title", "Try at Home", "top_banner", map("banner_text", "Try up to " + TAH_MAX_DESIGNS + " designs at home",
                        "designs_allowed", String.valueOf(TAH_MAX_DESIGNS), "min_products", 1, "max_products", TAH_MAX_DESIGNS)),
                map("widget_type", "products", "title", products.size() + " designs for your visit", "products", products));
        List<Object> ctas = products.isEmpty()
                ? List.of(map("title", "Browse designs for try at home", "enable", true))
                : List.of(map("title", "Schedule Appointment", "enable", true), map("title", "Add more designs for trial", "enable", products.size() < TAH_MAX_DESIGNS));
        return map("status", status(true, message == null ? "" : message), "widgets", widgets, "cart_type", "tah",
                "subcity", pin == null ? null : pin.city, "CTA", ctas, "session_id", tah == null ? null : tah.id);
    }

    private Map<String, Object> tahCheckoutConfig() {
        return map("status", status(true, ""), "common_config", map("booking_cart_page", map("header_pincode_placeholder", "Visit at ",
                "header_label_call", "Call us", "cs_number", api.catalog.locales.get(0).get("contact").getAsString(), "title", "Book your visit",
                "description", "Pick a date and time", "label_select_date", "Select a date", "label_select_time", "Select a time",
                "label_available_designs", "Designs available", "available_design_placeholder", "designs", "label_faq", "FAQs",
                "btn_label_proceed", "Proceed", "error_select_time_slot", "Please select a time slot",
                "faqs", List.of(map("question", "How many designs can I try?", "answer", "Up to " + TAH_MAX_DESIGNS + " designs in one visit.")),
                "title_remove_item_dialog", "Remove design", "message_remove_item_dialog", "Remove this design from the visit?", "cta_remove_item_dialog", "Remove"),
                "booking_confirmation_page", map("title", "Your visit is booked", "description", "Our consultant brings your designs to try at home",
                "label_will_bring", "Designs we will bring", "label_booking_details", "Your visit", "label", "Who is this visit for?",
                "label_help_us", "Help us prepare for your visit", "btn_myself", "Myself", "btn_someone_else", "Someone else",
                "options", List.of("Spouse", "Parent", "Friend"), "label_thank_you", "Thank you", "label_this_information", "This helps our consultant prepare",
                "label_contact_us", "Need help?", "label_call", "Call us", "label_chat", "Chat with us", "label_whatsapp", "WhatsApp",
                "btn_label_continue", "Continue shopping"),
                "booking_address_page", map("text_input_one_hint", "First name", "text_input_two_hint", "Last name",
                "text_input_three_hint", "Email", "text_input_four_hint", "Mobile number")));
    }

    /** The next three days' visit slots at the session's pincode; a pincode try at home does not serve answers 424. */
    private Map<String, Object> slots(TahSession tah) {
        if (tah == null || tah.skus.isEmpty()) return map("status", statusWithCode(false, "Your try-at-home cart is empty", 422));
        Pincode pin = api.pincode(tah.pincode);
        if (pin == null) return map("status", statusWithCode(false, "Try at home is not available at " + tah.pincode + " yet", 424));
        List<Object> products = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        for (String sku : tah.skus) {
            Product p = product(sku);
            ids.add(productId(p));
            products.add(map("sku", p.sku, "id", productId(p), "name", p.name, "price", String.valueOf(p.price), "special_price", p.final_price < p.price ? String.valueOf(p.final_price) : "",
                    "formatted_price", api.money(p.price), "formatted_spl_price", api.money(p.final_price), "image_url", api.url(p.images.get(0)),
                    "is_available", true, "status", "available"));
        }
        List<Object> dates = new ArrayList<>();
        for (int day = 1; day <= 3; day++) {
            java.time.LocalDate date = java.time.LocalDate.now().plusDays(day);
            List<Object> times = new ArrayList<>();
            String[][] hours = {{"11:00 AM", "12:00 PM"}, {"02:00 PM", "03:00 PM"}, {"05:00 PM", "06:00 PM"}};
            for (int i = 0; i < hours.length; i++) {
                times.add(map("id", day * 10 + i, "is_available", true, "start_time", hours[i][0], "end_time", hours[i][1], "available_slots", 2,
                        "available_designs_count", ids.size(), "available_designs", ids));
            }
            dates.add(map("date", date.toString(), "formatted_date", date.format(java.time.format.DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", java.util.Locale.US)),
                    "time_slots", times, "is_available", true, "is_holiday", false, "available_slots", times.size(), "max_designs", TAH_MAX_DESIGNS,
                    "day", date.getDayOfWeek().toString().substring(0, 3)));
        }
        return map("status", status(true, ""), "totalProducts", products.size(), "total_days", dates.size(), "products", products,
                "tah_time_slots", dates, "customer_info", map("pincode", tah.pincode, "city", pin.city, "state", pin.state, "address", "Near " + pin.city + " " + tah.pincode),
                "otp_verification_required", true, "allow_add_date", false, "subcity", pin.city);
    }

    /** Books the visit of this session at the chosen date and slot; the cart is then the booking's. Its customer is OTP-verified once the OTP sent to the visit's mobile was used. */
    private Reply book(TahSession tah, Map<String, List<String>> q) {
        if (tah == null || tah.skus.isEmpty()) return ok(map("status", status(false, "Your try-at-home cart is empty")));
        String date = first(q, "appointment_date"), slot = first(q, "slot_id");
        if (date == null || slot == null) return ok(map("status", status(false, "Please choose a date and a time")));
        String[] hours = {"11:00 AM", "02:00 PM", "05:00 PM"};
        int index = Integer.parseInt(slot) % 10;
        tah.booking = new LinkedHashMap<>();
        q.forEach((k, v) -> tah.booking.put(k, v.isEmpty() ? "" : v.get(0)));
        tah.booking.put("time", hours[Math.min(index, hours.length - 1)]);
        tah.booking.put("status", "Booked");
        tah.booking.put("request_date", java.time.LocalDate.now().toString());
        Pincode pin = api.pincode(tah.pincode);
        List<Object> products = new ArrayList<>();
        for (String sku : tah.skus) {
            Product p = product(sku);
            products.add(map("sku", p.sku, "id", productId(p), "name", p.name, "price", p.price, "special_price", String.valueOf(p.final_price),
                    "formatted_price", api.money(p.price), "formatted_spl_price", p.final_price < p.price ? api.money(p.final_price) : "", "image_url", api.url(p.images.get(0)),
                    "image_alt", p.name, "is_available", true, "is_virtual", false, "status", "available", "barcode", p.sku, "sizer", "false",
                    "available_date", date, "product_category", String.valueOf(p.category), "product_material", p.metal, "product_type", "jewellery",
                    "url", api.url("product/" + p.sku), "availability", map("text", "Available")));
        }
        String when = date + ", " + tah.booking.get("time");
        return ok(map("status", status(true, "Your visit is booked"), "appointment_details", map("date", date, "time", tah.booking.get("time"),
                        "formatted_datetime", when),
                "customer_info", map("name", first(q, "customer_name"), "email", first(q, "customer_email"), "contact_no", first(q, "mobile_number"),
                        "address", first(q, "address"), "pincode", tah.pincode, "city", pin == null ? null : pin.city, "state", pin == null ? null : pin.state,
                        "otp_verified", tah.otpMobile != null && tah.otpMobile.equals(first(q, "mobile_number")) && !api.otps.containsKey(tah.otpMobile)),
                "products", products, "allow_add_date", false, "otp_verification_required", false, "subcity", pin == null ? "" : pin.city));
    }

    /** The booking of a try-at-home session (the submitted fields, its time and status), or null. */
    public synchronized Map<String, String> tahBooking(String sessionId) {
        TahSession tah = sessions.get(sessionId);
        return tah == null || tah.booking == null ? null : new LinkedHashMap<>(tah.booking);
    }

    // ---- gift video messages of placed orders

    /** Uploaded files (their path under the stand-in) and their content type. */
    private final Map<String, String> uploads = new LinkedHashMap<>();
    /** The video message saved for an order, by the order's hash id. */
    private final Map<String, String> giftVideos = new LinkedHashMap<>();

    /** Who the order's video goes to and when (relation, ISD code, mobile, date-time), by the order's hash id. */
    private final Map<String, List<String>> giftMessages = new LinkedHashMap<>();

    /** Who this order's video goes to and when, or null. */
    public synchronized List<String> giftMessage(String orderHash) {
        return giftMessages.get(orderHash);
    }

    private Map<String, Object> saveGiftMessage(Map<String, List<String>> q, User user) {
        String hash = String.valueOf(first(q, "order_id"));
        if (!owns(api.orders.get(hash), user)) return map("status", status(false, "No such order"));
        giftMessages.put(hash, List.of(String.valueOf(first(q, "relation_code")), String.valueOf(first(q, "recipient_isd_codes")),
                String.valueOf(first(q, "recipient_mobile")), String.valueOf(first(q, "preferred_msg_delivery_datetime"))));
        return map("status", status(true, "Your video message is set"), "info", map());
    }

    /** The video message saved for this order, or null. */
    public synchronized String giftVideo(String orderHash) {
        return giftVideos.get(orderHash);
    }

    private static boolean owns(ApiStandIn.Order o, User user) {
        return o != null && user != null && o.user == user;
    }

    private Map<String, Object> orderVideoWidgets(ApiStandIn.Order o, User user) {
        if (!owns(o, user)) return map("status", status(false, "No such order"));
        String video = giftVideos.get(o.hashId);
        return map("status", status(true, ""), "info", map("video_widgets", List.of(map("widget_type", "video_upload",
                "widget_title", "Add a video message", "subtitle", "Your video plays when the gift is opened",
                "video_upload", map("header", "Record or upload a video", "max_video_limit", 30, "footer", "Tap to play",
                        "video_url", video, "video_name", video == null ? null : "Gift video"))),
                "gift_widgets", List.of(map("widget_type", "relationship", "widget_title", "Who is the gift for?", "relationship", map(
                                "relationship_list", List.of(map("relationship", "Mother", "selected", false, "code", "mother"),
                                        map("relationship", "Partner", "selected", false, "code", "partner"), map("relationship", "Friend", "selected", false, "code", "friend")),
                                "recipient_label", map("recipient_mobile", "Recipient's mobile number"))),
                        map("widget_type", "preferred_msg_delivery", "preferred_msg_delivery_static_data", map("display_text", "Choose the day",
                                "sub_display_text", "We send the video on that day", "max_months", "3", "cutoff", "15", "timeslot", List.of("10:00 AM", "06:00 PM"))),
                        map("widget_type", "bottom_sticky", "widget_title", "Save", "bottom_sticky", map("bottom_sticky", "We send the video when you choose")))));
    }

    /** Where the order's video goes: a PUT to the stand-in, under the order's name. */
    private Map<String, Object> presignedVideoUrl(String orderHash, User user) {
        if (!owns(api.orders.get(String.valueOf(orderHash)), user)) return map("status", status(false, "No such order"), "signed_url", null);
        return map("status", status(true, ""), "signed_url", api.url("uploads/gift-videos/" + orderHash + ".mp4"));
    }

    /** Saves the order's video message once its file was uploaded. */
    private Map<String, Object> addGiftVideo(String orderHash, String url, User user) {
        if (!owns(api.orders.get(String.valueOf(orderHash)), user)) return map("status", status(false, "No such order"));
        if (url == null || !url.startsWith(api.url("")) || !uploads.containsKey(url.substring(api.url("").length()))) {
            return map("status", status(false, "The video was not uploaded"));
        }
        giftVideos.put(orderHash, url);
        return map("status", status(true, "Your video message is saved"), "info", map("video_url", url));
    }

    // ---- the account's try-at-home requests (the tah gateway's queries)

    private static final String[] CANCEL_REASONS = {"I changed my plans", "I found a design elsewhere", "Other"};

    /** The customer's requests, one by its number, the reschedule slots at a pincode, a reschedule or a cancellation. */
    private Map<String, Object> tahGateway(String query, User user) {
        String hash = Orders.arg(query, "tah_hash_id");
        TahSession tah = sessions.get(String.valueOf(hash));
        if (query.contains("tahreschedule")) {
            String date = Orders.arg(query, "date"), slot = Orders.arg(query, "timeslot_id");
            Map<String, Object> s;
            if (tah == null || tah.booking == null || !"Booked".equals(tah.booking.get("status"))) s = status(false, "This request can no longer be changed");
            else if (date == null || slot == null || !slot.matches("[0-9]+")) s = status(false, "Please choose a date and a time");
            else {
                String[] hours = {"11:00 AM", "02:00 PM", "05:00 PM"};
                tah.booking.put("appointment_date", date);
                tah.booking.put("slot_id", slot);
                tah.booking.put("time", hours[Math.min(Integer.parseInt(slot) % 10, hours.length - 1)]);
                s = status(true, "Your visit is moved to " + date + ", " + tah.booking.get("time"));
            }
            return map("tahreschedule", map("status", s));
        }
        if (query.contains("tahcancellation")) {
            int reason = Orders.intArg(query, "reason_id", -1);
            Map<String, Object> s;
            if (tah == null || tah.booking == null || !"Booked".equals(tah.booking.get("status"))) s = status(false, "This request can no longer be cancelled");
            else if (reason < 1 || reason > CANCEL_REASONS.length) s = status(false, "Please choose a reason");
            else {
                tah.booking.put("status", "Cancelled");
                tah.booking.put("cancel_reason", CANCEL_REASONS[reason - 1]);
                tah.booking.put("comments", String.valueOf(Orders.arg(query, "comments")));
                s = status(true, "Your try-at-home request is cancelled");
            }
            return map("tahcancellation", map("status", s));
        }
        if (query.contains("tahTimeslotList")) {
            TahSession at = new TahSession("slots");
            at.pincode = Orders.arg(query, "pincode");
            at.skus.add(api.catalog.products.get(0).sku);
            Map<String, Object> slots = slots(at);
            return map("tahTimeslotList", map("status", slots.get("status"), "tah_time_slots", slots.getOrDefault("tah_time_slots", List.of())));
        }
        // the request list: the customer's bookings (by the mobile they logged in with), or the one asked for by its number
        String one = Orders.arg(query, "hash_id");
        String mobile = null;
        for (Map.Entry<String, User> e : api.users.entrySet()) if (e.getValue() == user) mobile = e.getKey();
        List<Object> list = new ArrayList<>();
        for (TahSession s : sessions.values()) {
            if (s.booking == null || (one != null ? !s.id.equals(one) : mobile == null || !mobile.equals(s.booking.get("mobile_number")))) continue;
            list.add(0, tahRequest(s));
        }
        List<Object> reasons = new ArrayList<>();
        for (int i = 0; i < CANCEL_REASONS.length; i++) reasons.add(map("id", i + 1, "reason", CANCEL_REASONS[i]));
        return map("tahRequestList", map("total_count", list.size(), "tah_info", list, "cancellation_reasons", reasons, "status", status(true, "")));
    }

    private Map<String, Object> tahRequest(TahSession tah) {
        Map<String, String> b = tah.booking;
        boolean open = "Booked".equals(b.get("status"));
        java.time.LocalDate date = java.time.LocalDate.parse(b.get("appointment_date"));
        List<Object> products = new ArrayList<>();
        for (String sku : tah.skus) {
            Product p = product(sku);
            products.add(map("sku", p.sku, "name", p.name, "image_url", api.url(p.images.get(0)), "barcode", p.sku, "image_alt", p.name,
                    "url", api.url("product/" + p.sku), "status", "available", "is_virtual", false, "is_available", true));
        }
        Pincode pin = api.pincode(tah.pincode);
        return map("request_no", tah.id, "request_date", b.get("request_date"), "appointment_date", b.get("appointment_date"),
                "appointment_day", date.getDayOfWeek().toString().charAt(0) + date.getDayOfWeek().toString().substring(1).toLowerCase(),
                "appointment_time", b.get("time"), "status_list", List.of("Booked", "Visited"), "current_status", open ? "booked" : "cancelled",
                "status_front_name", open ? "Visit booked" : "Cancelled", "show_progress_bar", open, "show_timeslot", open, "change_request_status", "",
                "products", products, "address_info", map("name", b.get("customer_name"), "email", b.get("customer_email"), "city", pin == null ? null : pin.city,
                        "contact_no", b.get("mobile_number"), "pincode", tah.pincode, "address", b.get("address"), "timing", null,
                        "direction_url", null, "try_at_store", false));
    }

    private static Map<String, Object> statusWithCode(boolean code, String message, int httpCode) {
        Map<String, Object> status = status(code, message);
        status.put("http_code", httpCode);
        return status;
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
                        "button_text", "Explore designs", "screen_title", "Old gold exchange", "introduction", List.of()))),
                map("widget_type", "how_it_works", "widget_title", "How it works", "how_it_works", List.of(
                        map("description", "Bring your old gold to a store", "image", api.url("images/oge-1.jpg"), "image_width", 100, "image_height", 100),
                        map("description", "We test and value it", "image", api.url("images/oge-2.jpg"), "image_width", 100, "image_height", 100),
                        map("description", "Use the value on new designs", "image", api.url("images/oge-3.jpg"), "image_width", 100, "image_height", 100))),
                map("widget_type", "store_list", "widget_title", "Stores that exchange old gold", "store_list", stores(api.catalog.stores)),
                map("widget_type", "t&c", "widget_title", "Terms and conditions", "contents", map("header", "Old gold exchange", "details", List.of(
                        map("text", "Gold of 14 KT and above is accepted."), map("text", "The value is given on a new purchase only."))))
        );
    }

    // ---- customization

    /** Whether the customization page answers with its config alone, no doc (as a server may). */
    public volatile boolean customizationWithoutDoc;

    /** The designs' files put to their upload addresses, by path. */
    private final Map<String, byte[]> designs = new java.util.HashMap<>();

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

    // ---- digital gold redeemed at the payment page (catalog.json's digital_gold: its rate and the grams each mobile holds)

    private com.google.gson.JsonObject gold;
    /** The grams each customer holds now, by mobile, and the rupees each asked an OTP to redeem. */
    private final Map<String, Double> grams = new java.util.HashMap<>();
    private final Map<String, Integer> goldAsked = new java.util.HashMap<>();

    private com.google.gson.JsonObject gold() {
        if (gold == null) {
            gold = readJson(java.nio.file.Paths.get("stubs/server/catalog.json")).getAsJsonObject("digital_gold");
            gold.getAsJsonObject("holdings").entrySet().forEach(e -> grams.put(e.getKey(), e.getValue().getAsDouble()));
        }
        return gold;
    }

    private String mobileOf(User user) {
        for (Map.Entry<String, User> e : api.users.entrySet()) if (e.getValue() == user) return e.getKey();
        return null;
    }

    /** What the customer's gold is worth in rupees at the catalog's rate. */
    private int goldWorth(String mobile) {
        int rate = gold().get("rate_per_gram").getAsInt(); // read first: it fills the holdings
        return (int) Math.floor(grams.getOrDefault(mobile, 0.0) * rate + 1e-6); // grams left by a redemption may fall a hair short of a whole rupee
    }

    /** The payment page's benefits widget with the customer's digital gold, or null when they hold none. */
    synchronized Map<String, Object> digiGoldWidget(User user) {
        String mobile = mobileOf(user);
        if (goldWorth(mobile) <= 0) return null;
        int rate = gold().get("rate_per_gram").getAsInt(), worth = goldWorth(mobile);
        double held = grams.get(mobile);
        String title = gold.get("title").getAsString(), weight = String.format(java.util.Locale.ROOT, "%.3f g", held);
        Map<String, Object> wallet = map("name", gold.get("provider").getAsString(), "key", "cl_digigold", "per_gram", rate, "wallet_type", 1,
                "total_grams", held, "formatted_total_grams", weight, "formatted_total_amount", api.money(worth), "formatted_per_gram", api.money(rate) + " a gram",
                "otp_needed", true);
        Map<String, Object> redeem = map("type", "digigold", "title", title, "amount", String.valueOf(worth), "total_grams", held,
                "formatted_total_grams", weight, "formatted_total_amount", api.money(worth), "digi_gold_data", map("weight", held, "price", rate),
                "digi_gold_ui_data", map("title", title, "subtitle", String.format(java.util.Locale.ROOT, "%.2f g", held), "button_text", "Use my gold",
                        "amount", String.valueOf(worth), "is_selected", false, "is_applicable", true),
                "popup", map("title", "Pay with your digital gold", "subtitle", "Choose the gold to redeem", "labels", map("button_redeem", "Send OTP"),
                        "digi_list", List.of(wallet)));
        return map("widget_type", "cl_benefits", "title", "Your benefits", "cl_benefits",
                map("widgets", List.of(map("widget_type", "cl_redeem", "title", "Redeem your benefits", "redeem_list", List.of(redeem)))));
    }

    /** An OTP to the customer's mobile for redeeming gold worth the rupees asked, up to their gold's worth and what is left to pay. */
    private Reply digiGoldOtp(User user, String amount) {
        Cart cart = api.checkout.cartOf(user);
        if (cart == null) return new Reply(401, map("status", status(false, "Not logged in")));
        String mobile = mobileOf(user);
        int asked = amount != null && amount.matches("[0-9]+(\\.[0-9]+)?") ? (int) Math.round(Double.parseDouble(amount)) : 0;
        if (asked <= 0) return new Reply(422, map("status", status(false, "Please enter an amount")));
        if (asked > goldWorth(mobile)) return new Reply(422, map("status", status(false, "Your gold is worth " + api.money(goldWorth(mobile)))));
        if (asked > api.checkout.total(cart)) return new Reply(422, map("status", status(false, "Only " + api.money(api.checkout.total(cart)) + " is left to pay")));
        goldAsked.put(mobile, asked);
        api.otps.put(mobile, String.format("%06d", api.random.nextInt(1_000_000)));
        int rate = gold().get("rate_per_gram").getAsInt();
        return ok(map("code", true, "message", "OTP sent to " + mobile, "data", map("cl_digigold", map("gold_rate", rate,
                "formatted_gold_rate", api.money(rate) + " a gram", "rate_id", "rate-" + api.nextId++, "min_redeem_price", 1))));
    }

    /** The OTP sent confirms the redemption: the gold is taken off the customer's holding and its rupees off the cart's total. */
    private Reply redeemDigiGold(User user, String otp) {
        Cart cart = api.checkout.cartOf(user);
        String mobile = mobileOf(user);
        if (cart == null || !goldAsked.containsKey(mobile)) return ok(map("status", status(false, "Please ask for an OTP first")));
        if (otp == null || !otp.equals(api.otps.get(mobile))) return ok(map("status", status(false, "Invalid OTP")));
        int asked = goldAsked.remove(mobile);
        api.otps.remove(mobile);
        grams.put(mobile, grams.get(mobile) - asked / gold().get("rate_per_gram").getAsDouble());
        api.checkout.redeemed.computeIfAbsent(cart.id, k -> new LinkedHashMap<>()).merge("clgold", asked, Integer::sum);
        return ok(map("status", status(true, api.money(asked) + " of digital gold redeemed"), "auto_removed", false));
    }
}
