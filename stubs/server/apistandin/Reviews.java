/*
 * Reviews for the API stand-in: the reviews customers saved (the review GraphQL text arrives as query_string), the
 * photos they put to the signed upload address before saving, the product's reviews page by page (with photos
 * only, when asked), the rating tags the review form offers, and the product's testimonials (its reviews of four
 * stars and more). Nothing is stored at the start.
 */
package apistandin;

import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static apistandin.ApiStandIn.*;

public final class Reviews implements ApiStandIn.Area {
    private final ApiStandIn api;
    private final List<Review> reviews = new ArrayList<>();
    /** Photos put to a signed address and not yet part of a review, by e-mail and SKU. */
    private final Map<String, List<String>> photos = new HashMap<>();
    private static final String[][] TAGS = {{"Design", "Finish", "Value for money"}, {"Size", "Delivery"}};

    static final class Review {
        int id;
        String sku, email, comment;
        int rating;
        List<String> positive = new ArrayList<>(), negative = new ArrayList<>(), images = new ArrayList<>();
    }

    Reviews(ApiStandIn api) {
        this.api = api;
    }

    @Override
    public Reply route(String method, String path, Map<String, List<String>> q, Headers headers, User user) {
        String query = String.valueOf(first(q, "query_string"));
        if (method.equals("GET") && path.equals("/api/v1/review/info")) {
            if (query.contains("kdi_getReviews(")) return ok(map("status", status(true, ""), "data", map("kdi_getReviews", page(query))));
            if (query.contains("ratingtotags")) return ok(map("status", status(true, ""), "data", map("ratingtotags", ratingTags())));
            if (query.contains("kdi_checkUserReviewByResourceId")) return ok(map("status", status(true, ""), "data",
                    map("kdi_checkUserReviewByResourceId", map("availableResourceIds", checked(arg(query, "email"), arg(query, "resourceIds"))))));
            if (query.contains("kdi_getReviewsSignedUrl")) return ok(map("status", status(true, ""), "data", map("kdi_getReviewsSignedUrl",
                    map("signed_url", api.url("uploads/reviews/" + arg(query, "email") + "/" + arg(query, "resourceId") + "/" + api.nextId++ + ".jpg")))));
        }
        Matcher m;
        if (method.equals("PUT") && (m = match("/uploads/reviews/([^/]+)/([^/]+)/([0-9]+)\\.jpg", path)) != null) {
            photos.computeIfAbsent(m.group(1) + "/" + m.group(2), k -> new ArrayList<>()).add("images/review-" + m.group(3) + ".jpg");
            return ok(map());
        }
        if (method.equals("POST") && path.equals("/api/v1/review/save")) return save(query, headers.getFirst("x-cl-email"));
        if (method.equals("GET") && path.equals("/api/v1/testimonial/testimonials_by_pd")) return ok(testimonials(first(q, "sku")));
        return null;
    }

    /** Whether the product has reviews, for its page's review_present. */
    static boolean present(ApiStandIn api, String sku) {
        for (Area area : api.areas) if (area instanceof Reviews) for (Review r : ((Reviews) area).reviews) if (r.sku.equals(sku)) return true;
        return false;
    }

    /** The product's review count and average rating, for its page's total_reviews and ratings. */
    static List<Object> summary(ApiStandIn api, String sku) {
        int count = 0;
        double sum = 0;
        for (Area area : api.areas) if (area instanceof Reviews) for (Review r : ((Reviews) area).reviews) if (r.sku.equals(sku)) { count++; sum += r.rating; }
        return List.of(count, count == 0 ? 0 : sum / count);
    }

