// Stand-in for the Facebook Audience Network's NativeAd (not served by any registry here): loads
// finish later on the main thread, see StandIn; every text asset is null.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    private final String placementId;
    private boolean loaded;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /** Posts the listener's onAdLoaded, or onError when StandIn.loadError gives an error. */
    public void loadAd(NativeLoadAdConfig config) {
        AdError error = StandIn.loadError(placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = error == null;
            if (error == null) {
                config.listener.onAdLoaded(this);
            } else {
                config.listener.onError(this, error);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
            List<View> clickableViews) {
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }

    /** Test-facing: the view given to registerViewForInteraction, null once unregistered. */
    public View getRegisteredView() {
        return registeredView;
    }

    @Override
    public void destroy() {
        loaded = false;
    }

    public static class NativeAdLoadConfigBuilder {

        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {

        private final NativeAdListener listener;

        private NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
