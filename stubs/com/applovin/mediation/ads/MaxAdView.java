// Stand-in for AppLovin MAX's MaxAdView (not served by any registry here): a plain view that keeps
// its unit id and extra parameters; the app gives it no listener, so a load has nothing to report.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    /** Test-facing: the value last given to setExtraParameter for key. */
    public String getExtraParameter(String key) {
        return extraParameters.get(key);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
