/*
 * API stand-in, the product page's stores and price breakup: which stores stock a product near a
 * pincode (from catalog.json's stores and pincodes), the page's store texts, and the price breakup
 * widget of the product page. Test scope only.
 */
package apistandin;

import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apistandin.ApiStandIn.*;

public final class ProductPage implements ApiStandIn.Area {
    private final ApiStandIn api;
    /** The notify-me requests received: "sku email phone". */
    private final List<String> notifies = new ArrayList<>();

    ProductPage(ApiStandIn api) {
        this.api = api;
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        if (method.equals("GET") && path.equals("/api/v1/storeavailability/product_availability")) {
            return availability(first(q, "sku"), first(q, "pincode"));
        }
        if (method.equals("POST") && path.equals("/api/v1/product/notify")) return notify(q);
        if (method.equals("GET") && path.equals("/api/v4/product/customize")) return customize(first(q, "sku"), first(q, "size"), first(q, "pincode"));
        return null;
    }

    /** The notify-me requests this stand-in holds. */
    public static List<String> notified(ApiStandIn api) {
        for (Area a : api.areas) if (a instanceof ProductPage) synchronized (a) { return new ArrayList<>(((ProductPage) a).notifies); }
        return List.of();
    }

    /** The notify-me widget of an out-of-stock product's page. */
    static Map<String, Object> notifyMe() {
        return map("widget_type", "notify_me", "widget_name", "Out of stock: we will tell you when it is back", "notify_me", map());
    }

    /** NotifyModel: kept for a product out of stock (the sku as product_id or sku), refused for one in stock. */
    private synchronized Reply notify(Map<String, List<String>> q) {
        String sku = first(q, "product_id") != null ? first(q, "product_id") : first(q, "sku");
        Product p = api.product(sku);
        if (p == null) return new Reply(404, map("status", status(false, "No such product")));
        if (!p.out_of_stock) return new Reply(422, map("code", false, "message", p.name + " is in stock"));
        notifies.add(p.sku + " " + first(q, "email") + " " + first(q, "phone"));
        return ok(map("code", true, "message", "We will let you know when " + p.name + " is back in stock"));
    }

    /** AvailableStoresResponse: the stores of the pincode's city that hold the design (Listings.heldAt), else every store that holds it (other cities), else none. */
    private Reply availability(String sku, String code) {
        Product p = api.product(sku);
        if (p == null) return new Reply(404, map("status", status(false, "No such product")));
        Pincode pin = api.pincode(code);
        List<Object> inCity = new ArrayList<>(), all = new ArrayList<>();
        for (Store s : api.catalog.stores) {
            if (!Listings.heldAt(api, List.of(String.valueOf(Listings.locationId(s))), p)) continue;
            Map<String, Object> store = map("title", s.name, "city", s.city, "pincode", s.pincode, "street", s.street,
                    "lat", Double.valueOf(s.lat), "lon", Double.valueOf(s.lon), "phone_number", s.phone, "store_timing", s.timing,
                    "map_url", "https://maps.example/?q=" + s.lat + "," + s.lon, "is_product_avail", "1", "location_id", s.id, "params", map(), "inventory_location_ids", List.of(),
                    "product_info", map("name", p.name)); // the design as the store holds it: no variant list
            all.add(store);
            if (pin != null && s.city.equals(pin.city)) inCity.add(store);
        }
        boolean city = !inCity.isEmpty(), other = pin != null && !city && !all.isEmpty();
        return ok(map("status", status(true, ""), "store_availability_info", map("is_store_avail_in_city", city,
                "is_product_avail_in_store", other, "store_info", city ? inCity : other ? all : List.of())));
    }

