// Stand-in for the Criteo Events SDK (com.criteo.events, not served): what every event carries.
package com.criteo.events;

import java.util.Currency;

public abstract class Event {
    Currency currency;
    String email;

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Currency getCurrency() {
        return currency;
    }

    /** The customer e-mail the event service held when the event was sent. */
    public String getEmail() {
        return email;
    }
}
