// Stand-in for the Criteo Events SDK (com.criteo.events, not served): a view of a product listing.
package com.criteo.events;

import com.criteo.events.product.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductListViewEvent extends Event {
    private final List<Product> products;

    public ProductListViewEvent(List<Product> products) {
        this.products = new ArrayList<>(products);
    }

    public List<Product> getProducts() {
        return products;
    }
}
