// Stand-in for the Criteo Events SDK (com.criteo.events, not served): a product in a listing.
package com.criteo.events.product;

public class Product {
    public Product(String productId, double price) {
    }
}
