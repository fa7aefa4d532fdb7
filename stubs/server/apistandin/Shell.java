/*
 * The app shell's endpoints for the API stand-in: the common configuration by key (the onboarding pages,
 * the country dial codes), computed from catalog.json (its "onboarding" and "locales").
 */
package apistandin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apistandin.ApiStandIn.*;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Shell implements ApiStandIn.Area {
    private final ApiStandIn api;
    private JsonObject catalog;

    Shell(ApiStandIn api) {
        this.api = api;
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        if (!method.equals("GET") || !path.equals("/api/v1/common/common_config")) return null;
        String key = first(q, "key");
        if ("apps-user-on-boarding".equals(key)) {
            return ok(map("status", status(true, ""), "common_config", map("onboarding_data", catalog().getAsJsonObject("onboarding"))));
        }
        if ("country_dialcode".equals(key)) return ok(map("status", status(true, ""), "common_config", dialCodes()));
        return null;
    }

    /** One entry per locale of the catalog, in the fields of the locale list and of the dial-code list. */
    private List<Object> dialCodes() {
        List<Object> list = new ArrayList<>();
        for (JsonObject locale : api.catalog.locales) {
            JsonObject entry = locale.deepCopy();
            String dial = locale.get("onboarding_dial_code").getAsString();
            entry.addProperty("flag", api.url(locale.get("flag").getAsString()));
            entry.addProperty("dial_code", dial);
            entry.addProperty("dial_code_number", dial.replace("+", ""));
            list.add(entry);
        }
        return list;
    }

    /** The catalog's parts that ApiStandIn.Catalog does not read. */
    private JsonObject catalog() {
        if (catalog == null) {
            try (Reader reader = Files.newBufferedReader(api.catalogFile, UTF_8)) {
                catalog = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return catalog;
    }
}
