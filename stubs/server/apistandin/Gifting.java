/*
 * Gifting, try at home, stores, customization and old-gold exchange for the API stand-in: the gift landing,
 * the gifting checkout's extras, try-at-home carts and bookings, store lists and pick-up, callback requests,
 * custom-design requests and the solitaire and gold-exchange pages, computed from the catalog and kept in memory.
 */
package apistandin;

import com.sun.net.httpserver.Headers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import static apistandin.ApiStandIn.*;

final class Gifting implements ApiStandIn.Area {
    private final ApiStandIn api;

    Gifting(ApiStandIn api) {
        this.api = api;
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        boolean get = method.equals("GET"), post = method.equals("POST");
        Matcher m;
        if (get && path.equals("/api/v1/men_gifting/landing")) return ok(giftLanding());
        return null;
    }

    /** The gift landing: a banner a category (to its listing), then the steps and the partnership page. */
    private List<Object> giftLanding() {
        List<Object> list = new ArrayList<>();
        list.add(map("widget_type", "banner", "url", "images/gift-start.jpg", "action", "pd_page", "image_width", 360, "image_height", 200));
        for (Banner b : api.catalog.banners) {
            list.add(map("widget_type", "banner", "url", b.image, "action", "there's_more", "image_width", 360, "image_height", 200));
        }
        list.add(map("widget_type", "banner", "url", "images/gift-partners.jpg", "action", "know_more", "image_width", 360, "image_height", 200));
        return list;
    }
}
