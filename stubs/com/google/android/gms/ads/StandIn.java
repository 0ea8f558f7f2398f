// Switch for the Google Mobile Ads stand-ins (the real SDK is not served by any registry here).
package com.google.android.gms.ads;

import android.text.TextUtils;

/** Test switch for every Google Mobile Ads stand-in: AdView, AdLoader and InterstitialAd. */
public final class StandIn {

    /** When true, every load started from now on reports a load error. Only tests set it. */
    public static boolean failLoads;

    /** When true, every interstitial shown from now on reports that it failed to show. Only tests set it. */
    public static boolean failShows;

    private StandIn() {
    }

    /** The error a load reports (an empty or null id, or failLoads), or null when it delivers an ad. */
    public static LoadAdError loadError(String adUnitId) {
        return failLoads || TextUtils.isEmpty(adUnitId) ? new LoadAdError() : null;
    }
}
