// Stand-in for the Criteo Events SDK (com.criteo.events, not served): a confirmed transaction and its basket.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.ArrayList;
import java.util.List;

public class TransactionConfirmationEvent extends Event {
    private final String transactionId;
    private final List<BasketProduct> products;

    public TransactionConfirmationEvent(String transactionId, List<BasketProduct> products) {
        this.transactionId = transactionId;
        this.products = new ArrayList<>(products);
    }

    public String getTransactionId() {
        return transactionId;
    }

    public List<BasketProduct> getBasketProducts() {
        return products;
    }
}
