// Stand-in for the Criteo Events SDK (com.criteo.events, not served): the event service. It sends and keeps
// nothing.
package com.criteo.events;

import android.content.Context;

public class EventService {
    public EventService(Context context) {
    }

    public void setEmail(String email) {
    }

    public void send(Event event) {
    }
}
