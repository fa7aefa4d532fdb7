/*
 * API stand-in, the size guide and the ring sizer request: the guide of each sized category
 * (from catalog.json's products' sizes), the ring sizer form and its OTP. Test scope only.
 */
package apistandin;

import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static apistandin.ApiStandIn.*;

public final class SizeGuides implements ApiStandIn.Area {
    private final ApiStandIn api;
    /** The ring sizer requests received, by mobile: "sku name email address pincode verified". */
    private final Map<String, String> requests = new LinkedHashMap<>();
    /** The mobiles whose OTP was verified (the app verifies the mobile before it sends the form). */
    private final java.util.Set<String> verified = new java.util.HashSet<>();

    SizeGuides(ApiStandIn api) {
        this.api = api;
    }

    @Override
    public synchronized Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        if (method.equals("GET") && path.equals("/api/v1/common/sizer_guide")) return ok(map("sizer", guide()));
        if (method.equals("GET") && path.equals("/api/v1/product/contact_details")) return contactDetails(first(q, "pincode"));
        if (!method.equals("POST")) return null;
        switch (path) {
            case "/api/v1/product/ringsizer_form": return form(q);
            case "/api/v1/product/ringsizer_form/send_otp": return sendOtp(first(q, "mobile_number"));
            case "/api/v1/product/ringsizer_form/verify_otp": return verifyOtp(first(q, "mobile_number"), first(q, "otp"));
            default: return null;
        }
    }

    /** SizeGuideModel.SizerModel: a page for each category whose products come in sizes, listing those sizes. */
    private Map<String, Object> guide() {
        List<Object> pages = new ArrayList<>();
        for (Category c : api.catalog.categories) {
            TreeSet<String> sizes = new TreeSet<>(java.util.Comparator.comparingInt(Integer::parseInt));
            for (Product p : api.catalog.products) if (p.category == c.key && p.sizes != null) sizes.addAll(p.sizes);
            if (sizes.isEmpty()) continue;
            List<Object> chart = new ArrayList<>();
            // inner circumference of size n is 40 + n mm; the chart gives its diameter
            for (String s : sizes) chart.add(map("size", s, "diameter", String.format(java.util.Locale.ROOT, "%.1f mm", (40 + Integer.parseInt(s)) / Math.PI)));
            List<Object> rows = List.of(map("type", "heading", "heading", c.name + " size chart"),
                    map("type", "measurement", "subTitle1", "Size / inner diameter", "subTitle2", "Measure a ring that fits you", "sizeArray", chart));
            pages.add(map("title", c.name, "type", c.code, "button", "Request a ring sizer",
                    "sections", List.of(map("dataArray", rows, "isCardShown", true))));
        }
        return map("header", "Size Guide", "sizeGuider", pages);
    }

    /** AutoPopulateContactDetailFieldsModel: the city and state of a pincode of catalog.json; none for another pincode. */
    private Reply contactDetails(String code) {
        Pincode p = code == null ? null : api.pincode(code);
        if (p == null) return ok(map("status", status(false, "Unknown pincode " + code)));
        return ok(map("status", status(true, "ok"), "city_state_info", map("customer_country_id", "IN", "customer_country", "India",
                "customer_state", p.state, "customer_city", p.city)));
    }

    /** RingSizerFormModel: the request is stored under its mobile; an unknown sku or a bad pincode is refused. */
    private Reply form(Map<String, List<String>> q) {
        String mobile = first(q, "mobile_no"), sku = first(q, "sku"), pincode = first(q, "pincode");
        if (mobile == null || api.product(sku) == null) return ok(map("code", false, "message", "Unknown product " + sku, "other_message", ""));
        if (pincode == null || !pincode.matches("[1-9][0-9]{5}")) return ok(map("code", false, "message", "Please enter a valid pincode", "other_message", ""));
        requests.put(mobile, sku + " " + first(q, "first_name") + " " + first(q, "email") + " " + first(q, "address") + " " + pincode + (verified.contains(mobile) ? " verified" : " unverified"));
        return ok(map("code", true, "message", "We will send a ring sizer to " + first(q, "first_name"), "other_message", "Verify your mobile number"));
    }

    /** OtpPageModel: a new random OTP for the mobile (read by tests through otpFor). */
    private Reply sendOtp(String mobile) {
        if (mobile == null || !mobile.matches("[0-9]{10}")) return ok(map("code", false, "message", "Please enter a valid mobile number"));
        synchronized (api) { api.otps.put(mobile, String.format("%06d", api.random.nextInt(1_000_000))); }
        return ok(map("code", true, "message", "OTP sent to " + mobile));
    }

    /** OtpPageModel: the right OTP marks the mobile verified; a wrong one is refused with a 400 whose message the page shows. */
    private Reply verifyOtp(String mobile, String otp) {
        synchronized (api) {
            if (mobile == null || otp == null || !otp.equals(api.otps.get(mobile))) return new Reply(400, map("code", false, "message", "Invalid OTP"));
            api.otps.remove(mobile);
        }
        verified.add(mobile);
        requests.computeIfPresent(mobile, (m, r) -> r.replace(" unverified", " verified"));
        return ok(map("code", true, "message", "Mobile number verified"));
    }

    /** The ring sizer requests received, "mobile sku name email address pincode verified|unverified". */
    public static List<String> requests(ApiStandIn api) {
        for (Area a : api.areas) if (a instanceof SizeGuides) synchronized (a) {
            List<String> out = new ArrayList<>();
            ((SizeGuides) a).requests.forEach((m, r) -> out.add(m + " " + r));
            return out;
        }
        return List.of();
    }
}
