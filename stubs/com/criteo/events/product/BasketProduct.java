// Stand-in for the Criteo Events SDK (com.criteo.events, not served): a product in the basket, with its quantity.
package com.criteo.events.product;

public class BasketProduct extends Product {
    public BasketProduct(String productId, double price, int quantity) {
        super(productId, price);
    }
}
