// Stand-in for the RudderStack Android SDK's RudderClient (com.rudderstack.android.sdk:core is not
// served). It sends nothing: it keeps the events and identities it is handed, readable in memory.
package com.rudderstack.android.sdk.core;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RudderClient {
    private static RudderClient instance;
    private static Application application;

    /** One tracked event: its name and the properties it was sent with (empty when none). */
    public static final class Event {
        public final String name;
        public final Map<String, Object> properties;

        Event(String name, Map<String, Object> properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private String userId;
    private RudderTraits traits;

    private RudderClient() {
    }

    /** The shared client; the first context given also becomes the application that getApplication returns. */
    public static synchronized RudderClient with(Context context) {
        if (application == null && context != null && context.getApplicationContext() instanceof Application) {
            application = (Application) context.getApplicationContext();
        }
        if (instance == null) instance = new RudderClient();
        return instance;
    }

    public static Application getApplication() {
        return application;
    }

    public synchronized void track(String event) {
        track(event, null);
    }

    public synchronized void track(String event, RudderProperty property) {
        events.add(new Event(event, property == null ? Collections.emptyMap() : property.getMap()));
    }

    /** Identifies the current (anonymous) user with these traits; an earlier user id stays. */
    public synchronized void identify(RudderTraits traits) {
        this.traits = traits;
    }

    public synchronized void identify(String userId, RudderTraits traits, RudderOption option) {
        this.userId = userId;
        this.traits = traits;
    }

    public synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized RudderTraits getTraits() {
        return traits;
    }
}
