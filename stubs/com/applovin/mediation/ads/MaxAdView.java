// Stand-in for AppLovin MAX's MaxAdView (not served by any registry here): a plain view; loads
// finish later on the main thread, see com.applovin.sdk.StandIn.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.applovin.sdk.StandIn;

import java.util.HashMap;
import java.util.Map;

/** A banner view that keeps its unit id and extra parameters; the app sets no listener. */
public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private boolean loadRequested;
    private boolean loading;
    private boolean loaded;
    private boolean destroyed;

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

    /** Stand-in state: the value last given to setExtraParameter for key. */
    public String getExtraParameter(String key) {
        return extraParameters.get(key);
    }

    /**
     * Marks the view loading, then (posted) loaded; an empty unit id or StandIn.failLoads leaves
     * it not loaded.
     */
    public void loadAd() {
        final boolean fails = StandIn.failLoads || TextUtils.isEmpty(adUnitId);
        loadRequested = true;
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loading = false;
                loaded = !fails;
            }
        });
    }

    /** Stand-in state: loadAd was called at least once. */
    public boolean isLoadRequested() {
        return loadRequested;
    }

    /** Stand-in state: a load is under way. */
    public boolean isLoading() {
        return loading;
    }

    /** Stand-in state: the last load delivered an ad. */
    public boolean isLoaded() {
        return loaded;
    }

    public void destroy() {
        destroyed = true;
        loading = false;
        loaded = false;
    }

    /** Stand-in state: destroy() was called. */
    public boolean isDestroyed() {
        return destroyed;
    }
}
