/*
 * API stand-in, the catalogue's further endpoints (search, listing filters and stores, product page
 * extras, reviews, wishlist reads, the second brand): computed from catalog.json and from what earlier
 * requests stored. Test scope only.
 */
package apistandin;

import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static apistandin.ApiStandIn.*;

final class Catalog implements ApiStandIn.Area {
    private final ApiStandIn api;

    Catalog(ApiStandIn api) {
        this.api = api;
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (get && path.equals("/api/v2/catalog/search_result")) return ok(searchWidgets());
        if (get && path.equals("/api/v3/listing/search_suggestions")) return ok(map("suggestions", suggestions(first(q, "search_text"))));
        if (get && path.equals("/api/v1/search/suggestions")) return ok(suggestions(first(q, "args")));
        if (get && path.equals("/api/v1/shayasearch/android_search") && !"Shaya".equals(first(q, "brandname"))) return ok(commonSearch(first(q, "searchkeyword")));
        if (get && path.equals("/api/v1/product")) return legacyProduct(first(q, "combined_sku"), first(q, "pincode"));
        if (get && path.equals("/api/v2/shayawidget")) return ok(shayaWidgets());
        if (get && path.equals("/graphql") && String.valueOf(first(q, "query")).contains("key:\"shaya_pd_widgets\"")) return ok(shayaPdWidgets());
        return null;
    }

    // ---- legacy product page

    /** The product (ProductDetailModel), a sizer product when made in sizes, with the delivery date and cash on delivery of the pincode when a served one is given. */
    private Reply legacyProduct(String sku, String pincode) {
        Product p = api.product(sku);
        if (p == null) return new Reply(404, map("status", status(false, "No such product")));
        List<Object> images = new ArrayList<>();
        for (String image : p.images) images.add(map("link", api.url(image), "label", "image"));
        ApiStandIn.Category c = api.category(p.category);
        ApiStandIn.Pincode pin = pincode == null ? null : api.pincode(pincode);
        Map<String, Object> model = map("sku", p.sku, "base_sku", p.sku, "orig_sku", p.sku, "name", p.name, "product_display_name", p.name,
                "price", api.money(p.price), "final_price", api.money(p.final_price), "price_number", p.price, "final_price_number", p.final_price,
                "formatted_price", api.money(p.price), "formatted_final_price", api.money(p.final_price), "has_strike_price", p.final_price < p.price,
                "offer_text", offer(p), "images", images, "image", api.url(p.images.get(0)), "category", c.name, "type", c.code, "metal", p.metal,
                "purity", p.purity, "material", List.of(p.metal), "size", p.sizes.isEmpty() ? null : p.sizes.get(0), "out_of_stock", p.out_of_stock ? 1 : 0,
                "currency", api.catalog.currency, "currency_symbol", api.catalog.currency_symbol, "brand", List.of("Symelix"),
                "share_text", p.name + " " + api.url("product/" + p.sku), "review_present", Reviews.present(api, p.sku), "cod_available", pin == null || pin.cod,
                "is_sizer_product", !p.sizes.isEmpty(), "sizer_guide_gender", "all"); // sized as the new page's customise row (ProductPage.customisation)
        model.putAll(ProductPage.legacyExtras(api, p));
        model.put("ratings_reviews_static_content", Reviews.content());
        model.putAll(StorePickup.tahStatus(api, p, pincode));
        if (pin != null) model.putAll(map("shipping_pincode", pin.pincode, "edd", date(pin.days), "shipping_day", pin.days + " days"));
        return ok(model);
    }

    // ---- second brand

    /** The second brand's landing: its categories (the catalog's), each opening its listing. */
    private Map<String, Object> shayaWidgets() {
        List<Object> categories = new ArrayList<>();
        for (ApiStandIn.Category c : api.catalog.categories) {
            categories.add(map("name", c.name, "id", c.name, "filters", List.of(c.key), "image", api.url(c.image))); // the app titles the listing with the id
        }
        ApiStandIn.Category first = api.catalog.categories.get(0);
        return map("widgets", List.of(map("widget_type", "shaya_circular_categories", "widget_title", "Shop by Category", "categories", categories),
                map("widget_type", "shaya_banners", "shaya_banners", List.of(map("name", "New " + first.name, "url", api.url(first.image), "filters", List.of(first.key), "is_selectable", true)))));
    }

    /** The brand's product page sections: one, the shop-by blocks (a category each, opening its listing). */
    private Map<String, Object> shayaPdWidgets() {
        List<Object> blocks = new ArrayList<>();
        for (ApiStandIn.Category c : api.catalog.categories) {
            blocks.add(map("heading", c.name, "mobileparam", map("filters", List.of(c.key)), "images", List.of(map("deviceType", "Mobile", "image", map("url", api.url(c.image))))));
        }
        return map("data", map("cmssections", List.of(map("subsections", List.of(map("blocks", blocks))))));
    }

    // ---- search

    /** The search page: trending searches (the categories), the customer's previous ones (kept on the phone) and the results' place. */
    private List<Object> searchWidgets() {
        List<Object> trending = new ArrayList<>(), categories = new ArrayList<>();
        for (ApiStandIn.Category c : api.catalog.categories) {
            trending.add(map("title", c.name));
            categories.add(map("title", c.name, "img", api.url(c.image), "items", List.of(map("title", c.name, "filter_key", List.of(c.key)))));
        }
        List<Object> sections = List.of(
                map("widget_type", "trending", "widget_title", "Trending searches", "items", trending, "empty_text", "", "error_text", ""),
                map("widget_type", "previous", "widget_title", "Previous searches", "clear_text_title", "Clear", "items", List.of(), "empty_text", "", "error_text", ""),
                map("widget_type", "search_result", "widget_title", "Suggestions", "items", List.of(), "empty_text", "No suggestions",
                        "error_text", "No designs found"));
        return List.of(map("widget_type", "search", "widget_title", "Search", "sections", sections),
                map("widget_type", "category", "widget_title", "Shop by Category", "categories", categories));
    }

    /** The search's products, for the page to open their listing (none: the page says so). */
    private Map<String, Object> commonSearch(String text) {
        List<Object> found = new ArrayList<>();
        for (Object o : (List<?>) api.listing(Map.of(), text).get("products")) {
            Map<?, ?> p = (Map<?, ?>) ((Map<?, ?>) o).get("product");
            found.add(map("sku", p.get("sku"), "name", p.get("name"), "formatted_final_price", p.get("formatted_final_price")));
        }
        return map("brand", "Symelix", "symelix_details", map("product_specific_data", found));
    }

    /** The names of the products and categories that contain the text typed. */
    private List<String> suggestions(String typed) {
        String text = typed == null ? "" : typed.trim().toLowerCase(Locale.ROOT);
        List<String> out = new ArrayList<>();
        if (text.isEmpty()) return out;
        for (ApiStandIn.Category c : api.catalog.categories) if (c.name.toLowerCase(Locale.ROOT).contains(text)) out.add(c.name);
        for (Product p : api.catalog.products) if (p.name.toLowerCase(Locale.ROOT).contains(text)) out.add(p.name);
        return out;
    }
}