    /** The product page's texts for its reviews section and the review form (ratings_reviews_static_content). */
    static Map<String, Object> content() {
        Map<String, Object> form = map("page_title", "Write a review", "write_review_sub_title_text", "How would you rate it?",
                "write_review_footer_text", "Your review helps others choose", "add_photos_text", "Add photos", "select_photo_text", "Select a photo",
                "comment_box_title_text", "Your review", "comment_box_placeholder_text", "Tell us what you think", "comment_box_char_limit", 500,
                "upload_photo_max_count", 3, "submit_cta_text", "Submit review", "add_more_photos_cta_text", "Add more photos",
                "product_already_reviewed_alert_text", "You have already reviewed this product", "negative_tag_alert_text", "Please pick what could be better",
                "positive_tag_alert_text", "Please pick what you liked", "image_upload_error_alert_text", "The photo could not be uploaded",
                "image_upload_max_count_error_alert_text", "You can add up to 3 photos", "review_submit_popup_content", map("popup_title", "Submit without a photo?",
                "popup_subtitle", "A photo helps other customers choose", "add_photo_cta_text", "Add photos", "add_photo_cta_sub_text", "Earn more points with a photo",
                "with_out_photo_cta_text", "Submit without photos"));
        return map("title", "Ratings and reviews", "ratings_total_count_text", "ratings", "product_already_reviewed_alert_text", "You have already reviewed this product",
                "btn_text", "Write a review", "reviews_limit", 10, "xcl_content", "", "sub_title", "Customer reviews", "sub_content", "What our customers say",
                "reviews_image_title_text", "Photos from customers", "total_review_images_count_text", "photos", "total_reviews_footer_text", "reviews",
                "all_reviews_page_title", "All reviews", "page_title", "Ratings and reviews", "all_reviews_page_write_review_btn_text", "Write a review",
                "write_review_sub_title", "Share your thoughts", "first_review_btn_cta_text", "Be the first to review", "write_reviews_content", form,
                "pd_reviews_max_show_count", 3, "pd_reviews_max_show_count_without_image", 2);
    }

    /** The value of name: "text" (or name: 12, or name:["text"]) in the GraphQL text, or null. */
    private static String arg(String query, String name) {
        Matcher m = Pattern.compile(name + "\\s*:\\s*\\[?\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[A-Za-z0-9_.]+)").matcher(query);
        if (!m.find()) return null;
        return m.group(2) != null ? m.group(2).replace("\\\"", "\"").replace("\\\\", "\\") : m.group(1);
    }

    private Reply save(String query, String email) {
        String sku = arg(query, "resource_id"), rating = arg(query, "rating");
        String mail = arg(query, "email") != null ? arg(query, "email") : email;
        if (sku == null || api.product(sku) == null || rating == null || mail == null || mail.equals("null")) {
            return ok(map("data", map("kdi_createReviewRating", map("code", false, "message", "Please sign in to review this product", "otherMessage", ""))));
        }
        if (!reviewed(mail, sku).isEmpty()) {
            return ok(map("data", map("kdi_createReviewRating", map("code", false, "message", "You have already reviewed this product", "otherMessage", ""))));
        }
        Review r = new Review();
        r.id = api.nextId++;
        r.sku = sku;
        r.email = mail;
        r.rating = Integer.parseInt(rating);
        r.comment = arg(query, "comment");
        // The form sends positive:"x" for one tag and positive:["x", "y"] for more (RatingsReviewsViewModel.formatPositiveTags).
        Matcher tags = Pattern.compile("(positive|negative)\\w*\\s*:\\s*(\\[[^\\]]*\\]|\"[^\"]*\")").matcher(query);
        while (tags.find()) for (String t : tags.group(2).split(",")) {
            String tag = t.trim().replaceAll("[\\[\\]\"]", "").trim();
            if (!tag.isEmpty()) (tags.group(1).startsWith("positive") ? r.positive : r.negative).add(tag);
        }
        // The review holds the photos its images:[...] names by their signed addresses (uploads/reviews/e-mail/SKU/N.jpg).
        List<String> put = photos.remove(mail + "/" + sku);
        if (put != null) for (String p : put) if (query.contains("/" + sku + "/" + p.substring("images/review-".length()))) r.images.add(p);
        reviews.add(r);
        return ok(map("data", map("kdi_createReviewRating", map("code", true, "message", "Thank you for your review", "otherMessage", ""))));
    }

    private List<String> reviewed(String email, String sku) {
        for (Review r : reviews) if (r.email.equals(email) && r.sku.equals(sku)) return List.of(sku);
        return List.of();
    }

