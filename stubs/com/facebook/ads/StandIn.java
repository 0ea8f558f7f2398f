// Switch for the Facebook Audience Network stand-ins (the real SDK is not served by any registry here).
package com.facebook.ads;

import android.text.TextUtils;

/** Test switch for the Audience Network stand-ins that report loads: InterstitialAd and NativeAd. */
public final class StandIn {

    /** When true, every load started from now on reports an error. Only tests set it. */
    public static boolean failLoads;

    private StandIn() {
    }

    /** The error a load reports (an empty or null id, or failLoads), or null when it delivers an ad. */
    static AdError loadError(String placementId) {
        return failLoads || TextUtils.isEmpty(placementId) ? new AdError() : null;
    }
}
