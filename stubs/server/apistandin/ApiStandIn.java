/*
 * API stand-in: a small working replacement for the app's API servers, which can't be had. It is an
 * HTTP server on localhost (JDK com.sun.net.httpserver, Gson) serving the endpoints that the start and
 * the core shopping jobs call: navigation menu, home feed (bestsellers, recently viewed, recommendations,
 * coupons, occasion offers, rewards, instalment plan, order status), listing and search, product page
 * (similar and more products, delivery by pincode), cart (create, get, add, quantity/size, remove),
 * wishlist, login by mobile OTP or e-mail and password, session state, logout and the duplicate-profile
 * check; Checkout beside it serves the address book, delivery mode, coupons and the payment page. Each
 * answer has the JSON shape of the response model the app parses it into, computed from the request,
 * from state kept in memory (carts, wishlists, OTPs sent, users, addresses, orders) and from catalog.json
 * beside this folder (products, serviceable pincodes, stores, coupon rules, payment options). No payment
 * is ever made: an order stays unpaid unless a test calls markPaid. Unknown paths answer 404. start()
 * points the app's base-URL system properties at it.
 * Test scope only: it is not compiled into the app.
 */
package apistandin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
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
    final Path catalogFile;
    Catalog catalog;
    private HttpServer server;
    private String base;

    final Map<String, Cart> carts = new HashMap<>();
    private final Map<String, Set<String>> wishlists = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, User> users = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    User current;
    final Random random = new SecureRandom();
    final Checkout checkout = new Checkout(this);
    /** The parameters of the last listing request (what the app filtered and sorted by). */
    public volatile Map<String, List<String>> lastListing;
    /** The endpoints of each further area, in a file of their own; the first that answers a request serves it. */
    final List<Area> areas = List.of(new Shell(this), new Accounts(this), new CartExtras(this), new Gifting(this), new Scanner(this), new Landings(this), new Reviews(this), new Orders(this), new Images(), new apistandin.Catalog(this), new ProductPage(this), new Listings(this), new Plans(this), new SizeGuides(this), new Engagement(this), new StorePickup(this));
    int nextId = 1000;

    static final class Catalog {
        String currency;
        String currency_symbol;
        List<JsonObject> locales;
        List<Category> categories;
        List<Banner> banners;
        List<Product> products;
        List<Pincode> pincodes;
        List<Store> stores;
        List<Coupon> coupons;
        Rewards rewards;
        List<PaymentOption> payment_options;
    }

    static final class Rewards {
        String title;
        String offer_text;
        String description;
        String t_n_c;
        int reward_amount;
    }

    /** Offered up to max_total, when given; cash on delivery also needs a pincode that takes it. */
    static final class PaymentOption {
        String payment_type;
        String payment_method;
        String title;
        Integer max_total;
    }

    static final class Pincode {
        String pincode;
        String city;
        String state;
        String region_id;
        int days;
        boolean cod;
    }

    static final class Store {
        String id;
        String name;
        String city;
        String pincode;
        String street, lat, lon, phone, timing;
    }

    /** A coupon takes percent (up to max_discount) or flat off a cart whose payable total is at least min_total. */
    static final class Coupon {
        String code;
        String title;
        String occasion;
        int percent;
        int flat;
        int max_discount;
        int min_total;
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
        String background_color;
        String text_color;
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
        boolean out_of_stock;
        List<String> images;
    }

    static final class Cart {
        final String id;
        final List<Item> items = new ArrayList<>();
        Coupon coupon;
        User customer;
        Address shipping;
        Address billing;
        Store store;
        Map<String, String> gift; // the gift wrap and message saved for the cart (null: none)
        JsonObject locale; // the catalog locale of the last country change (null: none yet)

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
        String token;
        final String isdCode;
        String email;
        String password;
        boolean loggedIn = true;
        /** Profile fields under the names of the login answer (first_name, last_name, email, phone, ...). */
        final Map<String, Object> profile = new LinkedHashMap<>();
        final List<Address> addresses = new ArrayList<>();

        User(String cid, String token, String isdCode) {
            this.cid = cid;
            this.token = token;
            this.isdCode = isdCode;
        }
    }

    /** The fields as the add/edit requests name them (firstname, street, postcode, region_id, telephone ...). */
    static final class Address {
        final int id;
        final Map<String, String> fields = new LinkedHashMap<>();

        Address(int id) {
            this.id = id;
        }
    }

    /** An order is placed by a payment request and stays unpaid unless a test marks it paid. */
    static final class Order {
        final String hashId;
        final User user;
        final Cart cart;
        final String method;
        final LocalDate created = LocalDate.now();
        boolean paid;

        /** The cart is copied as it stands when the order is placed, under its id (what was redeemed against it). */
        Order(String hashId, User user, Cart from, String method) {
            this.hashId = hashId;
            this.cart = new Cart(from.id);
            this.user = user;
            this.method = method;
            for (Item i : from.items) cart.items.add(new Item(i.id, i.product, i.size, i.qty));
            cart.coupon = from.coupon;
            cart.customer = user;
            cart.shipping = from.shipping;
            cart.billing = from.billing;
            cart.store = from.store;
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

    private static final Path CATALOG = Paths.get("stubs/server/catalog.json");
    private static ApiStandIn shared;

    /**
     * The one started stand-in of this class loader, on the port -Dsymelix.standInPort gives (else any). A test
     * sandbox of its own (another class loader) starts afresh, as a new process would: the stand-in of the
     * sandbox before is stopped first, so that the port is free.
     */
    public static synchronized ApiStandIn shared() throws IOException {
        if (shared == null) {
            Object earlier = System.getProperties().get("apistandin.stop");
            if (earlier instanceof Runnable) ((Runnable) earlier).run();
            shared = new ApiStandIn(Integer.getInteger("symelix.standInPort", 0), CATALOG);
            shared.start();
            System.getProperties().put("apistandin.stop", (Runnable) shared::stop);
        }
        return shared;
    }

    /** An ephemeral port and the catalog at stubs/server/catalog.json (from the project directory). */
    public ApiStandIn() {
        this(0, CATALOG);
    }

    public ApiStandIn(int port, Path catalogFile) {
        this.port = port;
        this.catalogFile = catalogFile;
    }

    /** A JSON file of the stand-in's (the catalog, an area's page texts) as one object. */
    static JsonObject readJson(Path file) {
        try (Reader reader = Files.newBufferedReader(file, UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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

    /** Registers a customer who logs in by e-mail and password (the stand-in serves no sign-up). */
    public synchronized void addEmailUser(String email, String password) {
        User user = new User(String.valueOf(nextId++), newToken(), null);
        user.email = email;
        user.password = password;
        user.loggedIn = false;
        users.put(email, user);
    }

    /** Marks an order placed through the payment request as paid: the stand-in never does so itself. */
    public synchronized void markPaid(String hashId) {
        orders.get(hashId).paid = true;
    }

    /** Runs before each request is answered (the test host holds the answers while an activity starts). */
    public static volatile Runnable beforeAnswer = () -> { };

    void handle(HttpExchange exchange) throws IOException {
        beforeAnswer.run();
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, List<String>> params = parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8)).forEach((k, v) -> params.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
            } else if (type != null && type.startsWith("application/json")) {
                // A JSON body's members join the parameters: a plain value as its text, an object or array as its JSON.
                JsonElement body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                if (body.isJsonObject()) for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) params.computeIfAbsent(e.getKey(), x -> new ArrayList<>()).add(v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else if (type != null && (type.startsWith("image/") || type.startsWith("multipart/form-data") && !type.contains("boundary="))) {
                // An uploaded picture's bytes (or a file's raw bytes that the app labels multipart/form-data with no boundary) as ISO-8859-1 text under "body" (getBytes(ISO_8859_1) gives them back).
                params.computeIfAbsent("body", x -> new ArrayList<>()).add(new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                // Each part joins the parameters under its name; its bytes as ISO-8859-1 text (getBytes(ISO_8859_1) gives them back).
                String body = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
                for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                    int start = part.indexOf("\r\n\r\n");
                    if (start > 0 && name.find() && name.start() < start) params.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(part.substring(start + 4, part.length() - 2));
                }
            }
            synchronized (this) {
                reply = route(exchange.getRequestMethod(), path, params, exchange.getRequestHeaders());
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, map("status", status(false, String.valueOf(e.getMessage()))));
        }
        byte[] body = reply.body instanceof byte[] ? (byte[]) reply.body : GSON.toJson(reply.body).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.body instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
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
        if (get && path.equals("/api/v3/listing")) return ok(listing(lastListing = q, null));
        if (get && path.equals("/api/v3/listing/search_result") && !"Shaya".equals(first(q, "brandname"))) return ok(listing(q, first(q, "search_text")));
        if (get && path.equals("/api/v4/product")) return productPage(q);
        if (get && path.equals("/api/v4/product/similar")) return similar(q);
        if (get && path.equals("/api/v4/product/more")) return moreProducts(q);
        if (post && path.equals("/api/v1/cart")) {
            Cart cart = new Cart(String.valueOf(nextId++));
            carts.put(cart.id, cart);
            return ok(map("cart_id", cart.id));
        }
        // A sku with the cart's GET adds it (the wishlist's move to cart), as the item POST does.
        if ((m = match("/api/v1/cart/([^/]+)", path)) != null && get) return first(q, "sku") != null ? addToCart(carts.get(m.group(1)), q)
                : cartInfo(m.group(1).equals("0") ? new Cart("0") : carts.get(m.group(1)), null); // cart 0: a guest's, still empty
        if ((m = match("/v4/cart/([^/]+)", path)) != null && get) return cartSummary(carts.get(m.group(1)));
        // A country change: the cart takes the catalog locale the request names, and that locale's currency.
        if ((m = match("/api/v2/cart/([^/]+)/change_currency", path)) != null && post && carts.containsKey(m.group(1))) {
            JsonObject locale = catalog.locales.stream().filter(l -> l.get("locale").getAsString().equals(first(q, "locale"))).findFirst().orElse(null);
            if (locale == null) return new Reply(400, map("status", status(false, "No such locale")));
            carts.get(m.group(1)).locale = locale;
            return cartInfo(carts.get(m.group(1)), "Currency changed");
        }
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
            String guest = "guest:" + first(q, "guest_wishlist_id"); // a guest's list goes to the customer who logs in with it
            if (get && wishlistKey(q).startsWith("customer:") && wishlists.containsKey(guest)) wishlists.computeIfAbsent(wishlistKey(q), k -> new LinkedHashSet<>()).addAll(wishlists.remove(guest));
            if (get) return ok(map("wishlist", wishlist(wishlists.getOrDefault(wishlistKey(q), new LinkedHashSet<>()))));
            if (method.equals("DELETE")) return changeWishlist(q, false);
        }
        if (post && path.equals("/api/v1/wishlist/products")) return changeWishlist(q, true);
        if (get && path.equals("/api/v1/user/user_exist.json")) return userExists(q);
        if (get && path.equals("/api/v1/user/state")) return ok(map("status", userState(headers.getFirst("X-CL-Auth-Token"))));
        // An OTP to an e-mail (the login by e-mail OTP, Facebook's e-mail) is Accounts'.
        if (post && path.equals("/api/v1/user/send_otp.json") && first(q, "email") == null && !"fbEmailVerify".equals(first(q, "otp_type"))) return sendOtp(q);
        if (post && path.equals("/api/v1/user/verify_otp.json") && first(q, "email") == null && !List.of("registerOtp", "profileUpdate", "fbEmailVerify").contains(String.valueOf(first(q, "otp_type")))) return verifyOtp(q);
        User user = session(headers.getFirst("X-CL-Auth-Token"));
        if (get && path.equals("/api/v1/user/profile_merge.json")) return ok(duplicateProfiles(user, headers.getFirst("X-CL-EMAIL")));
        if (post && path.equals("/api/v1/user/login")) return emailLogin(q);
        if (method.equals("DELETE") && path.equals("/api/v1/user/logout")) {
            if (user != null) user.loggedIn = false;
            // The account page reads the status at the top level, the other callers under "status".
            Map<String, Object> model = status(user != null, user != null ? "Logged out" : "Not logged in");
            model.put("status", status(user != null, (String) model.get("message")));
            return ok(model);
        }
        if (get && path.equals("/api/v2/homecoupons")) return ok(homeCoupons());
        if (get && path.equals("/api/v2/offer/personalized/home_page")) return ok(occasionBanners(user));
        if (get && path.equals("/api/v2/reward/info.json")) return ok(map("status", status(true, ""), "xclusive", rewards()));
        if (get && path.equals("/api/v1/cl_pop/subscription") && !String.valueOf(first(q, "query_string")).contains("payments")) return ok(popSubscription());
        if (get && path.equals("/api/v2/order/dhuttu_gateway") && String.valueOf(first(q, "query_string")).contains("getOrderPopDetails")) {
            return ok(map("data", map("getOrderPopDetails", orderPopup(user))));
        }
        if (get && path.equals("/api/v4/product/info")) return deliveryInfo(q);
        if (get && path.equals("/api/v1/product/pincode_features")) {
            Pincode pin = pincode(first(q, "pincode"));
            if (pin == null) return ok(map("status", status(false, "We don't deliver to this pincode yet"), "edd", ""));
            return ok(map("status", status(true, ""), "city", pin.city, "state", pin.state, "edd", date(pin.days),
                    "expected_delivery_date", date(pin.days), "shipping_day", pin.days + (pin.days == 1 ? " day" : " days"),
                    "pincode_mobile_features", List.of(map("message", deliveryDetails(first(q, "pincode")).get("sub_title"), "action", "delivery", "enabled", true))));
        }
        if (get && path.equals("/api/v1/lua/users/addresses")) return checkout.addressBook(user);
        if (post && path.equals("/api/v3/user/add_user_addresses")) return checkout.saveAddress(q, null);
        if (post && path.equals("/api/v3/user/edit_user_addresses")) return checkout.saveAddress(q, first(q, "address_id"));
        if ((m = match("/api/v2/cart/([^/]+)/customer", path)) != null && post) return checkout.associate(carts.get(m.group(1)), user, first(q, "email"));
        if ((m = match("/api/v4/cart/([^/]+)/address", path)) != null && post) return checkout.chooseDelivery(carts.get(m.group(1)), q);
        if (get && path.equals("/api/v1/offer/cart")) return checkout.cartOffers(carts.get(first(q, "cart_uuid")));
        if ((m = match("/api/v1/cart/([^/]+)/coupon", path)) != null) {
            if (post) return checkout.applyCoupon(carts.get(m.group(1)), first(q, "coupon_code"));
            if (method.equals("DELETE") && carts.containsKey(m.group(1))) {
                carts.get(m.group(1)).coupon = null;
                return cartInfo(carts.get(m.group(1)), "Coupon removed");
            }
        }
        if (get && path.equals("/api/v5/cart/payment")) return checkout.paymentPage(checkout.cartOf(user));
        if (post && path.equals("/api/v5/cart/payment.json")) return checkout.submitPayment(user, checkout.cartOf(user), q);
        if (get && (m = match("/api/v1/order/pg_failure_status/([^/]+)", path)) != null) return checkout.paymentStatus(orders.get(m.group(1)));
        for (Area area : areas) {
            Reply reply = area.route(method, path, q, headers, user);
            if (reply != null) return reply;
        }
        return new Reply(404, map("status", status(false, "Not found: " + method + " " + path)));
    }

    /** One area's endpoints: a reply, or null for a request that is not its own. */
    interface Area {
        Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user);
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
        List<JsonObject> locales = new ArrayList<>(); // each with its flag's address, as the dial codes give it, also as the onboarding's flag
        for (JsonObject l : catalog.locales) {
            JsonObject locale = l.deepCopy();
            locale.addProperty("flag", url(l.get("flag").getAsString()));
            locale.addProperty("onboarding_flag", locale.get("flag").getAsString());
            locales.add(locale);
        }
        return map("items", List.of(shop), "localisation", locales);
    }

    private Map<String, Object> home() {
        List<Object> banners = new ArrayList<>();
        for (Banner b : catalog.banners) {
            banners.add(map("title", b.title, "image", url(b.image), "is_landing", false, "filter_keys", List.of(b.category),
                    "background_color", b.background_color, "text_color", b.text_color));
        }
        List<Object> categories = new ArrayList<>();
        for (Category c : catalog.categories) {
            categories.add(map("name", c.name, "title", c.name, "image", url(c.image), "filter_keys", List.of(c.key), "is_shaya", false,
                    "start_color", "#FFFFFF", "end_color", "#F3E5F5", "text_color", "#212121"));
        }
        return map("widgets", List.of(
                map("type", "banners", "sub_type", "hero_banner", "banners", banners),
                map("type", "pincode", "sub_type", "pincode", "pincodes", List.of(map("description", "Where should we deliver?", "place_holder", "Enter your pincode"))),
                map("type", "categories", "sub_type", "top_categories", "title", "Shop by Category", "categories", categories),
                map("type", "products", "sub_type", "best_sellers", "title", "Bestsellers"),
                map("type", "banners", "sub_type", "occasion_banner", "view_all", true),
                map("type", "banners", "sub_type", "symelix_moments", "banners", List.of(map("sub_title", "Your gift video messages", "landing_destination", "symelix_moments_video_list")))));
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

    Map<String, Object> listing(Map<String, List<String>> q, String searchText) {
        Set<Integer> keys = new LinkedHashSet<>();
        for (String f : q.getOrDefault("filter[]", List.of())) keys.add(Integer.parseInt(f));
        String text = searchText == null ? "" : searchText.trim().toLowerCase(Locale.ROOT);
        List<Product> found = new ArrayList<>();
        for (Product p : catalog.products) {
            if (!keys.isEmpty() && !keys.contains(p.category)) continue;
            if (!text.isEmpty() && !(p.name + " " + category(p.category).name).toLowerCase(Locale.ROOT).contains(text)) continue;
            if (q.containsKey("location_id[]") && !Listings.heldAt(this, q.get("location_id[]"), p)) continue;
            found.add(p);
        }
        String sort = first(q, "sort");
        if ("price_low".equals(sort)) found.sort(Comparator.comparingInt(p -> p.final_price));
        if ("price_high".equals(sort)) found.sort(Comparator.comparingInt((Product p) -> p.final_price).reversed());
        int offset = first(q, "offset") == null ? 0 : Integer.parseInt(first(q, "offset"));
        int limit = first(q, "limit") == null ? DEFAULT_LIMIT : Integer.parseInt(first(q, "limit"));
        List<Object> products = new ArrayList<>();
        for (Product p : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            products.add(map("type", "product", "interspersed_banners", List.of(), "product", Listings.withButtons(listingProduct(p), q)));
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
                "cta_info", map("cta", "Check Delivery Date", "cta_schema", "edd", "enabled", true),
                "filters", List.of(map("name", "Category", "filterType", "category", "selected_count", keys.size(), "selected", !keys.isEmpty(), "subfilters", subfilters)));
        model.put("top_bar", Listings.topBar(this, q));
        if (!found.isEmpty()) {
            model.put("min_price", String.valueOf(found.stream().mapToInt(p -> p.final_price).min().getAsInt()));
            model.put("max_price", String.valueOf(found.stream().mapToInt(p -> p.final_price).max().getAsInt()));
        } else {
            model.put("error_message", "No designs found");
        }
        return model;
    }

    Map<String, Object> listingProduct(Product p) {
        List<Object> media = new ArrayList<>();
        for (String image : p.images) media.add(map("type", "image", "url", url(image)));
        return map("sku", p.sku, "master_sku", p.sku, "name", p.name, "currency_code", catalog.currency, "size", p.sizes.isEmpty() ? null : p.sizes.get(0),
                "media", media, "price", p.price, "formatted_price", p.final_price < p.price ? money(p.price) : null, "final_price", String.valueOf(p.final_price),
                "formatted_final_price", money(p.final_price), "offer_text", offer(p), "out_of_stock", p.out_of_stock, "review_present", false, "total_reviews", 0,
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
        List<Object> rated = Reviews.summary(this, p.sku);
        boolean reviewed = (Integer) rated.get(0) > 0;
        Map<String, Object> overview = map("name", p.name, "sku", p.sku, "size", size, "price", String.valueOf(p.price), "formatted_price", p.final_price < p.price ? money(p.price) : null,
                "final_price", String.valueOf(p.final_price), "formatted_final_price", money(p.final_price), "images", images, "offer_text", offer(p),
                "review_present", reviewed, "total_reviews", rated.get(0), "ratings", rated.get(1), "share_text", p.name + " " + url("product/" + p.sku),
                "material", List.of(p.metal), "metal", p.metal, "purity", p.purity, "category", c.name);
        List<String> rows = new ArrayList<>(List.of("Metal: " + p.metal, "Purity: " + p.purity, "Category: " + c.name));
        if (!p.sizes.isEmpty()) rows.add("Sizes: " + String.join(", ", p.sizes));
        List<Object> widgets = new ArrayList<>(List.of(
                map("widget_type", "product_overview", "widget_name", p.name, "product_overview", overview),
                map("widget_type", "delivery_details", "widget_name", "Delivery Details", "delivery_details",
                        first(q, "pincode") == null ? map() : deliveryDetails(first(q, "pincode"))),
                ProductPage.priceBreakup(this, p),
                map("widget_type", "product_details", "widget_name", "Product Details", "product_details", List.of(map("icon", "metal", "rows", rows))),
                map("widget_type", "customer_reviews", "widget_name", "Customer reviews", "customer_reviews",
                        map("review_present", reviewed, "ratings_reviews_static_content", Reviews.content()))));
        if (!p.sizes.isEmpty()) widgets.add(ProductPage.customisation(this, p, size));
        if (p.out_of_stock) widgets.add(ProductPage.notifyMe()); // last: the widgets' indices are their rows'
        return ok(map("widgets", widgets));
    }

    /** The other products of the product's category. */
    private Reply similar(Map<String, List<String>> q) {
        Product product = product(first(q, "sku"));
        if (product == null) return new Reply(404, map("status", status(false, "No such product")));
        List<Object> products = new ArrayList<>();
        for (Product p : catalog.products) {
            if (p.category != product.category || p == product) continue;
            products.add(map("sku", p.sku, "name", p.name, "image_url", url(p.images.get(0)), "size", p.sizes.isEmpty() ? null : p.sizes.get(0),
                    // The listing's sheet shows the symbol, then price: the selling price.
                    "currency_symbol", catalog.currency_symbol, "price", String.format(Locale.ROOT, "%,d", p.final_price), "formatted_price", money(p.price),
                    "final_price", String.valueOf(p.final_price), "formatted_final_price", money(p.final_price)));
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
        Item update = findItem(cart, first(q, first(q, "item_id") != null ? "item_id" : "sku")); // an update names the cart item
        if (update != null) return updateItem(cart, update, q);
        String sku = String.valueOf(first(q, "sku")), size = first(q, "size");
        Product p = product(sku);
        if (p == null && sku.contains("-")) { // the wishlist's sku_with_size, "RG1002-13", names the product and its size
            p = product(sku.substring(0, sku.lastIndexOf('-')));
            size = sku.substring(sku.lastIndexOf('-') + 1);
        }
        // the product page and the buy-now link open the cart on any 2xx answer; a refusal is an error with its status message
        if (p == null) return new Reply(422, map("cart_id", cart.id, "status", status(false, "No such product")));
        if (p.out_of_stock) return new Reply(422, map("cart_id", cart.id, "status", status(false, p.name + " is out of stock")));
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

    Reply cartInfo(Cart cart, String message) {
        if (cart == null) return new Reply(404, map("status", status(false, "No such cart")));
        List<Object> items = new ArrayList<>();
        int subtotal = 0, discount = 0, qty = 0;
        Pincode pin = cart.shipping == null ? null : pincode(cart.shipping.fields.get("postcode"));
        for (Item item : cart.items) {
            Product p = item.product;
            subtotal += p.price * item.qty;
            discount += (p.price - p.final_price) * item.qty;
            qty += item.qty;
            items.add(map("id", String.valueOf(item.id), "sku", p.sku, "name", p.name, "size", item.size, "qty", item.qty,
                    "price", p.price, "formatted_price", p.final_price < p.price ? money(p.price) : null, // struck through on the row: only above a lower price
                    "final_price", p.final_price, "formatted_final_price", money(p.final_price),
                    "discount", p.price - p.final_price, "formatted_discount", money(p.price - p.final_price), "image", url(p.images.get(0)),
                    "product_url", url("product/" + p.sku), "max_qty_allowed", 5, "out_of_stock", false, "product_status", true, "pd_redirect", true,
                    "enable_wishlist", true, "allow_shipping", true, "product_category", category(p.category).code,
                    "metal", p.metal, "purity", p.purity, "brand", "Symelix", "cod_available", pin == null || pin.cod, "online_available", true, "offer_text", offer(p),
                    "available_size", p.sizes.stream().map(size -> map("size", size, "intl_size", size, "final_price", p.final_price, "formatted_final_price", money(p.final_price))).toList()));
        }
        int couponOff = cart.coupon == null ? 0 : couponDiscount(cart.coupon, subtotal - discount);
        if (couponOff == 0) cart.coupon = null;
        discount += couponOff;
        int total = subtotal - discount;
        Map<String, Object> totals = map("subtotal", subtotal, "subtotal_inr", subtotal, "formatted_subtotal", money(subtotal),
                "discount", discount, "discount_inr", discount, "formatted_discount", money(discount),
                "tax", 0, "tax_inr", 0, "formatted_tax", money(0), "shipping_charge", 0, "shipping_charge_inr", 0, "formatted_shipping_charge", money(0),
                "grand_total", total, "grand_total_inr", total, "formatted_grand_total", money(total), "formatted_final_price", money(total),
                "total_without_discount", subtotal, "total_without_discount_inr", subtotal, "formatted_total_without_discount", money(subtotal));
        Map<String, Object> info = map("cart_item", items, "cart_total", totals, "currency_symbol", catalog.currency_symbol,
                "currency_code", cart.locale == null ? catalog.currency : cart.locale.get("currency").getAsString(),
                "currency_language", cart.locale == null ? null : cart.locale.get("locale").getAsString(), "item_count", cart.items.size(), "item_qty", qty, "out_of_stock", false, "allow_shipping", true,
                "applied_coupon", cart.coupon == null ? null : cart.coupon.code, "gifting_info", CartExtras.giftingInfo(cart));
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
                    "special_price_number", p.final_price, "special_price_to_display", money(p.final_price), "out_of_stock", p.out_of_stock ? 1 : 0, "product_status", true,
                    "brand", "Symelix", "allow_shipping", true, "offer_text", offer(p), "available_size", sizes,
                    "default_size", p.sizes.isEmpty() ? null : p.sizes.get(0), "product_type", category(p.category).code));
        }
        return map("wishlist_count", skus.size(), "wishlist_skus", new ArrayList<>(skus), "wishlist_items", items,
                "currency_symbol", catalog.currency_symbol, "currency", catalog.currency);
    }

    // ---- login by mobile OTP

    private Reply userExists(Map<String, List<String>> q) {
        String mobile = first(q, "mobile") != null ? first(q, "mobile") : first(q, "email");
        User user = mobile == null ? null : users.containsKey(mobile) ? users.get(mobile)
                : withEmail(mobile);
        Map<String, Object> model = map("status", status(true, ""), "is_exist", user != null,
                "login_flag", map("mobile_otp", true, "email_otp", false, "password", user != null && user.password != null, "guest_mode", true, "email_verified", user != null && user.email != null));
        // The customer's number, not the e-mail asked with.
        if (user != null) model.put("user_data", map("mobile", user.profile.getOrDefault("phone", numberOf(user)), "isdCode", user.isdCode, "email", user.email));
        return ok(model);
    }

    /** A token the stand-in handed out at login, or that user's cid, is a live session until logout. */
    private Map<String, Object> userState(String token) {
        Map<String, Object> state = session(token) != null ? status(true, "Logged in") : status(false, "Not logged in");
        if (session(token) != null) state.put("value", "h" + Integer.toHexString(token.hashCode())); // the web view's sign-in cookie
        return state;
    }

    User session(String token) {
        for (User user : users.values()) {
            if (user.loggedIn && (user.token.equals(token) || user.cid.equals(token))) return user;
        }
        return null;
    }

    Reply sendOtp(Map<String, List<String>> q) {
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
        if (isNew) users.put(mobile, new User(String.valueOf(nextId++), newToken(), first(q, "isd_code")));
        User user = users.get(mobile);
        user.loggedIn = true;
        current = user;
        Map<String, Object> data = map("token", user.token, "cid", user.cid, "phone", mobile, "email", user.email, "associate_mobile", mobile,
                "isd_code", user.isdCode, "is_new_user", isNew, "is_mobile_verified", true, "is_verified", true);
        data.putAll(user.profile);
        if (Accounts.hasDuplicates(this, user)) data.put("is_merge_required", true);
        return ok(map("status", status(true, "OTP verified"), "data", data));
    }

    // ---- duplicate profiles, login by e-mail

    /** The session's profile (first) and those registered under the e-mail asked about: more than one is a duplicate. */
    private Map<String, Object> duplicateProfiles(User user, String email) {
        List<Object> profiles = new ArrayList<>();
        for (User u : users.values()) {
            if (u == user || email != null && email.equalsIgnoreCase(u.email)) profiles.add(u == user ? 0 : profiles.size(), map("cid", u.cid, "email", u.email));
        }
        return map("status", status(true, ""), "data", map("merge_profile_info", map("isDuplicate", profiles.size() > 1, "inProgress", false,
                "profileCount", profiles.size(), "isOtpVerified", user != null && user.password == null, "profileList", profiles)));
    }

    private Reply emailLogin(Map<String, List<String>> q) {
        String email = first(q, "email");
        User user = email == null ? null : withEmail(email); // one who added a number is kept under it
        if (user == null || user.password == null || !user.password.equals(first(q, "password"))) {
            return new Reply(401, map("status", status(false, "Invalid e-mail or password")));
        }
        user.loggedIn = true;
        current = user;
        String number = numberOf(user); // a number added at an earlier login is verified: no sheet asks for it again
        return ok(map("status", status(true, "Logged in"), "data", map("token", user.token, "cid", user.cid, "email", email, "phone", number, "associate_mobile", number,
                "is_mobile_verified", number != null, "is_new_user", false, "is_email_verified", true, "is_verified", true)));
    }

    /** The first customer who holds the e-mail, under whatever key. */
    User withEmail(String email) {
        return users.values().stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    /** The customer's number: the key once there is one; none for an e-mail customer without it. */
    String numberOf(User user) {
        return users.entrySet().stream().filter(e -> e.getValue() == user && e.getKey().matches("[0-9]+")).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    // ---- home: coupons, occasions, rewards, instalment plan, order status

    private Map<String, Object> homeCoupons() {
        List<Object> coupons = new ArrayList<>();
        for (Coupon c : catalog.coupons) {
            if (c.occasion != null) continue;
            coupons.add(map("coupon_title", c.title, "screen_title", c.code, "brand", "Symelix", "home_coupon_type", "listing", "banner_image", url("images/coupon-" + c.code.toLowerCase() + ".jpg"), "banner_width", 320, "banner_height", 144,
                    "target_type", "listing", "listing", map("filters", List.of(), "params", map())));
        }
        return map("coupon_main_title", "Offers for you", "coupon_title", "Apply at checkout", "coupons", coupons);
    }

    /** The occasion coupons of the catalog; claimed counts the session's paid orders that used one. */
    private Map<String, Object> occasionBanners(User user) {
        Map<String, Object> model = map("title", "Celebrate with us");
        String[][] kinds = {{"bday", "bday_coupon", "Birthday"}, {"anniversary", "anniversary_coupon", "Anniversary"},
                {"spouse_bday", "spouse_bday_coupon", "Spouse's birthday"}};
        for (String[] kind : kinds) {
            List<Object> coupons = new ArrayList<>();
            int claimed = 0;
            for (Coupon c : catalog.coupons) {
                if (!kind[0].equals(c.occasion)) continue;
                coupons.add(map("description", c.title + " with " + c.code, "occassion_title", kind[2]));
                for (Order o : orders.values()) if (user != null && o.paid && o.user == user && o.cart.coupon == c) claimed++;
            }
            if (!coupons.isEmpty()) model.put(kind[1], map("claimed", claimed, "coupons", coupons, "occassion_title", kind[2]));
        }
        return map("status", status(true, ""), "coupons", model);
    }

    /** The request names no customer, so the programme's offer to join. */
    private Map<String, Object> rewards() {
        Rewards r = catalog.rewards;
        return map("title", r.title, "offer_text", r.offer_text, "description", r.description, "t_n_c", r.t_n_c, "reward_amount", r.reward_amount,
                "is_xcl_active", false, "is_expiring_soon", false, "is_profile_completed", false, "redirect_page", "xCLusive",
                "screen_title", r.title, "params", map());
    }

    /** The request names no customer and the stand-in keeps no instalment plans: the widget that offers one. */
    private Map<String, Object> popSubscription() {
        Map<String, Object> widget = map("type", "nopop", "cta", map("heading", "Plan your purchase", "sub_heading", "Pay in monthly instalments"));
        return map("data", map("planofpurchaseapp", List.of(map("data", map("subscription_info", List.of(), "app_homepage_widget", widget)))));
    }

    /** The session's paid orders, each item placed and due by its pincode's delivery date. */
    private Map<String, Object> orderPopup(User user) {
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (user == null || o.user != user || !o.paid) continue;
            List<Object> details = new ArrayList<>();
            for (Item i : o.cart.items) {
                Product p = i.product;
                details.add(map("sku", p.sku, "product_name", p.name, "product_image_url", url(p.images.get(0)), "is_multiple", false,
                        "items", List.of(map("item_qty_id", i.id, "latest_status", "Order Placed", "short_status", "Placed",
                                "current_status", "placed", "expected_delivery_date", edd(o.cart.shipping)))));
            }
            list.add(map("hash_id", o.hashId, "order_created_date", o.created.toString(), "order_details", details));
        }
        return map("total_count", list.size(), "open_orders", list.size(), "orders_list", list, "status", status(true, ""));
    }

    // ---- delivery by pincode

    Pincode pincode(String code) {
        for (Pincode p : catalog.pincodes) if (p.pincode.equals(code)) return p;
        return null;
    }

    static String date(int days) {
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH));
    }

    private String edd(Address address) {
        Pincode pin = address == null ? null : pincode(address.fields.get("postcode"));
        return pin == null ? null : date(pin.days);
    }

    /** The delivery details for the pincode asked about; the product overview and store cards are not served. */
    private Reply deliveryInfo(Map<String, List<String>> q) {
        if (product(first(q, "sku")) == null) return new Reply(404, map("status", status(false, "No such product")));
        String code = first(q, "pincode");
        if (code == null) return ok(map());
        Map<String, Object> info = map("delivery_details", deliveryDetails(code));
        if (q.getOrDefault("schema[]", List.of()).contains("store")) info.put("store_cards", Listings.storeCards(this, product(first(q, "sku")), code));
        return ok(info);
    }

    /** DeliveryDetailsString: the delivery date at a served pincode, else the error. */
    Map<String, Object> deliveryDetails(String code) {
        Pincode pin = pincode(code);
        Map<String, Object> details = map("is_delivery_available", pin != null, "is_available", pin != null, "eligible", pin != null,
                "title", "Delivery to " + code);
        if (pin == null) {
            details.put("error_message", "We don't deliver to " + code + " yet");
        } else {
            Store store = null;
            for (Store s : catalog.stores) if (s.city.equals(pin.city)) store = s;
            details.putAll(map("sub_title", "Delivered by " + date(pin.days) + " to " + pin.city, "delivery_message", "Delivered by " + date(pin.days), "edd", date(pin.days),
                    "edd_date", date(pin.days), "delivery_date", date(pin.days), "days_to_delivery", pin.days, "delivery_days", pin.days,
                    "store_available", store != null, "store_city", store == null ? null : store.city));
        }
        return details;
    }

    // ---- coupons

    int payable(Cart cart) {
        int total = 0;
        for (Item item : cart.items) total += item.product.final_price * item.qty;
        return total;
    }

    static int couponDiscount(Coupon c, int payable) {
        if (payable < c.min_total) return 0;
        return c.flat > 0 ? Math.min(c.flat, payable) : Math.min(payable * c.percent / 100, c.max_discount);
    }

    // ---- helpers

    String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        return token.toString();
    }

    Product product(String sku) {
        for (Product p : catalog.products) if (p.sku.equals(sku)) return p;
        return null;
    }

    Category category(int key) {
        for (Category c : catalog.categories) if (c.key == key) return c;
        if (key == CartExtras.GIFT_CARDS.key) return CartExtras.GIFT_CARDS;
        throw new IllegalStateException("catalog: no category " + key);
    }

    String url(String relative) {
        return base + relative;
    }

    String money(int amount) {
        return catalog.currency_symbol + " " + String.format(Locale.ROOT, "%,d", amount);
    }

    static String offer(Product p) {
        return p.final_price < p.price ? Math.round(100f * (p.price - p.final_price) / p.price) + "% off" : null;
    }

    static Map<String, Object> status(boolean code, String message) {
        return map("code", code, "message", message);
    }

    static Reply ok(Object body) {
        return new Reply(200, body);
    }

    static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    static String first(Map<String, List<String>> q, String key) {
        List<String> values = q.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    static Map<String, Object> map(Object... keysAndValues) {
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
