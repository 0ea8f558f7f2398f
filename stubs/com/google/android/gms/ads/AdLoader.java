// Stand-in for the Google Mobile Ads SDK's AdLoader (not served by any registry here): loads a
// native ad with empty assets later on the main thread, see StandIn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Posts onNativeAdLoaded with a new NativeAd, or onAdFailedToLoad when StandIn.loadError gives one. */
    public void loadAd(@NonNull AdRequest adRequest) {
        LoadAdError error = StandIn.loadError(builder.adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                builder.nativeAdListener.onNativeAdLoaded(new NativeAd());
            } else {
                builder.adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
