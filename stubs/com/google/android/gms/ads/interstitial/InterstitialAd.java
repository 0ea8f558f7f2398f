// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served by any registry here): loads
// and shows finish later on the main thread, see StandIn; nothing is displayed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandIn;

/** Abstract in the SDK; concrete here, made by load. */
public class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    /** Posts callback.onAdLoaded with a new ad, or onAdFailedToLoad when StandIn.loadError gives an error. */
    public static void load(@NonNull Context context, @NonNull String adUnitId,
            @NonNull AdRequest adRequest, @NonNull InterstitialAdLoadCallback callback) {
        LoadAdError error = StandIn.loadError(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                callback.onAdLoaded(new InterstitialAd());
            } else {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * Posts onAdShowedFullScreenContent and then, in a second post, onAdDismissedFullScreenContent,
     * each to the callback set when it runs (the app sets it right after show()). With
     * StandIn.failShows it posts onAdFailedToShowFullScreenContent instead.
     */
    public void show(@NonNull Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (StandIn.failShows) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError());
                return;
            }
            fullScreenContentCallback.onAdShowedFullScreenContent();
            handler.post(() -> fullScreenContentCallback.onAdDismissedFullScreenContent());
        });
    }
}
