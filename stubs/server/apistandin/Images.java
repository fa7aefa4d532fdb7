/*
 * The catalog's images for the API stand-in: every path under /images/ (catalog.json names them relative to the
 * stand-in's base URL) answers with one small plain placeholder picture, stubs/server/placeholder.png.
 */
package apistandin;

import com.sun.net.httpserver.Headers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

final class Images implements ApiStandIn.Area {
    private byte[] placeholder;

    @Override
    public ApiStandIn.Reply route(String method, String path, Map<String, List<String>> q, Headers headers, ApiStandIn.User user) {
        if (!method.equals("GET") || !path.startsWith("/images/")) return null;
        if (placeholder == null) {
            try {
                placeholder = Files.readAllBytes(Paths.get("stubs/server/placeholder.png"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return new ApiStandIn.Reply(200, placeholder);
    }
}
