// Stand-in for the Criteo Events SDK (com.criteo.events, not served): a deep link the app was opened with.
package com.criteo.events;

public class DeeplinkEvent extends Event {
    public DeeplinkEvent(String deeplink) {
    }
}
