// Stand-in for the Criteo Events SDK (com.criteo.events, not served): the app-launch event.
package com.criteo.events;

public class AppLaunchEvent extends Event {
}
