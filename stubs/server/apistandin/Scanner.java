/*
 * The gift scanner for the API stand-in: the pre-signed upload of the scanned picture (a PUT to the stand-in,
 * kept by its file name), the segmentation result for an uploaded picture, the visual product search, and the
 * scanned gift's moments. The search looks at the uploaded picture: its mean colour against the colours of the
 * catalog's metals; the products of the nearest metal match, and a picture near none of them (another colour)
 * matches nothing. The moments are the customer's gift video messages (as the moments page serves them) of the
 * products found (without skus, the moments page's answer: all of them).
 */
package apistandin;

import com.sun.net.httpserver.Headers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static apistandin.ApiStandIn.*;

public final class Scanner implements ApiStandIn.Area {
    private static final Map<String, int[]> METALS = Map.of("Gold", new int[] {212, 175, 55}, "Rose Gold", new int[] {183, 110, 121}, "Silver", new int[] {192, 192, 192});
    private final ApiStandIn api;
    /** The pictures uploaded, by file name. */
    private final Map<String, byte[]> uploads = new HashMap<>();

    Scanner(ApiStandIn api) {
        this.api = api;
    }

    /** How many scanned pictures were uploaded. */
    public static int uploads(ApiStandIn api) {
        synchronized (api) {
            for (Area area : api.areas) if (area instanceof Scanner) return ((Scanner) area).uploads.size();
            return 0;
        }
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        String query = String.valueOf(first(q, "query"));
        if (method.equals("POST") && path.equals("/api/v1/common/gateway")) {
            if (query.contains("s3PresignedUrl")) {
                String name = "visual-search-" + api.nextId++ + ".jpeg";
                return ok(map("data", map("s3PresignedUrl", map("status", status(true, ""), "fileName", name, "presignedUrl", api.url("uploads/visual-search/" + name)))));
            }
            if (query.contains("visualProductSearch")) {
                List<String> skus = search(uploads.get(Orders.arg(query, "inputImageFileName")));
                return ok(map("data", map("visualProductSearch", map("status", status(!skus.isEmpty(), skus.isEmpty() ? "No product found" : ""), "skus", skus))));
            }
            // Moments asked for without skus (the moments page) are all the customer's: the moments page's answer.
            if (query.contains("SymeLixMoments") && !String.valueOf(Orders.arg(query, "skus")).isEmpty()) return ok(scannedMoments(query, user));
        }
        if (method.equals("PUT") && path.startsWith("/uploads/visual-search/")) {
            uploads.put(path.substring("/uploads/visual-search/".length()), String.valueOf(first(q, "body")).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            return ok(map());
        }
        if (method.equals("GET") && path.equals("/api/v1/result")) {
            if (!uploads.containsKey(String.valueOf(first(q, "image_name")))) return new Reply(404, map("status", status(false, "No such picture")));
            return ok(map("status", status(true, "Segmented at " + first(q, "coordinates"))));
        }
        return null;
    }

    /** The skus of the catalog's products of the metal nearest the picture's mean colour; none when no metal is near. */
    private List<String> search(byte[] picture) {
        List<String> skus = new ArrayList<>();
        java.awt.image.BufferedImage image;
        try {
            image = picture == null ? null : javax.imageio.ImageIO.read(new ByteArrayInputStream(picture));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) return skus;
        long r = 0, g = 0, b = 0, n = (long) image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getRGB(x, y);
                r += (p >> 16) & 255;
                g += (p >> 8) & 255;
                b += p & 255;
            }
        }
        String nearest = null;
        int best = 90;
        for (Map.Entry<String, int[]> m : METALS.entrySet()) {
            int d = Math.abs((int) (r / n) - m.getValue()[0]) + Math.abs((int) (g / n) - m.getValue()[1]) + Math.abs((int) (b / n) - m.getValue()[2]);
            if (d < best) {
                best = d;
                nearest = m.getKey();
            }
        }
        for (Product p : api.catalog.products) if (p.metal.equals(nearest)) skus.add(p.sku);
        return skus;
    }

    /** The customer's gift video moments whose product is one of the scanned skus. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> scannedMoments(String query, User user) {
        String skus = String.valueOf(Orders.arg(query, "skus"));
        Map<String, Object> all = null;
        for (Area area : api.areas) if (area instanceof Landings) all = ((Landings) area).moments(user);
        Map<String, Object> moments = (Map<String, Object>) ((Map<String, Object>) all.get("data")).get("SymeLixMoments");
        List<Object> found = new ArrayList<>();
        for (Object m : (List<Object>) moments.get("symelix_moments")) {
            for (String sku : (List<String>) ((Map<String, Object>) m).get("skus")) if (skus.contains("\"" + sku + "\"")) found.add(m);
        }
        return map("data", map("SymeLixMoments", map("symelix_moments", found, "is_data_exist", !found.isEmpty(), "is_sender_data_exist", moments.get("is_sender_data_exist"),
                "video_count", found.size(), "sender_video_count", moments.get("sender_video_count"), "status", status(true, found.isEmpty() ? "No video message for this gift" : ""))));
    }
}
