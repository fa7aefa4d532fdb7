// Stand-in for the RudderStack Android SDK's RudderOption (per-call options; the code passes none).
package com.rudderstack.android.sdk.core;

public class RudderOption {
}
