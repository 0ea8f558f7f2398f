/*
 * Writes each load outcome straight into the activity's field, so the activity learns whether an
 * ad is ready by reading mInterstitialAd. Each new result overwrites whatever an earlier load left
 * there.
 */
package common;

import androidx.annotation.NonNull;

import com.beldetia.livevideochat.BlockUserActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the interstitial that BlockUserActivity loads in its mInterstitialAd; a failed load clears
 * it.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final BlockUserActivity activity;

    public InterstitialLoadCallback(BlockUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        activity.mInterstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Writing null also drops an ad kept from an earlier successful load, so no stale ad
        // remains after a failure.
        activity.mInterstitialAd = null;
    }
}
