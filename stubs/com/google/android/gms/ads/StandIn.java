// Switch for the Google Mobile Ads stand-ins (the real SDK is not served by any registry here).
package com.google.android.gms.ads;

import android.text.TextUtils;

/**
 * Test switch for every Google Mobile Ads stand-in: AdView, AdLoader and InterstitialAd.
 */
public final class StandIn {

    /** When true, every load started from now on reports a load error. Only tests set it. */
    public static boolean failLoads;

    private StandIn() {
    }

    /**
     * The error a load of this unit id reports, or null when it delivers an ad: an empty or null
     * id is an invalid request, and failLoads gives "no fill".
     */
    public static LoadAdError loadError(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return new LoadAdError(1, "Invalid request: empty ad unit id.", "com.google.android.gms.ads");
        }
        if (failLoads) {
            return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
        }
        return null;
    }
}
