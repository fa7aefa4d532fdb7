// Stand-in for the Criteo Events SDK (com.criteo.events, not served): a view of one product.
package com.criteo.events;

public class ProductViewEvent extends Event {
    public ProductViewEvent(String productId, double price) {
    }
}
