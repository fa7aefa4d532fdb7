// Stand-in for the Criteo Events SDK (com.criteo.events, not served): a view of the basket.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.List;

public class BasketViewEvent extends Event {
    public BasketViewEvent(List<BasketProduct> products) {
    }
}
