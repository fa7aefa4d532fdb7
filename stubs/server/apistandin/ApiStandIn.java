/*
 * API stand-in: a small working replacement for the app's API servers, which can't be had. It is an
 * HTTP server on localhost (JDK com.sun.net.httpserver, Gson) serving the endpoints that the start and
 * the core shopping jobs call: navigation menu, home feed (bestsellers, recently viewed, recommendations),
 * listing and search, product page (similar and more products), cart (create, get, add, quantity/size,
 * remove), wishlist and login by mobile OTP (user check, send, verify, session state). Each answer
 * has the JSON shape of the response model the app parses it into, computed from the request, from
 * state kept in memory (carts, wishlists, OTPs sent, users) and from catalog.json beside this folder.
 * Unknown paths answer 404. start() points the app's base-URL system properties at it.
 * Test scope only: it is not compiled into the app.
 */
package apistandin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiStandIn {
    private static final Gson GSON = new Gson();
    private static final String[] URL_PROPERTIES = {"symelix.mobileApiUrl", "symelix.graphqlUrl", "symelix.segmentationUrl", "symelix.branchApiUrl"};
    private static final int DEFAULT_LIMIT = 20;

    private final int port;
    private final Path catalogFile;
    private Catalog catalog;
    private HttpServer server;
    private String base;

    private final Map<String, Cart> carts = new HashMap<>();
    private final Map<String, Set<String>> wishlists = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Random random = new SecureRandom();
    private int nextId = 1000;

    static final class Catalog {
        String currency;
        String currency_symbol;
        List<JsonObject> locales;
        List<Category> categories;
        List<Banner> banners;
        List<Product> products;
    }

    static final class Category {
        int key;
        String code;
        String name;
        String image;
    }

    static final class Banner {
        String title;
        String image;
        int category;
    }

    static final class Product {
        String sku;
        String name;
        int category;
        int price;
        int final_price;
        String metal;
        String purity;
        List<String> sizes;
        boolean bestseller;
        List<String> images;
    }

    static final class Cart {
        final String id;
        final List<Item> items = new ArrayList<>();

        Cart(String id) {
            this.id = id;
        }
    }

    static final class Item {
        final int id;
        final Product product;
        String size;
        int qty;

        Item(int id, Product product, String size, int qty) {
            this.id = id;
            this.product = product;
            this.size = size;
            this.qty = qty;
        }
    }

    static final class User {
        final String cid;
        final String token;
        final String isdCode;

        User(String cid, String token, String isdCode) {
            this.cid = cid;
            this.token = token;
            this.isdCode = isdCode;
        }
    }

    static final class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** An ephemeral port and the catalog at stubs/server/catalog.json (from the project directory). */
    public ApiStandIn() {
        this(0, Paths.get("stubs/server/catalog.json"));
    }

    public ApiStandIn(int port, Path catalogFile) {
        this.port = port;
        this.catalogFile = catalogFile;
    }

    /** Starts the server, points the four base-URL system properties at it and returns its base URL. */
    public String start() throws IOException {
        try (Reader reader = Files.newBufferedReader(catalogFile, UTF_8)) {
            catalog = GSON.fromJson(reader, Catalog.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        for (String property : URL_PROPERTIES) System.setProperty(property, base);
        return base;
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The OTP last sent to this mobile number and not yet used, or null. */
    public synchronized String otpFor(String mobile) {
        return otps.get(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, List<String>> params = parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8)).forEach((k, v) -> params.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
            }
            synchronized (this) {
                reply = route(exchange.getRequestMethod(), path, params, exchange.getRequestHeaders());
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, map("status", status(false, String.valueOf(e.getMessage()))));
        }
        byte[] body = GSON.toJson(reply.body).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply route(String method, String path, Map<String, List<String>> q, Headers headers) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        Matcher m;
        if (get && path.equals("/api/v3/home/menu/new")) return ok(menu());
        if (get && path.equals("/api/v8/home")) return ok(home());
        if (get && path.equals("/api/v3/home/best_sellers")) return ok(bestsellers());
        if (get && path.equals("/api/v3/home/recently_viewed")) return ok(recentlyViewed(q));
        if (get && path.equals("/api/v1/common/recommendations_rv")) return ok(recommendations(q));
        if (get && path.equals("/api/v3/listing")) return ok(listing(q, null));
        if (get && path.equals("/api/v3/listing/search_result")) return ok(listing(q, first(q, "search_text")));
        if (get && path.equals("/api/v4/product")) return productPage(q);
        if (get && path.equals("/api/v4/product/similar")) return similar(q);
        if (get && path.equals("/api/v4/product/more")) return moreProducts(q);
        if (post && path.equals("/api/v1/cart")) {
            Cart cart = new Cart(String.valueOf(nextId++));
            carts.put(cart.id, cart);
            return ok(map("cart_id", cart.id));
        }
        if ((m = match("/api/v1/cart/([^/]+)", path)) != null && get) return cartInfo(carts.get(m.group(1)), null);
        if ((m = match("/v4/cart/([^/]+)", path)) != null && get) return cartSummary(carts.get(m.group(1)));
        if ((m = match("/api/v1/cart/([^/]+)/item", path)) != null && post) return addToCart(carts.get(m.group(1)), q);
        if ((m = match("/api/v1/cart/([^/]+)/item/([^/]+)", path)) != null) {
            Cart cart = carts.get(m.group(1));
            Item item = cart == null ? null : findItem(cart, m.group(2));
            if (item == null) return new Reply(404, map("status", status(false, "No such cart item")));
            if (method.equals("DELETE")) {
                cart.items.remove(item);
                return cartInfo(cart, "Item removed from cart");
            }
            if (method.equals("PUT")) return updateItem(cart, item, q);
        }
        if (path.equals("/api/v1/wishlist")) {
            if (post) return ok(String.valueOf(nextId++));
            if (get) return ok(map("wishlist", wishlist(wishlists.getOrDefault(wishlistKey(q), new LinkedHashSet<>()))));
            if (method.equals("DELETE")) return changeWishlist(q, false);
        }
        if (post && path.equals("/api/v1/wishlist/products")) return changeWishlist(q, true);
        if (get && path.equals("/api/v1/user/user_exist.json")) return userExists(q);
        if (get && path.equals("/api/v1/user/state")) return ok(map("status", userState(headers.getFirst("X-CL-Auth-Token"))));
        if (post && path.equals("/api/v1/user/send_otp.json")) return sendOtp(q);
        if (post && path.equals("/api/v1/user/verify_otp.json")) return verifyOtp(q);
        return new Reply(404, map("status", status(false, "Not found: " + method + " " + path)));
    }

    // ---- menu and home

    private Map<String, Object> menu() {
        List<Object> items = new ArrayList<>();
        for (Category c : catalog.categories) {
            items.add(map("menu_item_title", c.name, "menu_item_icon", url(c.image), "is_view_all_item", false,
                    "item_options", map("filter[]", String.valueOf(c.key))));
        }
        items.add(map("menu_item_title", "View All", "is_view_all_item", true, "item_options", map()));
        Map<String, Object> shop = map("title", "Jewellery", "page_type", "listing", "screen_title", "Jewellery", "item_title", "Jewellery",
                "params", map(), "menu_categories", List.of(map("category_title", "Shop by Category", "menu_items", items)));
        return map("items", List.of(shop), "localisation", catalog.locales);
    }

    private Map<String, Object> home() {
        List<Object> banners = new ArrayList<>();
        for (Banner b : catalog.banners) {
            banners.add(map("title", b.title, "image", url(b.image), "is_landing", false, "filter_keys", List.of(b.category)));
        }
        List<Object> categories = new ArrayList<>();
        for (Category c : catalog.categories) {
            categories.add(map("name", c.name, "title", c.name, "image", url(c.image), "filter_keys", List.of(c.key)));
        }
        return map("widgets", List.of(
                map("type", "banners", "sub_type", "hero_banner", "banners", banners),
                map("type", "categories", "sub_type", "top_categories", "title", "Shop by Category", "categories", categories),
                map("type", "products", "sub_type", "best_sellers", "title", "Bestsellers")));
    }

    private List<Object> bestsellers() {
        List<Object> list = new ArrayList<>();
        for (Product p : catalog.products) {
            if (!p.bestseller) continue;
            list.add(map("sku", p.sku, "name", p.name, "image", url(p.images.get(0)), "url", url("product/" + p.sku),
                    "price", p.price, "formatted_price", money(p.price), "final_price", p.final_price, "formatted_final_price", money(p.final_price)));
        }
        return list;
    }

    /** skus[] come as "SKU" or "SKU-TIME<millis>"; the products are answered in that order. */
    private List<Object> recentlyViewed(Map<String, List<String>> q) {
        List<Object> list = new ArrayList<>();
        for (String entry : q.getOrDefault("skus[]", List.of())) {
            Product p = product(entry.replaceFirst("-TIME.*$", ""));
            if (p != null) list.add(homeProduct(p));
        }
        return list;
    }

    /** Products of the categories of the skus given, those skus aside; with none given, the bestsellers. */
    private Map<String, Object> recommendations(Map<String, List<String>> q) {
        Set<String> seen = new LinkedHashSet<>();
        Set<Integer> categories = new LinkedHashSet<>();
        for (String entry : q.getOrDefault("sku_array[]", List.of())) {
            Product p = product(entry.replaceFirst("-TIME.*$", ""));
            if (p != null && seen.add(p.sku)) categories.add(p.category);
        }
        int limit = first(q, "limit") == null ? DEFAULT_LIMIT : Integer.parseInt(first(q, "limit"));
        List<Object> products = new ArrayList<>();
        for (Product p : catalog.products) {
            if (products.size() == limit || seen.contains(p.sku)) continue;
            if (categories.isEmpty() ? p.bestseller : categories.contains(p.category)) products.add(homeProduct(p));
        }
        return map("header_text", "Recommended for you", "display_count", products.size(), "column_count", 2, "product", products);
    }

    private Map<String, Object> homeProduct(Product p) {
        return map("sku", p.sku, "name", p.name, "type", category(p.category).code, "categories", List.of(category(p.category).name),
                "image", url(p.images.get(0)), "url", url("product/" + p.sku), "price", p.price, "formatted_price", money(p.price),
                "final_price", p.final_price, "formatted_final_price", money(p.final_price), "offer_text", offer(p), "login_for_special_price", false);
    }

    // ---- listing and product page

    private Map<String, Object> listing(Map<String, List<String>> q, String searchText) {
        Set<Integer> keys = new LinkedHashSet<>();
        for (String f : q.getOrDefault("filter[]", List.of())) keys.add(Integer.parseInt(f));
        String text = searchText == null ? "" : searchText.trim().toLowerCase(Locale.ROOT);
        List<Product> found = new ArrayList<>();
        for (Product p : catalog.products) {
            if (!keys.isEmpty() && !keys.contains(p.category)) continue;
            if (!text.isEmpty() && !(p.name + " " + category(p.category).name).toLowerCase(Locale.ROOT).contains(text)) continue;
            found.add(p);
        }
        String sort = first(q, "sort");
        if ("price_low".equals(sort)) found.sort(Comparator.comparingInt(p -> p.final_price));
        if ("price_high".equals(sort)) found.sort(Comparator.comparingInt((Product p) -> p.final_price).reversed());
        int offset = first(q, "offset") == null ? 0 : Integer.parseInt(first(q, "offset"));
        int limit = first(q, "limit") == null ? DEFAULT_LIMIT : Integer.parseInt(first(q, "limit"));
        List<Object> products = new ArrayList<>();
        for (Product p : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            products.add(map("type", "product", "interspersed_banners", List.of(), "product", listingProduct(p)));
        }
        List<Object> subfilters = new ArrayList<>();
        for (Category c : catalog.categories) {
            int count = 0;
            for (Product p : catalog.products) if (p.category == c.key) count++;
            subfilters.add(map("key", c.key, "name", c.code, "displayName", c.name, "count", count, "colour", "", "thumbnail", url(c.image),
                    "selected", keys.contains(c.key), "clicked", false));
        }
        List<Object> sortOptions = new ArrayList<>();
        String[][] sorts = {{"relevance", "Relevance"}, {"price_low", "Price: Low to High"}, {"price_high", "Price: High to Low"}};
        for (String[] s : sorts) {
            sortOptions.add(map("key", s[0], "name", s[1], "selected", s[0].equals(sort == null ? "relevance" : sort)));
        }
        Map<String, Object> model = map("brand", "Symelix", "count", found.size(), "hasNextPage", offset + limit < found.size(),
                "products", products, "sort_options", sortOptions, "total_selected_filters", keys.size(),
                "filters", List.of(map("name", "Category", "filterType", "category", "selected_count", keys.size(), "selected", !keys.isEmpty(), "subfilters", subfilters)));
        if (!found.isEmpty()) {
            model.put("min_price", String.valueOf(found.stream().mapToInt(p -> p.final_price).min().getAsInt()));
            model.put("max_price", String.valueOf(found.stream().mapToInt(p -> p.final_price).max().getAsInt()));
        } else {
            model.put("error_message", "No designs found");
        }
        return model;
    }

    private Map<String, Object> listingProduct(Product p) {
        List<Object> media = new ArrayList<>();
        for (String image : p.images) media.add(map("type", "image", "url", url(image)));
        return map("sku", p.sku, "master_sku", p.sku, "name", p.name, "currency_code", catalog.currency, "size", p.sizes.isEmpty() ? null : p.sizes.get(0),
                "media", media, "price", p.price, "formatted_price", money(p.price), "final_price", String.valueOf(p.final_price),
                "formatted_final_price", money(p.final_price), "offer_text", offer(p), "out_of_stock", false, "review_present", false, "total_reviews", 0,
                "product_type", category(p.category).code, "material", List.of(p.metal), "purity", p.purity);
    }

    private Reply productPage(Map<String, List<String>> q) {
        Product p = product(first(q, "sku"));
        if (p == null) return new Reply(404, map("status", status(false, "No such product")));
        String size = first(q, "size");
        if (!p.sizes.contains(size)) size = p.sizes.isEmpty() ? null : p.sizes.get(0);
        List<Object> images = new ArrayList<>();
        for (String image : p.images) images.add(map("url", url(image), "type", "image"));
        Category c = category(p.category);
        Map<String, Object> overview = map("name", p.name, "sku", p.sku, "size", size, "price", String.valueOf(p.price), "formatted_price", money(p.price),
                "final_price", String.valueOf(p.final_price), "formatted_final_price", money(p.final_price), "images", images, "offer_text", offer(p),
                "review_present", false, "total_reviews", 0, "ratings", 0, "share_text", p.name + " " + url("product/" + p.sku),
                "material", List.of(p.metal), "metal", p.metal, "purity", p.purity, "category", c.name);
        List<String> rows = new ArrayList<>(List.of("Metal: " + p.metal, "Purity: " + p.purity, "Category: " + c.name));
        if (!p.sizes.isEmpty()) rows.add("Sizes: " + String.join(", ", p.sizes));
        return ok(map("widgets", List.of(
                map("widget_type", "product_overview", "widget_name", p.name, "product_overview", overview),
                map("widget_type", "product_details", "widget_name", "Product Details", "product_details", List.of(map("icon", "metal", "rows", rows))))));
    }

    /** The other products of the product's category. */
    private Reply similar(Map<String, List<String>> q) {
        Product product = product(first(q, "sku"));
        if (product == null) return new Reply(404, map("status", status(false, "No such product")));
        List<Object> products = new ArrayList<>();
        for (Product p : catalog.products) {
            if (p.category != product.category || p == product) continue;
            products.add(map("sku", p.sku, "name", p.name, "image_url", url(p.images.get(0)), "size", p.sizes.isEmpty() ? null : p.sizes.get(0),
                    "price", String.valueOf(p.price), "formatted_price", money(p.price), "final_price", String.valueOf(p.final_price),
                    "formatted_final_price", money(p.final_price)));
        }
        return ok(map("products", products));
    }

    /** A tile for each other category, which opens its listing. */
    private Reply moreProducts(Map<String, List<String>> q) {
        Product product = product(first(q, "sku"));
        if (product == null) return new Reply(404, map("status", status(false, "No such product")));
        List<Object> tiles = new ArrayList<>();
        for (Category c : catalog.categories) {
            if (c.key == product.category) continue;
            tiles.add(map("title", "More " + c.name, "images", List.of(map("type", "image", "url", url(c.image))), "filter_key", List.of(c.key)));
        }
        return ok(map("products", tiles));
    }

    // ---- cart

    private Reply addToCart(Cart cart, Map<String, List<String>> q) {
        if (cart == null) return new Reply(404, map("status", status(false, "No such cart")));
        Product p = product(first(q, "sku"));
        if (p == null) return ok(map("cart_id", cart.id, "status", status(false, "No such product")));
        String size = first(q, "size");
        if (p.sizes.isEmpty()) size = null;
        else if (size == null || size.isEmpty()) size = p.sizes.get(0);
        else if (!p.sizes.contains(size)) return ok(map("cart_id", cart.id, "status", status(false, "Please select a valid size")));
        int qty = first(q, "qty") == null ? 1 : Integer.parseInt(first(q, "qty"));
        for (Item item : cart.items) {
            if (item.product == p && Objects.equals(item.size, size)) {
                item.qty += qty;
                return cartInfo(cart, "Item added to cart");
            }
        }
        cart.items.add(new Item(nextId++, p, size, qty));
        return cartInfo(cart, "Item added to cart");
    }

    private Reply updateItem(Cart cart, Item item, Map<String, List<String>> q) {
        String size = first(q, "size");
        if (size != null && !size.isEmpty()) {
            if (!item.product.sizes.contains(size)) return ok(map("cart_id", cart.id, "status", status(false, "Please select a valid size")));
            item.size = size;
        }
        if (first(q, "qty") != null) item.qty = Integer.parseInt(first(q, "qty"));
        if (item.qty <= 0) cart.items.remove(item);
        return cartInfo(cart, "Cart updated");
    }

    private Item findItem(Cart cart, String id) {
        for (Item item : cart.items) if (String.valueOf(item.id).equals(id)) return item;
        return null;
    }

    private Reply cartInfo(Cart cart, String message) {
        if (cart == null) return new Reply(404, map("status", status(false, "No such cart")));
        List<Object> items = new ArrayList<>();
        int subtotal = 0, discount = 0, qty = 0;
        for (Item item : cart.items) {
            Product p = item.product;
            subtotal += p.price * item.qty;
            discount += (p.price - p.final_price) * item.qty;
            qty += item.qty;
            items.add(map("id", String.valueOf(item.id), "sku", p.sku, "name", p.name, "size", item.size, "qty", item.qty,
                    "price", p.price, "formatted_price", money(p.price), "final_price", p.final_price, "formatted_final_price", money(p.final_price),
                    "discount", p.price - p.final_price, "formatted_discount", money(p.price - p.final_price), "image", url(p.images.get(0)),
                    "product_url", url("product/" + p.sku), "max_qty_allowed", 5, "out_of_stock", false, "product_status", true,
                    "enable_wishlist", true, "allow_shipping", true, "product_category", category(p.category).code,
                    "metal", p.metal, "purity", p.purity, "brand", "Symelix", "cod_available", true, "online_available", true, "offer_text", offer(p)));
        }
        int total = subtotal - discount;
        Map<String, Object> totals = map("subtotal", subtotal, "subtotal_inr", subtotal, "formatted_subtotal", money(subtotal),
                "discount", discount, "discount_inr", discount, "formatted_discount", money(discount),
                "tax", 0, "tax_inr", 0, "formatted_tax", money(0), "shipping_charge", 0, "shipping_charge_inr", 0, "formatted_shipping_charge", money(0),
                "grand_total", total, "grand_total_inr", total, "formatted_grand_total", money(total), "formatted_final_price", money(total),
                "total_without_discount", subtotal, "total_without_discount_inr", subtotal, "formatted_total_without_discount", money(subtotal));
        Map<String, Object> info = map("cart_item", items, "cart_total", totals, "currency_symbol", catalog.currency_symbol,
                "currency_code", catalog.currency, "item_count", cart.items.size(), "item_qty", qty, "out_of_stock", false, "allow_shipping", true);
        return ok(map("cart_id", cart.id, "status", status(true, message == null ? "" : message), "cart_info", info, "footer_sections", List.of()));
    }

    private Reply cartSummary(Cart cart) {
        if (cart == null) return new Reply(404, map("status", status(false, "No such cart")));
        List<Object> items = new ArrayList<>();
        int total = 0, subtotal = 0, qty = 0;
        for (Item item : cart.items) {
            Product p = item.product;
            total += p.final_price * item.qty;
            subtotal += p.price * item.qty;
            qty += item.qty;
            items.add(map("item_id", String.valueOf(item.id), "product_id", p.sku, "sku", p.sku, "name", p.name, "qty", String.valueOf(item.qty),
                    "selected_size", item.size, "price", money(p.final_price), "price_number", p.final_price, "row_total", money(p.final_price * item.qty),
                    "image", url(p.images.get(0)), "url", url("product/" + p.sku), "purity", p.purity, "material", p.metal,
                    "category", category(p.category).code, "available_sizes", p.sizes));
        }
        return ok(map("items", items, "items_qty", String.valueOf(qty), "items_count", String.valueOf(cart.items.size()),
                "subtotal", money(subtotal), "subtotal_number", subtotal, "grand_total", money(total), "grand_total_number", total,
                "discount_amount", money(subtotal - total), "currency", catalog.currency, "quote_currency_code", catalog.currency,
                "currency_symbol", catalog.currency_symbol));
    }

    // ---- wishlist

    /** A logged-in customer's list goes by customerid, a guest's by guest_wishlist_id. */
    private String wishlistKey(Map<String, List<String>> q) {
        String customer = first(q, "customerid");
        if (customer != null && !customer.isEmpty() && !customer.equals("null")) return "customer:" + customer;
        return "guest:" + first(q, "guest_wishlist_id");
    }

    private Reply changeWishlist(Map<String, List<String>> q, boolean add) {
        Product p = product(first(q, "sku"));
        if (p == null) return ok(status(false, "No such product"));
        Set<String> skus = wishlists.computeIfAbsent(wishlistKey(q), k -> new LinkedHashSet<>());
        if (add) skus.add(p.sku);
        else skus.remove(p.sku);
        return ok(status(true, add ? "Added to wishlist" : "Removed from wishlist"));
    }

    private Map<String, Object> wishlist(Set<String> skus) {
        List<Object> items = new ArrayList<>();
        int index = 0;
        for (String sku : skus) {
            Product p = product(sku);
            List<Object> sizes = new ArrayList<>();
            for (String size : p.sizes) {
                sizes.add(map("size", size, "price", p.price, "formatted_price", money(p.price), "final_price", p.final_price,
                        "formatted_final_price", money(p.final_price), "sku_with_size", p.sku + "-" + size));
            }
            items.add(map("wishlist_id", ++index, "sku", p.sku, "name", p.name, "image_url", url(p.images.get(0)), "entity_url", url("product/" + p.sku),
                    "price", money(p.price), "price_number", p.price, "special_price_applicable", p.final_price < p.price,
                    "special_price_number", p.final_price, "special_price_to_display", money(p.final_price), "out_of_stock", 0, "product_status", true,
                    "brand", "Symelix", "allow_shipping", true, "offer_text", offer(p), "available_size", sizes,
                    "default_size", p.sizes.isEmpty() ? null : p.sizes.get(0), "product_type", category(p.category).code));
        }
        return map("wishlist_count", skus.size(), "wishlist_skus", new ArrayList<>(skus), "wishlist_items", items,
                "currency_symbol", catalog.currency_symbol, "currency", catalog.currency);
    }

    // ---- login by mobile OTP

    private Reply userExists(Map<String, List<String>> q) {
        String mobile = first(q, "mobile");
        User user = mobile == null ? null : users.get(mobile);
        Map<String, Object> model = map("status", status(true, ""), "is_exist", user != null,
                "login_flag", map("mobile_otp", true, "email_otp", false, "password", false, "guest_mode", true));
        if (user != null) model.put("user_data", map("mobile", mobile, "isdCode", user.isdCode));
        return ok(model);
    }

    /** A token the stand-in handed out at login, or that user's cid, is a live session. */
    private Map<String, Object> userState(String token) {
        for (User user : users.values()) {
            if (user.token.equals(token) || user.cid.equals(token)) return status(true, "Logged in");
        }
        return status(false, "Not logged in");
    }

    private Reply sendOtp(Map<String, List<String>> q) {
        String mobile = first(q, "mobile");
        if (mobile == null || !mobile.matches("[0-9]{6,15}")) return ok(map("status", status(false, "Please enter a valid mobile number")));
        otps.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return ok(map("status", status(true, "OTP sent to " + mobile)));
    }

    private Reply verifyOtp(Map<String, List<String>> q) {
        String mobile = first(q, "mobile"), otp = first(q, "otp");
        if (mobile == null || otp == null || !otp.equals(otps.get(mobile))) return ok(map("status", status(false, "Invalid OTP")));
        otps.remove(mobile);
        boolean isNew = !users.containsKey(mobile);
        if (isNew) {
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes) token.append(String.format("%02x", b));
            users.put(mobile, new User(String.valueOf(nextId++), token.toString(), first(q, "isd_code")));
        }
        User user = users.get(mobile);
        return ok(map("status", status(true, "OTP verified"), "data", map("token", user.token, "cid", user.cid, "phone", mobile,
                "isd_code", user.isdCode, "is_new_user", isNew, "is_mobile_verified", true, "is_verified", true)));
    }

    // ---- helpers

    private Product product(String sku) {
        for (Product p : catalog.products) if (p.sku.equals(sku)) return p;
        return null;
    }

    private Category category(int key) {
        for (Category c : catalog.categories) if (c.key == key) return c;
        throw new IllegalStateException("catalog: no category " + key);
    }

    private String url(String relative) {
        return base + relative;
    }

    private String money(int amount) {
        return catalog.currency_symbol + " " + String.format(Locale.ROOT, "%,d", amount);
    }

    private static String offer(Product p) {
        return p.final_price < p.price ? (p.price - p.final_price) * 100 / p.price + "% off" : null;
    }

    private static Map<String, Object> status(boolean code, String message) {
        return map("code", code, "message", message);
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String first(Map<String, List<String>> q, String key) {
        List<String> values = q.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, List<String>> parse(String encoded) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return params;
    }
}
