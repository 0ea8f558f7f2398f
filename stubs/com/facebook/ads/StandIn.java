// Switch for the Facebook Audience Network stand-ins (the real SDK is not served by any registry here).
package com.facebook.ads;

import android.text.TextUtils;

/**
 * Test switch for every Audience Network stand-in: AdView, InterstitialAd and NativeAd.
 */
public final class StandIn {

    /** When true, every load started from now on reports an error. Only tests set it. */
    public static boolean failLoads;

    private StandIn() {
    }

    /** The error a load of this placement id reports, or null when it delivers an ad. */
    static AdError loadError(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return new AdError(AdError.INTERNAL_ERROR_CODE, "Empty placement id.");
        }
        if (failLoads) {
            return new AdError(AdError.NO_FILL_ERROR_CODE, "No fill");
        }
        return null;
    }
}