    /** For the review form: the product (its SKU in lower case) maps to true when this e-mail has reviewed it. */
    private Map<String, Object> checked(String email, String sku) {
        return reviewed(email, sku).isEmpty() ? map() : map(sku.toLowerCase(java.util.Locale.ROOT), true);
    }

    /** One page of the product's reviews, latest first; with the count, the average and every photo on the first. */
    private Map<String, Object> page(String query) {
        String sku = arg(query, "resourceId");
        int offset = Integer.parseInt(String.valueOf(arg(query, "offset")).replaceAll("[^0-9]", "0"));
        String limitArg = arg(query, "limit");
        int limit = limitArg == null || limitArg.equals("null") ? Integer.MAX_VALUE : Integer.parseInt(limitArg);
        boolean withMedia = "true".equals(arg(query, "withMedia"));
        List<Review> mine = new ArrayList<>();
        for (int i = reviews.size() - 1; i >= 0; i--) {
            Review r = reviews.get(i);
            if (r.sku.equals(sku) && (!withMedia || !r.images.isEmpty())) mine.add(r);
        }
        List<Object> list = new ArrayList<>(), images = new ArrayList<>();
        double sum = 0;
        int imageCount = 0;
        for (Review r : mine) {
            sum += r.rating;
            for (String image : r.images) images.add(image(r, image, imageCount++));
        }
        for (Review r : mine.subList(Math.min(offset, mine.size()), (int) Math.min((long) offset + limit, mine.size()))) {
            List<Object> own = new ArrayList<>();
            for (String image : r.images) own.add(image(r, image, own.size()));
            list.add(map("verifiedPurchase", verified(r), "id", String.valueOf(r.id), "rating", r.rating, "comment", r.comment, "age", "Today",
                    "category", "product", "images", own, "reviewTags", map("positiveTagsArray", r.positive, "negativeTagsArray", r.negative),
                    "reviewer", map("id", r.id, "aliasNickname", r.email.replaceFirst("@.*", ""), "totalReviewsCount", "1", "dateOfLatestReview", "Today",
                            "totalExclusivePointsEarned", 0)));
        }
        return map("count", mine.size(), "totalImagecount", imageCount, "averageRating", mine.isEmpty() ? 0 : sum / mine.size(), "maxRating", 5,
                "positiveTagsArray", List.of(TAGS[0]), "negativeTagsArray", List.of(TAGS[1]), "reviews", list, "images", images);
    }

    private Map<String, Object> image(Review r, String image, int index) {
        return map("url", api.url(image), "res_url", api.url(image), "reviewId", String.valueOf(r.id), "imageId", index);
    }

    /** A verified purchase: a paid order of the reviewer holds the product. */
    private boolean verified(Review r) {
        for (Order o : api.orders.values()) {
            if (!o.paid || o.user == null || !r.email.equals(o.user.email)) continue;
            for (Item i : o.cart.items) if (i.product.sku.equals(r.sku)) return true;
        }
        return false;
    }

    /** For each star rating, what pleased (four stars and more) or what could be better, with its tags. */
    private List<Object> ratingTags() {
        List<Object> stars = new ArrayList<>();
        for (int star = 1; star <= 5; star++) {
            boolean good = star >= 4;
            List<Object> tags = new ArrayList<>();
            for (String t : TAGS[good ? 0 : 1]) tags.add(map("name", t, "sortingIndex", tags.size()));
            stars.add(map("ratingStar", star, "ratingpositivenegativetags", List.of(map("sortingIndex", 0, "enable", true,
                    "questionText", good ? "What did you like?" : "What could be better?", "type", good ? "POSITIVE" : "NEGATIVE", "ratingtags", tags))));
        }
        return stars;
    }

    private Map<String, Object> testimonials(String sku) {
        List<Object> list = new ArrayList<>();
        for (Review r : reviews) {
            if (r.sku.equals(sku) && r.rating >= 4 && r.comment != null && !r.comment.isEmpty()) {
                list.add(map("name", r.email.replaceFirst("@.*", ""), "title", api.product(sku).name, "content", r.comment, "ratings", r.rating,
                        "image_id", api.url(r.images.isEmpty() ? api.product(sku).images.get(0) : r.images.get(0))));
            }
        }
        return map("testimonial", list);
    }
}
