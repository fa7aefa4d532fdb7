// Stand-in for the Criteo Events SDK (com.criteo.events, not served): a confirmed transaction and its basket.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.List;

public class TransactionConfirmationEvent extends Event {
    public TransactionConfirmationEvent(String transactionId, List<BasketProduct> products) {
    }
}
