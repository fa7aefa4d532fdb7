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

    /** AvailableStoresResponse: the stores of the pincode's city, else every store (other cities), else none. */
    private Reply availability(String sku, String code) {
        if (api.product(sku) == null) return new Reply(404, map("status", status(false, "No such product")));
        Pincode pin = api.pincode(code);
        List<Object> inCity = new ArrayList<>(), all = new ArrayList<>();
        for (Store s : api.catalog.stores) {
            Map<String, Object> store = map("title", s.name, "city", s.city, "pincode", s.pincode, "street", s.street,
                    "lat", Double.valueOf(s.lat), "lon", Double.valueOf(s.lon), "phone_number", s.phone, "store_timing", s.timing,
                    "is_product_avail", "1", "location_id", s.id, "params", map(), "inventory_location_ids", List.of());
            all.add(store);
            if (pin != null && s.city.equals(pin.city)) inCity.add(store);
        }
        boolean city = !inCity.isEmpty(), other = pin != null && !city;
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
