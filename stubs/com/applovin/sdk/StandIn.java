// Switch for the AppLovin MAX stand-ins (the real SDK is not served by any registry here).
package com.applovin.sdk;

/**
 * Test switch for the AppLovin MAX stand-ins (MaxAdView).
 */
public final class StandIn {

    /** When true, every load started from now on fails. Only tests set it. */
    public static boolean failLoads;

    private StandIn() {
    }
}
