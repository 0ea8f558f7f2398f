// Stand-in for the Google Mobile Ads SDK's AdView (not served by any registry here): a plain view;
// loads finish later on the main thread, see StandIn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A banner view that keeps its size, unit id and listener. loadAd posts the result to the
 * listener; nothing is fetched or drawn.
 */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loadRequested;
    private boolean loading;
    private boolean loaded;
    private boolean paused;
    private boolean destroyed;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(@NonNull AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** Posts onAdLoaded, or onAdFailedToLoad when StandIn.loadError gives one. */
    public void loadAd(@NonNull AdRequest adRequest) {
        final LoadAdError error = StandIn.loadError(adUnitId);
        loadRequested = true;
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loading = false;
                loaded = error == null;
                if (adListener != null) {
                    if (error == null) {
                        adListener.onAdLoaded();
                    } else {
                        adListener.onAdFailedToLoad(error);
                    }
                }
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    /** Stand-in state: loadAd was called at least once. */
    public boolean isLoadRequested() {
        return loadRequested;
    }

    /** Stand-in state: the last load delivered an ad. */
    public boolean isLoaded() {
        return loaded;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** Stand-in state: pause() was called and resume() not since. */
    public boolean isPaused() {
        return paused;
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
