/*
 * The catalog's images for the API stand-in: every path under /images/ (catalog.json names them relative to the
 * stand-in's base URL) answers with one small plain placeholder picture, stubs/server/placeholder.png; a path ending
 * in -band.png (a background the page draws across its width) with a plain wide band, stubs/server/placeholder-band.png.
 */
package apistandin;

import com.sun.net.httpserver.Headers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Images implements ApiStandIn.Area {
    private final Map<String, byte[]> placeholders = new HashMap<>();

    @Override
    public ApiStandIn.Reply route(String method, String path, Map<String, List<String>> q, Headers headers, ApiStandIn.User user) {
        if (!method.equals("GET") || !path.startsWith("/images/")) return null;
        String file = path.endsWith("-band.png") ? "stubs/server/placeholder-band.png" : "stubs/server/placeholder.png";
        if (!placeholders.containsKey(file)) {
            try {
                placeholders.put(file, Files.readAllBytes(Paths.get(file)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return new ApiStandIn.Reply(200, placeholders.get(file));
    }
}
