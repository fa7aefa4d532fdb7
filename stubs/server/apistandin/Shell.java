/*
 * The app shell's endpoints for the API stand-in: the onboarding pages (common configuration
 * apps-user-on-boarding), the app configuration (mobile-app-config: WhatsApp support), the privacy policy page, the themed landings (earrings, products of the day and week) and the web shop's link conversion, computed from
 * catalog.json (its "onboarding", "privacy_policy", categories, banners and products).
 */
package apistandin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apistandin.ApiStandIn.*;

final class Shell implements ApiStandIn.Area {
    private final ApiStandIn api;
    private JsonObject catalog;

    Shell(ApiStandIn api) {
        this.api = api;
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        if (!method.equals("GET")) return null;
        if (path.equals("/api/v1/privacy_policy")) return ok(catalog().getAsJsonObject("privacy_policy"));
        if (path.equals("/api/v1/earrings")) return ok(earrings());
        if (path.equals("/api/v1/productoftheday")) return ok(map("products_of_the_day", offers("Product of the Day", 1), "products_of_the_week", offers("Products of the Week", 4)));
        if (path.equals("/api/v1/lua/links/convert")) { // a web shop link as the app's deep link: its path and query under symelix://open
            java.net.URI web = java.net.URI.create(first(q, "link"));
            return ok(map("link", "symelix://open" + web.getRawPath() + (web.getRawQuery() == null ? "" : "?" + web.getRawQuery())));
        }
        if (!path.equals("/api/v1/common/common_config")) return null;
        String key = first(q, "key");
        if ("apps-user-on-boarding".equals(key)) {
            return ok(map("status", status(true, ""), "common_config", map("onboarding_data", catalog().getAsJsonObject("onboarding"))));
        }
        if ("mobile-app-config".equals(key)) { // the app configuration: WhatsApp support on the default country's contact number, and the password rule of accounts.json
            String number = catalog().getAsJsonArray("locales").get(0).getAsJsonObject().get("contact").getAsString().replaceAll("[^0-9]", "");
            JsonObject config = Accounts.texts().getAsJsonObject(key).deepCopy();
            config.add("whatsapp_info", new com.google.gson.Gson().toJsonTree(map("enabled", true, "number", number, "link", "https://wa.me/" + number, "text", "Chat with us on WhatsApp")));
            return ok(map("status", status(true, ""), "common_config", config));
        }
        return null;
    }

    /** The earrings landing: the earrings banner, a tile per earring, the view-all link and the price bands of the earrings. */
    private Map<String, Object> earrings() {
        Category earrings = null;
        for (Category c : api.catalog.categories) if (c.code.equals("earrings")) earrings = c;
        Map<String, Object> banner = map("title1", earrings.name, "title2", "", "image", api.url(earrings.image), "image_height", 320, "image_width", 360);
        for (Banner b : api.catalog.banners) if (b.category == earrings.key) banner = map("title1", b.title, "title2", earrings.name, "image", api.url(b.image), "image_height", 320, "image_width", 360);
        List<Object> tiles = new ArrayList<>();
        int max = 0;
        for (Product p : api.catalog.products) {
            if (p.category != earrings.key) continue;
            tiles.add(map("category_title", p.name, "filter_key", List.of(earrings.key), "params", map(), "image", api.url(p.images.get(0)), "screen_title", p.name, "image_height", 200, "image_width", 200));
            max = Math.max(max, p.final_price);
        }
        List<Object> bands = List.of(map("category_title", "Under " + api.money(max + 1), "filter_key", List.of(earrings.key), "params", map(), "image", api.url(earrings.image),
                "screen_title", earrings.name, "image_height", 200, "image_width", 200));
        return map("earring_banner", banner, "earring_category", map("title", "Shop " + earrings.name, "categories", tiles),
                "earring_viewall", map("title", "View all " + earrings.name, "filter_key", List.of(earrings.key), "image", api.url(earrings.image), "screen_title", earrings.name, "params", map()),
                "earring_by_price", map("title", "Shop by Price", "categories", bands));
    }

    /** The day's or week's offers: the first products of the catalog that sell below their price, each with the coupon open to every cart that saves most on it, if one does. */
    private Map<String, Object> offers(String title, int count) {
        List<Object> items = new ArrayList<>();
        for (Product p : api.catalog.products) {
            if (items.size() == count || p.final_price >= p.price) continue;
            Coupon coupon = null;
            for (Coupon c : api.catalog.coupons) if (c.occasion == null && couponDiscount(c, p.final_price) > (coupon == null ? 0 : couponDiscount(coupon, p.final_price))) coupon = c;
            items.add(map("name", p.name, "sku", p.sku, "image", api.url(p.images.get(0)), "width", 360, "height", 360, "price", p.price, "final_price", p.final_price,
                    "formatted_price", api.money(p.price), "formatted_final_price", api.money(p.final_price), "offer_text", offer(p), "coupon_code", coupon == null ? null : coupon.code));
        }
        return map("title", title, "items", items);
    }

    /** The catalog's parts that ApiStandIn.Catalog does not read. */
    private JsonObject catalog() {
        if (catalog == null) catalog = readJson(api.catalogFile);
        return catalog;
    }
}
