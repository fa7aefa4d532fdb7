// Stand-in for the RudderStack Android SDK's RudderTraits. The code builds it with Gson from the
// JSON of a trait map, so it is a map of the traits it was given.
package com.rudderstack.android.sdk.core;

import java.util.LinkedHashMap;

public class RudderTraits extends LinkedHashMap<String, Object> {
}
