// Stand-in for AppLovin MAX's MaxInterstitialAd (not served by any registry here): the app only
// declares a field of this type.
package com.applovin.mediation.ads;

public class MaxInterstitialAd {
}
