// Stand-in for the core class of the push SDK that the bundled push helper belongs to (its
// com.pritanor.android classes are not in this tree). It sends nothing: it keeps the user identity
// and the events it is handed, readable in memory.
package com.pritanor.android;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Smartech {
    public static final String EVENT_APP_INSTALL_UPDATE = "app_install_update";

    private static Smartech instance;

    private Application application;
    private String userIdentity;
    private final List<String> events = new ArrayList<>();

    private Smartech() {
    }

    public static synchronized Smartech getInstance(WeakReference<Context> context) {
        if (instance == null) instance = new Smartech();
        return instance;
    }

    public void initializeSdk(Application application) {
        this.application = application;
    }

    public boolean isInitialized() {
        return application != null;
    }

    public synchronized void trackAppInstallUpdateBySmartech() {
        events.add(EVENT_APP_INSTALL_UPDATE);
    }

    public synchronized void login(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    /** Logs the user out; the identity is forgotten only when clearIdentity is true. */
    public synchronized void logoutAndClearUserIdentity(boolean clearIdentity) {
        if (clearIdentity) userIdentity = null;
    }

    public synchronized String getUserIdentity() {
        return userIdentity;
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
