// Stand-in for the RudderStack Android SDK's RudderProperty: the properties of one event, in order.
package com.rudderstack.android.sdk.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class RudderProperty {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public RudderProperty put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public RudderProperty putValue(String key, Object value) {
        return put(key, value);
    }

    public RudderProperty putValue(Map<String, Object> values) {
        if (values != null) map.putAll(values);
        return this;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
