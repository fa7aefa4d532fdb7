/*
 * Creates one instance eagerly, and that instance holds one otto Bus built with
 * ThreadEnforcer.ANY, so posting and registering may happen on any thread. getInstance and
 * getBusHolder both return that same instance.
 */
package com.symelix.android.Utils;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/** Holds the one otto event bus of the app. */
public class BusProvider {

    private static final BusProvider INSTANCE = new BusProvider();
    private final Bus bus = new Bus(ThreadEnforcer.ANY);

    private BusProvider() {
    }

    public static BusProvider getInstance() {
        return INSTANCE;
    }

    public static BusProvider getBusHolder() {
        return INSTANCE;
    }

    public Bus getBus() {
        return bus;
    }
}
