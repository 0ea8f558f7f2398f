// Stand-in for the Google Mobile Ads SDK's NativeAdView (not served by any registry here): a
// FrameLayout that keeps the ad given to it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** The asset views are taken for click tracking, which nothing does here. */
public class NativeAdView extends FrameLayout {

    private NativeAd nativeAd;

    public NativeAdView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setPriceView(View view) {
    }

    public void setStarRatingView(View view) {
    }

    public void setStoreView(View view) {
    }

    public void setAdvertiserView(View view) {
    }

    public void setNativeAd(@NonNull NativeAd ad) {
        nativeAd = ad;
    }

    /** Test-facing: the ad last given to setNativeAd. */
    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
