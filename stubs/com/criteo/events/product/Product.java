// Stand-in for the Criteo Events SDK (com.criteo.events, not served): a product in a listing.
package com.criteo.events.product;

public class Product {
    private final String productId;
    private final double price;

    public Product(String productId, double price) {
        this.productId = productId;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public double getPrice() {
        return price;
    }
}
