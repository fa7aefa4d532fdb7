// Stand-in for the Criteo Events SDK (com.criteo.events, not served): the event service. It sends nothing;
// it keeps the events it is handed and the customer e-mail, readable in memory.
package com.criteo.events;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventService {
    private final List<Event> sent = new ArrayList<>();
    private String email;

    public EventService(Context context) {
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /** Keeps the event together with the e-mail set at the time it was sent. */
    public void send(Event event) {
        event.email = email;
        sent.add(event);
    }

    public List<Event> getSentEvents() {
        return new ArrayList<>(sent);
    }
}
