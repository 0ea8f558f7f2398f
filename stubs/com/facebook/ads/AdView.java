// Stand-in for the Facebook Audience Network's AdView (not served by any registry here): a plain
// view; loads finish later on the main thread, see StandIn.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner view that keeps its placement id and size; no listener is set by the app. */
public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private final AdSize adSize;
    private boolean loadRequested;
    private boolean loaded;
    private boolean destroyed;
    private AdError lastError;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /** Stand-in state: the size given to the constructor. */
    public AdSize getAdSize() {
        return adSize;
    }

    /** Marks the view loaded later (posted), or keeps the error when StandIn.loadError gives one. */
    public void loadAd() {
        final AdError error = StandIn.loadError(placementId);
        loadRequested = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = error == null;
                lastError = error;
            }
        });
    }

    /** Stand-in state: loadAd was called at least once. */
    public boolean isLoadRequested() {
        return loadRequested;
    }

    /** Stand-in state: the last load delivered an ad. */
    public boolean isAdLoaded() {
        return loaded;
    }

    /** Stand-in state: the error of the last load, or null. */
    public AdError getLastError() {
        return lastError;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    /** Stand-in state: destroy() was called. */
    public boolean isDestroyed() {
        return destroyed;
    }
}
