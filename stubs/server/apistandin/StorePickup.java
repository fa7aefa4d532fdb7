/*
 * API stand-in, designs in stores near a pincode (Q4) and a store's call-back request (Q5): the designs summary of a
 * pincode (StorePickupResponse), the stores near it (StoresResponse), the call-back request (StorePickupSlotsModel) and
 * the try-at-home status of a product page, computed from catalog.json's pincodes, stores and products and from what
 * earlier requests stored. Test scope only.
 */
package apistandin;

import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static apistandin.ApiStandIn.*;

public final class StorePickup implements ApiStandIn.Area {
    private static final Map<ApiStandIn, StorePickup> OF = Collections.synchronizedMap(new IdentityHashMap<>());
    private final ApiStandIn api;
    private final List<Map<String, String>> callbacks = new ArrayList<>();

    StorePickup(ApiStandIn api) {
        this.api = api;
        OF.put(api, this);
    }

    /** The store pick-up area of this stand-in. */
    public static StorePickup of(ApiStandIn api) {
        return OF.get(api);
    }

    /** The call-back requests taken so far, oldest first: each its parameters. */
    public synchronized List<Map<String, String>> callbacks() {
        return new ArrayList<>(callbacks);
    }

    @Override
    public synchronized Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        boolean get = method.equals("GET");
        if (get && path.equals("/api/v2/product/summary")) return ok(summary(first(q, "pincode")));
        if (get && path.equals("/api/v1/common/stores/geo_sort")) {
            List<Object> stores = stores(api.pincode(first(q, "pincode")));
            return ok(map("code", !stores.isEmpty(), "message", stores.isEmpty() ? "No store near this pincode" : "", "stores", stores));
        }
        if (method.equals("POST") && path.equals("/api/v1/common/call_back_request")) {
            String phone = first(q, "phone"), name = first(q, "name");
            if (name == null || name.isBlank() || phone == null || !phone.matches("[6-9][0-9]{9}")) {
                return ok(map("code", false, "title", "", "message", "Please give your name and a valid 10 digit mobile number"));
            }
            Map<String, String> kept = new LinkedHashMap<>();
            q.forEach((k, v) -> kept.put(k, v.isEmpty() ? "" : v.get(0)));
            callbacks.add(kept);
            return ok(map("code", true, "title", "Thank you, " + name, "message", "Our store expert will call you on " + phone + " shortly"));
        }
        return null;
    }

    /**
     * What the designs held near a pincode come to: with a store in the pincode's city, the designs in stock at its
     * stores, to try at home and (two days or less away) delivered in 48 hours; at a served pincode without a store,
     * the error says so and offers try at home and a call-back; at a pincode not served, the error says so.
     */
    private Map<String, Object> summary(String code) {
        Pincode pin = api.pincode(code);
        if (pin == null) {
            return map("code", true, "error", "We don't deliver to <b>" + code + "</b> yet", "search_result", List.of(), "stores", List.of(),
                    "flags", map("available", false, "primary", false, "preferred", false));
        }
        int held = 0;
        for (Product p : api.catalog.products) if (!p.out_of_stock) held++;
        List<Object> stores = stores(pin);
        boolean fast = pin.days <= 2;
        List<Object> results = new ArrayList<>();
        if (!stores.isEmpty()) {
            results.add(option("store", "Available in Store", held, "store_selection", "store_pick_up"));
        }
        results.add(option("try_at_home", "Try@Home", held, "listing", "try_at_home"));
        if (fast) results.add(option("48hour_delivery", "Delivery in 48 hours", held, "listing", "48hour_delivery"));
        if (stores.isEmpty()) {
            Map<String, Object> callback = option("rfd_link", "Can't find a store near you?", 0, "request_fast_delivery", "rfd_link");
            callback.put("link_txt", "Request a call-back");
            results.add(callback);
        }
        return map("code", true, "error", stores.isEmpty() ? "No store near <b>" + pin.pincode + "</b> has these designs yet" : "",
                "search_result", results, "stores", stores, "flags", map("available", !stores.isEmpty(), "primary", true, "preferred", fast));
    }

    private Map<String, Object> option(String type, String text, int count, String redirect, String topBar) {
        return map("type", type, "display_txt", text, "count", count, "image", api.url("images/" + type + ".png"),
                "redirect_page", redirect, "screen_title", text, "redirect", true, "enabled", count > 0, "selected", false,
                "params", map("top_bar_code", topBar));
    }

    /** Store: the stores in the pincode's city; none for a pincode not served. */
    private List<Object> stores(Pincode pin) {
        List<Object> stores = new ArrayList<>();
        if (pin == null) return stores;
        for (Store s : api.catalog.stores) {
            if (!s.city.equals(pin.city)) continue;
            stores.add(map("id", Listings.locationId(s), "erp_location_id", Listings.locationId(s), "store_name", s.name, "store_street1", s.street,
                    "store_street2", "", "store_area", s.city, "city_name", s.city, "store_state", pin.state, "store_pincode", s.pincode,
                    "store_phone", s.phone, "store_hours", s.timing, "store_map_url", "https://maps.example/?q=" + s.lat + "," + s.lon,
                    "distance", s.pincode.equals(pin.pincode) ? 0.5f : 5f));
        }
        return stores;
    }

    /**
     * A product page's try-at-home status (TAHStatus) and switch (TahGlobalConfig): every design in stock may be tried
     * at home; at a served pincode it is tried there; without a pincode the place is not known yet, and not ruled out
     * (the page then asks for it).
     */
    static Map<String, Object> tahStatus(ApiStandIn api, Product p, String pincode) {
        boolean known = pincode != null && !pincode.isBlank() && !pincode.equals("0");
        Pincode pin = known ? api.pincode(pincode) : null;
        return map("tah_status", map("tah_availability", !p.out_of_stock, "tah_at_location", !known || pin != null, "tah_live", false,
                "tah_at_pincode", pin != null), "tah_config", map("tah", 1, "tah_live", 0));
    }
}
