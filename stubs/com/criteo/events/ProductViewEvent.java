// Stand-in for the Criteo Events SDK (com.criteo.events, not served): a view of one product.
package com.criteo.events;

public class ProductViewEvent extends Event {
    private final String productId;
    private final double price;

    public ProductViewEvent(String productId, double price) {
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
