/*
 * API stand-in, the listing and wishlist area's further endpoints: the hint sent for a wishlist item, and
 * the second brand's product query (/productms). Computed from catalog.json and from what earlier requests
 * stored. Test scope only.
 */
package apistandin;

import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apistandin.ApiStandIn.*;

public final class Listings implements ApiStandIn.Area {
    private final ApiStandIn api;
    /** The hints sent, each with the fields the request carried. */
    private final List<Map<String, String>> hints = new ArrayList<>();

    Listings(ApiStandIn api) {
        this.api = api;
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (post && path.equals("/api/v1/wishlist/drop_a_hint")) return hint(q);
        if (get && path.equals("/productms") && String.valueOf(first(q, "query")).startsWith("{getProducts(")) return ok(map("data", map("getProducts", shayaProducts(first(q, "query")))));
        if (post && path.equals("/productms") && String.valueOf(first(q, "query")).startsWith("query{getProducts(skus:")) return ok(map("data", map("getProducts", shayaProduct(first(q, "query"), false))));
        if (post && path.equals("/productms") && String.valueOf(first(q, "query")).startsWith("query{getSimilarProducts(")) return ok(map("data", map("getSimilarProducts", shayaProduct(first(q, "query"), true))));
        if (get && path.equals("/api/v1/shayasearch/android_search")) {
            return ok(map("brand", "Shaya", "shaya_details", map("data", map("getProducts", shayaProducts("search:\"" + first(q, "searchkeyword") + "\"")))));
        }
        if (get && path.equals("/api/v3/listing/search_result")) return ok(shayaSearch(first(q, "search_text")));
        if (get && path.equals("/api/v3/listing/get_stores")) return ok(storesForSelection(first(q, "pincode")));
        return null;
    }

    // ---- the listing's stores (F4)

    /** A store's inventory location id, the number of its id (ST02: 2), as the store locator gives it. */
    static int locationId(Store s) {
        return Integer.parseInt(s.id.replaceAll("[^0-9]", ""));
    }

    /** GetStoreForSelectionModel: the stores of the pincode's city as cards; none for a pincode of a city without a store, or unknown. */
    private Map<String, Object> storesForSelection(String code) {
        Pincode pin = api.pincode(code);
        List<Object> cards = new ArrayList<>();
        for (Store s : api.catalog.stores) {
            if (pin == null || !s.city.equals(pin.city)) continue;
            Map<String, Object> card = storeCard(s);
            card.put("int_distance", "0");
            cards.add(card);
        }
        return map("title", "Select Stores", "left_label", cards.size() + (cards.size() == 1 ? " store" : " stores") + " near " + code,
                "right_label", cards.isEmpty() ? "" : "Pick one or more", "store_cards", cards, "cta", "Show Designs",
                "note", "Designs you can pick up at the stores you select");
    }

    /** A store as the listing's store cards show it (StoreCard): its name, location id, address, hours, phone and map. */
    private static Map<String, Object> storeCard(Store s) {
        return map("store_name", s.name, "location_id", String.valueOf(locationId(s)), "distance", s.city, "address", s.street + ", " + s.city + " " + s.pincode,
                "working_hours", s.timing, "phone", s.phone, "whatsapp", s.phone, "whatsapp_text", "Hello " + s.name, "map_url", "https://maps.example/?q=" + s.lat + "," + s.lon);
    }

    /** Whether a store of these location ids holds the product: every store holds the designs in stock. */
    static boolean heldAt(ApiStandIn api, List<String> locationIds, Product p) {
        for (Store s : api.catalog.stores) if (locationIds.contains(String.valueOf(locationId(s))) && !p.out_of_stock) return true;
        return false;
    }

    /** A listing tile's buttons (Buttons): on the store pick-up tab, the store availability check. */
    static Map<String, Object> withButtons(Map<String, Object> product, Map<String, List<String>> q) {
        if ("store_pick_up".equals(first(q, "top_bar_code"))) {
            product.put("buttons", List.of(map("code", "store_pick_up", "display_name", "See Stores", "enabled", true)));
        }
        return product;
    }

    /** StoreInfoModel: the stores of the pincode's city that hold the product, as cards; none when no store near the pincode holds it. */
    static Map<String, Object> storeCards(ApiStandIn api, Product p, String code) {
        Pincode pin = api.pincode(code);
        List<Object> cards = new ArrayList<>();
        for (Store s : api.catalog.stores) {
            if (pin == null || !s.city.equals(pin.city) || !heldAt(api, List.of(String.valueOf(locationId(s))), p)) continue;
            Map<String, Object> card = storeCard(s);
            card.putAll(map("city", s.city, "design_available", true, "view_cta", "View Details", "hide_cta", "Hide Details"));
            cards.add(card);
        }
        return map("title", "Store Availability", "cards", cards, "max_store_count", cards.size(),
                "error_message", cards.isEmpty() ? "No store near " + code + " holds " + p.name : "");
    }

