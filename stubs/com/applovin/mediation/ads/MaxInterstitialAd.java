// Stand-in for AppLovin MAX's MaxInterstitialAd (not served by any registry here): the app only
// declares a field of this type, so it holds just its unit id.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {

    private final String adUnitId;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
