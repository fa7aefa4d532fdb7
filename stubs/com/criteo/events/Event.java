// Stand-in for the Criteo Events SDK (com.criteo.events, not served): what every event carries.
package com.criteo.events;

import java.util.Currency;

public abstract class Event {
    public void setCurrency(Currency currency) {
    }
}