    /** The listing's delivery tabs (TopBar): the one of the request's top_bar_code is selected; the store pick-up tab names the stores asked for. */
    static Map<String, Object> topBar(ApiStandIn api, Map<String, List<String>> q) {
        String code = first(q, "top_bar_code") == null ? "all" : first(q, "top_bar_code");
        List<String> named = new ArrayList<>();
        for (Store s : api.catalog.stores) if (q.getOrDefault("location_id[]", List.of()).contains(String.valueOf(locationId(s)))) named.add(s.name);
        String[][] tabs = {{"all", "All", "", ""}, {"try_at_home", "Try at Home", "Try these designs at home", "Book a free trial"},
                {"store_pick_up", "Store Pick-Up", "Pick up at a store", named.isEmpty() ? "Designs at stores near you" : "Designs at " + String.join(", ", named)},
                {"fast_delivery", "Fast Delivery", "Delivered fast", "Designs that reach you soonest"}};
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            data.add(map("redirect", false, "code", tabs[i][0], "position", i, "display_name", tabs[i][1], "selected", tabs[i][0].equals(code),
                    "text", tabs[i][2], "hyperlink_filters_ids", List.of(), "subtext", tabs[i][3]));
        }
        return map("error_message", "", "data", data);
    }

    /** The second brand's search: its products under shaya_details, for the page to open the brand's listing of the text. */
    private Map<String, Object> shayaSearch(String text) {
        Map<String, Object> listing = api.listing(Map.of(), text);
        return map("brand", "Shaya", "count", listing.get("count"), "products", List.of(), "error_message", listing.get("error_message"),
                "shaya_details", map("data", map("getProducts", map("count", listing.get("count"), "products", listing.get("products")))));
    }

    /**
     * The second brand's products query, {getProducts(limit:N, filter: [keys], sort:key, offset:N, search:"text"){...}}:
     * the listing of those arguments in the fields the query names.
     */
    private Map<String, Object> shayaProducts(String query) {
        Map<String, List<String>> args = new java.util.HashMap<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filter: \\[([0-9, ]*)]").matcher(query);
        if (m.find()) for (String key : m.group(1).split(",")) if (!key.isBlank()) args.computeIfAbsent("filter[]", k -> new ArrayList<>()).add(key.trim());
        for (String name : new String[]{"limit", "offset", "sort"}) {
            m = java.util.regex.Pattern.compile("[(,] *" + name + ":([A-Za-z0-9_]+)").matcher(query);
            if (m.find()) args.put(name, List.of(m.group(1)));
        }
        m = java.util.regex.Pattern.compile("search:\"([^\"]*)\"").matcher(query);
        Map<String, Object> listing = api.listing(args, m.find() ? m.group(1) : null);
        List<Object> products = new ArrayList<>();
        for (Object o : (List<?>) listing.get("products")) {
            products.add(shayaFields(api.product((String) ((Map<?, ?>) ((Map<?, ?>) o).get("product")).get("sku")), "image"));
        }
        List<Object> filters = new ArrayList<>();
        for (Object f : (List<?>) listing.get("filters")) {
            List<Object> subfilters = new ArrayList<>();
            for (Object o : (List<?>) ((Map<?, ?>) f).get("subfilters")) {
                Map<?, ?> sub = (Map<?, ?>) o;
                subfilters.add(map("name", sub.get("displayName"), "key", sub.get("key"), "url", "", "count", sub.get("count"), "selected", sub.get("selected")));
            }
            filters.add(map("name", ((Map<?, ?>) f).get("name"), "filterType", ((Map<?, ?>) f).get("filterType"), "subfilters", subfilters));
        }
        return map("url", "", "has_next_page", listing.get("hasNextPage"), "count", listing.get("count"), "sort_options", listing.get("sort_options"),
                "filters", filters, "products", products);
    }

    /** A product of the catalog in the second brand's product fields, its images of the media type given. */
    private Map<String, Object> shayaFields(Product p, String mediaType) {
        List<Object> media = new ArrayList<>();
        for (String image : p.images) media.add(map("type", mediaType, "url", api.url(image)));
        return map("name", p.name, "sku", p.sku, "price", p.price, "special_price", p.final_price, "formatted_price", api.money(p.price),
                "formatted_special_price", p.final_price < p.price ? api.money(p.final_price) : null, "out_of_stock", p.out_of_stock, "product_type", api.category(p.category).code,
                "inventory", p.out_of_stock ? 0 : 10, "discount_percent", p.price > 0 ? 100f * (p.price - p.final_price) / p.price : 0f,
                "description", p.metal + " " + p.purity, "mrp_tax_text", "MRP incl. of all taxes", "media", media, "url", "/product/" + p.sku);
    }

    /**
     * The product page's queries, query{getProducts(skus:[{sku:"X"}],...)} and query{getSimilarProducts(skus:[...],...)}:
     * that product, or the other products of its category; none for a sku the catalog lacks.
     */
    private Map<String, Object> shayaProduct(String query, boolean similar) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("sku:\"([^\"]*)\"").matcher(query);
        Product asked = m.find() ? api.product(m.group(1)) : null;
        List<Object> products = new ArrayList<>();
        if (asked != null && !similar) products.add(shayaFields(asked, "pd"));
        if (asked != null && similar) for (Product p : api.catalog.products) if (p.category == asked.category && !p.sku.equals(asked.sku)) products.add(shayaFields(p, "image"));
        return map("count", products.size(), "products", products);
    }

    /** The hints this stand-in was sent, oldest first. */
    public static List<Map<String, String>> hintsSent(ApiStandIn api) {
        synchronized (api) {
            for (Area area : api.areas) if (area instanceof Listings) return new ArrayList<>(((Listings) area).hints);
            return List.of();
        }
    }

    /** A hint names a product of the catalog and the receiver's e-mail; it is kept and acknowledged. */
    private Reply hint(Map<String, List<String>> q) {
        if (api.product(first(q, "sku")) == null) return new Reply(404, map("status", "failure", "msg", "No such product"));
        String email = first(q, "receiver_email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return new Reply(422, map("status", "failure", "msg", "Please enter a valid e-mail"));
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : q.entrySet()) fields.put(e.getKey(), e.getValue().get(0));
        hints.add(fields);
        return ok(map("status", "success", "msg", "Hint sent to " + first(q, "receiver_name")));
    }
}