    /** The legacy product page's store texts (PDStoreConfigWrapper) and EMI offers (EmiOption: monthly from the final price). */
    static Map<String, Object> legacyExtras(ApiStandIn api, Product p) {
        List<Object> emi = List.of(map("emi_type", "no_cost_emi", "title", "No Cost EMI", "text", "No Cost EMI from " + api.money((p.final_price + 5) / 6) + "/month"),
                map("emi_type", "card_emi", "title", "Card EMI", "text", "Card EMI for 9 months"));
        return map("store_pd_app_config", storeConfig(), "emi_options", emi);
    }

    private static Map<String, Object> storeConfig() {
        return map("pd_store_avail_static_info", map("title", "Check in-store availability", "sub_title", "Enter a pincode to find a store near you",
                "check_available_cta", "Check", "product_present_find_store_cta", "View all stores", "all_store_cta_for_other_city", "View stores in other cities",
                "other_city_text", "Available in stores in other cities", "product_not_avail_in_city_text", "Not in a store in your city",
                "no_store_avail_text", "No store is open near this pincode", "first_set_store", 3));
    }

    /** ProductCustomizeInfo at this size: a size section of the sizes the product is made in (catalog.json), each in stock. */
    private static Map<String, Object> customisationInfo(ApiStandIn api, Product p, String size) {
        List<Object> options = new ArrayList<>();
        Map<String, Object> next = new java.util.LinkedHashMap<>();
        for (String s : p.sizes) {
            options.add(map("id", s, "title_1", s, "title_2", "", "title_1_conv", ""));
            next.put(s, map("sku", p.sku, "size", s, "qty", 3));
        }
        return map("availability", true, "next_options_app", next,
                "sections", List.of(map("id", "size", "selected", size, "enabled", true, "heading", "Size", "options", options)));
    }

    /** The product page's customise row (product_customisation widget) of a product made in sizes. */
    static Map<String, Object> customisation(ApiStandIn api, Product p, String size) {
        Map<String, Object> row = map("title", "Customise", "sub_title", "Size " + size, "cta_text", "Customise size", "size_text", "Size " + size,
                "gender", "all", "product_type", api.category(p.category).code, "is_rts", true, "rows", List.of(p.metal + " " + p.purity),
                "custom_config", map("custom_min_count", 1, "custom_max_count", 5, "mto_text", "Out of stock", "rts_text", "In stock",
                        "custom_text", "Only <count> left"), "customisation_info", customisationInfo(api, p, size), "footer_note", "");
        return map("widget_type", "product_customisation", "widget_name", "Customise", "product_customisation", row);
    }

    /** CustomizeModel at the size chosen in the sheet; a size out of stock is refused. */
    private Reply customize(String sku, String size, String pincode) {
        Product p = api.product(sku);
        if (p == null) return new Reply(404, map("status", status(false, "No such product")));
        if (!p.sizes.contains(size)) return new Reply(422, map("status", status(false, "Size " + size + " of " + p.name + " is out of stock")));
        Pincode pin = pincode == null ? null : api.pincode(pincode);
        return ok(map("customisation_info", customisationInfo(api, p, size), "date", pin == null ? null : date(pin.days),
                "product_info", map("formatted_final_price", api.money(p.final_price), "formatted_price", p.final_price < p.price ? api.money(p.price) : null, "final_price", p.final_price,
                        "price", p.price, "is_rts", true, "material", List.of(p.metal), "metal", p.metal, "purity", p.purity, "size", size)));
    }

    /** The price breakup widget: the list price by metal, the discount and the total. */
    static Map<String, Object> priceBreakup(ApiStandIn api, Product p) {
        List<Object> rows = List.of(map("value", List.of("Component", "Metal", "", "Value")),
                map("value", List.of(p.metal, p.purity, "", api.money(p.price))),
                map("value", List.of("Discount", "", "", "- " + api.money(p.price - p.final_price))),
                map("value", List.of("Total", "", "", api.money(p.final_price)), "bold", true));
        return map("widget_type", "product_details_popup", "widget_name", "Price Breakup",
                "product_details_popup", List.of(map("id", "price_breakup", "heading", "Price Breakup", "column_count", 4, "component_list", rows)));
    }
}
